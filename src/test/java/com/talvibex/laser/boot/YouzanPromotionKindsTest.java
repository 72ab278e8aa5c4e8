package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 304_yz's promotion kinds other than the all-goods/items activity (YouzanChannelTest): seckill, gift, second
 * piece off and x-for-y pushed to the shop platform's stand-in (/stubs/yz/act/{kind}, the config's serviceUrl),
 * which keeps an item in one activity of a kind at a time; the platform's ids and refusals come back onto the
 * promotion's items.
 */
class YouzanPromotionKindsTest extends ChannelRouterCall {

	private static final String CHANNEL = "disyz";

	private final String tenant = "Z" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	/** the yz promotion api of the code, its config's serviceUrl the stand-in's kind */
	private String api(String code, String kind) throws Exception {
		disChannel(CHANNEL, tenant, code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/act/" + kind),
				"app_poi_code", "param.app_poi_code");
		return channelApi("yz.disPmService", code, tenant, 1);
	}

	/** a promotion (2026 to 2099) of the items (range code, price) and the condition (amount, constraint, result); its code */
	@SuppressWarnings("unchecked")
	private String promotion(String name, Object[][] items, Object... cond) throws Exception {
		List<Object> ranges = new java.util.ArrayList<Object>();
		for (Object[] item : items)
			ranges.add(map("pprlType", "0", "pprlTerm", "=", "rangeCode", item[0], "discountAmount1", item[1], "dataOpnextbillstate", 0,
					"tenantCode", tenant));
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", name,
				"pbCode", "0001", "rangeType", 1, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionRangeList", ranges, "pmPromotionConditionList", Arrays.asList(map("condAmount", cond[0], "condConstraint",
						cond[1], "condResultAmount", cond[2], "tenantCode", tenant))));
		return (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
	}

	private String push(String api, String promotion) {
		return call(api, "map", map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)), "app_poi_code",
				"MC" + tenant), "memberCode", "M" + tenant, "tenantCode", tenant);
	}

	/** the item's state, memo and platform id */
	private Map<String, Object> item(String promotion, String rangeCode) {
		return jdbc.queryForMap("SELECT data_opnextbillstate, memo, promotion_ocode FROM pm_promotion_rangelist WHERE tenant_code = ? "
				+ "AND promotion_code = ? AND range_code = ?", tenant, promotion, rangeCode);
	}

	private Map<String, Object> promotionRow(String promotion) {
		return jdbc.queryForMap("SELECT data_opnextbillstate, memo, promotion_ocode FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?",
				tenant, promotion);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aSeckillTakesEachItemsIdAndAnItemPricedNothingIsRefused() throws Exception {
		String api = api("cmc.disPm.saveSeckillPromotionInfos", "seckill"), a = "A" + tenant, b = "B" + tenant;
		String p = promotion("seckill", new Object[][] { { a, 9.995 }, { b, 0 } }, 1, 0, 0);
		push(api, p);
		Map<String, Object> sold = item(p, a), refused = item(p, b);
		assertEquals(1, sold.get("data_opnextbillstate"), sold.toString());
		assertEquals(2, refused.get("data_opnextbillstate"), refused.toString());
		assertEquals("act_price must be above 0", refused.get("memo"));
		// some items refused: the promotion is partly done
		assertEquals(3, promotionRow(p).get("data_opnextbillstate"));
		String id = String.valueOf(sold.get("promotion_ocode"));
		assertTrue(id.endsWith("-" + a), id);
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/yz/kept/act/" + id.split("-")[0], String.class));
		assertEquals("1001", kept.get("act_type"), kept.toString());
		assertTrue(String.valueOf(kept.get("act_data")).contains("\"act_price\":10.00"), kept.toString());
	}

	@SuppressWarnings("unchecked")
	@Test
	void aFreeGiftOfAStoresSkuGoesOutAndOneWithoutItsSkuIsNotSent() throws Exception {
		String api = api("cmc.disPm.saveGifPromotionInfos", "gift"), a = "A" + tenant;
		jdbc.update("INSERT INTO rs_sku (sku_no, goods_code, member_ccode, tenant_code, channel_code) VALUES (?, ?, ?, ?, ?)", a, "G" + a,
				"MC" + tenant, tenant, CHANNEL);
		String p = promotion("gift", new Object[][] { { a, 3 } }, 2, "0", 0);
		push(api, p);
		Map<String, Object> given = item(p, a);
		assertEquals(1, given.get("data_opnextbillstate"), given.toString());
		String id = String.valueOf(given.get("promotion_ocode"));
		assertEquals("G" + a, id.substring(id.indexOf('-') + 1));
		Map<String, Object> sent = (Map<String, Object>) ((List<Object>) read(String.valueOf(((Map<String, Object>) read(
				rest.getForObject("/stubs/yz/kept/act/" + id.split("-")[0], String.class))).get("act_data")))).get(0);
		assertEquals(1, sent.get("gifts_type"), sent.toString());
		assertEquals(2.0, ((Number) sent.get("buy_num")).doubleValue());
		assertEquals(3.0, ((Number) sent.get("gifts_charge")).doubleValue());
		// an item the store has no SKU of: nothing is sent, the item is marked failed
		String none = "N" + tenant, q = promotion("gift2", new Object[][] { { none, 3 } }, 2, "0", 0);
		push(api, q);
		assertEquals(2, item(q, none).get("data_opnextbillstate"));
		assertEquals("中台查询不到商品", item(q, none).get("memo"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aSecondPieceOffTakesThePlatformsIdAndAnItemAlreadyInOneIsRefused() throws Exception {
		String api = api("cmc.disPm.saveSecondFoldPromotionInfos", "second"), a = "A" + tenant, b = "B" + tenant;
		String p = promotion("second", new Object[][] { { a, 0 } }, 2, "0", 5);
		push(api, p);
		String id = String.valueOf(promotionRow(p).get("promotion_ocode"));
		assertEquals(1, item(p, a).get("data_opnextbillstate"));
		Map<String, Object> data = (Map<String, Object>) read(String.valueOf(((Map<String, Object>) read(
				rest.getForObject("/stubs/yz/kept/act/" + id, String.class))).get("act_data")));
		assertEquals("second", data.get("act_name"), data.toString());
		Map<String, Object> details = (Map<String, Object>) ((List<Object>) data.get("act_details")).get(0);
		assertEquals(2.0, ((Number) details.get("index")).doubleValue());
		assertEquals(5.0, ((Number) details.get("discount")).doubleValue());
		// the same item again, with another: that one goes, the item already in an activity is refused
		String q = promotion("second2", new Object[][] { { a, 0 }, { b, 0 } }, 2, "0", 5);
		push(api, q);
		assertEquals(1, item(q, b).get("data_opnextbillstate"));
		assertEquals(2, item(q, a).get("data_opnextbillstate"));
		assertEquals("app_food_code already in activity " + id, item(q, a).get("memo"));
	}

	@Test
	void anXForYActivityTakesThePlatformsIdAndOneWhoseItemsAreAllTakenIsRefused() throws Exception {
		String api = api("cmc.disPm.savexyPromoteOpenActivityXy", "xy"), a = "A" + tenant;
		String p = promotion("xy", new Object[][] { { a, 0 } }, 10, "0", 3);
		push(api, p);
		Map<String, Object> done = promotionRow(p);
		assertEquals(1, done.get("data_opnextbillstate"), done.toString());
		assertEquals(1, item(p, a).get("data_opnextbillstate"));
		String kept = rest.getForObject("/stubs/yz/kept/act/" + done.get("promotion_ocode"), String.class);
		assertTrue(kept.contains("\\\"act_price\\\":10.00") && kept.contains("\\\"act_num\\\":3.00"), kept);
		// its only item already in one: the platform refuses the activity, its message is the promotion's memo
		String q = promotion("xy2", new Object[][] { { a, 0 } }, 10, "0", 3);
		push(api, q);
		String refused = "app_food_code already in activity " + done.get("promotion_ocode");
		assertEquals(refused + "=" + a, promotionRow(q).get("memo"));
		assertEquals(2, item(q, a).get("data_opnextbillstate"));
		assertEquals(refused, item(q, a).get("memo"));
	}

	/** the promotion's items changed as pm does it (pm.PmPromotion.updatePromotionRangelist): items added, items taken out */
	private void changeItems(String promotion, String key, Object items) {
		call("pm.PmPromotion.updatePromotionRangelist", "pmPromotionDomain", map("promotionCode", promotion, "tenantCode", tenant,
				key, items));
	}

	/**
	 * A seckill's later steps, sent as the send list sends them (the promotion and the store): an item added to it goes out
	 * alone on the SKU call, an item taken out of it is withdrawn by its platform id, the promotion's delete withdraws the
	 * items left; a delete of items the platform no longer holds is refused and changes nothing.
	 */
	@Test
	void aSeckillsLaterStepsAddAnItemWithdrawOneAndDeleteTheRest() throws Exception {
		String a = "A" + tenant, b = "B" + tenant;
		String p = promotion("seckill", new Object[][] { { a, 5 } }, 1, 0, 0);
		push(api("cmc.disPm.saveSeckillPromotionInfos", "seckill"), p);
		String idA = String.valueOf(item(p, a).get("promotion_ocode"));
		changeItems(p, "pmPromotionRangeList", Arrays.asList(map("pprlType", "0", "pprlTerm", "=", "rangeCode", b, "discountAmount1", 6,
				"dataOpnextbillstate", 0)));
		push(api("cmc.disPm.saveSeckillPromotionSku", "seckill"), p);
		String idB = String.valueOf(item(p, b).get("promotion_ocode"));
		assertEquals(1, item(p, b).get("data_opnextbillstate"), item(p, b).toString());
		assertTrue(idB.endsWith("-" + b) && !idB.split("-")[0].equals(idA.split("-")[0]), idA + " " + idB);
		assertEquals(idA, item(p, a).get("promotion_ocode"));
		// item a taken out: withdrawn at the platform by its id
		changeItems(p, "delPmPromotionRangeList", Arrays.asList(map("pprlId", jdbc.queryForObject("SELECT pprl_id FROM pm_promotion_rangelist"
				+ " WHERE tenant_code = ? AND promotion_code = ? AND range_code = ?", Integer.class, tenant, p, a))));
		push(api("cmc.disPm.deleteSeckillPromotionSku", "seckill/delete"), p);
		assertEquals(-1, item(p, a).get("data_opnextbillstate"));
		assertEquals(1, item(p, b).get("data_opnextbillstate"));
		// the promotion deleted: its item left (b) withdrawn, the promotion withdrawn (-1)
		String delete = api("cmc.disPm.deleteSeckillPromotion", "seckill/delete");
		push(delete, p);
		assertEquals(-1, promotionRow(p).get("data_opnextbillstate"));
		// deleted again: the platform holds b no more and refuses
		String again = push(delete, p);
		assertTrue(again.contains("item_id " + idB + " is in no activity"), again);
		// both are free at the platform: a new seckill of them takes both
		String q = promotion("seckill2", new Object[][] { { a, 5 }, { b, 6 } }, 1, 0, 0);
		push(api("cmc.disPm.saveSeckillPromotionInfos", "seckill"), q);
		assertEquals(1, item(q, a).get("data_opnextbillstate"));
		assertEquals(1, item(q, b).get("data_opnextbillstate"));
	}
}
