/*
 * Drives the payment, offline recharge and transfer pages through MockMvc as one signed-in user.
 * Each test first creates its rows by service calls, then opens the pages and checks the rendered
 * HTML, a JSON message or an HTTP status. The per-instance tag is part of every code and name the
 * tests create, so lookups by those values find this run's rows. permissionsAndSession runs before
 * each test, so every page is opened after permit, the permission load and login have run.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.talvibex.laser.html.core.auth.UserSession;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The payment pages (043_payment: /web/pa/payment on pte.ptrade.* and pte.ptfchannel.*, the bank
 * callbacks at /laserDirect), the offline recharge pages (046_controller, /web/cp/rechargeuline on
 * cp.recharge.* and cp.trade.*) and the transfer pages (050_controller, /web/transfer on
 * cm.channelOut.*), opened by a signed-in user (the UserSession the login keeps in the session).
 */
class WebPaymentPagesTest extends WebPagesCall {

	/**
	 * System.nanoTime gives each instance a fresh suffix; with JUnit's default per-method
	 * lifecycle each test method gets its own tag.
	 */
	private final String tag = "W" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// The patterns cover every /web URL these tests open, including the download path that
		// sits below /web/transfer.
		permit(tag, "payment pages", "/web/pa/payment/*", "/web/cp/rechargeuline/*", "/web/transfer/*", "/web/transfer/download/*");
		// The load runs after permit and before login, so the login comes after it; its answer is
		// not checked.
		mvc.perform(get("/testReload/mp/mpercache/loadPer.json"));
		UserSession user = login(tag, tag);
		user.setUserName(tag);
	}

	@Test
	void paymentPagesShowTheTradeAndTheBankCallbackAnswersItsState() throws Exception {
		// savePtrade answers the new trade's sequence number, which must be all digits before it
		// is put into page URLs.
		String seqno = call("pte.ptrade.savePtrade", "ptePtradeDomain", bean("tenantCode", "00000000", "merchantCode", "M" + tag,
				"opuserCode", tag, "ptradpdeCode", "PD01", "orderAmount", 12.5, "partnerCode", "P1"));
		assertTrue(seqno.matches("\\d+"), seqno);
		// A tenant channel coded F plus the tag, with pay mode WEB and data state 1, which the
		// cashier page is then expected to list.
		call("pte.ptfchannel.savePtfchannel", "ptePtfchannelDomain", bean("fchannelCode", "F" + tag, "tenantCode", "00000000",
				"fchannelPmodeCode", "WEB", "fchannelDr", "PAY", "fchannelType", "BANK", "dataState", 1));
		// the cashier lists the trade and the tenant's pay channels of web pages
		String cashier = page("/web/pa/payment/page?tenantCode=00000000&ptradeSeqno=" + seqno);
		// The sequence number must sit inside the element with id ptradeSeqno, and the order
		// amount 12.5 must appear somewhere in the page.
		assertTrue(cashier.contains("<p id=\"ptradeSeqno\">" + seqno + "</p>") && cashier.contains("12.5"), cashier);
		assertTrue(cashier.contains("F" + tag), cashier);
		// a commit without its channel is refused
		assertEquals("参数为空", send("/web/pa/payment/commit", "ptradeSeqno", seqno, "tenantCode", "00000000", "fchannelMode", "1").get("msg"));
		// the bank's return to the page finds the trade and answers its state: not paid
		String back = mvc.perform(get("/laserDirect/http/get/F" + tag + "/00000000/WEB?ptradeSeqno=" + seqno).cookie(new Cookie("tenantCode", "00000000"))).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		// The path repeats the channel code, tenant code and WEB mode saved above, and the cookie
		// carries the tenant code; an unpaid trade renders the flag element as false.
		assertTrue(back.contains("<p id=\"flag\">false</p>"), back);
	}

	@Test
	void offlineRechargesOfTheUsersTenantAreListedAndAnEmptyAmountIsRefused() throws Exception {
		// saveTenant answers the new tenant code wrapped in JSON quotes, which are stripped before
		// the code is used.
		String tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Recharge " + tag, "tenantCon", "Ann",
				"tenantMember", "R" + tag, "tenantDomain", "r.local", "tenantOpuser", tag)).replace("\"", "");
		// usercode and userCode both carry U plus the tag, the value the index page must then
		// show.
		call("cp.recharge.saveRecharge", "cpRechargeDomain", bean("tenantCode", tenant, "usercode", "U" + tag, "userCode", "U" + tag,
				"rechargeMoney", 50, "fchannelCode", "cash", "faccountId", "F1"));
		String index = page("/web/cp/rechargeuline/index");
		assertTrue(index.contains("U" + tag), index);
		// An empty money value is refused with the validation message, so no recharge is saved
		// from this post.
		assertEquals("充值对象或金额不能为空", send("/web/cp/rechargeuline/saveRecharge.json", "merberCode", "U" + tag, "money", "").get("msg"));
		// audit.json posted with no parameters at all answers the empty-parameter message.
		assertEquals("参数为空", send("/web/cp/rechargeuline/audit.json").get("msg"));
	}

	@Test
	void transferPagesListTheTenantsPayoutChannels() throws Exception {
		// Here saveTenant's answer is not used; the tenant code is read back from queryTenantPage
		// by the opuser tag instead.
		call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Transfer " + tag, "tenantCon", "Ann",
				"tenantMember", "T" + tag, "tenantDomain", "t.local", "tenantOpuser", tag));
		// The casts read list[0].tenantCode from the parsed page map; the opuser tag filters the
		// query to this run's tenant.
		String tenant = (String) ((Map<?, ?>) ((java.util.List<?>) ((Map<?, ?>) read(call("tm.tenant.queryTenantPage", "map",
				bean("tenantOpuser", tag)))).get("list")).get(0)).get("tenantCode");
		// The channel direction OUT on that tenant is what the transfer index must list.
		call("pte.ptfchannel.savePtfchannel", "ptePtfchannelDomain", bean("fchannelCode", "O" + tag, "tenantCode", tenant,
				"fchannelPmodeCode", "WEB", "fchannelDr", "OUT", "fchannelType", "BANK", "dataState", 1));
		String transfer = page("/web/transfer/index");
		assertTrue(transfer.contains("transfer: index") && transfer.contains("O" + tag), transfer);
	}

	@Test
	void anotherTenantsPayoutFileIsNotServed() throws Exception {
		// The file row belongs to tenant O plus the tag, not the signed-in user's tenant, and is
		// saved with an empty fileBeanList.
		call("fm.file.saveFile", "fmFileDomainBean", bean("fileName", "O" + tag, "fileType", "1", "fileCtype", "out", "fileSort", "file_03",
				"tenantCode", "O" + tag), "fileBeanList", "[]");
		// Asking for it by name plus .out answers 404.
		assertEquals(404, open("/web/transfer/download/downloadfile?fileName=O" + tag + ".out").getStatus());
	}
}
