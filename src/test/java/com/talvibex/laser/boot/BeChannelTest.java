package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The "be" distribution channel (238_be) through the router: its store service goes by
 * "be.disStoreService"; a tenant's cmc.disStore.getStore api names it. The call finds the tenant's
 * "be" channel, its config (the gateway's address) and api parameters (the shop id from the member)
 * as the distribution service saved and loaded them, signs the request (MD5 with the config's secret)
 * and posts it to the gateway's stand-in (/stubs/be/), whose shop comes back as the store.
 */
class BeChannelTest extends ChannelRouterCall {

	private static final String GET = "cmc.disStore.getStore";

	private static final List<String> CACHES = List.of("DisChannel-channelCode", "DisChannelConfig-channelCode");

	@LocalServerPort
	int port;

	@Autowired
	DisChannelService disChannelService;

	private final String tenant = "B" + System.nanoTime();

	/** the channel caches are reloaded here: read them from Redis, not the local copy of an earlier read */
	@BeforeEach
	void readChannelsFromRedis() {
		for (String key : CACHES) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	private void config(String key, String value) {
		call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("channelCode", "be", "channelApiCode", GET,
				"channelConfigScope", "P", "channelConfigKey", key, "channelConfigValue", value, "tenantCode", tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aStoreIsReadFromTheChannel() throws Exception {
		String shop = "S" + tenant;
		rest.postForObject("/stubs/be/put/shop", json(map("shop_id", shop, "name", "Noodle Bar", "phone", "13900000001",
				"address", "1 Main St", "longitude", "121.47")), String.class);
		call("dis.channel.saveChannel", "disChannelDomain", map("channelCode", "be", "channelName", "be", "channelSort", "1",
				"channelType", "0", "memberCode", "M" + tenant, "memberMcode", "MM" + tenant, "tenantCode", tenant));
		config("serviceUrl", "http://127.0.0.1:" + port + "/stubs/be/shop.get");
		config("secret", "K" + tenant);
		call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("channelCode", "be", "channelApiCode", GET,
				"channelApiparamType", "0", "channelApiparamKey", "shop_id", "channelApiparamMcon", "param.get('memberCode')",
				"tenantCode", tenant));
		// the channel and config caches as the distribution service loads them (its code dis.channel.queryCompanyLoadCache
		// is also 522_user's UmUserinfoblakService's, which the catalog serves)
		disChannelService.queryChannelLoadCache();
		String api = channelApi("be.disStoreService", GET, tenant, 1);

		Map<String, Object> store = (Map<String, Object>) read(call(api, "memberCode", shop, "tenantCode", tenant));
		assertEquals("Noodle Bar", store.get("userinfoCompname"), String.valueOf(store));
		assertEquals("13900000001", store.get("userinfoPhone"));
		assertEquals("1 Main St", store.get("companyAddress"));
		assertEquals(0, store.get("dataState"));
		// the request went out as the channel builds it: the shop id in the JSON body, signed
		List<Map<String, Object>> calls = (List<Map<String, Object>>) read(
				rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class));
		assertEquals(1, calls.size(), String.valueOf(calls));
		assertEquals("{\"shop_id\":\"" + shop + "\"}", calls.get(0).get("body"));
		assertEquals(32, String.valueOf(calls.get(0).get("sign")).length());

		// a shop the channel does not know: no store
		assertEquals("", call(api, "memberCode", "X" + tenant, "tenantCode", tenant));
	}
}
