/*
 * Tests the router's bridge to an external order platform end to end against local stubs.
 * authorized builds a fresh tenant, writes its app key, secret and four endpoint URLs into the
 * "DdFalgSetting-key" settings map, then runs the sign-checked token callback through sendToken,
 * which has to succeed before any order or goods push. The shipment test writes no settings and
 * sends its push straight to the router's HTTP entry through push. In the order and shipment
 * tests, contracts are first saved through oc.contract.saveContract so the platform-side calls
 * have a bill code to refer to.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Bridges through the router: 226_jushuitan takes the Jushuitan authorization (its
 * callback jst.oauthMessage.sendToken exchanges the code for a token), pushes orders and goods
 * there and reads its shops (stand-in under /stubs/jushuitan/); its shipment push makes a send-goods
 * bill. Each test has a tenant of its own
 * whose settings point at the stand-in.
 */
class BridgeJstNnTest extends RouterCall {

	/**
	 * Port of the running server; every stub URL written into the settings is built from it, so
	 * those settings are valid only for this run.
	 */
	@LocalServerPort
	int port;

	/** a tenant whose Jushuitan settings point at the stand-in, authorized by the callback with code "c-" + tenant */
	private String authorized(String prefix) {
		// The nanoTime suffix keeps tenants apart between tests and reruns, since every setting
		// key starts with the tenant.
		String t = prefix + System.nanoTime();
		// Setting keys repeat the name after the tenant, as in "jo123-jstappkey-jstappkey"; the
		// key and secret written here are the ones sendToken signs with.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstappkey-jstappkey", "key-" + t);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstsecret-jstsecret", "secret-" + t);
		// Pairs of setting name and stub path; the loop takes them two at a time, so i = 0 writes
		// sendTokenUrl pointing at the token stub and i = 6 writes goodsUploadUrl.
		String[] urls = { "sendTokenUrl", "/openWebIsv/auth/accessToken", "saveOrderUrl", "/open/jushuitan/orders/upload",
				"querShopUrl", "/open/shops/query", "goodsUploadUrl", "/open/jushuitan/itemsku/upload" };
		for (int i = 0; i < urls.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + urls[i] + "-" + urls[i], "http://127.0.0.1:" + port + "/stubs/jushuitan" + urls[i + 1]);
		// A code of 0 means the callback accepted the sign, so a tenant returned from here already
		// went through the token exchange used by the later calls.
		assertEquals(0, sendToken(t, "secret-" + t).get("code"));
		return t;
	}

	/** the Jushuitan callback with the code signed by the secret given */
	@SuppressWarnings("unchecked")
	private Map<String, Object> sendToken(String t, String secret) {
		// Only app_key, code and state are signed; tenantCode and the sign itself travel unsigned.
		// The fields are copied into a HashMap, which, unlike the Map.of result, can be modified.
		Map<String, String> signed = new HashMap<String, String>(Map.of("app_key", "key-" + t, "code", "c-" + t, "state", "test"));
		try {
			return (Map<String, Object>) read(call("jst.oauthMessage.sendToken", "tenantCode", t, "app_key", "key-" + t, "code", "c-" + t,
					"state", "test", "sign", SignUtil.getSign(secret, signed)));
		} catch (Exception e) {
			// Checked exceptions become unchecked so callers such as authorized need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void anOrderGoesToJushuitanTakesItsNumberBackAndItsShopIsQueried() throws Exception {
		String t = authorized("jo");
		call("um.user.saveUserinfo", "umUserinfoDomainBean", Map.of("tenantCode", t, "userinfoCode", "M-" + t,
				"userinfoName", "Member", "companyCode", "77"), "tenantCode", t);
		// Map.of takes at most ten pairs, so the thirteen line fields are split between this call
		// and the putAll below; 2 goods at a price of 6 give the money 12 used throughout.
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "goodsCode", "G1",
				"skuCode", "SC1", "skuNo", "S1", "goodsName", "G1", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 6));
		line.putAll(Map.of("contractGoodsMoney", 12, "contractGoodsInmoney", 12, "goodsPro", "0", "contractGoodsType", 0));
		// The same 12 is given as goods, contract and in-money so the order totals agree with its
		// single line.
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractInmoney", 12));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 12, "goodsInmoney", 12, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// The push reuses the saved order: it adds the bill code, state and receipt fields and
		// swaps packageList for a flat goodsList holding the same line.
		order.putAll(Map.of("contractBillcode", billcode, "dataState", 2, "dataBmoney", 12, "goodsReceiptArrdess", "浙江—杭州—西湖—文三路1号",
				"goodsReceiptMem", "R-" + t, "goodsReceiptPhone", "13800000000", "goodsList", List.of(line)));
		order.remove("packageList");
		assertEquals("success", call("jst.order.saveOrder", "ocContractDomain", order));
		// the platform's order keeps Jushuitan's number for it
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map",
				Map.of("contractBillcode", billcode, "tenantCode", t)));
		// The external number stored on the contract must be all digits, showing the platform's
		// answer reached the saved contract.
		assertTrue(String.valueOf(saved.get("contractObillcode")).matches("\\d+"), String.valueOf(saved));
		// ids holds the same 77 that was given as the member's companyCode.
		String shops = call("jst.shop.queryShopPage", "page", "1", "size", "10", "ids", "[77]", "tenantCode", t);
		assertTrue(shops.contains("\"shop_id\":77"), shops);
	}

	@Test
	void goodsGoToJushuitanAndACallbackOfAnotherSignOrAnUnknownTokenIsRefused() {
		String t = authorized("jg");
		List<Object> skus = List.of(Map.of("tenantCode", t, "skuNo", "S-" + t, "goodsNo", "G-" + t, "goodsName", "Goods",
				"pricesetNprice", 9, "dataPic", "/p.jpg"));
		assertEquals("success", call("jst.goods.upLoadGoods", "skuList", skus));
		// Signing with a secret other than the tenant's makes the callback answer code -1.
		assertEquals(-1, sendToken(t, "other-secret").get("code"));
		// Overwrites the stored token with a value the stub never issued, so the second upload
		// reaches the stub with a token it turns down.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jsttokentest-jsttokentest", "not-issued");
		assertTrue(call("jst.goods.upLoadGoods", "skuList", skus).contains("access_token is invalid"));
	}

	/** a push of Jushuitan: its fields as the JSON body (the router's resStream) */
	private String push(String query, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Everything in query after method= is appended as is, so callers join extra router
		// parameters with "&".
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + query, new HttpEntity<>(json(body), headers), String.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aShipmentPushMakesTheOrdersSendGoodsBillAndOneOfAnUnknownOrderIsRefused() throws Exception {
		// No authorized call here: the shipment push needs no token settings, only a saved
		// contract.
		String t = "js" + System.nanoTime();
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "goodsCode", "G1",
				"skuCode", "SC1", "skuNo", "S1", "goodsName", "G1", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 6));
		line.putAll(Map.of("contractGoodsMoney", 12, "contractGoodsInmoney", 12, "goodsPro", "0", "contractGoodsType", 0));
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractInmoney", 12));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 12, "goodsInmoney", 12, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map",
				Map.of("contractBillcode", billcode, "tenantCode", t)));
		// The contract's first goods code is what the push names as outer_oi_id, tying the shipped
		// item to the saved line.
		Object goodsCode = ((List<Map<String, Object>>) saved.get("goodsList")).get(0).get("contractGoodsCode");
		String query = "jst.orderMessage.sendOrder&tenantCode=" + t + "&partnerid=p&token=k&ts=1&sign=s";
		// so_id carries the platform bill code, and qty 2 matches the line's goodsNum of 2.
		Map<String, Object> shipment = Map.of("so_id", billcode, "l_id", "W-" + t, "logistics_company", "SF", "lc_id", "SF",
				"items", List.of(Map.of("outer_oi_id", goodsCode, "qty", 2)));
		String answer = push(query, shipment);
		// On success the router's answer code is the string "0", not a number.
		assertTrue(answer.contains("\"code\":\"0\""), answer);
		String bills = call("sg.sendgoods.querySendgoodsPage", "map", Map.of("contractBillcode", billcode, "tenantCode", t));
		assertTrue(bills.contains("\"contractBillcode\":\"" + billcode + "\""), bills);
		// An so_id that matches no contract is refused with the router's error text.
		assertTrue(push(query, Map.of("so_id", "none", "items", List.of(Map.of("outer_oi_id", "x", "qty", 1)))).contains("订单不存在"));
	}
}
