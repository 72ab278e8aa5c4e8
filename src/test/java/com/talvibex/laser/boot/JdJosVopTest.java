package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The JD open platform's cloud-trade channel (264_jdjos, channel "jdjos", beans "jdjos.&lt;id&gt;") through
 * the router, against the gateway's stand-in under /stubs/jdjos: the shop is a distribution channel
 * (dis.channel.*) with its config (gateway "ophost", app key and secret, operator, customer and channel
 * ids), the import's api parameter (dis.channelApi.*) and its token (dis.oauth.*); the goods import pages through the customer's sku pool at the
 * gateway, asks each sku's details and prices there and saves it as the tenant's resource goods. Every test
 * works in a tenant and customer of its own.
 */
class JdJosVopTest extends ChannelRouterCall {

	@LocalServerPort
	int port;

	/** the shop of the tenant (customer id), its token when given */
	private void shop(String tenant, long customer, String token) {
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdjos", "channelName",
				"JD cloud trade", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		String[] config = { "ophost", "http://127.0.0.1:" + port + "/stubs/jdjos/routerjson", "key", "app01", "secret", "s01",
				"opName", "op1", "customerId", String.valueOf(customer), "channelId", "77" };
		for (int i = 0; i < config.length; i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jdjos",
					"channelApiCode", "all", "channelConfigScope", "P", "channelConfigKey", config[i], "channelConfigValue", config[i + 1]));
		call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jdjos",
				"channelApiCode", "cmc.disGoods.sendImportGoods", "channelApiparamType", "0", "channelApiparamKey", "memberCode",
				"channelApiparamMcon", "param.memberCode"));
		if (null != token)
			call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdjos",
					"memberCode", "M1", "oauthTokenToken", token));
	}

	private long sku(long customer) {
		long skuId = System.nanoTime() % 1000000000000L;
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdjos/sku/put", map("skuId", skuId, "skuName", "Kettle 1.5L White",
				"customerId", customer, "categoryId", 9001, "categoryName", "Kitchen", "imagePath", "jfs/kettle.jpg", "skuPrice", 88.5,
				"backStagePrice", "80"), String.class));
		return skuId;
	}

	/** whether the gateway was asked the given method with the sku, within the given half seconds */
	private boolean asked(String method, long skuId, int halfSeconds) throws Exception {
		for (int i = 0; i < halfSeconds; i++) {
			String calls = rest.getForObject("/stubs/jdjos/calls", String.class);
			for (String c : calls.split("\\},\\{\"method\""))
				if (c.contains(method) && c.contains(String.valueOf(skuId)))
					return true;
			Thread.sleep(500);
		}
		return false;
	}

	@Test
	void theShopsSkuPoolIsPulledWithItsDetailsAndPrices() throws Exception {
		String tenant = "J" + System.nanoTime();
		long customer = System.nanoTime();
		shop(tenant, customer, "tok-" + tenant);
		long skuId = sku(customer);
		String api = channelApi("jdjos.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", "1"));
		assertTrue(asked("jingdong.ctp.ware.sku.getSkuDetail", skuId, 40));
		assertTrue(asked("jingdong.ctp.ware.price.getSkuPriceInfoList", skuId, 40));
		// the sku is saved as the tenant's resource goods (its JD sku id as goods number)
		String goods = "";
		for (int i = 0; i < 40 && !goods.contains("Kettle 1.5L White"); i++) {
			Thread.sleep(500);
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", String.valueOf(skuId)));
		}
		assertTrue(goods.contains("Kettle 1.5L White"), goods);
	}

	// the rules it rests on

	@Test
	void aShopWithoutTokenIsRefusedTheSkuPool() throws Exception {
		String tenant = "J" + System.nanoTime();
		long customer = System.nanoTime();
		shop(tenant, customer, null);
		long skuId = sku(customer);
		String api = channelApi("jdjos.disGoodsService", "cmc.disGoods.sendImportGoods", tenant, 1);
		assertEquals("SUCCESS", call(api, "memberCode", "M1", "tenantCode", tenant, "bizPoolIdStr", "1"));
		assertFalse(asked("jingdong.ctp.ware.sku.getSkuDetail", skuId, 6));
	}
	@Autowired
	RabbitTemplate rabbit;

	@Autowired
	JdbcTemplate jdbc;

	/** a JD cloud queue message (its body the JSON of the given pairs), as the queues carry it */
	private static String message(Object... body) {
		return json(map("messageId", "m" + System.nanoTime(), "topic", "jdSaas", "body",
				Base64.getEncoder().encodeToString(json(map(body)).getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void aPriceChangeOnTheQueueAsksTheGatewayForTheShopsSkuAndOneOfAnUnknownSkuIsNotAsked() throws Exception {
		// the listeners (264's QueueConsumer) work for the tenant 00000000: its jdjos shop, its token and a sku of it
		String tenant = "00000000";
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DisChannel-channelCode");
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdjos", "channelName",
				"JD cloud trade", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdjos", "memberCode", "M1",
				"oauthTokenToken", "tok-queue"));
		long skuId = System.nanoTime() % 1000000000000L;
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, member_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, 'M1', 'M1', 'jdjos', ?)",
				"Q" + skuId, String.valueOf(skuId), tenant);
		rabbit.convertAndSend("jdSaasSkuPriceQueue", message("skuId", skuId, "customerId", 5, "channelId", 77));
		assertTrue(asked("jingdong.ctp.ware.price.getSkuPriceInfoList", skuId, 40));
		rabbit.convertAndSend("jdSaasSkuPriceQueue", message("skuId", skuId + 1, "customerId", 5, "channelId", 77));
		assertFalse(asked("jingdong.ctp.ware.price.getSkuPriceInfoList", skuId + 1, 6));
	}
}
