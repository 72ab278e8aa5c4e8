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
 * Issue 32: 479_sap's jbsSap.* services send their bills to the JBS SAP gateway, here the stand-in
 * under /stubs/sap/jbs/ (the "url" of the data setting 2019071800001392-jbs_sap-jbs_sap), which
 * keeps each message under its interface id and books material moves on its stock. SAP's invoice
 * answers (jbsSap.invoice.receiveInvoice) mark the tenant's invoice lists.
 */
class SapBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@BeforeEach
	void sapAddress() {
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", "2019071800001392-jbs_sap-jbs_sap",
				"{\"url\":\"http://127.0.0.1:" + port + "/stubs/sap/jbs/\"}");
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> received(String interfaceId) throws Exception {
		return (List<Map<String, Object>>) read(rest.getForObject("/stubs/sap/jbs/received?interfaceId=" + interfaceId, String.class));
	}

	private static Map<String, Object> goods(String material, int num) {
		return map("goodsMaterial", material, "warehouseCode", "DE01", "memberBname", "DAS1", "sendType", "101",
				"goodsNum", num, "partsnameNumunit", "PC", "whOpstoreSkuDomainList", Arrays.asList(map("pntreeCode", "P1")));
	}

	@Test
	void aMaterialMoveIsPostedWithItsItemsAndBookedOnTheStock() throws Exception {
		String bill = "MM" + System.nanoTime();
		String answer = call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill, "opstoreOcode", "O" + bill,
				"whOpstoreGoodsDomainList", Arrays.asList(goods("A" + bill, 5), goods("B" + bill, 2))));
		assertTrue(answer.contains("\\\"success\\\":true") || answer.contains("\"success\":true"), answer);
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received("os_mpf_if_sc_005"))
			if (("O" + bill).equals(data.get("GR_GI_SLIP_NO")))
				sent = data;
		assertEquals(2, ((List<?>) sent.get("item")).size());
		assertEquals("DE01", ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("PLANT"));
	}

	@Test
	void aPostingWithoutGoodsOrCostCenterIsRefusedBeforeSending() throws Exception {
		String bill = "MX" + System.nanoTime();
		assertTrue(call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill))
				.contains("GoodsList商品层级不能为空"));
		assertTrue(call("jbsSap.warehouse.MaterialMovePosting", "whOpstoreDomain", map("opstoreCode", bill, "storeGoodsBtype", "L0",
				"whOpstoreGoodsDomainList", Arrays.asList(goods("A" + bill, 1)))).contains("成本中心不能为空"));
		for (Map<String, Object> data : received("os_mpf_if_sc_005"))
			assertTrue(!bill.equals(data.get("GR_GI_SLIP_NO")));
	}

	@Test
	void anStoSendsOneItemPerSkuWithTheBillAsDocument() throws Exception {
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
		assertEquals("S1" + bill, ((Map<?, ?>) items.get(0)).get("material"));
	}

	@Test
	void sapsInvoiceNumbersMarkTheListIssuedOrRedFlushedAndAnAnswerWithoutThemIsRefused() throws Exception {
		String tenant = "2019071800001392", opcode = "ri" + System.nanoTime();
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", tenant, "memberCode", "M-" + opcode,
				"userinvType", "1", "userinvMember", "Buyer"));
		String[] codes = new String[2];
		for (int i = 0; i < 2; i++) {
			call("inv.invlist.saveInvlist", "invInvlistDomain", map("tenantCode", tenant, "invlistOptype", "OcContractInv",
					"invlistOpcode", opcode + i, "userinvCode", buyer, "invInvlistGoodsDomainList", Arrays.asList(map("tenantCode", tenant, "goodsName", "Lamp"))));
			String page = call("inv.invlist.queryInvlistPage", "map", map("tenantCode", tenant, "invlistOpcode", opcode + i));
			codes[i] = page.substring(page.indexOf("\"invlistCode\":\"") + 15).split("\"")[0];
		}
		// 2: issued; any other state but 5: red flushed (3)
		String answer = call("jbsSap.invoice.receiveInvoice", "dataStr", Arrays.asList(
				map("invlistCode", codes[0], "invlistOcode", "INV1", "invlistOcode1", "044001", "invlistOcode2", "2026", "dataState", "2"),
				map("invlistCode", codes[1], "invlistOcode", "INV2", "invlistOcode1", "044001", "invlistOcode2", "2026", "dataState", "4")));
		assertTrue(answer.contains("\"success\":true"), answer);
		String issued = call("inv.invlist.getInvlistByCode", "tenantCode", tenant, "invlistCode", codes[0]);
		assertTrue(issued.contains("\"dataState\":2") && issued.contains("\"invlistOcode1\":\"044001\""), issued);
		assertTrue(call("inv.invlist.getInvlistByCode", "tenantCode", tenant, "invlistCode", codes[1]).contains("\"dataState\":3"));

		answer = call("jbsSap.invoice.receiveInvoice", "dataStr", Arrays.asList(map("invlistCode", codes[0], "dataState", "2")));
		assertTrue(answer.contains("\"success\":false") && answer.contains("invlistOcode为空"), answer);
	}

	@Test
	void aSalesSumIsSentWithItsItemsAndOneWithoutItemsIsRefused() throws Exception {
		String sum = "SS" + System.nanoTime();
		Map<String, Object> domain = map("salesSumCode", sum, "dataType", 1, "memberCode", "DE01", "transactionDate", "2024-01-02 10:00:00",
				"transactionStartDate", "2024-01-02 00:00:00", "transactionEndDate", "2024-01-02 23:59:59",
				"daSalesSumListReDomainList", Arrays.asList(map("matnr", "M" + sum, "cntSign", "+", "cnt", 2, "originalCostSign", "+",
						"originalCost", 200, "taxAmtType", "MWST", "taxAmtSign", "+", "taxAmt", 26)));
		String answer = call("jbsSap.contract.sendContract", "map", map("salesSumReDomain", domain));
		assertTrue(answer.contains("\"success\":true") || answer.contains("\\\"success\\\":true"), answer);
		Map<String, Object> sent = null;
		for (Map<String, Object> data : received("oa_mpf_if_otc_001"))
			if (sum.equals(data.get("PACKAGE_ID")))
				sent = data;
		assertEquals("SA", sent.get("TYPE"));
		assertEquals("M" + sum, ((Map<?, ?>) ((List<?>) sent.get("item")).get(0)).get("MATNR"));

		domain.put("salesSumCode", "N" + sum);
		domain.remove("daSalesSumListReDomainList");
		assertTrue(call("jbsSap.contract.sendContract", "map", map("salesSumReDomain", domain)).contains("DaSalesSumListReDomainList为空"));
		for (Map<String, Object> data : received("oa_mpf_if_otc_001"))
			assertTrue(!("N" + sum).equals(data.get("PACKAGE_ID")));
	}
}
