package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * 304_yz's channel services (channel "disyz", beans yz.dis*Service) through the router: a tenant reaches
 * them by an api of the appmanage tables (ChannelRouterCall); the framework reads the tenant's channel, its
 * config (serviceUrl at the /stubs/yz stand-in of the shop platform) and its api's parameters from the cache.
 */
class YouzanChannelTest extends ChannelRouterCall {

	private static final String[] CACHES = { "DisChannel-channelCode", "DisChannelConfig-channelCode", "DisChannelApiparam-channelCode" };

	private static final String CHANNEL = "disyz";

	private final String tenant = "Y" + System.nanoTime();

	private final Map<String, String> synctimers = new HashMap<String, String>();

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void readTheChannelCachesFresh() {
		for (String key : CACHES) {
			synctimers.put(key, DisUtil.getMap("synctimer", key));
			DisUtil.setMap("synctimer", key, "-1");
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	@AfterEach
	void restoreTheSynctimers() {
		for (String key : CACHES) {
			if (null == synctimers.get(key))
				DisUtil.delMap("synctimer", new String[] { key });
			else
				DisUtil.setMap("synctimer", key, synctimers.get(key));
		}
	}

	/** the tenant's channel, its config for the api code, and the api's parameters (key: the call's param path) */
	private void channel(String channelApiCode, Map<String, Object> config, String... keyAndPath) {
		DisUtil.setMap("DisChannel-channelCode", CHANNEL + "-" + tenant, json(map("channelCode", CHANNEL, "channelName", "youzan",
				"tenantCode", tenant, "memberCode", "M" + tenant, "memberName", "seller", "memberMcode", "MM" + tenant,
				"memberMname", "warehouse", "goodsClass", "1")));
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + channelApiCode + "-P-" + tenant, json(config));
		List<Object> list = new java.util.ArrayList<Object>();
		for (int i = 0; i + 1 < keyAndPath.length; i += 2)
			list.add(map("channelCode", CHANNEL, "channelApiCode", channelApiCode, "channelApiparamType", "0",
					"channelApiparamKey", keyAndPath[i], "channelApiparamMname", keyAndPath[i + 1], "tenantCode", tenant));
		DisUtil.setMap("DisChannelApiparam-channelCode", CHANNEL + "-" + channelApiCode + "-0-" + tenant, json(list));
	}

	@Test
	void theTokenCallAnswersSuccessForATenantWithTheChannelAndErrorWithout() throws Exception {
		String code = "cmc.disOauth.updateToken";
		channel(code, map("app_id", "a1"), "tenantCode", "param.tenantCode");
		String api = channelApi("yz.disOauthService", code, tenant, 1);
		assertEquals("success", call(api, "map", map("tenantCode", tenant, "memberCode", "M" + tenant)));
		assertEquals("error", call(api, "map", map("tenantCode", "N" + tenant, "memberCode", "M" + tenant)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aGoodsPushLandsOnTheShopPlatformAndAGoodsWithoutPriceIsNotSent() throws Exception {
		String code = "cmc.disGoods.saveSendGoods", goods = "G" + System.nanoTime();
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/goods"), "tenantCode", "param.tenantCode");
		String api = channelApi("yz.disGoodsService", code, tenant, 1);
		// the SKU the push marks afterwards (rs.sku.updateGoodsSpByNo) stands in the platform
		jdbc.update("INSERT INTO rs_sku (sku_no, member_ccode, tenant_code, channel_code) VALUES (?, ?, ?, ?)", goods + "-1", "M" + tenant, tenant, CHANNEL);
		String body = call(api, "rsResourceGoodsReDomain", goodsOf(goods, 12.5), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
		String kept = rest.getForObject("/stubs/yz/kept/goods/" + goods, String.class);
		Map<String, Object> pushed = (Map<String, Object>) read(kept);
		assertEquals("tea", pushed.get("name"), kept);
		assertEquals("a1", pushed.get("app_id"), kept);
		assertEquals(true, String.valueOf(pushed.get("skus")).contains("\"price\":\"12.5\""), kept);
		String free = goods + "F";
		body = call(api, "rsResourceGoodsReDomain", goodsOf(free, 0), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("ERROR", body, body);
		assertEquals("{}", rest.getForObject("/stubs/yz/kept/goods/" + free, String.class));
	}

	private Map<String, Object> goodsOf(String goodsCode, double price) {
		return map("goodsCode", goodsCode, "goodsName", "tea", "tenantCode", tenant, "memberCode", "M" + tenant, "dataOpbillstate", 1,
				"rsSkuDomainList", Arrays.asList(map("skuNo", goodsCode + "-1", "skuName", "500g", "goodsCode", goodsCode,
						"pricesetNprice", price, "goodsSupplynum", 7, "memberCcode", "M" + tenant, "channelVer", 1, "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderPutOnTheShopPlatformIsWhatThePullReturns() throws Exception {
		String code = "cmc.disOrder.getSendOrder", order = "O" + System.nanoTime();
		rest.postForObject("/stubs/yz/put/order", map("fBillNo", order, "tenantCode", tenant, "fState", 2, "fPayMoney", "36.5",
				"fClientName", "Li", "fPhone", "13800000000", "fRemark", "by noon"), String.class);
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/order"), "order_id", "param.contractNbillcode");
		String api = channelApi("yz.disOrderService", code, tenant, 1);
		String body = call(api, "contractNbillcode", order, "memberCode", "M" + tenant, "tenantCode", tenant);
		Map<String, Object> contract = (Map<String, Object>) read(body);
		assertEquals(order, contract.get("contractBillcode"), body);
		assertEquals("by noon", contract.get("contractRemark"), body);
		assertEquals(0, new java.math.BigDecimal("36.5").compareTo(new java.math.BigDecimal(String.valueOf(contract.get("dataBmoney")))), body);
		// an order the platform does not have: nothing pulled
		body = call(api, "contractNbillcode", order + "X", "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals(false, body.contains(order), body);
	}

	@Test
	void anOrderStatePushIsTakenAndOneForAnOrderTheShopLacksAnsweredEmpty() throws Exception {
		String order = "P" + System.nanoTime();
		channel("cmc.disOrder.getSendOrder", map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/order"), "order_id",
				"param.contractNbillcode");
		String code = "cmc.disOrder.saveSendOrderState";
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + code + "-P-" + tenant, json(map("app_id", "a1")));
		String api = channelApi("yz.disOrderService", code, tenant, 1);
		String lacking = call(api, "map", map("channelCode", CHANNEL, "tenantCode", tenant, "page_in", "1", "BIZ_CONTENT",
				json(map("fBillNo", order + "X", "fState", 2))));
		assertEquals("{\"data\":\"订单为空\"}", lacking);
	}
}
