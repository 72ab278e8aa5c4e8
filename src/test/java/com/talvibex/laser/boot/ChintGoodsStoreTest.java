/*
 * Pushes goods, SKUs and SPU rows through the zt.exRsGoods services and checks, by direct SQL
 * filtered on each test's tenant, what lands in rs_resource_goods, rs_sku and rs_spec_value. The
 * type records these pushes look up by name (product tree, spec group, spec) are first made
 * through rs.* services; until the product tree exists, a push is refused. Each test reuses and
 * changes one request map across several pushes, so the order of the puts decides what every later
 * push sends.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 306_chint's goods pushed by the dealer system (zt.exRsGoods.*) through the router and kept through the
 * platform's rs.* services: a goods with its SKUs and spec values (sendSaveExGoods), an SKU of a known goods
 * (sendSaveExSku), and an SPU row filed under the dealer's type for the platform member (sendSaveExGoodsSpu). Each
 * test has a tenant of its own.
 */
class ChintGoodsStoreTest extends RouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Alternating keys and values; a trailing key with no value is dropped.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/** the body pushed as JSON (the router's resStream) */
	private String push(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The service code goes in the method query parameter, and the JSON body is the whole
		// payload.
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
	}

	private List<Map<String, Object>> goods(String t) {
		// There is no ORDER BY, so a list compare is only exact while the tenant has a single
		// goods row, as in both tests.
		return jdbc.queryForList("SELECT goods_code, goods_no, goods_name, member_code, pntree_name, goods_showno FROM rs_resource_goods "
				+ "WHERE tenant_code = ?", t);
	}

	private List<Map<String, Object>> skus(String t) {
		// Ordered by sku_id, so SKUs come back in the order they were stored.
		return jdbc.queryForList("SELECT goods_code, sku_no, sku_eocode, sku_name FROM rs_sku WHERE tenant_code = ? ORDER BY sku_id", t);
	}

	@Test
	void aGoodsPushedIsSavedWithItsSkuOnceAndUpdatedAfterAndAnSkuIsTakenOnlyForAKnownGoods() throws Exception {
		String t = "zg" + System.nanoTime();
		// The product tree named Breakers has to exist before the goods push, which refers to it
		// by pntreeName.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", t, "pntreeName", "Breakers", "pntreeCode", "PT" + t));
		Map<String, Object> goods = map("tenantCode", t, "goodsName", "Breaker", "goodsNo", "GN" + t, "goodsEocode", "GE" + t, "goodsClass", "plat",
				"goodsType", "00", "pntreeName", "Breakers",
				"rsSpecValueDomainList", Arrays.asList(map("specName", "poles", "specValueValue", "3P", "tenantCode", t)),
				"rsSkuDomainList", Arrays.asList(map("skuNo", "SN" + t, "skuName", "Breaker 3P", "skuEocode", "SE" + t, "tenantCode", t)));
		String answer = call("zt.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods);
		// The first push answers the new goods_code in dataObj; the raw answer also serves as the
		// assertion message below.
		Object code = obj(answer).get("dataObj");
		// With no member pushed, member_code stays null and goods_showno copies goodsNo.
		assertEquals(Arrays.asList(map("goods_code", code, "goods_no", "GN" + t, "goods_name", "Breaker", "member_code", null, "pntree_name", "Breakers",
				"goods_showno", "GN" + t)), goods(t), answer);
		// The SKU is stored once under the goods code it was pushed with.
		assertEquals(Arrays.asList(map("goods_code", code, "sku_no", "SN" + t, "sku_eocode", "SE" + t, "sku_name", "Breaker 3P")), skus(t));
		// its spec value kept under a spec of the type's group (the group looked up by the type, else a default one made)
		assertEquals(Arrays.asList(map("spec_name", "poles", "spec_value_value", "3P", "specced", 1)), jdbc.queryForList("SELECT spec_name, "
				+ "spec_value_value, spec_code IS NOT NULL AND spec_group_code IS NOT NULL AS specced FROM rs_spec_value WHERE spec_value_billno = ? "
				+ "AND tenant_code = ?", code, t));

		// again, renamed, its SKU now with price, stock and bill state (the platform's update takes no SKU without them)
		goods.put("goodsName", "Breaker 63A");
		// The same goods map, still carrying outside code GE, is changed in place, so this push
		// updates the one row instead of adding a second.
		goods.put("dataOpbillstate", 0);
		goods.put("rsSkuDomainList", Arrays.asList(map("skuNo", "SN" + t, "skuName", "Breaker 3P", "skuEocode", "SE" + t, "tenantCode", t,
				"pricesetNprice", 12, "goodsNum", 5, "dataOpbillstate", 0)));
		// The update answers the bare string success rather than a JSON object.
		answer = call("zt.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods);
		assertEquals("success", answer);
		assertEquals(1, goods(t).size());
		assertEquals("Breaker 63A", goods(t).get(0).get("goods_name"));

		Map<String, Object> sku = map("tenantCode", t, "skuName", "Breaker 4P", "goodsEocode", "GE" + t, "skuEocode", "SE2" + t, "goodsClass", "plat",
				"skuNo", "SN2" + t);
		// an SKU of a known goods is taken (the code builds it and its specs and keeps nothing more); of an unknown goods refused
		assertEquals("success", call("zt.exRsGoods.sendSaveExSku", "rsSkuDomain", sku));
		// sku is changed only after the successful push, so that push went out with the known
		// goods outside code.
		sku.put("goodsEocode", "none");
		assertEquals("商品不存在，不可保存sku信息", obj(call("zt.exRsGoods.sendSaveExSku", "rsSkuDomain", sku)).get("msg"));
		// With its spec values removed, the same goods push is refused and answers the spec-value
		// message.
		goods.remove("rsSpecValueDomainList");
		assertEquals("商品规格值数据不能为空", obj(call("zt.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods)).get("msg"));
	}

	@Test
	void anSpuIsFiledUnderTheDealersTypeForThePlatformMemberAndASecondSkuJoinsItsGoodsAndATenantWithoutTheTypeIsRefused() throws Exception {
		String t = "zs" + System.nanoTime();
		Map<String, Object> spu = map("tenantCode", t, "goodsName", "Breaker", "goodsNo", "GN" + t, "goodsEocode", "GE" + t, "skuNo", "SN" + t,
				"skuName", "Breaker 3P", "skuEocode", "SE" + t, "rsSkuDomainList", Arrays.asList(map("skuEocode", "SE" + t)),
				"rsSpecDomainList", Arrays.asList(map("specName", "型号", "specOptionList", Arrays.asList(map("specOptionName", "NXB-63")))));
		// A spec group and a spec named like the incoming spec value are made first; the tenant is
		// new, so each queryForObject below finds exactly one code.
		call("rs.spec.saveSpecGroup", "rsSpecGroupDomain", map("tenantCode", t, "pntreeCode", "PT" + t, "specGroupName", "正泰类型"));
		String group = jdbc.queryForObject("SELECT spec_group_code FROM rs_spec_group WHERE tenant_code = ?", String.class, t);
		call("rs.spec.saveSpec", "rsSpecDomain", map("tenantCode", t, "specGroupCode", group, "specName", "型号", "specDefault", "0"));
		String spec = jdbc.queryForObject("SELECT spec_code FROM rs_spec WHERE tenant_code = ?", String.class, t);
		spu.put("rsSpecValueDomainList", Arrays.asList(map("specName", "型号", "specValueValue", "NXB-63", "specCode", spec, "specGroupCode", group)));
		// No product tree yet carries the spec group's name, so this push is refused.
		assertEquals("商品品类未维护全", obj(push("zt.exRsGoods.sendSaveExGoodsSpu", spu)).get("msg"));

		// The tree takes the group's name, which lets the retried push find its type.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", t, "pntreeName", "正泰类型", "pntreeCode", "PT" + t));
		String answer = push("zt.exRsGoods.sendSaveExGoodsSpu", spu);
		// A successful SPU push answers the pushed skuNo.
		assertEquals("SN" + t, obj(answer).get("dataObj"), answer);
		List<Map<String, Object>> goods = goods(t);
		Object code = goods.get(0).get("goods_code");
		// member_code is set to a fixed member although none was pushed, and goods_showno takes
		// the spec option NXB-63 rather than goodsNo.
		assertEquals(Arrays.asList(map("goods_code", code, "goods_no", "GN" + t, "goods_name", "Breaker", "member_code", "20000210463135",
				"pntree_name", "正泰类型", "goods_showno", "NXB-63")), goods);

		// The same goods outside code with a new SKU number and outside code is pushed once to add
		// the SKU, then again under a new name to update it.
		spu.put("skuNo", "SN2" + t);
		spu.put("skuEocode", "SE2" + t);
		spu.put("skuName", "Breaker 4P");
		spu.put("pricesetNprice", 12);
		spu.put("goodsNum", 5);
		answer = push("zt.exRsGoods.sendSaveExGoodsSpu", spu);
		spu.put("skuName", "Breaker 4P B");
		answer = push("zt.exRsGoods.sendSaveExGoodsSpu", spu);
		// The first SKU is untouched, the second holds the last pushed name, and both sit under
		// the one goods code.
		assertEquals(Arrays.asList(map("goods_code", code, "sku_no", "SN" + t, "sku_eocode", "SE" + t, "sku_name", "Breaker 3P"),
				map("goods_code", code, "sku_no", "SN2" + t, "sku_eocode", "SE2" + t, "sku_name", "Breaker 4P B")), skus(t), answer);
		assertEquals(1, goods(t).size());

		// An unknown brand code now makes the same SPU push fail.
		spu.put("brandCode", "none");
		assertEquals("品牌未维护全", obj(push("zt.exRsGoods.sendSaveExGoodsSpu", spu)).get("msg"));
	}
}
