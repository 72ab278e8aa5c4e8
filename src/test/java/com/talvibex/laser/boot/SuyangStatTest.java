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
 * Issue 33: 503_suyang's statistics, goods monitors and ranks (suyang.*, kept in the tables of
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
}
