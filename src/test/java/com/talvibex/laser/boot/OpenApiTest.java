package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * 391_openapi's member tags (a brand's channel found by name in dis_channel, label types
 * and labels in um_label_type/um_label, a member's labels in um_userinfo_label), members by card
 * date (um_userinfo), the video account callback, an order's details (oc_contract and its goods,
 * settlement, guides, refund; stores and regions in org_depart) and a member's info and special
 * discounts (cdp_user_info_txtend, ur_userrights), a member's points (upm_upoints), coupons
 * (pm_user_coupon, a batch's rules in pm_promotion and pm_promotion_discount) and orders (oc_contract,
 * oc_refund and their goods), through the router.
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
	/** a member (um_userinfo: code U, card K, phone P) with its CDP level */
	private String cardMember(String m) {
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_phone, userinfo_compname, tenant_code) VALUES (?, ?, ?, 'Ann', ?)",
				"U" + m, "K" + m, "P" + m, "T" + m);
		jdbc.update("INSERT INTO cdp_user_info_txtend (user_info_code, usercard, userlevel) VALUES (?, ?, 'Gold')", "U" + m, "K" + m);
		return m;
	}

	@Test
	void aMembersPointsAreItsRowsAvailableAndUsedAndSpendingMoreIsRefused() throws Exception {
		String m = cardMember("op" + System.nanoTime());
		jdbc.update("INSERT INTO upm_upoints (upoints_code, member_code, upoints_type, member_mcode, upoints_num, upoints_onum) VALUES (?, ?, '1', '20000210397487', 100, 30), (?, ?, '2', '20000210397487', 20, 0)",
				"A" + m, "U" + m, "B" + m, "U" + m);
		String p = stream("openapi.member.getMemberPoints", json(java.util.Map.of("member_code", "K" + m)));
		assertTrue(p.contains("\"consume_availd_points\":\"120.00\"") && p.contains("\"consume_used_points\":\"30.00\""), p);
		assertTrue(p.contains("\"userLevel\":\"Gold\"") && p.contains("\"name\":\"Ann\"") && p.contains("\"member_code\":\"K" + m + "\""), p);
		assertTrue(stream("openapi.member.getMemberPoints", json(java.util.Map.of("mobile", "P" + m))).contains("120.00"));
		assertTrue(stream("openapi.member.getMemberPoints", json(java.util.Map.of("mobile", "none" + m))).contains("没有该会员"));
		assertTrue(stream("openapi.member.getMemberPoints", "{}").contains("必要参数为空"));

		String spend = json(java.util.Map.of("member_code", "K" + m, "point_value", -500, "point_type", 1, "point_source", 3));
		assertTrue(stream("openapi.member.cdpModifyMemberPoints", spend).contains("积分不足"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM upm_upoints WHERE member_code = ? AND upoints_num <> 100 AND upoints_num <> 20", Integer.class, "U" + m));
	}

	@Test
	void aMembersCouponsAndABatchsRulesAreRead() throws Exception {
		String m = cardMember("oc" + System.nanoTime());
		jdbc.update("INSERT INTO pm_promotion (promotion_code, promotion_name, coupon_batch, data_state, pb_code, sendtype, sharetype, coupon_once_nums, promotion_frequency, goods_class, promotion_begintime, promotion_endtime, tenant_code) "
				+ "VALUES (?, 'Spring off', ?, 1, '0004', 5, 0, 200, 2, '1', NOW(), DATE_ADD(NOW(), INTERVAL 30 DAY), ?)", "PC" + m, "CB" + m, "T" + m);
		jdbc.update("INSERT INTO pm_promotion_discount (ppd_code, promotion_code, disc_name, disc_amount, disc_start, disc_end, tenant_code) VALUES (?, ?, '20 off 100', 20, 100, -1, ?)",
				"D" + m, "PC" + m, "T" + m);
		jdbc.update("INSERT INTO pm_user_coupon (usercoupon_code, coupon_no, coupon_batch, promotion_code, promotion_name, member_bcode, data_state, coupon_start, coupon_end, gmt_create, tenant_code) "
				+ "VALUES (?, ?, ?, ?, 'Spring off', ?, 0, NOW(), DATE_ADD(NOW(), INTERVAL 30 DAY), NOW(), ?), (?, ?, ?, ?, 'Spring off', ?, 1, NOW(), NOW(), NOW(), ?)",
				"UC1" + m, "V1" + m, "CB" + m, "PC" + m, "U" + m, "T" + m, "UC2" + m, "V2" + m, "CB" + m, "PC" + m, "U" + m, "T" + m);

		String all = stream("openapi.member.cdpGetMemberCoupons", json(java.util.Map.of("member_code", "K" + m)));
		assertTrue(all.contains("V1" + m) && all.contains("V2" + m) && all.contains("\"remark\":\"20 off 100\""), all);
		String unused = stream("openapi.member.cdpGetMemberCoupons", json(java.util.Map.of("mobile", "P" + m, "coupon_status", 0)));
		assertTrue(unused.contains("V1" + m) && !unused.contains("V2" + m), unused);
		assertTrue(stream("openapi.member.cdpGetMemberCoupons", json(java.util.Map.of("member_code", "none" + m))).contains("该会员不存在"));

		String rule = stream("openapi.member.cdpGetCouponInfo", json(java.util.Map.of("coupon_batch_code", "CB" + m)));
		assertTrue(rule.contains("\"coupon_batch_name\":\"Spring off\"") && rule.contains("\"coupon_type\":2") && rule.contains("\"allow_give\":1"), rule);
		assertTrue(rule.contains("\"coupon_value\":20.0") && rule.contains("\"condition_value\":\"100.00\""), rule);
		assertTrue(stream("openapi.member.cdpGetCouponInfo", json(java.util.Map.of("coupon_batch_code", "none" + m))).contains("优惠券不存在"));
		assertTrue(stream("openapi.member.cdpGetCouponInfo", "{}").contains("必要参数为空"));

		// a coupon of no one is used in a store: bound to the member and used, once
		jdbc.update("INSERT INTO pm_promotion_in (promotion_in_code, promotion_code, coupon_batch, data_state, promotion_acturl, target_type, tenant_code) VALUES (?, ?, ?, 1, '2', 1, ?)",
				"PI" + m, "PC" + m, "CB" + m, "T" + m);
		jdbc.update("INSERT INTO pm_user_coupon (usercoupon_code, coupon_no, coupon_batch, promotion_code, data_state, goods_class, promotion_dis, tenant_code) VALUES (?, ?, ?, ?, 0, '1', 0, ?)",
				"UC3" + m, "V3" + m, "CB" + m, "PC" + m, "T" + m);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, company_code) VALUES (?, ?, 'CO1')", "S" + m, "SO" + m);
		String use = json(java.util.Map.of("member_code", "K" + m, "plat_code", "pos", "coupon_code", "V3" + m, "shop_code", "SO" + m));
		assertEquals("success", stream("openapi.member.cdpConsumeMemberCoupon", use));
		assertEquals("U" + m, jdbc.queryForObject("SELECT member_bcode FROM pm_user_coupon WHERE coupon_no = ? AND data_state = 1", String.class, "V3" + m));
		assertTrue(stream("openapi.member.cdpConsumeMemberCoupon", use).contains("error_response"));
		assertTrue(stream("openapi.member.cdpConsumeMemberCoupon", use.replace("\"pos\"", "\"fax\"")).contains("不支持该平台"));
	}

	@Test
	void aMembersOrdersAndRefundsBetweenTwoDaysComeWithTheirGoods() throws Exception {
		String m = cardMember("oo" + System.nanoTime());
		jdbc.update("INSERT INTO oc_contract (contract_billcode, member_bcode, data_state, goods_num, contract_money, channel_name, gmt_create) VALUES (?, ?, 2, 1, 90, 'POS', NOW())", "O" + m, "U" + m);
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, goods_no, goods_name, sku_no, goods_num, contract_goods_price) VALUES (?, 'G1', 'Coat', 'S1', 1, 90)", "O" + m);
		jdbc.update("INSERT INTO oc_refund (refund_code, contract_billcode, member_bcode, refund_type, goods_num, refund_money, gmt_create) VALUES (?, ?, ?, 'B01', 1, 90, NOW())", "F" + m, "O" + m, "U" + m);
		jdbc.update("INSERT INTO oc_refund_goods (refund_code, contract_billcode, goods_name, sku_no, goods_num, refund_goods_price) VALUES (?, ?, 'Coat', 'S1', 1, 90)", "F" + m, "O" + m);
		java.util.Map<String, Object> q = new java.util.HashMap<>(java.util.Map.of("member_code", "K" + m, "start_date", "2000-01-01", "end_date", "2999-01-01"));

		String sales = stream("openapi.member.cdpGetMemberOrders", json(q));
		assertTrue(sales.contains("\"contact_bill\":\"O" + m + "\"") && sales.contains("\"goods_name\":\"Coat\"") && sales.contains("\"goods_pay_price\":\"90.00\""), sales);
		q.put("order_type", 2);
		String refunds = stream("openapi.member.cdpGetMemberOrders", json(q));
		assertTrue(refunds.contains("\"contact_aftermarket_code\":\"F" + m + "\"") && refunds.contains("\"amt_refund\":\"90"), refunds);
		q.put("end_date", "2000-01-02");
		assertFalse(stream("openapi.member.cdpGetMemberOrders", json(q)).contains("F" + m));
		assertTrue(stream("openapi.member.cdpGetMemberOrders", json(java.util.Map.of("member_code", "K" + m))).contains("时间不能为空"));

		String cdp = stream("openapi.member.cdpQueryMemberOrders", json(java.util.Map.of("member_code", "K" + m)));
		assertTrue(cdp.contains("\"orderCode\":\"O" + m + "\"") && cdp.contains("\"orderChannel\":\"POS\""), cdp);
	}

	/** a coupon batch CB+m saved and started (approved, 4) by the pm service's own codes, its coupons on the cdp template given */
	@SuppressWarnings("unchecked")
	private void startedBatch(String m, Object template) throws Exception {
		String t = "T" + m, pb = "B" + m;
		// read from Redis: this process's local copies are pm's (empty before the start, its own bean class)
		for (String key : new String[] { "pm-promotion", "pm-promotion-base" }) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("pm.PmPromotionBase.savePromotionBase", "pmPromotionBaseDomain", java.util.Map.of("tenantCode", t, "pbCode", pb, "pbName", "coupon", "promotionInType", "1"));
		java.util.Map<String, Object> p = new java.util.HashMap<>(java.util.Map.of("tenantCode", t, "promotionName", "Grant", "pbCode", pb,
				"couponBatch", "CB" + m, "promotionOcode", String.valueOf(template), "couponOnceNums", 10, "goodsClass", "1",
				"targetType", 0, "promotionMem", 0, "promotionBegintime", "2026-01-01 00:00:00"));
		p.put("promotionEndtime", "2099-01-01 00:00:00");
		p.put("pmPromotionDiscountList", java.util.List.of(java.util.Map.of("discStart", 100, "discAmount", 10, "tenantCode", t)));
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", p);
		String code = (String) ((java.util.Map<String, Object>) ((java.util.List<Object>) read(body)).get(0)).get("channelsendOpcode");
		// granted through the api (2): no pm code carries the mark (its PmPromotionDomain has no promotionActurl)
		jdbc.update("UPDATE pm_promotion SET promotion_acturl = '2' WHERE promotion_code = ?", code);
		call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", t, "promotionCode", code, "dataState", "4", "oldDataState", "-3");
	}

	private String grant(String m) {
		return stream("openapi.member.cdpGrantMemberCoupon", json(java.util.Map.of("member_code", "K" + m, "plat_code", "pos", "coupon_batch_code", "CB" + m)));
	}

	@Test
	void aStartedBatchGrantsItsCouponToAMemberForTheTemplatesDays() throws Exception {
		String m = cardMember("og" + System.nanoTime());
		call("zyCdp.pmPromotion.savePmPromotionTemplate", "param", java.util.Map.of("promotionName", "Grant", "tenantCode", "T" + m,
				"promotionValidType", 1, "receiveTakeStart", "0", "receiveTakeEnd", "30"));
		startedBatch(m, jdbc.queryForObject("SELECT promotion_id FROM pm_cdp_promotion WHERE tenant_code = ?", Integer.class, "T" + m));
		String g = grant(m);
		assertTrue(g.contains("\"coupon_code\""), g);
		assertEquals(30, jdbc.queryForObject("SELECT DATEDIFF(coupon_end, coupon_start) FROM pm_user_coupon WHERE coupon_batch = ? AND member_bcode = ?",
				Integer.class, "CB" + m, "U" + m));
	}

	@Test
	void aBatchWithoutItsTemplateIsRefused() throws Exception {
		String m = cardMember("og" + System.nanoTime());
		startedBatch(m, -1);
		assertTrue(grant(m).contains("模板不存在"), grant(m));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pm_user_coupon WHERE coupon_batch = ?", Integer.class, "CB" + m));
	}

	@Test
	void aMembersRecordIsFoundAtItsStoreAndModified() throws Exception {
		String m = "om" + System.nanoTime();
		jdbc.update("INSERT INTO cdp_user_info_txtend (usercard, user_phone, userinfo_compname, channel_code, md_code, csrq, qd) VALUES (?, ?, 'Ann', 'B2Cchannel', 'SH1', '1990-05-06', '01')",
				m, "P" + m);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode) VALUES (?, ?)", "U" + m, m);
		String found = stream("openapi.cdpQueryMembers2", json(java.util.Map.of("mobile", "P" + m, "bunit", "朗姿", "shop_code", "SH1")));
		assertTrue(found.contains("\"birth_month\":\"05\"") && found.contains("\"has_special_discount\":false"), found);
		assertTrue(stream("openapi.cdpQueryMembers2", json(java.util.Map.of("mobile", "P" + m, "bunit", "朗姿", "shop_code", "SH2"))).contains("未查询到会员信息"));

		stream("openapi.cdpModifyMemberInfo", json(java.util.Map.of("member_code", m, "bunit", "朗姿", "mobile", "N" + m)));
		assertEquals("N" + m, jdbc.queryForObject("SELECT user_phone FROM cdp_user_info_txtend WHERE usercard = ?", String.class, m));
		assertTrue(stream("openapi.cdpModifyMemberInfo", json(java.util.Map.of("member_code", m, "bunit", "朗姿", "mobile", "X" + m, "guide_code", "none")))
				.contains("请确认导购编码是否正确"));
		assertEquals("N" + m, jdbc.queryForObject("SELECT user_phone FROM cdp_user_info_txtend WHERE usercard = ?", String.class, m));
	}

	@Test
	void pointsBuyACouponOfAStartedBatchAndTooFewPointsAreRefused() throws Exception {
		String m = cardMember("ox" + System.nanoTime());
		call("zyCdp.pmPromotion.savePmPromotionTemplate", "param", java.util.Map.of("promotionName", "Grant", "tenantCode", "T" + m,
				"promotionValidType", 1, "receiveTakeStart", "0", "receiveTakeEnd", "30"));
		startedBatch(m, jdbc.queryForObject("SELECT promotion_id FROM pm_cdp_promotion WHERE tenant_code = ?", Integer.class, "T" + m));
		jdbc.update("INSERT INTO upm_upoints (upoints_code, member_code, upoints_type, member_mcode, upoints_num, upoints_onum) VALUES (?, ?, '1', '20000210397487', 100, 0)",
				"A" + m, "U" + m);
		String exchange = stream("openapi.member.cdpPointsExchangeCoupon", json(java.util.Map.of("member_code", "K" + m, "plat_code", "pos",
				"points_value", "30", "coupon_batch_code", "CB" + m)));
		assertTrue(exchange.contains("\"coupon_code\""), exchange);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pm_user_coupon WHERE coupon_batch = ? AND member_bcode = ?", Integer.class, "CB" + m, "U" + m));

		assertTrue(stream("openapi.member.cdpPointsExchangeCoupon", json(java.util.Map.of("member_code", "K" + m, "plat_code", "pos",
				"points_value", "500", "coupon_batch_code", "CB" + m))).contains("用户积分不足"));
	}

	@Test
	void aMemberWhoseMobileIsKnownOpensACardAtAStoreAndAnUnknownStoreIsRefused() throws Exception {
		String m = "oc" + System.nanoTime();
		// the store (card S, its brand's channel code) and the user of the mobile, in the code's tenant
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_channelcode, userinfo_compname, tenant_code) VALUES (?, ?, 'LANCY', 'Store', '2022012800000001')",
				"S" + m, "SK" + m);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_phone, userinfo_compname, tenant_code) VALUES (?, ?, ?, 'Ann', '2022012800000001')",
				"U" + m, "K" + m, "P" + m);
		java.util.Map<String, Object> open = new java.util.HashMap<>(java.util.Map.of("plat_code", "pos", "name", "Ann", "mobile", "P" + m,
				"sex", "1", "birthday", "1990-05-06", "shop_code", "SK" + m));
		String card = stream("openapi.cdpCreateMember", json(open));
		assertTrue(card.contains("K" + m), card);

		open.put("shop_code", "none" + m);
		assertTrue(stream("openapi.cdpCreateMember", json(open)).contains("门店不存在"));
	}
}
