/*
 * Drives the spec, spec group, brand and goods class resources through call and checks the
 * answers. Specs are saved into a group, then paged, read, moved to another state and deleted; a
 * spec without name or group is refused; brands and goods classes are saved, paged and deleted.
 * Each test first takes a fresh tenant code and passes it on every call, so its page queries count
 * only its own rows.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Goods specs (458-468_resources, group "specs, classes, trees, properties, brands") through the
 * router; brands and goods classes record their changes as send data. Every test works in a tenant of
 * its own, so runs on the same database don't meet.
 */
class GoodsSpecTest extends ServiceCall {

	private static String tenant() {
		// nanoTime gives each call a new suffix after the GS prefix, which GoodsStoreTest uses as
		// well.
		return "GS" + System.nanoTime();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> get(String code, Map<String, Object> map) throws Exception {
		// The answer of code is read and cast to a map, so an answer that isn't a map fails here
		// with ClassCastException.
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
		// The expected 0 is boxed as an Integer, so the stored state must come back as an Integer;
		// a Long 0 would not be equal.
		assertEquals(0, large.get("dataState"));

		// The move names the current state 0 as oldDataState, next to the new state 1.
		call("rs.spec.updateSpecState", "specId", large.get("specId"), "dataState", "1", "oldDataState", "0");
		assertEquals(1, get("rs.spec.getSpecByCode", map("tenantCode", t, "specCode", red)).get("dataState"));
		call("rs.spec.deleteSpec", "specId", large.get("specId"));
		// No group filter here: after the delete only Small is left in this tenant.
		assertEquals(1, list("rs.spec.querySpecPage", map("tenantCode", t)).size());
	}

	@Test
	void aSpecWithoutNameOrGroupIsRefused() throws Exception {
		Map<String, Object> err = error(call("rs.spec.saveSpec", "rsSpecDomain", map("tenantCode", tenant())));
		assertNotNull(err);
		assertTrue(String.valueOf(err).contains("saveSpec"), String.valueOf(err));
	}

	@Test
	void brandsAndGoodsClassesAreSavedListedAndDeleted() throws Exception {
		String t = tenant();
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", t, "brandName", "Acme"));
		call("rs.brand.saveBrand", "rsBrandDomain", map("tenantCode", t, "brandName", "Bolt"));
		List<Map<String, Object>> brands = list("rs.brand.queryBrandPage", map("tenantCode", t));
		assertEquals(2, brands.size());
		assertNotNull(brands.get(0).get("brandCode"));
		// Either listed brand will do; the second delete below uses the same id.
		call("rs.brand.deleteBrand", "brandId", brands.get(0).get("brandId"));
		assertEquals(1, list("rs.brand.queryBrandPage", map("tenantCode", t)).size());
		// a brand that is gone can't be deleted again
		assertEquals("rs.RsBrandServiceImpl.deleteBrand.null", error(call("rs.brand.deleteBrand", "brandId", brands.get(0).get("brandId"))).get("subCode"));

		call("rs.goodsClass.saveGoodsClass", "rsGoodsClassDomain", map("tenantCode", t, "goodsClassName", "Cups"));
		List<Map<String, Object>> classes = list("rs.goodsClass.queryGoodsClassPage", map("tenantCode", t));
		assertEquals(1, classes.size());
		call("rs.goodsClass.deleteGoodsClass", "goodsClassId", classes.get(0).get("goodsClassId"));
		assertTrue(list("rs.goodsClass.queryGoodsClassPage", map("tenantCode", t)).isEmpty());
	}
}
