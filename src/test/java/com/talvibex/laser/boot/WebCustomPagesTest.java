/*
 * Tests the member-user, outer-account, trade-participant and coupon pages through MockMvc as a
 * signed-in user. Before each test the user gets the tag's permissions, they are reloaded, and a
 * back-office session is opened. Each test then saves its data with service calls keyed by the
 * tag. It opens the pages and checks the HTML or JSON they answer. The tag, the phone derived from
 * it and the inherited session are the only state the steps share, so the setup has to run before
 * any page call.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The pages of 022_custom (member users /web/mm/userquery, the member's outer account
 * /web/vd/faccountOuter, trade participants /web/pte/ptradeparticipant) and 021_couponManage (coupon holds, uses
 * and receipts under /web/devcop), opened by a signed-in user with the permissions.
 */
class WebCustomPagesTest extends WebPagesCall {

	private static final String TENANT = "00000000";

	/**
	 * JUnit makes a new instance for each test by default, so every test gets its own nanoTime
	 * tag, and its rows cannot meet those of another test or run.
	 */
	private final String tag = "C" + System.nanoTime();

	/**
	 * An eleven-character phone, "1" followed by the tag's last ten characters, so each test's
	 * operator has a phone no other test uses.
	 */
	private final String phone = "1" + tag.substring(tag.length() - 10);

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// Grants the tag's role the listed URL patterns; getPayTheCombination has its own pattern
		// besides the participant one.
		permit(tag, "custom pages", "/web/mm/userquery/*", "/web/vd/faccountOuter/*", "/web/pte/ptradeparticipant/*",
				"/web/pte/ptradeparticipant/getPayTheCombination/*", "/web/devcop/couponhold/*", "/web/devcop/couponuse/*",
				"/web/devcop/couponreceive/*", "/web/devcop/coupon/*");
		// The granted patterns take effect only after the reload, so signing in must come after
		// it; the assertion stops the test if it fails.
		assertEquals(true, reload().get("success"));
		signIn(null);
	}

	/** a back-office session, or with frontBackFlag FRONT the member M+tag's own */
	private void signIn(String frontBackFlag) {
		// The login is for user tag of member M+tag, which is why the FRONT session below finds
		// that member's own account.
		login(tag, "M" + tag).setFrontBackFlag(frontBackFlag);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> answer(String url) throws Exception {
		// Parses the JSON a page answers into a map; the cast is unchecked, so a non-object answer
		// fails only when used.
		return (Map<String, Object>) read(page(url));
	}

	/** the operator d+tag with the test's phone, of member M+tag */
	private void operator() {
		// Saving this user links the phone to member M+tag, and the coupon pages below rely on
		// that link to turn a phone into its member.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "d" + tag, "mbuserPhone", phone, "merberCode", "M" + tag,
				"tenantCode", TENANT));
	}

	@Test
	void memberUsersAreFoundByNameOrPhoneOnly() throws Exception {
		operator();
		// A second user of member N+tag whose phone differs from the test's phone only in its
		// first digit, so the phone filter must leave it out.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "e" + tag, "mbuserPhone", "2" + phone.substring(1),
				"merberCode", "N" + tag, "tenantCode", TENANT));
		// Filtering by the phone must find d+tag and not e+tag; filtering by member N+tag must
		// find only e+tag.
		String byPhone = page("/web/mm/userquery/index?mbuserPhone=" + phone);
		assertTrue(byPhone.contains("d" + tag) && !byPhone.contains("e" + tag), byPhone);
		String byMember = page("/web/mm/userquery/index?merberCode=N" + tag);
		assertTrue(byMember.contains("e" + tag) && !byMember.contains("d" + tag), byMember);
		// no filter: no query, an empty list with the form
		String none = page("/web/mm/userquery/index");
		// The form still renders, since it carries the mbuserPhone field, yet no row with the tag
		// appears.
		assertTrue(none.contains("mbuserPhone") && !none.contains(tag), none);
	}

	@Test
	@SuppressWarnings("unchecked")
	void theMembersOuterAccountShowsOnlyItsAmountTenantAndMemo() throws Exception {
		// the account type is the member code's first letter and "01"
		call("vd.faccountOuter.saveFaccountOuter", "vdFaccountOuterDomain", bean("merchantCode", "M" + tag, "merchantName", tag,
				"faccountType", "M01", "currencyCode", "CNY", "faccountTitileCode", "2201", "fundType", "01", "tenantCode", TENANT,
				"memo", "outer " + tag));
		// a back-office user has no merchant: no account
		assertNull(answer("/web/vd/faccountOuter/faccountInfo").get("dataObj"));
		// Switched to the front flag, the session belongs to member M+tag, the merchant the
		// account was saved for.
		signIn(UserSession.FRONT);
		Map<String, Object> account = (Map<String, Object>) answer("/web/vd/faccountOuter/faccountInfo").get("dataObj");
		assertEquals(TENANT, account.get("tenantCode"), String.valueOf(account));
		// The account keeps its tenant but the merchant code is stripped from the answer.
		assertFalse(account.containsKey("merchantCode"), String.valueOf(account));
	}

	@Test
	@SuppressWarnings("unchecked")
	void couponHoldsUsesAndReceiptsAreListedByTheMembersPhone() throws Exception {
		operator();
		// The service answers the new coupon's code, used as couponCode in the receipts and the
		// use below.
		String coupon = call("cop.coupon.saveCoupon", "copCouponDomain", bean("tenantCode", TENANT, "couponName", "Ten " + tag,
				"couponType", "1", "couponAmount", 10, "couponSum", 5, "couponVaildType", "1", "couponVaildEdate", "2099-12-31 00:00:00"));
		// Two receipts of the same coupon by M+tag give that member two holds, as the size check
		// confirms.
		for (int i = 0; i < 2; i++)
			call("cop.coupon.saveCouponReceive", "copCouponReceiveDomain", bean("tenantCode", TENANT, "couponCode", coupon, "memberCode", "M" + tag));
		// The holds are read from the service, not a page, to learn the two hold codes the page
		// lists must show.
		List<Map<String, Object>> holds = (List<Map<String, Object>>) ((Map<String, Object>) read(call("cop.coupon.queryCouponHoldPage", "map",
				bean("tenantCode", TENANT, "memberCode", "M" + tag)))).get("list");
		assertEquals(2, holds.size(), String.valueOf(holds));
		String first = String.valueOf(holds.get(0).get("couponHoldCode"));
		String second = String.valueOf(holds.get(1).get("couponHoldCode"));

		// the phone stands for its member; each row shows the operator's phone
		String list = page("/web/devcop/couponhold/couponholdList?memberCode=" + phone);
		// The memberCode parameter gets the phone, not the member code, yet the row shows both the
		// member and the phone.
		assertTrue(list.contains(first) && list.contains(second) && list.contains(phone) && list.contains("M" + tag), list);
		String receipts = page("/web/devcop/couponreceive/couponreceiveList?memberCode=" + phone);
		assertTrue(receipts.contains(first) && receipts.contains(second) && receipts.contains(phone), receipts);
		// data=2 is the expired list: none of these
		String expired = page("/web/devcop/couponhold/couponholdList?data=2&memberCode=" + phone);
		assertTrue(expired.contains("expired coupon holds") && !expired.contains(first), expired);

		// One use of the first hold under bill O+tag; the use list must then show that hold and
		// not the second one.
		call("cop.coupon.saveCouponUse", "copCouponUseDomain", bean("tenantCode", TENANT, "couponCode", coupon, "couponHoldCode", first,
				"memberCode", "M" + tag, "opBillno", "O-" + tag, "opType", "order"));
		String uses = page("/web/devcop/couponuse/couponUseList?memberCode=" + phone);
		assertTrue(uses.contains("O-" + tag) && uses.contains(first) && !uses.contains(second), uses);

		// an unknown member: no rows, and the export is a sheet saying so
		assertFalse(page("/web/devcop/couponhold/couponholdList?memberCode=X" + tag).contains(first));
		MockHttpServletResponse download = open("/web/devcop/couponhold/download?memberCode=X" + tag);
		// Even with no rows the export answers 201 with a non-empty body.
		assertEquals(201, download.getStatus());
		assertTrue(download.getContentAsByteArray().length > 0);
	}

	@Test
	@SuppressWarnings("unchecked")
	void participantsChannelsAndAnUnknownTradesCombination() throws Exception {
		// The channel codes answer succeeds and carries a list, possibly empty.
		Map<String, Object> channels = answer("/web/pte/ptradeparticipant/fchannelCodes");
		assertEquals(true, channels.get("success"), String.valueOf(channels));
		assertTrue(channels.get("dataObj") instanceof List, String.valueOf(channels));
		// an unknown trade has no participants: no combination (pte.ptradeParticipant.queryPtradeParticipantPage)
		Map<String, Object> combination = answer("/web/pte/ptradeparticipant/getPayTheCombination/S" + tag);
		assertEquals(true, combination.get("success"), String.valueOf(combination));
		assertNull(combination.get("dataObj"), String.valueOf(combination));
	}

	@Test
	@SuppressWarnings("unchecked")
	void couponsSavedGrantedByPhoneAndExported() throws Exception {
		operator();
		// Posted straight through MockMvc as form parameters with the signed-in session and the
		// tenant cookie the other calls use. The validity window is wide enough to cover the run.
		Map<String, Object> saved = (Map<String, Object>) read(mvc.perform(post("/web/devcop/coupon/saveCoupon.json").servletPath("/web/devcop/coupon/saveCoupon.json")
				.session(session).cookie(new Cookie("tenantCode", TENANT)).param("couponName", "Five" + tag).param("couponType", "1")
				.param("couponAmount", "5").param("couponSum", "3").param("couponRnum", "0").param("couponUnum", "0").param("couponVaildType", "1")
				.param("startTime", "2020-01-01 00:00:00").param("endTime", "2099-12-31 00:00:00")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8));
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		// The save answer is only checked for success, so the new coupon is found again by its
		// tag-unique name to learn its code and id.
		Map<String, Object> coupon = (Map<String, Object>) read(call("cop.coupon.queryCouponPage", "map", bean("tenantCode", TENANT,
				"couponName", "Five" + tag)));
		Map<String, Object> row = ((List<Map<String, Object>>) coupon.get("list")).get(0);
		String code = String.valueOf(row.get("couponCode"));
		assertTrue(page("/web/devcop/coupon/couponList?couponName=Five" + tag).contains(code));
		// The edit page, opened by id, must show the coupon's name.
		assertTrue(page("/web/devcop/coupon/updateCoupon?couponId=" + row.get("couponId")).contains("Five" + tag));

		// the operator's phone stands for its member; an unknown phone is named, the known one still receives
		String unknown = (phone.charAt(1) == '9' ? "18" : "19") + phone.substring(2);
		Map<String, Object> granted = answer("/web/devcop/coupon/grantCoupon.json?couponCode=" + code + "&merberPhones=" + phone
				+ "&merberPhones=" + unknown);
		// One unknown phone makes the whole grant answer fail and name that phone. The known phone
		// is still served, as the single hold checked below shows.
		assertEquals(false, granted.get("success"), String.valueOf(granted));
		assertTrue(String.valueOf(granted.get("msg")).contains(unknown), String.valueOf(granted));
		List<Map<String, Object>> holds = (List<Map<String, Object>>) ((Map<String, Object>) read(call("cop.coupon.queryCouponHoldPage", "map",
				bean("tenantCode", TENANT, "memberCode", "M" + tag, "couponCode", code)))).get("list");
		assertEquals(1, holds.size(), String.valueOf(holds));

		// Exporting all coupons of the name also answers 201 with a body.
		MockHttpServletResponse download = open("/web/devcop/coupon/download?type=all&couponName=Five" + tag);
		assertEquals(201, download.getStatus());
		assertTrue(download.getContentAsByteArray().length > 0);
	}
}
