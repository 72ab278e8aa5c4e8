/*
 * Builds dashboard statistics for one day by reading counters, sets, hashes and sorted sets from
 * one Redis database whose keys start with "bg:suyan_zpp:" and, mostly, contain today's yyyyMMdd
 * date. Every public method borrows a connection through getJedis, which creates the shared pool
 * on first use, and closes it in a finally block. The public methods take a platform argument but
 * build no key from it. Results are returned as nested maps and lists keyed by fixed strings.
 * Percentages are produced as strings ending in "%", with zero inputs mapped to "0%".
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suyang.service.SuyanDbService;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.Tuple;

/**
 * Each query method turns the raw Redis values for the current date into maps for the caller,
 * without writing any data back.
 */
public class SuyanDbServiceImpl extends BaseServiceImpl implements SuyanDbService {
	private static final String SYS_CODE = "suyang.SuyanDbService";

	/**
	 * These static connection settings are read only when the pool is first created, so changing
	 * them later does not affect an existing pool.
	 */
	public static String Ip = "203.0.113.10";
	public static int port = 7000;
	public static String password = "<REDIS_PASSWORD>";
	private static final int index = 15;

	/**
	 * The first call builds a shared pool; each call takes one connection from it, then switches to
	 * database index 15. Callers close the Jedis but never the pool.
	 */
	private static JedisPool pool;

	private static Jedis getJedis() {
		// 连接池配置
		GenericObjectPoolConfig conf = new GenericObjectPoolConfig();
		// The configuration is rebuilt on every call but only the first call, which creates the
		// pool, uses it.
		conf.setMaxIdle(100);
		// 最大连接数
		conf.setMaxTotal(3000);
		// When all 3000 connections are borrowed, getResource blocks up to 10 seconds waiting for
		// one before failing.
		conf.setMaxWaitMillis(10000);

		// The class lock ensures concurrent first calls create only one pool.
		synchronized (SuyanDbServiceImpl.class) {
			if (pool == null) {
				// The fourth argument is the connection and socket timeout in milliseconds.
				pool = new JedisPool(conf, Ip, port, 5000, password);
			}
		}
		Jedis jedis = pool.getResource();
		jedis.select(index);
		return jedis;
	}

	@Override
	public List<Map<String, Object>> commodities(String platform, String spu, String Keyword) throws ApiException {
		Jedis jedis = getJedis();
		try {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// zrangeWithScores returns members in ascending score order, so the output list follows
		// that order.
		Set<Tuple> tuples = jedis.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":goodsSucAmSp", 0, -1);
		String goodsSuc = "";
		String sucCount = "";
		// Only the exact string "spu" selects the SPU keys; null or any other value falls through
		// to the SKU keys.
		if (null != spu && spu.equals("spu")) {
			spu = "spuInfo";
			goodsSuc = "goodsSucCoSp";
			sucCount = "sucSpCount";
		} else {
			spu = "skuInfo";
			goodsSuc = "goodsSucCoSk";
			sucCount = "sucSkCount";
		}
		for (Tuple tuple : tuples) {

			Map<String, Object> map = new HashMap<String, Object>();
			System.out.println(tuple.getElement() + ":" + tuple.getScore());
			map.put("goodsSucAmSp", tuple.getScore());
			map.put("goodsku", tuple.getElement());
			// hmget returns one slot per requested field, so a product missing from the name hash
			// gives a null first entry and goodName is stored as null.
			List<String> list1 = jedis.hmget("bg:suyan_zpp:" + spu + "", tuple.getElement());
			if (list1 != null && list1.size() != 0) {
				map.put("goodName", list1.get(0));
			}
			// The whole second sorted set is read again for each product and scanned for a
			// matching member; sucCoSp is left unset when none matches.
			Set<Tuple> tuplesGoodsSucAmSp = jedis
					.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":" + goodsSuc + "", 0, -1);
			for (Tuple GoodsSucAmSp : tuplesGoodsSucAmSp) {
				if (tuple.getElement().equals(GoodsSucAmSp.getElement())) {
					map.put("sucCoSp", GoodsSucAmSp.getScore());
				}
			}
			Long sucSpCount = jedis.scard("bg:suyan_zpp:" + datenow() + ":" + sucCount + ":" + tuple.getElement());
			map.put("sucSpCount", sucSpCount);
			String key = "bg:suyan_zpp:" + datenow() + ":" + tuple.getElement() + ":goodsCo";
			Long goodsCo = jedis.scard(key);
			map.put("goodsCo", goodsCo);
			// When goodsCo is 0 the float division gives Infinity or NaN rather than throwing, so
			// the percent is then replaced by "0%", as in survey.
			String percent = (float) sucSpCount / goodsCo * 100 + "%";
			if (goodsCo == 0) {
				percent = "0%";
			}
			map.put("percent", percent);
			list.add(map);
		}
		List<Map<String, Object>> lista = new ArrayList<Map<String, Object>>();
		if (null != Keyword && !"".equals(Keyword)) {
			for (int i = 0; i < list.size(); i++) {
				Map<String, Object> map = list.get(i);
				// goodName is only set when the name hash returned a value, so a missing entry
				// is skipped here. Keyword matching is a plain case-sensitive substring
				// test.
				if (map.get("goodName") != null && map.get("goodName").toString().contains(Keyword)) {
					lista.add(map);
				}
			}
		} else {
			lista = list;
		}
		return lista;
		} finally {
			// Reached on normal return and on any exception, so this connection is always closed.
			jedis.close();
		}
	}

	@Override
	public Map<String, Object> survey(String platform) throws ApiException {
		Jedis jedis = getJedis();
		try {
		Map<String, Object> mapa = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		Long uv = jedis.scard("bg:suyan_zpp:" + datenow() + ":uv");
		map.put("uv", uv);
		Long bCodeCount = jedis.scard("bg:suyan_zpp:" + datenow() + ":bCodeCount");
		map.put("bCodeCount", bCodeCount);
		// Example: bCodeCount 30 and uv 120 give 25.0, stored as "25.0%".
		String percent = (float) bCodeCount / uv * 100 + "%";
		if (bCodeCount == 0 || uv == 0) {
			percent = "0%";
		}
		map.put("percent", percent);
		Long focusShop = jedis.scard("bg:suyan_zpp:" + datenow() + ":focusShop");
		map.put("focusShop", focusShop);
		String pv = jedis.get("bg:suyan_zpp:" + datenow() + ":pv");
		// Missing string keys are reported as the integer 0, while present ones stay strings, so
		// these values can be of either type.
		map.put("pv", pv == null ? 0 : pv);
		Long addShopping = jedis.scard("bg:suyan_zpp:" + datenow() + ":addShopping");
		map.put("addShopping", addShopping);
		String ordCount = jedis.get("bg:suyan_zpp:" + datenow() + ":ordCount");
		map.put("ordCount", ordCount == null ? 0 : ordCount);
		String goodsCount = jedis.get("bg:suyan_zpp:" + datenow() + ":goodsCount");
		map.put("goodsCount", goodsCount == null ? 0 : goodsCount);
		String ordAmount = jedis.get("bg:suyan_zpp:" + datenow() + ":ordAmount");
		map.put("ordAmount", ordAmount == null ? 0 : ordAmount);
		float Customer = 0;
		if (null != ordAmount) {
			// Set only when ordAmount exists; it is the parsed amount divided by bCodeCount,
			// otherwise Customer stays 0.
			Customer = (float) (Double.valueOf(ordAmount) / bCodeCount);
		}
		map.put("Customer", Customer);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		long overTime = 0;
		SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd");
		long nows = System.currentTimeMillis();
		SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			// Formatting now as yyyy-MM-dd and parsing it back gives local midnight, so overTime
			// is the seconds elapsed today; at 14:30 it is 52200.
			overTime = (nows - sdfOne.parse(sdfOne.format(nows)).getTime()) / 1000;
			// overTime / 3600 counts whole hours elapsed, so at 14:30 the loop covers hours 0 to
			// 13 and the current partial hour is left out.
			for (int i = 0; i < overTime / 3600; i++) {
				Map<String, Object> maps = new HashMap<String, Object>();
				String day = "";
				String d = "";
				// Hours below 10 are zero-padded so keys read like yyyyMMdd05 and goodDate like
				// yyyyMMdd0500.
				if (i < 10) {
					day = datenow() + "0" + i;
					d = datenow() + "0" + i + "00";
				} else {
					day = datenow() + i;
					d = datenow() + i + "00";
				}
				Long uvs = jedis.scard("bg:suyan_zpp:" + day + ":uv");
				maps.put("uvs", uvs == null ? 0 : uvs);
				String pvs = jedis.get("bg:suyan_zpp:" + day + ":pv");
				maps.put("pvs", pvs == null ? 0 : pvs);
				Long bCodeCounts = jedis.scard("bg:suyan_zpp:" + day + ":bCodeCount");
				maps.put("bCodeCounts", bCodeCounts == null ? 0 : bCodeCounts);
				String ordCounts = jedis.get("bg:suyan_zpp:" + day + ":ordCount");
				maps.put("ordCounts", ordCounts == null ? 0 : ordCounts);
				String goodsCounts = jedis.get("bg:suyan_zpp:" + day + ":goodsCount");
				maps.put("goodsCounts", goodsCounts == null ? 0 : goodsCounts);
				String ordAmounts = jedis.get("bg:suyan_zpp:" + day + ":ordAmount");
				maps.put("ordAmounts", ordAmounts == null ? 0 : ordAmounts);
				maps.put("goodDate", d);
				list.add(maps);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		mapa.put("survey", map);
		mapa.put("trendlist", list);
		return mapa;
		} finally {
			jedis.close();
		}
	}

	@Override
	public Map<String, Object> trading(String platform) throws ApiException {
		Jedis jedis = getJedis();
		try {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> maps = new HashMap<String, Object>();
		// zrevrangeWithScores returns members from highest to lowest score, so Goodlist is ordered
		// by descending amount.
		Set<Tuple> tuples = jedis.zrevrangeWithScores("bg:suyan_zpp:" + datenow() + ":goodsSucAmSp", 0, -1);
		// The scores are summed first so each product's share of the total can be computed in the
		// second pass.
		double score = 0;
		for (Tuple tuple : tuples) {
			score += tuple.getScore();
		}
		for (Tuple tuple : tuples) {

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsSucAmSp", tuple.getScore());
			map.put("goodsku", tuple.getElement() == null ? 0 : tuple.getElement());
			// Names always come from the SPU hash here, unlike commodities, which can switch to
			// the SKU hash.
			List<String> list1 = jedis.hmget("bg:suyan_zpp:spuInfo", tuple.getElement());
			if (list1 != null && list1.size() != 0) {
				map.put("goodName", list1.get(0));
			}
			Set<Tuple> tuplesGoodsSucAmSp = jedis
					.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":goodsSucCoSp", 0, -1);
			for (Tuple GoodsSucAmSp : tuplesGoodsSucAmSp) {
				if (tuple.getElement().equals(GoodsSucAmSp.getElement())) {
					map.put("sucCoSp", GoodsSucAmSp.getScore());
				}
			}
			map.put("percent", percent(tuple.getScore(), score));
			list.add(map);
		}
		List<Map<String, Object>> lista = new ArrayList<Map<String, Object>>();
		// goodsUV is read twice, once to total the scores and once to build entries, both in
		// ascending score order.
		Set<Tuple> tupleb = jedis.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":goodsUV", 0, -1);
		double scores = 0;
		for (Tuple tuple : tupleb) {
			scores += tuple.getScore();
		}
		Set<Tuple> tuplea = jedis.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":goodsUV", 0, -1);
		for (Tuple tuple : tuplea) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("goodsSucAmSp", tuple.getScore());
			map.put("goodsku", tuple.getElement() == null ? 0 : tuple.getElement());
			List<String> list1 = jedis.hmget("bg:suyan_zpp:spuInfo", tuple.getElement());
			if (list1 != null && list1.size() != 0) {
				map.put("goodName", list1.get(0));
			}
			// Each entry's share is its score over the goodsUV total, reusing the key name
			// goodsSucAmSp for the UV score.
			map.put("percent", percent(tuple.getScore(), scores));
			lista.add(map);
		}
		maps.put("Goodlist", list);
		maps.put("Popularitylist", lista);
		return maps;
		} finally {
			jedis.close();
		}
	}

	/**
	 * Formats Score as a share of scores with two decimals, for example 25 of 200 gives "12.50%";
	 * a zero in either argument gives "0%".
	 */
	public String percent(double Score, double scores) {
		DecimalFormat df1 = new DecimalFormat("0.00");
		String percent = df1.format(Score / scores * 100) + "%";
		if (Score == 0 || scores == 0) {
			percent = "0%";
		}
		return percent;
	}

	@Override
	public Map<String, Object> pageView(String platform) throws ApiException {
		Jedis jedis = getJedis();
		try {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> mapa = new HashMap<String, Object>();
		Long pageHomeCo = jedis.scard("bg:suyan_zpp:" + datenow() + ":pageHomeCo");
		Long pageClassCo = jedis.scard("bg:suyan_zpp:" + datenow() + ":pageClassCo");
		Long viewGoodsCo = jedis.scard("bg:suyan_zpp:" + datenow() + ":viewGoodsCo");
		Long pageUserCo = jedis.scard("bg:suyan_zpp:" + datenow() + ":pageUserCo");
		List<Map<String, Object>> lista = new ArrayList<Map<String, Object>>();
		map.put("pageHomeCo", pageHomeCo);
		// Each of the four page counts is divided by the sum of all four; if that sum is 0 every
		// count is 0 and each entry falls back to "0%".
		String percent = (float) pageHomeCo / (pageHomeCo + pageClassCo + viewGoodsCo + pageUserCo) * 100 + "%";
		if (pageHomeCo == 0) {
			percent = "0%";
		}
		map.put("percent", percent);
		map.put("name", "首页");
		lista.add(map);
		// A fresh map is needed for each page so the entries already added to lista are not
		// overwritten.
		map = new HashMap<String, Object>();
		map.put("pageHomeCo", pageClassCo);
		percent = (float) pageClassCo / (pageHomeCo + pageClassCo + viewGoodsCo + pageUserCo) * 100 + "%";
		if (pageClassCo == 0) {
			percent = "0%";
		}
		map.put("percent", percent);
		map.put("name", "列表页");
		lista.add(map);
		map = new HashMap<String, Object>();
		map.put("pageHomeCo", viewGoodsCo);
		percent = (float) viewGoodsCo / (pageHomeCo + pageClassCo + viewGoodsCo + pageUserCo) * 100 + "%";
		if (viewGoodsCo == 0) {
			percent = "0%";
		}
		map.put("percent", percent);
		map.put("name", "商品详情页");
		lista.add(map);
		map = new HashMap<String, Object>();
		map.put("pageHomeCo", pageUserCo);
		percent = (float) pageUserCo / (pageHomeCo + pageClassCo + viewGoodsCo + pageUserCo) * 100 + "%";
		if (pageUserCo == 0) {
			percent = "0%";
		}
		map.put("percent", percent);
		map.put("name", "个人中心");
		lista.add(map);
		// The output list has one entry for each of these 34 names, in this fixed order, whether
		// or not Redis holds data for it.
		List<String> cityList = new ArrayList<String>();
		cityList.add("北京");
		cityList.add("上海");
		cityList.add("河北");
		cityList.add("云南");
		cityList.add("黑龙江");
		cityList.add("安徽");
		cityList.add("新疆");
		cityList.add("浙江");
		cityList.add("湖北");
		cityList.add("甘肃");
		cityList.add("内蒙古");
		cityList.add("吉林");
		cityList.add("贵州");
		cityList.add("青海");
		cityList.add("四川");
		cityList.add("海南");
		cityList.add("香港");
		cityList.add("天津");
		cityList.add("重庆");
		cityList.add("河南");
		cityList.add("辽宁");
		cityList.add("湖南");
		cityList.add("山东");
		cityList.add("江苏");
		cityList.add("江西");
		cityList.add("广西");
		cityList.add("山西");
		cityList.add("陕西");
		cityList.add("福建");
		cityList.add("广东");
		cityList.add("西藏");
		cityList.add("宁夏");
		cityList.add("台湾");
		cityList.add("澳门");
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, String> userMap=jedis.hgetAll("bg:suyan_zpp:" + datenow() + ":provincePV");
		for (int i = 0; i < cityList.size(); i++) {
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("city", cityList.get(i));
			// Defaults are set first so names without a matching hash field still appear with pv
			// "0" and uv 0.
			maps.put("pv", 0+"");
			maps.put("uv", 0);
			for (Map.Entry<String, String> item : userMap.entrySet()) {
				// A hash field matches when it contains the name as a substring; if several fields
				// match, the last one iterated overwrites pv and uv.
				if (item.getKey().contains(cityList.get(i))) {
					maps.put("city", cityList.get(i));
					maps.put("pv", item.getValue());
					// The provinceUV sorted set is read again for each matching field and its
					// score is taken only when the member equals the full hash field.
					Set<Tuple> tuples = jedis.zrangeWithScores("bg:suyan_zpp:" + datenow() + ":provinceUV", 0, -1);
					for (Tuple tuple : tuples) {
						if (item.getKey().equals(tuple.getElement())) {
							maps.put("uv", tuple.getScore());
						}
					}
				}
			}
			list.add(maps);
		}
		mapa.put("pageCo", lista);
		mapa.put("list", list);
		return mapa;
		} finally {
			jedis.close();
		}
	}

	/**
	 * 当前时间往前推N天 yyyyMMdd
	 *
	 * @param day 0-当前时间，1-推前1天
	 */
	private String subDay(int day) {
		// Example: with day 1 and today being the first of a month, Calendar rolls back into the
		// previous month and returns its last day as yyyyMMdd.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date dt = new Date();
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(dt);
		rightNow.add(Calendar.DATE, -day);
		Date dt1 = rightNow.getTime();
		String reStr = sdf.format(dt1);
		return reStr;
	}

	private String datenow() {
		Date now = new Date();
		// A new formatter is made on each call because SimpleDateFormat instances are not
		// thread-safe and this method runs on concurrent requests.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");// 可以方便地修改日期格式
		String tablename = dateFormat.format(now);
		return tablename;
	}

}
