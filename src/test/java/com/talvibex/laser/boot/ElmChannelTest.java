package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * 254_elm's goods service (elm.disGoodsService) through the router against the platform's open api stand-in
 * (/stubs/elm/api/{action}): a goods upload (cmc.disGoods.saveSendGoods, each sku first asked of the platform by
 * cmc.disGoods.getSendGoods), a sku's price push (cmc.disGoods.updateSendSkuPrice) and stock push
 * (cmc.disGoods.updateSendSkuNum). The store's shop id and the goods class's platform id are the channel's dictionary;
 * the goods and its sku are the tenant's in resources, where the platform's ids are written back. Every test works in a
 * tenant of its own.
 */
class ElmChannelTest extends ChannelRouterCall {

	private final String tenant = "T" + System.nanoTime(), member = "M" + tenant, shopId = String.valueOf(System.nanoTime() % 1000000000L);

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void goods() {
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, goods_name, member_ccode, channel_code, tenant_code) VALUES (?, ?, 'green tea', ?, 'elm', ?)",
				"G" + tenant, "N" + tenant, member, tenant);
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, ?, ?, 'elm', ?)",
				"K" + tenant, "S" + tenant, "G" + tenant, member, tenant);
	}

	/** the channel's goods apis of the tenant, each at its platform action, the shop id sent as the api's parameter */
	private String goodsApi(String code, String action) throws Exception {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DisDictionary-channelCode");
		DisUtil.setMap("DisDictionary-channelCode", "elm-UmUserinfo-userinfoCode-" + member + "-" + tenant, "UmUserinfo," + shopId);
		DisUtil.setMap("DisDictionary-channelCode", "elm-RsGoodsClass-goodsClassCode-" + member + "-C" + tenant + "-" + tenant, "RsGoodsClass,77");
		disChannel("elm", tenant, code, map("serviceUrl", rest.getRootUri() + "/stubs/elm/api/" + action, "key", "k1"), "shopId", "param.shoppingId");
		return channelApi("elm.disGoodsService", code, tenant, 1);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> items() throws Exception {
		return (List<Map<String, Object>>) read(rest.getForObject("/stubs/elm/items?shopId=" + shopId, String.class));
	}

	private String upload() throws Exception {
		goodsApi("cmc.disGoods.getSendGoods", "eleme.product.item.getItemByShopIdAndExtendCode");
		String api = goodsApi("cmc.disGoods.saveSendGoods", "eleme.product.item.createItem");
		return call(api, "rsResourceGoodsReDomain", map("goodsCode", "G" + tenant, "goodsNo", "N" + tenant, "goodsName", "green tea",
				"classtreeShopcode", "C" + tenant, "memberCode", member, "memberCcode", member, "tenantCode", tenant, "rsSkuDomainList",
				Arrays.asList(map("skuNo", "S" + tenant, "skuName", "500g", "pricesetNprice", 9.999, "goodsSupplynum", 5, "tenantCode", tenant))),
				"memberCode", member, "tenantCode", tenant);
	}

	/** 254_elm: goods go to the platform in their class there, each sku a spec, its ids kept; a sku the platform has is not sent again */
	@SuppressWarnings("unchecked")
	@Test
	void anElmGoodsIsUploadedToItsClassOnThePlatformAndItsSkuFoundThereIsNotSentAgain() throws Exception {
		assertEquals("SUCCESS", upload());
		List<Map<String, Object>> items = items();
		assertEquals(1, items.size(), items.toString());
		assertEquals("green tea", items.get(0).get("name"), items.toString());
		assertEquals("77", String.valueOf(items.get(0).get("categoryId")), items.toString());
		Map<String, Object> spec = ((List<Map<String, Object>>) items.get(0).get("specs")).get(0);
		assertEquals("S" + tenant, spec.get("extendCode"), spec.toString());
		assertEquals(10.0, ((Number) spec.get("price")).doubleValue(), spec.toString());
		assertEquals(5, spec.get("stock"), spec.toString());
		// the platform's ids are written back to the sku
		Map<String, Object> sku = jdbc.queryForMap("SELECT sku_eocode, goods_eocode FROM rs_sku WHERE tenant_code = ?", tenant);
		assertEquals(String.valueOf(spec.get("specId")), sku.get("sku_eocode"), sku.toString());
		assertEquals(String.valueOf(items.get(0).get("id")), sku.get("goods_eocode"), sku.toString());
		// the platform already keeps the sku: nothing is sent
		assertEquals("SUCCESS", upload());
		assertEquals(1, items().size(), items().toString());
	}

	/** 254_elm: a sku's price goes to its spec of the item on the platform; a spec the platform lacks: its message */
	@SuppressWarnings("unchecked")
	@Test
	void anElmSkuPriceIsPushedToItsSpecOnThePlatformAndOneItLacksIsRefused() throws Exception {
		assertEquals("SUCCESS", upload());
		Map<String, Object> item = items().get(0);
		String itemId = String.valueOf(item.get("id")), specId = String.valueOf(((List<Map<String, Object>>) item.get("specs")).get(0).get("specId"));
		String api = goodsApi("cmc.disGoods.updateSendSkuPrice", "eleme.product.item.batchUpdatePrices");
		assertEquals("SUCCESS", call(api, "map", map("goodsEocode", itemId, "skuEocode", specId, "pricesetNprice", 12.5), "memberCode", member,
				"tenantCode", tenant));
		assertEquals(12.5, ((Number) ((List<Map<String, Object>>) items().get(0).get("specs")).get(0).get("price")).doubleValue());
		assertEquals("no spec 9" + specId + " of item " + itemId + " in shop " + shopId, call(api, "map", map("goodsEocode", itemId,
				"skuEocode", "9" + specId, "pricesetNprice", 13), "memberCode", member, "tenantCode", tenant));
		assertEquals(12.5, ((Number) ((List<Map<String, Object>>) items().get(0).get("specs")).get(0).get("price")).doubleValue());
	}

	/** 254_elm: a sku's stock goes to its spec on the platform as a whole number; a spec the platform lacks: its message */
	@SuppressWarnings("unchecked")
	@Test
	void anElmSkuStockIsPushedToItsSpecOnThePlatformAndOneItLacksIsRefused() throws Exception {
		assertEquals("SUCCESS", upload());
		String specId = String.valueOf(((List<Map<String, Object>>) items().get(0).get("specs")).get(0).get("specId"));
		String api = goodsApi("cmc.disGoods.updateSendSkuNum", "eleme.product.item.batchUpdateStock");
		assertEquals("SUCCESS", call(api, "map", map("skuEocode", specId, "goodsSupplynum", 7.6), "memberCode", member, "tenantCode", tenant));
		assertEquals(8, ((List<Map<String, Object>>) items().get(0).get("specs")).get(0).get("stock"), items().toString());
		assertEquals("no spec 9" + specId + " in shop " + shopId, call(api, "map", map("skuEocode", "9" + specId, "goodsSupplynum", 3),
				"memberCode", member, "tenantCode", tenant));
		assertEquals(8, ((List<Map<String, Object>>) items().get(0).get("specs")).get(0).get("stock"), items().toString());
	}
}
