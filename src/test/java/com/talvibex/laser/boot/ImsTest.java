package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The ims link (345/346_ims, lancy.ims.*, lancy.sph.*) through the router: POS store sales read from
 * the POS stand-in and written as pos orders with their payments and guides, which cdp reads back
 * (zyCdp.contract.query, zyCdp.guide.queryContractGuide); the SAP code tables from the SAP stand-in
 * into the classes cdp reads (lancy.cdp.querySapClassify); goods pictures and classes; member codes.
 * Every test works with codes of its own, so runs on the same database don't meet.
 */
class ImsTest extends ServiceCall {

	@Autowired
	JdbcTemplate jdbc;

	@LocalServerPort
	int port;

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String body) throws Exception {
		return (List<Map<String, Object>>) read(body);
	}

	private static String today(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** a store S<t> of company C<t> (brand M<t>, tenant T<t>) with its store user, goods K<t>, guide G<t> */
	private String store() {
		String t = String.valueOf(System.nanoTime());
		jdbc.update("DELETE FROM cdp_open_api_url WHERE code = 'cdp_order'");
		jdbc.update("INSERT INTO cdp_open_api_url (code, url) VALUES ('cdp_order', ?)", "http://127.0.0.1:" + port + "/stubs/pos/retail");
		jdbc.update("INSERT INTO org_depart (depart_code, depart_ocode, company_code, depart_name, tenant_code) VALUES (?, ?, ?, 'Store', ?)",
				"D" + t, "S" + t, "C" + t, "T" + t);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_compname, userinfo_quality, depart_code, tenant_code) VALUES (?, 'Store', 'depart', ?, ?)",
				"U" + t, "D" + t, "T" + t);
		jdbc.update("INSERT INTO dis_channel (channel_code, channel_pcode, member_code, member_name, tenant_code) VALUES (?, '-1', ?, 'Brand', ?)",
				"C" + t, "M" + t, "T" + t);
		jdbc.update("INSERT INTO cdp_goods (spu, skc, article_name, tenant_code) VALUES (?, ?, 'Dress', ?)", "P" + t, "K" + t, "T" + t);
		jdbc.update("INSERT INTO um_userinfo_channel (userinfo_code, userinfo_channel_vaule, quality_code, tenant_code) VALUES (?, ?, 'dis', ?)",
				"GU" + t, "G" + t, "T" + t);
		return t;
	}

	/** a sale O<t><n> of goods K<t> at store code <store>, of the POS return state statusret */
	private void sale(String t, String n, String store, int statusret) {
		sale(t, n, store, statusret, null);
	}

	/** the same, bought by the member of card vip (none: null) */
	private void sale(String t, String n, String store, int statusret, Integer vip) {
		Map<String, Object> alias = map("no", "K" + t + "01", "attribute", map("value2_code", "02"));
		String body = json(map("docno", "O" + t + n, "billdate", today("yyyyMMdd"), "statusret", statusret, "tot_amt_list", "100",
				"tot_amt_actual", "100", "store", map("code", store),
				"item", Arrays.asList(map("id", 1, "type", 1, "qty", "1", "tot_amt_list", "100", "tot_amt_actual", "100",
						"product", map("name", "K" + t, "value", "Dress"), "productAlias", alias)),
				"payitem", Arrays.asList(map("c_payway_id", 64, "payamount", "100", "card", map("id", 7, "discount", "90")),
						map("c_payway_id", 27, "payamount", "10")),
				"itempay", Arrays.asList(map("m_retailitem_id", 1, "c_payway_id", 27, "payamount", "100", "productAlias", alias)),
				"emps", Arrays.asList(map("emp", map("no", "G" + t), "discount", "1")), "vip", null == vip ? null : map("cardno", vip)));
		org.springframework.http.HttpHeaders h = new org.springframework.http.HttpHeaders();
		h.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		assertTrue(Integer.parseInt(rest.postForObject("/stubs/pos/retail/put", new org.springframework.http.HttpEntity<>(body, h), String.class)) > 0);
	}

	private void syncToday() {
		assertEquals("", call("lancy.ims.timingPosOrder", "startDate", today("yyyy-MM-dd") + " 00:00:00",
				"endDate", today("yyyy-MM-dd") + " 23:59:59").replace("null", ""));
	}

	@Test
	void posSaleBecomesOrderWithPaymentsAndGuideThatCdpReads() throws Exception {
		String t = store();
		sale(t, "A", "S" + t, 1);
		syncToday();
		String order = "O" + t + "A";
		// the order payments: pay way 64 is the card's discount (90) of its amount, 27 as paid
		List<Map<String, Object>> pays = rows(call("zyCdp.contract.query", "map", map("contractBillcode", order)));
		assertEquals(2, pays.size());
		assertEquals(64, pays.get(0).get("paywayId"));
		assertEquals(0, new BigDecimal("90").compareTo(new BigDecimal(String.valueOf(pays.get(0).get("payMoney")))));
		assertEquals("7", pays.get(0).get("cardId"));
		assertEquals(0, BigDecimal.TEN.compareTo(new BigDecimal(String.valueOf(pays.get(1).get("payMoney")))));
		// the guide, by the number of the POS employee
		String guides = call("zyCdp.guide.queryContractGuide", "map", map("contractBillcode", order));
		assertTrue(guides.contains("G" + t), guides);
		// the line payment, its sku the alias number and the size code
		assertEquals("K" + t + "0102", jdbc.queryForObject(
				"SELECT goods_sku FROM oc_contract_pay_goods_detail WHERE contract_billcode = ?", String.class, order));
	}

	@Test
	void exchangesReturnsAndUnknownStoresMakeNoOrder() throws Exception {
		String t = store();
		sale(t, "X", "S" + t, 4);
		sale(t, "R", "S" + t, 2);
		sale(t, "U", "NOSTORE" + t, 1);
		syncToday();
		for (String n : Arrays.asList("X", "R", "U"))
			assertEquals(0, rows(call("zyCdp.contract.query", "map", map("contractBillcode", "O" + t + n))).size());
	}

	@Test
	void memberBuyingGetsOnePointsAccountAtTheBrand() throws Exception {
		String t = store();
		int card = (int) (System.nanoTime() % 1000000000);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_compname, userinfo_quality, userinfo_ocode, tenant_code) VALUES (?, 'Buyer', 'buy', ?, ?)",
				"B" + t, String.valueOf(card), "T" + t);
		sale(t, "M1", "S" + t, 1, card);
		sale(t, "M2", "S" + t, 1, card);
		syncToday();
		assertEquals("B" + t, jdbc.queryForObject("SELECT member_bcode FROM oc_contract WHERE contract_billcode = ?", String.class, "O" + t + "M1"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM upm_upoints WHERE member_code = ? AND member_mcode = ? AND upoints_type = '0'",
				Integer.class, "B" + t, "M" + t));
	}

	@Test
	void sapCodeTablesBecomeTheClassesCdpReads() throws Exception {
		assertEquals("", call("lancy.ims.synchronousImsSapData").replace("null", ""));
		String large = call("lancy.cdp.querySapClassify", "map", map("classifyLevel", "1"));
		assertTrue(large.contains("\"01\"") && large.contains("\"02\""), large);
		String small = call("lancy.cdp.querySapClassify", "map", map("classifyLevel", "3"));
		assertTrue(small.contains("010101") && !small.contains("\"01\""), small);
	}

	@Test
	void goodsPictureSavedAndReadWithTheClasses() throws Exception {
		String t = store();
		jdbc.update("UPDATE cdp_goods SET field3 = '01', field3_name = 'Women' WHERE skc = ?", "K" + t);
		call("lancy.sph.saveImage", "map", map("skc", "K" + t, "imgPath", "/img/" + t + ".png"));
		assertEquals("/img/" + t + ".png", call("lancy.sph.queryImage", "map", map("skc", "K" + t)));
		assertEquals("", call("lancy.sph.queryImage", "map", map("skc", "NONE" + t)));
		String category = call("lancy.sph.queryGoodCategory", "map", map("skc", "K" + t));
		assertTrue(category.contains("Women") && category.contains("P" + t), category);
	}

	@Test
	void memberCodesFollowOneAnother() {
		String first = call("lancy.ims.generateMemberCode");
		String second = call("lancy.ims.generateMemberCode");
		assertTrue(first.matches("8\\d{7}"), first);
		assertEquals(Long.parseLong(first) + 1, Long.parseLong(second));
	}
}
