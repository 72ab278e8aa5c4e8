/*
 * Exercises user SKU numbers, rankings, SKU rankings and arrival notices through call. Each test
 * saves rows in its own fresh tenant, then checks the tenant's page counts and reads single rows
 * back by code, id or member. Updates are checked by reading the row again after the change.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * User SKU numbers, rankings and SKU arrival notices (458-469 resources: rs.userSkuno.*,
 * rs.ranking.*, rs.skuRanking.*, rs.RsOrdsku.*) through the router. Every test works in a tenant
 * of its own, so runs on the same database don't meet.
 */
class GoodsStoreTest extends ServiceCall {

	private static String tenant() {
		return "GS" + System.nanoTime();
	}

	@Test
	void userSkunoSavedListedUpdatedDeleted() throws Exception {
		String t = tenant();
		String code1 = call("rs.userSkuno.saveUserSkuno", "rsUserSkunoDomain",
				map("tenantCode", t, "memberCode", "M1", "skuNo", "S1", "userSkuNo", "U-S1"));
		call("rs.userSkuno.saveUserSkuno", "rsUserSkunoDomain",
				map("tenantCode", t, "memberCode", "M1", "skuNo", "S2", "userSkuNo", "U-S2"));
		assertEquals(2, list("rs.userSkuno.queryUserSkunoPage", map("tenantCode", t)).size());
		// Unlike the page queries, the lookup by code takes its keys as flat call arguments, not
		// under map.
		Map<String, Object> one = obj(call("rs.userSkuno.getUserSkunoByCode", "tenantCode", t, "userSkunoCode", code1));
		assertEquals("U-S1", one.get("userSkuNo"));
		// The fetched row, id included, is sent back whole with one field changed; an empty answer
		// marks success.
		one.put("userSkuNo", "U-S1b");
		assertEquals("", call("rs.userSkuno.updateUserSkuno", "rsUserSkunoDomain", one));
		assertEquals("U-S1b", obj(call("rs.userSkuno.getUserSkuno", "userSkunoId", one.get("userSkunoId"))).get("userSkuNo"));
		// Deleted by code, leaving only the S2 row in the tenant.
		call("rs.userSkuno.deleteUserSkunoByCode", "tenantCode", t, "userSkunoCode", code1);
		assertEquals(1, list("rs.userSkuno.queryUserSkunoPage", map("tenantCode", t)).size());
	}

	@Test
	void rankingAndSkuRankingSavedAndStateChanged() throws Exception {
		String t = tenant();
		String code = call("rs.ranking.saveRanking", "rsRankingDomain", map("tenantCode", t, "rankingName", "Top ten"));
		Map<String, Object> r = obj(call("rs.ranking.getRankingByCode", "tenantCode", t, "rankingCode", code));
		assertEquals("Top ten", r.get("rankingName"));
		// oldDataState is taken from the stored row, so the move to 2 starts from whatever state
		// the save gave the ranking.
		call("rs.ranking.updateRankingStateByCode", "tenantCode", t, "rankingCode", code, "dataState", "2",
				"oldDataState", String.valueOf(r.get("dataState")), "map", map());
		assertEquals(2, obj(call("rs.ranking.getRankingByCode", "tenantCode", t, "rankingCode", code)).get("dataState"));

		// The batch takes a list of domains; the skuCode values are chosen here and used below as
		// lookup keys.
		call("rs.skuRanking.saveSkuRankingBatch", "rsSkuRankingDomainList", Arrays.asList(
				map("tenantCode", t, "skuCode", "K1", "skuName", "one"), map("tenantCode", t, "skuCode", "K2", "skuName", "two")));
		assertEquals(2, list("rs.skuRanking.querySkuRankingPage", map("tenantCode", t)).size());
		assertEquals("two", obj(call("rs.skuRanking.getSkuRankingByCode", "tenantCode", t, "skuCode", "K2")).get("skuName"));
	}

	@Test
	void arrivalNoticesSavedAndSent() throws Exception {
		String t = tenant();
		call("rs.RsOrdsku.saveOrdskuBatch", "rsOrdskuDomainList", Arrays.asList(
				map("tenantCode", t, "goodsNo", "G1", "skuNo", "G1-1", "memberCode", "M1"),
				map("tenantCode", t, "goodsNo", "G2", "skuNo", "G2-1", "memberCode", "M1")));
		assertEquals(2, list("rs.RsOrdsku.queryOrdskuPage", map("tenantCode", t)).size());
		// The notice is found by SKU number and member code together; both notices share member
		// M1, so the SKU number tells them apart.
		assertEquals("G1", obj(call("rs.RsOrdsku.getOrdskuBySkuNoAndMemCode", "map",
				map("tenantCode", t, "skuNo", "G1-1", "memberCode", "M1"))).get("goodsNo"));
	}

}
