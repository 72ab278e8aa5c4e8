/*
 * Runs the busdata.busRsGoods services end to end. Category and item pulls read rows that the
 * tests write straight into the CJ_V_Category_New, CJ_V_Category and CJ_V_Itemmaster tables
 * through JdbcTemplate, and the results are read back through the rs.* query services. Each test
 * adds a System.nanoTime() suffix to its codes, so its queries never match rows from other tests
 * or earlier runs. The @BeforeEach hook makes sure the tenant has a type 11 channel with
 * distribution goods first. The stock tests build their SKUs with platSkus, post stock figures to
 * /stubs/omsws/stock, and read the outcome back with supply.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The data bridge's U9 goods pulls (218_data's busRsGoods): the U9 categories (CJ_V_Category_New,
 * CJ_V_Category) into the platform's class trees and the goods classes of the bridge's channels (type 11), the U9 items
 * (CJ_V_Itemmaster) by number into goods and SKUs. The views are tables of this database (db/busdata.sql).
 */
class U9GoodsPullTest extends BeanCall {

	/**
	 * The tenant code of every call and query in the class, so all saved rows and lookups fall in
	 * one tenant.
	 */
	private static final String T = "00000000";

	/**
	 * Writes the source view rows directly, without going through any service.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/** the bridge's channel of type 11 and its distribution goods, saved once through the api */
	@BeforeEach
	void channel() throws Exception {
		// The existence check makes the hook idempotent. Once any type 11 distribution goods exist
		// for the tenant, it returns, so later test methods and later runs save no second channel.
		List<Map<String, Object>> kept = list("dis.dgoods.queryDgoodsPage", bean("tenantCode", T, "channelType", "11"));
		if (null != kept && !kept.isEmpty())
			return;
		// The answer is stripped of double quotes, so a quoted JSON string such as "C1" becomes
		// the bare code C1 before it is used as channelCode below.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", T, "channelName", "U9 shop", "channelSort",
				"1", "channelType", "11", "memberCode", "20000210463648", "memberMcode", "20000210463648")).replace("\"", "");
		// Saves the distribution goods that the check above then finds on every later run.
		call("dis.dgoods.saveDgoods", "disDgoodsDomain", bean("tenantCode", T, "channelCode", channel, "channelName", "U9 shop",
				"channelType", "11", "dgoodsName", "all", "memberCode", "20000210463648", "memberMcode", "20000210463648"));
	}

	/**
	 * Flattens each goods class of a class tree to code/name/parentcode, for example "KB1/Desk
	 * lamps/KA1". Repeated identical rows collapse through distinct, so the assertions compare the
	 * distinct classes rather than the number of rows that carry them.
	 */
	private List<String> goodsClasses(String classtree) throws Exception {
		return list("rs.goodsClass.queryGoodsClassPage", bean("tenantCode", T, "classtreeCode", classtree)).stream()
				.map(c -> c.get("goodsClassCode") + "/" + c.get("goodsClassName") + "/" + c.get("goodsClassParentcode")).distinct()
				.collect(Collectors.toList());
	}

	/**
	 * Two levels of CJ_V_Category_New plus one CJ_V_Category row should become three class trees.
	 * A rename in the source should update rows in place rather than add new ones.
	 */
	@Test
	void u9CategoriesBecomeClassTreesAndGoodsClassesAndARenamedOneIsRenamed() throws Exception {
		String n = String.valueOf(System.nanoTime());
		// KA is the root (no LastCategoryCode, Level 0) and KB is its child at Level 1.
		jdbc.update("INSERT INTO CJ_V_Category_New (CategoryCode, CategoryName, LastCategoryCode, Level) VALUES (?, 'Lamps', NULL, 0),"
				+ " (?, 'Desk lamps', ?, 1)", "KA" + n, "KB" + n, "KA" + n);
		// A category of the second view, with org 001 and type 004, that has no parent column at
		// all.
		jdbc.update("INSERT INTO CJ_V_Category (CategoryCode, CategoryName, OrgCode, CategoryTypeCode) VALUES (?, 'Price A', '001', '004')",
				"KP" + n);
		assertEquals("success", call("busdata.busRsGoods.pullSkuClass"));
		Map<String, Object> tree = list("rs.rsClasstree.queryClasstreePage", bean("tenantCode", T, "classtreeCode", "KB" + n)).get(0);
		// The child becomes a class tree whose parent code is its LastCategoryCode (KA) and whose
		// type is 0.
		assertEquals("Desk lamps/KA" + n + "/0", tree.get("classtreeName") + "/" + tree.get("classtreeParentcode") + "/" + tree.get("classtreeType"));
		Map<String, Object> price = list("rs.rsClasstree.queryClasstreePage", bean("tenantCode", T, "classtreeCode", "KP" + n)).get(0);
		// The second view's category becomes a class tree with parent -1 and type 9, so the two
		// views are told apart by classtreeType.
		assertEquals("Price A/-1/9", price.get("classtreeName") + "/" + price.get("classtreeParentcode") + "/" + price.get("classtreeType"));
		// The root's goods class gets parent -1, while the child's goods class keeps KA as its
		// parent.
		assertEquals(List.of("KA" + n + "/Lamps/-1"), goodsClasses("KA" + n));
		assertEquals(List.of("KB" + n + "/Desk lamps/KA" + n), goodsClasses("KB" + n));
		// renamed in U9: the kept class tree and goods classes take the new name, nothing is added
		jdbc.update("UPDATE CJ_V_Category_New SET CategoryName = 'Reading lamps' WHERE CategoryCode = ?", "KB" + n);
		assertEquals("success", call("busdata.busRsGoods.pullSkuClass"));
		List<Map<String, Object>> trees = list("rs.rsClasstree.queryClasstreePage", bean("tenantCode", T, "classtreeCode", "KB" + n));
		// Exactly one KB tree after the second pull, so the pull matched the kept row by code
		// instead of inserting a second one.
		assertEquals(1, trees.size());
		assertEquals("Reading lamps", trees.get(0).get("classtreeName"));
		assertEquals(List.of("KB" + n + "/Reading lamps/KA" + n), goodsClasses("KB" + n));
		// the pulls' TLSv1 is the U9 connection's own: the process's other TLS clients keep their protocols
		assertNull(System.getProperty("jdk.tls.client.protocols"));
		// TLSv1.2 must still be among the default context's protocols after the pull has run.
		assertTrue(Arrays.asList(SSLContext.getDefault().getDefaultSSLParameters().getProtocols()).contains("TLSv1.2"));
	}

	/**
	 * Two items sharing Prv10Code GA should become one goods with two SKUs. An unknown number and
	 * an empty number should each get their own answer.
	 */
	@Test
	void u9ItemsArePulledByNumberIntoOneGoodsAndAnUnknownOrBlankNumberIsRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		// Each row carries itemCode IA/IB, itemName "Desk lamp white"/"Desk lamp black", class KB
		// through Prv18Code, goods GA through Prv10Code, and specs white/black.
		for (String[] item : new String[][] { { "IA" + n, "white" }, { "IB" + n, "black" } })
			jdbc.update("INSERT INTO CJ_V_Itemmaster (itemCode, itemName, OrgCode, IsSalesEnable, Prv18Code, Prv18Name, Prv10Code, Prv10Name,"
					+ " specs, priceUOMName, weight, effective_IsEffective, CreatedOn, ModifiedOn) VALUES (?, ?, '001', 1, ?, 'Desk lamps', ?,"
					+ " 'Desk lamp', ?, 'pcs', 1.5, 1, NOW(), NOW())", item[0], "Desk lamp " + item[1], "KB" + n, "GA" + n, item[1]);
		// skuNo takes several numbers at once, separated by a comma.
		assertEquals("success", call("busdata.busRsGoods.pullSkuBySkuNo", "skuNo", "IA" + n + ",IB" + n));
		List<Map<String, Object>> skus = list("rs.sku.querySkuPage", bean("tenantCode", T, "goodsNo", "GA" + n));
		// The SKU name expected is the specs value (white), not the itemName "Desk lamp white".
		// Sorting makes the check independent of query order, since "IA…" sorts before "IB…".
		assertEquals(List.of("IA" + n + "/white", "IB" + n + "/black"),
				skus.stream().map(s -> s.get("skuNo") + "/" + s.get("skuName")).sorted().collect(Collectors.toList()));
		List<Map<String, Object>> goods = list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", T, "goodsNo", "GA" + n));
		assertEquals(1, goods.size());
		// The goods name comes from Prv10Name and its class tree from Prv18Code.
		assertEquals("Desk lamp/KB" + n, goods.get(0).get("goodsName") + "/" + goods.get(0).get("classtreeCode"));
		// Every SKU must point at the one goods' code; the SKU list is the failure message.
		assertTrue(skus.stream().allMatch(s -> goods.get(0).get("goodsCode").equals(s.get("goodsCode"))), String.valueOf(skus));
		// a number U9 does not have, and none at all
		assertEquals("skuNo==NO" + n + "u9视图暂未查到", subMsg(call("busdata.busRsGoods.pullSkuBySkuNo", "skuNo", "NO" + n)));
		// An empty skuNo is refused with an error whose msg is checked here.
		assertEquals("skuNo is not passed", error(call("busdata.busRsGoods.pullSkuBySkuNo", "skuNo", "")).get("msg"));
	}

	/** a goods with two SKUs of the platform channel "plat" (the channel the OMS stock is written to), saved through the api */
	private String platSkus() throws Exception {
		// The suffix is returned, so callers can rebuild the SKU numbers SA+n and SB+n.
		String n = String.valueOf(System.nanoTime());
		// saveGoods takes a list, so the one goods is wrapped in a singleton list. It goes to
		// channel plat at price 15.
		call("rs.resourceGoods.saveGoods", "goodsList", java.util.Collections.singletonList(bean("tenantCode", T, "goodsNo", "PG" + n,
				"goodsName", "Fan", "spuCode", "SPU-" + n, "memberCode", "M1", "memberName", "Shop one", "channelCode", "plat", "goodsType",
				"00", "pricesetNprice", 15)));
		// The generated goodsCode is read back, because the SKUs below must be attached to it.
		Object goodsCode = list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", T, "goodsNo", "PG" + n)).get(0).get("goodsCode");
		// Both SKUs are saved with goodsNum 0, so any nonzero supply later comes from the stock
		// calls.
		for (String sku : new String[] { "SA" + n, "SB" + n })
			call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", T, "goodsCode", goodsCode, "goodsNo", "PG" + n, "goodsName", "Fan",
					"spuCode", "SPU-" + n, "skuNo", sku, "skuName", "Fan", "goodsNum", 0, "pricesetNprice", 15, "memberCode", "M1",
					"channelCode", "plat", "rsGoodsBuyDomainFlag", false));
		return n;
	}

	/**
	 * Reads the goodsSupplynum of SKU sku+n as plain text, or null when no row matches. Only the
	 * row whose skuNo equals sku+n exactly is kept. BigDecimal normalises the number: "38.00"
	 * becomes "38", and "100.00" becomes 1E+2 after stripTrailingZeros but "100" again through
	 * toPlainString.
	 */
	private String supply(String n, String sku) throws Exception {
		return list("rs.sku.querySkuPage", bean("tenantCode", T, "skuNo", sku + n)).stream().filter(s -> (sku + n).equals(s.get("skuNo")))
				.map(s -> new java.math.BigDecimal(String.valueOf(s.get("goodsSupplynum"))).stripTrailingZeros().toPlainString()).findFirst().orElse(null);
	}

	/**
	 * Stock for SA and SB is asked for over two pages and written into each SKU's supply.
	 */
	@Test
	void omsStockOfTwoSkusIsPagedIntoTheirSupplyLessWhatIsOccupied() throws Exception {
		String n = platSkus();
		// Only SA gets figures: stock 50 with 12 occupied.
		rest.postForObject("/stubs/omsws/stock?sku=SA" + n + "&stock=50&occupy=12", null, String.class);
		// one row a page: two pages
		assertEquals("success", call("busdata.busRsGoods.sendqueryStockSearch", "tenantCode", T, "skus", "SA" + n + ",SB" + n, "warehouseCode",
				"W1", "startCreated", "2020-01-01 00:00:00", "endCreated", "2030-01-01 00:00:00", "endModified", "2030-01-01 00:00:00",
				"pageSize", "1", "pageNo", "1"));
		// The supply is the stock less what is occupied: 50 - 12 = 38.
		assertEquals("38", supply(n, "SA"));
		// SB, which got no figures posted, is expected at 100.
		assertEquals("100", supply(n, "SB"));
	}

	/**
	 * One stock call per SKU. A SKU without stock rows must have its saved goodsNum replaced by 0.
	 */
	@Test
	void omsSalableQtyOfEachSkuAskedOfBusOrderBecomesItsSupplyAndASkuTheOmsLacksGetsNone() throws Exception {
		String n = platSkus();
		rest.postForObject("/stubs/omsws/stock?sku=SA" + n + "&stock=50&occupy=12", null, String.class);
		// No occupy is given for SB, so its supply should be the whole 7.
		rest.postForObject("/stubs/omsws/stock?sku=SB" + n + "&stock=7", null, String.class);
		for (String sku : new String[] { "SA", "SB" })
			assertEquals("success", call("busdata.busRsGoods.sendSaveSkuStockSearch", "tenantCode", T, "skus", sku + n, "warehouseCode", "W1"));
		// As in the paged test, 50 - 12 = 38.
		assertEquals("38", supply(n, "SA"));
		assertEquals("7", supply(n, "SB"));
		// a third SKU of the same goods (saved with 5) the OMS does not hold: no rows, supply 0
		String goodsCode = String.valueOf(list("rs.sku.querySkuPage", bean("tenantCode", T, "skuNo", "SA" + n)).get(0).get("goodsCode"));
		call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", T, "goodsCode", goodsCode, "goodsNo", "PG" + n, "goodsName", "Fan", "spuCode",
				"SPU-" + n, "skuNo", "SC" + n, "skuName", "Fan", "goodsNum", 5, "pricesetNprice", 15, "memberCode", "M1", "channelCode", "plat",
				"rsGoodsBuyDomainFlag", false));
		assertEquals("success", call("busdata.busRsGoods.sendSaveSkuStockSearch", "tenantCode", T, "skus", "SC" + n, "warehouseCode", "W1"));
		// SC was saved with goodsNum 5 but ends at 0, so a SKU with no stock rows is overwritten
		// rather than left as it was.
		assertEquals("0", supply(n, "SC"));
	}

	@Test
	void omsGoodsArePulledByNumberAndListedWithTheirDetailAndABlankNumberIsRefused() throws Exception {
		// map parses the JSON answer; the goods sits under data.title.
		Map<String, Object> goods = map(call("busdata.busRsGoods.sdkTaobaoGoodsGet", "tenantCode", T, "map", bean("num_iid", "5509")));
		assertEquals("goods 5509", ((Map<?, ?>) goods.get("data")).get("title"));
		// Two numbers in one request, with a page size of 2, so both come back on one page.
		Map<String, Object> page = map(call("busdata.busRsGoods.queryPlatformGoodsSearch", "tenantCode", T, "map",
				bean("skus", "5510,5511", "page_size", "2")));
		List<?> rows = (List<?>) ((Map<?, ?>) page.get("data")).get("result");
		// Each result row nests its goods under data1.data, and the rows keep the order of the
		// numbers asked for.
		assertEquals(List.of("goods 5510", "goods 5511"), rows.stream().map(r -> ((Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) r).get("data1"))
				.get("data")).get("title")).collect(Collectors.toList()));
		// no goods number: the OMS refuses it (status 0), the code answers nothing
		assertEquals("", call("busdata.busRsGoods.sdkTaobaoGoodsGet", "tenantCode", T, "map", bean("num_iid", "")));
	}
}
