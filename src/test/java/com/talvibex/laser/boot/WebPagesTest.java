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
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The pages of the logged-in user that wait for their repositories: the address pages of
 * 034_loginexchange (/web/mi/address, /web/mi/h5address, on um.address.*) and 055_ulogin's user info
 * page (/web/mi/uinfo, on um.user.*). A signed-in user is the
 * UserSession the login stores in the HttpSession.
 */
@AutoConfigureMockMvc
class WebPagesTest extends RouterCall {

	private final String tag = "P" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "user pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/mi/address/*", "/web/mi/h5address/*", "/web/mi/uinfo/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		assertEquals(true, json(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()).get("success"));
		session = signIn(tag);
	}

	private static MockHttpSession signIn(String userCode) {
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(userCode);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
		return session;
	}

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static MockHttpServletRequestBuilder request(boolean isPost, String url, MockHttpSession session) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
	}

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
		String h5 = mvc.perform(request(false, "/web/mi/h5address/h5addresslist?addressCode=" + code, session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		assertTrue(h5.contains("h5addressList") && h5.contains("Ann " + tag), h5);
		// the owner is the session user, not the member code sent; another user may not read it
		@SuppressWarnings("unchecked")
		Map<String, Object> address = (Map<String, Object>) send("/web/mi/address/getAddress.json", session, "addressCode", code).get("dataObj");
		assertEquals(tag, address.get("userCode"));
		assertEquals("操作失败", send("/web/mi/address/getAddress.json", signIn("other" + tag), "addressCode", code).get("msg"));
	}

	@Test
	void userChangesPasswordOnlyWithTheOldOne() throws Exception {
		String name = "u" + tag;
		@SuppressWarnings("unchecked")
		Map<String, Object> user = (Map<String, Object>) read(call("um.user.saveUmuserAll", "umUserDomainBean",
				bean("tenantCode", "00000000", "userName", name, "userPwsswd", "secret1", "userRelname", "Ann")));
		MockHttpSession own = signIn(String.valueOf(user.get("userCode")));
		UserSession session = (UserSession) own.getAttribute(SpringMVCInterceptor.SESSION_KEY);
		session.setUserName(name);
		session.setUserId(((Number) user.get("userId")).intValue());
		assertTrue(mvc.perform(request(false, "/web/mi/uinfo/updatepwd", own)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8).contains("uinfo: updatepwd"));
		assertEquals("原密码错误!", send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret2", "password", "secret3").get("msg"));
		Map<String, Object> changed = send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret1", "password", "secret3");
		assertEquals(true, changed.get("success"), String.valueOf(changed));
		assertEquals("原密码错误!", send("/web/mi/uinfo/updatepwd.json", own, "opassword", "secret1", "password", "secret4").get("msg"));
	}
}
