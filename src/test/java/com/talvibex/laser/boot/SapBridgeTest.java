/*
 * JUnit tests that call the jbsSap services through the inherited call helper, then read back what
 * reached the gateway from the messages recorded under each interface id. Before each test the
 * gateway setting is rewritten to point at this server's random port. Each test makes its bill,
 * sum or tenant code unique with System.nanoTime(). It then picks its own message out of the
 * received list by that code, because the list keeps messages from every test. Refusal cases check
 * the answer's error text and, in most of them, that no recorded message carries the refused code.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 479_sap's jbsSap.* services send their bills to the JBS SAP gateway, here the stand-in
 * under /stubs/sap/jbs/ (the "url" of the data setting 2019071800001392-jbs_sap-jbs_sap), which
 * keeps each message under its interface id and books material moves on its stock. SAP's invoice
 * answers (jbsSap.invoice.receiveInvoice) mark the tenant's invoice lists.
 */
class SapBridgeTest extends RouterCall {

	/**
	 * The random port Spring gave the running server; it is built into the gateway url so the
	 * services' outbound calls come back to this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Builds a mutable HashMap from alternating key and value arguments, keys passed through
	 * String.valueOf; the i + 1 < length guard drops an odd trailing argument, so map("a", 1, "b")
	 * gives {a=1}, and a repeated key keeps its last value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * The key's entry is removed from the DisCacheImpl time-value map before setMapVer writes the
	 * url carrying this run's port, so the setting read by the services holds that url.
	 */
	@BeforeEach
	void sapAddress() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// The url ends in /stubs/sap/jbs/, the same base that received() reads from.
		SupDisUtil.setMapVer("DdFalgSetting-key", "2019071800001392-jbs_sap-jbs_sap",
				"{\"url\":\"http://127.0.0.1:" + port + "/stubs/sap/jbs/\"}");
	}

	/**
	 * The unchecked cast relies on the received endpoint answering with a JSON array of objects,
	 * one per message recorded for the interface id.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> received(String interfaceId) throws Exception {
		// Fetches the recorded messages as text and parses them with the inherited read.
		return (List<Map<String, Object>>) read(rest.getForObject("/stubs/sap/jbs/received?interfaceId=" + interfaceId, String.class));
	}

	/**
	 * One goods line for a material move: warehouse DE01, num pieces in unit PC and a single SKU
	 * row. The test below expects the item's PLANT to equal this warehouseCode.
	 */
	private static Map<String, Object> goods(String material, int num) {
		return map("goodsMaterial", material, "warehouseCode", "DE01", "memberBname", "DAS1", "sendType", "101",
				"goodsNum", num, "partsnameNumunit", "PC", "whOpstoreSkuDomainList", Arrays.asList(map("pntreeCode", "P1")));
	}

	@Test
	void aMaterialMoveIsPostedWithItsItemsAndBookedOnTheStock() throws Exception {
		// The nanoTime suffix keeps this bill's slip number apart from those of earlier runs and
		// of other tests in the shared received list.
		String bill = "MM" + System.nanoTime();
		String answer = call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill, "opstoreOcode", "O" + bill,
				"whOpstoreGoodsDomainList", Arrays.asList(goods("A" + bill, 5), goods("B" + bill, 2))));
		// Both the plain and the backslash-escaped form of the success flag are accepted, since
		// the flag may come back nested inside a JSON string.
		assertTrue(answer.contains("\\\"success\\\":true") || answer.contains("\"success\":true"), answer);
		// If no message matches, sent stays null and the next assertion fails with a
		// NullPointerException; if several match, the last one wins.
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received("os_mpf_if_sc_005"))
			if (("O" + bill).equals(data.get("GR_GI_SLIP_NO")))
				sent = data;
		// Two goods lines become two items, and the message is found by opstoreOcode ("O" + bill)
		// in GR_GI_SLIP_NO.
		assertEquals(2, ((List<?>) sent.get("item")).size());
		assertEquals("DE01", ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("PLANT"));
	}

	@Test
	void aPostingWithoutGoodsOrCostCenterIsRefusedBeforeSending() throws Exception {
		// The first call has no goods list and is refused with the goods-level message.
		String bill = "MX" + System.nanoTime();
		assertTrue(call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill))
				.contains("GoodsList商品层级不能为空"));
		// The second call has goods but storeGoodsBtype L0 and no cost center, so it is refused
		// with the cost-center message.
		assertTrue(call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill, "storeGoodsBtype", "L0",
				"whOpstoreGoodsDomainList", Arrays.asList(goods("A" + bill, 1)))).contains("成本中心不能为空"));
		// The loop checks that no recorded message carries the plain bill code as its slip number.
		for (Map<String, Object> data : received("os_mpf_if_sc_005"))
			assertTrue(!bill.equals(data.get("GR_GI_SLIP_NO")));
	}

	@Test
	void anStoSendsOneItemPerSkuWithTheBillAsDocument() throws Exception {
		// Two SKU rows under one goods line should give two items, with the bill code sent as
		// DOCUMENT.
		String bill = "ST" + System.nanoTime();
		call("jbsSap.warehouse.sendSapSTOBill", "whOpstoreDomain", map("opstoreCode", bill, "storeGoodsBtype", "D10", "warehouseCode", "DE01",
				"whOpstoreGoodsReDomainList", Arrays.asList(map("whOpstoreSkuReDomainList", Arrays.asList(
						map("skuNo", "S1" + bill, "storeWhlocal", "1001", "goodsNum", 3, "partsnameNumunit", "PC"),
						map("skuNo", "S2" + bill, "storeWhlocal", "1001", "goodsNum", 4, "partsnameNumunit", "PC"))))));
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received("os_mpf_if_sc_006"))
			if (bill.equals(data.get("DOCUMENT")))
				sent = data;
		List<?> items = (List<?>) sent.get("item");
		assertEquals(2, items.size());
		// The first item's material is the first skuNo, so the SKU order is kept.
		assertEquals("S1" + bill, ((Map<?, ?>) items.get(0)).get("material"));
	}

	@Test
	void sapsInvoiceNumbersMarkTheListIssuedOrRedFlushedAndAnAnswerWithoutThemIsRefused() throws Exception {
		// The tenant is fixed and the opcode is unique; each list below gets opcode + i so it can
		// be queried back alone.
		String tenant = "2019071800001392", opcode = "ri" + System.nanoTime();
		// The raw answer of saveUserinv is passed on unchanged as the lists' userinvCode.
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", tenant, "memberCode", "M-" + opcode,
				"userinvType", "1", "userinvMember", "Buyer"));
		// Holds the invlistCode of each of the two lists, in creation order.
		String[] codes = new String[2];
		for (int i = 0; i < 2; i++) {
			call("inv.invlist.saveInvlist", "invInvlistDomain", map("tenantCode", tenant, "invlistOptype", "OcContractInv",
					"invlistOpcode", opcode + i, "userinvCode", buyer, "invInvlistGoodsDomainList", Arrays.asList(map("tenantCode", tenant, "goodsName", "Lamp"))));
			String page = call("inv.invlist.queryInvlistPage", "map", map("tenantCode", tenant, "invlistOpcode", opcode + i));
			// Skips the 15 characters of the "invlistCode":" marker and keeps the text up to the
			// next quote; for a page containing "invlistCode":"IL7", this gives IL7.
			codes[i] = page.substring(page.indexOf("\"invlistCode\":\"") + 15).split("\"")[0];
		}
		// 2: issued; any other state but 5: red flushed (3)
		String answer = call("jbsSap.invoice.receiveInvoice", "dataStr", Arrays.asList(
				map("invlistCode", codes[0], "invlistOcode", "INV1", "invlistOcode1", "044001", "invlistOcode2", "2026", "dataState", "2"),
				map("invlistCode", codes[1], "invlistOcode", "INV2", "invlistOcode1", "044001", "invlistOcode2", "2026", "dataState", "4")));
		// Both lists in one answer must succeed before their states are checked.
		assertTrue(answer.contains("\"success\":true"), answer);
		// The first list, sent with state 2, must be state 2 and keep the invlistOcode1 value from
		// the answer.
		String issued = call("inv.invlist.getInvlistByCode", "tenantCode", tenant, "invlistCode", codes[0]);
		assertTrue(issued.contains("\"dataState\":2") && issued.contains("\"invlistOcode1\":\"044001\""), issued);
		assertTrue(call("inv.invlist.getInvlistByCode", "tenantCode", tenant, "invlistCode", codes[1]).contains("\"dataState\":3"));

		// An answer that carries no invlistOcode is refused with a message naming invlistOcode.
		answer = call("jbsSap.invoice.receiveInvoice", "dataStr", Arrays.asList(map("invlistCode", codes[0], "dataState", "2")));
		assertTrue(answer.contains("\"success\":false") && answer.contains("invlistOcode为空"), answer);
	}

	@Test
	void aSalesSumIsSentWithItsItemsAndOneWithoutItemsIsRefused() throws Exception {
		// dataType 1 marks a sales sum; its one line carries signs, amounts and a tax type.
		String sum = "SS" + System.nanoTime();
		Map<String, Object> domain = map("salesSumCode", sum, "dataType", 1, "memberCode", "DE01", "transactionDate", "2024-01-02 10:00:00",
				"transactionStartDate", "2024-01-02 00:00:00", "transactionEndDate", "2024-01-02 23:59:59",
				"daSalesSumListReDomainList", Arrays.asList(map("matnr", "M" + sum, "cntSign", "+", "cnt", 2, "originalCostSign", "+",
						"originalCost", 200, "taxAmtType", "MWST", "taxAmtSign", "+", "taxAmt", 26)));
		// The sum goes under oa_mpf_if_otc_001, where PACKAGE_ID is the salesSumCode.
		String answer = call("jbsSap.contract.sendContract", "map", map("salesSumReDomain", domain));
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received("oa_mpf_if_otc_001"))
			if (sum.equals(data.get("PACKAGE_ID")))
				sent = data;
		// The message is expected to have TYPE SA, with the line's matnr sent as MATNR.
		assertEquals("SA", sent.get("TYPE"));
		assertEquals("M" + sum, ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("MATNR"));

		// The same domain is reused under a new code with its line list removed; the new code lets
		// the check below tell it apart from the accepted sum.
		domain.put("salesSumCode", "N" + sum);
		domain.remove("daSalesSumListReDomainList");
		assertTrue(call("jbsSap.contract.sendContract", "map", map("salesSumReDomain", domain)).contains("DaSalesSumListReDomainList为空"));
		for (Map<String, Object> data : received("oa_mpf_if_otc_001"))
			assertTrue(!("N" + sum).equals(data.get("PACKAGE_ID")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCashSumIsSentAsPaymentsWithItsLinesAndOneWithoutLinesIsRefused() throws Exception {
		// dataType 3 marks a cash sum; its one payment line is 226 in CNY.
		String sum = "CS" + System.nanoTime();
		Map<String, Object> domain = map("salesSumCode", sum, "dataType", 3, "memberCode", "DE01", "transactionDate", "2024-01-02 10:00:00",
				"transactionStartDate", "2024-01-02 00:00:00", "transactionEndDate", "2024-01-02 23:59:59",
				"daCashSumListReDomainList", Arrays.asList(map("amountSign", "+", "transactionCode", "CASH", "transactionAmount", 226,
						"transactionCurrency", "CNY")));
		String answer = call("jbsSap.contract.sendContractPayment", "map", map("salesSumReDomain", domain));
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		// The payment goes under oa_mpf_if_otc_002; transactionCode becomes ZAHLART and
		// transactionAmount becomes SUMME.
		Map<String, Object> item = (Map<String, Object>) ((List<?>) sent("oa_mpf_if_otc_002", "PACKAGE_ID", sum).get("item")).get(0);
		assertEquals("CASH", item.get("ZAHLART"));
		// Reads SUMME through Number so the check holds whatever numeric type the JSON parse
		// produced.
		assertEquals(226, ((Number) item.get("SUMME")).intValue());

		domain.put("salesSumCode", "N" + sum);
		domain.remove("daCashSumListReDomainList");
		assertTrue(call("jbsSap.contract.sendContractPayment", "map", map("salesSumReDomain", domain)).contains("DaCashSumListReDomainList为空"));
		// sent returns null when no message carries the refused code.
		assertTrue(null == sent("oa_mpf_if_otc_002", "PACKAGE_ID", "N" + sum));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theCashSumReportSendsTheTenantsPendingCashSumAndMarksItSent() throws Exception {
		// A tenant new to this run means the report can only find this one sum; the sum code is
		// derived from it.
		String tenant = "cr" + System.nanoTime(), sum = "CR" + tenant;
		// Saved with dataState 0, the state the report takes up.
		call("da.daSalesSum.savesalesSum", "daSalesSumDomain", map("tenantCode", tenant, "salesSumCode", sum, "dataType", 3, "dataState", 0,
				"memberCode", "DE01", "transactionDate", "2024-01-02 10:00:00", "transactionStartDate", "2024-01-02 00:00:00",
				"transactionEndDate", "2024-01-02 23:59:59"));
		// One CARD line of 50 under the same tenant and sum code.
		call("da.daCashSumList.savecashSumList", "daCashSumListDomain", map("tenantCode", tenant, "salesSumCode", sum, "amountSign", "+",
				"transactionCode", "CARD", "transactionAmount", 50, "transactionCurrency", "CNY"));
		// The report runs for the whole tenant rather than for a single sum.
		String answer = call("jbsSap.data.sendSalesCashSumReport", "tenantCode", tenant);
		assertTrue(answer.contains("success"), answer);
		Map<String, Object> item = (Map<String, Object>) ((List<?>) sent("oa_mpf_if_otc_002", "PACKAGE_ID", sum).get("item")).get(0);
		assertEquals("CARD", item.get("ZAHLART"));
		// After sending, the stored sum's dataState must have moved from 0 to 1.
		String kept = call("da.daSalesSum.getsalesSumByCode", "tenantCode", tenant, "salesSumCode", sum);
		assertTrue(kept.contains("\"dataState\":1"), kept);
	}

	/**
	 * Scans the messages under interfaceId for one whose key field equals value and returns the
	 * last match, or null if none matches. value must not be null, while a message missing the key
	 * is simply skipped.
	 */
	private Map<String, Object> sent(String interfaceId, String key, String value) throws Exception {
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received(interfaceId))
			if (value.equals(data.get(key)))
				sent = data;
		return sent;
	}

	@Test
	void aPurchaseRequisitionGetsSapsNumberAndOneWithoutItemsIsRefused() throws Exception {
		// goodsNum 6 should become the item's QUANTITY and warehouseCode DE01 its PLANT, under
		// os_mpf_if_sc_010 with the bill as DOCUMENT.
		String bill = "PR" + System.nanoTime();
		String answer = call("jbsSap.warehouse.sendPurchaseRequest", "whOpstoreDomain", map("opstoreCode", bill, "warehouseCode", "DE01",
				"whOpstoreGoodsReDomainList", Arrays.asList(map("goodsEocode", "M" + bill, "goodsSpec5", "10", "goodsNum", 6, "partsnameNumunit", "PC"))));
		assertTrue(answer.contains("采购申请创建成功"), answer);
		Map<String, Object> item = (Map<String, Object>) ((List<?>) sent("os_mpf_if_sc_010", "DOCUMENT", bill).get("item")).get(0);
		assertEquals(6, ((Number) item.get("QUANTITY")).intValue());
		assertEquals("DE01", item.get("PLANT"));

		// Without a goods list the answer carries the failure text instead of the success text.
		assertTrue(call("jbsSap.warehouse.sendPurchaseRequest", "whOpstoreDomain", map("opstoreCode", "N" + bill)).contains("采购申请创建失败"));
	}

	@Test
	void anInboundDeliveryIsConfirmedPerSkuAndOneWithoutWeighingTypeIsNotSent() throws Exception {
		// channelName carries the delivery number, which the message is expected to hold as VBELN.
		String delivery = "IN" + System.nanoTime();
		// Two SKU rows of the same skuNo, 2 and 3 pieces, should fold into one item with LFIMG 2 +
		// 3 = 5 and two batch entries.
		Map<String, Object> goods = map("channelName", delivery, "goodsProperty2", "10", "goodsSpec5", "10", "partsnameNumunit", "PC",
				"whOpstoreSkuDomainList", Arrays.asList(map("skuNo", "S" + delivery, "storeWhlocal", "1001", "pntreeCode", "DE01", "goodsNum", 2),
						map("skuNo", "S" + delivery, "storeWhlocal", "1001", "pntreeCode", "DE01", "goodsNum", 3)));
		String answer = call("jbsSap.warehouse.InDeliveryConfirmBill", "whOpstoreDomain", map("opstoreCode", "B" + delivery, "goodsClass", "V1",
				"whOpstoreGoodsDomainList", Arrays.asList(goods)));
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		Map<String, Object> item = (Map<String, Object>) ((List<?>) sent("oa_mpf_if_sc_002", "VBELN", delivery).get("item")).get(0);
		assertEquals(5, ((Number) item.get("LFIMG")).intValue());
		assertEquals(2, ((List<?>) item.get("batch")).size());

		// The goods map is changed in place: a new delivery number and no goodsSpec5.
		goods.put("channelName", "N" + delivery);
		goods.remove("goodsSpec5");
		// This call is expected to be refused with the inbound-delivery error text.
		assertTrue(call("jbsSap.warehouse.InDeliveryConfirmBill", "whOpstoreDomain", map("opstoreCode", "B" + delivery,
				"whOpstoreGoodsDomainList", Arrays.asList(goods))).contains("SAP内向交货确认接口异常"));
		// Checks that no message was sent under the new number.
		assertEquals(null, sent("oa_mpf_if_sc_002", "VBELN", "N" + delivery));
	}

	@Test
	void anOutboundDeliveryIsConfirmedAsAGoodsIssueUnderItsSapNumber() throws Exception {
		// opstoreOcode is the delivery's number, sent as VBELN under oa_mpf_if_sc_004.
		String delivery = "EX" + System.nanoTime();
		String answer = call("jbsSap.warehouse.ExDeliveryConfirmBill", "whOpstoreDomain", map("opstoreCode", "B" + delivery, "opstoreOcode", delivery,
				"whOpstoreGoodsDomainList", Arrays.asList(map("goodsEocode", "M" + delivery, "goodsProperty2", "20", "warehouseCode", "DE01", "goodsNum", 4,
						"whOpstoreSkuDomainList", Arrays.asList(map("goodsEocode", "M" + delivery, "batchNumber", "CH1", "goodsNum", 4))))));
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		Map<String, Object> sent = sent("oa_mpf_if_sc_004", "VBELN", delivery);
		// The message's ACTION should be GI, goodsProperty2 should be sent as the item's POSNR,
		// and the SKU's batchNumber as the batch CHARG.
		assertEquals("GI", sent.get("ACTION"));
		assertEquals("20", ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("POSNR"));
		assertEquals("CH1", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("batch")).get(0)).get("CHARG"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theStockQueryAsksSapForThePlantAndBatchAndKeepsNoRowWithoutBatch() throws Exception {
		// The move posted first puts material A + bill on the stock. The tenant is new, so no
		// stock rows exist before the query.
		String bill = "QS" + System.nanoTime(), tenant = "qs" + System.nanoTime();
		call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill, "opstoreOcode", "O" + bill,
				"whOpstoreGoodsDomainList", Arrays.asList(goods("A" + bill, 5))));
		// The query passes the bill as batchNum, together with the tenant and warehouse DE01.
		String answer = call("jbsSap.warehouse.queryInventoryInfo", "paramsMap", map("batchNum", bill), "tenantCode", tenant, "warehouseCode", "DE01");
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		Map<String, Object> asked = null;
		// The request is found by its first Batch range's Low value; the null check skips requests
		// that were sent without a Batch list.
		for (Map<String, Object> data : received("os_mpf_if_sc_008"))
			if (null != data.get("Batch") && bill.equals(((Map<String, Object>) ((List<?>) data.get("Batch")).get(0)).get("Low")))
				asked = data;
		// The plant range's Low should be the warehouse code.
		assertEquals("DE01", ((Map<?, ?>) ((List<?>) asked.get("Plant")).get(0)).get("Low"));
		// SAP's rows of that plant carry no batch (the moves sent none): none is kept
		assertTrue(call("da.dastoreerp.queryStoreErpPage", "map", map("tenantCode", tenant, "storeErpTime", bill)).contains("\"total\":0"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceIsRefusedUnsentWithoutItsOrderOrItsGoodsTaxArea() throws Exception {
		// Uses the same fixed tenant as the other tests and a tag that is unique to this run.
		String t = "2019071800001392", tag = "iv" + System.nanoTime();
		// Invoices use a separate setting key, pointing at the invoice path under the same base
		// url.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jbs_inv-jbs_inv", "{\"url\":\"http://127.0.0.1:" + port + "/stubs/sap/jbs/invoice\"}");
		// Map.of takes at most ten pairs, so the line is built in two parts. It is copied into a
		// HashMap because Map.of maps are immutable and putAll has to add to it. Map.of also
		// throws on a null value or a repeated key.
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M1", "goodsCode", "G" + tag, "skuCode", "S1",
				"skuNo", "S1", "goodsName", "Lamp", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10));
		line.putAll(Map.of("contractGoodsMoney", 20, "contractGoodsInmoney", 20, "goodsPro", "0", "contractGoodsType", 0));
		// The order's memberMcode, "SL" + tag, is the member code under which the seller's invoice
		// data is saved below.
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M1", "memberMcode", "SL" + tag,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 20, "contractMoney", 20, "contractInmoney", 20));
		// A single package holds the single contract line.
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList", List.of(line))));
		// The saved order's contractBillcode becomes the invoice's invlistOpcode, which is how the
		// invoice finds its order.
		String contract = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// Seller and buyer each get a tax number; the buyer's raw answer is used as the invoice's
		// userinvCode.
		call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", t, "memberCode", "SL" + tag, "userinvType", "1", "userinvNo", "91330000SELLER"));
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", t, "memberCode", "B" + tag, "userinvType", "1",
				"userinvMember", "Buyer Ltd", "userinvNo", "91330000BUYER"));
		// The goods line refers to the order's goods code G + tag and carries goods number N +
		// tag, which the refusal message names.
		Map<String, Object> invoice = map("tenantCode", t, "invlistCode", "IL" + tag, "invlistOpcode", contract, "userinvCode", buyer,
				"invlistOpamt", 20, "invInvlistGoodsDomainList", Arrays.asList(map("goodsNo", "N" + tag, "goodsCode", "G" + tag, "skuNo", "S1",
						"goodsNum", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20, "contractGoodsInmoney", 20, "contractGoodsGtype", "0")));
		// the order, its buyer and seller are found; its goods have no tax area: refused
		assertTrue(call("jbsSap.invoice.sendInvoice", "invInvlist", invoice).contains("查询开票无商品信息goods/无税率:N" + tag));
		// With an order number that was never saved, the invoice is refused with the
		// order-not-found text.
		invoice.put("invlistOpcode", "NO" + tag);
		assertTrue(call("jbsSap.invoice.sendInvoice", "invInvlist", invoice).contains("订单号不存在"));
		// No invoice message carries the list code as requestionNo, so neither refused invoice was
		// sent.
		assertEquals(null, sent("invoice", "requestionNo", "IL" + tag));
	}
}
