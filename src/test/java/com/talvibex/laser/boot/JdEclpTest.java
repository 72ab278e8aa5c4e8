/*
 * Tests the jdoms channel's refund flow through the channel router. shop sets up a fresh tenant
 * with the channel, its config pointing ophost at the local /stubs/jdeclp/routerjson, an api
 * parameter and an oauth token. refund then sends a refund for a given outbound order code through
 * jdoms.disRefundService. Before refunding, the tests file the order at /stubs/jdeclp/put, and
 * afterwards they read the stub's call log at /stubs/jdeclp/calls to see which return orders were
 * sent and with what planned quantity. One test calls jdoms.contract.receiveOrderShip directly and
 * needs no shop.
 */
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
 * 266_service through the router: the JD logistics (ECLP) channel ("jdoms", beans "jdoms.&lt;id&gt;") against the ECLP
 * stand-in under /stubs/jdeclp (the shop's config "ophost", its token from dis.oauth.*): a refund goes to the warehouse
 * as a return order of the outbound order it shipped; and its JBS WMS link (jdoms.contractService) checking a shipment
 * it is sent. Every test works in a tenant and orders of its own.
 */
class JdEclpTest extends ChannelRouterCall {

	/**
	 * Port of the running server, used to build the ophost address.
	 */
	@LocalServerPort
	int port;

	private String shop() throws Exception {
		// A new tenant per call, so rows from other tests or runs don't match this test's lookups.
		String tenant = "E" + System.nanoTime();
		// Drops the cached channel, config, token and api parameter entries, so they are read
		// again after this tenant's rows are saved.
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdoms", "channelName",
				"JD ECLP", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		// Runs the company cache load right after the channel is saved, before any config is
		// added.
		call("dis.channel.queryCompanyLoadCache");
		// Flat key/value pairs: ophost is the gateway address, then key and secret; the loop saves
		// config[i] with config[i+1] as its value.
		String[] config = { "ophost", "http://127.0.0.1:" + port + "/stubs/jdeclp/routerjson", "key", "eclp01", "secret", "s01" };
		for (int i = 0; i < config.length; i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jdoms",
					"channelApiCode", "all", "channelConfigScope", "P", "channelConfigKey", config[i], "channelConfigValue", config[i + 1]));
		// Maps the refund api's tenantCode parameter from param.tenantCode.
		call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jdoms",
				"channelApiCode", "cmc.disRefund.saveSendOcRefund", "channelApiparamType", "0", "channelApiparamKey", "tenantCode",
				"channelApiparamMcon", "param.tenantCode"));
		// The token is saved for member M1, the member that refund sends.
		call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdoms",
				"memberCode", "M1", "oauthTokenToken", "tok-" + tenant));
		return tenant;
	}

	private String refund(String tenant, String refundCode, String order) throws Exception {
		// Routes the refund api code through the jdoms.disRefundService bean for this tenant.
		String api = channelApi("jdoms.disRefundService", "cmc.disRefund.saveSendOcRefund", tenant, 1);
		// refundNcode carries the outbound order the return is raised against, and goodsNum 2
		// later shows in the warehouse call as planQty "2". The returned string is the answer,
		// SUCCESS or ERROR in these tests.
		return call(api, "ocRefundDomain", map("tenantCode", tenant, "refundCode", refundCode, "refundNcode", order, "refundEx",
				"damaged", "packageName", "Store 1", "goodsNum", 2, "ocRefundGoodsDomainList", Arrays.asList(map("skuNo", "SKU-" + refundCode))),
				"memberCode", "M1", "tenantCode", tenant);
	}

	@Test
	void aRefundGoesToTheWarehouseAsAReturnOrder() throws Exception {
		String tenant = shop();
		String order = "ESO" + System.nanoTime();
		// Files the outbound order at the stub first; the stub acknowledges it with code 0.
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdeclp/put", map("kind", "order", "eclpSoNo", order), String.class));
		String refundCode = "R" + System.nanoTime();
		assertEquals("SUCCESS", refund(tenant, refundCode, order));
		String calls = rest.getForObject("/stubs/jdeclp/calls", String.class);
		// The call log is checked as plain text for the method, the refund code and the quantity.
		assertTrue(calls.contains("jingdong.eclp.rtw.addRtwOrder") && calls.contains(refundCode) && calls.contains("\"planQty\":\"2\""), calls);
	}

	@Test
	void aReturnOfAnOrderTheWarehouseDidNotShipIsRefused() throws Exception {
		String tenant = shop();
		// This order code was never put at the stub, so there is no shipment to return against and
		// the refund answers ERROR.
		assertEquals("ERROR", refund(tenant, "R" + System.nanoTime(), "ESO-unknown-" + System.nanoTime()));
	}

	@Test
	void aShipmentWithoutGoodsCodesIsRefusedByTheWmsLink() throws Exception {
		// This test needs no shop; the single goods line carries only skuNo and no
		// contractGoodsCode.
		String answer = call("jdoms.contract.receiveOrderShip", "data",
				"[{\"contractBillcode\":\"C" + System.nanoTime() + "\",\"packageList\":[{\"contractGoodsList\":[{\"skuNo\":\"S1\"}]}]}]");
		// The answer must carry both the empty-code message and a false flag.
		assertTrue(answer.contains("ContractGoodsCode为空") && answer.contains("false"), answer);
	}

	// (266_service jdoms DisRefundServiceImpl.submitRefund sent the return order itself and sendComRefund sent it again:
	// two addRtwOrder calls for one refund)
	@Test
	@SuppressWarnings("unchecked")
	void aRefundGoesToTheWarehouseOnce() throws Exception {
		String tenant = shop();
		String order = "ESO" + System.nanoTime();
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdeclp/put", map("kind", "order", "eclpSoNo", order), String.class));
		String refundCode = "R" + System.nanoTime();
		assertEquals("SUCCESS", refund(tenant, refundCode, order));
		// Read as a list of recorded calls, each with its method and params.
		List<Map<String, Object>> calls = (List<Map<String, Object>>) read(rest.getForObject("/stubs/jdeclp/calls", String.class));
		// Only addRtwOrder calls whose isvRtwNum equals this refund code are counted, so calls
		// from other tests in the same log are left out.
		long sent = calls.stream().filter(c -> "jingdong.eclp.rtw.addRtwOrder".equals(c.get("method"))
				&& refundCode.equals(((Map<String, Object>) c.get("params")).get("isvRtwNum"))).count();
		// Exactly one return order is expected for this refund.
		assertEquals(1, sent, String.valueOf(calls));
	}
}
