/*
 * Drives the member and merchant pages as a signed-in user and checks the stored members through
 * the mm.merber services. Setup grants the tag's role the four page patterns, reloads the
 * permission cache and logs in, then changes the session's user name, id and role code. Each test
 * adds or opens a member with a phone built from its tag, finds the row by that phone or code, and
 * checks its pages, refusals and stop (dataState -1). The last test opens a member under another
 * tenant code and expects the pages to neither show, change nor stop it.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.talvibex.laser.html.core.auth.UserSession;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The member pages: 035_controller's member, merchant and merchant-only pages (/web/mm/member,
 * /web/mm/merchant, /web/mm/merchantonly) and 027's /web/devdevice/member on mm.merber.*, log.log.* and dis.channel.saveChannel,
 * as a signed-in user.
 */
class WebBrokerPagesTest extends WebPagesCall {

	/**
	 * Fresh for each test instance, like the phone built from it.
	 */
	private final String tag = "B" + System.nanoTime();

	/**
	 * Eleven characters: "138" followed by the tag's last eight digits, e.g. tag "B1234567890123"
	 * gives "13867890123".
	 */
	private final String phone = "138" + tag.substring(tag.length() - 8);

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "member pages", "/web/mm/member/*", "/web/mm/merchant/*", "/web/mm/merchantonly/*", "/web/devdevice/member/*");
		assertEquals(true, reload().get("success"));
		// The session returned by login is changed in place after login. The later operation-log
		// check expects "n"+tag as the operator, so these values must reach the pages.
		UserSession user = login(tag, tag);
		user.setUserName("n" + tag);
		user.setUserId(-1);
		user.setRoleCode("R" + tag);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(String body) throws Exception {
		return (List<Map<String, Object>>) map(body).get("list");
	}

	@Test
	void merchantOpenedListedCheckedAndStopped() throws Exception {
		Map<String, Object> added = send("/web/mm/merchantonly/addMerber.json", "merberCompname", "Shop " + tag, "merberType", "2",
				"merberPhone", phone, "userName", "u" + tag, "merberEmail", tag + "@mail.test");
		assertEquals(true, added.get("success"), String.valueOf(added));
		// get(0) relies on the phone being unique to this test's tag.
		Map<String, Object> merber = rows(call("mm.merber.queryMerberPage", "map", bean("merberPhone", phone, "tenantCode", "00000000"))).get(0);
		assertTrue(page("/web/mm/merchant/memberList?merberPhone=" + phone).contains("Shop " + tag));
		// the same login name again, and a merchant without a phone, are refused before anything is saved
		Map<String, Object> again = send("/web/mm/merchant/addMerber.json", "merberPhone", "139" + tag.substring(tag.length() - 8),
				"userName", "u" + tag, "merberEmail", "x" + tag + "@mail.test");
		assertEquals("登录名已存在!", again.get("msg"), String.valueOf(again));
		Map<String, Object> noPhone = send("/web/mm/merchant/addMerber.json", "userName", "v" + tag, "merberEmail", "v" + tag + "@mail.test");
		assertEquals("手机号为空!", noPhone.get("msg"), String.valueOf(noPhone));
		String id = String.valueOf(merber.get("merberId"));
		// Stopping posts the target dataState -1, and the service read-back must then hold exactly
		// the Integer -1.
		assertEquals(true, send("/web/mm/merchant/deleteMerber.json", "merberId", id, "dataState", "-1").get("success"));
		assertEquals(-1, map(call("mm.merber.getMerber", "merberId", id)).get("dataState"));
	}

	@Test
	void theDeviceAppsMemberIsOpenedListedAndStopped() throws Exception {
		Map<String, Object> added = send("/web/devdevice/member/addMerber.json", "merberCompname", "Dev " + tag, "merberType", "2",
				"merberPhone", phone, "userName", "d" + tag, "merberEmail", "d" + tag + "@mail.test");
		assertEquals(true, added.get("success"), String.valueOf(added));
		assertTrue(page("/web/devdevice/member/memberList?merberPhone=" + phone).contains("Dev " + tag));
		Map<String, Object> merber = rows(call("mm.merber.queryMerberPage", "map", bean("merberPhone", phone, "tenantCode", "00000000"))).get(0);
		String id = String.valueOf(merber.get("merberId"));
		// The edit page names the operator by the login name "d"+tag that was given at the add.
		assertTrue(page("/web/devdevice/member/toUpdate?merberId=" + id).contains("operator: d" + tag));
		assertEquals(true, send("/web/devdevice/member/deleteMerber.json", "merberId", id, "dataState", "-1").get("success"));
		assertEquals(-1, map(call("mm.merber.getMerber", "merberId", id)).get("dataState"));
	}

	@Test
	void memberPageShowsItsOperatorAndOperationLogAndExports() throws Exception {
		// sendOpenMerber answers with the new member's code, which links the log entry, the lookup
		// and the list check below.
		String code = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberArea", "21", "merberName", "Qian",
				"merberCompname", "Qian " + tag, "merberPhone", phone, "userName", "q" + tag, "tenantCode", "00000000"));
		assertEquals(true, send("/web/mm/member/operationLog.json", "merberCode", code, "content", "called " + tag).get("success"));
		Map<String, Object> merber = rows(call("mm.merber.queryMerberPage", "map", bean("merberCode", code, "tenantCode", "00000000"))).get(0);
		String edit = page("/web/mm/member/toUpdate?merberId=" + merber.get("merberId"));
		assertTrue(edit.contains("member: merberUpdate") && edit.contains("q" + tag) && edit.contains("n" + tag + ": called " + tag), edit);
		assertTrue(page("/web/mm/member/memberList?merberPhone=" + phone).contains(code));
		// The export is expected with status 201 and a non-empty body.
		MockHttpServletResponse download = open("/web/mm/member/download?merberPhone=" + phone);
		assertEquals(201, download.getStatus());
		assertTrue(download.getContentAsByteArray().length > 0);
	}

	@Test
	void anotherTenantsMemberIsNeitherShownNorEditedNorStopped() throws Exception {
		// Opened under tenant "T"+tag instead of the tenant code the other tests use; its member
		// and member-user rows are read under that tenant.
		String other = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberArea", "21", "merberName", "Zhao",
				"merberCompname", "Zhao " + tag, "merberPhone", phone, "userName", "z" + tag, "tenantCode", "T" + tag));
		Map<String, Object> merber = rows(call("mm.merber.queryMerberPage", "map", bean("merberCode", other, "tenantCode", "T" + tag))).get(0);
		Map<String, Object> mbuser = rows(call("mm.merber.queryMbuserPage", "map", bean("merberCode", other, "tenantCode", "T" + tag))).get(0);
		String id = String.valueOf(merber.get("merberId"));
		// Kept so the check after the refused stop can show dataState is unchanged.
		Object state = merber.get("dataState");
		assertFalse(page("/web/mm/member/toUpdate?merberId=" + id).contains("Zhao " + tag));
		String url = "/web/mm/member/updateMerber.json";
		// The update is a signed multipart post carrying the real member-user id and extend id
		// "0". It must fail and leave the company name as it was opened.
		Map<String, Object> edit = map(body(signed(multipart(url).file(new MockMultipartFile("file", new byte[0])), url), "merberId", id,
				"merberCompname", "New " + tag, "mbuser.mbuserId", String.valueOf(mbuser.get("mbuserId")), "mberextend.mbextendId", "0"));
		assertEquals("更新失败", edit.get("msg"), String.valueOf(edit));
		assertEquals("Zhao " + tag, map(call("mm.merber.getMerber", "merberId", id)).get("merberCompname"));
		assertEquals(false, send("/web/mm/member/deleteMerber.json", "merberId", id, "dataState", "-1").get("success"));
		assertEquals(state, map(call("mm.merber.getMerber", "merberId", id)).get("dataState"));
	}
}
