/*
 * Each test makes a tenant of its own and builds request maps with the helpers here. It sends them
 * through the inherited call, parses the JSON answers with read, list or obj, and checks row
 * counts, data states and the error sub-codes the services return. Save answers give the codes
 * that later get, state, send and delete calls take. The send tests also check that a sent row
 * leaves its live table and shows up in the matching backup query.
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
 * Flow data, channel dis lists and their backups (460-468_resources: dis.rsDisList.*,
 * dis.rsDisListbak.*, rs.rsDisflowdata.*, rs.rsDisflowdataBak.*, rs.rsDisGoods.*, rs.flowData.*)
 * through the router. Every test works in a tenant of its own.
 */
class FlowDataTest extends RouterCall {

	/**
	 * System.nanoTime makes a new tenant code for each test, so page queries filtered by tenant
	 * count only that test's rows, even on a database kept from earlier runs.
	 */
	private static String tenant() {
		return "FD" + System.nanoTime();
	}

	/**
	 * Arguments are read as key, value pairs; the loop needs i + 1 < length, so an odd last
	 * argument is dropped, e.g. map("a", 1, "b") gives {a=1}.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		// Sends the filter under the parameter name "map" and returns the "list" entry of the
		// parsed answer; it is null when the answer has no such entry.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/**
	 * Every row uses channel C1 and rule R1, and the sku fills both skuCode and skuNo, e.g. sku S1
	 * gives goodsCode "G-S1"; only disListType varies between tests.
	 */
	private static Map<String, Object> disList(String tenant, String sku, String type) {
		return map("tenantCode", tenant, "channelCode", "C1", "goodsCode", "G-" + sku, "skuCode", sku, "skuNo", sku,
				"disListFlag", "add", "druleCode", "R1", "druleSort", 1, "disListType", type, "redata", "{}");
	}

	/**
	 * fdCode comes from the channel, e.g. C2 gives "FD-C2"; apicode is stored as
	 * channelsendApiApicode.
	 */
	private static Map<String, Object> flow(String tenant, String channel, String apicode) {
		return map("tenantCode", tenant, "channelCode", channel, "fdCode", "FD-" + channel,
				"channelsendApiApicode", apicode, "fdBizcodestr", "{}", "esrequestType", "add");
	}

	@Test
	void disListsSavedListedGotAndStateChanged() throws Exception {
		String t = tenant();
		// The save answers with the new row's code, which the get, state and delete calls below
		// take.
		String code = call("dis.rsDisList.saveRsDisList", "rsDisListDomain", disList(t, "S1", "DisDprice"));
		call("dis.rsDisList.saveRsDisList", "rsDisListDomain", disList(t, "S2", "DisDgnum"));
		assertEquals(2, list("dis.rsDisList.queryRsDisListPage", map("tenantCode", t)).size());
		Map<String, Object> row = obj(call("dis.rsDisList.getRsDisListByCode", "tenantCode", t, "disListCode", code));
		assertEquals("S1", row.get("skuCode"));
		// A freshly saved list starts in state 0.
		assertEquals(0, row.get("dataState"));
		// The change names the state it expects the row to be in (oldDataState 0) as well as the
		// new one.
		call("dis.rsDisList.updateRsDisListStateByCode", "tenantCode", t, "disListCode", code, "dataState", "2",
				"oldDataState", "0", "map", map());
		assertEquals(1, list("dis.rsDisList.queryRsDisListPage", map("tenantCode", t, "dataState", 2)).size());
		call("dis.rsDisList.deleteRsDisListByCode", "tenantCode", t, "disListCode", code);
		// Of the two saved rows, only the deleted one is gone.
		assertEquals(1, list("dis.rsDisList.queryRsDisListPage", map("tenantCode", t)).size());
	}

	@Test
	void disListWithoutTenantIsRefused() throws Exception {
		assertEquals("rs.RsDisListServiceImpl.saveRsDisList.checkRsDisList",
				error(call("dis.rsDisList.saveRsDisList", "rsDisListDomain", map())).get("subCode"));
	}

	@Test
	void sentDisListMovesToItsBackup() throws Exception {
		String t = tenant();
		Map<String, Object> d = disList(t, "S3", "other");
		String code = call("dis.rsDisList.saveRsDisList", "rsDisListDomain", d);
		d.put("disListCode", code);
		// Sending answers an empty body, and afterwards get also answers "" because the row has
		// left the live table; its backup keeps the same disListCode and gets a disListDate.
		assertEquals("", call("dis.rsDisList.sendRsDisList", "rsDisListDomain", d));
		assertEquals("", call("dis.rsDisList.getRsDisListByCode", "tenantCode", t, "disListCode", code));
		List<Map<String, Object>> bak = list("dis.rsDisListbak.queryRsDisListbakPage", map("tenantCode", t));
		assertEquals(1, bak.size());
		assertEquals(code, bak.get(0).get("disListCode"));
		assertTrue(null != bak.get(0).get("disListDate"));
	}

	@Test
	void onlyListsInStateZeroAreSent() throws Exception {
		String t = tenant();
		Map<String, Object> d = disList(t, "S4", "other");
		String code = call("dis.rsDisList.saveRsDisList", "rsDisListDomain", d);
		// Moving the list to state 2 first makes the send refuse it, so no backup row may appear.
		call("dis.rsDisList.updateRsDisListStateByCode", "tenantCode", t, "disListCode", code, "dataState", "2",
				"oldDataState", "0", "map", map());
		d.put("disListCode", code);
		assertEquals("rs.RsDisListServiceImpl.updateStateRsDisListModelByCode.null",
				error(call("dis.rsDisList.sendRsDisList", "rsDisListDomain", d)).get("subCode"));
		assertTrue(list("dis.rsDisListbak.queryRsDisListbakPage", map("tenantCode", t)).isEmpty());
	}

	@Test
	void disListBackupsSavedAndDeleted() throws Exception {
		String t = tenant();
		Map<String, Object> b = disList(t, "S5", "other");
		String code = call("dis.rsDisListbak.saveRsDisListbak", "rsDisListbakDomain", b);
		// A backup saved directly is looked up by disListbakCode, not disListCode.
		Map<String, Object> row = obj(call("dis.rsDisListbak.getRsDisListbakByCode", "tenantCode", t, "disListbakCode", code));
		assertEquals("S5", row.get("skuCode"));
		call("dis.rsDisListbak.deleteRsDisListbakByCode", "tenantCode", t, "disListbakCode", code);
		assertTrue(list("dis.rsDisListbak.queryRsDisListbakPage", map("tenantCode", t)).isEmpty());
	}

	@Test
	void channelFlowRecordsSavedListedAndStateChanged() throws Exception {
		String t = tenant();
		// This save answers with the whole saved record, whose disflowdataCode drives the state
		// change below; the batch save adds a second row from channel C2.
		Map<String, Object> one = obj(call("rs.rsDisflowdata.saveDisflowdata", "rsDisflowdataDomain", flow(t, "C1", "RsSkuEs")));
		call("rs.rsDisflowdata.saveDisflowdataBatch", "rsDisflowdataDomainList", Arrays.asList(flow(t, "C2", "RsSkuEs")));
		assertEquals(2, list("rs.rsDisflowdata.queryDisflowdataPage", map("tenantCode", t)).size());
		String code = (String) one.get("disflowdataCode");
		call("rs.rsDisflowdata.updateDisflowdataStateByCode", "tenantCode", t, "disflowdataCode", code, "dataState", "1",
				"oldDataState", "0", "map", map());
		// The new state reads back as the integer 1.
		assertEquals(1, obj(call("rs.rsDisflowdata.getDisflowdataByCode", "tenantCode", t, "disflowdataCode", code)).get("dataState"));
	}

	@Test
	void channelFlowRecordWithoutChannelIsRefused() throws Exception {
		Map<String, Object> err = error(call("rs.rsDisflowdata.saveDisflowdata", "rsDisflowdataDomain", map("tenantCode", tenant())));
		assertEquals("rs.RsDisflowdataServiceImpl.saveDisflowdata.checkDisflowdata", err.get("subCode"));
		// The check message names each blank field followed by a semicolon, here only channelCode.
		assertEquals("channelCode为空;", err.get("subMsg"));
	}

	@Test
	void sentChannelFlowRecordIsDeletedAndBackedUp() throws Exception {
		String t = tenant();
		Map<String, Object> one = obj(call("rs.rsDisflowdata.saveDisflowdata", "rsDisflowdataDomain", flow(t, "C1", "RsSkuEs")));
		// The saved record is sent back whole; the answer is an empty JSON list, the live row is
		// removed, and one backup with the same code remains.
		assertEquals("[]", call("rs.rsDisflowdata.saveSendDisflowdata", "rsDisflowdata", one));
		assertTrue(list("rs.rsDisflowdata.queryDisflowdataPage", map("tenantCode", t)).isEmpty());
		List<Map<String, Object>> bak = list("rs.rsDisflowdataBak.queryDisflowdataBakPage", map("tenantCode", t));
		assertEquals(1, bak.size());
		assertEquals(one.get("disflowdataCode"), bak.get(0).get("disflowdataCode"));
	}

	@Test
	void disSkuListMakesItsGoodsOnceAndMergesChanges() throws Exception {
		String t = tenant();
		Map<String, Object> s1 = map("tenantCode", t, "channelCode", "C1", "memberCode", "M1", "goodsCode", "G1", "skuCode", "S1",
				"skuName", "Tea 250g", "pricesetNprice", 12.5);
		Map<String, Object> s2 = map("tenantCode", t, "channelCode", "C1", "memberCode", "M1", "goodsCode", "G1", "skuCode", "S2");
		// Both skus share goodsCode G1, so only one goods row is made.
		call("rs.rsDisGoods.saveDisSkuList", "disSkuList", Arrays.asList(s1, s2));
		assertEquals(1, list("rs.rsDisGoods.queryDisGoodsPage", map("tenantCode", t)).size());
		// The second save carries only S1's new price, without goods code or name; the query then
		// shows the stored name kept and the price changed from 12.5 to 11.
		call("rs.rsDisGoods.saveDisSkuList", "disSkuList",
				Arrays.asList(map("tenantCode", t, "channelCode", "C1", "memberCode", "M1", "skuCode", "S1", "pricesetNprice", 11)));
		List<Map<String, Object>> skus = list("rs.rsDisGoods.queryDisSkuPage", map("tenantCode", t, "skuCode", "S1"));
		assertEquals(1, skus.size());
		assertEquals("Tea 250g", skus.get(0).get("skuName"));
		// Compared as a double, since the parsed number's type can differ from the Integer sent.
		assertEquals(11.0, ((Number) skus.get(0).get("pricesetNprice")).doubleValue());
	}

	@Test
	void goodsFlowRecordsSavedInBatch() throws Exception {
		String t = tenant();
		String body = call("rs.flowData.saveBatchFlowDataModel", "rsFlowDataList",
				Arrays.asList(flow(t, "C1", "RsSkuEs"), flow(t, "C2", "RsClasstree")));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> saved = (List<Map<String, Object>>) read(body);
		assertEquals(2, saved.size());
		// each row is numbered anew and waits in state 1 for the es engine
		assertTrue(!"FD-C1".equals(saved.get(0).get("fdCode")));
		assertEquals(1, saved.get(0).get("dataState"));
	}
}
