package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The JD home-delivery shop (261_jd, channel "jddj", beans "jd.&lt;id&gt;") through the router, against
 * its api's stand-in under /stubs/jddj: the shop is a distribution channel (dis.channel.*) with its
 * config (address, app key, secret), the api's parameters (dis.channelApi.*) and its token
 * (dis.oauth.*); an order put at the stand-in is pulled by its number and comes back as the
 * contract, its goods and amounts, and is accepted there; a shop whose secret is not the api's gets no
 * order. Every test
 * works in a tenant of its own.
 */
class JdMarketTest extends ChannelRouterCall {

	@LocalServerPort
	int port;

	@Value("${jddj.stub.app-secret}")
	String secret;

	/** the shop of the tenant: channel jddj, its config signing with the given secret, its order pull's parameter, its token */
	private void shop(String tenant, String shopSecret) {
		// the channel caches are read from Redis each time (the JVM's cache keeps an earlier test's reads)
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jddj", "channelName",
				"JD home", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache"); // the channel loader; the config saves below fill the config cache themselves
		String[] config = { "all", "serviceUrl", "http://127.0.0.1:" + port + "/stubs/jddj/", "all", "key", "app01", "all",
				"secret", shopSecret, "all", "format", "json", "all", "v", "1.0", "cmc.disOrder.getSendOrder", "action",
				"djapi/order/es/query", "cmc.disOrder.updateSendOrderAccept", "action", "djapi/ocs/orderAcceptOperate" };
		for (int i = 0; i < config.length; i += 3)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", config[i], "channelConfigScope", "P", "channelConfigKey", config[i + 1],
					"channelConfigValue", config[i + 2]));
		String[] params = { "cmc.disOrder.getSendOrder", "orderId", "param.contractNbillcode", "cmc.disOrder.updateSendOrderAccept",
				"orderId", "param.contractNbillcode", "cmc.disOrder.updateSendOrderAccept", "isAgreed", "param.isAgreed",
				"cmc.disOrder.updateSendOrderAccept", "operator", "param.memberCode" };
		for (int i = 0; i < params.length; i += 3)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", params[i], "channelApiparamType", "0", "channelApiparamKey", params[i + 1],
					"channelApiparamMcon", params[i + 2]));
		call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jddj",
				"memberCode", "M1", "oauthTokenToken", "tok-" + tenant));
	}

	private void order(String orderId, String tenant) {
		Map<String, Object> goods = map("skuIdIsv", "SKU-1", "skuId", 1001, "skuName", "apple", "skuCount", 3,
				"skuJdPrice", 250, "skuStorePrice", 200, "skuWeight", 0.5);
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jddj/order/put", map("orderId", orderId, "tenantCode",
				tenant, "memberCode", "M1", "orderNum", 7, "orderStatus", 32000, "orderStartTime", "2026-12-13 10:00:00",
				"buyerFullName", "Li Lei", "buyerFullAddress", "1 Road", "buyerMobile", "13800000000", "deliveryStationNo", "ST1",
				"deliveryStationName", "Store one", "orderTotalMoney", 750, "orderBuyerPayableMoney", 700, "orderDiscountMoney", 50,
				"orderFreightMoney", 0, "payChannel", 1, "deliveryCarrierNo", "9966", "product", Arrays.asList(goods)), String.class));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOrderPutAtTheShopIsPulledAsAContract() throws Exception {
		String tenant = "D" + System.nanoTime();
		shop(tenant, secret);
		String orderId = "JD" + System.nanoTime();
		order(orderId, tenant);
		String body = call(channelApi("jd.disOrderService", "cmc.disOrder.getSendOrder", tenant, 1), "contractNbillcode",
				orderId, "memberCode", "M1", "tenantCode", tenant);
		Map<String, Object> contract = (Map<String, Object>) read(body);
		assertEquals(orderId, contract.get("contractNbillcode"), body);
		assertEquals("jddj", contract.get("channelCode"), body);
		assertEquals("Li Lei", contract.get("goodsReceiptMem"), body);
		assertEquals(7.0, ((Number) contract.get("dataBmoney")).doubleValue(), body);
		Map<String, Object> goods = ((List<Map<String, Object>>) ((List<Map<String, Object>>) contract.get("packageList")).get(0)
				.get("contractGoodsList")).get(0);
		assertEquals("SKU-1", goods.get("skuNo"), body);
		assertEquals(3.0, ((Number) goods.get("goodsNum")).doubleValue(), body);
	}

	@Test
	void theShopAcceptsAnOrderAtTheMarketplace() throws Exception {
		String tenant = "D" + System.nanoTime();
		shop(tenant, secret);
		String orderId = "JD" + System.nanoTime();
		order(orderId, tenant);
		String api = channelApi("jd.disOrderService", "cmc.disOrder.updateSendOrderAccept", tenant, 1);
		assertEquals("SUCCESS", call(api, "map", map("contractNbillcode", orderId, "isAgreed", "true"), "memberCode", "M1",
				"tenantCode", tenant));
		// an order the marketplace does not have
		assertEquals("ERROR", call(api, "map", map("contractNbillcode", "JD-none", "isAgreed", "true"), "memberCode", "M1",
				"tenantCode", tenant));
	}

	/** the shop's store calls: their actions and the parameter each needs (its memberCode) */
	private void storeCalls(String tenant) {
		String[] config = { "cmc.disStore.updateSendStore", "djapi/store/updateStoreInfo4Open", "cmc.disStore.getStore",
				"djapi/storeapi/getStoreInfoByStationNo" };
		for (int i = 0; i < config.length; i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", config[i], "channelConfigScope", "P", "channelConfigKey", "action", "channelConfigValue", config[i + 1]));
		String[] params = { "cmc.disOauth.updateToken", "memberCode", "cmc.disStore.updateSendStore", "operator",
				"cmc.disStore.getStore", "StoreNo" };
		for (int i = 0; i < params.length; i += 2)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", params[i], "channelApiparamType", "0", "channelApiparamKey", params[i + 1],
					"channelApiparamMcon", "param.memberCode"));
	}

	// 261's store and authorization services: the token the marketplace pushes is kept and the store calls carry it

	@Test
	@SuppressWarnings("unchecked")
	void aPushedTokenIsKeptAndTheStoreIsUpdatedAndReadWithIt() throws Exception {
		String tenant = "D" + System.nanoTime(), store = "S" + System.nanoTime();
		shop(tenant, secret);
		storeCalls(tenant);
		assertEquals("success", call(channelApi("jd.disOauthService", "cmc.disOauth.updateToken", tenant, 1), "map",
				map("tenantCode", tenant, "memberCode", "M1", "token", "{\"token\":\"pushed-" + tenant + "\",\"expires_in\":\"7200\"}")));
		assertEquals("SUCCESS", call(channelApi("jd.disStoreService", "cmc.disStore.updateSendStore", tenant, 1), "umUserinfo",
				map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "Store one", "userinfoPhone", "13800000000",
						"companyAddress", "1 Road"), "umUser", map("tenantCode", tenant)));
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/store?outSystemId=" + store, String.class));
		assertEquals("pushed-" + tenant, kept.get("token"), String.valueOf(kept));
		assertEquals("Store one", kept.get("stationName"), String.valueOf(kept));
		String api = channelApi("jd.disStoreService", "cmc.disStore.getStore", tenant, 1);
		Map<String, Object> read = (Map<String, Object>) read(call(api, "memberCode", store, "tenantCode", tenant));
		assertEquals("Store one", read.get("userinfoCompname"), String.valueOf(read));
		assertEquals("1 Road", read.get("companyAddress"), String.valueOf(read));
		// a store the marketplace does not have
		assertEquals("", call(api, "memberCode", "S-none", "tenantCode", tenant));
	}

	/** a store's hours as its channel keys them */
	private static Map<String, Object> hours(String key, String time) {
		return map("channelCode", "jddj", "userinfoChannelKey", key, "userinfoChannelVaule", time);
	}

	// 261's store hours go out as the marketplace's half-hour slots of the day (0-47); an hour past the day is not sent

	@Test
	@SuppressWarnings("unchecked")
	void aStoresHoursGoOutAsHalfHourSlotsAndOnePastTheDayIsLeftOut() throws Exception {
		String tenant = "D" + System.nanoTime(), store = "S" + System.nanoTime();
		shop(tenant, secret);
		storeCalls(tenant);
		String api = channelApi("jd.disStoreService", "cmc.disStore.updateSendStore", tenant, 1);
		assertEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "Store two",
				"umUserinfoChannelDomainList", Arrays.asList(hours("channelOpenTime", "9:15"), hours("channelCloseTime", "21:45"))),
				"umUser", map("tenantCode", tenant)));
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/store?outSystemId=" + store, String.class));
		assertEquals("19", kept.get("serviceTimeStart1"), String.valueOf(kept));
		assertEquals("44", kept.get("serviceTimeEnd1"), String.valueOf(kept));
		assertEquals("Store two", kept.get("stationName"));
		assertEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store + "x", "tenantCode", tenant, "userinfoCompname", "Store two",
				"umUserinfoChannelDomainList", Arrays.asList(hours("channelOpenTime", "24:00"), hours("channelCloseTime", "22:30"))),
				"umUser", map("tenantCode", tenant)));
		kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/store?outSystemId=" + store + "x", String.class));
		assertEquals(null, kept.get("serviceTimeStart1"), String.valueOf(kept));
		assertEquals("45", kept.get("serviceTimeEnd1"), String.valueOf(kept));
	}

	// the rules it rests on

	@Test
	void aShopSigningWithAnotherSecretGetsNoOrder() throws Exception {
		String tenant = "D" + System.nanoTime();
		shop(tenant, "not-" + secret);
		String orderId = "JD" + System.nanoTime();
		order(orderId, tenant);
		String body = call(channelApi("jd.disOrderService", "cmc.disOrder.getSendOrder", tenant, 1), "contractNbillcode",
				orderId, "memberCode", "M1", "tenantCode", tenant);
		assertEquals("", body, body);
	}

	// (261_jd DisOrderServiceImpl.makeOrder: every order whose status is not "0" - every real JD status - was stored as
	// cancelled, contractProperty "2"; the shop's order at status 32000 is a plain deal, "0")
	@Test
	@SuppressWarnings("unchecked")
	void anOrderPulledAtAPlainStatusIsNotStoredAsCancelled() throws Exception {
		String tenant = "D" + System.nanoTime();
		shop(tenant, secret);
		String orderId = "JD" + System.nanoTime();
		order(orderId, tenant);
		String body = call(channelApi("jd.disOrderService", "cmc.disOrder.getSendOrder", tenant, 1), "contractNbillcode",
				orderId, "memberCode", "M1", "tenantCode", tenant);
		assertEquals("0", ((Map<String, Object>) read(body)).get("contractProperty"), body);
	}
}
