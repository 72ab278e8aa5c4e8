/*
 * Integration tests that drive the sks and skshu services through the router by method code and
 * check what comes back. Each test makes a tenant code from a prefix plus System.nanoTime(), so
 * page totals and lookups see only the rows that run created. Most tests go through the inherited
 * call with alternating parameter names and values, turn the JSON answer into maps with obj, and
 * assert on fields, totals or the subCode of an error answer. The price and promotion tests
 * instead post a raw JSON body to the router's HTTP path. The table-driven test saves, fetches,
 * deletes and deletes again one row per service listed in TABLES.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 318_skshu's sks services through the router: a white list row kept in sks_whitelist
 * (saved, found by its code, moved from its state, deleted) and the send-goods split rules of
 * sks_sg_config, chosen by BOM first, then product series, then product kind. Each test has a
 * tenant of its own. Also the bom type and category placement rows (sks_source_bomtype,
 * sks_source_category) the es compensation runs read, the area codes (sks_source_areacode) and the
 * sku sales (sks_sku_sales) the goods sales count. ExRsGoodsServiceImpl's project prices
 * (skshu.exProjectPrice.*), kept in sks_project_price by sksProjectPriceService, the price record
 * they make at the member price service. A project colour's uses counted by a contract's fee lines
 * (sks_startup_fee_rules and its flow) and an order's sales counted per SKU and goods.
 */
class SkshuSksTest extends RouterCall {

	/**
	 * Builds a map from alternating keys and values, turning each key into a string with
	 * String.valueOf. The loop stops once fewer than two items remain, so a trailing key without a
	 * value is dropped: map("a", 1, "b") runs only for i = 0 and gives {a=1}. A later duplicate
	 * key overwrites the earlier value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * Posts body as a JSON request with the JSON content type and returns the raw response text.
	 * It is used where the service reads the whole body as its input instead of taking named
	 * router parameters.
	 */
	private String post(String path, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	/**
	 * Parses a response body with the inherited read and treats it as a map. The cast is
	 * unchecked, so a body whose parsed value is not a map fails here with a ClassCastException
	 * rather than at a later field lookup.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/**
	 * Saves two bom type rows in one batch, then checks the paging total, a partial update,
	 * deletion by requestid, and the errors for a repeated delete and for a save with no tenant.
	 */
	@Test
	void aBomTypeBatchIsPagedUpdatedInTheGivenFieldsOnlyAndDeletedOnceByCode() throws Exception {
		String tenant = "sb" + System.nanoTime(), r1 = "B1" + tenant, r2 = "B2" + tenant;
		// The batch save answers with a single value, and the assertion expects it to be the
		// requestid of the last row in the list (r2), not the first.
		assertEquals(r2, call("SKS.order.savesourceBomtypeBatch", "sksSourceBomtypeDomainList", Arrays.asList(
				map("tenantCode", tenant, "requestid", r1, "typecode", "T1", "typename", "panel"),
				map("tenantCode", tenant, "requestid", r2, "typecode", "T2", "typename", "switch"))));
		// The total is read through Number so that whichever numeric type the parser gives back
		// can be compared with the int 2. Only this run's tenant is queried, so rows left from
		// earlier runs are not counted.
		assertEquals(2, ((Number) obj(call("SKS.order.querysourceBomtypePage", "map", map("tenantCode", tenant))).get("total")).intValue());

		// the row is found by its id (the requestid it was saved under); only the fields sent change
		call("SKS.order.updatesourceBomtype", "sksSourceBomtypeDomain", map("tenantCode", tenant, "id", r1, "typename", "socket"));
		// Reading the row back checks both sides of the partial update: typename now holds the
		// value that was sent, and typecode keeps the T1 it was saved with because the update did
		// not send it.
		Map<String, Object> row = obj(call("SKS.order.getsourceBomtypeByCode", "tenantCode", tenant, "requestid", r1));
		assertEquals("socket", row.get("typename"));
		assertEquals("T1", row.get("typecode"));

		// Deleting r1 leaves only r2, so the next page total drops from 2 to 1.
		call("SKS.order.deletesourceBomtypeByCode", "tenantCode", tenant, "requestid", r1);
		assertEquals(1, ((Number) obj(call("SKS.order.querysourceBomtypePage", "map", map("tenantCode", tenant))).get("total")).intValue());
		// Deleting the same requestid a second time finds no row, and the service answers with an
		// error whose subCode ends in .num instead of succeeding quietly.
		Map<String, Object> error = error(call("SKS.order.deletesourceBomtypeByCode", "tenantCode", tenant, "requestid", r1));
		assertEquals("SKS.SksSourceBomtypeServiceImpl.delsourceBomtypeModelByCode.num", error.get("subCode"));
		// A save without tenantCode fails the service's own check, and the test identifies that
		// failure by its checksourceBomtype subCode.
		error = error(call("SKS.order.savesourceBomtype", "sksSourceBomtypeDomain", map("requestid", "B3" + tenant)));
		assertEquals("SKS.SksSourceBomtypeServiceImpl.savesourceBomtype.checksourceBomtype", error.get("subCode"));
	}

	/**
	 * Saves two category placements, one with a province and one without, checks the memo each one
	 * gets, moves both rows from state 0 to 1 by requestid, and checks that a further move from
	 * state 0 is refused.
	 */
	@Test
	void categoryPlacementsAreMarkedByProvinceAndMoveStateTogetherByRequestid() throws Exception {
		String tenant = "sc" + System.nanoTime(), r1 = "C1" + tenant, r2 = "C2" + tenant;
		call("SKS.order.savesourceCategory", "sksSourceCategoryDomain", map("tenantCode", tenant, "requestid", r1, "prodtype", "P1", "province", "ZJ"));
		call("SKS.order.savesourceCategory", "sksSourceCategoryDomain", map("tenantCode", tenant, "requestid", r2, "prodtype", "P2"));
		// memo "2": a placement by province, "3" without one
		assertEquals("2", obj(call("SKS.order.getsourceCategoryByCode", "tenantCode", tenant, "requestid", r1)).get("memo"));
		assertEquals("3", obj(call("SKS.order.getsourceCategoryByCode", "tenantCode", tenant, "requestid", r2)).get("memo"));
		// Both new rows appear in a page filtered on dataState 0 and mark false, so rows start in
		// state 0 whether or not a province was given.
		assertEquals(2, ((Number) obj(call("SKS.order.querysourceCategoryPage", "map", map("tenantCode", tenant, "dataState", 0, "mark", false))).get("total")).intValue());

		// the page's rows move from state 0 to 1 by their requestids; a second move from 0 finds none
		call("SKS.order.updatesourceCategoryStateByIdList", "tenantCode", tenant, "requestList", Arrays.asList(r1, r2), "dataState", "1", "oldDataState", "0");
		// The count answer is parsed with read and compared as text, which accepts any numeric
		// type the parser returns.
		assertEquals("2", String.valueOf(read(call("SKS.order.sourceCategoryCount", "map", map("tenantCode", tenant, "dataState", 1)))));
		// r1 is already in state 1, so asking to move it from old state 0 matches no row and is
		// answered with an error, not a zero count.
		Map<String, Object> error = error(call("SKS.order.updatesourceCategoryStateByIdList", "tenantCode", tenant, "requestList", Arrays.asList(r1), "dataState", "2", "oldDataState", "0"));
		assertEquals("SKS.SksSourceCategoryServiceImpl.updatesourceCusttypelaunchStateByCode.null", error.get("subCode"));
	}

	/**
	 * Covers one white list row from save to delete: lookup by its code, a state change that only
	 * applies from the current old state, and the error for a save without a tenant.
	 */
	@Test
	void aWhiteListRowIsSavedFoundByCodeChangesStateFromTheOldOneAndIsDeleted() throws Exception {
		String tenant = "sw" + System.nanoTime();
		// The save answers with the white list code it was given, W1, which later calls use as
		// sksWhitelistCode.
		assertEquals("W1", call("sks.SksWhitelist.savesksWhitelist", "sksWhitelistDomain", map("tenantCode", tenant, "whitelistCode", "W1", "projtid", "P7")));
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("\"projtid\":\"P7\""));

		// from state 5 nothing moves, an error; from state 0 the row moves to 1
		Map<String, Object> error = error(call("sks.SksWhitelist.updatesksWhitelistStateByCode", "tenantCode", tenant, "sksWhitelistCode", "W1", "dataState", "1", "oldDataState", "5", "map", "{}"));
		assertEquals("SKS.SksWhitelistServiceImpl.updateStatesksWhitelistModelByCode.null", error.get("subCode"));
		call("sks.SksWhitelist.updatesksWhitelistStateByCode", "tenantCode", tenant, "sksWhitelistCode", "W1", "dataState", "1", "oldDataState", "0", "map", "{}");
		// A plain substring check on the JSON text; "dataState":1 without quotes matches only if
		// the state comes back as a number.
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("\"dataState\":1"));

		call("sks.SksWhitelist.deletesksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1");
		// After the delete, the lookup answer must no longer contain the row's projtid P7. The
		// test does not require any particular empty or error form.
		assertFalse(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("P7"));

		// As with the other tables, a row without tenantCode is refused by the service's check
		// method, named in the subCode.
		error = error(call("sks.SksWhitelist.savesksWhitelist", "sksWhitelistDomain", map("whitelistCode", "W2")));
		assertEquals("SKS.SksWhitelistServiceImpl.savesksWhitelist.checksksWhitelist", error.get("subCode"));
	}

	/**
	 * Saves three split rules keyed by BOM, product series and product kind. Each query then
	 * misses one more key, showing the order in which the rules are chosen.
	 */
	@Test
	void theSplitRuleIsChosenByBomThenSeriesThenKind() throws Exception {
		String tenant = "sg" + System.nanoTime();
		// Each rule sets only one of bomid, cpxlcode or cpzlcode, and its zdfhl value names that
		// key, so the answer text shows which rule won.
		call("SKS.order.savesgConfigBatch", "sksSgConfigDomainList", Arrays.asList(
				map("tenantCode", tenant, "requestid", "B" + tenant, "bomid", "BOM1", "zdfhl", "by-bom"),
				map("tenantCode", tenant, "requestid", "X" + tenant, "cpxlcode", "X1", "zdfhl", "by-series"),
				map("tenantCode", tenant, "requestid", "Z" + tenant, "cpzlcode", "Z1", "zdfhl", "by-kind")));

		// BOM1 matches the BOM rule even though X1 and Z1 would also match, so the BOM rule comes
		// first.
		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM1", "cpxlCode", "X1", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-bom"));
		// With BOM9 matching no rule, the search falls through to the series rule for X1 before
		// trying the kind rule for Z1.
		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X1", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-series"));
		// BOM9 and X9 match nothing, so only the kind rule for Z1 is left.
		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X9", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-kind"));
		// When none of the three keys match, the answer contains no rule value at all.
		assertFalse(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X9", "cpzlCode", "Z9", "tenantCode", tenant).contains("by-"));
	}

	/**
	 * Saves one area code row, reads it back by requestid, and checks the errors for a repeated
	 * delete and for a save without a tenant.
	 */
	@Test
	void anAreaCodeIsKeptUnderItsRequestidAndDeletedOnceByCode() throws Exception {
		String tenant = "sa" + System.nanoTime(), r1 = "A1" + tenant;
		// The save answers with the requestid it was given, which is the key that both the lookup
		// and the delete take.
		assertEquals(r1, call("SKS.order.savesourceAreacode", "sksSourceAreacodeDomain", map("tenantCode", tenant, "requestid", r1, "areacode", "330100", "objname", "Hangzhou")));
		assertEquals("330100", obj(call("SKS.order.getsourceAreacodeByCode", "tenantCode", tenant, "requestid", r1)).get("areacode"));

		call("SKS.order.deletesourceAreacodeByCode", "tenantCode", tenant, "requestid", r1);
		// As with the bom types, a second delete of the same requestid finds no row and is
		// answered with a .num error subCode.
		Map<String, Object> error = error(call("SKS.order.deletesourceAreacodeByCode", "tenantCode", tenant, "requestid", r1));
		assertEquals("SKS.SksSourceAreacodeServiceImpl.delsourceAreacodeModelByCode.num", error.get("subCode"));
		error = error(call("SKS.order.savesourceAreacode", "sksSourceAreacodeDomain", map("requestid", "A2" + tenant)));
		assertEquals("SKS.SksSourceAreacodeServiceImpl.savesourceAreacode.checksourceAreacode", error.get("subCode"));
	}

	/**
	 * A sku sales row saved without its own code is given one by the service, and a page query by
	 * tenant then finds exactly that row.
	 */
	@Test
	void aSkuSalesRowGetsACodeOfItsOwnAndIsPagedByTenant() throws Exception {
		String tenant = "ss" + System.nanoTime();
		// The save answers with the generated code. The test only requires it to be non-empty and
		// then looks for it in the page.
		String code = call("sks.skuSales.saveSkuSales", "skuSalesDomain", map("tenantCode", tenant, "memberCode", "M1", "regularGoodsNum", 3));
		assertFalse(code.isEmpty());
		Map<String, Object> page = obj(call("sks.skuSales.querySkuSalesPage", "map", map("tenantCode", tenant)));
		assertEquals(1, ((Number) page.get("total")).intValue());
		// The page is matched on its toString form, so the code must appear as a skuSalesCode
		// entry in the decoded list rows. The page text is the failure message.
		assertTrue(page.toString().contains("skuSalesCode=" + code), page.toString());

		Map<String, Object> error = error(call("sks.skuSales.saveSkuSales", "skuSalesDomain", map("memberCode", "M2")));
		assertEquals("SKS.SksSkuSalesServiceImpl.saveSkuSales.checkSkuSales", error.get("subCode"));
	}

	/**
	 * Posts a project price as a JSON body and checks three things: the stored row, the one member
	 * price record the post creates, and the delete path, including the answers for a repeated
	 * delete and for a body without requestid.
	 */
	@Test
	void aProjectPriceIsKeptUnderItsRequestidWithItsPriceRecordAndDeletedOnce() throws Exception {
		String tenant = "pp" + System.nanoTime(), r1 = "P1" + tenant;
		// the skshu system posts the row as the JSON body (the router's resStream)
		String path = "/laserEr/http/post?version=1.0&tenantCode=" + tenant + "&method=skshu.exProjectPrice.sendSaveOrUpdateProjectPriceOne";
		// The answer must have success set to true. The full answer is given as the failure
		// message so that a rejected row shows its reason.
		Map<String, Object> answer = obj(post(path, map("requestid", r1, "projectid", "PRJ1", "standby", "SKU1", "price", 12.5, "vondt", "2026-01-01", "bisdt", "2026-12-31")));
		assertEquals(true, answer.get("success"), answer.toString());
		assertEquals("PRJ1", obj(call("sks.projectPrice.getProjectPriceByCode", "tenantCode", tenant, "requestid", r1)).get("projectid"));
		// The member price record can be found by mpriceOpcode equal to the project price's
		// requestid, and exactly one such record exists for this tenant after one post.
		Map<String, Object> page = obj(call("mpr.mpMprice.queryMpMpricePage", "map", map("tenantCode", tenant, "mpriceOpcode", r1)));
		assertEquals(1, ((Number) page.get("total")).intValue(), page.toString());

		// The delete goes through the router call, with requestid and tenantCode as named
		// parameters, not as a posted body.
		assertEquals(true, obj(call("skshu.exProjectPrice.sendDeleteProjectPriceOne", "requestid", r1, "tenantCode", tenant)).get("success"));
		// Once the row is gone, a second delete is not answered with an error_response. It comes
		// back as a normal answer whose msg holds the service's not-found text, and the test
		// compares that text exactly.
		assertEquals("状态库信息不存在", obj(call("skshu.exProjectPrice.sendDeleteProjectPriceOne", "requestid", r1, "tenantCode", tenant)).get("msg"));
		// A body without requestid is rejected before anything is stored, with the exact msg
		// checked below.
		answer = obj(post(path, map("projectid", "PRJ2")));
		assertEquals("requestid为空! ", answer.get("msg"));
	}

	/**
	 * Upserts department price rows under the same requestid for two tenants, then checks that
	 * each tenant still reads back its own deptid.
	 */
	@Test
	void aDepartmentPriceUpsertLeavesAnotherTenantsRowOfTheSameRequestid() throws Exception {
		// t2 is t1 with a suffix added, so the two tenants are always different while sharing the
		// one requestid r.
		String t1 = "du" + System.nanoTime(), t2 = t1 + "b", r = "DU" + t1;
		// Each save must not be answered with an error_response. The tenant is the failure message
		// so that the failing side can be seen.
		for (String tenant : new String[] { t1, t2 })
			assertFalse(call("sks.respriceDepartment.saveOrUpdaterespriceDepartmentOne", "sksRespriceDepartmentpriceDomain",
					map("tenantCode", tenant, "requestid", r, "deptid", "D-" + tenant)).contains("error_response"), tenant);
		// the upsert looks up by tenant and requestid; by requestid alone the second tenant took the first one's row over
		for (String tenant : new String[] { t1, t2 }) {
			String row = call("sks.respriceDepartment.getrespriceDepartmentByCode", "tenantCode", tenant, "requestid", r);
			// Each tenant's row must hold the deptid built from that same tenant, D- followed by
			// the tenant code. If one upsert had written over the other tenant's row, one of the
			// two checks would fail.
			assertTrue(row.contains("\"deptid\":\"D-" + tenant + "\""), tenant + " " + row);
		}
	}

	/**
	 * Posts a promotion without pmPromotionType and then with one, and checks which missing fields
	 * the service reports in each case.
	 */
	@Test
	void aPromotionWithoutOcodeNeedsItsTypeAndItsBrandName() throws Exception {
		String tenant = "pr" + System.nanoTime();
		String path = "/laserEr/http/post?version=1.0&tenantCode=" + tenant + "&method=skshu.exRsGoods.sendSavePromotion";
		Map<String, Object> promotion = map("tenantCode", tenant, "promotionCode", "PM1" + tenant, "promotionName", "spring", "pbCode", "0001");
		// Without pmPromotionType the service stops at its first check and answers with this exact
		// msg, before any field checks run.
		assertEquals("数据为空!", obj(post(path, promotion)).get("msg"));
		// A type map with only addcxdzxl, set to an empty string, is enough to get past the first
		// check and reach the field checks.
		promotion.put("pmPromotionType", map("addcxdzxl", ""));
		String msg = (String) obj(post(path, promotion)).get("msg");
		// The message must list the missing pbName and promotionEndtime and must not mention
		// promotionInType. The body never sends promotionInType, so that field is not required on
		// this path.
		assertTrue(msg.contains("pbName 为空!") && msg.contains("promotionEndtime 为空!") && !msg.contains("promotionInType"), msg);
	}
	/**
	 * Runs a page query with the given map as its map parameter and returns the single row of its
	 * list. It fails if the list does not have exactly one entry, which pins down that the
	 * operation updated one row rather than adding a second.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> firstRow(String code, Map<String, Object> query) throws Exception {
		java.util.List<Map<String, Object>> list = (java.util.List<Map<String, Object>>) obj(call(code, "map", query)).get("list");
		assertEquals(1, list.size(), list.toString());
		return list.get(0);
	}

	/**
	 * Builds a contract with one settlement line for the fee rule tests. kind goes into
	 * contractSettlBlance, the project into contractSettlOpno1 and the colour into
	 * contractSettlOpno, and both the contract and the line carry the tenant.
	 */
	private static Map<String, Object> contract(String tenant, String kind, String project, String colour) {
		return map("tenantCode", tenant, "ocContractSettlList", Arrays.asList(
				map("tenantCode", tenant, "contractSettlBlance", kind, "contractSettlOpno1", project, "contractSettlOpno", colour)));
	}

	/**
	 * For one project colour: KJFYADD and KJFY lines each add one use, a reduce gives one back,
	 * giving back a colour the project lacks is an error, and adding a use to a colour the project
	 * lacks is not.
	 */
	@Test
	void aProjectsColourIsAddedByKjfyaddUsedOnceMoreByKjfyAndGivenBack() throws Exception {
		String tenant = "sf" + System.nanoTime(), project = "PJ" + tenant;
		// The KJFYADD line goes first so that the colour exists for the project before the KJFY
		// line counts a use against it.
		call("sks.startupfeerules.sendUpdateIncreaseColorUsage", "ocContractDomain", contract(tenant, "KJFYADD", project, "C1"));
		call("sks.startupfeerules.sendUpdateIncreaseColorUsage", "ocContractDomain", contract(tenant, "KJFY", project, "C1"));
		// After the two increases usedNum is 2. The expected value is a boxed Integer, so the
		// field must decode as an Integer, not as a Long or a Double.
		assertEquals(2, firstRow("sks.startupfeerules.querystartupfeerulesPage", map("tenantCode", tenant)).get("usedNum"));
		// The reduce takes a contract under the ocContractReDomain name but the same line layout,
		// and brings usedNum from 2 back to 1 on the same single row.
		call("sks.startupfeerules.sendUpdateReduceColorUsage", "ocContractReDomain", contract(tenant, "KJFY", project, "C1"));
		assertEquals(1, firstRow("sks.startupfeerules.querystartupfeerulesPage", map("tenantCode", tenant)).get("usedNum"));

		// giving back a colour the project never had is refused; taking it passes by
		Map<String, Object> error = error(call("sks.startupfeerules.sendUpdateReduceColorUsage", "ocContractReDomain", contract(tenant, "KJFY", project, "C9")));
		assertEquals("SKS.SksStartupFeeRulesServiceImpl.updateStatestartupfeerulesModel.null", error.get("subCode"));
		// The increase for C9 is only checked for the absence of an error_response. Whether it
		// added a row or a use is not asserted.
		assertFalse(call("sks.startupfeerules.sendUpdateIncreaseColorUsage", "ocContractDomain", contract(tenant, "KJFY", project, "C9")).contains("error_response"));
	}

	/**
	 * Runs the fee rule flow: a KJFYADDS line and a KJF line each add one use, a KJFYADD line sent
	 * to the back call takes one away, a missing colour is refused, and a contract with no lines
	 * still succeeds.
	 */
	@Test
	void theFeeRuleFlowCountsKjfLinesUpAndBackAndRefusesAColourItLacks() throws Exception {
		String tenant = "sl" + System.nanoTime(), project = "PJ" + tenant;
		// The flow answers with the plain text success, not JSON, which is why it is compared
		// directly.
		assertEquals("success", call("sks.startupFeeRulesFlow.sendUpdatefeeruleflow", "ocContractDomain", contract(tenant, "KJFYADDS", project, "C1")));
		call("sks.startupFeeRulesFlow.sendUpdatefeeruleflow", "ocContractDomain", contract(tenant, "KJF", project, "C1"));
		assertEquals(2, firstRow("sks.startupFeeRulesFlow.querystartupfeeruleflowPage", map("tenantCode", tenant)).get("usedNum"));
		// The back call reduces usedNum from 2 to 1 on the row counted above, even though its line
		// kind is KJFYADD rather than KJF.
		call("sks.startupFeeRulesFlow.sendUpdatefeeruleflowBack", "ocContractDomain", contract(tenant, "KJFYADD", project, "C1"));
		assertEquals(1, firstRow("sks.startupFeeRulesFlow.querystartupfeeruleflowPage", map("tenantCode", tenant)).get("usedNum"));

		// C9 was never added for this project, so the KJF line finds no colour. Only the start of
		// the subCode is checked, allowing extra text after the fixed prefix.
		String subCode = (String) error(call("sks.startupFeeRulesFlow.sendUpdatefeeruleflow", "ocContractDomain", contract(tenant, "KJF", project, "C9"))).get("subCode");
		assertTrue(subCode.startsWith("SKS.SksStartupFeeRulesFlowServiceImpl.updateDegreeByColorno.null"), subCode);
		// A contract without ocContractSettlList has no lines to count and is still answered with
		// success rather than an error.
		assertEquals("success", call("sks.startupFeeRulesFlow.sendUpdatefeeruleflow", "ocContractDomain", map("tenantCode", tenant)));
	}

	/**
	 * Sends two orders and checks the per-SKU and per-goods sales rows. It covers a second line
	 * for the same SKU within one order, the addition of a later order, and the refusal of an
	 * order with no lines.
	 */
	@Test
	void anOrdersSalesAreCountedOncePerSkuAndGoodsAndAddUpOverOrders() throws Exception {
		String tenant = "so" + System.nanoTime();
		// Order O1 has two lines for SKU S1 and goods G1, with quantities 2 and 7 and amounts 10
		// and 70. Only the first of these is expected to count.
		Map<String, Object> order = map("tenantCode", tenant, "departCode", "D1", "memberBcode", "M1", "memberBname", "shop", "goodsList", Arrays.asList(
				map("tenantCode", tenant, "skuNo", "S1", "goodsNo", "G1", "goodsCamount", 2, "contractGoodsMoney", 10, "contractBillcode", "O1"),
				map("tenantCode", tenant, "skuNo", "S1", "goodsNo", "G1", "goodsCamount", 7, "contractGoodsMoney", 70, "contractBillcode", "O1")));
		call("sks.goodsSales.sendSaveOrderSales", "ocContractDomain", order);
		// The second order, O2, reuses the same contract map with new lines: S1 with 3 units for
		// 6, and S2 with 1 unit for 1, both under goods G1.
		order.put("goodsList", Arrays.asList(map("tenantCode", tenant, "skuNo", "S1", "goodsNo", "G1", "goodsCamount", 3, "contractGoodsMoney", 6, "contractBillcode", "O2"),
				map("tenantCode", tenant, "skuNo", "S2", "goodsNo", "G1", "goodsCamount", 1, "contractGoodsMoney", 1, "contractBillcode", "O2")));
		call("sks.goodsSales.sendSaveOrderSales", "ocContractDomain", order);

		// the second line of an order with the same SKU is not counted; the next order adds to the row
		Map<String, Object> sku = firstRow("sks.skuSales.querySkuSalesPage", map("tenantCode", tenant, "skuNo", "S1"));
		// S1 is counted once for O1 and once for O2, so regularGoodsNum is 2.
		assertEquals(2, sku.get("regularGoodsNum"));
		// regularGoodsSnunm adds up quantities only from counted lines: 2 from O1 (the 7 is
		// skipped) plus 3 from O2 gives 5.
		assertEquals(5.0, ((Number) sku.get("regularGoodsSnunm")).doubleValue());
		// regularGoodsAmt adds up amounts the same way: 10 from O1 plus 6 from O2 gives 16, and
		// the 70 from the skipped line is left out.
		assertEquals(16.0, ((Number) sku.get("regularGoodsAmt")).doubleValue());
		assertEquals(1, firstRow("sks.skuSales.querySkuSalesPage", map("tenantCode", tenant, "skuNo", "S2")).get("regularGoodsNum"));
		// G1 shows regularGoodsNum 2, one for each order, even though O2 has two G1 lines under
		// different SKUs, so goods are also counted once per order.
		assertEquals(2, firstRow("sks.goodsSales.queryGoodsSalesPage", map("tenantCode", tenant, "goodsNo", "G1")).get("regularGoodsNum"));

		// An empty goodsList is refused with the plain text error.
		order.put("goodsList", Arrays.asList());
		assertEquals("error", call("sks.goodsSales.sendSaveOrderSales", "ocContractDomain", order));
	}
	/** save code, domain parameter, key field, get-by-code code, its key parameter, delete-by-code code */
	private static final String[][] TABLES = {
			{ "sks.atn.saveatn", "sksAtnDomain", "requestid", "sks.atn.getatnByCode", "requestid", "sks.atn.deleteatnByCode" },
			{ "sks.categoryMarkupConf.saveCategoryMarkupConf", "sksCategoryMarkupConfDomain", "requestid", "sks.categoryMarkupConf.getCategoryMarkupConfByCode", "requestid", "sks.categoryMarkupConf.deleteCategoryMarkupConfByCode" },
			{ "sks.categoryMarkup.saveCategoryMarkup", "sksCategoryMarkupDomain", "requestid", "sks.categoryMarkup.getCategoryMarkupByCode", "requestid", "sks.categoryMarkup.deleteCategoryMarkupByCode" },
			{ "sks.colorinfo.savecolorinfo", "sksColorinfoDomain", "requestid", "sks.colorinfo.getcolorinfoByCode", "requestid", "sks.colorinfo.deletecolorinfoByCode" },
			{ "SKS.combo.savecomboConfig", "sksComboConfigDomain", "requestid", "SKS.combo.getcomboConfigByCode", "requestid", "SKS.combo.deletecomboConfigByCode" },
			{ "sks.disAllprod.savedisAllprod", "sksDisAllprodDomain", "requestid", "sks.disAllprod.getdisAllprodByCode", "requestid", "sks.disAllprod.deletedisAllprodByCode" },
			{ "sks.disUserdata.saveDisUserdata", "sksDisUserdataDomain", "dataCode", "sks.disUserdata.getDisUserdataByCode", "dataCode", "sks.disUserdata.deleteDisUserdataByCode" },
			{ "sks.distribution.saveDistribution", "sksDistributionDomain", "requestid", "sks.distribution.getDistributionByCode", "requestid", "sks.distribution.deleteDistributionByCode" },
			{ "sks.order.savesourceFactoryPrice", "sksFactoryPriceDomain", "requestid", "sks.order.getsourceFactoryPriceByCode", "requestid", "sks.order.deletesourceFactoryPriceByCode" },
			{ "sks.mat.savemat", "sksMatDomain", "requestid", "sks.mat.getmatByCode", "requestid", "sks.mat.deletematByCode" },
			{ "sks.order.saveOrderMarkup", "sksOrderMarkupDomain", "requestid", "sks.order.getOrderMarkupByCode", "requestid", "sks.order.deleteOrderMarkupByCode" },
			{ "sks.price.saveprice", "sksPriceDomain", "requestid", "sks.price.getpriceByCode", "requestid", "sks.price.deletepriceByCode" },
			{ "sks.resourceHighvalue.savesksResourceHighvalue", "sksResourceHighvalueDomain", "requestid", "sks.resourceHighvalue.getsksResourceHighvalueByCode", "requestid", "sks.resourceHighvalue.deletesksResourceHighvalueByCode" },
			{ "sks.respriceAreaprice.saverespriceareaprice", "sksRespriceAreapriceDomain", "requestid", "sks.respriceAreaprice.getrespriceareapriceByCode", "requestid", "sks.respriceAreaprice.deleterespriceareapriceByCode" },
			{ "sks.respriceColor.saverespricecolor", "sksRespriceColorDomain", "requestid", "sks.respriceColor.getrespricecolorByCode", "requestid", "sks.respriceColor.deleterespricecolorByCode" },
			{ "sks.respricecolorprice.saverespricecolorprice", "SksRespriceColorpriceDomain", "requestid", "sks.respricecolorprice.getrespricecolorpriceByCode", "requestid", "sks.respricecolorprice.deleterespricecolorpriceByCode" },
			{ "sks.respricecolorsaleprice.saverespricecolorsaleprice", "SksRespriceColorsalepriceDomain", "requestid", "sks.respricecolorsaleprice.getrespricecolorsalepriceByCode", "requestid", "sks.respricecolorsaleprice.deleterespricecolorsalepriceByCode" },
			{ "sks.respriceDepartment.saverespriceDepartment", "sksRespriceDepartmentpriceDomain", "requestid", "sks.respriceDepartment.getrespriceDepartmentByCode", "requestid", "sks.respriceDepartment.deleterespriceDepartmentByCode" },
			{ "sks.respriceExfactoryprice.saverespriceExfactoryprice", "sksRespriceExfactorypriceDomain", "requestid", "sks.respriceExfactoryprice.getrespriceExfactorypriceByCode", "requestid", "sks.respriceExfactoryprice.deleterespriceExfactorypriceByCode" },
			{ "sks.respriceProjectprice.saverespriceProjectprice", "sksRespriceProjectpriceDomain", "requestid", "sks.respriceProjectprice.getrespriceProjectpriceByCode", "requestid", "sks.respriceProjectprice.deleterespriceProjectpriceByCode" },
			{ "sks.respriceSpecialprice.saverespriceSpecialprice", "sksRespriceSpecialpriceDomain", "requestid", "sks.respriceSpecialprice.getrespriceSpecialpriceByCode", "requestid", "sks.respriceSpecialprice.deleterespriceSpecialpriceByCode" },
			{ "SKS.order.savesourceCitylevel", "sksSourceCitylevelDomain", "id", "SKS.order.getsourceCitylevelByCode", "sourceCusttypelaunchCode", "SKS.order.deletesourceCitylevelByCode" },
			{ "SKS.order.savesourceCusttypelaunch", "sksSourceCusttypelaunchDomain", "id", "SKS.order.getsourceCusttypelaunchByCode", "sourceCusttypelaunchCode", "SKS.order.deletesourceCusttypelaunchByCode" },
			{ "sks.skssourceconfiguration.saveskssourceconfiguration", "sksSourceConfigurationDomain", "requestId", "sks.skssourceconfiguration.getskssourceconfigurationByCode", "requestId", "sks.skssourceconfiguration.deleteskssourceconfigurationByCode" },
			{ "sks.sourcefreight.savesourcefreight", "sksSourceFreightDomain", "requestId", "sks.sourcefreight.getsourcefreightByCode", "requestid", "sks.sourcefreight.deletesourcefreightByCode" },
			{ "sks.sourcenewtype.savesourcenewtype", "sksSourceNewtypeDomain", "requestid", "sks.sourcenewtype.getsourcenewtypeByCode", "requestid", "sks.sourcenewtype.deletesourcenewtypeByCode" },
			{ "sks.sourceorgunit.savesourceorgunit", "sksSourceOrgunitDomain", "requestid", "sks.sourceorgunit.getsourceorgunitByCode", "requestid", "sks.sourceorgunit.deletesourceorgunitByCode" },
			{ "sks.sourceprod.savesourceprod", "sksSourceProdDomain", "requestid", "sks.sourceprod.getsourceprodByCode", "requestid", "sks.sourceprod.deletesourceprodByCode" },
			{ "sks.sourceProdsmall.savesourceProdsmall", "sksSourceProdsmallDomain", "requestid", "sks.sourceProdsmall.getsourceProdsmallByCode", "requestid", "sks.sourceProdsmall.deletesourceProdsmallByCode" },
			{ "sks.sourceProfitcenter.savesourceProfitcenter", "sksSourceProfitcenterDomain", "requestid", "sks.sourceProfitcenter.getsourceProfitcenterByCode", "requestid", "sks.sourceProfitcenter.deletesourceProfitcenterByCode" },
			{ "sks.sourceSelectitem1.savesourceSelectitem1", "sksSourceSelectitem1Domain", "requestid", "sks.sourceSelectitem1.getsourceSelectitem1ByCode", "requestid", "sks.sourceSelectitem1.deletesourceSelectitem1ByCode" },
			{ "sks.sourceSelectitem.savesourceSelectitem", "sksSourceSelectitemDomain", "requestid", "sks.sourceSelectitem.getsourceSelectitemByCode", "requestid", "sks.sourceSelectitem.deletesourceSelectitemByCode" },
			{ "sks.startupFeeRulesFlow.savestartupfeeruleflow", "sksStartupFeeRulesFlowDomain", "requestid", "sks.startupFeeRulesFlow.getstartupfeeruleflowByCode", "requestid", "sks.startupFeeRulesFlow.deletestartupfeeruleflowByCode" },
			{ "sks.sksUfSpecialrules.savesksUfSpecialrules", "sksUfSpecialrulesDomain", "specialrulesCode", "sks.sksUfSpecialrules.getsksUfSpecialrulesByCode", "specialrulesCode", "sks.sksUfSpecialrules.deletesksUfSpecialrulesByCode" },
			{ "skshu.unbindingAddress.saveunbindingAddress", "umUnbindingAddressDomain", "unbindingAddressCode", "skshu.unbindingAddress.getunbindingAddressByCode", "unbindingAddressCode", "skshu.unbindingAddress.deleteunbindingAddressByCode" } };

	/**
	 * Walks every entry of TABLES under one tenant. For each it saves a row under a fresh key,
	 * finds it by code, deletes it, checks it is gone, and checks that a second delete is refused.
	 * It ends with one save that has no tenant.
	 */
	@Test
	void eachSksTableKeepsARowUnderItsKeyFindsItByCodeAndDeletesItOnce() throws Exception {
		String tenant = "st" + System.nanoTime();
		// In each entry, t[0] is the save code, t[1] the domain parameter, t[2] the key field on
		// save, t[3] the lookup code, t[4] the key parameter for lookup and delete, and t[5] the
		// delete code. t[2] and t[4] can differ, as in the id and sourceCusttypelaunchCode pair.
		for (int i = 0; i < TABLES.length; i++) {
			String[] t = TABLES[i];
			// The index is part of the key, so every table gets a different key within the run,
			// for example K0 plus the tenant for the first entry.
			String key = "K" + i + tenant;
			// Only the tenant and the key field are sent, so each service must accept a row that
			// has nothing else filled in.
			String saved = call(t[0], t[1], map("tenantCode", tenant, t[2], key));
			assertFalse(saved.contains("error_response"), t[0] + " " + saved);
			String row = call(t[3], "tenantCode", tenant, t[4], key);
			// The row found through t[4] must show the key under the field name it was saved with,
			// t[2], written as a quoted JSON string.
			assertTrue(row.contains("\"" + t[2] + "\":\"" + key + "\""), t[3] + " " + row);
			assertFalse(call(t[5], "tenantCode", tenant, t[4], key).contains("error_response"), t[5]);
			// After the delete the lookup answer must no longer contain the key at all, whatever
			// form the empty answer takes.
			assertFalse(call(t[3], "tenantCode", tenant, t[4], key).contains(key), t[3] + " after delete");
			// a second delete finds no row: refused
			assertTrue(call(t[5], "tenantCode", tenant, t[4], key).contains("error_response"), t[5] + " twice");
		}
		// a row without tenant is refused by the service's check
		assertTrue(call("sks.colorinfo.savecolorinfo", "sksColorinfoDomain", map("requestid", "K" + tenant)).contains("checkcolorinfo"));
	}

	/**
	 * Saves two product rows and checks that the count service, given a query map with only the
	 * tenant, answers with the plain text 2.
	 */
	@Test
	void theProductLaunchCountTakesItsQueryMapThroughTheRouter() throws Exception {
		String tenant = "pc" + System.nanoTime();
		assertFalse(call("sks.sourceprod.savesourceprod", "sksSourceProdDomain", map("tenantCode", tenant, "requestid", "P1-" + tenant)).contains("error_response"));
		assertFalse(call("sks.sourceprod.savesourceprod", "sksSourceProdDomain", map("tenantCode", tenant, "requestid", "P2-" + tenant)).contains("error_response"));
		// The count answer is compared as raw text, so it must be exactly the digit with no JSON
		// wrapping, and only this run's tenant is counted.
		assertEquals("2", call("sks.sourceprod.sourceprodCount", "map", map("tenantCode", tenant)));
	}
}
