/*
 * Drives goods and SKUs through the router's call, in a fresh tenant per test. saveGoods stores
 * one goods and reads its stored row back, and sku builds a SKU from that row's goodsCode,
 * goodsNo, name and spuCode, so a SKU is only saved after its goods. Tests then check filtered
 * pages, reads by code, state changes that the goods' SKUs follow, stock and price edits, the
 * stock lock and payment kinds, refused saves with missing fields, deletion along with the source
 * goods record, and putting goods on shelf.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Goods and their SKUs (465_resources: rs.resourceGoods.*, rs.sku.*) through the router: saved,
 * listed with filters, got by code, put on and off sale, stock and prices changed. Every test works
 * in a tenant of its own, so runs on the same database don't meet.
 */
class GoodsTest extends RouterCall {

	private static String tenant() {
		return "GT" + System.nanoTime();
	}

	/**
	 * Builds a goods with every field the save needs; requiredFieldsAreChecked removes memberName
	 * from one of these to get a refusal.
	 */
	private static Map<String, Object> goods(String tenant, String no, String name) {
		Map<String, Object> g = new HashMap<String, Object>();
		g.put("tenantCode", tenant);
		g.put("goodsNo", no);
		g.put("goodsName", name);
		g.put("spuCode", "SPU-" + no);
		g.put("memberCode", "M1");
		g.put("memberName", "Shop one");
		g.put("channelCode", "C1");
		g.put("goodsType", "00");
		return g;
	}

	/**
	 * goodsCode comes from the stored row, so goods must be the row saveGoods answered; the price
	 * text becomes an exact BigDecimal, e.g. 12.5 with no binary rounding.
	 */
	private static Map<String, Object> sku(String tenant, Map<String, Object> goods, String no, int num, String price) {
		Map<String, Object> s = new HashMap<String, Object>();
		s.put("tenantCode", tenant);
		s.put("goodsCode", goods.get("goodsCode"));
		s.put("goodsNo", goods.get("goodsNo"));
		s.put("goodsName", goods.get("goodsName"));
		s.put("spuCode", goods.get("spuCode"));
		s.put("skuNo", no);
		s.put("skuName", goods.get("goodsName") + " " + no);
		s.put("goodsNum", num);
		s.put("pricesetNprice", new BigDecimal(price));
		s.put("memberCode", "M1");
		s.put("channelCode", "C1");
		s.put("rsGoodsBuyDomainFlag", false);
		return s;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		// The filters go in under map; the answer is read as a map and the rows are taken from its
		// list entry.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	/**
	 * Pairs each key with the value after it; with an odd count the last key is dropped, e.g.
	 * map("a", 1, "b") holds only a, and a repeated key keeps its last value.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	/** saves the goods and answers its stored row (goodsId, goodsCode, ...) */
	private Map<String, Object> saveGoods(String tenant, String no, String name) throws Exception {
		// An empty answer marks a successful save of the one-goods list.
		assertEquals("", call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(goods(tenant, no, name))));
		// goodsNo is unique within the test's fresh tenant, so exactly one row is expected.
		List<Map<String, Object>> rows = list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", tenant, "goodsNo", no));
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> sku(String tenant, String skuCode) throws Exception {
		return (Map<String, Object>) read(call("rs.sku.getSkuByCode", "map", map("tenantCode", tenant, "skuCode", skuCode)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsAreSavedListedWithFiltersAndGotByCode() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		saveGoods(t, "G2", "Tea pot");

		// goodsNameLike matches part of the name: pot finds Tea pot but not Tea cup.
		List<Map<String, Object>> pots = list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t, "goodsNameLike", "pot"));
		assertEquals(1, pots.size());
		assertEquals("G2", pots.get(0).get("goodsNo"));
		assertEquals(2, list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t)).size());

		Map<String, Object> got = (Map<String, Object>) read(call("rs.resourceGoods.getResourceGoodsByCodeStr",
				"goodsCode", cup.get("goodsCode"), "tenantCode", t));
		assertEquals("Tea cup", got.get("goodsName"));
		// A newly saved goods is expected in state 0.
		assertEquals(0, got.get("dataState"));
	}

	@Test
	void skusAreSavedUnderTheirGoods() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		String red = call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S1", 6, "12.5"));
		call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S2", 4, "13"));

		Map<String, Object> s = sku(t, red);
		assertEquals("S1", s.get("skuNo"));
		assertEquals(cup.get("goodsCode"), s.get("goodsCode"));
		// compareTo ignores scale, so a stored 12.50 still matches 12.5, which equals would not.
		assertEquals(0, new BigDecimal("12.5").compareTo(new BigDecimal(String.valueOf(s.get("pricesetNprice")))));
		assertEquals(2, list("rs.sku.querySkuByPage", map("tenantCode", t, "goodsCode", cup.get("goodsCode"))).size());
	}

	@Test
	void goodsGoOnAndOffSaleWithTheirSkus() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		String s1 = call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S1", 6, "12.5"));
		Object id = cup.get("goodsId");

		// The goods go from state 0 to 2, and the SKU saved under them is expected to follow.
		assertEquals("", call("rs.resourceGoods.updateResourceGoodsState", "goodsId", id, "dataState", "2", "oldDataState", "0"));
		assertEquals(1, list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t, "dataState", 2)).size());
		assertEquals(2, sku(t, s1).get("dataState"));

		// the state moves only from the state the caller names
		Map<String, Object> err = error(call("rs.resourceGoods.updateResourceGoodsState", "goodsId", id, "dataState", "0", "oldDataState", "5"));
		// oldDataState 5 doesn't match the goods' state 2, so the change is refused with this
		// subCode.
		assertEquals("rs.RsResourceGoodsServiceImpl.updateStateResourceGoodsModel.null", err.get("subCode"));

		call("rs.resourceGoods.updateResourceGoodsState", "goodsId", id, "dataState", "0", "oldDataState", "2");
		// Moving back from 2 to 0 brings the SKU back to 0 as well.
		assertEquals(0, sku(t, s1).get("dataState"));
	}

	@Test
	void stockAndPricesOfSkusChange() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		String s1 = call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S1", 6, "12.5"));

		// The edit sets stock and price at once; the price is sent as an int and is read back as
		// 15.
		Map<String, Object> edit = map("tenantCode", t, "goodsCode", cup.get("goodsCode"), "skuCode", s1,
				"goodsNum", 9, "pricesetNprice", 15);
		assertEquals("", call("rs.sku.updateSkuEditOne", "editSkuDomain", edit));
		Map<String, Object> s = sku(t, s1);
		assertEquals(0, new BigDecimal("9").compareTo(new BigDecimal(String.valueOf(s.get("goodsNum")))));
		assertEquals(0, new BigDecimal("15").compareTo(new BigDecimal(String.valueOf(s.get("pricesetNprice")))));

		// updateNum sets the stock rather than adding to it: 9 becomes 2, answered with the text
		// true.
		assertEquals("true", call("rs.sku.updateNum", "skuNo", "S1", "tenantCode", t, "num", "2"));
		assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(String.valueOf(sku(t, s1).get("goodsNum")))));
		// an unknown SKU number changes nothing
		assertEquals("false", call("rs.sku.updateNum", "skuNo", "NOPE", "tenantCode", t, "num", "2"));
	}

	@Test
	void stockKindsMoveTheirCounts() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		String s1 = call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S1", 6, "12.5"));
		// The supply after saving is read rather than assumed, so the checks below hold whatever
		// value the save gives it.
		BigDecimal supply = new BigDecimal(String.valueOf(sku(t, s1).get("goodsSupplynum")));

		// an order locks: available down, locked up
		call("rs.sku.updateSkuStock", "map", map("tenantCode", t, "skuCode", s1, "goodsNum", 2, "type", "0"));
		Map<String, Object> s = sku(t, s1);
		// Type 0 locks 2 units: supply drops by 2, e.g. from 6 to 4, and the locked count becomes
		// 2.
		assertEquals(0, supply.subtract(new BigDecimal("2")).compareTo(new BigDecimal(String.valueOf(s.get("goodsSupplynum")))));
		assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(String.valueOf(s.get("goodsOrdnum")))));

		// the payment takes the locked stock
		Map<String, Object> paid = map("tenantCode", t, "skuCode", s1, "goodsCode", cup.get("goodsCode"), "goodsNum", 2, "type", "1");
		// Type 1 takes the 2 locked units: the locked count returns to 0 and stock goes from the
		// saved 6 to 4.
		assertEquals("", call("rs.sku.updateSkuStockBatch", "newResourceGoodsList", Arrays.asList(paid)));
		s = sku(t, s1);
		assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(String.valueOf(s.get("goodsOrdnum")))));
		assertEquals(0, new BigDecimal("4").compareTo(new BigDecimal(String.valueOf(s.get("goodsNum")))));
	}

	@Test
	void requiredFieldsAreChecked() throws Exception {
		String t = tenant();
		Map<String, Object> noShop = goods(t, "G9", "Tea cup");
		noShop.remove("memberName");
		assertEquals("memberName为空", error(call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(noShop))).get("subMsg"));
		// The fresh tenant is still empty afterwards, so the refused goods was not stored.
		assertTrue(list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t)).isEmpty());

		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		Map<String, Object> noPrice = sku(t, cup, "S1", 6, "1");
		noPrice.remove("pricesetNprice");
		assertEquals("rs.RsSkuServiceImpl.saveSku.checkSku", error(call("rs.sku.saveSku", "rsSkuDomain", noPrice)).get("subCode"));

		Map<String, Object> edit = map("tenantCode", t, "skuCode", "X", "goodsNum", 1);
		// skuCode X matches no SKU, yet the missing goodsCode is what the answer reports.
		assertEquals("goodsCode为空;", error(call("rs.sku.updateSkuEditOne", "editSkuDomain", edit)).get("subMsg"));
	}

	@Test
	void goodsAreDeletedWithTheirSourceGoodsRecords() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		saveGoods(t, "G2", "Tea pot");
		// the record of the goods' source (its old code, channel, shop and type)
		call("rs.discgoods.saveDiscgoods", "rsDiscgoodsDomain", map("tenantCode", t, "goodsOldcode", cup.get("goodsOldcode"),
				"goodsNextcode", cup.get("goodsCode"), "channelCode", "C1", "memberCode", "M1", "goodsType", "00"));
		assertEquals(1, list("rs.discgoods.queryDiscgoodsPage", map("tenantCode", t)).size());

		// The test expects the tenant's only source record, tied to this goods, to go along with
		// it, while G2 stays.
		assertEquals("", call("rs.resourceGoods.deleteResourceGoods", "goodsId", cup.get("goodsId")));
		List<Map<String, Object>> left = list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t));
		assertEquals(1, left.size());
		assertEquals("G2", left.get(0).get("goodsNo"));
		assertTrue(list("rs.discgoods.queryDiscgoodsPage", map("tenantCode", t)).isEmpty());
	}

	@Test
	void goodsWithSkusGoOnShelf() throws Exception {
		String t = tenant();
		Map<String, Object> cup = saveGoods(t, "G1", "Tea cup");
		String s1 = call("rs.sku.saveSku", "rsSkuDomain", sku(t, cup, "S1", 6, "12.5"));
		// Putting on shelf takes a list of goods ids; afterwards the goods is expected in state 2
		// and its SKU's dataOpbillstate at 1.
		call("rs.resourceGoods.updateShelveGoods", "goodsIds", Arrays.asList(cup.get("goodsId")));
		assertEquals(2, list("rs.resourceGoods.queryResourceGoodsPage", map("tenantCode", t)).get(0).get("dataState"));
		assertEquals(1, sku(t, s1).get("dataOpbillstate"));
	}
}
