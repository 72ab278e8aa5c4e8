/*
 * Drives the developer project pages and the estate pages through the same session-bound requests.
 * Most tests save two tagged rows, list them, narrow the list to one row, then edit, view, change
 * the state of and delete that row, and check the answers to missing input. Several tests seed
 * projects, reports and approvals straight through the services and then check what the pages
 * build from them: report states and follow-ups, customer details, the reservation and flow link
 * that each application creates, and approval handling. Some tests set the session's role
 * directly, one keeps another tenant's report unchanged, and one uploads an empty file to the
 * member import.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

/**
 * 014_html's and 009_html's first slices: the developer's project pages /web/pt/* (pt.project.*
 * through PtProjectRepository) and the estate pages /web/est/{reserveUnit,flowLink,assigningHistory}
 * (est.estate.*), then 014's messages /web/est/basic, 009's /web/est/{reserveUnitMember,intention} and 028's
 * /web/est/{report,state,follow,poster,merber}, 028's reservation approvals /web/est/reserv-unit/audit and 009's member
 * import /web/xs/init/merber/imp, signed in as in
 * WebEstPagesTest.
 */
class WebEstatePagesTest extends WebPagesCall {

	/**
	 * R plus the nanosecond clock, fresh for each test instance. It serves as login and as part of
	 * every code, and its last nine characters also build the phone numbers in the report tests.
	 */
	private final String tag = "R" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "estate pages", "/web/pt/project/dev/*", "/web/pt/projectSt/*", "/web/pt/projectCp/*",
				"/web/pt/projectTm/*", "/web/pt/floor/*", "/web/pt/unit/*", "/web/est/reserveUnit/*", "/web/est/flowLink/*",
				"/web/est/assigningHistory/*", "/web/est/basic/*", "/web/est/basic/dev/sys/*", "/web/est/reserveUnitMember/*",
				"/web/est/intention/*", "/web/est/follow/*", "/web/est/poster/*", "/web/est/report/*", "/web/est/report/rectify/*",
				"/web/est/report/flowRecord/*", "/web/est/state/*", "/web/est/report/list/*", "/web/est/report/state/*",
				"/web/est/follow/list/*", "/web/est/merber/list/*", "/state/*", "/web/est/customer/*", "/web/est/reserv-unit/*", "/web/est/reserv-unit/audit/*",
				"/web/xs/init/merber/imp/*");
		assertEquals(true, reload().get("success"));
		login(tag, tag);
	}

	@Test
	void projectStaffSavedListedEditedAndDeleted() throws Exception {
		assertTrue(page("/web/pt/projectSt/add").contains("projectSt: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/pt/projectSt/addSave.json", "projectCode", "P" + tag, "userCode", "u" + n, "userName",
					"Staff " + n + tag, "tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/pt/projectSt/listQuery.json", "projectCode", "P" + tag);
		assertTrue(listed.contains("Staff 1" + tag) && listed.contains("Staff 2" + tag), listed);
		// Filtering by user code as well narrows the list to Staff 1's row.
		String id = id("stId", sendRaw("/web/pt/projectSt/listQuery.json", "projectCode", "P" + tag, "userCode", "u1"));
		assertTrue(page("/web/pt/projectSt/edit?stId=" + id).contains("Staff 1" + tag));
		assertEquals(true, send("/web/pt/projectSt/editSave.json", "stId", id, "userName", "Lead" + tag).get("success"));
		assertTrue(page("/web/pt/projectSt/view?stId=" + id).contains("Lead" + tag));
		// Asserted to succeed from old state 0, so a new staff row has to stand in state 0.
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
			// Each loop pass saves one company and one team under the same project, so each list
			// holds two rows with numbered codes and names.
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
		// The company code filter picks Company 2, and the team code filter below picks Team 1 for
		// the rename.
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
		// Deletes 2F, so the list check after it has to find 1F alone.
		assertEquals(true, send("/web/pt/floor/delSave.json", "floorId", floor).get("success"));
		assertFalse(sendRaw("/web/pt/floor/listQuery.json", "unitCode", tag).contains("2F" + tag));
		String units = sendRaw("/web/pt/unit/listQuery.json", "buildingCode", tag);
		assertTrue(units.contains("U1" + tag) && units.contains("U2" + tag), units);
		String unit = id("unitId", sendRaw("/web/pt/unit/listQuery.json", "buildingCode", tag, "unitName", "U1" + tag));
		assertTrue(page("/web/pt/unit/view?unitId=" + unit).contains("U1" + tag));
		// Asserted to succeed from old state 0, so a new unit has to stand in state 0.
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
			// The code is fixed to R1 in both passes; only the user and the agent name change.
			assertEquals(true, send("/web/est/flowLink/addSave.json", "reserveUnitCode", "R1" + tag, "userCode", "u" + n,
					"userName", "Agent " + n + tag, "flowLinkType", "2", "tenantCode", "00000000").get("success"));
			assertEquals(true, send("/web/est/assigningHistory/addSave.json", "projectCode", "P" + tag, "memberCode", "M" + n + tag,
					"memberName", "Buyer " + n + tag, "userCode", "u" + n, "tenantCode", "00000000").get("success"));
		}
		String listed = sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag);
		assertTrue(listed.contains("M1" + tag) && listed.contains("M2" + tag), listed);
		// Adding the member code to the filter narrows the list to R1's row.
		String id = id("reserveUnitId", sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag, "memberCode", "M1" + tag));
		// the service finds the reservation to update by its code and copies the whole record sent over it
		assertEquals(true, send("/web/est/reserveUnit/editSave.json", "reserveUnitCode", "R1" + tag, "reportCode", tag, "memberCode",
				"M1" + tag, "projectCode", "P" + tag, "reserveUnitType", "2", "remark", "Signed" + tag, "tenantCode", "00000000").get("success"));
		assertTrue(page("/web/est/reserveUnit/view?reserveUnitId=" + id).contains("Signed" + tag));
		// a new reservation stands in state 1: a change from another state finds no row
		Map<String, Object> wrongOld = send("/web/est/reserveUnit/stateSave.json", "reserveUnitId", id, "dataState", "1", "oldDataState", "0");
		assertEquals("estate.EstReserveUnitServiceImpl.updateStateReserveUnitModel.null", wrongOld.get("msg"));
		// Moves the reservation from state 1 to 2, the change the previous step showed is accepted
		// only with old state 1.
		assertEquals(true, send("/web/est/reserveUnit/stateSave.json", "reserveUnitId", id, "dataState", "2", "oldDataState", "1").get("success"));
		assertEquals(true, send("/web/est/reserveUnit/delSave.json", "reserveUnitId", id).get("success"));
		assertFalse(sendRaw("/web/est/reserveUnit/listQuery.json", "reportCode", tag).contains("M1" + tag));

		// The flow links are still listed after R1's reservation row is deleted.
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
		// Both receivers and the second message's content have to appear among the messages
		// queried by the sender's code.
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
	void intentionsAndPostersSavedAndListed() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			assertEquals(true, send("/web/est/intention/addSave.json", "projectCode", "P" + tag, "memberCode", "m" + n,
					"intentionContent", "Wants " + n + tag, "intentionGrade", n, "tenantCode", "00000000").get("success"));
			assertEquals(true, postJson("/web/est/poster/add.json", "{\"projectCode\":\"P" + tag + "\",\"posterTitle\":\"Open day " + n
					+ tag + "\"}").get("success"));
		}
		String wants = sendRaw("/web/est/intention/listQuery.json", "projectCode", "P" + tag);
		assertTrue(wants.contains("Wants 1" + tag) && wants.contains("Wants 2" + tag), wants);
		String posters = sendRaw("/web/est/poster/list.json", "projectCode", "P" + tag);
		assertTrue(posters.contains("Open day 1" + tag) && posters.contains("Open day 2" + tag), posters);
		// Filtering by member code m2 as well narrows the list to the second intention.
		String id = id("intentionId", sendRaw("/web/est/intention/listQuery.json", "projectCode", "P" + tag, "memberCode", "m2"));
		assertTrue(page("/web/est/intention/view?intentionId=" + id).contains("Wants 2" + tag));
		assertEquals(true, send("/web/est/intention/delSave.json", "intentionId", id).get("success"));
		// The poster list holds both posters, and only the success of the delete is checked, so
		// either poster's id will do.
		String poster = id("posterId", posters);
		assertEquals(true, send("/web/est/poster/delSave.json", "posterId", poster).get("success"));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/est/poster/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
	}

	/**
	 * Sends a raw JSON body with the JSON content type and reads the answer as UTF-8, so that the
	 * non-ASCII messages compare intact.
	 */
	private Map<String, Object> postJson(String url, String body) throws Exception {
		return map(mvc.perform(request(true, url).contentType(MediaType.APPLICATION_JSON).content(body)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	void reportsSavedListedAndTheirStates() throws Exception {
		((UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY)).setRoleCode("0001005");
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "P" + tag, "projectName", "N" + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/est/report/add").contains("report: add"));
		// The phone is 1, then the tag's last nine characters, then the loop number: a tag ending
		// in 789012345 gives 17890123451 for the first report.
		for (String n : new String[] { "1", "2" })
			assertEquals(true, postJson("/web/est/report/add.json", "{\"memberName\":\"Buyer " + n + tag + "\",\"projectCode\":\"P" + tag
					+ "\",\"merberPhone\":\"1" + tag.substring(tag.length() - 9) + n + "\",\"mberextend\":{},\"tenantCode\":\"00000000\"}")
					.get("success"));
		String reports = sendRaw("/web/est/report/list/query.json", "projectCode", "P" + tag);
		assertTrue(reports.contains("Buyer 1" + tag) && reports.contains("Buyer 2" + tag), reports);
		// each report saved its customer's state
		String member = sendRaw("/web/est/report/list/query.json", "projectCode", "P" + tag, "memberName", "Buyer 2" + tag);
		// The member code is made by the service, so it is read back from the list answer with a
		// pattern and then used to query the state and member pages.
		Matcher code = Pattern.compile("\"memberCode\":\"([^\"]+)\"").matcher(member);
		assertTrue(code.find(), member);
		// The member's state list has to hold the entry the report saved, which is matched by its
		// text.
		assertTrue(sendRaw("/web/est/state/listQuery.json", "memberCode", code.group(1)).contains("报备"));
		// a follow-up of a report, listed for its user; the member the report made
		Matcher report = Pattern.compile("\"reportCode\":\"([^\"]+)\"").matcher(member);
		assertTrue(report.find(), member);
		assertEquals(true, postJson("/web/est/follow/add.json", "{\"reportCode\":\"" + report.group(1) + "\",\"followMethod\":\"1\",\"followContent\":\"Called "
				+ tag + "\",\"followType\":1}").get("success"));
		assertTrue(sendRaw("/web/est/follow/list/query.json", "reportCode", report.group(1)).contains("Called " + tag));
		assertTrue(sendRaw("/web/est/merber/list/query.json", "merberCode", code.group(1)).contains(code.group(1)));
		// a state change of a report
		String id = id("reportId", member);
		// The change from old state 1 succeeds, so a report saved through this page stands in
		// state 1. The list filtered by state 0 then has to show it.
		assertEquals(true, send("/web/est/report/state/update.json", "reportId", id, "dataState", "0", "oldDataState", "1").get("success"));
		assertTrue(sendRaw("/web/est/report/list/query.json", "projectCode", "P" + tag, "dataState", "0").contains("Buyer 2" + tag));
		// a report wants its customer's phone, a state change its report, a follow-up a report that stands
		Map<String, Object> noPhone = postJson("/web/est/report/add.json", "{\"memberName\":\"x\",\"projectCode\":\"P" + tag
				+ "\",\"mberextend\":{}}");
		assertEquals(false, noPhone.get("success"));
		assertEquals("null", send("/web/est/report/state/update.json", "dataState", "1").get("msg"));
		// the second version's state change, mapped at the root (its class mapping is a name, not a path)
		assertEquals("null", send("/state/update.json", "dataState", "1").get("msg"));
		assertEquals("未找到报备code数据", postJson("/web/est/follow/add.json", "{\"reportCode\":\"none" + tag + "\",\"followMethod\":\"1\"}")
				.get("msg"));
	}

	@Test
	void anotherTenantsReportIsNeitherChangedNorDeleted() throws Exception {
		call("est.estate.saveReport", "estReportDomain", bean("memberName", "Other " + tag, "memberPhone", "13900000005", "projectCode",
				"O" + tag, "dataState", 1, "tenantCode", "O" + tag));
		String id = String.valueOf(list("est.estate.queryReportPage", bean("projectCode", "O" + tag, "tenantCode", "O" + tag)).get(0).get("reportId"));
		assertEquals(false, send("/web/est/report/state/update.json", "reportId", id, "dataState", "0", "oldDataState", "1").get("success"));
		assertEquals(false, send("/state/update.json", "reportId", id, "dataState", "0", "oldDataState", "1").get("success"));
		// The delete page is called with DELETE, so the request is built from delete and given its
		// parameters, not sent through send.
		assertEquals(false, map(body(signed(delete("/web/est/report/delete.json"), "/web/est/report/delete.json"), "reportId", id)).get("success"));
		assertEquals(1, map(call("est.estate.getReport", "reportId", id)).get("dataState"));
	}

	@Test
	void customerDetailsOfAReport() throws Exception {
		UserSession user = (UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY);
		user.setRoleCode("0001005");
		user.setExtensions(bean("role", bean("roleType", "1")));
		// The phone is 13 followed by the tag's last nine characters. It belongs to the co-member
		// entered with the report, and the details have to carry it.
		String phone = "13" + tag.substring(tag.length() - 9);
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "D" + tag, "projectName", "N" + tag, "tenantCode", "00000000"));
		assertEquals(true, postJson("/web/est/report/add.json", "{\"memberName\":\"Detail " + tag + "\",\"projectCode\":\"D" + tag
				+ "\",\"merberPhone\":\"15" + tag.substring(tag.length() - 9) + "\",\"mberextend\":{},\"tenantCode\":\"00000000\","
				+ "\"reserveUnitMembers\":[{\"membership\":1,\"memberName\":\"Co " + tag + "\",\"memberPhone\":\"" + phone + "\"}]}").get("success"));
		Matcher report = Pattern.compile("\"reportCode\":\"([^\"]+)\"").matcher(sendRaw("/web/est/report/list/query.json", "projectCode", "D" + tag));
		assertTrue(report.find());
		// the details carry the report's member and the phones of the members entered with the report (member type 1)
		String details = sendRaw("/web/est/customer/details.json", "reportCode", report.group(1));
		assertTrue(details.contains("Detail " + tag) && details.contains(phone), details);
		assertEquals("未报备", send("/web/est/customer/details.json", "reportCode", "none" + tag).get("msg"));
	}

	/**
	 * Same request as postJson: a raw JSON body, with the answer parsed from UTF-8.
	 */
	private Map<String, Object> sendJson(String url, String body) throws Exception {
		return map(mvc.perform(request(true, url).contentType(MediaType.APPLICATION_JSON).content(body)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	void registrationSubscriptionAndDealAppliedForAReportedCustomer() throws Exception {
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "P" + tag, "projectName", "Garden " + tag, "tenantCode", "00000000"));
		call("est.estate.saveReport", "estReportDomain", bean("reportCode", "RC" + tag, "memberCode", "M" + tag, "memberName", "Buyer " + tag,
				"memberPhone", "13900000004", "projectCode", "P" + tag, "userCode", tag, "dataState", 1, "tenantCode", "00000000"));
		String order = "{\"memberCode\":\"M" + tag + "\",\"reportCode\":\"RC" + tag + "\",\"projectCode\":\"P" + tag + "\","
				+ "\"reserveUnitMembers\":[{\"membership\":0,\"memberName\":\"Buyer " + tag + "\",\"identityCardNumber\":\"11010119900307777X\"}]";
		// Each row holds the page, the type its reservation and flow link have to carry, and the
		// extra fields appended to the body. Only the deal adds payment details.
		String[][] jobs = { { "registration.json", "1", "" }, { "subscription.json", "2", "" }, { "deal.json", "3", ",\"paymentDetails\":{\"paymentDetailsType\":0}" } };
		for (String[] job : jobs) {
			// The order text is left open so each job can append its extra fields before the
			// closing brace.
			Map<String, Object> answer = sendJson("/web/est/reserv-unit/" + job[0], order + job[2] + "}");
			assertEquals(true, answer.get("success"), job[0] + " " + answer);
			// the application of its type stands with its buyer, and its flow link awaits review
			String units = call("est.estate.queryReserveUnitPage", "map", bean("reportCode", "RC" + tag, "reserveUnitType", job[1],
					"tenantCode", "00000000"));
			// The reservation code is made by the service and read from the answer so that its
			// flow links can be queried.
			Matcher unit = Pattern.compile("\"reserveUnitCode\":\"([^\"]+)\"").matcher(units);
			assertTrue(unit.find() && units.contains("\"memberCode\":\"M" + tag + "\""), units);
			String links = call("est.estate.queryFlowLinkPage", "map", bean("reserveUnitCode", unit.group(1), "tenantCode", "00000000"));
			// The flow link type is matched unquoted, as a number equal to the job's type, and the
			// approval status has to be 1.
			assertTrue(links.contains("\"flowLinkType\":" + job[1]) && links.contains("\"approvalStatus\":1"), links);
		}
	}

	@Test
	void applicationsRefusedWithoutTheirRequiredFields() throws Exception {
		String buyer = "\"reserveUnitMembers\":[{\"membership\":0,\"memberName\":\"Buyer\",\"identityCardNumber\":\"11010119900307777X\"}]";
		assertEquals("客户编号为空", sendJson("/web/est/reserv-unit/registration.json", "{" + buyer + "}").get("msg"));
		assertEquals("reportCode为空;", sendJson("/web/est/reserv-unit/subscription.json", "{\"memberCode\":\"M" + tag
				+ "\",\"projectCode\":\"P" + tag + "\"," + buyer + "}").get("msg"));
		// a report that was never entered, and a deal without its payment details
		assertEquals("没有录入此客户信息", sendJson("/web/est/reserv-unit/registration.json", "{\"memberCode\":\"M" + tag
				+ "\",\"reportCode\":\"none" + tag + "\",\"projectCode\":\"P" + tag + "\"," + buyer + "}").get("msg"));
		assertEquals("付款明细不能为空", sendJson("/web/est/reserv-unit/deal.json", "{\"memberCode\":\"M" + tag + "\"," + buyer + "}")
				.get("msg"));
	}

	@Test
	void reservationApprovalsListedAndAHandledOneNotHandledAgain() throws Exception {
		call("wf.workflow.saveApprove", "wfApproveDomain", bean("approveCode", "SA" + tag, "userAcode", tag, "dataBillstate", 1,
				"approveRemark", "system execute", "nodeBeginType", "1", "tenantCode", "00000000"));
		String listed = page("/web/est/reserv-unit/audit/myselfhandlelist.json?stateType=alreadyDone");
		// the approval the system made is marked so
		assertTrue(listed.contains("\"approveCode\":\"SA" + tag + "\"") && listed.contains("\"hasSystem\":1"), listed);
		String id = id("approveId", listed);
		// The data object comes back as a map, and its bill state has to be the 1 that was saved.
		assertEquals(1, ((Map<?, ?>) map(page("/web/est/reserv-unit/audit/approvedatastate.json?approveId=" + id)).get("dataObj"))
				.get("dataBillstate"));
		// an approval handled already, and one asked for without its id
		assertEquals("此申请已经审核，请刷新后重试", map(page("/web/est/reserv-unit/audit/examHandleProcess.json?approveId=" + id
				+ "&dataBillstate=1")).get("msg"));
		// Without an approveId the state query answers its error message.
		assertEquals("查询错误", map(page("/web/est/reserv-unit/audit/approvedatastate.json")).get("msg"));
	}

	@Test
	void memberImportPageAndAnEmptyFileImportsNothing() throws Exception {
		assertTrue(page("/web/xs/init/merber/imp/initializeMerberPage").contains("merber: initMerberBatchAdd"));
		String url = "/web/xs/init/merber/imp/initializeMerberInfo";
		// The multipart request sets its own servlet path, session and tenant cookie, and sends
		// tenantCode as a parameter as well.
		Map<String, Object> answer = map(mvc.perform(multipart(url).file(new MockMultipartFile("file", "members.xlsx",
				"application/octet-stream", new byte[0])).param("tenantCode", "00000000").servletPath(url).session(session)
				.cookie(new Cookie("tenantCode", "00000000"))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
		// the file is not read as a workbook: the answer says so, no member counted
		assertEquals("文件读取失败", ((Map<?, ?>) answer.get("dataObj")).get("error"), answer.toString());
	}
}
