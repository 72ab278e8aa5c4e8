/*
 * Drives the ERP, resource and pms.* services of one fixed tenant through the router. It works
 * against the ERP endpoints under /stubs/yankon/, with a JdbcTemplate that seeds the rows the
 * services need and reads back what they wrote. Every test shares tenant T, so rows are kept apart
 * by codes made from the nanosecond clock, and a few tests delete their rows at the end. sap()
 * points the tenant's connect and account settings at this server before any call that reaches the
 * stub; sentToSap() builds on it to create a contract the stub has accepted, and flow89() creates
 * the flow the correction test moves that contract along. The stub's /received log lets tests
 * check what was, or was not, sent.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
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
 * 544_yankon's SAP contract, resource and PMS links through the router. SAP's inner order lines
 * (yankon.sap.resInOrderInfo, yankonOcContractService) are kept as sales-plan inner lines, which the PMS side reads
 * back (yankon.pms.resInOrderInfo, pmsTiming); an empty list is refused. A material's sales views
 * (yankon.sap.goodsView, yankonResourceService) are kept once per organization and channel as goods sync rows, a view
 * without channel is handed back and an organization SAP does not sync is skipped; standard delivery days
 * (yankon.sap.resGoodsStandate) are kept, a material without class refused. A PMS project (yankon.pms.appProject) is
 * refused without its name or with an unknown trade type. A contract sent to SAP (yankon.sap.orderSalesCreate, IF205 at
 * the stand-in /stubs/yankon/) keeps SAP's order number and its line's position; a line without packing count is
 * refused before SAP. The order correction (yankon.sap.orderSalesQuery, IF212) moves a contract SAP holds to its flow's
 * next node (its process control and the tenant's flow of type 89 given as data), one SAP never created ends with SAP's
 * message. SAP's delivery batch (yankon.sap.resOrderSendApplyBatch) puts SAP's numbers on a waiting delivery and its line (read back
 * by them) and moves it on its flow; an unknown delivery is refused. SAP's returns (yankon.sap.regoods) of an order line the DMS does not hold,
 * of no quantity or of more than the line has left are refused; a return of all the line has left is saved through the refund engine
 * (oc.refundEngine.sendSaveRefundOk) as a refund of the line's amount less what was returned before. The PMS reads a customer's quarter and year tasks (yankon.pms.resUserTask); its project is kept once
 * (yankon.pms.appProject) and updated (putProject), an update with an unknown trade type refused; its goods are kept for a known customer and
 * material (yankon.pms.appProGoods), an unknown material or customer refused. The PMS reads goods, prices and customers of
 * the tenant's channels (resGoods, resGoodsPrice, resUserInfo), and a project's deliveries SAP posted (yankon.sap.resProSendgoods,
 * a line without project refused), its delivered revenue and standard costs (resProSendgoods, resSendGoodsPrice, resGoodsStanCost).
 */
class YankonSapPmsTest extends ServiceCall {

	/**
	 * Every test uses this one tenant, so uniqueness comes from clock-based codes rather than from
	 * the tenant.
	 */
	private static final String T = "568457092274532359";

	@LocalServerPort
	int port;

	/**
	 * Seeds rows straight into the tables and reads what the services wrote, outside the router.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Parses an answer into a map; an answer that is not a JSON object makes the cast throw.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> bean(String answer) throws Exception {
		return (Map<String, Object>) read(answer);
	}

	@Test
	@SuppressWarnings("unchecked")
	void sapInnerOrderLinesAreKeptAndReadByThePmsSide() throws Exception {
		String o = "A" + System.nanoTime();
		// Two lines of one inner order o; the second carries only some of the fields.
		String answer = call("yankon.sap.resInOrderInfo", "data", json(Arrays.asList(
				map("AUFNR", o, "KTEXT", "Hall lights", "BUKRS", "1070", "GJAHR", 2024, "H_MONAT", 2, "HKONT", "6001", "DMBTR", 120.5,
						"SHKZG", "S", "PSWSL", "CNY", "MATNR", "M1", "WERKS", "1071", "MENGE", 3, "MEINS", "PC", "ZGCXM", "P1"),
				map("AUFNR", o, "KTEXT", "Hall lights", "BUKRS", "1070", "MATNR", "M2", "MENGE", 1))));
		assertEquals(true, bean(answer).get("success"), answer);
		// Read back by scontractScode o, both lines are expected, so the total is 2.
		answer = call("yankon.pms.resInOrderInfo", "data", json(map("scontractScode", o)));
		Map<String, Object> page = (Map<String, Object>) bean(answer).get("dataObj");
		assertEquals(2, ((Number) page.get("total")).intValue(), answer);
		// Picks the M1 line by goodsNo, so the test does not depend on list order.
		Map<String, Object> m1 = (Map<String, Object>) ((List<Object>) page.get("list")).stream()
				.filter(l -> "M1".equals(((Map<String, Object>) l).get("goodsNo"))).findFirst().get();
		assertEquals("1070", m1.get("companyOcode"), answer);
		// The year was sent as a number and is expected back as a string.
		assertEquals("2024", m1.get("faccountYear"), answer);
		assertEquals(120.5, ((Number) m1.get("faccountMoney")).doubleValue(), answer);
		// An empty list is refused with the empty-data message.
		answer = call("yankon.sap.resInOrderInfo", "data", "[]");
		assertEquals("数据为空", bean(answer).get("msg"), answer);
	}

	@Test
	void salesViewsAndDeliveryDaysOfAMaterialAreKeptAsSyncRows() throws Exception {
		String m = "M" + System.nanoTime();
		// Three views: org 2600 with channel 10 is kept, org 9999 is skipped, and org 2700 without
		// VTWEG is handed back.
		String answer = call("yankon.sap.goodsView", "data", json(Arrays.asList(map("MATNR", m, "VKORG", "2600", "VTWEG", "10"),
				map("MATNR", m, "VKORG", "9999", "VTWEG", "10"), map("MATNR", m, "VKORG", "2700"))));
		// The partial-failure message, with the handed-back view in dataObj.
		assertEquals("部分数据处理失败", bean(answer).get("msg"), answer);
		assertTrue(String.valueOf(bean(answer).get("dataObj")).contains("VKORG=2700"), answer);
		// sent again: no second row
		call("yankon.sap.goodsView", "data", json(Arrays.asList(map("MATNR", m, "VKORG", "2600", "VTWEG", "10"))));
		// After the resend of org 2600 with channel 10, still only one row may exist for this
		// material.
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT goods_syn1, goods_syn2, goods_syn3 FROM rs_goods_syn WHERE sku_no = ?", m);
		assertEquals(1, rows.size(), String.valueOf(rows));
		// The view row holds 1, the org and the channel in its three sync columns.
		assertEquals(map("goods_syn1", "1", "goods_syn2", "2600", "goods_syn3", "10"), rows.get(0));
		answer = call("yankon.sap.resGoodsStandate", "data", json(Arrays.asList(map("MATNR", m, "MAKTX", "Lamp", "JHJQ", 30, "SPFL", "A"))));
		assertEquals(true, bean(answer).get("success"), answer);
		// The delivery days land on a row of the same material whose goods_syn1 is 0, apart from
		// the view row.
		assertEquals(30, jdbc.queryForObject("SELECT pla_date FROM rs_goods_syn WHERE sku_no = ? AND goods_syn1 = '0'", Integer.class, m));
		// A material sent without SPFL is refused with the missing-class message.
		answer = call("yankon.sap.resGoodsStandate", "data", json(Arrays.asList(map("MATNR", m + "b", "JHJQ", 30))));
		assertEquals("商品分类为空", bean(answer).get("msg"), answer);
		// Deletes this material's rows, since the shared tenant would otherwise keep them.
		jdbc.update("DELETE FROM rs_goods_syn WHERE sku_no = ?", m);
	}

	@Test
	void aPmsProjectNeedsItsNameAndAKnownTradeType() throws Exception {
		Map<String, Object> project = map("projectIsCode", "IS" + System.nanoTime(), "projectName", "Hall", "orgCode", "1070", "orgName", "Yankon", "channelCode", "10",
				"channelName", "Retail", "custCode", "123", "custName", "Shop", "tradeType", "2009");
		// Trade type 2009 is refused while the name is still present.
		assertEquals("交易类型转换有误", bean(call("yankon.pms.appProject", "data", json(project))).get("msg"));
		project.remove("projectName");
		project.put("tradeType", "2001");
		// With a valid 2001 but no name, the name check fails instead.
		assertEquals("项目名称为空", bean(call("yankon.pms.appProject", "data", json(project))).get("msg"));
	}

	/** the tenant's SAP settings pointed at the stand-in */
	private void sap() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Follows the drop of the locally held DdFalgSetting-key entry; the connect address uses
		// this server's port, so calls after sap() reach /stubs/yankon/.
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapConnect", "http://127.0.0.1:" + port + "/stubs/yankon/");
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapAccount", json(map("userName", "dms", "pwd", "p1")));
	}

	/** a contract of its own sent to SAP (IF205): its code and SAP's order number */
	private String[] sentToSap(Map<String, Object> line) throws Exception {
		sap();
		String c = "C" + System.nanoTime();
		// Member c has channel 10 and depart 2600, and the stub is expected to receive 2600 as
		// VKORG.
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_channelcode, depart_code, tenant_code) VALUES (?, '10', '2600', ?)", c, T);
		// Two contracts: c is sent, and c + b stays unsent for the refused-send case.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, gmt_create, data_state, tenant_code) VALUES (?, NOW(), 1, ?), (?, NOW(), 1, ?)", c, T, c + "b", T);
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, contract_goods_code, tenant_code) VALUES (?, ?, ?)", c, c + "g", T);
		// Fills the caller's map in place, so a test can later remove fields from the same line
		// and send it again.
		line.putAll(map("contractGoodsCode", c + "g", "contractBillcode", c, "memberBcode", c, "skuNo", "M1", "goodsCamount", 4,
				"partsnameNumunit", "PC", "goodsProperty1", "1070", "pricesetNprice", 2.5, "contractGoodsPrice", 10, "goodsAhnum", 1, "goodsAhweight", 2));
		String answer = call("yankon.sap.orderSalesCreate", "ocContractDomain", json(map("contractBillcode", c, "tenantCode", T, "custrelCode", "K1",
				"contractValidate", "2024-01-05 10:00:00", "goodsList", Arrays.asList(line))));
		assertTrue(answer.contains("success"), answer);
		// Returns the contract code and the order number the service wrote to contract_obillcode.
		return new String[] { c, jdbc.queryForObject("SELECT contract_obillcode FROM oc_contract WHERE contract_billcode = ?", String.class, c) };
	}

	@Test
	void aContractSentToSapKeepsSapsNumberAndALineWithoutPackingIsRefused() throws Exception {
		Map<String, Object> line = map();
		String c = sentToSap(line)[0];
		Map<String, Object> kept = jdbc.queryForMap("SELECT c.contract_obillcode, g.goods_spec3 FROM oc_contract c JOIN oc_contract_goods g"
				+ " ON g.contract_billcode = c.contract_billcode WHERE c.contract_billcode = ?", c);
		// The stored order number is 00 followed by eight digits, and the line's goods_spec3 holds
		// position 10.
		assertTrue(String.valueOf(kept.get("contract_obillcode")).matches("00\\d{8}"), String.valueOf(kept));
		assertEquals("10", kept.get("goods_spec3"));
		assertTrue(rest.getForObject("/stubs/yankon/received", String.class).contains("\"VKORG\":\"2600\""));
		// without packing count: refused, nothing sent
		line.remove("goodsAhnum");
		// The same line, without goodsAhnum and now for c + b: the send is refused, and nothing
		// carrying c + b may reach the stub.
		line.put("contractBillcode", c + "b");
		String answer = call("yankon.sap.orderSalesCreate", "ocContractDomain", json(map("contractBillcode", c + "b", "tenantCode", T, "goodsList", Arrays.asList(line))));
		assertTrue(answer.contains("error"), answer);
		assertTrue(!rest.getForObject("/stubs/yankon/received", String.class).contains(c + "b"));
	}

	@Test
	void aSalesOrderChangeGoesToSapWithItsUnitPriceAndWithoutLinesIsNotSent() throws Exception {
		String[] sent = sentToSap(map());
		// Quantity 5 and money 12.5 give the unit price 12.5 / 5 = 2.5 that the stub must receive
		// as ZP04.
		Map<String, Object> line = map("contractBillcode", sent[0], "goodsSpec1", "10", "skuEocode", "M1", "goodsCamount", 5, "contractGoodsMoney", 12.5);
		String answer = call("yankon.sap.orderSalesUpdate", "ocContractDomain", json(map("contractBillcode", sent[0], "contractObillcode", sent[1],
				"goodsList", Arrays.asList(line))));
		assertTrue(answer.contains("success"), answer);
		String received = rest.getForObject("/stubs/yankon/received", String.class);
		assertTrue(received.contains("\"IV_VBELN\":\"" + sent[1] + "\"") && received.contains("\"ZP04\":2.5"), received);
		// Without goodsList the request cannot be assembled, and the service answers with its
		// assembly-failure message.
		answer = call("yankon.sap.orderSalesUpdate", "ocContractDomain", json(map("contractBillcode", sent[0], "contractObillcode", sent[1])));
		assertTrue(answer.contains("请求参数组装失败"), answer);
	}

	@Test
	void aSalesOrderIsCancelledOnceAndACancelWithoutLinesIsNotSent() throws Exception {
		String[] sent = sentToSap(map());
		Map<String, Object> cancel = map("contractBillcode", sent[0], "contractObillcode", sent[1], "refundFlag", 1,
				"goodsList", Arrays.asList(map("contractBillcode", sent[0], "goodsSpec1", "10", "goodsSpec3", "10", "skuEocode", "M1")));
		// The first cancel of the order the stub accepted succeeds.
		assertTrue(call("yankon.sap.orderSalesCancel", "ocContractDomain", json(cancel)).contains("success"));
		// SAP refuses a cancelled order: the code answers its failure
		String answer = call("yankon.sap.orderSalesCancel", "ocContractDomain", json(cancel));
		// The stub refuses an order it already cancelled, and the service passes on that failure.
		assertTrue(answer.contains("取消失败"), answer);
		// Without lines the cancel request is not built.
		cancel.remove("goodsList");
		answer = call("yankon.sap.orderSalesCancel", "ocContractDomain", json(cancel));
		assertTrue(answer.contains("组装请求数据失败"), answer);
	}

	@Test
	void aServiceContractGetsSapsInternalOrderAndOneWithoutGoodsIsNotSent() throws Exception {
		sap();
		String c = "S" + System.nanoTime();
		// One line carrying org 1070, profit code P100 and GC + c, which the answer must echo
		// back.
		Map<String, Object> contract = map("contractBillcode", c, "contractType", "ZS01", "contractRemark", "Hall service",
				"goodsList", Arrays.asList(map("goodsProperty1", "1070", "goodsSpec4", "P100", "dataPicpath", "GC" + c)));
		String answer = call("yankon.sap.orderInserviceSync", "ocContractDomain", json(contract));
		// ZAUFNR is 7 followed by eight digits; the (?s) flag lets .* cross line breaks in the
		// answer.
		assertTrue(answer.matches("(?s).*\"ZAUFNR\":\"7\\d{8}\".*") && answer.contains("GC" + c), answer);
		assertTrue(rest.getForObject("/stubs/yankon/received", String.class).contains("\"KTEXT\":\"Hall service\""));
		contract.remove("goodsList");
		answer = call("yankon.sap.orderInserviceSync", "ocContractDomain", json(contract));
		assertTrue(answer.contains("组装请求参数失败"), answer);
	}
	/** the tenant's flow for contracts of type 89, whose node after N1 moves a contract from 10 to 11; its code */
	private String flow89() {
		// The flow's code also serves as N1's parent, which makes N1 the first node.
		String f = "Y" + System.nanoTime();
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", f, "dicPaypdCode", "89", "tenantCode", T, "dataState", 1));
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", f, "cflowNodeCode", "N1", "cflowNodeName", "sent to SAP",
				"cflowNodeParentcode", f, "cflowNodeNextcode", "N1", "cflowNodeStart", "AU", "cflowNodeIndex", "1", "tenantCode", T, "dataState", 1));
		// N2 hangs under N1 and calls service mock-sap when its condition 'ok' holds, with
		// parameters that move a contract from old state 10 to 11.
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", f, "cflowNodeCode", "N2", "cflowNodeName", "corrected",
				"cflowNodeParentcode", "N1", "cflowNodeNextcode", "N2", "cflowNodeStart", "AN", "cflowNodeIndex", "1", "cflowPserviceCode", "mock-sap",
				"cflowNodeScallcon", "'ok'", "cflowNodeScallparam", json(map("dataState", 11, "oldDataState", 10)), "tenantCode", T, "dataState", 1));
		call("oc.cflow.queryCflowCache");
		return f;
	}

	@Test
	void anOrderCorrectionMovesAContractSapHoldsAlongItsFlowAndOneSapDoesNotHoldIsRefused() throws Exception {
		String[] sent = sentToSap(map());
		String f = flow89();
		// a contract of type 89 waiting at its flow's node N1 (its process control, as the contract save writes it)
		jdbc.update("UPDATE oc_contract SET contract_type = '89', data_state = 10 WHERE contract_billcode = ?", sent[0]);
		// Process control at node N1 of flow f, the position from which the correction moves the
		// contract on.
		jdbc.update("INSERT INTO oc_contract_ctrl (contract_billcode, cflow_code, cflow_node_code, contract_ctrl_seqno, data_state, tenant_code)"
				+ " VALUES (?, ?, 'N1', ?, 0, ?)", sent[0], f, sent[0] + "s", T);
		String answer = call("yankon.sap.orderSalesQuery", "contractBillcode", sent[0]);
		assertTrue(answer.contains("success"), answer);
		Integer state = null;
		// Polls up to 50 times, 200 ms apart (about 10 s), because the move to 11 is allowed to
		// land after the call returns.
		for (int i = 0; i < 50 && !Integer.valueOf(11).equals(state); i++, Thread.sleep(200))
			state = jdbc.queryForObject("SELECT data_state FROM oc_contract WHERE contract_billcode = ?", Integer.class, sent[0]);
		assertEquals(11, state);
		// Exactly one process row at N2 records the move.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oc_cflow_pprocess WHERE contract_billcode = ? AND cflow_node_code = 'N2'", Integer.class, sent[0]));
		// an order SAP never created: SAP's message, the contract stays
		String c = "Q" + System.nanoTime();
		// A contract whose order number 0099999999 the stub never created: the stub's message
		// comes back, and state 10 stays.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_obillcode, contract_type, gmt_create, data_state, tenant_code) VALUES (?, '0099999999', '89', NOW(), 10, ?)", c, T);
		answer = call("yankon.sap.orderSalesQuery", "contractBillcode", c);
		assertTrue(answer.contains("no sales order of " + c), answer);
		assertEquals(10, jdbc.queryForObject("SELECT data_state FROM oc_contract WHERE contract_billcode = ?", Integer.class, c));
	}

	@Test
	@SuppressWarnings("unchecked")
	void sapsDeliveryNumbersReachTheDeliveryAndAnUnknownDeliveryIsRefused() throws Exception {
		String d = "D" + System.nanoTime();
		// a delivery waiting for SAP (state 11, next 89) at node N1 of the tenant's delivery flow, whose next node is D
		call("sg.cflow.saveCflow", "sgCflowDomain", map("tenantCode", T, "cflowCode", "F" + d, "dicPaypdCode", "89", "dataState", 1));
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", T, "cflowCode", "F" + d, "cflowNodeCode", "N1" + d,
				"cflowNodeName", "sent to SAP", "cflowNodeParentcode", "F" + d, "cflowNodeNextcode", "X" + d, "cflowNodeStart", "AU",
				"cflowNodeIndex", "0", "cflowPserviceCode", "mock-send", "dataState", 1));
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", T, "cflowCode", "F" + d, "cflowNodeCode", "D" + d,
				"cflowNodeName", "delivered", "cflowNodeParentcode", "X" + d, "cflowNodeNextcode", "Y" + d, "cflowNodeStart", "AN",
				"cflowNodeIndex", "0", "cflowPserviceCode", "mock-sap", "dataState", 1));
		call("sg.cflow.queryCflowCache");
		// The delivery waits at state 11, with next bill state 89.
		jdbc.update("INSERT INTO sg_sendgoods (sendgoods_code, data_state, data_opnextbillstate, tenant_code) VALUES (?, 11, 89, ?)", d, T);
		// Its line belongs to contract SO + d at positions 10 and 10, which the posted row's
		// ZDMSSO and ZDMSSOH match.
		jdbc.update("INSERT INTO sg_sendgoods_goods (sendgoods_code, sendgoods_goods_code, contract_billcode, goods_spec1, goods_spec2, tenant_code)"
				+ " VALUES (?, ?, ?, '10', '10', ?)", d, d + "g", "SO" + d, T);
		jdbc.update("INSERT INTO sg_sendgoods_ctrl (sendgoods_code, sendgoods_ctrl_seqno, recflow_code, recflow_node_code, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 0, ?)", d, d + "s", "F" + d, "N1" + d, T);
		// One success row (ZTYPE S) carrying the delivery number VBELN, its position and a
		// message.
		String answer = call("yankon.sap.resOrderSendApplyBatch", "data", json(Arrays.asList(map("ZDMSDN", d, "ZDMSDNH", "10", "ZDMSSO", "SO" + d,
				"ZDMSSOH", "10", "VBELN", "0080000001", "POSNR", "10", "ZTYPE", "S", "ZMESG", "delivery 0080000001"))));
		assertEquals(true, bean(answer).get("success"), answer);
		Map<String, Object> kept = jdbc.queryForMap("SELECT s.contract_obillcode, s.sendgoods_invstate, g.memo FROM sg_sendgoods s"
				+ " JOIN sg_sendgoods_goods g ON g.sendgoods_code = s.sendgoods_code WHERE s.sendgoods_code = ?", d);
		// VBELN becomes contract_obillcode, the invoice state becomes 3, and ZMESG becomes the
		// line's memo.
		assertEquals(map("contract_obillcode", "0080000001", "sendgoods_invstate", 3, "memo", "delivery 0080000001"), kept);
		// the line keeps SAP's delivery number and position and its posting state, found by them through the router
		Map<String, Object> line = (Map<String, Object>) ((List<Object>) bean(call("sg.sendgoods.querySendgoodsGoodsPage", "map", map("tenantCode", T,
				"contractNbbillcode", "0080000001", "goodsMaterial", "10", "sendgoodsCode", d))).get("list")).get(0);
		// Found by that number and goodsMaterial 10, the line shows posting state 3; a process row
		// at node D then shows the delivery moved on.
		assertEquals(Arrays.asList(d + "g", 3), Arrays.asList(line.get("sendgoodsGoodsCode"), line.get("dataOpbillstate")), String.valueOf(line));
		// and the delivery goes on to its flow's next node
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sg_cflow_pprocess WHERE sendgoods_code = ? AND cflow_node_code = ?", Integer.class, d, "D" + d));
		// An unknown ZDMSDN is refused with the delivery-info message.
		answer = call("yankon.sap.resOrderSendApplyBatch", "data", json(Arrays.asList(map("ZDMSDN", "none" + d, "ZTYPE", "S"))));
		assertEquals("发货单信息有误", bean(answer).get("msg"), answer);
	}

	@Test
	void aReturnFromSapOfAnOrderLineTheDmsDoesNotHoldOrOfMoreThanIsLeftIsRefused() throws Exception {
		String o = "SO" + System.nanoTime();
		// No contract line exists for order o, so the return is refused and the message names o.
		String answer = call("yankon.sap.regoods", "data", json(Arrays.asList(map("VBELN", "0060000001", "AUART", "ZRE", "reGoodsItemList",
				Arrays.asList(map("ZDMSSO", o, "ZDMSSOH", "10", "MATNR", "M1", "KWMENG", 1))))));
		assertTrue(String.valueOf(bean(answer).get("msg")).startsWith("根据DMS交货单号和商品行号未查询到对应发货单商品") && answer.contains(o), answer);
		// Quantity 0 gets the quantity message even though the line is still unknown, so that
		// check comes first.
		answer = call("yankon.sap.regoods", "data", json(Arrays.asList(map("VBELN", "0060000001", "reGoodsItemList",
				Arrays.asList(map("ZDMSSO", o, "ZDMSSOH", "10", "MATNR", "M1", "KWMENG", 0))))));
		assertTrue(String.valueOf(bean(answer).get("msg")).startsWith("商品退回数量异常"), answer);
		// more than the line's quantity not yet returned
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, contract_goods_code, goods_no, goods_spec1, goods_camount, contract_goods_refnum,"
				+ " contract_goods_price, tenant_code) VALUES (?, ?, 'M1', '10', 2, 1, 5, ?)", o, o + "g", T);
		answer = call("yankon.sap.regoods", "data", json(Arrays.asList(map("VBELN", "0060000001", "reGoodsItemList",
				Arrays.asList(map("ZDMSSO", o, "ZDMSSOH", "10", "MATNR", "M1", "KWMENG", 2))))));
		assertTrue(String.valueOf(bean(answer).get("msg")).startsWith("DMS剩余可退数量不足") && answer.contains("DMS剩余可退数量：1"), answer);
	}
	@Test
	void aReturnFromSapOfAllThatIsLeftOfAnOrderLineIsSavedAsARefundOfWhatIsLeft() throws Exception {
		String o = "SO" + System.nanoTime();
		// Contract o at state 5 with package o + p, which the line below refers to.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_type, goods_money, gmt_create, data_state, tenant_code) VALUES (?, '00', 20, NOW(), 5, ?)", o, T);
		jdbc.update("INSERT INTO oc_package (contract_billcode, package_code, tenant_code) VALUES (?, ?, ?)", o, o + "p", T);
		// 3 of the line, 1 returned before; SAP returns the other 2: the refund is what is left of the line's amount
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, package_code, contract_goods_code, goods_no, goods_spec1, goods_camount, contract_goods_refnum,"
				+ " contract_goods_price, contract_goods_money, goods_ahnum, goods_ahweight, priceset_nprice, tenant_code) VALUES (?, ?, ?, 'M1', '10', 3, 1, 2, 6, 2, 6.1, 2, ?)",
				o, o + "p", o + "g", T);
		// Returns 2, all that is left of the 3 on the line after the 1 returned before.
		String answer = call("yankon.sap.regoods", "data", json(Arrays.asList(map("VBELN", "0060000002", "AUART", "ZRE", "reGoodsItemList",
				Arrays.asList(map("ZDMSSO", o, "ZDMSSOH", "10", "MATNR", "M1", "KWMENG", 2))))));
		assertEquals(true, bean(answer).get("success"), answer);
		Map<String, Object> refund = jdbc.queryForMap("SELECT r.refund_type, r.refund_ocode, r.refund_money, g.contract_goods_code, g.refund_goods_num,"
				+ " g.refund_goods_amt FROM oc_refund r JOIN oc_refund_goods g ON g.refund_code = r.refund_code WHERE r.contract_billcode = ?", o);
		// Type FO891, with the return's VBELN as refund_ocode and the line's code.
		assertEquals(Arrays.asList("FO891", "0060000002", o + "g"), Arrays.asList(refund.get("refund_type"), refund.get("refund_ocode"), refund.get("contract_goods_code")));
		// compareTo ignores scale, so a stored 4.10 still equals the expected 4.1 for both the
		// refund and the line amount.
		assertEquals(0, new java.math.BigDecimal("4.1").compareTo((java.math.BigDecimal) refund.get("refund_money")), String.valueOf(refund));
		assertEquals(0, new java.math.BigDecimal("4.1").compareTo((java.math.BigDecimal) refund.get("refund_goods_amt")), String.valueOf(refund));
		assertEquals(2, ((Number) refund.get("refund_goods_num")).intValue());
	}
	@Test
	@SuppressWarnings("unchecked")
	void thePmsReadsACustomersQuarterAndYearTasks() throws Exception {
		String m = "K" + System.nanoTime();
		// Member task m + j, with two list rows: one named as a quarter-1 task and one as a year
		// task.
		jdbc.update("INSERT INTO reb_memjob (memjob_code, member_code, data_state, tenant_code) VALUES (?, ?, 1, ?)", m + "j", m, T);
		jdbc.update("INSERT INTO reb_memjob_list (memjob_list_code, memjob_code, member_code, memjob_list_name, memjob_list_num, tenant_code)"
				+ " VALUES (?, ?, ?, '1季度任务', 100, ?), (?, ?, ?, '年度任务', 500, ?)", m + "1", m + "j", m, T, m + "y", m + "j", m, T);
		String answer = call("yankon.pms.resUserTask", "data", json(map("memberCode", m)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list");
		// One row for the member, with the quarter and year figures as its columns: 100 and 500.
		assertEquals(1, list.size(), answer);
		assertEquals(100, ((Number) list.get(0).get("taskQ1")).intValue(), answer);
		assertEquals(500, ((Number) list.get(0).get("taskYear")).intValue(), answer);
		// No quarter-2 row was seeded, so taskQ2 is null.
		assertEquals(null, list.get(0).get("taskQ2"), answer);
	}
	@Test
	void aPmsProjectIsKeptOnceAsASalesPlanAndItsUpdateNeedsAKnownTradeType() throws Exception {
		Map<String, Object> project = map("projectIsCode", "IS" + System.nanoTime(), "projectName", "Hall", "orgCode", "1070", "orgName", "Yankon",
				"channelCode", "10", "channelName", "Retail", "custCode", "123", "custName", "Shop", "tradeType", "2001");
		String answer = call("yankon.pms.appProject", "data", json(project));
		// A first save answers with the JSON text {"dataState":3} and keeps one sp_scontract row
		// under the project code.
		assertEquals("{\"dataState\":3}", bean(answer).get("dataObj"), answer);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sp_scontract WHERE scontract_code = ? AND tenant_code = ?", Integer.class,
				project.get("projectIsCode"), T));
		// Sending the same project again is answered with the already-exists text instead of a
		// second row.
		assertTrue(String.valueOf(bean(call("yankon.pms.appProject", "data", json(project))).get("dataObj")).contains("数据已存在"));
		// An update that changes only the name is answered with state 3.
		answer = call("yankon.pms.putProject", "data", json(map("projectIsCode", project.get("projectIsCode"), "projectName", "Hall 2")));
		assertTrue(String.valueOf(bean(answer).get("dataObj")).contains("\"dataState\":3"), answer);
		// The update refuses an unknown trade type, just as the save does.
		answer = call("yankon.pms.putProject", "data", json(map("projectIsCode", project.get("projectIsCode"), "tradeType", "2009")));
		assertEquals("交易类型转换有误", bean(answer).get("msg"), answer);
	}
	@Test
	void aPmsProjectsGoodsAreKeptForAKnownCustomerAndMaterialAndOtherwiseRefused() throws Exception {
		String is = "IS" + System.nanoTime();
		// At most eight digits; for example, 12345 is stored as material 000000000000012345
		// through %018d, while the goods call sends 12345 and must still find it.
		long cust = System.nanoTime() % 100000000L;
		String g = "G" + System.nanoTime();
		String goodsNo = String.format("%018d", cust);
		call("yankon.pms.appProject", "data", json(map("projectIsCode", is, "projectName", "Hall", "orgCode", "1070", "orgName", "Yankon",
				"channelCode", "10", "channelName", "Retail", "custCode", String.valueOf(cust), "custName", "Shop", "tradeType", "2001")));
		// the customer of the org and channel, and a material its channel carries
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, depart_code, userinfo_channelcode, userinfo_compname, tenant_code)"
				+ " VALUES (?, ?, '1070', '10', 'Shop', ?)", "U" + cust, String.valueOf(cust), T);
		// The material's channel name and member name match the channelName and orgName the goods
		// call sends.
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, channel_name, member_mname, tenant_code) VALUES (?, ?, 'Retail', 'Yankon', ?)", g, goodsNo, T);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, tenant_code) VALUES (?, ?, ?, ?)", g + "s", g, goodsNo, T);
		Map<String, Object> goods = map("projectIsCode", is, "orgCode", "1070", "orgName", "Yankon", "channelCode", "10", "channelName", "Retail",
				"custCode", String.valueOf(cust), "goodsList", Arrays.asList(map("goodsNo", String.valueOf(cust), "goodsName", "Lamp", "goodsNum", 3, "goodsPrice", 9.5)));
		String answer = call("yankon.pms.appProGoods", "data", json(goods));
		assertEquals(true, bean(answer).get("success"), answer);
		// One project goods row links project is to material g.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sp_scontract_goods WHERE scontract_code = ? AND goods_code = ?", Integer.class, is, g));
		goods.put("goodsList", Arrays.asList(map("goodsNo", String.valueOf(cust + 1), "goodsName", "Lamp", "goodsNum", 1, "goodsPrice", 1)));
		// cust + 1 has no material, and the message holds it in its 18-digit padded form.
		assertEquals("Yankon-Retail渠道商品" + String.format("%018d", cust + 1) + "不存在", bean(call("yankon.pms.appProGoods", "data", json(goods))).get("msg"));
		// A custCode with a 9 in front matches no customer.
		goods.put("custCode", "9" + cust);
		assertEquals("查询用户信息为空", bean(call("yankon.pms.appProGoods", "data", json(goods))).get("msg"));
	}
	@Test
	@SuppressWarnings("unchecked")
	void thePmsReadsGoodsPricesAndCustomersOfTheOrgsChannels() throws Exception {
		// n comes from the clock and has at most nine digits; ch is the channel's short code.
		String n = String.valueOf(System.nanoTime() % 1000000000L), ch = "c" + n;
		// a channel (a top department) of the tenant, a good and a price of its org and channel, a customer with its dealer
		jdbc.update("INSERT INTO org_depart (depart_code, depart_name, depart_shortcode, depart_pcode, userinfo_sort, tenant_code) VALUES (?, ?, ?, '-1', '1', ?)", "D" + n, "Ch" + n, ch, T);
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, goods_name, goods_remark, goods_class, channel_name, member_mname, goods_property1, tenant_code)"
				+ " VALUES (?, ?, 'Lamp', 'LED', 'plat', ?, 'Yankon', '1070', ?)", "G" + n, "P" + n, "Ch" + n, T);
		// The price's channel is org and channel joined as 1070-ch; the read is expected to give
		// orgCode 1070 and channelCode ch, member_mcode 2 as custType, and 12.5 as price1.
		jdbc.update("INSERT INTO mp_mprice (mprice_code, mprice_opcode, channel_name, member_mcode, mprice_price, mprice_mprice, gmt_modified, tenant_code)"
				+ " VALUES (?, ?, ?, '2', 12.5, 11, NOW(), ?)", "MP" + n, "P" + n, "1070-" + ch, T);
		// userinfo_btate 1 is expected back as custState -1, and userinfo_corp as conPerson.
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, depart_code, userinfo_channelcode, userinfo_compname, userinfo_btate, userinfo_corp, tenant_code)"
				+ " VALUES (?, ?, '1070', ?, 'Shop', 1, 'Li', ?)", "U" + n, n, ch, T);
		// The second value of the busiMemCode qualification, D001, is what busiMemCode returns.
		jdbc.update("INSERT INTO um_userinfo_qua (userinfo_qua_code, userinfo_code, userinfo_qua_key, userinfo_qua_vaule, userinfo_qua_vaule1, tenant_code)"
				+ " VALUES (?, ?, 'busiMemCode', 'Dealer A', 'D001', ?)", "Q" + n, "U" + n, T);
		String answer = call("yankon.pms.resGoods", "data", json(map("goodsNo", "P" + n)));
		Map<String, Object> good = ((List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list")).get(0);
		// The good is found by its number and carries the org from goods_property1 and the channel
		// through its channel name.
		assertEquals(map("orgCode", "1070", "channelCode", ch, "goodsName", "Lamp"), map("orgCode", good.get("orgCode"), "channelCode", good.get("channelCode"), "goodsName", good.get("goodsName")), answer);
		answer = call("yankon.pms.resGoodsPrice", "data", json(map("mpriceOpcode", "P" + n, "channelCodeStr", "1070-" + ch, "startDate", "2024-1-5 09:30:00")));
		Map<String, Object> price = ((List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list")).get(0);
		assertEquals(map("orgCode", "1070", "channelCode", ch, "channelName", "Ch" + n, "custType", 2, "price1", 12.5), map("orgCode", price.get("orgCode"),
				"channelCode", price.get("channelCode"), "channelName", price.get("channelName"), "custType", price.get("custType"), "price1", price.get("price1")), answer);
		answer = call("yankon.pms.resUserInfo", "data", json(map("userinfoOcode", n)));
		Map<String, Object> cust = ((List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list")).get(0);
		assertEquals(map("custState", -1, "busiMemCode", "D001", "conPerson", "Li"), map("custState", cust.get("custState"), "busiMemCode", cust.get("busiMemCode"),
				"conPerson", cust.get("conPerson")), answer);
	}
	@Test
	@SuppressWarnings("unchecked")
	void thePmsReadsAProjectsDeliveriesRevenueAndStandardCosts() throws Exception {
		String n = String.valueOf(System.nanoTime()), is = "IS" + n;
		// SAP's posted delivery quantities: kept as the project's delivery lines, a line without project refused
		String answer = call("yankon.sap.resProSendgoods", "data", json(Arrays.asList(
				map("BSTKD_E", is, "VBELN", "V" + n, "POSNR", "10", "WADAT_IST", 1709251200000L, "KUNNR", "K1", "VKORG", "1070", "MATNR", "P" + n, "LFIMG", "4"),
				map("VBELN", "V" + n, "POSNR", "20", "KUNNR", "K1", "VKORG", "1070", "MATNR", "P" + n, "LFIMG", "1"))));
		// Of the two posted lines, the second has no BSTKD_E project: the answer is a partial
		// failure, and its refusal text starts with 1.
		assertEquals("部分操作失败", bean(answer).get("msg"), answer);
		assertTrue(answer.contains("1项目号为空"), answer);
		// Read back by project, only the first line was kept.
		answer = call("yankon.pms.resProSendgoods", "data", json(map("goodsContract", is)));
		List<Map<String, Object>> sent = (List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list");
		assertEquals(1, sent.size(), answer);
		// VBELN reads back as contractScode, and the string LFIMG 4 as the number 4.0.
		assertEquals(map("contractScode", "V" + n, "custCode", "K1", "goodsNo", "P" + n, "sendGoodsNum", 4.0), map("contractScode", sent.get(0).get("contractScode"),
				"custCode", sent.get(0).get("custCode"), "goodsNo", sent.get(0).get("goodsNo"), "sendGoodsNum", sent.get(0).get("sendGoodsNum")), answer);
		// a delivered line's revenue before discount, and a material's standard cost
		jdbc.update("INSERT INTO sg_sendgoods_goods (sendgoods_goods_code, goods_contract, goods_no, goods_name, goods_spec4, contract_goods_money, goods_camount, tenant_code)"
				+ " VALUES (?, ?, ?, 'Lamp', '2024-03-01', 88.5, 3, ?)", "SG" + n, is, "P" + n, T);
		// A delivered line of project is (88.5 for 3 pieces) and a standard-cost row for factory
		// 1071, type E, cost 35.5, unit 10.
		jdbc.update("INSERT INTO rs_goods_price (goods_price_code, goods_no, member_code, priceset_ptype, priceset_nprice, priceset_nprice1, memo, tenant_code)"
				+ " VALUES (?, ?, '1071', 'E', 35.5, 10, 'Lamp', ?)", "GP" + n, "P" + n, T);
		answer = call("yankon.pms.resSendGoodsPrice", "data", json(map("goodsContract", is)));
		Map<String, Object> revenue = ((List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list")).get(0);
		// The revenue is expected before discount: 88.5 as the money and 3.0 as the count.
		assertEquals(map("projectOcode", is, "paccountDate", "2024-03-01", "goodsMoney", 88.5, "goodsNum", 3.0), map("projectOcode", revenue.get("projectOcode"),
				"paccountDate", revenue.get("paccountDate"), "goodsMoney", revenue.get("goodsMoney"), "goodsNum", revenue.get("goodsNum")), answer);
		answer = call("yankon.pms.resGoodsStanCost", "data", json(map("goodsNo", "P" + n)));
		Map<String, Object> cost = ((List<Map<String, Object>>) ((Map<String, Object>) bean(answer).get("dataObj")).get("list")).get(0);
		// Cost and unit come back as strings, with the unit as 10.0.
		assertEquals(map("factoryOcode", "1071", "buyType", "E", "priceCost", "35.5", "priceUnit", "10.0"), map("factoryOcode", cost.get("factoryOcode"),
				"buyType", cost.get("buyType"), "priceCost", cost.get("priceCost"), "priceUnit", cost.get("priceUnit")), answer);
	}
}
