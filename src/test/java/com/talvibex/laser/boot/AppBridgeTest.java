/*
 * Tests the app bridge end to end through the router. Each test calls a service by its id with
 * `call()`, inherited from `RouterCall`, and checks the answer's text. Where the bridge forwards
 * data outward, the test reads back what the local `/stubs/...` endpoint received, using `rest`.
 * Data the bridge pulls is seeded by posting to the stub before the router call that reads it.
 * Every test keys its data with `System.nanoTime()`, so tests and repeated runs do not collide in
 * the stubs' shared state or in stored users.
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
 * The app bridge (213_app, 214_app: service.ext.bus.app) through the router. Its services
 * are the first of their ids (busUser, exUser, ...) and serve their codes by default. A user info is
 * pushed to the other platform's router (its stand-in /stubs/app/, named by the tenant's setting
 * DdFalgSetting-key <tenant>-user-app), and the other platform's user is saved into the user service;
 * the CRM's order notice (214_app) is answered once it names its module, method and token. 214_app's
 * logistics queries reach their stand-in /stubs/sanylogistics/, its CRM part price /stubs/sanycrm/, its SIS
 * equipment query /stubs/sanysis/. 242_ext's bank (HSB) timed refund (ccbhsbpay.busBankHSB) reaches its gateway's
 * stand-in /stubs/ccbhsb/.
 */
class AppBridgeTest extends RouterCall {

	/**
	 * Spring injects the port the test server listens on; `tenant()` builds the host URL from it,
	 * so the bridge calls back into this same server.
	 */
	@LocalServerPort
	int port;

	/** a tenant whose setting user-app names the stand-in */
	private String tenant(String prefix) {
		// A fresh code per call means no setting or saved user from another test or run can match
		// this tenant.
		String tenant = prefix + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		Map<String, Object> setting = new HashMap<String, Object>();
		// The host points the bridge at `/stubs/app` on this server; the `outsideApiUrl` below is
		// what the test later looks for in the stub's received body.
		setting.put("host", "http://127.0.0.1:" + port + "/stubs/app");
		setting.put("tenantCode", tenant);
		setting.put("outsideApiUrl", "app.exUser.sendSaveExUserUserinfo");
		// The setting is stored as JSON under the field `<tenant>-user-app`; a tenant code with no
		// such field gets no host, which is the refused case in the first test.
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-user-app", json(setting));
		return tenant;
	}

	@Test
	void aUserInfoIsPushedToTheOtherPlatformAndATenantWithoutAddressRefused() {
		String t = tenant("pu");
		Map<String, Object> userinfo = new HashMap<String, Object>();
		userinfo.put("tenantCode", t);
		userinfo.put("userinfoCompname", "C-" + t);
		userinfo.put("userinfoPhone", "13800000000");
		// The user info, an empty user map and `optype` "0" go in as name and value pairs after
		// the service id.
		String answer = call("busdata.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", Collections.emptyMap(), "optype", "0");
		assertTrue(answer.contains("success"), answer);
		// The stub returns what it was sent; finding both the API name and the company name proves
		// the bridge used this tenant's host and `outsideApiUrl`.
		String kept = rest.getForObject("/stubs/app/received", String.class);
		assertTrue(kept.contains("app.exUser.sendSaveExUserUserinfo") && kept.contains("C-" + t), kept);
		// "none"+t has no setting field, so the bridge has no address and the answer must lack
		// "success".
		userinfo.put("tenantCode", "none" + t);
		answer = call("busdata.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", Collections.emptyMap(), "optype", "0");
		assertTrue(!answer.contains("success"), answer);
	}

	@Test
	void theOtherPlatformsUserIsSavedOnceAndOneWithoutNameRefused() {
		// No `tenant()` here: in this direction the other platform calls in, so no setting is
		// needed.
		String t = "pe" + System.nanoTime();
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("tenantCode", t);
		user.put("userinfoOcode", "O-" + t);
		user.put("userinfoCompname", "C-" + t);
		user.put("userinfoType", 1);
		user.put("userName", "u" + t);
		String answer = call("app.exUser.sendSaveExUserUserinfo", "umUserDomainBean", user);
		assertTrue(answer.contains("\"success\":true"), answer);
		Map<String, Object> query = new HashMap<String, Object>();
		query.put("tenantCode", t);
		query.put("userinfoOcode", "O-" + t);
		// Querying by tenant and outside code confirms the saved record reached the user service.
		String users = call("um.user.queryUserinfoPage", "map", query);
		assertTrue(users.contains("C-" + t), users);
		// the same outside code again is a duplicate
		assertTrue(call("app.exUser.sendSaveExUserUserinfo", "umUserDomainBean", user).contains("重复"));
		user.remove("userinfoCompname");
		// A new outside code keeps the duplicate check from firing, so the refusal must come from
		// the missing company name named in the answer.
		user.put("userinfoOcode", "P-" + t);
		assertTrue(call("app.exUser.sendSaveExUserUserinfo", "umUserDomainBean", user).contains("userinfoCompname为空"));
	}

	@Test
	void theCrmsOrderNoticeIsAnsweredOnlyWithItsModuleMethodAndToken() {
		Map<String, Object> notice = new HashMap<String, Object>();
		notice.put("module", "order");
		notice.put("method", "status");
		notice.put("token", "tk");
		notice.put("params", Collections.singletonMap("orderId", "O1"));
		// The full notice, with module, method, token and params, answers errcode 0 and echoes the
		// order id O1 from params.
		String answer = call("sany.exCrm.orderNotify", "orderNotifyDomain", notice);
		assertTrue(answer.contains("\"errcode\":0") && answer.contains("O1"), answer);
		// Without the token the answer carries 10003.
		notice.remove("token");
		assertTrue(call("sany.exCrm.orderNotify", "orderNotifyDomain", notice).contains("10003"));
		// With module and token both gone the answer must carry 10002, so the missing module is
		// the error that is reported.
		notice.remove("module");
		assertTrue(call("sany.exCrm.orderNotify", "orderNotifyDomain", notice).contains("10002"));
	}

	@Test
	void aWaybillsTracksAreQueriedAndOneWithoutTracksAnswersNotFound() {
		String num = "W" + System.nanoTime();
		// Two track entries are seeded for the same waybill, and both contexts must come back in
		// one answer.
		rest.postForObject("/stubs/sanylogistics/tracks?com=yunda&num=" + num + "&context=collected", null, String.class);
		rest.postForObject("/stubs/sanylogistics/tracks?com=yunda&num=" + num + "&context=delivered", null, String.class);
		Map<String, Object> head = new HashMap<String, Object>();
		head.put("consumerId", "laser");
		head.put("cnsmrSeqNo", "S-" + num);
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("com", "yunda");
		body.put("num", num);
		Map<String, Object> req = new HashMap<String, Object>();
		// The request wraps a `sysHead` and a `body`; the head's `cnsmrSeqNo` S-num must be echoed
		// in the answer.
		req.put("sysHead", head);
		req.put("body", body);
		String answer = call("sany.logistics.queryLogistics", "logisticsReq", req);
		assertTrue(answer.contains("000000") && answer.contains("collected") && answer.contains("delivered")
				&& answer.contains("S-" + num), answer);
		// `req` holds this same body map, so changing `num` here changes the next request.
		body.put("num", "none" + num);
		answer = call("sany.logistics.queryLogistics", "logisticsReq", req);
		assertTrue(answer.contains("404") && !answer.contains("collected"), answer);
	}

	@Test
	void anOrdersLogisticsAreViewedByItsContractAndAnUnknownOneAnswersItsCode() {
		String order = "C" + System.nanoTime();
		// Seeds one order with status "shipped" under its order id, which the router call looks up
		// as the contract bill code.
		rest.postForObject("/stubs/sanylogistics/orders?zzcloudOrdid=" + order + "&status=shipped", null, String.class);
		String answer = call("sany.logistics.queryLogisticsInfo", "contractBillcode", order);
		assertTrue(answer.contains("shipped") && answer.contains(order), answer);
		answer = call("sany.logistics.queryLogisticsInfo", "contractBillcode", "none" + order);
		assertTrue(answer.contains("no order") && !answer.contains("shipped"), answer);
	}

	@Test
	void aPartsCrmPriceIsSyncedPerSalesOrganizationAndAnUnpricedPartIsZero() {
		String part = "P" + System.nanoTime();
		// One part gets two prices: 12.50 for sales organization ORG1, and 15.00 with no
		// organization.
		rest.postForObject("/stubs/sanycrm/prices?productId=" + part + "&salesOrg=ORG1&price=12.50", null, String.class);
		rest.postForObject("/stubs/sanycrm/prices?productId=" + part + "&price=15.00", null, String.class);
		// `paramNo` "part/ORG1" selects the organization price 12.50; the bare part code below
		// gets 15.00.
		String answer = call("sany.goods.crm.part.syncPrice", "paramNo", part + "/ORG1");
		assertTrue(answer.contains("12.50"), answer);
		answer = call("sany.goods.crm.part.syncPrice", "paramNo", part);
		assertTrue(answer.contains("15.00"), answer);
		answer = call("sany.goods.crm.part.syncPrice", "paramNo", "none" + part);
		// An unknown part must show neither seeded price.
		assertTrue(!answer.contains("12.50") && !answer.contains("15.00"), answer);
	}

	@Test
	void theSisHostsMaterialsAreQueriedAndSyncedIntoAKnownDeviceAndAnUnknownEquipmentAnswersCodeThree() {
		String n = String.valueOf(System.nanoTime());
		// Seeds equipment EQn with material Mn, whose part Pn is named Cooler and sits under
		// parent part PP1, Exhaust.
		rest.postForObject("/stubs/sanysis/materials?equCode=EQ" + n + "&matnr=M" + n + "&partCode=P" + n
				+ "&partName=Cooler&parentPartCode=PP1&parentPartName=Exhaust&belongLevel=7&componentsNum=2", null, String.class);
		String answer = call("sany.sis.queryMaterialAndEquipmentInfo", "equipmentCode", "EQ" + n);
		assertTrue(answer.contains("Cooler") && answer.contains("M" + n), answer);
		answer = call("sany.sis.queryMaterialAndEquipmentInfo", "equipmentCode", "none" + n);
		// Unknown equipment answers code 3 and none of the seeded parts.
		assertTrue(answer.contains("\"code\":3") && !answer.contains("Cooler"), answer);
		// the sync: a device of type 1 of model EQn; the device kept for its material (model: the part code) is updated
		call("rs.rsDeviceInfo.saveDeviceInfo", "rsDeviceInfoDomain", Map.of("tenantCode", "T" + n, "deviceCode", "E" + n, "deviceType", "1", "deviceModel", "EQ" + n));
		// Device Cn has model Pn, the seeded part code, and is the one the sync updates.
		call("rs.rsDeviceInfo.saveDeviceInfo", "rsDeviceInfoDomain", Map.of("tenantCode", "T" + n, "deviceCode", "C" + n, "deviceModel", "P" + n));
		call("sany.sis.updateMaterialAndEquipment");
		String device = call("rs.rsDeviceInfo.getDeviceInfoByCode", "tenantCode", "591197526966321228", "deviceCode", "C" + n);
		// After the sync, Cn must carry the part name Cooler, its parent part name Exhaust and the
		// equipment device's code En.
		assertTrue(device.contains("Cooler") && device.contains("E" + n) && device.contains("Exhaust"), device);
	}

	@Test
	void aTimedRefundIsPostedToTheBankAndOneTheBankCannotReadAnswersAnError() {
		String journal = "J" + System.nanoTime();
		// A well-formed JSON body with a fresh journal number and Vno "4" must not produce
		// `error_response`.
		String answer = call("ccbhsbpay.busBankHSB.reFundContract", "json", "{\"Ittparty_Jrnl_No\":\"" + journal + "\",\"Vno\":\"4\"}");
		assertTrue(!answer.contains("error_response"), answer);
		// The gateway stub keeps what it received; finding the journal proves the refund was
		// posted.
		String kept = rest.getForObject("/stubs/ccbhsb/received", String.class);
		assertTrue(kept.contains(journal), kept);
		// Text that is not JSON must make the bridge answer `error_response`.
		answer = call("ccbhsbpay.busBankHSB.reFundContract", "json", "refund " + journal);
		assertTrue(answer.contains("error_response"), answer);
	}
}
