package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Goods send data and logs (458-468_resources: rs.senddataBase, rs.senddata, rs.skuOne,
 * rs.channelsendApi) through the router: send data saved and got by code, the parent rule, the
 * tenant checks, SKU one-prices and channel send apis saved. Every test works in a tenant of its own.
 */
class GoodsSendTest extends ServiceCall {

	private static String tenant() {
		return "GS" + System.nanoTime();
	}

	@Test
	@SuppressWarnings("unchecked")
	void sendDataIsSavedAndGotByCode() throws Exception {
		String t = tenant();
		String code = call("rs.senddata.saveSenddata", "rsSenddataDomain",
				map("tenantCode", t, "fdBiztype", "RsResourceGoods", "fdBizcode", "G1", "channelCode", "C1"));
		Map<String, Object> got = (Map<String, Object>) read(call("rs.senddata.getSenddataByCode", "tenantCode", t, "senddataCode", code));
		assertEquals("G1", got.get("fdBizcode"));
		assertEquals(0, got.get("dataState"));
		assertEquals(1, list("rs.senddata.querySenddataPage", map("tenantCode", t)).size());

		// a record under a parent waits (state 1) until the parent is sent
		String child = call("rs.senddata.saveSenddata", "rsSenddataDomain", map("tenantCode", t, "fdBizcode", "G2", "senddataParentcode", code));
		assertEquals(1, ((Map<String, Object>) read(call("rs.senddata.getSenddataByCode", "tenantCode", t, "senddataCode", child))).get("dataState"));
	}

	@Test
	void requiredTenantIsChecked() throws Exception {
		assertEquals("TenantCode为空;", error(call("rs.senddata.saveSenddata", "rsSenddataDomain", map("fdBizcode", "G1"))).get("subMsg"));
		assertEquals("TenantCode为空;", error(call("rs.skuOne.saveSkuOne", "rsSkuOneDomain", map("skuNo", "S1"))).get("subMsg"));
	}

	@Test
	void skuOnePricesAndChannelSendApisAreSaved() throws Exception {
		String t = tenant();
		call("rs.skuOne.saveSkuOne", "rsSkuOneDomain", map("tenantCode", t, "skuNo", "S1", "goodsNo", "G1", "channelCode", "C1"));
		assertEquals(1, list("rs.skuOne.querySkuOnePage", map("tenantCode", t)).size());

		call("rs.channelsendApi.saveChannelsendApi", "rsChannelsendApiDomain",
				map("tenantCode", t, "channelsendApiType", "RsResourceGoods", "channelsendApiApicode", "rs.demo.send"));
		List<Map<String, Object>> apis = list("rs.channelsendApi.queryChannelsendApiPage", map("tenantCode", t, "channelsendApiType", "RsResourceGoods"));
		assertEquals(1, apis.size());
		assertEquals("rs.demo.send", apis.get(0).get("channelsendApiApicode"));
	}
}
