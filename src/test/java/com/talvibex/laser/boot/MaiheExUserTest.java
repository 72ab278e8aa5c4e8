package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 317_ext maihe's exUser (mh.exUser.*, registered as maihe.exUser): dealers opened in the platform's
 * user service and read back by their outside code, stopped and started; the OA's suppliers kept under their outside
 * code; the OA's answer to a user's opening (its flow found in the router log): approved, the user info is sent to SAP
 * (the stand-in /stubs/maihe/sap/, the tenant's settings sapuserinfoUrl and sapaddressUrl) and a credit, a points and
 * a prepaid account are opened per signed brand; rejected, only its state changes. Its answer to an address (the user's
 * addresses sent to SAP, or the address rejected) and to a user info change (the user info as changed, kept on its apply,
 * taken with its addresses, or the apply rejected). The OA answers for the fixed
 * tenant 796758877233610836, as the code does; each test's codes are its own.
 */
class MaiheExUserTest extends RouterCall {

	static final String OA_TENANT = "796758877233610836";

	@LocalServerPort
	int port;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> answer(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> users(String tenant, String ocode) throws Exception {
		return (List<Map<String, Object>>) answer(call("mh.exUser.queryExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", ocode))).get("list");
	}

	/** a dealer opened with a login user; its user info's code */
	private String dealer(String tenant, String ocode, String name, Object type, String relname) throws Exception {
		Map<String, Object> result = answer(call("mh.exUser.sendSaveExUserUserinfo", "umUserDomainBean", map("tenantCode", tenant,
				"userinfoOcode", ocode, "userinfoCompname", name, "userinfoType", type, "userinfoQuality", "dealer",
				"userPhone", "13" + ocode.substring(ocode.length() - 9), "userName", "u" + ocode, "userRelname", relname,
				"userPwsswd", "x", "userAdd", true)));
		assertEquals(true, result.get("success"), String.valueOf(result));
		return (String) result.get("dataObj");
	}

	@Test
	void twoDealersAreOpenedAndReadBackAndOneWithoutNameOfAnUnknownTypeUnderAKnownCodeRefused() throws Exception {
		String tenant = "mx" + System.nanoTime();
		String one = dealer(tenant, "K1" + System.nanoTime(), "Dealer One", 1, "One");
		String ocode = "K2" + System.nanoTime();
		String two = dealer(tenant, ocode, "Dealer Two", 2, "Two");
		Map<String, Object> read = users(tenant, ocode).get(0);
		assertEquals(two, read.get("userinfoCode"));
		assertEquals("Dealer Two", read.get("userinfoCompname"));
		assertTrue(!one.equals(two));

		Map<String, Object> refused = answer(call("mh.exUser.sendSaveExUserUserinfo", "umUserDomainBean", map("tenantCode", tenant,
				"userinfoOcode", ocode, "userinfoType", 3, "userinfoQuality", "dealer")));
		assertEquals("maihe.ExUserServiceImpl.sendSaveExUserUserinfo.msg", refused.get("errorCode"));
		assertEquals("userinfoCompname为空! userinfoType[3]异常! userinfoOcode[" + ocode + "]重复! ", refused.get("msg"));
		assertEquals(1, users(tenant, ocode).size());
	}

	@Test
	void aDealerIsStoppedAndStartedByItsOutsideCodeAndAnUnknownCodeRefused() throws Exception {
		String tenant = "my" + System.nanoTime();
		String ocode = "K" + System.nanoTime();
		String code = dealer(tenant, ocode, "Dealer", 1, "Rel");
		Map<String, Object> stop = answer(call("mh.exUser.sendStopExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", ocode)));
		assertEquals(code, stop.get("dataObj"));
		assertEquals(-1, users(tenant, ocode).get(0).get("dataState"));
		call("mh.exUser.sendStarExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", ocode));
		assertEquals(0, users(tenant, ocode).get(0).get("dataState"));

		Map<String, Object> refused = answer(call("mh.exUser.sendStopExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", "none")));
		assertEquals("userinfoOcode[none]不存在! ", refused.get("msg"));
	}

	/** an OA supplier pushed as the call's JSON body (resStream) */
	private Map<String, Object> supplier(String tenant, Map<String, Object> body) throws Exception {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return answer(rest.postForObject("/laserEr/http/post?version=1.0&method=mh.exUser.sendSaveUserinfo&tenantCode=" + tenant,
				new HttpEntity<>(json(body), headers), String.class));
	}

	@Test
	void anOaSupplierIsKeptOnceUnderItsOutsideCodeWithItsNewNameAndOneWithoutCodeRefused() throws Exception {
		String tenant = "mz" + System.nanoTime();
		String ocode = "OA" + System.nanoTime();
		Object code = supplier(tenant, map("userinfoCode", ocode, "userinfoCompname", "Supplier", "userinfoType", 1)).get("dataObj");
		assertEquals(code, supplier(tenant, map("userinfoCode", ocode, "userinfoCompname", "Supplier Ltd", "userinfoType", 1)).get("dataObj"));
		Map<String, Object> read = users(tenant, ocode).get(0);
		assertEquals(code, read.get("userinfoCode"));
		assertEquals("Supplier Ltd", read.get("userinfoCompname"));
		assertEquals("supplier", read.get("userinfoQuality"));

		assertEquals("数据为空", supplier(tenant, map("userinfoCompname", "Nameless")).get("msg"));
	}

	/** a dealer of the OA's tenant with a brand to sign, its customer channel, an address and its opening's flow in the router log */
	private String[] opening(String tag) throws Exception {
		for (String type : new String[] { "sapuserinfoUrl", "sapaddressUrl" }) {
			call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", OA_TENANT, "flagSettingType", type,
					"flagSettingCode", type, "flagSettingInfo", "http://127.0.0.1:" + port + "/stubs/maihe/sap/"
							+ ("sapuserinfoUrl".equals(type) ? "customer" : "address")));
		}
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", OA_TENANT, "brandName", "B" + tag, "memberCode", "MB" + tag,
				"channelCode", "CH" + tag, "channelName", "Channel " + tag));
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", OA_TENANT, "channelCode", "DC" + tag, "channelName",
				"Retail " + tag, "channelSort", "1", "channelType", "0", "memberCode", "MB" + tag, "memberMcode", "MB" + tag));
		String code = dealer(OA_TENANT, "KO" + tag, "Dealer " + tag, 1, "Rel" + tag);
		String address = call("um.address.saveAddress", "umAddressDomain", map("tenantCode", OA_TENANT, "userCode", code,
				"addressMember", "Zhang", "addressPhone", "13700000000", "addressDetail", "1 Road", "provinceCode", "33",
				"cityCode", "3301", "areaCode", "330102", "cityName", "Hangzhou"));
		flow(tag, "userInfoCreate", code);
		return new String[] { code, address };
	}

	/** the router-log entry of a flow sent to the OA: its message id "OA" + tag, of the type and item it was sent for */
	private void flow(String tag, String type, String item) {
		call("log.logRouterlog.saveRouterlog", "logRouterlogDomain", map("tenantCode", OA_TENANT, "routerlogMesid", "OA" + tag,
				"routerlogType", type, "routerlogMespid", item, "appapiCode", "oa", "appapiVersion", "1.0", "routeDire", "51"));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> address(String code, String addressCode) throws Exception {
		for (Map<String, Object> address : (List<Map<String, Object>>) answer(call("um.address.queryAddressPage", "map", map("tenantCode", OA_TENANT, "userCode", code))).get("list"))
			if (addressCode.equals(address.get("addressCode")))
				return address;
		return null;
	}

	private Map<String, Object> oaAnswer(String tag, String state, String brand) throws Exception {
		return oaAnswer(tag, tag, state, brand);
	}

	/** the OA's answer to the flow "OA" + flow, for the dealer of the tag */
	private Map<String, Object> oaAnswer(String flow, String tag, String state, String brand) throws Exception {
		return answer(call("mh.exUser.sendUpdateExUserUserinfo", "umUserinfoDomain", json(map("routerlogCode", "OA" + flow, "dataState", state,
				"userinfoThemeList", Arrays.asList(map("companyTheme", "C" + tag, "signBrand", brand, "customerChannelName", "Retail " + tag,
						"busContactPerson", "Rel" + tag, "settleMethodName", "授信", "creditAmout", "5000", "signWhether", "1"))))));
	}

	@Test
	void anApprovedOpeningIsSentToSapAndOpensTheBrandsAccountsOnceAndAnUnknownBrandRefused() throws Exception {
		String tag = String.valueOf(System.nanoTime());
		String[] opened = opening(tag);
		String code = opened[0];
		for (int i = 0; i < 2; i++)
			assertEquals("操作成功", oaAnswer(tag, "1", "B" + tag).get("dataObj"));

		String userinfo = call("um.user.getUserinfoByCode", "userinfoCode", code, "tenantCode", OA_TENANT);
		assertTrue(userinfo.contains("\"dataState\":0") && userinfo.contains("\"userinfoState\":1") && userinfo.contains("\"mschannelName\":\"B" + tag + "\"")
				&& userinfo.contains("\"userinfoQuaVaule\":\"C" + tag + "\""), userinfo);
		String address = call("um.address.queryAddressPage", "map", map("tenantCode", OA_TENANT, "userCode", code));
		assertTrue(address.contains("\"roadCode\":\"SE" + opened[1] + "\""), address);
		// the brand's accounts, once although approved twice
		String credit = call("crp.send.queryCrpUrechargePage", "map", map("tenantCode", OA_TENANT, "userinfoCode", code));
		assertTrue(credit.contains("\"recordCount\":1,") && credit.contains("\"rechargeAllmoney\":5000.") && credit.contains("\"memberCode\":\"MB" + tag + "\""), credit);
		String points = call("reb.upoints.queryUpointsPage", "map", map("tenantCode", OA_TENANT, "userinfoCode", code));
		assertTrue(points.contains("\"recordCount\":1,") && points.contains("\"channelCode\":\"CH" + tag + "\""), points);
		String prepaid = call("vd.faccountOuterCtrl.queryFaccountOuterCtrlPage", "map", map("tenantCode", OA_TENANT, "merchantCode", code, "faccountDefBatchcode", "0201"));
		assertTrue(prepaid.contains("\"recordCount\":1,") && prepaid.contains("\"channelCode\":\"CH" + tag + "\""), prepaid);

		Map<String, Object> refused = oaAnswer(tag, "1", "none" + tag);
		assertEquals("maihe.ExUserServiceImpl.sendUpdateExUserUserinfo.e", refused.get("errorCode"));
		assertEquals("品牌名称在DMS尚未维护", refused.get("msg"));
	}

	@Test
	void aRejectedOpeningOnlyChangesItsStateAndAnAnswerOfAnUnknownFlowRefused() throws Exception {
		String tag = String.valueOf(System.nanoTime());
		String code = opening(tag)[0];
		assertEquals("操作成功", oaAnswer(tag, "2", "B" + tag).get("dataObj"));
		String userinfo = call("um.user.getUserinfoByCode", "userinfoCode", code, "tenantCode", OA_TENANT);
		assertTrue(userinfo.contains("\"dataState\":3") && userinfo.contains("\"userinfoState\":2"), userinfo);
		assertTrue(call("crp.send.queryCrpUrechargePage", "map", map("tenantCode", OA_TENANT, "userinfoCode", code)).contains("\"recordCount\":0,"));

		assertEquals("DMS未找到流水信息", oaAnswer("none" + tag, "1", "B" + tag).get("msg"));
	}

	@Test
	void anApprovedAddressIsSentToSapARejectedOneGoesToState2AndAnAnswerForAnUnknownAddressRefused() throws Exception {
		String tag = String.valueOf(System.nanoTime());
		String[] opened = opening(tag);
		String second = call("um.address.saveAddress", "umAddressDomain", map("tenantCode", OA_TENANT, "userCode", opened[0],
				"addressMember", "Li", "addressPhone", "13700000001", "addressDetail", "2 Road", "provinceCode", "33", "cityCode", "3301",
				"areaCode", "330102", "cityName", "Hangzhou"));
		flow("A1" + tag, "userinfoAdress", opened[1]);
		flow("A2" + tag, "userinfoAdress", second);
		flow("A3" + tag, "userinfoAdress", "none" + tag);

		assertEquals("操作成功", oaAnswer("A1" + tag, tag, "1", "B" + tag).get("dataObj"));
		Map<String, Object> approved = address(opened[0], opened[1]);
		assertEquals(1, approved.get("dataState"));
		assertEquals("SE" + opened[1], approved.get("roadCode"));
		// the approval sends every address of the user to SAP
		assertEquals("SE" + second, address(opened[0], second).get("roadCode"));
		assertEquals("操作成功", oaAnswer("A2" + tag, tag, "2", "B" + tag).get("dataObj"));
		assertEquals(2, address(opened[0], second).get("dataState"));
		assertEquals(1, address(opened[0], opened[1]).get("dataState"));

		assertEquals("DMS未找到地址信息", oaAnswer("A3" + tag, tag, "1", "B" + tag).get("msg"));
	}

	/** a change of the user info asked (the user info as changed kept as JSON on the apply); the apply's code */
	private String change(String code, Map<String, Object> changed) {
		return call("um.umUserinfoapply.saveUserinfoapply", "umUserinfoapplyDomain", map("tenantCode", OA_TENANT, "userinfoCode", code,
				"qualityQtypeName", null == changed ? null : json(changed)));
	}

	@Test
	void anApprovedUserInfoChangeIsTakenWithItsAddressARejectedOneIsNotAndAChangeWithoutItsUserInfoRefused() throws Exception {
		String tag = String.valueOf(System.nanoTime());
		String[] opened = opening(tag);
		String code = opened[0];
		Map<String, Object> changed = answer(call("um.user.getUserinfoByCode", "userinfoCode", code, "tenantCode", OA_TENANT));
		changed.put("userinfoCompname", "Dealer Ltd " + tag);
		Map<String, Object> address = address(code, opened[1]);
		address.put("addressDetail", "9 Road");
		changed.put("umAddressList", Arrays.asList(address));
		String first = change(code, changed);
		flow("U1" + tag, "userInfoUpdate", first);
		changed.put("userinfoCompname", "Dealer Two " + tag);
		changed.remove("umAddressList");
		String second = change(code, changed);
		flow("U2" + tag, "userInfoUpdate", second);
		flow("U3" + tag, "userInfoUpdate", change(code, null));

		assertEquals("操作成功", oaAnswer("U1" + tag, tag, "1", "B" + tag).get("dataObj"));
		assertEquals("操作成功", oaAnswer("U2" + tag, tag, "2", "B" + tag).get("dataObj"));
		Map<String, Object> userinfo = answer(call("um.user.getUserinfoByCode", "userinfoCode", code, "tenantCode", OA_TENANT));
		assertEquals("Dealer Ltd " + tag, userinfo.get("userinfoCompname"));
		assertEquals("B" + tag, userinfo.get("mschannelName"));
		Map<String, Object> sent = address(code, opened[1]);
		assertEquals("9 Road", sent.get("addressDetail"));
		assertEquals("SE" + opened[1], sent.get("roadCode"));
		assertEquals(1, answer(call("um.umUserinfoapply.getUserinfoapplyByCode", "userinfoapplyCode", first, "tenantCode", OA_TENANT)).get("dataState"));
		assertEquals(2, answer(call("um.umUserinfoapply.getUserinfoapplyByCode", "userinfoapplyCode", second, "tenantCode", OA_TENANT)).get("dataState"));

		assertEquals("DMS未找到用户信息1", oaAnswer("U3" + tag, tag, "1", "B" + tag).get("msg"));
	}
}
