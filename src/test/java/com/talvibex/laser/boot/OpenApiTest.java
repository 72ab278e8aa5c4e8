package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Issue 32: 391_openapi's member tags (a brand's channel found by name in dis_channel, label types
 * and labels in um_label_type/um_label, a member's labels in um_userinfo_label), members by card
 * date (um_userinfo), the video account callback, an order's details (oc_contract and its goods,
 * settlement, guides, refund; stores and regions in org_depart) and a member's info and special
 * discounts (cdp_user_info_txtend, ur_userrights), through the router.
 */
class OpenApiTest extends RouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/** a resStream api: the JSON is the request's body */
	private String stream(String code, String body) {
		org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
		headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new org.springframework.http.HttpEntity<String>(body, headers), String.class);
		return null == answer ? "" : answer;
	}

	/** a member, the LANCY brand's channel (朗姿), a label type and a label of its own */
	private String member(String m) {
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_compname, userinfo_phone, tenant_code, gmt_create) VALUES (?, ?, ?, ?, NOW())",
				m, "Name " + m, "P" + m, "T" + m);
		if (jdbc.queryForObject("SELECT COUNT(*) FROM dis_channel WHERE channel_name LIKE '%朗姿%'", Integer.class) == 0)
			jdbc.update("INSERT INTO dis_channel (channel_code, channel_name) VALUES ('LANCYCH', '朗姿官方')");
		jdbc.update("INSERT INTO um_label_type (ltype_code, ltype_name, ltype_pcode, ltype_pname) VALUES (?, 'Style', 'ROOT', 'Root')", "G" + m);
		jdbc.update("INSERT INTO um_label (label_code, label_name, label_sort, ltype_code) VALUES (?, 'Classic', '1', ?)", "L" + m, "G" + m);
		return m;
	}

	private static String tag(String m, int isAdd) {
		return json(java.util.Map.of("member_code", m, "bunit", "LANCY", "tag_group_code", "G" + m, "tag_group_name", "Style",
				"tag_code", "L" + m, "tag_name", "Classic", "is_add", isAdd));
	}

	@Test
	void aTagIsSetOnAMemberFoundInItsBrandAndRemovedAgain() throws Exception {
		String m = member("om" + System.nanoTime());
		assertTrue(stream("openapi.member.cdpSetMemberTags", tag(m, 1)).contains("添加1条数据"));
		String tags = stream("openapi.member.cdpGetTagsByMember", json(java.util.Map.of("member_code", m, "bunit", "LANCY")));
		assertTrue(tags.contains("\"tagCode\":\"L" + m + "\"") && tags.contains("\"tagGroupName\":\"Style\""), tags);
		assertTrue(stream("openapi.member.cdpGetTagsByBuit", "{}").contains("L" + m));

		assertTrue(stream("openapi.member.cdpSetMemberTags", tag(m, 0)).contains("删除1条数据"));
		assertFalse(stream("openapi.member.cdpGetTagsByMember", json(java.util.Map.of("member_code", m, "bunit", "LANCY")))
				.contains("L" + m));
	}

	@Test
	void anUnknownMemberOrTagGroupIsRefused() throws Exception {
		String m = member("ox" + System.nanoTime());
		assertTrue(stream("openapi.member.cdpSetMemberTags", tag("none" + m, 1)).contains("error_response"));
		String noGroup = tag(m, 1).replace("\"G" + m + "\"", "\"none\"");
		assertTrue(stream("openapi.member.cdpSetMemberTags", noGroup).contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM um_userinfo_label WHERE userinfo_code = ?", Integer.class, m));
	}

	@Test
	void membersWhoOpenedTheirCardInThePeriodAreListed() throws Exception {
		String m = member("od" + System.nanoTime());
		String found = stream("openapi.member.cdpQueryMemberCreateInfoByDate",
				json(java.util.Map.of("begin_date", "2000-01-01 00:00:00", "end_date", "2999-01-01 00:00:00")));
		assertTrue(found.contains("\"member_code\":\"" + m + "\"") && found.contains("P" + m), found);
		assertFalse(stream("openapi.member.cdpQueryMemberCreateInfoByDate",
				json(java.util.Map.of("begin_date", "2000-01-01 00:00:00", "end_date", "2000-01-02 00:00:00"))).contains(m));
	}

	@Test
	void theCallbackAnswersItsEchostr() throws Exception {
		assertEquals("12345", call("openapi.wx.callback", "signature", "s", "timestamp", "1", "nonce", "n", "echostr", "12345"));
	}

	@Test
	void anOrdersDetailGathersItsCustomerStoresGoodsPaymentsAndRefund() throws Exception {
		String o = "oo" + System.nanoTime();
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_compname, userinfo_ocode, userinfo_tel, depart_code) VALUES (?, 'Buyer', ?, '555', NULL), (?, 'Shop', NULL, NULL, ?)",
				"C" + o, "K" + o, "S" + o, "D" + o);
		jdbc.update("INSERT INTO org_depart (depart_code, depart_ocode, depart_name, depart_pcode) VALUES (?, ?, 'Shop One', ?), (?, NULL, 'North', NULL)",
				"D" + o, "DO" + o, "R" + o, "R" + o);
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_bbillcode, data_state, contract_inmoney, data_bmoney, goods_class, member_bcode, member_code, mschannel_code, gmt_create, contract_paydate) "
				+ "VALUES (?, ?, 2, 100, 90, 'pos', ?, ?, ?, NOW(), NOW())", o, "N" + o, "C" + o, "S" + o, "S" + o);
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, goods_no, goods_name, goods_type, contract_goods_price, contract_goods_inmoney, goods_num) VALUES (?, 'G1', 'Coat', '1', 90, 100, 1), (?, 'G2', 'Scarf', '4', 0, 0, 2)", o, o);
		jdbc.update("INSERT INTO oc_contract_settl (contract_billcode, contract_settl_blance, contract_settl_opno, contract_settl_gmoney) VALUES (?, 'wechat', 'W1', 90)", o);
		jdbc.update("INSERT INTO oc_contract_guide (contract_billcode, member_gcode, member_gocode, discount) VALUES (?, ?, 'GU1', '100')", o, "C" + o);
		jdbc.update("INSERT INTO oc_refund (refund_code, contract_billcode, refund_type, data_state, refund_money, refund_ocode, company_code, gmt_create) VALUES (?, ?, 'BO1', 8, 20, 'WX1', 'M1', NOW())", "F" + o, o);

		String d = stream("openapi.member.cdpGetOrderDetailInfo", json(java.util.Map.of("order_code", o)));
		assertTrue(d.contains("\"orderStatus\":\"待发货\"") && d.contains("\"orderDiscountAmount\":10") && d.contains("\"orderChanel\":\"POS门店\""), d);
		assertTrue(d.contains("\"customerName\":\"Buyer\"") && d.contains("\"orderShopName\":\"Shop One\"") && d.contains("\"performanceAreaName\":\"North\""), d);
		assertTrue(d.contains("\"goodsType\":\"赠品\"") && d.contains("\"payNo\":\"W1\"") && d.contains("\"guideCode\":\"GU1\""), d);
		assertTrue(d.contains("\"refundType\":\"仅退款\"") && d.contains("\"refundStatus\":\"完成\"") && d.contains("\"wxRefundCode\":\"WX1\""), d);
		assertTrue(stream("openapi.member.cdpGetOrderDetailInfo", json(java.util.Map.of("order_code", "none" + o))).contains("订单号不存在"));
	}

	@Test
	void aMembersInfoIsReadInItsBrandWithItsSpecialDiscounts() throws Exception {
		String m = "oi" + System.nanoTime();
		jdbc.update("INSERT INTO cdp_user_info_txtend (usercard, user_phone, userinfo_compname, channel_code, md_code, csrq, sfzdkh, discount_average, qd) VALUES (?, ?, 'Ann', 'B2Cchannel', 'SH1', '1990-05-06', '是', '85%', '01')",
				m, "P" + m);
		String info = stream("openapi.cdpQueryMembers", json(java.util.Map.of("member_code", m, "bunit", "朗姿")));
		assertTrue(info.contains("\"bunit\":\"朗姿\"") && info.contains("\"birth_month\":\"05\"") && info.contains("\"is_key\":true"), info);
		assertFalse(info.contains("\"has_special_discount\":true"), info);
		assertTrue(stream("openapi.cdpQueryMembers", json(java.util.Map.of("member_code", m, "bunit", "其他"))).contains("品牌参数不正确"));
		assertTrue(stream("openapi.cdpQueryMembers", json(java.util.Map.of("bunit", "朗姿"))).contains("必要参数为空"));

		// a right granted to the member, valid in the store
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode) VALUES (?, ?), (?, ?)", "U" + m, m, "S" + m, "SO" + m);
		jdbc.update("INSERT INTO ur_userrights (userrights_code, userrights_name, userrights_con, userrule_start, userrule_end) VALUES (?, 'Staff price', 70, NOW(), DATE_ADD(NOW(), INTERVAL 1 YEAR))", "R" + m);
		jdbc.update("INSERT INTO ur_userrights_list (userrights_code, userrights_list_opcode) VALUES (?, ?)", "R" + m, "U" + m);
		jdbc.update("INSERT INTO cdp_userrights_rangelist (userrights_code, range_code) VALUES (?, ?)", "R" + m, "S" + m);
		String disc = stream("openapi.cdpQueryMemberSpecialDiscounts", json(java.util.Map.of("member_code", m, "shop_code", "SO" + m)));
		assertTrue(disc.contains("Staff price") && disc.contains("\"discount_value\":70"), disc);
		assertTrue(stream("openapi.cdpQueryMembers", json(java.util.Map.of("member_code", m, "bunit", "朗姿"))).contains("\"has_special_discount\":true"));
		assertTrue(stream("openapi.cdpQueryMemberSpecialDiscounts", json(java.util.Map.of("member_code", "none" + m, "shop_code", "SO" + m))).contains("无特殊折扣"));
		assertTrue(stream("openapi.cdpQueryMemberSpecialDiscounts", json(java.util.Map.of("member_code", m))).contains("门店编码不能空"));
	}
}
