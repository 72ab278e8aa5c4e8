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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 013_html's pages (issue 34, h6): the dictionary pages /web/sf/dd (sf.serviceflow.*Dd*) and the
 * mapping pages /web/sf/mapping (sf.serviceflow.*Mapping*, through MappingRepository), signed in as
 * in WebAdminPagesTest.
 */
@AutoConfigureMockMvc
class WebMappingPagesTest extends RouterCall {

	private final String tag = "M" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "mapping pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/sf/dd/*", "/web/sf/mapping/*", "/web/sf/mapping/records/*/*/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		assertEquals(true, map(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8)).get("success"));
		UserSession user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(tag);
		user.setUserPcode(tag);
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

	private String sendRaw(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = request(true, url);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private Map<String, Object> send(String url, String... params) throws Exception {
		return map(sendRaw(url, params));
	}

	@Test
	void dictionarySavedListedEditedAndDeleted() throws Exception {
		for (String n : new String[] { "01", "02" })
			assertEquals(true, send("/web/sf/dd/addSave.json", "ddTable", tag, "ddColumn", "KIND", "ddCode", n, "ddValue", "Kind" + n + tag,
					"tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag);
		assertTrue(listed.contains("Kind01" + tag) && listed.contains("Kind02" + tag), listed);
		Matcher m = Pattern.compile("\"ddId\":(\\d+)").matcher(sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag, "ddCode", "01"));
		assertTrue(m.find());
		String id = m.group(1);
		assertTrue(page("/web/sf/dd/edit?ddId=" + id).contains("Kind01" + tag));
		assertEquals(true, send("/web/sf/dd/editSave.json", "ddId", id, "ddValue", "Retail" + tag).get("success"));
		assertTrue(page("/web/sf/dd/view?ddId=" + id).contains("Retail" + tag));
		// the state change refreshes the loaded dictionary cache (it fails while none is loaded: the load
		// keeps none without an enabled entry)
		call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", tag, "ddColumn", "KIND", "ddCode", "03", "ddValue", "On" + tag,
				"tenantCode", "00000000", "dataState", 1));
		call("sf.serviceflow.queryDdLoadCache");
		assertEquals(true, send("/web/sf/dd/stateSave.json", "ddId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/sf/dd/delSave.json", "ddId", id).get("success"));
		assertFalse(sendRaw("/web/sf/dd/listQuery.json", "ddTable", tag).contains("Retail" + tag));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/sf/dd/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void mappingsSavedReadListedAndDeleted() throws Exception {
		String system = "erp" + tag;
		DisUtil.setMap("EcoreDd-list-list-entity", "SfMapping-mappingSystem", "[{\"ddCode\":\"" + system + "\",\"ddValue\":\"ERP " + tag + "\"}]");
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/sf/mapping/addSave.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
					"mappingLocal", "B" + n, "mappingOutside", "OUT" + n + tag).get("success"));
		assertTrue(page("/web/sf/mapping/list").contains("ERP " + tag));
		String records = page("/web/sf/mapping/records/" + system + "/brand/" + tag);
		assertTrue(records.contains("OUT1" + tag) && records.contains("OUT2" + tag), records);
		assertTrue(page("/web/sf/mapping/records/" + system + "/colour/" + tag).contains("IllegalArgument"));
		assertTrue(page("/web/sf/mapping/records/other" + tag + "/brand/" + tag).contains("CHANNEL.CONFIG.MISSING"));
		assertTrue(sendRaw("/web/sf/mapping/getMappingOutside.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
				"mappingLocal", "B1").contains("OUT1" + tag));
		assertEquals(true, send("/web/sf/mapping/delSave.json", "tenantCode", tag, "mappingSystem", system, "mappingType", "brand",
				"mappingLocal", "B1").get("success"));
		assertFalse(page("/web/sf/mapping/records/" + system + "/brand/" + tag).contains("OUT1" + tag));
		// an empty required field
		Map<String, Object> empty = send("/web/sf/mapping/delSave.json", "mappingSystem", system, "mappingType", "brand", "mappingLocal", "B2");
		assertEquals(false, empty.get("success"));
		assertEquals("参数为空", empty.get("msg"));
	}
}
