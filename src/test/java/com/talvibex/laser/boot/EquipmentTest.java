/*
 * Drives the equipment inquiry, error-queue and purchase-auction services end to end by naming a
 * service code and its parameters to the inherited call helpers, then reading results back with
 * obj, list, subMsg and error. Most tests save through one code, read back through a get or page
 * query filtered by their own tenant, and compare fields of the returned maps. Within a test the
 * order matters: a record must exist, and usually be in the right state, before a state change,
 * award, price or win is sent. The error-queue test depends on consumer threads started by a load
 * call, so it polls the task rows until they settle instead of asserting at once.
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

/**
 * 174-176 (eq.*, eqc.config.*) and 437_prb (prb.*) through the router: inquiries with their files,
 * goods lines and enrolments, price ranks; the error-queue tasks and their retry threads; purchase
 * auctions with files and settlements, enrolments, prices and wins, send apis. Every test works in
 * a tenant of its own, so runs on the same database don't meet.
 */
class EquipmentTest extends ServiceCall {

	// ---- eq: inquiries

	@Test
	void inquirySavedWithFilesGoodsLinesAndEnrolments() throws Exception {
		// Every later query filters on t, so exact counts such as one file and two goods lines
		// hold even when other runs share the database.
		String t = uid("T");
		// The save returns the new inquiry's code as plain text; the file, both goods lines and
		// the enrolment travel as lists inside the same re-domain.
		String code = call("eq.eqAuction.saveAuction", "eqAuctionReDomain", map("tenantCode", t, "auctionName", "bolts",
				"memberCode", "M1", "memberName", "buyer", "invoiceTaxRate", "13", "memberCappoint", "0",
				"eqAuctionFileDomainList", Arrays.asList(map("auctionFileCode", t + "F1")),
				"eqAuctionGinfoDomainList", Arrays.asList(map("auctionGinfoCode", t + "G1", "goodsSpec", "M8"), map("auctionGinfoCode", t + "G2", "goodsSpec", "M10")),
				"eqAuctionEnrollReDomainList", Arrays.asList(map("auctionEnrollCode", t + "E1", "memberCcode", "S1", "memberCname", "supplier"))));
		Map<String, Object> auction = obj(call("eq.eqAuction.getAuctionByCode", "tenantCode", t, "auctionCode", code));
		assertEquals("bolts", auction.get("auctionName"));
		// A freshly saved inquiry sits at dataState 0, the state the state-change test below moves
		// from.
		assertEquals(0, auction.get("dataState"));
		List<Map<String, Object>> files = list("eq.eqAuctionFile.queryAuctionFilePage", map("tenantCode", t));
		assertEquals(1, files.size());
		// The file map carried only its own code, so its auctionCode and auctionName were filled
		// in from the parent during the save.
		assertEquals(code, files.get(0).get("auctionCode"));
		assertEquals("bolts", files.get(0).get("auctionName"));
		assertEquals(2, list("eq.eqAuctionGinfo.queryAuctionGinfoPage", map("tenantCode", t, "auctionCode", code)).size());
		Map<String, Object> enroll = obj(call("eq.eqAuctionEnroll.getAuctionEnrollByCode", "tenantCode", t, "auctionEnrollCode", t + "E1"));
		assertEquals(code, enroll.get("auctionCode"));
		// The enrolment was given only memberCcode S1, yet reports memberCode M1, the inquiry's
		// member.
		assertEquals("M1", enroll.get("memberCode"));
	}

	@Test
	void priceRanksSumSuppliedGoodsAndCountMissingLines() throws Exception {
		String t = uid("T");
		// The invoiceTaxRate of 6 comes back unchanged as the enrolment's rate in the price ranks.
		String code = call("eq.eqAuction.saveAuction", "eqAuctionReDomain", map("tenantCode", t, "auctionName", "nuts", "invoiceTaxRate", "6",
				"eqAuctionGinfoDomainList", Arrays.asList(map("auctionGinfoCode", t + "G1"), map("auctionGinfoCode", t + "G2")),
				"eqAuctionEnrollReDomainList", Arrays.asList(map("auctionEnrollCode", t + "E1", "memberCcode", "S1"))));
		// Only G1 gets a supplied line (3 at 2.50); G2 is left without one, which is what the
		// defect count counts.
		call("eq.eqAuctionGoods.saveAuctionGoods", "eqAuctionGoodsDomain", map("tenantCode", t, "auctionEnrollCode", t + "E1",
				"auctionGinfoCode", t + "G1", "goodsSupplynum", 3, "pricesetMakeprice", "2.50", "goodsName", "nut"));
		// priceRanks takes the numeric auctionId, not the code, so the id is read back first.
		Object id = obj(call("eq.eqAuction.getAuctionByCode", "tenantCode", t, "auctionCode", code)).get("auctionId");
		Map<String, Object> ranks = obj(call("eq.eqAuction.priceRanks", "auctionId", String.valueOf(id)));
		// E1 is the only enrolment, so the first entry of the ranked list is it.
		@SuppressWarnings("unchecked")
		Map<String, Object> e1 = ((List<Map<String, Object>>) ranks.get("eqAuctionEnrollReDomainList")).get(0);
		// The amount is 3 × 2.50 = 7.50, and compareTo ignores scale so 7.5 also passes; one of
		// the two goods lines has no supply, giving defectCount 1.
		assertEquals(0, new BigDecimal("7.50").compareTo(new BigDecimal(String.valueOf(e1.get("auctionPriceAmount")))));
		assertEquals(1, e1.get("defectCount"));
		assertEquals("6", e1.get("rate"));
	}

	@Test
	void enrolmentCreatedWithItsGoodsSumsTheirPrices() throws Exception {
		String t = uid("T");
		// This create answers with a result map carrying sysRecode rather than a bare code, and
		// the goods are priced by pricesetPrefprice.
		Map<String, Object> res = obj(call("eq.eqAuctionEnroll.createAuctionEnroll", "eqAuctionEnrollReDomain", map("tenantCode", t,
				"auctionCode", t + "A", "memberCcode", "S1", "eqAuctionGoodsDomainList", Arrays.asList(
						map("goodsName", "a", "pricesetPrefprice", 10), map("goodsName", "b", "pricesetPrefprice", 5)))));
		assertEquals("success", res.get("sysRecode"));
		Map<String, Object> enroll = list("eq.eqAuctionEnroll.queryAuctionEnrollPage", map("tenantCode", t)).get(0);
		// The enrolment's current price is the sum of its goods' preferred prices: 10 + 5 = 15.
		assertEquals(0, new BigDecimal(15).compareTo(new BigDecimal(String.valueOf(enroll.get("auctionPriceNow")))));
		List<Map<String, Object>> goods = list("eq.eqAuctionGoods.queryAuctionGoodsPage", map("tenantCode", t));
		assertEquals(2, goods.size());
		// No enrolment code was passed, so the goods must carry the one generated for the
		// enrolment.
		assertEquals(enroll.get("auctionEnrollCode"), goods.get(0).get("auctionEnrollCode"));
	}

	@Test
	void inquiryRulesStatesAndAward() throws Exception {
		String t = uid("T");
		// a tenant is required
		assertTrue(subMsg(call("eq.eqAuction.saveAuction", "eqAuctionReDomain", map("auctionName", "x"))).contains("TenantCode为空"));
		String code = call("eq.eqAuction.saveAuction", "eqAuctionReDomain", map("tenantCode", t, "auctionName", "x", "memberBcode", "B1"));
		// a state change from a state it is not in changes nothing and is refused
		assertNotNull(error(call("eq.eqAuction.updateAuctionStateByCode", "tenantCode", t, "auctionCode", code, "dataState", "2", "oldDataState", "1", "map", map())));
		// With the matching old state 0 the inquiry moves to 1, the state queryCountByState counts
		// below.
		call("eq.eqAuction.updateAuctionStateByCode", "tenantCode", t, "auctionCode", code, "dataState", "1", "oldDataState", "0", "map", map());
		assertEquals(1, obj(call("eq.eqAuction.getAuctionByCode", "tenantCode", t, "auctionCode", code)).get("dataState"));
		// the award writes the awarded goods lines back and marks the inquiry compared (dataOpbillstate 1);
		// an award naming a line that is not there is refused
		call("eq.eqAuctionGoods.saveAuctionGoods", "eqAuctionGoodsDomain", map("tenantCode", t, "auctionCode", code, "goodsName", "g", "goodsSupplynum", 2));
		Map<String, Object> line = list("eq.eqAuctionGoods.queryAuctionGoodsPage", map("tenantCode", t)).get(0);
		// auctionGoodsId -1 names no goods row, so the award is refused before anything is
		// written.
		assertTrue(subMsg(call("eq.eqAuction.saveAuctionAward", "eqAuctionGoodsDomainList",
				Arrays.asList(map("auctionCode", code, "tenantCode", t, "auctionGoodsId", -1)))).contains("数据为空"));
		// The award sends goodsSupplynum 5 for the line saved with 2; the page query then shows 5.
		call("eq.eqAuction.saveAuctionAward", "eqAuctionGoodsDomainList", Arrays.asList(map("auctionCode", code, "tenantCode", t,
				"auctionGoodsId", line.get("auctionGoodsId"), "goodsSupplynum", 5)));
		assertEquals(1, obj(call("eq.eqAuction.getAuctionByCode", "tenantCode", t, "auctionCode", code)).get("dataOpbillstate"));
		assertEquals(0, new BigDecimal(5).compareTo(new BigDecimal(String.valueOf(
				list("eq.eqAuctionGoods.queryAuctionGoodsPage", map("tenantCode", t)).get(0).get("goodsSupplynum")))));
		// Counts are filtered by memberBcode: B1 owns this inquiry in state 1, so state1 is 1,
		// while B2 owns none and its total is 0.
		assertEquals("1", String.valueOf(obj(call("eq.eqAuction.queryCountByState", "tenantCode", t, "dataState", "1", "memberBcode", "B1")).get("state1")));
		assertEquals("0", String.valueOf(obj(call("eq.eqAuction.queryCountByState", "tenantCode", t, "dataState", "1", "memberBcode", "B2")).get("total")));
	}

	// ---- eqc: the error queue

	@Test
	void errorTasksRetriedByTheirConfigsThroughTheRouter() throws Exception {
		String t = uid("T");
		String ok = uid("CFG"), bad = uid("CFG");
		// The purchase auction is the record the queued tasks try to move from 0 to 1.
		String auction = call("prb.prbAuction.saveAuction", "prbAuctionDomain", map("tenantCode", t, "auctionName", "q"));
		// each config calls its api code with the task's "&"-separated values under its keys
		call("eqc.config.saveEqcConfig", "eqcConfigDomain", map("configCode", ok, "apiCode", "prb.prbAuction.updateAuctionStateByCode",
				"parameterKey", "tenantCode,auctionCode,dataState,oldDataState,map", "callRule", "0", "ruleInfo", "3", "consumerCount", 1));
		// without its "map" the call fails: retried up to ruleInfo times, then left in state 1 with the reason
		call("eqc.config.saveEqcConfig", "eqcConfigDomain", map("configCode", bad, "apiCode", "prb.prbAuction.updateAuctionStateByCode",
				"parameterKey", "tenantCode,auctionCode,dataState,oldDataState", "callRule", "0", "ruleInfo", "3", "consumerCount", 1));
		// The parameter splits on "&" into t, auction, 1, 0 and {}, matched in order to the
		// config's five keys; the bad task's string has no fifth part, so no map is sent.
		call("eqc.config.saveEqcTask", "eqcTaskDomain", map("configCode", ok, "taskKey", uid("K"), "error", 0, "parameter", t + "&" + auction + "&1&0&{}"));
		call("eqc.config.saveEqcTask", "eqcTaskDomain", map("configCode", bad, "taskKey", uid("K"), "error", 0, "parameter", t + "&" + auction + "&1&0"));
		Map<String, Object> task = list("eqc.config.queryEqcTaskPage", map("configCode", ok)).get(0);
		assertEquals(0, task.get("dataState"));
		assertNotNull(task.get("taskCode"));
		// the load gives each config in state 0 its threads (once: a second load would run a consumer
		// on the caller, as written); the configs are then disabled so later starts leave them
		call("eqc.config.loadEqcConfig");
		for (String cfg : Arrays.asList(ok, bad)) {
			Object id = obj(call("eqc.config.getEqcConfigByCode", "map", map("configCode", cfg))).get("configId");
			// Disabling both configs keeps any later load in this database from starting threads
			// for them again.
			call("eqc.config.updateEqcConfigState", "ConfigID", String.valueOf(id), "dataState", "1", "oldDataState", "0");
		}
		Map<String, Object> done = null, failed = null;
		// Poll for up to 120 × 500 ms = 60 s until the good task reaches 2 and the bad one 1,
		// since the consumers run on their own threads.
		for (int i = 0; i < 120; i++) {
			done = list("eqc.config.queryEqcTaskPage", map("configCode", ok)).get(0);
			failed = list("eqc.config.queryEqcTaskPage", map("configCode", bad)).get(0);
			if (Integer.valueOf(2).equals(done.get("dataState")) && Integer.valueOf(1).equals(failed.get("dataState")))
				break;
			Thread.sleep(500);
		}
		assertEquals(2, done.get("dataState"));
		// error counts the calls made: one for the task that succeeded.
		assertEquals(1, done.get("error"));
		// The successful task's call moved the auction from 0 to 1.
		assertEquals(1, obj(call("prb.prbAuction.getAuctionByCode", "tenantCode", t, "auctionCode", auction)).get("dataState"));
		assertEquals(1, failed.get("dataState"));
		// The failing task was tried ruleInfo = 3 times before being left in state 1.
		assertEquals(3, failed.get("error"));
		assertEquals("map is not passed", failed.get("memo"));
	}

	@Test
	void errorQueueRules() throws Exception {
		// an update of a task that is not there is refused
		assertTrue(subMsg(call("eqc.config.updateEqcTask", "eqcTaskDomain", map("taskId", -1))).contains("数据为空"));
		// a config starts in state 0 (the one its start loads); a change from a state it is not in is refused
		String cfg = uid("CFG");
		// The api code is never called here because this config is not loaded, only saved and
		// switched.
		call("eqc.config.saveEqcConfig", "eqcConfigDomain", map("configCode", cfg, "apiCode", "x.y.z", "consumerCount", 1));
		Map<String, Object> c = obj(call("eqc.config.getEqcConfigByCode", "map", map("configCode", cfg)));
		assertEquals(0, c.get("dataState"));
		// The config is at 0, so a change claiming old state 1 is refused.
		assertNotNull(error(call("eqc.config.updateEqcConfigState", "ConfigID", String.valueOf(c.get("configId")), "dataState", "2", "oldDataState", "1")));
		call("eqc.config.updateEqcConfigState", "ConfigID", String.valueOf(c.get("configId")), "dataState", "1", "oldDataState", "0");
		assertEquals(1, obj(call("eqc.config.getEqcConfig", "ConfigID", String.valueOf(c.get("configId")))).get("dataState"));
	}

	// ---- prb: purchase auctions

	@Test
	void purchaseAuctionSavedWithFilesAndSettlements() throws Exception {
		String t = uid("T");
		String code = call("prb.prbAuction.saveAuction", "prbAuctionDomain", map("tenantCode", t, "auctionName", "steel",
				"memberCode", "M1", "memberName", "buyer", "memberCcode", "C1", "memberCname", "corp",
				"prbAuctionFileDomainList", Arrays.asList(map("auctionFileType", "1")),
				"prbAuctionSettlDomainList", Arrays.asList(map("auctionSettlPmoney", 100))));
		Map<String, Object> auction = obj(call("prb.prbAuction.getAuctionByCode", "tenantCode", t, "auctionCode", code));
		assertEquals("steel", auction.get("auctionName"));
		Map<String, Object> file = list("prb.prbAuction.queryAuctionFilePage", map("tenantCode", t)).get(0);
		assertEquals(code, file.get("auctionCode"));
		// The file was given only its type; its auction code and memberCcode C1 come from the
		// parent auction.
		assertEquals("C1", file.get("memberCcode"));
		Map<String, Object> settl = list("prb.auctionSettl.queryAuctionSettlPage", map("tenantCode", t)).get(0);
		assertEquals(code, settl.get("auctionCode"));
		// The settlement likewise takes the auction's memberCode M1.
		assertEquals("M1", settl.get("memberCode"));
	}

	@Test
	void enrolmentIsEnabledPricedAndWins() throws Exception {
		String t = uid("T");
		String auction = call("prb.prbAuction.saveAuction", "prbAuctionDomain", map("tenantCode", t, "auctionName", "copper"));
		// The auction is moved to 1 first, because the win later moves it from 1 to 2.
		call("prb.prbAuction.updateAuctionStateByCode", "tenantCode", t, "auctionCode", auction, "dataState", "1", "oldDataState", "0", "map", map());
		String enroll = call("prb.prbAuctionEnroll.saveAuctionEnroll", "prbAuctionEnrollDomain", map("tenantCode", t, "auctionCode", auction, "memberCode", "S1"));
		// saved in state 0, enabled at once
		assertEquals(1, obj(call("prb.prbAuctionEnroll.getAuctionEnrollByCode", "tenantCode", t, "auctionEnrollCode", enroll)).get("dataState"));
		// a price names its enrolment (as auctionGinfoCode)
		call("prb.auctionPrice.saveAuctionPrice", "prbAuctionPriceDomain", map("tenantCode", t, "auctionGinfoCode", enroll, "auctionCode", auction, "auctionPriceAmount", 88));
		// One price is stored for the enrolment named as auctionGinfoCode.
		assertEquals(1, list("prb.auctionPrice.queryAuctionPricePage", map("tenantCode", t)).size());
		// A price naming an enrolment code that does not exist is refused with a message
		// containing isnull.
		assertTrue(subMsg(call("prb.auctionPrice.saveAuctionPrice", "prbAuctionPriceDomain", map("tenantCode", t, "auctionGinfoCode", "none"))).contains("isnull"));
		// the win moves the enrolment and the auction from 1 to 2
		call("prb.auctionWin.saveAuctionWin", "prbAuctionWinDomain", map("tenantCode", t, "auctionGinfoCode", enroll, "auctionCode", auction, "auctionWinAmount", 88));
		assertEquals(2, obj(call("prb.prbAuctionEnroll.getAuctionEnrollByCode", "tenantCode", t, "auctionEnrollCode", enroll)).get("dataState"));
		assertEquals(2, obj(call("prb.prbAuction.getAuctionByCode", "tenantCode", t, "auctionCode", auction)).get("dataState"));
		// A win naming an unknown enrolment is refused the same way.
		assertTrue(subMsg(call("prb.auctionWin.saveAuctionWin", "prbAuctionWinDomain", map("tenantCode", t, "auctionGinfoCode", "none", "auctionCode", auction))).contains("isnull"));
	}

	@Test
	void channelSendGoesToItsApiByCondition() throws Exception {
		String t = uid("T");
		// an api for "PrbAuction-in" sends with eq.eqAuction.saveAuction (any api code the router serves)
		String api = call("prb.channelsendApi.saveChannelsendApi", "prbChannelsendApiDomain", map("tenantCode", t,
				"channelsendApiType", "PrbAuction-in", "channelsendApiApicode", "eq.eqAuction.queryAuctionPage", "channelsendApiName", "a"));
		assertNotNull(obj(call("prb.channelsendApi.getChannelsendApiByCode", "tenantCode", t, "channelsendApiCode", api)));
		// The page query filters on channelsendApiType, so the saved api shows under PrbAuction-in
		// and nothing under PrbAuction-out.
		assertEquals(1, list("prb.channelsendApi.queryChannelsendApiPage", map("tenantCode", t, "channelsendApiType", "PrbAuction-in")).size());
		assertEquals(0, list("prb.channelsendApi.queryChannelsendApiPage", map("tenantCode", t, "channelsendApiType", "PrbAuction-out")).size());
	}

	@Test
	void enrolmentCreatedWithItsGoodsKeepsTheirAmountAndState() throws Exception {
		String t = uid("T");
		Map<String, Object> res = obj(call("eq.eqAuctionEnroll.createAuctionEnroll", "eqAuctionEnrollReDomain", map("tenantCode", t,
				"auctionCode", t + "A", "memberCcode", "S1", "eqAuctionGoodsDomainList", Arrays.asList(
						map("goodsName", "a", "pricesetNprice", 8), map("goodsName", "b", "pricesetNprice", 4)))));
		assertEquals("success", res.get("sysRecode"));
		Map<String, Object> enroll = list("eq.eqAuctionEnroll.queryAuctionEnrollPage", map("tenantCode", t)).get(0);
		// Here the goods carry pricesetNprice instead, and their sum 8 + 4 = 12 lands in
		// auctionPriceAmount.
		assertEquals(0, new BigDecimal(12).compareTo(new BigDecimal(String.valueOf(enroll.get("auctionPriceAmount")))));
		// Goods created with the enrolment are stored at dataState 0.
		assertEquals(0, list("eq.eqAuctionGoods.queryAuctionGoodsPage", map("tenantCode", t)).get(0).get("dataState"));
	}
}
