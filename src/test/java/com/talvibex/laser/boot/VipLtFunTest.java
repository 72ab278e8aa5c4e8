/*
 * Exercises goods export and change logs, the vip summary sync, lottery draws and the platform
 * goods sales statistics, each through the router calls inherited from BeanCall. Helpers build the
 * fixtures: goods with two SKUs, a running lottery, a member's points. The tests then read the
 * answers back as maps. Each test instance takes a fresh tenant, and the lottery and vip codes
 * derive from it, so rows left by earlier runs do not match the queries.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 063_service's goods export and operation log (lancy.goods.*, lancy.resourceGoods.*), vip summary
 * (lancy.vip.*) and lottery (lancy.ltFun.*), and 160's platform goods statistics thread, through the
 * router. Every test uses a tenant and codes of its own.
 */
class VipLtFunTest extends BeanCall {

	/**
	 * JUnit 5 makes a new instance per test method by default, so each test gets its own
	 * nanoTime-suffixed tenant.
	 */
	private final String tenant = "VL" + System.nanoTime();

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String body, String key) throws Exception {
		// Unchecked cast of the list the answer holds under key; a missing key yields null rather
		// than an exception.
		return (List<Map<String, Object>>) map(body).get(key);
	}

	private int num(Object value) {
		// Going through String.valueOf accepts both numeric and string answers; intValue
		// truncates, so "12.5" gives 12, and a null value fails as "null" cannot be parsed.
		return new BigDecimal(String.valueOf(value)).intValue();
	}

	// goods

	private String goods(String no) throws Exception {
		// One goods with sale price 15 is saved first, because the SKUs below need the goodsCode
		// the save generates.
		call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(bean("tenantCode", tenant, "goodsNo", no, "goodsName", "Cup " + no,
				"spuCode", "SPU-" + no, "memberCode", "M1", "memberName", "Shop one", "channelCode", "C1", "goodsType", "00",
				"pricesetNprice", 15, "pricesetMakeprice", 9)));
		// The goods is read back by tenant and goods number to learn its generated goodsCode;
		// get(0) fails if the save stored nothing.
		Map<String, Object> g = rows(call("rs.resourceGoods.queryResourceGoodsPage", "map", bean("tenantCode", tenant, "goodsNo", no)), "list").get(0);
		// Two SKUs, noS1 and noS2, priced 12.5, so one goods yields two export rows.
		for (String sku : new String[] { "S1", "S2" })
			call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", tenant, "goodsCode", g.get("goodsCode"), "goodsNo", no,
					"goodsName", g.get("goodsName"), "spuCode", "SPU-" + no, "skuNo", no + sku, "skuName", "Cup " + sku, "goodsNum", 3,
					"pricesetNprice", new BigDecimal("12.5"), "memberCode", "M1", "channelCode", "C1", "rsGoodsBuyDomainFlag", false));
		return (String) g.get("goodsCode");
	}

	@Test
	void goodsAreExportedListedAndTheirChangesLogged() throws Exception {
		String code = goods("G1");
		// The export answers a bare JSON array, so it is wrapped as {"l":[...]} to reuse rows().
		List<Map<String, Object>> export = rows("{\"l\":" + call("lancy.goods.exportGoods", "map", bean("tenantCode", tenant)) + "}", "l");
		assertEquals(2, export.size());
		assertEquals("Cup G1", export.get(0).get("goodsName"));
		// stripTrailingZeros makes a stored 12.50 compare equal to "12.5".
		assertEquals("12.5", new BigDecimal(String.valueOf(export.get(1).get("skuPricesetNprice"))).stripTrailingZeros().toPlainString());

		// With children set, each goods row carries its skuList, here both SKUs.
		List<Map<String, Object>> page = rows(call("lancy.resourceGoods.queryResourceGoodsPage", "map", bean("tenantCode", tenant, "children", 1)), "list");
		assertEquals(1, page.size());
		assertEquals(2, ((List<?>) page.get(0).get("skuList")).size());
		// selThree answers the goods price 15, not the SKU price 12.5.
		Map<String, Object> three = map(call("lancy.resourceGoods.selThree", "map", bean("goodsCode", code, "memberCode", "M1")));
		assertEquals(15, num(three.get("pricesetNprice")));
		// no such goods: no answer
		assertEquals("", call("lancy.resourceGoods.selThree", "map", bean("goodsCode", "X" + tenant)));

		// Two logged price changes of types 1 and 2, from 10 to 11 and from 10 to 12, which the
		// total of 2 below counts.
		for (int i = 1; i <= 2; i++)
			call("lancy.resourceGoods.newupdates", "map", bean("type", i, "name", "price", "account", "admin", "goodsId", code,
					"memberCode", "M1", "value1", "10", "value2", "1" + i));
		Map<String, Object> logs = map(call("lancy.resourceGoods.updateLogs", "map", bean("goodsId", code, "memberCode", "M1", "page", 1, "rows", 10)));
		assertEquals(2, num(logs.get("total")));
		assertEquals(2, ((List<?>) logs.get("data")).size());
		// a goods without changes: no second query, data null
		logs = map(call("lancy.resourceGoods.updateLogs", "map", bean("goodsId", tenant, "page", 1, "rows", 10)));
		// An unknown goods id yields total 0 and no data list at all.
		assertEquals(0, num(logs.get("total")));
		assertNull(logs.get("data"));
	}

	// vip summary

	@Test
	void vipSummaryIsSyncedFromTheChannelMembers() throws Exception {
		// The channel whose code links the user to the WX channel user code used as the vip key.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", tenant, "channelName", "Brand",
				"channelSort", "1", "channelType", "0", "memberCode", "M" + tenant, "memberMcode", "MM1"));
		String wx = "WX" + tenant;
		String user = "U" + tenant;
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", tenant, "userinfoCode", user, "userinfoQuality", "buy",
				"userinfoCompname", "Eve", "userRelName", "Eve", "userinfoPhone", "13800000001", "userinfoOcode", "C" + tenant), "tenantCode", tenant);
		call("um.umUserinfoChannel.saveUserinfoChannel", "umUserinfoChannelDomain", bean("tenantCode", tenant, "channelCode", channel,
				"userinfoCode", user, "userinfoChannelCode", wx));
		// the member's tags come from the user qualities of the group tenant the sync names
		call("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", bean("tenantCode", "2022012800000001", "userinfoCode", wx,
				"userinfoQuaKey", "basic", "userinfoQuaVaule", "30", "userinfoQuaVaule1", "170"));

		// The sync answers with an empty body.
		assertEquals("", call("lancy.vip.syncVipInfo"));
		List<Map<String, Object>> vips = rows(call("lancy.vip.queryVipList", "map", bean("userinfoChannelCode", wx)), "list");
		assertEquals(1, vips.size());
		assertEquals("13800000001", vips.get(0).get("vipPhone"));
		assertEquals("30", vips.get(0).get("vipAge"));
		assertEquals("170", vips.get(0).get("vipHeight"));

		// a second run finds the member and updates it in place
		call("lancy.vip.syncVipInfo");
		// A fuzzy phone prefix still finds exactly one row, so the second sync updated the member
		// rather than adding a duplicate.
		vips = rows(call("lancy.vip.queryVipList", "map", bean("userinfoChannelCode", wx, "vipPhone", "1380000", "fuzzy", true)), "list");
		assertEquals(1, vips.size());
		// The row is read again by its daUserinfoId to check the id leads back to the same channel
		// user.
		Map<String, Object> one = rows(call("lancy.vip.queryVipList", "map", bean("daUserinfoId", vips.get(0).get("daUserinfoId"))), "list").get(0);
		assertEquals(wx, one.get("userinfoChannelCode"));
	}

	// lottery

	private Map<String, Object> prize(String lt, String id, int type, String code, int num) {
		// Each prize has probability 0.5 and stock 5; prizeType 0 is goods, 2 is points.
		return bean("id", id, "ltId", lt, "name", "Prize " + id, "prizeType", type, "prizeCode", code, "prizeNum", num,
				"prizeProbability", new BigDecimal("0.5"));
	}

	/** a running lottery of two prizes (goods, points): two draws a member, 10 points a draw */
	private String lottery(String name) throws Exception {
		String lt = name + tenant;
		// dataState 2 and a window spanning now make it running; limit 2 allows two draws,
		// consumeNum 10 charges 10 points each.
		Map<String, Object> info = bean("id", lt, "name", name, "channelCode", tenant, "startTime", "2020-01-01 00:00:00",
				"endTime", "2099-01-01 00:00:00", "dataState", 2, "mdType", 0, "hyType", 0, "limitType", "1", "limit", 2,
				"consumeNum", 10, "time", 24, "ltFunPrizesDomains", Arrays.asList(prize(lt, "A" + lt, 0, "SKU1", 5), prize(lt, "B" + lt, 2, "20", 5)));
		// The domain goes as a JSON string under ltFunLtinfoDomain, not as a nested map.
		call("lancy.ltFun.newLtInfo", "map", bean("ltFunLtinfoDomain", json(info)));
		return lt;
	}

	private void points(String member, int num) {
		// Direction "0" credits num points to the member, as the balance check of 100 confirms.
		call("upm.upointsClear.saveUpointsByList", "upmUpointsSaveDomain", bean("tenantCode", tenant, "upointsType", "0",
				"levelUserqua", "buy", "memberMcode", "all", "memberCode", member, "memberName", member, "upointsListDirection", "0",
				"upointsListNum", num, "upointsListOpcode", "OP" + member));
	}

	private Map<String, Object> draw(String lt, String member) throws Exception {
		// The answer's zt is 1 on a win, 2 on too few points, 3 past the limit and 0 when the
		// lottery is not running.
		return map(call("lancy.ltFun.LtFunStart", "map", bean("id", lt, "memberCode", member, "channelCode", tenant)));
	}

	@Test
	void membersDrawPrizesWithinTheirLimit() throws Exception {
		String lt = lottery("Wheel");
		String member = "MB" + tenant;
		points(member, 100);
		// 100 points cover both draws: 2 × 10 = 20.
		assertEquals(100, num(map(call("lancy.ltFun.AllUpointsByUser", "map", bean("memberCode", member))).get("Upoints")));

		Map<String, Object> first = draw(lt, member);
		Map<String, Object> second = draw(lt, member);
		for (Map<String, Object> d : Arrays.asList(first, second)) {
			assertEquals(1, num(d.get("zt")));
			assertTrue(num(d.get("prizeType")) == 0 || num(d.get("prizeType")) == 2);
		}
		// Limit 2 minus two draws leaves 0.
		assertEquals(0, num(map(call("lancy.ltFun.UserTimes", "map", bean("id", lt, "memberCode", member))).get("times")));
		List<Map<String, Object>> mine = rows(call("lancy.ltFun.prizesList", "map", bean("userinfoCode", member, "channelCode", tenant)), "data");
		assertEquals(2, mine.size());
		assertEquals("Wheel", mine.get(0).get("ltName"));
		// prizeTjList counts the two wins of this lottery.
		assertEquals(2, num(map(call("lancy.ltFun.prizeTjList", "map", bean("ltId", lt, "channelCode", tenant))).get("total")));
		Map<String, Object> list = map(call("lancy.ltFun.LtInfoList", "map", bean("id", lt, "startRow", 0, "rows", 10)));
		assertEquals(1, num(list.get("total")));
		// The list is re-serialized so rows() can pull its data entries.
		assertEquals(2, ((List<?>) rows(json(list), "data").get(0).get("ltFunPrizesDomains")).size());

		// a goods prize is taken once by an order
		Map<String, Object> goods = num(first.get("prizeType")) == 0 ? first : num(second.get("prizeType")) == 0 ? second : null;
		// With two draws at 0.5 each, neither may have won goods; the order part is then skipped.
		if (null != goods) {
			Map<String, Object> shop = bean("id", goods.get("prizeId"), "code", "SKU1");
			// result 1 while the goods prize has no order; 0 once shopInsert attaches ORDER1.
			assertEquals(1, num(map(call("lancy.ltFun.shopIfExist", "map", shop)).get("result")));
			call("lancy.ltFun.shopInsert", "map", bean("id", goods.get("prizeId"), "ddh", "ORDER1"));
			assertEquals(0, num(map(call("lancy.ltFun.shopIfExist", "map", shop)).get("result")));
		}
	}

	@Test
	void drawsAreRefusedPastTheLimitWithoutPointsAndWhenDisabled() throws Exception {
		String lt = lottery("Wheel2");
		String member = "MC" + tenant;
		points(member, 100);
		draw(lt, member);
		draw(lt, member);
		// no draws left
		assertEquals(3, num(draw(lt, member).get("zt")));
		// not enough points (0 of 10)
		assertEquals(2, num(draw(lt, "MD" + tenant).get("zt")));
		// disabled: the lottery is not running
		call("lancy.ltFun.LtFunExamine", "map", bean("id", lt, "type", 1, "channelCode", tenant));
		// After disabling, ME is refused with 0 before its missing points matter.
		assertEquals(0, num(draw(lt, "ME" + tenant).get("zt")));
		// enabled again (its start has passed: running)
		call("lancy.ltFun.LtFunExamine", "map", bean("id", lt, "type", 0, "channelCode", tenant));
		// Once re-enabled, ME reaches the points check and, having none, gets 2.
		assertEquals(2, num(draw(lt, "ME" + tenant).get("zt")));
	}

	// 160's platform goods statistics, started with the order statistics

	@Test
	void aSentOrderIsCountedInThePlatformGoodsSales() throws Exception {
		// K1 sells 2 pieces, K2 one; only K1 carries a base price.
		List<Map<String, Object>> lines = Arrays.asList(
				bean("tenantCode", tenant, "skuNo", "K1", "skuCode", "K1", "goodsCode", "G1", "goodsName", "Cup", "goodsNum", 2,
						"pricesetNprice", 10, "contractGoodsPrice", 8, "contractGoodsMoney", 16, "contractGoodsInmoney", 16, "pricesetBaseprice", 5),
				bean("tenantCode", tenant, "skuNo", "K2", "skuCode", "K2", "goodsCode", "G2", "goodsName", "Pot", "goodsNum", 1,
						"pricesetNprice", 30, "contractGoodsPrice", 30, "contractGoodsMoney", 30, "contractGoodsInmoney", 30));
		Map<String, Object> send = bean("tenantCode", tenant, "contractBillcode", "CB" + tenant, "memberCode", "M1", "memberName", "Seller",
				"memberBcode", "B1", "memberBname", "Store", "channelCode", "C1", "channelName", "Channel", "sgSendgoodsGoodsDomainList", lines);
		// The statistics are written on another thread, so the result is polled below.
		assertEquals("success", call("da.daopsumlist.orderInfo", "sgSendgoodsDomain", send));
		List<Map<String, Object>> sells = rows(call("da.daplatgoodssell.queryPlatGoodsSellPage", "map", bean("tenantCode", tenant)), "list");
		// Polls up to 100 × 200 ms for both SKU rows to appear.
		for (int i = 0; i < 100 && sells.size() < 2; i++) {
			Thread.sleep(200);
			sells = rows(call("da.daplatgoodssell.queryPlatGoodsSellPage", "map", bean("tenantCode", tenant)), "list");
		}
		assertEquals(2, sells.size());
		// Row order is not fixed, so K1 is picked by skuNo.
		Map<String, Object> k1 = "K1".equals(sells.get(0).get("skuNo")) ? sells.get(0) : sells.get(1);
		assertEquals(4, num(k1.get("platgoodsSellNum2")));
		assertEquals(10, num(k1.get("platgoodsSellNum3")));
		// a second order of the same SKU on the same day adds into the day's row
		send.put("contractBillcode", "CB2" + tenant);
		send.put("sgSendgoodsGoodsDomainList", lines.subList(0, 1));
		assertEquals("success", call("da.daopsumlist.orderInfo", "sgSendgoodsDomain", send));
		// The loop checks the k1 row from the last read, refreshing it until the day's count
		// reaches 4.
		for (int i = 0; i < 100 && num(k1.get("platgoodsSellNum")) < 4; i++) {
			Thread.sleep(200);
			sells = rows(call("da.daplatgoodssell.queryPlatGoodsSellPage", "map", bean("tenantCode", tenant)), "list");
			k1 = "K1".equals(sells.get(0).get("skuNo")) ? sells.get(0) : sells.get(1);
		}
		assertEquals(2, sells.size());
		// Two orders of 2 pieces of K1 give 2 + 2 = 4 in one row, with Num2 doubling from 4 to 8.
		assertEquals(4, num(k1.get("platgoodsSellNum")));
		assertEquals(8, num(k1.get("platgoodsSellNum2")));
	}
}
