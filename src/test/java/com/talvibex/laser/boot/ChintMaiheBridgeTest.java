/*
 * Drives the zt.* and mh.* bridge services through the router and checks each result through the
 * platform's own query services or through /stubs endpoints served by the same test server. Most
 * tests pair a service's happy path with one refused request whose error text is asserted. The
 * happy path is often pushed twice, to show that a repeat updates instead of duplicating. Tests
 * that need an outside address first drop the DdFalgSetting-key entry from the distributed cache's
 * time-value map and then write the tenant's setting, using port so the address points back at
 * this server.
 */
package com.talvibex.laser.boot;

import java.util.List;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 306_chint's zt.* services (region settings kept in zt_region; the dealer system's
 * statements pulled into zt_bill from the stand-in under /stubs/chint/, whose address is the
 * tenant's setting DdFalgSetting-key <tenant>-bill-bill) and 317_ext's maihe bridge (an outside
 * channel code sent to the member's channel of the platform's distribution service through the
 * router; a user info pushed to the other platform, whose address is the setting
 * DdFalgSetting-key <tenant>-user-maihe). Each test has a tenant of its own.
 */
class ChintMaiheBridgeTest extends RouterCall {

	/**
	 * The running test server's port, used to point tenant settings at its /stubs endpoints.
	 */
	@LocalServerPort
	int port;

	/**
	 * Alternating keys and values; a trailing key with no value is dropped.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** a pushed record: the JSON body is the call's resStream, its keys the other parameters */
	private String push(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The service code is the method query parameter, so further query parameters can be
		// appended to code itself, as the invoice test does with &tenantCode=.
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
	}

	@Test
	void aRegionIsSavedFoundByCodeAndChangesStateFromTheOldOne() throws Exception {
		String tenant = "zr" + System.nanoTime();
		// saveRegion answers with the saved region's code, R1.
		assertEquals("R1", call("zt.ZtRegion.saveRegion", "ztRegionDomain", map("tenantCode", tenant, "regionCode", "R1", "provincName", "Zhejiang")));
		assertTrue(call("zt.ZtRegion.getRegionByCode", "tenantCode", tenant, "regionCode", "R1").contains("\"provincName\":\"Zhejiang\""));

		// from state 5 nothing moves, an error; from state 0 the region moves to 1
		Map<String, Object> error = error(call("zt.ZtRegion.updateRegionStateByCode", "tenantCode", tenant, "regionCode", "R1", "dataState", "1", "oldDataState", "5", "map", "{}"));
		assertEquals("chint.ZtRegionServiceImpl.updateStateRegionModelByCode.null", error.get("subCode"));
		call("zt.ZtRegion.updateRegionStateByCode", "tenantCode", tenant, "regionCode", "R1", "dataState", "1", "oldDataState", "0", "map", "{}");
		assertTrue(call("zt.ZtRegion.getRegionByCode", "tenantCode", tenant, "regionCode", "R1").contains("\"dataState\":1"));

		// Without tenantCode the save fails in its region check.
		error = error(call("zt.ZtRegion.saveRegion", "ztRegionDomain", map("regionCode", "R2")));
		assertEquals("chint.ZtRegionServiceImpl.saveRegion.checkRegion", error.get("subCode"));
	}

	@Test
	void theMonthsStatementsArePulledOnceEachAndATenantWithoutAddressIsRefused() throws Exception {
		String tenant = "zb" + System.nanoTime();
		// Loads three statements at /stubs/chint/bill: A and B belong to the month that is pulled,
		// C to another month the pull must leave out, and only A has an AgencyName.
		rest.postForObject("/stubs/chint/bill/put", json(Arrays.asList(
				map("NO", "A-" + tenant, "ZdMonth", "2026-11", "Money", "12.50", "State", "0", "Account", "AC1", "AgencyName", "Dealer One"),
				map("NO", "B-" + tenant, "ZdMonth", "2026-11", "Money", "3", "State", "0", "Account", "AC1"),
				map("NO", "C-" + tenant, "ZdMonth", "2026-10", "Money", "9", "State", "0"))), String.class);
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// The cached entry is dropped first; then the tenant's bill address, keyed
		// tenant-bill-bill, is set to this server's /stubs/chint/bill.
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-bill-bill", "http://127.0.0.1:" + port + "/stubs/chint/bill");

		// pulled twice: each statement is kept once (the second pull updates it)
		for (int i = 0; i < 2; i++) {
			// Both pulls answer Success, and the second meets the same statement numbers again.
			String pulled = call("zt.bill.savePullingBill", "tenantCode", tenant, "zdMonth", "2026-11", "agencyId", "A1", "account", "all", "page", "1");
			assertEquals("Success", pulled);
		}
		String bills = call("zt.bill.querybillPage", "map", map("tenantCode", tenant));
		assertTrue(bills.contains("\"rbillNo\":\"A-" + tenant + "\"") && bills.contains("\"agencyname\":\"Dealer One\"") && bills.contains("\"rbillNo\":\"B-" + tenant + "\""), bills);
		assertFalse(bills.contains("C-" + tenant), bills);
		// total 2 shows that the repeat pull added no rows.
		assertTrue(bills.contains("\"total\":2"), bills);

		// A tenant with no address setting answers the plain string error.
		assertEquals("error", call("zt.bill.savePullingBill", "tenantCode", "none" + tenant, "zdMonth", "2026-11", "agencyId", "A1", "account", "all", "page", "1"));
	}

	@Test
	void anOutsideChannelCodeGoesToTheMembersPlatformChannelAndOneWithoutMemberRefused() throws Exception {
		String tenant = "mh" + System.nanoTime();
		// The platform channel under member M+t is set up first, with its own code C+t.
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "C" + tenant, "channelName", "maihe",
				"channelSort", "1", "channelType", "0", "memberCode", "M" + tenant, "memberMcode", "MM" + tenant));
		// the platform's channel of the member, found and updated through the router, answers its code
		String answer = call("mh.exDis.sendSaveExDisChannel", "disChannelDomain", map("tenantCode", tenant, "memberCode", "M" + tenant, "channelCode", "OUT-" + tenant));
		// The answer is the platform channel's code C+t, not the outside code OUT- that was sent.
		assertTrue(answer.contains("\"success\":true") && answer.contains("\"dataObj\":\"C" + tenant + "\""), answer);

		answer = call("mh.exDis.sendSaveExDisChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "OUT2"));
		// Without memberCode the answer names the missing field.
		assertTrue(answer.contains("memberCode is null"), answer);
	}

	@Test
	void anInvoiceHolderIsKeptThenUpdatedUnderItsCodeAndOneWithoutTenantRefused() throws Exception {
		String tenant = "zi" + System.nanoTime();
		for (String title : new String[] { "Dealer One", "Dealer Two" }) {
			// Both pushes share userinvCode UI+t, so the second replaces the first one's bank
			// name.
			String answer = push("zt.exInvoice.sendSaveUserinv", map("tenantCode", tenant, "userinvCode", "UI" + tenant,
					"userinvBankname", title, "memberCode", "OUT1"));
			assertTrue(answer.contains("\"success\":true") && answer.contains("\"dataObj\":\"UI" + tenant + "\""), answer);
		}
		String kept = call("inv.userinv.getUserinvByCode", "tenantCode", tenant, "userinvCode", "UI" + tenant);
		// Read back through the invoice service, the last pushed name is the one kept.
		assertTrue(kept.contains("\"userinvBankname\":\"Dealer Two\""), kept);

		// the pushed invoice holder names no tenant (the tenant comes with the call)
		String answer = push("zt.exInvoice.sendSaveUserinv&tenantCode=" + tenant, map("userinvCode", "UI2"));
		assertTrue(answer.contains("\"success\":false") && answer.contains("tenantCode为空"), answer);
	}

	@Test
	void theTenantsOrdersArePagedAndAQueryWithoutPagingRefused() throws Exception {
		String tenant = "zo" + System.nanoTime();
		// A fresh tenant has no orders, so paging from row 1 by 10 answers total 0.
		String answer = call("zt.exOrder.sendQueryExOcContract", "map", map("tenantCode", tenant, "startRow", 1, "rows", 10));
		assertTrue(answer.contains("\"success\":true") && answer.contains("\"total\":0"), answer);

		answer = call("zt.exOrder.sendQueryExOcContract", "map", map("tenantCode", tenant));
		// With both paging fields missing, one answer carries both messages.
		assertTrue(answer.contains("startRow为空! rows为空! "), answer);
	}

	@Test
	void aPricePushedTwiceForOneOperatorCodeIsKeptOnceAndOneWithoutGoodsRefused() throws Exception {
		String tenant = "zp" + System.nanoTime();
		for (int i = 0; i < 2; i++) {
			// Both pushes use operator code OP1 and the same single SKU configuration line.
			String answer = push("zt.exPrice.sendSaveMpMprice", map("tenantCode", tenant, "mpriceOpcode", "OP1", "mpriceName", "dealer",
					"mpMpriceConfDomainList", Arrays.asList(map("mpriceConfType", "sku", "mpriceConfValue", "SKU1", "mpriceConfValuename", "box"))));
			assertTrue(answer.contains("\"success\":true"), answer);
		}
		String prices = call("mpr.mpMprice.queryMpMpricePage", "map", map("tenantCode", tenant));
		// total 1 shows the repeat kept one price.
		assertTrue(prices.contains("\"mpriceOpcode\":\"OP1\"") && prices.contains("\"total\":1"), prices);

		// A price with no mpMpriceConfDomainList is refused for having no goods.
		String answer = push("zt.exPrice.sendSaveMpMprice", map("tenantCode", tenant, "mpriceOpcode", "OP2"));
		assertTrue(answer.contains("\"success\":false") && answer.contains("数据异常没商品"), answer);
	}

	@Test
	void aBrandPushedTwiceIsKeptOnceUnderItsOutsideCodeAndOneWithoutItRefused() throws Exception {
		String tenant = "zg" + System.nanoTime();
		for (String name : new String[] { "Chint", "Chint Electric" }) {
			// Both pushes use brandEocode B1; only the name differs.
			String answer = push("zt.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B1", "brandName", name));
			assertTrue(answer.contains("\"success\":true"), answer);
		}
		String brand = call("rs.brand.getBrandByEcode", "brandEocode", "B1", "tenantCode", tenant);
		// getBrandByEcode finds the brand by outside code and shows the later name.
		assertTrue(brand.contains("\"brandName\":\"Chint Electric\""), brand);

		// With no brandEocode the push is refused.
		String answer = push("zt.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandName", "none"));
		assertTrue(answer.contains("\"success\":false") && answer.contains("品牌外系统编码不能为空"), answer);
	}

	@Test
	void aUserInfoIsPushedToTheOtherPlatformAndATenantWithoutAddressRefused() {
		String tenant = "mu" + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// The setting is JSON: host is this server's /stubs/asd, and outsideApiUrl is the api code
		// the user info must be sent under.
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-user-maihe", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd",
				"outsideApiUrl", "app.exUser.sendSaveExUserUserinfo")));
		// the other platform's router (the stand-in) gets the user info under the api code of the setting
		Map<String, Object> userinfo = map("tenantCode", tenant, "userinfoCompname", "M-" + tenant, "userinfoPhone", "13800000000");
		// Sent with optype 0 and an empty umUser, the bridge answers the plain string success.
		assertEquals("success", call("mh.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", map(), "optype", "0"));
		// /stubs/asd/received shows what reached the endpoint, which must carry the api code and
		// the company name.
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("app.exUser.sendSaveExUserUserinfo") && kept.contains("M-" + tenant), kept);

		// A tenant with no setting is not forwarded, and its answer lacks success.
		userinfo.put("tenantCode", "none" + tenant);
		assertFalse(call("mh.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", map(), "optype", "0").contains("success"));
	}

	@Test
	void aStockFlowIntoAWarehouseMadeThroughTheRouterIsBookedOnceAndOneOfAnUnknownSkuRefused() throws Exception {
		String tenant = "ms" + System.nanoTime();
		// Warehouse W is made through the mh bridge and goods G with SKU S through rs, so the flow
		// below refers only to known codes.
		call("mh.exStore.sendSaveExWarehouse", "whWarehouseDomain", map("tenantCode", tenant, "warehouseCode", "W-" + tenant,
				"warehouseOcode", "WO-" + tenant, "warehouseName", "Main"));
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", map("tenantCode", tenant, "goodsNo", "G-" + tenant,
				"goodsClass", "plat", "goodsName", "Valve", "memberCode", "M-" + tenant, "pricesetNprice", 10, "goodsNum", 100, "rsSkuDomainList",
				Arrays.asList(map("tenantCode", tenant, "skuNo", "S-" + tenant, "skuName", "Valve 1", "goodsClass", "plat", "memberCode", "M-" + tenant,
						"pricesetNprice", 10, "goodsNum", 100))));
		// an inbound flow (direction 1) of 5 of the SKU into the warehouse
		Map<String, Object> sku = map("skuNo", "S-" + tenant, "goodsNum", 5, "storeType", "0", "opstoreDir", "1", "partsnameNumunit", "pcs",
				"warehouseCode", "W-" + tenant, "warehouseName", "Main");
		// sku is held inside goods, which is held inside flow, all by reference, so later puts on
		// sku change the next flow request.
		Map<String, Object> goods = map("goodsNo", "G-" + tenant, "goodsNum", 5, "storeType", "0", "opstoreDir", "1", "partsnameNumunit", "pcs",
				"warehouseCode", "W-" + tenant, "warehouseName", "Main", "whOpstoreSkuDomainList", Arrays.asList(sku));
		Map<String, Object> flow = map("tenantCode", tenant, "warehouseCode", "W-" + tenant, "warehouseName", "Main", "opstoreOcode", "OP-" + tenant,
				"goodsNum", 5, "storeGoodsBtype", "0", "storeGoodsType", "1", "storeType", "0", "memberCode", "M-" + tenant, "memberMcode", "M-" + tenant,
				"whOpstoreGoodsDomainList", Arrays.asList(goods));
		// The flow's outside code OP identifies it for the repeat check further down.
		String answer = call("mh.exStore.sendSaveExOpstore", "whOpstoreDomain", flow);
		assertTrue(answer.contains("\"success\":true"), answer);
		String stock = call("wh.whStoreGoods.queryStoreSkuPage", "map", map("tenantCode", tenant, "skuNo", "S-" + tenant));
		// Stock reads back 5 (as a decimal) in warehouse W, with one record for the SKU.
		assertTrue(stock.contains("\"warehouseCode\":\"W-" + tenant + "\"") && stock.contains("\"goodsNum\":5.") && stock.contains("\"recordCount\":1,"), stock);
		// the same outside code again, and a SKU the platform has not: refused
		assertTrue(call("mh.exStore.sendSaveExOpstore", "whOpstoreDomain", flow).contains("重复"));
		// A new outside code passes the repeat check; skuNo none, set through the shared sku map,
		// makes this request fail on the SKU instead.
		flow.put("opstoreOcode", "OP2-" + tenant);
		sku.put("skuNo", "none");
		assertTrue(call("mh.exStore.sendSaveExOpstore", "whOpstoreDomain", flow).contains("sku为空"));
		// the ESB's confirmation of a purchase inbound: kept once under its outside code
		Map<String, Object> esb = map("tenantCode", tenant, "opstoreOcode", "OE-" + tenant, "storeGoodsType", "1", "storeType", "0",
				"warehouseCode", "W-" + tenant, "whOpstoreSkuDomainList", Arrays.asList(map("skuNo", "S-" + tenant, "goodsNum", 3, "warehouseCode", "W-" + tenant)));
		// This request is pushed as a JSON body, a purchase inbound (storeGoodsType 1) of 3 of S,
		// with its SKU lines directly under the flow and no goods level.
		answer = push("mh.exStore.sendSaveExOpstoreByEsb", esb);
		assertTrue(answer.contains("\"success\":true"), answer);
		// The kept inbound is found by its outside code OE.
		assertTrue(call("wh.WhOpstore.queryOpstorePage", "map", map("tenantCode", tenant, "opstoreOcode", "OE-" + tenant)).contains("\"opstoreOcode\":\"OE-" + tenant + "\""));
		// A second push with the same outside code is refused as already existing.
		assertTrue(push("mh.exStore.sendSaveExOpstoreByEsb", esb).contains("数据已经存在"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPricePushedAgainForItsOperatorCodeAnswersTheKeptPriceAndKeepsItsNewGoods() throws Exception {
		String tenant = "zn" + System.nanoTime();
		// The first push makes the price for operator code OP1 with line SKU1.
		String answer = push("zt.exPrice.sendSaveMpMprice", map("tenantCode", tenant, "mpriceOpcode", "OP1", "mpriceName", "dealer",
				"mpMpriceConfDomainList", Arrays.asList(map("mpriceConfType", "sku", "mpriceConfValue", "SKU1", "mpriceConfValuename", "box"))));
		assertTrue(answer.contains("\"success\":true"), answer);
		Map<String, Object> prices = (Map<String, Object>) read(call("mpr.mpMprice.queryMpMpricePage", "map", map("tenantCode", tenant)));
		// The generated price code is read from the first row of the page.
		String code = (String) ((List<Map<String, Object>>) prices.get("list")).get(0).get("mpriceCode");

		answer = push("zt.exPrice.sendSaveMpMprice", map("tenantCode", tenant, "mpriceOpcode", "OP1", "mpriceName", "dealer",
				"mpMpriceConfDomainList", Arrays.asList(map("mpriceConfType", "sku", "mpriceConfValue", "SKU2", "mpriceConfValuename", "case"))));
		// A second push under OP1 with line SKU2 answers the same price code.
		assertTrue(answer.contains("\"success\":true") && answer.contains("\"dataObj\":\"" + code + "\""), answer);
		String goods = call("mpr.mpMprice.queryMpMpriceConfPage", "map", map("tenantCode", tenant, "mpriceCode", code));
		// Both lines sit under the one price: the repeat added SKU2 and kept SKU1.
		assertTrue(goods.contains("\"mpriceConfValue\":\"SKU1\"") && goods.contains("\"mpriceConfValue\":\"SKU2\""), goods);
	}

	@Test
	void aStockFlowWhoseGoodsTypeIsTwoAllowedTypesJoinedIsRefusedAndNotBooked() throws Exception {
		String tenant = "mt" + System.nanoTime();
		call("mh.exStore.sendSaveExWarehouse", "whWarehouseDomain", map("tenantCode", tenant, "warehouseCode", "W-" + tenant,
				"warehouseOcode", "WO-" + tenant, "warehouseName", "Main"));
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", map("tenantCode", tenant, "goodsNo", "G-" + tenant,
				"goodsClass", "plat", "goodsName", "Valve", "memberCode", "M-" + tenant, "pricesetNprice", 10, "goodsNum", 100, "rsSkuDomainList",
				Arrays.asList(map("tenantCode", tenant, "skuNo", "S-" + tenant, "skuName", "Valve 1", "goodsClass", "plat", "memberCode", "M-" + tenant,
						"pricesetNprice", 10, "goodsNum", 100))));
		// Warehouse, goods and SKU are set up exactly as in the booked flow test.
		Map<String, Object> sku = map("skuNo", "S-" + tenant, "goodsNum", 5, "storeType", "0", "opstoreDir", "1", "partsnameNumunit", "pcs",
				"warehouseCode", "W-" + tenant, "warehouseName", "Main");
		Map<String, Object> goods = map("goodsNo", "G-" + tenant, "goodsNum", 5, "storeType", "0", "opstoreDir", "1", "partsnameNumunit", "pcs",
				"warehouseCode", "W-" + tenant, "warehouseName", "Main", "whOpstoreSkuDomainList", Arrays.asList(sku));
		// "1,2" is a piece of the allowed list "0,1,2,3,4,5,11,12" but no allowed type
		Map<String, Object> flow = map("tenantCode", tenant, "warehouseCode", "W-" + tenant, "warehouseName", "Main", "opstoreOcode", "OP-" + tenant,
				"goodsNum", 5, "storeGoodsBtype", "0", "storeGoodsType", "1,2", "storeType", "0", "memberCode", "M-" + tenant, "memberMcode", "M-" + tenant,
				"whOpstoreGoodsDomainList", Arrays.asList(goods));
		String answer = call("mh.exStore.sendSaveExOpstore", "whOpstoreDomain", flow);
		// The refusal shows the offending type in brackets.
		assertTrue(answer.contains("storeGoodsType异常[1,2]"), answer);
		// Nothing was kept under outside code OP-.
		assertFalse(call("wh.WhOpstore.queryOpstorePage", "map", map("tenantCode", tenant, "opstoreOcode", "OP-" + tenant))
				.contains("\"opstoreOcode\":\"OP-" + tenant + "\""));
	}
}
