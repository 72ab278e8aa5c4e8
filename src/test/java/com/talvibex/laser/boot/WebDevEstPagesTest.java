package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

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

/**
 * 014_html's third slice (issue 35, h1): the developer's visits page /web/devest/mm/visiting (mm.merber.queryVisitingPage
 * through VisitingRepository), home /web/devest/home, sales statistics /web/devest/statistical and the approval pages
 * /web/devest/approve, signed in as in WebEstatePagesTest.
 */
@AutoConfigureMockMvc
class WebDevEstPagesTest extends RouterCall {

	private final String tag = "V" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "developer pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/devest/mm/visiting/*", "/web/devest/approve/*", "/web/devest/home/*",
				"/web/devest/home/performanceRanking/*", "/web/devest/statistical/unsell/*", "/web/devest/statistical/selled/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action,
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		assertEquals(true, ((Map<?, ?>) read(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8))).get("success"));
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

	private String page(String url) throws Exception {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return mvc.perform(get(url).servletPath(path).session(session).cookie(new Cookie("tenantCode", "00000000"))).andReturn()
				.getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	@Test
	void visitsListedByTheirProject() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "P" + tag, "projectName", "Garden " + tag, "tenantCode", "00000000"));
		for (String n : new String[] { "1", "2" })
			call("mm.merber.saveVisiting", "mmVisitingDomain", bean("memberCode", "M" + n + tag, "memberName", "Guest " + n + tag,
					"memberPhone", "139" + n, "opCode", n.equals("1") ? "P" + tag : "Q" + tag, "tenantCode", "00000000"));
		String listed = page("/web/devest/mm/visiting/list?projectCode=P" + tag);
		// the page lists the visits of the project chosen (opCode) and offers the tenant's projects
		assertTrue(listed.contains("Guest 1" + tag) && listed.contains("Garden " + tag), listed);
		assertFalse(listed.contains("Guest 2" + tag), listed);
		assertTrue(page("/web/devest/mm/visiting/list?projectCode=Q" + tag).contains("Guest 2" + tag));
	}

	@Test
	void approvalPagesOpen() throws Exception {
		assertTrue(page("/web/devest/approve/list").contains("approve: list"));
		assertTrue(page("/web/devest/approve/detail").contains("approve: detail"));
	}

	@Test
	void homeCountsAndListsTheProjectsReports() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "H" + tag, "projectName", "Home " + tag, "tenantCode", "00000000"));
		call("est.estate.saveReport", "estReportDomain", bean("memberName", "Buyer " + tag, "memberPhone", "13900000001", "projectCode",
				"H" + tag, "tenantCode", "00000000"));
		String home = page("/web/devest/home/page?projectCode=H" + tag);
		assertTrue(home.contains("devmain: home") && home.contains("Home " + tag), home);
		assertTrue(page("/web/devest/home/performanceRanking/query?projectCode=H" + tag).contains("devmain: alertMemStatisticalList"));
	}

	@Test
	void statisticsPagesOpenOnTheTenantsProjects() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "S" + tag, "projectName", "Sales " + tag, "tenantCode", "00000000"));
		for (String view : new String[] { "unsell/query", "selled/query" })
			assertTrue(page("/web/devest/statistical/" + view + "?projectCode=S" + tag).contains("Sales " + tag), view);
		// houses for sale (0), pledged (1) and sold (3): the unsold figures count the ones for sale of the project's 4
		for (int state : new int[] { 0, 0, 1, 3 })
			call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "H" + state + System.nanoTime(), "projectCode", "S" + tag,
					"buildingCode", "B" + tag, "totalArea", "100", "totalPrice", 1000000, "dataState", state, "tenantCode", "00000000"));
		String unsold = page("/web/devest/statistical/unsell/query?projectCode=S" + tag);
		assertTrue(unsold.contains("<td>S" + tag + "</td><td>400</td><td>2</td><td>200</td>"), unsold);
		// no service serves the sales' details yet
		assertTrue(page("/web/devest/statistical/selled/details?projectCode=S" + tag)
				.contains("api is not found:est.estate.queryStatisticalSellDetails"));
	}
}
