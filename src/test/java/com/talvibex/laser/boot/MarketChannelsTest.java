package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The marketplace channels through the router: a tenant reaches a channel's implementation
 * ("&lt;x&gt;.&lt;id&gt;") by an api of the appmanage tables (ChannelRouterCall); the distribution framework
 * reads the tenant's channel, its config and its api's parameters from the cache (DisChannel-channelCode,
 * DisChannelConfig-channelCode, DisChannelApiparam-channelCode),
 * which each test fills for a tenant of its own. The marketplaces answer from their stand-ins under /stubs/.
 */
class MarketChannelsTest extends ChannelRouterCall {

	private String tenant = "T" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	/** the tenant's channel (code as the implementation names it) and its config for one api code */
	private void channel(String channelCode, String channelApiCode, Map<String, Object> config) {
		DisUtil.setMap("DisChannel-channelCode", channelCode + "-" + tenant, json(map("channelCode", channelCode,
				"channelName", channelCode, "tenantCode", tenant, "memberCode", "M" + tenant, "memberName", "seller",
				"memberMcode", "MM" + tenant, "memberMname", "warehouse", "goodsClass", "1")));
		DisUtil.setMap("DisChannelConfig-channelCode", channelCode + "-" + channelApiCode + "-P-" + tenant, json(config));
	}

	/** the api's parameters: each key's value is read from the call's parameters (param.key) */
	private void apiparams(String channelCode, String channelApiCode, String... keys) {
		List<Object> list = new java.util.ArrayList<Object>();
		for (String key : keys)
			list.add(map("channelCode", channelCode, "channelApiCode", channelApiCode, "channelApiparamType", "0",
					"channelApiparamKey", key, "channelApiparamMname", "param." + key, "tenantCode", tenant));
		DisUtil.setMap("DisChannelApiparam-channelCode", channelCode + "-" + channelApiCode + "-0-" + tenant, json(list));
	}

	/** a shop of the tenant whose outside id is shopId; its code */
	private String shop(String shopId) {
		return call("um.userbase.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", tenant, "userinfoCompname",
				"shop " + shopId, "userinfoOcode", shopId, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
	}

	private Map<String, Object> douyinOrder(String shopId, String orderId) {
		Map<String, Object> sku = map("order_id", orderId + "A", "parent_order_id", orderId, "product_id", 3001, "product_name", "tea",
				"sku_id", 4001, "code", "TEA-1", "item_num", 2, "order_status", 2, "pay_type", 1, "create_time", 1700000000,
				"exp_ship_time", 1700086400, "origin_amount", 2000, "pay_amount", 1800, "promotion_amount", 200);
		return map("shop_id", shopId, "order_id", orderId, "post_receiver", "Li*", "encrypt_post_receiver", "#Li#",
				"post_tel", "138****0000", "encrypt_post_tel", "#138#", "post_addr", map("province", map("name", "Zhejiang"),
						"city", map("name", "Hangzhou"), "town", map("name", "Xihu"), "street", map("name", "Wensan Rd"),
						"detail", " No.1", "encrypt_detail", "#No1#"), "sku_order_list", Arrays.asList(sku));
	}

	private String douyinMessage(String shopId, String orderId) {
		return json(Arrays.asList(map("tag", "101", "data", json(map("shop_id", shopId, "p_id", orderId)))));
	}

	// 257_fxg (channel "douyin"): a shop's order message pulls the order from the shop platform into a contract

	@SuppressWarnings("unchecked")
	@Test
	void aDouyinOrderMessagePullsTheOrderIntoAContract() throws Exception {
		String shopId = String.valueOf(System.nanoTime()), orderId = "P" + System.nanoTime();
		channel("douyin", "cmc.disOrder.saveSendOrderState", map("appKey", "k1"));
		shop(shopId);
		rest.postForObject("/stubs/doudian/put/order", douyinOrder(shopId, orderId), String.class);
		String api = channelApi("fxg.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		String body = call(api, "map", map("channelCode", "douyin", "tenantCode", tenant, "resStream", douyinMessage(shopId, orderId)));
		assertEquals("{\"code\":0,\"msg\":\"success\"}", body, body);
		Map<String, Object> page = (Map<String, Object>) read(call("dis.contract.queryContractPage", "map",
				map("contractObillcode", orderId, "channelCode", "douyin", "tenantCode", tenant)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
		assertEquals(1, list.size(), String.valueOf(page));
		assertEquals(orderId + "A", list.get(0).get("contractNbillcode"));
		assertEquals(0, new java.math.BigDecimal("18.00").compareTo(new java.math.BigDecimal(String.valueOf(list.get(0).get("dataBmoney")))));
	}

	@Test
	void aDouyinShipmentIsReportedToTheShopWithTheCarrierOfTheShop() throws Exception {
		String shopId = String.valueOf(System.nanoTime()), orderId = "P" + System.nanoTime();
		String code = "cmc.disOrder.updateSendOrderDeling";
		channel("douyin", code, map("appKey", "k1"));
		apiparams("douyin", code, "shippedOrderId", "orderId", "shippedNum", "memberCcode", "companyCode", "logisticsCode");
		String shop = shop(shopId);
		rest.postForObject("/stubs/doudian/put/order", douyinOrder(shopId, orderId), String.class);
		String body = call(channelApi("fxg.disOrderService", code, tenant, 1), "map", map("shippedOrderId", orderId + "A",
				"orderId", orderId, "shippedNum", "2", "memberCcode", shop, "companyCode", "YD", "logisticsCode", "YD800"),
				"memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
		String kept = rest.getForObject("/stubs/doudian/kept/" + orderId, String.class);
		assertEquals(true, kept.contains("\"company_code\":\"yunda\"") && kept.contains("\"logistics_code\":\"YD800\""), kept);
	}

	@Test
	void aDouyinMessageOfAShopTheTenantDoesNotHaveIsRefused() throws Exception {
		String shopId = String.valueOf(System.nanoTime());
		channel("douyin", "cmc.disOrder.saveSendOrderState", map("appKey", "k1"));
		String api = channelApi("fxg.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		String body = call(api, "map", map("channelCode", "douyin", "tenantCode", tenant, "resStream", douyinMessage(shopId, "P1")));
		assertEquals("{\"code\":-1,\"msg\":\"success\"}", body, body);
	}

	// 254_elm (Ele.me): the shop's token is asked for with the app's key and secret of its config (Basic) and kept

	@Test
	void anElmTokenIsAskedForWithTheAppsKeyAndSecretAndKept() throws Exception {
		String url = rest.getRootUri() + "/stubs/elm/token", code = "cmc.disOauth.updateToken", key = "elm-" + tenant;
		channel("elm", code, map("serviceUrl", url, "key", key, "secret", "s1"));
		apiparams("elm", code, "grant_type");
		String api = channelApi("elm.disOauthService", code, tenant, 1);
		assertEquals("success", call(api, "map", map("tenantCode", tenant, "memberCode", "M" + tenant, "grant_type", "client_credentials")));
		String token = DisUtil.getRemotMap("DisOauthToken-channelCode", "elm-M" + tenant + "-" + tenant);
		assertEquals(true, null != token && token.contains(key + "-client_credentials-1"), token);
		// a config without the app's secret: the platform refuses the app
		channel("elm", code, map("serviceUrl", url, "key", key));
		assertEquals("error", call(api, "map", map("tenantCode", tenant, "memberCode", "M" + tenant, "grant_type", "client_credentials")));
	}

	// 254_elm: an order's card-stock work is sent to the platform under the method of its order type

	@Test
	void anElmOrderIsSentUnderTheMethodOfItsOrderTypeAndOneOfAnotherTypeRefused() throws Exception {
		String code = "cmc.disOrder.updateSendOrderAccept", orderId = "E" + System.nanoTime();
		channel("elm", code, map("serviceUrl", rest.getRootUri() + "/stubs/elm/api"));
		apiparams("elm", code, "orderType", "orderId");
		String api = channelApi("elm.disOrderService", code, tenant, 1);
		assertEquals("SUCCESS", call(api, "map", map("orderType", "borrow", "orderId", orderId), "memberCode", "M" + tenant, "tenantCode", tenant));
		String works = rest.getForObject("/stubs/elm/works?orderId=" + orderId, String.class);
		assertEquals(true, works.contains("\"action\":\"eleme.cardstock.decr\""), works);
		// an order of another type: nothing is sent
		assertEquals("error", call(api, "map", map("orderType", "sale", "orderId", orderId), "memberCode", "M" + tenant, "tenantCode", tenant));
	}

	// 298_xfs: the marketplace's goods classes are pulled level by level

	@Test
	void theXfsGoodsClassesArePulledLevelByLevel() throws Exception {
		String code = "cmc.disGoods.querySendClass", top = "T" + System.nanoTime(), leaf = "L" + System.nanoTime();
		rest.postForObject("/stubs/xfs/put/category", map("code", top, "name", "food", "level", 1, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/put/category", map("code", leaf, "name", "tea", "level", 4, "parentCode", top, "state", 1), String.class);
		channel("xfs", code, map("serviceUrl", rest.getRootUri() + "/stubs/xfs"));
		apiparams("xfs", code, "tenantCode");
		String api = channelApi("xfs.disGoodsService", code, tenant, 1);
		String body = call(api, "map", map("tenantCode", tenant), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals(true, body.contains("0000") && body.contains(top), body);
		String asked = rest.getForObject("/stubs/xfs/asked", String.class);
		assertEquals(true, asked.contains(top) && asked.contains(leaf), asked);
		// a config without the platform's address: the connection fails (code 0001)
		channel("xfs", code, map("key", "k1"));
		body = call(api, "map", map("tenantCode", tenant), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals(true, body.contains("0001"), body);
	}

	// 298_xfs: each class pulled is kept once as the tenant's contrast row of the channel (rs.rsClasstreeContrast), the
	// marketplace's level-4 classes as type 1 (those a sku's class is looked up by), the others as 0; a second pull adds none

	@Test
	void theXfsGoodsClassesAreKeptOnceAsContrastRows() throws Exception {
		String code = "cmc.disGoods.querySendClass", top = "T" + System.nanoTime(), leaf = "L" + System.nanoTime();
		rest.postForObject("/stubs/xfs/put/category", map("code", top, "name", "food", "level", 1, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/put/category", map("code", leaf, "name", "tea", "level", 4, "parentCode", top, "state", 1), String.class);
		channel("xfs", code, map("serviceUrl", rest.getRootUri() + "/stubs/xfs"));
		apiparams("xfs", code, "tenantCode");
		String api = channelApi("xfs.disGoodsService", code, tenant, 1);
		for (int i = 0; i < 2; i++)
			call(api, "map", map("tenantCode", tenant), "memberCode", "M" + tenant, "tenantCode", tenant);
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT classtree_eocode, classtree_eoparentcode, contrastince_type FROM"
				+ " rs_classtree_contrast WHERE tenant_code = ? AND channel_code = 'xfs' AND classtree_eocode IN (?, ?) ORDER BY classtree_eolevel",
				tenant, top, leaf);
		assertEquals(2, rows.size(), String.valueOf(rows));
		assertEquals("0", rows.get(0).get("contrastince_type"), String.valueOf(rows));
		assertEquals("1", rows.get(1).get("contrastince_type"), String.valueOf(rows));
		assertEquals(top, rows.get(1).get("classtree_eoparentcode"), String.valueOf(rows));
	}

	// 298_xfs's goods queries: a sku's details, prices and sale state asked for at the marketplace, and whether it sells in
	// the buyer's area (mapped through the address contrast to the marketplace's province)

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> xfsAnswer(String code, Object... params) throws Exception {
		channel("xfs", code, map("serviceUrl", rest.getRootUri() + "/stubs/xfs"));
		apiparams("xfs", code, "tenantCode");
		Map<String, Object> answer = (Map<String, Object>) read(call(channelApi("xfs.disGoodsService", code, tenant, 1), params));
		assertEquals("0000", answer.get("code"), String.valueOf(answer));
		return (List<Map<String, Object>>) answer.get("data");
	}

	@Test
	void theXfsGoodsQueriesReadTheSkusAtTheMarketplaceAndItsAreaLimits() throws Exception {
		String x = "X" + tenant, y = "Y" + tenant, skus = x + "," + y;
		rest.postForObject("/stubs/xfs/put/sku", map("skuNo", x, "skuName", "tea", "marketPrice", 12.5, "settlePrice", 10, "saleState", 1,
				"limitProvinces", Arrays.asList("P2" + tenant)), String.class);
		rest.postForObject("/stubs/xfs/put/sku", map("skuNo", y, "skuName", "cup", "marketPrice", 3, "settlePrice", 2, "saleState", 0), String.class);
		for (String n : new String[] { "1", "2" })
			call("bs.addressContrast.saveAddressContrast", "bsAddressContrastDomain", map("addressCode", "A" + n + tenant, "addressThreeCode",
					"K" + n + tenant, "addressThreeLevel", "103", "contrastType", "01", "channelCode", "xfs", "addressThreeParentcodeDetail",
					"P" + n + tenant + "/C" + n + "/K" + n + tenant, "addressThreeParentnameDetail", "p/c/k", "tenantCode", "00000000"));
		List<Map<String, Object>> goods = xfsAnswer("cmc.disGoods.getSendGoods", "map", map("skuNos", x + ",N" + tenant), "memberCode",
				"M" + tenant, "tenantCode", tenant);
		assertEquals(1, goods.size(), goods.toString());
		assertEquals("tea", goods.get(0).get("skuName"));
		List<Map<String, Object>> prices = xfsAnswer("cmc.disGoods.getPrice", "tenantCode", tenant, "skuNo", skus);
		assertEquals(12.5, ((Number) prices.get(0).get("marketPrice")).doubleValue(), prices.toString());
		assertEquals(2.0, ((Number) prices.get(1).get("settlePrice")).doubleValue(), prices.toString());
		List<Map<String, Object>> states = xfsAnswer("cmc.disGoods.getSkuStateList", "tenantCode", tenant, "skuNo", skus);
		assertEquals(Arrays.asList(1, 0), Arrays.asList(states.get(0).get("state"), states.get(1).get("state")), states.toString());
		// x sells in the first area's province, not in the second's (its limit); y, off sale, in neither
		List<Map<String, Object>> sells = xfsAnswer("cmc.disGoods.checkAreaLimitList", "tenantCode", tenant, "skuNo", skus, "areaStr",
				json(map("areaCode", "A1" + tenant)));
		assertEquals(Arrays.asList(1, 0), Arrays.asList(sells.get(0).get("state"), sells.get(1).get("state")), sells.toString());
		sells = xfsAnswer("cmc.disGoods.checkAreaLimitList", "tenantCode", tenant, "skuNo", x, "areaStr", json(map("areaCode", "A2" + tenant)));
		assertEquals(0, sells.get(0).get("state"), sells.toString());
	}

	// 273_mtps, 255_fnps (delivery platforms): a send-goods bill's delivery is created on the platform, whose id for
	// it the bill keeps as its package bill number, and its state is queried there

	@Test
	void aMeituanDeliveryIsCreatedAndItsStateQueried() throws Exception {
		String url = rest.getRootUri() + "/stubs/mtps/";
		deliveryCreatedAndQueried("mtps", "mt_peisong_id", map("app_id", "k1", "secret", "s1", "serviceUrl", url, "action", "order/createByShop"),
				map("app_id", "k1", "secret", "s1", "serviceUrl", url, "action", "order/status/query"));
		// a second tenant's config, saved after the first was read, reaches the delivery too
		tenant = "T" + System.nanoTime();
		deliveryCreatedAndQueried("mtps", "mt_peisong_id", map("app_id", "k2", "secret", "s2", "serviceUrl", url, "action", "order/createByShop"),
				map("app_id", "k2", "secret", "s2", "serviceUrl", url, "action", "order/status/query"));
	}

	@Test
	void aFengniaoDeliveryIsCreatedAndItsStateQueried() throws Exception {
		String url = rest.getRootUri() + "/stubs/fnps/order/";
		deliveryCreatedAndQueried("fnps", "fnps_id", map("app_id", "k1", "merchant_id", "m1", "version", "1.0", "secret_key", "s1", "serviceUrl", url + "create"),
				map("app_id", "k1", "merchant_id", "m1", "version", "1.0", "secret_key", "s1", "serviceUrl", url + "status"));
	}

	// 249_ddwl (Dada delivery): a send-goods bill's order is posted to the platform; one without the receiver's phone is refused with the platform's message

	@Test
	void aDadaDeliveryIsOrderedAndOneWithoutPhoneRefused() throws Exception {
		String save = "cmc.disDel.saveSendDelivery";
		channel("ddwl", save, map("app_secret", "s1", "serviceUrl", rest.getRootUri() + "/stubs/ddwl/", "action", "api/order/addOrder"));
		apiparams("ddwl", save, "tenantCode");
		String api = channelApi("ddwl.disDelService", save, tenant, 1);
		Map<String, Object> bill = map("tenantCode", tenant, "memberCode", "M" + tenant, "contractNbbillcode", "N" + tenant,
				"goodsReceiptMem", "Li", "goodsReceiptArrdess", "Wensan Rd 1", "goodsReceiptPhone", "13800000000", "goodsMoney", 18);
		bill.put("sendgoodsCode", call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bill));
		assertEquals("SUCCESS", call(api, "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant));
		bill.remove("goodsReceiptPhone");
		assertEquals("receiver_phone is required", call(api, "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant));
	}

	/** the tenant's channel with these configs of the create and the query; a bill's delivery created, then queried by the platform's id (idKey) */
	@SuppressWarnings("unchecked")
	private void deliveryCreatedAndQueried(String channelCode, String idKey, Map<String, Object> create, Map<String, Object> query) throws Exception {
		String save = "cmc.disDel.saveSendDelivery", status = "cmc.disDel.getDeliveryStatus";
		channel(channelCode, save, create);
		DisUtil.setMap("DisChannelConfig-channelCode", channelCode + "-" + status + "-P-" + tenant, json(query));
		apiparams(channelCode, save, "tenantCode");
		apiparams(channelCode, status, "delivery_id", idKey);
		Map<String, Object> bill = map("tenantCode", tenant, "memberCode", "M" + tenant, "contractNbbillcode", "N" + tenant,
				"goodsReceiptMem", "Li", "goodsReceiptArrdess", "Wensan Rd 1", "goodsReceiptPhone", "13800000000", "goodsMoney", 18);
		String code = call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bill);
		bill.put("sendgoodsCode", code);
		bill.put("ocContractproDomainList", Arrays.asList(map("contractproKey", "longitude", "contractproValue", "120.15"),
				map("contractproKey", "latitude", "contractproValue", "30.28")));
		bill.put("sgSendgoodsGoodsDomainList", Arrays.asList(map("dataState", 0, "goodsNum", 2, "goodsShowname", "tea",
				"contractGoodsPrice", 9, "partsnameNumunit", "box")));
		String body = call(channelApi(channelCode + ".disDelService", save, tenant, 1), "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
		Map<String, Object> sent = (Map<String, Object>) read(call("sg.sendgoods.getSendgoodsReDomainByCode", "tenantCode", tenant, "sendgoodsCode", code));
		String id = String.valueOf(sent.get("packageBillno"));
		assertEquals(true, id.endsWith("-" + code), String.valueOf(sent));
		String api = channelApi(channelCode + ".disDelService", status, tenant, 1);
		assertEquals("SUCCESS", call(api, "map", map("delivery_id", code, idKey, id), "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals("no delivery " + code + "/X1", call(api, "map", map("delivery_id", code, idKey, "X1"), "memberCode", "M" + tenant, "tenantCode", tenant));
	}

	/** a node of the tenant's order flow F; its start script sets the order's state from..to (ContractTest's flow) */
	private void node(String code, String parent, String next, String start, int from, int to) {
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", code, "cflowNodeName", code,
				"cflowNodeParentcode", parent, "cflowNodeNextcode", next, "cflowNodeStart", start, "cflowNodeIndex", "1",
				"cflowPserviceCode", "mock-" + code, "cflowNodeScallcon", "'ok'",
				"cflowNodeScallparam", json(map("dataState", to, "oldDataState", from)), "tenantCode", tenant, "dataState", 1));
	}

	/** the order's state once the engine's threads bring it to the given one (or after 20 s) */
	@SuppressWarnings("unchecked")
	private Object orderState(String billcode, int state) throws Exception {
		Object now = null;
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(now); i++, Thread.sleep(200))
			now = ((Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", tenant))))
					.get("dataState");
		return now;
	}

	/**
	 * 271's refund callback: an order whose paid clears (payment memo: the order) are all refunded goes back along its
	 * flow (its back node: state 2 -> -1); one with no paid clear is refused (error).
	 */
	@SuppressWarnings("unchecked")
	@Test
	void mountsRefundCallbackSendsBackAnOrderWhosePaymentsAreAllRefunded() throws Exception {
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		node("N1", "F", "N1", "AU", 0, 1);
		node("N2", "N1", "N2", "CS", 1, 2);
		node("B", "N2", "B", "AB", 2, -1);
		call("oc.cflow.queryCflowCache");
		Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1", "skuCode", "G1", "goodsName", "G1",
				"goodsNum", 1, "contractGoodsPrice", 25, "contractGoodsMoney", 25, "contractGoodsInmoney", 25, "contractGoodsType", 0);
		String billcode = (String) ((Map<String, Object>) read(call("oc.contractEngine.sendsaveContract", "ocContractDomain", map("tenantCode",
				tenant, "memberCode", "M1", "memberBcode", "B1", "channelCode", "C1", "contractType", "00", "goodsMoney", 25, "contractInmoney",
				25, "packageList", Arrays.asList(map("tenantCode", tenant, "goodsMoney", 25, "goodsInmoney", 25, "contractGoodsList",
						Arrays.asList(line))))))).get("code");
		assertEquals(2, orderState(billcode, 2));
		String callback = "cmc.qrmount.refund.callBack.sendActureRefundDomain";
		assertEquals("error", call(callback, "ocRefundDomain", map("contractBillcode", billcode, "tenantCode", tenant)));
		for (String type : new String[] { "PAYMENT", "PAYMENTBACK" })
			jdbc.update("INSERT INTO cm_channel_clear (channel_clear_seqno, payment_order_memo, ptradpde_code, order_amount, data_state, tenant_code)"
					+ " VALUES (?, ?, ?, 25, 2, ?)", type + tenant, billcode, type, tenant);
		assertEquals("success", call(callback, "ocRefundDomain", map("contractBillcode", billcode, "tenantCode", tenant)));
		assertEquals(-1, orderState(billcode, -1));
	}

	// 254_elm DisOrderServiceImpl: a returned card stock is added back (eleme.cardstock.incr), not sent as a goods query
	@Test
	void anElmReturnOrderAddsItsCardStockBack() throws Exception {
		String code = "cmc.disOrder.updateSendOrderAccept", orderId = "R" + System.nanoTime();
		channel("elm", code, map("serviceUrl", rest.getRootUri() + "/stubs/elm/api"));
		apiparams("elm", code, "orderType", "orderId");
		String api = channelApi("elm.disOrderService", code, tenant, 1);
		assertEquals("SUCCESS", call(api, "map", map("orderType", "return", "orderId", orderId), "memberCode", "M" + tenant, "tenantCode", tenant));
		String works = rest.getForObject("/stubs/elm/works?orderId=" + orderId, String.class);
		assertEquals(true, works.contains("\"action\":\"eleme.cardstock.incr\""), works);
	}

	// 249_ddwl DisDelServiceImpl: a bill with the receiver's position and a send weight but no goods weight is
	// ordered (the weight check tested contractSendweight and then divided the null goodsWeight: NullPointerException)
	@Test
	void aDadaDeliveryWithASendWeightButNoGoodsWeightIsOrdered() throws Exception {
		String save = "cmc.disDel.saveSendDelivery";
		channel("ddwl", save, map("app_secret", "s1", "serviceUrl", rest.getRootUri() + "/stubs/ddwl/", "action", "api/order/addOrder"));
		apiparams("ddwl", save, "tenantCode");
		String api = channelApi("ddwl.disDelService", save, tenant, 1);
		Map<String, Object> bill = map("tenantCode", tenant, "memberCode", "M" + tenant, "contractNbbillcode", "W" + tenant,
				"goodsReceiptMem", "Li", "goodsReceiptArrdess", "Wensan Rd 1", "goodsReceiptPhone", "13800000000", "goodsMoney", 18);
		bill.put("sendgoodsCode", call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bill));
		bill.put("ocContractproDomainList", Arrays.asList(map("contractproKey", "longitude", "contractproValue", "120.15")));
		bill.put("contractSendweight", 1500);
		assertEquals("SUCCESS", call(api, "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant));
	}

	// 255_fnps DisDelServiceImpl: a receiver placed to 7 decimals made setScale(0) throw ArithmeticException,
	// so the delivery was never created; with the rounding mode it is created.
	@Test
	void aFengniaoDeliveryToAFinelyPlacedReceiverIsCreated() throws Exception {
		String save = "cmc.disDel.saveSendDelivery";
		channel("fnps", save, map("app_id", "k1", "merchant_id", "m1", "version", "1.0", "secret_key", "s1",
				"serviceUrl", rest.getRootUri() + "/stubs/fnps/order/create"));
		apiparams("fnps", save, "tenantCode");
		Map<String, Object> bill = map("tenantCode", tenant, "memberCode", "M" + tenant, "contractNbbillcode", "N" + tenant,
				"goodsReceiptMem", "Li", "goodsReceiptArrdess", "Wensan Rd 1", "goodsReceiptPhone", "13800000000", "goodsMoney", 18);
		String code = call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bill);
		bill.put("sendgoodsCode", code);
		bill.put("ocContractproDomainList", Arrays.asList(map("contractproKey", "longitude", "contractproValue", "120.1534567"),
				map("contractproKey", "latitude", "contractproValue", "30.2812345")));
		bill.put("sgSendgoodsGoodsDomainList", Arrays.asList(map("dataState", 0, "goodsNum", 2, "goodsShowname", "tea",
				"contractGoodsPrice", 9, "partsnameNumunit", "box")));
		String body = call(channelApi("fnps.disDelService", save, tenant, 1), "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
	}

	// 273_mtps: a receiver's coordinates with more than six decimals (as a phone's GPS gives them) are rounded to the
	// platform's millionths; the delivery is created and the bill keeps the platform's id (before: ArithmeticException, no delivery)
	@Test
	void aMeituanDeliveryWithFineCoordinatesIsCreated() throws Exception {
		String save = "cmc.disDel.saveSendDelivery";
		channel("mtps", save, map("app_id", "k1", "secret", "s1", "serviceUrl", rest.getRootUri() + "/stubs/mtps/", "action", "order/createByShop"));
		apiparams("mtps", save, "tenantCode");
		Map<String, Object> bill = map("tenantCode", tenant, "memberCode", "M" + tenant, "contractNbbillcode", "N" + tenant,
				"goodsReceiptMem", "Li", "goodsReceiptArrdess", "Wensan Rd 1", "goodsReceiptPhone", "13800000000", "goodsMoney", 18);
		String code = call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bill);
		bill.put("sendgoodsCode", code);
		bill.put("ocContractproDomainList", Arrays.asList(map("contractproKey", "longitude", "contractproValue", "120.1551234"),
				map("contractproKey", "latitude", "contractproValue", "30.2741234")));
		bill.put("sgSendgoodsGoodsDomainList", Arrays.asList(map("dataState", 0, "goodsNum", 2, "goodsShowname", "tea",
				"contractGoodsPrice", 9, "partsnameNumunit", "box")));
		String body = call(channelApi("mtps.disDelService", save, tenant, 1), "sgSendgoodsDomain", bill, "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
		String sent = call("sg.sendgoods.getSendgoodsReDomainByCode", "tenantCode", tenant, "sendgoodsCode", code);
		assertEquals(true, sent.contains("-" + code), sent);
	}
}
