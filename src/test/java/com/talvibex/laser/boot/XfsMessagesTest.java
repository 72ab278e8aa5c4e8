package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 298_xfs's messages (cmc.disVop.jdVopMessageProcess of xfs.disJdVopMessageService) through the router: the job pulls
 * the marketplace's messages of a type from /stubs/xfs, applies them to the platform's contracts, refunds and statements and
 * deletes them there. The tenant's channel and config are put in the caches (ChannelRouterCall.disChannel), its
 * contracts and refunds go along flows of its own (as ContractTest and ContractExtTest make them).
 */
class XfsMessagesTest extends ChannelRouterCall {

	private final String tenant = "X" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	private String api() throws Exception {
		disChannel("xfs", tenant, "cmc.disVop.jdVopMessageProcess", map("serviceUrl", rest.getRootUri() + "/stubs/xfs"), "tenantCode",
				"param.tenantCode");
		return channelApi("xfs.disJdVopMessageService", "cmc.disVop.jdVopMessageProcess", tenant, 1);
	}

	private String event(String type, Object... result) throws Exception {
		return (String) ((Map<?, ?>) read(rest.postForObject("/stubs/xfs/put/event", map("type", type, "result", map(result)), String.class)))
				.get("result");
	}

	private List<?> events(String type) throws Exception {
		return (List<?>) read(rest.getForObject("/stubs/xfs/events?type=" + type, String.class));
	}

	/** the tenant's order flow of type 00: 0->1 and 1->2 by themselves, 2->3 on a business step, then done (3->4) */
	private void flow() {
		String[][] nodes = { { "N1", "F", "N1", "AU" }, { "N2", "N1", "N2", "CS" }, { "N3", "N2", "N3", "AN" }, { "E", "N3", "F", "CS" } };
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		for (int i = 0; i < nodes.length; i++)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", nodes[i][0], "cflowNodeName", nodes[i][0],
					"cflowNodeParentcode", nodes[i][1], "cflowNodeNextcode", nodes[i][2], "cflowNodeStart", nodes[i][3], "cflowNodeIndex", "1",
					"cflowPserviceCode", i < 3 ? "mock-" + i : null, "cflowNodeScallcon", "'ok'",
					"cflowNodeScallparam", json(map("dataState", i + 1, "oldDataState", i)), "tenantCode", tenant, "dataState", 1));
		call("oc.cflow.queryCflowCache");
	}

	/** an order of one goods line (the sku, 2 at 10) along the flow, at state 2 */
	private String contract(String sku) throws Exception {
		Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", sku, "skuCode", sku, "goodsNo", "xfs_" + sku, "skuEocode", sku,
				"goodsName", sku, "goodsNum", 2, "pricesetAsprice", 10, "contractGoodsPrice", 10, "contractGoodsMoney", 20, "contractGoodsType", 0);
		String billcode = (String) ((Map<?, ?>) read(call("oc.contractEngine.sendsaveContract", "ocContractDomain", map("tenantCode", tenant,
				"memberCode", "M1", "memberBcode", "B1", "channelCode", "xfs", "contractType", "00", "goodsMoney", 20, "contractInmoney", 20,
				"packageList", Arrays.asList(map("tenantCode", tenant, "goodsMoney", 20, "contractGoodsList", Arrays.asList(line))))))).get("code");
		assertEquals(2, await("contract", billcode, 2));
		return billcode;
	}

	/** waits for the engine's threads to bring the contract or refund to the state; its state */
	private Object await(String kind, String code, int state) throws Exception {
		Object got = null;
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(got); i++) {
			if (i > 0)
				Thread.sleep(200);
			got = ((Map<?, ?>) read("contract".equals(kind) ? call("oc.contract.getContractByCode", "map", map("contractBillcode", code,
					"tenantCode", tenant)) : call("oc.refund.getRefundByCode", "map", map("refundCode", code, "tenantCode", tenant)))).get("dataState");
		}
		return got;
	}

	/** the tenant's refund flow R of type B01: nodes {code, parent, next, start, service, state it sets, state it sets it from} */
	private void recflow(String[][] nodes) {
		call("oc.recflow.saveRecflow", "ocRecflowDomain", map("recflowCode", "R", "dicPaypdCode", "B01", "tenantCode", tenant, "dataState", 1));
		for (String[] n : nodes)
			call("oc.recflow.saveRecflowNode", "ocRecflowNodeDomain", map("recflowCode", "R", "recflowNodeCode", n[0], "recflowNodeName", n[0],
					"recflowNodeParentcode", n[1], "recflowNodeNextcode", n[2], "recflowNodeStart", n[3], "recflowNodeIndex", "1",
					"recflowPserviceCode", n[4], "recflowNodeScallcon", "'ok'", "recflowNodeScallparam", json(map("dataState",
							Integer.valueOf(n[5]), "oldDataState", Integer.valueOf(n[6]))), "tenantCode", tenant, "dataState", 1));
		call("oc.recflow.queryRecflowCache");
		call("oc.recflowPservice.queryRecflowPserviceCache");
	}

	/** a B01 refund (one of the 2 goods, 10) of a new order, the marketplace's order number nbbillcode, started: at state 1 */
	private String refund(String nbbillcode) throws Exception {
		String billcode = (String) ((Map<?, ?>) read(call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", tenant,
				"memberCode", "M1", "memberBcode", "U1", "channelCode", "xfs", "contractType", "00", "packageList", Arrays.asList(map(
						"tenantCode", tenant, "contractGoodsList", Arrays.asList(map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1",
								"skuCode", "G1", "goodsName", "Desk", "goodsNum", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20,
								"contractGoodsType", 0)))))))).get("contractBillcode");
		String goodsCode = (String) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) read(call("oc.contract.queryContractGoodsPage", "map",
				map("contractBillcode", billcode, "tenantCode", tenant)))).get("list")).get(0)).get("contractGoodsCode");
		Map<String, Object> refund = map("tenantCode", tenant, "contractBillcode", billcode, "contractNbbillcode", nbbillcode,
				"refundType", "B01", "refundMoney", 10, "channelCode", "xfs", "ocRefundGoodsDomainList", Arrays.asList(map("tenantCode", tenant,
						"contractBillcode", billcode, "contractGoodsCode", goodsCode, "refundGoodsNum", 1, "refundGoodsAmt", 10)));
		String code = call("oc.refundEngine.sendSaveRefund", "ocRefundDomain", refund);
		refund.put("refundCode", code);
		call("oc.refundEngine.sendRefundEngineStart", "ocRefundDomain", refund);
		assertEquals(1, await("refund", code, 1));
		return code;
	}

	/** removes the messages left at the marketplace (the ids), as a later round's handling would */
	private void drop(String... ids) {
		rest.postForObject("/stubs/xfs/external/bfox/xfs/deleteEvent", map("ids", Arrays.asList(ids)), String.class);
	}

	// type 302 (order state): state 50 of the marketplace's order moves the contract it names (chnOrderNo) on from state 2;
	// state 40 changes nothing; both messages are deleted at the marketplace

	@Test
	void anOrderStateMessageMovesTheContractOnAndIsDeleted() throws Exception {
		flow();
		String a = contract("SA" + tenant), b = contract("SB" + tenant);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", "XA" + tenant, "chnOrderNo", a, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", "XB" + tenant, "chnOrderNo", b, "state", 1), String.class);
		event("302", "orderNo", "XA" + tenant, "state", 50);
		event("302", "orderNo", "XB" + tenant, "state", 40);
		assertEquals("SUCCESS", call(api(), "type", "302", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(4, await("contract", a, 4));
		assertEquals(2, await("contract", b, 2));
		assertEquals(0, events("302").size());
	}

	// type 326 (cancel): state 20 moves the order's refund (by contractNbbillcode) on along its refund flow, another state
	// leaves it; both messages are deleted

	@Test
	void aCancelMessageMovesTheOrdersRefundOn() throws Exception {
		call("oc.recflowPservice.saveRecflowPservice", "ocRecflowPserviceDomain", map("recflowPserviceCode", "AGREE", "dataCalltype", "API",
				"dataCallurl", "oc.contract.updateContractGoodsStateAgreeOcRefund", "dataParam", "ocRefundDomain", "dataFlag", "success",
				"tenantCode", tenant, "dataState", 1));
		recflow(new String[][] { { "RN1", "R", "RN1", "AU", "mock-accept", "1", "0" }, { "RN2", "RN1", "RN2", "AN", "AGREE", "2", "1" },
				{ "RE", "RN2", "R", "CS", null, "3", "2" } });
		String[] refunds = { refund("XC0" + tenant), refund("XC1" + tenant) };
		event("326", "orderNo", "XC0" + tenant, "state", 20);
		event("326", "orderNo", "XC1" + tenant, "state", 10);
		assertEquals("SUCCESS", call(api(), "type", "326", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(3, await("refund", refunds[0], 3));
		assertEquals(1, await("refund", refunds[1], 1));
		assertEquals(0, events("326").size());
	}

	// type 400 (offline after-sale): the marketplace's refund of a contract at state 2 becomes the platform's refund
	// (JDB05) of its goods line (by the sku), money = the line's price x the count, and the message is deleted; a refund
	// whose contract the platform lacks answers ERROR and its message stays

	@Test
	void anOfflineRefundMessageSavesTheContractsRefund() throws Exception {
		flow();
		String sku = "SR" + tenant, billcode = contract(sku);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", billcode, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/external/bfox/xfs/aftersale/refundApply", map("orderNo", billcode, "chnRefundOrderNo", "R" + tenant,
				"skuInfos", Arrays.asList(map("skuNo", sku, "returnNum", 1))), String.class);
		event("400", "refundOrderNo", "XRR" + tenant);
		String api = api();
		assertEquals("SUCCESS", call(api, "type", "400", "memberCode", "M" + tenant, "tenantCode", tenant));
		Map<String, Object> refund = jdbc.queryForMap("SELECT refund_type, refund_money, data_state FROM oc_refund WHERE contract_billcode = ?"
				+ " AND tenant_code = ?", billcode, tenant);
		assertEquals("JDB05", refund.get("refund_type"), String.valueOf(refund));
		assertEquals(0, new java.math.BigDecimal("10").compareTo((java.math.BigDecimal) refund.get("refund_money")), String.valueOf(refund));
		assertEquals(0, events("400").size());

		rest.postForObject("/stubs/xfs/put/order", map("orderNo", "N" + tenant, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/external/bfox/xfs/aftersale/refundApply", map("orderNo", "N" + tenant, "chnRefundOrderNo", "N" + tenant,
				"skuInfos", Arrays.asList(map("skuNo", sku, "returnNum", 1))), String.class);
		String id = event("400", "refundOrderNo", "XRN" + tenant);
		assertEquals("ERROR", call(api, "type", "400", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(id, ((Map<?, ?>) events("400").get(0)).get("id"));
	}

	// type 402 (after-sale state), state 30: the order's refund (by contractNbbillcode) is sent back along its flow (the
	// flow's AB node, here setting -1) and the message is deleted; a message of an order without a refund is skipped and
	// deleted with the round

	@Test
	void aRefusedAfterSaleMessageSendsTheRefundBack() throws Exception {
		recflow(new String[][] { { "RN1", "R", "RN1", "AU", "mock-accept", "1", "0" }, { "RB", "RN1", "RB", "AB", "mock-back", "-1", "1" } });
		String refund = refund("XB" + tenant), api = api();
		event("402", "orderNo", "XB" + tenant, "state", 30);
		assertEquals("SUCCESS", call(api, "type", "402", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(-1, await("refund", refund, -1));
		assertEquals(0, events("402").size());

		event("402", "orderNo", "XN" + tenant, "state", 30);
		assertEquals("SUCCESS", call(api, "type", "402", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(0, events("402").size());
	}

	// type 600 (statement issued): the marketplace's bill (bill/queryBillInfo) becomes the tenant's statement of the channel,
	// its number in statement_ocode, its amounts, its flag as the state; the message is deleted; a message whose bill the
	// marketplace lacks is left (SUCCESS all the same)

	@Test
	void aStatementMessageSavesTheBillAsTheChannelsStatement() throws Exception {
		String bill = "B" + tenant;
		rest.postForObject("/stubs/xfs/put/bill", map("billNo", bill, "flag", 1, "startDate", "2026-11-01 12:00:00", "endDate",
				"2026-11-30 23:59:59", "totalAmount", 120, "totalRefundAmount", 20, "settleAmount", 100), String.class);
		event("600", "billNo", bill);
		String lost = event("600", "billNo", "N" + tenant);
		assertEquals("SUCCESS", call(api(), "type", "600", "memberCode", "M" + tenant, "tenantCode", tenant));
		Map<String, Object> s = jdbc.queryForMap("SELECT channel_code, data_state, statement_money, statement_refoney, data_bmoney,"
				+ " statement_ocode1, DATE_FORMAT(statement_sdate, '%Y-%m-%d') sdate FROM dis_statement WHERE statement_ocode = ? AND tenant_code = ?", bill, tenant);
		assertEquals("xfs", s.get("channel_code"), String.valueOf(s));
		assertEquals(1, s.get("data_state"), String.valueOf(s));
		assertEquals("1", s.get("statement_ocode1"), String.valueOf(s));
		assertEquals(0, new java.math.BigDecimal("120").compareTo((java.math.BigDecimal) s.get("statement_money")), String.valueOf(s));
		assertEquals(0, new java.math.BigDecimal("20").compareTo((java.math.BigDecimal) s.get("statement_refoney")), String.valueOf(s));
		assertEquals(0, new java.math.BigDecimal("100").compareTo((java.math.BigDecimal) s.get("data_bmoney")), String.valueOf(s));
		assertEquals("2026-11-01", s.get("sdate"), String.valueOf(s));
		assertEquals(1, events("600").size());
		assertEquals(lost, ((Map<?, ?>) events("600").get(0)).get("id"));
		drop(lost);
	}

	// types 601 / 602 (statement passed / rejected): the statement of the bill (bill/customer/queryBillInfo) moves to the
	// bill's flag and the message is deleted; a message of a bill the platform has no statement of is left

	@Test
	void aPassedOrRejectedStatementMessageMovesTheStatementToTheBillsFlag() throws Exception {
		String bill = "B" + tenant, api = api();
		String code = call("dis.statement.saveStatement", "disStatementDomain", map("tenantCode", tenant, "channelCode", "xfs",
				"statementOcode", bill));
		rest.postForObject("/stubs/xfs/put/bill", map("billNo", bill, "flag", 2), String.class);
		rest.postForObject("/stubs/xfs/put/bill", map("billNo", "N" + tenant, "flag", 2), String.class);
		event("601", "billNo", bill);
		String lost = event("601", "billNo", "N" + tenant);
		assertEquals("SUCCESS", call(api, "type", "601", "memberCode", "M" + tenant, "tenantCode", tenant));
		String state = "SELECT data_state FROM dis_statement WHERE statement_code = ? AND tenant_code = ?";
		assertEquals(2, jdbc.queryForObject(state, Integer.class, code, tenant));
		assertEquals(lost, ((Map<?, ?>) events("601").get(0)).get("id"));
		assertEquals(1, events("601").size());
		drop(lost);

		rest.postForObject("/stubs/xfs/put/bill", map("billNo", bill, "flag", 3), String.class);
		event("602", "billNo", bill);
		assertEquals("SUCCESS", call(api, "type", "602", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(3, jdbc.queryForObject(state, Integer.class, code, tenant));
		assertEquals(0, events("602").size());
	}
	// type 200 (goods created): the messages' skus are asked at the marketplace (product/getSkuInfo) and each is saved, on a
	// pool thread, as the tenant's goods of the channel (sku "xfs_" + its number) in the platform's class that the contrast
	// row of type 1 gives its category (rs.rsClasstreeContrast), on sale as the marketplace has it; a sku of a category
	// without a contrast row is saved off sale, without class; each message is deleted once its sku is saved. A round whose skus the
	// marketplace lacks: ERROR

	@Test
	void aGoodsMessageSavesTheSkuInThePlatformsClassOfItsCategory() throws Exception {
		String sku = "K" + tenant, other = "O" + tenant, api = api();
		String contrast = call("rs.rsClasstreeContrast.saveRsClasstreeContrast", "rsClasstreeContrastDomain", map("tenantCode", tenant,
				"channelCode", "xfs", "contrastinceType", "1", "classtreeEocode", "C" + tenant, "classtreeCode", "P" + tenant, "classtreeName", "tea"));
		assertEquals(false, contrast.isEmpty() || contrast.contains("error_response"), contrast);
		rest.postForObject("/stubs/xfs/put/sku", map("skuNo", sku, "spuNo", "S" + tenant, "skuName", "tea", "spuName", "tea", "categoryCode",
				"C" + tenant, "brandName", "B" + tenant, "specifications", "100g", "otherImage", "a.png", "marketPrice", 12.5, "settlePrice", 10,
				"saleState", 1, "stockNum", 5, "buyMinNum", 1, "buyLimitType", 1), String.class);
		rest.postForObject("/stubs/xfs/put/sku", map("skuNo", other, "spuNo", "SO" + tenant, "skuName", "cup", "spuName", "cup", "categoryCode",
				"CO" + tenant, "brandName", "B" + tenant, "specifications", "1", "otherImage", "b.png", "marketPrice", 3, "settlePrice", 2, "saleState", 1, "stockNum", 5, "buyMinNum", 1,
				"buyLimitType", 1), String.class);
		event("200", "skuNo", sku);
		event("200", "skuNo", other);
		assertEquals("SUCCESS", call(api, "type", "200", "memberCode", "M" + tenant, "tenantCode", tenant));
		String query = "SELECT sku_no, classtree_code, data_opbillstate FROM rs_sku WHERE sku_no IN (?, ?) AND tenant_code = ? ORDER BY sku_no";
		List<Map<String, Object>> saved = jdbc.queryForList(query, "xfs_" + sku, "xfs_" + other, tenant);
		for (int i = 0; i < 100 && saved.size() < 2; i++) {
			Thread.sleep(200);
			saved = jdbc.queryForList(query, "xfs_" + sku, "xfs_" + other, tenant);
		}
		assertEquals(2, saved.size(), String.valueOf(saved));
		assertEquals(Arrays.asList("P" + tenant, 1), Arrays.asList(saved.get(0).get("classtree_code"), saved.get(0).get("data_opbillstate")));
		assertEquals(Arrays.asList(null, 0), Arrays.asList(saved.get(1).get("classtree_code"), saved.get(1).get("data_opbillstate")));
		for (int i = 0; i < 100 && !events("200").isEmpty(); i++)
			Thread.sleep(200);
		assertEquals(0, events("200").size());

		String lost = event("200", "skuNo", "N" + tenant);
		assertEquals("ERROR", call(api, "type", "200", "memberCode", "M" + tenant, "tenantCode", tenant));
		drop(lost);
	}

	@Test
	void anOrderStateMessageOfAnOrderTheMarketplaceLacksDoesNotStopTheRound() throws Exception {
		flow();
		String a = contract("SL" + tenant);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", "XL" + tenant, "chnOrderNo", a, "state", 1), String.class);
		event("302", "orderNo", "XM" + tenant, "state", 50);
		event("302", "orderNo", "XL" + tenant, "state", 50);
		assertEquals("SUCCESS", call(api(), "type", "302", "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(4, await("contract", a, 4));
		assertEquals(0, events("302").size());
	}
}
