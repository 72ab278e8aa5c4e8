package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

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
}
