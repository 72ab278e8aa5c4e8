package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.jd.utils.JdHelper;

/**
 * Marketplace channels through the router, the after-sale messages a shop pushes (cmc.disRefund.saveSendRefundState,
 * channel and tenant in the message): 257_fxg (Douyin shop, channel "douyin") pulls the after-sale from the shop
 * platform's stand-in (/stubs/doudian, afterSale.Detail) into a distribution refund of the order and follows its
 * state; 266_service (jdoms) and 264_jdjos move a refund of theirs to the state of a signed message (jd_param_json).
 * Douyin's decision on an after-sale goes to the fulfilment gateway (/stubs/doudian/apim). And 254_elm's store service
 * (cmc.disStore.*) and goods classes against the platform's open api stand-in (/stubs/elm/api).
 * Every test works in a tenant of its own.
 */
class MarketAfterSaleChannelsTest extends ChannelRouterCall {

	private static final String STATE = "cmc.disRefund.saveSendRefundState";

	private final String tenant = "T" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	private Object refundState(String channel, String ocode) {
		return jdbc.queryForObject("SELECT data_state FROM dis_refund WHERE tenant_code = ? AND channel_code = ? AND refund_ocode = ?",
				Integer.class, tenant, channel, ocode);
	}

	/** the after-sale as the shop platform answers it (status, type 2: a refund only, 15.00 of 2 of product 3001) */
	private Map<String, Object> aftersale(String shopId, long id, String order, int status) {
		return map("shop_id", shopId, "process_info", map("after_sale_info", map("after_sale_id", id, "after_sale_status", status,
				"after_sale_type", 2, "apply_time", 1700000000, "reason", "broken", "reason_remark", "cup cracked", "real_refund_amount", 1500)),
				"order_info", map("shop_order_id", order, "sku_order_infos", Arrays.asList(map("product_id", 3001, "item_quantity", 2, "pay_amount", 1500))));
	}

	private String douyinMessage(String tag, String shopId, long id) {
		return json(Arrays.asList(map("tag", tag, "data", json(map("shop_id", shopId, "aftersale_id", id)))));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aDouyinAfterSaleMessageSavesTheRefundOfItsOrderAndItsStateFollows() throws Exception {
		String shopId = String.valueOf(System.nanoTime()), order = "D" + tenant;
		long id = System.nanoTime();
		disChannel("douyin", tenant, STATE, map("appKey", "k1"));
		call("um.userbase.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", tenant, "userinfoCompname", "shop " + shopId,
				"userinfoOcode", shopId, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
		jdbc.update("INSERT INTO dis_contract (contract_billcode, contract_nbillcode, channel_code, tenant_code, member_code, goods_num, data_state)"
				+ " VALUES (?, ?, 'douyin', ?, ?, 2, 2)", "B" + order, order, tenant, "M" + tenant);
		jdbc.update("INSERT INTO dis_package (package_code, contract_billcode, tenant_code) VALUES (?, ?, ?)", "K" + order, "B" + order, tenant);
		jdbc.update("INSERT INTO dis_contract_goods (package_code, contract_billcode, channel_code, tenant_code, sku_no, goods_name, goods_camount,"
				+ " goods_num, priceset_nprice) VALUES (?, ?, 'douyin', ?, '3001', 'cup', 2, 2, 7.5)", "K" + order, "B" + order, tenant);
		rest.postForObject("/stubs/doudian/put/aftersale", aftersale(shopId, id, order, 6), String.class);
		String api = channelApi("fxg.disRefundService", STATE, tenant, 1);
		String body = call(api, "map", map("channelCode", "douyin", "tenantCode", tenant, "resStream", douyinMessage("200", shopId, id)));
		assertEquals("{\"code\":0,\"msg\":\"success\"}", body, body);
		Map<String, Object> refund = jdbc.queryForMap("SELECT * FROM dis_refund WHERE tenant_code = ? AND refund_ocode = ?", tenant, String.valueOf(id));
		assertEquals("B" + order, refund.get("contract_billcode"), refund.toString());
		assertEquals(0, new java.math.BigDecimal("15").compareTo((java.math.BigDecimal) refund.get("refund_money")), refund.toString());
		assertEquals(6, refund.get("data_state"), refund.toString());
		assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM dis_refund_goods WHERE tenant_code = ? AND sku_no = '3001' AND refund_code = ?",
				Integer.class, tenant, refund.get("refund_code")));
		// the platform moves the after-sale on: a state message brings the refund to its state
		rest.postForObject("/stubs/doudian/put/aftersale", aftersale(shopId, id, order, 12), String.class);
		body = call(api, "map", map("channelCode", "douyin", "tenantCode", tenant, "resStream", douyinMessage("201", shopId, id)));
		assertEquals("{\"code\":0,\"msg\":\"success\"}", body, body);
		assertEquals(12, refundState("douyin", String.valueOf(id)));
		// an after-sale of an order the tenant does not have: no refund
		long other = id + 1;
		rest.postForObject("/stubs/doudian/put/aftersale", aftersale(shopId, other, "N" + order, 6), String.class);
		body = call(api, "map", map("channelCode", "douyin", "tenantCode", tenant, "resStream", douyinMessage("200", shopId, other)));
		assertEquals(true, body.startsWith("{\"code\":-1,"), body);
	}

	/** a refund of the channel's, as the shop's pushes find it (its outer code the platform's bill) */
	private void refund(String channel, String bill) {
		jdbc.update("INSERT INTO dis_refund (refund_code, refund_ocode, channel_code, tenant_code, data_state) VALUES (?, ?, ?, ?, 0)",
				"R" + bill, bill, channel, tenant);
	}

	/** the after-sale state message of the bill, signed with the secret (as the JD marketplace signs its pushes) */
	private String stateMessage(String api, String channel, String bill, String statusId, String secret) {
		Map<String, Object> fields = new HashMap<String, Object>(map("app_key", "k1", "format", "json", "token", "t1", "v", "1.0",
				"timestamp", "2026-01-01 10:00:00", "jd_param_json", json(map("billId", bill, "statusId", statusId))));
		Map<String, Object> message = new HashMap<String, Object>(fields);
		message.put("sign", JdHelper.getSign("t1", "k1", fields, secret));
		message.putAll(map("channelCode", channel, "tenantCode", tenant, "methodType", "afterSaleBillStatus"));
		return call(api, "map", message);
	}

	private static final String DONE = "{\"code\":\"0\",\"msg\":\"SUCCESS\",\"data\":\"操作成功\"}";

	@Test
	void aJdEclpAfterSaleStateMessageMovesTheRefundAndAStateItIgnoresDoesNot() throws Exception {
		String bill = "A" + tenant;
		disChannel("jdoms", tenant, STATE, map("key", "k1", "secret", "s1"));
		refund("jdoms", bill);
		String api = channelApi("jdoms.disRefundService", STATE, tenant, 1);
		// state 50 (the platform's refund done) is kept as 51
		assertEquals(DONE, stateMessage(api, "jdoms", bill, "50", "s1"));
		assertEquals(51, refundState("jdoms", bill));
		// 30 is one of the states the channel leaves alone
		assertEquals(DONE, stateMessage(api, "jdoms", bill, "30", "s1"));
		assertEquals(51, refundState("jdoms", bill));
	}

	@Test
	void aJdJosAfterSaleStateMessageMovesTheRefundAndOneSignedOtherwiseIsRefused() throws Exception {
		String bill = "J" + tenant;
		disChannel("jdjos", tenant, STATE, map("key", "k1", "secret", "s1"));
		refund("jdjos", bill);
		String api = channelApi("jdjos.disRefundService", STATE, tenant, 1);
		assertEquals("验签失败", stateMessage(api, "jdjos", bill, "20", "s2"));
		assertEquals(0, refundState("jdjos", bill));
		assertEquals(DONE, stateMessage(api, "jdjos", bill, "20", "s1"));
		assertEquals(20, refundState("jdjos", bill));
	}

	/** 254_elm: a store's change, its closing and its reading go to the platform's shop (the store's shop id: the channel's dictionary) */
	@SuppressWarnings("unchecked")
	@Test
	void anElmStoreIsUpdatedClosedAndReadBackFromThePlatform() throws Exception {
		String store = "S" + tenant, shopId = String.valueOf(System.nanoTime() % 1000000000L), url = rest.getRootUri() + "/stubs/elm/api";
		String update = "cmc.disStore.updateSendStore", end = "cmc.disStore.updateSendStoreEnd", get = "cmc.disStore.getStore";
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DisDictionary-channelCode");
		DisUtil.setMap("DisDictionary-channelCode", "elm-UmUserinfo-userinfoCode-" + store + "-" + tenant, "UmUserinfo," + shopId);
		disChannel("elm", tenant, update, map("serviceUrl", url, "key", "k1", "action", "eleme.shop.updateShop"), "action", "config.action");
		String api = channelApi("elm.disStoreService", update, tenant, 1);
		List<Object> hours = Arrays.asList(map("channelCode", "elm", "userinfoChannelKey", "channelOpenTime", "userinfoChannelVaule", "08:00"),
				map("channelCode", "elm", "userinfoChannelKey", "channelCloseTime", "userinfoChannelVaule", "22:00"));
		assertEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "north",
				"userinfoPhone", "13800000000", "umUserinfoChannelDomainList", hours), "umUser", map("tenantCode", tenant)));
		// a change without the store's opening hours is not sent
		assertEquals("营业时间设置有误！", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "south"),
				"umUser", map("tenantCode", tenant)));
		disChannel("elm", tenant, end, map("serviceUrl", url, "key", "k1", "action", "eleme.shop.updateShop", "isOpen", "0"), "action", "config.action",
				"shopId", "param.shoppingId", "properties", "config.isOpen");
		assertEquals("SUCCESS", call(channelApi("elm.disStoreService", end, tenant, 1), "memberCode", store, "tenantCode", tenant));
		disChannel("elm", tenant, get, map("serviceUrl", url, "key", "k1", "action", "eleme.shop.getShop"), "action", "config.action",
				"shopId", "param.shoppingId");
		Map<String, Object> shop = (Map<String, Object>) read(call(channelApi("elm.disStoreService", get, tenant, 1), "memberCode", store, "tenantCode", tenant));
		assertEquals("north", shop.get("userinfoCompname"), shop.toString());
		assertEquals("13800000000", shop.get("userinfoPhone"), shop.toString());
		assertEquals(-1, shop.get("dataState"), shop.toString());
	}

	/** 254_elm: a goods class goes to the platform, which gives it its id; a child class is sent under its parent's id there */
	@SuppressWarnings("unchecked")
	@Test
	void anElmGoodsClassIsSentAndItsChildUnderTheIdThePlatformGaveIt() throws Exception {
		String member = "M" + tenant, shopId = String.valueOf(System.nanoTime() % 1000000000L), code = "cmc.disGoods.saveSendGoodsClass";
		for (String key : new String[] { "DisDictionary-channelCode" }) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		DisUtil.setMap("DisDictionary-channelCode", "elm-UmUserinfo-userinfoCode-" + member + "-" + tenant, "UmUserinfo," + shopId);
		disChannel("elm", tenant, code, map("serviceUrl", rest.getRootUri() + "/stubs/elm/api/eleme.product.category.createCategory", "key", "k1"),
				"shopId", "param.shoppingId", "name", "param.rsGoodsClassDomain.goodsClassName", "parentId", "param.rsGoodsClassDomain.goodsClassParentcode");
		String api = channelApi("elm.disGoodsService", code, tenant, 1);
		assertEquals("SUCCESS", call(api, "rsGoodsClassDomain", map("goodsClassCode", "C1" + tenant, "goodsClassName", "tea", "tenantCode", tenant),
				"memberCode", member, "tenantCode", tenant));
		assertEquals("SUCCESS", call(api, "rsGoodsClassDomain", map("goodsClassCode", "C2" + tenant, "goodsClassName", "green tea",
				"goodsClassParentcode", "C1" + tenant, "tenantCode", tenant), "memberCode", member, "tenantCode", tenant));
		List<Map<String, Object>> kept = (List<Map<String, Object>>) read(rest.getForObject("/stubs/elm/categories?shopId=" + shopId, String.class));
		assertEquals(2, kept.size(), kept.toString());
		assertEquals(String.valueOf(kept.get(0).get("id")), String.valueOf(kept.get(1).get("parentId")), kept.toString());
	}

	/**
	 * 257_fxg: a shop's decision on an after-sale (cmc.disRefund.saveSendRefundAccept) goes to the fulfilment gateway
	 * (/stubs/doudian/apim) as the operation of its kind and round; one of an unknown round is not sent.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void aDouyinAfterSaleDecisionIsSentAsTheOperationOfItsKindAndRound() throws Exception {
		String code = "cmc.disRefund.saveSendRefundAccept", gateway = rest.getRootUri() + "/stubs/doudian/apim";
		disChannel("douyin", tenant, code, map("host", gateway, "apimServiceUrl", gateway + "/gw/", "apimAction", "token", "key", "k1",
				"secret", "s1", "subKey", "sub1", "serviceKey", "svc1", "serviceSecret", "svs1"), "refundCode", "param.refundCode");
		String api = channelApi("fxg.disRefundService", code, tenant, 1), agreed = "A" + System.nanoTime(), refused = "F" + System.nanoTime(),
				other = "X" + System.nanoTime();
		call(api, "map", map("refundCode", agreed, "frequency", "1", "dataState", "1", "afterSaleType", "B51", "reason", "ok", "type", "1",
				"desc", "cup", "url", json(map("p1", "http://img/1.jpg"))), "memberCode", "M" + tenant, "tenantCode", tenant);
		call(api, "map", map("refundCode", refused, "frequency", "1", "dataState", "0", "afterSaleType", "B51", "receiverAddressId", "77"),
				"memberCode", "M" + tenant, "tenantCode", tenant);
		call(api, "map", map("refundCode", other, "frequency", "3", "dataState", "1", "afterSaleType", "B51"), "memberCode", "M" + tenant, "tenantCode", tenant);
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(rest.getForObject("/stubs/doudian/apim/operated?aftersale_id=" + agreed, String.class));
		assertEquals(102, sent.get(0).get("type"), sent.toString());
		Map<String, Object> item = ((List<Map<String, Object>>) sent.get(0).get("items")).get(0);
		assertEquals("http://img/1.jpg", ((List<Map<String, Object>>) item.get("evidence")).get(0).get("url"), sent.toString());
		sent = (List<Map<String, Object>>) read(rest.getForObject("/stubs/doudian/apim/operated?aftersale_id=" + refused, String.class));
		assertEquals(101, sent.get(0).get("type"), sent.toString());
		assertEquals(77, ((Map<String, Object>) ((List<Map<String, Object>>) sent.get(0).get("items")).get(0).get("logistics")).get("receiver_address_id"));
		assertEquals("[]", rest.getForObject("/stubs/doudian/apim/operated?aftersale_id=" + other, String.class));
	}

	/** 257_fxg: a shop's token is asked of the shop platform for the shop id of the member's store, and kept */
	@Test
	void aDouyinShopsTokenIsAskedForItsShopAndKept() throws Exception {
		String shopId = String.valueOf(System.nanoTime()), code = "cmc.disOauth.updateToken";
		disChannel("douyin", tenant, code, map("appKey", "k1"), "tenantCode", "param.tenantCode");
		String store = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", tenant, "userinfoCompname", "shop " + shopId,
				"userinfoOcode", shopId, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
		String api = channelApi("fxg.disOauthService", code, tenant, 1);
		assertEquals("success", call(api, "map", map("tenantCode", tenant, "memberCode", store, "token", json(map("expires_in", "7200")))));
		String token = DisUtil.getRemotMap("DisOauthToken-channelCode", "douyin-" + store + "-" + tenant);
		assertEquals(true, null != token && token.contains("tk-" + shopId + "-"), token);
	}
}
