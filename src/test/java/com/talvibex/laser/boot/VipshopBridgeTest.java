/*
 * End-to-end tests that call the data services by name through the inherited call helper, then
 * check two things: the router's answer, and the records kept by the stub endpoints under
 * /stubs/vop. The stub's orders are keyed by app key, and its call log carries each call's appKey.
 * Each test follows the same steps: seed the stub with spus, tokens, addresses or messages by
 * posting to it; make the router call; then read back the stub's records or the platform's own
 * data (goods, contracts, sub-orders, packages, provinces, refunds). Tenant codes and app keys are
 * built from System.nanoTime, so each test's data stays apart. Results that only show up later are
 * awaited by the polling helpers goods and state, and flow and started build the order flow that
 * those state checks rely on.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The Vipshop VOP bridge (313_service, dataVipVopApiService) through the router, against the VOP api's stand-in
 * under /stubs/vop: the tenant's channel (dis.channel.*) and its VOP settings (DdFalgSetting-key
 * &lt;tenant&gt;-vipvop-appKey ...); the token is refreshed from the refresh token kept in the cache, the spu list
 * is pulled, each spu's details, skus and prices asked and the skus that keep the price rules saved as the
 * tenant's goods; stock and prices are asked for skus. Its order service (dataVipVopOrderApiService: stock held,
 * the order placed, paid, read; the address library and an spu's sale area) and after-sale service
 * (dataVipVopRefundApiService: a cancel, a return applied, its waybill, refund and cancel written) against the same
 * stand-in. Every test has a tenant and app key of its own.
 */
class VipshopBridgeTest extends ChannelRouterCall {

	/** a tenant with a channel "vop", its VOP app key and, when asked, the platform class tree "唯品会默认" */
	private String tenant(String appKey, boolean pntree) {
		// The nanoTime suffix makes each tenant code new, so the channel, settings and goods
		// written for it cannot clash with another test's.
		String tenant = "vp" + System.nanoTime();
		// Removes the entries under these two keys from the cache's time-value map before the
		// channel and settings are written. The cast requires DisUtil.getDisCache() to return a
		// DisCacheImpl here; anything else ends the helper with a ClassCastException.
		for (String key : Arrays.asList("DisChannel-channelCode", "DdFalgSetting-key")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		// Channel code vop and member code M1 are the values the tests later pass as channelCode
		// and memberCode. They also form the refresh-token key
		// DisOauthToken-channelCode-refreshToken-vop-M1-<tenant> used in the token test.
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "vop", "channelName",
				"Vipshop", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberCcode", "M1", "memberMcode", "MM1"));
		// Called right after the save. A tenant with no channel is expected to get the
		// channel-empty message from saveGoodsList, as the third call in
		// withoutRefreshTokenOrClassTreeNothingIsAsked checks.
		call("dis.channel.queryCompanyLoadCache");
		// Settings go into the DdFalgSetting-key map under <tenant>-vipvop-<name>. The
		// pullEventFrequency and Gross_profit_margin tests use the same prefix. The secret is
		// secret-<appKey>, so every test's key pair differs.
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-appKey", appKey);
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-appSecret", "secret-" + appKey);
		// Only the goods-saving tests pass true. Without this class tree, saveGoodsList is
		// expected to answer with its error message instead of saving.
		if (pntree)
			call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "唯品会默认",
					"pntreeCode", "PT" + tenant));
		return tenant;
	}

	/**
	 * Puts one spu for the app key into the stub, with a three-level category chain and one sku
	 * per (id, distribution price) pair. Every sku gets market price 300 and stock 7; the hold
	 * test counts down from that 7. The stub must answer exactly {"code":0} or the test fails
	 * here.
	 */
	private void spu(String appKey, String spuId, String name, String... skuIdAndPrice) {
		java.util.List<Object> skus = new java.util.ArrayList<Object>();
		// Steps two at a time while a full pair is left, so four arguments make skus from indexes
		// 0 and 2, and a trailing odd argument is ignored. The barcode takes the index, giving 690
		// and 692.
		for (int i = 0; i + 1 < skuIdAndPrice.length; i += 2)
			skus.add(map("prodSkuId", skuIdAndPrice[i], "color", "Red", "size", "M", "barcode", "69" + i,
					"marketPrice", "300", "distributionPrice", skuIdAndPrice[i + 1], "stock", "7"));
		// Category ids carry the app key as suffix, and the spu's categoryId points at the level-2
		// entry C3<appKey>, so each test's category tree is its own.
		assertEquals("{\"code\":0}", rest.postForObject("/stubs/vop/spu/put", map("appKey", appKey, "prodSpuId", spuId,
				"productName", name, "brandEnName", "VB" + appKey, "categoryId", "C3" + appKey, "listUrl", "/list.jpg",
				"categoryList", Arrays.asList(map("categoryId", "C1" + appKey, "categoryName", "Women", "categoryLevel", 0),
						map("categoryId", "C2" + appKey, "categoryName", "Dress", "categoryLevel", 1),
						map("categoryId", "C3" + appKey, "categoryName", "Skirt", "categoryLevel", 2)),
				"skus", skus), String.class));
	}

	/**
	 * Polls the tenant's goods page for the sku number until the answer contains expected,
	 * sleeping 500 ms before each ask; halfSeconds 60 waits up to 30 s. It returns the last
	 * answer, or the empty string when halfSeconds is 0, so callers make their own assertion on
	 * the text.
	 */
	private String goods(String tenant, String skuId, String expected, int halfSeconds) throws Exception {
		String goods = "";
		// Stops at the first answer that contains expected. A short budget, such as 4 (2 s) for
		// the cheap sku, is used where the text must never appear.
		for (int i = 0; i < halfSeconds && !goods.contains(expected); i++) {
			Thread.sleep(500);
			goods = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", skuId));
		}
		return goods;
	}

	/**
	 * Seeds the same refresh token in the cache and in the stub, then asks for the access token
	 * twice. The stub's log must show one request for this app key, and the cached refresh token
	 * must have changed.
	 */
	@Test
	void theTokenIsRefreshedOnceAndKept() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String refresh = "rt-" + appKey;
		SupDisUtil.set("DisOauthToken-channelCode-refreshToken-vop-M1-" + tenant, refresh);
		rest.postForObject("/stubs/vop/oauth/put", map("appKey", appKey, "refresh_token", refresh), String.class);
		String token = call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(token.startsWith("at"), token);
		// kept in the cache: the second ask is not sent again; the new refresh token replaces the old
		assertEquals(token, call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant));
		String calls = rest.getForObject("/stubs/vop/calls", String.class);
		// split with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of occurrences. A log holding the key once splits into two parts, giving 1.
		assertEquals(1, calls.split("\"appKey\":\"" + appKey + "\"", -1).length - 1, calls);
		// Reads the refresh token back from the shared cache; it must no longer equal rt-<appKey>.
		assertFalse(refresh.equals(SupDisUtil.getRemot("DisOauthToken-channelCode-refreshToken-vop-M1-" + tenant)));
	}

	/**
	 * Puts two spus, one at 100 and one at 20. After saveGoodsList only the first is expected as
	 * goods, named from product name, color and size (Summer skirt Red M), priced 100 × 1.25 =
	 * 125.
	 */
	@Test
	void theSpuListIsPulledIntoTheTenantsGoods() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, true);
		String sku = "S" + System.nanoTime();
		String cheap = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Summer skirt", sku, "100");
		// under the tenant's lowest distribution price (88): not taken
		spu(appKey, "P" + cheap, "Cheap skirt", cheap, "20");
		// Only the immediate answer's success flag is checked here; the goods themselves are read
		// by polling, for up to 30 s.
		String answer = call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":true"), answer);
		String goods = goods(tenant, sku, "Summer skirt", 60);
		// sold at 1.25 times the distribution price
		assertTrue(goods.contains("Summer skirt Red M") && goods.contains("125"), goods);
		// The cheap sku is only polled for 2 s. If it were saved, its name would show up and this
		// assertion would fail.
		assertFalse(goods(tenant, cheap, "Cheap skirt", 4).contains("Cheap skirt"));
	}

	/**
	 * Two skus of one spu at 150 and 160, each with stock 7. Stock is asked with a comma-joined id
	 * list and area 104104, and each sku id must map to "7". The price answer must carry both
	 * distribution prices.
	 */
	@Test
	void stockAndPricesAreAskedForTheSkus() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String first = "S" + System.nanoTime();
		String second = "S" + System.nanoTime();
		spu(appKey, "P" + first, "Coat", first, "150", second, "160");
		String stock = call("data.dataVipVopApiService.getSkuStock", "skuIdListStr", first + "," + second, "vipLastAareaId", "104104",
				"tenantCode", tenant);
		assertTrue(stock.contains("\"" + first + "\":\"7\"") && stock.contains("\"" + second + "\":\"7\""), stock);
		String price = call("data.dataVipVopApiService.getSkuPrice", "skuIdListStr", first + "," + second, "tenantCode", tenant);
		assertTrue(price.contains("150") && price.contains("160"), price);
		// a sku the api has not: its message comes back
		assertEquals("no such sku", call("data.dataVipVopApiService.getSkuStock", "skuIdListStr", "S0", "vipLastAareaId", "104104",
				"tenantCode", tenant));
	}

	/**
	 * Three cases, each expected to end in its own fixed message rather than a result: no refresh
	 * token in the cache, no class tree for the tenant, and a tenant with no channel. The messages
	 * are matched literally.
	 */
	@Test
	void withoutRefreshTokenOrClassTreeNothingIsAsked() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		assertEquals("没有刷新令牌", call("data.dataVipVopApiService.getAccessToken", "channelCode", "vop", "tenantCode", tenant));
		spu(appKey, "P" + appKey, "Scarf", "S" + appKey, "100");
		assertTrue(call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", tenant).contains("服务器错误"));
		// Prefixing none gives a tenant code for which no channel was saved.
		assertTrue(call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", "none" + tenant)
				.contains("渠道为空"));
	}

	/** a contract of type 41 (the VOP one) saved for the tenant, as oc.contract.getContractByCode answers it */
	@SuppressWarnings("unchecked")
	private java.util.Map<String, Object> saved(String tenant) throws Exception {
		// Two units at 100 make 200, so the line money, the contract money and the in-money all
		// agree at 200.
		java.util.Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "G1", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 100, "contractGoodsMoney", 200,
				"contractGoodsInmoney", 200, "goodsPro", "0", "contractGoodsType", 0);
		java.util.Map<String, Object> order = map("tenantCode", tenant, "memberCode", "M1", "memberBcode", "B1", "channelCode", "vop",
				"contractType", "41", "goodsMoney", 200, "contractMoney", 200, "contractInmoney", 200, "packageList", Arrays.asList(
						map("tenantCode", tenant, "goodsMoney", 200, "goodsInmoney", 200, "contractGoodsList", Arrays.asList(line))));
		// The save answers with the new contract, and its generated contractBillcode is used to
		// read it back. The read answer supplies contractId and goodsList for the later calls.
		String billcode = (String) ((java.util.Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order)))
				.get("contractBillcode");
		return (java.util.Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode,
				"tenantCode", tenant)));
	}

	/** a contract of type 41 (the VOP one) with one goods line of the sku, at 100 (the saved contract's id when given) */
	private java.util.Map<String, Object> contract(String tenant, Object contractId, String billcode, String contractType, String skuId, int num) {
		// Builds the contract map passed to the order service. skuNo is the sku put in the stub,
		// goodsEocode the spu id P<sku>, and pricesetAsprice 100 per unit. dataState 2 is the
		// default; the cancel test overrides it with -1 on a copy.
		return map("contractId", contractId, "tenantCode", tenant, "contractType", contractType, "contractBillcode", billcode, "areaCode", "104104",
				"goodsReceiptMem", "Li Lei", "goodsReceiptPhone", "13900000000", "goodsReceiptArrdess", "1 Road", "memberBname", "Li Lei",
				"dataState", 2, "gmtCreate", "2026-12-14 10:20:30", "gmtModified", "2026-12-14 10:30:00", "goodsList",
				Arrays.asList(map("skuNo", skuId, "goodsEocode", "P" + skuId, "skuCode", "K" + skuId, "goodsCamount", num, "pricesetAsprice", 100)));
	}

	/**
	 * Stock of one sku in area 104104, in the same id-to-count form the stock test checks.
	 */
	private String stock(String tenant, String skuId) {
		return call("data.dataVipVopApiService.getSkuStock", "skuIdListStr", skuId, "vipLastAareaId", "104104", "tenantCode", tenant);
	}

	/**
	 * Holding 2 of the sku's 7 must leave 5 in the stub. The order is then created, read back, and
	 * paid. The stub's orders must then show money 2 × 100 = 200 and status 120.
	 */
	@Test
	void anOrdersStockIsHeldThenItIsPlacedPaidAndRead() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		java.util.Map<String, Object> saved = saved(tenant);
		String billcode = (String) saved.get("contractBillcode");
		Object id = saved.get("contractId");
		assertEquals("success", call("data.dataVipVopOrderApiService.preHoldForOrderBySku", "ocContractDomain",
				contract(tenant, id, billcode, "41", sku, 2)));
		assertTrue(stock(tenant, sku).contains("\"" + sku + "\":\"5\""), stock(tenant, sku));
		assertEquals("success", call("data.dataVipVopOrderApiService.createOrder", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		// The order number on the API side is the billcode prefixed with V, and getOrderDetail is
		// asked with that form.
		String detail = call("data.dataVipVopOrderApiService.getOrderDetail", "contractNbillcode", "V" + billcode, "tenantCode", tenant);
		assertTrue(detail.contains("\"prodSkuId\":\"" + sku + "\"") && detail.contains("\"amount\":2"), detail);
		assertEquals("success", call("data.dataVipVopOrderApiService.orderPayNotice", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		String orders = rest.getForObject("/stubs/vop/orders", String.class);
		// the order's money is its lines' price times quantity; paid: status 120
		assertTrue(orders.contains("\"extOrderSn\":\"" + billcode + "\"") && orders.contains("\"money\":\"200")
				&& orders.contains("\"extOrderStatus\":120"), orders);
	}

	/**
	 * Holding 9 against a stock of 7 must fail and leave the stock at 7. An order of contract type
	 * 40 must fail, and no logged stub call may carry its billcode.
	 */
	@Test
	void moreThanTheStockOrAnotherContractTypeIsNotHeldNorOrdered() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		// A null contractId and a made-up billcode suffice, since both calls are expected to be
		// refused before any order exists.
		assertEquals("error", call("data.dataVipVopOrderApiService.preHoldForOrderBySku", "ocContractDomain",
				contract(tenant, null, "B" + sku, "41", sku, 9)));
		assertTrue(stock(tenant, sku).contains("\"" + sku + "\":\"7\""), stock(tenant, sku));
		assertEquals("error", call("data.dataVipVopOrderApiService.createOrder", "ocContractDomain", contract(tenant, null, "B" + sku, "40", sku, 1)));
		assertFalse(rest.getForObject("/stubs/vop/calls", String.class).contains("\"extOrderSn\":\"B" + sku + "\""));
	}

	/**
	 * Puts one address under parent 101 and asks for the children of 101, which must include code
	 * 104104. The spu put by spu() carries no area data, and its sale-area answer is expected to
	 * flag isAllFlag 1.
	 */
	@Test
	void theAddressLibraryAndAnSpusSaleAreaAreAsked() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		rest.postForObject("/stubs/vop/address/put", map("appKey", appKey, "parentId", "101", "codeStr", "104104", "name", "Sichuan"), String.class);
		String address = call("data.dataVipVopOrderApiService.getAddress", "areaParentCode", "101", "tenantCode", tenant);
		assertTrue(address.contains("\"codeStr\":\"104104\"") && address.contains("Sichuan"), address);
		spu(appKey, "P" + appKey, "Scarf", "S" + appKey, "100");
		String area = call("data.dataVipVopOrderApiService.getMerItemArea", "spuIdStr", "P" + appKey, "tenantCode", tenant);
		assertTrue(area.contains("\"isAllFlag\":\"1\""), area);
	}

	/**
	 * Creates the order, then sends one refund map through five after-sale calls in order: cancel,
	 * return apply, waybill update, refund result and after-sale cancel. The stub's orders must
	 * then hold the refund code as cancelApplyId, the waybill SF1 and refund amount 200.
	 */
	@Test
	void anOrderIsCancelledAndAReturnAppliedWithItsWaybillRefundAndCancel() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		java.util.Map<String, Object> saved = saved(tenant);
		String billcode = (String) saved.get("contractBillcode");
		Object id = saved.get("contractId");
		assertEquals("success", call("data.dataVipVopOrderApiService.createOrder", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		java.util.Map<String, Object> refund = map("tenantCode", tenant, "contractType", "41", "contractBillcode", billcode,
				"contractNbillcode", "V" + billcode, "refundCode", "R" + sku, "refundType", "VIPB02", "refundMeo", "too small",
				"refundMoney", 200, "gmtModified", "2026-12-14 11:00:00", "packageBillno", "SF1", "packageName", "SF",
				"ocRefundGoodsDomainList", Arrays.asList(map("skuNo", sku, "refundGoodsNum", 2, "contractGoodsCode", "G" + sku)));
		assertEquals("success", call("data.dataVipVopRefundApiService.createCancelOrder", "ocRefundDomain", refund));
		assertEquals("success", call("data.dataVipVopRefundApiService.createReturnApply", "ocRefundDomain", refund));
		assertEquals("success", call("data.dataVipVopRefundApiService.createReturnApplyUpdateInfo", "ocRefundDomain", refund));
		assertEquals("success", call("data.dataVipVopRefundApiService.notifyReturnRefundResult", "ocRefundDomain", refund));
		assertEquals("success", call("data.dataVipVopRefundApiService.cancelAfterSaleApply", "ocRefundDomain", refund));
		String orders = rest.getForObject("/stubs/vop/orders", String.class);
		// one goods entry per unit returned; the waybill and the refund kept on the apply
		assertTrue(orders.contains("\"cancelApplyId\":\"R" + sku + "\"") && orders.contains("\"transportNo\":\"SF1\"")
				&& orders.contains("\"refundAmount\":\"200"), orders);
		// Two returned units must give two skuId entries, counted with split as in the token test.
		assertEquals(2, orders.split("\"skuId\":\"" + sku + "\"", -1).length - 1, orders);
	}

	/**
	 * Refund type VIPB09, unlike VIPB02 elsewhere, must be refused by the apply. The waybill
	 * update for that apply id is then refused too, and R<appKey> never reaches the stub's orders.
	 */
	@Test
	void aReturnOfAnotherTypeIsNotAppliedNorAWaybillOfAnUnknownApplyWritten() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		java.util.Map<String, Object> refund = map("tenantCode", tenant, "contractType", "41", "contractBillcode", "B" + appKey,
				"contractNbillcode", "VB" + appKey, "refundCode", "R" + appKey, "refundType", "VIPB09", "packageBillno", "SF1",
				"ocRefundGoodsDomainList", Arrays.asList(map("skuNo", "S" + appKey, "refundGoodsNum", 1)));
		assertEquals("error", call("data.dataVipVopRefundApiService.createReturnApply", "ocRefundDomain", refund));
		assertEquals("error", call("data.dataVipVopRefundApiService.createReturnApplyUpdateInfo", "ocRefundDomain", refund));
		assertFalse(rest.getForObject("/stubs/vop/orders", String.class).contains("R" + appKey));
	}

	/**
	 * The cancel notice is sent first with dataState 2, which must be refused, and then with -1. A
	 * waybill put in the stub under the V-prefixed order number is then read back through
	 * queryLogistics.
	 */
	@Test
	void aCancelledOrderIsToldToTheApiAndAShippedOnesWaybillRead() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		java.util.Map<String, Object> saved = saved(tenant);
		String billcode = (String) saved.get("contractBillcode");
		Object id = saved.get("contractId");
		assertEquals("success", call("data.dataVipVopOrderApiService.createOrder", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		// only a cancelled order (data state -1) is told: status 305
		assertEquals("error", call("data.dataVipVopOrderApiService.orderCancelNotice", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		java.util.Map<String, Object> cancelled = contract(tenant, id, billcode, "41", sku, 2);
		// Changes only the copy's state, so the other contract maps built here keep dataState 2.
		cancelled.put("dataState", -1);
		assertEquals("success", call("data.dataVipVopOrderApiService.orderCancelNotice", "ocContractDomain", cancelled));
		String orders = rest.getForObject("/stubs/vop/orders", String.class);
		// (?s) lets .* span line breaks, so the billcode is found wherever it sits in the stub's
		// answer.
		assertTrue(orders.matches("(?s).*\"extOrderSn\":\"" + billcode + "\".*") && orders.contains("\"extOrderStatus\":305"), orders);
		rest.postForObject("/stubs/vop/order/transport/put", map("appKey", appKey, "orderSn", "V" + billcode, "transportNumber", "YT" + sku,
				"transportName", "YTO"), String.class);
		String waybill = call("data.dataVipVopOrderApiService.queryLogistics", "contractBillcode", "V" + billcode, "tenantCode", tenant);
		assertTrue(waybill.contains("YT" + sku) && waybill.contains("YTO"), waybill);
	}

	/** the tenant's order flow F of type 41: submitted (0->1) and waiting for payment (1->2) on their own, paid (2->3) on a
	 * business step, done (3->4); its back step from waiting for payment cancels (2->-1) */
	private void flow(String tenant) {
		// The flow code is F for every tenant; flows and nodes are kept apart by tenantCode.
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "41", "tenantCode", tenant, "dataState", 1));
		// Each row holds node code, parent, next node, start kind and service code. E leads back
		// to F and has no service, and X branches off N2 alongside N3.
		String[][] nodes = { { "N1", "F", "N1", "AU", "mock-submit" }, { "N2", "N1", "N2", "CS", "mock-check" }, { "N3", "N2", "N3", "AN", "mock-pay" },
				{ "E", "N3", "F", "CS", null }, { "X", "N2", "X", "AB", "mock-cancel" } };
		// Pairs are {old, new} data state, written as JSON into the matching node's call
		// parameter. Row i here belongs to nodes[i], so both arrays must keep the same length and
		// order.
		int[][] states = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 2, -1 } };
		for (int i = 0; i < nodes.length; i++)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", nodes[i][0], "cflowNodeName", nodes[i][0],
					"cflowNodeParentcode", nodes[i][1], "cflowNodeNextcode", nodes[i][2], "cflowNodeStart", nodes[i][3], "cflowNodeIndex", "1",
					"cflowPserviceCode", nodes[i][4], "cflowNodeScallcon", "'ok'", "cflowNodeScallparam",
					json(map("dataState", states[i][1], "oldDataState", states[i][0])), "tenantCode", tenant, "dataState", 1));
		// Called once every node is saved. started() relies on the whole flow being in place
		// before sendsaveContract.
		call("oc.cflow.queryCflowCache");
	}

	/** the order's state once the engine's threads bring it to the state asked (or its last one) */
	@SuppressWarnings("unchecked")
	private Object state(String tenant, String billcode, int state) throws Exception {
		// Reads dataState up to 60 times, 200 ms apart, with no wait before the first read, so up
		// to about 11.8 s. It returns the first value equal to state, or else the last one read,
		// so assertEquals shows the state actually reached.
		Object got = null;
		// Integer.valueOf(state).equals(got) is false for null, for another number, and for a Long
		// or String of the same value; in those cases the loop runs out and returns that last
		// value.
		for (int i = 0; i < 60 && !Integer.valueOf(state).equals(got); i++) {
			if (i > 0)
				Thread.sleep(200);
			got = ((java.util.Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode,
					"tenantCode", tenant)))).get("dataState");
		}
		return got;
	}

	/** a type-41 order of the vip order number, started on the tenant's flow and waiting for payment (2) */
	@SuppressWarnings("unchecked")
	private String started(String tenant, String vipOrderSn) throws Exception {
		// The flow must exist before the contract is sent to the engine. The helper returns only
		// after the order has reached 2.
		flow(tenant);
		java.util.Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "G1", "goodsNum", 1, "contractGoodsPrice", 100, "contractGoodsMoney", 100, "contractGoodsInmoney", 100, "contractGoodsType", 0);
		java.util.Map<String, Object> order = map("tenantCode", tenant, "memberCode", "M1", "memberBcode", "B1", "channelCode", "vop", "contractType", "41",
				"contractNbillcode", vipOrderSn, "goodsMoney", 100, "contractInmoney", 100, "packageList", Arrays.asList(map("tenantCode", tenant,
						"goodsMoney", 100, "goodsInmoney", 100, "contractGoodsList", Arrays.asList(line))));
		// Unlike saveContract in saved(), this engine call answers with the billcode under code.
		String billcode = (String) ((java.util.Map<String, Object>) read(call("oc.contractEngine.sendsaveContract", "ocContractDomain", order))).get("code");
		assertEquals(2, state(tenant, billcode, 2));
		return billcode;
	}

	/** the api's split message (801) of the order put, then pulled */
	private String split(String appKey, String tenant, String billcode) {
		// Puts a status-801 message with an empty orderSnList for the billcode, then pulls the
		// tenant's order messages once and returns that pull's answer.
		rest.postForObject("/stubs/vop/order/message/put", map("appKey", appKey, "orderSn", billcode, "extOrderStatus", "801", "extraData",
				json(map("data", map("orderSnList", Arrays.asList())))), String.class);
		return call("data.dataVipVopOrderApiService.pullOrderStatusChangeMessage", "channelCode", "vop", "tenantCode", tenant);
	}

	/**
	 * The sub-order made from the split message takes the vip order number V<appKey> as its
	 * sendgoodsCode. A second pull must still leave one sub-order.
	 */
	@Test
	void theApisSplitMessageSavesTheOrdersSubOrderOnce() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String billcode = started(tenant, "V" + appKey);
		assertEquals("success", split(appKey, tenant, billcode));
		// the same message pulled again within its window: the split is kept, not saved twice
		assertEquals("success", call("data.dataVipVopOrderApiService.pullOrderStatusChangeMessage", "channelCode", "vop", "tenantCode", tenant));
		String subs = call("sg.sendgoods.querySendgoodsPage", "map", map("tenantCode", tenant, "contractBillcode", billcode));
		// The trailing comma stops recordCount 1 from also matching 10 or 12.
		assertTrue(subs.contains("\"sendgoodsCode\":\"V" + appKey + "\"") && subs.contains("\"recordCount\":1,"), subs);
	}

	/**
	 * With the sub-order not yet shipped, checkOrderNext answers success but the order must stay
	 * at 2. Once the sub-order's dataOpnextbillstate is set to 1 and saved, the same check must
	 * move the order to 4.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void anOrderGoesOnOnlyOnceItsSubOrdersAreShipped() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String billcode = started(tenant, "V" + appKey);
		split(appKey, tenant, billcode);
		java.util.Map<String, Object> refund = map("tenantCode", tenant, "contractType", "41", "contractBillcode", billcode, "contractNbillcode", "V" + appKey);
		// its sub-order not shipped yet (0): the order waits
		assertEquals("success", call("data.dataVipVopRefundApiService.checkOrderNext", "ocRefundDomain", refund));
		// A fixed pause, because the assertion below passes at once on state 2 and so cannot
		// itself wait out a move that must not happen.
		Thread.sleep(1000);
		assertEquals(2, state(tenant, billcode, 2));
		// Takes the first row of the sub-order page for the billcode; after the split there is
		// one. The whole row is saved back with only dataOpnextbillstate changed.
		java.util.Map<String, Object> sub = ((java.util.List<java.util.Map<String, Object>>) ((java.util.Map<String, Object>) read(call(
				"sg.sendgoods.querySendgoodsPage", "map", map("tenantCode", tenant, "contractBillcode", billcode)))).get("list")).get(0);
		sub.put("dataOpnextbillstate", 1);
		call("sg.sendgoods.updateSendgoods", "sgSendgoodsDomain", sub);
		assertEquals("success", call("data.dataVipVopRefundApiService.checkOrderNext", "ocRefundDomain", refund));
		assertEquals(4, state(tenant, billcode, 4));
	}

	/**
	 * Contract type 40 must be refused. With type 41 and contractState 2, the cancel check must
	 * take the order, which has no sub-orders, to -1.
	 */
	@Test
	void anOrderWithoutSubOrdersIsTakenBackWhenItsCancelIsCheckedAndAnotherTypeIsNot() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String billcode = started(tenant, "V" + appKey);
		java.util.Map<String, Object> refund = map("tenantCode", tenant, "contractType", "40", "contractBillcode", billcode, "contractNbillcode",
				"V" + appKey, "contractState", 2);
		assertEquals("error", call("data.dataVipVopRefundApiService.checkOrderCancel", "ocRefundDomain", refund));
		refund.put("contractType", "41");
		assertEquals("success", call("data.dataVipVopRefundApiService.checkOrderCancel", "ocRefundDomain", refund));
		assertEquals(-1, state(tenant, billcode, -1));
	}

	/**
	 * Saves a refund for the contract through the refund engine, then puts two return messages:
	 * one for an apply id no refund has, and one for the real refund code. After one pull, the
	 * real refund's refundMeo must hold the reason from the message's extraData.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aReturnTheCustomerMayNotSendBackKeepsTheApisReason() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		java.util.Map<String, Object> saved = saved(tenant);
		String billcode = (String) saved.get("contractBillcode");
		// The saved contract's first, and only, goods line links the refund line to it through
		// contractGoodsCode.
		Object goodsCode = ((java.util.List<java.util.Map<String, Object>>) saved.get("goodsList")).get(0).get("contractGoodsCode");
		String refundCode = call("oc.refundEngine.sendSaveRefund", "ocRefundDomain", map("tenantCode", tenant, "contractBillcode", billcode,
				"refundType", "VIPB02", "refundMoney", 100, "channelCode", "vop", "ocRefundGoodsDomainList", Arrays.asList(map("tenantCode", tenant,
						"contractBillcode", billcode, "contractGoodsCode", goodsCode, "refundGoodsNum", 1, "refundGoodsAmt", 100))));
		// The unknown apply id comes first in the loop. The real refund must still get its reason.
		for (String apply : new String[] { "none" + appKey, refundCode })
			rest.postForObject("/stubs/vop/return/message/put", map("appKey", appKey, "extApplyId", apply, "scenarioCode", "110100", "returnStatus",
					110102, "extraData", json(map("msgCode", 10001, "data", map("reason", "worn " + appKey)))), String.class);
		call("data.dataVipVopRefundApiService.pullOutReturnUpdate", "channelCode", "vop", "tenantCode", tenant);
		String refund = call("oc.refund.getRefundByCode", "map", map("refundCode", refundCode, "tenantCode", tenant));
		assertTrue(refund.contains("\"refundMeo\":\"worn " + appKey + "\""), refund);
	}

	/**
	 * With the 1.25 margin, distribution price 150 gives sale price 187.5, and the stock 7 comes
	 * from the stub. An empty cityName must bring back the cityName is not passed message.
	 * cancelForOrder on the same sku and area is expected to answer true.
	 */
	@Test
	void anSkusDetailsAreAskedAtItsSalePriceAndItsStockGivenBack() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		String details = call("data.dataVipVopOrderApiService.getSkuDetails", "spuIdListStr", "P" + sku, "skuIdListStr", sku,
				"tenantCode", tenant, "cityName", "Chengdu", "areaCode", "104104");
		// sold at 1.25 times the distribution price, the api's stock, sold in every area
		assertTrue(details.contains("\"skuEocode\":\"" + sku + "\"") && details.contains("\"salePrice\":187.5")
				&& details.contains("\"goodsStockNum\":7") && details.contains("\"areaRestrict\":true"), details);
		assertTrue(call("data.dataVipVopOrderApiService.getSkuDetails", "spuIdListStr", "P" + sku, "skuIdListStr", sku,
				"tenantCode", tenant, "cityName", "", "areaCode", "104104").contains("cityName is not passed"));
		assertEquals("true", call("data.dataVipVopOrderApiService.cancelForOrder", "skuIdListStr", sku, "vipLastAareaId", "104104",
				"tenantCode", tenant));
	}

	/**
	 * A known sku of the spu as put by spu() reads true, and the unknown S0 reads false. After the
	 * spu is put again with online 1, the known sku must read false too.
	 */
	@Test
	void aSkusShelfStateIsAskedAndAnOfflineSpusOrAnUnknownSkuIsNotOnSale() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		assertEquals("true", call("data.dataVipVopApiService.checkGoodsState", "spuId", "P" + sku, "skuId", sku, "tenantCode", tenant));
		assertEquals("false", call("data.dataVipVopApiService.checkGoodsState", "spuId", "P" + sku, "skuId", "S0", "tenantCode", tenant));
		rest.postForObject("/stubs/vop/spu/put", map("appKey", appKey, "prodSpuId", "P" + sku, "productName", "Coat", "online", 1,
				"skus", Arrays.asList(map("prodSkuId", sku, "marketPrice", "300", "distributionPrice", "150", "stock", "7"))), String.class);
		assertEquals("false", call("data.dataVipVopApiService.checkGoodsState", "spuId", "P" + sku, "skuId", sku, "tenantCode", tenant));
	}

	/**
	 * Saves the sku at 100, raises its distribution price in the stub to 120, and asks
	 * updateGoodsPrice. The sku row is then polled up to 50 times, 200 ms apart, until
	 * pricesetAsprice reads 120, with pricesetNprice expected at 120 × 1.25 = 150.
	 */
	@Test
	void aSavedSkusPriceFollowsTheApisNewDistributionPrice() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, true);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Winter coat", sku, "100");
		call("data.dataVipVopApiService.saveGoodsList", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(goods(tenant, sku, "Winter coat", 60).contains("Winter coat"));
		spu(appKey, "P" + sku, "Winter coat", sku, "120");
		call("data.dataVipVopApiService.updateGoodsPrice", "skuNo", sku, "memberCode", "M1", "tenantCode", tenant);
		String skuRow = "";
		for (int i = 0; i < 50 && !skuRow.contains("\"pricesetAsprice\":120"); i++) {
			Thread.sleep(200);
			skuRow = call("rs.sku.getSkuBySkuNo", "skuNo", sku, "memberCode", "M1", "memberCcode", "M1", "tenantCode", tenant);
		}
		// 1.25 times the new distribution price
		assertTrue(skuRow.contains("\"pricesetNprice\":150") && skuRow.contains("\"pricesetAsprice\":120"), skuRow);
	}

	/**
	 * Puts a PROD_CREATE message for the spu and pulls once. Within 30 s the spu's sku must show
	 * as goods, and the stub's log must hold an ackEventCookieMessages call for the app key.
	 */
	@Test
	void aNewGoodsMessageIsPulledOnceAndItsSpuSavedAndAcked() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, true);
		// one pull (the code waits 15 s after each)
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-pullEventFrequency", "0");
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Spring dress", sku, "100");
		rest.postForObject("/stubs/vop/message/put", map("appKey", appKey, "eventType", "PROD_CREATE", "bizIdType", "SPU", "bizId", "P" + sku),
				String.class);
		call("data.dataVipVopApiService.pullEventCookieMessages", "channelCode", "vop", "tenantCode", tenant);
		assertTrue(goods(tenant, sku, "Spring dress", 60).contains("Spring dress Red M"));
		String calls = rest.getForObject("/stubs/vop/calls", String.class);
		// The regex needs method and appKey to sit next to each other, in this order, in the
		// logged call.
		assertTrue(calls.matches("(?s).*\"method\":\"ackEventCookieMessages\",\"appKey\":\"" + appKey + "\".*"), calls);
	}

	/**
	 * The stub has Sichuan and Twice under 101 and Chengdu under Sichuan; the tenant's library has
	 * one Sichuan and two Twice provinces. After checkAddress, the Sichuan province must carry the
	 * stub's code and name in its pergana fields.
	 */
	@Test
	void theAddressLibrarysProvinceIsMatchedByNameAndANameTwiceInTheTenantsLibraryMarked() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		// Rows are parent id, code and name. The second row's parent is the first row's code,
		// which gives a two-level entry.
		String[][] levels = { { "101", "P" + appKey, "Sichuan" }, { "P" + appKey, "C" + appKey, "Chengdu" }, { "101", "X" + appKey, "Twice" } };
		for (String[] l : levels)
			rest.postForObject("/stubs/vop/address/put", map("appKey", appKey, "parentId", l[0], "codeStr", l[1], "name", l[2]), String.class);
		call("bs.province.saveProvince", "bsProvinceDomain", map("tenantCode", tenant, "provinceCode", "p" + appKey, "provincName", "Sichuan"));
		for (String code : new String[] { "x1" + appKey, "x2" + appKey })
			call("bs.province.saveProvince", "bsProvinceDomain", map("tenantCode", tenant, "provinceCode", code, "provincName", "Twice"));
		call("data.dataVipVopOrderApiService.checkAddress", "tenantCode", tenant);
		String province = call("bs.province.getProvinceByCode", "map", map("tenantCode", tenant, "provinceCode", "p" + appKey));
		assertTrue(province.contains("\"perganaCode\":\"P" + appKey + "\"") && province.contains("\"perganaName\":\"Sichuan\""), province);
		// a name twice in the tenant's library: both marked, neither given the api's code
		for (String code : new String[] { "x1" + appKey, "x2" + appKey }) {
			String twice = call("bs.province.getProvinceByCode", "map", map("tenantCode", tenant, "provinceCode", code));
			assertTrue(twice.contains("\"provincRemark\":\"s\"") && !twice.contains("X" + appKey), twice);
		}
	}

	/**
	 * After the split, a 410 message with carrier and waybill is pulled twice, and one package
	 * must remain. The sub-order must then read shipped and the order state 8. A 510 message
	 * pulled once must then mark the sub-order received.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aSubOrdersWaybillMessageSavesItsPackageOnceAndItsReceiptMessageSignsIt() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String billcode = started(tenant, "V" + appKey);
		split(appKey, tenant, billcode);
		java.util.Map<String, Object> shipped = map("vipOrderSn", "V" + appKey, "carrierName", "YTO", "transportNo", "YT" + appKey);
		rest.postForObject("/stubs/vop/order/message/put", map("appKey", appKey, "orderSn", billcode, "extOrderStatus", "410", "extraData",
				json(map("data", shipped))), String.class);
		// The second pull is what checks that the package is saved once, since the count below
		// must stay 1.
		for (int i = 0; i < 2; i++)
			assertEquals("success", call("data.dataVipVopOrderApiService.pullOrderStatusChangeMessage", "channelCode", "vop", "tenantCode", tenant));
		String packages = call("sg.sendgoods.querySendgoodsPackagePage", "map", map("tenantCode", tenant, "sendgoodsCode", "V" + appKey));
		assertTrue(packages.contains("\"packageBillno\":\"YT" + appKey + "\"") && packages.contains("\"recordCount\":1,"), packages);
		java.util.Map<String, Object> sub = ((java.util.List<java.util.Map<String, Object>>) ((java.util.Map<String, Object>) read(call(
				"sg.sendgoods.querySendgoodsPage", "map", map("tenantCode", tenant, "contractBillcode", billcode)))).get("list")).get(0);
		// shipped (1); the order's first package puts it in state 8
		assertEquals(1, sub.get("dataOpnextbillstate"));
		assertEquals(8, state(tenant, billcode, 8));
		rest.postForObject("/stubs/vop/order/message/put", map("appKey", appKey, "orderSn", billcode, "extOrderStatus", "510", "extraData",
				json(map("data", map("vipOrderSn", "V" + appKey)))), String.class);
		assertEquals("success", call("data.dataVipVopOrderApiService.pullOrderStatusChangeMessage", "channelCode", "vop", "tenantCode", tenant));
		sub = ((java.util.List<java.util.Map<String, Object>>) ((java.util.Map<String, Object>) read(call("sg.sendgoods.querySendgoodsPage", "map",
				map("tenantCode", tenant, "contractBillcode", billcode)))).get("list")).get(0);
		// received (2)
		assertEquals(2, sub.get("dataOpnextbillstate"));
	}

	/**
	 * One sku id is the other plus a trailing 1. Asking for the longer id must return only that
	 * sku, not the shorter id it contains.
	 */
	@Test
	void anSkusDetailsAreAskedForTheAskedSkuOnlyNotForASkuWhoseIdIsPartOfIt() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150", sku + "1", "160");
		String details = call("data.dataVipVopOrderApiService.getSkuDetails", "spuIdListStr", "P" + sku, "skuIdListStr", sku + "1",
				"tenantCode", tenant, "cityName", "Chengdu", "areaCode", "104104");
		// The closing quote in each pattern makes the shorter id's check miss the longer one, so
		// the negative check catches only the shorter sku.
		assertTrue(details.contains("\"skuEocode\":\"" + sku + "1\"") && !details.contains("\"skuEocode\":\"" + sku + "\""), details);
	}

	/**
	 * Reads the stub's orders as a map keyed by app key, then orders, then the V-prefixed order
	 * number. Its extraData string must state money 200, which is 2 × 100 from the contract's one
	 * line.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aPaidOrdersNoticeTellsTheApiItsLinesPriceTimesQuantity() throws Exception {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		java.util.Map<String, Object> saved = saved(tenant);
		String billcode = (String) saved.get("contractBillcode");
		Object id = saved.get("contractId");
		assertEquals("success", call("data.dataVipVopOrderApiService.createOrder", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		assertEquals("success", call("data.dataVipVopOrderApiService.orderPayNotice", "ocContractDomain", contract(tenant, id, billcode, "41", sku, 2)));
		java.util.Map<String, Object> order = (java.util.Map<String, Object>) ((java.util.Map<String, Object>) ((java.util.Map<String, Object>) read(
				rest.getForObject("/stubs/vop/orders", String.class))).get(appKey)).get("orders");
		String extraData = (String) ((java.util.Map<String, Object>) order.get("V" + billcode)).get("extraData");
		assertTrue(extraData.contains("\"money\":\"200\""), extraData);
	}

	/**
	 * An empty Gross_profit_margin setting must give the same 150 × 1.25 = 187.5 as the tests that
	 * never write the setting.
	 */
	@Test
	void aBlankMarginSettingSellsAtTheDefaultOneAndAQuarter() {
		String appKey = "vk" + System.nanoTime();
		String tenant = tenant(appKey, false);
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-vipvop-Gross_profit_margin", "");
		String sku = "S" + System.nanoTime();
		spu(appKey, "P" + sku, "Coat", sku, "150");
		String details = call("data.dataVipVopOrderApiService.getSkuDetails", "spuIdListStr", "P" + sku, "skuIdListStr", sku,
				"tenantCode", tenant, "cityName", "Chengdu", "areaCode", "104104");
		assertTrue(details.contains("\"skuEocode\":\"" + sku + "\"") && details.contains("\"salePrice\":187.5"), details);
	}
}
