/*
 * Drives a set of api codes through the router of RouterCall and checks what each one leaves
 * behind: the reply, table rows read over JDBC, or what the server's /stubs endpoints recorded.
 * Each test seeds its data through earlier calls, direct SQL or cache settings keyed by tenant. A
 * test's tenant is a two-letter prefix plus key, so one test's rows do not show up in another's
 * queries. Replies are JSON strings parsed with read, and list unwraps a page reply into its rows.
 * The invoice sends run off the request thread, so that test polls before it asserts.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * More api codes that built jobs call, now served, through the router: a spec
 * option looked up by name among the options without a comma (rs.spec.querySpecOptionPageNotMark); a
 * channel's outside code of a file (fm.file.updateFileOcode); an invoice list sent by its invoice
 * channel to the invoicing platform (asi.asinvoice.sendMakeInvoice, stand-in /stubs/dminvoice/); the
 * ERP status of a father order's goods (unverp.erpProduct.getErpProductStatus, through 285's X-BOM
 * job); a cancelled skshu order free of mark-up giving back one of its project's free mark-ups
 * (skshu.busOrder.updateAccountNoMarkUp, through skshu.exOrder.sendContractByState); a sku's stock sent
 * to Jushuitan (jst.sendgoods.sendSku, stand-in /stubs/jushuitan/); a day's trades kept per merchant
 * (pte.ptradeDaily.statPtradeScopeMerchant); an order's JD freight (oc.contract.JDgetOrderFreight to omns.jd.getFreight,
 * stand-in /stubs/jd/); a send bill's settlement held for a member with credit to repay (crp.crpRecharge.queryCrpRechargeCount
 * through sg.sendgoodsEngine.sendUpdateSendgoodsSettle). Each test has a tenant of its own.
 */
class CalledCodesMoreTest extends RouterCall {

	/**
	 * Fixed tenant code for the father-order goods rows; with the tenant shared, those rows are
	 * told apart by goods codes built from key.
	 */
	private static final String UNV = "2020050600004084";

	/**
	 * Random port of the embedded server, used to build absolute URLs that server-side code calls
	 * back into this same server.
	 */
	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * JUnit makes a new instance for each test method by default, so each test gets a fresh
	 * nanoTime key and with it a tenant of its own.
	 */
	private final String key = String.valueOf(System.nanoTime());

	/**
	 * Pairs the arguments as key, value, key, value, turning each key into a string; an odd
	 * trailing argument has no value and is dropped, so map("a", 1, "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(String body) throws Exception {
		// A page reply is a map whose "list" holds the rows, while a bare JSON array is used as it
		// is; a missing list becomes an empty list, so callers can use size or isEmpty without a
		// null check.
		Object value = read(body);
		if (value instanceof Map)
			value = ((Map<String, Object>) value).get("list");
		return null == value ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) value;
	}

	@Test
	void aSpecOptionIsFoundByNameAmongTheOptionsWithoutAComma() throws Exception {
		String t = "sp" + key;
		// Two options in one spec and group, "Red" and "Red,Blue"; the query must return only the
		// one whose name has no comma, so there is exactly one row and its code is the one the
		// first save returned.
		String red = call("rs.spec.saveSpecOption", "rsSpecOptionDomain", map("specCode", "S" + t, "specGroupCode", "G" + t,
				"specOptionName", "Red", "tenantCode", t));
		call("rs.spec.saveSpecOption", "rsSpecOptionDomain", map("specCode", "S" + t, "specGroupCode", "G" + t,
				"specOptionName", "Red,Blue", "tenantCode", t));
		List<Map<String, Object>> options = list(call("rs.spec.querySpecOptionPageNotMark", "map", map("specCode", "S" + t, "tenantCode", t)));
		assertEquals(1, options.size());
		assertEquals(red, options.get(0).get("specOptionCode"));
		assertEquals(red, list(call("rs.spec.querySpecOptionPageNotMark", "map", map("specCode", "S" + t, "specOptionName", "Red",
				"tenantCode", t))).get(0).get("specOptionCode"));
		// a name the spec does not hold finds none
		assertTrue(list(call("rs.spec.querySpecOptionPageNotMark", "map", map("specCode", "S" + t, "specOptionName", "Green",
				"tenantCode", t))).isEmpty());
	}

	@Test
	void aChannelsOutsideCodeOfAFileIsKeptPerChannelAndReplaced() throws Exception {
		String t = "fo" + key;
		// Three updates of one file, on C1, then C2, then C1 again; the second C1 update replaces
		// IMG1 with IMG3 instead of adding a row, so fm_filelist holds two rows for the file, one
		// per channel.
		call("fm.file.updateFileOcode", "fileCode", "F" + t, "fchannelCode", "C1", "imageCode", "IMG1", "tenantCode", t);
		call("fm.file.updateFileOcode", "fileCode", "F" + t, "fchannelCode", "C2", "imageCode", "IMG2", "tenantCode", t);
		call("fm.file.updateFileOcode", "fileCode", "F" + t, "fchannelCode", "C1", "imageCode", "IMG3", "tenantCode", t);
		assertEquals("IMG3", call("fm.file.getFileOcode", "fileCode", "F" + t, "fchannelCode", "C1", "tenantCode", t));
		assertEquals("IMG2", call("fm.file.getFileOcode", "fileCode", "F" + t, "fchannelCode", "C2", "tenantCode", t));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM fm_filelist WHERE file_code = ?", Integer.class, "F" + t));
		// without its channel nothing is kept
		assertTrue(call("fm.file.updateFileOcode", "fileCode", "F" + t, "imageCode", "IMG4", "tenantCode", t).contains("error_response"));
	}

	/** the tenant's invoice list of optype OcContractInv with the goods lines given, sent by its invoice channel; the list's code */
	private String invlist(String t, String bill, List<Object> goods) throws Exception {
		// The save reply is not used for the code; the list is found by paging the tenant's lists
		// and matching invlistOpcode against the bill, and null comes back if no row on that page
		// matches.
		call("inv.channelsendBase.saveInvlist", "invInvlistDomain", map("tenantCode", t, "invlistOptype", "OcContractInv",
				"invlistOpcode", bill, "userinvName", "Buyer " + t, "invInvlistGoodsDomainList", goods));
		for (Map<String, Object> l : list(call("inv.invlist.queryInvlistPage", "map", map("tenantCode", t))))
			if (bill.equals(l.get("invlistOpcode")))
				return (String) l.get("invlistCode");
		return null;
	}

	/** the tenant's channel send entries (those not yet sent) */
	private List<Map<String, Object>> entries(String t) throws Exception {
		return list(call("inv.channelsendlist.queryChannelsendlistPage", "map", map("tenantCode", t)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceListIsIssuedByTheInvoicingPlatformOfItsChannelAndOneWithoutGoodsIsNot() throws Exception {
		String t = "di" + key;
		// The invoicing URL is put into the cache under a key built from the tenant, pointing at
		// /stubs/dminvoice/invoice on this server, so the send made for this tenant lands where
		// the test can read it back.
		DisUtil.setMap("DdFalgSetting-key", t + "-dmInvoiceUrl-dmInvoiceUrl", "http://127.0.0.1:" + port + "/stubs/dminvoice/invoice");
		// Registering sendMakeInvoice for channelsendType invInvlist is what makes each invoice
		// list saved afterwards for this tenant get sent through that api code.
		call("inv.channelsendApi.saveChannelsendApi", "invChannelsendApiDomain",
				map("tenantCode", t, "channelsendType", "invInvlist", "channelsendApiApicode", "asi.asinvoice.sendMakeInvoice"));
		// Two goods lines, 2 × 5 = 10 and 1 × 7 = 7, so the issued invoice must carry a
		// totalAmount of 17.
		String code = invlist(t, "B1" + t, Arrays.asList(map("tenantCode", t, "goodsName", "A", "goodsNum", 2, "contractGoodsPrice", 5,
				"contractGoodsMoney", 10), map("tenantCode", t, "goodsName", "B", "goodsNum", 1, "contractGoodsPrice", 7, "contractGoodsMoney", 7)));
		Map<String, Object> invoice = new HashMap<String, Object>();
		// Asks for the recorded invoice by order number up to 80 times, 250 ms apart (about 20 s),
		// stopping as soon as the reply is a non-empty map.
		for (int i = 0; i < 80 && invoice.isEmpty(); i++) {
			Thread.sleep(250);
			invoice = (Map<String, Object>) read(rest.getForObject("/stubs/dminvoice/invoices?orderNo=" + code, String.class));
		}
		assertTrue(String.valueOf(invoice.get("invoiceNo")).startsWith("DX"), String.valueOf(invoice));
		assertEquals("Buyer " + t, invoice.get("buyerName"));
		assertEquals(17, ((Number) invoice.get("totalAmount")).intValue());

		// a list without goods lines is not sent: its entry stays, keeping the reason
		String empty = invlist(t, "B2" + t, new ArrayList<Object>());
		Map<String, Object> entry = null;
		// Waits for the entry whose channelsendTxt holds the empty list's code and whose memo is
		// set, which is when the send has been tried; if it never appears, entry stays null and
		// the next line throws.
		for (int i = 0; i < 80 && null == entry; i++) {
			Thread.sleep(250);
			for (Map<String, Object> e : entries(t))
				if (String.valueOf(e.get("channelsendTxt")).contains(empty) && null != e.get("memo"))
					entry = e;
		}
		assertEquals("asi.asinvoice.sendMakeInvoice", entry.get("channelsendApiApicode"));
		assertEquals("invInvlistGoodsList is null", entry.get("memo"));
		// the issued list's entry has left the list (backed up)
		assertEquals(1, entries(t).size());
	}

	@Test
	void aFatherOrdersGoodsKeepTheErpStatusOfTheirProductAndNoneForAProductTheErpLacks() throws Exception {
		// Two goods rows under UNV, but only sku "1101" + key has an erp_product_info row, with
		// status MTO; the other sku has none.
		String known = "G" + key, unknown = "U" + key;
		for (String goods : Arrays.asList(known, unknown))
			jdbc.update("INSERT INTO oc_contract_goods (goods_code, tenant_code) VALUES (?, ?)", goods, UNV);
		jdbc.update("INSERT INTO erp_product_info (product_id, product_code, product_status) VALUES (7, ?, 'MTO')", "1101" + key);
		Integer knownId = jdbc.queryForObject("SELECT contract_goods_id FROM oc_contract_goods WHERE goods_code = ?", Integer.class, known);
		Integer unknownId = jdbc.queryForObject("SELECT contract_goods_id FROM oc_contract_goods WHERE goods_code = ?", Integer.class, unknown);
		// The X-BOM update receives both goods with their skuNo: the known goods gets its
		// product's status in goods_dayinfo, while the unknown one gets its skuNo in
		// contract_goods_oldcode and keeps goods_dayinfo null.
		assertEquals("success", call("unvpdm.pdmGoods.updateFatherOrderXBom", "ocContractReDomain", map("contractId", 1, "goodsList",
				Arrays.asList(map("contractGoodsId", knownId, "goodsCode", known, "skuNo", "1101" + key),
						map("contractGoodsId", unknownId, "goodsCode", unknown, "skuNo", "1102" + key)))));
		assertEquals("MTO", jdbc.queryForObject("SELECT goods_dayinfo FROM oc_contract_goods WHERE contract_goods_id = ?", String.class, knownId));
		assertEquals("1102" + key, jdbc.queryForObject("SELECT contract_goods_oldcode FROM oc_contract_goods WHERE contract_goods_id = ?",
				String.class, unknownId));
		assertNull(jdbc.queryForObject("SELECT goods_dayinfo FROM oc_contract_goods WHERE contract_goods_id = ?", String.class, unknownId));
	}

	/** a saved order of the tenant, of the project and currency given; its bill code */
	@SuppressWarnings("unchecked")
	private String order(String t, String project, String currency) throws Exception {
		// One package holding one line of 2 × 6 = 12, with every money field set to 12; the
		// project code goes into memberGname and the currency into ddTypeCurrency, and the bill
		// code is read from the saved order's reply.
		Map<String, Object> order = map("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t, "channelCode", "C1",
				"contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractInmoney", 12, "memberGname", project,
				"ddTypeCurrency", currency);
		order.put("packageList", Arrays.asList(map("tenantCode", t, "goodsMoney", 12, "goodsInmoney", 12, "contractGoodsList",
				Arrays.asList(map("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1", "goodsNum", 2, "contractGoodsPrice", 6,
						"contractGoodsMoney", 12, "contractGoodsInmoney", 12)))));
		return (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
	}

	@Test
	void aCancelledSkshuOrderFreeOfMarkUpTakesOneOfItsProjectsFreeMarkUpsAndAnotherNone() throws Exception {
		String t = "sm" + key;
		// The project starts with a scontract_refnum of 3; of its two orders, the one with
		// ddTypeCurrency "true" is free of mark-up and the CNY one is plain.
		jdbc.update("INSERT INTO sp_scontract (scontract_code, scontract_refnum, data_state, tenant_code) VALUES (?, 3, 0, ?)", "SC" + t, t);
		String free = order(t, "SC" + t, "true"), plain = order(t, "SC" + t, "CNY");
		for (String bill : Arrays.asList(free, plain))
			assertTrue(call("skshu.exOrder.sendContractByState", "contractBillcode", bill, "tenantCode", t, "dataState", "0",
					"approvalOpinion", "AP").contains("\"success\":true"));
		// Sending both bills with dataState 0 drops the count from 3 to 2, so only the order free
		// of mark-up gave one back.
		assertEquals(2, jdbc.queryForObject("SELECT scontract_refnum FROM sp_scontract WHERE scontract_code = ?", Integer.class, "SC" + t));
		// A bill code that was never saved gets the service's not-found message rather than a
		// success.
		assertTrue(call("skshu.exOrder.sendContractByState", "contractBillcode", "none" + t, "tenantCode", t, "dataState", "0",
				"approvalOpinion", "AP").contains("订单号不存在"));
	}

	@Test
	void aSkusStockIsSentToJushuitanAndOneWithoutItsSkuIsNot() throws Exception {
		String t = "js" + key;
		// Four cache settings for this tenant: app key, secret, token URL and inventory upload
		// URL, the last two on this server's /stubs/jushuitan paths.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstappkey-jstappkey", "key-" + t);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstsecret-jstsecret", "secret-" + t);
		String stub = "http://127.0.0.1:" + port + "/stubs/jushuitan";
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-sendTokenUrl-sendTokenUrl", stub + "/openWebIsv/auth/accessToken");
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-inventoryUploadUrl-inventoryUploadUrl", stub + "/open/jushuitan/inventory/upload");
		// the tenant's authorization: Jushuitan's callback with a code signed by the tenant's secret
		Map<String, String> signed = new HashMap<String, String>(Map.of("app_key", "key-" + t, "code", "c-" + t, "state", "test"));
		call("jst.oauthMessage.sendToken", "tenantCode", t, "app_key", "key-" + t, "code", "c-" + t, "state", "test", "sign",
				SignUtil.getSign("secret-" + t, signed));
		// The same sku is sent twice, first with 5 and then with 8; the inventory the stub path
		// holds afterwards must show the later quantity, 8.
		for (int qty : new int[] { 5, 8 })
			assertEquals("success", call("jst.sendgoods.sendSku", "sendSku", map("tenantCode", t, "inventory", map("sku_id", "K" + t, "qty", qty))));
		assertTrue(rest.getForObject("/stubs/jushuitan/inventory?sku_id=K" + t, String.class).contains("\"qty\":8"));
		// An inventory without sku_id is refused, and the reply is this exact message instead of
		// "success".
		assertEquals("jst.SendGoodsServiceImpl.sendSku sendSku is null", call("jst.sendgoods.sendSku", "sendSku",
				map("tenantCode", t, "inventory", map("qty", 1))));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theMerchantScopeKeepsADaysTradesPerMerchantAndAStatWithoutDateIsRefused() throws Exception {
		String t = "pd" + key;
		// Three trades of type 03 for the tenant: 10 and 15.5 for M1, and 4 for M2.
		for (Object[] trade : new Object[][] { { "M1", 10 }, { "M1", 15.5 }, { "M2", 4 } })
			call("pte.ptrade.savePtrade", "ptePtradeDomain", map("tenantCode", t, "merchantCode", trade[0], "opuserCode", "U1",
					"ptradpdeCode", "PAYMENT", "ptradeType", "03", "orderAmount", trade[1], "partnerCode", "P1"));
		// all tenants' and merchants' trades of the day: the statistics' empty tenant and merchant are optional
		assertEquals("", call("pte.ptradeDaily.statPtradeScopeMerchant", "dateStr", java.time.LocalDate.now().toString()));
		Map<String, Map<String, Object>> rows = new HashMap<String, Map<String, Object>>();
		// Reads back the merchant-scope daily rows grouped by merchant and keys them by
		// merchantCode: M1 must have 2 trades worth 10 + 15.5 = 25.5, and M2 must have 1.
		for (Object row : (List<Object>) read(call("pte.ptradeDaily.statPtePtradeDaily", "map", map("dataScope", "DATA_SCOPE_MERCHANT",
				"tenantCode", t, "groupBy", "merchant"))))
			rows.put((String) ((Map<String, Object>) row).get("merchantCode"), (Map<String, Object>) row);
		assertEquals(2, rows.get("M1").get("ptradeCount"));
		assertEquals(25.5, ((Number) rows.get("M1").get("ptradeAmount")).doubleValue());
		assertEquals(1, rows.get("M2").get("ptradeCount"));
		// An empty dateStr counts as missing and is refused with this message.
		assertEquals("dateStr is not passed", error(call("pte.ptradeDaily.statPtradeScopeMerchant", "dateStr", "")).get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOrdersJdFreightIsAskedPerGoodsAndAnAskWithoutGoodsIsRefusedByJd() throws Exception {
		String t = "jf" + key;
		// The sku list is sent as a JSON string; the freight sits in the reply's result map, and
		// the figures checked are the ones returned for these skus and areas.
		Map<String, Object> one = (Map<String, Object>) read(call("oc.contract.JDgetOrderFreight", "tenantCode", t, "sku",
				json(Arrays.asList(map("skuId", "A" + key, "num", 2))), "area", "1_72_2799_0"));
		assertEquals(7, ((Map<String, Object>) one.get("result")).get("freight"));
		Map<String, Object> two = (Map<String, Object>) read(call("oc.contract.JDgetOrderFreight", "tenantCode", t, "sku",
				json(Arrays.asList(map("skuId", "A" + key, "num", 1), map("skuId", "B" + key, "num", 3))), "area", "2_2813_51976_0"));
		assertEquals(9, ((Map<String, Object>) two.get("result")).get("freight"));
		// An empty sku array is not rejected by the router; the freight answer carries resultCode
		// 3401 instead.
		assertEquals("3401", ((Map<String, Object>) read(call("oc.contract.JDgetOrderFreight", "tenantCode", t, "sku", "[]", "area",
				"1_72_2799_0"))).get("resultCode"));
	}

	@Test
	void aSendBillOfAMemberWithCreditToRepayIsNotSettledWhereTheTenantAsksAndOneWithoutIs() throws Exception {
		String t = "cs" + key;
		// Saves the tenant's vd_transaction_type_srt flag as 1, then drops the cached
		// DdFalgSetting-key entry from the DisCacheImpl time map so the next read fetches the new
		// setting instead of an older cached map.
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", t, "flagSettingType", "3",
				"flagSettingCode", "vd_transaction_type_srt", "flagSettingInfo", "1"));
		((com.talvibex.laser.service.esb.cache.DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("msc.mschannel.saveMschannel", "mscMschannelDomain", map("tenantCode", t, "channelCode", "M" + t, "mschannelType", "2",
				"mschannelPcode", "1", "mschannelName", "Dealer", "mschannelShowcode", "S1"));
		// Two recharges of 100 for B1 with state 3; the count query using the same filters must
		// give "2" for B1 and "0" for B2, who has none.
		for (int i = 0; i < 2; i++)
			call("crp.send.saveCrpRecharge", "crpRechargeDomain", map("tenantCode", t, "userinfoCode", "B1" + t, "rechargeType", "0",
					"rechargeName10", "3", "rechargeState", 3, "rechargeSort", "3", "rechargeMoney", 100));
		Map<String, Object> toRepay = map("tenantCode", t, "rechargeType", "0", "rechargeName10", "3", "rechargeState", 3, "rechargeSort", "3");
		toRepay.put("userinfoCode", "B1" + t);
		assertEquals("2", call("crp.crpRecharge.queryCrpRechargeCount", "map", toRepay));
		toRepay.put("userinfoCode", "B2" + t);
		assertEquals("0", call("crp.crpRecharge.queryCrpRechargeCount", "map", toRepay));
		// For each member a send bill is saved and then settled: B1, who has credit to repay, must
		// get "error", and B2 must get "success".
		for (String[] member : new String[][] { { "B1", "error" }, { "B2", "success" } }) {
			String bill = call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", t, "memberCode", "M" + t,
					"memberBcode", member[0] + t, "contractBillcode", "C" + member[0] + t, "dataBmoney", 0, "goodsNum", 1));
			assertEquals(member[1], call("sg.sendgoodsEngine.sendUpdateSendgoodsSettle", "sendgoodsCode", bill, "fundType", "01",
					"payType", "P1", "tenantCode", t, "map", "{}"));
		}
	}
}
