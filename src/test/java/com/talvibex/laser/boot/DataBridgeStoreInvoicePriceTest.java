package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 218_data's bridges of service.ext.bus.data through the router. They work for the bridge's own tenant
 * (ComConstants.tenantCode 00000000), so each test has warehouses, goods and invoice lists of codes of its own: a
 * warehouse saved from outside (exStore), one SKU's stock pulled from the U9 view (its SQL Server stands in as this
 * database: table CJ_V_WhQoh) into the warehouse service (busStore), a stock move posted to the other platform's router
 * (stand-in /stubs/app/), an invoice list's result from outside (exInvoice), face and discounted prices from outside
 * saved in the member price service (exPrice).
 */
class DataBridgeStoreInvoicePriceTest extends DataBridgeCall {

	private static final String T = "00000000";

	@Autowired
	JdbcTemplate jdbc;

	/** the stock of a SKU in a warehouse, waiting up to 30 s for the bridge's background booking; null if none */
	private BigDecimal stock(String warehouseCode, String skuNo) throws Exception {
		for (int i = 0; i < 60; i++) {
			List<Map<String, Object>> skus = list("wh.whStoreGoods.queryStoreSkuPage", bean("tenantCode", T, "warehouseCode", warehouseCode, "skuNo", skuNo));
			if (null != skus && !skus.isEmpty())
				return new BigDecimal(String.valueOf(skus.get(0).get("goodsNum")));
			Thread.sleep(500);
		}
		return null;
	}

	@Test
	void aWarehouseFromOutsideIsSavedOnceAndOneWithoutNameRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String answer = call("busdata.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseCode", "ORG" + n + "_W1", "warehouseOcode", "O" + n, "warehouseName", "U9 " + n));
		assertTrue(answer.contains("ORG" + n + "_W1"), answer);
		assertEquals("U9 " + n, ((Map<?, ?>) read(call("wh.warehouse.getWarehouseByCode", "map",
				bean("tenantCode", T, "warehouseCode", "ORG" + n + "_W1")))).get("warehouseName"));
		// the same outside code again, and one without name: refused
		assertTrue(call("busdata.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseOcode", "O" + n, "warehouseName", "again")).contains("重复"));
		assertTrue(call("busdata.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseOcode", "P" + n)).contains("warehouseName为空"));
	}

	@Test
	void aSkusStockIsPulledFromTheU9ViewIntoItsWarehouseAndABlankSkuRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String org = "ORG" + n, sku = "U9" + n;
		call("busdata.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseCode", org + "_W1", "warehouseOcode", "O" + n, "warehouseName", "U9 " + n));
		call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(bean("tenantCode", T, "goodsNo", "G" + n, "goodsName", "Cup " + n,
				"spuCode", "SPU" + n, "memberCode", T, "memberName", "平台", "channelCode", T, "goodsType", "00", "pricesetNprice", 15)));
		Map<String, Object> goods = list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", T, "goodsNo", "G" + n)).get(0);
		call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", T, "goodsCode", goods.get("goodsCode"), "goodsNo", "G" + n,
				"goodsName", "Cup " + n, "spuCode", "SPU" + n, "skuNo", sku, "skuName", "Cup red", "goodsNum", 0,
				"pricesetNprice", 15, "memberCode", T, "channelCode", T, "rsGoodsBuyDomainFlag", false));
		// the U9 view: two rows of the SKU in W1 (summed), one in a warehouse the platform does not know (left)
		jdbc.update("INSERT INTO CJ_V_WhQoh (iteminfo_itemcode, WhCode, WhName, OrgCode, StoreQty) VALUES (?, ?, ?, ?, ?)", sku, "W1", "one", org, 8);
		jdbc.update("INSERT INTO CJ_V_WhQoh (iteminfo_itemcode, WhCode, WhName, OrgCode, StoreQty) VALUES (?, ?, ?, ?, ?)", sku, "W1", "one", org, 5);
		jdbc.update("INSERT INTO CJ_V_WhQoh (iteminfo_itemcode, WhCode, WhName, OrgCode, StoreQty) VALUES (?, ?, ?, ?, ?)", sku, "W9", "nine", org, 4);
		assertEquals("success", call("busdata.busStore.pullSkuStoreBySkuNoFromU9", "skuNo", sku));
		BigDecimal stock = stock(org + "_W1", sku);
		assertEquals(0, new BigDecimal(13).compareTo(stock), String.valueOf(stock));
		Thread.sleep(1000);
		assertEquals(1, list("wh.whStoreGoods.queryStoreSkuPage", bean("tenantCode", T, "skuNo", sku)).size());
		assertTrue(String.valueOf(error(call("busdata.busStore.pullSkuStoreBySkuNoFromU9", "skuNo", ""))).contains("skuNo is not passed"));
	}

	@Test
	void aStockMoveIsPostedToTheOtherPlatformByItsTenantsSettingAndOneOfATenantWithoutSettingRefused() throws Exception {
		String t = "bs" + System.nanoTime();
		readFresh(DD);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-store-busdata", json(bean("host", "http://127.0.0.1:" + port + "/stubs/app",
				"tenantCode", t, "outsideApiUrl", "busdata.exStore.sendSaveExOpstore")));
		String answer = call("busdata.busStore.sendSaveBusOpstore", "whOpstoreReDomain", bean("tenantCode", t, "warehouseCode", "W-" + t,
				"opstoreOcode", "OP-" + t, "goodsNum", 3));
		assertEquals("success", answer);
		String kept = rest.getForObject("/stubs/app/received", String.class);
		assertTrue(kept.contains("busdata.exStore.sendSaveExOpstore") && kept.contains("OP-" + t), kept);
		// no address for the tenant: the post fails
		assertTrue(null != error(call("busdata.busStore.sendSaveBusOpstore", "whOpstoreReDomain", bean("tenantCode", "none" + t,
				"opstoreOcode", "OP-" + t))));
	}

	@Test
	void anInvoiceListsResultFromOutsideMarksItAndAnUnknownListOrStateIsRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		call("inv.invlist.saveInvlist", "invInvlistDomain", bean("tenantCode", T, "invlistOptype", "OcContractInv", "invlistOpcode", "B" + n,
				"invlistOcode", "O" + n, "invInvlistGoodsDomainList", Arrays.asList(bean("tenantCode", T, "goodsName", "Laptop"))));
		String code = (String) list("inv.invlist.queryInvlistPage", bean("tenantCode", T, "invlistOpcode", "B" + n)).get(0).get("invlistCode");
		String answer = call("busdata.exInvoice.reviewInvInvlistResults", "invlistCode", code, "invlistNo", "NO" + n, "status", "5");
		assertTrue(answer.contains("开票申请结果接收成功"), answer);
		Map<?, ?> list = (Map<?, ?>) read(call("inv.invlist.getInvlistByCode", "tenantCode", T, "invlistCode", code));
		assertEquals(5, list.get("dataState"));
		assertTrue(String.valueOf(error(call("busdata.exInvoice.reviewInvInvlistResults", "invlistCode", code, "invlistNo", "x", "status", "2")))
				.contains("开票状态不能为空"));
		assertTrue(String.valueOf(error(call("busdata.exInvoice.reviewInvInvlistResults", "invlistCode", "none" + n, "invlistNo", "x", "status", "5")))
				.contains("开票流水号OMS系统暂未查到"));
	}

	/** a price request of the outside system: its group code, one goods scope and the given member fields */
	private static Map<String, Object> price(String opcode, String confType, Object... mem) {
		Map<String, Object> m = bean("mpriceName", "Price " + opcode, "mpriceOpcode", opcode, "mpriceSydate", "2026-01-01 00:00:00",
				"mpriceEydate", "2026-12-31 23:59:59", "mpriceWeight", 1, "mpricePro", "1", "mpriceConfType", confType,
				"mpriceConfValue", "SKU" + opcode, "mpriceConfPrice", 12.5);
		m.putAll(bean(mem));
		return m;
	}

	@Test
	void aFacePriceFromOutsideIsSavedThenUpdatedAndOneWithoutStartRefused() throws Exception {
		String op = "FP" + System.nanoTime();
		assertEquals("成功", call("busdata.exPrice.sendChannePrice", "discountedPriceReq",
				price(op, "skuNo", "mpriceMemType", "certUrl2", "mpriceMemValue", "C1")));
		List<Map<String, Object>> kept = list("mpr.mpMprice.queryMpMpricePage", bean("mpriceOpcode", op, "channelType", "FacePrice"));
		assertEquals(1, kept.size());
		assertEquals(100, kept.get(0).get("mpriceWeight"));
		assertEquals("SKU" + op, kept.get(0).get("goodsClass"));
		// the same group code again: the kept price group is updated, not a second one saved
		Map<String, Object> again = price(op, "skuNo", "mpriceMemType", "certUrl2", "mpriceMemValue", "C1");
		again.put("mpriceName", "Renamed " + op);
		assertEquals("成功", call("busdata.exPrice.sendChannePrice", "discountedPriceReq", again));
		kept = list("mpr.mpMprice.queryMpMpricePage", bean("mpriceOpcode", op, "channelType", "FacePrice"));
		assertEquals(1, kept.size());
		assertEquals("Renamed " + op, kept.get(0).get("mpriceName"));
		Map<String, Object> noStart = price(op, "skuNo", "mpriceMemType", "certUrl2", "mpriceMemValue", "C1");
		noStart.remove("mpriceSydate");
		assertTrue(String.valueOf(error(call("busdata.exPrice.sendChannePrice", "discountedPriceReq", noStart))).contains("开始时间不能为空"));
		assertTrue(String.valueOf(error(call("busdata.exPrice.sendChannePrice", "discountedPriceReq",
				price(op, "skuNo", "mpriceMemType", "userPcode", "mpriceMemValue", "C1")))).contains("请输入正确的价格组类型"));
	}

	@Test
	void aDiscountedPriceOfAChannelIsSavedAndOneOfAnUnknownCustomerRefused() throws Exception {
		String op = "DP" + System.nanoTime();
		assertEquals("成功", call("busdata.exPrice.sendDiscountedPrice", "discountedPriceReq",
				price(op, "skuNo", "mpriceMemList", Arrays.asList(bean("mpriceMemType", "userinfoChannelcode", "mpriceMemValue", "CH" + op)))));
		List<Map<String, Object>> kept = list("mpr.mpMprice.queryMpMpricePage", bean("mpriceOpcode", op, "channelType", "FinalPrice"));
		assertEquals(1, kept.size());
		assertEquals("Price " + op, kept.get(0).get("mpriceName"));
		// a customer member is looked up by its outside code: none has it
		assertTrue(String.valueOf(error(call("busdata.exPrice.sendDiscountedPrice", "discountedPriceReq",
				price("X" + op, "skuNo", "mpriceMemList", Arrays.asList(bean("mpriceMemType", "userPcode", "mpriceMemValue", "none" + op))))))
				.contains("用户暂未查出"));
		assertTrue(String.valueOf(error(call("busdata.exPrice.sendDiscountedPrice", "discountedPriceReq", price("Y" + op, "skuNo"))))
				.contains("用户类型集合不能为空"));
	}

	// imports: already in DataBridgeStoreInvoicePriceTest (java.math.BigDecimal, java.util.Arrays, java.util.List, java.util.Map,
	//          static org.junit.jupiter.api.Assertions.assertEquals, org.junit.jupiter.api.Test)
	// StoreBaseService.makeWhOpstoreDomain1 (218_data): the stock move's header began at the row's quantity and the SKU
	// line's quantity was added on top, so a U9 row of 5 was booked with a header goods number of 10.
	@Test
	void aPulledU9StockRowIsBookedOnceInTheStockMovesHeader() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String org = "ORH" + n, sku = "U9H" + n;
		call("busdata.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseCode", org + "_W1", "warehouseOcode", "OH" + n, "warehouseName", "U9 " + n));
		call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(bean("tenantCode", T, "goodsNo", "GH" + n, "goodsName", "Cup " + n,
				"spuCode", "SPUH" + n, "memberCode", T, "memberName", "平台", "channelCode", T, "goodsType", "00", "pricesetNprice", 15)));
		Map<String, Object> goods = list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", T, "goodsNo", "GH" + n)).get(0);
		call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", T, "goodsCode", goods.get("goodsCode"), "goodsNo", "GH" + n,
				"goodsName", "Cup " + n, "spuCode", "SPUH" + n, "skuNo", sku, "skuName", "Cup red", "goodsNum", 0,
				"pricesetNprice", 15, "memberCode", T, "channelCode", T, "rsGoodsBuyDomainFlag", false));
		jdbc.update("INSERT INTO CJ_V_WhQoh (iteminfo_itemcode, WhCode, WhName, OrgCode, StoreQty) VALUES (?, ?, ?, ?, ?)", sku, "W1", "one", org, 5);
		assertEquals("success", call("busdata.busStore.pullSkuStoreBySkuNoFromU9", "skuNo", sku));
		// waits for the background booking
		assertEquals(0, new BigDecimal(5).compareTo(stock(org + "_W1", sku)));
		List<Map<String, Object>> moves = list("wh.WhOpstore.queryOpstorePage", bean("tenantCode", T, "warehouseCode", org + "_W1"));
		assertEquals(1, moves.size());
		assertEquals(0, new BigDecimal(5).compareTo(new BigDecimal(String.valueOf(moves.get(0).get("goodsNum")))), String.valueOf(moves));
	}
}
