/*
 * Tests drive the router's store calls on the running server and check two things: the answer
 * string, and what the stub endpoints under /stubs/asd/ on the same port recorded or what the
 * distributed cache now holds. Each test builds a tenant code from a prefix and System.nanoTime().
 * It writes that tenant's settings with setting() before the first call, because the code under
 * test reads its host, outsideApiUrl or stock address from them.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 237_asd's store side through the router ("asd.busStore"): a stock flow and a SKU's new
 * stock pushed to the other platform's router, the POS's access token renewed. The outside systems are
 * the stand-in under /stubs/asd/; each test has its own tenant and settings (DdFalgSetting-key).
 */
class AsdYzOrgUserTest extends RouterCall {

	/**
	 * Filled with the random port the test server listens on, so every host written into a setting
	 * sends the outgoing posts back to this server's own stub endpoints.
	 */
	@LocalServerPort
	int port;

	/** puts the tenant's setting field (tenant-type-code) of the dictionary */
	private void setting(String field, String value) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// This runs after the local cache's entry for the whole settings map is removed, so the
		// next read by the code under test is not served from a copy taken before this write.
		SupDisUtil.setMapVer("DdFalgSetting-key", field, value);
	}

	/**
	 * Alternating key/value arguments become one map. A trailing key without a value is dropped
	 * because the loop needs i + 1 < length, and a repeated key keeps its last value; bean("a", 1,
	 * "b") gives {a=1}.
	 */
	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			map.put(String.valueOf(kv[i]), kv[i + 1]);
		return map;
	}

	@Test
	void aStockFlowIsPushedToTheOtherPlatformAndOneOfATenantWithoutSettingRefused() throws Exception {
		// The nanoTime suffix keeps this run's tenant, flow code and setting field apart from rows
		// left by earlier runs on the same database.
		String t = "oo" + System.nanoTime();
		setting(t + "-store-asddata", json(bean("host", "http://127.0.0.1:" + port + "/stubs/asd", "tenantCode", t,
				"outsideApiUrl", "app.exStore.sendSaveExOpstore")));
		String answer = call("asd.busStore.sendSaveBusOpstore", "whOpstoreReDomain", bean("tenantCode", t, "warehouseCode", "W-" + t,
				"opstoreOcode", "OP-" + t, "goodsNum", 3));
		assertEquals("success", answer);
		// The stub hands back what it was last posted, so the check needs both the outsideApiUrl
		// from the setting and this test's flow code in it.
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("app.exStore.sendSaveExOpstore") && kept.contains("OP-" + t), kept);
		// no address for the tenant: the post fails
		assertTrue(null != error(call("asd.busStore.sendSaveBusOpstore", "whOpstoreReDomain", bean("tenantCode", "none" + t,
				"opstoreOcode", "OP-" + t))));
	}

	@Test
	void aFlowsFirstSkuStockIsSentToTheTenantsUpdateAddressAndATenantWithoutOneOrASkuWithoutNumberRefused() {
		String t = "og" + System.nanoTime();
		// The store setting's host points at /none, yet the later success depends only on the
		// yzUpdateStock setting written below, which supplies the address the update actually goes
		// to.
		setting(t + "-store-asddata", json(bean("host", "http://127.0.0.1:" + port + "/none", "tenantCode", t,
				"outsideApiUrl", "app.exStore.sendUpdateGoodsNum")));
		// The SKU map is kept in a variable because the flow's singleton list holds this same
		// object, so removing goodsNum from it further down changes the flow that is sent.
		Map<String, Object> sku = bean("tenantCode", t, "skuNo", "S-" + t, "goodsNum", 5, "warehouseCode", "K-" + t);
		Map<String, Object> flow = bean("tenantCode", t, "whOpstoreSkuDomainList", Collections.singletonList(sku));
		// no update address of the tenant: nothing is sent
		assertEquals("error", call("asd.busStore.sendUpdateGoodsNum", "whOpstoreDomain", flow));
		// The update address lives in its own field, tenant-yzUpdateStock-yzUpdateStock, apart
		// from the store-asddata setting.
		setting(t + "-yzUpdateStock-yzUpdateStock", "http://127.0.0.1:" + port + "/stubs/asd");
		assertEquals("success", call("asd.busStore.sendUpdateGoodsNum", "whOpstoreDomain", flow));
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("app.exStore.sendUpdateGoodsNum") && kept.contains("S-" + t) && kept.contains("K-" + t), kept);
		sku.remove("goodsNum");
		assertEquals("error", call("asd.busStore.sendUpdateGoodsNum", "whOpstoreDomain", flow));
	}

	@Test
	void aKeptTokenIsRenewedByThePosAndNoKeptTokenOrASettingWithoutHost1LeftAlone() {
		// The kept token's cache key is "token" + type + "-" + tenant; for tenant ot42 that is
		// tokenasdAppidAppkey-ot42.
		String t = "ot" + System.nanoTime(), type = "asdAppidAppkey", key = "token" + type + "-" + t;
		Map<String, Object> pos = bean("host", "http://127.0.0.1:" + port + "/stubs/asd/pos?", "host1",
				"http://127.0.0.1:" + port + "/stubs/asd/pos/token?", "appid", "A" + t, "appkey", "K" + t, "method", "Token.Get");
		setting(t + "-" + type + "-" + type, json(pos));
		// no token kept: nothing to renew
		assertEquals("success", call("asd.busStore.updateToken", "tenantCode", t, "flagSettingType", type, "flagSettingCode", type));
		assertNull(DisUtil.getRemot(key));
		// A token is seeded so the next call has something to renew.
		DisUtil.set(key, "old-" + t);
		assertEquals("success", call("asd.busStore.updateToken", "tenantCode", t, "flagSettingType", type, "flagSettingCode", type));
		String renewed = DisUtil.getRemot(key);
		// The renewed token begins with the appid from the setting followed by "-", which proves
		// the POS endpoint under host1 answered.
		assertTrue(renewed.startsWith("A" + t + "-"), renewed);
		// The same pos map is changed and written back, so the setting now differs from the one
		// that renewed the token only by its missing host1.
		pos.remove("host1");
		setting(t + "-" + type + "-" + type, json(pos));
		assertEquals("error", call("asd.busStore.updateToken", "tenantCode", t, "flagSettingType", type, "flagSettingCode", type));
		// The failed renewal leaves the kept token as it was, and that token is still the renewed
		// one, not the seeded "old-" value.
		assertEquals(renewed, DisUtil.getRemot(key));
		assertFalse(renewed.startsWith("old"));
	}
}
