/*
 * Checks the account, marketing-order and summary pages as a signed-in user whose second login
 * argument, "M"+tag, is the code the company, member and account rows are saved under. Setup
 * grants the page patterns, reloads the permission cache and logs in. Rows are written straight
 * through the services, and then the pages must show them, leave them out or count them. For
 * example, one cleared payment of the day must raise the day's payment summary by exactly its
 * amount.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The pages of 022_custom: the summaries /web/summary, the account pages /web/manage/account and the
 * marketing orders /web/mk/marketingorder, opened by a signed-in user with the permissions.
 */
class WebCustomAccountPagesTest extends WebPagesCall {

	private static final String TENANT = "00000000";

	private final String tag = "A" + System.nanoTime();

	/**
	 * Eleven digits: "1" followed by the tag's last ten, e.g. tag "A12345678901" gives
	 * "12345678901".
	 */
	private final String phone = "1" + tag.substring(tag.length() - 10);

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "account pages", "/web/summary/*", "/web/summary/payment/*", "/web/summary/merchant/fchannel/*",
				"/web/manage/account/*", "/web/manage/account/qrcode/*", "/web/mk/marketingorder/*", "/web/mk/marketingorder/stat/*");
		assertEquals(true, reload().get("success"));
		// The second argument, "M"+tag, matches the userinfoCode, merberCode and merchantCode the
		// tests save.
		login(tag, "M" + tag);
	}

	@Test
	void theAccountPageShowsTheUsersCompanyAndOnlyItsIdentityAttachments() throws Exception {
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", TENANT, "userinfoCode", "M" + tag,
				"userinfoCompname", "Company " + tag, "userinfoName", "Company"));
		// Three attribute types are saved; the page must show types 3 and 4 and leave out type 2.
		for (int type : new int[] { 3, 4, 2 })
			call("um.user.saveUserattr", "umUserattrDomainBean", bean("tenantCode", TENANT, "userCode", tag, "userattrType", type,
					"userattrName", "attr" + type + "-" + tag));
		String info = page("/web/manage/account/info");
		assertTrue(info.contains("Company " + tag) && info.contains("attr3-" + tag) && info.contains("attr4-" + tag), info);
		assertFalse(info.contains("attr2-" + tag), info);

		// the tenant's opened companies are the stores of the qr code preview
		call("mm.merber.saveMerber", "mmMerberDomain", bean("merberCompname", "Open " + tag, "merberType", 2, "merberState", 2,
				"tenantCode", TENANT));
		String preview = page("/web/manage/account/qrcode/preview");
		assertTrue(preview.contains("Open " + tag), preview);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aMarketingOrderIsSavedForAMembersPhoneAndListed() throws Exception {
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "d" + tag, "mbuserPhone", phone, "merberCode", "M" + tag,
				"tenantCode", TENANT));
		// the member's marketing account: its code's first letter and "02"
		call("vd.faccountOuter.saveFaccountOuter", "vdFaccountOuterDomain", bean("merchantCode", "M" + tag, "merchantName", tag,
				"faccountType", "M02", "currencyCode", "CNY", "faccountTitileCode", "2201", "fundType", "01", "tenantCode", TENANT));
		// merberCode carries the member user's phone saved above, and the saved order's amount
		// "5.5" must then appear in the seller's list.
		Map<String, Object> saved = send("/web/mk/marketingorder/savemarketing.json", "merberCode", phone, "money", "5.5",
				"marketingType", "2");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		String list = page("/web/mk/marketingorder/list?querySellerId=M" + tag);
		assertTrue(list.contains("M" + tag) && list.contains("5.5"), list);
		// an end date before the order's day leaves it out
		list = page("/web/mk/marketingorder/list?querySellerId=M" + tag + "&endDate=2000-01-01");
		assertFalse(list.contains("5.5"), list);
		// String.valueOf lets marketingType match whether it comes back as a number or a string.
		List<Map<String, Object>> stats = (List<Map<String, Object>>) send("/web/mk/marketingorder/stat/cashback").get("dataObj");
		assertTrue(stats.stream().anyMatch(s -> "2".equals(String.valueOf(s.get("marketingType")))), String.valueOf(stats));

		// an unknown phone, and a red packet while the tenant has no red packet account
		Map<String, Object> unknown = send("/web/mk/marketingorder/savemarketing.json", "merberCode", "X" + tag, "money", "1",
				"marketingType", "2");
		assertEquals("会员不存在", unknown.get("msg"), String.valueOf(unknown));
		Map<String, Object> redPacket = send("/web/mk/marketingorder/savemarketing.json", "merberCode", phone, "money", "1",
				"marketingType", "1");
		// The red packet fails with errorCode "innerNo.null" rather than a message.
		assertEquals("innerNo.null", redPacket.get("errorCode"), String.valueOf(redPacket));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theSummaryAddsTheTenantsClearedPaymentsOfTheDay() throws Exception {
		// In yyyy-MM-dd form, the same form dayAmount compares against each row's "day".
		String today = LocalDate.now().toString();
		BigDecimal before = dayAmount((List<Map<String, Object>>) send("/web/summary/payment/info", "startDate", today).get("dataObj"), today);
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", bean("channelClearSeqno", "S" + tag, "clearOrderSeqno", "O" + tag,
				"channelClearFchannel", "wechat", "orderAmount", new BigDecimal("7.25"), "dataState", 2, "tenantCode", TENANT));
		BigDecimal after = dayAmount((List<Map<String, Object>>) send("/web/summary/payment/info", "startDate", today).get("dataObj"), today);
		// compareTo ignores scale, so before 10.00 and after 17.25 pass even if the total comes
		// back as 17.250.
		assertEquals(0, before.add(new BigDecimal("7.25")).compareTo(after), before + " -> " + after);

		assertTrue(page("/web/summary/index?startDate=" + today).contains("receipts by merchant"));
		assertTrue(page("/web/summary/payment/index?startDate=" + today).contains("payments by channel"));
		// the merchants' and channels' totals need both days: the pages' error answer
		Map<String, Object> noEnd = map(page("/web/summary/merchant/fchannel/query?startDate=" + today));
		assertEquals(false, noEnd.get("success"), String.valueOf(noEnd));
		assertTrue(String.valueOf(noEnd.get("msg")).contains("'endDate'"), String.valueOf(noEnd));
	}

	/**
	 * Returns the amount of the first row whose day equals the given one, or zero when that day
	 * has no row yet. A null amount would fail in new BigDecimal("null").
	 */
	private static BigDecimal dayAmount(List<Map<String, Object>> days, String day) {
		return days.stream().filter(d -> day.equals(d.get("day"))).map(d -> new BigDecimal(String.valueOf(d.get("amount"))))
				.findFirst().orElse(BigDecimal.ZERO);
	}
}
