package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Finance (first half): balance accounts and their bill files (ba.*, 116/117), charges
 * (cp.*, 129-132: bank payments, user bank cards, recharges and their sending, withdrawals,
 * requests), franchises (fc.*, 321) and finance titles (ft.*, 325/326) through the router.
 */
class FinanceChargeTest extends ServiceCall {

	final String tenant = "T" + System.nanoTime();

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list(String code, Object... filter) throws Exception {
		Map<String, Object> page = (Map<String, Object>) read(call(code, "map", map(filter)));
		return (List<Map<String, Object>>) page.get("list");
	}

	String subCode(String body) throws Exception {
		return String.valueOf(error(body).get("subCode"));
	}

	// --- balance accounts (ba.*)

	@Test
	void reconciliationMarksTheGapOnAccount() throws Exception {
		// a bill day of its own, so no other run's bill lines are read with these
		String billDate = LocalDate.of(1990, 1, 1).plusDays(System.nanoTime() % 9000).toString();
		call("ba.baBalancea.saveBalanceaClear", "baBalanceaClearDomain", map("tenantCode", tenant, "orderBankseq", tenant + "-1",
				"orderAmount", 10, "fchannelClassifyCode", "WX"));
		call("ba.baBalancea.saveBalanceaClear", "baBalanceaClearDomain", map("tenantCode", tenant, "orderBankseq", tenant + "-2",
				"orderAmount", 5, "fchannelClassifyCode", "WX"));
		for (Object[] line : new Object[][] { { "-1", 12 }, { "-2", 5 } })
			call("ba.baBalanceaFile.saveBalanceaFilelist", "baBalanceaFilelistDomain", map("tenantCode", tenant,
					"balanceaFilelistOpno", tenant + line[0], "balanceaFilelistAmount", line[1], "balanceaFileTime", billDate,
					"fchannelCode", "WX", "dicPayType", "PAY,IN"));
		assertEquals(2, list("ba.baBalanceaFile.queryBalanceaFilelistPage", "tenantCode", tenant).size());

		assertFalse(call("ba.baBalancea.updateBalanceAccount", "billDate", billDate).contains("error_response"));
		Map<String, Object> gap = list("ba.baBalancea.queryBalanceaClearPage", "orderBankseq", tenant + "-1").get(0);
		Map<String, Object> even = list("ba.baBalancea.queryBalanceaClearPage", "orderBankseq", tenant + "-2").get(0);
		assertEquals(1, gap.get("balanceaClearState"));
		assertEquals(1, gap.get("balanceaClearOnstate"));
		assertTrue(String.valueOf(gap.get("memo")).length() > 0);
		assertEquals(1, even.get("balanceaClearState"));
		assertEquals(0, even.get("balanceaClearOnstate"));
	}

	// --- charges (cp.*)

	@Test
	void bankPaymentsAndUserBankCards() throws Exception {
		String code = call("cp.bankpayment.savebankPayment", "cpBankPaymentDomain", map("tenantCode", tenant, "amountMoney", 100));
		assertEquals(code, list("cp.bankpayment.querybankPaymentPage", "tenantCode", tenant).get(0).get("bankpaymentCode"));
		assertEquals("cp.CpBankPaymentServiceImpl.savebankPayment.checkbankPayment",
				subCode(call("cp.bankpayment.savebankPayment", "cpBankPaymentDomain", map("amountMoney", 100))));

		call("cp.userbank.saveUserbank", "cpUserbankDomain", map("tenantCode", tenant, "userCode", "U1", "userbankNo", "6222000011112222"));
		assertEquals("6222000011112222", list("cp.userbank.queryUserbankPage", "tenantCode", tenant).get(0).get("userbankNo"));
	}

	@Test
	void aRechargeIsSavedAndSent() throws Exception {
		String code = call("cp.recharge.saveRecharge", "cpRechargeDomain", map("tenantCode", tenant, "rechargeMoney", 50,
				"fchannelCode", "BAL", "faccountId", "F1", "userCode", "U1"));
		assertEquals(code, list("cp.recharge.queryRechargePage", "tenantCode", tenant).get(0).get("rechargeCode"));
		// the send engine keeps a copy of the recharge's send (no send api is set for this tenant)
		List<Map<String, Object>> sent = null;
		for (int i = 0; i < 40 && (null == sent || sent.isEmpty()); i++) {
			Thread.sleep(500);
			sent = list("cp.rechargeSend.queryrechargeSendBankPage", "tenantCode", tenant, "channelsendOpcode", code);
		}
		assertEquals("cpRecharge", sent.get(0).get("channelsendType"));
		assertEquals("insert", sent.get(0).get("channelsendDir"));

		assertEquals("cp.CpRechargeServiceImpl.saveRecharge.checkRecharge", subCode(call("cp.recharge.saveRecharge",
				"cpRechargeDomain", map("tenantCode", tenant, "rechargeMoney", 50, "fchannelCode", "BAL"))));
	}

	@Test
	void withdrawalsAndRequestsAreChecked() throws Exception {
		String code = call("cp.withdraw.saveWithdraw", "cpWithdrawDomain", map("tenantCode", tenant, "withdrawMoney", 20,
				"faccountId", "F1", "userCode", "U1", "userbankNo", "6222000011112222", "fchannelPmodeCode", "BANK"));
		assertEquals(code, list("cp.withdraw.queryWithdrawPage", "tenantCode", tenant).get(0).get("withdrawCode"));
		Map<String, Object> err = error(call("cp.withdraw.saveWithdraw", "cpWithdrawDomain", map("tenantCode", tenant, "withdrawMoney", 20)));
		assertEquals("cp.CpWithdrawServiceImpl.saveWithdraw.checkWithdraw", err.get("subCode"));
		assertTrue(String.valueOf(err.get("subMsg")).contains("提现账号为空"));

		assertEquals("cp.CpRequestServiceImpl.saveRecharge.checkRecharge",
				subCode(call("cp.trade.sendRecharge", "requestObject", map("tenantCode", tenant))));
	}

	// --- franchises (fc.*)

	@Test
	void franchisesTheirNodesUsersInvestigationsAndTraining() throws Exception {
		String[][] services = { { "fcfranchi", "Franchi" }, { "fcfranchinode", "FranchiNode" },
				{ "fcfranchinodegoods", "FranchiNodegoods" }, { "fcfranchiuser", "FranchiUser" },
				{ "fcfranchiusernode", "FranchiUsernode" }, { "fcinvestigate", "Investigate" },
				{ "fcinvestigatearea", "InvestigateArea" }, { "fcinvestigatefeetemp", "InvestigateFeetemp" },
				{ "fctraintem", "Traintem" }, { "fctraintementry", "TraintemEntry" } };
		for (String[] s : services) {
			String code = call("fc." + s[0] + ".save" + s[1], "fc" + s[1] + "Domain", map("tenantCode", tenant));
			assertFalse(code.contains("error_response"), s[0] + ": " + code);
			assertEquals(1, list("fc." + s[0] + ".query" + s[1] + "Page", "tenantCode", tenant).size(), s[0]);
		}
		assertEquals("fc.franchi.FcFranchiServiceImpl.saveFranchi.checkFranchi",
				subCode(call("fc.fcfranchi.saveFranchi", "fcFranchiDomain", map())));

		// a user's training is saved with its entry, which takes the training's code
		String trainuser = call("fc.fctrainuser.saveTrainuser", "fcTrainuserDomain", map("tenantCode", tenant,
				"fcTrainuserEntryDomain", map()));
		assertEquals(trainuser, list("fc.fctrainuser.queryTrainuserPage", "tenantCode", tenant).get(0).get("trainuserCode"));
		assertEquals(trainuser, list("fc.fctrainuserentry.queryTrainuserEntryPage", "tenantCode", tenant).get(0).get("trainuserCode"));
	}

	// --- finance titles (ft.*)

	@Test
	@SuppressWarnings("unchecked")
	void financeTitlesTheirDailyRecordsAndTrialBalance() throws Exception {
		call("ft.financeTitile.saveFinanceTitile", "ftFinanceTitileDomain", map("tenantCode", tenant, "financeTitileCode", "1001",
				"financeTitileName", "Cash", "financeTitileLevel", 3, "faccountTitileRange", "0"));
		Map<String, Object> titile = (Map<String, Object>) read(call("ft.financeTitile.queryTitileByCache",
				"financeTitileCode", "1001", "tenantCode", tenant));
		assertEquals("Cash", titile.get("financeTitileName"));

		// a credit (orderDc 2) and a debit (1) on two days of the month
		call("ft.financeTitile.saveTitileDaily", "vdFaccountDtDomain", map("tenantCode", tenant, "faccountTitileCode", "1001",
				"faccountingDate", "2026-03-10", "orderAmount", 30, "orderDc", "2", "currencyCode", "CNY"));
		call("ft.financeTitile.saveTitileDaily", "vdFaccountDtDomain", map("tenantCode", tenant, "faccountTitileCode", "1001",
				"faccountingDate", "2026-03-12", "orderAmount", 10, "orderDc", "1", "currencyCode", "CNY"));
		assertEquals(2, list("ft.financeTitile.queryFinanceTitileDailyPage", "tenantCode", tenant).size());

		List<Map<String, Object>> trial = (List<Map<String, Object>>) read(call("ft.financeTitileTrial.getTrialRecords",
				"startDate", "2026-03-01", "endDate", "2026-03-31", "tenantCode", tenant));
		assertEquals(1, trial.size());
		assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(String.valueOf(trial.get(0).get("faccountCramount")))));
		assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(String.valueOf(trial.get(0).get("faccountDeamount")))));
	}
}
