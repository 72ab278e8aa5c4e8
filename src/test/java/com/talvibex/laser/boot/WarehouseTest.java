/*
 * Runs warehouse service calls through the router, with each test in a fresh tenant: warehouses
 * are saved, fetched by code, listed and deleted, and one SKU (G1-1 of goods G1 in warehouse W1)
 * is booked in and out, then read back from the SKU and goods pages. Because book and skuNum
 * always use the same goods, SKU and warehouse codes, bookings in one tenant add up on a single
 * row. The last three tests check that some WMS and wdp calls answer with a failure.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Warehouses (533-536 wh.*) through the router: warehouses, store goods and their SKUs with the
 * stock booked in and out. Every test works in a tenant of its own, so runs on the same database
 * don't meet.
 */
class WarehouseTest extends ServiceCall {

	/**
	 * The nanoTime suffix makes a new code on each call, so any query filtered by tenant sees only
	 * the current test's rows.
	 */
	private static String tenant() {
		return "WH" + System.nanoTime();
	}

	/** one SKU of goods G1 in warehouse W1, booked in (opstoreDir 1) or out (0) */
	private String book(String t, String dir, int num) {
		// The router's raw answer is returned so a refused booking can be passed to error(...).
		return call("wh.whStoreGoods.saveStoreGoods", "whStoreGoodsDomain", map("tenantCode", t, "warehouseCode", "W1",
				"goodsNo", "G1", "goodsName", "goods one", "storeGoodsBtype", "0",
				"whStoreSkuDomainList", Arrays.asList(map("tenantCode", t, "warehouseCode", "W1", "goodsNo", "G1",
						"skuNo", "G1-1", "skuName", "goods one red", "opstoreDir", dir, "goodsNum", num, "goodsWeight", 0))));
	}

	private BigDecimal skuNum(String t) throws Exception {
		List<Map<String, Object>> skus = list("wh.whStoreGoods.queryStoreSkuPage", map("tenantCode", t, "skuNo", "G1-1"));
		// Exactly one row means repeated bookings changed the same SKU rather than adding rows.
		assertEquals(1, skus.size());
		// The value goes through String.valueOf so BigDecimal parses whatever numeric form the
		// answer holds. Callers use compareTo, not equals, because equals also compares scale (10
		// vs 10.00).
		return new BigDecimal(String.valueOf(skus.get(0).get("goodsNum")));
	}

	@Test
	void warehousesSavedFoundByCodeAndListed() throws Exception {
		String t = tenant();
		// The answer of saveWarehouse is the new warehouse's code, used below to fetch and delete
		// it.
		String code = call("wh.warehouse.saveWarehouse", "whWarehouseDomain",
				map("tenantCode", t, "warehouseName", "North", "warehouseAddr", "North road 1"));
		call("wh.warehouse.saveWarehouse", "whWarehouseDomain", map("tenantCode", t, "warehouseName", "South"));
		assertEquals(2, list("wh.warehouse.queryWarehousePage", map("tenantCode", t)).size());
		Map<String, Object> north = obj(call("wh.warehouse.getWarehouseByCode", "map", map("tenantCode", t, "warehouseCode", code)));
		assertEquals("North", north.get("warehouseName"));
		call("wh.warehouse.delWarehouseByCode", "map", map("tenantCode", t, "warehouseCode", code));
		assertEquals(1, list("wh.warehouse.queryWarehousePage", map("tenantCode", t)).size());
	}

	@Test
	void stockGoesUpInDownOutAndUpOnReturn() throws Exception {
		String t = tenant();
		// Trace: in 10 gives 10, out 3 gives 7, in 2 gives 9.
		book(t, "1", 10);
		assertEquals(0, new BigDecimal(10).compareTo(skuNum(t)));
		book(t, "0", 3);
		assertEquals(0, new BigDecimal(7).compareTo(skuNum(t)));
		book(t, "1", 2);
		assertEquals(0, new BigDecimal(9).compareTo(skuNum(t)));
		List<Map<String, Object>> goods = list("wh.whStoreGoods.queryStoreGoodsPage", map("tenantCode", t, "goodsNo", "G1"));
		assertEquals(1, goods.size());
		// With one SKU, the goods row's total matches the SKU's total of 9.
		assertEquals(0, new BigDecimal(9).compareTo(new BigDecimal(String.valueOf(goods.get(0).get("goodsNum")))));
	}

	@Test
	void stockNumbersBookedBySignedBeans() throws Exception {
		String t = tenant();
		book(t, "1", 5);
		// A direction "0" bean takes 4 off the 5 booked in, leaving 1.
		call("wh.whStoreGoodsBase.sendUpdateStoreSkuNum", "whStoreSkuNumBeanList", Arrays.asList(map("tenantCode", t,
				"warehouseCode", "W1", "goodsNo", "G1", "skuNo", "G1-1", "opstoreDir", "0", "goodsNum", 4)));
		assertEquals(0, BigDecimal.ONE.compareTo(skuNum(t)));
	}

	@Test
	void goingOutOfAnUnknownSkuIsRefused() throws Exception {
		String t = tenant();
		Map<String, Object> e = error(book(t, "0", 1));
		assertTrue(String.valueOf(e).contains("saveStoreGoods.oldStoreSku.null"), String.valueOf(e));
		// The refused out-booking leaves no SKU row behind.
		assertTrue(list("wh.whStoreGoods.queryStoreSkuPage", map("tenantCode", t)).isEmpty());
	}

	@Test
	void wmsConfirmationWithoutWarehouseNumberIsListedAsFailed() throws Exception {
		// The bill has no warehouse number, so the answer is success false with the expected
		// message in dataObj.
		String body = call("jbsWms.warehouse.receivePurchaseInwhConfirmBill", "dataStr",
				json(Arrays.asList(map("skuChangeNum", 1, "skuChangeWeight", 0, "storeGoodsBtype", "R1"))));
		Map<String, Object> answer = obj(body);
		assertEquals(false, answer.get("success"));
		assertTrue(String.valueOf(answer.get("dataObj")).contains("仓库编号不能为空"), body);
	}

	@Test
	void wmsCancelThatCannotReachTheGatewayAnswersFailed() throws Exception {
		String body = call("jbsWms.contract.sendCancelShipment", "ocContractDomain", map("tenantCode", tenant(), "contractBillcode", "B1"));
		assertEquals(false, obj(body).get("success"), body);
	}

	@Test
	void wdpOrderPushOfAnOrderTheOrderServiceDoesNotKnowAnswersError() throws Exception {
		assertEquals("error", call("wdp.contract.sendSaveContract", "ocContractDomain",
				map("tenantCode", tenant(), "contractBillcode", "NO-SUCH-BILL")));
	}
}
