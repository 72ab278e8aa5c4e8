/*
 * Exercises the sg.* send-goods jobs through the router, each test in its own "SG"+nanoTime
 * tenant. flow() saves a two-node flow and refreshes the flow cache, and the engine tests start a
 * bill on it and run steps. order() saves a real order through oc.contract and reshapes it with a
 * goodsList for the pool. pool() puts that order into the order pool and maps each goods code to
 * its pool line code, and bill() turns the pool order into a shipment. The refund, write-back,
 * exchange and sum tests read the pool lines, bills and order back through poolLine(), list() and
 * num(). map(), list() and row() wrap request building and response parsing.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Send goods (488-492 sg.*) through the router: the split rules with their conditions and values,
 * the flow with its nodes and the flow engine's steps, controls, logs, settlements, logistics,
 * calls and change records. Every test works in a tenant of its own, so runs on the same database
 * don't meet.
 */
class SendGoodsTest extends RouterCall {

	/**
	 * Called once per test, so each test writes and reads only its own tenant.
	 */
	private static String tenant() {
		return "SG" + System.nanoTime();
	}

	/**
	 * Pairs arguments as key, value; a trailing key without value is dropped and a repeated key
	 * keeps its last value.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	/**
	 * Sends the map as the "map" parameter and returns the "list" entry of the parsed page, which
	 * is null if the response has none.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> row(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@Test
	@SuppressWarnings("unchecked")
	void ruleSavedWithConditionsAndValuesAndReadBackInDetail() throws Exception {
		String t = tenant();
		// One condition on contractType and two price values, 100 and 500; the response is the new
		// rule's code.
		String code = call("sg.sgSendgoodsRule.saveSendgoodsRule", "sgSendgoodsRuleDomain", map("tenantCode", t,
				"sendgoodsRuleDes", "by price",
				"sgSendgoodsRuleconfDomainList", Arrays.asList(map("sendgoodsRuleconfPro", "contractType")),
				"sgSendgoodsRulevaleDomainList", Arrays.asList(map("sendgoodsRulevalePro", "price", "sendgoodsRulevaleValue", "100"),
						map("sendgoodsRulevalePro", "price", "sendgoodsRulevaleValue", "500"))));
		// detailRulelFlag asks for each rule with its conditions and values nested in it.
		List<Map<String, Object>> rules = list("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", map("tenantCode", t, "detailRulelFlag", "true"));
		assertEquals(1, rules.size());
		assertEquals(code, rules.get(0).get("sendgoodsRuleCode"));
		assertEquals(1, ((List<Object>) rules.get(0).get("sgSendgoodsRuleconfDomainList")).size());
		assertEquals(2, ((List<Object>) rules.get(0).get("sgSendgoodsRulevaleDomainList")).size());
		// the accurate query (accurateFlag) takes the same filter
		assertEquals(1, list("sg.sgSendgoodsRule.querySendgoodsRuleReDomainPage", map("tenantCode", t, "accurateFlag", "true")).size());
		// The values page filtered by the rule code finds both values.
		assertEquals(2, list("sg.sgSendgoodsRule.querySendgoodsRulevalePage", map("tenantCode", t, "sendgoodsRuleCode", code)).size());
	}

	@Test
	void ruleWithoutTenantIsRefused() throws Exception {
		String body = call("sg.sgSendgoodsRule.saveSendgoodsRule", "sgSendgoodsRuleDomain", map("sendgoodsRuleDes", "no tenant"));
		// No tenant code: the body is an error.
		assertNotNull(error(body), body);
	}

	@Test
	void logsOfASendgoodsListedByItsCode() throws Exception {
		String t = tenant();
		// Two logs for S1 and one for S2 in the same tenant.
		call("sg.sendgoodsLog.saveSendgoodsLog", "sgSendgoodsLogDomain", map("tenantCode", t, "sendgoodsCode", "S1",
				"packageBillno", "P1", "expressName", "post", "sendgoodsLogMsg", "picked up"));
		call("sg.sendgoodsLog.saveSendgoodsLog", "sgSendgoodsLogDomain", map("tenantCode", t, "sendgoodsCode", "S1",
				"packageBillno", "P1", "expressName", "post", "sendgoodsLogMsg", "delivered"));
		call("sg.sendgoodsLog.saveSendgoodsLog", "sgSendgoodsLogDomain", map("tenantCode", t, "sendgoodsCode", "S2"));
		// Filtering by code S1 leaves out the S2 log.
		assertEquals(2, list("sg.sendgoodsLog.querySendgoodsLogPage", map("tenantCode", t, "sendgoodsCode", "S1")).size());
	}

	@Test
	void controlFoundBySendgoodsAndItsStateMovesOnlyFromTheOldOne() throws Exception {
		String t = tenant();
		// The control starts in state 1; the save returns its sequence number.
		String seqno = call("sg.sgSendgoodsCtrl.saveSendgoodsCtrl", "sgSendgoodsCtrlDomain",
				map("tenantCode", t, "sendgoodsCode", "S1", "sendgoodsCtrlUstate", 1));
		// The control is found by tenant and bill code and carries the same sequence number.
		Map<String, Object> ctrl = row(call("sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", "tenantCode", t, "sendgoodsCode", "S1"));
		assertEquals(seqno, ctrl.get("sendgoodsCtrlSeqno"));
		// Moves the control of S1 from state 1 to 2; the old state must match.
		call("sg.sgSendgoodsCtrl.updateSendgoodsCtrluStateByBillCode", "sendgoodsCode", "S1", "tenantCode", t, "dataState", "2", "oldDataState", "1");
		ctrl = row(call("sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", "tenantCode", t, "sendgoodsCode", "S1"));
		assertEquals(2, ctrl.get("sendgoodsCtrlUstate"));
		// no control of S1 in state 1 any more: refused
		String body = call("sg.sgSendgoodsCtrl.updateSendgoodsCtrluStateByBillCode", "sendgoodsCode", "S1", "tenantCode", t, "dataState", "2", "oldDataState", "1");
		assertNotNull(error(body), body);
	}

	/** flow F (contract type 00): node N1 (start AU, a mock service) then the end node E (start CS) */
	private void flow(String t) {
		// The flow's dicPaypdCode 00 matches the contractType 00 that sendgoods() sets.
		call("sg.cflow.saveCflow", "sgCflowDomain", map("tenantCode", t, "cflowCode", "F" + t, "dicPaypdCode", "00", "dataState", 1));
		// N1 hangs under the flow code and names X as its next code; the codes carry the tenant,
		// so flows of other tests never meet.
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + t, "cflowNodeCode", "N1" + t,
				"cflowNodeName", "send", "cflowNodeParentcode", "F" + t, "cflowNodeNextcode", "X" + t, "cflowNodeStart", "AU",
				"cflowNodeIndex", "0", "cflowPserviceCode", "mock-send", "dataState", 1));
		// E's parent code is X, N1's next code, which links the two nodes.
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + t, "cflowNodeCode", "E" + t,
				"cflowNodeName", "end", "cflowNodeParentcode", "X" + t, "cflowNodeNextcode", "F" + t, "cflowNodeStart", "CS",
				"cflowNodeIndex", "0", "dataState", 1));
		// Reloads the flow cache so the engine sees the flow and nodes just saved.
		call("sg.cflow.queryCflowCache");
	}

	/**
	 * A bill for contract type 00 with one goods line, sku K1, quantity 2; the contract bill code
	 * is C plus the bill code.
	 */
	private static Map<String, Object> sendgoods(String t, String code) {
		return map("tenantCode", t, "sendgoodsCode", code, "contractType", "00", "contractBillcode", "C" + code,
				"sgSendgoodsGoodsDomainList", Arrays.asList(map("tenantCode", t, "skuNo", "K1", "goodsNum", 2)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void flowEngineStartsAtTheStartNodeAndAStepLeadsToTheEnd() throws Exception {
		String t = tenant();
		flow(t);
		// The control is saved without a state; the engine test needs it before it starts.
		call("sg.sgSendgoodsCtrl.saveSendgoodsCtrl", "sgSendgoodsCtrlDomain", map("tenantCode", t, "sendgoodsCode", "S1"));
		List<Map<String, Object>> steps = (List<Map<String, Object>>) read(call("sg.sgSendgoodsFlowEngine.saveSendgoodsEngineStart",
				"sgSendgoodsDomain", sendgoods(t, "S1")));
		// Starting returns one step, on the start node N1.
		assertEquals(1, steps.size());
		assertEquals("N1" + t, steps.get(0).get("cflowNodeCode"));
		List<Map<String, Object>> saved = list("sg.sgCflowPprocess.queryCflowPprocessPage", map("tenantCode", t));
		assertEquals(1, saved.size());
		// The process row of the started step is still in state 0.
		assertEquals(0, saved.get(0).get("dataState"));
		// running the step: the mock service succeeds, the step is done and the end node follows
		List<Map<String, Object>> next = (List<Map<String, Object>>) read(call("sg.sgSendgoodsFlowEngine.saveFlowNode",
				"ocRecflowPprocessDomain", steps.get(0)));
		// With the control saved without a state, the next step after N1 is E, the node started by
		// CS.
		assertEquals("E" + t, next.get(0).get("cflowNodeCode"));
		assertEquals(1, list("sg.sgCflowPprocess.queryCflowPprocessPage", map("tenantCode", t, "cflowNodeCode", "N1" + t)).get(0).get("dataState"));
		// One row for N1 and one for E.
		assertEquals(2, list("sg.sgCflowPprocess.queryCflowPprocessPage", map("tenantCode", t)).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void aControlMarkedFailedSendsTheNextStepDownTheFailureBranchOnce() throws Exception {
		String t = tenant();
		flow(t);
		// A third node R under the same parent X, started by CE.
		call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", map("tenantCode", t, "cflowCode", "F" + t, "cflowNodeCode", "R" + t,
				"cflowNodeName", "failed", "cflowNodeParentcode", "X" + t, "cflowNodeNextcode", "F" + t, "cflowNodeStart", "CE",
				"cflowNodeIndex", "0", "dataState", 1));
		// Reload again so R is seen next to E.
		call("sg.cflow.queryCflowCache");
		// The control starts in state 2, unlike the plain engine test.
		call("sg.sgSendgoodsCtrl.saveSendgoodsCtrl", "sgSendgoodsCtrlDomain", map("tenantCode", t, "sendgoodsCode", "S1", "sendgoodsCtrlUstate", 2));
		List<Map<String, Object>> steps = (List<Map<String, Object>>) read(call("sg.sgSendgoodsFlowEngine.saveSendgoodsEngineStart",
				"sgSendgoodsDomain", sendgoods(t, "S1")));
		List<Map<String, Object>> next = (List<Map<String, Object>>) read(call("sg.sgSendgoodsFlowEngine.saveFlowNode",
				"ocRecflowPprocessDomain", steps.get(0)));
		// With the control in state 2, the step after N1 goes to the CE node R instead of E.
		assertEquals("R" + t, next.get(0).get("cflowNodeCode"));
		// the control is set back to succeeded (1)
		assertEquals(1, row(call("sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", "tenantCode", t, "sendgoodsCode", "S1")).get("sendgoodsCtrlUstate"));
	}

	@Test
	void flowEngineRefusesASendgoodsWithoutGoodsOrWithoutAFlow() throws Exception {
		String t = tenant();
		Map<String, Object> noGoods = sendgoods(t, "S1");
		noGoods.remove("sgSendgoodsGoodsDomainList");
		// Without goods lines the start fails with a sub code ending in
		// saveSendgoodsEngineStart.null.
		assertTrue(String.valueOf(error(call("sg.sgSendgoodsFlowEngine.saveSendgoodsEngineStart", "sgSendgoodsDomain", noGoods)))
				.contains("saveSendgoodsEngineStart.null"));
		// flow() isn't called in this test, so no flow exists for the tenant and the start fails
		// on the flow lookup instead.
		assertTrue(String.valueOf(error(call("sg.sgSendgoodsFlowEngine.saveSendgoodsEngineStart", "sgSendgoodsDomain", sendgoods(t, "S1"))))
				.contains("saveSendgoodsEngineStart.sgCflowReDomain"));
	}

	@Test
	void settlementsLogisticsCallsAndRecordsAreKeptPerSendgoods() throws Exception {
		String t = tenant();
		// Two settlements of one bill, 30 and 70, under different balance kinds.
		call("sg.sendgoodsSettl.saveSendgoodsSettl", "sgSendgoodsSettlDomain", map("tenantCode", t, "sendgoodsBillcode", "S1",
				"contractSettlBlance", "ACC", "contractSettlGmoney", 30));
		call("sg.sendgoodsSettl.saveSendgoodsSettl", "sgSendgoodsSettlDomain", map("tenantCode", t, "sendgoodsBillcode", "S1",
				"contractSettlBlance", "CASH", "contractSettlGmoney", 70));
		assertEquals(2, list("sg.sendgoodsSettl.querySendgoodsSettlPage", map("tenantCode", t, "sendgoodsBillcode", "S1")).size());
		call("sg.sendgoodsLogistics.savesendgoodsLogistics", "sgSendgoodsLogisticsDomain", map("tenantCode", t, "sendgoodsCode", "S1"));
		assertEquals(1, list("sg.sendgoodsLogistics.querysendgoodsLogisticsPage", map("tenantCode", t)).size());
		call("sg.sendgoodsCall.saveSendgoodsCall", "sgSendgoodsCallDomain", map("tenantCode", t, "sendgoodsCode", "S1", "contractBillcode", "C1", "packageBillno", "P1"));
		assertEquals(1, list("sg.sendgoodsCall.querySendgoodsCallPage", map("tenantCode", t, "sendgoodsCode", "S1")).size());
		call("sg.sgContractRecord.saveSgContractRecord", "sgContractRecordDomain", map("tenantCode", t, "contractBillcode", "C1", "contractRecordVersion", 1));
		call("sg.sgContractRecord.saveSgContractRecord", "sgContractRecordDomain", map("tenantCode", t, "contractBillcode", "C1", "contractRecordVersion", 2));
		// Versions 1 and 2 saved for C1; the highest comes back as the text "2".
		assertEquals("2", call("sg.sgContractRecord.getMaxVer", "map", map("tenantCode", t, "contractBillcode", "C1")));
	}

	/** an order saved through oc.contract, with its goods lines as the pool reads them (goodsList) */
	@SuppressWarnings("unchecked")
	private Map<String, Object> order(String t) throws Exception {
		// G1 is 2 at 10 and G2 is 1 at 5, which gives the 25 used for goodsMoney and
		// contractInmoney.
		List<Map<String, Object>> lines = Arrays.asList(
				map("tenantCode", t, "goodsCode", "G1", "skuCode", "G1", "goodsName", "G1", "goodsNum", 2, "contractGoodsPrice", 10, "contractGoodsType", 0),
				map("tenantCode", t, "goodsCode", "G2", "skuCode", "G2", "goodsName", "G2", "goodsNum", 1, "contractGoodsPrice", 5, "contractGoodsType", 0));
		Object billcode = row(call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", t, "memberCode", "M1", "memberBcode", "B1",
				"channelCode", "C1", "contractType", "00", "goodsMoney", 25, "contractInmoney", 25,
				"packageList", Arrays.asList(map("tenantCode", t, "goodsMoney", 25, "goodsInmoney", 25, "contractGoodsList", lines))))).get("contractBillcode");
		// Reloads the saved order so the map carries the ids and codes the save gave it.
		Map<String, Object> c = row(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", t)));
		List<Object> goods = new java.util.ArrayList<Object>();
		// Flattens every package's goods lines into one goodsList, here the two lines G1 and G2.
		for (Map<String, Object> p : (List<Map<String, Object>>) c.get("packageList"))
			goods.addAll((List<Object>) p.get("contractGoodsList"));
		c.put("goodsList", goods);
		return c;
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOrderSentToThePoolBecomesAShipmentWhoseFlowRuns() throws Exception {
		String t = tenant();
		flow(t);
		Map<String, Object> c = order(t);
		String billcode = (String) c.get("contractBillcode");
		// The pool send reports the text "success".
		assertEquals("success", call("sg.sgOccontractBase.sendSgOccontractPool", "ocContractDomain", c));
		// the pool holds the order with its two lines
		assertEquals(2, ((List<Object>) row(call("sg.sgOccontract.getOccontractByBillCode", "tenantCode", t, "contractBillcode", billcode))
				.get("sgOccontractGoodsDomainList")).size());
		// one shipment of the order, with both lines
		List<Map<String, Object>> bills = list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t, "contractBillcode", billcode));
		// The order became exactly one shipment.
		assertEquals(1, bills.size());
		String sendgoodsCode = (String) bills.get(0).get("sendgoodsCode");
		assertEquals(2, ((List<Object>) row(call("sg.sendgoods.getSendgoodsByCode", "tenantCode", t, "sendgoodsCode", sendgoodsCode))
				.get("sgSendgoodsGoodsDomainList")).size());
		// the engine's queue starts its flow and runs the first step (a mock service) by itself
		List<Map<String, Object>> steps = list("sg.sgCflowPprocess.queryCflowPprocessPage", map("tenantCode", t, "cflowNodeCode", "N1" + t));
		// Polls up to 100 times at 200 ms, about 20 seconds, until the N1 row exists and is in
		// state 1. Comparing with Integer.valueOf(1).equals keeps a null state from throwing.
		for (int i = 0; i < 100 && (steps.isEmpty() || !Integer.valueOf(1).equals(steps.get(0).get("dataState"))); i++) {
			Thread.sleep(200);
			steps = list("sg.sgCflowPprocess.queryCflowPprocessPage", map("tenantCode", t, "cflowNodeCode", "N1" + t));
		}
		// The step belongs to the shipment made from this order.
		assertEquals(sendgoodsCode, steps.get(0).get("sendgoodsCode"));
		assertEquals(1, steps.get(0).get("dataState"));
	}

	@Test
	void anOrderSentToThePoolTwiceIsShippedOnce() throws Exception {
		String t = tenant();
		flow(t);
		Map<String, Object> c = order(t);
		assertEquals("success", call("sg.sgOccontractBase.sendSgOccontractPool", "ocContractDomain", c));
		assertEquals("success", call("sg.sgOccontractBase.sendSgOccontractPool", "ocContractDomain", c));
		// The second pool send adds no shipment: still one for the bill code.
		assertEquals(1, list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t, "contractBillcode", c.get("contractBillcode"))).size());
	}

	@Test
	void theOrderPoolKeepsAnOrderOnceCountsItsSentGoodsAndRefusesOneWithoutBillcode() throws Exception {
		String t = tenant();
		Map<String, Object> c = order(t);
		// A second save of the same order returns the same contractId instead of a new row.
		Object id = row(call("sg.sgOccontract.saveSgOccontractPool", "ocContractReDomain", c)).get("contractId");
		assertEquals(id, row(call("sg.sgOccontract.saveSgOccontractPool", "ocContractReDomain", c)).get("contractId"));
		assertEquals(1, list("sg.sgOccontract.queryOccontractPage", map("tenantCode", t)).size());
		// a shipment's sent number is added to the pool line
		Map<String, Object> line = list("sg.sgOccontract.queryOccontractGoodsPage", map("tenantCode", t, "skuCode", "G1")).get(0);
		Map<String, Object> sent = map("tenantCode", t, "contractBillcode", c.get("contractBillcode"), "contractGoodsCode", line.get("contractGoodsCode"), "contractGoodsSendnum", 2);
		call("sg.sgOccontract.updateSendNum", "goodsSendNumBeanList", Arrays.asList(sent));
		// Two updates of 2 each add up: the line ends at 4.0, not 2.
		call("sg.sgOccontract.updateSendNum", "goodsSendNumBeanList", Arrays.asList(sent));
		assertEquals(4.0, ((Number) list("sg.sgOccontract.queryOccontractGoodsPage", map("tenantCode", t, "skuCode", "G1")).get(0)
				.get("contractGoodsSendnum")).doubleValue());
		// Without a bill code the pool save fails with the .null sub code.
		c.remove("contractBillcode");
		assertEquals("sg.SgOccontractServiceImpl.saveSgOccontractPool.null",
				error(call("sg.sgOccontract.saveSgOccontractPool", "ocContractReDomain", c)).get("subCode"));
	}

	/** an order in the pool (no flow): the order's map and its pool line codes by goods code */
	@SuppressWarnings("unchecked")
	private Map<String, Object> pool(String t) throws Exception {
		// Pool save only; flow() isn't called, so no flow runs for this order.
		Map<String, Object> c = order(t);
		call("sg.sgOccontract.saveSgOccontractPool", "ocContractReDomain", c);
		// Puts each pool line's code into the order map under its goods code, for example key G1,
		// for the refund and send calls that follow.
		for (Map<String, Object> g : list("sg.sgOccontract.queryOccontractGoodsPage", map("tenantCode", t)))
			c.put((String) g.get("goodsCode"), g.get("contractGoodsCode"));
		return c;
	}

	private Map<String, Object> poolLine(String t, String goodsCode) throws Exception {
		// First pool line of the goods code in the tenant.
		return list("sg.sgOccontract.queryOccontractGoodsPage", map("tenantCode", t, "goodsCode", goodsCode)).get(0);
	}

	private static Map<String, Object> refund(String t, Map<String, Object> c, Object dataState, Object... codeNum) {
		// Arguments pair a pool line code with a refund quantity; each line carries refundGoodsAmt
		// 10, and a trailing code without quantity is dropped.
		List<Object> goods = new java.util.ArrayList<Object>();
		for (int i = 0; i + 1 < codeNum.length; i += 2)
			goods.add(map("tenantCode", t, "contractGoodsCode", codeNum[i], "refundGoodsNum", codeNum[i + 1], "refundGoodsAmt", 10));
		return map("tenantCode", t, "contractBillcode", c.get("contractBillcode"), "dataState", dataState, "ocRefundGoodsDomainList", goods);
	}

	private static double num(Map<String, Object> m, String key) {
		// A missing key gives null, and doubleValue then throws a NullPointerException.
		return ((Number) m.get(key)).doubleValue();
	}

	@Test
	void aRefundAskedOnThePoolIsTakenBackWhenRejectedAndALineNotInThePoolIsRefused() throws Exception {
		String t = tenant();
		Map<String, Object> c = pool(t);
		// Applying refund state 0 for 1 of G1 marks the line: asked refund count 1, money 10 and
		// refundFlag 1.
		assertEquals("success", call("sg.sgOccontractBase.sendApplyReturnOmsOrder", "ocRefundDomain", refund(t, c, 0, c.get("G1"), 1)));
		assertEquals(1.0, num(poolLine(t, "G1"), "contractGoodsArefnum"));
		assertEquals(10.0, num(poolLine(t, "G1"), "contractGoodsAremoney"));
		assertEquals(1, poolLine(t, "G1").get("refundFlag"));
		// The rejection, state -2, takes back the asked count and clears the flag.
		call("sg.sgOccontractBase.sendRejectReturnOmsOrder", "ocRefundDomain", refund(t, c, -2, c.get("G1"), 1));
		assertEquals(0.0, num(poolLine(t, "G1"), "contractGoodsArefnum"));
		assertEquals(0, poolLine(t, "G1").get("refundFlag"));
		// A line code not in the pool is refused with the sgOccontractGoods sub code.
		assertEquals("sg.SgOccontractServiceImpl.updateContractGoodsStateApplyOcRefund.sgOccontractGoods",
				error(call("sg.sgOccontractBase.sendApplyReturnOmsOrder", "ocRefundDomain", refund(t, c, 0, "NONE", 1))).get("subCode"));
	}

	@Test
	void aRefundAgreedForAllGoodsClosesTheLinesAndThePoolOrder() throws Exception {
		String t = tenant();
		Map<String, Object> c = pool(t);
		// sendReturnOrder dispatches by the refund's state: 4 is agreed
		call("sg.sgOccontractBase.sendReturnOrder", "ocRefundDomain", refund(t, c, 4, c.get("G1"), 2));
		// Both of G1's 2 are refunded, so the G1 line closes at -1 while the pool order stays
		// open.
		assertEquals(-1, poolLine(t, "G1").get("dataState"));
		assertNotEquals(-1, list("sg.sgOccontract.queryOccontractPage", map("tenantCode", t)).get(0).get("dataState"));
		// The last open line, G2 with 1, is refunded, after which the pool order itself goes to
		// -1.
		call("sg.sgOccontractBase.sendReturnOrder", "ocRefundDomain", refund(t, c, 4, c.get("G2"), 1));
		assertEquals(2.0, num(poolLine(t, "G1"), "contractGoodsRefnum"));
		assertEquals(-1, list("sg.sgOccontract.queryOccontractPage", map("tenantCode", t)).get(0).get("dataState"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aSkuRefundMakesANewShipmentOfWhatIsLeft() throws Exception {
		String t = tenant();
		Map<String, Object> c = pool(t);
		// Refunds 1 of G1 and makes a shipment of what is left.
		assertEquals("success", call("sg.sgOccontractBase.updateContractGoodsRefundAndSend", "goodsRefundNumBeanList", Arrays.asList(
				map("tenantCode", t, "contractBillcode", c.get("contractBillcode"), "contractGoodsCode", c.get("G1"), "contractGoodsRefnum", 1))));
		assertEquals(1.0, num(poolLine(t, "G1"), "contractGoodsRefnum"));
		String code = (String) list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t)).get(0).get("sendgoodsCode");
		List<Map<String, Object>> goods = (List<Map<String, Object>>) row(call("sg.sendgoods.getSendgoodsByCode", "tenantCode", t, "sendgoodsCode", code))
				.get("sgSendgoodsGoodsDomainList");
		// The new shipment holds both lines: G1 at 2-1=1 and G2 at 1.
		assertEquals(2, goods.size());
		for (Map<String, Object> g : goods)
			assertEquals(1.0, num(g, "goodsNum"));
	}

	/** the pool order's bill, saved without a flow; its code */
	private String bill(String t, Map<String, Object> c) throws Exception {
		// The pool order read back by bill code becomes a shipment; no flow exists, so none
		// starts.
		call("sg.sgOccontract.savePoolSendgoods", "sgOccontractReDomain",
				row(call("sg.sgOccontract.getOccontractByBillCode", "tenantCode", t, "contractBillcode", c.get("contractBillcode"))));
		// Only one shipment exists in the tenant, so the first row is this bill.
		return (String) list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t)).get(0).get("sendgoodsCode");
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPickedShipmentIsWrittenBackAsSentToThePoolAndTheOrderOnce() throws Exception {
		String t = tenant();
		Map<String, Object> c = pool(t);
		String code = bill(t, c);
		// Picking moves the bill from 0 to 2 and writes its numbers back as sent.
		assertEquals("success", call("sg.sendgoods.sendUpdateContractgoodsInfo", "sendgoodsCode", code, "dataState", "2", "oldDataState", "0", "tenantCode", t));
		assertEquals(2, list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t)).get(0).get("dataState"));
		assertEquals(2.0, num(poolLine(t, "G1"), "contractGoodsSendnum"));
		Map<String, Object> o = row(call("oc.contract.getContractByCode", "map", map("contractBillcode", c.get("contractBillcode"), "tenantCode", t)));
		List<Map<String, Object>> lines = (List<Map<String, Object>>) ((List<Map<String, Object>>) o.get("packageList")).get(0).get("contractGoodsList");
		assertEquals(2, lines.size());
		// Every order line's sent number equals its quantity: 2 for G1, 1 for G2.
		for (Map<String, Object> g : lines)
			assertEquals(num(g, "goodsNum"), num(g, "contractGoodsSendnum"), String.valueOf(g.get("goodsCode")));
		// the bill is no longer in state 0: refused, nothing written again
		assertNotNull(error(call("sg.sendgoods.sendUpdateContractgoodsInfo", "sendgoodsCode", code, "dataState", "2", "oldDataState", "0", "tenantCode", t)));
		// The refused second call left G1 at 2 instead of adding 2 again.
		assertEquals(2.0, num(poolLine(t, "G1"), "contractGoodsSendnum"));
	}

	@Test
	void aBillsGoodsAreWrittenBackAsSentWithoutMovingItsStateAndABillWithoutCodeIsRefused() throws Exception {
		String t = tenant();
		String code = bill(t, pool(t));
		// Writes the bill's goods back as sent: G1 2 and G2 1.
		call("sg.sendgoods.saveContractGoods", "sgSendgoods", map("tenantCode", t, "sendgoodsCode", code));
		assertEquals(2.0, num(poolLine(t, "G1"), "contractGoodsSendnum"));
		assertEquals(1.0, num(poolLine(t, "G2"), "contractGoodsSendnum"));
		// The bill's own state stays 0.
		assertEquals(0, list("sg.sendgoods.querySendgoodsPage", map("tenantCode", t)).get(0).get("dataState"));
		// Without a bill code the call is refused with the .null sub code.
		assertEquals("sg.SgSendgoodsServiceImpl.saveContractGoods.null",
				error(call("sg.sendgoods.saveContractGoods", "sgSendgoods", map("tenantCode", t))).get("subCode"));
	}

	@Test
	void onePickedLineIsWrittenBackAloneAndTheOrderIsNotToldOfABillWithoutOrder() throws Exception {
		String t = tenant();
		String code = bill(t, pool(t));
		Object line = list("sg.sendgoods.querySendgoodsGoodsPage", map("tenantCode", t, "sendgoodsCode", code, "skuCode", "G2")).get(0).get("sendgoodsGoodsCode");
		// Only the G2 line of the bill moves from 0 to 2.
		call("sg.sendgoods.updateContractgoodsStateInfo", "sendgoodgoodCode", line, "dataState", "2", "oldDataState", "0", "tenantCode", t);
		assertEquals(1.0, num(poolLine(t, "G2"), "contractGoodsSendnum"));
		// G1's pool line has no sent number at all, since only G2 was written back.
		assertEquals(null, poolLine(t, "G1").get("contractGoodsSendnum"));
		// Called with only tenant and bill code, sendContract is refused with the .null sub code.
		assertEquals("sg.SgSendgoodsServiceImpl.sendContract.null",
				error(call("sg.sendgoods.sendContract", "sgSendgoods", map("tenantCode", t, "sendgoodsCode", code))).get("subCode"));
	}

	@Test
	void anExchangedLineTakesTheNewSkuAndAnUnknownLineIsRefused() throws Exception {
		String t = tenant();
		String code = bill(t, pool(t));
		Map<String, Object> line = list("sg.sendgoods.querySendgoodsGoodsPage", map("tenantCode", t, "sendgoodsCode", code, "skuCode", "G1")).get(0);
		// The line keeps its code but changes to sku G9.
		call("sg.sendgoods.saveExSendgoodsGoods", "sgSendgoodsGoodsDomainList", Arrays.asList(
				map("tenantCode", t, "sendgoodsGoodsCode", line.get("sendgoodsGoodsCode"), "skuCode", "G9", "skuNo", "G9")));
		Map<String, Object> now = list("sg.sendgoods.querySendgoodsGoodsPage", map("tenantCode", t, "sendgoodsGoodsCode", line.get("sendgoodsGoodsCode"))).get(0);
		assertEquals("G9", now.get("skuCode"));
		// The quantity of 2 stays with the line after the exchange.
		assertEquals(2.0, num(now, "goodsNum"));
		// An unknown line code is refused with the .null sub code.
		assertEquals("sg.SgSendgoodsServiceImpl.saveExSendgoodsGoods.null", error(call("sg.sendgoods.saveExSendgoodsGoods", "sgSendgoodsGoodsDomainList",
				Arrays.asList(map("tenantCode", t, "sendgoodsGoodsCode", "NONE", "skuNo", "G9")))).get("subCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void billsAreSummedPerBuyerAndPerStateOfAMembersMonth() throws Exception {
		String t = tenant();
		// Three bills of member M1: B1 in state 10 with 30 and 20, B2 in state 8 with 5.
		for (Object[] b : new Object[][] { { "B1", 10, 30 }, { "B1", 10, 20 }, { "B2", 8, 5 } })
			call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", t, "memberCode", "M1", "memberBcode", b[0],
					"dataState", b[1], "dataBmoney", b[2], "goodsMoney", b[2]));
		// Only state 10 counts, so B1 alone is summed: 30+20=50.
		List<Map<String, Object>> sums = (List<Map<String, Object>>) read(call("sg.sendgoods.querySendgoodsSumMemberBcode", "map", map("tenantCode", t, "dataState", 10)));
		assertEquals(1, sums.size());
		assertEquals("B1", sums.get(0).get("memberBcode"));
		assertEquals(50.0, num(sums.get(0), "dataBmoney"));
		// Groups the member's bills of the given date by state: one row for 8 and one for 10.
		List<Map<String, Object>> rows = (List<Map<String, Object>>) read(call("sg.sendgoods.queryStatistical", "tenantCode", t, "memberCode", "M1",
				"gmtCreate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		assertEquals(2, rows.size());
		// The first row is state 8 and the second is state 10, summed to 50.
		assertEquals(8, rows.get(0).get("DataState"));
		assertEquals(50.0, num(rows.get(1), "SumTotals"));
		// Empty member code and date are refused.
		assertNotNull(error(call("sg.sendgoods.queryStatistical", "tenantCode", t, "memberCode", "", "gmtCreate", "")));
	}
}
