/*
 * Exercises dataXuankuaService through the router against the ticket api endpoints this server
 * exposes under /stubs/xuankua/. Setup points tenant 00000000's xuankua flag settings (url,
 * appkey, privatekey, jumpUrl) at this server's port. order() creates an order directly at the
 * api, the way its shop would, and returns its tradeno. The tests then build shop links, send paid
 * orders and contract states, and check which of these the service refuses, each test with a fresh
 * tenant code.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Through the router, 315_service's dataXuankuaService against the movie-ticket
 * api's stand-in under /stubs/xuankua/ (its address, appkey and key are the flag settings of tenant
 * 00000000, type xuankua): the H5 shop link, an order paid, orders the platform takes no contract of.
 */
class XuankuaBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	/**
	 * Drops the DdFalgSetting-key entry held by the local cache before writing, then stores each
	 * setting under 00000000-xuankua- followed by its name.
	 */
	@BeforeEach
	void settings() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		String[] settings = { "url", "http://127.0.0.1:" + port + "/stubs/xuankua/", "appkey", "ak31", "privatekey", "pk31",
				"jumpUrl", "http://127.0.0.1:" + port + "/h5/index" };
		// The bound i + 1 < length skips a trailing key that has no value instead of throwing.
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-xuankua-" + settings[i], settings[i + 1]);
	}

	/** an order made at the api, as its H5 shop makes one for a member; its tradeno */
	private String order(String mobile, String txid) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("appkey", "ak31");
		// The sign is a fixed s, and opiid is unique per call, so repeated orders do not collide.
		form.add("sign", "s");
		form.add("method", "xuankua.order.create.v2");
		form.add("opiid", "O" + System.nanoTime());
		form.add("seatids", "s1");
		form.add("mobile", mobile);
		// An order made without txid has no member attached, which the third test relies on.
		if (null != txid)
			form.add("txid", txid);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		String answer = rest.postForObject("/stubs/xuankua/", new HttpEntity<>(form, headers), String.class);
		// Keeps only the tradeno value, so an answer holding "tradeno":"T9" gives T9; an answer
		// without a tradeno comes back unchanged.
		return answer.replaceAll(".*\"tradeno\":\"([^\"]+)\".*", "$1");
	}

	@Test
	void aShopLinkCarriesTheApisSignInCodeAndAnEmptyMobileGetsNone() {
		String t = "x" + System.nanoTime();
		// A mobile of 139 followed by eight clock digits, so each run sends a different number.
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
		String url = call("data.dataXuankuaService.getXuankuaShopUrl", "userPhone", mobile, "tenantCode", t, "userinfoCode", "U-" + t);
		// The link must carry the appkey, an auth code made of AC plus the hex of the mobile's
		// String hashCode, and the userinfo code as txid.
		assertTrue(url.contains("/h5/index?appkey=ak31&auth_code=AC" + Integer.toHexString(mobile.hashCode()) + "&txid=U-" + t), url);
		String none = call("data.dataXuankuaService.getXuankuaShopUrl", "userPhone", "", "tenantCode", t, "userinfoCode", "U-" + t);
		// An empty mobile gets the userPhone message and no auth code at all.
		assertTrue(none.contains("userPhone is not passed") && !none.contains("auth_code"), none);
	}

	@Test
	void aPaidOrderIsSoldAtTheApiAndAnUnknownOneIsNot() {
		String t = "x" + System.nanoTime();
		// A paid order with a txid; its tradeno becomes the contract's contractNbillcode.
		String tradeno = order("13800000031", "T-" + t);
		Map<String, Object> contract = new HashMap<String, Object>();
		contract.put("contractNbillcode", tradeno);
		contract.put("contractBillcode", "B-" + t);
		contract.put("tenantCode", t);
		contract.put("dataState", 1);
		// the api is told; the contract's state then goes to oc.contract.updateContractReById
		call("data.dataXuankuaService.sendContract", "ocContractDomain", contract);
		// /orderDetail on this server shows the api's view of the order, and S there is the sold
		// state the test expects.
		String detail = rest.getForObject("/orderDetail?xkTradeno=" + tradeno, String.class);
		assertTrue(detail.contains("\"orderstatus\":\"S\""), detail);
		contract.put("contractNbillcode", "NONE-" + t);
		// A tradeno the api never issued makes sendContract answer error.
		assertEquals("error", call("data.dataXuankuaService.sendContract", "ocContractDomain", contract));
	}

	@Test
	void anOrderWithoutTxidOrMemberMakesNoContractAndARefundTheApiDoesNotShowIsRefused() {
		String t = "x" + System.nanoTime();
		String noTxid = order("13800000032", null);
		// An order made without txid cannot become a contract.
		assertEquals("error", call("data.dataXuankuaService.saveXuankuaContract", "tradeno", noTxid, "tenantCode", t));
		String tradeno = order("13800000033", "T-" + t);
		// This order has a txid, but T- plus the tenant names no member, so it is refused as well.
		assertEquals("error", call("data.dataXuankuaService.saveXuankuaContract", "tradeno", tradeno, "tenantCode", t));
		Map<String, Object> contract = new HashMap<String, Object>();
		contract.put("contractNbillcode", noTxid);
		contract.put("tenantCode", t);
		// Reading the order of the txid-less contract answers error too.
		assertEquals("error", call("data.dataXuankuaService.getOrderInfo", "ocContractReDomain", contract));
		// State S is accepted for this order, but the refund state R is refused because the api
		// does not show the order refunded.
		assertEquals("success", call("data.dataXuankuaService.sendContractState", "tradeno", tradeno, "ordertype", "1", "orderstatus", "S",
				"refundReason", "-", "sign", "s", "tenantCode", t));
		String refund = call("data.dataXuankuaService.sendContractState", "tradeno", tradeno, "ordertype", "1", "orderstatus", "R",
				"refundReason", "r", "sign", "s", "tenantCode", t);
		assertEquals("error", refund);
	}
}
