/*
 * Exercises the elevator, alarm, work order, advert, company and staff pages through MockMvc. Each
 * test first saves its data with service calls keyed by a per-test tag, then requests pages as the
 * tag user and compares the JSON answers and HTML bodies. Permissions are granted once before each
 * test. Sign-in is not done there; instead, every request signs in the user code it is given, so a
 * test can act as a different user, such as "N"+tag. Several tests read records back through the
 * same services to check stored state after a handler runs.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The elevator pages opened by a signed-in user: 008's app lists /web/pt/elevator/{monitor,pacify,repairmsg}
 * and 012's alarm pages /web/warn/{manage,config}/*, each limited to the projects the user staffs (pt.project.*, imsg.imsg.*);
 * the work orders a dispatched fault raises (wo.workOrder.*): 012's /web/bad/manage, /web/workorder/manage and 008's
 * app handlers /web/pt/elevator/workorder/*.json; 008's fault counts /web/pt/elevator/badcount/*.json; 008's app
 * handlers /web/pt/elevator/*.json and video keys /web/pt/dyncmickey/get.json; 012's elevators /web/elevator/manage,
 * adverts /web/cms/manage, companies /web/com/manage and staff /web/elevator/basic.
 */
class WebElevatorPagesTest extends WebPagesCall {

	/**
	 * This holds a fresh value for each test instance; "L" keeps these codes apart from other test
	 * classes' tags.
	 */
	private final String tag = "L" + System.nanoTime();

	@BeforeEach
	void permissions() throws Exception {
		// This only grants and reloads permissions; nobody signs in here, because each request
		// signs in its own user.
		permit(tag, "elevator pages", "/web/pt/elevator/monitor/*", "/web/pt/elevator/pacify/*",
				"/web/pt/elevator/repairmsg/*", "/web/warn/manage/*", "/web/warn/config/*", "/web/bad/manage/*", "/web/bad/manage/list/*",
				"/web/workorder/manage/*", "/web/pt/elevator/workorder/*", "/web/pt/elevator/badcount/*", "/web/pt/elevator/*",
				"/web/elevator/manage/*", "/web/cms/manage/*", "/web/com/manage/*", "/web/elevator/basic/user/*", "/web/elevator/basic/index/*",
				"/web/pt/dyncmickey/*");
		assertEquals(true, reload().get("success"));
	}

	/**
	 * Signs in userCode with no member code before each request, so consecutive calls may run as
	 * different users.
	 */
	private MockHttpServletRequestBuilder request(String userCode, boolean isPost, String url) {
		login(userCode, null);
		return request(isPost, url);
	}

	String page(String url) throws Exception {
		// Pages are always fetched as the tag user with a GET.
		return mvc.perform(request(tag, false, url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String userCode, String url) throws Exception {
		// Posts as the given user and parses the UTF-8 body into the answer map.
		return (Map<String, Object>) read(mvc.perform(request(userCode, true, url)).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
	}

	/** the user staffs project P; E1 (with a terminal) and E2 (none) stand in it, E3 in another project */
	private void elevators() {
		// Makes the tag user staff project P; the list handlers use that to limit what they
		// return.
		call("pt.project.saveProjectSt", "ptProjectStDomain", bean("userCode", tag, "projectCode", "P" + tag, "tenantCode", "00000000"));
		// E1 carries terminal T1 plus the repair company and property names that the alarm list
		// test looks for.
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E1" + tag, "projectCode", "P" + tag,
				"teminalCode", "T1", "repairCompanyName", "R" + tag, "propertyName", "W" + tag, "tenantCode", "00000000"));
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E2" + tag, "projectCode", "P" + tag,
				"tenantCode", "00000000"));
		// E3 has a terminal but sits in project Q, which the user does not staff.
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E3" + tag, "projectCode", "Q" + tag,
				"teminalCode", "T3", "tenantCode", "00000000"));
	}

	@Test
	void theMonitorAndPacifyListsHoldTheUsersElevatorsWithATerminalAndAUserWithoutProjectsIsRefused() throws Exception {
		elevators();
		// Both lists must show E1 only: E2 lacks a terminal and E3 is outside the user's projects.
		for (String list : new String[] { "/web/pt/elevator/monitor/listQuery.json", "/web/pt/elevator/pacify/listQuery.json" }) {
			String elevators = String.valueOf(send(tag, list).get("dataObj"));
			assertTrue(elevators.contains("E1" + tag), elevators);
			assertFalse(elevators.contains("E2" + tag) || elevators.contains("E3" + tag), elevators);
		}
		// "N"+tag staffs no project, so the monitor list is refused.
		assertEquals("未找到您所管辖的项目", send("N" + tag, "/web/pt/elevator/monitor/listQuery.json").get("msg"));
	}

	@Test
	void theRepairMessagesAreTheAppMessagesOfTheTypeSentToTheUsersProjects() throws Exception {
		call("pt.project.saveProjectSt", "ptProjectStDomain", bean("userCode", tag, "projectCode", "P" + tag, "tenantCode", "00000000"));
		// Each row holds a code, a receiver prefix and mnsMsgType. S1 and S3 share type 2 but
		// differ in receiver, while S1 and S2 share a receiver but differ in type.
		Object[][] messages = { { "S1", "1P", 2 }, { "S2", "1P", 3 }, { "S3", "1Q", 2 } };
		for (Object[] m : messages) {
			// a message is saved in state 0 and published (state 1) after
			call("imsg.imsg.savePushmsg", "imsgPushmsgDomain", bean("pushmsgCode", m[0] + tag, "pushmsgSubject", m[0] + tag,
					"pushmsgAuserCode", m[1] + tag, "mnsMsgType", m[2], "pushmsgJpushType", "0", "tenantCode", "00000000"));
			// The id is only known after saving, so the message is read back by its code.
			Map<?, ?> saved = (Map<?, ?>) read(call("imsg.imsg.getPushmsgByCode", "map", bean("pushmsgCode", m[0] + tag)));
			// The old state 0 is passed along with the new state 1, so the change applies only
			// from the saved state.
			call("imsg.imsg.updatePushmsgState", "pushmsgId", String.valueOf(saved.get("pushmsgId")), "dataState", "1", "oldDataState", "0");
		}
		// Filtering by type 2 should leave S1 alone: S2 has type 3 and S3 goes to another
		// receiver.
		String found = String.valueOf(send(tag, "/web/pt/elevator/repairmsg/listQuery.json?mnsMsgType=2").get("dataObj"));
		assertTrue(found.contains("S1" + tag), found);
		assertFalse(found.contains("S2" + tag) || found.contains("S3" + tag), found);
	}

	@Test
	void theAlarmListNamesTheElevatorsCompaniesAndTheDetailItsRaisers() throws Exception {
		elevators();
		call("pt.project.saveElevatorWarn", "ptElevatorWarnDomain", bean("elevatorWarnCode", "A" + tag, "elevatorCode", "E1" + tag,
				"projectCode", "P" + tag, "warnContent", "stuck", "tenantCode", "00000000"));
		// The warner hangs off the alarm by elevatorWarnCode; its type is expected to show on the
		// detail as the label checked below.
		call("pt.project.saveWarner", "ptWarnerDomain", bean("elevatorWarnCode", "A" + tag, "warnerUserName", "U" + tag,
				"warnerType", "0000001", "tenantCode", "00000000"));
		String list = page("/web/warn/manage/list?findType=1&elevatorCode=E1" + tag);
		// The list must carry the repair company R and property W copied from E1, not just the
		// alarm code.
		assertTrue(list.contains("A" + tag) && list.contains("R" + tag) && list.contains("W" + tag), list);
		String detail = page("/web/warn/manage/detail?elevatorWarnCode=A" + tag + "&tenantCode=00000000");
		assertTrue(detail.contains("stuck") && detail.contains("U" + tag) && detail.contains("物业"), detail);
	}

	@Test
	void theAlarmSettingsListTheFaultsOfAControllerTypeAndSaveAnElevatorsFaultsAndReceivers() throws Exception {
		elevators();
		// Two fault types are registered for controller type C+tag; their descriptions are not
		// checked.
		for (String bad : new String[] { "B1", "B2" })
			call("pt.project.saveElevatorBadDt", "ptElevatorBadDtDomain", bean("controllerType", "C" + tag, "badCode", bad + tag,
					"badDesc", "fault " + bad, "tenantCode", "00000000"));
		String faults = String.valueOf(send(tag, "/web/warn/config/getElevatorError.json?controllerType=C" + tag).get("dataObj"));
		assertTrue(faults.contains("B1" + tag) && faults.contains("B2" + tag), faults);
		// A controller type with no fault types gets the refusal message.
		assertEquals("未获取到故障类型，暂不能进行故障分配",
				send(tag, "/web/warn/config/getElevatorError.json?controllerType=X" + tag).get("msg"));

		// The receivers are parallel comma-separated lists with a trailing comma: codes u1,u2,
		// names N1…,N2 and phones p1,p2.
		Map<String, Object> saved = send(tag, "/web/warn/config/commit.json?elevatorCode=E2" + tag + "&tenantCode=00000000"
				+ "&userCodeStr=u1,u2,&userNameStr=N1" + tag + ",N2,&userPhoneStr=p1,p2,&badCodes=B1" + tag + ",&badDescs=fault");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		String list = page("/web/warn/config/list?findType=1");
		// The config list shows the names joined with a comma and, for findType=1, leaves out E3
		// of the unstaffed project.
		assertTrue(list.contains("E2" + tag) && list.contains("N1" + tag + ",N2") && !list.contains("E3" + tag), list);
		// One code and one phone but an empty name list is refused.
		assertEquals("配置失败，请刷新后重试", send(tag, "/web/warn/config/commit.json?elevatorCode=E2" + tag
				+ "&tenantCode=00000000&userCodeStr=u1,&userNameStr=&userPhoneStr=p1,&badCodes=B1,&badDescs=fault").get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aDispatchedFaultRaisesAWorkOrderThatItsRepairerClosesWithASolution() throws Exception {
		elevators();
		// The fault dictionary entry supplies the resolvent that the work order later shows as
		// solutionDesc.
		call("pt.project.saveElevatorBadDt", "ptElevatorBadDtDomain", bean("weBadCode", "B" + tag, "resolvent", "reset the door",
				"tenantCode", "00000000"));
		call("pt.project.saveElevatorBad", "ptElevatorBadDomain", bean("elevatorBadCode", "F" + tag, "elevatorCode", "E1" + tag,
				"badCode", "B" + tag, "badDesc", "door stuck", "projectCode", "P" + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/bad/manage/list/0?findType=1").contains("F" + tag));
		// The URL ends with elevatorBadCode=, so the fault code is appended to it; the tag user is
		// the sole repairer.
		String dispatch = "/web/bad/manage/dispatchCommit.json?elevatorCode=E1" + tag + "&tenantCode=00000000&orderType=1"
				+ "&userCodeStr=" + tag + ",&userNameStr=Rep,&elevatorBadCode=";
		assertEquals(true, send(tag, dispatch + "F" + tag).get("success"));
		// After dispatch, F no longer appears in the /0 list.
		assertFalse(page("/web/bad/manage/list/0?findType=1").contains("F" + tag));
		// An unknown fault code is refused, and no second order is raised.
		assertEquals("未找到该故障，请刷新后重试", send(tag, dispatch + "X" + tag).get("msg"));

		String app = "/web/pt/elevator/workorder/";
		List<Map<String, Object>> orders = (List<Map<String, Object>>) ((Map<String, Object>) send(tag, app + "listQuery.json")
				.get("dataObj")).get("list");
		// Exactly one order is expected: the one raised by dispatching F.
		assertEquals(1, orders.size(), String.valueOf(orders));
		String code = (String) orders.get(0).get("workOrderCode");
		assertTrue(page("/web/workorder/manage/list").contains(code));
		assertTrue(page("/web/workorder/manage/detail?tenantCode=00000000&workOrderCode=" + code).contains("door stuck"));
		Map<String, Object> order = (Map<String, Object>) send(tag, app + "getWorkOrder.json?workOrderCode=" + code).get("dataObj");
		// The solution is copied from the dictionary's resolvent for badCode B.
		assertEquals("reset the door", order.get("solutionDesc"), String.valueOf(order));

		// a rescue (type 1) closes only with a solution given
		String commit = app + "workOrderSolutionCommit.json?workOrderCode=" + code;
		// Closing without solutionDesc is refused.
		assertEquals("请输入解决方案", send(tag, commit).get("msg"));
		assertEquals(true, send(tag, commit + "&solutionDesc=fixed").get("success"));
		order = (Map<String, Object>) send(tag, app + "getWorkOrder.json?workOrderCode=" + code).get("dataObj");
		// After the commit, the order is marked closed with hasClose 1 and holds the given text as
		// solutionComplate.
		assertEquals(1, order.get("hasClose"));
		assertEquals("fixed", order.get("solutionComplate"));

		// Deleting the only order must leave the app list empty.
		assertEquals(true, send(tag, app + "delWorkOrderByCode.json?workOrderCode=" + code).get("success"));
		assertTrue(((List<?>) ((Map<String, Object>) send(tag, app + "listQuery.json").get("dataObj")).get("list")).isEmpty());
	}

	@Test
	@SuppressWarnings("unchecked")
	void theFaultCountsAreThoseOfTheUsersElevatorsWithATerminalAndAnElevatorsCountsAreByFaultCode() throws Exception {
		elevators();
		// the province and area caches the project addresses are named from, filled by their loaders
		call("bs.province.saveProvince", "bsProvinceDomain", bean("provinceCode", "V" + tag, "provincName", "V", "tenantCode", "00000000"));
		call("bs.area.saveAreaList", "bsAreaDomains", Arrays.asList(bean("areaCode", "C" + tag, "areaName", "C",
				"areaParentCode", "-1", "provinceCode", "V" + tag, "tenantCode", "00000000")));
		// These loader calls fill the province and area caches from the rows just saved.
		call("bs.province.queryProvinceCache");
		call("bs.province.queryProvinceAreaCache");
		// read from Redis, not from a local copy an earlier test's read left
		for (String key : new String[] { "provinceCache_key", "areaCache_key" }) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		// E1 gets three faults (B1 twice and B2 once), while E2 and E3 get one B1 each.
		String[][] faults = { { "E1", "B1" }, { "E1", "B1" }, { "E1", "B2" }, { "E2", "B1" }, { "E3", "B1" } };
		for (int i = 0; i < faults.length; i++)
			call("pt.project.saveElevatorBad", "ptElevatorBadDomain", bean("elevatorBadCode", "F" + i + tag, "elevatorCode",
					faults[i][0] + tag, "badCode", faults[i][1] + tag, "projectCode", "P" + tag, "tenantCode", "00000000"));
		String count = "/web/pt/elevator/badcount/";
		Map<String, Object> counted = send(tag, count + "listQuery.json");
		List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) counted.get("dataObj")).get("list");
		// Only E1 counts: E2 has no terminal and E3 is outside P, so there is one row with 3
		// faults.
		assertEquals(1, rows.size(), String.valueOf(counted));
		assertEquals("E1" + tag, rows.get(0).get("elevatorCode"));
		assertEquals(3, ((Number) rows.get(0).get("badCount")).intValue());

		Map<String, Object> detail = (Map<String, Object>) send(tag, count + "badClassifyDetails.json?elevatorCode=E1" + tag).get("dataObj");
		String byCode = String.valueOf(detail.get("statistics"));
		List<Map<String, Object>> statistics = (List<Map<String, Object>>) detail.get("statistics");
		// E1's faults grouped by code give two entries, B1 first with 2, and its three raw faults
		// are listed under elevatorBads.
		assertEquals(2, statistics.size(), byCode);
		assertEquals("B1" + tag, statistics.get(0).get("badCode"), byCode);
		assertEquals(2, ((Number) statistics.get(0).get("badCount")).intValue(), byCode);
		assertEquals(3, ((List<?>) detail.get("elevatorBads")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void theAppFindsAnElevatorByItsTerminalAndAnErrorOfNoKnownElevatorIsRefused() throws Exception {
		elevators();
		// E3 is found by terminal T3 even though its project is not one the user staffs.
		Map<String, Object> found = (Map<String, Object>) send(tag, "/web/pt/elevator/getByElevatorOrTeminal.json?teminalCode=T3&elevatorCode=E3"
				+ tag).get("dataObj");
		assertEquals("E3" + tag, found.get("elevatorCode"));
		assertEquals("该终端设备未绑定电梯设备,请先进行绑定", send(tag, "/web/pt/elevator/getByElevatorOrTeminal.json?teminalCode=X" + tag).get("msg"));
		// No errorCode and no elevatorCode is refused as an unknown elevator.
		assertEquals("电梯异常报警失败,未知电梯", send(tag, "/web/pt/elevator/handleElevatorError.json").get("msg"));
		// An errorCode for an elevator code that matches nothing is refused.
		assertEquals("未获取到该电梯", send(tag, "/web/pt/elevator/handleElevatorError.json?errorCode=1&elevatorCode=X" + tag).get("msg"));
	}

	@Test
	void anElevatorsErrorIsSavedAsAFaultAndAnAlarmToItsReceiversAndAnElevatorOfNoTypeIsRefused() throws Exception {
		elevators();
		call("pt.project.saveProject", "ptProjectDomain", bean("projectCode", "P" + tag, "projectName", "N" + tag, "tenantCode", "00000000"));
		// The unit's building b1 and unit name u1 form the fault's elevatorAddress "b1u1".
		call("pt.project.saveUnit", "ptUnitDomain", bean("unitCode", "U" + tag, "unitName", "u1", "buildingName", "b1", "projectCode",
				"P" + tag, "tenantCode", "00000000"));
		// Type 1 needs the dictionary entry below. The warn lists are parallel: codes w1,w2, names
		// A…,B and phones 1,2.
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E" + tag, "projectCode", "P" + tag, "unitCode", "U" + tag,
				"elevatorType", 1, "warnCodes", "w1,w2", "warnNames", "A" + tag + ",B", "warnPhones", "1,2", "tenantCode", "00000000"));
		// the elevator type's dictionary entry, read from Redis, not from a local copy
		DisUtil.setMap("EcoreDd-list", "PtElevator-elevatorType-1", "passenger");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("EcoreDd-list");
		String error = "/web/pt/elevator/handleElevatorError.json?errorCode=X&elevatorCode=";
		// Error code X has no known fault, so the fault is saved with badCode "Unknown".
		Map<String, Object> handled = send(tag, error + "E" + tag);
		assertEquals(true, handled.get("success"), String.valueOf(handled));
		List<?> faults = (List<?>) read(call("pt.project.queryElevatorBadList", "map", bean("elevatorCode", "E" + tag)));
		assertEquals("Unknown", ((Map<?, ?>) faults.get(0)).get("badCode"), String.valueOf(faults));
		assertEquals("b1u1", ((Map<?, ?>) faults.get(0)).get("elevatorAddress"));
		List<?> warns = (List<?>) ((Map<?, ?>) read(call("pt.project.queryElevatorWarnPage", "map", bean("elevatorCode", "E" + tag)))).get("list");
		assertEquals(1, warns.size(), String.valueOf(warns));
		Object warnCode = ((Map<?, ?>) warns.get(0)).get("elevatorWarnCode");
		// Both receivers from the elevator's lists become warners, e.g. name A+tag and code w2.
		String warners = String.valueOf(read(call("pt.project.queryWarnerPage", "map", bean("elevatorWarnCode", warnCode))));
		assertTrue(warners.contains("A" + tag) && warners.contains("w2"), warners);
		// E1 was saved without elevatorType, so its error is refused.
		assertEquals("未获取到该电梯的型号，请及时管理该电梯的型号", send(tag, error + "E1" + tag).get("msg"));
	}

	@Test
	void anElevatorIsStoppedFromItsPageAndAStateChangeWithoutItsStatesOrADetailOfNoElevatorIsRefused() throws Exception {
		elevators();
		// The elevator id is only known after saving, so it is read back by code and tenant.
		Map<?, ?> e2 = (Map<?, ?>) read(call("pt.project.getElevatorByCode", "map", bean("elevatorCode", "E2" + tag, "tenantCode", "00000000")));
		// The state moves from 0 to 1, guarded by the old state.
		assertEquals(true, send(tag, "/web/elevator/manage/stateSave.json?elevatorId=" + e2.get("elevatorId") + "&dataState=1&oldDataState=0")
				.get("success"));
		e2 = (Map<?, ?>) read(call("pt.project.getElevatorByCode", "map", bean("elevatorCode", "E2" + tag, "tenantCode", "00000000")));
		assertEquals(1, e2.get("dataState"));
		// Leaving out dataState and oldDataState is refused as empty.
		assertEquals("参数为空", send(tag, "/web/elevator/manage/stateSave.json?elevatorId=" + e2.get("elevatorId")).get("msg"));
		// A detail for an unknown code renders the not-found text instead of failing.
		assertTrue(page("/web/elevator/manage/detail?elevatorCode=X" + tag).contains("未获取到电梯信息"));
	}

	@Test
	void anElevatorOfAnotherTenantIsNeitherStoppedNorEdited() throws Exception {
		elevators();
		call("pt.project.saveUnit", "ptUnitDomain", bean("unitCode", "U" + tag, "unitName", "u1", "projectCode", "P" + tag, "tenantCode", "00000000"));
		// E4 belongs to tenant "T"+tag, not the tenant the user's elevators use.
		call("pt.project.saveElevator", "ptElevatorDomain", bean("elevatorCode", "E4" + tag, "elevatorName", "N4", "tenantCode", "T" + tag));
		Object id = ((Map<?, ?>) read(call("pt.project.getElevatorByCode", "map", bean("elevatorCode", "E4" + tag, "tenantCode", "T" + tag))))
				.get("elevatorId");
		// The id of another tenant's elevator is not found for this user.
		assertEquals("未获取到电梯信息", send(tag, "/web/elevator/manage/stateSave.json?elevatorId=" + id + "&dataState=1&oldDataState=0").get("msg"));
		// the user's own elevator E2 with the other tenant's elevator id: E2 is the one edited
		assertEquals(true, send(tag, "/web/elevator/manage/editor_commit.json?elevatorCode=E2" + tag + "&elevatorId=" + id + "&elevatorName=New" + tag
				+ "&addUnitCode=U" + tag + "&addProjectCode=P" + tag).get("success"));
		assertEquals("New" + tag, ((Map<?, ?>) read(call("pt.project.getElevatorByCode", "map", bean("elevatorCode", "E2" + tag, "tenantCode",
				"00000000")))).get("elevatorName"));
		Map<?, ?> other = (Map<?, ?>) read(call("pt.project.getElevatorByCode", "map", bean("elevatorCode", "E4" + tag, "tenantCode", "T" + tag)));
		// E4 keeps state 0 and name N4 after both requests.
		assertEquals(0, other.get("dataState"));
		assertEquals("N4", other.get("elevatorName"));
	}

	@Test
	void anAdvertIsReleasedToEachElevatorOfItsProjectAndAProjectWithoutElevatorsIsRefused() throws Exception {
		elevators();
		// advertisePath is the last parameter, so the project code is appended to choose where the
		// advert goes.
		String add = "/web/cms/manage/add.json?advertiseName=Ad" + tag + "&releaseType=0&releaseday=3&advertisePath=";
		Map<String, Object> added = send(tag, add + "P" + tag);
		assertEquals(true, added.get("success"), String.valueOf(added));
		for (String elevator : new String[] { "E1", "E2", "E3" }) {
			List<?> released = (List<?>) read(call("cms.releaseDetails.queryReleaseDetailsList", "map", bean("otherBillon", elevator + tag)));
			// E1 and E2 stand in P and get one release each; E3 in project Q gets none.
			assertEquals("E3".equals(elevator) ? 0 : 1, released.size(), elevator);
		}
		// Project Z has no elevators, so the advert is refused.
		assertEquals("该项目未找到电梯", send(tag, add + "Z" + tag).get("msg"));
		// Deleting without dataState and oldDataState is refused.
		assertEquals("请输入数据", send(tag, "/web/cms/manage/delete.json?releaseDetailsId=1").get("msg"));
	}

	@Test
	void anAdvertReleaseOfAnotherTenantKeepsItsState() throws Exception {
		// The release is saved under tenant 10000002 rather than the one the other tests use.
		call("cms.releaseDetails.saveReleaseDetails", "cmsReleaseDetailsDomain", bean("otherBillon", "E" + tag, "tenantCode", "10000002"));
		Object id = ((Map<?, ?>) ((List<?>) read(call("cms.releaseDetails.queryReleaseDetailsList", "map", bean("otherBillon", "E" + tag)))).get(0))
				.get("releaseDetailsId");
		// The user's delete cannot find the other tenant's release.
		assertEquals("未找到该广告记录", send(tag, "/web/cms/manage/delete.json?dataState=1&oldDataState=0&releaseDetailsId=" + id).get("msg"));
		// The release is still in state 0.
		assertEquals(0, ((Map<?, ?>) read(call("cms.releaseDetails.getReleaseDetails", "releaseDetailsId", String.valueOf(id)))).get("dataState"));
	}

	@Test
	void aCompanyIsAddedOnceByItsNameAndShownByItsDetail() throws Exception {
		String add = "/web/com/manage/add.json?userinfoCompname=C" + tag + "&userinfoCon=Con&userinfoConPhone=9" + tag;
		// A different name and phone are added first, so the later check counts only the C+tag
		// company.
		assertEquals(true, send(tag, add.replace("Compname=C", "Compname=D").replace("Phone=9", "Phone=8")).get("success"));
		assertEquals(true, send(tag, add).get("success"));
		List<?> saved = ((List<?>) ((Map<?, ?>) read(call("um.user.queryUserinfoPage", "map", bean("userinfoCompname", "C" + tag))))
				.get("list"));
		// Querying by the name C+tag must return exactly one company.
		assertEquals(1, saved.size(), String.valueOf(saved));
		String detail = page("/web/com/manage/detail?userinfoId=" + ((Map<?, ?>) saved.get(0)).get("userinfoId"));
		assertTrue(detail.contains("C" + tag) && detail.contains("9" + tag), detail);
		// Adding the same name again is refused.
		assertEquals("该公司已经存在，请重新添加", send(tag, add).get("msg"));
	}

	@Test
	void aStaffMemberNeedsANameAndAPhoneAndHisCompanysTeam() throws Exception {
		String add = "/web/elevator/basic/user/add.json?userRelname=R" + tag;
		// A name without a phone is refused as empty.
		assertEquals("参数为空，添加失败", send(tag, add).get("msg"));
		// With a phone but an unknown company code X, the default team lookup fails.
		assertEquals("未找到该公司的默认团队", send(tag, add + "&userPhone=8" + tag + "&userPcode=X" + tag).get("msg"));
	}

	@Test
	void aHomeAttachmentIsSavedAndStoppedAndOneWithoutANameIsRefused() throws Exception {
		String index = "/web/elevator/basic/index/";
		assertEquals(true, send(tag, index + "addSave.json?userattrType=0&userattrName=H" + tag).get("success"));
		Map<?, ?> saved = (Map<?, ?>) ((List<?>) read(call("um.user.queryUserattrList", "map", bean("userattrName", "H" + tag)))).get(0);
		// The attachment is stopped by moving from state 0 to 1; its id is read from the saved
		// row.
		assertEquals(true, send(tag, index + "delSave.json?dataState=1&oldDataState=0&userattrId=" + saved.get("userattrId")).get("success"));
		saved = (Map<?, ?>) ((List<?>) read(call("um.user.queryUserattrList", "map", bean("userattrName", "H" + tag)))).get(0);
		assertEquals(1, saved.get("dataState"));
		// No type and no name is refused.
		assertEquals("添加失败", send(tag, index + "addSave.json").get("msg"));
	}

	@Test
	void aVideoKeyIsMadeOfTheKindAskedAndNoneOfAnUnknownKind() throws Exception {
		// getType is last, so each call appends the kind being asked for.
		String key = "/web/pt/dyncmickey/get.json?channel=c" + tag + "&uid=7&account=a&getType=";
		assertTrue(String.valueOf(send(tag, key + "0").get("dataObj")).startsWith("0051"));
		assertTrue(String.valueOf(send(tag, key + "2").get("dataObj")).startsWith("0053"));
		// An unrecognised kind 9 gives no key at all.
		assertEquals(null, send(tag, key + "9").get("dataObj"));
	}
}
