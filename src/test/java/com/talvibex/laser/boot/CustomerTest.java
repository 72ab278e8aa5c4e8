/*
 * Drives the customer clue, customer relation, channel send, claims and CRM services end to end
 * through the inherited call, list and obj helpers. call sends a service method name with its
 * named parameters and gives back the answer body, list reads a page's rows and obj reads one
 * record. Most tests make a fresh tenant code and pass it in every save and query, so the counts
 * they assert see only their own rows. The stock tests key their data by a timestamped member name
 * or item code instead. No state is shared between tests, but inside each test every save has to
 * come before the queries that count it.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Customers (155/156 ct.*), CRM (150/151 crms.*) and claims (133 cls.*) through the router. Every
 * test works in a tenant of its own, so runs on the same database don't meet.
 */
class CustomerTest extends ServiceCall {

	/**
	 * Built from the nanosecond clock, so each call gives a code no other test in the run has
	 * used, provided the clock has moved between calls.
	 */
	private static String tenant() {
		return "CT" + System.nanoTime();
	}

	@Test
	void clueSavedWithFilesAndProductsAndItsControlRecord() throws Exception {
		String t = tenant();
		// The save answers the new clue's code, which then keys its files, products and control
		// record; the file and product lists travel nested in the same domain map.
		String code = call("ct.custclue.saveCustclue", "ctCustclueDomain", map("tenantCode", t, "custrelName", "Ann",
				"custrelPhone", "13900000001", "memberMcode", "M1",
				"ctCustcluefileDomainList", Arrays.asList(map("custcluefileName", "plan.pdf")),
				"ctCustclueproDomainList", Arrays.asList(map("custclueproName", "sofa"), map("custclueproName", "desk"))));
		// Same phone and member code as Ann but no files or products, so the file and product
		// counts below come only from Ann's clue.
		call("ct.custclue.saveCustclue", "ctCustclueDomain", map("tenantCode", t, "custrelName", "Bob",
				"custrelPhone", "13900000001", "memberMcode", "M1"));
		List<Map<String, Object>> clues = list("ct.custclue.queryCustcluePage", map("tenantCode", t));
		assertEquals(2, clues.size());
		// Ann's clue is read back by the code her save answered, not by the page's order.
		Map<String, Object> ann = obj(call("ct.custclue.getCustclueByCode", "tenantCode", t, "custclueCode", code));
		assertEquals("Ann", ann.get("custrelName"));
		// the second clue with the same phone counts the first
		assertEquals(1, clues.get(0).get("custclueNum"));
		assertEquals(1, list("ct.custcluefile.queryCustcluefilePage", map("tenantCode", t, "custclueCode", code)).size());
		assertEquals(2, list("ct.custcluepro.queryCustclueproPage", map("tenantCode", t, "custclueCode", code)).size());
		// Saving a clue also leaves one control record keyed by the clue's code, and its dataState
		// is 0 before any dispatch is asked.
		List<Map<String, Object>> ctrs = list("ct.custrel.queryCtCustClueCtrPage", map("tenantCode", t, "custclueCode", code));
		assertEquals(1, ctrs.size());
		assertEquals(0, ctrs.get(0).get("dataState"));
	}

	@Test
	void clueUpdatedWithoutItsCodeLeavesTheOtherCluesFiles() throws Exception {
		String t = tenant();
		// Each of the two clues has one file, so a wrong delete of files on update would show in
		// Bob's count.
		String a = call("ct.custclue.saveCustclue", "ctCustclueDomain", map("tenantCode", t, "custrelName", "Ann",
				"custrelPhone", "13900000001", "ctCustcluefileDomainList", Arrays.asList(map("custcluefileName", "a.pdf"))));
		String b = call("ct.custclue.saveCustclue", "ctCustclueDomain", map("tenantCode", t, "custrelName", "Bob",
				"ctCustcluefileDomainList", Arrays.asList(map("custcluefileName", "b.pdf"))));
		// The update is keyed by the clue's id, not its code, so the id is read from the stored
		// record first.
		Object id = obj(call("ct.custclue.getCustclueByCode", "tenantCode", t, "custclueCode", a)).get("custclueId");
		// the update keeps Ann's stored code, so only her files are replaced
		call("ct.custclue.updateCustclue", "ctCustclueDomain", map("custclueId", id, "tenantCode", t, "custrelName", "X"));
		assertEquals("X", obj(call("ct.custclue.getCustclueByCode", "tenantCode", t, "custclueCode", a)).get("custrelName"));
		// Bob's single file must still be there after Ann's clue is updated with no clue code and
		// no file list.
		assertEquals(1, list("ct.custcluefile.queryCustcluefilePage", map("tenantCode", t, "custclueCode", b)).size());
	}

	@Test
	void clueDispatchFailsOnTheProcessPoolWhenTheClueHasNoArea() throws Exception {
		String t = tenant();
		// A root rule (parent code -1, level 1) that joins its conditions with or; the clue saved
		// next has no area to match.
		call("ct.custrel.saveCtCustclueRule", "ctCustclueRuleDomain", map("tenantCode", t, "custclueRuleName", "by area",
				"custclueRulePcode", "-1", "custclueRuleLev", 1, "custclueRuleCon", "or"));
		String code = call("ct.custclue.saveCustclue", "ctCustclueDomain", map("tenantCode", t, "custrelName", "Ann"));
		// Dispatch answers a process code right away and finishes in the background, hence the
		// polling below.
		String process = call("ct.channelsendBase.sendCtcustRule", "ctCustClueCtrDomain", map("tenantCode", t, "custclueCode", code));
		// the process is marked failed first, its clue record right after
		List<Map<String, Object>> ps = null;
		Map<String, Object> ctr = null;
		// Polls up to 60 times at 500 ms, about 30 s, until both the process and the control
		// record reach dataState 3. When time runs out, the asserts below fail on the last rows
		// read.
		for (int i = 0; i < 60; i++) {
			ps = list("ct.custrel.queryCtCustCluePprocessPage", map("tenantCode", t));
			List<Map<String, Object>> ctrs = list("ct.custrel.queryCtCustClueCtrPage", map("tenantCode", t));
			ctr = ctrs.isEmpty() ? null : ctrs.get(0);
			// Integer.valueOf(3).equals gives false rather than unboxing a missing dataState into
			// a NullPointerException while the records are still being written.
			if (!ps.isEmpty() && Integer.valueOf(3).equals(ps.get(0).get("dataState")) && null != ctr
					&& Integer.valueOf(3).equals(ctr.get("dataState")))
				break;
			Thread.sleep(500);
		}
		assertEquals(1, ps.size());
		assertEquals(process, ps.get(0).get("custcluePprocessCode"));
		assertEquals(3, ps.get(0).get("dataState"));
		assertEquals(3, ctr.get("dataState"));
		// The record itself is the failure message, so a failing run shows the whole memo.
		assertTrue(String.valueOf(ctr.get("memo")).contains(code), String.valueOf(ctr));
	}

	@Test
	void clueWithoutTenantIsRefused() throws Exception {
		// No tenantCode in the clue map, which is the only difference from the saves in the other
		// tests.
		String body = call("ct.custclue.saveCustclue", "ctCustclueDomain", map("custrelName", "Ann"));
		// error takes the error part out of the answer; its text must contain checkCustclue, and
		// the raw body is the failure message.
		assertTrue(String.valueOf(error(body)).contains("checkCustclue"), body);
	}

	@Test
	void customerWithEmployeeGetsItsRelationAndASendRecord() throws Exception {
		String t = tenant();
		call("ct.custrel.saveCustrel", "ctCustrelDomain", map("tenantCode", t, "custrelName", "Ann",
				"employeeCode", "E1", "employeeName", "Eve"));
		// Bob has a department but no employee, which decides the different states asserted below.
		call("ct.custrel.saveCustrel", "ctCustrelDomain", map("tenantCode", t, "custrelName", "Bob", "departCode", "D1"));
		List<Map<String, Object>> rels = list("ct.custrel.queryCustrelPage", map("tenantCode", t, "order", true));
		assertEquals(2, rels.size());
		// The two rows are told apart by name, since the test does not rely on which comes first.
		Map<String, Object> ann = "Ann".equals(rels.get(0).get("custrelName")) ? rels.get(0) : rels.get(1);
		Map<String, Object> bob = ann == rels.get(0) ? rels.get(1) : rels.get(0);
		// Ann, saved with an employee, reads back with dataState 2, and Bob, without one, with 1.
		assertEquals(2, ann.get("dataState"));
		assertEquals(1, bob.get("dataState"));
		// Only Ann's employee gives an employee relation row, keyed by her relation code.
		List<Map<String, Object>> emps = list("ct.custrelEmp.queryCustrelEmpPage", map("tenantCode", t));
		assertEquals(1, emps.size());
		assertEquals(ann.get("custrelCode"), emps.get(0).get("custrelCode"));
		List<Map<String, Object>> sends = list("ct.channelsend.queryChannelsendPage", map("tenantCode", t));
		// One send record per saved customer, whether or not it had an employee.
		assertEquals(2, sends.size());
		assertEquals("ctCustrel", sends.get(0).get("channelsendType"));
	}

	@Test
	void sendGoesToTheConfiguredApisWhoseConditionsTheDataMeets() throws Exception {
		String t = tenant();
		// API A has no condition, so any ctCustrel send meets it.
		call("ct.channelsendApi.saveChannelsendApi", "ctChannelsendApiDomain", map("tenantCode", t, "channelsendType", "ctCustrel",
				"channelsendApiCode", t + "A", "channelsendApiApicode", "ct.custclue.queryCustcluePage"));
		call("ct.channelsendApi.saveChannelsendApi", "ctChannelsendApiDomain", map("tenantCode", t, "channelsendType", "ctCustrel",
				"channelsendApiCode", t + "B", "channelsendApiApicode", "ct.custrel.queryCustrelPage"));
		// B only takes data whose departCode equals D9.
		call("ct.channelsendApiconf.saveChannelsendApiconf", "ctChannelsendApiconfDomain", map("tenantCode", t,
				"channelsendApiCode", t + "B", "channelsendApiconfType", "departCode", "channelsendApiconfTerm", "=", "channelsendApiconfOp", "D9"));
		// The data's department D1 fails B's condition, so only A should be chosen.
		Map<String, Object> send = map("tenantCode", t, "channelsendCode", t + "S", "channelsendType", "ctCustrel",
				"channelsendOpcode", "C1", "channelsendTxt", json(map("departCode", "D1", "custrelName", "Ann")));
		call("ct.channelsend.saveChannelsend", "ctChannelsendDomain", send);
		// The answer is a JSON array of the APIs that were sent to; read parses it into a list.
		String body = call("ct.channelsend.saveSendCtChannelsend", "ctChannelsend", send);
		assertTrue(body.startsWith("["), body);
		List<?> lists = (List<?>) read(body);
		assertEquals(1, lists.size());
		assertEquals("ct.custclue.queryCustcluePage", ((Map<?, ?>) lists.get(0)).get("channelsendApiApicode"));
		// the sent record moves to the backups
		assertEquals(1, list("ct.channelsend.queryChannelsendBakPage", map("tenantCode", t)).size());
		assertEquals(0, list("ct.channelsend.queryChannelsendPage", map("tenantCode", t)).size());
		// a comma list of departments meets B's condition only where one of them does: "D1,D2" doesn't
		send.putAll(map("channelsendCode", t + "S2", "channelsendOpcode", "C2", "channelsendTxt", json(map("departCode", "D1,D2"))));
		call("ct.channelsend.saveChannelsend", "ctChannelsendDomain", send);
		// The list still holds one API, A.
		assertEquals(1, ((List<?>) read(call("ct.channelsend.saveSendCtChannelsend", "ctChannelsend", send))).size());
	}

	@Test
	void claimsSavedWithFilesAndMovedByState() throws Exception {
		String t = tenant();
		// One amount is a decimal and the other an integer, and both saves are asserted to give a
		// row.
		String code = call("cls.claims.saveclaims", "clsClaimsDomain", map("tenantCode", t, "claimsMoney", 12.5, "memberName", "Ann"));
		call("cls.claims.saveclaims", "clsClaimsDomain", map("tenantCode", t, "claimsMoney", 3));
		// The file is saved without a claim code and still counts on its own page.
		call("cls.claimsfile.saveclaimsfile", "clsClaimsFileDomain", map("tenantCode", t));
		assertEquals(2, list("cls.claims.queryclaimsPage", map("tenantCode", t)).size());
		assertEquals(1, list("cls.claimsfile.queryclaimsfilePage", map("tenantCode", t)).size());
		// Moves the first claim from state 0 to 2; the call names the old state it expects and
		// passes an empty map of extra fields.
		call("cls.claims.updateclaimsStateByCode", "tenantCode", t, "claimsCode", code, "dataState", 2, "oldDataState", 0, "map", map());
		Map<String, Object> claim = obj(call("cls.claims.getclaimsByCode", "tenantCode", t, "claimsCode", code));
		assertEquals(2, claim.get("dataState"));
		// A claim without a tenant code must answer an error.
		assertNotNull(error(call("cls.claims.saveclaims", "clsClaimsDomain", map("claimsMoney", 1))));
	}

	@Test
	void crmOrderWithGoodsRechargeListsAndSendBackups() throws Exception {
		String t = tenant();
		// The order code answered by the save links both goods lines below.
		String order = call("crms.sorder.saveSOrder", "crmsSOrderDomain", map("tenantCode", t));
		call("crms.sorderGoods.saveSOrderGoods", "crmsSOrderGoodsDomain", map("tenantCode", t, "corderCode", order, "goodsNum", 2));
		call("crms.sorderGoods.saveSOrderGoods", "crmsSOrderGoodsDomain", map("tenantCode", t, "corderCode", order, "goodsNum", 3));
		assertEquals(1, list("crms.sorder.querySOrderPage", map("tenantCode", t)).size());
		assertEquals(2, list("crms.sorderGoods.querySOrderGoodsPage", map("tenantCode", t, "corderCode", order)).size());
		call("crms.urechargelist.saveURechargeList", "crmsURechargeListDomain", map("tenantCode", t));
		assertEquals(1, list("crms.urechargelist.queryURechargeListPage", map("tenantCode", t)).size());
		// A send backup saved directly, read back with its type unchanged.
		call("crms.channelsendbak.saveChannelSendBak", "crmsChannelSendBakDomain", map("tenantCode", t, "channelsendType", "crmsSOrder"));
		assertEquals("crmsSOrder", list("crms.channelsendbak.queryChannelSendBakPage", map("tenantCode", t)).get(0).get("channelsendType"));
	}

	@Test
	void rechargeSavedThroughTheSendServiceAnswersItsCode() throws Exception {
		String t = tenant();
		// The send service's answer is the code of the recharge it stored.
		String code = call("crms.urecharge.sendSaveURecharge", "crmsURechargeDomain", map("tenantCode", t));
		List<Map<String, Object>> recharges = list("crms.urecharge.queryURechargePage", map("tenantCode", t));
		assertEquals(1, recharges.size());
		assertEquals(code, recharges.get(0).get("urechargeCode"));
	}

	@Test
	void sentListRowIsKeptOnceUnderACodeOfItsOwn() throws Exception {
		String t = tenant();
		// an api without parameters that answers nothing: the send counts as done
		String api = "em.model.queryExceptionCache";
		String code = call("crms.channelsendlist.saveChannelSendList", "crmsChannelSendListDomain",
				map("tenantCode", t, "channelsendApiApicode", api));
		// Sends the row saved just above, naming it by the code that save answered.
		call("crms.channelsendlist.saveApiSendChannelSendlist", "crmsChannelSendList",
				map("tenantCode", t, "channelsendlistCode", code, "channelsendApiApicode", api));
		List<Map<String, Object>> rows = list("crms.channelsendlist.queryChannelSendListPage", map("tenantCode", t));
		assertEquals(1, rows.size());
		// After the send, exactly one row is listed, and its code differs from the one answered at
		// save.
		assertNotEquals(code, rows.get(0).get("channelsendlistCode"));
	}

	@Test
	void stockSalesShowOneColumnPerMonthUpToTheLatest() throws Exception {
		String t = tenant();
		// The upload month fixes which month columns the listing builds for this member.
		call("crms.stockSales.savecrmsStockSlaesGoods", "crmsStockSlaesGoodsDomain", map("tenantCode", t, "memberName", t,
				"uploadMonth", "2026-11", "goodsModel", "X1", "curryInventory", "5"));
		// The query names only the member, which carries the timestamped tenant code, so no other
		// run's uploads match.
		List<Map<String, Object>> rows = list("crms.stockSales.getCrmsStockSaleGoodsListPage", map("memberName", t));
		assertEquals(1, rows.size());
		assertEquals("X1", rows.get(0).get("goodsModel"));
		// Columns run up to the latest upload: the month before it is present and the month after
		// it is absent; the rows are the message on failure.
		assertTrue(rows.get(0).containsKey("2026-10") && !rows.get(0).containsKey("2026-12"), String.valueOf(rows));
		// no upload for this customer: nothing listed
		assertTrue(String.valueOf(read(call("crms.stockSales.getCrmsStockSaleGoodsListPage", "map", map("memberName", t + "x")))).contains("total=0"));
	}

	@Test
	void onHandStockSubtractsDemandAndAddsOutstandingReplenishmentByDate() throws Exception {
		// These batch services take no tenant, so a timestamped item code keeps the rows apart.
		String item = "I" + System.nanoTime();
		// Outstanding replenishment due that day: (5 - 1) + (3 - 0) = 7.
		call("crms.USAReplenish.saveBatch", "replenishList", Arrays.asList(
				map("orderedItem", item, "shippedQuantity", 5, "deliverQuantity", 1, "scheduledArrivalDate", "2026-12-20 00:00:00"),
				map("orderedItem", item, "shippedQuantity", 3, "deliverQuantity", 0, "scheduledArrivalDate", "2026-12-20 00:00:00")));
		call("crms.USAWarehouseOnHand.saveBatch", "inventoryList",
				Arrays.asList(map("itemCode", item, "erpOnHandQty", 10, "soAllDemandQty", 3, "poRcvQty", 2)));
		List<Map<String, Object>> rows = list("crms.USAWarehouseOnHand.getListPageFullParams", map("items", item));
		assertEquals(1, rows.size());
		// 7 equals the on-hand 10 less the demand 3.
		assertEquals(7, rows.get(0).get("subAllOrderQty"));
		// 9 matches 10 less 3 plus the received 2.
		assertEquals(9, rows.get(0).get("estimateAva"));
		// The arrival day's column is asserted as 7, the same as the outstanding total of the two
		// rows.
		assertEquals(7, rows.get(0).get("2026-12-20"));
	}
}
