package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The goods pages (032, /web/rs/goods): the goods list and the keyword search on the search engine
 * (es.searchengine.find, through the pages' SearchRepository), the goods details of a SKU (rs.sku.*, rs.resourceGoods.*),
 * opened by a signed-in member with the permission.
 */
class WebGoodsSearchTest extends WebPagesCall {

	private static final String TENANT = "00000000";

	private final String tag = "G" + System.nanoTime();

	@BeforeEach
	void permissionAndSession() throws Exception {
		permit(tag, "goods search", "/web/rs/goods/*");
		assertEquals(true, reload().get("success"));
		login(tag, tag);
	}

	/** a SKU of the tenant put into the search engine as the resources service stores them (business type "sku") */
	private void index(String skuCode, String goodsName, String pntreeCode) {
		assertEquals("true", call("es.searchengine.store", "storeDomain", bean("requestType", "insert", "bizType", "sku",
				"tenantCode", TENANT, "bizId", skuCode, "storeObj", json(bean("skuCode", skuCode, "goodsName", goodsName,
						"pntreeCode", pntreeCode, "goodsSalesvolume", 3, "pricesetMakeprice", 12.5, "tenantCode", TENANT)))));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> hits(Map<String, Object> answer) {
		assertEquals(true, answer.get("success"), String.valueOf(answer));
		return (List<Map<String, Object>>) answer.get("dataObj");
	}

	@Test
	void aKeywordFindsOneOfTwoIndexedGoodsAndTheListFiltersByClass() throws Exception {
		index("L" + tag, "Lamp" + tag, "p" + tag);
		index("R" + tag, "Rug" + tag, "p" + tag);
		Thread.sleep(1500); // the index shows new documents after its refresh interval

		assertTrue(page("/web/rs/goods/search?url=x").contains("goods: search"));
		assertTrue(page("/web/rs/goods/searchlist?keyword=Lamp" + tag).contains("value=\"Lamp" + tag + "\""));
		List<Map<String, Object>> found = hits(send("/web/rs/goods/searchlist.json", "keyword", "Lamp" + tag));
		assertEquals(1, found.size(), String.valueOf(found));
		assertEquals("L" + tag, found.get(0).get("skuCode"));

		assertTrue(page("/web/rs/goods/goodslist?pntreeCode=p" + tag).contains("value=\"p" + tag + "\""));
		assertEquals(2, hits(send("/web/rs/goods/getgoodslist.json", "pntreeCode", "p" + tag)).size());
		// a keyword nothing holds finds no hits
		assertNull(hits(send("/web/rs/goods/searchlist.json", "keyword", "None" + tag)));
	}

	@Test
	void aSkuShowsItsGoodsAndAnEmptySelectionFindsNoSku() throws Exception {
		assertEquals("", call("rs.resourceGoods.saveGoods", "goodsList", Arrays.asList(bean("tenantCode", TENANT, "goodsNo", tag,
				"goodsName", "Cup " + tag, "spuCode", "SPU-" + tag, "memberCode", "M1", "memberName", "Shop one", "channelCode", "C1",
				"goodsType", "00"))));
		@SuppressWarnings("unchecked")
		Map<String, Object> goods = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.resourceGoods.queryResourceGoodsPage",
				"map", bean("tenantCode", TENANT, "goodsNo", tag)))).get("list")).get(0);
		String sku = call("rs.sku.saveSku", "rsSkuDomain", bean("tenantCode", TENANT, "goodsCode", goods.get("goodsCode"), "goodsNo", tag,
				"goodsName", "Cup " + tag, "spuCode", "SPU-" + tag, "skuNo", "S" + tag, "skuName", "Cup " + tag + " red", "goodsNum", 4,
				"pricesetNprice", new BigDecimal("9.5"), "memberCode", "M1", "channelCode", "C1", "rsGoodsBuyDomainFlag", false));

		String detail = page("/web/rs/goods/goodsdetil?skuCode=" + sku);
		assertTrue(detail.contains("goods: goodsdetil") && detail.contains("Cup " + tag + " red") && detail.contains(
				String.valueOf(goods.get("goodsCode"))), detail);
		assertTrue(page("/web/rs/goods/goodsdetil?showDetail=1&skuCode=" + sku).contains("goods: detil"));

		// without a selection, or for goods without properties, no SKU is chosen
		assertNull(send("/web/rs/goods/goodsdetilSku", "goodsCode", String.valueOf(goods.get("goodsCode")), "skuProperties", "")
				.get("dataObj"));
		assertEquals("", send("/web/rs/goods/goodsdetilSku", "goodsCode", String.valueOf(goods.get("goodsCode")),
				"skuProperties", "P1:red").get("dataObj"));
	}
}
