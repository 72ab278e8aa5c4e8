/*
 * Integration tests that call the router's asd, yz and platform services on the running server.
 * Each test checks the answer text, the rows the platform stores (read back through its query
 * calls), or the bodies the stub endpoints under /stubs/asd/ kept. Tests for send-goods bills
 * first install a four-node flow with sendgoodsFlow(), which sets the field c. They then make
 * bills with bill() and wait on them with billAt(), both of which build node codes from c, so a
 * flow must be installed before any bill is made. Settings are written through setting() before
 * the call that reads them. Tenants come from a prefix plus System.nanoTime(), except that the
 * retail-order and POS-list tests use the fixed tenant code the code under test reads.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 237_asd's and 304_yz's bridge jobs left after AsdYzBridgeTest: the shop's (Youzan's) orders taken into
 * the platform and their send-goods bills moved by the POS's states, outbound and packages; goods pushed, taken off
 * sale, put back and deleted; orders and returns sent to the warehouse ESB and confirmed to SAP; the POS's top-ups,
 * purchases and orders pulled onto its members; returns and deliveries pushed to the other platform's router; a store's
 * stock pulled from the POS; retail orders sent to the POS. The outside systems are the stand-in under /stubs/asd/;
 * each test has a tenant of its own whose settings name it (the retail orders read the tenant the code fixes).
 */
class AsdYzShopPosTest extends RouterCall {

	/**
	 * Used only to put a tenant's earlier flows out of use with a direct SQL update before a new
	 * flow is saved.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * The random server port, written into settings so outgoing calls reach this server's stub
	 * endpoints.
	 */
	@LocalServerPort
	int port;

	/**
	 * Alternating arguments become a map. An odd trailing key is dropped because the loop needs i
	 * + 1 < length, and a repeated key keeps its last value; map("a", 1, "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	private void setting(String field, String value) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Written after the local cache's entry for the settings map is removed, so the code under
		// test reads this value rather than an older cached map; fields follow tenant-type-code.
		SupDisUtil.setMapVer("DdFalgSetting-key", field, value);
	}

	/** the end of the flow's codes */
	private String c;

	/**
	 * the tenant's send-goods flow F (type 00): N1 (start AU) takes a new bill from 0 to 1; its next X holds A (AN, the
	 * next step, 1 to 2) and B (AB, the take-back, 1 to -1); their next Y holds the end E
	 */
	private void sendgoodsFlow(String t) {
		// The node codes end in the tenant code itself, so after this call the end node is "E" +
		// t.
		sendgoodsFlow(t, t);
	}

	/**
	 * the tenant's flow under codes ending in c; a fixed tenant's flows of earlier runs on the same database are put out of
	 * use first (the oldest one in use would be the tenant's, and the program may still hold its nodes read at its start)
	 */
	private void sendgoodsFlow(String t, String c) {
		// Set first, because bill() and the assertions build node codes such as "N1" + c and "E" +
		// c from this field.
		this.c = c;
		// For a new nanoTime tenant this matches no rows; it only matters for the fixed tenant,
		// which is reused across runs.
		jdbc.update("UPDATE sg_cflow SET data_state = 0 WHERE tenant_code = ?", t);
		// The flow's dicPaypdCode "00" is the same value as the contractType "00" that bill()
		// gives every send-goods bill.
		call("sg.cflow.saveCflow", "sgCflowDomain", map("tenantCode", t, "cflowCode", "F" + c, "dicPaypdCode", "00", "dataState", 1));
		// Each row is node prefix, parent prefix, next prefix, start kind and the state change the
		// node's parameter carries; the suffix c is added to every code. With c = "ao1" the first
		// node is N1ao1, with parent Fao1 and next Xao1.
		String[][] nodes = { { "N1", "F", "X", "AU", "{\"dataState\":1,\"oldDataState\":0}" },
				{ "A", "X", "Y", "AN", "{\"dataState\":2,\"oldDataState\":1}" },
				{ "B", "X", "Y", "AB", "{\"dataState\":-1,\"oldDataState\":1}" }, { "E", "Y", "F", "CS", "{}" } };
		// All four nodes share index "0", the condition 'ok' and data state 1; they differ only in
		// their codes, start kind and state parameter.
		for (String[] n : nodes)
			call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + c, "cflowNodeCode", n[0] + c,
					"cflowNodeName", n[0], "cflowNodeParentcode", n[1] + c, "cflowNodeNextcode", n[2] + c, "cflowNodeStart", n[3],
					"cflowNodeIndex", "0", "cflowNodeScallcon", "'ok'", "cflowNodeScallparam", n[4], "dataState", 1));
		// Called last, once the flow and all four of its nodes are saved.
		call("sg.cflow.queryCflowCache");
	}

	/** a send-goods bill of the order, saved by the send-goods engine (which starts its flow); its code */
	@SuppressWarnings("unchecked")
	private String bill(String t, String billcode) throws Exception {
		// The engine's answer is parsed and only its "code" field is kept. Each bill carries one
		// goods line of two of S1 for member M + tenant.
		String code = (String) ((Map<String, Object>) read(call("sg.sendgoodsEngine.sendsaveSgSendgoods", "sgSendgoodsDomain", map("tenantCode", t,
				"contractBillcode", billcode, "contractType", "00", "memberCode", "M" + t, "memberCcode", "M" + t, "dataState", 0,
				"sgSendgoodsGoodsDomainList", List.of(map("tenantCode", t, "skuNo", "S1", "goodsCode", "G1", "goodsNum", 2)))))).get("code");
		// A new bill must reach the start node N1 with state 1, meaning the flow moved it from 0
		// to 1. If the flow was not picked up, the test fails here rather than later.
		assertEquals("N1" + c + ":1", billAt(t, code, "N1" + c));
		return code;
	}

	/** the send-goods bill's node and state, once the node is the one awaited */
	@SuppressWarnings("unchecked")
	private String billAt(String t, String sendgoodsCode, String node) throws Exception {
		// An empty map makes the first loop check fail (get returns null), so at least one poll is
		// always made.
		Map<String, Object> ctrl = Map.of();
		// Up to 100 polls 200 ms apart, about 20 s in all. If the node never arrives, the loop
		// ends and the string returned shows whatever node was last seen, so the failing assertion
		// prints it.
		for (int i = 0; i < 100 && !node.equals(ctrl.get("recflowNodeCode")); i++) {
			Thread.sleep(200);
			ctrl = (Map<String, Object>) read(call("sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", "tenantCode", t, "sendgoodsCode", sendgoodsCode));
		}
		// The bill's state is read once, after polling, so it matches the node the loop stopped
		// at.
		Map<String, Object> bill = (Map<String, Object>) read(call("sg.sendgoods.getSendgoodsByCode", "tenantCode", t, "sendgoodsCode", sendgoodsCode));
		// The result looks like "E<c>:2". If no control row was ever found, it starts with
		// "null:".
		return ctrl.get("recflowNodeCode") + ":" + bill.get("dataState");
	}

	/** the shop's order: its bill number, shop, one line of 2 at 95 */
	private static String shopOrder(String billNo, String shop) {
		// The pay total 190 is the one line's 2 × 95; fStdSprice 100 is the unit list price, above
		// the 95 paid.
		return json(map("fBillNo", billNo, "fShopNo", shop, "fOptDateTime", "2026-12-01 10:00:00", "fDeliverMode", "1", "fAddress", "A",
				"fClientName", "Li", "fPhone", "13800000000", "fState", 1, "fPayMoney", 190, "fPayModeNo", "wx",
				"details", List.of(map("fInvNo", "SKU1", "fBillQty", 2, "fMoney", 95, "fStdSprice", 100))));
	}

	@Test
	void aShopOrderIsTakenInOnceAndThePosStatesMoveItsSendGoodsBills() throws Exception {
		String t = "ao" + System.nanoTime();
		// the shop S01 is the platform's member M01 (the dictionary UmUserinfo of channel yz)
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("tenantCode", t, "dictionaryType", "UmUserinfo", "channelCode", "yz",
				"dictionaryValue", "S01", "dictionaryBvalue", "M01", "dictionaryDisgoods", "-", "dictionaryGoods", "-", "dataState", 1));
		String answer = call("asd.exOrder.sendSaveBusOrder", "BIZ_CONTENT", shopOrder("YZ" + t, "S01"), "tenantCode", t);
		// The answer echoes the shop's bill number as fInnerBillNo and a fBillSum of 190, the
		// order's pay money.
		assertTrue(answer.contains("\"errcode\":\"0\"") && answer.contains("\"fInnerBillNo\":\"YZ" + t + "\"") && answer.contains("\"fBillSum\":190"), answer);
		String order = call("oc.contract.getContractByCode", "map", map("contractBillcode", "YZ" + t, "tenantCode", t));
		// The asd import turns the shop S01 into member M01 through the dictionary entry above and
		// saves the contract as type 22 in channel yz.
		assertTrue(order.contains("\"memberCcode\":\"M01\"") && order.contains("\"contractType\":\"22\"") && order.contains("\"channelCode\":\"yz\""), order);
		// A second import under the same bill number is answered with a refusal instead of a
		// second contract.
		assertTrue(call("asd.exOrder.sendSaveBusOrder", "BIZ_CONTENT", shopOrder("YZ" + t, "S01"), "tenantCode", t).contains("已存在"));
		// Shop S02 has no dictionary entry for this tenant, so the import is refused.
		assertTrue(call("asd.exOrder.sendSaveBusOrder", "BIZ_CONTENT", shopOrder("YX" + t, "S02"), "tenantCode", t).contains("门店参数异常为空"));
		// 304_yz's import takes the shop as it is, as contract type 20
		answer = call("yz.exOrder.sendSaveBusOrder", "BIZ_CONTENT", shopOrder("YY" + t, "S01"), "tenantCode", t);
		assertTrue(answer.contains("\"fInnerBillNo\":\"YY" + t + "\""), answer);
		// The yz import saves its contract as type 20, not the asd import's 22.
		assertTrue(call("oc.contract.getContractByCode", "map", map("contractBillcode", "YY" + t, "tenantCode", t)).contains("\"contractType\":\"20\""));
		// Cancelling a bill number the tenant does not have is refused.
		assertTrue(call("yz.exOrder.sendCancelOrder", "BIZ_CONTENT", json(map("fInnerBillNo", "none" + t)), "tenantCode", t).contains("订单不存在"));
		// the POS's state change moves the order's bill on (1 -> 2), its cancel takes another back (-1), an outbound a third on
		sendgoodsFlow(t);
		String a = bill(t, "YZ" + t), b = bill(t, "YB" + t), c = bill(t, "YC" + t);
		// State 2 takes bill a through node A (1 to 2) to the end node.
		call("asd.exOrder.sendUpdateOrderState", "fInnerBillNo", "YZ" + t, "fOptDateStr", "20261201", "fState", "2", "tenantCode", t);
		assertEquals("E" + t + ":2", billAt(t, a, "E" + t));
		// The cancel takes bill b through the take-back node B, so it ends with state -1.
		assertTrue(call("asd.exOrder.sendCancelOrder", "BIZ_CONTENT", json(map("fInnerBillNo", "YB" + t)), "tenantCode", t).contains("\"errcode\":\"0\""));
		assertEquals("E" + t + ":-1", billAt(t, b, "E" + t));
		// The outbound names the send-goods code directly rather than the order's bill number.
		call("asd.exOrder.sendOutbound", "sendgoodsCode", c, "tenantCode", t);
		assertEquals("E" + t + ":2", billAt(t, c, "E" + t));
		assertTrue(call("asd.exOrder.sendUpdateOrderState", "fInnerBillNo", "none" + t, "fOptDateStr", "20261201", "fState", "2", "tenantCode", t).contains("订单不存在"));
		// A cancel body without fInnerBillNo is refused as a parameter error.
		assertTrue(call("asd.exOrder.sendCancelOrder", "BIZ_CONTENT", json(map("fState", 2)), "tenantCode", t).contains("参数错误"));
		// the bills as the POS reads them, and the order's bill among the tenant's changed ones
		answer = call("asd.RetailExtOrder.getMiddleGroundOrderList", "tenantCode", t, "biz_Content", "{}", "PageIndex", "1");
		assertTrue(answer.contains("{\"fDeliver\":false,\"fInnerBillNo\":\"YB" + t + "\",\"fState\":-1}"), answer);
		answer = call("asd.exOrder.queryContractsChange", "childFlag", "true", "brandChannelCode", "M" + t, "dwStartTime", "2020-01-01 00:00:00",
				"dwEndTime", "2099-01-01 00:00:00", "pageIndex", "1", "pageSize", "10", "orderStatus", "2", "contractBillcode", "YZ" + t, "tenantCode", t);
		// The change query is narrowed to bill YZ and order status 2, so bill a appears and c,
		// which belongs to bill YC, does not.
		assertTrue(answer.contains("\"sendgoodsCode\":\"" + a + "\"") && !answer.contains(c), answer);
	}

	@Test
	void aPackageOfABillIsSavedAndMovesItAndOneWithoutWaybillIsRefused() throws Exception {
		String t = "ap" + System.nanoTime();
		sendgoodsFlow(t);
		String a = bill(t, "PA" + t), b = bill(t, "PB" + t);
		Map<String, Object> pack = map("sendgoodsCode", a, "tenantCode", t, "expressCode", "SF", "expressName", "SF Express", "packageBillno", "W" + t);
		// Saving a package for bill a also moves the bill to the end node with state 2.
		call("asd.exOrder.sendSaveExSgSendgoodsPackage", "sendgoodsPackageDomain", pack);
		assertEquals("E" + t + ":2", billAt(t, a, "E" + t));
		assertTrue(call("sg.sendgoods.getSendgoodsByCode", "tenantCode", t, "sendgoodsCode", a).contains("\"packageBillno\":\"W" + t + "\""));
		// 304_yz's copy does the same
		pack.put("sendgoodsCode", b);
		pack.put("packageBillno", "V" + t);
		call("yz.exOrder.sendSaveExSgSendgoodsPackage", "sendgoodsPackageDomain", pack);
		assertEquals("E" + t + ":2", billAt(t, b, "E" + t));
		String answer = call("yz.exOrder.queryContractsChange", "childFlag", "false", "brandChannelCode", "M" + t, "dwStartTime", "2020-01-01 00:00:00",
				"dwEndTime", "2099-01-01 00:00:00", "pageIndex", "1", "pageSize", "10", "orderStatus", "2", "contractBillcode", "PB" + t, "tenantCode", t);
		// The query is narrowed to bill PB, so its waybill V shows and bill a's waybill W does
		// not.
		assertTrue(answer.contains("\"packageBillno\":\"V" + t + "\"") && !answer.contains("W" + t), answer);
		// Without packageBillno the package is refused, and the refusal text names that field.
		pack.remove("packageBillno");
		assertTrue(call("asd.exOrder.sendSaveExSgSendgoodsPackage", "sendgoodsPackageDomain", pack).contains("物流单号 packageBillno 为空"));
	}

	/** the goods of the tenant with that outside code: its name and state, "-" when there is none */
	private String goodsState(String t, String eocode) throws Exception {
		// The page is filtered by tenant and outside code. Only its first row is read, so any rows
		// after it are ignored.
		String page = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", t, "goodsEocode", eocode));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) read(page)).get("list");
		// An empty list gives "-"; otherwise the result is name and state, such as "Tea:2".
		return list.isEmpty() ? "-" : list.get(0).get("goodsName") + ":" + list.get(0).get("dataState");
	}

	@Test
	void aGoodsIsPushedThenTakenOffSalePutBackAndDeleted() throws Exception {
		String t = "ag" + System.nanoTime();
		// The goods below refer to this pntree by its name, Teas.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", t, "pntreeName", "Teas", "pntreeCode", "PT" + t));
		Map<String, Object> goods = map("tenantCode", t, "goodsName", "Tea", "goodsNo", "GN" + t, "goodsEocode", "GE" + t, "goodsClass", "plat",
				"goodsType", "00", "pricesetNprice", 3, "goodsNum", 5, "pntreeName", "Teas", "rsSpecDomainList", Arrays.asList(map("specName", "size", "tenantCode", t)),
				"rsSpecValueDomainList", Arrays.asList(map("specName", "size", "specValueValue", "1kg", "tenantCode", t)),
				"rsSkuDomainList", Arrays.asList(map("skuNo", "SN" + t, "skuName", "Tea 1kg", "skuEocode", "SE" + t, "pricesetNprice", 3, "goodsNum", 5, "tenantCode", t)));
		assertTrue(call("asd.exRsGoods.sendUpdateExGoods", "rsResourceGoodsDomain", goods).contains("\"success\":true"));
		// A pushed goods is stored with state 2.
		assertEquals("Tea:2", goodsState(t, "GE" + t));
		Map<String, Object> key = map("tenantCode", t, "goodsEocode", "GE" + t);
		call("yz.exRsGoods.sendDownExGoods", "rsResourceGoodsDomain", key);
		// Taking it off sale moves it to state 3, and putting it back returns it to 2.
		assertEquals("Tea:3", goodsState(t, "GE" + t));
		call("yz.exRsGoods.sendUpExGoods", "rsResourceGoodsDomain", key);
		assertEquals("Tea:2", goodsState(t, "GE" + t));
		// The query's goodsNo parameter carries the outside code GE, yet the record it returns
		// shows the inner goodsNo GN.
		assertTrue(call("yz.exRsGoods.queryResourceGoods", "goodsNo", "GE" + t, "goodsClass", "plat", "tenantCode", t).contains("\"goodsNo\":\"GN" + t + "\""));
		// After deletion the outside code finds no row at all.
		call("yz.exRsGoods.sendDelExGoods", "rsResourceGoodsDomain", key);
		assertEquals("-", goodsState(t, "GE" + t));
		goods.remove("rsSpecValueDomainList");
		// A new outside code keeps the refused push apart from the goods just deleted. The check
		// afterwards then proves nothing was saved under GF.
		goods.put("goodsEocode", "GF" + t);
		assertTrue(call("asd.exRsGoods.sendUpdateExGoods", "rsResourceGoodsDomain", goods).contains("商品规格值数据不能为空"));
		assertEquals("-", goodsState(t, "GF" + t));
	}

	/** the tenant's ESB settings: key, secret and the stand-in's addresses */
	private String esbTenant(String prefix) {
		// Every ESB setting is written under the field tenant-name-name. The addresses all point
		// to the stub's esb path, whose kept records the tests read back by bill code.
		String t = prefix + System.nanoTime();
		String base = "http://127.0.0.1:" + port + "/stubs/asd/esb/";
		String[][] flags = { { "EsbKey", "k" + t }, { "EsbSecret", "s" }, { "EsbOrderUrl", base + "create" }, { "EsbOderCancelUrl", base + "cancel" },
				{ "EsbRefundUrl", base + "entry" }, { "EsbOutConfirmUrl", base + "confirm" }, { "EsbWarehouseCode", "WH1" }, { "EsbOwnerCode", "OW1" },
				{ "EsbKUNNR", "K1" }, { "EsbNAME1", "Shop" }, { "EsbLGORT", "L1" }, { "EsbWERKS", "W1" } };
		for (String[] f : flags)
			setting(t + "-" + f[0] + "-" + f[0], f[1]);
		return t;
	}

	@Test
	void anOrderGoesOutToTheWarehouseEsbIsConfirmedToSapAndCancelled() throws Exception {
		String t = esbTenant("ae");
		// The address is given as comma-separated parts; the kept create record must hold them
		// joined with the commas removed.
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "B" + t, "goodsReceiptMem", "Li", "goodsReceiptPhone", "13800000000",
				"goodsReceiptArrdess", "浙江,杭州,西湖,文三路1号", "goodsList", Arrays.asList(
						map("skuNo", "S1", "goodsName", "Tea", "goodsCamount", 2, "pricesetNprice", 9.5, "goodsCode", "G1"),
						map("skuNo", "S2", "goodsName", "Cup", "goodsCamount", 1, "pricesetNprice", 4, "goodsCode", "G2")));
		assertEquals("success", call("asd.busOrder.sendContractDomainToEsb", "ocContractDomain", order));
		String kept = rest.getForObject("/stubs/asd/esb/kept/create-B" + t, String.class);
		// planQty 2 comes from the first line's goodsCamount, and warehouseCode is the
		// EsbWarehouseCode setting.
		assertTrue(kept.contains("\"detailAddress\":\"浙江杭州西湖文三路1号\"") && kept.contains("{\"planQty\":2,\"itemCode\":\"S1\"}")
				&& kept.contains("\"warehouseCode\":\"WH1\""), kept);
		assertEquals("success", call("asd.busOrder.sendContractDomainConfirmToEsb", "ocContractDomain", order));
		kept = rest.getForObject("/stubs/asd/esb/kept/confirm-B" + t + "-1", String.class);
		// The record kept under suffix -1 carries 19.0, which is 2 × 9.5 of the first goods line,
		// along with the KUNNR setting K1.
		assertTrue(kept.contains("\"WRBTR\":19.0") && kept.contains("\"AUART\":\"ZG01\"") && kept.contains("\"KUNNR\":\"K1\""), kept);
		assertEquals("success", call("asd.busOrder.sendContractDomainEndToEsb", "ocContractDomain", order));
		// the ESB has no such order to cancel; an order of a bundle without its goods relations is not sent
		order.put("contractBillcode", "none" + t);
		assertEquals("error", call("asd.busOrder.sendContractDomainEndToEsb", "ocContractDomain", order));
		// A line with goodsPro "5" and no goods relations makes the whole order fail.
		order.put("goodsList", Arrays.asList(map("skuNo", "S3", "goodsCamount", 1, "goodsCode", "G3", "goodsPro", "5")));
		assertEquals("error", call("asd.busOrder.sendContractDomainToEsb", "ocContractDomain", order));
		// The stub answers the text "null" for a key it never kept, which proves the failed order
		// was not sent.
		assertEquals("null", rest.getForObject("/stubs/asd/esb/kept/create-none" + t, String.class));
	}

	@Test
	void aReturnGoesInToTheWarehouseEsbAndIsConfirmedToSap() throws Exception {
		String t = esbTenant("af");
		Map<String, Object> refund = map("tenantCode", t, "refundCode", "R" + t, "ocRefundGoodsDomainList", Arrays.asList(
				map("skuNo", "S1", "goodsName", "Tea", "refundGoodsNum", 1, "goodsCamount", 2, "pricesetNprice", 9.5, "goodsCode", "G1")));
		assertEquals("success", call("asd.busOrder.sendSaveBusRefundToEsb", "ocRefundDomain", refund));
		String kept = rest.getForObject("/stubs/asd/esb/kept/entry-R" + t, String.class);
		// The entry's planQty is 1, taken from refundGoodsNum rather than goodsCamount 2.
		assertTrue(kept.contains("\"orderType\":\"THRK\"") && kept.contains("\"planQty\":1,"), kept);
		assertEquals("success", call("asd.busOrder.sendSaveBusRefundConfirmToEsb", "ocRefundDomain", refund));
		kept = rest.getForObject("/stubs/asd/esb/kept/confirm-R" + t + "-1", String.class);
		// The confirm amount is 19.0, which is goodsCamount 2 × 9.5, so it follows the bought
		// quantity and not the returned one.
		assertTrue(kept.contains("\"AUART\":\"ZG02\"") && kept.contains("\"WRBTR\":19.0"), kept);
		// As with orders, a line with goodsPro "5" and no relations is refused.
		refund.put("ocRefundGoodsDomainList", Arrays.asList(map("skuNo", "S3", "refundGoodsNum", 1, "goodsCamount", 1, "goodsCode", "G3", "goodsPro", "5")));
		assertEquals("error", call("asd.busOrder.sendSaveBusRefundConfirmToEsb", "ocRefundDomain", refund));
	}

	@Test
	void aUsersOrderIsPassedToTheAppBridgeWhichSavesItsContractOnce() throws Exception {
		String t = "ab" + System.nanoTime();
		setting(t + "-order-asddata", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd", "tenantCode", t)));
		// the channel the order names, its goods and SKU
		String channel = call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", t, "channelName", "Shop", "channelSort", "1",
				"channelType", "0", "memberCode", "M" + t, "memberMcode", "MM" + t)).replace("\"", "");
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", map("tenantCode", t, "goodsCode", "G" + t, "goodsNo", "G" + t,
				"goodsName", "Tea", "channelCode", channel, "goodsPro", "0", "goodsType", "0", "memberCode", "M" + t, "memberName", "Shop",
				"pricesetNprice", 15, "goodsNum", 5, "rsSkuDomainList", List.of(map("tenantCode", t, "skuNo", "S" + t, "skuName", "Tea 1kg",
						"channelCode", channel, "goodsNum", 5, "pricesetNprice", 15, "pricesetBaseprice", 12, "memberCode", "M" + t))));
		// The order reaches its SKU only through packageList, then contractGoodsList. The SKU must
		// exist in this channel, as saved just above.
		Map<String, Object> order = map("tenantCode", t, "contractNbillcode", "N" + t, "contractType", "00", "channelCode", channel, "goodsNum", 2, "goodsLogmoney", 0,
				"packageList", List.of(map("contractGoodsList", List.of(map("skuNo", "S" + t, "goodsNum", 2)))));
		assertEquals("success", call("asd.busOrder.sendSaveBusOrder", "ocContractDomain", order));
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", t, "contractNbillcode", "N" + t));
		// The contract that results is stored as type 50 in the order's channel.
		assertTrue(page.contains("\"contractType\":\"50\"") && page.contains("\"channelCode\":\"" + channel + "\""), page);
		// the same order again is refused by the bridge (its number is taken); the answer is "success" all the same
		assertEquals("success", call("asd.busOrder.sendSaveBusOrder", "ocContractDomain", order));
		page = call("oc.contract.queryContractPage", "map", map("tenantCode", t, "contractNbillcode", "N" + t));
		// Exactly one contract carries this number after both posts.
		assertEquals(1, ((List<?>) ((Map<?, ?>) read(page)).get("list")).size(), page);
	}

	@Test
	void thePosTopUpsPurchasesAndOrdersArePulledOntoItsMembersAndAPullWithoutTokenRefused() throws Exception {
		String t = "ac" + System.nanoTime();
		// The same JSON is written under two fields, the user setting and the order setting, so
		// both kinds of pull reach the same POS endpoint.
		String pos = json(map("host", "http://127.0.0.1:" + port + "/stubs/asd/pos?", "tenantCode", t));
		setting(t + "-user-asddata", pos);
		setting(t + "-order-asddata-order", pos);
		// A separate nanoTime value keeps this member's POS id apart from the tenant code.
		String vip = "V" + System.nanoTime();
		rest.postForObject("/stubs/asd/pos/members", List.of(map("fVipID", vip, "fVipTypeID", 21, "fVipName", "M-" + t, "fTel", "13900000000",
				"fCredNo", "c" + vip)), String.class);
		// With no token kept for the tenant, the pull is refused with a message naming
		// access_token.
		assertTrue(call("asd.exUser.sendQueryCp", "tenantCode", t, "fVipTypeID", "21", "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01")
				.contains("access_token required"));
		// The token is kept under "tokenasdAppidAppkey-" + tenant, the key the pulls read.
		DisUtil.set("tokenasdAppidAppkey-" + t, "tk-" + t);
		// The members are pulled first so that later top-ups, purchases and orders have a platform
		// member to attach to; this answer is not checked.
		call("asd.exUser.sendQueryUserinfo", "tenantCode", t, "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01");
		// a top-up of the member, one of a member the platform has not
		rest.postForObject("/stubs/asd/pos/rows?method=VipCardExt.Cache_VipCardAddMoneyQuery", List.of(
				map("fRecordId", "R" + t, "fVipID", vip, "fFillSum", "100.5", "fPresentMoney", "0", "fOptDateStr", "2026-12-01", "fDeptName", "east"),
				map("fRecordId", "Q" + t, "fVipID", "none" + vip, "fFillSum", "7", "fPresentMoney", "0")), String.class);
		assertEquals("success", call("asd.exUser.sendQueryCp", "tenantCode", t, "fVipTypeID", "21", "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01"));
		String page = call("cp.recharge.queryRechargePage", "map", map("tenantCode", t));
		// Only the top-up of the known member becomes a recharge, with amount 100.5; record Q, for
		// an unknown member, is skipped.
		assertTrue(page.contains("\"rechargeOpcode\":\"R" + t + "\"") && page.contains("\"rechargeMoney\":100.5") && !page.contains("Q" + t), page);
		rest.postForObject("/stubs/asd/pos/rows?method=VipCardExt.Cache_VipPaymentDetailQuery", List.of(
				map("fInnerBillNo", "P" + t, "fVipID", vip, "fMoney", "12.5", "fOptDateStr", "2026-12-01", "fRemark", "tea")), String.class);
		assertEquals("success", call("asd.exUser.sendQueryTran", "tenantCode", t, "fVipTypeID", "21", "fQryType", "2", "start", "2020-01-01", "end", "2099-01-01"));
		page = call("ta.taTransfera.queryTransferaPage", "map", map("tenantCode", t));
		// The purchase becomes a transfer record, with the POS bill number as opcode and 12.5 as
		// amount.
		assertTrue(page.contains("\"transferaOpcode\":\"P" + t + "\"") && page.contains("\"transferaMoney\":12.5"), page);
		rest.postForObject("/stubs/asd/pos/rows?method=RetailExt.GetOrderList", List.of(map("fInnerBillNo", "O" + t, "fVipID", vip, "fSubscription", "20",
				"fReserveID", "RV" + t, "fDeliver", false, "fAddress", "A", "fPhone", "13900000000", "fOptDateStr", "2026-12-01", "fDeliverManID", "SKU1")), String.class);
		// its order becomes a contract of the member, its deposit the amount
		assertEquals("success", call("asd.busOrder.sendQueryContract", "tenantCode", t, "fOrderState", "1,2", "fSourceType", "1", "start", "2020-01-01", "end", "2099-01-01"));
		page = call("oc.contract.queryContractPage", "map", map("tenantCode", t));
		// The POS order becomes a type 99 contract whose in-money is the deposit fSubscription 20,
		// shown with a decimal point.
		assertTrue(page.contains("\"contractObillcode\":\"O" + t + "\"") && page.contains("\"contractType\":\"99\"") && page.contains("\"contractInmoney\":20."), page);
	}

	@Test
	void aReturnAndADeliveryArePushedToTheOtherPlatformAndATenantWithoutAddressRefused() throws Exception {
		String t = "ar" + System.nanoTime();
		// One order setting with a single outsideApiUrl serves both the refund post and the
		// send-goods post.
		setting(t + "-order-asddata", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd", "tenantCode", t, "outsideApiUrl", "app.exOrder.sendSaveExRefund")));
		assertEquals("success", call("asd.busOrder.sendSaveBusRefund", "ocRefundDomain", map("tenantCode", t, "refundCode", "R" + t, "refundMoney", 6)));
		assertEquals("success", call("asd.busOrder.sendSaveBusSendgoods", "sgSendgoodsDomain", map("tenantCode", t, "sendgoodsCode", "S" + t)));
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		// Both posted bodies are found in what the stub kept.
		assertTrue(kept.contains("\"refundCode\":\"R" + t + "\"") && kept.contains("\"sendgoodsCode\":\"S" + t + "\""), kept);
		// A tenant with no order setting gets an answer other than "success".
		assertFalse(call("asd.busOrder.sendSaveBusRefund", "ocRefundDomain", map("tenantCode", "none" + t, "refundCode", "R" + t)).contains("success"));
	}

	@Test
	void theStoresStockIsPulledFromThePosAndATenantWithoutStoresRefused() throws Exception {
		String t = "as" + System.nanoTime();
		String shop = "F" + t;
		// The store is a user with quality "store" whose userinfoOcode is the shop number the POS
		// rows name.
		call("um.userbase.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCompname", "shop " + t, "userinfoOcode", shop,
				"userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
		setting(t + "-asdQryStock-asdQryStock", "http://127.0.0.1:" + port + "/stubs/asd/pos/stock?");
		// a row without its stock is left out
		rest.postForObject("/stubs/asd/pos/rows?method=stock", List.of(map("ffilialeNo", shop, "fmaterielNo", "G" + t, "fmaterielName", "Tea",
				"ffinalQty", "12"), map("ffilialeNo", shop, "fmaterielNo", "H" + t, "fmaterielName", "Cup")), String.class);
		assertEquals("success", call("asd.busStore.sendPullStoreGoods", "tenantCode", t, "filialeNo", shop, "optDateStr", "2026-12-01"));
		String skus = call("wh.whStoreGoods.queryStoreSkuPage", "map", map("tenantCode", t));
		// The materiel number becomes the SKU number, and ffinalQty 12 becomes its goodsNum.
		assertTrue(skus.contains("\"skuNo\":\"G" + t + "\"") && skus.contains("\"goodsNum\":12.") && !skus.contains("H" + t), skus);
		// the stock changed lately: each row to the store of its shop number
		rest.postForObject("/stubs/asd/pos/rows?method=stock", List.of(map("ffilialeNo", shop, "fmaterielNo", "K" + t, "fmaterielName", "Pot",
				"ffinalQty", "3")), String.class);
		// The pull of recent changes looks back 10 minutes and puts row K into the store whose
		// shop number it carries.
		assertEquals("success", call("asd.busStore.sendPullUpdateGoodsNum", "tenantCode", t, "proMinutes", "10"));
		skus = call("wh.whStoreGoods.queryStoreSkuPage", "map", map("tenantCode", t));
		assertTrue(skus.contains("\"skuNo\":\"K" + t + "\""), skus);
		// A tenant with no stores is refused.
		assertEquals("error", call("asd.busStore.sendPullStoreGoods", "tenantCode", "none" + t, "filialeNo", shop, "optDateStr", "2026-12-01"));
	}

	@Test
	void aRetailOrderGoesToThePosItsStateChangesAndItIsCancelled() throws Exception {
		// the code reads the POS's address and token under this tenant
		String fixed = "732452492612382786", t = "" + System.nanoTime();
		setting(fixed + "-asdAppidAppkey-asdAppidAppkey", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd/pos?", "host1", "h", "appid", "a",
				"appkey", "k", "method", "m")));
		DisUtil.set("tokenasdAppidAppkey-" + fixed, "tk-" + t);
		Map<String, Object> bill = map("tenantCode", "ar" + t, "contractBillcode", "RO" + t, "memberCname", "S01", "memberBname", "Li",
				"goodsReceiptPhone", "13800000000", "dataState", 1, "gmtCreate", "2026-12-01 10:00:00",
				"sgSendgoodsGoodsDomainList", List.of(map("skuNo", "SKU1", "goodsCamount", 2, "pricesetNprice", 95)));
		assertEquals("success", call("asd.RetailExtOrder.sendSaveRetailOrder", "sgSendgoodsDomain", bill));
		String kept = rest.getForObject("/stubs/asd/pos/order/RO" + t, String.class);
		// The POS line takes fMoney and fStdSprice both from pricesetNprice 95, and fBillQty from
		// goodsCamount 2.
		assertTrue(kept.contains("\"fShopNo\":\"S01\"") && kept.contains("{\"fMoney\":95,\"fInvNo\":\"SKU1\",\"fBillQty\":2,\"fStdSprice\":95}"), kept);
		// Sending the same bill again is refused.
		assertEquals("error", call("asd.RetailExtOrder.sendSaveRetailOrder", "sgSendgoodsDomain", bill));
		bill.put("dataState", 3);
		assertEquals("success", call("asd.RetailExtOrder.sendUpdateOrderState", "sgSendgoodsDomain", bill));
		assertEquals("success", call("asd.RetailExtOrder.sendCancelRetailOrder", "sgSendgoodsDomain", bill));
		kept = rest.getForObject("/stubs/asd/pos/order/RO" + t, String.class);
		// The stub's record of the order now shows it cancelled with the state 3 sent just before.
		assertTrue(kept.contains("\"cancelled\":true") && kept.contains("\"fState\":3"), kept);
		bill.put("contractBillcode", "none" + t);
		// Cancelling a bill the POS does not have answers "error".
		assertEquals("error", call("asd.RetailExtOrder.sendCancelRetailOrder", "sgSendgoodsDomain", bill));
		bill.remove("dataState");
		// Without dataState the state update is refused as a parameter error.
		assertTrue(call("asd.RetailExtOrder.sendUpdateOrderState", "sgSendgoodsDomain", bill).contains("参数错误"));
	}

	@Test
	void theFreightOfTheGoodsIsAskedOfTheOtherPlatform() throws Exception {
		String t = "fr" + System.nanoTime();
		setting(t + "-order-asddata", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd", "tenantCode", t, "outsideApiUrl", "app.exOrder.getFreight")));
		// The second line has no skuPrice. The expected 10 is 2 for each of the 2 + 3 pieces.
		List<Map<String, Object>> goods = List.of(map("skuEocode", "S1", "goodsNum", 2, "skuPrice", 9.5), map("skuEocode", "S2", "goodsNum", 3));
		// the stand-in's freight: 2 a piece
		assertEquals("10", call("asd.busOrder.getFreight", "whGoodsBeanList", goods, "areaStr", "330100", "memberCode", "M" + t, "tenantCode", t));
		// An empty goods list, passed as the string "[]", makes the freight request answer
		// "error".
		assertEquals("error", call("asd.busOrder.getFreight", "whGoodsBeanList", "[]", "areaStr", "330100", "memberCode", "M" + t, "tenantCode", t));
	}

	@Test
	void thePosOrderListMovesTheBillsOfItsOrdersAndAGoodsStockIsAskedOfThePos() throws Exception {
		// the code reads the POS's address and token, and the bills, under this tenant
		String fixed = "732452492612382786", t = "" + System.nanoTime();
		setting(fixed + "-asdAppidAppkey-asdAppidAppkey", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd/pos?", "host1", "h", "appid", "a",
				"appkey", "k", "method", "m")));
		DisUtil.set("tokenasdAppidAppkey-" + fixed, "tk-" + t);
		// The flow codes end in the fixed tenant plus t, so this run's nodes differ from those of
		// earlier runs under the same fixed tenant, and the field c holds that suffix.
		sendgoodsFlow(fixed, fixed + t);
		String a = bill(fixed, "RL" + t), b = bill(fixed, "RM" + t);
		rest.postForObject("/stubs/asd/pos/rows?method=RetailExt.GetOrderList", List.of(map("fInnerBillNo", "RL" + t, "fVipID", "none" + t, "fState", 2)),
				String.class);
		// The POS list holds only bill RL, with state 2, so bill a moves to the end node with
		// state 2.
		assertEquals("success", call("asd.RetailExtOrder.getRetailOrderList", "access_token", "tk", "biz_Content", "{}", "PageIndex", "1"));
		assertEquals("E" + c + ":2", billAt(fixed, a, "E" + c));
		// Bill b is not in the list, so it stays at the start node with state 1.
		assertEquals("N1" + c + ":1", billAt(fixed, b, "N1" + c));
		// the stock of a shop's goods as the POS answers it
		rest.postForObject("/stubs/asd/pos/rows?method=VipCardParty3.qryStock", List.of(map("ffilialeNo", "Q" + t, "fmaterielNo", "G" + t, "ffinalQty", "4"),
				map("ffilialeNo", "P" + t, "fmaterielNo", "H" + t, "ffinalQty", "1")), String.class);
		String answer = call("asd.busRsGoods.getGoodsStock", "access_token", "tk", "biz_Content", json(map("shopNo", "Q" + t)));
		// The stock is filtered by shopNo, so only shop Q's row G comes back.
		assertTrue(answer.contains("\"fmaterielNo\":\"G" + t + "\"") && !answer.contains("H" + t), answer);
		answer = call("asd.busRsGoods.getGoodsStock", "access_token", "", "biz_Content", json(map("shopNo", "Q" + t)));
		// With an empty access_token no stock rows are returned.
		assertFalse(answer.contains("G" + t), answer);
	}

	/** the tenant's refunds of that type and order */
	private String refunds(String t, String type, String order) {
		// The time window covers all the test's records; the page holds up to 5 refunds.
		return call("asd.exOrder.queryExRefund", "dwStartTime", "2020-01-01 00:00:00", "dwEndTime", "2099-01-01 00:00:00", "pageIndex", "1",
				"pageSize", "5", "refundGoodsType", type, "contractBillcode", order, "tenantCode", t);
	}

	@Test
	void theRefundsBrandsAndClassesOfATenantAreFound() throws Exception {
		String t = "aq" + System.nanoTime();
		// The saved refund's code comes back quoted, so the quotes are stripped before it is
		// searched for in the pages.
		String r1 = call("oc.refund.saveRefund", "ocRefundDomain", map("contractBillcode", "B1" + t, "refundType", "B01", "tenantCode", t)).replace("\"", "");
		String r2 = call("oc.refund.saveRefund", "ocRefundDomain", map("contractBillcode", "B2" + t, "refundType", "B02", "tenantCode", t)).replace("\"", "");
		String page = refunds(t, "B01", "B1" + t);
		// Type B01 with order B1 matches only the first refund.
		assertTrue(page.contains("\"refundCode\":\"" + r1 + "\"") && !page.contains(r2), page);
		page = refunds(t, "B02", "B1" + t);
		// Type B02 with order B1 matches neither refund, and the answer is an empty page, not an
		// error response.
		assertTrue(!page.contains(r1) && !page.contains("error_response"), page);
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", t, "brandName", "Acme", "brandEocode", "BE" + t));
		assertTrue(call("asd.exRsGoods.queryExBrand", "brandEocode", "BE" + t, "tenantCode", t).contains("\"brandName\":\"Acme\""));
		// An unknown brand outside code does not return the saved brand.
		assertFalse(call("asd.exRsGoods.queryExBrand", "brandEocode", "none" + t, "tenantCode", t).contains("Acme"));
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("tenantCode", t, "classtreeEocode", "CE" + t, "classtreeName", "Teas",
				"classtreeParentcode", "-1"));
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("tenantCode", t, "classtreeEocode", "CF" + t, "classtreeName", "Cups",
				"classtreeParentcode", "-1"));
		// Both classes are roots (parent -1); the lookup by CF's outside code returns the Cups
		// class.
		String tree = call("asd.exRsGoods.queryExClass", "classtreeEocode", "CF" + t, "tenantCode", t);
		assertTrue(tree.contains("\"classtreeName\":\"Cups\""), tree);
		// An empty outside code does not bring back the Teas class.
		assertFalse(call("asd.exRsGoods.queryExClass", "classtreeEocode", "", "tenantCode", t).contains("Teas"));
	}
}
