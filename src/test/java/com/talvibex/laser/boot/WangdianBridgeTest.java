/*
 * Calls the Wangdian bridge services through the router: invoices against the local endpoints
 * under /stubs/baiwang/, and ERP order pushes against /stubs/wangdian/. It then checks the
 * answers, the recorded invoice requests and the invoice list's stored state. tenant() makes a
 * fresh tenant code and writes its settings into the shared DdFalgSetting-key cache.
 * invoicingTenant() builds on tenant() by adding an invoice setting and a buyer title.
 * invoiceList() then saves a contract and an invoice list for that tenant, so the helpers run in
 * that order.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 006_wangdian through the router: its invoice service (wangdian.busInvoice) issues a platform
 * invoice list of a platform order at the Baiwang invoice platform (SDK stand-in, platform stand-in under
 * /stubs/baiwang/), reverses it, and marks the list by the answers; its order service pushes orders to
 * the Wangdian ERP and reads their status back (stand-in under /stubs/wangdian/). Each test has a tenant
 * of its own.
 */
class WangdianBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	/**
	 * Pairs the arguments into a map; an odd trailing key is dropped because the loop needs both
	 * halves. For example, bean("a", 1, "b") yields {a=1}.
	 */
	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	/**
	 * The prefix plus the nanosecond clock keeps each test's tenant apart.
	 */
	private String tenant(String prefix, String... settings) {
		String t = prefix + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// The cached entry is dropped first. Then each full triple (name, key, value) is stored as
		// "tenant-name-key", and an incomplete trailing triple is ignored. For example,
		// ("Invoice", "Invoice", json) becomes t-Invoice-Invoice.
		for (int i = 0; i + 2 < settings.length; i += 3)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + settings[i] + "-" + settings[i + 1], settings[i + 2]);
		return t;
	}

	/** a tenant whose invoice platform setting points at the stand-in (the user given), with a buyer's title; its code */
	private String[] invoicingTenant(String user) {
		// The invoice setting points at the local Baiwang path. An empty username, given by the
		// login-refused test, makes the platform refuse the login.
		String invoice = json(bean("url", "http://127.0.0.1:" + port + "/stubs/baiwang", "appKey", "app1", "appSecret", "s1",
				"username", user, "password", "p1", "userSalt", "salt", "taxNo", "91728876VB7V381423", "invoiceTerminalCode", "T1",
				"goodsCode", "3040407040000000000", "goodsName", "Freight", "goodsTaxRate", "0.09"));
		String t = tenant("wi", "Invoice", "Invoice", invoice);
		// Saves the buyer's title for member M-t; the returned code is passed on as userinvCode.
		String title = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M-" + t, "userinvType", "1",
				"userinvMember", "Buyer " + t, "userinvNo", "91330100MA0000000X", "userinvUadd", "Road 1", "userinvPhone", "0571-1"));
		return new String[] { t, title };
	}

	/** a platform order with postage 6 and an invoice list of it: a tea line of 20 (2 pieces) and a gift line; the list's code */
	@SuppressWarnings("unchecked")
	private String[] invoiceList(String t) throws Exception {
		// Two teas at 10 each make the goods money of 20.
		Map<String, Object> line = bean("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "goodsName", "Tea", "goodsNum", 2,
				"goodsCamount", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20, "contractGoodsInmoney", 20, "goodsPro", "0");
		// Goods 20 plus freight 6 make a contract of 26.
		Map<String, Object> order = bean("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t, "channelCode", "C1",
				"contractType", "00", "goodsMoney", 20, "contractMoney", 26, "contractInmoney", 26, "goodsLogmoney", 6,
				"packageList", List.of(bean("tenantCode", t, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// The list asks 23, 3 less than the contract's 26. The gift line is type 1 with money 0
		// but an inner money of 5.
		call("inv.invlist.saveInvlist", "invInvlistDomain", bean("tenantCode", t, "invlistOptype", "OcContractInv", "invlistOpcode", billcode,
				"invlistOpamt", 23, "invInvlistGoodsDomainList", Arrays.asList(
						bean("tenantCode", t, "goodsName", "Tea", "goodsProperty1", "1030101", "goodsProperty2", "0.13", "goodsNum", 2,
								"goodsCamount", 2, "contractGoodsMoney", 20, "contractGoodsInmoney", 20, "contractGoodsGtype", 0),
						bean("tenantCode", t, "goodsName", "Gift", "goodsProperty1", "1030102", "goodsProperty2", "0.13", "goodsNum", 1,
								"goodsCamount", 1, "contractGoodsMoney", 0, "contractGoodsInmoney", 5, "contractGoodsGtype", 1))));
		Map<String, Object> page = (Map<String, Object>) read(call("inv.invlist.queryInvlistPage", "map", bean("tenantCode", t, "invlistOpcode", billcode)));
		// The list code is read from the first row of the page filtered by the bill code.
		return new String[] { billcode, (String) ((List<Map<String, Object>>) page.get("list")).get(0).get("invlistCode") };
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> invlist(String t, String code) throws Exception {
		return (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPlatformOrdersInvoiceIsIssuedWithItsDiscountAndFreightThenReversed() throws Exception {
		String[] tt = invoicingTenant("u1");
		String t = tt[0];
		String[] list = invoiceList(t);
		Map<String, Object> inv = bean("tenantCode", t, "invlistCode", list[1], "userinvCode", tt[1], "invlistOpcode", list[0], "invlistOpamt", 23);
		// The invoice service answers with the literal "success" or "error".
		assertEquals("success", call("wd.Invoice.sendInvoice", "invInvlist", inv));
		Map<String, Object> issued = invlist(t, list[1]);
		assertEquals(1, issued.get("dataState"));
		assertNotNull(issued.get("invlistOcode"));
		// the platform got the tea line and the order's freight, each with its share of the 3 off (23 asked of 26), not the gift
		Map<String, Object> kept = (Map<String, Object>) ((Map<String, Object>) read(rest.getForObject(
				"/stubs/baiwang/output/invoice/query?taxNo=91728876VB7V381423&serialNo=" + list[1], String.class))).get("response");
		List<Map<String, Object>> lines = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) kept.get("request")).get("data"))
				.get("invoiceDetailsList");
		// Four detail lines are expected, and the gift line is not among them.
		assertEquals(4, lines.size(), String.valueOf(lines));
		assertEquals("Buyer " + t, ((Map<String, Object>) ((Map<String, Object>) kept.get("request")).get("data")).get("buyerName"));
		// compareTo is used instead of equals so that 23 and 23.00 match.
		assertEquals(0, new java.math.BigDecimal("23").compareTo(new java.math.BigDecimal(String.valueOf(((Map<String, Object>) kept.get("result")).get("invoiceTotalPriceTax")))));
		// the red one names the blue one and is issued; the list is then marked reversed (6) whatever its state
		inv.putAll(bean("invlistOcode", issued.get("invlistOcode"), "invlistOcode2", issued.get("invlistOcode2"), "memo", "returned"));
		String red = call("wd.Invoice.sendRedInvoice", "invInvlist", inv);
		assertEquals("success", red);
		Map<String, Object> reversed = (Map<String, Object>) ((Map<String, Object>) read(rest.getForObject(
				"/stubs/baiwang/output/invoice/query?taxNo=91728876VB7V381423&serialNo=R" + list[1], String.class))).get("response");
		Map<String, Object> redData = (Map<String, Object>) ((Map<String, Object>) reversed.get("request")).get("data");
		assertEquals(issued.get("invlistOcode"), redData.get("originalInvoiceCode"));
		// The red total asserted here is the negated full contract amount of 26, not the 23 that
		// was invoiced.
		assertEquals(0, new java.math.BigDecimal("-26").compareTo(new java.math.BigDecimal(String.valueOf(((Map<String, Object>) reversed.get("result")).get("invoiceTotalPriceTax")))));
		assertEquals(6, invlist(t, list[1]).get("dataState"));
	}

	@Test
	void anInvoiceTheLoginIsRefusedForIsMarkedFailed() throws Exception {
		String[] tt = invoicingTenant("");
		String[] list = invoiceList(tt[0]);
		assertEquals("error", call("wd.Invoice.sendInvoice", "invInvlist",
				bean("tenantCode", tt[0], "invlistCode", list[1], "userinvCode", tt[1], "invlistOpcode", list[0], "invlistOpamt", 23)));
		Map<String, Object> failed = invlist(tt[0], list[1]);
		// State 4, with the platform's refusal text kept in invlistDatastr.
		assertEquals(4, failed.get("dataState"));
		assertTrue(String.valueOf(failed.get("invlistDatastr")).contains("username is empty"), String.valueOf(failed));
	}

	@Test
	void ordersArePushedToTheErpAndTheirStatusReadBackAndAnOrderWithoutGoodsIsNot() {
		// Settings triples: each of the URL, sid, key, secret and shop is stored under its setting
		// name and key.
		String t = tenant("wc", "wdUrl", "url", "http://127.0.0.1:" + port + "/stubs/wangdian/", "wdSid", "app_id", "sid1",
				"wdAppkey", "appkey", "k1", "wdAppsecret", "appsecret", "s1", "zsSendgoodsShop_no", "shop_no", "shop1");
		Map<String, Object> order = bean("tenantCode", t, "contractBillcode", "B-" + t, "memberBname", "Buyer", "goodsReceiptArrdess",
				"浙江杭州市西湖区文三路1号", "goodsReceiptMem", "R", "goodsReceiptPhone", "13800000000", "goodsLogmoney", 6, "goodsList", List.of(
						bean("contractGoodsCode", "L1", "goodsNo", "G1", "skuNo", "S1", "goodsName", "Tea", "goodsCamount", 3, "pricesetNprice", 10,
								"contractGoodsPrice", 9),
						bean("contractGoodsCode", "L2", "goodsNo", "G2", "skuNo", "S2", "goodsName", "Cup", "goodsCamount", 1, "pricesetNprice", 5,
								"contractGoodsPrice", 5)));
		// After a push, queryContract returns the pushed status code as a string: 30 here and 50
		// after the next push.
		assertEquals("success", call("wd.contract.sendSaveContract30", "ocContractDomain", order));
		assertEquals("30", call("wd.contract.queryContract", "tenantCode", t, "contractBillcode", "B-" + t));
		assertEquals("success", call("wd.contract.sendSaveContract50", "ocContractDomain", order));
		assertEquals("50", call("wd.contract.queryContract", "tenantCode", t, "contractBillcode", "B-" + t));
		// an order without freight and with a short address goes too
		Map<String, Object> plain = new HashMap<>(order);
		plain.remove("goodsLogmoney");
		plain.putAll(bean("contractBillcode", "C-" + t, "goodsReceiptArrdess", "文三路1号"));
		assertEquals("success", call("wd.contract.sendSaveContract30", "ocContractDomain", plain));
		assertEquals("30", call("wd.contract.queryContract", "tenantCode", t, "contractBillcode", "C-" + t));
		order.put("goodsList", List.of());
		// With an empty goods list the push answers "error".
		assertEquals("error", call("wd.contract.sendSaveContract30", "ocContractDomain", order));
	}
}
