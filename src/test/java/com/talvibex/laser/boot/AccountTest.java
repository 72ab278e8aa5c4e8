/*
 * Drives the account, payment, recharge, withdrawal, transfer and regular-list services through
 * the inherited call, read, map and error helpers. Each test object builds its own tenant code, so
 * rows from different tests and runs never share a tenant filter. define saves an account type, a
 * definition and one subset, book posts a single booking, and balance reads the first subset's
 * amount. Account opening happens asynchronously, so the tests poll the page queries before they
 * use an account.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Virtual accounts (vd.*, 530/531), payments (pa.*, 398), recharges and withdrawals (454, 538),
 * transfers (ta.*, 511) and regular purchase lists (457) through the router.
 */
class AccountTest extends ServiceCall {

	/**
	 * Static, so the counter keeps rising across test objects; JUnit's default per-method
	 * lifecycle gives every test a fresh object, so each one gets a new suffix.
	 */
	static final java.util.concurrent.atomic.AtomicInteger RUN = new java.util.concurrent.atomic.AtomicInteger();

	/**
	 * For example, a clock whose millis end in 123456, read on the first increment, gives
	 * "AT123456-1".
	 */
	final String tenant = "AT" + (System.currentTimeMillis() % 1000000) + "-" + RUN.incrementAndGet();

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list(String code, Object... filter) throws Exception {
		// Filter arguments become the "map" parameter; the answer is treated as a page whose
		// "list" entry holds the rows.
		Map<String, Object> page = (Map<String, Object>) read(call(code, "map", map(filter)));
		return (List<Map<String, Object>>) page.get("list");
	}

	/** an account type (its book's service), a definition with one subset, for channel ch */
	void define(String type, String service, String apicode, String ch, String direction, String titile) {
		// The definition code is type plus tenant, and the subset reuses that exact code so that
		// it attaches to the definition just saved.
		call("vd.faccountType.saveFaccountType", "vdFaccountTypeDomain", map("faccountTypeCode", type,
				"faccountTypeServiceid", service, "faccountTypeApicode", apicode, "tenantCode", tenant, "dataState", 1));
		call("vd.faccountDef.saveFaccountDef", "vdFaccountDefDomain", map("faccountDefCode", type + tenant,
				"faccountDefName", type, "fchannelCode", ch, "fchannelClassifyCode", type, "currencyCode", "CNY",
				"faccountType", type, "faccountDirection", direction, "fundType", "01", "faccountTitileCode", titile,
				"tenantCode", tenant));
		call("vd.faccountDef.saveFaccountDefSubset", "vdFaccountDefSubsetDomain", map("faccountDefCode", type + tenant,
				"currencyCode", "CNY", "faccountDirection", direction, "fundType", "01", "faccountTitileCode", titile,
				"tenantCode", tenant));
	}

	/**
	 * Sends a one-element list. In the tests, "1" adds and "2" subtracts: 100 under "1" followed
	 * by 30 under "2" leaves 70.
	 */
	String book(String seq, String account, String dc, int amount) {
		return call("vd.faccount.sendFaccounBalanceOne", "vdFaccountDoDomainList", List.of(map("faccountClearSeqno", seq,
				"clearOrderSeqno", "O" + seq, "faccountId", account, "orderDc", dc, "orderAmount", amount,
				"orderCurrency", "CNY", "fundType", "01", "fchannelClassifyCode", "MEMBER", "tenantCode", tenant)));
	}

	BigDecimal balance(String account) throws Exception {
		List<Map<String, Object>> subs = list("vd.faccountOuter.queryFaccountOuterSubsetPage", "tenantCode", tenant,
				"faccountOuterNo", account);
		// String.valueOf accepts either a number or a string. The callers compare with compareTo,
		// so 70 and 70.00 count as equal.
		return new BigDecimal(String.valueOf(subs.get(0).get("faccountAmount")));
	}

	@Test
	void membersAccountsOpenedCreditedAndDebited() throws Exception {
		define("MEMBER", "vdFaccountOuterService", "faccountOuter", "CH", "2", "2201");
		define("INNER", "vdFaccountInnerService", "faccountInner", "CHI", "0", "1001");
		call("vd.faccountType.queryFaccountTypeCache");
		// Each opening must answer "". M1 gets both a member account on CH and an inner account on
		// CHI, which gives two outer accounts and one inner one.
		for (String[] m : new String[][] { { "CH", "MEMBER", "M1" }, { "CH", "MEMBER", "M2" }, { "CHI", "INNER", "M1" } })
			assertEquals("", call("vd.faccount.saveOpenFaccoun", "vdFaccountOuterCtrlDomain", map("fchannelCode", m[0],
					"fchannelClassifyCode", m[1], "merchantCode", m[2], "merchantName", m[2], "tenantCode", tenant)));
		// the opening threads open them
		List<Map<String, Object>> outer = null;
		// This loop polls at most 60 times at 500 ms, about 30 seconds, and stops early once both
		// counts match.
		for (int i = 0; i < 60; i++) {
			outer = list("vd.faccountOuter.queryFaccountOuterPage", "tenantCode", tenant);
			if (outer.size() == 2 && list("vd.faccountInner.queryFaccountInnerPage", "tenantCode", tenant).size() == 1)
				break;
			Thread.sleep(500);
		}
		// Asserted after the loop, so a timeout fails here with the last counts seen.
		assertEquals(2, outer.size());
		assertEquals(1, list("vd.faccountInner.queryFaccountInnerPage", "tenantCode", tenant).size());
		// The page order is not fixed, so the index is chosen by merchantCode to get M1's account.
		String account = String.valueOf(outer.get(outer.get(0).get("merchantCode").equals("M1") ? 0 : 1).get("faccountOuterNo"));

		book("A1" + tenant, account, "1", 100);
		book("A2" + tenant, account, "2", 30);
		assertEquals(0, new BigDecimal("70").compareTo(balance(account)));
		// There are two detail rows, one for each booking.
		assertEquals(2, list("vd.faccountOuter.queryFaccountOuterDtPage", "tenantCode", tenant).size());
	}

	@Test
	void debitOverTheBalanceAndEmptyBookingsRefused() throws Exception {
		define("MEMBER", "vdFaccountOuterService", "faccountOuter", "CH", "2", "2201");
		call("vd.faccountType.queryFaccountTypeCache");
		call("vd.faccount.saveOpenFaccoun", "vdFaccountOuterCtrlDomain", map("fchannelCode", "CH",
				"fchannelClassifyCode", "MEMBER", "merchantCode", "M3", "merchantName", "M3", "tenantCode", tenant));
		List<Map<String, Object>> outer = null;
		// The condition is checked before each sleep, so the loop stops as soon as the page first
		// returns a row.
		for (int i = 0; i < 60 && (null == outer || outer.isEmpty()); i++) {
			Thread.sleep(500);
			outer = list("vd.faccountOuter.queryFaccountOuterPage", "tenantCode", tenant);
		}
		String account = String.valueOf(outer.get(0).get("faccountOuterNo"));
		book("B1" + tenant, account, "1", 20);
		// This debit of 50 exceeds the balance of 20; the next assertion shows that it was refused
		// and the balance stayed 20.
		book("B2" + tenant, account, "2", 50);
		assertEquals(0, new BigDecimal("20").compareTo(balance(account)));
		// An empty booking list is refused with the service's null subCode.
		assertEquals("vd.VdFaccountServiceImpl.sendFaccounBalanceOne.null",
				error(call("vd.faccount.sendFaccounBalanceOne", "vdFaccountDoDomainList", "[]")).get("subCode"));
	}

	@Test
	void subsetDebitOverTheBalanceRefused() throws Exception {
		define("MEMBER", "vdFaccountOuterService", "faccountOuter", "CH", "2", "2201");
		call("vd.faccountType.queryFaccountTypeCache");
		call("vd.faccount.saveOpenFaccoun", "vdFaccountOuterCtrlDomain", map("fchannelCode", "CH",
				"fchannelClassifyCode", "MEMBER", "merchantCode", "M4", "merchantName", "M4", "tenantCode", tenant));
		List<Map<String, Object>> outer = null;
		for (int i = 0; i < 60 && (null == outer || outer.isEmpty()); i++) {
			Thread.sleep(500);
			outer = list("vd.faccountOuter.queryFaccountOuterPage", "tenantCode", tenant);
		}
		String account = String.valueOf(outer.get(0).get("faccountOuterNo"));
		book("C1" + tenant, account, "1", 10);
		Map<String, Object> sub = list("vd.faccountOuter.queryFaccountOuterSubsetPage", "tenantCode", tenant,
				"faccountOuterNo", account).get(0);
		// Subtracting 50 from a subset that holds 10 answers "error", and the amount stays at 10.
		assertEquals("error", call("vd.faccountOuter.updateFaccountOuterSubsetByMap", "map", map("faccountOuterSubsetId",
				sub.get("faccountOuterSubsetId"), "faccountOuterSubsetNo", sub.get("faccountOuterSubsetNo"),
				"tenantCode", tenant, "faccountAmount", "50", "type", "1")));
		assertEquals(0, new BigDecimal("10").compareTo(balance(account)));
	}

	@Test
	void paymentsSavedAndSentToTheTradeEngine() throws Exception {
		String code = call("pa.payment.savePayment", "paPaymentDomain", map("tenantCode", tenant, "opuserCode", "U1",
				"merchantCode", "M1", "orderAmount", 88, "businessOrderno", "B1"));
		assertFalse(code.isEmpty());
		assertEquals(1, list("pa.payment.queryPaymentPage", "tenantCode", tenant).size());
		// The payment omits opuserCode, orderAmount and businessOrderno, so it fails the payment
		// check.
		assertEquals("PA.PaPaymentServiceImpl.savePayment.checkPayment", error(call("pa.payment.savePayment",
				"paPaymentDomain", map("tenantCode", tenant, "merchantCode", "M1"))).get("subCode"));
		// the payment reaches the pay trade engine, whose check wants a partner code that 398's payment
		// domain does not carry
		assertEquals("pte.PtePtradeServiceImpl.savePtrade.checkPtrade", error(call("pa.payment.savePyamentToPte",
				"paPaymentDomain", map("tenantCode", tenant, "opuserCode", "U2", "merchantCode", "M2", "orderAmount", 12)))
				.get("subCode"));
	}

	@Test
	void rechargesWithdrawalsAndTransfers() throws Exception {
		// Both spellings, usercode and userCode, are passed.
		call("cp.recharge.saveRecharge", "cpRechargeDomain", map("tenantCode", tenant, "usercode", "M1", "userCode", "M1",
				"rechargeMoney", 50, "fchannelCode", "BAL", "faccountId", "F1"));
		call("cp.withdraw.saveWithdraw", "cpWithdrawDomain", map("tenantCode", tenant, "usercode", "M1", "username", "M1",
				"userCode", "M1", "faccountId", "F1", "userbankNo", "6222", "fchannelPmodeCode", "BAL", "withdrawMoney", 20));
		assertEquals(1, list("cp.recharge.queryRechargePage", "tenantCode", tenant).size());
		assertEquals(1, list("cp.withdraw.queryWithdrawPage", "tenantCode", tenant).size());
		assertFalse(call("ta.taTransfera.saveTransfera", "taTransferaDomain", map("tenantCode", tenant, "faccountId", "F1",
				"fchannelPmodeCode", "BAL", "fundType", "01", "userinfoCode", "M1", "transferaMoney", 10)).contains("error"));
		assertEquals(1, list("ta.taTransfera.queryTransferaPage", "tenantCode", tenant).size());
		// Without faccountId, the transfer check refuses the save.
		assertEquals("ta.TaTransferaServiceImpl.saveTransfera.checkTransfera", error(call("ta.taTransfera.saveTransfera",
				"taTransferaDomain", map("tenantCode", tenant, "fchannelPmodeCode", "BAL", "fundType", "01",
						"userinfoCode", "M1", "transferaMoney", 10))).get("subCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void regularListsCountRepeatPurchases() throws Exception {
		assertFalse(call("oc.regularList.saveregular", "ocRegularDomain", map("tenantCode", tenant, "memberCode", "R" + tenant)).contains("error"));
		// With no tenantCode, the regular list fails its check.
		assertEquals("oc.REGULAR.OcRegularServiceImpl.saveregular.checkregular",
				error(call("oc.regularList.saveregular", "ocRegularDomain", map("memberCode", "R" + tenant))).get("subCode"));
		Map<String, Object> goods = map("tenantCode", tenant, "memberCode", "R" + tenant, "skuCode", "S1",
				"regularGoodsAmt", 9.5, "regularGoodsSnunm", 1);
		String code = call("oc.regularListGoods.saveregularGoods", "ocRegularGoodsDomain", goods);
		// a repeat purchase adds to the stored row and answers its code
		assertEquals(code, call("oc.regularListGoods.saveregularGoods", "ocRegularGoodsDomain", goods));
		List<Map<String, Object>> top = (List<Map<String, Object>>) read(call("oc.regularListGoods.getRegularByRule",
				"memberCode", "R" + tenant, "rule", "Frequency", "num", "5"));
		assertEquals(1, top.size());
		// The two saves merge into one row whose regularGoodsNum is 2.
		assertEquals(2, ((Number) top.get(0).get("regularGoodsNum")).intValue());
	}
}
