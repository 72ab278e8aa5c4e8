/*
 * Drives the app's project, task, public pool, statistics, reminder, member extension, assigning
 * and sign pages through session-bound requests, and checks both their saved data and their error
 * answers. Most tests follow one cycle: save two rows marked with the instance's tag, list them
 * through the page's query, narrow the query to one row, then edit, view, change the state of and
 * delete that row. Setup grants the tag's user every page path the tests call, reloads the
 * permissions and signs in before each test. Some rows are seeded straight through the services,
 * and two tests save rows under another tenant code to check that the pages leave them unchanged.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * 028_est's first slice: the app api's project pages /web/ex/pt/* (pt.project.*) and task
 * members /web/ex/tk/taskMm (tk.task.*); the second slice's public pool pages /web/est/publicPool{Op,Rpt} and
 * reservation members /web/est/reserve-unit-member (est.estate.*); the sales figures and rankings /web/est/statistics
 * and the reminders /web/est/reminder, the member extensions /web/est/mberextend and the assigning records
 * /web/est/assigning/history, the public pools /web/est/public-pool and the app's signs /web/ex/um/sign; signed in as in
 * WebMappingPagesTest.
 */
class WebEstPagesTest extends WebPagesCall {

	/**
	 * Built from the nanosecond clock, and JUnit makes a new instance for each test, so every test
	 * gets its own value. The value serves as login name and password and is joined to the codes
	 * and names the test saves. List queries filtered by it therefore see only this test's rows,
	 * even when earlier runs left data behind.
	 */
	private final String tag = "E" + System.nanoTime();

	/**
	 * Success of the reload is asserted here, so a failed permission load stops the setup rather
	 * than showing up later as an unrelated page failure.
	 */
	@BeforeEach
	void permissionsAndSession() throws Exception {
		// A test that calls a page under a directory missing from this list needs that directory
		// added here first.
		permit(tag, "est pages", "/web/ex/pt/project/*", "/web/ex/pt/floor/*", "/web/ex/pt/unit/*",
				"/web/ex/pt/projectTm/*", "/web/ex/tk/task/*", "/web/ex/tk/taskMm/*", "/web/est/publicPoolOp/*", "/web/est/publicPoolRpt/*",
				"/web/est/reserve-unit-member/*", "/web/est/reserve-unit-member/trade/customers/*", "/web/est/statistics/*",
				"/web/est/statistics/group/*", "/web/est/statistics/member/ranking/*", "/web/est/reminder/*",
				"/web/est/reminder/list/*", "/web/est/mberextend/*", "/web/est/mberextend/list/*",
				"/web/est/mberextend/get/housing/*", "/web/est/mberextend/housing/intention/*", "/web/est/assigning/history/*",
				"/web/est/public-pool/*", "/web/ex/um/sign/*");
		assertEquals(true, reload().get("success"));
		// Uses the same tag the permit call received, as both user and password.
		login(tag, tag);
	}

	@Test
	void floorsSavedListedEditedAndDeleted() throws Exception {
		assertTrue(page("/web/ex/pt/floor/add").contains("floor: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/ex/pt/floor/addSave.json", "floorName", n + "F" + tag, "unitCode", tag, "projectCode", "P" + tag,
					"tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/ex/pt/floor/listQuery.json", "unitCode", tag);
		assertTrue(listed.contains("1F" + tag) && listed.contains("2F" + tag), listed);
		// Adding the floor name to the filter narrows the list to the 1F row, so the row edited
		// below is never the 2F one.
		String id = id("floorId", sendRaw("/web/ex/pt/floor/listQuery.json", "unitCode", tag, "floorName", "1F" + tag));
		assertTrue(page("/web/ex/pt/floor/edit?floorId=" + id).contains("1F" + tag));
		assertEquals(true, send("/web/ex/pt/floor/editSave.json", "floorId", id, "floorName", "G" + tag).get("success"));
		assertTrue(page("/web/ex/pt/floor/view?floorId=" + id).contains("G" + tag));
		// The change is asserted to succeed with old state 0, so a newly saved floor has to stand
		// in state 0 for this line to pass.
		assertEquals(true, send("/web/ex/pt/floor/stateSave.json", "floorId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/ex/pt/floor/delSave.json", "floorId", id).get("success"));
		assertFalse(sendRaw("/web/ex/pt/floor/listQuery.json", "unitCode", tag).contains("G" + tag));
		// without the id the page answers its error
		Map<String, Object> empty = send("/web/ex/pt/floor/delSave.json");
		assertEquals(false, empty.get("success"));
		// The failure message is the literal text null, not a JSON null, which is why the check
		// compares against a string.
		assertEquals("null", empty.get("msg"));
	}

	@Test
	void projectsPostedAsJsonAndUnitsShown() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, map(mvc.perform(request(true, "/web/ex/pt/project/addSave.json").contentType(MediaType.APPLICATION_JSON)
					.content("{\"projectCode\":\"P" + n + tag + "\",\"projectName\":\"Garden " + n + "\",\"tenantCode\":\"00000000\"}"))
					.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).get("success"));
		String listed = sendRaw("/web/ex/pt/project/listQuery.json", "projectCode", "P2" + tag);
		assertTrue(listed.contains("Garden 2") && !listed.contains("P1" + tag), listed);
		String id = id("projectId", listed);
		assertEquals(true, send("/web/ex/pt/project/stateSave.json", "projectId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/ex/pt/project/delSave.json", "projectId", id).get("success"));
		assertFalse(sendRaw("/web/ex/pt/project/listQuery.json", "projectCode", "P2" + tag).contains("Garden 2"));

		// The unit is saved under P1, the project that was not deleted, with the tag as building
		// code so that the unit's list query finds it.
		assertEquals(true, send("/web/ex/pt/unit/addSave.json", "unitName", "U" + tag, "buildingCode", tag, "projectCode", "P1" + tag,
				"tenantCode", "00000000").get("success"));
		String unit = id("unitId", sendRaw("/web/ex/pt/unit/listQuery.json", "buildingCode", tag));
		assertTrue(page("/web/ex/pt/unit/view?unitId=" + unit).contains("U" + tag));
	}

	@Test
	void taskMembersSavedAndTeamsWanted() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/ex/tk/taskMm/addSave.json", "taskCode", tag, "userCode", "u" + n, "userName", "Member " + n,
					"tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/ex/tk/taskMm/listQuery.json", "taskCode", tag);
		assertTrue(listed.contains("Member 1") && listed.contains("Member 2"), listed);
		// Filtering by user code as well narrows the list to Member 1's row.
		String id = id("tmmId", sendRaw("/web/ex/tk/taskMm/listQuery.json", "taskCode", tag, "userCode", "u1"));
		assertEquals(true, send("/web/ex/tk/taskMm/delSave.json", "tmmId", id).get("success"));
		assertFalse(sendRaw("/web/ex/tk/taskMm/listQuery.json", "taskCode", tag).contains("Member 1"));
		// the team list asks um.user.queryTeamByUser: the signed-in user is in no team
		assertEquals("未查到您所在的团队信息", send("/web/ex/pt/projectTm/listQuery.json").get("msg"));
	}

	@Test
	void publicPoolOperatorsSavedEditedAndDeleted() throws Exception {
		assertTrue(page("/web/est/publicPoolOp/add").contains("publicPoolOp: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/est/publicPoolOp/addSave.json", "publicPoolCode", tag, "opBillno", "b" + n + tag,
					"publicPoolOpType", "1", "tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/est/publicPoolOp/listQuery.json", "publicPoolCode", tag);
		assertTrue(listed.contains("b1" + tag) && listed.contains("b2" + tag), listed);
		String id = id("publicPoolOpId", sendRaw("/web/est/publicPoolOp/listQuery.json", "publicPoolCode", tag, "opBillno", "b1" + tag));
		assertTrue(page("/web/est/publicPoolOp/edit?publicPoolOpId=" + id).contains("b1" + tag));
		// 207's EstPublicPoolOpDomain has no opName, so the page's operator name is not kept
		assertEquals(true, send("/web/est/publicPoolOp/editSave.json", "publicPoolOpId", id, "opBillno", "Lead " + tag).get("success"));
		assertTrue(page("/web/est/publicPoolOp/view?publicPoolOpId=" + id).contains("Lead " + tag));
		assertEquals(true, send("/web/est/publicPoolOp/stateSave.json", "publicPoolOpId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/est/publicPoolOp/delSave.json", "publicPoolOpId", id).get("success"));
		assertFalse(sendRaw("/web/est/publicPoolOp/listQuery.json", "publicPoolCode", tag).contains("Lead " + tag));
		// an update of a row that is not there is refused by the service
		Map<String, Object> gone = send("/web/est/publicPoolOp/editSave.json", "publicPoolOpId", id, "opBillno", "x");
		assertEquals(false, gone.get("success"));
		assertTrue(String.valueOf(gone.get("msg")).contains("数据为空"), gone.toString());
	}

	@Test
	void publicPoolReportsListedByReport() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/est/publicPoolRpt/addSave.json", "publicPoolCode", tag, "reportCode", "R" + n + tag,
					"projectCode", "P" + tag, "tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/est/publicPoolRpt/listQuery.json", "publicPoolCode", tag);
		assertTrue(listed.contains("R1" + tag) && listed.contains("R2" + tag), listed);
		// Because the report code carries the tag, filtering by report code alone already narrows
		// the list to R2's row.
		String id = id("publicPoolRptId", sendRaw("/web/est/publicPoolRpt/listQuery.json", "reportCode", "R2" + tag));
		assertTrue(page("/web/est/publicPoolRpt/view?publicPoolRptId=" + id).contains("R2" + tag));
		assertEquals(true, send("/web/est/publicPoolRpt/delSave.json", "publicPoolRptId", id).get("success"));
		assertFalse(sendRaw("/web/est/publicPoolRpt/listQuery.json", "publicPoolCode", tag).contains("R2" + tag));
		Map<String, Object> noState = send("/web/est/publicPoolRpt/stateSave.json", "publicPoolRptId", id);
		assertEquals(false, noState.get("success"));
		assertEquals("null", noState.get("msg"));
	}

	@Test
	void reservationMembersFoundByReservationAndId() throws Exception {
		// Two members of one reservation that differ in member type and membership. The trade
		// customer list below has to keep one of them and drop the other.
		assertEquals(true, send("/web/est/reserve-unit-member/addSave.json", "reserveUnitCode", tag, "memberName", "Buyer " + tag,
				"memberType", "2", "membership", "0", "opBillno", "m" + tag, "tenantCode", "00000000").get("success"));
		assertEquals(true, send("/web/est/reserve-unit-member/addSave.json", "reserveUnitCode", tag, "memberName", "Agent " + tag,
				"memberType", "1", "membership", "1", "tenantCode", "00000000").get("success"));
		// the trade customers are the reservation's members of type 2 and membership 0
		String customers = sendRaw("/web/est/reserve-unit-member/trade/customers/list.json", "reserveUnitCode", tag);
		assertTrue(customers.contains("Buyer " + tag) && !customers.contains("Agent " + tag), customers);
		String id = id("reserveUnitMemberId", customers);
		// the id reaches est.estate.getReserveUnitMember and deleteReserveUnitMember under the pages' name
		assertTrue(page("/web/est/reserve-unit-member/view?reserveUnitMemberId=" + id).contains("Buyer " + tag));
		// The new phone is built from the row's id, so the list check below can only match this
		// edited row.
		assertEquals(true, send("/web/est/reserve-unit-member/editSave.json", "reserveUnitMemberId", id, "memberPhone", "139" + id)
				.get("success"));
		assertTrue(sendRaw("/web/est/reserve-unit-member/listQuery.json", "reserveUnitCode", tag).contains("139" + id));
		assertEquals(true, send("/web/est/reserve-unit-member/delSave.json", "reserveUnitMemberId", id).get("success"));
		assertFalse(sendRaw("/web/est/reserve-unit-member/listQuery.json", "reserveUnitCode", tag).contains("Buyer " + tag));
	}

	@Test
	void salesFiguresSavedListedAndRanked() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/est/statistics/addSave.json", "projectCode", "P" + tag, "userCode", "u" + n, "statisticsType", "1",
					"salesAmount", n + "00.50", "visitNum", n, "tradeNum", n, "relevantCode2", "g" + tag, "tenantCode", "00000000")
					.get("success"));
		String figures = sendRaw("/web/est/statistics/listQuery.json", "projectCode", "P" + tag);
		// The user codes are matched together with their JSON quoting, so that only the userCode
		// field counts as a match.
		assertTrue(figures.contains("\"userCode\":\"u1\"") && figures.contains("\"userCode\":\"u2\""), figures);
		String st = id("statisticsId", sendRaw("/web/est/statistics/listQuery.json", "projectCode", "P" + tag, "userCode", "u2"));
		assertEquals(true, send("/web/est/statistics/editSave.json", "statisticsId", st, "tradeNum", "7", "salesRatio", "R" + tag)
				.get("success"));
		// The edit page has to show the salesRatio value just saved, which proves the edit was
		// stored and not only accepted.
		assertTrue(page("/web/est/statistics/edit?statisticsId=" + st).contains("R" + tag));
		// a new figure stands in state 0
		assertEquals(true, send("/web/est/statistics/stateSave.json", "statisticsId", st, "dataState", "1", "oldDataState", "0")
				.get("success"));
		// without the id the pages answer their error
		Map<String, Object> empty = send("/web/est/statistics/delSave.json");
		assertEquals(false, empty.get("success"));
		assertEquals("null", empty.get("msg"));
		// the group's members ranked by today's trades (type 6), most first
		String ranked = sendRaw("/web/est/statistics/member/ranking/page.json", "type", "6", "groupCode", "g" + tag);
		// Compares positions: u2 has to appear and come before u1. If u1 were absent, its indexOf
		// would be -1, u2's index could not be below that, and the check would fail.
		assertTrue(ranked.indexOf("\"userCode\":\"u2\"") >= 0 && ranked.indexOf("\"userCode\":\"u2\"") < ranked.indexOf("\"userCode\":\"u1\""), ranked);
		// Each ranking page checks its own required parameter: the member ranking fails without a
		// type, and the group ranking fails without a group code.
		assertEquals("排名类型为空", send("/web/est/statistics/member/ranking/page.json", "groupCode", "g" + tag).get("msg"));
		assertEquals("团队代码不能为空", send("/web/est/statistics/group/ranking.json", "type", "6").get("msg"));
	}

	/**
	 * Sends a raw JSON body with the JSON content type, for pages that bind their input from the
	 * body rather than from form fields. Reading the answer as UTF-8 keeps the non-ASCII messages
	 * intact for the equality checks.
	 */
	private Map<String, Object> postJson(String url, String body) throws Exception {
		return map(mvc.perform(request(true, url).contentType(MediaType.APPLICATION_JSON).content(body)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	void remindersOfAReportListed() throws Exception {
		for (String n : new String[] { "1", "2" })
			call("est.estate.saveFollow", "estFollowDomain", bean("reportCode", "r" + tag, "opBillcode", "u" + tag, "followType", 6,
					"followContent", "Ring back " + n, "projectCode", "P" + tag, "tenantCode", "00000000"));
		// The reserveUnitCode filter gets the value the reminders were saved with as opBillcode, u
		// plus the tag. The next check shows that the list refuses a query given the report code
		// alone.
		String listed = sendRaw("/web/est/reminder/list/query.json", "reportCode", "r" + tag, "reserveUnitCode", "u" + tag);
		assertTrue(listed.contains("Ring back 1") && listed.contains("Ring back 2"), listed);
		assertEquals("param (reportCode or reserveUnitCode) is null",
				send("/web/est/reminder/list/query.json", "reportCode", "r" + tag).get("msg"));
		// a new reminder wants its method, then its report (found with the user's project by um.user.getTeamCodeByPhone)
		assertEquals(false, postJson("/web/est/reminder/add.json", "{\"reportCode\":\"r" + tag + "\"}").get("success"));
		String ring = "{\"reportCode\":\"r" + tag + "\",\"opBillcode\":\"u" + tag + "\",\"followMethod\":\"1\",\"followContent\":\"Ring now\"}";
		assertEquals("未找到报备code数据", postJson("/web/est/reminder/add.json", ring).get("msg"));
		// The report is saved with the report code the reminders use and data state 1. Only after
		// this step does the same ring body succeed.
		call("est.estate.saveReport", "estReportDomain", bean("reportCode", "r" + tag, "memberName", "Reminded " + tag, "memberPhone",
				"13900000002", "projectCode", "P" + tag, "tenantCode", "00000000", "dataState", 1));
		assertEquals(true, postJson("/web/est/reminder/add.json", ring).get("success"));
		assertTrue(sendRaw("/web/est/reminder/list/query.json", "reportCode", "r" + tag, "reserveUnitCode", "u" + tag).contains("Ring now"));
	}

	@Test
	void memberExtensionsSavedListedAndTheirOrderChanged() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, postJson("/web/est/mberextend/add.json", "{\"merberCode\":\"M" + n + tag + "\",\"mbextendOrder\":\"A\","
					+ "\"mbextendRemark\":\"Likes" + tag + "\"}").get("success"));
		String listed = sendRaw("/web/est/mberextend/list/query.json", "mbextendRemark", "Likes" + tag);
		assertTrue(listed.contains("M1" + tag) && listed.contains("M2" + tag), listed);
		assertEquals(true, postJson("/web/est/mberextend/housing/intention/update.json",
				"{\"merberCode\":\"M2" + tag + "\",\"mbextendOrder\":\"B\"}").get("success"));
		String got = sendRaw("/web/est/mberextend/get/housing/intention.json", "merberCode", "M2" + tag);
		assertTrue(got.contains("\"mbextendOrder\":\"B\""), got);
		// update.json sends the extension under the name the member service reads
		String id = id("mbextendId", got);
		// The extension id goes into the JSON unquoted, as a number.
		assertEquals(true, postJson("/web/est/mberextend/update.json", "{\"mbextendId\":" + id + ",\"merberCode\":\"M2" + tag
				+ "\",\"mbextendRemark\":\"Moved" + tag + "\"}").get("success"));
		assertTrue(sendRaw("/web/est/mberextend/list/query.json", "mbextendRemark", "Moved" + tag).contains("M2" + tag));
		// without an id or a code the pages answer their errors
		assertEquals("param is null", postJson("/web/est/mberextend/edit.json", "{\"merberCode\":\"M1" + tag + "\"}").get("msg"));
		assertEquals("未查到客户信息", send("/web/est/mberextend/get/housing/intention.json", "merberCode", "none" + tag).get("msg"));
	}

	@Test
	void assigningRecordsListedForTheConsultantsBizType() throws Exception {
		// Both records share the project and the tag as op bill number and differ in member code
		// and name, so the list filtered by project shows both.
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/est/assigning/history/addSave.json", "projectCode", "P" + tag, "opBillno", tag, "memberName",
					"Buyer " + n + tag, "memberCode", "M" + n + tag, "tenantCode", "00000000").get("success"));
		// business type 4 is the consultant's role 0001005, who sees the records he assigned
		String listed = sendRaw("/web/est/assigning/history/list.json", "bizType", "4", "projectCode", "P" + tag);
		assertTrue(listed.contains("Buyer 1" + tag) && listed.contains("Buyer 2" + tag), listed);
		// bizType 0 is refused even without any project filter.
		assertEquals("没有权限访问", send("/web/est/assigning/history/list.json", "bizType", "0").get("msg"));
	}

	@Test
	void publicPoolsSavedListedAndEdited() throws Exception {
		assertTrue(page("/web/est/public-pool/add").contains("publicPool: add"));
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/est/public-pool/addSave.json", "publicPoolCode", "PP" + n + tag, "publicPoolName", "Pool" + tag,
					"publicPoolType", n, "tenantCode", "00000000").get("success"));
		String listed = sendRaw("/web/est/public-pool/listQuery.json", "publicPoolName", "Pool" + tag);
		assertTrue(listed.contains("PP1" + tag) && listed.contains("PP2" + tag), listed);
		String id = id("publicPoolId", sendRaw("/web/est/public-pool/listQuery.json", "publicPoolCode", "PP2" + tag));
		assertEquals(true, send("/web/est/public-pool/editSave.json", "publicPoolId", id, "publicPoolName", "Lake" + tag).get("success"));
		assertTrue(page("/web/est/public-pool/view?publicPoolId=" + id).contains("Lake" + tag));
		// a state change without the old state answers the page's error
		Map<String, Object> noOld = send("/web/est/public-pool/stateSave.json", "publicPoolId", id, "dataState", "1");
		assertEquals(false, noOld.get("success"));
		assertEquals("null", noOld.get("msg"));
	}

	@Test
	void signsOfTheAppSavedAndTheirTrajectoryListed() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, postJson("/web/ex/um/sign/savetrajectory.json", "{\"signLat\":\"30.2\",\"signLong\":\"120." + n
					+ "\",\"memo\":\"" + tag + "\"}").get("success"));
		// Sent as a query string through a page call, and read back as raw text.
		String trajectory = page("/web/ex/um/sign/querytrajectory.json?userCode=" + tag + "&queryDate=2026-01-01&memo=" + tag);
		assertTrue(trajectory.contains("120.1") && trajectory.contains("120.2"), trajectory);
		// the page wants the longitude, the user service the latitude too, the trajectory its user and date
		assertEquals("经度为空!", send("/web/ex/um/sign/addSave.json", "signLat", "30.2").get("msg"));
		assertEquals("位置纬度为空;", postJson("/web/ex/um/sign/savetrajectory.json", "{\"signLong\":\"120.3\"}").get("msg"));
		// The page answer is raw text, so it is parsed here to read its message.
		assertEquals("未获取到查询条件！", map(page("/web/ex/um/sign/querytrajectory.json?userCode=" + tag)).get("msg"));
	}

	@Test
	void aTaskOfAnotherTenantIsNotEdited() throws Exception {
		call("tk.task.saveTask", "tkTaskDomain", bean("taskTitle", "Kept " + tag, "tenantCode", "T" + tag));
		// The tenant code is unique to this test, so the first row of the query is the task just
		// saved.
		Object taskId = list("tk.task.queryTaskPage", bean("tenantCode", "T" + tag)).get(0).get("taskId");
		assertEquals(false, postJson("/web/ex/tk/task/editTask.json", "{\"taskId\":" + taskId + ",\"taskTitle\":\"Changed\"}").get("success"));
		assertEquals("Kept " + tag, map(call("tk.task.getTask", "taskId", taskId)).get("taskTitle"));
	}

	@Test
	void aSignOfAnotherTenantIsNeitherChangedNorDeleted() throws Exception {
		// Saves one sign under each of two tenant codes. Each sign code is that tenant code
		// followed by the tag, which lets each sign be found again on its own.
		for (String t : new String[] { "00000000", "T" + tag })
			call("um.user.saveSign", "umSignDomain", bean("signCode", t + tag, "signLat", "30.2", "signLong", "120.1", "tenantCode", t));
		String own = String.valueOf(list("um.user.querySignPage", bean("signCode", "00000000" + tag)).get(0).get("signId"));
		String other = String.valueOf(list("um.user.querySignPage", bean("signCode", "T" + tag + tag)).get(0).get("signId"));
		// Delete and state change on the other tenant's sign answer with the text null, and the
		// edit fails. The stored sign is read back afterwards to show that its longitude and state
		// are untouched.
		assertEquals("null", send("/web/ex/um/sign/delSave.json", "signId", other).get("msg"));
		assertEquals("null", send("/web/ex/um/sign/stateSave.json", "signId", other, "dataState", "1", "oldDataState", "0").get("msg"));
		assertEquals(false, postJson("/web/ex/um/sign/editSave.json", "{\"signId\":" + other + ",\"signLong\":\"121.9\"}").get("success"));
		Map<String, Object> kept = map(call("um.user.getSign", "signId", other));
		assertEquals("120.1", kept.get("signLong"));
		// The state is still 0 here; a state change that had gone through would show as 1.
		assertEquals(0, kept.get("dataState"));
		// the tenant's own sign is changed and deleted
		assertEquals(true, postJson("/web/ex/um/sign/editSave.json", "{\"signId\":" + own + ",\"signLong\":\"121.9\"}").get("success"));
		assertEquals(true, send("/web/ex/um/sign/delSave.json", "signId", own).get("success"));
	}
}
