package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The JD VOP enterprise-purchase channel (268-270_jdvop, channel "jdvop", beans "jdvop.&lt;id&gt;") through the
 * router, against the VOP api's stand-in under /stubs/jdvop: the shop is a distribution channel (dis.channel.*)
 * with its config (api "ophost", app key and secret), an api parameter per api code (dis.channelApi.*) and its
 * token (dis.oauth.*). The goods import lists the pools, pages through each pool's skus and queues them to its save
 * threads; the price asks the skus' sell prices; the message job pulls the messages of a type,
 * hands each to its handler and deletes it. Every test works in a tenant and pool of its own.
 */
class JdVopEclpTest extends ChannelRouterCall {

	private static final String[] CODES = { "cmc.disGoods.sendImportGoods", "cmc.disGoods.getPrice", "cmc.disVop.jdVopMessageProcess" };

	@LocalServerPort
	int port;

	private void shop(String tenant, String token, String... more) {
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdvop", "channelName",
				"JD VOP", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		List<String> config = new ArrayList<String>(Arrays.asList("ophost", "http://127.0.0.1:" + port + "/stubs/jdvop/routerjson", "key",
				"vop01", "secret", "s01"));
		config.addAll(Arrays.asList(more));
		for (int i = 0; i < config.size(); i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", "all", "channelConfigScope", "P", "channelConfigKey", config.get(i), "channelConfigValue", config.get(i + 1)));
		for (String code : CODES)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", code, "channelApiparamType", "0", "channelApiparamKey", "tenantCode",
					"channelApiparamMcon", "param.tenantCode"));
		if (null != token)
			call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"memberCode", "M1", "oauthTokenToken", token));
	}

	private long sku(String pool, String price) {
		long skuId = System.nanoTime() % 1000000000000L;
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdvop/sku/put", map("skuId", skuId, "skuName", "Desk Lamp " + skuId,
				"bizPoolId", pool, "poolName", "Office", "brandName", "Lumo", "category", "670;729;" + (skuId % 1000), "salePrice", price,
				"jdPrice", "99.00"), String.class));
		return skuId;
	}

	/** whether the api was asked the method with the text in its parameters, within the given half seconds */
	private boolean asked(String method, String text, int halfSeconds) throws Exception {
		for (int i = 0; i < halfSeconds; i++) {
			for (String c : rest.getForObject("/stubs/jdvop/calls", String.class).split("\\},\\{\"method\""))
				if (c.contains(method) && c.contains(text))
					return true;
			Thread.sleep(500);
		}
		return false;
	}

	@Test
	void thePoolsSkusArePagedAndQueued() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant);
		String pool = "P" + System.nanoTime();
		long first = sku(pool, "88.50");
		long second = sku(pool, "18.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		assertTrue(asked("jingdong.vop.goods.getSkuListPage", pool, 40));
		// the page's skus are queued to the save threads; a tenant without the platform class tree "京东默认"
		// (rs.pntree.queryPntreePage) has them not asked nor saved
		assertFalse(asked("jingdong.vop.goods.getSkuDetailInfo", String.valueOf(first), 4));
		assertFalse(asked("jingdong.vop.goods.getSkuDetailInfo", String.valueOf(second), 1));
	}

	@Test
	void aPoolsSkuIsSavedWithThePlatformsPriceRule() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant);
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "京东默认", "pntreeCode", "PT" + tenant));
		// the platform's rule (tenant 00000000): category 670 takes half the way from the sale price to JD's
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		call("dd.falgSetting.saveFalgSetting", "falgSettingDomain", map("tenantCode", "00000000", "flagSettingType", "jdPriceRule",
				"flagSettingCode", "jdPriceRule", "flagSettingInfo", "{\"670\":\"0.5\"}"));
		String pool = "P" + System.nanoTime();
		long skuId = sku(pool, "88.50");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		String goods = "";
		for (int i = 0; i < 60 && !goods.contains("Desk Lamp " + skuId); i++) {
			Thread.sleep(500);
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant));
		}
		assertTrue(goods.contains("Desk Lamp " + skuId) && goods.contains("93.75"), goods);
	}

	@Test
	void thePriceIsTheSkusSellPrice() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant);
		long skuId = sku("P" + System.nanoTime(), "42.10");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.getPrice", tenant, 1);
		String price = call(api, "tenantCode", tenant, "skuNo", String.valueOf(skuId));
		assertTrue(price.contains("42.1") && price.contains(String.valueOf(skuId)), price);
	}

	@Test
	void aMessageIsHandledAndDeleted() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant);
		long skuId = sku("P" + System.nanoTime(), "10.00");
		String type = String.valueOf(4);
		String id = String.valueOf(((java.util.Map<?, ?>) read(rest.postForObject("/stubs/jdvop/message/put", map("type", type,
				"content", "{\"skuId\":" + skuId + ",\"state\":0}"), String.class))).get("id"));
		String api = channelApi("jdvop.disJdVopMessageService", "cmc.disVop.jdVopMessageProcess", tenant, 1);
		assertEquals("SUCCESS", call(api, "type", type, "memberCode", "M1", "tenantCode", tenant));
		assertTrue(asked("jingdong.vop.message.deleteClientMsgByIdList", id, 40));
		// none left of that type: the job answers ERROR
		assertEquals("ERROR", call(api, "type", type, "memberCode", "M1", "tenantCode", tenant));
	}

	@Test
	void anOrdersAfterSalePageIsAskedForItsSku() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant, "expiredUrl", "http://127.0.0.1:" + port + "/after-sale/expired");
		long skuId = sku("P" + System.nanoTime(), "10.00");
		String api = channelApi("jdvop.disRefundComponentService", "cmc.disRefundComponent.getJdRefundComponent", tenant, 1);
		String page = call(api, "map", map("channelCode", "jdvop", "tenantCode", tenant, "skuId", String.valueOf(skuId), "jdOrderId", "9001"));
		assertTrue(page.contains("/stubs/jdvop/afs?componentType=1&jdOrderId=9001&skuId=" + skuId), page);
	}

	// the rules it rests on

	@Test
	void withoutAnExpiredPageTheAfterSalePageIsNotAsked() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, "tok-" + tenant);
		String api = channelApi("jdvop.disRefundComponentService", "cmc.disRefundComponent.getJdRefundComponent", tenant, 1);
		String page = call(api, "map", map("channelCode", "jdvop", "tenantCode", tenant, "skuId", "1", "jdOrderId", "9001"));
		assertTrue(page.contains("expiredUrl") && page.contains("false"), page);
	}

	@Test
	void aShopWithoutTokenGetsNoPools() throws Exception {
		String tenant = "V" + System.nanoTime();
		shop(tenant, null);
		String pool = "P" + System.nanoTime();
		long skuId = sku(pool, "5.00");
		String api = channelApi("jdvop.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", pool));
		assertFalse(asked("jingdong.vop.goods.getSkuDetailInfo", String.valueOf(skuId), 6));
	}
}
