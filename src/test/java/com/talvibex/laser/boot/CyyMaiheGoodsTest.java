/*
 * Tests four supplier-facing services end to end through the router: a supplier's goods list and
 * stock edits, a stock update over all of a supplier's goods, a grant and an active rebate sent to
 * an OA endpoint, and an order-state push. Each supplier test first calls supplier, which stores
 * two secret keys under different setting codes, a channel whose member code is the app id, and a
 * class tree. The content and youxiang methods then read one of those keys back and have the
 * program encrypt the request body with it. Results that the program saves later are polled for,
 * with half-second sleeps, rather than read once.
 */
package com.talvibex.laser.boot;

import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * Through the router 310_data's cyy goods api (data.dataCyyApiService.*: a supplier's goods pushed as
 * AES content, kept in the platform's goods; its stock edit and brand), the Youxiang supplier stock update
 * (data.dataCyyYouXiangService.updateSupplierAllGoodsStock, its goods and SKUs updated in place), and 317_ext's maihe busStore (mh.busStore.sendGrantToOa,
 * to the OA robot's stand-in under /stubs/maihe/oa/robot). Each test has a tenant of its own.
 */
class CyyMaiheGoodsTest extends RouterCall {

	/**
	 * Filled with the started server's port; the OA test builds its endpoint URL from it so the
	 * program posts back into this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Pairs alternate key and value; with an odd count the last key is dropped, and a repeated key
	 * keeps its later value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * Drops the locally cached channel and setting maps so the next lookup fetches them again and
	 * sees rows this test just saved.
	 */
	private void readFresh() {
		for (String key : Arrays.asList("DisChannel-memberCcode", "DdFalgSetting-key")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	/**
	 * Saves one setting row for the tenant, keyed by its type and code, whose info holds the
	 * value.
	 */
	private void setting(String tenant, String type, String code, String info) {
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", tenant, "flagSettingType", type,
				"flagSettingCode", code, "flagSettingInfo", info));
	}

	/** a tenant whose supplier app (its secret key, its channel, the platform's class tree "三方默认") */
	private String supplier(String app) {
		// nanoTime gives each test a tenant and codes that no earlier run or other test shares.
		String t = "cy" + System.nanoTime();
		// The zero padding makes the string at least 16 characters long, so substring cannot throw
		// and the key is always exactly 16 characters. This key, under code secretkey_<app>, is
		// the one content reads.
		setting(t, "cyyapi_" + app, "secretkey_" + app, ("k" + System.nanoTime() + "000000000000000").substring(0, 16));
		// A second key without underscores, under code secretkey<app>; youxiang and the
		// encryptContent test read this one.
		setting(t, "cyyapi" + app, "secretkey" + app, ("k" + System.nanoTime() + "000000000000000").substring(0, 16));
		// memberCode is the app id, and every later goods query filters on memberCode equal to app
		// to find this supplier's goods.
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", t, "channelCode", "cyy" + t, "channelName",
				"Supplier " + app, "channelSort", "1", "channelType", "0", "memberCode", app, "memberCcode", app,
				"memberCname", "Supplier " + app, "memberMcode", "MM" + app));
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", t, "pntreeName", "三方默认", "pntreeCode", "PT" + t));
		// Called after the saves so the cached maps do not hide the new channel and settings.
		readFresh();
		return t;
	}

	/** content encrypted with the supplier's key, through the program's own encryptContentPlusMax */
	private String content(String t, String app, Object data) throws Exception {
		// Reads back the key that supplier stored, so the body is sealed with the same key the
		// service will look up for this app.
		String key = (String) ((Map<?, ?>) read(call("dd.falgSetting.getFalgSettingByCode", "map",
				map("tenantCode", t, "flagSettingCode", "secretkey_" + app)))).get("flagSettingInfo");
		// The program's own encryption endpoint does the sealing and returns the ciphertext in its
		// msg field.
		return (String) ((Map<?, ?>) read(call("data.dataCyyApiService.encryptContentPlusMax", "appId", app,
				"content", json(data), "tenantCode", t, "secretkey", key))).get("msg");
	}

	private Map<String, Object> goods(String goodsNo, String name) {
		// The three class names and three codes are comma-separated lists of matching length, one
		// entry per level. goodsNum 5 and pricesetNprice 3 are the values the stock test later
		// expects to be kept.
		return map("goodsNo", goodsNo, "goodsName", name, "goodsType", "60", "goodsNum", 5, "freightTemCode", "F1",
				"classtreeName", "食品,饮料,水", "classtreeCode", "c1,c2,c3", "brandName", "B-" + goodsNo, "skuName", "500ml",
				"pricesetNprice", 3, "pricesetMakeprice", 2, "pricesetAsprice", 2.5, "goodsFileList", Arrays.asList("/a.jpg"));
	}

	private String readGoods(String t, String app, String expected) throws Exception {
		String goods = "";
		// Up to 60 rounds of 500 ms, about 30 seconds. The page starts empty so at least one query
		// runs, and the last page is returned even if expected never shows up, so the caller's
		// assertion reports it.
		for (int i = 0; i < 60 && !goods.contains(expected); i++) {
			Thread.sleep(500);
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", t, "memberCode", app,
					"rows", 10, "page", 1));
		}
		return goods;
	}

	@Test
	void twoGoodsPushedBySupplierAreKeptAndTheirStockEditedButAnUnknownAppOrGoodsIsRefused() throws Exception {
		String app = "S" + System.nanoTime();
		String t = supplier(app);
		// Two goods are sent in one encrypted list; the answer only has to contain true.
		String answer = call("data.dataCyyApiService.saveGoodsList", "appId", app, "tenantCode", t, "content",
				content(t, app, Arrays.asList(goods("G1" + app, "Water 1"), goods("G2" + app, "Water 2"))));
		assertTrue(answer.contains("true"), answer);
		// Polls until the second goods is visible, then checks that both are.
		String goods = readGoods(t, app, "G2" + app);
		assertTrue(goods.contains("G1" + app) && goods.contains("G2" + app), goods);

		// Sets stock 42 for the SKU numbered like the first goods; success is then judged by 42
		// appearing anywhere in the page.
		answer = call("data.dataCyyApiService.updateSkuEditForSupplier", "appId", app, "tenantCode", t, "content",
				content(t, app, map("skuNo", "G1" + app, "goodsSupplynum", 42, "goodsNum", 42)));
		assertTrue(answer.contains("true"), answer);
		assertTrue(readGoods(t, app, "42").contains("42"));

		// a goods the supplier never pushed, an app without key, a list without goods number
		assertTrue(call("data.dataCyyApiService.updateSkuEditForSupplier", "appId", app, "tenantCode", t, "content",
				content(t, app, map("skuNo", "none" + app, "goodsNum", 1))).contains("商品不存在"));
		// Content is just x here, because the unknown app id is expected to be refused before any
		// decryption.
		assertTrue(call("data.dataCyyApiService.saveGoodsList", "appId", "none" + app, "tenantCode", t, "content", "x")
				.contains("供应商不存在"));
		// The same goods without goodsNo, expected to be answered with a parameter error.
		Map<String, Object> noNumber = goods("G3" + app, "Water 3");
		noNumber.remove("goodsNo");
		assertTrue(call("data.dataCyyApiService.saveGoodsList", "appId", app, "tenantCode", t, "content",
				content(t, app, Arrays.asList(noNumber))).contains("参数错误"));
	}

	@Test
	void allGoodsOfASupplierGetTheStockAskedAndAnAskWithoutSupplierIsRefused() throws Exception {
		String app = "Y" + System.nanoTime();
		String t = supplier(app);
		call("data.dataCyyApiService.saveGoodsList", "appId", app, "tenantCode", t, "content",
				content(t, app, Arrays.asList(goods("H1" + app, "Tea 1"), goods("H2" + app, "Tea 2"))));
		assertTrue(readGoods(t, app, "H2" + app).contains("H1" + app));
		// the goods' skus are saved after the goods
		String skus = "";
		// Up to 40 rounds, about 20 seconds, until the children query lists both SKU numbers. The
		// text found here is kept to check SKU codes later.
		for (int i = 0; i < 40 && !(skus.contains("\"skuNo\":\"H1" + app) && skus.contains("\"skuNo\":\"H2" + app)); i++) {
			Thread.sleep(500);
			skus = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", t, "memberCode", app, "children", true));
		}
		// The request names the supplier by userinfoCode, which is the app id, and asks for stock
		// 77. It is sealed with the second key.
		String answer = call("data.dataCyyYouXiangService.updateSupplierAllGoodsStock", "appId", app, "tenantCode", t,
				"content", youxiang(t, app, map("userinfoCode", app, "goodsSupplynum", "77")));
		assertTrue(answer.contains("success"), answer);
		// each goods and its SKU get the stock asked, in place: the SKU's code and price kept
		Map<String, Object> stock = new HashMap<String, Object>();
		// Each round clears the map and rebuilds it from one fresh query, so all four entries must
		// come from the same read. That means two goods at 77 and two SKUs at 77 whose skuCode
		// already appeared in the earlier SKU text.
		for (int i = 0; i < 40 && stock.size() < 4; i++) {
			Thread.sleep(500);
			stock.clear();
			for (Object g : (List<?>) ((Map<?, ?>) read(call("rs.resourceGoods.queryResourceGoodsPage", "map",
					map("tenantCode", t, "memberCode", app, "children", true)))).get("list")) {
				// A goods entry is keyed goods <goodsNo> with value 77. An SKU entry is keyed by
				// its skuNo and holds its price, so a replaced SKU or a changed price fails the
				// final comparison.
				if (((Number) ((Map<?, ?>) g).get("goodsSupplynum")).intValue() == 77)
					stock.put("goods " + ((Map<?, ?>) g).get("goodsNo"), 77);
				for (Object k : (List<?>) ((Map<?, ?>) g).get("skuList"))
					if (((Number) ((Map<?, ?>) k).get("goodsSupplynum")).intValue() == 77 && skus.contains((String) ((Map<?, ?>) k).get("skuCode")))
						stock.put((String) ((Map<?, ?>) k).get("skuNo"), ((Number) ((Map<?, ?>) k).get("pricesetNprice")).intValue());
			}
		}
		// Expects H1 and H2 goods at 77 and both SKUs still priced 3, the pricesetNprice that
		// goods set.
		assertEquals(map("goods H1" + app, 77, "goods H2" + app, 77, "H1" + app, 3, "H2" + app, 3), stock);
		// The same request without userinfoCode is expected to be refused with the empty-parameter
		// message.
		assertTrue(call("data.dataCyyYouXiangService.updateSupplierAllGoodsStock", "appId", app, "tenantCode", t,
				"content", youxiang(t, app, map("goodsSupplynum", "77"))).contains("参数为空"));
	}

	/** Youxiang reads its key under the setting cyyapi<app>/secretkey<app> */
	private String youxiang(String t, String app, Object data) throws Exception {
		// Same as content but reads the key stored without underscores.
		String key = (String) ((Map<?, ?>) read(call("dd.falgSetting.getFalgSettingByCode", "map",
				map("tenantCode", t, "flagSettingCode", "secretkey" + app)))).get("flagSettingInfo");
		return (String) ((Map<?, ?>) read(call("data.dataCyyApiService.encryptContentPlusMax", "appId", app,
				"content", json(data), "tenantCode", t, "secretkey", key))).get("msg");
	}

	@Test
	@SuppressWarnings("unchecked")
	void aRebateGrantGoesToTheOaAndABalanceAdjustmentWithoutCustomersIsRefused() throws Exception {
		String t = "mh" + System.nanoTime();
		// Points the tenant's oaUrl setting at a path of this server; readFresh must follow, or a
		// cached settings map would hide it.
		setting(t, "oaUrl", "oaUrl", "http://127.0.0.1:" + port + "/stubs/maihe/oa/robot");
		readFresh();
		Map<String, Object> grant = map("tenantCode", t, "grantNo", "GR" + t, "grantSubNo", "GS" + t, "customerName",
				"Dealer " + t, "sapCode", "SAP1", "amout", 120, "brandName", "B1", "applyPerson", "P1");
		// The grant call's raw answer must be exactly success.
		assertEquals("success", call("mh.busStore.sendGrantToOa", "grantDomain", grant));
		// Asks the receiving path for what it got under this workCode; the dealer name, unique per
		// tenant, proves this test's grant arrived.
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(
				rest.getForObject("/stubs/maihe/received?workCode=balance_adjustment_application", String.class));
		assertTrue(json(received).contains("Dealer " + t), json(received));
		// a balance adjustment of a rebate without customers: the OA refuses it
		Map<String, Object> active = map("tenantCode", t, "grantNo", "GA" + t, "grantType", "3", "activeRebate",
				map("rebType", "1", "rebPointsUsersDomainList", Arrays.asList()));
		// rebType 1 with an empty customer list is expected to answer exactly fail.
		assertEquals("fail", call("mh.busStore.sendActiveToOa", "activeDomain", active));
	}

	@Test
	void youxiangsEncryptContentIsOpenedWithTheSuppliersKey() throws Exception {
		String app = "E" + System.nanoTime();
		String t = supplier(app);
		// Reads the underscore-free key, which is the one encryptContent is expected to use.
		String key = (String) ((Map<?, ?>) read(call("dd.falgSetting.getFalgSettingByCode", "map",
				map("tenantCode", t, "flagSettingCode", "secretkey" + app)))).get("flagSettingInfo");
		// No key is passed in, so the service must look up the key itself; the sealed text comes
		// back in dataObj.
		Object sealed = ((Map<?, ?>) read(call("data.dataCyyYouXiangService.encryptContent", "appId", app, "content",
				json(map("gmtCreateTimeMonth", "2024-03")), "tenantCode", t))).get("dataObj");
		assertTrue(sealed instanceof String, String.valueOf(sealed));
		// Decrypting locally with that key must give back the original map, so the pairing of key
		// and cipher is checked outside the program.
		assertEquals(map("gmtCreateTimeMonth", "2024-03"), read(EncryptUtil.aesDecrypt((String) sealed, key)));
	}

	@Test
	void aStatePushForAnOrderTheTenantHasNotIsAnsweredOrderUnknown() throws Exception {
		String app = "O" + System.nanoTime();
		String t = supplier(app);
		// The bill code is unique to this run, so no order can match it; the answer must carry
		// both the order-missing message and false.
		String answer = call("data.dataCyyApiService.receivedOrderStatus", "appId", app, "tenantCode", t, "content",
				content(t, app, map("contractBillcode", "none" + app, "dataState", 3)));
		assertTrue(answer.contains("订单不存在") && answer.contains("false"), answer);
	}
}
