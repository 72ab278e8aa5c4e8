/*
 * Drives the promotion services end to end through router calls inherited from BeanCall. Each test
 * saves its rows, reads them back as maps and lists, and checks states, counts, error sub-codes
 * and engine results. Most tests first save a promotion and take its code from the single channel
 * send record that the save returns. They then move it with updatePromotionStateByCode, which
 * names both the new state and the state it expects to leave. The engine tests also save a
 * promotion base that the promotion refers to by pbCode, and approve the promotion before asking
 * the engine about it.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;



/**
 * Promotions (412-419_pm, 420_impl) through the router: a promotion saved with its rule and goods,
 * listed, read, moved through its states; promotion type; the promotion task cancel records; the
 * engine's look-up for a sku and its check of a cart against a threshold. Each test works in a tenant of its own.
 */
class PromotionTest extends BeanCall {

	/**
	 * Suffixed with System.nanoTime so the code differs from run to run. The page counts of 1
	 * asserted below rely on no earlier rows sharing this tenant.
	 */
	private final String tenant = "TPM" + System.nanoTime();

	/** saves a promotion "100 off 10" on sku S1 of goods G1; its code */
	@SuppressWarnings("unchecked")
	private String savePromotion() throws Exception {
		// Saves one discount rule (start 100, 10 off) and one range row on S1/G1, each row
		// carrying the tenant code as well as the promotion.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", bean("tenantCode", tenant,
				"promotionName", "100-10", "pbCode", "0001",
				"pmPromotionDiscountList", Arrays.asList(bean("discStart", 100, "discAmount", 10, "tenantCode", tenant)),
				"pmPromotionRangeList", Arrays.asList(bean("rangeType", "0", "skuCode", "S1", "goodsCode", "G1", "tenantCode", tenant))));
		// The save answers with a JSON list of channel send records rather than the promotion
		// itself. Exactly one is expected, and its opcode is the promotion code used by every
		// later call.
		List<Object> sends = (List<Object>) read(body);
		assertEquals(1, sends.size(), body);
		// the channel send record of the new promotion names it
		return (String) ((Map<String, Object>) sends.get(0)).get("channelsendOpcode");
	}

	private Map<String, Object> promotion(String code) throws Exception {
		// Read again after each state change, so callers see the stored dataState rather than what
		// they sent.
		return map(call("pm.PmPromotion.getPromotionByCode", "tenantCode", tenant, "promotionCode", code));
	}

	@Test
	@SuppressWarnings("unchecked")
	void promotionIsSavedWithItsRuleAndGoodsAndListed() throws Exception {
		String code = savePromotion();
		Map<String, Object> p = promotion(code);
		assertEquals(-3, p.get("dataState"), "a new promotion waits in state -3");
		List<Map<String, Object>> discounts = (List<Map<String, Object>>) p.get("pmPromotionDiscountList");
		assertEquals(1, discounts.size());
		// Compared through Number.doubleValue because the parsed amount may come back as an
		// integer or as a decimal.
		assertEquals(10.0, ((Number) discounts.get(0).get("discAmount")).doubleValue());
		List<Map<String, Object>> ranges = (List<Map<String, Object>>) p.get("pmPromotionRangeList");
		assertEquals("S1", ranges.get(0).get("skuCode"));
		// The page query takes its filter as one map; with a tenant used by this test only, the
		// one saved promotion is the whole list.
		Map<String, Object> page = map(call("pm.PmPromotion.queryPromotionPage", "map", bean("tenantCode", tenant)));
		assertEquals(1, ((List<Object>) page.get("list")).size());
	}

	@Test
	void promotionStartsAndStopsOnlyFromTheStateItIsIn() throws Exception {
		String code = savePromotion();
		// Each update names the state it expects to leave: -3 to 1 starts the promotion, then 1 to
		// 2 stops it.
		call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", tenant, "promotionCode", code, "dataState", "1", "oldDataState", "-3");
		assertEquals(1, promotion(code).get("dataState"));
		call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", tenant, "promotionCode", code, "dataState", "2", "oldDataState", "1");
		assertEquals(2, promotion(code).get("dataState"));
		// a second stop finds no promotion in state 1
		Map<String, Object> e = error(call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", tenant, "promotionCode", code,
				"dataState", "2", "oldDataState", "1"));
		// The sub-code ends in .null: the service found no row matching both the code and the old
		// state 1, so the update is refused.
		assertEquals("pm.PmPromotionServiceImpl.updateStatePromotionModelByCode.null", e.get("subCode"));
	}

	@Test
	void saveWithoutTenantIsRefused() throws Exception {
		// A domain without tenantCode fails the save's check; the sub-code names the service
		// method and its checkPromotion step.
		Map<String, Object> e = error(call("pm.PmPromotion.savePromotion", "pmPromotionDomain", bean("promotionName", "x")));
		assertEquals("pm.PmPromotionServiceImpl.savePromotion.checkPromotion", e.get("subCode"));
		// The task cancel save is refused the same way when only promotionCode is given.
		e = error(call("pm.PmPtask.cancel.savePtaskCancel", "pmPtaskDomain", bean("promotionCode", "P1")));
		assertEquals("pm.PmPtaskCancelServiceImpl.savePtaskCancel.checkPtaskCancel", e.get("subCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void promotionTypeAndTaskCancelAreStoredAndListed() throws Exception {
		// The type save answers with the type code it stored, PT1 here.
		assertEquals("PT1", call("pm.PmPromotionType.savePromotionType", "pmPromotionTypeDomain",
				bean("tenantCode", tenant, "promotionTypeCode", "PT1")));
		Map<String, Object> types = map(call("pm.PmPromotionType.queryPromotionTypePage", "map", bean("tenantCode", tenant)));
		assertEquals(1, ((List<Object>) types.get("list")).size());
		// With a tenant as well as the promotion code, the cancel passes the check refused in
		// saveWithoutTenantIsRefused. Success is judged only by a non-empty answer with no
		// error_response in it.
		String cancel = call("pm.PmPtask.cancel.savePtaskCancel", "pmPtaskDomain", bean("tenantCode", tenant, "promotionCode", "P1"));
		assertFalse(cancel.isEmpty() || cancel.contains("error_response"), cancel);
		Map<String, Object> cancels = map(call("pm.PmPtask.cancel.queryPtaskCancelPage", "map", bean("tenantCode", tenant)));
		assertEquals(1, ((List<Object>) cancels.get("list")).size());
	}

	/** The saved base reaches the engine through the cache of the bases by entry type. */
	@Test
	@SuppressWarnings("unchecked")
	void engineGivesTheDiscountToItsSkuOnly() throws Exception {
		// Saved before the promotion that refers to it by pbCode 0001, with entry type 0.
		call("pm.PmPromotionBase.savePromotionBase", "pmPromotionBaseDomain",
				bean("tenantCode", tenant, "pbCode", "0001", "pbName", "full-reduce", "promotionInType", "0"));
		// Unlike savePromotion, this promotion sets its target, range and member types and a time
		// window. Its range row names SKU1 by rangeCode, skuNo and skuCode with the operator =.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", bean("tenantCode", tenant,
				"promotionName", "100-10", "pbCode", "0001", "targetType", 0, "rangeType", 5, "promotionMem", 0,
				"promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionDiscountList", Arrays.asList(bean("discStart", 100, "discAmount", 10, "tenantCode", tenant)),
				"pmPromotionRangeList", Arrays.asList(bean("pprlType", "0", "pprlTerm", "=", "rangeCode", "SKU1",
						"skuNo", "SKU1", "skuCode", "SKU1", "tenantCode", tenant))));
		String code = (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
		// approved (4): the promotion starts (1) and goes into the engine's cache
		call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", tenant, "promotionCode", code, "dataState", "4", "oldDataState", "-3");
		assertEquals(1, promotion(code).get("dataState"));
		// The engine is asked about 2 pieces of SKU1 and answers with a list of the promotions
		// that apply. Each entry has its discount rule flattened in (discStart 100, discAmount
		// 10).
		body = call("pm.pmPromotionEngine.queryPromotionPmBySku", "skuBean",
				bean("tenantCode", tenant, "skuNo", "SKU1", "skuCode", "SKU1", "goodsNum", 2, "pmCheckBean", bean("tenantCode", tenant)));
		Object pms = read(body);
		assertTrue(pms instanceof List && ((List<Object>) pms).size() == 1, body);
		Map<String, Object> pm = (Map<String, Object>) ((List<Object>) pms).get(0);
		assertEquals(code, pm.get("promotionCode"));
		assertEquals(100.0, ((Number) pm.get("discStart")).doubleValue());
		assertEquals(10.0, ((Number) pm.get("discAmount")).doubleValue());
		body = call("pm.pmPromotionEngine.queryPromotionPmBySku", "skuBean",
				bean("tenantCode", tenant, "skuNo", "SKU2", "skuCode", "SKU2", "goodsNum", 2, "pmCheckBean", bean("tenantCode", tenant)));
		// No promotion covers SKU2; an empty body, [] and null are all accepted as that empty
		// answer.
		assertTrue(body.isEmpty() || "[]".equals(body) || "null".equals(body), body);
	}

	/** a cart of 2 x price of SKU1 checked by the engine: its one package */
	@SuppressWarnings("unchecked")
	private Map<String, Object> cartPackage(int price) throws Exception {
		// Builds one cart with one package P1 holding 2 of SKU1 at the given price, so the package
		// total is 2 × price: 80 gives 160 and 120 gives 240.
		String body = call("pm.pmPromotionEngine.checkPromotionForShoppingList", "ocShoppingDomainList", List.of(bean("tenantCode", tenant,
				"shoppingpackageList", List.of(bean("tenantCode", tenant, "shoppingpackgeCode", "P1", "shoppingGoodsList", List.of(bean(
						"tenantCode", tenant, "skuCode", "SKU1", "skuNo", "SKU1", "goodsNo", "G1", "pricesetNprice", price,
						"goodsCamount", 2, "goodsCweight", 1, "shoppingGoodsCheck", 0)))))), "pmCheckBean", bean("tenantCode", tenant));
		Object carts = read(body);
		assertTrue(carts instanceof List, body);
		// Returns the first package of the first cart in the engine's answer, since the promotion
		// fields are checked on the package.
		return ((List<Map<String, Object>>) ((List<Map<String, Object>>) carts).get(0).get("shoppingpackageList")).get(0);
	}

	/** "200 off 25" from 200 up (no upper bound, -1): a cart below it gets no discount and the sum still missing */
	@Test
	@SuppressWarnings("unchecked")
	void cartBelowTheThresholdGetsNoDiscountAndOneAboveItsDiscount() throws Exception {
		call("pm.PmPromotionBase.savePromotionBase", "pmPromotionBaseDomain",
				bean("tenantCode", tenant, "pbCode", "0001", "pbName", "full-reduce", "promotionInType", "0"));
		// Condition amount 200 and a discount of type 3 from 200, with discEnd -1: 25 off a
		// package of 200 or more.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", bean("tenantCode", tenant,
				"promotionName", "200-25", "pbCode", "0001", "targetType", 0, "rangeType", 5, "promotionMem", 0,
				"promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionConditionList", Arrays.asList(bean("condConstraint", 0, "condAmount", 200, "tenantCode", tenant)),
				"pmPromotionDiscountList", Arrays.asList(bean("discStart", 200, "discEnd", -1, "discType", 3, "discAmount", 25, "tenantCode", tenant)),
				"pmPromotionRangeList", Arrays.asList(bean("pprlType", "0", "pprlTerm", "=", "rangeCode", "SKU1",
						"skuNo", "SKU1", "skuCode", "SKU1", "tenantCode", tenant))));
		String code = (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
		// Approved straight from -3, as in the engine test above.
		call("pm.PmPromotion.updatePromotionStateByCode", "tenantCode", tenant, "promotionCode", code, "dataState", "4", "oldDataState", "-3");
		Map<String, Object> below = cartPackage(80);
		// Below the threshold the package is still tied to the promotion, only without a disMoney.
		assertEquals(code, below.get("promotionCode"), below.toString());
		assertEquals(null, below.get("disMoney"), below.toString());
		// The hint starts with the shortfall: 200 − 2 × 80 = 40.00.
		assertTrue(String.valueOf(below.get("disNextMsg")).startsWith("还差40.00元"), below.toString());
		Map<String, Object> above = cartPackage(120);
		// 2 × 120 = 240 reaches 200, so the full 25 is taken off.
		assertEquals(25.0, ((Number) above.get("disMoney")).doubleValue(), above.toString());
	}

	// --- the promotion task: published, past its end, to verification; its cancel record

	@Test
	@SuppressWarnings("unchecked")
	void taskPastItsEndGoesToVerificationAndIsCancelled() throws Exception {
		// Both tasks are saved in state 3; this task's end time has passed, while the other's lies
		// far ahead.
		String past = call("pm.PmPtask.savePtask", "pmPtaskDomain", bean("tenantCode", tenant, "promotionCode", "P1",
				"dataState", 3, "ptaskEdate", "2026-01-01 00:00:00"));
		String running = call("pm.PmPtask.savePtask", "pmPtaskDomain", bean("tenantCode", tenant, "promotionCode", "P2",
				"dataState", 3, "ptaskEdate", "2099-01-01 00:00:00"));
		// Called with no filter at all; the two tasks of this test differ only in their end times.
		call("pm.PmPtask.updatePtaskStateByTime", "map", bean());
		assertEquals(5, map(call("pm.PmPtask.getPtaskByCode", "tenantCode", tenant, "ptaskCode", past)).get("dataState"));
		assertEquals(3, map(call("pm.PmPtask.getPtaskByCode", "tenantCode", tenant, "ptaskCode", running)).get("dataState"));
		// The cancel record names the task moved to 5 and its promotion P1; with this fresh tenant
		// it is the only one listed.
		String cancel = call("pm.PmPtask.cancel.savePtaskCancel", "pmPtaskDomain", bean("tenantCode", tenant, "ptaskCode", past, "promotionCode", "P1"));
		assertFalse(cancel.isEmpty() || cancel.contains("error_response"), cancel);
		Map<String, Object> cancels = map(call("pm.PmPtask.cancel.queryPtaskCancelPage", "map", bean("tenantCode", tenant)));
		assertEquals(1, ((List<Object>) cancels.get("list")).size());
	}

	// --- coupon draws: the plays made from a saved draw, one coupon a member while they last

	@Test
	@SuppressWarnings("unchecked")
	void drawMakesItsPlayAndEachMemberDrawsOnceWhileCouponsLast() throws Exception {
		// plays and their coupons take the code's default tenant, and the draw reads the promotion there
		String t = "2020021100000063", pb = "D" + System.nanoTime() % 100000000;
		// The base code takes up to eight digits of nanoTime, so each run saves a new base even
		// though the tenant is fixed. The entry type is 1 here.
		call("pm.PmPromotionBase.savePromotionBase", "pmPromotionBaseDomain", bean("tenantCode", t, "pbCode", pb, "pbName", "coupon", "promotionInType", "1"));
		// Base and promotion both go to the fixed tenant that the draw reads the promotion from,
		// with one 100/10 rule.
		String body = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", bean("tenantCode", t, "promotionName", "draw",
				"pbCode", pb, "effectiveTimeType", 1, "pmPromotionDiscountList", Arrays.asList(bean("discStart", 100, "discAmount", 10, "tenantCode", t))));
		String promotion = (String) ((Map<String, Object>) ((List<Object>) read(body)).get(0)).get("channelsendOpcode");
		long now = System.currentTimeMillis();
		// The draw runs from now for 86400000 ms, one day, with one play config spanning the whole
		// day and one gift-pack row pointing at the promotion.
		String draw = call("pm.activityDrawCoupon.saveActivityDrawCoupon", "pmActivityDrawCouponDomain", bean("tenantCode", t,
				"drawCouponName", "draw", "drawType", 0, "activityCycle", 0, "activityBeginTime", now, "activityEndTime", now + 86400000L,
				"pmActivityDrawCouponPlayConfigList", Arrays.asList(bean("tenantCode", t, "beginTime", "00:00:00", "endTime", "23:59:59", "drawCouponPlayType", 0)),
				"pmActivityGiftPackDetailList", Arrays.asList(bean("tenantCode", t, "promotionCode", promotion, "couponOnceNums", 1, "rangeType", 0))));
		List<Map<String, Object>> coupons = null;
		// Polls up to 50 times at 200 ms, about 10 seconds, for the play coupons of the draw, and
		// stops at the first non-empty list.
		for (int i = 0; i < 50 && (null == coupons || coupons.isEmpty()); i++) {
			Thread.sleep(200);
			coupons = (List<Map<String, Object>>) map(call("pm.activityDrawCouponPlayCoupon.queryActivityDrawCouponPlayCouponPage", "map",
					bean("drawCouponCode", draw))).get("list");
		}
		assertEquals(1, coupons.size(), "one day, one play config, one coupon of the gift pack");
		String playCoupon = (String) coupons.get(0).get("drawCouponPlayCouponCode");
		// Member codes carry the promotion code, which is new each run, so no earlier run has
		// drawn for them.
		String m1 = "M1" + promotion;
		// The first draw by M1 must succeed. The repeat by M1 and a first draw by M2 are each
		// expected to be refused, with their own message text, once the one coupon is taken.
		assertFalse(call("pm.activityDrawCoupon.savePromotionUser", "pmUserBean", user(t, playCoupon, m1)).contains("error_response"));
		assertTrue(call("pm.activityDrawCoupon.savePromotionUser", "pmUserBean", user(t, playCoupon, m1)).contains("已领取"));
		assertTrue(call("pm.activityDrawCoupon.savePromotionUser", "pmUserBean", user(t, playCoupon, "M2" + promotion)).contains("已领完"));
	}

	/**
	 * Wraps the play coupon code with a check bean for channel C1 and a user bean whose userCode
	 * is U followed by the member code.
	 */
	private static Map<String, Object> user(String t, String playCoupon, String member) {
		return bean("tenantCode", t, "drawCouponPlayCouponCode", playCoupon, "pmCheckBean",
				bean("tenantCode", t, "channelCode", "C1", "userBean", bean("memberCode", member, "userCode", "U" + member)));
	}
}
