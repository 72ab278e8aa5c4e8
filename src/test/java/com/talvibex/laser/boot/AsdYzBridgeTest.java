/*
 * Tests the asd bridge through the router, and in the user test also the yz bridge, following the
 * same pattern as the app bridge test. For each tenant, `tenant(prefix, kind, path)` writes one
 * setting under two fields, `<tenant>-<kind>-asddata` and `<tenant>-<kind>-yzdata`, so both
 * bridges reach the same host. Push tests send to `/stubs/asd` and read back
 * `/stubs/asd/received`. The pull test first seeds the POS stub's members and needs a cached
 * token. Every test keys its data with `System.nanoTime()`, so runs do not collide.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 237_asd's bridge through the router ("asd.busUser", "asd.busStore", "asd.exOrder"): a user
 * info and a SKU's stock pushed to the other platform's router, the POS's new members pulled into the
 * user service, the tenant's express companies pulled by the outside system. Both outside systems
 * are the stand-in under /stubs/asd/; each test has a tenant whose setting (DdFalgSetting-key
 * <tenant>-user-asddata) names it.
 */
class AsdYzBridgeTest extends RouterCall {

	/**
	 * Spring injects the port the test server listens on; it is used to build each setting's host
	 * URL.
	 */
	@LocalServerPort
	int port;

	/** a tenant whose setting of the bridge's kind (user, store) names the stand-in's path */
	private String tenant(String prefix, String kind, String path) {
		String tenant = prefix + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		Map<String, Object> setting = new HashMap<String, Object>();
		setting.put("host", "http://127.0.0.1:" + port + path);
		setting.put("tenantCode", tenant);
		setting.put("outsideApiUrl", "app.exUser.sendSaveExUserUserinfo");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + kind + "-asddata", json(setting));
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + kind + "-yzdata", json(setting)); // 304_yz's bridge reads its own
		return tenant;
	}

	@Test
	void aUserInfoIsPushedToTheOtherPlatformAndATenantWithoutAddressRefused() {
		String t = tenant("au", "user", "/stubs/asd");
		Map<String, Object> userinfo = new HashMap<String, Object>();
		userinfo.put("tenantCode", t);
		userinfo.put("userinfoCompname", "C-" + t);
		userinfo.put("userinfoPhone", "13800000000");
		String answer = call("asd.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", Collections.emptyMap(), "optype", "0");
		assertTrue(answer.contains("success"), answer);
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("app.exUser.sendSaveExUserUserinfo") && kept.contains("C-" + t), kept);
		userinfo.put("tenantCode", "none" + t);
		// "none"+t has no setting field, so the bridge has no address to push to.
		assertTrue(!call("asd.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", Collections.emptyMap(), "optype", "0").contains("success"));
		// 304_yz's bridge (yz.busUser) pushes the same way from its setting (<tenant>-user-yzdata)
		userinfo.put("tenantCode", t);
		userinfo.put("userinfoCompname", "Y-" + t);
		answer = call("yz.busUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", Collections.emptyMap(), "optype", "0");
		assertTrue(answer.contains("success"), answer);
		kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("Y-" + t), kept);
	}

	@Test
	void thePosNewMembersArePulledIntoTheUserServiceAndAPullWithoutTokenRefused() {
		String t = tenant("ap", "user", "/stubs/asd/pos?");
		String vip = "V" + System.nanoTime();
		Map<String, Object> member = new HashMap<String, Object>();
		member.put("fVipID", vip);
		member.put("fVipTypeID", 21);
		member.put("fVipName", "M-" + t);
		member.put("fTel", "13900000000");
		member.put("fCredNo", "c" + vip);
		// Seeds the POS stub with one member whose `fVipID` becomes the user's outside code.
		rest.postForObject("/stubs/asd/pos/members", Collections.singletonList(member), String.class);
		// no access token of the tenant: the POS refuses the query
		String refused = call("asd.exUser.sendQueryUserinfo", "tenantCode", t, "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01");
		assertTrue(refused.contains("access_token required"), refused);
		// The token is cached under `tokenasdAppidAppkey-<tenant>`; the same query then succeeds.
		DisUtil.set("tokenasdAppidAppkey-" + t, "tk-" + t);
		String answer = call("asd.exUser.sendQueryUserinfo", "tenantCode", t, "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01");
		assertTrue(answer.contains("success"), answer);
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("tenantCode", t);
		query.put("userinfoOcode", vip);
		// Finding M-<tenant> under the member's outside code shows the pulled member was saved.
		String users = call("um.user.queryUserinfoList", "map", query);
		assertTrue(users.contains("M-" + t), users);
	}
	@Test
	void aSkusStockIsPushedToTheOtherPlatformAndOneWithoutSkuNoRefused() {
		String t = tenant("as", "store", "/stubs/asd");
		Map<String, Object> sku = new HashMap<String, Object>();
		sku.put("tenantCode", t);
		sku.put("skuNo", "S-" + t);
		sku.put("goodsNum", 7);
		sku.put("warehouseCode", "K1");
		String answer = call("asd.busStore.sendUpdateSkuNum", "whOpstoreDomain", sku);
		assertTrue(answer.contains("success"), answer);
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		// `goodsNum` 7 must appear as a quoted quantity; the match omits the closing quote, so a
		// value such as "7" or "7.00" both pass.
		assertTrue(kept.contains("S-" + t) && kept.contains("\"quantity\":\"7"), kept);
		sku.remove("skuNo");
		// Without `skuNo` the push must answer an error.
		assertTrue(call("asd.busStore.sendUpdateSkuNum", "whOpstoreDomain", sku).contains("error"));
	}

	@Test
	void theOutsideSystemPullsTheTenantsExpressCompaniesAndAQueryWithoutRowsRefused() {
		// No `tenant()` here: the express query reads this tenant's companies from the express
		// service, saved just below.
		String t = "ae" + System.nanoTime();
		Map<String, Object> express = new HashMap<String, Object>();
		express.put("tenantCode", t);
		express.put("expressCode", "SF");
		express.put("expressName", "E-" + t);
		call("wl.express.saveExpress", "wlExpressDomain", express);
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("tenantCode", t);
		// `startRow` and `rows` page the query; removing `rows` makes the answer name `rows` as
		// missing.
		query.put("startRow", 0);
		query.put("rows", 10);
		String answer = call("asd.exOrder.sendQueryExpress", "map", query);
		assertTrue(answer.contains("E-" + t), answer);
		query.remove("rows");
		assertTrue(call("asd.exOrder.sendQueryExpress", "map", query).contains("rows为空"));
	}
}
