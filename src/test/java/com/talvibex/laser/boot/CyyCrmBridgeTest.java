package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Issue 31 bridges: through the router 310_data's union member query (data.user.getUserVo, against
 * the stand-in under /stubs/zgh/) and 316_data's order state receiver of the CRM
 * (data.dataContractService.acceptOrderState); 310_data's movie web api (MovieController at /) over
 * the movie-ticket api's stand-in under /stubs/xuankua/; 308_service's CRM customer query
 * (data.outMessage.getCustomer, the CRM's XML api under /stubs/crm/). Each test has a tenant or show of its own.
 */
class CyyCrmBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	private String tenant(String prefix, String... settings) {
		String tenant = prefix + System.nanoTime();
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + settings[i] + "-" + settings[i], settings[i + 1]);
		return tenant;
	}

	@Test
	void aUnionMemberIsFoundByMobileAndAStrangerOrAnAppWithoutSecretIsNot() {
		String t = tenant("zg", "rcZgUrl", "http://127.0.0.1:" + port + "/stubs/zgh/", "rcZggetAccessToken", "token",
				"rcQueryMemberStatus", "member/status", "rcZgAppId", "app-zg", "rcZgAppSecret", "s1");
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
		Map<String, Object> member = new HashMap<String, Object>();
		member.put("mobile", mobile);
		member.put("name", "N-" + t);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject("/stubs/zgh/members", new HttpEntity<>(json(member), headers), String.class);
		String answer = call("data.user.getUserVo", "mobile", mobile, "tenantCode", t);
		assertTrue(answer.contains("N-" + t), answer);
		assertFalse(call("data.user.getUserVo", "mobile", "13000000000", "tenantCode", t).contains("\"code\""));
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-rcZgAppSecret-rcZgAppSecret", "");
		assertFalse(call("data.user.getUserVo", "mobile", mobile, "tenantCode", t).contains("N-" + t));
	}

	@Test
	void anOrderStateWithoutItsFieldsOrOfAnUnknownOrderIsRefused() {
		String t = tenant("cs");
		// the CRM posts its fields as the JSON body (the router's resStream)
		String path = "/laserEr/http/post?method=data.dataContractService.acceptOrderState&version=1.0&tenantCode=" + t;
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		Map<String, Object> state = new HashMap<String, Object>();
		state.put("billNo", "NB-" + t);
		String answer = rest.postForObject(path, new HttpEntity<>(json(state), headers), String.class);
		assertTrue(answer.contains("参数为空"), answer);
		state.put("dataState", "2");
		answer = rest.postForObject(path, new HttpEntity<>(json(state), headers), String.class);
		assertTrue(answer.contains("NB-" + t) && answer.contains("false"), answer);
	}

	@Test
	void aMovieRouteAnswersTheApisDataAndASeatLockedByAnOrderIsSold() {
		String opi = "O" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject("/stubs/xuankua/data/xuankua.movie.hot.list?key=7", new HttpEntity<>("[{\"movieid\":1,\"moviename\":\"M-" + opi + "\"}]", headers), String.class);
		rest.postForObject("/stubs/xuankua/data/xuankua.opi.seat?key=" + opi, new HttpEntity<>("{\"opi\":{\"minrow\":1,\"maxrow\":1,"
				+ "\"mincolumn\":1,\"maxcolumn\":2},\"seatList\":[{\"seatid\":\"s1\",\"row\":1,\"column\":1,\"status\":1},"
				+ "{\"seatid\":\"s2\",\"row\":1,\"column\":2,\"status\":1}]}", headers), String.class);
		String hot = rest.getForObject("/hotMovieList?cityCode=7", String.class);
		assertTrue(hot.contains("M-" + opi) && hot.contains("\"success\":true"), hot);
		assertEquals("OO", rest.getForObject("/getOpiSeat?opiId=" + opi, String.class));
		String order = rest.getForObject("/lockSeat?opiId=" + opi + "&seatids=s1&seatnames=1-1&mobile=13800000000", String.class);
		assertTrue(order.contains("tradeno"), order);
		assertEquals("XO", rest.getForObject("/getOpiSeat?opiId=" + opi, String.class));
		// a city the api has no movies of, an order it does not know
		assertTrue(rest.getForObject("/hotMovieList?cityCode=8", String.class).contains("\"success\":false"));
		assertTrue(rest.getForObject("/orderDetail?xkTradeno=NONE", String.class).contains("no order NONE"));
	}

	@Test
	void theCrmsCustomerIsReadAndAnUnknownOneOrACheckWithoutCodeIsNot() {
		String t = tenant("cr", "getPhoneUrl", "http://127.0.0.1:" + port + "/stubs/crm/getPhone", "key", "k-cr", "channelType", "APP");
		String account = "C" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>("{\"accountNumber\":\"" + account + "\",\"MobileNumber\":\"13912345678\"}", headers), String.class);
		String answer = call("data.outMessage.getCustomer", "tenantCode", t, "customerId", account);
		assertTrue(answer.contains("13912345678"), answer);
		assertFalse(call("data.outMessage.getCustomer", "tenantCode", t, "customerId", "NONE").contains("MobileNumber"));
		Map<String, Object> check = new HashMap<String, Object>();
		check.put("tenantCode", t);
		assertTrue(call("data.outMessage.checkMessage", "map", check).contains("userinfoCode is null"));
	}
}
