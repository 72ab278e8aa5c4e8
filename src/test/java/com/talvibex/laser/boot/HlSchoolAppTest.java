/*
 * Tests the school platform reads and the outside app's encrypted calls through call. schoolList
 * points tenant t's prefix and list path at the local /stubs/hl server and posts two records
 * there; the read tests then check both what comes back and what the server was asked. For the app
 * calls, app must run first: it makes t the aspect's tenant and stores the app's key and channel.
 * After that, api encrypts a content map with that key, and order, refund and sku create the
 * order, refund and goods that the app then lists, audits, ships or restocks.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.bus.ext.data.gst.util.AES256ECB;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The rest of 217_laser's hl bridge through the router - the school platform's departments, grades
 * and classes (exthl.user.*, the stand-in /stubs/hl/ at the tenant's settings), the data bridge's student query
 * (busdata.user.dataUserInfoService), and the outside app's calls of dataHlApiService (exthl.api.*Plus, decrypted
 * by its aspect) on the platform's orders, refunds, goods and SKUs of the app's tenant.
 */
class HlSchoolAppTest extends HlBridgeCall {

	/**
	 * With JUnit's default lifecycle each test gets its own instance, so each test has a new t and
	 * with it a new appid and key.
	 */
	private final String t = "hl" + System.nanoTime();
	private final String appid = "a" + t;
	/**
	 * t is padded with zeros and cut to 32 characters, e.g. hl123 becomes hl123 followed by 27
	 * zeros.
	 */
	private final String key = (t + "00000000000000000000000000000000").substring(0, 32);

	// ---- the school platform (exthl.user.*, busdata.user.dataUserInfoService) ----

	/** list of tenant t at the stand-in, two records put in; answers the list's name */
	private String schoolList(String setting) {
		// Each setting gets a path of its own, e.g. synGrade-hl123, so the records and query logs
		// of different lists and tests don't mix.
		String list = setting + "-" + t;
		SupDisUtil.setMapVer(DD, t + "-hlPrefixUrl-hlPrefixUrl", "http://127.0.0.1:" + port + "/stubs/hl");
		// The setting's key repeats its name, e.g. hl123-synGrade-synGrade, and holds the path
		// /synGrade-hl123.
		SupDisUtil.setMapVer(DD, t + "-" + setting + "-" + setting, "/" + list);
		for (String name : new String[] { "One-" + t, "Two-" + t })
			rest.postForObject("/stubs/hl/" + list + "/add", bean("id", name, "name", name), String.class);
		return list;
	}

	/** both records of the list come back; without pageSize the platform is not asked */
	private void aSchoolListIsRead(String code, String setting) {
		String list = schoolList(setting);
		String answer = call(code, "map", bean("tenantCode", t, "pageNum", 1, "pageSize", 10));
		assertTrue(answer.contains("One-" + t) && answer.contains("Two-" + t), answer);
		// Without pageSize the answer holds neither record.
		assertFalse(call(code, "map", bean("tenantCode", t, "pageNum", 1)).contains(t));
		// Only one query reached the server, so the call without pageSize was answered without
		// asking the platform.
		assertEquals(1, rest.getForObject("/stubs/hl/" + list + "/queries", List.class).size());
	}

	@Test
	void theSchoolsDepartmentsAreRead() {
		aSchoolListIsRead("exthl.user.querySynDepart", "synDepart");
	}

	@Test
	void theSchoolsGradesAreRead() {
		aSchoolListIsRead("exthl.user.querySynGrade", "synGrade");
	}

	@Test
	void theSchoolsClassesAreRead() {
		aSchoolListIsRead("exthl.user.querySynClass", "synClass");
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDataBridgesStudentQueryPostsThePageWithoutTheTenant() throws Exception {
		String list = schoolList("synXfStu");
		String answer = call("busdata.user.dataUserInfoService", "map", bean("tenantCode", t, "pageNum", 1, "pageSize", 10));
		assertTrue(answer.contains("One-" + t) && answer.contains("Two-" + t), answer);
		List<Map<String, Object>> got = rest.getForObject("/stubs/hl/" + list + "/queries", List.class);
		// The server saw only pageNum and pageSize, so the tenant code was not forwarded.
		assertEquals(bean("pageNum", 1, "pageSize", 10), got.get(0));
		// Without a tenant code the query is refused.
		assertTrue(error(call("busdata.user.dataUserInfoService", "map", bean("pageNum", 1))) != null);
	}

	// ---- the outside app's calls (exthl.api.*) ----

	/** tenant t's app: its secret key and channel; the aspect's tenant is t */
	private void app() {
		// This global tenant setting is put back after each test by HlBridgeCall.
		SupDisUtil.setMapVer(DD, "00000000-tenantCode-tenantCode", t);
		SupDisUtil.setMapVer(DD, t + "-hlapi_" + appid + "-secretkey_" + appid, key);
		// The channel record is keyed by appid, 1 and t and names channel C plus t, the channel
		// the orders and goods here use.
		SupDisUtil.setMapVer(CHANNEL, appid + "-1-" + t, "{\"channelCode\":\"C" + t + "\",\"tenantCode\":\"" + t + "\"}");
	}

	/** the app's call with its content encrypted by its key */
	private String api(String code, Map<String, Object> content) throws Exception {
		// The content map is turned to JSON and encrypted with the app's key; the appid goes
		// beside it unencrypted.
		return call(code, "appid", appid, "content", AES256ECB.Encrypt(json(content), key));
	}

	/** an order of the app (memberCcode) of tenant t with one goods line of 2 at 10 */
	private Map<String, Object> order() throws Exception {
		// One line of 2 units at 10 gives the goodsMoney and contractInmoney of 20 used below.
		Map<String, Object> line = bean("tenantCode", t, "goodsCode", "G1", "skuCode", "G1", "goodsName", "G1", "goodsNum", 2,
				"contractGoodsPrice", 10, "contractGoodsType", 0);
		// memberCcode is the appid, which ties the order to the app whose lists are queried later;
		// the save answers a map holding contractBillcode.
		String billcode = (String) map(call("oc.contract.saveContract", "ocContractDomain", bean("tenantCode", t, "memberCode", "M1",
				"memberBcode", "B1", "memberCcode", appid, "contractPumode", "0", "channelCode", "C" + t, "contractType", "00",
				"goodsMoney", 20, "contractInmoney", 20, "packageList", Arrays.asList(bean("tenantCode", t, "goodsMoney", 20,
						"goodsInmoney", 20, "contractGoodsList", Arrays.asList(line)))))).get("contractBillcode");
		// The order is read back so its line carries its stored codes and ids.
		return contract(billcode);
	}

	private Map<String, Object> contract(Object billcode) throws Exception {
		return map(call("oc.contract.getContractByCode", "map", bean("contractBillcode", billcode, "tenantCode", t)));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> line(Map<String, Object> contract) {
		// The orders built here hold a single line, so the first is the one.
		return ((List<Map<String, Object>>) contract.get("goodsList")).get(0);
	}

	/** a refund of the order's line, of the type (B01 money only, B02 goods back) */
	private String refund(Map<String, Object> order, String type) {
		Object billcode = order.get("contractBillcode");
		// One unit of the line is refunded at 10, matching the line price.
		return call("oc.refundEngine.sendSaveRefund", "ocRefundDomain", bean("tenantCode", t, "contractBillcode", billcode,
				"refundType", type, "refundMoney", 10, "channelCode", "C" + t, "memberCcode", appid, "ocRefundGoodsDomainList",
				Arrays.asList(bean("tenantCode", t, "contractBillcode", billcode, "contractGoodsCode", line(order).get("contractGoodsCode"),
						"refundGoodsNum", 1, "refundGoodsAmt", 10))));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(String answer) throws Exception {
		// App answers hold their rows under data, then list.
		return (List<Map<String, Object>>) ((Map<String, Object>) map(answer).get("data")).get("list");
	}

	@Test
	void theAppsOrdersAreListedWithAPage() throws Exception {
		app();
		Object billcode = order().get("contractBillcode");
		String answer = api("exthl.api.queryContractPageReDomainPlus", bean("page", 1, "rows", 10));
		List<Map<String, Object>> rows = rows(answer);
		// The fresh tenant holds only this order, so exactly one row is expected.
		assertEquals(1, rows.size(), answer);
		assertEquals(billcode, rows.get(0).get("contractBillcode"));
		// Without rows the page query is refused.
		assertTrue(api("exthl.api.queryContractPageReDomainPlus", bean("page", 1)).contains("page or rows is null"));
	}

	@Test
	void theAppsRefundsAreListedWithAPage() throws Exception {
		app();
		String refundCode = refund(order(), "B01");
		String answer = api("exthl.api.OcRefundReDomainPlus", bean("page", 1, "rows", 10));
		List<Map<String, Object>> rows = rows(answer);
		assertEquals(1, rows.size(), answer);
		assertEquals(refundCode, rows.get(0).get("refundCode"));
		assertTrue(api("exthl.api.OcRefundReDomainPlus", bean("rows", 10)).contains("page or rows is null"));
	}

	@Test
	void aRefundsAuditTakesTheReturnAddressAndAWrongStateIsRefused() throws Exception {
		app();
		String refundCode = refund(order(), "B02");
		// The first audit carries no address fields and gets the expected refusal; the second adds
		// receiver, phone and address.
		assertTrue(api("exthl.api.receivedRefundStatusPlus", bean("dataState", 1, "refundCode", refundCode)).contains("缺少地址信息"));
		String answer = api("exthl.api.receivedRefundStatusPlus", bean("dataState", 1, "refundCode", refundCode,
				"goodsReceiptMem", "Ann", "goodsReceiptPhone", "139", "goodsReceiptArrdess", "1 Park Road"));
		assertTrue(answer.contains("操作成功"), answer);
		Map<String, Object> saved = map(call("oc.refund.getRefundByCode", "map", bean("refundCode", refundCode, "tenantCode", t)));
		// The address given in the audit is stored on the refund.
		assertEquals("1 Park Road", saved.get("goodsReceiptArrdess"));
		// the warehouse's done (6) needs a refund in state 2; an unknown refund is refused
		assertTrue(api("exthl.api.receivedRefundStatusPlus", bean("dataState", 6, "refundCode", refundCode)).contains("状态错误"));
		// A refund code that was never made, R plus t, is refused.
		assertTrue(api("exthl.api.receivedRefundStatusPlus", bean("dataState", 1, "refundCode", "R" + t)).contains("售后单不存在"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsSentByTheAppBecomeAShipmentOfTheOrder() throws Exception {
		app();
		Map<String, Object> order = order();
		Object billcode = order.get("contractBillcode");
		Object goodsId = line(order).get("contractGoodsId");
		Map<String, Object> sent = bean("contractBillcode", billcode, "sgSendgoodsGoodsBeanList",
				Arrays.asList(bean("contractGoodsId", goodsId, "sendgoodsGoodsCamount", 1)));
		// an order not yet paid (state 0) is taken as sent already
		assertTrue(api("exthl.api.receivedOrderStatusPlus", sent).contains("订单已发货"));
		// Moves the order from 0 to 2, naming the current state 0 as oldDataState, before the
		// shipment is sent again.
		call("oc.contract.updateContractState", "contractId", String.valueOf(order.get("contractId")), "dataState", "2",
				"oldDataState", "0", "map", "{}");
		String answer = api("exthl.api.receivedOrderStatusPlus", sent);
		assertTrue(answer.contains("操作成功"), answer);
		List<Map<String, Object>> bills = null;
		// Re-queries up to 20 times, sleeping 300 ms after each try, about six seconds in all, and
		// stops at the first non-empty list.
		for (int i = 0; i < 20 && (null == bills || bills.isEmpty()); i++, Thread.sleep(300))
			bills = (List<Map<String, Object>>) map(call("sg.sendgoods.querySendgoodsPage", "map",
					bean("contractBillcode", billcode, "tenantCode", t))).get("list");
		assertEquals(1, bills.size());
		// more than the line has left
		((Map<String, Object>) ((List<Object>) sent.get("sgSendgoodsGoodsBeanList")).get(0)).put("sendgoodsGoodsCamount", 5);
		// 5 units exceed what the line has left: 2 ordered less the 1 already sent leaves 1.
		assertTrue(api("exthl.api.receivedOrderStatusPlus", sent).contains("商品剩余数量不足"));
		sent.put("contractBillcode", "N" + t);
		// An unknown bill code, N plus t, is refused.
		assertTrue(api("exthl.api.receivedOrderStatusPlus", sent).contains("发货订单不存在"));
	}

	/** goods of the app (memberCode) with one SKU skuNo; answers the SKU's code */
	@SuppressWarnings("unchecked")
	private String sku(String skuNo) throws Exception {
		// memberCode and memberCcode are the appid, so the goods belong to the app whose goods
		// page is read.
		call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(bean("tenantCode", t, "goodsNo", "G" + t, "goodsName", "Cup",
				"spuCode", "SPU" + t, "memberCode", appid, "memberName", "Supplier", "memberCcode", appid, "channelCode", "C" + t, "goodsType", "00", "pricesetNprice", 15)));
		// The goods is read back for the goodsCode the SKU needs.
		Map<String, Object> goods = ((List<Map<String, Object>>) map(call("rs.resourceGoods.queryResourceGoodsPage", "map",
				bean("tenantCode", t, "goodsNo", "G" + t))).get("list")).get(0);
		// The SKU starts with a stock and supply of 3; the answer is its code.
		return call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", t, "goodsCode", goods.get("goodsCode"), "goodsNo", "G" + t,
				"goodsName", "Cup", "spuCode", "SPU" + t, "skuNo", skuNo, "skuName", "Cup red", "goodsNum", 3, "goodsSupplynum", 3,
				"pricesetNprice", 15, "memberCode", appid, "memberCcode", appid, "channelCode", "C" + t, "rsGoodsBuyDomainFlag", false));
	}

	@Test
	void theAppsGoodsAreListedWithAPage() throws Exception {
		app();
		sku("N" + t);
		String answer = api("exthl.api.queryResourceGoodsPagePlus", bean("page", 1, "rows", 10));
		List<Map<String, Object>> rows = rows(answer);
		assertEquals(1, rows.size(), answer);
		assertEquals("G" + t, rows.get(0).get("goodsNo"));
		assertTrue(api("exthl.api.queryResourceGoodsPagePlus", bean("rows", 10)).contains("page or rows is null"));
	}

	@Test
	void aSkusStockIsSetByTheAppAndAnUnknownSkuRefused() throws Exception {
		app();
		String skuCode = sku("N" + t);
		String answer = api("exthl.api.updateSkuEditsPlus", bean("skuNo", "N" + t, "goodsSupplynum", 7));
		assertTrue(answer.contains("操作成功"), answer);
		Map<String, Object> sku = null;
		// Re-reads the SKU up to 20 times, 300 ms apart, until goodsSupplynum is a number equal to
		// 7; the assertion below then reports the last row read.
		for (int i = 0; i < 20 && (null == sku || !(sku.get("goodsSupplynum") instanceof Number)
				|| ((Number) sku.get("goodsSupplynum")).intValue() != 7); i++, Thread.sleep(300))
			sku = map(call("rs.sku.getSkuByCode", "map", bean("tenantCode", t, "skuCode", skuCode)));
		assertEquals(7, ((Number) sku.get("goodsSupplynum")).intValue(), String.valueOf(sku));
		// An unknown SKU number, X plus t, is refused.
		assertTrue(api("exthl.api.updateSkuEditsPlus", bean("skuNo", "X" + t, "goodsSupplynum", 7)).contains("sku不存在"));
	}

	@Test
	void theEncryptAndRefundPushCallsAnswerAsWritten() {
		// Even after app has run, the encrypt call gets the expected refusal, and the refund push
		// answers with an empty text.
		app();
		// the aspect takes the text to encrypt for an app's id: no app of that id
		assertTrue(call("exthl.api.aesEncrypt", "content", "plain text", "apiKey", key).contains("供应商不存在"));
		// the refund state push has no body: served, answers nothing
		assertEquals("", call("exthl.api.sendRefundStatus", "ocRefundDomain", bean("refundCode", "R" + t)));
	}
}
