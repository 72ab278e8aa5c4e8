/*
 * Tests three bus bridges through the router against local stubs on the server's port. tenant()
 * writes per-tenant setting URLs pointing at them, member() registers a mall-app user in the stub
 * and returns its id, and post() sends JSON straight to a stub or the router's HTTP entry. Most
 * calls pass tenantCode so the settings written for that tenant apply. The goods-paging test
 * passes no tenant: it changes the shared password of tenant 00000000 and restores it when done.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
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
 * Bridges through the router: 003_baizhishan reads the mall app's members, pushes it
 * messages and keeps delivery addresses there (its stand-in under /stubs/baizhishan/); 005_sign
 * lists the e-signing service's members of the tenant's company (stand-in under /stubs/fasc/);
 * 004_gst pages the toll-road app's virtual goods with the token it takes (stand-in under /stubs/gst/).
 * Each test has a tenant of its own whose settings point at the stand-ins.
 */
class BusBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	/**
	 * Settings come as pairs of key suffix and stub path: ("AppMnsUrl-AppMnsUrl",
	 * "/stubs/baizhishan/message/push") stores the full local URL under tenant +
	 * "-AppMnsUrl-AppMnsUrl"; a trailing unpaired argument is ignored, and no arguments give a
	 * tenant without settings.
	 */
	private String tenant(String prefix, String... settings) {
		String tenant = prefix + System.nanoTime();
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + settings[i], "http://127.0.0.1:" + port + settings[i + 1]);
		return tenant;
	}

	private String post(String path, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	/** a member of the mall app, signed in with the token "tk-" + id */
	private String member(String nickname) {
		// The nanoTime string serves as id, token suffix and phone tail; the substring needs at
		// least eight characters.
		String id = String.valueOf(System.nanoTime());
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("id", id);
		user.put("nickname", nickname);
		user.put("phone", "138" + id.substring(id.length() - 8));
		user.put("token", "tk-" + id);
		// The stub keeps the user so later lookups by token or id find it.
		post("/stubs/baizhishan/users", user);
		return id;
	}

	@Test
	void theMallAppsMemberIsReadByTokenAndById() {
		String t = tenant("bz", "AppUserUrl-AppUserUrl", "/stubs/baizhishan/user/info", "AppUserIdUrl-AppUserIdUrl", "/stubs/baizhishan/user/get?id=");
		String id = member("Nick-" + t);
		assertTrue(call("busdata.busUser.getUser", "token", "tk-" + id, "tenantCode", t).contains("Nick-" + t));
		assertTrue(call("busdata.busUser.getUserById", "userId", id, "tenantCode", t).contains("Nick-" + t));
		// a token the app does not know: no member
		assertTrue(!call("busdata.busUser.getUser", "token", "tk-none", "tenantCode", t).contains("nickname"));
	}

	@Test
	void aMessageIsPushedToTheMallAppAndOneWithoutMemberRefused() {
		String t = tenant("bm", "AppMnsUrl-AppMnsUrl", "/stubs/baizhishan/message/push");
		Map<String, String> message = new HashMap<String, String>();
		message.put("userId", member("M-" + t));
		message.put("title", "T-" + t);
		assertTrue(call("busdata.busMns.sendMns", "paramMap", message, "tenantCode", t).contains("success"));
		assertTrue(rest.getForObject("/stubs/baizhishan/messages", String.class).contains("T-" + t));
		message.remove("userId");
		// The same send without userId is refused.
		assertTrue(call("busdata.busMns.sendMns", "paramMap", message, "tenantCode", t).contains("error"));
	}

	@Test
	void anAddressSavedInTheMallAppIsListed() {
		String t = tenant("ba", "saveAddress-saveAddress", "/stubs/baizhishan/address", "queryAddressList-queryAddressList", "/stubs/baizhishan/address/list");
		String token = "tk-" + member("A-" + t);
		Map<String, Object> address = new HashMap<String, Object>();
		address.put("addressMember", "R-" + t);
		address.put("addressDetail", "Road 1");
		address.put("addressPhone", "13800000000");
		// The token ties the address to the member signed in with it; the list query passes the
		// same token.
		assertTrue(call("busdata.busAddress.savebaizhisanAddress", "umAddressDomain", address, "tenantCode", t, "token", token).contains("success"));
		String list = call("busdata.busAddress.query", "token", token, "tenantCode", t);
		assertTrue(list.contains("R-" + t) && list.contains("Road 1"), list);
	}

	@Test
	void theSigningServicesMembersAreListedAndATenantWithoutItsAddressRefused() {
		// Besides the server URL, the signing call needs app id, secret and open id, written under
		// the same tenant with "FASC-" keys.
		String t = tenant("sg", "FASC-FASC_SERVER_URL", "/stubs/fasc");
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-FASC-FASC_APP_ID", "app-" + t);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-FASC-FASC_APP_SECRET", "secret-" + t);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-FASC-FASC_OPEN_ID", "corp-" + t);
		Map<String, Object> employee = new HashMap<String, Object>();
		employee.put("memberId", 1);
		employee.put("memberName", "E-" + t);
		// The employee is filed in the stub under the app id, the value just written as the
		// tenant's FASC_APP_ID.
		post("/stubs/fasc/put/member/app-" + t, employee);
		Map<String, Object> domain = new HashMap<String, Object>();
		domain.put("tenantCode", t);
		domain.put("pageNo", 1);
		domain.put("pageSize", 10);
		String answer = call("busdata.orgService.queryMember", "domain", domain);
		assertTrue(answer.contains("E-" + t), answer);
		// A new tenant with no settings: the answer mentions accessToken instead of listing
		// members.
		domain.put("tenantCode", tenant("sn"));
		assertTrue(call("busdata.orgService.queryMember", "domain", domain).contains("accessToken"));
	}

	@Test
	void pointsOfAnAppMemberNotGivenAreRefused() {
		// the app posts its fields as the JSON body (the router's resStream)
		String answer = post("/laserEr/http/post?method=extdata.extPoints.getPoints&version=1.0&tenantCode=" + tenant("bp"),
				new HashMap<String, Object>(Map.of("upointsType", "1")));
		assertTrue(answer.contains("用户信息为空"), answer);
		assertEquals(-1, answer.indexOf("\"code\":\"0\""));
	}

	@Test
	void theTollRoadAppsVirtualGoodsArePagedWithItsTokenAndAWrongAccountRefused() {
		String id = "V" + System.nanoTime();
		post("/stubs/gst/goods", List.of(Map.of("id", id + "a", "stockName", "洗车券"), Map.of("id", id + "b", "stockName", "加油券")));
		// No tenantCode is passed here, unlike the other tests.
		String page = call("data.gstGoodsService.queryVirtualGoodsPage", "param", Map.of("page", "1", "rows", "100"));
		assertTrue(page.contains(id + "a") && page.contains(id + "b") && page.contains("\"success\":true"), page);
		// a token is taken again with another password: the app answers no access_token
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-gst-password", "wrong");
		DisUtil.del("gst_access_token");
		try {
			String answer = call("data.gstTokenService.getToken");
			assertTrue(answer.contains("access_token为空"), answer);
		} finally {
			// Restored in finally, so a failed assert cannot leave "wrong" behind for tests run
			// later.
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-gst-password", "gst-pass");
		}
	}
}
