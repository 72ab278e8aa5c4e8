package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

/**
 * Jobs that go on through the pay trade engine (pte.ptrade.sendSavePtrade). The tenant's admin maps the
 * trade's product to a pay product and its participants (pte.ptradpdeMpg/Mpgpa, then their cache codes) and opens
 * the members' accounts (vd.*), which the engine looks the trade's merchant up in. A recharge paid offline
 * (cp.recharge.updateRechargeState 2) is a trade of the product its card names; the trade's pay callback
 * (pte.ptradeBase.sendCallBack, as the payment engine answers) keeps its paid time and state and tells the recharge;
 * 207's broker commission is a transfer (pte.ptrade.saveTransfer), a trade of product TRANSFER paid through the
 * tenant's payment flow (pe.*) into the broker's member account. Each test has a tenant of its own.
 */
class TradeEngineJobsTest extends ServiceCall {

	private static final String MEMBER = "M1";

	private final String tenant = uid("TE");

	/** the tenant's account type (its book's service and the titles' daily api its bookings tell) and its definition of one subset on the channel */
	private void accountType(String type, String service, String apicode, String channel, String direction, String title) {
		call("vd.faccountType.saveFaccountType", "vdFaccountTypeDomain", map("faccountTypeCode", type, "faccountTypeServiceid", service,
				"faccountTypeApicode", apicode, "faccountTypeTapicode", "ft.financeTitile.saveTitileDaily", "tenantCode", tenant, "dataState", 1));
		call("vd.faccountDef.saveFaccountDef", "vdFaccountDefDomain", map("faccountDefCode", type + tenant, "faccountDefName", type,
				"fchannelCode", channel, "fchannelClassifyCode", type, "currencyCode", "CNY", "faccountType", type,
				"faccountDirection", direction, "fundType", "01", "faccountTitileCode", title, "tenantCode", tenant));
		call("vd.faccountDef.saveFaccountDefSubset", "vdFaccountDefSubsetDomain", map("faccountDefCode", type + tenant,
				"currencyCode", "CNY", "faccountDirection", direction, "fundType", "01", "faccountTitileCode", title, "tenantCode", tenant));
		call("vd.faccountType.queryFaccountTypeCache");
	}

	/** the merchant's account of the type, opened on the channel by the opening threads: its number */
	private String open(String channel, String type, String merchant, String page, String no) throws Exception {
		call("vd.faccount.saveOpenFaccoun", "vdFaccountOuterCtrlDomain", map("fchannelCode", channel, "fchannelClassifyCode", type,
				"merchantCode", merchant, "merchantName", merchant, "tenantCode", tenant));
		for (int i = 0; i < 60; i++) {
			Thread.sleep(500);
			List<Map<String, Object>> accounts = list(page, map("tenantCode", tenant, "faccountType", type));
			for (Map<String, Object> a : null == accounts ? List.<Map<String, Object>>of() : accounts)
				if (!page.contains("Outer") || merchant.equals(a.get("merchantCode")))
					return String.valueOf(a.get(no));
		}
		return null;
	}

	private String member() throws Exception {
		accountType("101", "vdFaccountOuterService", "faccountOuter", "01", "2", "2201");
		return open("01", "101", MEMBER, "vd.faccountOuter.queryFaccountOuterPage", "faccountOuterNo");
	}

	/** the tenant's mapping of the product: pay product PD01, the trade's payer and payee its participants */
	private void mapping(String product) {
		String code = uid("MG");
		call("pte.ptradpdeMpg.savePtradpdeMpg", "ptePtradpdeMpgDomain", map("ptradpdeMpgCode", code, "ptradpdeCode", product,
				"dicPaypdCode", "PD01", "tenantCode", tenant, "dataState", 1));
		for (String actor : new String[] { "BUY_B", "SELL_B" })
			call("pte.ptradpdeMpgpa.savePtradpdeMpgpa", "ptePtradpdeMpgpaDomain", map("ptradpdeMpgCode", code, "tenantCode", tenant,
					"ptradpdeMpgpaActor", "'" + actor + "'", "ptradpdeMpgpaAmount", actor + ".orderAmount", "ptradpdeMpgpaFaid",
					actor + ".faccountId", "ptradpdeMpgpaUcode", actor + ".opuserCode", "ptradpdeMpgpaFchannel", actor + ".fchannelCode",
					"ptradpdeMpgpaFcclassify", actor + ".fchannelClassifyCode", "ptradpdeMpgpaCurrency", "'CNY'", "dataState", 1));
		call("pte.ptradpdeMpg.getPtradpdeMpgByCache");
		call("pte.ptradpdeMpgpa.getPtradpdeMpgpaByCache");
	}

	/** a trade product of the platform (tenant 00000000), as a member's card names it */
	private String product() {
		String product = uid("RC");
		call("pte.ptradpde.savePtradpde", "ptePtradpdeDomain", map("ptradpdeCode", product, "ptradpdeName", "card", "tenantCode", "00000000"));
		return product;
	}

	/** a recharge of the member's account by the card of the product, not paid yet: its id */
	private String saveRecharge(String product, String account, int money) throws Exception {
		String code = call("cp.recharge.saveRecharge", "cpRechargeDomain", map("tenantCode", tenant, "rechargeMoney", money,
				"fchannelCode", "BAL", "faccountId", account, "userinfoCode", MEMBER, "userinfoName", MEMBER, "rechargeMode", "1",
				"rechargeType", "01", "bankcardCode", product));
		return String.valueOf(list("cp.recharge.queryRechargePage", map("tenantCode", tenant, "rechargeCode", code)).get(0).get("rechargeId"));
	}

	/** the recharge paid offline: the answer of its state update */
	private String pay(String id) {
		return call("cp.recharge.updateRechargeState", "rechargeId", id, "dataState", "2", "oldDataState", "0", "map", "{}");
	}

	/** a recharge of the member's account by the card of the product, paid offline: the answer of its state update */
	private String recharge(String product, String account, int money) throws Exception {
		return pay(saveRecharge(product, account, money));
	}

	private List<Map<String, Object>> trades(String product) throws Exception {
		return list("pte.ptrade.queryPtradePage", map("tenantCode", tenant, "ptradpdeCode", product));
	}

	/**
	 * the trade's participants (actor:account), read until the expected ones: the engine's commit queue saves them
	 * again (delete, then insert) each time it hands the trade on to the payment engine
	 */
	private Set<String> actors(Object seqno, Set<String> expected) throws Exception {
		Set<String> actors = new TreeSet<String>();
		for (int i = 0; i < 20 && !expected.equals(actors); i++) {
			actors.clear();
			for (Map<String, Object> p : list("pte.ptradeParticipant.queryPtradeParticipantPage", map("tenantCode", tenant, "ptradeSeqno", seqno)))
				actors.add(p.get("dicActorCode") + ":" + p.get("faccountId"));
			if (!expected.equals(actors))
				Thread.sleep(250);
		}
		return actors;
	}

	@Test
	void aPaidRechargeIsATradeOfTheProductItsCardNamesAndOneOfAProductNotMappedIsRefused() throws Exception {
		String product = product();
		mapping(product);
		String account = member();
		for (int money : new int[] { 50, 30 })
			assertTrue(!recharge(product, account, money).contains("error_response"));
		List<Map<String, Object>> trades = trades(product);
		assertEquals(2, trades.size());
		List<Integer> amounts = new ArrayList<Integer>();
		for (Map<String, Object> t : trades) {
			amounts.add(((Number) t.get("orderAmount")).intValue());
			assertEquals(1, t.get("dataState"), t.toString());
			assertEquals(MEMBER, t.get("merchantCode"));
		}
		assertTrue(amounts.containsAll(List.of(50, 30)), amounts.toString());
		// the participants the tenant's mapping makes of the trade's payer and its merchant's account
		Set<String> expected = Set.of("BUY_B:" + account, "SELL_B:" + account);
		assertEquals(expected, actors(trades.get(0).get("ptradeSeqno"), expected));

		// a card whose product the tenant has not mapped: the engine refuses, nothing is kept
		String other = product();
		assertEquals("pte.PtePtradeServiceImpl.queryPtradpdeMpgpa.getPtradpdeMpgByCode",
				error(recharge(other, account, 10)).get("subCode"));
		assertTrue(trades(other).isEmpty());
	}

	@Test
	void aTradePaidThroughItsCallbackKeepsItsPaidTimeAndStateAndTellsTheRecharge() throws Exception {
		String product = product();
		mapping(product);
		recharge(product, member(), 20);
		Map<String, Object> trade = trades(product).get(0);
		Object seqno = trade.get("ptradeSeqno");
		String memo = json(map("callmap", map("paymentstate", "2"), "channelRestForm", map("state", "2")));
		// a callback without the payment's state is refused and changes nothing
		assertEquals(seqno + "回调状态为空！", subMsg(call("pte.ptradeBase.sendCallBack", "map", map("ptradeSeqno", seqno,
				"paymentSeqno", seqno, "tenantCode", tenant, "paymentReorderMemo", json(map("callmap", map()))))));
		assertEquals(1, trades(product).get(0).get("dataState"));

		// the payment engine answers the trade paid
		call("pte.ptradeBase.sendCallBack", "map", map("ptradeSeqno", seqno, "paymentSeqno", seqno, "tenantCode", tenant,
				"paymentReorderMemo", memo, "orderState", 2));
		// its notification (ptradeNotstatus 2) answered by the recharge (cp.recharge.updateRechargeStatubyTrade)
		for (int i = 0; i < 40 && !"2".equals(trade.get("ptradeNotstatus")); i++) {
			Thread.sleep(250);
			trade = trades(product).get(0);
		}
		assertEquals("2", trade.get("ptradeNotstatus"), trade.toString());
		assertEquals(2, trade.get("dataState"));
		assertNotNull(trade.get("gmtPaid"));
		assertEquals(memo, trade.get("paymentReturnparam"));
	}

	/**
	 * a recharge kept without a fund type, paid through the credit balance update (cp.recharge.updateRechargeStatebalance 2):
	 * it is taken as one of fund type 01, so no credit is touched and it is a trade of the product its card names
	 */
	@Test
	void aRechargeWithoutAFundTypePaidThroughTheBalanceUpdateIsATradeOfItsCard() throws Exception {
		String product = product();
		mapping(product);
		String account = member();
		// the member's credit (fund type 02) subset, which the balance update reads first
		call("vd.faccountOuter.saveFaccountOuterSubset", "vdFaccountOuterSubsetDomain", map("faccountOuterNo", account,
				"faccountAmount", 0, "currencyCode", "CNY", "fundType", "02", "tenantCode", tenant));
		String answer = call("cp.recharge.updateRechargeStatebalance", "rechargeId", saveRecharge(product, account, 30),
				"dataState", "2", "oldDataState", "0", "map", "{}");
		assertTrue(!answer.contains("error_response"), answer);
		List<Map<String, Object>> trades = trades(product);
		assertEquals(1, trades.size());
		assertEquals(30, ((Number) trades.get(0).get("orderAmount")).intValue());
		assertEquals(MEMBER, trades.get(0).get("merchantCode"));
	}

	/**
	 * a credit recharge (fund type 02, the member's account of type 102) smaller than the member's credit debt, paid
	 * through the balance update: the member's crp credit row keeps the debt less the recharge (-100 + 30 = -70)
	 */
	@Test
	void aCreditRechargeSmallerThanTheCreditDebtLeavesTheDebtLessTheRecharge() throws Exception {
		accountType("102", "vdFaccountOuterService", "faccountOuter", "01", "2", "2201");
		String account = open("01", "102", MEMBER, "vd.faccountOuter.queryFaccountOuterPage", "faccountOuterNo");
		call("vd.faccountOuter.saveFaccountOuterSubset", "vdFaccountOuterSubsetDomain", map("faccountOuterNo", account,
				"faccountAmount", 0, "currencyCode", "CNY", "fundType", "02", "tenantCode", tenant));
		Map<String, Object> credit = map("tenantCode", tenant, "userinfoCode", MEMBER, "fundType", "02");
		call("crp.send.saveCrpUrecharge", "crpUrechargeDomain", map("urechargeCode", uid("UR"), "userinfoCode", MEMBER,
				"fundType", "02", "rechargeSmoney", -100, "tenantCode", tenant));
		String code = call("cp.recharge.saveRecharge", "cpRechargeDomain", map("tenantCode", tenant, "rechargeMoney", 30,
				"fchannelCode", "BAL", "faccountId", account, "userinfoCode", MEMBER, "userinfoName", MEMBER, "rechargeMode", "1",
				"rechargeType", "01", "fundType", "02"));
		Object id = list("cp.recharge.queryRechargePage", map("tenantCode", tenant, "rechargeCode", code)).get(0).get("rechargeId");
		String answer = call("cp.recharge.updateRechargeStatebalance", "rechargeId", String.valueOf(id), "dataState", "2",
				"oldDataState", "0", "map", "{}");
		assertTrue(!answer.contains("error_response"), answer);
		List<Map<String, Object>> rows = list("crp.send.queryCrpUrechargePage", credit);
		assertEquals(1, rows.size());
		assertEquals(-70.0, ((Number) rows.get(0).get("rechargeSmoney")).doubleValue(), rows.toString());
	}

	/**
	 * two tenants' recharges paid at the same moment, round after round: the engine commits each one's trade in the
	 * payment's transaction (its pte_ptrade row updated by the trade's seqno), none is refused for a deadlock
	 */
	@Test
	void twoTenantsRechargesPaidAtOnceAreAllCommittedTrades() throws Exception {
		TradeEngineJobsTest other = new TradeEngineJobsTest();
		other.rest = rest;
		TradeEngineJobsTest[] tenants = { this, other };
		String[] products = new String[2], accounts = new String[2];
		for (int t = 0; t < 2; t++) {
			products[t] = tenants[t].product();
			tenants[t].mapping(products[t]);
			accounts[t] = tenants[t].member();
		}
		for (int round = 0; round < 5; round++) {
			String[] ids = new String[2], answers = new String[2];
			for (int t = 0; t < 2; t++)
				ids[t] = tenants[t].saveRecharge(products[t], accounts[t], 10 + round);
			CountDownLatch latch = new CountDownLatch(1);
			List<Thread> threads = new ArrayList<Thread>();
			for (int t = 0; t < 2; t++) {
				int n = t;
				threads.add(new Thread(() -> {
					try {
						latch.await();
					} catch (InterruptedException e) {
						return;
					}
					answers[n] = tenants[n].pay(ids[n]);
				}));
				threads.get(t).start();
			}
			latch.countDown();
			for (Thread thread : threads)
				thread.join();
			for (String answer : answers)
				assertTrue(!answer.contains("error_response"), "round " + round + ": " + answer);
		}
		for (int t = 0; t < 2; t++) {
			List<Map<String, Object>> trades = tenants[t].trades(products[t]);
			assertEquals(5, trades.size());
			for (Map<String, Object> trade : trades)
				assertEquals(1, trade.get("dataState"), trade.toString());
		}
	}

	/**
	 * the tenant's payment flow of pay product PD01 over its accounts: the channels 09 (inner accounts) and 01 (members)
	 * book through vd.faccount.sendFaccounBalance; the clearing debits the payer (BUY_B) and credits the payee (SELL_B)
	 * the order amount at once; the flow's success end answers the trade paid (3), its failure end failed (-1)
	 */
	private void payFlow() {
		for (String channel : new String[] { "09", "01" })
			call("cm.fchannel.saveFchannel", "cmFchannelDomain", map("fchannelCode", channel, "fchannelPro", "VD",
					"fchannelApicode", "vd.faccount.sendFaccounBalance", "tenantCode", tenant, "dataState", 1));
		call("cm.fchannel.queryFchannelCache");
		call("pe.protEtc.saveProtEtc", "peProtEtcDomain", map("protEtcCode", "RT1", "protEtcType", "RT", "tenantCode", tenant, "dataState", 1));
		call("pe.protEtc.queryProtEtcCache");
		call("pe.cflowPservice.saveCflowPservice", "peCflowPserviceDomain", map("cflowPserviceCode", "S1", "protEtcCode", "RT1",
				"dicActorCode", "BUY_B", "dicPayType", "VD", "dicClearCode", "PAY", "dicClearreqCode", "01", "tenantCode", tenant, "dataState", 1));
		call("pe.cflowPservice.queryCflowPserviceCache");
		call("pe.protCrule.saveProtCrule", "peProtCruleDomain", map("protCruleCode", "R1", "dicPaypdCode", "PD01", "protEtcType", "RT",
				"dicPayType", "VD", "dicClearCode", "PAY", "dicClearreqCode", "01", "tenantCode", tenant, "dataState", 1));
		for (String[] t : new String[][] { { "BUY_B", "2" }, { "SELL_B", "1" } })
			call("pe.protCrule.saveProtCruleInfo", "peProtCruleInfoDomain", map("protCruleCode", "R1", "protCruleType", "FACCOUNTID",
					"dicActorCode", t[0], "orderlDc", t[1], "fundType", "01", "protCruleInfoExp", "peClearOrderDomain.orderAmount",
					"tenantCode", tenant, "dataState", 1));
		call("pe.protCrule.queryProtCruleCache");
		call("pe.cflow.saveCflow", "peCflowDomain", map("cflowCode", "F1", "dicPaypdCode", "PD01", "tenantCode", tenant, "dataState", 1));
		call("pe.cflow.saveCflowNode", "peCflowNodeDomain", map("cflowCode", "F1", "cflowNodeCode", "N1", "cflowNodeParentcode", "F1",
				"cflowNodeNextcode", "E1", "cflowNodeStart", "AN", "cflowNodeIndex", "1", "cflowPserviceCode", "S1", "tenantCode", tenant, "dataState", 1));
		for (String[] e : new String[][] { { "NOK", "CS", "3" }, { "NERR", "CE", "-1" } })
			call("pe.cflow.saveCflowNode", "peCflowNodeDomain", map("cflowCode", "F1", "cflowNodeCode", e[0], "cflowNodeParentcode", "E1",
					"cflowNodeNextcode", "F1", "cflowNodeStart", e[1], "cflowNodeCallcon", "'ok'",
					"cflowNodeCallparam", "{\"paymentstate\":\"" + e[2] + "\"}", "tenantCode", tenant, "dataState", 1));
		call("pe.cflow.queryCflowCache");
	}

	private double balance(String account) throws Exception {
		return ((Number) list("vd.faccountOuter.queryFaccountOuterSubsetPage", map("tenantCode", tenant, "faccountOuterNo", account))
				.get(0).get("faccountAmount")).doubleValue();
	}

	/** a commission row of the broker (blank: none) for a customer: its id */
	private String capital(String broker, int money) throws Exception {
		String code = uid("C");
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", map("customerCapitalCode", code, "userCode", broker,
				"shouldReceivables", money, "reserveUnitCode", "R" + code, "tenantCode", tenant, "dataState", 0));
		return String.valueOf(list("est.estate.queryCustomerCapitalPage", map("tenantCode", tenant, "customerCapitalCode", code)).get(0)
				.get("customerCapitalId"));
	}

	private Map<String, Object> capitalRow(String id) throws Exception {
		for (Map<String, Object> c : list("est.estate.queryCustomerCapitalPage", map("tenantCode", tenant)))
			if (id.equals(String.valueOf(c.get("customerCapitalId"))))
				return c;
		return null;
	}

	/**
	 * 207's broker commission: a transfer (pte.ptrade.saveTransfer, pay mode "web") from the tenant's inner account of
	 * type 925 to the broker's member, a trade of product TRANSFER whose payment runs the tenant's flow: the trade is
	 * paid (3), the commission row transferred (2, its amount kept), the member's balance up by the amount. A row without a broker stops
	 * before any transfer and stays waiting.
	 */
	@Test
	void aBrokersCommissionIsATransferTradePaidIntoTheBrokersMemberAccount() throws Exception {
		mapping("TRANSFER");
		payFlow();
		accountType("925", "vdFaccountInnerService", "faccountInner", "09", "0", "1001");
		String inner = open("09", "925", tenant, "vd.faccountInner.queryFaccountInnerPage", "faccountInnerNo");
		String account = member();
		call("mm.merber.saveMbuser", "mmMbuserDomain", map("mbuserCode", "B" + tenant, "merberCode", MEMBER, "mbuserName", "broker",
				"tenantCode", tenant, "dataState", 0));
		for (int money : new int[] { 60, 40 }) {
			String id = capital("B" + tenant, money);
			assertEquals("true", call("est.estate.updateCustomerCapitalCommission", "customerCapitalId", id));
			Map<String, Object> row = capitalRow(id);
			assertEquals(2, row.get("dataState"));
			assertEquals(money, ((Number) row.get("preTaxAmount")).intValue());
		}
		assertEquals(100.0, balance(account));
		List<Map<String, Object>> trades = trades("TRANSFER");
		assertEquals(2, trades.size());
		for (Map<String, Object> t : trades) {
			assertEquals(3, t.get("dataState"), t.toString());
			assertEquals("web", t.get("fchannelPmodeCode"));
		}
		Set<String> expected = Set.of("BUY_B:" + inner, "SELL_B:" + account);
		assertEquals(expected, actors(trades.get(0).get("ptradeSeqno"), expected));

		// a customer's commission without a broker: no transfer, the row waits again
		String id = capital("", 30);
		assertEquals("获取经纪人失败，佣金转结余终止", subMsg(call("est.estate.updateCustomerCapitalCommission", "customerCapitalId", id)));
		assertEquals(0, capitalRow(id).get("dataState"));
		assertEquals(2, trades("TRANSFER").size());
		assertEquals(100.0, balance(account));
	}
}
