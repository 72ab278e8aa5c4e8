package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The Vipshop VOP bridge (313_service, dataVipVopApiService) through the router, against the VOP api's stand-in
 * under /stubs/vop: the tenant's channel (dis.channel.*) and its VOP settings (DdFalgSetting-key
 * &lt;tenant&gt;-vipvop-appKey ...); the token is refreshed from the refresh token kept in the cache, the spu list
 * is pulled, each spu's details, skus and prices asked and the skus that keep the price rules saved as the
 * tenant's goods; stock and prices are asked for skus. Every test has a tenant and app key of its own.
 */
class VipshopBridgeTest extends ChannelRouterCall {

	/** a tenant with a channel "vop", its VOP app key and, when asked, the platform class tree "唯品会默认" */
	private String tenant(String appKey, boolean pntree) {
		String tenant = "vp" + System.nanoTime();
		for (String key : Arrays.asList("DisChannel-channelCode", "DdFalgSetting-key")) {
			DisUtil.setMap("synctimer", key, "-1");
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "vop", "channelName",
				"Vipshop", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-appKey", appKey);
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-appSecret", "secret-" + appKey);
		if (pntree)
			call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "唯品会默认",
					"pntreeCode", "PT" + tenant));
		return tenant;
	}

	private void spu(String appKey, String spuId, String name, String... skuIdAndPrice) {
		java.util.List<Object> skus = new java.util.ArrayList<Object>();
		for (int i = 0; i + 1 < skuIdAndPrice.length; i += 2)
			skus.add(map("prodSkuId", skuIdAndPrice[i], "color", "Red", "size", "M", "barcode", "69" + i,
					"marketPrice", "300", "distributionPrice", skuIdAndPrice[i + 1], "stock", "7"));
		assertEquals("{\"code\":0}", rest.postForObject("/stubs/vop/spu/put", map("appKey", appKey, "prodSpuId", spuId,
				"productName", name, "brandEnName", "VB" + appKey, "categoryId", "C3" + appKey, "listUrl", "/list.jpg",
				"categoryList", Arrays.asList(map("categoryId", "C1" + appKey, "categoryName", "Women", "categoryLevel", 0),
						map("categoryId", "C2" + appKey, "categoryName", "Dress", "categoryLevel", 1),
						map("categoryId", "C3" + appKey, "categoryName", "Skirt", "categoryLevel", 2)),
				"skus", skus), String.class));
	}

	private String goods(String tenant, String skuId, String expected, int halfSeconds) throws Exception {
		String goods = "";
		for (int i = 0; i < halfSeconds && !goods.contains(expected); i++) {
			Thread.sleep(500);
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", skuId));
		}
		return goods;
	}

	@Test
	void theTokenIsRefreshedOnceAndKept() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String refresh = "rt-" + appKey;
		SupDisUtil.set("DisOauthToken-channelCode-refreshToken-vop-M1-" + tenant, refresh);
		rest.postForObject("/stubs/vop/oauth/put", map("appKey", appKey, "refresh_token", refresh), String.class);
		String token = call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(token.startsWith("at"), token);
		// kept in the cache: the second ask is not sent again; the new refresh token replaces the old
		assertEquals(token, call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant));
		String calls = rest.getForObject("/stubs/vop/calls", String.class);
		assertEquals(1, calls.split("\"appKey\":\"" + appKey + "\"", -1).length - 1, calls);
		assertFalse(refresh.equals(SupDisUtil.getRemot("DisOauthToken-channelCode-refreshToken-vop-M1-" + tenant)));
	}

	@Test
	void theSpuListIsPulledIntoTheTenantsGoods() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, true);
		String sku = "S" + System.nanoTime();
		String cheap = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Summer skirt", sku, "100");
		// under the tenant's lowest distribution price (88): not taken
		spu(appKey, "P" + cheap, "Cheap skirt", cheap, "20");
		String answer = call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":true"), answer);
		String goods = goods(tenant, sku, "Summer skirt", 60);
		// sold at 1.25 times the distribution price
		assertTrue(goods.contains("Summer skirt Red M") && goods.contains("125"), goods);
		assertFalse(goods(tenant, cheap, "Cheap skirt", 4).contains("Cheap skirt"));
	}

	@Test
	void stockAndPricesAreAskedForTheSkus() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String first = "S" + System.nanoTime();
		String second = "S" + System.nanoTime();
		spu(appKey, "P" + first, "Coat", first, "150", second, "160");
		String stock = call("data.dataVipVopApiService.getSkuStock", "skuIdListStr", first + "," + second, "vipLastAareaId", "104104",
				"tenantCode", tenant);
		assertTrue(stock.contains("\"" + first + "\":\"7\"") && stock.contains("\"" + second + "\":\"7\""), stock);
		String price = call("data.dataVipVopApiService.getSkuPrice", "skuIdListStr", first + "," + second, "tenantCode", tenant);
		assertTrue(price.contains("150") && price.contains("160"), price);
		// a sku the api has not: its message comes back
		assertEquals("no such sku", call("data.dataVipVopApiService.getSkuStock", "skuIdListStr", "S0", "vipLastAareaId", "104104",
				"tenantCode", tenant));
	}

	@Test
	void withoutRefreshTokenOrClassTreeNothingIsAsked() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		assertEquals("没有刷新令牌", call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant));
		spu(appKey, "P" + appKey, "Scarf", "S" + appKey, "100");
		assertTrue(call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", tenant).contains("服务器错误"));
		assertTrue(call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", "none" + tenant)
				.contains("渠道为空"));
	}
}
