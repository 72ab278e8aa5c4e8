package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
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
 * The payment pages (043_payment: /web/pa/payment on pte.ptrade.* and pte.ptfchannel.*, the bank
 * callbacks at /laserDirect), the offline recharge pages (046_controller, /web/cp/rechargeuline on
 * cp.recharge.* and cp.trade.*) and the transfer pages (050_controller, /web/transfer on
 * cm.channelOut.*), opened by a signed-in user (the UserSession the login keeps in the session).
 */
@AutoConfigureMockMvc
class WebPaymentPagesTest extends RouterCall {

	private final String tag = "W" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "payment pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/pa/payment/*", "/web/cp/rechargeuline/*", "/web/transfer/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		mvc.perform(get("/testReload/mp/mpercache/loadPer.json"));
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(tag);
		user.setUserPcode(tag);
		user.setUserName(tag);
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
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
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

	@Test
	void paymentPagesShowTheTradeAndTheBankCallbackAnswersItsState() throws Exception {
		String seqno = call("pte.ptrade.savePtrade", "ptePtradeDomain", bean("tenantCode", "00000000", "merchantCode", "M" + tag,
				"opuserCode", tag, "ptradpdeCode", "PD01", "orderAmount", 12.5, "partnerCode", "P1"));
		assertTrue(seqno.matches("\\d+"), seqno);
		call("pte.ptfchannel.savePtfchannel", "ptePtfchannelDomain", bean("fchannelCode", "F" + tag, "tenantCode", "00000000",
				"fchannelPmodeCode", "WEB", "fchannelDr", "PAY", "fchannelType", "BANK", "dataState", 1));
		// the cashier lists the trade and the tenant's pay channels of web pages
		String cashier = page("/web/pa/payment/page?tenantCode=00000000&ptradeSeqno=" + seqno);
		assertTrue(cashier.contains("<p id=\"ptradeSeqno\">" + seqno + "</p>") && cashier.contains("12.5"), cashier);
		assertTrue(cashier.contains("F" + tag), cashier);
		// a commit without its channel is refused
		assertEquals("参数为空", send("/web/pa/payment/commit", "ptradeSeqno", seqno, "tenantCode", "00000000", "fchannelMode", "1").get("msg"));
		// the bank's return to the page finds the trade and answers its state: not paid
		String back = mvc.perform(get("/laserDirect/http/get/F" + tag + "/00000000/WEB?ptradeSeqno=" + seqno).cookie(new Cookie("tenantCode", "00000000"))).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		assertTrue(back.contains("<p id=\"flag\">false</p>"), back);
	}

	@Test
	void offlineRechargesOfTheUsersTenantAreListedAndAnEmptyAmountIsRefused() throws Exception {
		String tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Recharge " + tag, "tenantCon", "Ann",
				"tenantMember", "R" + tag, "tenantDomain", "r.local", "tenantOpuser", tag)).replace("\"", "");
		call("cp.recharge.saveRecharge", "cpRechargeDomain", bean("tenantCode", tenant, "usercode", "U" + tag, "userCode", "U" + tag,
				"rechargeMoney", 50, "fchannelCode", "cash", "faccountId", "F1"));
		String index = page("/web/cp/rechargeuline/index");
		assertTrue(index.contains("U" + tag), index);
		assertEquals("充值对象或金额不能为空", send("/web/cp/rechargeuline/saveRecharge.json", "merberCode", "U" + tag, "money", "").get("msg"));
		assertEquals("参数为空", send("/web/cp/rechargeuline/audit.json").get("msg"));
	}

	@Test
	void transferPagesListTheTenantsPayoutChannels() throws Exception {
		call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Transfer " + tag, "tenantCon", "Ann",
				"tenantMember", "T" + tag, "tenantDomain", "t.local", "tenantOpuser", tag));
		String tenant = (String) ((Map<?, ?>) ((java.util.List<?>) ((Map<?, ?>) read(call("tm.tenant.queryTenantPage", "map",
				bean("tenantOpuser", tag)))).get("list")).get(0)).get("tenantCode");
		call("pte.ptfchannel.savePtfchannel", "ptePtfchannelDomain", bean("fchannelCode", "O" + tag, "tenantCode", tenant,
				"fchannelPmodeCode", "WEB", "fchannelDr", "OUT", "fchannelType", "BANK", "dataState", 1));
		String transfer = page("/web/transfer/index");
		assertTrue(transfer.contains("transfer: index") && transfer.contains("O" + tag), transfer);
	}
}
