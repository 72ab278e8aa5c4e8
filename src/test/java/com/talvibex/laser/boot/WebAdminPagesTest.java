/*
 * Drives the admin pages end to end as a signed-in user. Each test posts forms through send or
 * classForm, opens pages through page, and checks the stored rows by calling the back-end services
 * directly through call. Before every test the tag's role is granted the page patterns, the
 * permission cache is reloaded and the user logs in, in that order, so the requests are made with
 * those permissions in place. Every code and name carries the tag, which keeps each test's lookups
 * by code or name apart from rows written by other tests or earlier runs.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.talvibex.laser.html.core.auth.UserSession;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The admin pages (web pages part 2): 025_devbasicsetting's basic settings (/web/devbs/*, on
 * bs.*) through their BaseRepository, its addresses (/web/devbs/address, on um.address.*), and 021_couponManage's coupon rules (/web/devcop/couponrule, on cop.coupon.*). The pages' permissions are saved through the router
 * (up.permis.*) and loaded into the cache; a signed-in user is the UserSession the login stores.
 */
class WebAdminPagesTest extends WebPagesCall {

	/**
	 * Built anew for each test under JUnit's default per-method instance lifecycle, so each test
	 * gets its own tag. It is glued onto every code and name, e.g. warehouse code "1"+tag, and it
	 * is also the role and login name.
	 */
	private final String tag = "A" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// The patterns cover every page the tests open. They are granted before the reload so that
		// the reloaded cache holds them, and login comes last.
		permit(tag, "admin pages", "/web/devbs/area/*", "/web/devbs/province/*", "/web/devbs/warehouse/*", "/web/devbs/coll/*",
				"/web/devbs/partsname/*", "/web/devbs/brandRelation/*", "/web/devcop/couponrule/*", "/web/devbs/brand/*",
				"/web/devbs/spec/*", "/web/devbs/spu/*", "/web/devbs/properties/*", "/web/devbs/pntree/*", "/web/devbs/address/*");
		// Asserted here so that a failed reload fails the setup at once, rather than each page
		// call failing later.
		assertEquals(true, reload().get("success"));
		// The same tag is passed as both arguments, and the returned session is not used by these
		// tests.
		login(tag, tag);
	}

	/**
	 * Posts through sendRaw and casts the parsed body to a list. The cast checks only that the
	 * body is a List; its elements are assumed to be maps.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String url, String... params) throws Exception {
		return (List<Map<String, Object>>) read(sendRaw(url, params));
	}

	/**
	 * Finds a row's id by its code through the entity's get...ByCode service and the tenant code.
	 * It returns null when the service answers with an empty body.
	 */
	private Object id(String code, String codeName, String entity) throws Exception {
		// The service name is built from the entity: "warehouse" gives
		// "bs.warehouse.getWarehouseByCode", and the id is then read from "warehouseId". The
		// entity must be non-empty or charAt(0) throws.
		String body = call("bs." + entity + ".get" + Character.toUpperCase(entity.charAt(0)) + entity.substring(1) + "ByCode", "map",
				bean(codeName, code, "tenantCode", "00000000"));
		// An empty body is how a missing row comes back, so after a deletion this yields null,
		// which is what the warehouse test asserts at its end.
		Map<String, Object> row = body.isEmpty() ? null : map(body);
		return null == row ? null : row.get(entity + "Id");
	}

	@Test
	void warehousesSavedListedUpdatedAndDeleted() throws Exception {
		// Two warehouses are saved; the list below is filtered by the second one's code and must
		// show its name.
		for (String n : new String[] { "1", "2" }) {
			Map<String, Object> saved = send("/web/devbs/warehouse/addWarehouse.json", "warehouseCode", n + tag, "warehouseName", "Store " + n + tag,
					"warehouseAddr", "1 Main St", "tenantCode", "00000000");
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		assertTrue(page("/web/devbs/warehouse/warehouseList?warehouseCode=2" + tag).contains("Store 2" + tag));
		// The id is taken from the stored row by its code, because the add answer is only checked
		// for success.
		Object id = id("1" + tag, "warehouseCode", "warehouse");
		assertTrue(page("/web/devbs/warehouse/warehouseUpdate?warehouseId=" + id).contains("Store 1" + tag));
		// Only the id and the new name are posted; the service read-back below confirms the name
		// was stored under that id.
		Map<String, Object> updated = send("/web/devbs/warehouse/updateWarehouse.json", "warehouseId", String.valueOf(id), "warehouseName", "Depot " + tag);
		assertEquals(true, updated.get("success"), String.valueOf(updated));
		assertEquals("Depot " + tag, map(call("bs.warehouse.getWarehouse", "warehouseId", String.valueOf(id))).get("warehouseName"));
		// without the id the service finds nothing to update
		Map<String, Object> empty = send("/web/devbs/warehouse/updateWarehouse.json", "warehouseName", "Depot " + tag);
		assertTrue(String.valueOf(empty.get("msg")).contains("数据为空"), String.valueOf(empty));
		// After this deletion the lookup by code comes back empty, so id() must return null.
		assertEquals(true, send("/web/devbs/warehouse/deleteWarehouse.json", "warehouseId", String.valueOf(id)).get("success"));
		assertEquals(null, id("1" + tag, "warehouseCode", "warehouse"));
	}

	@Test
	void collectionsAndPartNamesOfTheTenant() throws Exception {
		// A collection goes through its whole life on the pages: saved, found in the list by its
		// code, renamed, shown renamed on its update page, and deleted.
		assertEquals(true, send("/web/devbs/coll/addColl.json", "collCode", "c" + tag, "collTitle", "Saved " + tag, "tenantCode", "00000000").get("success"));
		assertTrue(page("/web/devbs/coll/collList?collCode=c" + tag).contains("Saved " + tag));
		Object collId = id("c" + tag, "collCode", "coll");
		assertEquals(true, send("/web/devbs/coll/updateColl.json", "collId", String.valueOf(collId), "collTitle", "Kept " + tag).get("success"));
		assertTrue(page("/web/devbs/coll/collUpdate?collId=" + collId).contains("Kept " + tag));
		assertEquals(true, send("/web/devbs/coll/deleteColl.json", "collId", String.valueOf(collId)).get("success"));

		// Both parts share the class code "t"+tag, so the list by that class must show both. After
		// part 2 is deleted, the same list must no longer show it.
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/devbs/partsname/addPartsname.json", "partsnameCode", n + tag, "partsnameName", "Part " + n + tag,
					"pntreeCode", "t" + tag, "tenantCode", "00000000").get("success"));
		String list = page("/web/devbs/partsname/partsnameList?pntreeCode=t" + tag);
		assertTrue(list.contains("Part 1" + tag) && list.contains("Part 2" + tag), list);
		Object partId = id("2" + tag, "partsnameCode", "partsname");
		assertEquals(true, send("/web/devbs/partsname/deletePartsname.json", "partsnameId", String.valueOf(partId)).get("success"));
		assertFalse(page("/web/devbs/partsname/partsnameList?pntreeCode=t" + tag).contains("Part 2" + tag));
	}

	@Test
	void brandRelationsOfAClassListedAndDeleted() throws Exception {
		// The brand and its relation are saved straight through the services, not the pages. The
		// relation ties brand code "b"+tag to class code "t"+tag, and the list page by that class
		// must show the brand's name.
		call("bs.brand.saveBrand", "bsBrandDomain", bean("brandCode", "b" + tag, "brandName", "Brand " + tag, "tenantCode", "00000000"));
		call("bs.brandRelation.saveBrandRelation", "bsBrandRelationDomain", bean("brandRelationCode", "r" + tag, "brandCode", "b" + tag,
				"pntreeCode", "t" + tag, "tenantCode", "00000000"));
		assertTrue(page("/web/devbs/brandRelation/list?pntreeCode=t" + tag).contains("Brand " + tag));
		// Deletion goes by the relation code rather than an id; afterwards the class's list must
		// no longer show the brand.
		assertEquals(true, send("/web/devbs/brandRelation/delete.json", "brandRelationCode", "r" + tag).get("success"));
		assertFalse(page("/web/devbs/brandRelation/list?pntreeCode=t" + tag).contains("Brand " + tag));
	}

	@Test
	void provincesAndTheirAreas() throws Exception {
		for (String n : new String[] { "1", "2" })
			assertEquals(true, send("/web/devbs/province/addProvince.json", "provinceCode", n + tag, "provincName", "Prov " + n + tag,
					"tenantCode", "00000000").get("success"));
		assertTrue(page("/web/devbs/province/provinceList?provinceCode=2" + tag).contains("Prov 2" + tag));
		// The area names province "1"+tag both as its province and as its parent code; the list
		// below is queried by that parent code.
		Map<String, Object> area = send("/web/devbs/area/addArea.json", "areaCode", "a" + tag, "areaName", "Town " + tag, "provinceCode", "1" + tag, "areaParentCode", "1" + tag,
				"tenantCode", "00000000");
		assertEquals(true, area.get("success"), String.valueOf(area));
		// the area service lists only the areas under a parent code
		String areas = page("/web/devbs/area/areaList?areaParentCode=1" + tag);
		assertTrue(areas.contains("Town " + tag), areas);
	}

	@Test
	void couponRulesSavedListedAndUpdated() throws Exception {
		for (String n : new String[] { "1", "2" }) {
			// The rule form posts no tenant code, yet the lookup by code below passes one. The
			// lookup therefore finds the rule only if the save supplied the tenant code itself.
			Map<String, Object> saved = send("/web/devcop/couponrule/saveCouponRule.json", "couponRuleCode", n + tag, "couponRuleName", "Rule " + n + tag,
					"couponRuleType", "1", "ruleUamount", "100");
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		assertTrue(page("/web/devcop/couponrule/couponruleList?couponRuleCode=2" + tag).contains("Rule 2" + tag));
		Map<String, Object> rule = map(call("cop.coupon.getCouponRuleByCode", "map", bean("couponRuleCode", "1" + tag, "tenantCode", "00000000")));
		// The id comes from the service row, since the save answer is only checked for success.
		Object id = rule.get("couponRuleId");
		assertTrue(page("/web/devcop/couponrule/updateCouponRule?couponRuleId=" + id).contains("Rule 1" + tag));
		// with its id the same handler updates
		assertEquals(true, send("/web/devcop/couponrule/saveCouponRule.json", "couponRuleId", String.valueOf(id), "couponRuleName", "Half " + tag).get("success"));
		// Reading the rule back by its id confirms that the second post changed that same rule.
		assertEquals("Half " + tag, map(call("cop.coupon.getCouponRule", "couponRuleId", String.valueOf(id))).get("couponRuleName"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void brandsWithTheirClassesAndSpus() throws Exception {
		// Class codes and names go in as comma-separated lists paired by position: p1+tag with
		// "One" and p2+tag with "Two".
		Map<String, Object> saved = send("/web/devbs/brand/addBrand.json", "brandName", "Brand" + tag, "pntreeCodes", "p1" + tag + ",p2" + tag,
				"pntreeNames", "One,Two");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		assertTrue(page("/web/devbs/brand/brandList?brandName=Brand" + tag).contains("Brand" + tag));
		// a second brand of the same name is refused
		assertEquals(false, send("/web/devbs/brand/addBrand.json", "brandName", "Brand" + tag, "pntreeCodes", "").get("success"));
		// The saved brand is looked up by name because its code and id are generated by the
		// service.
		Map<String, Object> brand = map(call("bs.brand.getBrandByName", "brandName", "Brand" + tag, "tenantCode", "00000000"));
		String code = String.valueOf(brand.get("brandCode"));
		// each class got a relation and an spu named brand + class
		java.util.List<Map<String, Object>> spus = (java.util.List<Map<String, Object>>) map(call("rs.spu.querySpuPage", "map",
				bean("brandCode", code, "tenantCode", "00000000"))).get("list");
		// There must be exactly two spus for the brand's code, one per class; the
		// "Brand"+tag+"Two" match shows the name joins the brand name and the class name.
		assertEquals(2, spus.size(), String.valueOf(spus));
		assertTrue(String.valueOf(spus).contains("Brand" + tag + "Two"), String.valueOf(spus));
		// the update keeps one class: the other's spu is put out of use (-1)
		Map<String, Object> updated = send("/web/devbs/brand/updateBrand.json", "brandId", String.valueOf(brand.get("brandId")), "brandCode", code,
				"brandName", "Brand" + tag, "tenantCode", "00000000", "pntreeCodes", "p1" + tag, "pntreeNames", "One");
		// The update posts the brand's own id and code with just one class, p1+tag, so class
		// p2+tag is dropped.
		assertEquals(true, updated.get("success"), String.valueOf(updated));
		// Filtered by the brand and the dropped class p2+tag, so the first row is that class's
		// spu.
		spus = (java.util.List<Map<String, Object>>) map(call("rs.spu.querySpuPage", "map", bean("brandCode", code, "pntreeCode", "p2" + tag,
				"tenantCode", "00000000"))).get("list");
		// assertEquals compares Objects here, so the stored dataState must be the Integer -1; a
		// Long or a String -1 would fail.
		assertEquals(-1, spus.get(0).get("dataState"), String.valueOf(spus));
		assertTrue(page("/web/devbs/brand/brandUpdate?brandId=" + brand.get("brandId")).contains(code));
	}

	@Test
	void specGroupsSpecsOptionsAndTheSpusOfAClass() throws Exception {
		// Every row here hangs off class code "s"+tag: a group, then a spec under the group's
		// code, then an option under the spec's code. Each code is read back from the previous
		// list.
		assertEquals(true, send("/web/devbs/spec/addGroup.json", "specGroupName", "Colour" + tag, "pntreeCode", "s" + tag).get("success"));
		// get(0) relies on this class having just this one group.
		Map<String, Object> group = list("/web/devbs/spec/getGroup.json", "pntreeCode", "s" + tag).get(0);
		assertEquals("Colour" + tag, group.get("specGroupName"), String.valueOf(group));
		assertTrue(page("/web/devbs/spec/groupUpdate?specGroupId=" + group.get("specGroupId")).contains("Colour" + tag));
		String groupCode = String.valueOf(group.get("specGroupCode"));
		// a spec without its name is refused by the service
		assertTrue(String.valueOf(send("/web/devbs/spec/addSpec.json", "specGroupCode", groupCode).get("msg")).contains("名称为空"));
		assertEquals(true, send("/web/devbs/spec/addSpec.json", "specName", "Red" + tag, "specGroupCode", groupCode, "specDefault", "1").get("success"));
		Map<String, Object> spec = list("/web/devbs/spec/getSpecByGroup.json", "specGroupCode", groupCode).get(0);
		// specDefault is compared as the string "1", as it was posted.
		assertEquals("1", spec.get("specDefault"), String.valueOf(spec));
		String specCode = String.valueOf(spec.get("specCode"));
		assertEquals(true, send("/web/devbs/spec/addOption.json", "specOptionName", "Dark" + tag, "specCode", specCode, "specGroupCode", groupCode)
				.get("success"));
		assertEquals("Dark" + tag, list("/web/devbs/spec/getOption.json", "specCode", specCode).get(0).get("specOptionName"));
		// a spec with options and a group with specs stay
		assertEquals("该规格下有选项，无法删除", send("/web/devbs/spec/deleteSpec.json", "specId", String.valueOf(spec.get("specId"))).get("msg"));
		// Both refusals are checked while the option and the spec still exist, so these deletes
		// must stay after the adds.
		assertEquals("该分组下有规格,不能删除", send("/web/devbs/spec/deleteGroup.json", "specGroupId", String.valueOf(group.get("specGroupId"))).get("msg"));

		// Brand code "b"+tag is only a code here; no brand row is saved in this test.
		assertEquals(true, send("/web/devbs/spu/addSpu.json", "spuName", "Shirt" + tag, "pntreeCode", "s" + tag, "brandCode", "b" + tag).get("success"));
		// one spu per class and brand
		assertEquals("该spu已存在", send("/web/devbs/spu/addSpu.json", "spuName", "Other" + tag, "pntreeCode", "s" + tag, "brandCode", "b" + tag).get("msg"));
		assertTrue(page("/web/devbs/spu/spuList?pntreeCode=s" + tag).contains("Shirt" + tag));
		// The spu's id and code come from the service, queried by the class code.
		@SuppressWarnings("unchecked")
		Map<String, Object> spu = ((List<Map<String, Object>>) map(call("rs.spu.querySpuPage", "map", bean("pntreeCode", "s" + tag, "tenantCode", "00000000")))
				.get("list")).get(0);
		// another spu's spec: the update's form names no spuCode, and only this spu's specs are replaced
		call("rs.specRelation.saveSpecRelation", "rsSpecRelationDomain", bean("spuCode", "o" + tag, "specCode", specCode, "tenantCode", "00000000"));
		// specCodes carries the single spec code; the spu's id, name, class and brand are posted
		// again alongside it.
		Map<String, Object> updated = send("/web/devbs/spu/updateSpu.json", "spuId", String.valueOf(spu.get("spuId")), "spuName", "Shirt" + tag,
				"pntreeCode", "s" + tag, "brandCode", "b" + tag, "specCodes", specCode);
		assertEquals(true, updated.get("success"), String.valueOf(updated));
		// the class's spec tree ticks the spec the spu now has
		String tree = String.valueOf(list("/web/devbs/spu/getSpcByPntree.json", "pntreeCode", "s" + tag, "spuCode", String.valueOf(spu.get("spuCode"))));
		assertTrue(tree.contains("Red" + tag) && tree.contains("checked=true"), tree);
		assertEquals(1, ((List<?>) map(call("rs.specRelation.querySpecRelationPage", "map", bean("spuCode", "o" + tag))).get("list")).size());
	}

	@Test
	void propertiesOfAClassWithTheirOptions() throws Exception {
		// a property without its name is refused by the service
		assertTrue(String.valueOf(send("/web/devbs/properties/addProperties.json", "pntreeCode", "q" + tag).get("msg")).contains("属性名称为空"));
		// The same pattern as the specs: a property under class "q"+tag, then an option under the
		// property's code read back from the list.
		assertEquals(true, send("/web/devbs/properties/addProperties.json", "propertiesName", "Size" + tag, "pntreeCode", "q" + tag).get("success"));
		Map<String, Object> properties = list("/web/devbs/properties/getPropertiesByPntree.json", "pntreeCode", "q" + tag).get(0);
		assertEquals("Size" + tag, properties.get("propertiesName"), String.valueOf(properties));
		Object id = properties.get("propertiesId");
		// Renamed by id; the update page must then show the new name.
		assertEquals(true, send("/web/devbs/properties/updateProperties.json", "propertiesId", String.valueOf(id), "propertiesName", "Width" + tag).get("success"));
		assertTrue(page("/web/devbs/properties/propertiesUpdate?propertiesId=" + id).contains("Width" + tag));
		String code = String.valueOf(properties.get("propertiesCode"));
		assertEquals(true, send("/web/devbs/properties/addOption.json", "propertiesOptionName", "Large" + tag, "propertiesCode", code).get("success"));
		assertEquals("Large" + tag, list("/web/devbs/properties/getOptionByProperties.json", "propertiesCode", code).get(0).get("propertiesOptionName"));
		// a property with options stays
		assertEquals("该属性下有选项,无法删除", send("/web/devbs/properties/deleteProperties.json", "propertiesId", String.valueOf(id)).get("msg"));
	}

	/** a class form of the goods class page: a multipart post with an empty picture */
	private Map<String, Object> classForm(String url, String... params) throws Exception {
		// Built by hand because these handlers take multipart forms. The empty "file" part, the
		// servlet path set to the whole url, the shared session and a tenantCode cookie all go on
		// the request.
		MockHttpServletRequestBuilder request = multipart(url).file(new MockMultipartFile("file", new byte[0])).servletPath(url)
				.session(session).cookie(new Cookie("tenantCode", "00000000"));
		// Params are name/value pairs; an odd last name is dropped, e.g. five params post only the
		// first two pairs.
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		// Decoded as UTF-8 so that the non-ASCII messages compare equal to the literals in the
		// tests.
		return map(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	/**
	 * Reads a class by name and tenant. After the final deletion the test checks the raw call for
	 * an empty body instead of using this helper.
	 */
	private Map<String, Object> pntree(String name) throws Exception {
		return map(call("bs.pntree.getPntreeByName", "pntreeName", name, "tenantCode", "00000000"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsClassesWithChildrenShownHiddenAndTheirGoodsMoved() throws Exception {
		// Classes are added by name only, and their codes are read back by name: Tea is the root,
		// Green its child, and Black another class with no parent.
		assertEquals(true, classForm("/web/devbs/pntree/addPntree.json", "pntreeName", "Tea" + tag, "pntreeShow", "0").get("success"));
		String root = (String) pntree("Tea" + tag).get("pntreeCode");
		assertEquals(true, classForm("/web/devbs/pntree/addPntree.json", "pntreeName", "Green" + tag, "pntreeParentcode", root,
				"pntreeShow", "0").get("success"));
		assertEquals(true, classForm("/web/devbs/pntree/addPntree.json", "pntreeName", "Black" + tag, "pntreeShow", "0").get("success"));
		String green = (String) pntree("Green" + tag).get("pntreeCode"), black = (String) pntree("Black" + tag).get("pntreeCode");
		assertTrue(page("/web/devbs/pntree/pntreeList").contains("Tea" + tag));
		// Green is Tea's only child, so it is the first row of getChild.
		assertEquals("Green" + tag, list("/web/devbs/pntree/getChild.json", "strParentID", root).get(0).get("pntreeName"));
		assertTrue(page("/web/devbs/pntree/pntreeUpdate?pntreeCode=" + green).contains("Green" + tag));

		// a class with goods is not hidden; its goods move to another class (rs.resourceGoods.updateResourceGoodsListByPntree)
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", "00000000", "goodsCode", "G" + tag,
				"goodsName", "Leaf " + tag, "pntreeCode", green, "pntreeName", "Green" + tag, "goodsPro", "0", "goodsType", "0",
				"memberCode", tag, "memberName", "M" + tag, "spuCode", "U" + tag, "pricesetNprice", 3, "goodsNum", 5));
		assertEquals("该分类下有商品，无法隐藏", classForm("/web/devbs/pntree/updatePntree.json", "pntreeCode", green, "pntreeName", "Green" + tag,
				"pntreeShow", "1").get("msg"));
		// Moves the class's goods from Green to Black; the read-back by goods code must then find
		// the good under Black's code.
		assertEquals(true, send("/web/devbs/pntree/removePntree.json", "pntreeCodeFor", green, "pntreeCodeTo", black, "pntreeNameTo",
				"Black" + tag).get("success"));
		List<Map<String, Object>> goods = (List<Map<String, Object>>) map(call("rs.resourceGoods.queryResourceGoodsPage", "map",
				bean("goodsCode", "G" + tag, "tenantCode", "00000000"))).get("list");
		assertEquals(black, goods.get(0).get("pntreeCode"));
		// A second move from the now empty Green is refused.
		assertEquals("该分类下商品为空！", send("/web/devbs/pntree/removePntree.json", "pntreeCodeFor", green, "pntreeCodeTo", black,
				"pntreeNameTo", "Black" + tag).get("msg"));
		// With its goods gone, Green can be renamed Jade and get pntreeShow "1" in one update,
		// keeping Tea as its parent.
		assertEquals(true, classForm("/web/devbs/pntree/updatePntree.json", "pntreeCode", green, "pntreeName", "Jade" + tag,
				"pntreeParentcode", root, "pntreeShow", "1").get("success"));
		// pntreeShow reads back as the string "1".
		assertEquals("1", pntree("Jade" + tag).get("pntreeShow"));

		// a parent, or a class with goods, stays; an empty child is deleted
		send("/web/devbs/pntree/deletePntree.json", "pntreeId", String.valueOf(pntree("Tea" + tag).get("pntreeId")));
		assertEquals(root, pntree("Tea" + tag).get("pntreeCode"));
		// Black refuses deletion because it now holds the moved good.
		assertEquals("该分类下有商品,无法删除", send("/web/devbs/pntree/deletePntree.json", "pntreeId",
				String.valueOf(pntree("Black" + tag).get("pntreeId"))).get("msg"));
		send("/web/devbs/pntree/deletePntree.json", "pntreeId", String.valueOf(pntree("Jade" + tag).get("pntreeId")));
		// An empty body from the lookup by name shows that Jade was deleted.
		assertTrue(call("bs.pntree.getPntreeByName", "pntreeName", "Jade" + tag, "tenantCode", "00000000").isEmpty());
	}

	@Test
	void addressesOfTheTenantForItsOpenedCompanies() throws Exception {
		// Two type-2 companies are saved: this one with merberState 2, and the next one without a
		// state, which the index must leave out.
		call("mm.merber.saveMerber", "mmMerberDomain", bean("merberCompname", "Open " + tag, "merberType", 2, "merberState", 2, "tenantCode", "00000000"));
		call("mm.merber.saveMerber", "mmMerberDomain", bean("merberCompname", "New " + tag, "merberType", 2, "tenantCode", "00000000"));
		// the members to choose from: companies whose accounts are opened (merberState 2)
		String index = page("/web/devbs/address/addressIndex");
		assertTrue(index.contains("Open " + tag) && !index.contains("New " + tag), index);
		// Two addresses are saved for user code tag, and the list filtered by that user code must
		// show both.
		for (String member : new String[] { "Ann" + tag, "Bob" + tag })
			assertEquals(true, send("/web/devbs/address/addAddress.json", "userCode", tag, "addressMember", member, "addressPhone", "13800000000",
					"provinceCode", "11", "cityCode", "1101", "areaCode", "110101", "addressDetail", "Main 1", "addressAttribute", "1").get("success"));
		String list = page("/web/devbs/address/addressList?userCode=" + tag);
		assertTrue(list.contains("Ann" + tag) && list.contains("Bob" + tag), list);
		// No userCode is posted, so the add is refused.
		Map<String, Object> empty = send("/web/devbs/address/addAddress.json", "addressMember", "Cy", "addressPhone", "13800000000");
		assertTrue(String.valueOf(empty.get("msg")).contains("会员代码为空"), String.valueOf(empty));
		// Id -1 matches no stored address, so the update is refused.
		assertEquals("修改对象不存在", send("/web/devbs/address/updateAddress.json", "addressId", "-1").get("msg"));
	}
}
