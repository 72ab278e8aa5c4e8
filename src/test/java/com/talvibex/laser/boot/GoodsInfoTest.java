/*
 * Runs the group-buying goods info, member list, resource list and allocation service codes
 * through the router's call helper, and checks the results through get-by-code calls or page
 * queries. Each test uses a fresh tenant code, so counts filtered by tenant see only its own rows.
 * obj parses a response body into a map, and list takes the "list" entry of a page query's body.
 * The tests cover a join raising the info's count, a list entry's save, get and delete, a batch
 * save followed by a guarded state change, and two refusals.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Goods info (463_resources, group "goods info") through the router: group-buying goods info and its
 * member list (rs.resourceGinfo.*, rs.resourceGinfolist.*), allocations (rs.allocation.*) and
 * resource lists (rs.resourceList.*). Every test works in a tenant of its own.
 */
class GoodsInfoTest extends RouterCall {

	/**
	 * "GI" plus the nanosecond clock, so each test and each rerun gets a tenant of its own.
	 */
	private static String tenant() {
		return "GI" + System.nanoTime();
	}

	/**
	 * Alternating keys and values; an odd trailing key is dropped by the i + 1 < length test.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) obj(call(code, "map", map)).get("list");
	}

	@Test
	void goodsInfoIsSavedAndMembersJoinIt() throws Exception {
		String t = tenant();
		String ginfo = call("rs.resourceGinfo.saveResourceGinfo", "rsResourceGinfoDomain",
				map("tenantCode", t, "ginfoTitle", "group buy", "ginfoType", "5", "ginfoMnum", 0, "ginfoAnum", 0));
		// A successful save answers with the bare code (word characters and hyphens), not a JSON
		// error.
		assertTrue(ginfo.matches("[\\w-]+"), ginfo);
		// The test expects this join with goodsNum 2 to raise ginfoAnum from 0 to 2 and to leave
		// two list rows, the first for member M1.
		call("rs.resourceGinfo.updateGinfolistAndGinfoAnum", "rsResourceGinfolistDomain",
				map("tenantCode", t, "ginfoCode", ginfo, "memberCode", "M1", "ginfolistState", "1", "goodsNum", 2));
		Map<String, Object> got = obj(call("rs.resourceGinfo.getResourceGinfoByCode", "map", map("tenantCode", t, "ginfoCode", ginfo)));
		assertEquals(2, got.get("ginfoAnum"));
		List<Map<String, Object>> members = list("rs.resourceGinfolist.queryResourceGinfolistPage", map("tenantCode", t, "ginfoCode", ginfo));
		assertEquals(2, members.size());
		assertEquals("M1", members.get(0).get("memberCode"));
	}

	@Test
	void memberListEntryIsSavedGotAndDeleted() throws Exception {
		String t = tenant();
		// ginfoCode GF1 was never saved, yet the entry is still expected to save.
		String code = call("rs.resourceGinfolist.saveResourceGinfolist", "rsResourceGinfolistDomain",
				map("tenantCode", t, "ginfoCode", "GF1", "memberCode", "M2", "ginfolistState", "1"));
		Map<String, Object> got = obj(call("rs.resourceGinfolist.getResourceGinfolistByCode", "map", map("tenantCode", t, "ginfolistCode", code)));
		assertEquals("M2", got.get("memberCode"));
		// A new entry starts at dataState 0.
		assertEquals(0, got.get("dataState"));
		call("rs.resourceGinfolist.delResourceGinfolistByCode", "map", map("tenantCode", t, "ginfolistCode", code));
		assertEquals(0, list("rs.resourceGinfolist.queryResourceGinfolistPage", map("tenantCode", t)).size());
	}

	@Test
	void resourceListsAreSavedInABatchAndStateSetByCode() throws Exception {
		String t = tenant();
		// The batch save's answer is used as the code of its last entry; the G2 check below
		// depends on that.
		String last = call("rs.resourceList.saveResourceListBatch", "rsResourceListDomainList",
				Arrays.asList(map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1", "goodsNum", 2),
						map("tenantCode", t, "goodsCode", "G2", "skuCode", "S2", "goodsNum", 3)));
		assertEquals(2, list("rs.resourceList.queryResourceListPage", map("tenantCode", t)).size());
		// Moves the entry from state 0 to 1, guarded by oldDataState 0.
		call("rs.resourceList.updateResourceListStateByCode", "tenantCode", t, "resourceListCode", last, "dataState", "1", "oldDataState", "0");
		Map<String, Object> got = obj(call("rs.resourceList.getResourceListByCode", "tenantCode", t, "resourceListCode", last));
		assertEquals("G2", got.get("goodsCode"));
		assertEquals(1, got.get("dataState"));
	}

	@Test
	void allocationWaitsForItsContract() throws Exception {
		String t = tenant();
		// No contract B1 exists in this fresh tenant, so the save is expected to be refused, with
		// nothing stored.
		String body = call("rs.allocation.saveAllocation", "rsAllocationDomain",
				map("tenantCode", t, "contractBillcode", "B1", "memberBcode", "C1", "memberBname", "channel one"));
		assertTrue(body.contains("error_response"), body);
		assertEquals(0, list("rs.allocation.queryAllocationPage", map("tenantCode", t)).size());
	}

	@Test
	void resourceListWithoutTenantIsRefused() throws Exception {
		// Without tenantCode, the refusal message names the empty TenantCode.
		String body = call("rs.resourceList.saveResourceList", "rsResourceListDomain", map("goodsCode", "G1"));
		assertTrue(String.valueOf(error(body)).contains("TenantCode为空"), body);
	}
}
