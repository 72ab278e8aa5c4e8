package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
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
 * The login pages (034_loginexchange's UloginCon on /web/mi/mlogin) and the index the logged-in
 * user sees (037_mindex): a tenant saved through tm.tenant, its login config, a user of um.user
 * bound to the product, the pages' permissions (up.permis, loaded by /testReload/mp/mpercache),
 * the picture code (rd.random) and the login, index, logout. The pages take the tenant from the
 * cookie "tenantCode", else from the host hash "tmtenant" (a tenant's domain), else the configured one.
 */
@AutoConfigureMockMvc
class LoginPageTest extends BeanCall {

	private final String tag = "L" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private String tenant;

	/** the tenant and a top menu of its own permission (the login pages are public and the index for logged-in users as installed) */
	@BeforeEach
	void tenantPermissionsAndMenu() throws Exception {
		tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Login " + tag, "tenantCon", "Ann",
				"tenantMember", "M" + tag, "tenantDomain", "login.local")).replace("\"", "");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "login pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		call("up.permis.saveMenu", "upMenu", bean("menuCode", tag + "M", "menuName", "Menu " + tag, "menuParentCode", "-1",
				"permissionCode", tag, "appmanageIcode", "laser", "menuType", "1", "menuShow", 0, "tenantCode", "00000000"));
		assertEquals(true, json(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()).get("success"));
		// the top menus load again (up.permis.queryUpMenu) on the next index
		DisUtil.del("laser-umenu-html-CacheKey");
	}

	/** a page request of the tenant's browser: the tenant cookie, the session when given */
	private MockHttpServletRequestBuilder request(boolean isPost, String url, MockHttpSession session) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		MockHttpServletRequestBuilder request = (isPost ? post(url) : get(url)).servletPath(path).cookie(new Cookie("tenantCode", tenant));
		return null == session ? request : request.session(session);
	}

	private MockHttpServletResponse page(String url, MockHttpSession session) throws Exception {
		return mvc.perform(request(false, url, session)).andReturn().getResponse();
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

	/** a code setting of the tenant: hosttype 2 (no message sent), digits, kept in its table */
	private void codeSetting(String busType) {
		call("rd.randomConfig.saveRandomConfig", "rdRandomConfigDomain", bean("randomconfigCode", busType + tenant,
				"randomconfigBustype", busType, "randomconfigBusname", busType, "randomconfigHosttype", 2,
				"randomconfigGentype", 0, "randomconfigLength", 4, "randomconfigValid", 1, "randomconfigTime", 5,
				"randomconfigEncrypt", 0, "mnsconfigBustype", "sms-" + busType, "tenantCode", tenant));
	}

	/** the login config of this program (laser) for the tenant, the user's quality bound, a role and the user */
	private void loginUser(String user) throws Exception {
		call("os.oauthserver.saveOAuthConfig", "osOAuthConfigDomain", bean("tenantCode", tenant, "proappCode", "laser",
				"oauthConfigTime", 600, "oauthConfigLoginurl", "um.user.queryUmuserCheck",
				"appmanageAppkeyMp", "up.permis.queryMuserPermissionDetailMap", "appmanageGroup", "g",
				"oauthConfigIndexurl", "/web/mi/mindex/index", "osOAuthConfigListList", List.of(bean("oauthConfigTime", 600, "oauthConfigTokenplo", "1"))));
		call("um.qualityProapp.saveQualityProapp", "umQualityProappDomain", bean("tenantCode", tenant, "qualityCode", "buy",
				"proappCode", "laser", "qualityProappCode", "Q" + user, "dataState", 1));
		call("um.qualityProapp.queryQualityProappLoadCache");
		String role = call("up.permis.saveRole", "upRoleDomainBean", bean("roleName", "Member", "tenantCode", tenant));
		call("um.user.saveUmuserAll", "umUserDomainBean", bean("tenantCode", tenant, "userName", user, "userPwsswd", "secret1",
				"userRelname", "Ann", "roleCode", role));
	}

	@Test
	void pictureCodeIsMadeAndChecked() throws Exception {
		codeSetting("2");
		codeSetting("0");
		MockHttpServletResponse img = page("/web/mi/mlogin/getImgCode.json", null);
		assertTrue(img.getContentAsByteArray().length > 100, "a picture");
		Map<String, Object> rows = map(call("rd.randomList.queryRandomListPage", "map", bean("tenantCode", tenant, "randomlistBustype", "2")));
		@SuppressWarnings("unchecked")
		String code = (String) ((List<Map<String, Object>>) rows.get("list")).get(0).get("randomlistRandom");
		Map<String, Object> wrong = send("/web/mi/mlogin/getVerCode.json", null, "userPhone", "13800000002", "verType", "1",
				"imgCode", code.equals("0000") ? "1111" : "0000");
		assertEquals("图片验证码不正确！", wrong.get("msg"));
		// the right picture code passes, and the phone's code is made
		assertEquals(true, send("/web/mi/mlogin/getVerCode.json", null, "userPhone", "13800000002", "verType", "1", "imgCode", code).get("success"));
		assertEquals("参数为空！", send("/web/mi/mlogin/getVerCode.json", null, "verType", "1").get("msg"));
	}

	@Test
	void userLogsInReachesTheIndexAndLogsOut() throws Exception {
		// the login page opens; the index without login goes to the login page
		assertTrue(page("/web/mi/mlogin/login", null).getContentAsString().contains("loginIn.json"));
		MockHttpServletResponse away = page("/web/mi/mindex/index", null);
		assertEquals(302, away.getStatus());
		assertTrue(away.getRedirectedUrl().contains("/web/mi/mlogin/login?rebackUrl="), away.getRedirectedUrl());

		String user = "ann" + tag;
		loginUser(user);
		MockHttpSession session = new MockHttpSession();
		Map<String, Object> refused = send("/web/mi/mlogin/loginIn.json", session, "loginName", user, "passwd", "secret2");
		assertEquals("login_exchange.loginIn.no", refused.get("sysRecode"));
		assertEquals("用户名或者密码不匹配！", refused.get("msg"));
		assertEquals("用户名为空", send("/web/mi/mlogin/loginIn.json", session, "passwd", "secret1").get("msg"));

		MockHttpServletResponse in = mvc.perform(request(true, "/web/mi/mlogin/loginIn.json", session)
				.param("loginName", user).param("passwd", "secret1")).andReturn().getResponse();
		assertEquals(true, json(in).get("success"), in.getContentAsString(StandardCharsets.UTF_8));
		Cookie token = null;
		for (Cookie c : in.getCookies())
			if (c.getName().startsWith("tokenkey"))
				token = c;
		assertNotNull(token);
		assertNotNull(session.getAttribute(SpringMVCInterceptor.SESSION_KEY));

		String index = page("/web/mi/mindex/index", session).getContentAsString(StandardCharsets.UTF_8);
		assertTrue(index.contains("Menu " + tag), index);
		// a child menu: the index's sub-menu query loads it, and so does the permission reload (by the configured tenant)
		call("up.permis.saveMenu", "upMenu", bean("menuCode", tag + "C", "menuName", "Child " + tag, "menuParentCode", tag + "M",
				"permissionCode", tag, "appmanageIcode", "laser", "menuType", "1", "menuShow", 0, "tenantCode", "00000000"));
		String children = page("/web/mi/mindex/menuQuery.json?menuParentCode=" + tag + "M", session).getContentAsString(StandardCharsets.UTF_8);
		assertTrue(children.contains("Child " + tag), children);
		DisUtil.delMap("laser-umenuchild-html-CacheKey", "laser-" + tag + "M");
		assertEquals(true, json(mvc.perform(get("/testReload/mp/mpercache/loadAll.json")).andReturn().getResponse()).get("success"));
		children = DisUtil.getRemotMap("laser-umenuchild-html-CacheKey", "laser-" + tag + "M");
		assertTrue(null != children && children.contains("Child " + tag), children);

		// logout: the session and the token go; the index sends to the login page again
		assertEquals(true, json(mvc.perform(request(true, "/web/mi/mlogin/loginOut.json", session).cookie(token)).andReturn().getResponse()).get("success"));
		assertNull(session.getAttribute(SpringMVCInterceptor.SESSION_KEY));
		assertEquals(false, map(callToken(token.getValue())).get("flag"));
		assertEquals(302, page("/web/mi/mindex/index", session).getStatus());
	}

	/** the permission admin pages a fresh install opens to a signed-in user: list, save, an entry without its permission refused, a page registered as sort 1 opening */
	@Test
	void aSignedInUserRegistersAPageOnThePermissionAdminPages() throws Exception {
		String user = "bob" + tag;
		loginUser(user);
		MockHttpSession session = new MockHttpSession();
		assertEquals(true, send("/web/mi/mlogin/loginIn.json", session, "loginName", user, "passwd", "secret1").get("success"));
		assertEquals(200, page("/web/permis/permission/list", session).getStatus());
		assertEquals(200, page("/web/permis/menu/list", session).getStatus());
		assertTrue(String.valueOf(send("/web/permis/permission/listQuery.json", session, "permissionCode", "laser-install")).contains("sign-in and admin pages"));
		assertEquals(true, send("/web/permis/permission/addSave.json", session, "permissionCode", tag + "P", "permissionName", "bugs",
				"appmanageIcode", "laser", "tenantCode", "00000000").get("success"));
		Map<String, Object> refused = send("/web/permis/permissionlist/addSave.json", session, "permissionListName", "bugs",
				"permissionListAction", "/web/qa/bug/*", "permissionListMethod", "*", "permissionListSort", "1");
		assertEquals(false, refused.get("success"));
		assertTrue(String.valueOf(refused.get("msg")).contains("权限代码为空"), String.valueOf(refused));
		assertEquals(true, send("/web/permis/permissionlist/addSave.json", session, "permissionCode", tag + "P", "permissionListName", "bugs",
				"permissionListAction", "/web/qa/bug/*", "permissionListMethod", "*", "permissionListSort", "1", "appmanageIcode", "laser",
				"tenantCode", "00000000").get("success"));
		assertTrue(String.valueOf(send("/web/permis/permissionlist/listQuery.json", session, "permissionCode", tag + "P")).contains("/web/qa/bug/*"));
		assertEquals(true, json(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()).get("success"));
		MockHttpServletResponse bugs = page("/web/qa/bug/list", session);
		assertEquals(200, bugs.getStatus());
		assertTrue(bugs.getContentAsString().contains("listQuery.json"));
	}

	/** a browser without the tenant cookie: on a tenant's domain the sign-in page takes that tenant at once after its save, elsewhere the configured one */
	@Test
	void theSignInPageTakesTheTenantOfItsDomainWithoutACookie() throws Exception {
		for (String name : new String[] { "Host", "Next" }) {
			String domain = (name + tag).toLowerCase() + ".example";
			tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", name + " " + tag, "tenantCon", "Ann",
					"tenantMember", name.charAt(0) + tag, "tenantDomain", domain)).replace("\"", "");
			MockHttpServletResponse own = mvc.perform(get("/web/mi/mlogin/login").servletPath("/web/mi/mlogin/login").with(r -> {
				r.setServerName(domain);
				return r;
			})).andReturn().getResponse();
			assertEquals(200, own.getStatus());
			assertEquals(tenant, own.getCookie("tenantCode").getValue());
			// its user signs in there
			loginUser(name + tag);
			assertEquals(true, send("/web/mi/mlogin/loginIn.json", new MockHttpSession(), "loginName", name + tag, "passwd", "secret1").get("success"));
		}
		MockHttpServletResponse other = mvc.perform(get("/web/mi/mlogin/login").servletPath("/web/mi/mlogin/login")).andReturn().getResponse();
		assertEquals(200, other.getStatus());
		assertEquals("00000000", other.getCookie("tenantCode").getValue());
	}

	private String callToken(String token) {
		org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
		headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		String body = rest.postForObject("/laserEr/http/post?method=os.oauthserver.saasValidateToken&version=1.0",
				new org.springframework.http.HttpEntity<>(json(bean("oauthTokenToken", token, "app_id", "laser", "tenantCode", tenant)), headers),
				String.class);
		return null == body ? "" : body;
	}
}
