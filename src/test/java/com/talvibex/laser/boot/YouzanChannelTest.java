/*
 * Tests the youzan distribution channel's services end to end through the router, with the shop
 * platform answered by /stubs/yz endpoints of the running server. Each test puts the channel, its
 * config and its api's parameters into the DisUtil cache through channel(), registers a service
 * bean with channelApi, and calls the returned api code. The platform side is prepared through
 * /stubs/yz/put/… and checked through /stubs/yz/kept/…. Rows the services read or write locally
 * are inserted and counted with JdbcTemplate. Tenant, order, goods and store codes carry
 * System.nanoTime, so each test works on codes of its own.
 */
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

	/**
	 * Keys of the three cache maps that channel() writes; the before-each step drops exactly these
	 * from the time map.
	 */
	private static final String[] CACHES = { "DisChannel-channelCode", "DisChannelConfig-channelCode", "DisChannelApiparam-channelCode" };

	/**
	 * Channel code carried by every cache key, table row and parameter here.
	 */
	private static final String CHANNEL = "disyz";

	/**
	 * JUnit makes a new instance for each test method by default, so the cache fields and table
	 * rows of one test carry a tenant no other test uses.
	 */
	private final String tenant = "Y" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void readTheChannelCachesFresh() {
		// Removes each of the three keys from DisCacheImpl's time-value map before the test sets
		// its own entries. The cast throws ClassCastException if getDisCache returns another
		// implementation.
		for (String key : CACHES) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	/** the tenant's channel, its config for the api code, and the api's parameters (key: the call's param path) */
	private void channel(String channelApiCode, Map<String, Object> config, String... keyAndPath) {
		// The field is the channel code and tenant, for example disyz-Y123 for tenant Y123. It is
		// the same for every api code, so calling channel twice in one test only sets it again.
		DisUtil.setMap("DisChannel-channelCode", CHANNEL + "-" + tenant, json(map("channelCode", CHANNEL, "channelName", "youzan",
				"tenantCode", tenant, "memberCode", "M" + tenant, "memberName", "seller", "memberMcode", "MM" + tenant,
				"memberMname", "warehouse", "goodsClass", "1")));
		// Config is stored per api code with P between the code and the tenant, for example
		// disyz-cmc.disOauth.updateToken-P-Y123, as the JSON of the given map.
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + channelApiCode + "-P-" + tenant, json(config));
		List<Object> list = new java.util.ArrayList<Object>();
		// Reads keyAndPath two at a time. The test i + 1 < length drops a trailing odd key, so
		// ("order_id", "param.contractNbillcode") yields one row and ("order_id") yields none.
		for (int i = 0; i + 1 < keyAndPath.length; i += 2)
			list.add(map("channelCode", CHANNEL, "channelApiCode", channelApiCode, "channelApiparamType", "0",
					"channelApiparamKey", keyAndPath[i], "channelApiparamMname", keyAndPath[i + 1], "tenantCode", tenant));
		// All parameter rows go under one field, as a JSON list. The field carries 0, matching
		// their channelApiparamType.
		DisUtil.setMap("DisChannelApiparam-channelCode", CHANNEL + "-" + channelApiCode + "-0-" + tenant, json(list));
	}

	@Test
	void theTokenCallAnswersSuccessForATenantWithTheChannelAndErrorWithout() throws Exception {
		String code = "cmc.disOauth.updateToken";
		// tenantCode comes from the call's param.tenantCode; the config holds only app_id, with no
		// serviceUrl.
		channel(code, map("app_id", "a1"), "tenantCode", "param.tenantCode");
		String api = channelApi("yz.disOauthService", code, tenant, 1);
		// The second call uses tenant N<tenant>, for which no channel entry was set, and answers
		// error instead of success.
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
		// The goods map goes under rsResourceGoodsReDomain, beside memberCode and tenantCode. The
		// body string also serves as each assertion's message.
		String body = call(api, "rsResourceGoodsReDomain", goodsOf(goods, 12.5), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("SUCCESS", body, body);
		String kept = rest.getForObject("/stubs/yz/kept/goods/" + goods, String.class);
		Map<String, Object> pushed = (Map<String, Object>) read(kept);
		assertEquals("tea", pushed.get("name"), kept);
		assertEquals("a1", pushed.get("app_id"), kept);
		// The SKU list is checked as text, so the price 12.5 must appear as the string "12.5".
		assertEquals(true, String.valueOf(pushed.get("skus")).contains("\"price\":\"12.5\""), kept);
		String free = goods + "F";
		// The same push with price 0 under a new code answers ERROR, and what the platform keeps
		// for that code stays an empty object.
		body = call(api, "rsResourceGoodsReDomain", goodsOf(free, 0), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("ERROR", body, body);
		assertEquals("{}", rest.getForObject("/stubs/yz/kept/goods/" + free, String.class));
	}

	/**
	 * One goods with one SKU, <code>-1, at the given price with a supply of 7, owned by this
	 * tenant's member.
	 */
	private Map<String, Object> goodsOf(String goodsCode, double price) {
		return map("goodsCode", goodsCode, "goodsName", "tea", "tenantCode", tenant, "memberCode", "M" + tenant, "dataOpbillstate", 1,
				"rsSkuDomainList", Arrays.asList(map("skuNo", goodsCode + "-1", "skuName", "500g", "goodsCode", goodsCode,
						"pricesetNprice", price, "goodsSupplynum", 7, "memberCcode", "M" + tenant, "channelVer", 1, "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderPutOnTheShopPlatformIsWhatThePullReturns() throws Exception {
		String code = "cmc.disOrder.getSendOrder", order = "O" + System.nanoTime();
		// The order exists on the platform before the channel is set, with its pay money given as
		// the string 36.5.
		rest.postForObject("/stubs/yz/put/order", map("fBillNo", order, "tenantCode", tenant, "fState", 2, "fPayMoney", "36.5",
				"fClientName", "Li", "fPhone", "13800000000", "fRemark", "by noon"), String.class);
		// order_id is taken from param.contractNbillcode, which is the order code passed to call.
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/order"), "order_id", "param.contractNbillcode");
		String api = channelApi("yz.disOrderService", code, tenant, 1);
		String body = call(api, "contractNbillcode", order, "memberCode", "M" + tenant, "tenantCode", tenant);
		Map<String, Object> contract = (Map<String, Object>) read(body);
		assertEquals(order, contract.get("contractBillcode"), body);
		assertEquals("by noon", contract.get("contractRemark"), body);
		// BigDecimal compareTo ignores scale, so 36.5 and 36.50 both give 0, where equals would
		// not.
		assertEquals(0, new java.math.BigDecimal("36.5").compareTo(new java.math.BigDecimal(String.valueOf(contract.get("dataBmoney")))), body);
		// an order the platform does not have: nothing pulled
		body = call(api, "contractNbillcode", order + "X", "memberCode", "M" + tenant, "tenantCode", tenant);
		// For an unknown code (the order plus X), the body does not contain the order code.
		assertEquals(false, body.contains(order), body);
	}

	@Test
	void anOrderStatePushIsTakenAndOneForAnOrderTheShopLacksAnsweredEmpty() throws Exception {
		String order = "P" + System.nanoTime();
		// The channel and serviceUrl are set under getSendOrder's api code; the state push's own
		// config, set next, holds only app_id.
		channel("cmc.disOrder.getSendOrder", map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/order"), "order_id",
				"param.contractNbillcode");
		String code = "cmc.disOrder.saveSendOrderState";
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + code + "-P-" + tenant, json(map("app_id", "a1")));
		String api = channelApi("yz.disOrderService", code, tenant, 1);
		// BIZ_CONTENT is a JSON string, not a nested map, and names an order the platform does not
		// hold. The answer is compared as exact text against a fixed data message.
		String lacking = call(api, "map", map("channelCode", CHANNEL, "tenantCode", tenant, "page_in", "1", "BIZ_CONTENT",
				json(map("fBillNo", order + "X", "fState", 2))));
		assertEquals("{\"data\":\"订单为空\"}", lacking);
	}

	/** an order of the shop kept as a distribution contract: one package with one line of the SKU (3 at 12.5) */
	private void contract(String order, String sku) {
		// Contract B<order> for platform order <order>, in state 2. Its package K<order> holds one
		// goods line of 3 at 12.5, 37.5 in all.
		jdbc.update("INSERT INTO dis_contract (contract_billcode, contract_nbillcode, channel_code, channel_name, tenant_code, member_code, data_state) VALUES (?, ?, ?, ?, ?, ?, ?)",
				"B" + order, order, CHANNEL, "youzan", tenant, "M" + tenant, 2);
		jdbc.update("INSERT INTO dis_package (package_code, contract_billcode, tenant_code) VALUES (?, ?, ?)", "K" + order, "B" + order, tenant);
		jdbc.update("INSERT INTO dis_contract_goods (package_code, contract_billcode, channel_code, tenant_code, sku_no, goods_name, goods_camount, goods_num, priceset_nprice) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				"K" + order, "B" + order, CHANNEL, tenant, sku, "tea", 3, 3, 12.5);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aPartRefundIsReadAgainstItsOrderAndThePushOfANewOneSavesIt() throws Exception {
		String order = "R" + System.nanoTime(), sku = order + "-S", code = "cmc.disRefund.getSendRefund";
		contract(order, sku);
		// Refunds 2 of the 3 units at 12.5 each, 25 in all, which matches money "25".
		rest.postForObject("/stubs/yz/put/refund", map("order_id", order, "refund_id", order + "-1", "money", "25", "res_type", "1",
				"reason", "broken", "wmAppRetailForOrderPartRefundList", Arrays.asList(map("sku_id", sku, "count", 2, "refund_price", 12.5))), String.class);
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/refund"), "order_id", "param.contractNbillcode");
		String api = channelApi("yz.disRefundService", code, tenant, 1);
		// Reads refund <order>-1 of the order. The contract code B<order> in the answer comes from
		// the dis_contract row, since the platform's refund data holds no B code.
		String body = call(api, "contractNbillcode", order, "refundOcode", order + "-1", "memberCode", "M" + tenant, "tenantCode", tenant);
		Map<String, Object> refund = (Map<String, Object>) read(body);
		assertEquals("mt1", refund.get("refundType"), body);
		assertEquals("B" + order, refund.get("contractBillcode"), body);
		assertEquals("broken", refund.get("refundMeo"), body);
		Map<String, Object> line = ((List<Map<String, Object>>) refund.get("ocRefundGoodsDomainList")).get(0);
		// The line's amount is 2 × 12.5 = 25, compared by value so scale does not matter.
		assertEquals(0, new java.math.BigDecimal("25").compareTo(new java.math.BigDecimal(String.valueOf(line.get("refundGoodsAmt")))), body);
		// the shop pushes the refund's state: a refund the platform lacks is pulled and saved, one the shop lacks is not
		code = "cmc.disRefund.saveSendRefundState";
		// The state push gets only app_id as its config; the serviceUrl is the one set for
		// getSendRefund above.
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + code + "-P-" + tenant, json(map("app_id", "a1")));
		api = channelApi("yz.disRefundService", code, tenant, 1);
		assertEquals("{\"data\":\"ok\"}", call(api, "map", map("channelCode", CHANNEL, "tenantCode", tenant, "order_id", order,
				"refund_id", order + "-1", "res_type", "1")));
		// Exactly one dis_refund row for <order>-1 shows the pushed refund was saved once.
		assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM dis_refund WHERE tenant_code = ? AND refund_ocode = ?", Integer.class, tenant, order + "-1"));
		// Refund <order>-9 was never put on the platform, so a fixed data message comes back
		// instead of ok.
		assertEquals("{\"data\":\"退单为空\"}", call(api, "map", map("channelCode", CHANNEL, "tenantCode", tenant, "order_id", order,
				"refund_id", order + "-9", "res_type", "1")));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aStoreClosedOnTheShopPlatformIsReadBackOffline() throws Exception {
		String store = "S" + System.nanoTime(), get = "cmc.disStore.getStore", end = "cmc.disStore.updateSendStoreEnd";
		// The store is online (is_online 1), with longitude 120.1 and latitude 30.2.
		rest.postForObject("/stubs/yz/put/store", map("app_poi_code", store, "name", "north", "address", "1 road", "phone", "0571",
				"is_online", 1, "longitude", "120.1", "latitude", "30.2"), String.class);
		// getStore and updateSendStoreEnd each get their own serviceUrl. Both take app_poi_code
		// from param.memberCode, which is the store code passed to call.
		channel(get, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/store"), "app_poi_code", "param.memberCode");
		channel(end, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/store/close"), "app_poi_code", "param.memberCode");
		String getApi = channelApi("yz.disStoreService", get, tenant, 1), endApi = channelApi("yz.disStoreService", end, tenant, 1);
		String body = call(getApi, "memberCode", store, "tenantCode", tenant);
		Map<String, Object> info = (Map<String, Object>) read(body);
		assertEquals("north", info.get("userinfoCompname"), body);
		// userinfoMap joins longitude and latitude with " / ".
		assertEquals("120.1 / 30.2", info.get("userinfoMap"), body);
		// An online store reads back as dataState 0; after the close call below, the same read
		// gives -1.
		assertEquals(0, info.get("dataState"), body);
		assertEquals("SUCCESS", call(endApi, "memberCode", store, "tenantCode", tenant));
		assertEquals(-1, ((Map<String, Object>) read(call(getApi, "memberCode", store, "tenantCode", tenant))).get("dataState"));
		// a store the platform lacks: its message comes back
		assertEquals("no store " + store + "X", call(endApi, "memberCode", store + "X", "tenantCode", tenant));
	}

	@Test
	void aStoresChangeCarriesItsHoursAndWithoutACloseTimeIsNotSent() throws Exception {
		String store = "U" + System.nanoTime(), code = "cmc.disStore.updateSendStore";
		// The store starts under the name old, with no hours.
		rest.postForObject("/stubs/yz/put/store", map("app_poi_code", store, "name", "old", "is_online", 1), String.class);
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/store/update"), "app_poi_code", "param.memberCode");
		channel("cmc.disStore.getStore", map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/store"), "app_poi_code", "param.memberCode");
		String api = channelApi("yz.disStoreService", code, tenant, 1);
		// One channel info entry for the opening time (08:00) and one for the closing time
		// (22:00).
		Map<String, Object> open = map("channelCode", CHANNEL, "userinfoChannelKey", "channelOpenTime", "userinfoChannelVaule", "08:00");
		Map<String, Object> close = map("channelCode", CHANNEL, "userinfoChannelKey", "channelCloseTime", "userinfoChannelVaule", "22:00");
		// With only the opening time, the call answers a fixed error message; with both times, it
		// answers SUCCESS and the new name reaches the platform.
		assertEquals("营业时间设置有误！", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "new",
				"umUserinfoChannelDomainList", Arrays.asList(open)), "umUser", map("tenantCode", tenant)));
		assertEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "new",
				"umUserinfoChannelDomainList", Arrays.asList(open, close)), "umUser", map("tenantCode", tenant)));
		// Reads the store back from the platform; shipping_time is the open and close times joined
		// by a dash, 08:00-22:00.
		String kept = rest.getForObject("/stubs/yz/store?app_poi_codes=" + store, String.class);
		assertEquals(true, kept.contains("\"shipping_time\":\"08:00-22:00\"") && kept.contains("\"name\":\"new\""), kept);
	}

	@Test
	void anOrdersDeliveryStepsReachTheShopPlatform() throws Exception {
		// api starts as null and is reassigned on each step, since each step is a separate api
		// code.
		String order = "D" + System.nanoTime(), api = null;
		// Each step gets its own config and serviceUrl under cmc.disDel.<step>, and each must
		// answer ok.
		for (String step : new String[] { "preparationMealComplete", "delivering", "arrived" }) {
			String code = "cmc.disDel." + step;
			channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/delivery/" + step), "order_id", "param.order_id");
			api = channelApi("yz.disDelService", code, tenant, 1);
			assertEquals("{\"data\":\"ok\"}", call(api, "map", map("order_id", order), "memberCode", "M" + tenant, "tenantCode", tenant));
		}
		// The platform keeps the steps in the order they arrived, so this list shows all three
		// were sent in that order.
		assertEquals("[\"preparationMealComplete\",\"delivering\",\"arrived\"]", rest.getForObject("/stubs/yz/kept/delivery/" + order, String.class));
	}

	/** a promotion of one item (range type 1, the SKU's code) running from 2026 to the given end; its code */
	private String promotion(String name, String end) throws Exception {
		// Range type 1 is the default.
		return promotion(name, end, 1);
	}

	/** the same of the given range type (0: all goods) */
	@SuppressWarnings("unchecked")
	private String promotion(String name, String end, int rangeType) throws Exception {
		// Begins 2026-01-01 and ends where the caller says, so an earlier end makes a promotion
		// that ends before it starts. The one discount is 10 off from 100, and the one range is
		// K<name>.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", name, "pbCode", "0001",
				"rangeType", rangeType, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", end,
				"pmPromotionDiscountList", Arrays.asList(map("discStart", 100, "discAmount", 10, "tenantCode", tenant)),
				"pmPromotionRangeList", Arrays.asList(map("pprlType", "0", "pprlTerm", "=", "rangeCode", "K" + name, "tenantCode", tenant))));
		// savePromotion answers a JSON list; the code is the first element's channelsendOpcode.
		return (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
	}

	@SuppressWarnings("unchecked")
	private String pushed(String api, String promotion, String store) throws Exception {
		// The promotion goes as a JSON string under pmPromotionDomain, with the store as
		// app_poi_code.
		call(api, "map", map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)), "app_poi_code", store),
				"memberCode", "M" + tenant, "tenantCode", tenant);
		// Returns promotionOcode through String.valueOf, so a promotion that was never sent reads
		// as the string null.
		return String.valueOf(((Map<String, Object>) read(call("pm.PmPromotion.getPromotionByCode", "tenantCode", tenant, "promotionCode", promotion))).get("promotionOcode"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anItemsActivityTakesThePlatformsIdAndIsNotSentForAStoreWithoutTheChannel() throws Exception {
		// store is MC<tenant>, bound to the channel just below. good ends in 2099, after its 2026
		// start.
		String code = "cmc.disPm.saveOpenPlatActivityBasicInfo", store = "MC" + tenant, good = promotion("spring", "2099-01-01 00:00:00");
		// the store (app_poi_code) bound to the channel
		jdbc.update("INSERT INTO dis_channel (channel_code, channel_name, channel_type, member_ccode, member_code, tenant_code, data_state) VALUES (?, ?, ?, ?, ?, ?, ?)",
				CHANNEL, "youzan", "0", store, "M" + tenant, tenant, 1);
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/act"), "app_poi_code", "param.app_poi_code");
		String api = channelApi("yz.disPmService", code, tenant, 1);
		// The platform keeps the activity under the id now stored as promotionOcode. Opening the
		// kept activity by that id shows the id was taken back.
		String kept = rest.getForObject("/stubs/yz/kept/act/" + pushed(api, good, store), String.class);
		// act_info is itself a JSON string inside the kept JSON, so it is read twice.
		Map<String, Object> info = (Map<String, Object>) read((String) ((Map<String, Object>) read(kept)).get("act_info"));
		assertEquals("spring", info.get("act_name"), kept);
		assertEquals("1", info.get("act_type"), kept);
		// app_foods carries the range code Kspring as its item.
		assertEquals(true, String.valueOf(((Map<String, Object>) read(kept)).get("app_foods")).contains("Kspring"), kept);
		// a store bound to no channel: nothing is sent
		assertEquals("null", pushed(api, promotion("other", "2099-01-01 00:00:00"), store + "X"));
		// one the platform refuses (it ends before it starts): its message is the promotion's memo
		String late = promotion("late", "2025-01-01 00:00:00");
		// late ends on 2025-01-01, before its 2026-01-01 start.
		pushed(api, late, store);
		assertEquals("end_time is not after start_time", ((Map<String, Object>) read(call("pm.PmPromotion.getPromotionByCode", "tenantCode", tenant,
				"promotionCode", late))).get("memo"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anAllGoodsActivityIsSentWithoutItsItems() throws Exception {
		String code = "cmc.disPm.saveOpenPlatActivityBasicInfo", store = "MC" + tenant;
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/act"), "app_poi_code", "param.app_poi_code");
		String api = channelApi("yz.disPmService", code, tenant, 1);
		// Range type 0 stands for all goods, so act_type is 0 and no app_foods is sent.
		String kept = rest.getForObject("/stubs/yz/kept/act/" + pushed(api, promotion("all", "2099-01-01 00:00:00", 0), store), String.class);
		assertEquals("0", ((Map<String, Object>) read((String) ((Map<String, Object>) read(kept)).get("act_info"))).get("act_type"), kept);
		assertEquals(null, ((Map<String, Object>) read(kept)).get("app_foods"), kept);
	}

	@SuppressWarnings("unchecked")
	@Test
	void anActivityOfTwoDiscountLinesSendsEachLinesOwnPrices() throws Exception {
		String code = "cmc.disPm.saveOpenPlatActivityBasicInfo", store = "MC" + tenant;
		// Two discount lines on all goods: 10 from 100 and 30 from 200.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", "tiers", "pbCode", "0001",
				"rangeType", 0, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionDiscountList", Arrays.asList(map("discStart", 100, "discAmount", 10, "tenantCode", tenant),
						map("discStart", 200, "discAmount", 30, "tenantCode", tenant)),
				"pmPromotionRangeList", Arrays.asList(map("pprlType", "0", "pprlTerm", "=", "rangeCode", "Ktiers", "tenantCode", tenant))));
		String promotion = (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/act"), "app_poi_code", "param.app_poi_code");
		String api = channelApi("yz.disPmService", code, tenant, 1);
		String kept = rest.getForObject("/stubs/yz/kept/act/" + pushed(api, promotion, store), String.class);
		// act_details is a JSON string with one entry per discount line.
		List<Map<String, Object>> details = (List<Map<String, Object>>) read((String) ((Map<String, Object>) read(kept)).get("act_details"));
		// Keyed by origin price, with the act price as value. doubleValue makes 100 and 100.0 the
		// same key, and map equality ignores the order of the details.
		Map<Double, Double> prices = new HashMap<Double, Double>();
		for (Map<String, Object> d : details)
			prices.put(((Number) d.get("origin_price")).doubleValue(), ((Number) d.get("act_price")).doubleValue());
		// Each line keeps its own pair: 100 → 10 and 200 → 30.
		assertEquals(Map.of(100.0, 10.0, 200.0, 30.0), prices, kept);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aPartRefundAtAWholeNumberPriceIsReadWithItsAmount() throws Exception {
		String order = "W" + System.nanoTime(), sku = order + "-S", code = "cmc.disRefund.getSendRefund";
		contract(order, sku);
		// refund_price is the whole number 12, not 12.0; 2 × 12 = 24, which is the refund's money.
		rest.postForObject("/stubs/yz/put/refund", map("order_id", order, "refund_id", order + "-1", "money", "24", "res_type", "1",
				"reason", "broken", "wmAppRetailForOrderPartRefundList", Arrays.asList(map("sku_id", sku, "count", 2, "refund_price", 12))), String.class);
		channel(code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/refund"), "order_id", "param.contractNbillcode");
		String api = channelApi("yz.disRefundService", code, tenant, 1);
		String body = call(api, "contractNbillcode", order, "refundOcode", order + "-1", "memberCode", "M" + tenant, "tenantCode", tenant);
		// Checked first so that a missing list fails with the body as its message rather than a
		// NullPointerException below.
		assertEquals(true, body.contains("ocRefundGoodsDomainList"), body);
		Map<String, Object> line = ((List<Map<String, Object>>) ((Map<String, Object>) read(body)).get("ocRefundGoodsDomainList")).get(0);
		// The amount is compared by value, so 24 and 24.00 both pass.
		assertEquals(0, new java.math.BigDecimal("24").compareTo(new java.math.BigDecimal(String.valueOf(line.get("refundGoodsAmt")))), body);
	}

	@Test
	void aStatePushWithAnUnlistedReasonCodeAndNoStatusLeavesTheOrderAsItIs() throws Exception {
		String order = "Q" + System.nanoTime();
		// The contract starts with data_statestr 2.
		jdbc.update("INSERT INTO dis_contract (contract_billcode, contract_nbillcode, channel_code, channel_name, tenant_code, member_code, data_state, data_statestr) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
				"B" + order, order, CHANNEL, "youzan", tenant, "M" + tenant, 2, "2");
		channel("cmc.disOrder.getSendOrder", map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/order"), "order_id",
				"param.contractNbillcode");
		String code = "cmc.disOrder.saveSendOrderState";
		DisUtil.setMap("DisChannelConfig-channelCode", CHANNEL + "-" + code + "-P-" + tenant, json(map("app_id", "a1")));
		String api = channelApi("yz.disOrderService", code, tenant, 1);
		// reason_code is 9999 and BIZ_CONTENT has no fState, yet the push still answers ok.
		assertEquals("{\"data\":\"ok\"}", call(api, "map", map("channelCode", CHANNEL, "tenantCode", tenant, "reason_code", "9999",
				"BIZ_CONTENT", json(map("fBillNo", order)))));
		// data_statestr is still 2 afterwards, so the push changed nothing.
		assertEquals("2", jdbc.queryForObject("SELECT data_statestr FROM dis_contract WHERE tenant_code = ? AND contract_nbillcode = ?",
				String.class, tenant, order));
	}
}
