package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * More jobs of the "be" distribution channel (238_be) through the router against its stand-in (/stubs/be): a goods
 * class tree and a goods under it go up, a pushed order is pulled from the channel into a contract, a full-reduction
 * promotion and its skus go up; a picture goes up, a goods' skus are updated, put on and off the shelf and deleted
 * there. Set up as DisChannelsMoreTest: the tenant's channel, config and api parameters in the caches
 * (ChannelRouterCall.disChannel), the member's shop id in the channel's dictionary.
 */
class BeChannelJobsTest extends ChannelRouterCall {

	private final String tenant = "E" + System.nanoTime(), shop = "S" + tenant, member = "M" + tenant;

	@Autowired
	JdbcTemplate jdbc;

	/** the channel's config of the code (its address, version 3, the secret) and api parameters */
	private void config(String code, String key, String url, String... keyAndPath) {
		disChannel("be", tenant, code, map(key, url, "version", "3", "secret", "K" + tenant), keyAndPath);
	}

	/** the shop at the channel, the member's shop id in the channel's dictionary */
	private void shop(Object... more) {
		Map<String, Object> at = map(more);
		at.putAll(map("shop_id", shop, "name", "Noodle Bar"));
		rest.postForObject("/stubs/be/put/shop", json(at), String.class);
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
				"UmUserinfo", "dictionaryGoods", "userinfoCode", "dictionaryValue", member, "dictionaryDisgoods", "shopId", "dictionaryBvalue", shop));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> kept() throws Exception {
		return (Map<String, Object>) read(rest.getForObject("/stubs/be/shop?shop_id=" + shop, String.class));
	}

	private int calls() throws Exception {
		return ((List<?>) read(rest.getForObject("/stubs/be/calls?shop_id=" + shop, String.class))).size();
	}

	// cmc.disGoods.saveSendGoodsClass sends a class under its parent's channel id ("0" at the root) and keeps the channel's
	// id in the dictionary; cmc.disGoods.saveSendGoods looks its sku up at the channel, creates it there under the class's
	// channel id (price in cents) and keeps the channel's sku id on the goods and the sku; a sku priced 0 is not sent

	@Test
	@SuppressWarnings("unchecked")
	void aGoodsGoesUpUnderItsClassAndKeepsTheChannelsSkuId() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", goods = "G" + tenant, sku = "K" + tenant, no = "N" + tenant;
		shop();
		config("cmc.disGoods.saveSendGoodsClass", "serviceUrl", url + "sku.shop.category.create", "shop_id", "param.shoppingId", "name",
				"param.rsGoodsClassDomain.goodsClassName", "parent_category_id", "param.rsGoodsClassDomain.goodsClassParentcode");
		String cls = channelApi("be.disGoodsService", "cmc.disGoods.saveSendGoodsClass", tenant, 1);
		assertEquals("SUCCESS", call(cls, "rsGoodsClassDomain", map("goodsClassCode", "CA" + tenant, "goodsClassName", "Noodles",
				"goodsClassParentcode", "0", "tenantCode", tenant), "memberCode", member, "tenantCode", tenant));
		assertEquals("SUCCESS", call(cls, "rsGoodsClassDomain", map("goodsClassCode", "CB" + tenant, "goodsClassName", "Soup noodles",
				"goodsClassParentcode", "CA" + tenant, "tenantCode", tenant), "memberCode", member, "tenantCode", tenant));
		List<Map<String, Object>> categorys = (List<Map<String, Object>>) kept().get("categorys");
		assertEquals(Arrays.asList("Noodles", "0", "101"), Arrays.asList(categorys.get(0).get("name"), categorys.get(0).get("parent_category_id"),
				categorys.get(0).get("category_id")), String.valueOf(categorys));
		assertEquals(Arrays.asList("Soup noodles", "101", "102"), Arrays.asList(categorys.get(1).get("name"),
				categorys.get(1).get("parent_category_id"), categorys.get(1).get("category_id")));

		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, member_code, tenant_code) VALUES (?, ?, ?, ?)", goods, no, member, tenant);
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, ?, ?, ?, 'be', ?)",
				sku, no, goods, member, member, tenant);
		config("cmc.disGoods.getSendGoods", "serviceUrl", url + "sku.list", "shop_id", "param.shoppingId");
		config("cmc.disGoods.saveSendGoods", "serviceUrl", url + "sku.create", "shop_id", "param.shoppingId");
		String save = channelApi("be.disGoodsService", "cmc.disGoods.saveSendGoods", tenant, 1);
		Map<String, Object> one = map("skuCode", sku, "skuNo", no, "goodsCode", goods, "goodsName", "Beef noodles", "pricesetNprice", 12.5,
				"goodsSupplynum", 5.9, "memberCode", member, "memberCcode", member, "channelVer", 2, "tenantCode", tenant);
		assertEquals("SUCCESS", call(save, "rsResourceGoodsReDomain", map("goodsCode", goods, "classtreeShopcode", "CB" + tenant, "memberCode",
				member, "tenantCode", tenant, "rsSkuDomainList", List.of(one)), "memberCode", member, "tenantCode", tenant));
		Map<String, Object> at = (Map<String, Object>) ((Map<String, Object>) kept().get("skus")).get(no);
		assertEquals(Arrays.asList("Beef noodles", "1250", "102", 5, "1001"), Arrays.asList(at.get("name"), at.get("sale_price"),
				at.get("category_id"), at.get("left_num"), at.get("sku_id")), String.valueOf(at));
		assertEquals("1001", jdbc.queryForObject("SELECT goods_eocode FROM rs_resource_goods WHERE goods_code = ?", String.class, goods));
		assertEquals("1001 2", jdbc.queryForObject("SELECT CONCAT_WS(' ', sku_eocode, channel_tver) FROM rs_sku WHERE sku_code = ?", String.class, sku));
		// a sku priced 0: nothing goes to the channel
		int before = calls();
		one.putAll(map("skuNo", "Z" + tenant, "pricesetNprice", 0));
		assertEquals("SUCCESS", call(save, "rsResourceGoodsReDomain", map("goodsCode", goods, "classtreeShopcode", "CB" + tenant, "memberCode",
				member, "tenantCode", tenant, "rsSkuDomainList", List.of(one)), "memberCode", member, "tenantCode", tenant));
		assertEquals(before, calls());
	}

	// cmc.disOrder.saveSendOrderState: the channel's order.create push makes the service pull the order (order.get) and keep
	// it as a contract of the channel (money from cents, the buyer, its goods and settlement lines), answered with the
	// channel's success; pushed again it stays one contract; an order the channel lacks: "false" (errno -1), no contract

	@Test
	@SuppressWarnings("unchecked")
	void aPushedOrderIsPulledFromTheChannelIntoAContract() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", order = "BO" + tenant;
		shop();
		rest.postForObject("/stubs/be/put/order?shop_id=" + shop, json(map("source", "src1",
				"order", map("order_id", order, "status", 5, "create_time", 1765700000, "send_fee", 350, "user_fee", 4150, "shop_fee", 3600,
						"total_fee", 4500, "discount_fee", 300, "commission", 200, "package_fee", 100, "order_index", 7, "remark", "no chilli",
						"down_flag", 0),
				"user", map("name", "Li", "phone", "139,8", "address", "1 Main St", "coord_amap", map("longitude", "121.47", "latitude", "31.23")),
				"shop", map("id", shop, "name", "Noodle Bar"),
				"products", List.of(List.of(map("product_name", "Beef noodles", "product_type", 1, "custom_sku_id", "N" + tenant,
						"baidu_product_id", 555, "product_price", 2100, "product_amount", 2))),
				"discount", List.of(map("desc", "30 off 5", "baidu_rate", 100, "shop_rate", 200)))), String.class);
		config("cmc.disOrder.saveSendOrderState", "host", url + "order.none");
		config("cmc.disOrder.getSendOrder", "host", url + "order.get", "shop_id", "param.memberCode", "order_id", "param.contractNbillcode");
		String api = channelApi("be.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		Map<String, Object> push = map("channelCode", "be", "tenantCode", tenant, "memberCode", shop, "cmd", "order.create", "version", "3",
				"body", json(map("order_id", order)));
		for (int i = 0; i < 2; i++) {
			Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
			assertEquals(0, answer.get("errno"), String.valueOf(answer));
			assertEquals(map("source_order_id", order), answer.get("data"));
		}
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT contract_billcode, contract_money, goods_logmoney, goods_receipt_mem,"
				+ " goods_receipt_phone, contract_remark, data_state FROM dis_contract WHERE tenant_code = ? AND contract_nbillcode = ?", tenant, order);
		assertEquals(1, rows.size(), String.valueOf(rows));
		Map<String, Object> row = rows.get(0);
		assertEquals(Arrays.asList(45.0, 3.5, "Li", "139转8", "no chilli", 5), Arrays.asList(((Number) row.get("contract_money")).doubleValue(),
				((Number) row.get("goods_logmoney")).doubleValue(), row.get("goods_receipt_mem"), row.get("goods_receipt_phone"),
				row.get("contract_remark"), row.get("data_state")), String.valueOf(row));
		Map<String, Object> goods = jdbc.queryForMap("SELECT sku_no, goods_num FROM dis_contract_goods WHERE contract_billcode = ?",
				row.get("contract_billcode"));
		assertEquals(Arrays.asList("N" + tenant, 2.0), Arrays.asList(goods.get("sku_no"), ((Number) goods.get("goods_num")).doubleValue()),
				String.valueOf(goods));
		assertEquals(5, jdbc.queryForObject("SELECT COUNT(*) FROM dis_contract_settl WHERE contract_billcode = ?", Integer.class,
				row.get("contract_billcode")));
		// an order the channel does not have
		push.put("body", json(map("order_id", "X" + order)));
		Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(Arrays.asList(-1, "false"), Arrays.asList(answer.get("errno"), answer.get("error")), String.valueOf(answer));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM dis_contract WHERE tenant_code = ? AND contract_nbillcode = ?", Integer.class,
				tenant, "X" + order));
	}

	// cmc.disPm.saveOpenPlatActivityBasicInfo: a full-reduction promotion (read again from pm) goes up with its rules, keeps
	// the channel's activity id, then its skus go up (cmc.disPm.saveOpenPlatAcitivitySku): a sku the shop has is kept as
	// sent (1), one it lacks as failed (2, the channel's message) and the promotion as partly failed (3); a whole-store
	// promotion (range type 0) is not sent

	@Test
	@SuppressWarnings("unchecked")
	void aFullReductionPromotionAndItsSkusGoUp() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", pm = "P" + tenant, sold = "N" + tenant, other = "O" + tenant;
		shop("skus", map(sold, map("name", "Beef noodles")));
		jdbc.update("INSERT INTO pm_promotion (promotion_code, promotion_name, range_type, promotion_begintime, promotion_endtime, data_state,"
				+ " tenant_code) VALUES (?, 'Spend 30 save 5', 1, '2026-12-01 00:00:00', '2027-01-31 00:00:00', 1, ?)", pm, tenant);
		jdbc.update("INSERT INTO pm_promotion_discount (ppd_code, promotion_code, disc_start, disc_amount, data_state, tenant_code)"
				+ " VALUES (?, ?, 30, 5, 1, ?)", "D" + pm, pm, tenant);
		for (String code : new String[] { sold, other })
			jdbc.update("INSERT INTO pm_promotion_rangelist (pprl_code, promotion_code, range_code, data_state, data_opnextbillstate, tenant_code)"
					+ " VALUES (?, ?, ?, 0, 0, ?)", "R" + code, pm, code, tenant);
		config("cmc.disPm.saveOpenPlatAcitivitySku", "host", url + "act.sku.add", "shop_id", "param.shoppingId");
		config("cmc.disPm.saveOpenPlatActivityBasicInfo", "host", url + "act.create", "shop_id", "param.shoppingId");
		String api = channelApi("be.disPmService", "cmc.disPm.saveOpenPlatActivityBasicInfo", tenant, 1);
		Map<String, Object> promotion = map("pmPromotionDomain", json(map("promotionCode", pm, "tenantCode", tenant)), "app_poi_code", member);
		call(api, "map", promotion, "memberCode", member, "tenantCode", tenant);
		Map<String, Object> activity = (Map<String, Object>) ((Map<String, Object>) kept().get("activities")).values().iterator().next();
		assertEquals(Arrays.asList("Spend 30 save 5", 8, List.of(map("sale", 5.0, "accords", 30.0))), Arrays.asList(activity.get("activity_name"),
				activity.get("activity_type"), activity.get("rule")), String.valueOf(activity));
		String id = String.valueOf(activity.get("activity_id"));
		assertEquals(Set.of(sold + ":999", other + ":999"), Set.of(String.valueOf(activity.get("activity_custom_skus")).split(";")));
		assertEquals(Arrays.asList(id, 3), Arrays.asList(jdbc.queryForObject("SELECT promotion_ocode FROM pm_promotion WHERE promotion_code = ?",
				String.class, pm), jdbc.queryForObject("SELECT data_opnextbillstate FROM pm_promotion WHERE promotion_code = ?", Integer.class, pm)));
		String range = "SELECT CONCAT_WS(' ', data_opnextbillstate, memo) FROM pm_promotion_rangelist WHERE promotion_code = ? AND range_code = ?";
		assertEquals("1", jdbc.queryForObject(range, String.class, pm, sold));
		assertEquals("2 sku not exist", jdbc.queryForObject(range, String.class, pm, other));
		// a whole-store promotion: nothing goes to the channel
		int before = calls();
		jdbc.update("UPDATE pm_promotion SET range_type = 0 WHERE promotion_code = ?", pm);
		assertEquals("ERROR", call(api, "map", promotion, "memberCode", member, "tenantCode", tenant));
		assertEquals(before, calls());
	}

	// cmc.disGoods.uploadImage sends a picture (the bean's image, Base64 text) to the channel and answers the url the
	// channel keeps it at; a bean without its image sends nothing ("ERROR")

	@Test
	void aPictureGoesUpAndComesBackAsTheChannelsUrl() throws Exception {
		config("cmc.disGoods.uploadImage", "serviceUrl", rest.getRootUri() + "/stubs/be/picture.upload", "data", "param.imageBean.image");
		String api = channelApi("be.disGoodsService", "cmc.disGoods.uploadImage", tenant, 1);
		Map<String, Object> bean = map("fileCode", "F" + tenant, "fileType", "jpg", "tenantCode", tenant);
		assertEquals("ERROR", call(api, "imageBean", bean));
		bean.put("image", "cGljdHVyZSBvZiBiZWVmIG5vb2RsZXM=".getBytes("UTF-8"));
		String url = call(api, "imageBean", bean);
		assertEquals("picture of beef noodles", new String(rest.getForObject(url, byte[].class), "UTF-8"), url);
	}

	// cmc.disGoods.updateSendGoods sends each sku of a goods (price in cents, stock whole, under the class's channel id) as
	// an update of the channel's sku and keeps the channel's sku id on the goods and the sku with the sku's version; a sku
	// the channel lacks: its error, nothing kept

	@Test
	@SuppressWarnings("unchecked")
	void aGoodsUpdateGoesToTheChannelsSku() throws Exception {
		String goods = "G" + tenant, sku = "K" + tenant, no = "N" + tenant;
		shop("skus", map(no, map("sku_id", "7001", "name", "Beef noodles", "sale_price", "1250")));
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
				"RsGoodsClass", "dictionaryGoods", "goodsClassCode", "dictionaryValue", member + "-C" + tenant, "dictionaryDisgoods",
				"categoryId", "dictionaryBvalue", "102"));
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, member_code, tenant_code) VALUES (?, ?, ?, ?)", goods, no, member, tenant);
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, ?, ?, ?, 'be', ?)",
				sku, no, goods, member, member, tenant);
		config("cmc.disGoods.updateSendGoods", "serviceUrl", rest.getRootUri() + "/stubs/be/sku.update", "shop_id", "param.shoppingId");
		String api = channelApi("be.disGoodsService", "cmc.disGoods.updateSendGoods", tenant, 1);
		Map<String, Object> one = map("skuCode", sku, "skuNo", "Z" + tenant, "goodsCode", goods, "goodsName", "Beef noodles large",
				"pricesetNprice", 15, "goodsSupplynum", 8, "memberCode", member, "memberCcode", member, "channelVer", 3, "tenantCode", tenant);
		Map<String, Object> domain = map("goodsCode", goods, "classtreeShopcode", "C" + tenant, "memberCode", member, "tenantCode", tenant,
				"rsSkuDomainList", List.of(one));
		assertEquals("sku not exist", call(api, "rsResourceGoodsReDomain", domain, "memberCode", member, "tenantCode", tenant));
		assertEquals(null, jdbc.queryForObject("SELECT goods_eocode FROM rs_resource_goods WHERE goods_code = ?", String.class, goods));
		one.put("skuNo", no);
		assertEquals("SUCCESS", call(api, "rsResourceGoodsReDomain", domain, "memberCode", member, "tenantCode", tenant));
		Map<String, Object> at = (Map<String, Object>) ((Map<String, Object>) kept().get("skus")).get(no);
		assertEquals(Arrays.asList("Beef noodles large", "1500", "102", 8, "7001"), Arrays.asList(at.get("name"), at.get("sale_price"),
				at.get("category_id"), at.get("left_num"), at.get("sku_id")), String.valueOf(at));
		assertEquals("7001", jdbc.queryForObject("SELECT goods_eocode FROM rs_resource_goods WHERE goods_code = ?", String.class, goods));
		assertEquals("7001 3", jdbc.queryForObject("SELECT CONCAT_WS(' ', sku_eocode, channel_tver) FROM rs_sku WHERE sku_code = ?", String.class, sku));
	}

	// cmc.disGoods.updateSendGoodsUp / updateSendSkuDow / updateSendSkuUp / updateSendGoodsDow put the skus named (a list or
	// one sku number) on or off the channel's shelf; a sku the channel lacks: its error, none changed

	@Test
	@SuppressWarnings("unchecked")
	void skusGoOnAndOffTheChannelsShelf() throws Exception {
		String a = "A" + tenant, b = "B" + tenant, url = rest.getRootUri() + "/stubs/be/";
		shop("skus", map(a, map("sku_id", "7001"), b, map("sku_id", "7002")));
		Map<String, String> apis = new HashMap<String, String>();
		for (String code : new String[] { "updateSendGoodsUp", "updateSendSkuUp", "updateSendGoodsDow", "updateSendSkuDow" }) {
			config("cmc.disGoods." + code, "serviceUrl", url + (code.endsWith("Up") ? "sku.online" : "sku.offline"), "shop_id", "param.shoppingId");
			apis.put(code, channelApi("be.disGoodsService", "cmc.disGoods." + code, tenant, 1));
		}
		assertEquals("SUCCESS", call(apis.get("updateSendGoodsUp"), "map", map("skuNoList", List.of(a, b)), "memberCode", member, "tenantCode", tenant));
		assertEquals("SUCCESS", call(apis.get("updateSendSkuDow"), "map", map("skuNo", b), "memberCode", member, "tenantCode", tenant));
		Map<String, Object> skus = (Map<String, Object>) kept().get("skus");
		assertEquals(Arrays.asList(1, 0), Arrays.asList(((Map<String, Object>) skus.get(a)).get("status"), ((Map<String, Object>) skus.get(b)).get("status")));
		assertEquals("SUCCESS", call(apis.get("updateSendSkuUp"), "map", map("skuNo", b), "memberCode", member, "tenantCode", tenant));
		assertEquals("sku not exist", call(apis.get("updateSendGoodsDow"), "map", map("skuNoList", List.of(a, "X" + tenant)), "memberCode", member,
				"tenantCode", tenant));
		skus = (Map<String, Object>) kept().get("skus");
		assertEquals(Arrays.asList(1, 1), Arrays.asList(((Map<String, Object>) skus.get(a)).get("status"), ((Map<String, Object>) skus.get(b)).get("status")));
	}

	// cmc.disGoods.delSendGoods / delSendSku delete the sku of the number at the channel (sent beside the call's body, as
	// the code puts it); one the channel lacks: its error

	@Test
	@SuppressWarnings("unchecked")
	void skusAreDeletedAtTheChannel() throws Exception {
		String a = "A" + tenant, b = "B" + tenant, url = rest.getRootUri() + "/stubs/be/sku.delete";
		shop("skus", map(a, map("sku_id", "7001"), b, map("sku_id", "7002")));
		config("cmc.disGoods.delSendGoods", "serviceUrl", url, "shop_id", "param.shoppingId");
		config("cmc.disGoods.delSendSku", "serviceUrl", url, "shop_id", "param.shoppingId");
		String goods = channelApi("be.disGoodsService", "cmc.disGoods.delSendGoods", tenant, 1);
		String sku = channelApi("be.disGoodsService", "cmc.disGoods.delSendSku", tenant, 1);
		assertEquals("SUCCESS", call(goods, "map", map("skuNo", a), "memberCode", member, "tenantCode", tenant));
		assertEquals(Set.of(b), ((Map<String, Object>) kept().get("skus")).keySet());
		assertEquals("SUCCESS", call(sku, "map", map("skuNo", b), "memberCode", member, "tenantCode", tenant));
		assertEquals("sku not exist", call(sku, "map", map("skuNo", a), "memberCode", member, "tenantCode", tenant));
		assertEquals(Set.of(), ((Map<String, Object>) kept().get("skus")).keySet());
	}

	/** the member's class of the code known at the channel under the id */
	private void classAt(String code, String id) {
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
				"RsGoodsClass", "dictionaryGoods", "goodsClassCode", "dictionaryValue", member + "-" + code, "dictionaryDisgoods",
				"categoryId", "dictionaryBvalue", id));
	}

	// cmc.disGoods.saveSendSku looks the sku up at the channel, creates it there under its class's channel id (price in
	// cents, stock whole) and keeps the channel's sku id on the sku and its kind (the channel's upc_type, "0" without);
	// cmc.disGoods.updateSendSku sends the changed sku as an update of the channel's sku of its number and keeps the
	// sku's version; a sku whose class has no channel id: "ERROR", nothing sent; an update the channel refuses: its error

	@Test
	@SuppressWarnings("unchecked")
	void aSkuGoesUpAndIsUpdatedAtTheChannel() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", goods = "G" + tenant, sku = "K" + tenant, no = "N" + tenant;
		shop();
		classAt("C" + tenant, "102");
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, member_code, tenant_code) VALUES (?, ?, ?, ?)", goods, no, member, tenant);
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, ?, ?, ?, 'be', ?)",
				sku, no, goods, member, member, tenant);
		config("cmc.disGoods.getSendGoods", "serviceUrl", url + "sku.list", "shop_id", "param.shoppingId");
		config("cmc.disGoods.saveSendSku", "serviceUrl", url + "sku.create", "shop_id", "param.shoppingId");
		config("cmc.disGoods.updateSendSku", "serviceUrl", url + "sku.update", "shop_id", "param.shoppingId");
		String save = channelApi("be.disGoodsService", "cmc.disGoods.saveSendSku", tenant, 1);
		String update = channelApi("be.disGoodsService", "cmc.disGoods.updateSendSku", tenant, 1);
		Map<String, Object> one = map("skuCode", sku, "skuNo", no, "goodsCode", goods, "goodsName", "Beef noodles", "pricesetNprice", 9.9,
				"goodsSupplynum", 3, "classtreeShopcode", "X" + tenant, "memberCode", member, "memberCcode", member, "channelVer", 3, "tenantCode", tenant);
		int before = calls();
		assertEquals("ERROR", call(save, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
		assertEquals(before, calls());
		one.put("classtreeShopcode", "C" + tenant);
		assertEquals("SUCCESS", call(save, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
		Map<String, Object> at = (Map<String, Object>) ((Map<String, Object>) kept().get("skus")).get(no);
		assertEquals(Arrays.asList("Beef noodles", "990", "102", 3, "1001"), Arrays.asList(at.get("name"), at.get("sale_price"),
				at.get("category_id"), at.get("left_num"), at.get("sku_id")), String.valueOf(at));
		String row = "SELECT CONCAT_WS(' ', sku_eocode, goods_sp, channel_tver) FROM rs_sku WHERE sku_code = ?";
		assertEquals("1001 0", jdbc.queryForObject(row, String.class, sku));
		one.putAll(map("goodsName", "Beef noodles large", "pricesetNprice", 15, "goodsSupplynum", 8));
		assertEquals("SUCCESS", call(update, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
		at = (Map<String, Object>) ((Map<String, Object>) kept().get("skus")).get(no);
		assertEquals(Arrays.asList("Beef noodles large", "1500", 8, "1001"), Arrays.asList(at.get("name"), at.get("sale_price"),
				at.get("left_num"), at.get("sku_id")), String.valueOf(at));
		assertEquals("1001 0 3", jdbc.queryForObject(row, String.class, sku));
		one.put("skuNo", "Z" + tenant);
		assertEquals("sku not exist", call(update, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
	}

	// cmc.disGoods.updateSendGoodsClass / updateSendGoodsClassSort / delSendGoodsClass send a class's new name (under its
	// parent's channel id), its order (one up) and its deletion, under the class's channel id; a class without one:
	// "未对照", nothing sent; a class the channel no longer has: its error

	@Test
	@SuppressWarnings("unchecked")
	void aGoodsClassIsRenamedSortedAndDeletedAtTheChannel() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/sku.shop.category.", a = "CA" + tenant, b = "CB" + tenant, x = "CX" + tenant;
		shop("categorys", List.of(map("category_id", "101", "name", "Noodles", "parent_category_id", "0"),
				map("category_id", "102", "name", "Soup noodles", "parent_category_id", "0")));
		classAt(a, "101");
		classAt(b, "102");
		config("cmc.disGoods.updateSendGoodsClass", "serviceUrl", url + "update", "shop_id", "param.shoppingId", "category_id", "param.categoryId",
				"name", "param.rsGoodsClassDomain.goodsClassName", "parent_category_id", "param.rsGoodsClassDomain.goodsClassParentcode");
		config("cmc.disGoods.updateSendGoodsClassSort", "serviceUrl", url + "update", "shop_id", "param.shoppingId", "category_id",
				"param.categoryId", "rank", "param.goodsClassOrder");
		config("cmc.disGoods.delSendGoodsClass", "serviceUrl", url + "delete", "shop_id", "param.shoppingId", "category_id", "param.categoryId");
		String update = channelApi("be.disGoodsService", "cmc.disGoods.updateSendGoodsClass", tenant, 1);
		String sort = channelApi("be.disGoodsService", "cmc.disGoods.updateSendGoodsClassSort", tenant, 1);
		String del = channelApi("be.disGoodsService", "cmc.disGoods.delSendGoodsClass", tenant, 1);
		Map<String, Object> cls = map("goodsClassCode", b, "goodsClassName", "Hot soup noodles", "goodsClassParentcode", a, "tenantCode", tenant);
		assertEquals("SUCCESS", call(update, "rsGoodsClassDomain", cls, "memberCode", member, "tenantCode", tenant));
		assertEquals("SUCCESS", call(sort, "goodsClassOrder", 3, "goodsClassCode", b, "memberCode", member, "tenantCode", tenant));
		Map<String, Object> at = ((List<Map<String, Object>>) kept().get("categorys")).get(1);
		assertEquals(Arrays.asList("102", "Hot soup noodles", "101", 4), Arrays.asList(at.get("category_id"), at.get("name"),
				at.get("parent_category_id"), at.get("rank")), String.valueOf(at));
		int before = calls();
		cls.put("goodsClassCode", x);
		String unknown = "【" + x + "-" + member + "-be-" + tenant + "】未对照";
		assertEquals(unknown, call(update, "rsGoodsClassDomain", cls, "memberCode", member, "tenantCode", tenant));
		assertEquals(unknown, call(del, "goodsClassCode", x, "memberCode", member, "tenantCode", tenant));
		assertEquals(before, calls());
		assertEquals("SUCCESS", call(del, "goodsClassCode", b, "memberCode", member, "tenantCode", tenant));
		assertEquals(List.of("101"), ((List<Map<String, Object>>) kept().get("categorys")).stream().map(c -> c.get("category_id")).collect(Collectors.toList()));
		assertEquals("category not exist", call(del, "goodsClassCode", b, "memberCode", member, "tenantCode", tenant));
	}

	// cmc.disGoods.querySendGoods answers the channel's list of the skus asked for; one the channel lacks: its error

	@Test
	void skusAreQueriedAtTheChannel() throws Exception {
		String no = "N" + tenant;
		shop("skus", map(no, map("sku_id", "7001", "name", "Beef noodles")));
		config("cmc.disGoods.querySendGoods", "serviceUrl", rest.getRootUri() + "/stubs/be/sku.list", "shop_id", "param.shoppingId",
				"custom_sku_id", "param.skuNo");
		String api = channelApi("be.disGoodsService", "cmc.disGoods.querySendGoods", tenant, 1);
		String answer = call(api, "map", map("skuNo", no), "memberCode", member, "tenantCode", tenant);
		assertEquals(List.of(map("sku_id", "7001", "custom_sku_id", no, "name", "Beef noodles")), read(answer), answer);
		assertEquals("sku not exist", call(api, "map", map("skuNo", "X" + tenant), "memberCode", member, "tenantCode", tenant));
	}

	// 238_be DisGoodsServiceImpl.send: cmc.disGoods.saveSendSku of a sku the channel already has updates it there and
	// stops; it used to fall through to sku.create as well, which the channel refuses ("sku exist")
	@Test
	@SuppressWarnings("unchecked")
	void aSkuTheChannelAlreadyHasIsUpdatedNotCreatedAgain() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", goods = "G" + tenant, sku = "K" + tenant, no = "N" + tenant;
		shop();
		classAt("C" + tenant, "102");
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, member_code, tenant_code) VALUES (?, ?, ?, ?)", goods, no, member, tenant);
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, member_code, member_ccode, channel_code, tenant_code) VALUES (?, ?, ?, ?, ?, 'be', ?)",
				sku, no, goods, member, member, tenant);
		config("cmc.disGoods.getSendGoods", "serviceUrl", url + "sku.list", "shop_id", "param.shoppingId");
		config("cmc.disGoods.saveSendSku", "serviceUrl", url + "sku.create", "shop_id", "param.shoppingId");
		config("cmc.disGoods.updateSendSku", "serviceUrl", url + "sku.update", "shop_id", "param.shoppingId");
		String save = channelApi("be.disGoodsService", "cmc.disGoods.saveSendSku", tenant, 1);
		Map<String, Object> one = map("skuCode", sku, "skuNo", no, "goodsCode", goods, "goodsName", "Beef noodles", "pricesetNprice", 9.9,
				"goodsSupplynum", 3, "classtreeShopcode", "C" + tenant, "memberCode", member, "memberCcode", member, "channelVer", 3, "tenantCode", tenant);
		assertEquals("SUCCESS", call(save, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
		one.putAll(map("goodsName", "Beef noodles large", "pricesetNprice", 15));
		assertEquals("SUCCESS", call(save, "rsSkuDomain", one, "memberCode", member, "tenantCode", tenant));
		Map<String, Object> at = (Map<String, Object>) ((Map<String, Object>) kept().get("skus")).get(no);
		assertEquals(Arrays.asList("Beef noodles large", "1500", "1001"), Arrays.asList(at.get("name"), at.get("sale_price"), at.get("sku_id")),
				String.valueOf(at));
	}
}
