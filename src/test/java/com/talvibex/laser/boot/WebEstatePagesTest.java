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
 * 014_html's and 009_html's first slices (issue 35, h6): the developer's project pages /web/pt/* (pt.project.*
 * through PtProjectRepository) and the estate pages /web/est/{reserveUnit,flowLink,assigningHistory}
 * (est.estate.*), then 014's messages /web/est/basic and 009's /web/est/{reserveUnitMember,intention,follow,poster,report,state},
 * signed in as in
 * WebEstPagesTest.
 */
@AutoConfigureMockMvc
class WebEstatePagesTest extends RouterCall {

	private final String tag = "R" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "estate pages", "appmanageIcode", "laser", "tenantCode", "00000000"));
		for (String action : new String[] { "/web/pt/project/dev/*", "/web/pt/projectSt/*", "/web/pt/projectCp/*",
				"/web/pt/projectTm/*", "/web/pt/floor/*", "/web/pt/unit/*", "/web/est/reserveUnit/*", "/web/est/flowLink/*",
				"/web/est/assigningHistory/*", "/web/est/basic/*", "/web/est/basic/dev/sys/*", "/web/est/reserveUnitMember/*",
				"/web/est/intention/*", "/web/est/follow/*", "/web/est/poster/*", "/web/est/report/*", "/web/est/report/rectify/*",
				"/web/est/report/flowRecord/*", "/web/est/state/*" })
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

	private String id(String name, String listed) {
		Matcher m = Pattern.compile("\"" + name + "\":(\\d+)").matcher(listed);
		assertTrue(m.find(), listed);
		return m.group(1);
	}

	@Test
	void projectStaffSavedListedEditedAndDeleted() throws Exception {
		assertTrue(page("/web/pt/projectSt/add").contains("projectSt: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/pt/projectSt/addSave.json", "projectCode", "P" + tag, "userCode", "u" + n, "userName",
					"Staff " + n + tag, "tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/pt/projectSt/listQuery.json", "projectCode", "P" + tag);
		assertTrue(listed.contains("Staff 1" + tag) && listed.contains("Staff 2" + tag), listed);
		String id = id("stId", sendRaw("/web/pt/projectSt/listQuery.json", "projectCode", "P" + tag, "userCode", "u1"));
		assertTrue(page("/web/pt/projectSt/edit?stId=" + id).contains("Staff 1" + tag));
		assertEquals(true, send("/web/pt/projectSt/editSave.json", "stId", id, "userName", "Lead" + tag).get("success"));
		assertTrue(page("/web/pt/projectSt/view?stId=" + id).contains("Lead" + tag));
		assertEquals(true, send("/web/pt/projectSt/stateSave.json", "stId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/pt/projectSt/delSave.json", "stId", id).get("success"));
		assertFalse(sendRaw("/web/pt/projectSt/listQuery.json", "projectCode", "P" + tag).contains("Lead" + tag));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/pt/projectSt/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void companiesAndTeamsOfAProject() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/pt/projectCp/addSave.json", "projectCode", "P" + tag, "companyCode", "c" + n,
					"companyName", "Company " + n + tag, "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/pt/projectTm/addSave.json", "projectCode", "P" + tag, "teamCode", "t" + n,
					"teamName", "Team " + n + tag, "tenantCode", "00000000").get("success"));
		}
		// the companies' page query sends its filters as "param", the teams' as "map"
		String companies = sendRaw("/web/pt/projectCp/listQuery.json", "projectCode", "P" + tag);
		assertTrue(companies.contains("Company 1" + tag) && companies.contains("Company 2" + tag), companies);
		String teams = sendRaw("/web/pt/projectTm/listQuery.json", "projectCode", "P" + tag);
		assertTrue(teams.contains("Team 1" + tag) && teams.contains("Team 2" + tag), teams);
		String cp = id("cpId", sendRaw("/web/pt/projectCp/listQuery.json", "projectCode", "P" + tag, "companyCode", "c2"));
		assertTrue(page("/web/pt/projectCp/view?cpId=" + cp).contains("Company 2" + tag));
		String tm = id("tmId", sendRaw("/web/pt/projectTm/listQuery.json", "projectCode", "P" + tag, "teamCode", "t1"));
		assertEquals(true, send("/web/pt/projectTm/editSave.json", "tmId", tm, "teamName", "Crew" + tag).get("success"));
		assertTrue(page("/web/pt/projectTm/edit?tmId=" + tm).contains("Crew" + tag));
		// a state change without the old state answers the page's error
		Map<String, Object> noOld = send("/web/pt/projectCp/stateSave.json", "cpId", cp, "dataState", "1");
		assertEquals(false, noOld.get("success"));
		assertEquals("null", noOld.get("msg"));
	}

	@Test
	void floorsUnitsAndTheTenantsProjects() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/pt/floor/addSave.json", "floorName", n + "F" + tag, "unitCode", tag, "projectCode", "P" + tag,
					"tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/pt/unit/addSave.json", "unitName", "U" + n + tag, "buildingCode", tag, "projectCode", "P" + tag,
					"tenantCode", "00000000").get("success"));
		}
		String floors = sendRaw("/web/pt/floor/listQuery.json", "unitCode", tag);
		assertTrue(floors.contains("1F" + tag) && floors.contains("2F" + tag), floors);
		String floor = id("floorId", sendRaw("/web/pt/floor/listQuery.json", "unitCode", tag, "floorName", "2F" + tag));
		assertEquals(true, send("/web/pt/floor/delSave.json", "floorId", floor).get("success"));
		assertFalse(sendRaw("/web/pt/floor/listQuery.json", "unitCode", tag).contains("2F" + tag));
		String units = sendRaw("/web/pt/unit/listQuery.json", "buildingCode", tag);
		assertTrue(units.contains("U1" + tag) && units.contains("U2" + tag), units);
		String unit = id("unitId", sendRaw("/web/pt/unit/listQuery.json", "buildingCode", tag, "unitName", "U1" + tag));
		assertTrue(page("/web/pt/unit/view?unitId=" + unit).contains("U1" + tag));
		assertEquals(true, send("/web/pt/unit/stateSave.json", "unitId", unit, "dataState", "1", "oldDataState", "0").get("success"));

		for (String n : new String[] { "1", "2" })
			call("pt.project.saveProject", "ptProjectDomain",
					bean("projectCode", "P" + n + tag, "projectName", "Garden " + n + tag, "tenantCode", "00000000"));
		String projects = page("/web/pt/project/dev/queryPtProject.json?projectCode=P2" + tag);
		assertTrue(projects.contains("Garden 2" + tag) && !projects.contains("Garden 1" + tag), projects);
	}

	@Test
	void reservationsTheirFlowLinksAndAssignings() throws Exception {
		assertTrue(page("/web/est/reserveUnit/add").contains("reserveUnit: add"));
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/est/reserveUnit/addSave.json", "reserveUnitCode", "R" + n + tag, "reportCode", tag,
					"memberCode", "M" + n + tag, "projectCode", "P" + tag, "reserveUnitType", "2", "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/flowLink/addSave.json", "reserveUnitCode", "R1" + tag, "userCode", "u" + n,
					"userName", "Agent " + n + tag, "flowLinkType", "2", "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/assigningHistory/addSave.json", "projectCode", "P" + tag, "memberCode", "M" + n + tag,
					"memberName", "Buyer " + n + tag, "userCode", "u" + n, "tenantCode", "00000000").get("success"));
		}
		String listed = sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag);
		assertTrue(listed.contains("M1" + tag) && listed.contains("M2" + tag), listed);
		String id = id("reserveUnitId", sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag, "memberCode", "M1" + tag));
		// the service finds the reservation to update by its code and copies the whole record sent over it
		assertEquals(true, send("/web/est/reserveUnit/editSave.json", "reserveUnitCode", "R1" + tag, "reportCode", tag, "memberCode",
				"M1" + tag, "projectCode", "P" + tag, "reserveUnitType", "2", "remark", "Signed" + tag, "tenantCode", "00000000").get("success"));
		assertTrue(page("/web/est/reserveUnit/view?reserveUnitId=" + id).contains("Signed" + tag));
		// a new reservation stands in state 1: a change from another state finds no row
		Map<String, Object> wrongOld = send("/web/est/reserveUnit/stateSave.json", "reserveUnitId", id, "dataState", "1", "oldDataState", "0");
		assertEquals("estate.EstReserveUnitServiceImpl.updateStateReserveUnitModel.null", wrongOld.get("msg"));
		assertEquals(true, send("/web/est/reserveUnit/stateSave.json", "reserveUnitId", id, "dataState", "2", "oldDataState", "1").get("success"));
		assertEquals(true, send("/web/est/reserveUnit/delSave.json", "reserveUnitId", id).get("success"));
		assertFalse(sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag).contains("M1" + tag));

		String links = sendRaw("/web/est/flowLink/listQuery.json", "reserveUnitCode", "R1" + tag);
		assertTrue(links.contains("Agent 1" + tag) && links.contains("Agent 2" + tag), links);
		String link = id("flowLinkId", sendRaw("/web/est/flowLink/listQuery.json", "reserveUnitCode", "R1" + tag, "userCode", "u2"));
		assertTrue(page("/web/est/flowLink/edit?flowLinkId=" + link).contains("Agent 2" + tag));
		String assigned = sendRaw("/web/est/assigningHistory/listQuery.json", "projectCode", "P" + tag);
		assertTrue(assigned.contains("Buyer 1" + tag) && assigned.contains("Buyer 2" + tag), assigned);
		// without the id the pages answer their error
		Map<String, Object> empty = send("/web/est/assigningHistory/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void messagesSavedListedAndPushed() throws Exception {
		assertTrue(page("/web/est/basic/dev/sys/sendmessage_get").contains("basic: sendMsg"));
		for (String n : new String[] { "1", "2" })
			assertTrue(sendRaw("/web/est/basic/dev/sys/sendmessage_post", "imsgType", "0", "imsgSuserCode", "s" + tag, "imsgSuserName",
					"Office", "imsgAuserCode", "a" + n + tag, "imsgAuserName", "Buyer " + n, "imsgSubject", "Notice " + n + tag,
					"imsgContent", "Keys ready " + n).contains("basic: sendMsg"));
		String listed = page("/web/est/basic/dev/sys/list");
		assertTrue(listed.contains("Notice 1" + tag) && listed.contains("Notice 2" + tag), listed);
		// each saved message is pushed to its receiver through the message service, sent by the message's sender
		String pushed = call("mns.mns.queryMnslistPage", "map", bean("memberCode", "s" + tag, "tenantCode", "00000000"));
		assertTrue(pushed.contains("a1" + tag) && pushed.contains("a2" + tag) && pushed.contains("Keys ready 2"), pushed);
	}

	@Test
	void reservationMembersSavedEditedAndDeleted() throws Exception {
		assertTrue(page("/web/est/reserveUnitMember/add").contains("reserveUnitMember: add"));
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/est/reserveUnitMember/addSave.json", "reserveUnitCode", "R" + tag, "memberName", "Owner " + n + tag,
					"memberPhone", "1380000000" + n, "projectCode", "P" + tag, "tenantCode", "00000000").get("success"));
		}
		String members = sendRaw("/web/est/reserveUnitMember/listQuery.json", "reserveUnitCode", "R" + tag);
		assertTrue(members.contains("Owner 1" + tag) && members.contains("Owner 2" + tag), members);
		String member = id("reserveUnitMemberId", sendRaw("/web/est/reserveUnitMember/listQuery.json", "reserveUnitCode", "R" + tag,
				"memberName", "Owner 2" + tag));
		assertEquals(true, send("/web/est/reserveUnitMember/editSave.json", "reserveUnitMemberId", member, "memberAddr", "Lane" + tag)
				.get("success"));
		assertTrue(page("/web/est/reserveUnitMember/view?reserveUnitMemberId=" + member).contains("Lane" + tag));
		// a new member stands in state 1
		assertEquals(true, send("/web/est/reserveUnitMember/stateSave.json", "reserveUnitMemberId", member, "dataState", "2",
				"oldDataState", "1").get("success"));
		assertEquals(true, send("/web/est/reserveUnitMember/delSave.json", "reserveUnitMemberId", member).get("success"));
		assertFalse(sendRaw("/web/est/reserveUnitMember/listQuery.json", "reserveUnitCode", "R" + tag).contains("Owner 2" + tag));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/est/reserveUnitMember/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void intentionsFollowUpsAndPostersSavedAndListed() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/est/intention/addSave.json", "projectCode", "P" + tag, "memberCode", "m" + n,
					"intentionContent", "Wants " + n + tag, "intentionGrade", n, "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/follow/addSave.json", "projectCode", "P" + tag, "reportCode", "r" + n,
					"followContent", "Called " + n + tag, "followType", "1", "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/poster/addSave.json", "projectCode", "P" + tag, "posterTitle", "Open day " + n + tag,
					"tenantCode", "00000000").get("success"));
		}
		String wants = sendRaw("/web/est/intention/listQuery.json", "projectCode", "P" + tag);
		assertTrue(wants.contains("Wants 1" + tag) && wants.contains("Wants 2" + tag), wants);
		String calls = sendRaw("/web/est/follow/listQuery.json", "projectCode", "P" + tag);
		assertTrue(calls.contains("Called 1" + tag) && calls.contains("Called 2" + tag), calls);
		String posters = sendRaw("/web/est/poster/listQuery.json", "projectCode", "P" + tag);
		assertTrue(posters.contains("Open day 1" + tag) && posters.contains("Open day 2" + tag), posters);
		String id = id("intentionId", sendRaw("/web/est/intention/listQuery.json", "projectCode", "P" + tag, "memberCode", "m2"));
		assertTrue(page("/web/est/intention/view?intentionId=" + id).contains("Wants 2" + tag));
		assertEquals(true, send("/web/est/intention/delSave.json", "intentionId", id).get("success"));
		String poster = id("posterId", posters);
		assertEquals(true, send("/web/est/poster/delSave.json", "posterId", poster).get("success"));
		assertTrue(page("/web/est/follow/list").contains("follow: list"));
		// without the id the pages answer their error
		Map<String, Object> empty = send("/web/est/follow/stateSave.json", "dataState", "1");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void reportsAndTheirCustomersStates() throws Exception {
		assertTrue(page("/web/est/report/add").contains("report: add"));
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/est/report/addSave.json", "reportCode", "r" + n + tag, "memberCode", "M" + tag, "memberName",
					"Buyer " + n + tag, "projectCode", "P" + tag, "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/state/addSave.json", "memberCode", "M" + tag, "projectCode", "P" + tag, "stateContent",
					"Visited " + n + tag, "stateType", "1", "userName", "Agent", "tenantCode", "00000000").get("success"));
		}
		String reports = sendRaw("/web/est/report/reportsAll.json", "projectCode", "P" + tag);
		assertTrue(reports.contains("Buyer 1" + tag) && reports.contains("Buyer 2" + tag), reports);
		String id = id("reportId", sendRaw("/web/est/report/reportsAll.json", "projectCode", "P" + tag, "reportCode", "r2" + tag));
		assertEquals(true, send("/web/est/report/editSave.json", "reportId", id, "memberName", "Owner" + tag).get("success"));
		assertTrue(page("/web/est/report/view?reportId=" + id).contains("Owner" + tag));
		assertTrue(page("/web/est/report/rectify/against_view?reportId=" + id).contains("Owner" + tag));
		// the member's states in the report's flow record
		String states = page("/web/est/report/flowRecord/state_view?memberCode=M" + tag);
		assertTrue(states.contains("Visited 1" + tag) && states.contains("Visited 2" + tag), states);
		String state = id("stateId", sendRaw("/web/est/state/listQuery.json", "memberCode", "M" + tag));
		assertTrue(page("/web/est/state/view?stateId=" + state).contains("Visited"));
		// a report wants its member's name, a state its member and project
		assertTrue(String.valueOf(send("/web/est/report/addSave.json", "projectCode", "P" + tag).get("msg")).contains("MemberName为空"));
		assertTrue(String.valueOf(send("/web/est/state/addSave.json", "stateContent", "x").get("msg")).contains("memberCode为空;projectCode为空"));
		Map<String, Object> empty = send("/web/est/report/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}
}
