/*
 * Drives the potential-customer and margin services through the router, creating rows under a
 * fresh channel or tenant code from uid and asserting on what paged queries, detail calls and
 * service answers return. The margin tests follow one chain: a policy prices an order's margin,
 * orders needing a deposit are recorded as relations, and bills then take payments, transfers and
 * refunds. The later tests cover forecast demand, potential customers, operating contracts and
 * recruitment policies. Failures are read from the sub-message of the error answer, so those
 * asserts depend on the services' exact message texts.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 436_potential (pt.*) through the router: margin policies, order margins, bills with their
 * payments, transfers and refunds, the daily bill job, forecast demand and potential customers.
 * Every test works in channels / tenants of its own, so runs on the same database don't meet.
 */
class PotentialTest extends ServiceCall {

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, String name, Map<String, Object> m) throws Exception {
		// The paged answer is converted by obj and reduced to its "list" entry; the cast is
		// unchecked.
		return (List<Map<String, Object>>) obj(call(code, name, m)).get("list");
	}

	private static BigDecimal dec(Object v) {
		// Going through String.valueOf turns a JSON Integer, Double or BigDecimal into a
		// BigDecimal of the same value. Callers then use compareTo, because BigDecimal.equals also
		// compares scale (600 vs 600.00).
		return new BigDecimal(String.valueOf(v));
	}

	/** a policy of the channel: quarter 2026 whole year unless given, ratio in percent */
	private Map<String, Object> policy(String channel, String types, Object ratio, Object cap, Object times, String start, String end) throws Exception {
		// Every policy is created with status 0 and named "p-" plus its channel. times becomes
		// tempOrderCount, the number of temporary orders the quota allows. The saved policy,
		// including its id, is returned.
		return obj(call("pt.margin.policy.create", "marginPolicySetting", map("channel", channel, "orderTypeCode", types,
				"orderTypeName", "temp", "name", "p-" + channel, "quarterStart", start, "quarterEnd", end, "ratio", ratio,
				"capAmount", cap, "tempOrderCount", times, "status", 0)));
	}

	private String order(String channel, String type, Object amount, String customer, String doc) {
		// The answer is the service's text: "1" when the order may go ahead, "0" when it is
		// refused.
		return call("pt.order.margin.orderRequireDeposit", "orderMarginRelation", map("channelCode", channel,
				"orderTypeCode", type, "orderAmount", amount, "customerCode", customer, "documentNo", doc));
	}

	@Test
	void policiesPagedByChannelUpdatedAndDeleted() throws Exception {
		String ch = uid("CH");
		Object id1 = policy(ch, "A01", 10, 100, 1, "2026-01-01", "2026-12-31").get("id");
		Object id2 = policy(ch, "B01", 10, 100, 1, "2026-01-01", "2026-12-31").get("id");
		assertEquals(2, list("pt.margin.policy.listPage", "pageQuery", map("page", 1, "rows", 10, "channel", ch)).size());
		// Page 2 with one row per page holds the second of the channel's two policies.
		assertEquals(1, list("pt.margin.policy.listPage", "pageQuery", map("page", 2, "rows", 1, "channel", ch)).size());
		Map<String, Object> p = obj(call("pt.margin.policy.detail", "id", String.valueOf(id1)));
		p.put("name", "renamed");
		call("pt.margin.policy.update", "marginPolicySetting", p);
		assertEquals("renamed", obj(call("pt.margin.policy.detail", "id", String.valueOf(id1))).get("name"));
		// deleteByIds answers the number of rows deleted as text.
		assertEquals("2", call("pt.margin.policy.deleteByIds", "ids", Arrays.asList(id1, id2)));
		// Deleting an id that is already gone deletes nothing and answers "0".
		assertEquals("0", call("pt.margin.policy.delete", "id", String.valueOf(id1)));
		assertTrue(list("pt.margin.policy.listPage", "pageQuery", map("page", 1, "rows", 10, "channel", ch)).isEmpty());
	}

	@Test
	void orderMarginIsRatioOfAmountCappedAndZeroWithoutPolicy() throws Exception {
		String ch = uid("CH");
		policy(ch, "A01, B02", 12.5, 600, 2, "2026-01-01", LocalDate.now().plusYears(1).toString());
		// This policy's quarter ended in 2025, yet the margin asserts below still use it for type
		// C03.
		policy(ch, "C03", 10, 1000, 1, "2025-01-01", "2025-03-31");
		// 8000 x 12.5% = 1000, capped at 600; the listed types are trimmed
		assertEquals(0, dec(600).compareTo(dec(obj(call("pt.order.margin.calculateOrderMargin", "request",
				map("channelCode", ch, "orderTypeCode", "B02", "orderAmount", 8000))).get("marginAmount"))));
		// an expired policy still prices by its type
		assertEquals(0, dec(800).compareTo(dec(obj(call("pt.order.margin.calculateOrderMargin", "request",
				map("channelCode", ch, "orderTypeCode", "C03", "orderAmount", 8000))).get("marginAmount"))));
		// A fresh channel from uid has no policy, so the margin is zero rather than an error.
		assertEquals(0, BigDecimal.ZERO.compareTo(dec(obj(call("pt.order.margin.calculateOrderMargin", "request",
				map("channelCode", uid("NO"), "orderTypeCode", "C03", "orderAmount", 8000))).get("marginAmount"))));
	}

	@Test
	void ordersNeedingDepositAreRecordedUntilTheQuotaIsUsed() throws Exception {
		String ch = uid("CH");
		// in force today: always allowed and recorded
		policy(ch, "A01", 10, 1000, 0, LocalDate.now().minusDays(1).toString(), LocalDate.now().plusYears(1).toString());
		// D1 is recorded with 2000 x 10% = 200, which is checked at the end.
		assertEquals("1", order(ch, "A01", 2000, "CU1", "D1"));
		// collect dates that are not today: one temporary order within the quarter, then refused
		Map<String, Object> q = map("channel", ch, "orderTypeCode", "Q1", "quarterStart", LocalDate.now().minusDays(1).toString(),
				"quarterEnd", LocalDate.now().plusDays(1).toString(), "collectTimes", json(Collections.singletonList("2020-01-01")),
				"ratio", 10, "capAmount", 1000, "tempOrderCount", 1);
		// The collect time 2020-01-01 is not today, and tempOrderCount 1 allows one temporary
		// order.
		call("pt.margin.policy.create", "marginPolicySetting", q);
		// the quota counts the customer's relations of all channels in the quarter
		assertEquals("1", order(ch, "Q1", 100, ch + "-CU2", "D2"));
		assertEquals("0", order(ch, "Q1", 100, ch + "-CU2", "D3"));
		// a type no policy of the channel lists ships without a record
		assertEquals("1", order(ch, "Z9", 100, ch + "-CU2", "D4"));
		List<Map<String, Object>> rows = list("pt.order.margin.pageQuery", "map", map("channelCode", ch));
		// Only D1 and D2 are recorded: D3 was refused and D4's type is listed by no policy.
		assertEquals(2, rows.size());
		Map<String, Object> d1 = list("pt.order.margin.pageQuery", "map", map("channelCode", ch, "documentNo", "D1")).get(0);
		assertEquals(0, dec(200).compareTo(dec(d1.get("marginAmount"))));
		// A new relation starts in status 0.
		assertEquals(0, d1.get("status"));
	}

	@Test
	void billPaidInPartsThenInFullWithOnePaymentPerTrade() throws Exception {
		String no = uid("M");
		call("pt.margin.bill.create", "marginBill", map("marginNo", no, "customerCode", "CU1", "amountPayable", 500, "payStatus", 1));
		Map<String, Object> bill = obj(call("pt.margin.bill.getByMarginNo", "marginNo", no));
		// A bill created with payStatus 1 shows the unpaid status text.
		assertEquals("待付款", bill.get("status"));
		Map<String, Object> pay = map("marginNo", no, "payTradeNo", no + "-1", "amountPaid", 200, "payerName", "Cust");
		// Paying 200 of the 500 due gives payStatus 2, a part payment.
		assertEquals(2, obj(call("pt.margin.bill.marginPayment", "paymentDetail", pay)).get("payStatus"));
		// This repeats trade number -1, so it is not counted again. The later total of 500 = 200 +
		// 300 and the two payment rows show this.
		call("pt.margin.bill.marginPayment", "paymentDetail", map("marginNo", no, "payTradeNo", no + "-1", "amountPaid", 100));
		// Trade -2 pays the remaining 300, so the bill reaches payStatus 3 and the full-payment
		// text.
		bill = obj(call("pt.margin.bill.marginPayment", "paymentDetail", map("marginNo", no, "payTradeNo", no + "-2", "amountPaid", 300)));
		assertEquals(3, bill.get("payStatus"));
		assertEquals("完全支付", bill.get("status"));
		assertEquals(0, dec(500).compareTo(dec(bill.get("amountPaid"))));
		assertEquals(2, ((List<?>) read(call("pt.margin.payment.listByMarginNo", "marginNo", no))).size());
		assertEquals(1, list("pt.margin.bill.pageQuery", "map", map("keyword", no, "status", "完全支付")).size());
		// An unknown margin number is refused with a message instead of an exception.
		assertTrue(subMsg(call("pt.margin.bill.marginPayment", "paymentDetail", map("marginNo", no + "X", "amountPaid", 1))).contains("保证金单不存在"));
	}

	@Test
	void transferToGoodsPaymentNeedsPaymentsAndTheErp() throws Exception {
		String no = uid("M");
		Object id = obj(call("pt.margin.bill.create", "marginBill", map("marginNo", no, "amountPayable", 100))).get("id");
		call("pt.margin.bill.marginPayment", "paymentDetail", map("marginNo", no, "payTradeNo", no + "-1", "amountPaid", 100));
		Object payId = ((Map<?, ?>) ((List<?>) read(call("pt.margin.payment.listByMarginNo", "marginNo", no))).get(0)).get("id");
		// An empty paymentIds list is refused outright with an error_response.
		assertTrue(call("pt.margin.bill.convertedInfoPayment", "transferRequest", map("marginId", id, "paymentIds", Collections.emptyList())).contains("error_response"));
		// the ERP link (middle.contract.*) is not built: the transfer is rolled back
		assertTrue(subMsg(call("pt.margin.bill.convertedInfoPayment", "transferRequest", map("marginId", id, "paymentIds", Arrays.asList(payId), "operator", "op")))
				.contains("middle.contract.sendMarginDepositToGoodsPayment"));
		// The rollback leaves no transfer record for the bill.
		assertTrue(list("pt.margin.transfer.pageQuery", "map", map("marginNo", no)).isEmpty());
		call("pt.margin.transfer.create", "marginTransferRecord", map("marginNo", no, "amountPaid", 100));
		Map<String, Object> t = list("pt.margin.transfer.pageQuery", "map", map("marginNo", no)).get(0);
		// A transfer record created directly starts in status APPLY.
		assertEquals("APPLY", t.get("status"));
	}

	@Test
	void paymentsAndRefundsStartProcessing() throws Exception {
		String no = uid("P");
		// A new payment starts as PROCESSING; updateStatus then sets it to SUCCESS.
		assertEquals("PROCESSING", obj(call("pt.margin.payment.createPayment", "marginPaymentRecord", map("payNo", no, "marginNo", "M", "amount", 10))).get("payStatus"));
		call("pt.margin.payment.updateStatus", "marginPaymentRecord", map("payNo", no, "payStatus", "SUCCESS"));
		assertEquals("SUCCESS", obj(call("pt.margin.payment.getPaymentByNo", "payNo", no)).get("payStatus"));
		Map<String, Object> r = obj(call("pt.margin.refund.createRefund", "marginRefundRecord", map("refundNo", no, "refundAmount", 5)));
		assertEquals("PROCESSING", r.get("refundStatus"));
		// processRefund answers SUCCESS for a refund that exists and stamps its refundTime.
		assertEquals("SUCCESS", call("pt.margin.refund.processRefund", "id", String.valueOf(r.get("id"))));
		Map<String, Object> done = obj(call("pt.margin.refund.getByRefundNo", "refundNo", no));
		assertEquals("SUCCESS", done.get("refundStatus"));
		assertTrue(null != done.get("refundTime"));
		// An id matching no refund answers FAIL instead of an error.
		assertEquals("FAIL", call("pt.margin.refund.processRefund", "id", "-1"));
	}

	@Test
	void billJobTakesTheRelationsOfAPeriodEndingToday() throws Exception {
		String ch = uid("G");
		String today = LocalDate.now().toString();
		// The period starts and ends today, and its collect times are the first of the month and
		// today, so the bill job takes it up on this run.
		call("pt.margin.policy.create", "marginPolicySetting", map("channel", ch, "orderTypeCode", "G1", "quarterStart", today,
				"quarterEnd", today, "collectTimes", json(Arrays.asList(LocalDate.now().withDayOfMonth(1).toString(), today)),
				"ratio", 10, "capAmount", 1000, "tempOrderCount", 5));
		// The 3000 order is recorded as a relation of the period.
		assertEquals("1", order(ch, "G1", 3000, "CU9", "G-1"));
		// the merge reads the customer's deposit balance from the middle platform, not built here
		assertTrue(subMsg(call("pt.margin.bill.generateBillsIfNeeded")).contains("middle.user.queryMarginDeposit"));
		// Since the job failed, the relation still has no margin number: no bill was attached to
		// it.
		assertNull(list("pt.order.margin.pageQuery", "map", map("channelCode", ch)).get(0).get("marginNo"));
	}

	@Test
	void forecastDemandMaterialsCheckedSavedAndSummarized() throws Exception {
		String t = uid("PT");
		Map<String, Object> m = map("tenantCode", t, "channelCode", "C1", "forecastSummaryCode", "FS1", "materialCode", "MAT1", "materialNum", 10);
		// The save answers the generated forecast material code that the update and get calls use
		// below.
		String code = call("pt.PtForecastDemandMaterial.savePtForecastDemandMaterial", "ptForecastDemandMaterialDomain", m);
		m.put("materialCode", "MAT2");
		// The same map is reused with another material code, so the tenant gets a second row.
		call("pt.PtForecastDemandMaterial.savePtForecastDemandMaterial", "ptForecastDemandMaterialDomain", m);
		assertEquals(2, list("pt.PtForecastDemandMaterial.queryPtForecastDemandMaterialPage", "map", map("tenantCode", t)).size());
		// The update by code sends only the changed field.
		call("pt.PtForecastDemandMaterial.updatePtForecastDemandMaterialByCode", "tenantCode", t, "forecastMaterialCode", code, "map", map("materialChangedNum", 4));
		assertEquals(0, dec(4).compareTo(dec(obj(call("pt.PtForecastDemandMaterial.getPtForecastDemandMaterialByCode",
				"tenantCode", t, "forecastMaterialCode", code)).get("materialChangedNum"))));
		m.remove("materialCode");
		// Without a material code, the save is refused with the validation message.
		assertEquals("物料档案编码 为空", subMsg(call("pt.PtForecastDemandMaterial.savePtForecastDemandMaterial", "ptForecastDemandMaterialDomain", m)));
		// A summary saved with a materialList also saves the nested material under the summary's
		// generated code.
		call("pt.PtForecastDemandSummary.savePtForecastDemandSummary", "ptForecastDemandSummaryDomain", map("tenantCode", t, "channelCode", "C1",
				"fsDataType", 1, "materialList", Arrays.asList(map("tenantCode", t, "channelCode", "C1", "materialCode", "MX", "materialNum", 3))));
		Map<String, Object> s = list("pt.PtForecastDemandSummary.queryPtForecastDemandSummaryPage", "map", map("tenantCode", t)).get(0);
		// The new summary starts in status 1.
		assertEquals(1, s.get("fsStatus"));
		assertEquals(1, list("pt.PtForecastDemandMaterial.queryPtForecastDemandMaterialPage", "map", map("tenantCode", t, "forecastSummaryCode", s.get("forecastSummaryCode"))).size());
	}

	@Test
	void potentialCustomersCheckedAndStartedByLevel() throws Exception {
		String t = uid("PT");
		Map<String, Object> p = map("tenantCode", t, "potentialName", "Acme", "potentialLevel", 1, "potentialCreateType", 1, "potentialSourceType", 1,
				"potentialType", 1, "potentialCustomerType", 2, "potentialCertNo", t, "attachList", Arrays.asList("a.pdf"));
		call("pt.ptPotential.savePtPotential", "ptPotentialDomain", p);
		// A second save with the same certificate number is refused as a duplicate.
		assertTrue(subMsg(call("pt.ptPotential.savePtPotential", "ptPotentialDomain", p)).contains("不能重复"));
		p.put("potentialCertNo", t + "-3");
		p.put("potentialCreateType", 3);
		// Create type 3 is refused before any other check, even with a new certificate number.
		assertEquals("潜客创建类型无效", subMsg(call("pt.ptPotential.savePtPotential", "ptPotentialDomain", p)));
		p.put("potentialLevel", 2);
		p.put("potentialName", "Two");
		// With level 2 and a new name, the same map saves a second customer.
		call("pt.ptPotential.savePtPotential", "ptPotentialDomain", p);
		List<Map<String, Object>> rows = list("pt.ptPotential.queryPtPotentialPage", "map", map("tenantCode", t));
		assertEquals(2, rows.size());
		// The test reads the page newest first: the level-2 customer at index 0.
		Map<String, Object> two = rows.get(0), one = rows.get(1);
		// The start status depends on the level: level 2 starts at 21, level 1 at 1.
		assertEquals(21, two.get("potentialCustomerStatus"));
		assertEquals(1, one.get("potentialCustomerStatus"));
		// The attachment list comes back as the same list of names.
		assertEquals(Arrays.asList("a.pdf"), one.get("attachList"));
	}

	@Test
	void opContractSavedWithItsZonesAndTasks() throws Exception {
		String t = uid("PT");
		Map<String, Object> c = map("tenantCode", t, "channelCode", "C1", "opcontractType", 1, "opcontractSignType", 1,
				"userinfoCode", "U1", "userinfoName", "Dealer", "userinfoType", 2, "opcontractChannelType", 1, "opcontractYear", 2026,
				"opcontractNature", 1, "contractZoneList", Arrays.asList(map("tenantCode", t, "channelCode", "C1")),
				"contractTaskList", Arrays.asList(map("tenantCode", t, "channelCode", "C1", "opcontractTkKind", 1, "opcontractTkType", 1)));
		// Without a contract name, the save is refused with the validation message.
		assertEquals("合同名称 为空", subMsg(call("pt.PtOpContract.savePtOpContract", "ptOpContractDomain", c)));
		c.put("opcontractName", "Deal");
		// The save answers the contract code, and the nested zone and task rows are stored under
		// it.
		String code = call("pt.PtOpContract.savePtOpContract", "ptOpContractDomain", c);
		assertEquals(1, list("pt.PtOpContract.queryPtOpContractPage", "map", map("tenantCode", t)).get(0).get("opcontractStatus"));
		assertEquals(code, list("pt.PtOpContractZone.queryPtOpContractZonePage", "map", map("tenantCode", t)).get(0).get("opcontractCode"));
		assertEquals(code, list("pt.PtOpContractTask.queryPtOpContractTaskPage", "map", map("tenantCode", t)).get(0).get("opcontractCode"));
	}

	@Test
	void recruitmentPoliciesStartAndExpireByTheirDates() throws Exception {
		String t = uid("PT");
		LocalDate d = LocalDate.now();
		// The three spans have ended a month ago, are in force today, and start next month.
		String[][] spans = { { d.minusMonths(2).toString(), d.minusMonths(1).toString() }, { d.minusDays(1).toString(), d.plusDays(1).toString() },
				{ d.plusMonths(1).toString(), d.plusMonths(2).toString() } };
		// Each policy is named by its start date, so the query rows can be mapped back to their
		// spans.
		for (String[] s : spans)
			call("pt.PtRecruitmentPolicy.savePtRecruitmentPolicy", "ptRecruitmentPolicyReDomain", map("tenantCode", t, "channelCode", "C1",
					"recruitmentPolicyName", s[0], "recruitmentPolicyStart", s[0] + " 00:00:00", "recruitmentPolicyEnd", s[1] + " 00:00:00",
					"potentialFeePromotionList", Arrays.asList(map("potentialFee", 1000, "giftFee", 100))));
		// The auto-status job sets enableStatus from each policy's dates against now.
		call("pt.PtRecruitmentPolicy.updatePtRecruitmentPolicyAutoStatus");
		Map<Object, Object> status = new HashMap<Object, Object>();
		for (Map<String, Object> r : list("pt.PtRecruitmentPolicy.queryPtRecruitmentPolicyPage", "map", map("tenantCode", t)))
			status.put(r.get("recruitmentPolicyName"), r.get("enableStatus"));
		// The ended policy gets status 2 and the one in force gets 1; the future one is left
		// without a status.
		assertEquals(2, status.get(spans[0][0]));
		assertEquals(1, status.get(spans[1][0]));
		assertNull(status.get(spans[2][0]));
	}
}
