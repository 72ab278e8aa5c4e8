package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * Issue 62: jobs that go on through the pay trade engine (pte.ptrade.sendSavePtrade). The tenant's admin maps the
 * trade's product to a pay product and its participants (pte.ptradpdeMpg/Mpgpa, then their cache codes) and opens
 * the members' accounts (vd.*), which the engine looks the trade's merchant up in. A recharge paid offline
 * (cp.recharge.updateRechargeState 2) is a trade of the product its card names; the trade's pay callback
 * (pte.ptradeBase.sendCallBack, as the payment engine answers) keeps its paid time and state and tells the recharge;
 * a transfer (pte.ptrade.saveTransfer, as 207's broker commission asks it) is a trade of product TRANSFER; the
 * commission waits for its trade paid. Each test has a tenant of its own.
 */
class TradeEngineJobsTest extends ServiceCall {

	private static final String MEMBER = "M1";

	private final String tenant = uid("TE");

	/** the tenant's account type (its book's service) and its definition of one subset on the channel */
	private void accountType(String type, String service, String apicode, String channel, String direction, String title) {
		call("vd.faccountType.saveFaccountType", "vdFaccountTypeDomain", map("faccountTypeCode", type, "faccountTypeServiceid", service,
				"faccountTypeApicode", apicode, "tenantCode", tenant, "dataState", 1));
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

	/** a recharge of the member's account by the card of the product, paid offline: the answer of its state update */
	private String recharge(String product, String account, int money) throws Exception {
		String code = call("cp.recharge.saveRecharge", "cpRechargeDomain", map("tenantCode", tenant, "rechargeMoney", money,
				"fchannelCode", "BAL", "faccountId", account, "userinfoCode", MEMBER, "userinfoName", MEMBER, "rechargeMode", "1",
				"rechargeType", "01", "bankcardCode", product));
		Object id = list("cp.recharge.queryRechargePage", map("tenantCode", tenant, "rechargeCode", code)).get(0).get("rechargeId");
		return call("cp.recharge.updateRechargeState", "rechargeId", String.valueOf(id), "dataState", "2", "oldDataState", "0", "map", "{}");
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

	@Test
	void aTransferIsATradeOfProductTransferAndABrokersCommissionWaitsForItsTradePaid() throws Exception {
		mapping("TRANSFER");
		accountType("925", "vdFaccountInnerService", "faccountInner", "09", "0", "1001");
		String inner = open("09", "925", tenant, "vd.faccountInner.queryFaccountInnerPage", "faccountInnerNo");
		member();
		// the request 207's commission makes: from the platform's account of type 925 to the broker's member
		for (double money : new double[] { 120, 80 })
			assertTrue(!call("pte.ptrade.saveTransfer", "requestObject", map("tenantCode", tenant, "userCode", inner, "faccountId", inner,
					"fchannelCode", "09", "fchannelClassifyCode", "925", "money", money, "partnerCode", MEMBER, "userPcode", MEMBER,
					"requestType", "04", "remark", "推荐客户：A")).contains("error_response"));
		List<Map<String, Object>> trades = trades("TRANSFER");
		assertEquals(2, trades.size());
		assertEquals(1, trades.get(0).get("dataState"));
		assertEquals(MEMBER, trades.get(0).get("merchantCode"));
		Set<String> expected = Set.of("BUY_B:" + inner, "SELL_B:null");
		assertEquals(expected, actors(trades.get(0).get("ptradeSeqno"), expected));

		// the broker's commission: its transfer reaches the engine; no payment answers it paid within the wait,
		// so the commission fails and stays waiting
		call("mm.merber.saveMbuser", "mmMbuserDomain", map("mbuserCode", "B" + tenant, "merberCode", MEMBER, "mbuserName", "broker",
				"tenantCode", tenant, "dataState", 0));
		call("est.estate.saveCustomerCapital", "estCustomerCapitalDomain", map("customerCapitalCode", "C" + tenant, "userCode",
				"B" + tenant, "shouldReceivables", 60, "reserveUnitCode", "R" + tenant, "tenantCode", tenant, "dataState", 0));
		Map<String, Object> capital = list("est.estate.queryCustomerCapitalPage", map("tenantCode", tenant)).get(0);
		assertEquals("佣金转结余失败，请刷新后重新操作", subMsg(call("est.estate.updateCustomerCapitalCommission", "customerCapitalId",
				String.valueOf(capital.get("customerCapitalId")))));
		assertEquals(0, list("est.estate.queryCustomerCapitalPage", map("tenantCode", tenant)).get(0).get("dataState"));
	}
}
