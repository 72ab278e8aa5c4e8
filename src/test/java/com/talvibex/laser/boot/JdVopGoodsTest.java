package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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

/**
 * The JD VOP channel's syncs of the goods it saved (268_jdvop, "jdvop.disGoodsService") through the router, against
 * the VOP stand-in under /stubs/jdvop: the state sync checks the tenant's saved JD goods at VOP and takes an
 * off-sale one down (465's rs.resource.sendUpdateSoldOutGoods); the price syncs (of a sku, of a given price, of the pools,
 * of VOP's price messages, and of those with the tenant's shelf rule) set a sku to VOP's new price by the platform's rule.
 * The goods are saved by the channel's import, as in JdVopEclpTest; each test has its own tenant.
 */
class JdVopGoodsTest extends ChannelRouterCall {

	private static final String[] CODES = { "cmc.disGoods.sendImportGoods", "cmc.disGoods.sendUpdateGoodsPutOrOffState",
			"cmc.disGoods.getupdatePrice", "cmc.disGoods.getSkuStateList", "cmc.disGoods.checkAreaLimitList",
			"cmc.disGoods.sendUpdateGoodsNprice", "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage",
			"cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown", "cmc.disGoods.getupdatePriceByPrice",
			"cmc.disGoods.sendUpdateInformation", "cmc.disGoods.sendUpdateInformationCrm",
			"cmc.disGoods.sendImportGoodsCrm",
			"cmc.disGoods.deleteJdMessageByDate",
			"cmc.disGoods.sendUpdateGoodsInformation", "cmc.disGoods.sendUpdateGoodsInformationCrm",
			"cmc.disGoods.sendUpdateGoodsInformationDown", "cmc.disGoods.sendgetImportGoods" };

	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	private String shop() {
		return shop(true);
	}

	/** a shop of the channel, with or without its token */
	private String shop(boolean token) {
		String tenant = "V" + System.nanoTime();
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdvop", "channelName",
				"JD VOP", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		String[] config = { "ophost", "http://127.0.0.1:" + port + "/stubs/jdvop/routerjson", "key", "vop01", "secret", "s01" };
		for (int i = 0; i < config.length; i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", "all", "channelConfigScope", "P", "channelConfigKey", config[i], "channelConfigValue", config[i + 1]));
		for (String code : CODES)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", code, "channelApiparamType", "0", "channelApiparamKey", "tenantCode",
					"channelApiparamMcon", "param.tenantCode"));
		if (token)
			call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"memberCode", "M1", "oauthTokenToken", "tok-" + tenant));
		return tenant;
	}

	/** puts a sku at VOP (again, to change it); its id fits an int, as the state sync reads it */
	private void sku(long skuId, String pool, String price, Object... more) {
		Map<String, Object> s = map("skuId", skuId, "skuName", "Desk Lamp " + skuId, "bizPoolId", pool, "poolName", "Office",
				"brandName", "Lumo", "category", "670;729;" + (skuId % 1000), "salePrice", price, "jdPrice", "99.00");
		for (int i = 0; i < more.length; i += 2)
			s.put((String) more[i], more[i + 1]);
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdvop/sku/put", s, String.class));
	}

	/** the tenant's saved goods, once all the skus are there (saved by the import with the platform's price rule) */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> imported(String tenant, String pool, long... skuIds) throws Exception {
		importSetup(tenant);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		return (List<Map<String, Object>>) ((Map<String, Object>) read(importedBy(tenant, skuIds))).get("list");
	}

	/** the import's tree of the tenant and the platform's rule of JdVopEclpTest, the same value: category 670 takes half
	 * the way from the sale price to JD's */
	private String importSetup(String tenant) throws Exception {
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "京东默认", "pntreeCode", "PT" + tenant));
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", "00000000", "flagSettingType", "jdPriceRule",
				"flagSettingCode", "jdPriceRule", "flagSettingInfo", "{\"670\":\"0.5\"}"));
		return tenant;
	}

	/** the tenant's goods, once all the skus are there */
	private String importedBy(String tenant, long... skuIds) throws Exception {
		String goods = "";
		for (int i = 0; i < 80; i++) {
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant));
			boolean all = true;
			for (long skuId : skuIds)
				all &= goods.contains("Desk Lamp " + skuId);
			if (all)
				return goods;
			Thread.sleep(500);
		}
		throw new AssertionError("not imported: " + goods);
	}

	/** the sale checks VOP received */
	private int checks() {
		return rest.getForObject("/stubs/jdvop/calls", String.class).split("checkSkuSaleList", -1).length - 1;
	}

	/** whether VOP was asked the method with the text among its parameters, waited for */
	private boolean asked(String method, String text, int halfSeconds) throws Exception {
		for (int i = 0; i < halfSeconds; i++) {
			for (String c : rest.getForObject("/stubs/jdvop/calls", String.class).split("\\},\\{\"method\""))
				if (c.contains(method) && c.contains(text))
					return true;
			Thread.sleep(500);
		}
		return false;
	}

	/** puts a message of the type at VOP; its id */
	private String message(String type, String content) throws Exception {
		return String.valueOf(((Map<?, ?>) read(rest.postForObject("/stubs/jdvop/message/put", map("type", type, "content", content),
				String.class))).get("id"));
	}

	/** puts a price message (VOP's type 2) of the sku; its id */
	private String priceMessage(long skuId) throws Exception {
		return message("2", "{\"skuId\":" + skuId + "}");
	}

	/** the sku's price in the tenant (pricesetNprice), once it is the awaited one or after 30 s */
	@SuppressWarnings("unchecked")
	private String price(String tenant, long skuId, String awaited) throws Exception {
		String price = null;
		for (int i = 0; i < 60 && !awaited.equals(price); i++) {
			if (i > 0)
				Thread.sleep(500);
			for (Map<String, Object> k : (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.sku.querySkuPage", "map",
					map("tenantCode", tenant)))).get("list"))
				if (String.valueOf(skuId).equals(String.valueOf(k.get("skuNo"))))
					price = new java.math.BigDecimal(String.valueOf(k.get("pricesetNprice"))).stripTrailingZeros().toPlainString();
		}
		return price;
	}

	private static Object state(List<Map<String, Object>> goods, long skuId) {
		for (Map<String, Object> g : goods)
			if (String.valueOf(skuId).equals(String.valueOf(g.get("goodsNo"))))
				return g.get("dataState");
		return null;
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOffSaleSkuIsTakenDownAndAnOnSaleOneStays() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long off = System.nanoTime() % 2000000000L;
		long on = off + 1;
		sku(off, pool, "88.50");
		sku(on, pool, "18.00");
		imported(tenant, pool, off, on);
		// VOP now lists the first off sale: still sellable by its check, its details' state 0
		sku(off, pool, "88.50", "skuState", 0, "saleState", 1);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsPutOrOffState", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		List<Map<String, Object>> after = (List<Map<String, Object>>) ((Map<String, Object>) read(call(
				"rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant)))).get("list");
		assertEquals("3", String.valueOf(state(after, off)), String.valueOf(after));
		assertNotEquals("3", String.valueOf(state(after, on)), String.valueOf(after));
	}

	@Test
	void aSkusPriceFollowsVopsNewPrice() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, pool, "88.50");
		imported(tenant, pool, skuId);
		// sale 60.00, JD 99.00, scale 0.5: 79.50
		sku(skuId, pool, "60.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.getupdatePrice", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "skuNo", String.valueOf(skuId)));
		String skus = call("rs.sku.querySkuPage", "map", map("tenantCode", tenant));
		assertTrue(skus.contains("79.5") && skus.contains(String.valueOf(skuId)), skus);
	}

	@Test
	void theSkusStatesAreAsked() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long off = System.nanoTime() % 2000000000L;
		sku(off, pool, "10.00", "skuState", 0);
		sku(off + 1, pool, "12.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.getSkuStateList", tenant, 1);
		String states = call(api, "tenantCode", tenant, "skuNo", off + "," + (off + 1));
		assertTrue(states.matches(".*\\{[^}]*" + off + "[^}]*skuState\\W+0[^}]*}.*")
				&& states.matches(".*\\{[^}]*" + (off + 1) + "[^}]*skuState\\W+1[^}]*}.*"), states);
	}

	@Test
	void theSkusAreaLimitsAreAskedForTheAddresssArea() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long limited = System.nanoTime() % 2000000000L;
		StringBuilder all = new StringBuilder("0");
		for (int i = 1; i <= 31; i++)
			all.append(',').append(i);
		sku(limited, pool, "10.00", "limitedProvinces", all.toString());
		sku(limited + 1, pool, "12.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.checkAreaLimitList", tenant, 1);
		String limits = call(api, "tenantCode", tenant, "skuNo", limited + "," + (limited + 1), "areaStr", "1 Lake Road, Wuhan");
		assertTrue(limits.matches(".*\\{[^}]*" + limited + "[^}]*true[^}]*}.*")
				&& limits.matches(".*\\{[^}]*" + (limited + 1) + "[^}]*false[^}]*}.*"), limits);
	}

	@Test
	void aPoolsSkusFollowVopsPricesAndOneWithoutASalePriceKeepsItsOwn() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long kept = System.nanoTime() % 2000000000L;
		long skuId = kept + 1;
		sku(kept, pool, "18.00");
		sku(skuId, pool, "88.50");
		imported(tenant, pool, kept, skuId);
		// the first's VOP sale price 0 is skipped (it stays 58.50); then sale 60.00, JD 99.00, scale 0.5: 79.50
		sku(kept, pool, "0.00");
		sku(skuId, pool, "60.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsNprice", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertEquals("79.5", price(tenant, skuId, "79.5"));
		assertEquals("58.5", price(tenant, kept, "58.5"));
		// a shop without token gets no pools: ERROR
		String none = shop(false);
		assertEquals("ERROR", call(channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsNprice", none, 1),
				"memberCode", "M1", "tenantCode", none));
	}

	@Test
	void aPriceMessageSetsItsSkusPriceAndIsDeleted() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, pool, "88.50");
		imported(tenant, pool, skuId);
		sku(skuId, pool, "60.00");
		String id = priceMessage(skuId);
		// a shop without token cannot read the messages: ERROR, the message stays
		String none = shop(false);
		assertEquals("ERROR", call(channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage", none, 1),
				"memberCode", "M1", "tenantCode", none));
		assertTrue(!asked("deleteClientMsgByIdList", id, 1));
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsNpriceByJdMessage", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", id, 20));
		assertEquals("79.5", price(tenant, skuId, "79.5"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPriceMessageDownTakesOffSaleTheSkuOutsideTheTenantsRateAndKeepsTheOther() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long out = System.nanoTime() % 2000000000L;
		long in = out + 1;
		sku(out, pool, "88.50");
		sku(in, pool, "18.00");
		List<Map<String, Object>> before = imported(tenant, pool, out, in);
		// the tenant's rule: a sale price from 50 on may be at most 0.7 of the new price, below 50 at most 0.6
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", tenant, "flagSettingType", "jdPrice",
				"flagSettingCode", "jdPrice", "flagSettingInfo", "{\"jdPrice\":\"50\",\"upDiscountRate\":\"0.7\",\"downDiscountRate\":\"0.6\"}"));
		// new prices 79.50 and 69.50 (as above): 60.00 of 79.50 (0.755) is out of the rate, 40.00 of 69.50 (0.576) in it
		sku(out, pool, "60.00");
		sku(in, pool, "40.00");
		priceMessage(out);
		priceMessage(in);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsNpriceByJdMessageDown", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertEquals("79.5", price(tenant, out, "79.5"));
		assertEquals("69.5", price(tenant, in, "69.5"));
		Object state = null;
		List<Map<String, Object>> after = null;
		for (int i = 0; i < 40 && !"3".equals(String.valueOf(state)); i++) {
			Thread.sleep(500);
			after = (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.resourceGoods.queryResourceGoodsPage", "map",
					map("tenantCode", tenant)))).get("list");
			state = state(after, out);
		}
		assertEquals("3", String.valueOf(state), String.valueOf(after));
		assertEquals(String.valueOf(state(before, in)), String.valueOf(state(after, in)));
	}

	@Test
	void aSkuIsPricedByVopWhenGivenAnotherPriceAndOneVopLacksIsNot() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, pool, "88.50");
		imported(tenant, pool, skuId);
		sku(skuId, pool, "60.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.getupdatePriceByPrice", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "skuNo", String.valueOf(skuId), "price", "60.00"));
		assertEquals("79.5", price(tenant, skuId, "79.5"));
		// a sku the tenant has but VOP does not list: no price, ERROR
		long gone = skuId + 7;
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_code, member_ccode, tenant_code) VALUES (?, ?, ?, 'M1', 'M1', ?)",
				"K" + gone, String.valueOf(gone), "G" + gone, tenant);
		assertEquals("ERROR", call(api, "memberCode", "M1", "tenantCode", tenant, "skuNo", String.valueOf(gone), "price", "60.00"));
	}

	// the rules they rest on

	@Test
	void withoutSavedGoodsNothingIsSynced() throws Exception {
		String tenant = shop();
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, "P" + System.nanoTime(), "10.00");
		// no saved JD goods in the tenant: the state sync asks VOP nothing (and answers SUCCESS, as written)
		String state = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsPutOrOffState", tenant, 1);
		int checks = checks();
		assertEquals("SUCCESS", call(state, "memberCode", "M1", "tenantCode", tenant));
		assertEquals(checks, checks());
		// a sku VOP has but the tenant never saved gets no price
		String price = channelApi("jdvop.disGoodsService", "cmc.disGoods.getupdatePrice", tenant, 1);
		assertEquals("ERROR", call(price, "memberCode", "M1", "tenantCode", tenant, "skuNo", String.valueOf(skuId)));
	}

	/** puts a pool message (VOP's type 6: the sku added to a pool, state 1, or removed, 2); its id */
	private String poolMessage(long skuId, int state) throws Exception {
		return message("6", "{\"skuId\":" + skuId + ",\"state\":" + state + "}");
	}

	/** the tenant's goods once the added sku is there and the removed one taken down (state 3), or after 30 s */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> addedAndDown(String tenant, long added, long removed) throws Exception {
		List<Map<String, Object>> goods = null;
		for (int i = 0; i < 60 && (null == goods || null == state(goods, added) || !"3".equals(String.valueOf(state(goods, removed)))); i++) {
			if (i > 0)
				Thread.sleep(500);
			goods = (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.resourceGoods.queryResourceGoodsPage", "map",
					map("tenantCode", tenant)))).get("list");
		}
		return goods;
	}

	@Test
	void aPoolMessageImportsTheAddedSkuAndTakesDownTheRemovedOneAndIsDeletedOnceHandled() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long removed = System.nanoTime() % 2000000000L;
		long added = removed + 1;
		sku(removed, pool, "88.50");
		imported(tenant, pool, removed);
		// VOP adds a sku to the shop's pools (state 1) and removes the imported one (state 2)
		sku(added, "Q" + System.nanoTime(), "88.50");
		String in = poolMessage(added, 1);
		String out = poolMessage(removed, 2);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateInformation", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		List<Map<String, Object>> goods = addedAndDown(tenant, added, removed);
		assertTrue(String.valueOf(goods).contains("Desk Lamp " + added), String.valueOf(goods));
		assertEquals("3", String.valueOf(state(goods, removed)), String.valueOf(goods));
		// the pull deletes none; the thread deletes each once handled: none left, the pull answers ERROR
		assertTrue(asked("deleteClientMsgByIdList", in, 20) && asked("deleteClientMsgByIdList", out, 20));
		assertEquals("ERROR", call(api, "memberCode", "M1", "tenantCode", tenant));
	}

	@Test
	void aPoolMessageCrmIsDeletedOnceQueuedAndItsSkuImportedOrTakenDown() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long removed = System.nanoTime() % 2000000000L;
		long added = removed + 1;
		sku(removed, pool, "88.50");
		imported(tenant, pool, removed);
		sku(added, "Q" + System.nanoTime(), "88.50");
		String in = poolMessage(added, 1);
		String out = poolMessage(removed, 2);
		// a shop without token cannot read them: ERROR, they stay
		String none = shop(false);
		assertEquals("ERROR", call(channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateInformationCrm", none, 1),
				"memberCode", "M1", "tenantCode", none));
		assertTrue(!asked("deleteClientMsgByIdList", in, 1));
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateInformationCrm", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", in, 20) && asked("deleteClientMsgByIdList", out, 20));
		List<Map<String, Object>> goods = addedAndDown(tenant, added, removed);
		assertTrue(String.valueOf(goods).contains("Desk Lamp " + added), String.valueOf(goods));
		assertEquals("3", String.valueOf(state(goods, removed)), String.valueOf(goods));
		// its save passes the goods only by the tenant's jdPrice rule: without one it stays unpassed (0)
		assertEquals("0", String.valueOf(state(goods, added)), String.valueOf(goods));
	}

	@Test
	void aCrmImportAsksThePoolsSkuAndItsPriceButSavesNoGoods() throws Exception {
		String pool = "P" + System.nanoTime();
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, pool, "88.50");
		// a shop without token: VOP refuses the pools, nothing is queued (SUCCESS, as written)
		String none = shop(false);
		assertEquals("SUCCESS", call(channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoodsCrm", none, 1),
				"memberCode", "M1", "tenantCode", none, "bizPoolIdStr", pool));
		assertTrue(!asked("getSkuListPage", pool, 1));
		String tenant = importSetup(shop());
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoodsCrm", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		// its goods threads page the pool and ask the sku's details and price; the Crm price (points setting, then
		// makePriceCrm with the new sku's reference price, never set) is null, so nothing is saved
		assertTrue(asked("getSkuDetailInfo", String.valueOf(skuId), 60));
		assertTrue(asked("getSellPrice", String.valueOf(skuId), 60));
		Thread.sleep(3000);
		String goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant));
		assertTrue(!goods.contains("Desk Lamp " + skuId), goods);
	}

	// cmc.disGoods.deleteJdMessageByDate: VOP's messages of the type created before the date are deleted there; a date
	// in another form deletes nothing

	@Test
	void vopsMessagesOfATypeCreatedBeforeTheDateAreDeleted() throws Exception {
		String tenant = shop();
		String type = String.valueOf(100000 + System.nanoTime() % 100000000L), other = type + "1";
		List<String> old = new java.util.ArrayList<String>();
		for (String t : new String[] { type, type, other })
			old.add(message(t, "{}"));
		Thread.sleep(1100);
		String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
		String kept = message(type, "{}");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.deleteJdMessageByDate", tenant, 1);
		assertEquals("SUCCESS", call(api, "type", type, "date", date, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", old.get(0), 1) && asked("deleteClientMsgByIdList", old.get(1), 1));
		assertTrue(!asked("deleteClientMsgByIdList", kept, 1) && !asked("deleteClientMsgByIdList", old.get(2), 1));
		// the date without its time: nothing deleted; a later one takes the kept message too
		assertEquals("ERROR", call(api, "type", type, "date", "2099-01-01", "memberCode", "M1", "tenantCode", tenant));
		assertTrue(!asked("deleteClientMsgByIdList", kept, 1));
		assertEquals("SUCCESS", call(api, "type", type + "," + other, "date", "2099-01-01 00:00:00", "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", kept, 1) && asked("deleteClientMsgByIdList", old.get(2), 1));
	}

	// VOP's goods messages, types 4 (on/off sale, skuId and state) and 16 (details changed, skuId)

	/** the field of the sku (goods: of its goods) in the tenant, once it is the awaited value or after 30 s */
	@SuppressWarnings("unchecked")
	private String field(String tenant, long skuId, boolean goods, String field, String awaited) throws Exception {
		String value = null;
		for (int i = 0; i < 60 && !awaited.equals(value); i++) {
			if (i > 0)
				Thread.sleep(500);
			for (Map<String, Object> k : (List<Map<String, Object>>) ((Map<String, Object>) read(call(goods
					? "rs.resourceGoods.queryResourceGoodsPage" : "rs.sku.querySkuPage", "map", map("tenantCode", tenant)))).get("list"))
				if (String.valueOf(skuId).equals(String.valueOf(k.get(goods ? "goodsNo" : "skuNo"))))
					value = String.valueOf(k.get(field));
		}
		return value;
	}

	@Test
	void goodsMessagesRenameAndRepriceASkuTakeAnotherOffSaleAndAreDeleted() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long renamed = System.nanoTime() % 2000000000L;
		long off = renamed + 1;
		sku(renamed, pool, "88.50");
		sku(off, pool, "18.00");
		imported(tenant, pool, renamed, off);
		// VOP renames the first and lowers its price (sale 60.00, JD 99.00, scale 0.5: 79.50), the second goes off sale
		sku(renamed, pool, "60.00", "skuName", "Reading Lamp " + renamed);
		String info = message("16", "{\"skuId\":" + renamed + "}");
		String state = message("4", "{\"skuId\":" + off + ",\"state\":0}");
		// a shop without token cannot read the messages: ERROR, the messages stay
		String none = shop(false);
		assertEquals("ERROR", call(channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsInformation", none, 1),
				"memberCode", "M1", "tenantCode", none));
		assertTrue(!asked("deleteClientMsgByIdList", info, 1));
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsInformation", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", info, 20) && asked("deleteClientMsgByIdList", state, 20));
		assertEquals("Reading Lamp " + renamed, field(tenant, renamed, false, "goodsName", "Reading Lamp " + renamed));
		assertEquals("79.5", price(tenant, renamed, "79.5"));
		assertEquals("3", field(tenant, off, true, "dataState", "3"));
	}

	@Test
	void goodsMessagesCrmRenameASkuKeepingItsPriceAndTakeItsGoodsAndAnOffSaleOneOffSale() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long skuId = System.nanoTime() % 2000000000L;
		long off = skuId + 1;
		sku(skuId, pool, "88.50");
		sku(off, pool, "18.00");
		imported(tenant, pool, skuId, off);
		sku(skuId, pool, "60.00", "skuName", "Reading Lamp " + skuId);
		String id = message("16", "{\"skuId\":" + skuId + "}");
		String state = message("4", "{\"skuId\":" + off + ",\"state\":0}");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsInformationCrm", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("deleteClientMsgByIdList", id, 20) && asked("deleteClientMsgByIdList", state, 20));
		assertEquals("3", field(tenant, off, true, "dataState", "3"));
		assertEquals("Reading Lamp " + skuId, field(tenant, skuId, false, "goodsName", "Reading Lamp " + skuId));
		// the edit's goods are taken off sale after it, as written; no member points setting: no price sent, 93.75 stays
		assertEquals("3", field(tenant, skuId, true, "dataState", "3"));
		assertEquals("93.75", price(tenant, skuId, "93.75"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsMessagesDownRepriceTheSkusAndTakeOffSaleTheOneOutsideTheTenantsRate() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		long out = System.nanoTime() % 2000000000L;
		long in = out + 1;
		sku(out, pool, "88.50");
		sku(in, pool, "18.00");
		imported(tenant, pool, out, in);
		// the tenant's rule of the price message test: 60.00 of 79.50 (0.755) is out of the rate, 40.00 of 69.50 (0.576) in it
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", tenant, "flagSettingType", "jdPrice",
				"flagSettingCode", "jdPrice", "flagSettingInfo", "{\"jdPrice\":\"50\",\"upDiscountRate\":\"0.7\",\"downDiscountRate\":\"0.6\"}"));
		sku(out, pool, "60.00", "skuName", "Reading Lamp " + out);
		sku(in, pool, "40.00");
		message("16", "{\"skuId\":" + out + "}");
		message("16", "{\"skuId\":" + in + "}");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsInformationDown", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		assertEquals("79.5", price(tenant, out, "79.5"));
		assertEquals("69.5", price(tenant, in, "69.5"));
		assertEquals("Reading Lamp " + out, field(tenant, out, false, "goodsName", "Reading Lamp " + out));
		assertEquals("3", field(tenant, out, true, "dataState", "3"));
		List<Map<String, Object>> after = (List<Map<String, Object>>) ((Map<String, Object>) read(call(
				"rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant)))).get("list");
		assertTrue(!"3".equals(String.valueOf(state(after, in))), String.valueOf(after));
	}

	// cmc.disGoods.sendgetImportGoods and importVopGoods: the given skus are queued to SendDataService, whose threads
	// save each (saveVopJdSkuIds: VOP's details and price, the goods saved as the pool import saves them)

	@Test
	void theGivenSkusAreImportedAndAListVopCannotReadIsNot() throws Exception {
		String tenant = importSetup(shop());
		long skuId = System.nanoTime() % 2000000000L, not = skuId + 2;
		sku(skuId, "P" + System.nanoTime(), "88.50");
		sku(skuId + 1, "P" + System.nanoTime(), "18.00");
		sku(not, "P" + System.nanoTime(), "18.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendgetImportGoods", tenant, 1);
		// an id that is no number: nothing queued; blank ids the router refuses before the code's own check
		assertEquals("ERROR", call(api, "memberCode", "M1", "tenantCode", tenant, "SkuIds", not + ",x"));
		assertTrue(call(api, "memberCode", "M1", "tenantCode", tenant, "SkuIds", "").contains("SkuIds is not passed"));
		// as 212's PostSQLData posts them: the ids comma-terminated, with the channel code
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "SkuIds", skuId + "," + (skuId + 1) + ",",
				"channelCode", "jdvop"));
		String goods = importedBy(tenant, skuId, skuId + 1);
		assertTrue(asked("getSkuDetailInfo", String.valueOf(skuId), 1) && !goods.contains("Desk Lamp " + not), goods);
	}

	@Test
	void importVopGoodsImportsTheGivenSku() throws Exception {
		String tenant = importSetup(shop());
		long skuId = System.nanoTime() % 2000000000L;
		sku(skuId, "P" + System.nanoTime(), "88.50");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.importVopGoods", tenant, 1);
		assertTrue(call(api, "memberCode", "M1", "tenantCode", tenant, "SkuIds", String.valueOf(skuId)).contains("SUCCESS"));
		importedBy(tenant, skuId);
	}

	// 268_jdvop DisGoodsServiceImpl.sendUpdateGoodsPutOrOffState: an off-sale sku (saleState 2)
	// with a real-size VOP id (past the int range) made Integer.valueOf throw, the sync answered ERROR and took nothing down.
	@Test
	@SuppressWarnings("unchecked")
	void anOffSaleSkuWithALongVopIdIsTakenDown() throws Exception {
		String tenant = shop();
		String pool = "P" + System.nanoTime();
		// VOP's sku ids are twelve digits, e.g. 100012043978
		long off = 100000000000L + System.nanoTime() % 1000000000L;
		sku(off, pool, "88.50");
		imported(tenant, pool, off);
		sku(off, pool, "88.50", "saleState", 2);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsPutOrOffState", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		List<Map<String, Object>> after = (List<Map<String, Object>>) ((Map<String, Object>) read(call(
				"rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant)))).get("list");
		assertEquals("3", String.valueOf(state(after, off)), String.valueOf(after));
	}
}
