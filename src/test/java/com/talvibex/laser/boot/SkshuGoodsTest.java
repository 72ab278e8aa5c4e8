/*
 * Drives the router's skshu.exRsGoods methods end to end. Each test builds its data with map and
 * sends it as named parameters through the inherited call, or as a JSON body through push. It then
 * checks the text answer for a success flag or a specific refusal message. Tenant codes are a
 * short prefix plus System.nanoTime, so rows from different tests and runs don't collide. Most
 * sks-table tests share keptAndDeletedOnce, which saves a row, deletes it, and expects a second
 * delete of the same requestid to fail.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 318_skshu's exRsGoods (skshu.exRsGoods.*): the goods, SKUs, boxes, classes and sks
 * table rows the skshu system pushes, each through the router. Each test has a tenant of its own.
 */
class SkshuGoodsTest extends RouterCall {

	/**
	 * Builds a mutable HashMap from alternating key/value arguments; keys go through
	 * String.valueOf, and the i + 1 < length bound drops an unpaired last argument, e.g. map("a",
	 * 1, "b") gives {a=1}. A repeated key keeps its last value. Tests rely on the map being
	 * mutable to remove or put one field and send a second, refused request.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the skshu system's push: its JSON as the request body (the router's resStream), its fields the call's parameters */
	private String push(String code, Object body) {
		// The JSON content type goes with the body produced by json(body).
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Callers pass only the method suffix, e.g. "sendSaveOrUpdateSkuOne" becomes
		// method=skshu.exRsGoods.sendSaveOrUpdateSkuOne.
		String answer = rest.postForObject("/laserEr/http/post?version=1.0&method=skshu.exRsGoods." + code,
				new HttpEntity<>(json(body), headers), String.class);
		// A null response body becomes "", so callers can use contains directly and an empty
		// answer just fails its assertion.
		return null == answer ? "" : answer;
	}

	/** the tenant's category Paints, then a goods GX-tenant (outside code GE-tenant) of one SKU and one spec in it */
	private Map<String, Object> goods(String tenant) {
		// The category must exist before the goods are saved, because the goods map refers to it
		// only by pntreeName "Paints"; its code PT+tenant keeps it per tenant.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "Paints", "pntreeCode", "PT" + tenant));
		// The goods' skuEocode and the one SKU's skuEocode are both SE-tenant, and the spec list
		// and spec value list share specName "size".
		return map("tenantCode", tenant, "goodsName", "Brush", "goodsNo", "GX-" + tenant, "goodsEocode", "GE-" + tenant,
				"skuEocode", "SE-" + tenant, "goodsClass", "plat", "goodsType", "00", "pntreeName", "Paints",
				"rsSpecDomainList", Arrays.asList(map("specName", "size", "tenantCode", tenant)),
				"rsSpecValueDomainList", Arrays.asList(map("specName", "size", "specValueValue", "5L", "tenantCode", tenant)),
				"rsSkuDomainList", Arrays.asList(map("skuNo", "SX-" + tenant, "skuName", "Brush 1", "skuEocode", "SE-" + tenant, "tenantCode", tenant)));
	}

	@Test
	void aSkshuGoodsIsFiledUnderItsCategoryAndOneWithoutSpecsIsRefused() throws Exception {
		String tenant = "xg" + System.nanoTime();
		Map<String, Object> goods = goods(tenant);
		// A successful save is then confirmed by querying the page by goodsNo and seeing both the
		// name and the category name.
		String answer = call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods);
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", "GX-" + tenant));
		assertTrue(page.contains("\"goodsName\":\"Brush\"") && page.contains("\"pntreeName\":\"Paints\""), page);

		// Removing only the spec list from the same goods map turns an accepted save into a
		// refused one.
		goods.remove("rsSpecDomainList");
		assertTrue(call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods).contains("商品规格值数据不能为空"));
	}

	@Test
	void aSkshuSkuOfAKnownGoodsIsTakenAndOneOfAnUnknownGoodsIsRefused() throws Exception {
		String tenant = "xs" + System.nanoTime();
		// The goods save's answer is not checked; it is there so that GE-tenant names a known
		// goods for the SKU below.
		call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods(tenant));
		Map<String, Object> sku = map("tenantCode", tenant, "skuName", "Brush 2", "goodsEocode", "GE-" + tenant, "skuEocode", "SE2-" + tenant,
				"goodsClass", "plat", "skuNo", "SX2-" + tenant);
		String answer = call("skshu.exRsGoods.sendSaveExSku", "rsSkuDomain", sku);
		// This method answers the bare text success rather than a JSON envelope, hence
		// assertEquals instead of contains.
		assertEquals("success", answer);

		// The same SKU with an unknown goodsEocode is refused.
		sku.put("goodsEocode", "none");
		assertTrue(call("skshu.exRsGoods.sendSaveExSku", "rsSkuDomain", sku).contains("商品不存在，不可保存sku信息"));
	}

	@Test
	void aSkshuBoxNumberIsSavedThenUpdatedAndDeletedOnceAndOneWithoutNumberIsRefused() throws Exception {
		String tenant = "xb" + System.nanoTime();
		Map<String, Object> box = map("tenantCode", tenant, "skuNo", "SX-" + tenant, "skuOneNum", 6, "skuOneCode", "BO-" + tenant);
		assertTrue(push("sendSaveOrUpdateSkuOne", box).contains("\"success\":true"));
		// the same box code (the platform's skuOneValueno) again updates its row
		box.put("skuNo", "SY-" + tenant);
		// The second push keeps skuOneCode and changes skuNo; the page must then show the new
		// skuNo with recordCount 1, i.e. one row updated, not two.
		String answer = push("sendSaveOrUpdateSkuOne", box);
		String page = call("rs.skuOne.querySkuOnePage", "map", map("tenantCode", tenant));
		assertTrue(answer.contains("\"success\":true") && page.contains("\"skuNo\":\"SY-" + tenant + "\"") && page.contains("\"recordCount\":1"), answer + page);
		// Reads the stored skuOneCode from the page: the text after the 14-character key
		// "skuOneCode":" up to the next quote, e.g. ..."skuOneCode":"K1",... gives K1. The delete
		// uses this stored code rather than the pushed BO- value.
		String code = page.substring(page.indexOf("\"skuOneCode\":\"") + 14).split("\"")[0];
		assertTrue(call("skshu.exRsGoods.sendDeleteSkuOne", "skuOneCode", code, "tenantCode", tenant).contains("\"success\":true"));
		// Deleting the same code a second time is refused.
		assertTrue(call("skshu.exRsGoods.sendDeleteSkuOne", "skuOneCode", code, "tenantCode", tenant).contains("箱包数不存在"));

		box.remove("skuOneNum");
		// A box without skuOneNum is refused.
		assertTrue(push("sendSaveOrUpdateSkuOne", box).contains("skuOneNum 为空!"));
	}

	@Test
	void aSkshuFrontClassIsSaved() throws Exception {
		String tenant = "xc" + System.nanoTime();
		String answer = call("skshu.exRsGoods.sendSaveExGoodsClass", "rsGoodsClassDomain", map("tenantCode", tenant, "goodsClassName", "front",
				"goodsClassEocode", "FC-" + tenant, "goodsClassParentcode", "-1"));
		assertTrue(answer.contains("\"success\":true"), answer);
	}

	/** a row of the sks table kept by save (the row as JSON body), deleted by its requestid (a number: the colour's id) once */
	private void keptAndDeletedOnce(String save, String delete, Object... fields) {
		String tenant = "xt" + System.nanoTime();
		// nanoTime modulo 1000000000 keeps the id to at most nine digits, e.g. 12345678901234 %
		// 1000000000 = 678901234.
		String requestid = String.valueOf(System.nanoTime() % 1000000000);
		Map<String, Object> row = map(fields);
		// tenantCode and requestid are put after the caller's fields, so they win over any field
		// of the same name.
		row.put("tenantCode", tenant);
		row.put("requestid", requestid);
		String answer = push(save, row);
		assertTrue(answer.contains("\"success\":true"), answer);
		// The delete goes through call with requestid and tenantCode as parameters, not as a JSON
		// body; the same call repeated must answer success false.
		answer = call(delete, "requestid", requestid, "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":true"), answer);
		answer = call(delete, "requestid", requestid, "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":false"), answer);
	}

	@Test
	void aSkshuProfitCenterIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateProfitcenterOne", "skshu.exRsGoods.sendDeleteProfitcenterOne");
	}

	@Test
	void aSkshuSelectItemIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSelectitemOne", "skshu.exRsGoods.sendDeleteSelectitemOne");
	}

	@Test
	void aSkshuSelectFieldNoteIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSelectitem1One", "skshu.exRsGoods.sendDeleteSelectitem1One");
	}

	@Test
	void aSkshuFeatureValueIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateAtnOne", "skshu.exRsGoods.sendDeleteAtnOne");
	}

	@Test
	void aSkshuColourIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateColorinfoOne", "skshu.exRsGoods.sendDeleteColorinfoOne", "colorno", "C7");
	}

	@Test
	void aSkshuMaterialFeatureIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSelectMatOne", "skshu.exRsGoods.sendDeleteMatOne");
	}

	@Test
	void aSkshuPriceBookRowIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSelectPriceOne", "skshu.exRsGoods.sendDeletePriceOne");
	}

	@Test
	void aSkshuStartupFeeRuleIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateRuleOne", "skshu.exRsGoods.sendDeleteRuleOne");
	}

	@Test
	void aSkshuMaterialTypeIsKeptAndDeletedOnce() {
		// Material types carry a typeleve field in addition to the tenant and requestid.
		keptAndDeletedOnce("sendSaveOrUpdateSksSourceBomtypeOne", "skshu.exRsGoods.sendDeleteSksSourceBomtypeOne", "typeleve", "1");
	}

	@Test
	void aSkshuAreaIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSksSourceAreacodeOne", "skshu.exRsGoods.sendDeleteSksSourceAreacodeOne");
	}

	@Test
	void aSkshuCategoryLaunchIsKeptAndDeletedOnce() {
		keptAndDeletedOnce("sendSaveOrUpdateSksSourceCategoryOne", "skshu.exRsGoods.sendDeleteSksSourceCategoryOne", "prodtype", "P1", "deptid", "D1",
				"throwtype", "8a8ad0a03c0a74da013c0aa3e8cd0139");
	}

	@Test
	void aSkshuTypeIsKeptAndDeletedAndThenNotUpdated() {
		String tenant = "xn" + System.nanoTime();
		// Save is a push but delete is a parameter call; after the delete, an update push for the
		// same requestid is refused with a not-found message.
		assertTrue(push("sendSaveSourceNewtype", map("tenantCode", tenant, "requestid", "NT-" + tenant)).contains("\"success\":true"));
		assertTrue(call("skshu.exRsGoods.sendDeleteSourceNewtype", "requestid", "NT-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(push("sendUpdateSourceNewtype", map("tenantCode", tenant, "requestid", "NT-" + tenant)).contains("数据不存在"));
	}

	@Test
	void aSkshuOrgUnitIsKeptUpdatedAndDeletedOnce() {
		String tenant = "xo" + System.nanoTime();
		assertTrue(push("sendSaveSourceOrgunit", map("tenantCode", tenant, "requestid", "OU-" + tenant)).contains("\"success\":true"));
		// Update succeeds on the existing row before the delete, and the second delete fails.
		assertTrue(push("sendUpdateSourceOrgunit", map("tenantCode", tenant, "requestid", "OU-" + tenant)).contains("\"success\":true"));
		assertTrue(call("skshu.exRsGoods.sendDeleteSourceOrgunit", "requestid", "OU-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(call("skshu.exRsGoods.sendDeleteSourceOrgunit", "requestid", "OU-" + tenant, "tenantCode", tenant).contains("\"success\":false"));
	}

	@Test
	void aSkshuHighValueProductIsKeptAndDeletedOnce() {
		String tenant = "xh" + System.nanoTime();
		// Save goes through push, which prefixes skshu.exRsGoods., while the delete is a
		// skshu.exUser method, and its second call answers with a not-found message.
		assertTrue(push("syncHighValueProducts", map("tenantCode", tenant, "requestid", "HV-" + tenant)).contains("\"success\":true"));
		assertTrue(call("skshu.exUser.sendDeleteHighValueProducts", "requestid", "HV-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(call("skshu.exUser.sendDeleteHighValueProducts", "requestid", "HV-" + tenant, "tenantCode", tenant).contains("不存在"));
	}

	@Test
	void skshuMarkupsAndDistributionProductsAreKeptAndTakenOutByState() {
		String tenant = "xm" + System.nanoTime();
		// Each pair is a save method and the method that then changes the row's state: an update
		// for order markups and deletes for the others. All are called with dataState 1 and
		// oldDataState 0.
		String[][] pairs = { { "sendSaveSksOrderMarkup", "sendUpdateSksOrderMarkup" }, { "sendSaveDistribution", "sendDeleteDistribution" },
				{ "sendSaveCategoryMarkup", "sendDeleteCategoryMarkup" }, { "sendSaveCategoryMarkupConf", "sendDeleteCategoryMarkupConf" } };
		for (String[] pair : pairs) {
			// The requestid M- plus the save method's name differs for each pair within the
			// tenant.
			assertTrue(push(pair[0], map("tenantCode", tenant, "requestid", "M-" + pair[0])).contains("\"success\":true"), pair[0]);
			// Only distribution products are also checked through their page query, before their
			// state changes.
			if ("sendSaveDistribution".equals(pair[0]))
				assertTrue(call("skshu.exRsGoods.queryDistributionPage", "map", map("tenantCode", tenant)).contains("\"requestid\":\"M-sendSaveDistribution\""));
			String answer = call("skshu.exRsGoods." + pair[1], "tenantCode", tenant, "requestid", "M-" + pair[0], "dataState", "1", "oldDataState", "0");
			assertTrue(answer.contains("\"success\":true"), pair[1] + answer);
		}
		// an unknown order markup
		assertTrue(call("skshu.exRsGoods.sendUpdateSksOrderMarkup", "tenantCode", tenant, "requestid", "none", "dataState", "1",
				"oldDataState", "0").contains("\"success\":false"));
	}

	@Test
	void theSkshuEsReloadsRunForATenantWithNothingToLoad() {
		String tenant = "xe" + System.nanoTime();
		// The two loads take an id and the three queries a requestid; each must answer the bare
		// text success for a tenant with no data, with the method code as the failure message.
		for (String code : new String[] { "loadcusttypelaunchEsPage", "loadcitylevel" })
			assertEquals("success", call("skshu.exRsGoods." + code, "dataState", "0", "tenantCode", tenant, "id", "1"), code);
		for (String code : new String[] { "querysourceprodEsPage", "querysourceProdsmallEsPage", "querysourceCategoryEsPage" })
			assertEquals("success", call("skshu.exRsGoods." + code, "dataState", "0", "tenantCode", tenant, "requestid", "x"), code);
	}
}
