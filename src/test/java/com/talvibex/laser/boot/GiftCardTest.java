/*
 * Runs the resource-info, goods-template, quote and gift-card service codes through the router's
 * call helper, then reads the results back through page queries or get-by-code calls. Each test
 * makes a tenant code of its own, so the page counts, which filter by tenant, see only that test's
 * rows. A response body is parsed with read, and a page query's rows are taken from its "list"
 * entry. The gift test polls for the gift user that the send makes, then drives its state. The
 * error tests check the subCode that error pulls from a refused call.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Resource info (gd.*, 336), goods templates (ge.*, 337), quotes (gq.*, 338) and gift cards
 * (gt.*, 339/340) through the router. Every test works in a tenant of its own.
 */
class GiftCardTest extends RouterCall {

	/**
	 * "GC" plus the nanosecond clock: reruns against the same database get distinct tenants.
	 */
	private static String tenant() {
		return "GC" + System.nanoTime();
	}

	/**
	 * Pairs alternating keys and values, with each key run through String.valueOf; a trailing key
	 * with no value is dropped by the i + 1 < length test, so map("a", 1, "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> query) throws Exception {
		// The query goes under the parameter "map"; a body without a "list" entry gives null here,
		// so a later size() throws.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", query))).get("list");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> row(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	// ---- service jobs through the router ----

	@Test
	void resourceInfoIsSavedAndListed() throws Exception {
		String t = tenant();
		call("gd.rsinfo.saveRsinfo", "gdRsinfoDomain", map("tenantCode", t, "goodsCode", "G1", "memberCode", "M1",
				"classtreeCode", "C1", "pricesetNprice", new BigDecimal("12.50")));
		call("gd.rsinfo.saveRsinfo", "gdRsinfoDomain", map("tenantCode", t, "goodsCode", "G2", "memberCode", "M1",
				"classtreeCode", "C1", "pricesetNprice", new BigDecimal("8")));
		// Both saves above share tenant t, so the tenant-only query finds 2 rows, and adding
		// goodsCode G2 narrows it to 1.
		List<Map<String, Object>> rows = list("gd.rsinfo.queryRsinfoPage", map("tenantCode", t));
		assertEquals(2, rows.size());
		assertEquals(1, list("gd.rsinfo.queryRsinfoPage", map("tenantCode", t, "goodsCode", "G2")).size());
	}

	@Test
	void dayPricesOfSkusMakeCityAndClassChanges() throws Exception {
		String t = tenant();
		// Each row holds a sku code, a city code, a city name and a price; both skus share the
		// province, the channel CH and the class Rice, so the class figures combine them.
		for (String[] s : new String[][] { { "S1", "330100", "Hangzhou", "12.00" }, { "S2", "330200", "Ningbo", "8.00" } }) {
			String code = call("gd.gdRsinfoSku.saversinfoSku", "gdRsinfoSkuDomain", map("tenantCode", t, "rsinfoSkuCode", s[0],
					"channelCode", "CH", "classtreeName", "Rice", "provinceCode", "33", "provinceName", "Zhejiang",
					"cityCode", s[1], "cityName", s[2]));
			// A refused save answers with an error_response body, which the assertion prints.
			assertFalse(code.contains("error_response"), code);
			call("gd.gdRsinfoSkuPrice.savesinfoSkuPrice", "gdRsinfoSkuPriceDomain", map("tenantCode", t,
					"rsinfoSkuCode", s[0], "channelCode", "CH", "price", new BigDecimal(s[3]), "dataDate", "2026-12-01 00:00:00"));
		}
		// The job's window is the whole of 2026-12-01, the dataDate of both prices saved above.
		call("gd.gdRsinfoSkuPrice.staticPriceChangeJob", "tenantCode", t, "channelCode", "CH", "startDate", "2026-12-01 00:00:00",
				"endDate", "2026-12-01 23:59:59", "oneDate", "2026-12-01");
		List<Map<String, Object>> cities = list("gd.rsinfoPriceChangeCity.queryRsinfoPriceChangeCityPage", map("tenantCode", t));
		// One change row for each city, 330100 and 330200.
		assertEquals(2, cities.size());
		List<Map<String, Object>> classes = list("gd.rsinfoPriceChangeClass.queryRsinfoPriceChangeClassPage", map("tenantCode", t));
		// one row for all classes together and one for the class: both average 12 and 8
		assertEquals(2, classes.size());
		// compareTo ignores scale, so a stored 10.00 still matches 10; (12 + 8) / 2 = 10.
		for (Map<String, Object> c : classes)
			assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(String.valueOf(c.get("price")))), c.toString());
	}

	@Test
	void goodsTemplateAndQuoteAreSaved() throws Exception {
		String t = tenant();
		String gextemp = call("ge.gextemp.saveGextemp", "geGextempDomain", map("tenantCode", t));
		assertFalse(gextemp.contains("error_response"), gextemp);
		call("ge.gextempRule.saveGextempRule", "geGextempRuleDomain", map("tenantCode", t));
		assertEquals(1, list("ge.gextemp.queryGextempPage", map("tenantCode", t)).size());
		assertEquals(1, list("ge.gextempRule.queryGextempRulePage", map("tenantCode", t)).size());

		String quote = call("gq.GqGquto.saveGquto", "gqGqutoDomain", map("tenantCode", t));
		assertFalse(quote.contains("error_response"), quote);
		assertEquals(1, list("gq.GqGquto.queryGqutoPage", map("tenantCode", t)).size());
	}

	/** a gift sent to one employee: the send makes the employee's gift, redeemed once, refused the second time */
	@Test
	void giftCardSentRedeemedOnceRefusedTwice() throws Exception {
		String t = tenant();
		// The body is taken as the gift's code and passed on to the send.
		String giftCode = call("gt.gtgift.saveGift", "gtGiftDomain", map("tenantCode", t, "giftChange", "1", "giftStype", "3"));
		assertFalse(giftCode.contains("error_response"), giftCode);
		String card = call("gt.gtgiftcard.saveGiftCard", "gtGiftCardDomain", map("tenantCode", t));
		assertFalse(card.contains("error_response"), card);

		String sendCode = call("gt.gtgiftsend.saveGiftSend", "gtGiftSendDomain", map("tenantCode", t, "giftCode", giftCode,
				"giftSendName", "New year", "sendState", 1, "giftSendAllnum", 1,
				"gtGiftSendlistDomain", Arrays.asList(map("employeeCode", "E1", "employeeName", "Ann", "giftNum", 1))));
		assertFalse(sendCode.contains("error_response"), sendCode);
		assertEquals(1, list("gt.gtgiftsendlist.queryGiftSendlistPage", map("tenantCode", t, "giftSendCode", sendCode)).size());

		List<Map<String, Object>> users = null;
		// Polls up to 40 times, 500 ms apart (about 20 seconds), until a gift user for this send
		// shows up; if none does, the size check below fails.
		for (int i = 0; i < 40 && (null == users || users.isEmpty()); i++) {
			Thread.sleep(500);
			users = list("gt.gtgiftuser.queryGiftUserPage", map("tenantCode", t, "giftSendCode", sendCode));
		}
		assertEquals(1, users.size());
		String userCode = (String) users.get(0).get("giftUserCode");
		assertNotNull(userCode);
		// A freshly made gift user is in state 4.
		assertEquals(4, users.get(0).get("dataState"));

		// Redeeming moves the user from state 4 to 1, guarded by oldDataState 4.
		assertFalse(call("gt.gtgiftuser.updateGiftUserStateByCode", "tenantCode", t, "giftUserCode", userCode,
				"dataState", "1", "oldDataState", "4").contains("error_response"));
		assertEquals(1, row(call("gt.gtgiftuser.getGiftUserByCode", "tenantCode", t, "giftUserCode", userCode)).get("dataState"));
		// The user is now in state 1, so the same 4-to-1 move matches nothing and comes back as an
		// error.
		Map<String, Object> again = error(call("gt.gtgiftuser.updateGiftUserStateByCode", "tenantCode", t,
				"giftUserCode", userCode, "dataState", "1", "oldDataState", "4"));
		assertTrue(String.valueOf(again.get("subCode")).contains("updateStateGiftUserModelByCode.null"), again.toString());
	}

	// ---- rules and error paths ----

	@Test
	void savesWithoutTenantAreRefused() throws Exception {
		// A card without tenantCode is refused by a check whose subCode names checkGiftCard.
		Map<String, Object> card = error(call("gt.gtgiftcard.saveGiftCard", "gtGiftCardDomain", map("giftCardCode", "X")));
		assertTrue(String.valueOf(card.get("subCode")).contains("checkGiftCard"), card.toString());
		// Only checks that the sku save without a tenant yields an error map; its content is not
		// checked.
		Map<String, Object> sku = error(call("gd.gdRsinfoSku.saversinfoSku", "gdRsinfoSkuDomain", map("rsinfoSkuCode", "X")));
		assertNotNull(sku);
	}
}
