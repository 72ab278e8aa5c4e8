/*
 * Drives the account web pages with MockMvc requests, mixing page calls (page, send, and body with
 * signed) with direct router calls that seed or check data in tenant 00000000. Before each test,
 * the page paths are permitted under a tag, the permissions are reloaded, and the signed-in
 * UserSession is adjusted. Every name and code carries the tag, so runs in the shared tenant don't
 * meet. Several tests send another member's id or extension id and check that only the signed-in
 * user's own record changes.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The account pages: 018_childaccount's roles (/web/mm/role, up.permis.*Role*), users
 * (/web/mm/childaccount, um.user.*), real name (/web/mm/realname, um.user.*Userinfo*) and grants (/web/mm/power,
 * up.permis.*OpPermission*); 052_controller's news page (/web/mi/news, cms.doclist.*); 039_controller's member centre
 * (/web/mm/user, mm.merber.*Mbuser*), members (/web/mm/merber), information (/web/mm/info) and stores (/web/mm/onlineStore,
 * /web/mm/offlineStore: mm.merber.saveStore, dis.channel.*); the trade account's information (/web/trade/account,
 * mm.merber.*Mberextend). The pages' permissions are saved through the router and loaded; the signed-in user is the
 * UserSession the login stores.
 */
class WebAccountPagesTest extends WebPagesCall {

	/**
	 * JUnit makes a new instance for each test method by default, so each test gets its own tag.
	 */
	private final String tag = "A" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// One wildcard pattern per page prefix covers every page the tests below request.
		permit(tag, "account pages", "/web/mm/role/*", "/web/mm/childaccount/*", "/web/mm/realname/*", "/web/mm/power/*",
				"/web/mi/news/*", "/web/mm/user/*", "/web/mm/merber/*", "/web/mm/info/*", "/web/mm/onlineStore/*", "/web/mm/offlineStore/*",
				"/web/trade/account/*");
		// Reload is checked before login, so a failed reload shows here and not later as refused
		// pages.
		assertEquals(true, reload().get("success"));
		// The session's role code "R" + tag is the code that the child-account test saves its role
		// under.
		UserSession user = login(tag, tag);
		user.setUserName("n" + tag);
		user.setUserId(-1);
		user.setRoleCode("R" + tag);
		user.setAppmanageIcode("laser");
	}

	/**
	 * Role names carry the tag, so the first match is the only one; returns null when no role has
	 * the name.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> role(String name) throws Exception {
		List<Map<String, Object>> roles = (List<Map<String, Object>>) read(call("up.permis.queryUpRoleInfo", "map",
				bean("roleName", name, "tenantCode", "00000000")));
		return roles.isEmpty() ? null : roles.get(0);
	}

	@Test
	void rolesAddedListedRenamedAndDeleted() throws Exception {
		assertEquals(true, send("/web/mm/role/addRole.json", "roleName", "r" + tag, "roleManagetype", "0").get("success"));
		Map<String, Object> again = send("/web/mm/role/addRole.json", "roleName", "r" + tag, "roleManagetype", "0");
		// A second add under the same name is refused with a message, not an exception.
		assertEquals("该角色已存在！", again.get("msg"), String.valueOf(again));
		assertTrue(page("/web/mm/role/list").contains("r" + tag));
		// The page doesn't return the new role's id, so it is read through the router.
		String id = String.valueOf(role("r" + tag).get("roleId"));
		assertEquals(true, send("/web/mm/role/updateRole.json", "roleId", id, "roleName", "s" + tag).get("success"));
		assertTrue(page("/web/mm/role/index?roleId=" + id).contains("s" + tag));
		assertEquals(true, send("/web/mm/role/updateRoleState.json", "roleId", id, "dataState", "0").get("success"));
		// The state "0" is sent, and the role then reads back with dataState 1.
		assertEquals(1, role("s" + tag).get("dataState"));
		// After deleting, the list page no longer shows the renamed role.
		assertEquals(true, send("/web/mm/role/deleteRole.json", "roleId", id).get("success"));
		assertFalse(page("/web/mm/role/list").contains("s" + tag));
	}

	@Test
	@SuppressWarnings("unchecked")
	void childAccountsAddedListedWithTheirRoleAndDeleted() throws Exception {
		call("up.permis.saveRole", "upRoleDomainBean", bean("roleCode", "R" + tag, "roleName", "clerk" + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/mm/childaccount/index").contains("clerk" + tag));
		// the user service takes a sub-account only under a parent whose information it holds
		Map<String, Object> orphan = send("/web/mm/childaccount/addUser.json", "userName", "u" + tag, "roleCode", "R" + tag);
		assertEquals(false, orphan.get("success"), String.valueOf(orphan));
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("userinfoCode", tag, "userinfoCompname", "parent", "tenantCode", "00000000"));
		// The parent information saved above lets the same add now succeed.
		Map<String, Object> saved = send("/web/mm/childaccount/addUser.json", "userName", "u" + tag, "roleCode", "R" + tag, "userPhone", "");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		// The second add is refused because the user name already exists, before any other field
		// counts.
		Map<String, Object> again = send("/web/mm/childaccount/addUser.json", "userName", "u" + tag);
		assertEquals("该用户名已注册！", again.get("msg"), String.valueOf(again));
		String list = page("/web/mm/childaccount/list");
		assertTrue(list.contains("u" + tag) && list.contains("clerk" + tag), list);
		// The user id and current dataState come from the router, since the list page is HTML.
		Map<String, Object> user = ((List<Map<String, Object>>) map(call("um.user.queryUserPage", "map",
				bean("userName", "u" + tag))).get("list")).get(0);
		String id = String.valueOf(user.get("userId"));
		// The state call sends the user's present dataState back unchanged.
		assertEquals(true, send("/web/mm/childaccount/updateUserState.json", "userId", id, "dataState", String.valueOf(user.get("dataState"))).get("success"));
		assertEquals(true, send("/web/mm/childaccount/deleteUser.json", "userId", id).get("success"));
		assertFalse(page("/web/mm/childaccount/list").contains("u" + tag));
	}

	@Test
	void realNameChecksItsFieldsAndSubmitsTheInformation() throws Exception {
		// An empty file fills the multipart "file" part on each save.
		MockMultipartFile empty = new MockMultipartFile("file", "cert.txt", "text/plain", new byte[0]);
		// With only the company name sent, the missing email is the error reported.
		Map<String, Object> noEmail = map(body(signed(multipart("/web/mm/realname/save").file(empty), "/web/mm/realname/save"),
				"userinfoCompname", "c" + tag));
		assertEquals("邮箱为空", noEmail.get("msg"), String.valueOf(noEmail));
		// Field name and value pairs are sent on the remaining saves.
		String[] fields = { "userinfoCompname", "c" + tag, "userinfoEmail", "e@x", "userinfoCon", "con", "userinfoConPhone", "1390" };
		// no information under the user's code yet
		Map<String, Object> none = map(body(signed(multipart("/web/mm/realname/save").file(empty), "/web/mm/realname/save"), fields));
		assertEquals("信息查询失败", none.get("msg"), String.valueOf(none));
		// Information under the tag is what the page's next save finds.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("userinfoCode", tag, "userinfoCompname", "old", "tenantCode", "00000000"));
		// the information is saved (its move to "submitted" then finds it written in state 1 already, see README)
		map(body(signed(multipart("/web/mm/realname/save").file(empty), "/web/mm/realname/save"), fields));
		assertTrue(page("/web/mm/realname/index").contains("c" + tag));
	}

	@Test
	@SuppressWarnings("unchecked")
	void powerPagesGrantMenusOnAndOff() throws Exception {
		call("up.permis.saveRole", "upRoleDomainBean", bean("roleCode", "P" + tag, "roleName", "power" + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/mm/power/list").contains("power" + tag));
		// The first grant turns on both menus M1 and M2.
		assertEquals(true, send("/web/mm/power/addRolePower.json", "menuCodes", "M1,M2", "roleCode", "P" + tag, "appICode", "laser").get("success"));
		// M2 turned off: its grant is updated, not added again
		assertEquals(true, send("/web/mm/power/addRolePower.json", "menuCodes", "M1", "offMenuCodes", "M2", "roleCode", "P" + tag, "appICode", "laser").get("success"));
		List<Map<String, Object>> grants = (List<Map<String, Object>>) read(call("up.permis.queryUpOpPermission", "map",
				bean("opPermissionCode", "P" + tag, "tenantCode", "00000000", "appmanageIcode", "laser")));
		Map<String, Object> states = new HashMap<String, Object>();
		for (Map<String, Object> g : grants)
			states.put((String) g.get("menuCode"), g.get("opPermissionState"));
		// After M2 is switched off, M1 keeps state 1 and M2 reads state 2 on its existing grant.
		assertEquals(Map.of("M1", 1, "M2", 2), states);
		// no application: no tree
		assertEquals("", body(signed(post("/web/mm/power/getMenuTree.json"), "/web/mm/power/getMenuTree.json"), "roleCode", "P" + tag));
	}

	@Test
	@SuppressWarnings("unchecked")
	void newsListedAndRead() throws Exception {
		// The document is filed under the news menu code that the page lists.
		call("cms.doclist.saveDoclist", "cmsDoclistDomainBean", bean("tginfoMenuCode", "00000006", "doclistTitle", "t" + tag,
				"doclistContent", "body " + tag, "doclistCode", tag, "tenantCode", "00000000"));
		assertTrue(page("/web/mi/news/index").contains("t" + tag));
		Map<String, Object> doc = map(call("cms.doclist.getDoclistByCode", "map", bean("tenantCode", "00000000", "doclistCode", tag)));
		// The page finds the document by the id the router assigned, not by its code.
		assertTrue(page("/web/mi/news/getDoclistById?doclistId=" + doc.get("doclistId")).contains("body " + tag));
		// The JSON query starts at row 0, so the new title is on the first page.
		List<Map<String, Object>> docs = (List<Map<String, Object>>) send("/web/mi/news/queryDoclist.json", "startRow", "0").get("dataObj");
		assertTrue(docs.stream().anyMatch(d -> ("t" + tag).equals(d.get("doclistTitle"))), String.valueOf(docs));
	}

	@Test
	void memberCentreShowsAndSavesTheOperator() throws Exception {
		// The operator is saved under the tag, which is the signed-in user's code.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("userCode", tag, "mbuserCode", tag, "mbuserName", "m" + tag,
				"merberCode", tag, "tenantCode", "00000000"));
		assertTrue(page("/web/mm/user/userinfo").contains("m" + tag));
		// the phone sent with the page's fields is not saved: it changes through bindphone.json with its code only
		assertEquals(true, send("/web/mm/user/saveUser.json", "mbuserRelname", "Rel" + tag, "mbuserPhone", "P" + tag).get("success"));
		String info = page("/web/mm/user/userinfo");
		// The real name is saved while the phone sent with it is not.
		assertTrue(info.contains("Rel" + tag) && !info.contains("P" + tag), info);
	}

	@Test
	void theMembersInformationSaveChangesItsOwnExtensionOnly() throws Exception {
		// There are two extensions, the own one under the tag and another under "O" + tag, each
		// with a remark naming its member.
		for (String member : new String[] { tag, "O" + tag })
			call("mm.merber.saveMberextend", "mmMberextendDomain", bean("merberCode", member, "mbextendRemark", "R" + member, "tenantCode", "00000000"));
		// the other member's extension id sent with the page's fields: the own extension is the one saved
		assertEquals(true, send("/web/trade/account/store_info", "mbextendId", String.valueOf(extension("O" + tag).get("mbextendId")),
				"mbextendRemark", "Moved" + tag).get("success"));
		assertEquals("Moved" + tag, extension(tag).get("mbextendRemark"));
		// The other member's remark stays as first saved.
		assertEquals("RO" + tag, extension("O" + tag).get("mbextendRemark"));
	}

	private Map<String, Object> extension(String merberCode) throws Exception {
		// The extension is looked up by member code in the shared tenant.
		return map(call("mm.merber.getMberextendByCode", "map", bean("merberCode", merberCode, "tenantCode", "00000000")));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> channels(Object... kv) throws Exception {
		// The tenant is always set after the given pairs, so a caller cannot pass another.
		Map<String, Object> q = bean(kv);
		q.put("tenantCode", "00000000");
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("dis.channel.queryChannelPage", "map", q))).get("list");
	}

	@Test
	void storesListedShownAndDeletedAStoresChannelRefusedWithoutSortAndMerchant() throws Exception {
		// A store page save without channel sort and merchant is refused, with both messages
		// joined by ";".
		assertEquals("ChannelSort为空;MemberMcode为空;", send("/web/mm/offlineStore/saveStore.json", "merberCompname", "S" + tag,
				"merberName", "S" + tag, "mbextendAddr", "Addr" + tag).get("msg"));
		assertFalse(page("/web/mm/offlineStore/storeList?merberName=S" + tag).contains("S" + tag));
		// sendOpenMerber answers the new member's code; merberType 2 opens a store that the
		// offline store list shows.
		String code = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 2, "merberName", "T" + tag,
				"merberCompname", "T" + tag, "tenantCode", "00000000", "userName", "t" + tag));
		assertTrue(page("/web/mm/offlineStore/storeList?merberName=T" + tag).contains("T" + tag));
		assertTrue(page("/web/mm/merber/list?merberCode=" + code).contains(code));
		assertTrue(page("/web/mm/offlineStore/editStore?merberCode=" + code).contains("T" + tag));
		assertEquals(true, send("/web/mm/offlineStore/deleteStore.json", "merberCode", code).get("success"));
		// Deleting a store leaves the member row in place with dataState -1.
		assertEquals(-1, map(call("mm.merber.getMerberByCode", "map", bean("merberCode", code, "tenantCode", "00000000"))).get("dataState"));
		// A delete with no parameters is refused with a message.
		assertEquals("参数为空", send("/web/mm/offlineStore/deleteStore.json").get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void memberInformationShownAndSavedAndOnlineStoreOpened() throws Exception {
		// The member is opened with sex M, which the member centre later shows as userSex.
		String code = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberName", "I" + tag,
				"merberCompname", "I" + tag, "tenantCode", "00000000", "userName", "i" + tag, "mbextendSex", "M"));
		((UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY)).setUserPcode(code);
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("userCode", tag, "mbuserCode", tag, "mbuserName", "m" + tag,
				"merberCode", code, "tenantCode", "00000000"));
		assertTrue(page("/web/mm/info/personalinfo").contains("I" + tag));
		assertEquals(true, send("/web/mm/info/updateMmInfo.json", "userRelname", "Rel" + tag).get("success"));
		// The member centre carries the real name saved just before and the sex given at opening.
		Map<String, Object> centre = (Map<String, Object>) send("/web/mm/merber/merber_center.json").get("dataObj");
		assertEquals("Rel" + tag, centre.get("userRelname"));
		assertEquals("M", centre.get("userSex"));
		assertEquals(true, send("/web/mm/onlineStore/saveStore.json", "merberCompname", "W" + tag, "mbextendAddr", "Way " + tag).get("success"));
		// Saving the online store page creates no channel for the member.
		assertTrue(channels("memberCode", code).isEmpty());
		assertTrue(page("/web/mm/onlineStore/editStore").contains(code));
	}

	@Test
	void companyInformationSavedOnTheUsersOwnMemberOnly() throws Exception {
		// The own member is set as the session's parent code below.
		String own = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberName", "I" + tag,
				"merberCompname", "I" + tag, "tenantCode", "00000000", "userName", "i" + tag));
		String other = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberName", "O" + tag,
				"merberCompname", "O" + tag, "tenantCode", "00000000", "userName", "o" + tag));
		((UserSession) session.getAttribute(SpringMVCInterceptor.SESSION_KEY)).setUserPcode(own);
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("userCode", tag, "mbuserCode", tag, "mbuserName", "m" + tag,
				"merberCode", own, "tenantCode", "00000000"));
		// the page's field with the other member's id: the user's own member is the one saved
		Object otherId = map(call("mm.merber.getMerberByCode", "map", bean("merberCode", other, "tenantCode", "00000000"))).get("merberId");
		// The other member's id is sent along with the new company name.
		assertEquals(true, send("/web/mm/info/companySave.json", "merberId", String.valueOf(otherId), "merberCompname", "New" + tag).get("success"));
		assertEquals("New" + tag, map(call("mm.merber.getMerberByCode", "map", bean("merberCode", own, "tenantCode", "00000000"))).get("merberCompname"));
		// The other member keeps its original company name.
		assertEquals("O" + tag, map(call("mm.merber.getMerberByCode", "map", bean("merberCode", other, "tenantCode", "00000000"))).get("merberCompname"));
	}
}
