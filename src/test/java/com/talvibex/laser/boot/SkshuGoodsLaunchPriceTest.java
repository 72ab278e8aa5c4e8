/*
 * Drives the router's HTTP entry point end to end: each test builds a tenant of its own from a
 * two-letter prefix and System.nanoTime, seeds the categories, brands, goods, classes or customers
 * its push needs, sends the push, then reads the stored records back through the platform's query
 * methods and matches pieces of their JSON text. Pushes go through push, which prefixes the method
 * with skshu.exRsGoods. and posts the body as JSON via send, while seeding and read-backs go
 * through the inherited call. Seeding must come first, since later pushes name the brand, showno,
 * SKU and class codes it creates. Each test also sends one faulty push and checks that the answer
 * carries a refusal text instead of success.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 318_skshu's exRsGoods (skshu.exRsGoods.*), second part: goods updates, SPU and one-board goods, back
 * classes, launch compensations and rules, price groups, minimum orders, bag numbers, freight templates, auxiliary
 * products and city-level/customer-type launches, each pushed through the router. Each test has a tenant of its own.
 */
class SkshuGoodsLaunchPriceTest extends RouterCall {

	/**
	 * Builds the parameter map from alternating key and value arguments, with keys turned to text
	 * by String.valueOf; the loop runs only while a full pair remains, so an odd trailing key is
	 * dropped, e.g. map("a", 1, "b") gives {a=1}, and a repeated key keeps its later value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the skshu system's push: its JSON as the request body (the router's resStream), its fields the call's parameters */
	private String push(String code, Object body) {
		// Prefixes the short method name, e.g. sendSaveGoods becomes
		// skshu.exRsGoods.sendSaveGoods, so every push in this class reaches the same router
		// family.
		return send("skshu.exRsGoods." + code, body);
	}

	private String send(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The method and version travel in the query string, while the body is the JSON text of
		// the given object sent with a JSON content type.
		String answer = rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
		// A null body from the router becomes an empty string, so callers can run contains or
		// equals on the answer without a null check.
		return null == answer ? "" : answer;
	}

	/** the tenant's default category and brand B-tenant, then a goods GN-tenant (showno SH-tenant, SKU SN-tenant) */
	private void defaultGoods(String tenant) {
		// The category is saved before the goods push, and the brand before the goods that names
		// it through brandCode, so the goods can be filed under both.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "三棵树默认", "pntreeCode", "PT" + tenant));
		push("sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B-" + tenant, "brandName", "Lux"));
		push("sendSaveGoods", map("tenantCode", tenant, "goodsName", "Paint", "goodsEocode", "GE-" + tenant, "goodsNo", "GN-" + tenant,
				"skuNo", "SN-" + tenant, "skuName", "Paint 5L", "goodsShowno", "SH-" + tenant, "brandCode", "B-" + tenant));
	}

	@Test
	void aSkshuGoodsSentAgainWithPriceStockAndStateIsUpdatedAndOneWithoutPriceIsRefused() throws Exception {
		// nanoTime keeps this tenant, and every code built from it, apart from other tests and
		// earlier runs.
		String tenant = "yg" + System.nanoTime();
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "Paints", "pntreeCode", "PT" + tenant));
		Map<String, Object> sku = map("skuNo", "SX-" + tenant, "skuName", "Brush 1", "skuEocode", "SE-" + tenant, "tenantCode", tenant);
		Map<String, Object> goods = map("tenantCode", tenant, "goodsName", "Brush", "goodsNo", "GX-" + tenant, "goodsEocode", "GE-" + tenant,
				"skuEocode", "SE-" + tenant, "goodsClass", "plat", "goodsType", "00", "pntreeName", "Paints",
				"rsSpecDomainList", Arrays.asList(map("specName", "size", "tenantCode", tenant)),
				"rsSpecValueDomainList", Arrays.asList(map("specName", "size", "specValueValue", "5L", "tenantCode", tenant)),
				"rsSkuDomainList", Arrays.asList(sku));
		// The first save carries no price at all and must still succeed.
		assertTrue(call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods).contains("\"success\":true"));
		// again, its SKU without price: the platform refuses the SKU
		goods.put("goodsName", "Brush A");
		// The same goods under the same codes is sent again, its SKU still without price, and this
		// time the answer must carry the price refusal text.
		assertTrue(call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods).contains("价格信息有误"));
		// with the SKU's price, stock and bill state it is updated
		sku.put("pricesetNprice", 12);
		sku.put("goodsNum", 5);
		sku.put("dataOpbillstate", 0);
		goods.put("dataOpbillstate", 0);
		goods.put("goodsName", "Brush B");
		String answer = call("skshu.exRsGoods.sendSaveExGoods", "rsResourceGoodsDomain", goods);
		String page = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", "GX-" + tenant));
		// This save's answer must be exactly success, unlike the JSON success flag checked on the
		// first save, and the query must show the new name and the stock of 5.
		assertTrue("success".equals(answer) && page.contains("\"goodsName\":\"Brush B\"") && page.contains("\"goodsNum\":5"), answer + page);
	}

	/** a goods pushed by code, filed under category with the brand Lux */
	private void filedUnder(String tenant, String code, String category) {
		// Every code joins the push method name and the tenant, so the SPU and one-board goods of
		// one tenant never share codes; brandCode points at the brand defaultGoods saved, so
		// defaultGoods must run first.
		String answer = push(code, map("tenantCode", tenant, "goodsName", code, "goodsEocode", "GE" + code + tenant, "goodsNo", "GN" + code + tenant,
				"skuNo", "SN" + code + tenant, "skuName", code + " 5L", "skuEocode", "SE" + code + tenant, "goodsShowno", "SH" + code + tenant,
				"brandCode", "B-" + tenant, "rsSpecDomainList", Arrays.asList(map("specName", "size", "tenantCode", tenant,
						"specOptionList", Arrays.asList(map("specOptionName", "5L"))))));
		String page = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", "GN" + code + tenant));
		// Passing needs the success flag, the expected category name and the brand name Lux
		// together, and a failure prints the method, answer and page.
		assertTrue(answer.contains("\"success\":true") && page.contains("\"pntreeName\":\"" + category + "\"") && page.contains("\"brandName\":\"Lux\""),
				code + answer + page);
	}

	@Test
	void aSkshuSpuIsFiledUnderTheDefaultCategoryAndOneWithoutOutsideCodeIsRefused() throws Exception {
		String tenant = "ys" + System.nanoTime();
		defaultGoods(tenant);
		// With no other category in the tenant, the SPU must land under the default category saved
		// by defaultGoods.
		filedUnder(tenant, "sendSaveExGoodsSpu", "三棵树默认");
		// This push lacks the skuEocode, goodsShowno and brandCode that filedUnder sends, and its
		// answer must carry the refusal text instead of success.
		assertTrue(push("sendSaveExGoodsSpu", map("tenantCode", tenant, "goodsName", "x", "goodsEocode", "GEx" + tenant, "goodsNo", "GNx" + tenant,
				"skuNo", "SNx" + tenant, "skuName", "x")).contains("商品外系统编码不能为空"));
	}

	@Test
	void aSkshuOneBoardGoodsIsFiledUnderItsOwnCategory() throws Exception {
		String tenant = "yo" + System.nanoTime();
		defaultGoods(tenant);
		// A second category with this particular name is saved beside the default, and the
		// one-board push must be filed under it rather than the default.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "一体板规格与特性", "pntreeCode", "PO" + tenant));
		filedUnder(tenant, "sendSaveOneGoods", "一体板规格与特性");
	}

	@Test
	void aSkshuBackClassIsFiledUnderItsParentAndOneOfAnUnknownParentIsRefused() throws Exception {
		String tenant = "yc" + System.nanoTime();
		// Parent code -1 makes Walls a top-level class, which the next push then names as parent
		// by its outside code.
		assertTrue(push("sendSaveExClass", map("tenantCode", tenant, "classtreeName", "Walls", "classtreeEocode", "C1-" + tenant,
				"classtreeParentcode", "-1")).contains("\"success\":true"));
		assertTrue(push("sendSaveExClass", map("tenantCode", tenant, "classtreeName", "Inner", "classtreeEocode", "C2-" + tenant,
				"classtreeParentcode", "C1-" + tenant)).contains("\"success\":true"));
		// Both classes are read back by their outside codes so that the child's stored parent can
		// be compared with the parent's internal code.
		String parent = call("rs.rsClasstree.getClasstreeByCode", "map", map("tenantCode", tenant, "classtreeEocode", "C1-" + tenant));
		String child = call("rs.rsClasstree.getClasstreeByCode", "map", map("tenantCode", tenant, "classtreeEocode", "C2-" + tenant));
		// 17 is the length of the text "classtreeCode":" with its quotes, so the substring starts
		// at the value and the split at the next quote cuts it off, e.g.
		// ..."classtreeCode":"X1",... gives X1.
		String parentCode = parent.substring(parent.indexOf("\"classtreeCode\":\"") + 17).split("\"")[0];
		assertTrue(child.contains("\"classtreeParentcode\":\"" + parentCode + "\"") && child.contains("\"classtreeName\":\"Inner\""), parent + child);

		// A parent code that matches no pushed class must be refused.
		assertTrue(push("sendSaveExClass", map("tenantCode", tenant, "classtreeName", "X", "classtreeEocode", "C3-" + tenant,
				"classtreeParentcode", "none")).contains("上级分类不存在"));
	}

	@Test
	void aSkshuSmallClassLaunchIsSentAgainByItsCompensationAndMarkedSentAndOneOfAnUnknownClassIsRefused() throws Exception {
		String tenant = "yp" + System.nanoTime();
		// The class is pushed first, since the launch names it as prodid by its outside code.
		push("sendSaveExClass", map("tenantCode", tenant, "classtreeName", "Walls", "classtreeEocode", "C1-" + tenant, "classtreeParentcode", "-1"));
		Map<String, Object> launch = map("tenantCode", tenant, "requestid", "PS-" + tenant, "prodid", "C1-" + tenant,
				"throwtype", "8a8ad0a03c0a74da013c0aa3e8cd0139", "custid", "C1", "deptid", "D1");
		assertTrue(push("sendSaveOrUpdateProdsmallOne", launch).contains("\"success\":true"));
		// Querying pending launches with dataState 0 sends the kept launch again, after which the
		// stored record must show dataState 1 and memo 1.
		call("skshu.exRsGoods.querysourceProdsmallPage", "dataState", "0", "tenantCode", tenant);
		String kept = call("sks.sourceProdsmall.getsourceProdsmallByCode", "tenantCode", tenant, "requestid", "PS-" + tenant);
		assertTrue(kept.contains("\"dataState\":1") && kept.contains("\"memo\":\"1\""), kept);

		// A fresh requestid keeps this push from updating the first launch, so only the unknown
		// prodid decides the refusal.
		launch.put("requestid", "PS2-" + tenant);
		launch.put("prodid", "none");
		assertTrue(push("sendSaveOrUpdateProdsmallOne", launch).contains("该商品分类不存在"));
	}

	@Test
	void aSkshuLaunchRuleGivesTheCustomersGoodsAndIsTakenOutOnceItsCompensationSentItAgain() throws Exception {
		String tenant = "yl" + System.nanoTime();
		defaultGoods(tenant);
		// prodid is the showno of the goods from defaultGoods, tying the rule to that goods for
		// customer C1 in department D-tenant.
		assertTrue(push("sendSavesourceprod", map("tenantCode", tenant, "requestid", "L-" + tenant, "prodid", "SH-" + tenant,
				"throwtype", "8a8ad0a03c0a74da013c0aa3e8cd0139", "custid", "C1", "deptid", "D-" + tenant, "sellflag", "1")).contains("\"success\":true"));
		// For C1 in that department the rule algorithm must list exactly the goods number and
		// showno of the one seeded goods.
		String goods = call("skshu.exRsGoods.makeRuleAlgorithm", "map", map("tenantCode", tenant, "newdepartOcode", "D-" + tenant, "custid", "C1"));
		assertTrue(goods.contains("\"goodsNoList\":[\"GN-" + tenant + "\"]") && goods.contains("\"goodShownoList\":[\"SH-" + tenant + "\"]"), goods);
		// another customer gets none
		goods = call("skshu.exRsGoods.makeRuleAlgorithm", "map", map("tenantCode", tenant, "newdepartOcode", "D-" + tenant, "custid", "C2"));
		assertTrue(!goods.contains("GN-" + tenant), goods);

		// After the compensation query has sent the pending rules again, the rule can no longer be
		// found by its requestid, so the lookup answers empty.
		call("skshu.exRsGoods.querysourceprodPage", "dataState", "0", "tenantCode", tenant);
		assertTrue(call("sks.sourceprod.getsourceprodByCode", "tenantCode", tenant, "requestid", "L-" + tenant).isEmpty());
	}

	@Test
	void anIndexedSkshuLaunchRuleGivesTheCustomersGoodsToTheSearchBasedRule() throws Exception {
		String tenant = "yn" + System.nanoTime();
		defaultGoods(tenant);
		push("sendSavesourceprod", map("tenantCode", tenant, "requestid", "L-" + tenant, "prodid", "SH-" + tenant,
				"throwtype", "8a8ad0a03c0a74da013c0aa3e8cd0139", "custid", "C1", "deptid", "D-" + tenant, "sellflag", "1"));
		// the search node shows a new document after its refresh
		String goods = "";
		// Polls up to 20 times with 500 ms pauses, about ten seconds in all, and stops as soon as
		// the goods number appears.
		for (int i = 0; i < 20 && !goods.contains("GN-" + tenant); i++) {
			Thread.sleep(500);
			goods = call("skshu.exRsGoods.makeRuleAlgorithmNew", "map", map("tenantCode", tenant, "newdepartOcode", "D-" + tenant, "custid", "C1"));
		}
		assertTrue(goods.contains("goodsNoList") && goods.contains("GN-" + tenant), goods);
	}

	@Test
	void aDepartmentsCachedLaunchRulesAreFilteredForItsShop() throws Exception {
		String tenant = "yf" + System.nanoTime();
		String dept = "D-" + tenant;
		// The rule names both customer C1 and province 33, with the SKU and goods numbers carried
		// in property1 and property2.
		assertTrue(push("sendSaveOrUpdateSksDisAllprodOne", map("tenantCode", tenant, "requestid", "DA-" + tenant, "custid", "C1", "deptid", dept,
				"prodtype", "P1", "province", "33", "throwtype", "0", "property1", "SN-" + tenant, "property2", "GN-" + tenant, "sellflag", "1"))
				.contains("\"success\":true"));
		// its one parameter is read from the first name of its paramStr, "map"
		call("sks.disAllprod.sendSaveSksDisAllprodToRedis", "map", map("tenantCode", tenant, "requestid", "DA-" + tenant, "deptid", dept));
		String answer = push("ruleFiltration", map("newdepartOcode", dept, "custid", "C1", "province", "33", "page", "1", "rows", "10",
				"qualityQtypeName", "8a8ad0a039b8615c0139b9ce9766055b"));
		// a rule kept by sendSaveOrUpdateSksDisAllprodOne has both customer and province, which none of the filters takes
		assertTrue(answer.contains("\"pageNo\":1") && answer.contains("\"recordCount\":0"), answer);
		// Without qualityQtypeName the same filter answers an empty JSON object rather than an
		// empty page.
		answer = push("ruleFiltration", map("newdepartOcode", dept, "custid", "C1", "province", "33", "page", "1", "rows", "10"));
		assertTrue("{}".equals(answer), answer);
		// The shop filter for the goods number only has to answer with an rsSkuNoList key, and its
		// content is not checked.
		answer = push("ruleFiltrationShop", map("newdepartOcode", dept, "custid", "C1", "province", "33", "goodsNo", "GN-" + tenant));
		assertTrue(answer.contains("\"rsSkuNoList\""), answer);
	}

	@Test
	void skshuPricesBecomePriceGroupsAndADepartmentPriceWithoutStateOrACustomersOfAnUnknownCustomerAreRefused() throws Exception {
		String tenant = "yr" + System.nanoTime();
		// The department and customer are set up through other router families with send, since
		// the department price names the department and the special price names the customer by
		// userinfoOcode.
		send("skshu.exOrg.sendSaveDepart", map("tenantCode", tenant, "departOcode", "D-" + tenant, "departName", "east", "companyCode", "C-" + tenant));
		send("skshu.exUser.sendSaveUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant, "userinfoCompname", "Shop A",
				"userName", "u" + tenant, "userPhone", "13800000001"));
		String dates = "2026-01-01 00:00:00";
		assertTrue(push("sendSaveOrUpdateDepartmentpriceOne", map("tenantCode", tenant, "requestid", "DP-" + tenant, "deptid", "D-" + tenant,
				"state", "1", "prodid", "SH-" + tenant, "baseprice", 10, "sprice", 9, "channeltype", "CT1", "version", "1",
				"effectivedate", dates, "enddate", "2026-12-31 00:00:00")).contains("\"success\":true"));
		assertTrue(push("sendSaveOrUpdateExfactorypriceOne", map("tenantCode", tenant, "requestid", "EF-" + tenant, "channeltype", "8a8ad0a039b8615c0139b9ce9766055b",
				"prodid", "SH-" + tenant, "state", "1", "version", "1", "oaRequestid", "OA1", "effectivedate", dates)).contains("\"success\":true"));
		String answer = push("sendSaveOrUpdateSpecialpriceOne", map("tenantCode", tenant, "requestid", "SP-" + tenant, "prodid", "SH-" + tenant,
				"custid", "U-" + tenant, "custrate", 0.9, "state", "1", "version", "1", "oaRequestid", "OA2", "effectivedate", dates));
		assertTrue(answer.contains("\"success\":true"), answer);
		// Project and contract prices name the SKU number through productno, where the other three
		// name the showno through prodid.
		answer = push("sendSaveOrUpdateProjectpriceOne", map("tenantCode", tenant, "requestid", "PP-" + tenant, "prono", "PR1",
				"productno", "SN-" + tenant, "price", 8, "begindate", dates));
		assertTrue(answer.contains("\"success\":true"), answer);
		answer = push("sendSaveOrUpdateContract", map("tenantCode", tenant, "requestid", "CO-" + tenant, "prono", "PR2",
				"productno", "SN-" + tenant, "price", 7, "begindate", dates));
		assertTrue(answer.contains("\"success\":true"), answer);
		String groups = call("mpr.mpMprice.queryMpMpricePage", "map", map("tenantCode", tenant));
		// Each of the five pushes must have produced a price group whose mpriceOpcode is its own
		// requestid, e.g. DP- followed by the tenant.
		for (String opcode : new String[] { "DP-", "EF-", "SP-", "PP-", "CO-" })
			assertTrue(groups.contains("\"mpriceOpcode\":\"" + opcode + tenant + "\""), opcode + groups);

		// Carrying only tenant, requestid and department, with no state, product or prices, the
		// department price must be refused.
		assertTrue(push("sendSaveOrUpdateDepartmentpriceOne", map("tenantCode", tenant, "requestid", "DP2-" + tenant, "deptid", "D-" + tenant))
				.contains("同步异常"));
		// custid none matches no customer, so the special price must be refused even though its
		// other fields match the accepted one.
		assertTrue(push("sendSaveOrUpdateSpecialpriceOne", map("tenantCode", tenant, "requestid", "SP2-" + tenant, "prodid", "SH-" + tenant,
				"custid", "none", "custrate", 0.9, "state", "1", "version", "1", "oaRequestid", "OA3")).contains("custid或者deptid查询不到相关信息"));
	}

	@Test
	void aSkshuMinimumOrderIsSavedToItsLastDayThenUpdatedAndOneOfABadYearIsRefused() throws Exception {
		String tenant = "ym" + System.nanoTime();
		// The same saleminnumCode is pushed twice, so the second push updates the first record
		// rather than adding one.
		Map<String, Object> moq = map("tenantCode", tenant, "saleminnumStart", "2026-01-01", "saleminnumEnd", "2026-12-31",
				"saleminnumCode", "MQ-" + tenant, "dataState", 0);
		assertTrue(push("syncLowValueProducts", moq).contains("\"success\":true"));
		moq.put("saleminnumEnd", "2026-06-30");
		String answer = push("syncLowValueProducts", moq);
		String kept = call("st.saleminnum.getSaleminnumByCode", "tenantCode", tenant, "saleminnumCode", "MQ-" + tenant);
		// The stored end is midnight at the start of the day after the pushed end, so the whole
		// last day counts.
		assertTrue(answer.contains("\"success\":true") && kept.contains("\"saleminnumEnd\":\"2026-07-01 00:00:00\""), answer + kept);

		// Only the start changes, to a year of 0026, and that alone must make the push fail with
		// the time-format text.
		moq.put("saleminnumStart", "0026-01-01");
		assertTrue(push("syncLowValueProducts", moq).contains("时间格式错误"));
	}

	@Test
	void aSkshuBagNumberIsSavedThenUpdatedAndOneWithoutCodeIsRefused() throws Exception {
		String tenant = "yb" + System.nanoTime();
		// Both pushes share skuOneCode but name different SKUs, so the second must overwrite the
		// SKU number of the same record.
		assertTrue(push("synchronizeTheNumberOfBags", map("tenantCode", tenant, "skuOneCode", "BG-" + tenant, "skuNo", "S1-" + tenant, "skuOneNum", 6))
				.contains("\"success\":true"));
		assertTrue(push("synchronizeTheNumberOfBags", map("tenantCode", tenant, "skuOneCode", "BG-" + tenant, "skuNo", "S2-" + tenant, "skuOneNum", 8))
				.contains("\"success\":true"));
		String page = call("rs.skuOne.querySkuOnePage", "map", map("tenantCode", tenant));
		// A single record holding the second SKU shows that skuOneCode acts as the key.
		assertTrue(page.contains("\"skuNo\":\"S2-" + tenant + "\"") && page.contains("\"recordCount\":1"), page);
		// Without skuOneCode the push must be refused.
		assertTrue(push("synchronizeTheNumberOfBags", map("tenantCode", tenant, "skuNo", "S3-" + tenant)).contains("requestid为空"));
	}

	@Test
	void aSkshuFreightTemplateIsSavedToTheEndOfItsLastDayThenUpdatedAndOneWithoutPayerIsRefused() throws Exception {
		String tenant = "yt" + System.nanoTime();
		// The same freightExpCode pushed again with a new name must update the kept template.
		Map<String, Object> freight = map("tenantCode", tenant, "freightExpCode", "FE-" + tenant, "freightExpName", "F1", "freightExpPayer", 1,
				"freightBegintime", "2026-01-01 00:00:00", "freightEndtime", "2026-12-31 00:00:00");
		assertTrue(push("saveFreightExp", freight).contains("\"success\":true"));
		freight.put("freightExpName", "F2");
		assertTrue(push("saveFreightExp", freight).contains("\"success\":true"));
		String kept = call("wl.FreightTem.getFreightExpByCode", "map", map("tenantCode", tenant, "freightExpCode", "FE-" + tenant));
		// An end time at midnight is stored as 23:59:59 of that same day, so the last day is
		// covered in full.
		assertTrue(kept.contains("\"freightExpName\":\"F2\"") && kept.contains("2026-12-31 23:59:59"), kept);

		// Removing the payer from the otherwise accepted map makes the payer alone decide the
		// refusal.
		freight.remove("freightExpPayer");
		assertTrue(push("saveFreightExp", freight).contains("freightExpPayer 为空!"));
	}

	@Test
	void aSkshuAuxiliaryProductIsSavedThenUpdatedAndOneOfAnUnknownClassIsRefused() throws Exception {
		String tenant = "ya" + System.nanoTime();
		// No goods exists in this tenant, yet type 0 must save the link with its skuNo, while type
		// 1 with an unknown SKU code below is refused.
		Map<String, Object> rel = map("tenantCode", tenant, "goodsRelCode", "GR-" + tenant, "goodsSkuCode", "SN-" + tenant, "skuNo", "SA-" + tenant,
				"goodsRelType", "0", "goodsRelRat", 2, "goodsRelName", "aux");
		assertTrue(push("sendSaveGoodsRel", rel).contains("\"success\":true"));
		// The same goodsRelCode with rate 3 must update the kept link rather than add another.
		rel.put("goodsRelRat", 3);
		String answer = push("sendSaveGoodsRel", rel);
		String kept = call("rs.goodsOther.getGoodsRelByCode", "map", map("tenantCode", tenant, "goodsRelCode", "GR-" + tenant));
		assertTrue(answer.contains("\"success\":true") && kept.contains("\"skuNo\":\"SA-" + tenant + "\"") && kept.contains("\"goodsRelRat\":3"), answer + kept);

		rel.put("goodsRelType", "1");
		rel.put("goodsSkuCode", "none");
		assertTrue(push("sendSaveGoodsRel", rel).contains("后台二级分类未维护全"));
	}

	@Test
	void skshuCityLevelAndCustomerTypeLaunchesAreKeptWithTheirClassAndOneOfAnUnknownClassIsRefused() throws Exception {
		String tenant = "yk" + System.nanoTime();
		// The class is pushed first, since both launches below name it as category by its outside
		// code.
		push("sendSaveExClass", map("tenantCode", tenant, "classtreeName", "Walls", "classtreeEocode", "C1-" + tenant, "classtreeParentcode", "-1"));
		String classCode = call("rs.rsClasstree.getClasstreeByCode", "map", map("tenantCode", tenant, "classtreeEocode", "C1-" + tenant));
		// Cuts the internal class code out of the JSON with the same 17-character offset past
		// "classtreeCode":" used for the parent class above.
		classCode = classCode.substring(classCode.indexOf("\"classtreeCode\":\"") + 17).split("\"")[0];
		// category and categoryname carry the outside code, but the kept record must hold the
		// class's internal code instead.
		String answer = push("sendSavesourcecitylevel", map("tenantCode", tenant, "id", "CL-" + tenant, "citylevel", "A", "category", "C1-" + tenant,
				"categoryname", "C1-" + tenant));
		String page = call("SKS.order.querysourceCitylevelPage", "map", map("tenantCode", tenant));
		assertTrue(answer.contains("\"success\":true") && page.contains("\"category\":\"" + classCode + "\""), answer + page);
		answer = push("sendSavesourcecusttypelaunch", map("tenantCode", tenant, "id", "CT-" + tenant, "customertype", "T1", "category", "C1-" + tenant,
				"categoryname", "C1-" + tenant));
		// The customer-type launch must keep the same internal class code as the city-level
		// launch.
		page = call("SKS.order.querysourceCusttypelaunchPage", "map", map("tenantCode", tenant));
		assertTrue(answer.contains("\"success\":true") && page.contains("\"category\":\"" + classCode + "\""), answer + page);

		// Category x matches no class, so the city-level push must be refused.
		assertTrue(push("sendSavesourcecitylevel", map("tenantCode", tenant, "id", "CL2-" + tenant, "citylevel", "A", "category", "x",
				"categoryname", "none")).contains("该商品大类不存在"));
	}
}
