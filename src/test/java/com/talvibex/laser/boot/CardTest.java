package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Cards (cd.*, 064/121/122: card batches, their cards, applications, member bindings, virtual cards
 * and their process log) and the cdl price tracking and labels (123) through the router. Every test
 * works in a tenant of its own.
 */
class CardTest extends RouterCall {

	/** seeds the price-tracking results the outside tracker writes */
	@Autowired
	JdbcTemplate jdbc;

	private static String tenant() {
		return "CD" + System.nanoTime();
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> query) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", query))).get("list");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> card(String t, String cardpCode) throws Exception {
		return (Map<String, Object>) read(call("cd.cdcardp.getCardpByCode", "tenantCode", t, "cardpCode", cardpCode));
	}

	private String saveCard(String t, int num, String start, String end) {
		String code = call("cd.cdcardp.saveCardp", "cdCardpDomain", map("tenantCode", t, "cardpName", "Tea card",
				"cardpCnum", num, "cardpStart", start, "cardpEnd", end, "dataState", 1));
		assertTrue(!code.contains("error_response"), code);
		return code;
	}

	// ---- service jobs through the router ----

	/** a batch of two makes two cards; the password is stored encrypted and found by its plain text */
	@Test
	void cardBatchMakesItsCards() throws Exception {
		String t = tenant();
		String cardpCode = saveCard(t, 2, "2026-01-01 00:00:00", "2099-12-31 00:00:00");
		List<Map<String, Object>> cards = list("cd.cdCardplist.queryCardplistPage", map("tenantCode", t, "cardpCode", cardpCode));
		assertEquals(2, cards.size());
		Map<String, Object> one = cards.get(0);
		assertNotEquals(one.get("cardpRak"), one.get("cardpPass"));
		assertEquals(1, list("cd.cdCardplist.queryCardplistPage", map("tenantCode", t,
				"cardpNumber", one.get("cardpNumber"), "cardpPass", one.get("cardpRak"))).size());
		assertEquals(0, list("cd.cdCardplist.queryCardplistPage", map("tenantCode", t,
				"cardpNumber", one.get("cardpNumber"), "cardpPass", "000000x")).size());
	}

	/** a member takes one free card of the batch; more cards than are free are refused */
	@Test
	void memberTakesAFreeCard() throws Exception {
		String t = tenant();
		String cardpCode = saveCard(t, 2, "2026-01-01 00:00:00", "2099-12-31 00:00:00");
		assertEquals("success", call("cd.cdcardpuser.saveCardpUserByCode", "cdCardpUserBean",
				map("tenantCode", t, "cardpCode", cardpCode, "memberCode", "M1", "memberName", "Bob", "num", 1)));
		List<Map<String, Object>> users = list("cd.cdcardpuser.queryCardpUserPage", map("tenantCode", t));
		assertEquals(1, users.size());
		assertEquals("M1", users.get(0).get("memberCode"));
		assertEquals("error", call("cd.cdcardpuser.saveCardpUserByCode", "cdCardpUserBean",
				map("tenantCode", t, "cardpCode", cardpCode, "memberCode", "M2", "num", 5)));
	}

	/** a cancel application is kept and puts its batch back to state 0 */
	@Test
	void applicationPutsTheBatchBackToState0() throws Exception {
		String t = tenant();
		String cardpCode = saveCard(t, 1, "2026-01-01 00:00:00", "2099-12-31 00:00:00");
		assertEquals(1, card(t, cardpCode).get("dataState"));
		String apply = call("cd.cdCardpApply.saveCardpApply", "cdCardpApplyDomain",
				map("tenantCode", t, "cardpCode", cardpCode, "cardpApplyType", "2"));
		assertTrue(!apply.contains("error_response"), apply);
		assertEquals(0, card(t, cardpCode).get("dataState"));
		assertEquals(1, list("cd.cdCardpApply.queryCardpApplyPage", map("tenantCode", t)).size());
	}

	/** a virtual batch makes its virtual cards; a change over the batch is logged as one process step */
	@Test
	void virtualCardsAndTheirProcessLog() throws Exception {
		String t = tenant();
		String code = call("cd.cdCardvir.saveCardvir", "cdCardvirDomain", map("tenantCode", t, "cardvirName", "Coffee",
				"cardpCnum", 2, "pntreeCode", "SKU1", "cardpStart", "2026-01-01 00:00:00", "cardpEnd", "2099-12-31 00:00:00"));
		assertTrue(!code.contains("error_response"), code);
		List<Map<String, Object>> cards = list("cd.cdCardvirList.queryCardvirListPage", map("tenantCode", t));
		assertEquals(2, cards.size());
		String batch = (String) cards.get(0).get("cardpBatch");
		call("cd.cdCardvirList.updateCardvirListByMap", "map", map("tenantCode", t, "cardpBatch", batch,
				"cardStartState", 1, "businessType", 1, "userCode", "U1", "userName", "Ann", "memo", "start"));
		List<Map<String, Object>> steps = list("cd.cdCardvirProcess.queryCardvirProcessPage", map("tenantCode", t));
		assertEquals(1, steps.size());
		assertTrue(String.valueOf(steps.get(0).get("busniessContent")).contains("\"handelSize\":2"), steps.toString());
		for (Map<String, Object> c : list("cd.cdCardvirList.queryCardvirListPage", map("tenantCode", t)))
			assertEquals(1, c.get("cardStartState"));
	}

	/** the price-tracking list is saved (the last row's code comes back); a cdl label reaches the label service */
	@Test
	void priceTrackingListAndLabels() throws Exception {
		String t = tenant();
		assertEquals("F2", call("pg.qstPriceTrackingList.savetPriceTrackingListBatch", "qstPriceTrackingListDomainList",
				Arrays.asList(map("platform", "JD", "rpcCode", "R1", "fpcCode", "F1"), map("platform", "JD", "rpcCode", "R2", "fpcCode", "F2"))));
		assertEquals("success", call("pg.cdl.saveLabelBatch", "pgLabelDomainList",
				Arrays.asList(map("tenantCode", t, "labelCode", "690001", "skuCode", "F1", "goodsName", "Shampoo"))));
		assertEquals(1, list("pg.pgLabel.queryLabelPage", map("tenantCode", t)).size());
	}

	/** the JD price job updates the labels of the price tracker's fixed tenant, also past a result without a discount price */
	@Test
	void jdPriceJobUpdatesTheLabelsAlsoPastAResultWithoutDiscountPrice() throws Exception {
		String t = "2022011000000021", sku = tenant();
		assertEquals("success", call("pg.cdl.saveLabelBatch", "pgLabelDomainList", Arrays.asList(
				map("tenantCode", t, "skuCode", sku + "A", "goodsName", "Soap"), map("tenantCode", t, "skuCode", sku + "B", "goodsName", "Gel"))));
		jdbc.update("INSERT INTO qst_price_tracking_result (platform, fpc_code, url, rsp, discount_price) VALUES"
				+ " ('JD', ?, 'u1', 19.99, NULL), ('JD', ?, 'u2', 29.50, 25.00)", sku + "A", sku + "B");
		String body = call("cdl.qstPriceTrackingResult.updatePgGoodsJDPrice");
		assertTrue(!body.contains("error_response"), body);
		for (String[] p : new String[][] { { "A", "19.99" }, { "B", "29.50" } }) {
			Object price = list("pg.pgLabel.queryLabelPage", map("tenantCode", t, "skuCode", sku + p[0])).get(0).get("labelJdprice");
			assertTrue(price != null && new BigDecimal(p[1]).compareTo(new BigDecimal(String.valueOf(price))) == 0, p[0] + ": " + price);
		}
		jdbc.update("DELETE FROM qst_price_tracking_result WHERE fpc_code IN (?, ?)", sku + "A", sku + "B");
	}

	// ---- rules and error paths ----

	/** the state job: a batch past its end becomes 2 (expired), one not started yet 4 */
	@Test
	void stateJobExpiresAndHoldsBatches() throws Exception {
		String t = tenant();
		String past = saveCard(t, 1, "2020-01-01 00:00:00", "2020-12-31 00:00:00");
		String future = saveCard(t, 1, "2098-01-01 00:00:00", "2099-12-31 00:00:00");
		call("cd.cdcardp.updateCardpStateJob");
		assertEquals(2, card(t, past).get("dataState"));
		assertEquals(4, card(t, future).get("dataState"));
	}

	/** cd.cdCardplist.loadCdTime pages through the batches, 10 a page: the oldest of 11 (on page 2) expires */
	@Test
	void expiryJobReachesTheSecondPageOfBatches() throws Exception {
		String t = tenant();
		String past = saveCard(t, 1, "2020-01-01 00:00:00", "2020-12-31 00:00:00");
		for (int i = 0; i < 10; i++)
			saveCard(t, 1, "2026-01-01 00:00:00", "2099-12-31 00:00:00");
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> call("cd.cdCardplist.loadCdTime", "tenantCode", t));
		assertEquals(2, card(t, past).get("dataState"));
	}

	@Test
	void savesWithoutTenantAreRefused() throws Exception {
		assertEquals("TenantCode为空;", error(call("cd.cdcardp.saveCardp", "cdCardpDomain", map("cardpCnum", 1))).get("subMsg"));
		assertEquals("TenantCode为空;", error(call("cd.cdCardpApply.saveCardpApply", "cdCardpApplyDomain",
				map("cardpApplyType", "2"))).get("subMsg"));
		assertEquals("TenantCode为空;", error(call("cd.cdCardvir.saveCardvir", "cdCardvirDomain", map("cardpCnum", 1))).get("subMsg"));
		assertEquals("MemberCode为空;", error(call("cd.cdcardpuser.saveCardpUserByCode", "cdCardpUserBean",
				map("tenantCode", "T", "cardpCode", "C"))).get("subMsg"));
	}
}
