package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The orders of 063_service (OrderService, lancy.order.* / lancy.contract.*) through the router:
 * orders made with the contract service are synced into the order temps (all at once, or one
 * order or refund at a time), then listed, exported and counted from them. Refunds are rows the
 * refund engine writes, put in here with SQL. Every test has its own tenant and member.
 */
class OrderTempSyncTest extends BeanCall {

	@Autowired
	JdbcTemplate jdbc;

	private final String tenant = "OR" + System.nanoTime();

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String body) throws Exception {
		return (List<Map<String, Object>>) read(body);
	}

	private Map<String, Object> goods(String code, int num, int price) {
		return bean("tenantCode", tenant, "memberCode", "M1", "goodsCode", code, "skuCode", code, "skuNo", code, "goodsName", code,
				"goodsNum", num, "goodsCamount", num, "contractGoodsPrice", price, "contractGoodsMoney", num * price,
				"contractGoodsInmoney", num * price, "goodsPro", "0", "goodsProperty1", "1", "contractGoodsType", 0);
	}

	/** an order of member (memberCcode) c, guide g and buyer b, made by the contract service: two goods lines */
	private String order(String c, String g, String b, int price) throws Exception {
		List<Map<String, Object>> lines = Arrays.asList(goods("G1", 2, price), goods("G2", 1, 5));
		Map<String, Object> o = bean("tenantCode", tenant, "memberCode", "M1", "memberName", "Seller", "memberBcode", b,
				"memberBname", "Buyer " + b, "memberCcode", c, "memberCname", "Member " + c, "memberGcode", g, "memberGname", "Guide",
				"channelCode", "C1", "channelName", "Channel", "contractType", "00", "goodsMoney", 2 * price + 5,
				"contractInmoney", 2 * price + 5, "packageList", Arrays.asList(bean("tenantCode", tenant, "goodsMoney", 2 * price + 5,
						"goodsInmoney", 2 * price + 5, "contractGoodsList", lines)));
		String billcode = (String) map(call("oc.contract.saveContract", "ocContractDomain", o)).get("contractBillcode");
		assertNotNull(billcode);
		return billcode;
	}

	private int temps(String billcode) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM oc_contract_temp WHERE contract_billcode = ? AND refund_contract_billcode IS NULL",
				Integer.class, billcode);
	}

	private static int num(Object v) {
		return new BigDecimal(String.valueOf(v)).intValue();
	}

	@Test
	void syncedOrdersAreListedExportedAndCounted() throws Exception {
		String c = "C" + tenant;
		String o1 = order(c, "G" + tenant, "B1", 10);
		order(c, "G" + tenant, "B2", 20);
		assertEquals("", call("lancy.order.syOrderTemp", "map", bean("memberCcode", c)));

		// one row per goods line; startRow is the page number
		Map<String, Object> page = map(call("lancy.order.queryOrderPage", "map", bean("memberCcode", c, "startRow", 1, "rows", 3)));
		assertEquals(4, num(page.get("total")));
		assertEquals(3, ((List<?>) page.get("list")).size());
		page = map(call("lancy.order.queryOrderPage", "map", bean("memberCcode", c, "startRow", 2, "rows", 3)));
		assertEquals(1, ((List<?>) page.get("list")).size());

		List<Map<String, Object>> export = rows(call("lancy.order.exportOrder", "map", bean("memberCcode", c)));
		assertEquals(4, export.size());
		assertEquals(2, rows(call("lancy.order.exportOutlineOrder", "map", bean("memberCcode", c))).size());

		Map<String, Object> stat = map(call("lancy.order.orderTotalStatistics", "map", bean("memberCcode", c, "memberGcode", "G" + tenant)));
		assertEquals(2, num(stat.get("orderNum")));
		assertEquals(6, num(stat.get("goodsNum")));
		assertEquals(0, num(stat.get("refundNum")));

		// a refund of the first order, synced alone, is exported after the orders and counted
		String r = "R" + tenant;
		jdbc.update("INSERT INTO oc_refund (refund_code, refund_type, contract_billcode, member_ccode, member_gcode, member_bcode,"
				+ " refund_money, gmt_create, data_state, tenant_code) VALUES (?,?,?,?,?,?,?,NOW(),?,?)", r, "B01", o1, c, "G" + tenant,
				"B1", 5, 0, tenant);
		jdbc.update("INSERT INTO oc_refund_goods (refund_code, contract_billcode, goods_name, refund_goods_num, refund_goods_amt,"
				+ " tenant_code) VALUES (?,?,?,?,?,?)", r, o1, "G2", 1, 5, tenant);
		call("lancy.order.nodeSyncRefundContract", "refundCode", r);
		call("lancy.order.nodeSyncRefundContract", "refundCode", r);
		export = rows(call("lancy.order.exportOrder", "map", bean("memberCcode", c)));
		assertEquals(5, export.size());
		assertEquals(r, export.get(4).get("refundContractBillcode"));
		stat = map(call("lancy.order.orderTotalStatistics", "map", bean("memberCcode", c, "memberGcode", "G" + tenant)));
		assertEquals(1, num(stat.get("refundNum")));
		assertEquals(5, num(stat.get("refundMoney")));
	}

	@Test
	void oneOrderIsResyncedOrMarkedDone() throws Exception {
		String c = "C" + tenant;
		String o = order(c, "G", "B1", 10);
		call("lancy.order.nodeUpdateOrSyncContract", "contractBillcode", o);
		call("lancy.order.nodeUpdateOrSyncContract", "contractBillcode", o);
		assertEquals(2, temps(o));

		// an order in state 5 keeps its rows, marked 交易成功
		jdbc.update("UPDATE oc_contract SET data_state = 5 WHERE contract_billcode = ?", o);
		call("lancy.order.nodeUpdateOrSyncContract", "contractBillcode", o);
		assertEquals(2, temps(o));
		assertEquals(Arrays.asList("交易成功", "交易成功"), jdbc.queryForList(
				"SELECT data_state_name FROM oc_contract_temp WHERE contract_billcode = ?", String.class, o));
	}

	@Test
	void ordersOfABuyerByStateAndWithGoods() throws Exception {
		order("C" + tenant, "G", "B1", 10);
		order("C" + tenant, "G", "B1", 20);
		Map<String, Object> n = map(call("lancy.contract.contractStateStatisticsNum", "map", bean("tenantCode", tenant, "memberBcode", "B1")));
		assertEquals(2, num(n.get("allNum")));
		Map<String, Object> f = map(call("lancy.contract.queryContractFootmarkPage", "map", bean("tenantCode", tenant, "memberBcode", "B1")));
		assertEquals(2, num(f.get("total")));

		Map<String, Object> page = map(call("lancy.contract.queryContractPage", "map", bean("tenantCode", tenant)));
		assertEquals(2, num(page.get("total")));
		for (Object row : (List<?>) page.get("list"))
			assertEquals(2, ((List<?>) ((Map<?, ?>) row).get("goodsList")).size());
	}

	@Test
	void missingMemberCodesAndNothingToSyncAreRefused() throws Exception {
		// both member codes are needed for the statistics, the member code for the export: no answer
		assertEquals("", call("lancy.order.orderTotalStatistics", "map", bean("memberCcode", "C" + tenant)));
		assertEquals("", call("lancy.order.exportOrder", "map", bean("memberGcode", "G")));
		// the video channel's received-goods sync has no shipped orders of its tenant to look at
		Map<String, Object> e = error(call("lancy.contract.receive"));
		assertNotNull(e);
		assertTrue(String.valueOf(e).contains("没有要同步的订单"), String.valueOf(e));
	}
}
