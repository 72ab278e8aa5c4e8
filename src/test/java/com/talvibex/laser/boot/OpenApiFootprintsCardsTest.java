package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 391_openapi's member footprints (um_footprint with its member and goods) and a new
 * member's card (a mobile no user holds), through the router; a coupon batch's stores by its brand;
 * members opened there found and changed by their cards.
 */
class OpenApiFootprintsCardsTest extends RouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/** a resStream api: the JSON is the request's body */
	private String stream(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new HttpEntity<String>(json(body), headers), String.class);
		return null == answer ? "" : answer;
	}

	@Test
	@SuppressWarnings("unchecked")
	void aMembersFootprintsInABrandAreListedNewestFirstAndACardIsRequired() throws Exception {
		String m = "fp" + System.nanoTime();
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_compname, tenant_code) VALUES (?, ?, 'Ann', '2022012800000001')",
				"U" + m, "K" + m);
		String row = "INSERT INTO um_footprint (footprint_code, userinfo_code, footprint_opcode, footprint_opnum, footprint_oppic, footprint_opcont,"
				+ " spu_code, channel_code, channel_name, gmt_create) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		jdbc.update(row, "A" + m, "U" + m, "SKA", 99.5, "a.png", "Coat", "SPA", "B2Cchannel", "朗姿", "2024-03-01 10:00:00");
		jdbc.update(row, "B" + m, "U" + m, "SKB", 50, "b.png", "Skirt", "SPB", "B2Cchannel", "朗姿", "2024-03-02 10:00:00");
		jdbc.update(row, "C" + m, "U" + m, "SKC", 20, "c.png", "Hat", "SPC", "B2C01channel", "莱茵", "2024-03-03 10:00:00");
		Map<String, Object> ask = new HashMap<String, Object>(Map.of("member_code", "K" + m, "bunit", "朗姿", "page_index", 1, "page_size", 1));
		Map<String, Object> page = (Map<String, Object>) read(stream("openapi.member.cdpQueryCustomerFootPrints", ask));
		assertEquals(2, ((Number) page.get("total")).intValue(), String.valueOf(page));
		Map<String, Object> first = ((List<Map<String, Object>>) page.get("list")).get(0);
		assertEquals("Skirt", first.get("goodsName"));
		assertEquals("K" + m, first.get("customerCard"));
		assertEquals("SPB", first.get("spuCode"));
		assertEquals("2024-03-02 10:00:00", first.get("footPrintTime"));

		ask.put("member_code", " ");
		assertTrue(stream("openapi.member.cdpQueryCustomerFootPrints", ask).contains("会员卡号不能为空"));
	}

	@Test
	void aMobileNoUserHoldsOpensANewUserWithAGeneratedCardAtTheStore() throws Exception {
		String m = "nc" + System.nanoTime();
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_channelcode, userinfo_compname, tenant_code) VALUES (?, ?, 'LANCY', 'Store', '2022012800000001')",
				"S" + m, "SK" + m);
		String card = stream("openapi.cdpCreateMember", Map.of("plat_code", "pos", "name", "Bea", "mobile", "P" + m,
				"sex", "2", "birthday", "1991-02-03", "shop_code", "SK" + m));
		// the card lancy.ims.generateMemberCode gave, on the user opened for the mobile
		String ocode = jdbc.queryForObject("SELECT userinfo_ocode FROM um_userinfo WHERE userinfo_phone = ? AND tenant_code = '2022012800000001'",
				String.class, "P" + m);
		assertTrue(null != ocode && card.contains(ocode), card);
	}

	@Test
	void membersOpenedAtABrandsStoreAreFoundAndChangedByTheirCardsAndAnUnknownCardIsNotFound() throws Exception {
		String m = "nq" + System.nanoTime();
		// a store of the brand 朗姿 (its channel B2Cchannel), in the code's tenant
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_channelcode, userinfo_compname, tenant_code) VALUES (?, ?, 'B2Cchannel', 'Store', '2022012800000001')",
				"S" + m, "SK" + m);
		for (String who : new String[] { "Bea", "Cid" }) {
			String opened = stream("openapi.cdpCreateMember", Map.of("plat_code", "pos", "name", who, "mobile", who + m,
					"sex", "2", "birthday", "1991-02-03", "shop_code", "SK" + m));
			String card = jdbc.queryForObject("SELECT userinfo_ocode FROM um_userinfo WHERE userinfo_phone = ?", String.class, who + m);
			assertTrue(opened.contains(card), opened);
			String found = stream("openapi.cdpQueryMembers", Map.of("member_code", card, "bunit", "朗姿"));
			assertTrue(found.contains("\"member_code\":\"" + card + "\"") && found.contains("\"name\":\"" + who + "\""), found);
			stream("openapi.cdpModifyMemberInfo", Map.of("member_code", card, "bunit", "朗姿", "mobile", "N" + who + m));
			found = stream("openapi.cdpQueryMembers", Map.of("member_code", card, "bunit", "朗姿"));
			assertTrue(found.contains("\"mobile\":\"N" + who + m + "\""), found);
		}
		assertTrue(stream("openapi.cdpQueryMembers", Map.of("member_code", "none" + m, "bunit", "朗姿")).contains("未查询到会员信息"));
	}

	@Test
	void aCouponBatchLimitedToABrandIsIssuedInTheBrandsStoresOfTheCdpBrandTree() throws Exception {
		String m = "fb" + System.nanoTime();
		jdbc.update("INSERT INTO pm_promotion (promotion_code, promotion_name, coupon_batch, data_state, pb_code, sendtype, sharetype, coupon_once_nums, promotion_frequency, goods_class, promotion_begintime, promotion_endtime, tenant_code) "
				+ "VALUES (?, 'Brand off', ?, 1, '0004', 1, 0, 10, 1, '1', NOW(), DATE_ADD(NOW(), INTERVAL 30 DAY), ?)", "PC" + m, "CB" + m, "T" + m);
		// the brand's node B, its stores S1 and S2 (store_name: the path of codes), a store of another brand; a store named alone (type 4)
		String brand = "INSERT INTO cdp_um_brand (brand_code, brand_pcode, brand_type, brand_name, store_name) VALUES (?, ?, ?, ?, ?)";
		jdbc.update(brand, "B" + m, "-1", "品牌", "Lux", "B" + m);
		jdbc.update(brand, "S1" + m, "B" + m, "门店", "East", "B" + m + "S1" + m);
		jdbc.update(brand, "S2" + m, "B" + m, "门店", "West", "B" + m + "S2" + m);
		jdbc.update(brand, "S3" + m, "X" + m, "门店", "Other", "X" + m + "S3" + m);
		String range = "INSERT INTO pm_cdp_promotion_dis_temp (promotion_code, channel_code, channel_type, tenant_code) VALUES (?, ?, ?, ?)";
		jdbc.update(range, "PC" + m, "B" + m, 1, "T" + m);
		jdbc.update(range, "PC" + m, "S9" + m, 4, "T" + m);
		String rule = stream("openapi.member.cdpGetCouponInfo", Map.of("coupon_batch_code", "CB" + m));
		assertTrue(rule.contains("\"issue_ranges\":\"S1" + m + ",S2" + m + ",S9" + m + "\""), rule);
	}
}
