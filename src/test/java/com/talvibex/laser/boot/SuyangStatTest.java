package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import redis.clients.jedis.Jedis;

/**
 * 503_suyang's statistics, goods monitors and ranks (suyang.*, kept in the tables of
 * db/suyang.sql) and its big-data survey (suyang.suyanDb.*), which reads the day's counters from
 * database 15 of the Redis of the settings suyang.redis.* (here the test's own Redis), with the day's SPU ranking
 * (suyang.suyanDb.commodities) and page views (pageView). Each test has
 * a tenant of its own.
 */
class SuyangStatTest extends RouterCall {

	@Value("${suyang.redis.host}")
	String redisHost;

	@Value("${suyang.redis.port}")
	int redisPort;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@Test
	void conversionMonitorsAreSavedFoundByCodeMovedAndDeletedOnce() throws Exception {
		String tenant = "sy" + System.nanoTime();
		call("suyang.GoodsMonitorCr.saveGoodsMonitorCrBatch", "goodsMonitorCrDomainList", Arrays.asList(
				map("tenantcode", tenant, "goodsMonitorCrCode", "CR1", "dimCode", "day", "skuCode", "S1", "tradeGoodsCr", "0.12", "dataState", 0),
				map("tenantcode", tenant, "goodsMonitorCrCode", "CR2", "dimCode", "day", "skuCode", "S2", "tradeGoodsCr", "0.03", "dataState", 0)));
		String page = call("suyang.GoodsMonitorCr.queryGoodsMonitorCrPage", "map", map("tenantCode", tenant));
		assertTrue(page.contains("\"total\":2") && page.contains("\"skuCode\":\"S2\""), page);

		call("suyang.GoodsMonitorCr.updateGoodsMonitorCrStateByCode", "tenantCode", tenant, "GoodsMonitorCrCode", "CR1", "dataState", "1", "oldDataState", "0", "map", "{}");
		String one = call("suyang.GoodsMonitorCr.getGoodsMonitorCrByCode", "tenantCode", tenant, "GoodsMonitorCrCode", "CR1");
		assertTrue(one.contains("\"dataState\":1") && one.contains("\"tradeGoodsCr\":\"0.12\""), one);

		call("suyang.GoodsMonitorCr.deleteGoodsMonitorCrByCode", "tenantCode", tenant, "GoodsMonitorCrCode", "CR1");
		Map<String, Object> error = error(call("suyang.GoodsMonitorCr.deleteGoodsMonitorCrByCode", "tenantCode", tenant, "GoodsMonitorCrCode", "CR1"));
		assertEquals("suyang.GoodsMonitorCrServiceImpl.delGoodsMonitorCrModelByCode.num", error.get("subCode"));
	}

	@Test
	void anEvaluationMonitorWithoutDimensionIsRefusedAndADailyStatIsKept() throws Exception {
		String tenant = "se" + System.nanoTime();
		Map<String, Object> error = error(call("suyang.GoodsMonitorEvalute.saveGoodsMonitorEvalute", "goodsMonitorEvaluteDomain",
				map("tenantcode", tenant, "skuCode", "S1", "badEvaluteCount", "3")));
		assertTrue(String.valueOf(error.get("subCode")).endsWith("checkGoodsMonitorEvalute"), error.toString());

		assertEquals("day", call("suyang.GeneralStat.saveGeneralStat", "generalStatDomain",
				map("tenantcode", tenant, "generalstatcode", "G1", "dimcode", "day", "dimvalue", "20261213", "uv", "40", "pv", "90")));
		String stat = call("suyang.GeneralStat.getGeneralStatByCode", "tenantCode", tenant, "GeneralStatCode", "G1");
		assertTrue(stat.contains("\"uv\":\"40\"") && stat.contains("\"dimvalue\":\"20261213\""), stat);
	}

	@Test
	void theDaysSurveyAndTradesAreComputedFromTheBigDataCounters() throws Exception {
		String day = "bg:suyan_zpp:" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ":";
		try (Jedis jedis = new Jedis(redisHost, redisPort)) {
			jedis.select(15);
			jedis.del(day + "uv", day + "bCodeCount", day + "pv", day + "ordAmount", day + "goodsSucAmSp", day + "goodsSucCoSp", day + "goodsUV",
					day + "sucSpCount:SPU1", day + "SPU1:goodsCo", day + "pageHomeCo", day + "pageClassCo", day + "provincePV");
			jedis.sadd(day + "uv", "u1", "u2", "u3", "u4");
			jedis.sadd(day + "bCodeCount", "u1");
			jedis.set(day + "pv", "10");
			jedis.set(day + "ordAmount", "30");
			jedis.zadd(day + "goodsSucAmSp", 30, "SPU1");
			jedis.zadd(day + "goodsSucAmSp", 10, "SPU2");
			jedis.zadd(day + "goodsSucCoSp", 3, "SPU1");
			jedis.sadd(day + "sucSpCount:SPU1", "u1");
			jedis.sadd(day + "SPU1:goodsCo", "u1", "u2", "u3", "u4");
			jedis.hset("bg:suyan_zpp:spuInfo", "SPU1", "Hall lamp");
			jedis.hset("bg:suyan_zpp:spuInfo", "SPU2", "Bulb");
			jedis.sadd(day + "pageHomeCo", "u1", "u2", "u3");
			jedis.sadd(day + "pageClassCo", "u4");
			jedis.hset(day + "provincePV", "浙江省", "7");
		}
		String survey = call("suyang.suyanDb.survey", "platform", "pc");
		assertTrue(survey.contains("\"uv\":4") && survey.contains("\"percent\":\"25.0%\"") && survey.contains("\"Customer\":30.0"), survey);

		String trading = call("suyang.suyanDb.trading", "platform", "pc");
		assertTrue(trading.contains("\"percent\":\"75.00%\"") && trading.contains("\"percent\":\"25.00%\""), trading);

		// the day's SPU ranking by amount, narrowed to the names holding the keyword: buyers of the SPU over its visitors
		String ranks = call("suyang.suyanDb.commodities", "platform", "pc", "spu", "spu", "Keyword", "lamp");
		assertTrue(ranks.contains("\"goodsku\":\"SPU1\"") && ranks.contains("\"percent\":\"25.0%\"") && !ranks.contains("SPU2"), ranks);
		// the page views: each page type's share, and the province's PV
		String pages = call("suyang.suyanDb.pageView", "platform", "pc");
		assertTrue(pages.contains("\"percent\":\"75.0%\"") && pages.contains("\"percent\":\"25.0%\"") && pages.contains("\"pv\":\"7\""), pages);
	}

	/**
	 * Each statistics service's generic codes once, in a row of its own tenant: save and batch save, the page, get by id,
	 * update, the state by id then by code, get by code, delete by id and by code. Rows keyed by name+"id"/datastate
	 * (the stat tables) keep those names; goods overview rows start at state 0 (its domain has none). The failing codes are listed.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void everyStatServiceRunsItsGenericCodes() throws Exception {
		String[][] services = { { "General", "generalCode" }, { "GeneralStat", "generalstatcode" }, { "GoodsGeneral", "dimCode" },
				{ "GoodsMonitorCr", "goodsMonitorCrCode" }, { "GoodsMonitorEvalute", "goodsMonitorEvaluteCode" },
				{ "GoodsMonitorPv", "goodsMonitorPvCode" }, { "GoodsMonitorTrade", "goodsMonitorTradeCode" },
				{ "GoodsRankAddcart", "goodsRankAddcartCode" }, { "GoodsRankPv", "goodsRankPvCode" },
				{ "GoodsRankTradeAmt", "goodsRankTradeAmtCode" }, { "GoodsRankTradeCr", "goodsRankTradeCrCode" },
				{ "GoodsRankTradeQty", "goodsRankTradeQtyCode" }, { "GoodsRankUv", "goodsRankUvCode" },
				{ "GoodsSaleBrandStat", "goodssalebrandstatcode" }, { "GoodsSaleClasstreeStat", "goodssaleclasstreestatcode" },
				{ "GoodsSaleStat", "goodssalestatcode" }, { "GoodsSingle", "goodsSingleCode" }, { "GoodsType", "goodsTypeCode" },
				{ "GoodsVisitStat", "goodsvisitstatcode" }, { "KeywordsCloud", "keywordsCloudCode" },
				{ "KeywordsGoodsRank", "skuCode" }, { "KeywordsRank", "keywordsRankCode" }, { "PathRank", "pathRankCode" } };
		java.util.List<String> failed = new java.util.ArrayList<String>();
		for (String[] service : services) {
			String name = service[0], code = service[1];
			String p = "suyang." + ("KeywordsRank".equals(name) ? "keywordsRank" : name) + ".";
			String domain = Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Domain";
			String tenant = "sg" + System.nanoTime();
			String state = code.equals(code.toLowerCase()) ? "datastate" : "dataState";
			String idKey = code.equals(code.toLowerCase()) ? name.toLowerCase() + "id" : "id";
			String[] answers = new String[10];
			answers[0] = call(p + "save" + name, domain, map("tenantcode", tenant, "dimCode", "day", code, "C1", state, 0));
			answers[1] = call(p + "save" + name + "Batch", domain + "List", Arrays.asList(map("tenantcode", tenant, "dimCode", "day", code, "C2", state, 0)));
			answers[2] = call(p + "query" + name + "Page", "map", map("tenantCode", tenant));
			Object id = null;
			try {
				for (Map<String, Object> row : (java.util.List<Map<String, Object>>) ((Map<String, Object>) read(answers[2])).get("rows"))
					if ("C1".equals(row.get(code)))
						id = row.get(idKey);
			} catch (Exception e) {
				// not a page: listed below
			}
			answers[3] = call(p + "get" + name, name + "Id", String.valueOf(id));
			Map<String, Object> row = answers[3].startsWith("{") && !answers[3].contains("error_response") ? (Map<String, Object>) read(answers[3]) : map();
			row.put(state, 0);
			answers[4] = call(p + "update" + name, domain, row);
			answers[5] = call(p + "update" + name + "State", name + "Id", String.valueOf(id), "dataState", "1", "oldDataState", "0", "map", "{}");
			answers[6] = call(p + "update" + name + "StateByCode", "tenantCode", tenant, name + "Code", "C1", "dataState", "2", "oldDataState", "1", "map", "{}");
			answers[7] = call(p + "get" + name + "ByCode", "tenantCode", tenant, name + "Code", "C1");
			answers[8] = call(p + "delete" + name, name + "Id", String.valueOf(id));
			answers[9] = call(p + "delete" + name + "ByCode", "tenantCode", tenant, name + "Code", "C2");
			boolean ok = !answers[2].contains("\"total\":2") || null == id ? false
					: answers[3].contains("\"C1\"") && answers[7].contains("\"" + state + "\":2") && !answers[8].contains("error_response")
							&& !answers[9].contains("error_response") && !answers[4].contains("error_response");
			if (!ok)
				failed.add(name + ": " + String.join(" | ", answers));
		}
		assertTrue(failed.isEmpty(), String.join("\n", failed));
	}
}
