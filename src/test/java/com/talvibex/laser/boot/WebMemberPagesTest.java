package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
 * The member's pages of issue 35 (h5): 057_controller's bank cards (/web/cp/userbank, on cp.userbank.* and
 * cm.fchannelBank.*) and 059_yqbsecurity's security page (/web/mm/security, on mm.merber.*). The pages'
 * permissions are saved through the router (up.permis.*) and loaded; the signed-in user is the UserSession the login stores.
 */
@AutoConfigureMockMvc
class WebMemberPagesTest extends RouterCall {

	private final String tag = "M" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "member pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/cp/userbank/*", "/web/mm/security/*", "/web/mm/mbuser/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		assertEquals(true, map(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8)).get("success"));
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(tag);
		user.setUserPcode(tag);
		user.setUserName("n" + tag);
		user.setUserRelname("Holder " + tag);
		user.setUserId(-1);
		user.setRoleCode("R" + tag);
		session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
	}

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	private MockHttpServletRequestBuilder request(boolean isPost, String url) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
	}

	private String page(String url) throws Exception {
		return mvc.perform(request(false, url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = request(true, url);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return map(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	@SuppressWarnings("unchecked")
	void bankCardsAddedShownMaskedAndDeleted() throws Exception {
		call("cm.fchannelBank.saveFchannelBank", "cmFchannelBankDomain", bean("fchannelBankCode", "B" + tag, "channelCode", "K" + tag,
				"channelName", "bank " + tag, "bankWeight", 1, "fchannelCode", "unionpay", "dataState", 1, "tenantCode", "00000000"));
		assertTrue(page("/web/cp/userbank/add").contains("K" + tag));
		for (String n : new String[] { "1111", "2222" }) {
			Map<String, Object> saved = send("/web/cp/userbank/addSave", "userbankNo", "62220000" + n + n, "bankCode", "K" + tag);
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		String view = page("/web/cp/userbank/view");
		assertTrue(view.contains("**** **** **** 1111") && view.contains("**** **** **** 2222") && !view.contains("62220000"), view);
		List<Map<String, Object>> cards = (List<Map<String, Object>>) ((Map<String, Object>) send("/web/cp/userbank/bankInterface")
				.get("dataObj")).get("userbankList");
		assertEquals(2, cards.size(), String.valueOf(cards));
		assertEquals("Holder " + tag, cards.get(0).get("userbankMemname"));
		assertEquals(true, send("/web/cp/userbank/deleteSave", "userbankId", String.valueOf(cards.get(0).get("userbankId"))).get("success"));
		assertFalse(page("/web/cp/userbank/view").contains(String.valueOf(cards.get(0).get("userbankNo"))));
		// without the card's id the handler answers its own error
		Map<String, Object> empty = send("/web/cp/userbank/deleteSave");
		assertEquals("param is null", empty.get("msg"), String.valueOf(empty));
	}

	@Test
	void securityPageAndItsChecks() throws Exception {
		assertTrue(page("/web/mm/security/index").contains("n" + tag));
		Map<String, Object> empty = send("/web/mm/security/updatePassword", "oldpasword", "", "newpasword", "b");
		assertEquals("密码为空！", empty.get("msg"), String.valueOf(empty));
		// the member service knows no such user, so the old password is wrong
		Map<String, Object> wrong = send("/web/mm/security/updatePassword", "oldpasword", "a", "newpasword", "b");
		assertEquals("原密码不正确！", wrong.get("msg"), String.valueOf(wrong));
		Map<String, Object> noCode = send("/web/mm/security/updatePayPassword", "paypasword", "p");
		assertEquals("验证码或密码为空！", noCode.get("msg"), String.valueOf(noCode));
		// no phone bound to the session's user
		Map<String, Object> unbind = send("/web/mm/security/unbindPhoneNumber", "verCode", "1");
		assertEquals("没有绑定手机号码！", unbind.get("msg"), String.valueOf(unbind));
	}

	@Test
	@SuppressWarnings("unchecked")
	void subAccountsAddedListedChangedAndDeleted() throws Exception {
		call("up.permis.saveRole", "upRoleDomainBean", bean("roleCode", "R" + tag, "roleName", "clerk", "tenantCode", "00000000"));
		assertTrue(page("/web/mm/mbuser/index").contains("R" + tag));
		for (String n : new String[] { "a", "b" })
			assertEquals(true, send("/web/mm/mbuser/addUser.json", "mbuserName", n + tag, "roleCode", "R" + tag).get("success"));
		Map<String, Object> again = send("/web/mm/mbuser/addUser.json", "mbuserName", "a" + tag);
		assertEquals("该用户名已存在！", again.get("msg"), String.valueOf(again));
		String list = page("/web/mm/mbuser/list");
		assertTrue(list.contains("a" + tag) && list.contains("b" + tag), list);
		Map<String, Object> a = ((List<Map<String, Object>>) map(call("mm.merber.queryMbuserPage", "map",
				bean("mbuserName", "a" + tag, "tenantCode", "00000000"))).get("list")).get(0);
		String id = String.valueOf(a.get("mbuserId"));
		assertEquals(true, send("/web/mm/mbuser/updateUserState.json", "userId", id, "dataState", "0").get("success"));
		assertEquals(true, send("/web/mm/mbuser/updateUser.json", "mbuserId", id, "mbuserPhone", "139" + tag.substring(tag.length() - 8)).get("success"));
		assertTrue(page("/web/mm/mbuser/list").contains("139" + tag.substring(tag.length() - 8)));
		assertEquals(true, send("/web/mm/mbuser/deleteUser.json", "userId", id).get("success"));
		assertFalse(page("/web/mm/mbuser/list").contains("a" + tag));
		// no id: the member service finds no operator to change
		Map<String, Object> none = send("/web/mm/mbuser/updateUser.json", "mbuserPhone", "1");
		assertTrue(String.valueOf(none).contains("数据为空"), String.valueOf(none));
	}
}
