package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Issue 34's member coupon pages (020, /web/cop/coupon, cop.coupon.*), the shop's till (033, /web/rs/invoicing)
 * and its cash settlement (033, /web/rs/cash, oc.settl.*), opened by a signed-in member with the permissions.
 */
@AutoConfigureMockMvc
class WebGoodsPagesTest extends RouterCall {

	private static final String TENANT = "00000000";

	private final String tag = "G" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "goods pages", "appmanageIcode", "laser", "tenantCode", TENANT));
		for (String action : new String[] { "/web/cop/coupon/*", "/web/rs/invoicing/*", "/web/rs/cash/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action, "permissionListMethod", "*",
							"permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", TENANT));
		assertEquals(true, ((Map<?, ?>) read(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8))).get("success"));
		UserSession user = new UserSession();
		user.setTenantCode(TENANT);
		user.setUserCode(tag);
		user.setUserPcode(tag);
		user.setUserName("Ann " + tag);
		session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
	}

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private MockHttpServletRequestBuilder request(boolean isPost, String url) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", TENANT));
	}

	private String page(String url) throws Exception {
		return mvc.perform(request(false, url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = request(true, url);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return (Map<String, Object>) read(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> holds(Object... kv) throws Exception {
		Map<String, Object> query = bean("tenantCode", TENANT);
		query.putAll(bean(kv));
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("cop.coupon.queryCouponHoldPage", "map", query))).get("list");
	}

	@Test
	void couponsAreListedUsedAndExchangedOnce() throws Exception {
		String coupon = call("cop.coupon.saveCoupon", "copCouponDomain", bean("tenantCode", TENANT, "couponName", "Ten " + tag,
				"couponType", "1", "couponAmount", 10, "couponSum", 5, "couponVaildType", "1", "couponVaildEdate", "2099-12-31 00:00:00"));
		for (int i = 0; i < 2; i++)
			call("cop.coupon.saveCouponReceive", "copCouponReceiveDomain", bean("tenantCode", TENANT, "couponCode", coupon, "memberCode", tag));
		List<Map<String, Object>> mine = holds("memberCode", tag);
		assertEquals(2, mine.size(), String.valueOf(mine));
		String list = page("/web/cop/coupon/myCouponList");
		for (Map<String, Object> hold : mine)
			assertTrue(list.contains(String.valueOf(hold.get("couponHoldCode"))), list);

		// one hold is used on an order: it leaves the unused list and shows in the used one
		call("cop.coupon.saveCouponUse", "copCouponUseDomain", bean("tenantCode", TENANT, "couponCode", coupon, "couponHoldCode",
				mine.get(0).get("couponHoldCode"), "memberCode", tag, "opBillno", "O-" + tag, "opType", "order"));
		list = page("/web/cop/coupon/myCouponList");
		assertTrue(list.contains("O-" + tag), list);
		String unused = list.substring(list.indexOf("id=\"unused\""), list.indexOf("id=\"used\""));
		assertTrue(!unused.contains(String.valueOf(mine.get(0).get("couponHoldCode"))) && unused.contains(String.valueOf(mine.get(1).get("couponHoldCode"))), unused);

		// an exchange code binds its hold to the member once
		String exchange = call("cop.coupon.saveCoupon", "copCouponDomain", bean("tenantCode", TENANT, "couponName", "Swap " + tag,
				"couponType", "3", "couponSum", 1));
		String excode = String.valueOf(holds("couponCode", exchange).get(0).get("couponExcode"));
		assertTrue(page("/web/cop/coupon/exchangeCoupon").contains("couponExcode"));
		Map<String, Object> bound = send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", excode);
		assertEquals(true, bound.get("success"), String.valueOf(bound));
		assertEquals(tag, holds("couponCode", exchange).get(0).get("memberCode"));
		assertEquals("该兑换券已被使用", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", excode).get("msg"));
		assertEquals("兑换券不存在", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", "X" + tag).get("msg"));
		assertEquals("兑换码为空", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", "").get("msg"));
	}

	@Test
	void theTillFindsTheStoreChannelAndCashIsSettledOnlyWithAnAccount() throws Exception {
		assertTrue(page("/web/rs/invoicing/index").contains("saveContract.json"));
		assertEquals("参数为空!", send("/web/rs/invoicing/saveContract.json", "skuCodes", "", "goodsNums", "1").get("msg"));
		assertEquals("本用户不存在门店渠道", send("/web/rs/invoicing/getSkubyBarcode.json", "skuBarcode", "B" + tag).get("msg"));
		call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", TENANT, "channelName", "Store " + tag, "channelSort", "1",
				"channelType", "1", "memberCode", tag, "memberMcode", tag));
		// with its store channel the member's unknown barcode finds no goods
		Map<String, Object> none = send("/web/rs/invoicing/getSkubyBarcode.json", "skuBarcode", "B" + tag);
		assertEquals(true, none.get("success"), String.valueOf(none));
		assertNull(none.get("dataObj"));
		assertNull(send("/web/rs/invoicing/getMemberByphone.json", "mbuserPhone", "139" + tag.substring(tag.length() - 8)).get("dataObj"));

		assertTrue(page("/web/rs/cash/index").contains("<span id=\"orderSize\">0</span>"));
		String account = TENANT + "-cash-cashSettlAccount";
		DisUtil.delMap("DdFalgSetting-key", account);
		assertEquals("平台结算账户未启用，请联系管理员!", send("/web/rs/cash/saveSettl.json").get("msg"));
		DisUtil.setMap("DdFalgSetting-key", account, tag);
		try {
			assertEquals("待结算订单不存在", send("/web/rs/cash/saveSettl.json").get("msg"));
		} finally {
			DisUtil.delMap("DdFalgSetting-key", account);
		}

		// a settlement is paid when its state is 1
		String settl = call("oc.settl.saveSettl", "ocSettlDomain", bean("tenantCode", TENANT));
		assertEquals(false, send("/web/rs/cash/checkSuccess.json", "settlCode", settl).get("dataObj"));
		@SuppressWarnings("unchecked")
		Map<String, Object> stored = (Map<String, Object>) read(call("oc.settl.getSettlByCode", "map", bean("tenantCode", TENANT, "settlCode", settl)));
		call("oc.settl.updateSettlState", "settlId", stored.get("settlId"), "dataState", 1, "oldDataState", 0);
		assertEquals(true, send("/web/rs/cash/checkSuccess.json", "settlCode", settl).get("dataObj"));
	}
}
