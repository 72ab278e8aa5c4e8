/*
 * Tests bill number generation, code-less signins and the RPA order sync through the router. Under
 * JUnit's default per-method lifecycle each test gets a new instance, so tenant and table are
 * fresh each time; today uses yyMMdd to match the rules' yymmdd part. A rule is saved first, then
 * numbers are drawn with next, and stored reads back the rule record with its noMaxnum and
 * tenantCode.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Bill numbers (385_nm, nm.no.*) and the RPA order jobs (472_rpa) through the router. Every test
 * numbers a table of its own, so runs on the same database don't meet.
 */
class NmTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();
	private final String table = "Nm" + System.nanoTime();
	/**
	 * Formatted once, when the instance is built; expected numbers put it right after the rule's
	 * prefix.
	 */
	private final String today = new SimpleDateFormat("yyMMdd").format(new Date());

	private String next(String tenantCode) {
		// Type "0" numbers for column "code" of this test's table, within the given tenant.
		return call("nm.no.createMaxBillNumber", "type", "0", "tableName", table, "columnName", "code", "tenantCode", tenantCode);
	}

	private void rule(String tenantCode, String rule, int cacheNum) {
		// Saves a rule with its pool on (noCache "1"), refilled cacheNum numbers at a time.
		call("nm.no.saveNo", "nmNoDomain", bean("noType", "0", "noRule", rule, "noTable", table, "noColumn", "code",
				"noCache", "1", "noCacheNum", cacheNum, "tenantCode", tenantCode));
	}

	private Map<String, Object> stored(String tenantCode) throws Exception {
		return map(call("nm.no.getNoByCode", "map",
				bean("tenantCode", tenantCode, "noType", "0", "noTable", table, "noColumn", "code")));
	}

	@Test
	void numbersFollowTheRuleAndRefillThePool() throws Exception {
		rule(tenant, "BNyymmdd3", 2);
		Set<String> numbers = new HashSet<String>();
		for (int i = 0; i < 3; i++)
			numbers.add(next(tenant));
		// two refills of two numbers each: three of BN<date>001..004 handed out, none twice
		assertEquals(3, numbers.size(), numbers.toString());
		for (String no : numbers)
			assertTrue(no.matches("BN" + today + "00[1-4]"), no);
		// noMaxnum is the top of the latest refill, 004, even though only three numbers have been
		// handed out.
		assertEquals("BN" + today + "004", stored(tenant).get("noMaxnum"));
	}

	@Test
	void signinWithoutCodeIsNumberedByItsTenantsRule() throws Exception {
		// No noType and no noCache are given; a signin saved without a code must still take QD,
		// today's date and 001 from this rule.
		call("nm.no.saveNo", "nmNoDomain", bean("noRule", "QDyymmdd3", "noTable", "ClSignin", "noColumn", "clSignin",
				"noCacheNum", 1, "tenantCode", tenant));
		call("cl.signin.saveClSignin", "clSigninDomain", bean("tenantCode", tenant, "memberCode", "m1"));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) map(
				call("cl.signin.queryClSigninPage", "map", bean("tenantCode", tenant))).get("list");
		assertEquals("QD" + today + "001", list.get(0).get("signinCode"));
	}

	@Test
	void aTenantWithoutRuleCopiesTheTemplateOrGetsSnowflakes() throws Exception {
		// The rule belongs to template tenant 00000000, with a two-digit counter; the test's
		// tenant has no rule.
		rule("00000000", "TPyymmdd2", 1);
		assertEquals("TP" + today + "01", next(tenant));
		// The copied rule is stored under the tenant's own code.
		assertEquals(tenant, stored(tenant).get("tenantCode"));
		// no type and no rule anywhere: type "0", numbers from the snowflake
		String no = call("nm.no.createMaxBillNumber", "tableName", table + "S", "columnName", "code", "tenantCode", tenant);
		// Fifteen or more digits and no prefix: a snowflake id, not a rule number.
		assertTrue(no.matches("\\d{15,}"), no);
	}

	@Test
	void clearingTheCacheRunsTheSendThreadsAndContinuesAfterTheMax() throws Exception {
		// A pool of three; the first draw takes one of 001 to 003.
		rule(tenant, "CLyymmdd3", 3);
		assertTrue(next(tenant).matches("CL" + today + "00[1-3]"));
		call("nm.no.clearNocacheProcess");
		// the two numbers left in the pool are gone: the next refill starts after 003
		String no = next(tenant);
		assertTrue(no.matches("CL" + today + "00[4-6]"), no);
	}

	@Test
	void ruleChecksAndStateChange() throws Exception {
		String refused = call("nm.no.saveNo", "nmNoDomain", bean("noRule", "x3", "tenantCode", tenant));
		assertEquals("NoColumn为空;NoTable为空;", error(refused).get("subMsg"), refused);
		// Without tableName the call is refused before any numbering.
		String noTable = call("nm.no.createMaxBillNumber", "type", "0", "columnName", "code", "tenantCode", tenant);
		assertEquals("tableName is not passed", error(noTable).get("msg"), noTable);

		rule(tenant, "STyymmdd3", 1);
		Object noId = stored(tenant).get("noId");
		// Moves the rule from state 0 to 1; this first change succeeds.
		call("nm.no.updateNoState", "noId", noId, "dataState", "1", "oldDataState", "0");
		// the old state no longer matches: refused
		String again = call("nm.no.updateNoState", "noId", noId, "dataState", "1", "oldDataState", "0");
		assertTrue(String.valueOf(error(again).get("subCode")).endsWith("updateStateNoModel.null"), again);
	}

	@Test
	void rpaOrderSyncChecksCodesThenAsksTheOrderService() throws Exception {
		// An empty contractNbillcode is refused before the order service is asked.
		String blank = call("hdbrpa.order.synchronousOrder", "orderJsonStr",
				"[{\"contractBillcode\":\"B1\",\"contractNbillcode\":\"\"}]");
		assertEquals("商城订单号/外部订单号为空！", error(blank).get("subMsg"), blank);
		// the order service (oc.contract) has no order B1
		String sync = call("hdbrpa.order.synchronousOrder", "orderJsonStr",
				"[{\"contractBillcode\":\"B1\",\"contractNbillcode\":\"N1\"}]");
		assertEquals("商城订单号不存在！", error(sync).get("subMsg"), sync);
	}
}
