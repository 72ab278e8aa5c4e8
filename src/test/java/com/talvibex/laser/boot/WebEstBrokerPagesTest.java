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
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The broker pages of issue 35 (h3): 026_devbroker's project releases (/web/broker/project, pt.project.*ProjectRelation*)
 * and brokers (/web/devbroker/member, mm.merber.queryMbuserPage, est.estate commissions); 029_estbroker's app pages
 * (/web/estbroker/index, commission, usercenter) behind 029's PermissInterceptor. The signed-in user is the UserSession
 * the login stores.
 */
@AutoConfigureMockMvc
class WebEstBrokerPagesTest extends RouterCall {

	private final String tag = "E" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	private UserSession user;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "broker pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/broker/project/release/*", "/web/devbroker/member/*", "/web/estbroker/index/*",
				"/web/estbroker/commission/*", "/web/estbroker/commission/query", "/web/estbroker/usercenter/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		assertEquals(true, map(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8)).get("success"));
		user = new UserSession();
		user.setTenantCode("00000000");
		user.setUserCode(tag);
		user.setUserPcode(tag);
		user.setUserName("n" + tag);
		user.setUserId(-1);
		user.setRoleCode("R" + tag);
		user.setAppmanageIcode("laser");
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

	private <T extends MockHttpServletRequestBuilder> T signed(T request, String path) {
		request.servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"));
		return request;
	}

	private MockHttpServletResponse open(String url) throws Exception {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return mvc.perform(signed(get(url), path)).andReturn().getResponse();
	}

	private String page(String url) throws Exception {
		return open(url).getContentAsString(StandardCharsets.UTF_8);
	}

	private Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = signed(post(url), url);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return map(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	private Map<String, Object> relation(String code, String tenantCode) throws Exception {
		return map(call("pt.project.getProjectRelationByCode", "param", bean("relationCode", code, "tenantCode", tenantCode)));
	}

	@Test
	void releasedProjectListedShownAndStopped() throws Exception {
		String code = call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "R" + tag,
				"relationBillno", "P" + tag, "relationTenantCode", "00000000", "tenantCode", "10000002", "commission", "3", "commissionType", 1));
		assertTrue(page("/web/broker/project/release/list?relationName=R" + tag).contains(code));
		assertFalse(page("/web/broker/project/release/details?tenantCode=10000002&relationCode=" + code).contains("未获取到项目信息"));
		assertTrue(page("/web/broker/project/release/details?tenantCode=10000002&relationCode=X" + tag).contains("未获取到项目信息"));
		Object id = relation(code, "10000002").get("relationId");
		assertEquals(true, map(page("/web/broker/project/release/stop.json?oldDataState=0&dataState=1&relationId=" + id)).get("success"));
		assertEquals(1, relation(code, "10000002").get("dataState"));
		assertEquals("更新失败", map(page("/web/broker/project/release/stop.json?relationId=" + id)).get("msg"));
	}

	@Test
	void brokersListedWithTheirCommission() throws Exception {
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", "K" + tag, "mbuserName", "k" + tag, "roleCode", "BK00001",
				"merberCode", "K" + tag, "tenantCode", "10000002"));
		call("est.estate.saveCommission", "estCommissionDomain", bean("userCode", "K" + tag, "commissionAmount", 12.5, "tenantCode", "10000002"));
		assertTrue(page("/web/devbroker/member/list?mbuserName=k" + tag).contains("k" + tag));
		assertTrue(page("/web/devbroker/member/details?tenantCode=10000002&mbuserCode=K" + tag).contains("12.5"));
	}

	@Test
	void brokerAppPagesAskForPhoneAndRealNameFirst() throws Exception {
		call("est.estate.saveCommission", "estCommissionDomain", bean("userCode", tag, "commissionAmount", 7.25, "tenantCode", "00000000"));
		assertEquals("http://localhost/web/estbroker/usercenter/redirect_perfectinfo_h5?nextRedirect=/web/estbroker/commission/query",
				open("/web/estbroker/commission/query").getRedirectedUrl());
		assertTrue(page("/web/estbroker/usercenter/redirect_perfectinfo_h5?nextRedirect=x" + tag).contains("next x" + tag));
		user.setUserPhone("139" + tag.substring(tag.length() - 8));
		user.setUserRelname("Rel" + tag);
		MockHttpServletResponse commission = open("/web/estbroker/commission/query");
		assertEquals(null, commission.getRedirectedUrl());
		assertTrue(commission.getContentAsString(StandardCharsets.UTF_8).contains("commission 7.25"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void brokerAppListsReleasesAndKeepsTheUsersName() throws Exception {
		user.setUserPhone("137" + tag.substring(tag.length() - 8));
		user.setUserRelname("Rel" + tag);
		call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "Q" + tag, "relationBillno", "P" + tag,
				"relationTenantCode", "00000000", "tenantCode", "00000000", "areaCode", "A" + tag, "commission", "2", "commissionType", 1));
		List<Map<String, Object>> projects = (List<Map<String, Object>>) ((Map<String, Object>) send("/web/estbroker/index/getProductList.json",
				"areaCode", "A" + tag).get("dataObj")).get("list");
		assertEquals("Q" + tag, projects.get(0).get("projectName"));
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", tag, "mbuserName", "m" + tag, "mbuserRelname", "Rel" + tag,
				"merberCode", tag, "tenantCode", "00000000"));
		assertEquals("Rel" + tag, ((Map<String, Object>) send("/web/estbroker/usercenter/page.json").get("dataObj")).get("userRelname"));
		assertEquals("请输入用户名", send("/web/estbroker/usercenter/updateUserRelname.json").get("msg"));
		assertEquals("请输入新的姓名", send("/web/estbroker/usercenter/updateUserRelname.json", "userRelname", "Rel" + tag).get("msg"));
		assertEquals(true, send("/web/estbroker/usercenter/updateUserRelname.json", "userRelname", "New" + tag).get("success"));
		assertEquals("New" + tag, ((Map<String, Object>) send("/web/estbroker/usercenter/page.json").get("dataObj")).get("userRelname"));
	}
}
