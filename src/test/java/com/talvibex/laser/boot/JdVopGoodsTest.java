package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The JD VOP channel's syncs of the goods it saved (268_jdvop, "jdvop.disGoodsService") through the router, against
 * the VOP stand-in under /stubs/jdvop: the state sync checks the tenant's saved JD goods at VOP and takes an
 * off-sale one down (465's rs.resource.sendUpdateSoldOutGoods); the price sync sets a sku to VOP's new price by the
 * platform's rule. The goods are saved by the channel's import, as in JdVopEclpTest; each test has its own tenant.
 */
class JdVopGoodsTest extends ChannelRouterCall {

	private static final String[] CODES = { "cmc.disGoods.sendImportGoods", "cmc.disGoods.sendUpdateGoodsPutOrOffState",
			"cmc.disGoods.getupdatePrice", "cmc.disGoods.getSkuStateList", "cmc.disGoods.checkAreaLimitList" };

	@LocalServerPort
	int port;

	private String shop() {
		String tenant = "V" + System.nanoTime();
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			DisUtil.setMap("synctimer", key, "-1");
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
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "京东默认", "pntreeCode", "PT" + tenant));
		// the platform's rule of JdVopEclpTest, the same value: category 670 takes half the way from the sale price to JD's
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", "00000000", "flagSettingType", "jdPriceRule",
				"flagSettingCode", "jdPriceRule", "flagSettingInfo", "{\"670\":\"0.5\"}"));
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		String goods = "";
		for (int i = 0; i < 80; i++) {
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant));
			boolean all = true;
			for (long skuId : skuIds)
				all &= goods.contains("Desk Lamp " + skuId);
			if (all)
				return (List<Map<String, Object>>) ((Map<String, Object>) read(goods)).get("list");
			Thread.sleep(500);
		}
		throw new AssertionError("not imported: " + goods);
	}

	/** the sale checks VOP received */
	private int checks() {
		return rest.getForObject("/stubs/jdvop/calls", String.class).split("checkSkuSaleList", -1).length - 1;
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
		List<Map<String, Object>> before = imported(tenant, pool, off, on);
		// VOP now lists the first off sale: still sellable by its check, its details' state 0
		sku(off, pool, "88.50", "skuState", 0, "saleState", 1);
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendUpdateGoodsPutOrOffState", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant));
		List<Map<String, Object>> after = (List<Map<String, Object>>) ((Map<String, Object>) read(call(
				"rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant)))).get("list");
		assertEquals("3", String.valueOf(state(after, off)), String.valueOf(after));
		assertEquals(String.valueOf(state(before, on)), String.valueOf(state(after, on)));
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
}
