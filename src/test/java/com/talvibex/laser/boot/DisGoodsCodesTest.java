package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The framework's goods codes (250/251 DisGoodsBaseService) that a channel's own goods service gives work, each through
 * the router against the channel's stand-in, set up as BeChannelJobsTest (config and api parameters in the caches, the
 * member's shop id in the channel's dictionary).
 */
class DisGoodsCodesTest extends ChannelRouterCall {

	private final String tenant = "Q" + System.nanoTime(), shop = "S" + tenant, member = "M" + tenant;

	@Autowired
	JdbcTemplate jdbc;

	private String classId(String classCode) {
		return String.valueOf(jdbc.queryForList("SELECT DISTINCT dictionary_bvalue FROM dis_dictionary WHERE tenant_code = ? AND channel_code = 'be'"
				+ " AND dictionary_type = 'RsGoodsClass' AND dictionary_value = ?", String.class, tenant, member + "-" + classCode));
	}

	// be: a class the channel refuses to create (cmc.disGoods.saveSendGoodsClass, its parent not at the channel) is looked
	// up in the channel's class tree by its name (cmc.disGoods.getSendGoodsClass, the same path as updateSendClassCodeByName)
	// and the channel's id of that name kept as the class's; a name the tree lacks: "更新失败" after the refusal, nothing kept

	@Test
	void aClassTheBeChannelRefusesIsFoundInItsTreeByNameAndItsIdKept() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/";
		rest.postForObject("/stubs/be/put/shop", json(map("shop_id", shop, "name", "Noodle Bar", "categorys", List.of(
				map("name", "Noodles", "category_id", "101", "parent_category_id", "0"),
				map("name", "Soup noodles", "category_id", "102", "parent_category_id", "101")))), String.class);
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
				"UmUserinfo", "dictionaryGoods", "userinfoCode", "dictionaryValue", member, "dictionaryDisgoods", "shopId", "dictionaryBvalue", shop));
		Map<String, Object> config = map("serviceUrl", url + "sku.shop.category.create", "version", "3", "secret", "K" + tenant);
		disChannel("be", tenant, "cmc.disGoods.saveSendGoodsClass", config, "shop_id", "param.shoppingId", "name",
				"param.rsGoodsClassDomain.goodsClassName", "parent_category_id", "param.rsGoodsClassDomain.goodsClassParentcode");
		config.put("serviceUrl", url + "sku.shop.category.get");
		disChannel("be", tenant, "cmc.disGoods.getSendGoodsClass", config, "shop_id", "param.shoppingId");
		String api = channelApi("be.disGoodsService", "cmc.disGoods.saveSendGoodsClass", tenant, 1);
		assertEquals("parent category not exist", call(api, "rsGoodsClassDomain", map("goodsClassCode", "CB" + tenant, "goodsClassName",
				"Soup noodles", "goodsClassParentcode", "CX" + tenant, "tenantCode", tenant), "memberCode", member, "tenantCode", tenant));
		assertEquals("[102]", classId("CB" + tenant));
		// a name the channel's tree lacks
		assertEquals("parent category not exist 更新失败", call(api, "rsGoodsClassDomain", map("goodsClassCode", "CR" + tenant, "goodsClassName",
				"Ramen", "goodsClassParentcode", "CX" + tenant, "tenantCode", tenant), "memberCode", member, "tenantCode", tenant));
		assertEquals("[]", classId("CR" + tenant));
	}

	/** a jdvop shop of the tenant (config at /stubs/jdvop, its token), as JdVopGoodsTest's */
	private void vopShop(String... codes) {
		for (String key : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jdvop", "channelName",
				"JD VOP", "channelSort", "1", "channelType", "0", "memberCode", member, "memberCcode", member, "memberMcode", member));
		call("dis.channel.queryCompanyLoadCache");
		String[] config = { "ophost", rest.getRootUri() + "/stubs/jdvop/routerjson", "key", "vop01", "secret", "s01" };
		for (int i = 0; i < config.length; i += 2)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", "all", "channelConfigScope", "P", "channelConfigKey", config[i], "channelConfigValue", config[i + 1]));
		for (String code : codes)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jdvop",
					"channelApiCode", code, "channelApiparamType", "0", "channelApiparamKey", "tenantCode", "channelApiparamMcon", "param.tenantCode"));
		call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jdvop", "memberCode", member,
				"oauthTokenToken", "tok-" + tenant));
	}

	private void vopSku(long skuId, Object... more) {
		Map<String, Object> s = map("skuId", skuId, "skuName", "Desk Lamp " + skuId, "bizPoolId", "P" + tenant, "poolName", "Office",
				"brandName", "Lumo", "category", "670;729;731", "salePrice", "10.00", "jdPrice", "12.00");
		s.putAll(map(more));
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jdvop/sku/put", s, String.class));
	}

	// jdvop: cmc.disGoods.sendCheckSaleGoods asks VOP whether the skus may be sold and answers the sellable ones' ids (skus
	// VOP does not keep: none); cmc.disGoods.checkGoods asks the same and more for a list of goods

	@Test
	@SuppressWarnings("unchecked")
	void vopAnswersWhichSkusMayBeSoldAndChecksAListOfGoods() throws Exception {
		String[] codes = { "cmc.disGoods.sendCheckSaleGoods", "cmc.disGoods.checkGoods" };
		vopShop(codes);
		long sold = System.nanoTime() % 2000000000L;
		vopSku(sold, "stock", 5);
		vopSku(sold + 1, "saleState", 0, "stock", 1);
		String api = channelApi("jdvop.disGoodsService", codes[0], tenant, 1);
		assertEquals("[" + sold + "]", call(api, "skuIds", sold + "," + (sold + 1), "memberCode", member, "tenantCode", tenant));
		assertEquals("[]", call(api, "skuIds", "7" + sold, "memberCode", member, "tenantCode", tenant));
		// cmc.disGoods.checkGoods fills each goods of the list with VOP's state, sale price, sale state and area limit there
		List<Map<String, Object>> beans = (List<Map<String, Object>>) read(call(channelApi("jdvop.disGoodsService", codes[1], tenant, 1),
				"whGoodsBeanList", List.of(map("skuEocode", String.valueOf(sold), "goodsNum", 2), map("skuEocode", String.valueOf(sold + 1), "goodsNum", 3)),
				"areaStr", "1 Lake Road, Wuhan", "memberCode", member, "tenantCode", tenant));
		assertEquals(Arrays.asList(1, 1, 10.0, false, 0), Arrays.asList(beans.get(0).get("skuState"), beans.get(0).get("saleState"),
				((Number) beans.get(0).get("salePrice")).doubleValue(), beans.get(0).get("areaRestrict"), beans.get(1).get("saleState")), String.valueOf(beans));
		// and with VOP's stock there: 5 cover the 2 asked (33, in stock), 1 does not cover 3 (34, none)
		assertEquals(Arrays.asList(5, 33, true, 1, 34, false), Arrays.asList(beans.get(0).get("goodsStockNum"), beans.get(0).get("fee"),
				beans.get(0).get("flag"), beans.get(1).get("goodsStockNum"), beans.get(1).get("fee"), beans.get(1).get("flag")), String.valueOf(beans));
	}

	// xfs: cmc.disGoods.orderPredictSkuPromise maps the buyer's area (areaStr's areaCode, the address contrast, level 103) to
	// the marketplace's county and answers the day the marketplace gives for the sku and count

	@Test
	void xfsAnswersTheDeliveryDayOfASkuInTheBuyersArea() throws Exception {
		String code = "cmc.disGoods.orderPredictSkuPromise", stub = rest.getRootUri() + "/stubs/xfs";
		call("bs.addressContrast.saveAddressContrast", "bsAddressContrastDomain", map("addressCode", "A" + tenant, "addressThreeCode",
				"K" + tenant, "addressThreeLevel", "103", "contrastType", "01", "channelCode", "xfs", "addressThreeParentcodeDetail",
				"P1/C1/K" + tenant, "addressThreeParentnameDetail", "p/c/k", "tenantCode", "00000000"));
		rest.postForObject(stub + "/put/stock", map("skuNo", "X" + tenant, "countyCode", "K" + tenant, "stockNum", 5), String.class);
		disChannel("xfs", tenant, code, map("serviceUrl", stub), "tenantCode", "param.tenantCode");
		String api = channelApi("xfs.disGoodsService", code, tenant, 1);
		String area = json(map("areaCode", "A" + tenant));
		assertEquals(java.time.LocalDate.now().plusDays(1).toString(), call(api, "checkGoodsBean", map("skuEocode", "X" + tenant, "goodsNum", 2),
				"areaStr", area, "memberCode", member, "tenantCode", tenant));
		// more than the county holds: the marketplace's later day
		assertEquals(java.time.LocalDate.now().plusDays(3).toString(), call(api, "checkGoodsBean", map("skuEocode", "X" + tenant, "goodsNum", 9),
				"areaStr", area, "memberCode", member, "tenantCode", tenant));
	}
}
