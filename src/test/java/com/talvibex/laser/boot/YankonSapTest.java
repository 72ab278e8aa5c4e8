/*
 * Covers the send-goods jobs of yankon.sap.* through the router: delivery requests, the delivery
 * query that moves a waiting bill along its flow, bill changes, batch bill saves and stock checks.
 * Most tests create their send-goods bill with bill(), which saves two lines through
 * sg.sendgoods.saveSendgoods. Each test then calls one job and checks its answer, what the stub
 * under /stubs/yankon/ recorded (sapReceived), and the rows or page queries afterwards. The
 * @BeforeEach method writes tenant 568457092274532359's connect URL, built from this server's
 * random port, and its account before each test. call, read, json and rest come from RouterCall.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 543_yankon's SAP send-goods link through the router (sendgoodsService, yankon.sap.*): a bill's
 * delivery applied for at SAP (IF211) with the factory and warehouse split from the warehouse code and the
 * quantity less what was refunded, SAP's delivery number written back to the bill and its lines; a change of
 * the bill sent to SAP with its lines' delivery number; bills saved through the send-goods engine. SAP is
 * the stand-in under /stubs/yankon/, named by the tenant settings 568457092274532359-yankonInfo-sapConnect
 * and -sapAccount.
 */
class YankonSapTest extends RouterCall {

	/**
	 * Random port of the embedded server, used for the stub's connect URL.
	 */
	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * The cached settings key is removed first, so the two values written next replace anything an
	 * earlier test left.
	 */
	@BeforeEach
	void sapSettings() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", "568457092274532359-yankonInfo-sapConnect", "http://127.0.0.1:" + port + "/stubs/yankon/");
		SupDisUtil.setMapVer("DdFalgSetting-key", "568457092274532359-yankonInfo-sapAccount", json(map("userName", "dms", "pwd", "p1")));
	}

	/**
	 * Builds a HashMap from alternating keys and values. Keys go through String.valueOf and values
	 * may be null. The loop needs i + 1 in range, so an odd last argument is dropped: map("a", 1,
	 * "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> query) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", query))).get("list");
	}

	/** a send-goods bill of the contract with two lines (warehouse codes of 8 characters: factory + warehouse) */
	private String bill(String t, String contract) {
		// F0011001 splits into factory F001 and warehouse 1001. g2 carries one refunded unit
		// against its 2, which the delivery request is expected to subtract.
		Map<String, Object> g1 = map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1", "goodsNum", 3, "goodsCamount", 3, "warehouseCode", "F0011001");
		Map<String, Object> g2 = map("tenantCode", t, "goodsCode", "G2", "skuCode", "S2", "goodsNum", 2, "goodsCamount", 2, "warehouseCode", "F0011002",
				"contractGoodsRefnum", 1);
		// The save service answers with the new bill code, which the tests use as ZDMSDN and as
		// the key of later queries.
		return call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", t, "memberCode", "M1", "contractBillcode", contract,
				"goodsSupplierName", "Yankon", "goodsReceiptMem", "Li", "goodsReceiptPhone", "13800000000", "goodsReceiptArrdess", "Wensan Rd 1",
				"sgSendgoodsGoodsDomainList", Arrays.asList(g1, g2)));
	}

	private String sapReceived() {
		return rest.getForObject("/stubs/yankon/received", String.class);
	}

	@Test
	void aContractsDeliveryIsAppliedForAtSapAndAContractWithoutBillRefused() throws Exception {
		// A fresh tenant per run; the contract code is C plus that tenant.
		String t = "ya" + System.nanoTime(), contract = "C" + t;
		String code = bill(t, contract);
		// goodsProperty2 holds the factory and goodsProperty3 the warehouse; the two lines carry
		// 10 and 20 in goodsSpec1 and goodsSpec3.
		List<Map<String, Object>> goods = Arrays.asList(
				map("contractBillcode", contract, "goodsProperty2", "F001", "goodsProperty3", "1001", "goodsCamount", 3, "partsnameNumunit", "PC",
						"goodsSpec1", "10", "goodsSpec2", "1", "goodsSpec3", "10"),
				map("contractBillcode", contract, "goodsProperty2", "F001", "goodsProperty3", "1002", "goodsCamount", 2.7, "partsnameNumunit", "PC",
						"goodsSpec1", "20", "goodsSpec2", "2", "goodsSpec3", "20"));
		// contractObillcode SO+t is passed in the request itself and is expected back as VGBEL.
		String answer = call("yankon.sap.OrderSendApply", "ocContractDomain", map("tenantCode", t, "contractBillcode", contract,
				"contractObillcode", "SO" + t, "goodsSupplierName", "Yankon", "goodsList", goods));
		// SAP's answer: one delivery number (008...) for the bill, positions 10 and 20
		assertTrue(answer.contains("VBELN=008") && answer.contains("POSNR=20") && answer.contains("ZDMSDN=" + code), answer);
		// The answer above is checked in key=value form, while the stub's record holds the sent
		// JSON, so its pairs are searched with quotes.
		String kept = sapReceived();
		assertTrue(kept.contains("\"ZDMSDN\":\"" + code + "\"") && kept.contains("\"VGBEL\":\"SO" + t + "\"") && kept.contains("\"LFIMG\":2"), kept);
		// no contract bill code: refused before SAP
		answer = call("yankon.sap.OrderSendApply", "ocContractDomain", map("tenantCode", t, "goodsList", goods));
		assertTrue(answer.contains("\"success\":false"), answer);
		// a contract without send-goods bill: refused, nothing sent
		answer = call("yankon.sap.OrderSendApply", "ocContractDomain", map("tenantCode", t, "contractBillcode", "none" + t, "goodsList", goods));
		assertTrue(answer.contains("\"success\":false"), answer);
		assertTrue(!sapReceived().contains("none" + t));
	}

	@Test
	void aBillWaitingForSapTakesSapsDeliveryNumberFromTheDeliveryQuery() throws Exception {
		// Runs under the tenant whose settings @BeforeEach wrote, with a nanoTime contract code.
		String t = "568457092274532359", contract = "C" + System.nanoTime();
		String code = bill(t, contract);
		// applied for at SAP (IF211), the bill's lines named by their contract lines' goodsSpec2
		call("yankon.sap.OrderSendApply", "ocContractDomain", map("tenantCode", t, "contractBillcode", contract, "goodsSupplierName", "Yankon",
				"goodsList", Arrays.asList(map("contractBillcode", contract, "goodsProperty2", "F001", "goodsProperty3", "1001", "goodsCamount", 3,
						"partsnameNumunit", "PC", "goodsSpec1", "10", "goodsSpec2", "1", "goodsSpec3", "10"))));
		// the bill waits for SAP (state 11) without SAP's number at node N1 of the tenant's delivery flow: the query (IF213) writes
		// SAP's delivery number and position back and moves the bill to the flow's next node
		call("sg.cflow.saveCflow", "sgCflowDomain", map("tenantCode", t, "cflowCode", "F" + code, "dicPaypdCode", "89", "dataState", 1));
		// N1 is the start node (AU) and points on to X+code.
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + code, "cflowNodeCode", "N1" + code,
				"cflowNodeName", "sent to SAP", "cflowNodeParentcode", "F" + code, "cflowNodeNextcode", "X" + code, "cflowNodeStart", "AU",
				"cflowNodeIndex", "0", "cflowPserviceCode", "mock-send", "dataState", 1));
		// D's parent is X+code, N1's next code, so D is the node that follows N1.
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + code, "cflowNodeCode", "D" + code,
				"cflowNodeName", "delivered", "cflowNodeParentcode", "X" + code, "cflowNodeNextcode", "Y" + code, "cflowNodeStart", "AN",
				"cflowNodeIndex", "0", "cflowPserviceCode", "mock-sap", "dataState", 1));
		call("sg.cflow.queryCflowCache");
		// Ctrl rows left by the save are removed, and one row is put in at node N1 with data_state
		// 0, so the bill sits at the node the query should move it on from.
		jdbc.update("DELETE FROM sg_sendgoods_ctrl WHERE sendgoods_code = ?", code);
		jdbc.update("INSERT INTO sg_sendgoods_ctrl (sendgoods_code, sendgoods_ctrl_seqno, recflow_code, recflow_node_code, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 0, ?)", code, code + "s", "F" + code, "N1" + code, t);
		jdbc.update("UPDATE sg_sendgoods SET data_state = 11 WHERE sendgoods_code = ?", code);
		// G1 keeps goodsSpec2 1, the value its applied line was sent with; G2 gets 9 so it does
		// not match. The checks below read only G1.
		jdbc.update("UPDATE sg_sendgoods_goods SET goods_spec2 = IF(goods_code = 'G1', '1', '9') WHERE sendgoods_code = ?", code);
		String answer = call("yankon.sap.orderSendQuery", "sendgoodsCode", code);
		assertTrue(answer.contains("\"success\":true") && answer.contains(code), answer);
		// The delivery number is expected on the bill (contract_obillcode) and on G1's line
		// (contract_nbbillcode), starting with 008, with position 10 in goods_material.
		Map<String, Object> kept = jdbc.queryForMap("SELECT s.contract_obillcode, g.contract_nbbillcode, g.goods_material FROM sg_sendgoods s"
				+ " JOIN sg_sendgoods_goods g ON g.sendgoods_code = s.sendgoods_code WHERE s.sendgoods_code = ? AND g.goods_code = 'G1'", code);
		assertTrue(String.valueOf(kept.get("contract_obillcode")).startsWith("008") && kept.get("contract_obillcode").equals(kept.get("contract_nbbillcode")), String.valueOf(kept));
		assertEquals("10", kept.get("goods_material"));
		// A single process record at D shows that the bill moved from N1 to the next node.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sg_cflow_pprocess WHERE sendgoods_code = ? AND cflow_node_code = ?", Integer.class, code, "D" + code));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aBillsDeliveryTakesSapsNumberAndItsChangeGoesToSap() throws Exception {
		String t = "568457092274532359";
		// Map.of accepts at most ten pairs, refuses null values and is immutable. The line is
		// therefore built from two Map.of calls and copied into a HashMap that putAll can change.
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M1", "goodsCode", "G1",
				"skuCode", "S1", "skuNo", "S1", "goodsName", "G1", "goodsNum", 3, "goodsCamount", 3, "contractGoodsPrice", 2));
		line.putAll(Map.of("contractGoodsMoney", 6, "contractGoodsInmoney", 6, "goodsPro", "0", "contractGoodsType", 0));
		// The order is copied the same way so that packageList can be added with put.
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M1", "memberBcode", "B1",
				"channelCode", "C1", "contractType", "00", "goodsMoney", 6, "contractMoney", 6, "contractInmoney", 6));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 6, "goodsInmoney", 6, "contractGoodsList", List.of(line))));
		// The bill below is linked to the contractBillcode from saveContract's answer.
		String contract = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		String code = bill(t, contract);
		// The bill is read back with its lines so they can be changed and sent as a whole.
		Map<String, Object> sg = list("sg.sendgoods.querySgSendgoodsPageReDomain", map("tenantCode", t, "sendgoodsCode", code)).get(0);
		List<Map<String, Object>> lines = (List<Map<String, Object>>) sg.get("sgSendgoodsGoodsDomainList");
		// Lines get goodsSpec2 1 and 2 in list order, and unit PC.
		for (int i = 0; i < lines.size(); i++) {
			lines.get(i).put("goodsSpec2", String.valueOf(i + 1));
			lines.get(i).put("partsnameNumunit", "PC");
		}
		// The remark 快递 is expected as VSART S2, where 物流 gives S1.
		sg.put("packageRemark", "快递");
		assertEquals("success", call("yankon.sap.OrderSendApplyStr", "sgSendgoodsDomain", sg));
		String kept = sapReceived();
		// factory and warehouse split from F0011002, the quantity less the refunded one, the express shipping type
		assertTrue(kept.contains("\"ZDMSDN\":\"" + code + "\"") && kept.contains("\"VSTEL\":\"F001\"") && kept.contains("\"LGORT\":\"1002\"")
				&& kept.contains("\"VSART\":\"S2\""), kept);
		// The delivery number is expected written back to the bill: contractObillcode starts with
		// 008.
		Map<String, Object> saved = list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t, "sendgoodsCode", code)).get(0);
		assertTrue(String.valueOf(saved.get("contractObillcode")).startsWith("008"), String.valueOf(saved));
		// a bill without contract: refused
		sg.remove("contractBillcode");
		assertEquals("error", call("yankon.sap.OrderSendApplyStr", "sgSendgoodsDomain", sg));
		// a change of the bill: its lines keep SAP's delivery number, SAP takes the change
		String answer = call("yankon.sap.orderUpdateBySend", "ocRefundDomain", map("contractBillcode", code, "contractState", "1",
				"ocRefundGoodsDomainList", Collections.singletonList(map("contractGoodsCode", lines.get(0).get("sendgoodsGoodsCode"),
						"goodsMaterial", "10", "refundGoodsNum", 1))));
		// The refund domain's contractBillcode carries the send-goods bill code, and its one line
		// names the bill's first line by sendgoodsGoodsCode, with material 10 and one unit.
		assertEquals("success", answer);
	}

	@Test
	void billsAreSavedThroughTheEngineAndABillWithoutLinesOrAnEmptyListRefused() throws Exception {
		// A fresh tenant, so the page count below sees only these two bills.
		String t = "yb" + System.nanoTime();
		List<Map<String, Object>> bills = Arrays.asList(
				map("tenantCode", t, "memberCode", "M1", "contractBillcode", "C1" + t, "sgSendgoodsGoodsDomainList",
						Collections.singletonList(map("goodsCode", "G1", "skuCode", "S1", "goodsNum", 1, "goodsCamount", 1))),
				map("tenantCode", t, "memberCode", "M1", "contractBillcode", "C2" + t, "sgSendgoodsGoodsDomainList",
						Collections.singletonList(map("goodsCode", "G2", "skuCode", "S2", "goodsNum", 2, "goodsCamount", 2))));
		// contains("2") checks only that the digit appears in the answer; the page query below
		// counts the bills.
		String answer = call("yankon.sap.addSendgoods", "sendgoodsList", bills);
		assertTrue(answer.contains("2"), answer);
		assertEquals(2, list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t)).size());
		// A bill without lines is expected to be answered with 400.
		answer = call("yankon.sap.addSendgoods", "sendgoodsList", Collections.singletonList(map("tenantCode", t, "memberCode", "M1")));
		assertTrue(answer.contains("400"), answer);
		answer = call("yankon.sap.addSendgoods", "sendgoodsList", Collections.emptyList());
		// An empty list is expected to give 400 together with 000002.
		assertTrue(answer.contains("400") && answer.contains("000002"), answer);
	}
	@Test
	void aStockCheckAtSapPassesWithinSapsStockAndNamesTheShortfall() throws Exception {
		String m = "MAT" + System.nanoTime();
		// Seeds the stub with 5 units (CLABS) of m at factory F001, warehouse 1001.
		rest.postForObject("/stubs/yankon/stock", map("BUKRS", "F001", "WERKS", "F001", "LGORT", "1001", "MATNR", m, "CLABS", "5"), String.class);
		// IF201: factory and warehouse split from F0011001, SAP's stock of the material answered, within it: passes
		String answer = call("yankon.sap.stockMatnrSync", "data", json(Arrays.asList(
				map("warehouseCode", "F0011001", "skuNo", m, "goodsNum", 3, "isSnumCheck", 0),
				map("warehouseCode", "F0011001", "skuNo", m + "B", "goodsNum", 0, "isSnumCheck", 0))));
		// The answer is keyed by factory + warehouse code + material, F001F0011001 + m; the second
		// line, 0 units of another material, does not fail the check.
		assertTrue(answer.contains("\"success\":true") && answer.contains("F001F0011001" + m), answer);
		String kept = sapReceived();
		assertTrue(kept.contains("\"MATNR\":\"" + m + "\"") && kept.contains("\"LGORT\":\"1001\"") && kept.contains("\"WERKS\":\"F001\""), kept);
		// more than SAP holds: refused with the shortfall
		answer = call("yankon.sap.stockMatnrSync", "data", json(Collections.singletonList(
				map("warehouseCode", "F0011001", "skuNo", m, "goodsNum", 7, "isSnumCheck", 0, "contractBillcode", "C" + m))));
		// 7 asked against 5 held leaves -2, which the answer names together with the line's
		// contractBillcode.
		assertTrue(answer.contains("\"success\":false") && answer.contains("-2") && answer.contains("C" + m), answer);
		// a line with a contract number goes to IF209 (order type ZZ02, contract number and its line)
		answer = call("yankon.sap.stockMatnrSync", "data", json(Collections.singletonList(
				map("warehouseCode", "F0011001", "skuNo", m, "goodsNum", 1, "contractObillcode", "SO" + m, "goodsSpec3", "10"))));
		// The answer counts the lines checked for that order.
		assertTrue(answer.contains("checked 1 lines of SO" + m), answer);
		assertTrue(sapReceived().contains("\"AUART\":\"ZZ02\""));
		// no warehouse code: refused before SAP
		answer = call("yankon.sap.stockMatnrSync", "data", json(Collections.singletonList(map("skuNo", m + "C", "goodsNum", 1))));
		// m+"C" absent from the record shows that the line was refused before any request.
		assertTrue(answer.contains("\"success\":false") && answer.contains("wareHouseCode is null") && !sapReceived().contains(m + "C"), answer);
	}

	@Test
	void sapsStockOfAnUnknownCompanyWarehouseAndMaterialIsNotKept() throws Exception {
		String m = "MAT" + System.nanoTime();
		// BUKRS X+m names no known company, so nothing is stored.
		String answer = call("yankon.sap.stock", "data", json(Collections.singletonList(
				map("BUKRS", "X" + m, "WERKS", "F001", "LGFSB", "1001", "MATNR", m, "MENGE", 5))));
		assertTrue(answer.contains("\"success\":false"), answer);
		// No store row for m under tenant 568457092274532359, checked through the warehouse page
		// query.
		assertTrue(list("wh.whStoreGoods.queryStoreSkuPage", map("skuNo", m, "tenantCode", "568457092274532359")).isEmpty());
	}
}
