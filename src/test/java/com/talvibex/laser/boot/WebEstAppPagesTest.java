/*
 * Drives the estate app's web pages end to end through the WebPagesCall helpers. Each test seeds
 * records with call(...) on service APIs, then sends page requests with send or json and checks
 * the JSON answer's success, msg and dataObj. Before every test, permissionsAndSession grants the
 * test's paths to a fresh tag, reloads the permissions and signs in as that tag. It also puts a
 * role of type 7 in the session's extensions, which the home page's roleType check compares
 * against. The tag prefixes every code and name, so records from separate runs don't collide.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * 028_est's app api, fifth slice: the users /web/ex/um/user (um.user.*), the home page /web/ex/um/main
 * (est.estate.*, mm.merber.countVisiting, wf.workflow.queryApprovePage) the overdue customers /web/est/overdue and the sales groups
 * /web/ex/um/group and the teams /web/ex/um/team, and the houses /web/ex/pt/house; signed in as in WebEstPagesTest, with the
 * role the app's pages read from the session.
 */
class WebEstAppPagesTest extends WebPagesCall {

	/**
	 * JUnit Jupiter builds a new test instance per method by default, so each test gets its own
	 * tag, and the user, codes and names made from it are its own.
	 */
	private final String tag = "A" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "est app pages", "/web/ex/um/user/*", "/web/ex/um/main/*", "/web/ex/um/main/queryMain/*", "/web/est/overdue/*",
				"/web/ex/um/group/*", "/web/ex/um/team/*", "/web/ex/pt/house/*", "/web/ex/pt/house/sell/*");
		// The reload is asserted here so that a failed reload stops the test at this point, rather
		// than later at a page that refuses the path.
		assertEquals(true, reload().get("success"));
		UserSession user = login(tag, tag);
		Map<String, Object> extensions = new HashMap<String, Object>();
		// Type 7 is the roleType the home page test sends; the same request with roleType 0 no
		// longer matches this role and gets the user-information error.
		extensions.put("role", bean("roleType", "7", "roleName", "manager"));
		user.setExtensions(extensions);
	}

	/**
	 * request builds a POST or a GET according to isPost, and body runs it with params given as
	 * alternating names and values. map parses the returned text as JSON.
	 */
	private Map<String, Object> send(boolean isPost, String url, String... params) throws Exception {
		return map(body(request(isPost, url), params));
	}

	@Test
	@SuppressWarnings("unchecked")
	void usersCardsListedAndUnknownUserNotTakenOut() throws Exception {
		// Two type-2 attributes are saved for the signed-in user's code, so the visit-card page
		// has exactly two entries to list.
		for (String n : new String[] { "1", "2" })
			call("um.user.saveUserattr", "umUserattrDomainBean", bean("userCode", tag, "userattrType", 2, "userattrName", "card " + n,
					"tenantCode", "00000000"));
		// dataObj is read as a list of maps; the assertion message prints the cards if the count
		// is not two.
		List<Map<String, Object>> cards = (List<Map<String, Object>>) send(true, "/web/ex/um/user/weVisitCard.json").get("dataObj");
		assertEquals(2, cards.size(), cards.toString());
		// no user of the name: the page's error
		Map<String, Object> none = send(true, "/web/ex/um/user/delPerson.json", "userName", "none" + tag);
		assertEquals(false, none.get("success"));
		assertEquals("未查询到该用户删除信息", none.get("msg"));
	}

	@Test
	void homePageCountsTheApprovalsWaitingAndRefusesAnotherRole() throws Exception {
		// Two approvals in bill state 0, each assigned to the tag's user, make up the waiting
		// count. The home page reports that count as the string "2", not as a number.
		for (String n : new String[] { "1", "2" })
			call("wf.workflow.saveApprove", "wfApproveDomain", bean("approveCode", "AP" + n + tag, "userAcode", tag, "dataBillstate", 0,
					"tenantCode", "00000000"));
		Map<String, Object> home = send(false, "/web/ex/um/main/queryMain/v2.json", "roleType", "7");
		assertEquals(true, home.get("success"), home.toString());
		@SuppressWarnings("unchecked")
		Map<String, Object> figures = (Map<String, Object>) home.get("dataObj");
		assertEquals("2", figures.get("waitHandlerTotals"), figures.toString());
		// Only the presence of these two totals is checked, not their values.
		assertTrue(figures.containsKey("todayReportTotals") && figures.containsKey("countVolumeTotals"), figures.toString());
		// the role sent is not the session's
		assertEquals("您的用户信息有误,请重新登录", send(false, "/web/ex/um/main/queryMain/v2.json", "roleType", "0").get("msg"));
		// an empty notice is refused
		assertEquals("发送内容为空", send(true, "/web/ex/um/main/addSave.json", "content", " ").get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void overdueDetailShowsTheTradeAndTheLastReminder() throws Exception {
		// A type-2 reservation in building 3, room 1501, owned by the tag's user. The detail page
		// joins the two values into houseTag: "3" + "1501" gives "31501".
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "R" + tag, "houseCode", "H" + tag,
				"projectCode", "P" + tag, "userCode", tag, "reserveUnitType", 2, "buildingNumber", "3", "roomNumber", "1501",
				"tenantCode", "00000000"));
		// Both follow-ups are of type 6 and point at the reservation through opBillcode. Either
		// one may come back as followUpLast, so only their shared "call " prefix is checked.
		for (String n : new String[] { "1", "2" })
			call("est.estate.saveFollow", "estFollowDomain", bean("followType", 6, "opBillcode", "R" + tag, "followContent",
					"call " + n, "userCode", tag, "tenantCode", "00000000"));
		Map<String, Object> detail = (Map<String, Object>) send(true, "/web/est/overdue/details.json", "reserveUnitCode", "R" + tag,
				"overdueType", "1").get("dataObj");
		Map<String, Object> trade = (Map<String, Object>) detail.get("tradeInfo");
		assertEquals("31501", trade.get("houseTag"), detail.toString());
		assertEquals("认购", trade.get("tradeTypeTag"));
		assertEquals("逾期未签约", trade.get("overdueTypeTag"));
		assertTrue(String.valueOf(detail.get("followUpLast")).contains("call "), detail.toString());
		// without the type, and for a reservation no one holds, the page's errors
		assertEquals("param is null", send(true, "/web/est/overdue/details.json", "reserveUnitCode", "R" + tag).get("msg"));
		assertEquals("订单不存在", send(true, "/web/est/overdue/details.json", "reserveUnitCode", "none" + tag, "overdueType", "1")
				.get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void groupSavedAndSentToItsTenantsUsersendApi() throws Exception {
		// Both codes come from the tag, so this tenant holds only this test's usersend api and
		// group.
		String tenant = "T" + tag, group = "SG" + tag;
		// the tenant's usersend api: its groups go to the WeCom push (hxr.busWeChat.sendAddUmGroup)
		call("um.usersendApi.saveUsersendApi", "umUsersendApiDomain", bean("tenantCode", tenant, "usersendApiCode", tenant + "-wx",
				"usersendApiApicode", "hxr.busWeChat.sendAddUmGroup"));
		// sendSaveGroup answers with the saved group's code; reading the group back by that code
		// then shows its name.
		assertEquals(group, call("um.user.sendSaveGroup", "umGroupDomain", bean("tenantCode", tenant, "groupCode", group, "groupName",
				"Sales " + tag)));
		assertTrue(call("um.group.getGroupByCode", "tenantCode", tenant, "groupCode", group).contains("Sales " + tag));
		// the send threads make the group's record a send-list entry and send it: both end in their backups, none waits
		Map<String, Object> byTenant = bean("tenantCode", tenant);
		// All three lists are null until the first poll. The loop tests baks == null first, so the
		// null sent and waiting lists are not read before then.
		List<Object> baks = null, sent = null, waiting = null;
		// Polls up to 40 times, 250 ms apart, about ten seconds in all. It stops once a backup and
		// a sent entry exist and nothing waits; if time runs out, the asserts below print the last
		// lists seen.
		for (int i = 0; i < 40 && (baks == null || baks.isEmpty() || sent.isEmpty() || !waiting.isEmpty()); i++) {
			Thread.sleep(250);
			baks = (List<Object>) map(call("um.usersend.queryUsersendBakPage", "map", byTenant)).get("list");
			sent = (List<Object>) map(call("um.usersendlist.queryUsersendListbakPage", "map", byTenant)).get("list");
			waiting = (List<Object>) map(call("um.usersendlist.queryUsersendListPage", "map", byTenant)).get("list");
		}
		// The single group saved must give exactly one backup and one sent entry.
		assertEquals(1, baks.size(), String.valueOf(baks));
		assertEquals(1, sent.size(), String.valueOf(sent));
		assertTrue(waiting.isEmpty(), String.valueOf(waiting));
	}

	@Test
	@SuppressWarnings("unchecked")
	void groupsListedCountedStateChangedAndMemberTakenOut() throws Exception {
		// An addSave with an empty userCodes list and a delSave with no parameters each get the
		// page's error message.
		assertEquals("小组相关数据为空", json("/web/ex/um/group/addSave.json", "{\"groupName\":\"G" + tag + "\",\"userCodes\":[]}").get("msg"));
		assertEquals("传入需解散的小组数据为空", send(true, "/web/ex/um/group/delSave.json").get("msg"));
		// the group is saved (its answer is the usersend step's error while no usersend api is set: README); a user joins it
		String group = "G" + tag, userName = "del" + tag;
		// This answer is not checked; the group is found by its code further down.
		json("/web/ex/um/group/addSave.json", "{\"groupCode\":\"" + group + "\",\"groupName\":\"Group " + tag + "\",\"userCodes\":[\"" + tag + "\"]}");
		// saveUserinfo answers with the new userinfo's code, which becomes the user's userPcode
		// below.
		String userinfo = call("um.userbase.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", "00000000", "userinfoCompname",
				"Agency " + tag, "userinfoPhone", "13800000000", "userinfoType", 1, "userinfoQuality", "store"));
		call("um.user.saveUser", "umUserDomainBean", bean("tenantCode", "00000000", "userPcode", userinfo, "userName", userName,
				"userRelname", "Del " + tag));
		// Relation type 2 with relationBillno2 set to the group code makes the user a member, so
		// listQuery reports memberCount 1 for the group.
		call("um.user.saveRelation", "umRelationDomain", bean("userName", userName, "relationType", "2", "relationBillno2", group,
				"tenantCode", "00000000"));
		Map<String, Object> counted = (Map<String, Object>) send(true, "/web/ex/um/group/listQuery.json", "groupCode", group).get("dataObj");
		Map<String, Object> row = ((List<Map<String, Object>>) counted.get("list")).get(0);
		assertEquals("Group " + tag, row.get("groupName"), counted.toString());
		assertEquals(1, ((Number) row.get("memberCount")).intValue());
		List<Map<String, Object>> listed = (List<Map<String, Object>>) send(true, "/web/ex/um/group/groupMemberList.json", "groupCode", group)
				.get("dataObj");
		assertEquals(1, listed.size(), listed.toString());
		// state 0 to 1; a second change from 0 finds the group no more in state 0
		String groupId = String.valueOf(row.get("groupId"));
		assertEquals(true, send(true, "/web/ex/um/group/stateSave.json", "groupId", groupId, "dataState", "1", "oldDataState", "0")
				.get("success"));
		// The same request fails the second time because the state is now 1 and no longer matches
		// oldDataState 0.
		assertEquals(false, send(true, "/web/ex/um/group/stateSave.json", "groupId", groupId, "dataState", "1", "oldDataState", "0")
				.get("success"));
		// another tenant's group keeps its state
		call("um.group.saveGroup", "umGroupDomain", bean("tenantCode", "T" + tag, "groupCode", "O" + group, "groupName", "Other " + tag));
		Map<String, Object> other = map(call("um.group.getGroupByCode", "tenantCode", "T" + tag, "groupCode", "O" + group));
		String state = String.valueOf(other.get("dataState"));
		assertEquals("null", send(true, "/web/ex/um/group/stateSave.json", "groupId", String.valueOf(other.get("groupId")), "dataState", "9",
				"oldDataState", state).get("msg"));
		assertEquals(state, String.valueOf(map(call("um.group.getGroupByCode", "tenantCode", "T" + tag, "groupCode", "O" + group)).get("dataState")));
		// the member taken out: the group counts none
		assertEquals("操作成功", send(true, "/web/ex/um/user/delPerson.json", "userName", userName).get("dataObj"));
		row = ((List<Map<String, Object>>) ((Map<String, Object>) send(true, "/web/ex/um/group/listQuery.json", "groupCode", group)
				.get("dataObj")).get("list")).get(0);
		assertEquals(0, ((Number) row.get("memberCount")).intValue(), row.toString());
	}

	@Test
	void personAddedWithAShortPhoneOpensTheMmAccount() throws Exception {
		// The tag is "A" followed by digits, so its last five characters form a five-digit phone.
		String phone = tag.substring(tag.length() - 5);
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-roleCode-addRoleCode-um", "R" + tag);
		// teamPersonAdd answers with an HTML page, not JSON, so the raw text is checked for the
		// 500 error heading.
		String page = body(request(true, "/web/ex/um/user/teamPersonAdd"), "userPhone", phone, "verCode", "1", "userRelname", "Rel" + tag,
				"tenantCode", "00000000", "roleCode", "R" + tag);
		assertFalse(page.contains("<h1>500</h1>"), page);
		// Exactly one member with the short phone must exist in tenant 10000002 after the page
		// ran.
		assertEquals(1, ((List<?>) map(call("mm.merber.queryMerberPage", "map", bean("merberPhone", phone, "tenantCode", "10000002"))).get("list")).size());
	}

	@Test
	void teamsSavedAndRemovalWithoutIdRefused() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			// Each team is saved through the JSON endpoint and then read back by its code.
			assertEquals(true, json("/web/ex/um/team/addSave.json", "{\"teamCode\":\"T" + n + tag + "\",\"teamName\":\"Team " + n + tag
					+ "\",\"userCode\":\"" + tag + "\"}").get("success"));
			String saved = call("um.user.getTeamByCode", "map", bean("teamCode", "T" + n + tag, "tenantCode", "00000000"));
			assertTrue(saved.contains("Team " + n + tag), saved);
		}
		// without the team's id the page answers its error
		assertEquals("null", send(true, "/web/ex/um/team/delSave.json").get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void housesReservationShownToItsSalesmanAndUnknownHouseRefused() throws Exception {
		// An active house, then a type-1 reservation on it carrying a booking date and earnest
		// money of 5000.4.
		call("pt.project.saveHouse", "ptHouseDomain", bean("houseCode", "XH" + tag, "houseName", "1201", "projectCode", "XP" + tag,
				"dataState", 1, "tenantCode", "00000000"));
		call("est.estate.saveReserveUnit", "estReserveUnitDomain", bean("reserveUnitCode", "XR" + tag, "houseCode", "XH" + tag,
				"projectCode", "XP" + tag, "userCode", tag, "reserveUnitType", 1, "bookingDate", "2026-01-05", "earnestMoney", 5000.4,
				"tenantCode", "00000000"));
		Map<String, Object> info = send(false, "/web/ex/pt/house/getHouseInfo.json", "houseCode", "XH" + tag);
		Map<String, Object> sell = (Map<String, Object>) ((Map<String, Object>) info.get("dataObj")).get("sellInfo");
		// startsWith lets a time part after the booking day still pass.
		assertTrue(String.valueOf(sell.get("bookingDate")).startsWith("2026-01-05"), info.toString());
		// intValue truncates 5000.4 to 5000, so the check passes however the decimal part is kept.
		assertEquals(5000, ((Number) sell.get("earnestMoney")).intValue());
		// A GET without houseCode gets the missing-code message; an unknown code on the sell page
		// gets the not-found message.
		assertEquals("房户代码为空", send(false, "/web/ex/pt/house/getHouseInfo.json").get("msg"));
		assertEquals("未获取到该房屋信息", send(false, "/web/ex/pt/house/sell/getSellPercentByHouseType.json", "houseCode", "none" + tag)
				.get("msg"));
	}

	/**
	 * Posts the body as application/json with the shared session and a tenantCode cookie. The
	 * servlet path is set to the whole url. The answer is decoded as UTF-8 so the Chinese messages
	 * compare equal.
	 */
	private Map<String, Object> json(String url, String body) throws Exception {
		return map(mvc.perform(post(url).servletPath(url).session(session).cookie(new Cookie("tenantCode", "00000000"))
				.contentType(MediaType.APPLICATION_JSON).content(body)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}
}
