package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Goods specs, brands, brand applications, goods classes and product trees (458-468_resources, group
 * "specs, classes, trees, properties, brands") through the router. Every test works in a tenant of
 * its own, so runs on the same database don't meet.
 */
class GoodsSpecTest extends RouterCall {

	private static String tenant() {
		return "GS" + System.nanoTime();
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> get(String code, Map<String, Object> map) throws Exception {
		return (Map<String, Object>) read(call(code, "map", map));
	}

	@Test
	void specsAreSavedListedGotChangedAndDeleted() throws Exception {
		String t = tenant();
		String group = call("rs.spec.saveSpecGroup", "rsSpecGroupDomain", map("tenantCode", t, "specGroupName", "Size"));
		assertTrue(group.length() > 0);
		String red = call("rs.spec.saveSpec", "rsSpecDomain", map("tenantCode", t, "specGroupCode", group, "specName", "Large"));
		call("rs.spec.saveSpec", "rsSpecDomain", map("tenantCode", t, "specGroupCode", group, "specName", "Small"));

		assertEquals(2, list("rs.spec.querySpecPage", map("tenantCode", t, "specGroupCode", group)).size());
		Map<String, Object> large = get("rs.spec.getSpecByCode", map("tenantCode", t, "specCode", red));
		assertEquals("Large", large.get("specName"));
		assertEquals(0, large.get("dataState"));

		call("rs.spec.updateSpecState", "specId", large.get("specId"), "dataState", "1", "oldDataState", "0");
		assertEquals(1, get("rs.spec.getSpecByCode", map("tenantCode", t, "specCode", red)).get("dataState"));
		call("rs.spec.deleteSpec", "specId", large.get("specId"));
		assertEquals(1, list("rs.spec.querySpecPage", map("tenantCode", t)).size());
	}

	@Test
	void aSpecWithoutNameOrGroupIsRefused() throws Exception {
		Map<String, Object> err = error(call("rs.spec.saveSpec", "rsSpecDomain", map("tenantCode", tenant())));
		assertNotNull(err);
		assertTrue(String.valueOf(err).contains("saveSpec"), String.valueOf(err));
	}

	@Test
	void brandsAreSavedListedGotAndStateChanged() throws Exception {
		String t = tenant();
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", t, "brandName", "Acme"));
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", t, "brandName", "Globex"));
		List<Map<String, Object>> brands = list("rs.brand.queryBrandPage", map("tenantCode", t));
		assertEquals(2, brands.size());
		Map<String, Object> one = brands.get(0);
		assertNotNull(one.get("brandCode"));
		assertEquals(one.get("brandName"), get("rs.brand.getBrandByCode", map("tenantCode", t, "brandCode", one.get("brandCode"))).get("brandName"));

		call("rs.brand.updateBrandState", "brandId", one.get("brandId"), "dataState", "1", "oldDataState", "0");
		assertEquals(1, list("rs.brand.queryBrandPage", map("tenantCode", t, "dataState", 1)).size());
	}

	@Test
	void anApprovedBrandApplicationBecomesABrand() throws Exception {
		String t = tenant();
		call("rs.brandau.saveBrandau", "rsBrandauDomain", map("tenantCode", t, "brandName", "Initech"));
		List<Map<String, Object>> aus = list("rs.brandau.queryBrandauPage", map("tenantCode", t));
		assertEquals(1, aus.size());
		assertEquals(0, list("rs.brand.queryBrandPage", map("tenantCode", t)).size());

		call("rs.brandau.updateBrandauState", "brandauId", aus.get(0).get("brandauId"), "dataState", "1", "oldDataState", "0", "memo", "ok");
		List<Map<String, Object>> brands = list("rs.brand.queryBrandPage", map("tenantCode", t));
		assertEquals(1, brands.size());
		assertEquals("Initech", brands.get(0).get("brandName"));
	}

	@Test
	void goodsClassesAndProductTreesAreSavedAndListed() throws Exception {
		String t = tenant();
		call("rs.goodsClass.saveGoodsClass", "rsGoodsClassDomain", map("tenantCode", t, "goodsClassName", "Kitchen", "goodsClassParentcode", "-1"));
		assertEquals(1, list("rs.goodsClass.queryGoodsClassPage", map("tenantCode", t)).size());

		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", t, "pntreeName", "Cups", "pntreeParentcode", "-1"));
		List<Map<String, Object>> trees = list("rs.pntree.queryPntreePage", map("tenantCode", t));
		assertEquals(1, trees.size());
		assertEquals("Cups", trees.get(0).get("pntreeName"));
	}
}
