/*
 * Tests the admin pages end to end through MockMvc. Before each test, a permission carrying seven
 * action entries of sort 1 is saved through up.permis.*, loadPer.json must answer success, and a
 * UserSession is placed in a fresh MockHttpSession under the interceptor's key. request sets the
 * servlet path, signedIn adds that session and the tenant cookie, page sends a GET and returns the
 * raw response, and send posts form pairs and parses the JSON answer. The tests save, list, edit,
 * change state and delete bugs, flag settings, file channels, applications and roles. They also
 * check menu trees, the redirects for a missing sign-in or a path with no permission entry, and
 * the services' refusal messages.
 */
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
 * The web pages (011_html, 019_common, 056_uper) and the admin pages of the built services: bugs
 * (016), flag settings (023), file channels (030), applications (015), roles (010),
 * the menu trees of the menu admin lists (010, 036). The pages' permissions are
 * saved through the router (up.permis.*) and loaded by 056's /testReload/mp/mpercache/loadPer.json;
 * a signed-in user is the UserSession the login stores in the HttpSession.
 */
@AutoConfigureMockMvc
class WebTest extends BeanCall {

	/**
	 * JUnit makes a new instance for each test by default, so every test gets a fresh tag. The tag
	 * is used as the user code and as the tenantCode of the saved rows, so the list queries see
	 * only this test's rows.
	 */
	private final String tag = "W" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	/**
	 * The only place the signed-in user lives; a request built without signedIn has no session and
	 * counts as not signed in.
	 */
	private MockHttpSession session;

	/** The pages of the four controllers need a signed-in user (sort 1); loaded into the cache. */
	@BeforeEach
	void permissionsAndSession() throws Exception {
		// Each action entry below hangs off this permission code.
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "admin pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/qa/bug/*", "/web/dd/falgSetting/*", "/web/fm/fchannel/*", "/web/am/appmanage/*", "/web/up/role/*", "/web/common/dd/*",
				"/web/up/menu/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		// The load is called without a session and must answer success, so the entries are in
		// effect before the first page.
		assertTrue(json(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()).get("success").equals(true));
		// No login request is made; the user is built here and put in the session directly.
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(tag);
		user.setUserRelname("Web tester");
		session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
	}

	/** a GET or POST of a page url, its servlet path set as the servlet container sets it */
	private static MockHttpServletRequestBuilder request(boolean isPost, String url) {
		// Cuts the query part, so "/web/qa/bug/edit?bugId=7" gets the servlet path
		// "/web/qa/bug/edit". MockMvc leaves the servlet path empty unless it is set.
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path);
	}

	/** a page request of the signed-in user, with the tenant cookie the pages set */
	private MockHttpServletRequestBuilder signedIn(MockHttpServletRequestBuilder request) {
		// Adds the session holding the user and the tenant cookie, as a browser that had signed in
		// would send them.
		return request.session(session).cookie(new Cookie("tenantCode", "00000000"));
	}

	/**
	 * Returns the raw response, so tests can read the body, the status or the redirect.
	 */
	private MockHttpServletResponse page(String url) throws Exception {
		return mvc.perform(signedIn(request(false, url))).andReturn().getResponse();
	}

	/** POSTs a JSON handler of a page as the signed-in user, with name/value form fields */
	private Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = signedIn(request(true, url));
		// Reads the values as name/value pairs. With an odd count the last name has no value and
		// is skipped; three strings give one parameter.
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return json(mvc.perform(request).andReturn().getResponse());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> json(MockHttpServletResponse response) throws Exception {
		// Decodes as UTF-8 explicitly, because the services' messages hold non-ASCII text.
		return (Map<String, Object>) read(response.getContentAsString(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Map<String, Object> page) {
		// List answers carry their rows under "list".
		return (List<Map<String, Object>>) page.get("list");
	}

	private static void ok(Map<String, Object> answer) {
		// On failure the assertion message shows the whole answer.
		assertEquals(true, answer.get("success"), String.valueOf(answer));
	}

	// ---- the pages' jobs through the router ----

	@Test
	void bugsSavedListedUpdatedAndDeleted() throws Exception {
		// The list page loads its rows from listQuery.json.
		assertTrue(page("/web/qa/bug/list").getContentAsString().contains("listQuery.json"));
		ok(send("/web/qa/bug/addSave.json", "bugContent", "The list page is slow", "bugTel", "555-0101"));
		ok(send("/web/qa/bug/addSave.json", "bugContent", "A button is missing", "bugTel", "555-0102"));
		// Filtering by the unique user code returns exactly the two bugs saved here.
		List<Map<String, Object>> bugs = rows(send("/web/qa/bug/listQuery.json", "userCode", tag));
		assertEquals(2, bugs.size());
		// the saved bug carries the session's user and tenant
		Map<String, Object> bug = bugs.get(0);
		// userName comes from the session user's real name, because the form sent none.
		assertEquals("Web tester", bug.get("userName"));
		assertEquals("00000000", bug.get("tenantCode"));
		String id = String.valueOf(bug.get("bugId"));
		// The edit form shows the stored content in an input value.
		assertTrue(page("/web/qa/bug/edit?bugId=" + id).getContentAsString().contains("value=\"" + bug.get("bugContent") + "\""));
		ok(send("/web/qa/bug/editSave.json", "bugId", id, "userCode", tag, "bugContent", "Fixed text"));
		// The state change sends the old state 0 along with the new state 1.
		ok(send("/web/qa/bug/stateSave.json", "bugId", id, "dataState", "1", "oldDataState", "0"));
		ok(send("/web/qa/bug/delSave.json", "bugId", id));
		bugs = rows(send("/web/qa/bug/listQuery.json", "userCode", tag));
		// One bug is left after the delete.
		assertEquals(1, bugs.size());
		// The bug left is not the deleted one.
		assertFalse(id.equals(String.valueOf(bugs.get(0).get("bugId"))));
	}

	@Test
	void flagSettingsSavedListedUpdatedAndDeleted() throws Exception {
		assertTrue(page("/web/dd/falgSetting/list").getContentAsString().contains("flag settings"));
		// The tenantCode form field is the tag, so these settings are grouped apart from every
		// other run's.
		ok(send("/web/dd/falgSetting/addSave.json", "tenantCode", tag, "flagSettingCode", "siteName", "flagSettingType", "site", "flagSettingInfo", "Laser one"));
		ok(send("/web/dd/falgSetting/addSave.json", "tenantCode", tag, "flagSettingCode", "siteColor", "flagSettingType", "site", "flagSettingInfo", "blue"));
		List<Map<String, Object>> settings = rows(send("/web/dd/falgSetting/listQuery.json", "tenantCode", tag));
		assertEquals(2, settings.size());
		// 011's common handler lists the settings of a code and type
		assertTrue(String.valueOf(send("/web/common/dd/getSysParamDdFalgList.json", "code", "siteName", "type", "site").get("dataObj")).contains(tag));
		String id = String.valueOf(settings.get(0).get("flagSettingId"));
		// Edits the first setting to code siteColor with the value green.
		ok(send("/web/dd/falgSetting/editSave.json", "flagSettingId", id, "tenantCode", tag, "flagSettingCode", "siteColor", "flagSettingInfo", "green"));
		// The view page shows the edited value.
		assertTrue(page("/web/dd/falgSetting/view?flagSettingId=" + id).getContentAsString().contains("green"));
		ok(send("/web/dd/falgSetting/delSave.json", "flagSettingId", id));
		// One setting is left after the delete.
		assertEquals(1, rows(send("/web/dd/falgSetting/listQuery.json", "tenantCode", tag)).size());
	}

	@Test
	void fileChannelsSavedListedUpdatedAndDeleted() throws Exception {
		assertTrue(page("/web/fm/fchannel/list").getContentAsString().contains("file channels"));
		// Two channels under the tag's tenant code, differing in name, url and sort.
		ok(send("/web/fm/fchannel/addSave.json", "tenantCode", tag, "fchannelName", "Local disk", "fchannelType", "1", "fchannelUrl", "http://127.0.0.1/files", "fileSort", "img"));
		ok(send("/web/fm/fchannel/addSave.json", "tenantCode", tag, "fchannelName", "Second disk", "fchannelType", "1", "fchannelUrl", "http://127.0.0.1/docs", "fileSort", "doc"));
		List<Map<String, Object>> channels = rows(send("/web/fm/fchannel/listQuery.json", "tenantCode", tag));
		assertEquals(2, channels.size());
		String id = String.valueOf(channels.get(0).get("fchannelId"));
		// The state change sends the old state 0 along with the new state 1.
		ok(send("/web/fm/fchannel/stateSave.json", "fchannelId", id, "dataState", "1", "oldDataState", "0"));
		ok(send("/web/fm/fchannel/delSave.json", "fchannelId", id));
		// One channel is left after the delete.
		assertEquals(1, rows(send("/web/fm/fchannel/listQuery.json", "tenantCode", tag)).size());
	}

	@Test
	void applicationsSavedListedUpdatedAndDeleted() throws Exception {
		assertTrue(page("/web/am/appmanage/list").getContentAsString().contains("applications"));
		// Icode and appkey get distinct suffixes, so the two apps do not clash.
		ok(send("/web/am/appmanage/addSave.json", "tenantCode", tag, "appmanageIcode", tag + "a", "appmanageAppkey", tag + "a", "appmanageName", "App one"));
		ok(send("/web/am/appmanage/addSave.json", "tenantCode", tag, "appmanageIcode", tag + "b", "appmanageAppkey", tag + "b", "appmanageName", "App two"));
		List<Map<String, Object>> apps = rows(send("/web/am/appmanage/listQuery.json", "tenantCode", tag));
		assertEquals(2, apps.size());
		String id = String.valueOf(apps.get(0).get("appmanageId"));
		// The edit sends back the stored icode and appkey, because the save requires the appkey
		// (see refusedSavesAnswerTheServicesMessage).
		ok(send("/web/am/appmanage/editSave.json", "appmanageId", id, "tenantCode", tag, "appmanageIcode", String.valueOf(apps.get(0).get("appmanageIcode")),
				"appmanageAppkey", String.valueOf(apps.get(0).get("appmanageAppkey")), "appmanageName", "App renamed"));
		ok(send("/web/am/appmanage/stateSave.json", "appmanageId", id, "dataState", "1", "oldDataState", "0"));
		// an app not applying to go online: its audit fails and its security entry stays as it was
		String key = String.valueOf(apps.get(0).get("appmanageAppkey"));
		// A security entry for the app's key, which the audit below would change.
		call("sm.security.saveSeclist", "smSeclistDomain", bean("seclistOtype", 0, "seclistOcode", key, "seclistUtype", 1,
				"seclistProxy", "ALL", "tenantCode", "00000000"));
		// The audit answers failure.
		assertEquals(false, send("/web/am/appmanage/audit.json", "appmanageId", id, "appmanageAppkey", key).get("success"));
		// The entry's state is still 0 after the refused audit.
		assertEquals(0, rows(map(call("sm.security.querySeclistPage", "map", bean("seclistOcode", key, "seclistUtype", 1)))).get(0).get("dataState"));
		ok(send("/web/am/appmanage/delSave.json", "appmanageId", id));
		// One app is left after the delete.
		assertEquals(1, rows(send("/web/am/appmanage/listQuery.json", "tenantCode", tag)).size());
	}

	@Test
	void rolesSavedListedAndDeleted() throws Exception {
		assertTrue(page("/web/up/role/list").getContentAsString().contains("roles"));
		ok(send("/web/up/role/addSave.json", "tenantCode", tag, "roleName", "Editors"));
		ok(send("/web/up/role/addSave.json", "tenantCode", tag, "roleName", "Readers"));
		List<Map<String, Object>> roles = rows(send("/web/up/role/listQuery.json", "tenantCode", tag));
		// Exactly the two roles saved under the tag's tenant code.
		assertEquals(2, roles.size());
		String id = String.valueOf(roles.get(0).get("roleId"));
		// Renames the first role.
		ok(send("/web/up/role/editSave.json", "roleId", id, "tenantCode", tag, "roleName", "Writers"));
		// The view page shows the new name.
		assertTrue(page("/web/up/role/view?roleId=" + id).getContentAsString().contains("Writers"));
		ok(send("/web/up/role/delSave.json", "roleId", id));
		// One role is left after the delete.
		assertEquals(1, rows(send("/web/up/role/listQuery.json", "tenantCode", tag)).size());
		// a role without its name is refused by the service
		assertEquals("error", send("/web/up/role/addSave.json", "tenantCode", tag).get("errorCode"));
	}

	// ---- permission checks of the pages ----

	/** both menu admin lists (010's and 036's) give the signed-in user's tenant its menu tree of the application */
	@Test
	void menuAdminListsShowTheMenuTree() throws Exception {
		// A root menu (parent -1) and a child of it, both under application code tag.
		call("up.permis.saveMenu", "upMenu", bean("menuCode", tag + "M1", "menuName", "Orders", "menuParentCode", "-1",
				"appmanageIcode", tag, "menuShow", 0, "menuOrder", 1, "tenantCode", "00000000"));
		call("up.permis.saveMenu", "upMenu", bean("menuCode", tag + "M2", "menuName", "Order lines", "menuParentCode", tag + "M1",
				"appmanageIcode", tag, "menuShow", 0, "menuOrder", 2, "tenantCode", "00000000"));
		// Both list handlers must return the root and the child for the same application code.
		for (String url : new String[] { "/web/permis/menu/listQuery.json", "/web/up/menu/listQuery.json" }) {
			String tree = mvc.perform(signedIn(request(true, url)).param("appmanageIcode", tag)).andReturn().getResponse()
					.getContentAsString(StandardCharsets.UTF_8);
			assertTrue(tree.contains(tag + "M1") && tree.contains(tag + "M2"), url + ": " + tree);
		}
	}

	@Test
	void pagesWithoutSignInGoToTheLoginPage() throws Exception {
		// Built without signedIn, so there is no session.
		MockHttpServletResponse response = mvc.perform(request(false, "/web/qa/bug/list")).andReturn().getResponse();
		assertEquals(302, response.getStatus());
		// The login redirect carries the requested path URL-encoded: "/web/qa/bug/list" becomes
		// "%2Fweb%2Fqa%2Fbug%2Flist".
		assertTrue(response.getRedirectedUrl().endsWith("/web/mi/mlogin/login?rebackUrl=%2Fweb%2Fqa%2Fbug%2Flist"), response.getRedirectedUrl());
		// a JSON handler is checked the same way: nothing is saved
		response = mvc.perform(request(true, "/web/dd/falgSetting/addSave.json").param("tenantCode", tag).param("flagSettingCode", "x")).andReturn().getResponse();
		// The unsigned POST to a JSON handler is redirected too.
		assertEquals(302, response.getStatus());
		// Listing as the signed-in user proves the unsigned save stored nothing.
		assertTrue(rows(send("/web/dd/falgSetting/listQuery.json", "tenantCode", tag)).isEmpty());
	}

	@Test
	void pageWithoutPermissionEntryGoesToNoResource() throws Exception {
		MockHttpServletResponse response = page("/web/am/asile/list");
		assertEquals(302, response.getStatus());
		// The redirect goes to the no-resource page, not to the login page.
		assertTrue(response.getRedirectedUrl().endsWith("/noresource"), response.getRedirectedUrl());
	}

	// ---- the services' rules as the pages answer them ----

	@Test
	void refusedSavesAnswerTheServicesMessage() throws Exception {
		// Only tenantCode is sent, so the message holds one entry per missing field, in the order
		// FchannelName, FchannelUrl, FileSort, each ending with a semicolon.
		Map<String, Object> answer = send("/web/fm/fchannel/addSave.json", "tenantCode", tag);
		assertEquals("error", answer.get("errorCode"));
		assertEquals("FchannelName为空;FchannelUrl为空;FileSort为空;", answer.get("msg"));
		// With appmanageIcode present, the appkey is the only field named.
		answer = send("/web/am/appmanage/addSave.json", "tenantCode", tag, "appmanageIcode", tag);
		assertEquals("AppmanageAppkey为空;", answer.get("msg"));
		// a flag setting without its code is not saved
		assertEquals("error", send("/web/dd/falgSetting/addSave.json", "tenantCode", tag, "flagSettingType", "site").get("errorCode"));
		// Nothing was stored under the tag's tenant code.
		assertTrue(rows(send("/web/dd/falgSetting/listQuery.json", "tenantCode", tag)).isEmpty());
		// a state change needs the old state too
		assertEquals("null", send("/web/qa/bug/stateSave.json", "bugId", "1", "dataState", "1").get("msg"));
	}
}
