/*
 * Exercises the member's bank-card, security and sub-account pages through MockMvc. The permission
 * tag is saved with the three page paths and loaded. The session user also gets a name, real name,
 * id -1 and role code on top of what login sets. The card test first saves a bank channel so the
 * add page and the save can name it, then saves two cards, checks they are shown masked and
 * deletes one. The other tests check the pages' own messages for empty or unknown input, and that
 * another user's card outlives a delete request.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.html.core.auth.UserSession;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The member's pages: 057_controller's bank cards (/web/cp/userbank, on cp.userbank.* and
 * cm.fchannelBank.*) and 059_yqbsecurity's security page (/web/mm/security, on mm.merber.*). The pages'
 * permissions are saved through the router (up.permis.*) and loaded; the signed-in user is the UserSession the login stores.
 */
class WebMemberPagesTest extends WebPagesCall {

	/**
	 * Unique per test, used as permission, user and member code and inside every saved name.
	 */
	private final String tag = "M" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "member pages", "/web/cp/userbank/*", "/web/mm/security/*", "/web/mm/mbuser/*");
		// The permissions count for the pages only once loaded into their cache.
		assertEquals(true, reload().get("success"));
		// login returns the UserSession it stored in the session, so the fields set on it below
		// are seen by the pages.
		UserSession user = login(tag, tag);
		// The security index page must show this name.
		user.setUserName("n" + tag);
		// Saved cards take this real name as their holder name, checked on the first listed card.
		user.setUserRelname("Holder " + tag);
		user.setUserId(-1);
		// Matches the role the sub-account test saves, whose index page must list it.
		user.setRoleCode("R" + tag);
	}

	@Test
	@SuppressWarnings("unchecked")
	void bankCardsAddedShownMaskedAndDeleted() throws Exception {
		// An enabled (dataState 1) bank channel coded K plus tag, so the add page lists it and the
		// saves can use it as bankCode.
		call("cm.fchannelBank.saveFchannelBank", "cmFchannelBankDomain", bean("fchannelBankCode", "B" + tag, "channelCode", "K" + tag,
				"channelName", "bank " + tag, "bankWeight", 1, "fchannelCode", "unionpay", "dataState", 1, "tenantCode", "00000000"));
		assertTrue(page("/web/cp/userbank/add").contains("K" + tag));
		for (String n : new String[] { "1111", "2222" }) {
			// The number is 62220000 plus n twice, e.g. n 1111 gives 6222000011111111, sixteen
			// digits.
			Map<String, Object> saved = send("/web/cp/userbank/addSave", "userbankNo", "62220000" + n + n, "bankCode", "K" + tag);
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		String view = page("/web/cp/userbank/view");
		// Each card shows only its last four digits behind three groups of asterisks; the shared
		// prefix 62220000 appears nowhere, so no full number is on the page.
		assertTrue(view.contains("**** **** **** 1111") && view.contains("**** **** **** 2222") && !view.contains("62220000"), view);
		// The card interface answers a map in dataObj whose userbankList holds the user's cards.
		List<Map<String, Object>> cards = (List<Map<String, Object>>) ((Map<String, Object>) send("/web/cp/userbank/bankInterface")
				.get("dataObj")).get("userbankList");
		assertEquals(2, cards.size(), String.valueOf(cards));
		assertEquals("Holder " + tag, cards.get(0).get("userbankMemname"));
		assertEquals(true, send("/web/cp/userbank/deleteSave", "userbankId", String.valueOf(cards.get(0).get("userbankId"))).get("success"));
		// The deleted card's full number, as the interface listed it, is gone from the view.
		assertFalse(page("/web/cp/userbank/view").contains(String.valueOf(cards.get(0).get("userbankNo"))));
		// without the card's id the handler answers its own error
		Map<String, Object> empty = send("/web/cp/userbank/deleteSave");
		assertEquals("param is null", empty.get("msg"), String.valueOf(empty));
	}

	@Test
	void securityPageAndItsChecks() throws Exception {
		assertTrue(page("/web/mm/security/index").contains("n" + tag));
		// An empty old password gets the empty-password message before any comparison.
		Map<String, Object> empty = send("/web/mm/security/updatePassword", "oldpasword", "", "newpasword", "b");
		assertEquals("密码为空！", empty.get("msg"), String.valueOf(empty));
		// the member service knows no such user, so the old password is wrong
		Map<String, Object> wrong = send("/web/mm/security/updatePassword", "oldpasword", "a", "newpasword", "b");
		assertEquals("原密码不正确！", wrong.get("msg"), String.valueOf(wrong));
		// A pay password without a verification code gets the missing-code message.
		Map<String, Object> noCode = send("/web/mm/security/updatePayPassword", "paypasword", "p");
		assertEquals("验证码或密码为空！", noCode.get("msg"), String.valueOf(noCode));
		// no phone bound to the session's user
		Map<String, Object> unbind = send("/web/mm/security/unbindPhoneNumber", "verCode", "1");
		assertEquals("没有绑定手机号码！", unbind.get("msg"), String.valueOf(unbind));
	}

	@Test
	@SuppressWarnings("unchecked")
	void subAccountsAddedListedChangedAndDeleted() throws Exception {
		// A role for the session's role code, so the sub-account index page lists it.
		call("up.permis.saveRole", "upRoleDomainBean", bean("roleCode", "R" + tag, "roleName", "clerk", "tenantCode", "00000000"));
		assertTrue(page("/web/mm/mbuser/index").contains("R" + tag));
		for (String n : new String[] { "a", "b" })
			assertEquals(true, send("/web/mm/mbuser/addUser.json", "mbuserName", n + tag, "roleCode", "R" + tag).get("success"));
		// Saving the first name again is refused with the name-exists message, even without a role
		// code.
		Map<String, Object> again = send("/web/mm/mbuser/addUser.json", "mbuserName", "a" + tag);
		assertEquals("该用户名已存在！", again.get("msg"), String.valueOf(again));
		String list = page("/web/mm/mbuser/list");
		assertTrue(list.contains("a" + tag) && list.contains("b" + tag), list);
		// The operator's id comes from the member service's page query by its name.
		Map<String, Object> a = ((List<Map<String, Object>>) map(call("mm.merber.queryMbuserPage", "map",
				bean("mbuserName", "a" + tag, "tenantCode", "00000000"))).get("list")).get(0);
		String id = String.valueOf(a.get("mbuserId"));
		// The account's state is set to 0 before its phone is changed.
		assertEquals(true, send("/web/mm/mbuser/updateUserState.json", "userId", id, "dataState", "0").get("success"));
		// The phone is 139 plus the tag's last eight characters, e.g. tag M123456789012345 gives
		// 13989012345, eleven characters.
		assertEquals(true, send("/web/mm/mbuser/updateUser.json", "mbuserId", id, "mbuserPhone", "139" + tag.substring(tag.length() - 8)).get("success"));
		assertTrue(page("/web/mm/mbuser/list").contains("139" + tag.substring(tag.length() - 8)));
		assertEquals(true, send("/web/mm/mbuser/deleteUser.json", "userId", id).get("success"));
		// After the delete, the list no longer shows the first account.
		assertFalse(page("/web/mm/mbuser/list").contains("a" + tag));
		// no id: the member service finds no operator to change
		Map<String, Object> none = send("/web/mm/mbuser/updateUser.json", "mbuserPhone", "1");
		// The message is matched inside the whole answer's text.
		assertTrue(String.valueOf(none).contains("数据为空"), String.valueOf(none));
	}

	@Test
	void anotherUsersBankCardIsNotDeleted() throws Exception {
		// A card saved straight through the service for user O plus tag, not the session's user.
		call("cp.userbank.saveUserbank", "cpUserbankDomain", bean("userCode", "O" + tag, "userbankNo", "6222000033333333",
				"tenantCode", "00000000"));
		// The saved card is found in state 0.
		Map<String, Object> query = bean("userCode", "O" + tag, "dataState", 0, "tenantCode", "00000000");
		String id = String.valueOf(list("cp.userbank.queryUserbankPage", query).get(0).get("userbankId"));
		// The page refuses to delete a card the session user does not hold.
		assertEquals(false, send("/web/cp/userbank/deleteSave", "userbankId", id).get("success"));
		// The card is still there after the refused delete.
		assertEquals(1, list("cp.userbank.queryUserbankPage", query).size());
	}
}
