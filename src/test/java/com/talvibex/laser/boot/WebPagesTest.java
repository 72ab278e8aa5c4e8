/*
 * Drives the logged-in user's pages through MockMvc with one permission tag whose list entries
 * cover the address, user-info, app and channel configuration, message, select and WeChat QR code
 * paths. It has its own signIn, request and send helpers that take a session per call. That lets
 * one test act as the tag user, as a second user of the same tenant ('other' plus tag), or as a
 * user of another tenant. Most tests save rows through the services with call, use the pages, then
 * check the stored rows through the services again. Above all they check that one user cannot
 * read, change or delete another user's rows.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The pages of the logged-in user that wait for their repositories: the address pages of
 * 034_loginexchange (/web/mi/address, /web/mi/h5address, on um.address.*) and 055_ulogin's user info
 * page (/web/mi/uinfo, on um.user.*); 007_html's application and channel configuration pages
 * (am.appmanage.*, sm.security.*, cm.fchannel*) and payment channels (/rest/pte, pte.ptfchannel.*);
 * 011_html's messages (imsg.imsg.*, mns.mns.*), selects (am.appmanage.*, up.permis.*) and WeChat QR
 * codes (the WeChat stand-in under /stubs/weixin). A signed-in user is the
 * UserSession the login stores in the HttpSession.
 */
class WebPagesTest extends WebPagesCall {

	/**
	 * Unique per test, used as permission code, session user code, app key and code, message code
	 * and inside saved names.
	 */
	private final String tag = "P" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// Saved without actions; the list entries follow one by one so the message pages can get
		// their own template path.
		permit(tag, "user pages");
		for (String action : new String[] { "/web/mi/address/*", "/web/mi/h5address/*", "/web/mi/uinfo/*", "/web/am/appmanageConfig/*",
				"/web/cm/channelConfig/*", "/web/common/pushmsg/*", "/web/common/selectcon/*", "/web/wx/qrcode/generateWxQrCode/*/*/*" })
			// the message pages' templates are under common/ (PushMsgCon has no context of its own)
			permitList(tag, action, action.startsWith("/web/common/pushmsg") ? "common" : null);
		// Loaded only after all eight entries are saved, so each page below passes the permission
		// check.
		assertEquals(true, reload().get("success"));
		// Sets the inherited session field; this class passes it to its own helpers as the tag
		// user's session.
		session = signIn(tag);
	}

	private static MockHttpSession signIn(String userCode) {
		// The tag user, and every other user built by this overload, sit in tenant 00000000.
		return signIn(userCode, "00000000");
	}

	/**
	 * Builds a fresh session for any user and tenant with the user code also as member code;
	 * nothing is saved, the pages only see the UserSession under the interceptor's key.
	 */
	private static MockHttpSession signIn(String userCode, String tenantCode) {
		UserSession user = new UserSession();
		user.setTenantCode(tenantCode);
		user.setUserCode(userCode);
		user.setUserPcode(userCode);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
		return session;
	}

	/**
	 * The servlet path is the URL up to '?', e.g. '/web/mi/h5address/h5addresslist?addressCode=X'
	 * gives '/web/mi/h5address/h5addresslist'; the tenant cookie stays 00000000 whatever the
	 * session's tenant.
	 */
	private static MockHttpServletRequestBuilder request(boolean isPost, String url, MockHttpSession session) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
	}

	/**
	 * Posts name/value pairs; the i + 1 bound drops a trailing name without a value, e.g. three
	 * params send only the first pair.
	 */
	private Map<String, Object> send(String url, MockHttpSession session, String... params) throws Exception {
		MockHttpServletRequestBuilder request = request(true, url, session);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return json(mvc.perform(request).andReturn().getResponse());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> json(MockHttpServletResponse response) throws Exception {
		return (Map<String, Object>) read(response.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	void addressesSavedListedReadAndKeptToTheirOwner() throws Exception {
		// merberCode carries another value than the session user; the checks below show the owner
		// is still the session user.
		Map<String, Object> saved = send("/web/mi/address/saveAddress.json", session, "addressMember", "Ann " + tag,
				"addressDetail", "1 Main St", "addressPhone", "555-0101", "provinceCode", "11", "cityCode", "1101", "areaCode", "110101", "merberCode", "someone-else");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		@SuppressWarnings("unchecked")
		Map<String, Object> rows = (Map<String, Object>) read(call("um.address.queryAddressPage", "map", bean("userCode", tag, "tenantCode", "00000000")));
		@SuppressWarnings("unchecked")
		String code = (String) ((java.util.List<Map<String, Object>>) rows.get("list")).get(0).get("addressCode");
		// the list page (desktop and h5) shows the session user's address
		String list = mvc.perform(request(false, "/web/mi/address/addresslist", session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertTrue(list.contains("Ann " + tag), list);
		// The h5 list page is given the address code and must show its list marker and the member
		// name.
		String h5 = mvc.perform(request(false, "/web/mi/h5address/h5addresslist?addressCode=" + code, session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertTrue(h5.contains("h5addressList") && h5.contains("Ann " + tag), h5);
		// the owner is the session user, not the member code sent; another user may not read it
		@SuppressWarnings("unchecked")
		Map<String, Object> address = (Map<String, Object>) send("/web/mi/address/getAddress.json", session, "addressCode", code).get("dataObj");
		assertEquals(tag, address.get("userCode"));
		// A second user of the same tenant asking for the same code gets the failure message, not
		// the address.
		assertEquals("操作失败", send("/web/mi/address/getAddress.json", signIn("other" + tag), "addressCode", code).get("msg"));
	}

	@Test
	void anAddressUpdateChangesTheUsersOwnAddressOnly() throws Exception {
		// Each of the two users saves the same address, one row each.
		for (MockHttpSession user : new MockHttpSession[] { session, signIn("other" + tag) })
			assertEquals(true, send("/web/mi/address/saveAddress.json", user, "addressMember", "Ann " + tag, "addressDetail", "1 Main St",
					"addressPhone", "555-0101", "provinceCode", "11", "cityCode", "1101", "areaCode", "110101").get("success"));
		// the user's own address code with the other user's address id: the own address is the one updated
		Map<String, Object> updated = send("/web/mi/address/updateAddress.json", session, "addressCode", (String) address(tag).get("addressCode"),
				"addressId", String.valueOf(address("other" + tag).get("addressId")), "addressMember", "Bob " + tag);
		assertEquals(true, updated.get("success"), String.valueOf(updated));
		// Only the tag user's row becomes Bob; the other user's row keeps Ann, so the addressId
		// sent did not pick the row.
		assertEquals("Bob " + tag, address(tag).get("addressMember"));
		assertEquals("Ann " + tag, address("other" + tag).get("addressMember"));
	}

	/** the first address of the user in the tenant 00000000 */
	private Map<String, Object> address(String userCode) throws Exception {
		// The first row of the service's page query; it fails if the user has none.
		return list("um.address.queryAddressPage", bean("userCode", userCode, "tenantCode", "00000000")).get(0);
	}

	@Test
	void userChangesPasswordOnlyWithTheOldOne() throws Exception {
		String name = "u" + tag;
		@SuppressWarnings("unchecked")
		Map<String, Object> user = (Map<String, Object>) read(call("um.user.saveUmuserAll", "umUserDomainBean",
				bean("tenantCode", "00000000", "userName", name, "userPwsswd", "secret1", "userRelname", "Ann")));
		// The session's user code, name and id are those of the saved user, so the page acts on
		// that user.
		MockHttpSession own = signIn(String.valueOf(user.get("userCode")));
		UserSession session = (UserSession) own.getAttribute(SpringMVCInterceptor.SESSION_KEY);
		session.setUserName(name);
		session.setUserId(((Number) user.get("userId")).intValue());
		assertTrue(mvc.perform(request(false, "/web/mi/uinfo/updatepwd", own)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8).contains("uinfo: updatepwd"));
		// A wrong old password is refused and the password stays secret1.
		assertEquals("原密码错误!", send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret2", "password", "secret3").get("msg"));
		Map<String, Object> changed = send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret1", "password", "secret3");
		assertEquals(true, changed.get("success"), String.valueOf(changed));
		// After the change secret1 is no longer the old password, so the same request is now
		// refused.
		assertEquals("原密码错误!", send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret1", "password", "secret4").get("msg"));
	}

	private String page(String url, MockHttpSession session) throws Exception {
		return mvc.perform(request(false, url, session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private static java.util.List<Map<String, Object>> rows(String body) throws Exception {
		// The rows are the list field of a JSON page answer.
		return (java.util.List<Map<String, Object>>) map(body).get("list");
	}

	@Test
	void appConfigListsTheUsersAppsAndMakesItsKeys() throws Exception {
		// An app owned by the tag user, its key and code both the tag.
		call("am.appmanage.saveAppmanage", "amAppmanageDomain", bean("appmanageName", "App " + tag, "appmanageIcode", tag,
				"appmanageAppkey", tag, "appmanageType", "0", "userCode", tag, "tenantCode", "00000000"));
		// The app's type-0 security set, the one the key request below fills.
		call("sm.security.saveSeclist", "smSeclistDomain", bean("seclistOtype", 0, "seclistOcode", tag, "seclistUtype", 0,
				"seclistProxy", "ALL", "tenantCode", "00000000"));
		assertTrue(page("/web/am/appmanageConfig/list", session).contains("App " + tag));
		assertTrue(page("/web/am/appmanageConfig/add?appmanageAppkey=" + tag, session).contains("App " + tag));
		// the test keys are made and kept in the app's test key set
		Map<String, Object> key = send("/web/am/appmanageConfig/getPublicKey.json", session, "appmanageAppkey", tag, "seclistUtype", "0");
		assertEquals(true, key.get("success"), String.valueOf(key));
		Map<String, Object> seclist = rows(call("sm.security.querySeclistPage", "map", bean("seclistOcode", tag, "seclistUtype", 0))).get(0);
		// The key the page answers is the one stored as seclistOvalue1 of the app's type-0 set.
		assertEquals(key.get("dataObj"), seclist.get("seclistOvalue1"));
		// going online for testing wants the app's own test key first
		assertEquals("请先完善测试秘钥信息！", send("/web/am/appmanageConfig/updateTest.json", session, "appmanageAppkey", tag).get("msg"));
		// Delete without an app key answers the empty-parameter message.
		assertEquals("参数为空", send("/web/am/appmanageConfig/delete.json", session).get("msg"));
	}

	@Test
	void appConfigKeepsAnotherUsersApp() throws Exception {
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", "00000000", "userinfoCode", tag, "userinfoCompname", "Co " + tag,
				"userinfoName", "Co", "dataState", 2));
		// An app owned by other plus tag, in the same tenant as the session user.
		call("am.appmanage.saveAppmanage", "amAppmanageDomain", bean("appmanageName", "App " + tag, "appmanageIcode", "o" + tag,
				"appmanageAppkey", "o" + tag, "appmanageType", "0", "userCode", "other" + tag, "tenantCode", "00000000"));
		// Saving over another user's app key answers the page's app-query error.
		assertEquals("app查询失败！", send("/web/am/appmanageConfig/addSave.json", session, "appmanageAppkey", "o" + tag,
				"appmanageName", "Mine " + tag, "appmanagePicurl", "p.png").get("msg"));
		// The other user's app keeps its name; the page's Mine name was not stored.
		assertEquals("App " + tag, map(call("am.appmanage.getAppmanageByAppmanageAppkey", "appmanageAppkey", "o" + tag)).get("appmanageName"));
	}

	@Test
	void channelConfigSavesTheTenantsValuesAndShowsTheBankChannels() throws Exception {
		// the user runs a tenant of their own (tenantOpuser), whose values the page saves
		String tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Channels " + tag, "tenantCon", "Ann",
				"tenantMember", "C" + tag, "tenantDomain", "c.local", "tenantOpuser", tag)).replace("\"", "");
		// An enabled bank-type channel the index page must list.
		call("cm.fchannel.saveFchannel", "cmFchannelDomain", bean("fchannelCode", tag, "fchannelName", "Bank " + tag, "fchannelTypeCode", "BANK",
				"fchannelPro", "02", "fchannelDr", "PAY", "tenantCode", "00000000", "dataState", 1));
		assertTrue(page("/web/cm/channelConfig/index", session).contains("Bank " + tag));
		// The add save is sent as multipart with an empty file part, so it is built here with the
		// same path, session and cookie the request helper sets.
		MockHttpServletRequestBuilder add = org.springframework.test.web.servlet.request.MockMvcRequestBuilders
				.multipart("/web/cm/channelConfig/add.json").file(new org.springframework.mock.web.MockMultipartFile("file", new byte[0]))
				.servletPath("/web/cm/channelConfig/add.json").session(session).cookie(new Cookie("tenantCode", "00000000"));
		String[][] values = { { "fchannelConfigName", "merchant no" }, { "fchannelConfigValue", "M-" + tag }, { "fchannelName", "Bank " + tag },
				{ "fchannelCode", tag }, { "fchannelConfigScope", "0" }, { "fchannelConfigShow", "1" }, { "fchannelConfigKey", "merchantNo" },
				{ "fchannelConfigType", "0" }, { "fchannelConfigId", "" }, { "fchannelConfigCode", "" }, { "tenantCode", "00000000" } };
		for (String[] v : values)
			add.param(v[0], v[1]);
		Map<String, Object> saved = json(mvc.perform(add).andReturn().getResponse());
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		Map<String, Object> config = rows(call("cm.fchannelConfig.queryFchannelConfigPage", "map", bean("fchannelCode", tag))).get(0);
		assertEquals("M-" + tag, config.get("fchannelConfigValue"));
		assertEquals("merchant no", config.get("fchannelConfigName"));
		// The stored tenant is the user's own tenant from tenantOpuser, not the 00000000 sent in
		// the form.
		assertEquals(tenant, config.get("tenantCode"));
	}

	@Test
	void paymentChannelsOfTheSessionTenant() throws Exception {
		// A tenant of its own, so no channel of tenant 00000000 can show up.
		String tenant = "T" + tag;
		call("pte.ptfchannel.savePtfchannel", "ptePtfchannelDomain", bean("fchannelCode", "F" + tag, "tenantCode", tenant));
		@SuppressWarnings("unchecked")
		java.util.List<Map<String, Object>> channels = (java.util.List<Map<String, Object>>) json(mvc.perform(request(false, "/rest/pte/paymentChannel",
				signIn(tag, tenant))).andReturn().getResponse()).get("dataObj");
		assertEquals("F" + tag, channels.get(0).get("fchannelCode"));
		// Exactly one channel: the one saved for the session's tenant.
		assertEquals(1, channels.size());
	}

	@Test
	void messageCentreListsAndDeletesTheUsersMessages() throws Exception {
		// A push message to the tag user, saved in state 0.
		call("imsg.imsg.savePushmsg", "imsgPushmsgDomain", bean("tenantCode", "00000000", "pushmsgCode", tag, "pushmsgType", "0",
				"pushmsgAuserCode", tag, "pushmsgJpushType", "0", "pushmsgContent", "hello " + tag, "appmanageIcode", "laser"));
		// sent (state 1)
		Object id = map(call("imsg.imsg.getPushmsgByCode", "map", bean("pushmsgCode", tag, "tenantCode", "00000000"))).get("pushmsgId");
		// Moves the message from state 0 to 1 before the list page is asked for it.
		call("imsg.imsg.updatePushmsgState", "pushmsgId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
		String list = mvc.perform(request(true, "/web/common/pushmsg/list", session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertTrue(list.contains("hello " + tag), list);
		// another user of the tenant may not delete it
		assertEquals("未获取到需要删除的消息，请刷新后重试", json(mvc.perform(request(false, "/web/common/pushmsg/deleteImsg.json?pushmsgCode=" + tag,
				signIn("other" + tag))).andReturn().getResponse()).get("msg"));
		Map<String, Object> deleted = json(mvc.perform(request(false, "/web/common/pushmsg/deleteImsg.json?pushmsgCode=" + tag, session)).andReturn().getResponse());
		assertEquals(true, deleted.get("success"), String.valueOf(deleted));
		// The deleted message is kept with dataState -1 rather than removed.
		assertEquals(-1, map(call("imsg.imsg.getPushmsgByCode", "map", bean("pushmsgCode", tag, "tenantCode", "00000000"))).get("dataState"));
		// Delete without a message code answers the empty-parameter message.
		assertEquals("参数为空", json(mvc.perform(request(false, "/web/common/pushmsg/deleteImsg.json", session)).andReturn().getResponse()).get("msg"));
		// the accept settings: one saved, then changed
		assertEquals(true, send("/web/common/pushmsg/changeAcceptSetting.json", session, "openSend", "1", "businessType", tag).get("success"));
		assertEquals(true, send("/web/common/pushmsg/changeAcceptSetting.json", session, "openSend", "0", "businessType", tag).get("success"));
		assertEquals(0, map(call("mns.mns.getAcceptSettingByATMCode", "acceptCode", tag, "tenantCode", "00000000", "mnsconfigBustype", tag)).get("openSend"));
		// Without a code the page shows its lost-message text.
		assertTrue(page("/web/common/pushmsg/sysMsgByMsgCode", session).contains("消息丢失了"));
	}

	@Test
	void aSystemMessageIsShownOnlyToItsReceiver() throws Exception {
		// A system message from sys to the tag user.
		call("imsg.imsg.saveImsgReturn", "imsgImsgReDomainBean", bean("imsgCode", tag, "imsgSuserCode", "sys", "imsgAuserCode", tag,
				"imsgSubject", "Hi " + tag, "imsgContent", "hello " + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/common/pushmsg/sysMsgByMsgCode?code=" + tag, session).contains("hello " + tag));
		// Another user asking for the same code gets the not-found text.
		assertTrue(page("/web/common/pushmsg/sysMsgByMsgCode?code=" + tag, signIn("other" + tag)).contains("未找到该信息"));
	}

	@Test
	void selectsListTheOnlineApps() throws Exception {
		call("am.appmanage.saveAppmanage", "amAppmanageDomain", bean("appmanageName", "Sel " + tag, "appmanageIcode", "s" + tag,
				"appmanageAppkey", "s" + tag, "appmanageType", "0", "tenantCode", "00000000"));
		// The app is set from state 0 to 1 before the select's query is asked for it.
		call("am.appmanage.updateAppmanageStateBykey", "appmanageAppkey", "s" + tag, "appDataState", "1", "appOldDataState", "0");
		String apps = mvc.perform(request(true, "/web/common/selectcon/queryTenantSeletct", session)).andReturn().getResponse().getContentAsString();
		assertTrue(apps.contains("Sel " + tag), apps);
	}

	@Test
	void wechatQrCodeOfTheTenantsAccount() throws Exception {
		// An access token for tenant 00000000, put into the distributed cache under the key the QR
		// code page reads.
		DisUtil.setMap("DdFalgSetting-key", "00000000-accessToken-accessToken", "token-" + tag);
		Map<String, Object> qr = json(mvc.perform(request(false, "/web/wx/qrcode/generateWxQrCode/00000000/" + tag + "/1", session)).andReturn().getResponse());
		// The answer's dataObj is a WeChat showqrcode URL whose ticket begins with 'ticket'.
		assertTrue(String.valueOf(qr.get("dataObj")).startsWith("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=ticket"), String.valueOf(qr));
	}
}
