package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The contract core (135-141_contract, 144_dao, 145_engine) through the router: orders with their goods
 * lines, the flow engine moving an order along its flow's nodes, shopping carts. Every test uses a
 * tenant of its own, with its own flow, so runs on the same database don't meet.
 */
class ContractTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();

	/** a node of the flow F of this tenant; its start script sets the order's state from..to */
	private void node(String code, String parent, String next, String start, String service, int from, int to) {
		node("F", code, parent, next, start, service, bean("dataState", to, "oldDataState", from));
	}

	/** a node of a flow of this tenant, its start script's parameters */
	private void node(String flow, String code, String parent, String next, String start, String service, Map<String, Object> scallparam) {
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", bean("cflowCode", flow, "cflowNodeCode", code, "cflowNodeName", code,
				"cflowNodeParentcode", parent, "cflowNodeNextcode", next, "cflowNodeStart", start, "cflowNodeIndex", "1",
				"cflowPserviceCode", service, "cflowNodeScallcon", "'ok'",
				"cflowNodeScallparam", json(scallparam), "tenantCode", tenant, "dataState", 1));
	}

	/** the flow of order type 00: submitted (0->1) and waiting for payment (1->2) on their own, paid (2->3) on a business step, done (3->4) */
	private void flow() {
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "F", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		node("N1", "F", "N1", "AU", "mock-submit", 0, 1);
		node("N2", "N1", "N2", "CS", "mock-check", 1, 2);
		node("N3", "N2", "N3", "AN", "mock-pay", 2, 3);
		node("E", "N3", "F", "CS", null, 3, 4);
		call("oc.cflow.queryCflowCache");
	}

	private Map<String, Object> goods(String code, int num, int price) {
		return bean("tenantCode", tenant, "memberCode", "M1", "goodsCode", code, "skuCode", code, "goodsName", code,
				"goodsNum", num, "contractGoodsPrice", price, "contractGoodsMoney", num * price, "contractGoodsInmoney", num * price,
				"contractGoodsType", 0);
	}

	private Map<String, Object> order(String buyer) {
		List<Map<String, Object>> lines = Arrays.asList(goods("G1", 2, 10), goods("G2", 1, 5));
		return bean("tenantCode", tenant, "memberCode", "M1", "memberBcode", buyer, "channelCode", "C1", "contractType", "00",
				"goodsMoney", 25, "contractInmoney", 25, "packageList",
				Arrays.asList(bean("tenantCode", tenant, "goodsMoney", 25, "goodsInmoney", 25, "contractGoodsList", lines)));
	}

	private Map<String, Object> contract(String billcode) throws Exception {
		return map(call("oc.contract.getContractByCode", "map", bean("contractBillcode", billcode, "tenantCode", tenant)));
	}

	/** waits for the engine's threads to bring the order to the state */
	private Map<String, Object> await(String billcode, int state) throws Exception {
		Map<String, Object> c = contract(billcode);
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(c.get("dataState")); i++) {
			Thread.sleep(200);
			c = contract(billcode);
		}
		return c;
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOrderWithTwoGoodsLinesGoesAlongItsFlow() throws Exception {
		flow();
		String billcode = (String) map(call("oc.contractEngine.sendsaveContract", "ocContractDomain", order("B1"))).get("code");
		call("oc.contract.saveContract", "ocContractDomain", order("B2"));

		// the nodes that run by themselves: submitted, then waiting for payment
		Map<String, Object> c = await(billcode, 2);
		assertEquals(2, c.get("dataState"));
		List<Object> lines = new ArrayList<Object>();
		for (Map<String, Object> p : (List<Map<String, Object>>) c.get("packageList"))
			lines.addAll((List<Object>) p.get("contractGoodsList"));
		assertEquals(2, lines.size());

		Map<String, Object> page = map(call("oc.contract.queryContractPage", "map", bean("tenantCode", tenant, "memberBcode", "B1")));
		assertEquals(1, ((List<Object>) page.get("list")).size());

		// the business step: paid, and the end node closes the order
		call("oc.contractEngine.sendContractNext", "contractBillcode", billcode, "tenantCode", tenant, "map", "{}");
		assertEquals(4, await(billcode, 4).get("dataState"));
	}

	@Test
	void aStateChangeOffTheFlowIsRefused() throws Exception {
		flow();
		String billcode = (String) map(call("oc.contractEngine.sendsaveContract", "ocContractDomain", order("B1"))).get("code");
		Map<String, Object> c = await(billcode, 2);
		// the order is at 2: a change that expects it at 0 finds no row
		Map<String, Object> e = error(call("oc.contract.updateContractState", "contractId", String.valueOf(c.get("contractId")),
				"dataState", "9", "oldDataState", "0"));
		assertEquals("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", e.get("subCode"));
		assertEquals(2, contract(billcode).get("dataState"));
		// a next step of an order that does not exist
		e = error(call("oc.contractEngine.sendContractNext", "contractBillcode", "NONE", "tenantCode", tenant, "map", "{}"));
		assertEquals("oc.CONTRACT.OcContractFlowEngineServiceImpl.saveContract.ocContractDomain", e.get("subCode"));
	}

	@Test
	void theMoneyReportSumsTheOrdersOfTheTenant() throws Exception {
		flow();
		String b1 = (String) map(call("oc.contractEngine.sendsaveContract", "ocContractDomain", order("B1"))).get("code");
		String b2 = (String) map(call("oc.contractEngine.sendsaveContract", "ocContractDomain", order("B2"))).get("code");
		java.math.BigDecimal m1 = new java.math.BigDecimal(String.valueOf(await(b1, 2).get("contractInmoney")));
		java.math.BigDecimal m2 = new java.math.BigDecimal(String.valueOf(await(b2, 2).get("contractInmoney")));
		Map<String, Object> sum = map(call("oc.contract.getCountMoneyNew", "map", bean("tenantCode", tenant)));
		assertEquals(2, ((Number) sum.get("num")).intValue());
		assertTrue(m1.signum() > 0);
		assertEquals(0, m1.add(m2).compareTo(new java.math.BigDecimal(String.valueOf(sum.get("contractInmoney")))));
	}

	/**
	 * oc.contractEngine.sendsaveContractRe answers as soon as the engine reports the order's state: on type 00 the start
	 * node's callDataState; on type 01 a stock step comes first (rs.resource.updateResourceStockByOrder with the order's
	 * lines), an SKU the stock doesn't know is refused (CE), and the refused node's callDataState -1 answers the stock's
	 * message
	 */
	@Test
	void sendsaveContractReAnswersTheSavedOrdersAndTheStocksRefusalWithinSeconds() throws Exception {
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "R", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		node("R", "R1", "R", "R1", "AU", "mock-submit", bean("dataState", 1, "oldDataState", 0, "callDataState", "1"));
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "S", "dicPaypdCode", "01", "tenantCode", tenant, "dataState", 1));
		node("S", "S1", "S", "S1", "AU", "STOCK", bean("dataState", 1, "oldDataState", 0));
		node("S", "SX", "S1", "SX", "CE", "mock-refused", bean("dataState", -1, "oldDataState", 1, "callDataState", "-1"));
		call("oc.cflowPservice.saveCflowPservice", "ocCflowPserviceDomain", bean("cflowPserviceCode", "STOCK", "dataCalltype", "API",
				"dataCallurl", "rs.resource.updateResourceStockByOrder", "dataFlag", "ok", "dataParam", json(Arrays.asList(
						bean("key", "", "value", "{'resourceGoodsList':{g}}", "nextkey", "g"), bean("key", "g", "type", "1",
								"tablename", "contractGoodsList", "value", "{'skuCode':'{s}','contractBillcode':'{b}','tenantCode':'{t}'}"))),
				"dataCom", json(bean("s", bean("type", "1", "value", "contractGoodsList.skuCode"), "b", bean("type", "1", "value",
						"ocContractDomain.contractBillcode"), "t", bean("type", "1", "value", "ocContractDomain.tenantCode"))),
				"tenantCode", tenant, "dataState", 1));
		call("oc.cflowPservice.queryCflowPserviceCache");
		call("oc.cflow.queryCflowCache");

		for (String buyer : new String[] { "B1", "B2" }) {
			long start = System.currentTimeMillis();
			Map<String, Object> saved = map(call("oc.contractEngine.sendsaveContractRe", "ocContractDomain", order(buyer)));
			assertTrue(System.currentTimeMillis() - start < 10000, saved.toString());
			assertEquals(true, saved.get("success"));
			assertEquals(buyer, contract((String) saved.get("contractBillcode")).get("memberBcode"));
		}
		Map<String, Object> order = order("B3");
		order.put("contractType", "01");
		long start = System.currentTimeMillis();
		Map<String, Object> refused = map(call("oc.contractEngine.sendsaveContractRe", "ocContractDomain", order));
		assertTrue(System.currentTimeMillis() - start < 10000, refused.toString());
		assertEquals(false, refused.get("success"));
		assertEquals("oc.sendsaveContractRe.goods", refused.get("errCode"));
		assertTrue(String.valueOf(refused.get("errMsg")).startsWith("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.rsSku.null"), refused.toString());
	}

	/** oc.contractEngine.sendCheckPay answers as soon as the order's flow has reported it at 2 (its start node's callDataState); an unknown order at once */
	@Test
	void sendCheckPayAnswersTheOrdersTheirFlowReportedAtTwo() throws Exception {
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "P", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		node("P", "P1", "P", "P1", "AU", "mock-submit", bean("dataState", 1, "oldDataState", 0, "callDataState", "2"));
		call("oc.cflow.queryCflowCache");
		for (String buyer : new String[] { "B1", "B2" }) {
			String billcode = (String) map(call("oc.contractEngine.sendsaveContractRe", "ocContractDomain", order(buyer))).get("contractBillcode");
			long start = System.currentTimeMillis();
			Map<String, Object> paid = map(call("oc.contractEngine.sendCheckPay", "tenantCode", tenant, "contractBillcode", billcode));
			assertTrue(System.currentTimeMillis() - start < 10000, paid.toString());
			assertEquals(true, paid.get("success"), paid.toString());
			assertEquals(billcode, paid.get("contractBillcode"));
		}
		long start = System.currentTimeMillis();
		Map<String, Object> unknown = map(call("oc.contractEngine.sendCheckPay", "tenantCode", tenant, "contractBillcode", "NONE"));
		assertTrue(System.currentTimeMillis() - start < 10000);
		assertEquals("订单数据不存在", unknown.get("msg"));
	}

	@Test
	void anOrderWithoutTenantIsRefused() throws Exception {
		Map<String, Object> e = error(call("oc.contract.saveContract", "ocContractDomain", bean("memberBcode", "B1", "contractType", "00")));
		assertEquals("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", e.get("subCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theCartKeepsGoodsButNotTheSellersOwn() throws Exception {
		for (String sku : new String[] { "S1", "S2" })
			call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", bean("tenantCode", tenant, "memberCode", "M1",
					"memberBcode", "B1", "channelCode", "C1", "skuCode", sku, "goodsCode", sku, "goodsCamount", 2, "pricesetNprice", 10));
		Map<String, Object> page = map(call("oc.shopping.queryShoppingGoodsPage", "map", bean("tenantCode", tenant, "memberBcode", "B1")));
		assertEquals(2, ((List<Object>) page.get("list")).size());

		Map<String, Object> e = error(call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain",
				bean("tenantCode", tenant, "memberCode", "M1", "memberBcode", "M1", "skuCode", "S3")));
		assertEquals("oc.CONTRACT.OcShoppingServiceImpl.insertShoppingGoods.check.buyMember", e.get("subCode"));
		assertTrue(((List<Object>) map(call("oc.shopping.queryShoppingGoodsPage", "map",
				bean("tenantCode", tenant, "memberBcode", "M1"))).get("list")).isEmpty());
	}

	/** a new cart line answers its code; deleted on its own it leaves the cart, the same sku goes back in as a new line and adds up */
	@Test
	void aCartLineDeletedOnItsOwnCanBeAddedAgainAndAddsUp() throws Exception {
		String cart = "SC" + tenant;
		call("oc.shopping.saveShopping", "ocShoppingDomain", bean("tenantCode", tenant, "shoppingCode", cart, "memberBcode", "B1"));
		call("oc.shoppingpackge.saveshoppingpackge", "ocShoppingpackgeDomain", bean("tenantCode", tenant, "shoppingCode", cart,
				"shoppingpackgeCode", "P" + tenant));
		Map<String, Object> goods = bean("tenantCode", tenant, "memberCode", "M1", "memberBcode", "B1", "channelCode", "C1",
				"shoppingCode", cart, "shoppingpackgeCode", "P" + tenant, "skuCode", "S1", "goodsCode", "S1", "goodsCamount", 1, "pricesetNprice", 10);
		String code = call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", goods);
		List<Map<String, Object>> rows = list("oc.shopping.queryShoppingGoodsPage", bean("tenantCode", tenant, "memberBcode", "B1"));
		assertEquals(1, rows.size());
		assertEquals(rows.get(0).get("shoppingGoodsCode"), code);

		assertEquals("", call("oc.shopping.deleteShoppingGoods", "shoppingGoodsId", String.valueOf(rows.get(0).get("shoppingGoodsId"))));
		String again = call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", goods);
		rows = list("oc.shopping.queryShoppingGoodsPage", bean("tenantCode", tenant, "memberBcode", "B1"));
		assertEquals(1, rows.size(), again);
		assertEquals(rows.get(0).get("shoppingGoodsCode"), again);
		// added once more, the sku's line adds the amount to the one it holds
		goods.put("goodsCamount", 2);
		call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", goods);
		rows = list("oc.shopping.queryShoppingGoodsPage", bean("tenantCode", tenant, "memberBcode", "B1"));
		assertEquals(3, new java.math.BigDecimal(String.valueOf(rows.get(0).get("goodsCamount"))).intValue(), rows.toString());
	}
}
