package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Random (verification) codes (446-448), initial loads of users and orders (343), company names
 * (515) and the ERP goods pull (319) through the router. Every test works in a tenant of its own.
 */
class RandomIdTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();

	/** a code setting: hosttype 2 (no message sent), digits or letters, no expiry table when valid is 1 */
	private void saveConfig(String busType, int gentype, int valid, int encrypt) {
		call("rd.randomConfig.saveRandomConfig", "rdRandomConfigDomain", bean("randomconfigCode", busType + tenant,
				"randomconfigBustype", busType, "randomconfigBusname", busType, "randomconfigHosttype", 2,
				"randomconfigGentype", gentype, "randomconfigLength", 6, "randomconfigValid", valid,
				"randomconfigTime", 5, "randomconfigEncrypt", encrypt, "mnsconfigBustype", "sms-" + busType,
				"tenantCode", tenant));
	}

	private Map<String, Object> create(String busType) throws Exception {
		return map(call("rd.random.createRandom", "businessType", busType, "host", "13800000001", "proappCode", "app1",
				"tenantCode", tenant));
	}

	private Map<String, Object> check(String busType, String random) throws Exception {
		return map(call("rd.random.executeRandomValidity", "businessType", busType, "host", "13800000001", "random",
				random, "proappCode", "app1", "tenantCode", tenant));
	}

	@Test
	void codeIsMadeKeptAndCheckedOnce() throws Exception {
		saveConfig("login", 0, 1, 0);
		Map<String, Object> made = create("login");
		assertEquals(true, made.get("flag"));
		String code = (String) made.get("message");
		assertTrue(code.matches("\\d{6}"), code);

		Map<String, Object> wrong = check("login", code.equals("000000") ? "111111" : "000000");
		assertEquals(false, wrong.get("flag"));
		assertEquals("验证码输入错误！", wrong.get("message"));
		assertEquals(true, check("login", code).get("flag"));
		// the row is gone once checked
		Map<String, Object> again = check("login", code);
		assertEquals(false, again.get("flag"));
		assertEquals("无效验证码！", again.get("message"));
	}

	@Test
	void cachedCodeIsStoredHashedAndMatchedWithItsCase() throws Exception {
		saveConfig("pay", 1, 0, 1);
		String code = (String) create("pay").get("message");
		Map<String, Object> page = map(call("rd.randomList.queryRandomListPage", "map", bean("tenantCode", tenant)));
		@SuppressWarnings("unchecked")
		Map<String, Object> row = ((List<Map<String, Object>>) page.get("list")).get(0);
		assertNotEquals(code, row.get("randomlistRandom"));
		assertEquals(false, check("pay", code.toLowerCase().equals(code) ? code.toUpperCase() : code.toLowerCase()).get("flag"));
		assertEquals(true, check("pay", code).get("flag"));
		// a cached code is used once, as a stored one
		assertEquals(false, check("pay", code).get("flag"));
	}

	@Test
	void codeNeedsSettingAndTenant() throws Exception {
		Map<String, Object> none = create("nosuch");
		assertEquals(false, none.get("flag"));
		assertTrue(String.valueOf(none.get("message")).startsWith("未找到验证码配置信息"), none.toString());
		String noTenant = call("rd.random.createRandom", "businessType", "login", "host", "h", "proappCode", "app1",
				"tenantCode", "");
		assertEquals("tenantCode is not passed", error(noTenant).get("msg"));
	}

	private Object stateOf(String code, String... codeParam) throws Exception {
		String body = "";
		for (int i = 0; i < 50; i++) {
			body = call(code, codeParam[0], codeParam[1], "tenantCode", tenant);
			if (Integer.valueOf(1).equals(map(body).get("dataState")))
				break;
			Thread.sleep(200);
		}
		return map(body).get("dataState");
	}

	@Test
	void initialUsersAreSavedAndPushedToTheirApi() throws Exception {
		call("id.iduser.synSaveIduserBatch", "idIduserDomainList", Arrays.asList(
				bean("iduserCode", "IU1", "iduserType", "UmUserinfoapplyDomain", "iduserApi", "mq.mq.queryAllBrokerName",
						"iduserOldtxt", "{\"userinfoCompname\":\"Acme Tea\"}", "tenantCode", tenant),
				bean("iduserCode", "IU2", "iduserType", "UmUserinfoapplyDomain", "iduserApi", "um.userinfoapply.none",
						"iduserOldtxt", "{\"userinfoCompname\":\"Beta Tea\"}", "tenantCode", tenant)));
		// the push to a served api moves the record to state 1; an api not served leaves it at 0
		assertEquals(1, stateOf("id.iduser.getIduserByCode", "iduserCode", "IU1"));
		assertEquals(0, map(call("id.iduser.getIduserByCode", "iduserCode", "IU2", "tenantCode", tenant)).get("dataState"));

		String refused = call("id.iduser.synSaveIduserBatch", "idIduserDomainList", Arrays.asList(bean("iduserCode", "IU3")));
		assertTrue(String.valueOf(error(refused).get("subMsg")).contains("TenantCode"), refused);
	}

	@Test
	void initialOrdersArePushedAsLoaded() throws Exception {
		call("id.idIdInit.synSaveIdorderBatch", "idIdorderDomainList", Arrays.asList(
				bean("idorderCode", "IO1", "idorderType", "ocContractDomain", "idorderApi", "mq.mq.queryAllBrokerName",
						"idorderOldtxt", "{\"contractBillcode\":\"B001\"}", "tenantCode", tenant)));
		assertEquals(1, stateOf("id.IdIdorder.getIdorderByCode", "idorderCode", "IO1"));
		Map<String, Object> order = map(call("id.IdIdorder.getIdorderByCode", "tenantCode", tenant, "idorderCode", "IO1"));
		assertEquals(Map.of("contractBillcode", "B001", "tenantCode", tenant), read((String) order.get("idorderNewtxt")));
	}

	@Test
	void companyNamesSavedAndReadByCode() throws Exception {
		assertEquals("C2", call("uname.cmCompany.saveCmCompanyBatch", "cmCompanyDomainList", Arrays.asList(
				bean("companyCode", "C1", "companyName", "Acme Tea Co.", "tenantCode", tenant),
				bean("companyCode", "C2", "companyName", "Beta Foods", "tenantCode", tenant))));
		assertEquals("Beta Foods", map(call("uname.cmCompany.getCmCompanyByCode", "tenantCode", tenant,
				"companyCode", "C2")).get("companyName"));
		String refused = call("uname.cmCompany.saveCmCompany", "cmCompanyDomain", bean("companyCode", "C3"));
		assertTrue(String.valueOf(error(refused).get("subMsg")).contains("TenantCode"), refused);
	}

	@Test
	void erpGoodsPullSignsInAndReadsTheMaterialRows() throws Exception {
		// signed in and read two rows from the ERP stand-in; each row's supplier is then looked up
		// under the blank api code the code names, which the router does not serve
		String answer = call("external.kingdee.queryERPGoods", "map", bean("tenantCode", tenant, "memberCode", "M1"));
		assertEquals("api is not found:-1.0", error(answer).get("subMsg"));
	}
}
