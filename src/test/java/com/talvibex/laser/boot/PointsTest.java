/*
 * Drives the points and rebate services through the router, building each request from key–value
 * pairs and reading answers back as JSON maps. Settings, rules and goods are saved and then listed
 * back. A member's points move in and out, and the balance is checked after each step. Refused
 * calls are matched by their subCode or errorCode. A channel send is polled until the engine
 * records its answer. A points clear is settled once by its rule ratio, after the cache's local
 * entries are dropped. A rebate write-off is approved once from its state. JUnit builds a new
 * instance for each test method, so each test gets its own nanoTime tenant.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * Points (523-526 userpointsmanager: upm.*) and rebates (449-453 reb: reb.*) through the router. Every
 * test works in a tenant of its own, so runs on the same database don't meet.
 */
class PointsTest extends BeanCall {

	/**
	 * Set once per instance, so every call in one test shares this tenant code, for example "T"
	 * followed by the current nanoTime digits.
	 */
	private final String tenant = "T" + System.nanoTime();

	/**
	 * Sends the pairs as the "map" parameter and returns the answer's "list" entry; if the answer
	 * has no such entry this gives null, and the callers' size() or get(0) fail with a
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Object... kv) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", bean(kv)))).get("list");
	}

	/** member points moved in (direction 0) or out (1) of the member's account */
	private String move(String member, String direction, int num, String opcode) {
		// Only member, direction, count and opcode vary; the points type, level and member model
		// stay fixed, so each move lands on the same account kind. The raw answer is returned
		// unparsed, so a caller can search its text or pass it to error().
		return call("upm.upointsClear.saveUpointsByList", "upmUpointsSaveDomain", bean("tenantCode", tenant,
				"upointsType", "0", "levelUserqua", "buy", "memberMcode", "all", "memberCode", member,
				"memberName", member, "upointsListDirection", direction, "upointsListNum", num, "upointsListOpcode", opcode));
	}

	/**
	 * Exactly one account row per member and tenant is required, so a missing or doubled account
	 * fails here rather than giving a wrong balance.
	 */
	private BigDecimal balance(String member) throws Exception {
		List<Map<String, Object>> rows = list("upm.upoints.queryUpointsPage", "tenantCode", tenant, "memberCode", member);
		assertEquals(1, rows.size());
		// String.valueOf accepts whatever number type the JSON gave, and callers compare with
		// compareTo, so 70 and 70.00 count as equal.
		return new BigDecimal(String.valueOf(rows.get(0).get("upointsNum")));
	}

	@Test
	void pointsSettingsRulesAndGoods() throws Exception {
		// Each save answers with the code it stored, which the asserts compare directly.
		assertEquals("P1", call("upm.points.savePoints", "upmPointsDomain", bean("tenantCode", tenant, "pointsCode", "P1",
				"upointsType", "0", "memberMcode", "all", "levelUserqua", "buy", "pointsRatio", 10, "pointsLimit", 30)));
		assertEquals("R1", call("upm.pointsRule.savePointsRule", "upmPointsRuleDomain", bean("tenantCode", tenant,
				"pointsRuleCode", "R1", "pointsRuleName", "order", "pointsRuleApi", "oc.contract.saveContract",
				"pointsRuleNum", "1", "upointsType", "0")));
		assertEquals("G1", call("upm.UpointsGoods.saveUpointsGoods", "upmUpointsGoodsDomain", bean("tenantCode", tenant,
				"upointsGoodsCode", "G1", "goodsCode", "SKU1", "goodsName", "mug", "goodsNum", 1)));
		Map<String, Object> points = list("upm.points.queryPointsPage", "tenantCode", tenant).get(0);
		// compareTo rather than equals, because the ratio may come back with a different scale.
		assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(String.valueOf(points.get("pointsRatio")))));
		assertEquals("oc.contract.saveContract",
				list("upm.pointsRule.queryPointsRulePage", "tenantCode", tenant).get(0).get("pointsRuleApi"));
		assertEquals("SKU1", list("upm.UpointsGoods.queryUpointsGoodsPage", "tenantCode", tenant).get(0).get("goodsCode"));
	}

	@Test
	void memberEarnsAndSpendsPointsWithinTheBalance() throws Exception {
		// The answer of a successful move carries the saved list row, including its count.
		assertTrue(move("M1", "0", 100, "OP1").contains("\"upointsListNum\":100"));
		assertEquals(0, new BigDecimal("100").compareTo(balance("M1")));
		move("M1", "1", 30, "BUY1");
		// 100 moved in, less 30 moved out, leaves 70.
		assertEquals(0, new BigDecimal("70").compareTo(balance("M1")));

		// 500 exceeds the balance of 70, so the out-move is refused before any row is written.
		Map<String, Object> refused = error(move("M1", "1", 500, "BUY2"));
		assertEquals("upm.UpmUpointsServiceImpl.makeUmUpointsListDomain.num", refused.get("subCode"));
		assertEquals(0, new BigDecimal("70").compareTo(balance("M1")));
		// Only the 100 in and the 30 out are listed; the refused 500 left no row.
		assertEquals(2, list("upm.upoints.queryUpointsListPage", "tenantCode", tenant, "memberCode", "M1").size());
	}

	@Test
	void pointsWithoutMemberOrOperationAreRefused() throws Exception {
		// An empty member code and opcode fail the save check, whose subMsg names the member code.
		Map<String, Object> err = error(move("", "0", 10, ""));
		assertEquals("upm.UpmUpointsServiceImpl.saveUpointsByList.checkUpointsSave", err.get("subCode"));
		assertTrue(String.valueOf(err.get("subMsg")).contains("MemberCode为空"));
		// spending from a member without an account is refused too
		assertEquals("upm.UpmUpointsServiceImpl.saveUpointsByList.upmUpoints", error(move("M9", "1", 10, "BUY9")).get("subCode"));
	}

	@Test
	void channelSendReachesTheConfiguredApi() throws Exception {
		// The send below carries type map and dir insert, matching the api's type map-insert.
		assertEquals("A1", call("upm.channelsendApi.saveChannelsendApi", "upmChannelsendApiDomain", bean("tenantCode", tenant,
				"channelsendApiCode", "A1", "channelsendApiType", "map-insert", "channelsendApiApicode", "upm.points.queryPointsPage")));
		// "success" only confirms the batch was accepted; the api runs later, which is why the
		// loop below polls.
		assertEquals("success", call("upm.ChannelsendBase.sendChannelSendBatch", "upmChannelsendDomain", Arrays.asList(bean(
				"tenantCode", tenant, "channelsendType", "map", "channelsendDir", "insert", "channelsendOpcode", "U1",
				"channelsendTxt", json(bean("tenantCode", tenant))))));
		// the send engine calls the api with the record's text as "map"; its answer (a page, not "success")
		// is kept on the record
		Map<String, Object> sent = null;
		// Polls up to 60 times at 500 ms, about 30 seconds in total, and stops as soon as the
		// first record has a memo.
		for (int i = 0; i < 60 && (null == sent || null == sent.get("memo")); i++) {
			Thread.sleep(500);
			List<Map<String, Object>> rows = list("upm.channelsendlist.queryChannelsendListPage", "tenantCode", tenant);
			sent = rows.isEmpty() ? null : rows.get(0);
		}
		// A null here means no record appeared within the polling window.
		assertNotNull(sent);
		assertEquals("upm.points.queryPointsPage", sent.get("channelsendApiApicode"));
		// The memo holds the queried api's page answer, recognised by its pageTools field.
		assertTrue(String.valueOf(sent.get("memo")).contains("pageTools"));
	}

	@Test
	void rebateJobsListsConfigsAndApplications() throws Exception {
		// Each rebate save returns the code it was given.
		assertEquals("J1", call("reb.memjob.saveMemjob", "rebMemjobDomain", bean("tenantCode", tenant, "memjobCode", "J1",
				"memberCode", "M1")));
		assertEquals("JL1", call("reb.memjobList.saveMemjobList", "rebMemjobListDomain", bean("tenantCode", tenant,
				"memjobCode", "J1", "memjobListCode", "JL1", "memberCode", "M1", "memjobListNum", 100)));
		assertEquals("JC1", call("reb.rebMemjobListconf.saveMemjobListconf", "rebMemjobListconfDomain", bean("tenantCode", tenant,
				"memjobCode", "J1", "memjobListconfCode", "JC1")));
		assertEquals("AD1", call("reb.adApply.saveRebAdApply", "rebAdApplyDomain", bean("tenantCode", tenant,
				"adApplyCode", "AD1", "dealerCode", "D1", "dealerName", "Dealer one")));
		assertEquals("M1", list("reb.memjob.queryMemjobPage", "tenantCode", tenant).get(0).get("memberCode"));
		assertEquals("JL1", list("reb.memjobList.queryMemjobListPage", "tenantCode", tenant).get(0).get("memjobListCode"));
		assertEquals("D1", list("reb.adApply.queryRebAdApplyPage", "tenantCode", tenant).get(0).get("dealerCode"));
		// A call with no parameters is refused while the router reads its parameters, so the error
		// is an errorCode, not a service subCode.
		assertEquals("ecore.ESB.CORE.transUtil.param", error(call("reb.memjob.saveMemjob")).get("errorCode"));
	}

	/**
	 * The clear reads the points setting, its rule and rule confs from the cache, whose local copy follows
	 * Redis every 5 minutes unless the key's "synctimer" setting says -1 (always read Redis): the test sets it.
	 */
	private static void freshCache(String... keys) {
		// Drops each key's entry from the local time map of the dis cache. The cast needs
		// DisUtil's cache to be a DisCacheImpl, or it throws ClassCastException.
		for (String key : keys) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	@Test
	void pointsClearSettlesByTheRuleRatioOnce() throws Exception {
		// The entries are dropped before the saves, so the clear below reads this test's setting,
		// rule and rule conf rather than an earlier local copy.
		freshCache("UpmPoints-type", "UpmPointsRule-api", "UpmPointsRuleConf-api");
		// setting and rule enter the cache when enabled (state 1), the rule confs on every save
		call("upm.points.savePoints", "upmPointsDomain", bean("tenantCode", tenant, "pointsCode", "P1", "upointsType", "0",
				"memberMcode", "all", "levelUserqua", "buy", "pointsStart", "0"));
		// Moves the setting from state 0 to 1; per the note above, this is what puts it into the
		// cache.
		call("upm.points.updatePointsStateByCode", "tenantCode", tenant, "pointsCode", "P1", "dataState", "1", "oldDataState", "0");
		call("upm.pointsRule.savePointsRule", "upmPointsRuleDomain", bean("tenantCode", tenant, "pointsRuleCode", "R1",
				"pointsRuleName", "order", "pointsRuleApi", "oc.contract.saveContract", "upointsType", "0",
				"memberMcode", "all", "levelUserqua", "buy", "pointsRuleRatio", 50));
		// Enables the rule the same way, from 0 to 1.
		call("upm.pointsRule.updatePointsRuleStateByCode", "tenantCode", tenant, "pointsRuleCode", "R1", "dataState", "1", "oldDataState", "0");
		call("upm.pointsRuleconf.savePointsRuleconf", "upmPointsRuleconfDomain", bean("tenantCode", tenant,
				"pointsRuleCode", "R1", "pointsRuleconfCode", "RC1", "levelUserqua", "buy", "pointsRuleconfKey", "levelUserqua",
				"pointsRuleconfValue", "buy", "pointsRuleconfStart", 0, "pointsRuleconfEnd", 100, "pointsRuleconfRatio", 0.05));
		// The rule-conf cache key joins rule code, level and tenant, so this proves the conf
		// reached the cache under this tenant.
		assertTrue(DisUtil.getMap("UpmPointsRuleConf-api", "R1-buy-" + tenant).contains("RC1"));

		// A clear of 200 points into the member's account; the answer is the new clear's code.
		String code = call("upm.upointsClear.saveUpointsClear", "upmUpointsClearDomain", bean("tenantCode", tenant,
				"upointsType", "0", "memberCode", "M1", "memberName", "M1", "memberMcode", "all", "levelUserqua", "buy",
				"pointsRuleApi", "oc.contract.saveContract", "upointsClearDirection", "0", "upointsClearNum", 200,
				"upointsClearOpcode", "C1"));
		// The clear's JSON as stored is passed unchanged as the settle's upmUpointsClear
		// parameter.
		String clear = call("upm.upointsClear.getUpointsClearByCode", "tenantCode", tenant, "upointsClearCode", code);
		call("upm.upointsClear.saveUpointsClearToPoints", "upmUpointsClear", clear);
		// rule ratio 50 of 200
		assertEquals(0, new BigDecimal("100").compareTo(balance("M1")));
		// settled: the clear left state 0, a second settle is refused and the balance stays
		assertEquals("upm.UpmUpointsClearServiceImpl.updateStateUpointsClearModelByCode.null",
				error(call("upm.upointsClear.saveUpointsClearToPoints", "upmUpointsClear", clear)).get("subCode"));
		// The refused second settle left the balance at 100, not 200.
		assertEquals(0, new BigDecimal("100").compareTo(balance("M1")));
	}

	@Test
	void rebateWriteOffApprovedOnceFromItsState() throws Exception {
		// A write-off save returns its code and starts in state 1.
		assertEquals("WO1", call("reb.adApply.cancel.saveRebAdApplyCancel", "rebAdApplyCancelDomain", bean("tenantCode", tenant,
				"adApplyCode", "WO1", "toverifyAmount", 100)));
		Map<String, Object> saved = list("reb.adApply.cancel.queryRebAdApplyCancelPage", "tenantCode", tenant).get(0);
		assertEquals(1, saved.get("dataState"));
		// The review asks for a move from state 1 to 2; oldDataState is the state the row must be
		// in.
		Map<String, Object> review = bean("tenantCode", tenant, "adCancelId", saved.get("adCancelId"), "dataState", 2,
				"oldDataState", 1, "reviewName", "lead", "reviewCode", "U1", "reviewRemark", "ok");
		call("reb.adApply.cancel.updateRebAdCancelStateByCode", "rebAdReviewReq", review, "map", "{}");
		// The row is now in state 2, so the same review, which still expects state 1, finds
		// nothing to update.
		assertEquals(2, list("reb.adApply.cancel.queryRebAdApplyCancelPage", "tenantCode", tenant).get(0).get("dataState"));
		// no longer waiting for approval: approving again is refused
		assertEquals("reb.RebAdApplyCancelServiceImpl.updateStateAdCancelModelByCode.null",
				error(call("reb.adApply.cancel.updateRebAdCancelStateByCode", "rebAdReviewReq", review, "map", "{}")).get("subCode"));
		// Without a tenant code, the save's checkAdApply refuses the write-off.
		assertEquals("reb.RebAdApplyCancelServiceImpl.rebAdApplyCancelDomain.checkAdApply",
				error(call("reb.adApply.cancel.saveRebAdApplyCancel", "rebAdApplyCancelDomain", bean("adApplyCode", "WO2"))).get("subCode"));
	}
}
