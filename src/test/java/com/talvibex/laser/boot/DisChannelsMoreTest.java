package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * More cmc.dis* jobs of the distribution channels through the router, each against its channel's
 * stand-in: 238_be's store switched on, off and updated at /stubs/be, 298_xfs's order states, tracks and
 * after-sales at /stubs/xfs. The tenant's channel, config and api parameters are put in the caches
 * (ChannelRouterCall.disChannel); the api of the tenant names the channel's bean.
 */
class DisChannelsMoreTest extends ChannelRouterCall {

	private final String tenant = "D" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	/** the api of the bean's code for the tenant, its config the address (and the be shop's secret) */
	private String api(String bean, String code, String url, String... keyAndPath) throws Exception {
		return api(bean, code, map("serviceUrl", url, "secret", "K" + tenant), keyAndPath);
	}

	private String api(String bean, String code, Map<String, Object> config, String... keyAndPath) throws Exception {
		disChannel(bean.substring(0, bean.indexOf('.')), tenant, code, config, keyAndPath);
		return channelApi(bean, code, tenant, 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> kept(String path) throws Exception {
		return (Map<String, Object>) read(rest.getForObject(path, String.class));
	}

	private static Map<String, Object> channelTime(String key, String value) {
		return map("channelCode", "be", "userinfoChannelKey", key, "userinfoChannelVaule", value);
	}

	// 238_be: cmc.disStore.updateSendStoreStart / End open and close the shop, updateSendStore sends the store's
	// name, phone and the channel's business hours; hours not both set send nothing

	@Test
	@SuppressWarnings("unchecked")
	void theBeStoreIsOpenedClosedAndUpdatedAtTheChannel() throws Exception {
		String shop = "S" + tenant, url = rest.getRootUri() + "/stubs/be/";
		rest.postForObject("/stubs/be/put/shop", json(map("shop_id", shop, "name", "Noodle Bar", "phone", "13900000001")), String.class);
		String open = api("be.disStoreService", "cmc.disStore.updateSendStoreStart", url + "shop.open", "shop_id", "param.memberCode");
		String close = api("be.disStoreService", "cmc.disStore.updateSendStoreEnd", url + "shop.close", "shop_id", "param.memberCode");
		String update = api("be.disStoreService", "cmc.disStore.updateSendStore", url + "shop.update", "shop_id", "param.memberCode");
		assertEquals("SUCCESS", call(open, "memberCode", shop, "tenantCode", tenant));
		assertEquals(1, kept("/stubs/be/shop?shop_id=" + shop).get("status"));
		assertEquals("SUCCESS", call(close, "memberCode", shop, "tenantCode", tenant));
		assertEquals(0, kept("/stubs/be/shop?shop_id=" + shop).get("status"));
		// a shop the channel lacks: its error
		assertEquals("shop not exist", call(open, "memberCode", "X" + tenant, "tenantCode", tenant));

		Map<String, Object> store = map("userinfoCode", shop, "tenantCode", tenant, "userinfoCompname", "Noodle House",
				"userinfoPhone", "13900000002", "umUserinfoChannelDomainList", Arrays.asList(channelTime("channelOpenTime", "09:00"),
						channelTime("channelCloseTime", "21:00"), channelTime("packingFee", "2")));
		assertEquals("SUCCESS", call(update, "umUserinfo", store, "umUser", map("tenantCode", tenant)));
		Map<String, Object> at = kept("/stubs/be/shop?shop_id=" + shop);
		assertEquals("Noodle House", at.get("name"), String.valueOf(at));
		assertEquals("13900000002", at.get("phone"));
		assertEquals("2", at.get("package_box_price"));
		assertEquals(map("start", "09:00", "end", "21:00"), ((List<Object>) at.get("business_time")).get(0));
		// an opening hour without a closing one: the hours' error, nothing sent
		int calls = ((List<Object>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size();
		store.put("umUserinfoChannelDomainList", Arrays.asList(channelTime("channelOpenTime", "08:00")));
		assertEquals("营业时间设置有误！", call(update, "umUserinfo", store, "umUser", map("tenantCode", tenant)));
		assertEquals(calls, ((List<Object>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size());
	}

	// 238_be: cmc.disGoods.updateSendSkuPrice sends a sku's price in cents, updateSendSkuNum its stock (whole units), each
	// under the channel's sku id where the goods has one, else the sku's number; a price not above 0 sends nothing

	@Test
	@SuppressWarnings("unchecked")
	void aBeSkusPriceAndStockGoToTheChannel() throws Exception {
		String shop = "S" + tenant, sku = "N" + tenant, url = rest.getRootUri() + "/stubs/be/";
		rest.postForObject("/stubs/be/put/shop", json(map("shop_id", shop, "name", "Noodle Bar")), String.class);
		String price = api("be.disGoodsService", "cmc.disGoods.updateSendSkuPrice", url + "sku.price.update", "shop_id", "param.memberCode");
		String stock = api("be.disGoodsService", "cmc.disGoods.updateSendSkuNum", url + "sku.stock.update", "shop_id", "param.memberCode");
		assertEquals("SUCCESS", call(price, "map", map("skuNo", sku, "pricesetNprice", 12.34), "memberCode", shop, "tenantCode", tenant));
		assertEquals("SUCCESS", call(price, "map", map("skuNo", sku, "goodsEocode", "G" + tenant, "skuEocode", "E" + tenant,
				"pricesetNprice", 5), "memberCode", shop, "tenantCode", tenant));
		assertEquals("SUCCESS", call(stock, "map", map("skuNo", sku, "goodsSupplynum", 5.9), "memberCode", shop, "tenantCode", tenant));
		Map<String, Object> skus = (Map<String, Object>) kept("/stubs/be/shop?shop_id=" + shop).get("skus");
		assertEquals(map("sku.price.update", "1234", "sku.stock.update", "5"), skus.get(sku), String.valueOf(skus));
		assertEquals(map("sku.price.update", "500"), skus.get("E" + tenant));
		int calls = ((List<Object>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size();
		assertEquals("ERROR", call(price, "map", map("skuNo", sku, "pricesetNprice", 0), "memberCode", shop, "tenantCode", tenant));
		assertEquals(calls, ((List<Object>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size());
	}

	// 238_be: a buyer's refund agreed (cmc.disOrder.updateSendOrderUserAccept) or refused (updateSendOrderUserNoAccept, with
	// its reason) at the channel: the refund keeps the channel's state (60 / 50); the channel's service answers nothing,
	// which the base answers as "error"; without the channel's host nothing is sent and the refund keeps its state

	@Test
	@SuppressWarnings("unchecked")
	void aBeRefundAgreedOrRefusedAtTheChannelKeepsItsState() throws Exception {
		String shop = "S" + tenant, order = "BO" + tenant, url = rest.getRootUri() + "/stubs/be/";
		rest.postForObject("/stubs/be/put/shop", json(map("shop_id", shop, "name", "Noodle Bar")), String.class);
		String[][] steps = { { "cmc.disOrder.updateSendOrderUserAccept", "order.agreerefund", "60" },
				{ "cmc.disOrder.updateSendOrderUserNoAccept", "order.disagreerefund", "50" } };
		String state = "SELECT data_opnextbillstate FROM oc_refund WHERE refund_code = ?";
		for (String[] step : steps) {
			String refund = "R" + step[2] + tenant;
			jdbc.update("INSERT INTO oc_refund (refund_code, tenant_code) VALUES (?, ?)", refund, tenant);
			String api = api("be.disOrderService", step[0], map("host", url + step[1], "version", "3", "secret", "K" + tenant),
					"shop_id", "param.memberCode", "order_id", "param.contractNbillcode");
			assertEquals("error", call(api, "map", map("contractNbillcode", order, "ocRefundDomain", map("refundCode", refund)),
					"memberCode", shop, "tenantCode", tenant), step[0]);
			assertEquals(step[2], String.valueOf(jdbc.queryForObject(state, Object.class, refund)), step[0]);
		}
		List<Map<String, Object>> calls = (List<Map<String, Object>>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class));
		assertEquals(Arrays.asList("order.agreerefund", "order.disagreerefund"), Arrays.asList(calls.get(0).get("cmd"), calls.get(1).get("cmd")));
		Map<String, Object> body = (Map<String, Object>) read((String) calls.get(1).get("body"));
		assertEquals(order, body.get("order_id"));
		assertEquals("其他", body.get("refuseReason"));
		// a channel config without its host: nothing sent, the refund keeps its state
		String refund = "RX" + tenant;
		jdbc.update("INSERT INTO oc_refund (refund_code, tenant_code, data_opnextbillstate) VALUES (?, ?, 1)", refund, tenant);
		String api = api("be.disOrderService", steps[0][0], map("version", "3", "secret", "K" + tenant), "shop_id", "param.memberCode",
				"order_id", "param.contractNbillcode");
		assertEquals("ERROR", call(api, "map", map("contractNbillcode", order, "ocRefundDomain", map("refundCode", refund)), "memberCode",
				shop, "tenantCode", tenant));
		assertEquals("1", String.valueOf(jdbc.queryForObject(state, Object.class, refund)));
		assertEquals(2, ((List<Object>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size());
	}

	// 293_wechatmini: cmc.disGoods.resetauditSendGoods withdraws a goods' audit at WeChat, auditSendGoods sends it to audit
	// again, each with the channel's token (its token api at WeChat's stable_token); a withdrawal of no audit going: WeChat's error

	@Test
	@SuppressWarnings("unchecked")
	void aWechatminiGoodsAuditIsWithdrawnAndSentAgainAtWechat() throws Exception {
		String appid = "wx" + tenant, stub = rest.getRootUri() + "/stubs/weixin";
		for (String[] kv : new String[][] { { "appid", appid }, { "secret", "s" + tenant } })
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "wechatmini",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", kv[0], "fchannelConfigValue", kv[1], "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "cmc.channelToken.getToken" + tenant,
				"fchannelCode", "wechatmini", "channelApiCode", "cmc.channelToken.getToken", "appapiCode", stub + "/cgi-bin/stable_token",
				"fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiUrl", stub + "/cgi-bin/stable_token",
				"dataState", 1, "tenantCode", tenant));
		for (String[] kv : new String[][] { { "appid", "config.get('appid')" }, { "secret", "config.get('secret')" } })
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "wechatmini", "channelApiCode",
					"cmc.channelToken.getToken", "fchannelApiparamType", "IN", "fchannelApiparamKey", kv[0], "fchannelApiparamMcon", kv[1],
					"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "wechatmini", "channelApiCode",
				"cmc.channelToken.getToken", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		String token = (String) kept(stub + "/cgi-bin/token?grant_type=client_credential&appid=" + appid + "&secret=s" + tenant).get("access_token");
		Map<String, Object> added = (Map<String, Object>) read(rest.postForObject(stub + "/wxaapi/broadcast/goods/add?access_token=" + token,
				map("goodsInfo", map("name", "tea", "coverImgUrl", "m1", "price", 12.5, "url", "pages/index/index")), String.class));
		Map<String, Object> goods = map("goodsId", added.get("goodsId"), "auditId", added.get("auditId"));
		Object[] member = { "memberCode", "M" + tenant, "tenantCode", tenant };
		String reset = api("wechatmini.disGoodsService", "cmc.disGoods.resetauditSendGoods", map("appid", appid, "secret", "s" + tenant,
				"serviceUrl", stub + "/wxaapi/broadcast/goods/resetaudit?access_token="), "goodsId", "param.goodsId", "auditId", "param.auditId");
		String audit = api("wechatmini.disGoodsService", "cmc.disGoods.auditSendGoods", map("appid", appid, "secret", "s" + tenant,
				"serviceUrl", stub + "/wxaapi/broadcast/goods/audit?access_token="), "goodsId", "param.goodsId");
		String warehouse = stub + "/wxa/business/getgoodswarehouse?access_token=" + token;
		assertEquals("SUCCESS", call(reset, "map", goods, member[0], member[1], member[2], member[3]));
		List<Map<String, Object>> at = (List<Map<String, Object>>) ((Map<String, Object>) read(rest.postForObject(warehouse,
				map("goods_ids", List.of(added.get("goodsId"))), String.class))).get("goods");
		assertEquals(0, at.get(0).get("audit_status"), String.valueOf(at));
		// no audit going: WeChat's answer comes back as it is
		String again = call(reset, "map", goods, member[0], member[1], member[2], member[3]);
		assertEquals(true, again.contains("300005"), again);
		assertEquals("SUCCESS", call(audit, "map", goods, member[0], member[1], member[2], member[3]));
		at = (List<Map<String, Object>>) ((Map<String, Object>) read(rest.postForObject(warehouse, map("goods_ids", List.of(added.get("goodsId"))),
				String.class))).get("goods");
		assertEquals(1, at.get(0).get("audit_status"), String.valueOf(at));
	}

	// 298_xfs: cmc.disOrder.saveOcContractState confirms (state 2) an order at the marketplace, confirms its receipt
	// (4) or cancels it (-1); cmc.disOrder.sendQuerySendgoodsLog reads its track into send-goods logs

	@Test
	@SuppressWarnings("unchecked")
	void anXfsOrderIsConfirmedReceivedOrCancelledAtTheMarketplaceAndItsTrackRead() throws Exception {
		String stub = rest.getRootUri() + "/stubs/xfs", a = "XA" + tenant, b = "XB" + tenant;
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", a, "state", 0, "deliveryCompany", "SF", "deliveryNo", "SF" + tenant,
				"trackInfos", Arrays.asList(map("trackDate", "2026-01-02 10:00:00", "content", "picked up"),
						map("trackDate", "2026-01-03 09:30:00", "content", "delivered"))), String.class);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", b, "state", 0), String.class);
		String state = api("xfs.disOrderService", "cmc.disOrder.saveOcContractState", stub, "tenantCode", "param.tenantCode");
		Object[] member = { "memberCode", "M" + tenant, "tenantCode", tenant };
		String[][] steps = { { a, "2", "SUCCESS", "1" }, { a, "4", "SUCCESS", "2" }, { a, "-1", "ERROR", "2" }, { b, "4", "ERROR", "0" },
				{ b, "-1", "SUCCESS", "-1" } };
		for (String[] s : steps) {
			assertEquals(s[2], call(state, "ocContractReDomain", map("contractBillcode", "C" + s[0], "contractNbillcode", s[0],
					"dataState", Integer.valueOf(s[1]), "tenantCode", tenant), member[0], member[1], member[2], member[3]), Arrays.toString(s));
			assertEquals(Integer.valueOf(s[3]), kept("/stubs/xfs/order?orderNo=" + s[0]).get("state"), Arrays.toString(s));
		}
		String log = api("xfs.disOrderService", "cmc.disOrder.sendQuerySendgoodsLog", stub, "tenantCode", "param.tenantCode");
		List<Map<String, Object>> logs = (List<Map<String, Object>>) read(call(log, "contractBillcode", "C" + a, "contractNbillcode", a,
				member[0], member[1], member[2], member[3]));
		assertEquals(Arrays.asList("picked up", "delivered"), Arrays.asList(logs.get(0).get("sendgoodsLogMsg"), logs.get(1).get("sendgoodsLogMsg")));
		assertEquals("SF" + tenant, logs.get(1).get("expressCode"));
		assertEquals("C" + a, logs.get(1).get("contractBillcode"));
		// an order the marketplace lacks: the channel has no logs (null), which the base answers as its error text, not a list
		assertEquals("send", error(call(log, "contractBillcode", "CN" + tenant, "contractNbillcode", "N" + tenant, member[0], member[1],
				member[2], member[3])).get("errorCode"));
	}

	// 298_xfs: cmc.disOrder.sendProAreaRoad pulls the marketplace's regions level by level (provinces, then each one's
	// children down to the roads) into address contrasts of the channel, each with its path of codes and names

	@Test
	void theXfsRegionsArePulledIntoTheChannelsAddressContrasts() throws Exception {
		String stub = rest.getRootUri() + "/stubs/xfs", p = "P" + tenant, c = "C" + tenant, k = "K" + tenant, r = "W" + tenant;
		String[][] regions = { { p, "zj", "101", null }, { c, "hz", "102", p }, { k, "xh", "103", c }, { r, "ws", "104", k } };
		for (String[] one : regions)
			rest.postForObject("/stubs/xfs/put/region", map("code", one[0], "name", one[1], "level", one[2], "parentCode", one[3]), String.class);
		String api = api("xfs.disOrderService", "cmc.disOrder.sendProAreaRoad", stub, "tenantCode", "param.tenantCode");
		assertEquals("SUCCESS", call(api, "memberCode", "M" + tenant, "tenantCode", tenant));
		String row = "SELECT CONCAT_WS(' ', address_three_level, address_three_parentcode_detail, address_three_parentname_detail)"
				+ " FROM bs_address_contrast WHERE address_three_code = ? AND channel_code = 'xfs' AND contrast_type = '01'";
		assertEquals("101 " + p + " zj", jdbc.queryForObject(row, String.class, p));
		assertEquals("103 " + p + "/" + c + "/" + k + " zj/hz/xh", jdbc.queryForObject(row, String.class, k));
		assertEquals("104 " + p + "/" + c + "/" + k + "/" + r + " zj/hz/xh/ws", jdbc.queryForObject(row, String.class, r));
	}

	// 298_xfs: cmc.disRefund.saveSendOcRefund applies for an after-sale (B02) of a confirmed order in the buyer's
	// county and keeps the marketplace's number on the refund, queryOcRefundInfo reads it, saveSendOcRefundState
	// (-1) cancels it; a whole-order refund (B01) cancels the order there

	@Test
	void anXfsRefundIsAppliedForKeepsTheMarketplacesNumberAndIsCancelled() throws Exception {
		String stub = rest.getRootUri() + "/stubs/xfs", o = "XO" + tenant, p = "XP" + tenant, refund = "R" + tenant;
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", o, "state", 1), String.class);
		rest.postForObject("/stubs/xfs/put/order", map("orderNo", p, "state", 0), String.class);
		call("bs.addressContrast.saveAddressContrast", "bsAddressContrastDomain", map("addressCode", "A" + tenant, "addressThreeCode",
				"K" + tenant, "addressThreeLevel", "103", "contrastType", "01", "channelCode", "xfs", "addressThreeParentcodeDetail",
				"P" + tenant + "/C1/K" + tenant, "addressThreeParentnameDetail", "p/c/k", "tenantCode", "00000000"));
		jdbc.update("INSERT INTO oc_refund (refund_code, tenant_code) VALUES (?, ?)", refund, tenant);
		Object[] member = { "memberCode", "M" + tenant, "tenantCode", tenant };
		String apply = api("xfs.disRefundService", "cmc.disRefund.saveSendOcRefund", stub, "tenantCode", "param.tenantCode");
		Map<String, Object> ocRefund = map("refundType", "B02", "refundCode", refund, "contractNbillcode", o, "goodsReceiptMem", "Li",
				"goodsReceiptPhone", "13800000000", "goodsReceiptArrdess", "1 Main St", "contractPumode", "10", "tenantCode", tenant,
				"ocRefundproDomainList", Arrays.asList(map("contractproKey", "address", "contractproValue",
						json(map("areaCode", "A" + tenant, "addressDetail", "1 Main St")))),
				"ocRefundGoodsList", Arrays.asList(map("skuEocode", "S" + tenant, "refundGoodsNum", 2)));
		assertEquals("SUCCESS", call(apply, "ocRefundDomain", ocRefund, member[0], member[1], member[2], member[3]));
		String number = "XR" + refund;
		Map<String, Object> at = kept("/stubs/xfs/refund?refundOrderNo=" + number);
		assertEquals("K" + tenant, at.get("countyCode"), String.valueOf(at));
		assertEquals(map("skuNo", "S" + tenant, "returnNum", 2), ((List<?>) at.get("skuInfos")).get(0));
		assertEquals(number, jdbc.queryForObject("SELECT refund_ncode FROM oc_refund WHERE refund_code = ?", String.class, refund));
		String info = api("xfs.disRefundService", "cmc.disRefund.queryOcRefundInfo", stub, "tenantCode", "param.tenantCode");
		String answer = call(info, "thirdApplyId", number, "orderId", o, member[0], member[1], member[2], member[3]);
		assertEquals(true, answer.contains("\"chnRefundOrderNo\":\"" + refund + "\"") && answer.contains("\"state\":0"), answer);

		String cancel = api("xfs.disRefundService", "cmc.disRefund.saveSendOcRefundState", stub, "tenantCode", "param.tenantCode");
		Map<String, Object> state = map("refundCode", refund, "refundNcode", number, "dataState", -1, "tenantCode", tenant);
		assertEquals("SUCCESS", call(cancel, "ocRefundDomain", state, member[0], member[1], member[2], member[3]));
		assertEquals(-1, kept("/stubs/xfs/refund?refundOrderNo=" + number).get("state"));
		// cancelled once: the marketplace refuses a second cancel
		assertEquals("ERROR", call(cancel, "ocRefundDomain", state, member[0], member[1], member[2], member[3]));
		// an after-sale of an order not yet confirmed is refused; the whole order's refund cancels it there
		ocRefund.putAll(map("contractNbillcode", p, "refundCode", "RP" + tenant));
		assertEquals("ERROR", call(apply, "ocRefundDomain", ocRefund, member[0], member[1], member[2], member[3]));
		ocRefund.putAll(map("refundType", "B01", "contractRemark", "not wanted"));
		assertEquals("SUCCESS", call(apply, "ocRefundDomain", ocRefund, member[0], member[1], member[2], member[3]));
		assertEquals(-1, kept("/stubs/xfs/order?orderNo=" + p).get("state"));
	}
}
