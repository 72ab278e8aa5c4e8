/*
 * Integration tests that drive the movie web routes and the meal platform's order bridge through
 * the router, against a server started on a random port. Each platform test first writes fresh
 * platform settings into the shared dis cache map "DdFalgSetting-key" for tenant 00000000, then
 * seeds the /stubs/ endpoints with the enterprise's token and key and an order detail, saves a
 * staff user, and only then pushes encrypted requests as the platform would. What the bridge
 * stored is read back through the contract page query, keyed by the platform order id. Ids and
 * tenants come from System.nanoTime, so runs on one database don't collide.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 310_data: the movie web api (MovieController at /) over the ticket api's stand-in
 * /stubs/xuankua/, and the meal platform's order bridge through the router
 * (data.dataCyyMeituanService.*: its settings are those of tenant 00000000, type meituan), its open api and
 * notify url the stand-in /stubs/meituan/.
 */
class MovieApiTest extends RouterCall {

	/**
	 * Filled with the server's random port; used to build a notifyUrl that points back at this
	 * server's own stub notify endpoint.
	 */
	@LocalServerPort
	int port;

	/** the meal platform's settings (00000000-meituan-<code>), fresh for each test */
	private String[] meituan() throws Exception {
		// Unique per call; it is the token every pushed request carries and the one registered
		// with the stub enterprise.
		String accesskey = "ak" + System.nanoTime();
		// The first eight digits of nanoTime plus eight fixed characters give a 16-character AES
		// key; substring(0, 8) throws if nanoTime ever has fewer than eight digits.
		String secretkey = String.valueOf(System.nanoTime()).substring(0, 8) + "12345678";
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		// A fresh 1024-bit RSA key pair; only the private key's encoded bytes are kept,
		// Base64-encoded, as the privatekey setting.
		String privatekey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Key/value pairs written after the map's local timed entry was dropped above; h5url
		// embeds the accesskey so the H5 link test can recognise its own link.
		String[] settings = { "accesskey", accesskey, "secretkey", secretkey, "entid", "1001", "appkey", "app-mt",
				"privatekey", privatekey, "h5url", "http://127.0.0.1/h5/" + accesskey };
		// Walks the array two at a time; each key gets the tenant-and-type prefix, so "accesskey"
		// is stored as "00000000-meituan-accesskey".
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-meituan-" + settings[i], settings[i + 1]);
		// Index 0 is the token, index 1 the AES key; every helper below relies on that order.
		return new String[] { accesskey, secretkey };
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> answer(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/**
	 * Builds an ordered map from alternating keys and values; keys go through String.valueOf, and
	 * a trailing key with no value is dropped by the i + 1 < length bound, e.g. bean("a", 1, "b")
	 * gives {a=1}. LinkedHashMap keeps the JSON fields in argument order.
	 */
	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> bean = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			bean.put(String.valueOf(kv[i]), kv[i + 1]);
		return bean;
	}

	/** the open api stand-in knows the enterprise's key and keeps a take-away order (sqtType 4) of two foods */
	private void platformOrder(String[] keys, long orderId) {
		// The enterprise must be registered with this token and key before the order detail is
		// posted.
		rest.postForObject("/stubs/meituan/enterprises?token=" + keys[0] + "&aesKey=" + keys[1], null, String.class);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Take-away detail: Rice 2 × 10 with no box and Tea 1 × 5 with one box at 1, plus shipping
		// 3, so 20 + 5 + 1 + 3 = 29, the tradeAmount the tests push when they expect a contract.
		String detail = json(bean("orderBaseInfo", bean("sqtBizOrderId", orderId, "sqtType", 4, "shopName", "Noodle " + orderId,
				"shopPhone", "010-1"), "wmOrder", bean("orderStatus", 4, "recipientName", "Ann", "recipientPhone", "13900000000",
				"recipientAddress", "Road 1", "strShippingFee", "3", "foodList", List.of(bean("name", "Rice", "count", 2,
						"price", "10", "boxNum", 0, "boxPrice", "0"), bean("name", "Tea", "count", 1, "price", "5", "boxNum", 1, "boxPrice", "1")))));
		// Stored under the order id; a saveOrder whose sqtBizOrderId differs finds no detail,
		// which the refused-order test relies on.
		rest.postForObject("/stubs/meituan/orders/" + orderId + "/detail", new HttpEntity<>(detail, headers), String.class);
	}

	/** a pushed request (saveOrder, saveRefund, receivedOrderstatus) of tenant t, its answer's data opened */
	private Map<String, Object> push(String code, String[] keys, String t, Object request) throws Exception {
		// The request is JSON-encoded and AES-encrypted with the secret key, then sent with the
		// token, version 1.0 and the tenant code.
		Map<String, Object> answer = answer(call(code, "token", keys[0], "version", "1.0", "content",
				EncryptUtil.aesEncrypt(json(request), keys[1]), "tenantCode", t));
		// Only a String data field is encrypted; it is decrypted with the same key, parsed and put
		// back so callers read a map. Other data values are left untouched.
		if (answer.get("data") instanceof String)
			answer.put("data", read(EncryptUtil.aesDecrypt((String) answer.get("data"), keys[1])));
		return answer;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> contracts(String t, long orderId) throws Exception {
		// Finds contracts by contractNbbillcode, the platform order id as text, within the tenant,
		// with childFlag set.
		List<Map<String, Object>> list = (List<Map<String, Object>>) answer(call("oc.contract.queryContractPageReDomain", "map",
				bean("contractNbbillcode", String.valueOf(orderId), "tenantCode", t, "childFlag", true))).get("list");
		// An absent list becomes an empty one, so size() and isEmpty() checks never meet null.
		return null == list ? List.of() : list;
	}

	@Test
	void anOrderThePlatformDoesNotHaveIsRefusedAndItsStateUnknown() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mt" + orderId;
		platformOrder(keys, orderId);
		// The saved staff user's returned code goes in as entStaffNum, which saveOrder needs to
		// accept the order.
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		Map<String, Object> placed = push("data.dataCyyMeituanService.saveOrder", keys, t, bean("tradeNo", orderId,
				"sqtBizOrderId", orderId + 7, "tradeAmount", "25", "extInfoMap", bean("entStaffNum", staff)));
		assertEquals("查询不到订单详情", placed.get("msg"), String.valueOf(placed));
		// Nothing is stored for the unknown order, and getOrderInfo on it answers "error".
		assertTrue(contracts(t, orderId + 7).isEmpty());
		assertEquals("error", call("data.dataCyyMeituanService.getOrderInfo", "ocContractReDomain",
				bean("contractNbbillcode", String.valueOf(orderId + 7), "tenantCode", t)));
		// The same status change that completes a known order is refused here, as there is no
		// contract to change.
		Map<String, Object> state = push("data.dataCyyMeituanService.receivedOrderstatus", keys, t, bean("data",
				bean("sqtBizOrderId", orderId + 7, "sqtType", 4, "changeType", 10, "changeStatus", "8")));
		assertEquals("订单不存在", state.get("msg"));
	}

	@Test
	void anOrderThePlatformHasBecomesOneContractWithItsFoods() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mt" + orderId;
		platformOrder(keys, orderId);
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		// Kept in one variable so the second push is byte-for-byte the same request.
		Object request = bean("tradeNo", orderId, "sqtBizOrderId", orderId, "tradeAmount", "29", "extInfoMap",
				bean("entStaffNum", staff));
		Map<String, Object> placed = push("data.dataCyyMeituanService.saveOrder", keys, t, request);
		assertEquals(0, placed.get("status"), String.valueOf(placed));
		List<Map<String, Object>> saved = contracts(t, orderId);
		assertEquals(1, saved.size(), String.valueOf(placed));
		String billcode = String.valueOf(saved.get(0).get("contractBillcode"));
		// The saved contract's bill code must appear somewhere in the decrypted answer.
		assertTrue(String.valueOf(placed.get("data")).contains(billcode), String.valueOf(placed));
		// Repeating the push answers the existing bill code as thirdPayOrderId and, as the next
		// assertion checks, adds no second contract.
		Map<?, ?> again = (Map<?, ?>) push("data.dataCyyMeituanService.saveOrder", keys, t, request).get("data");
		assertEquals(billcode, again.get("thirdPayOrderId"));
		assertEquals(1, contracts(t, orderId).size());
		// changeType 10 with changeStatus "8" must move the contract to dataState 5.
		Map<String, Object> done = push("data.dataCyyMeituanService.receivedOrderstatus", keys, t, bean("data",
				bean("sqtBizOrderId", orderId, "sqtType", 4, "changeType", 10, "changeStatus", "8")));
		assertEquals(0, done.get("status"), String.valueOf(done));
		assertEquals(5, contracts(t, orderId).get(0).get("dataState"));
	}

	@Test
	void aMovieRouteAnswersTheCountiesTheApiKeepsForTheCity() {
		// nanoTime % 100000000 stays below 100000000, so the cast to int cannot overflow.
		int city = (int) (System.nanoTime() % 100000000);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Seeds one county under this city's key; the route must pass the city code through as
		// that key.
		rest.postForObject("/stubs/xuankua/data/xuankua.county.list?key=" + city,
				new HttpEntity<>("[{\"countycode\":\"1\",\"countyname\":\"C-" + city + "\"}]", headers), String.class);
		String counties = rest.getForObject("/countyList?cityCode=" + city, String.class);
		assertTrue(counties.contains("C-" + city) && counties.contains("\"success\":true"), counties);
		// city + 1 was never seeded, so the route answers success false.
		assertTrue(rest.getForObject("/countyList?cityCode=" + (city + 1), String.class).contains("\"success\":false"));
	}

	@Test
	void theMealPlatformsH5LinkIsSignedForTheStaffMember() throws Exception {
		String accesskey = meituan()[0];
		// Tenant t1 has no settings of its own; the link is built from the tenant 00000000
		// settings written above, here with a random staff number.
		String link = call("data.dataCyyMeituanService.getH5AccessUrl", "staffNo", "S-" + accesskey, "tenantCode", "t1",
				"productType", "mt_waimai");
		// The link starts from the h5url setting, followed by a query string that carries the
		// staff number.
		assertTrue(link.contains("/h5/" + accesskey + "?") && link.contains("S-" + accesskey), link);
		assertTrue(link.contains("signature="), link);
	}

	@Test
	void aPayQueryOfAnOrderThePlatformHasNotIsAnsweredFailedAndAForeignTokenRefused() throws Exception {
		String[] keys = meituan();
		long tradeNo = System.nanoTime();
		// Built by hand and encrypted with the tenant's key, the way saveOrder's content is built
		// in push.
		String content = EncryptUtil.aesEncrypt("{\"tradeNo\":" + tradeNo + "}", keys[1]);
		Map<String, Object> answer = answer(call("data.dataCyyMeituanService.payQuery", "token", keys[0], "version", "1.0",
				"content", content, "tenantCode", "mt" + tradeNo));
		// Nothing is seeded for this tradeNo, yet the query answers status 0; the failure is
		// reported as payStatus 2 in the decrypted body.
		assertEquals(0, answer.get("status"), String.valueOf(answer));
		String body = EncryptUtil.aesDecrypt((String) answer.get("data"), keys[1]);
		assertTrue(body.contains("\"tradeNo\":" + tradeNo) && body.contains("\"payStatus\":2"), body);
		// Same content but an unregistered token: status 1 and a message that names the token.
		Map<String, Object> foreign = answer(call("data.dataCyyMeituanService.payQuery", "token", "other", "version", "1.0",
				"content", content, "tenantCode", "mt" + tradeNo));
		assertEquals(1, foreign.get("status"));
		assertTrue(String.valueOf(foreign.get("msg")).contains("token"), String.valueOf(foreign));
	}

	@Test
	void anOrderWithoutItsStaffMemberIsRefused() throws Exception {
		String[] keys = meituan();
		// extInfoMap is empty, so there is no entStaffNum; no order detail is seeded, so the user
		// check answers before any detail lookup.
		String content = EncryptUtil.aesEncrypt("{\"tradeNo\":1,\"sqtBizOrderId\":2,\"tradeAmount\":\"10\",\"extInfoMap\":{}}", keys[1]);
		Map<String, Object> answer = answer(call("data.dataCyyMeituanService.saveOrder", "token", keys[0], "version", "1.0",
				"content", content, "tenantCode", "t1"));
		assertEquals(1, answer.get("status"));
		assertEquals("用户为空", answer.get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aSavedOrdersPayNoticeReachesItsNotifyUrlAndItsRefundUnpaidIsRefused() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mt" + orderId;
		platformOrder(keys, orderId);
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		// The notifyUrl uses the injected port so the bridge's pay callback reaches this server's
		// stub notify endpoint.
		push("data.dataCyyMeituanService.saveOrder", keys, t, bean("tradeNo", orderId, "sqtBizOrderId", orderId, "tradeAmount", "29",
				"notifyUrl", "http://127.0.0.1:" + port + "/stubs/meituan/notify", "extInfoMap", bean("entStaffNum", staff)));
		Map<String, Object> saved = contracts(t, orderId).get(0);
		String billcode = String.valueOf(saved.get("contractBillcode"));
		// payNotice gets the stored contract's own bill codes, user url, amount and cashback,
		// copied from the query result.
		assertEquals("success", call("data.dataCyyMeituanService.payNotice", "ocContractDomain", bean("contractBillcode", billcode,
				"contractNbillcode", saved.get("contractNbillcode"), "contractUserurl", saved.get("contractUserurl"),
				"dataBmoney", saved.get("dataBmoney"), "cashback", saved.get("cashback"))));
		// The stub keeps the notices it received per tradeNo; the pay callback must carry the
		// contract's bill code as thirdPayOrderId.
		String notices = rest.getForObject("/stubs/meituan/notify?tradeNo=" + orderId, String.class);
		assertTrue(notices.contains("\"thirdPayOrderId\":\"" + billcode + "\"") && notices.contains("trade.third.pay.callback"), notices);
		// Given only the bill code, payNotice answers "error".
		assertEquals("error", call("data.dataCyyMeituanService.payNotice", "ocContractDomain", bean("contractBillcode", billcode)));
		// the order is not paid: its refund gets no refund code and no refund is made
		Map<String, Object> refund = push("data.dataCyyMeituanService.saveRefund", keys, t, bean("tradeNo", orderId,
				"refundTradeNo", orderId + 1, "refundAmount", "5"));
		assertEquals(0, refund.get("status"), String.valueOf(refund));
		// No refund code comes back, and the refund query below finds no refund row for the bill
		// code.
		assertEquals(null, ((Map<String, Object>) refund.get("data")).get("thirdRefundOrderId"), String.valueOf(refund));
		Map<String, Object> refunds = answer(call("oc.refund.queryRefundPage", "map", bean("contractBillcode", billcode, "tenantCode", t)));
		assertTrue(null == refunds.get("list") || ((List<?>) refunds.get("list")).isEmpty(), String.valueOf(refunds));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aGroceryOrdersInvoiceGivesItsLinesTheirTaxRateAndPrice() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mc" + orderId;
		rest.postForObject("/stubs/meituan/enterprises?token=" + keys[0] + "&aesKey=" + keys[1], null, String.class);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Grocery detail, sqtType 20: Apples (sku 71) 2 at 1250 and Milk (sku 72) 1 at 500,
		// delivery 300.
		String detail = json(bean("orderBaseInfo", bean("sqtBizOrderId", orderId, "sqtType", 20, "shopName", "Grocer", "shopPhone", "010-2"),
				"maicaiOrder", bean("orderStatus", 30, "recipientName", "Ann", "recipientPhone", "13900000000", "recipientAddress", "Road 2",
						"deliveryPrice", 300, "maicaiItemList", List.of(bean("skuId", 71, "price", 1250, "originalPrice", 1300, "quantity", 2,
								"skuName", "Apples"), bean("skuId", 72, "price", 500, "originalPrice", 500, "quantity", 1, "skuName", "Milk")))));
		rest.postForObject("/stubs/meituan/orders/" + orderId + "/detail", new HttpEntity<>(detail, headers), String.class);
		// The invoice covers only sku 71: itemAmount 24 less discountAmount 2 with taxRate 0.09;
		// Milk gets no invoice line.
		String invoice = json(bean("orderAmount", "33", "invoiceList", List.of(bean("id", "I1", "productInvoiceList", List.of(
				bean("skuId", "71", "itemAmount", "24", "discountAmount", "2", "taxRate", "0.09"))))));
		rest.postForObject("/stubs/meituan/orders/" + orderId + "/invoice", new HttpEntity<>(invoice, headers), String.class);
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		Map<String, Object> placed = push("data.dataCyyMeituanService.saveOrder", keys, t, bean("tradeNo", orderId, "sqtBizOrderId", orderId,
				"tradeAmount", "33", "extInfoMap", bean("entStaffNum", staff)));
		assertEquals(0, placed.get("status"), String.valueOf(placed));
		// A grocery order is saved with contractType "46".
		assertEquals("46", contracts(t, orderId).get(0).get("contractType"));

		// queryMaicaiDetail fetches the invoices for the tenant's grocery contracts and rewrites
		// their lines; it sets contractEcflag to 2.
		assertEquals("success", call("data.dataCyyMeituanService.queryMaicaiDetail", "tenantCode", t));
		Map<String, Object> saved = contracts(t, orderId).get(0);
		assertEquals(2, saved.get("contractEcflag"), String.valueOf(saved));
		for (Map<String, Object> line : (List<Map<String, Object>>) saved.get("goodsList")) {
			if ("71".equals(line.get("skuCode"))) {
				assertEquals("0.09", line.get("goodsProperty2"), String.valueOf(line));
				// Line money is the invoiced amount less its discount: 24 − 2 = 22.
				assertEquals(22.0, ((Number) line.get("contractGoodsMoney")).doubleValue(), String.valueOf(line));
			} else {
				// Lines absent from the invoice keep no tax rate.
				assertEquals(null, line.get("goodsProperty2"), String.valueOf(line));
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void aTakeAwayLineCountsItsBoxFeeAndARepeatedOrderAnswersTheSamePayLink() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mt" + orderId;
		// A tenant pay url setting under "<tenant>-payUrl-payUrl"; the bridge appends
		// thirdPayOrderId to it.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-payUrl-payUrl", "http://127.0.0.1/pay/");
		platformOrder(keys, orderId);
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		Object request = bean("tradeNo", orderId, "sqtBizOrderId", orderId, "tradeAmount", "29", "extInfoMap",
				bean("entStaffNum", staff));
		Map<?, ?> first = (Map<?, ?>) push("data.dataCyyMeituanService.saveOrder", keys, t, request).get("data");
		Map<?, ?> again = (Map<?, ?>) push("data.dataCyyMeituanService.saveOrder", keys, t, request).get("data");
		assertEquals("http://127.0.0.1/pay/" + first.get("thirdPayOrderId"), first.get("thirdPayUrl"), String.valueOf(first));
		assertEquals(first.get("thirdPayUrl"), again.get("thirdPayUrl"), String.valueOf(again));
		// Tea counts its box fee, 5 × 1 + 1 × 1 = 6, while Rice, with no box, is 10 × 2 = 20.
		for (Map<String, Object> line : (List<Map<String, Object>>) contracts(t, orderId).get(0).get("goodsList"))
			assertEquals("Tea".equals(line.get("goodsName")) ? 6.0 : 20.0, ((Number) line.get("contractGoodsMoney")).doubleValue(),
					String.valueOf(line));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aGroceryLinesUnitPriceIsItsInvoicedAmountOverItsQuantity() throws Exception {
		String[] keys = meituan();
		long orderId = System.nanoTime();
		String t = "mc" + orderId;
		rest.postForObject("/stubs/meituan/enterprises?token=" + keys[0] + "&aesKey=" + keys[1], null, String.class);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String detail = json(bean("orderBaseInfo", bean("sqtBizOrderId", orderId, "sqtType", 20, "shopName", "Grocer", "shopPhone", "010-2"),
				"maicaiOrder", bean("orderStatus", 30, "recipientName", "Ann", "recipientPhone", "13900000000", "recipientAddress", "Road 2",
						"deliveryPrice", 300, "maicaiItemList", List.of(bean("skuId", 71, "price", 1250, "originalPrice", 1300, "quantity", 2,
								"skuName", "Apples")))));
		rest.postForObject("/stubs/meituan/orders/" + orderId + "/detail", new HttpEntity<>(detail, headers), String.class);
		// One invoiced line for sku 71, quantity 2: 24 − 2 = 22.
		String invoice = json(bean("orderAmount", "25", "invoiceList", List.of(bean("id", "I1", "productInvoiceList", List.of(
				bean("skuId", "71", "itemAmount", "24", "discountAmount", "2", "taxRate", "0.09"))))));
		rest.postForObject("/stubs/meituan/orders/" + orderId + "/invoice", new HttpEntity<>(invoice, headers), String.class);
		String staff = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCompname",
				"Staff " + t, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "buy"));
		push("data.dataCyyMeituanService.saveOrder", keys, t, bean("tradeNo", orderId, "sqtBizOrderId", orderId,
				"tradeAmount", "25", "extInfoMap", bean("entStaffNum", staff)));
		assertEquals("success", call("data.dataCyyMeituanService.queryMaicaiDetail", "tenantCode", t));
		Map<String, Object> line = ((List<Map<String, Object>>) contracts(t, orderId).get(0).get("goodsList")).get(0);
		assertEquals(22.0, ((Number) line.get("contractGoodsMoney")).doubleValue(), String.valueOf(line));
		// The unit price is the line money over its quantity: 22 / 2 = 11.
		assertEquals(11.0, ((Number) line.get("pricesetNprice")).doubleValue(), String.valueOf(line));
	}
}
