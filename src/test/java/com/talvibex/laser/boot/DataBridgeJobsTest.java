/*
 * Tests two services through the router. One is a signed booking push, posted as raw JSON to the
 * HTTP endpoint, that becomes a contract; the other is a goods overview row whose state moves by
 * compare-and-set. Each booking test first writes the tenant's secret, pay URL and tenant-user
 * mapping into the shared settings. It then saves a userinfo, user and employee linked by one
 * userinfo code. The pushed contract is then checked for fields taken from each of them.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 309_service's booking push of the travel platform (data.dataEmployeeService.saveXcContract, 307's
 * interface): the ordering user's member, user info and employee rows make the order a contract through the order
 * service; 503_suyang's goods overview (suyang.GoodsGeneral.*): its rows' state moves. Each test has a tenant of its own.
 */
class DataBridgeJobsTest extends RouterCall {

	/**
	 * Alternating key/value pairs; an odd trailing key is ignored and a repeated key keeps the
	 * later value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the travel platform's push: the order data signed as the platform signs it (sha512 of the sorted body + secret) */
	private String book(String t, String user, String secret) {
		// reqData is written as literal text so the bytes signed are the very bytes sent.
		String data = "{\"orderId\":9,\"orderType\":2,\"orderUserId\":\"" + user + "\",\"payAmount\":12.00,\"payNo\":\"P-" + t
				+ "\",\"payType\":\"BOOK\",\"redirectUrl\":\"http://127.0.0.1/h5\"}";
		// The signed text lists the fields in alphabetical key order with the secret appended. The
		// body sent uses another order, so the service must rebuild the sorted form to verify.
		String sign = DigestUtils.sha512Hex("{\"corpId\":\"C1\",\"dateTime\":\"1700000000000\",\"reqData\":" + data + ",\"requestId\":\"R-" + t + "\"}" + secret);
		String push = "{\"requestId\":\"R-" + t + "\",\"corpId\":\"C1\",\"dateTime\":\"1700000000000\",\"sign\":\"" + sign + "\",\"reqData\":" + data + "}";
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Method, version and tenant travel in the query string; the body is the JSON push.
		return rest.postForObject("/laserEr/http/post?method=data.dataEmployeeService.saveXcContract&version=1.0&tenantCode=" + t,
				new HttpEntity<>(push, headers), String.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aHotelBookingBecomesOneContractOfTheUsersCompanyAndAnUnknownUserIsRefused() throws Exception {
		String t = "xb" + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// sec must equal the secret that book signs with, or the signature check fails.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-appSecret-appSecret", "sec");
		// The answer is expected to start its pay link with this prefix followed by the bill code.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-payUrl-payUrl", "http://127.0.0.1/pay?code=");
		// Maps the tenant to WP-<tenant>, which the contract later carries as memberCode.
		SupDisUtil.setMap("tmtenant-user-code", t, "WP-" + t);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Acme",
				"userinfoPhone", "13800000001"), "tenantCode", t);
		// The user links to the userinfo through userPcode U-<tenant>, and the employee through
		// userinfoCode. The generated userCode is what the push names as orderUserId.
		Map<String, Object> user = (Map<String, Object>) read(call("um.user.saveUser", "umUserDomainBean", map("tenantCode", t, "userPcode", "U-" + t,
				"userName", "ann" + t, "userPhone", "13800000001", "userPwsswd", "Pw-ann-1", "userRelname", "Ann")));
		call("org.employee.saveEmployee", "orgEmployeeDomain", map("tenantCode", t, "companyCode", "CO1", "companyShortname", "Sales",
				"employeeCode", "E-" + t, "employeeName", "Ann", "userinfoCode", "U-" + t));
		String userCode = (String) user.get("userCode");

		String answer = book(t, userCode, "sec");
		assertTrue(answer.contains("http://127.0.0.1/pay?code="), answer);
		String billcode = answer.replaceAll(".*pay\\?code=([^\"]+)\".*", "$1");
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", t)));
		// contractType 48 is the fixed type this push is expected to produce.
		assertEquals("48", saved.get("contractType"), String.valueOf(saved));
		assertEquals("U-" + t, saved.get("memberBcode"));
		assertEquals("E-" + t, saved.get("employeeCode"));
		assertEquals("WP-" + t, saved.get("memberCode"));
		assertEquals("P-" + t, saved.get("goodsPmbillno"));
		// the same payment pushed again answers the contract already made
		assertTrue(book(t, userCode, "sec").contains("pay?code=" + billcode + "\""));
		// An orderUserId that matches no user is expected to get the user-missing message.
		assertTrue(book(t, "NOBODY", "sec").contains("用户不存在"));
	}

	@Test
	void goodsOverviewRowsStartAtStateZeroAndMoveOnlyFromTheStateTheyHave() throws Exception {
		String t = "gg" + System.nanoTime();
		// The save uses the key tenantcode in lower case, while the later calls use tenantCode.
		call("suyang.GoodsGeneral.saveGoodsGeneral", "goodsGeneralDomain", map("tenantcode", t, "dimCode", "D1", "goodsPv", "120", "goodsUv", "40"));
		// Moves the row from state 0 to 1; oldDataState is the state the row must currently have.
		call("suyang.GoodsGeneral.updateGoodsGeneralStateByCode", "tenantCode", t, "GoodsGeneralCode", "D1", "dataState", "1", "oldDataState", "0", "map", "{}");
		String row = call("suyang.GoodsGeneral.getGoodsGeneralByCode", "tenantCode", t, "GoodsGeneralCode", "D1");
		// goodsPv comes back as the string 120, as saved.
		assertTrue(row.contains("\"dataState\":1") && row.contains("\"goodsPv\":\"120\""), row);
		// The row is now at 1, so a move that expects 0 is refused, with the subCode below.
		Map<String, Object> error = error(call("suyang.GoodsGeneral.updateGoodsGeneralStateByCode", "tenantCode", t, "GoodsGeneralCode", "D1",
				"dataState", "2", "oldDataState", "0", "map", "{}"));
		assertEquals("suyang.GoodsGeneralServiceImpl.updateStateGoodsGeneralModelByCode.null", error.get("subCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aBookingWhoseRedirectUrlCarriesAnEncodedAmpersandIsAcceptedAndKeepsTheDecodedUrl() throws Exception {
		String t = "xr" + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-appSecret-appSecret", "sec");
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-payUrl-payUrl", "http://127.0.0.1/pay?code=");
		SupDisUtil.setMap("tmtenant-user-code", t, "WP-" + t);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Acme",
				"userinfoPhone", "13800000001"), "tenantCode", t);
		Map<String, Object> user = (Map<String, Object>) read(call("um.user.saveUser", "umUserDomainBean", map("tenantCode", t, "userPcode", "U-" + t,
				"userName", "ann" + t, "userPhone", "13800000001", "userPwsswd", "Pw-ann-1", "userRelname", "Ann")));
		call("org.employee.saveEmployee", "orgEmployeeDomain", map("tenantCode", t, "companyCode", "CO1", "companyShortname", "Sales",
				"employeeCode", "E-" + t, "employeeName", "Ann", "userinfoCode", "U-" + t));
		// Same setup as the first booking test, but the redirect URL holds %26. The signature
		// covers the encoded text exactly as sent.
		String data = "{\"orderId\":9,\"orderType\":2,\"orderUserId\":\"" + user.get("userCode") + "\",\"payAmount\":12.00,\"payNo\":\"P-" + t
				+ "\",\"payType\":\"BOOK\",\"redirectUrl\":\"http://127.0.0.1/h5?a=1%26b=2\"}";
		String sign = DigestUtils.sha512Hex("{\"corpId\":\"C1\",\"dateTime\":\"1700000000000\",\"reqData\":" + data + ",\"requestId\":\"R-" + t + "\"}sec");
		String push = "{\"requestId\":\"R-" + t + "\",\"corpId\":\"C1\",\"dateTime\":\"1700000000000\",\"sign\":\"" + sign + "\",\"reqData\":" + data + "}";
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=data.dataEmployeeService.saveXcContract&version=1.0&tenantCode=" + t,
				new HttpEntity<>(push, headers), String.class);
		assertTrue(answer.contains("http://127.0.0.1/pay?code="), answer);
		String billcode = answer.replaceAll(".*pay\\?code=([^\"]+)\".*", "$1");
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", t)));
		// The saved remark holds the URL with %26 decoded to &, and the push was still accepted.
		assertEquals("http://127.0.0.1/h5?a=1&b=2", saved.get("contractRemark"), String.valueOf(saved));
	}
}
