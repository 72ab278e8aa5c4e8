package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Contract orders (146-148_service, co.*) through the router: orders with their goods, settlements,
 * instalments, and the order sends pushed to a tenant's configured apis. Every test uses tenants of
 * its own, so runs on the same database don't meet.
 */
class CorderTest extends BeanCall {

	private final String tenant = "CT" + System.nanoTime();

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Object... kv) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", bean(kv)))).get("list");
	}

	private String order(String tenantCode, String member, Object... goods) {
		return call("co.corder.saveCorder", "coCorderDomain", bean("tenantCode", tenantCode, "memberCode", member,
				"memberName", "Buyer " + member, "contractMoney", 20, "goodsList", Arrays.asList(goods)));
	}

	private Map<String, Object> goods(String tenantCode, String goodsCode) {
		return bean("tenantCode", tenantCode, "goodsCode", goodsCode, "goodsNum", 2, "contractGoodsPrice", 10,
				"contractGoodsMoney", 20);
	}

	@Test
	void anOrderIsNumberedAndItsGoodsTakeItsCodesAndMember() throws Exception {
		String billcode = order(tenant, "m1", goods(tenant, "g1"), goods(tenant, "g2"));
		Map<String, Object> order = list("co.corder.queryCorderPage", "tenantCode", tenant).get(0);
		assertEquals(billcode, order.get("contractBillcode"));
		assertEquals(billcode, order.get("contractBbillcode"));
		assertEquals("00", order.get("contractTypepro"));
		// no cashback: the rebate state is "passed"
		assertEquals(3, order.get("contractInvstate"));
		assertEquals(1, order.get("dataState"));
		List<Map<String, Object>> lines = list("co.corderGoods.queryCorderGoodsPage", "tenantCode", tenant);
		assertEquals(2, lines.size());
		for (Map<String, Object> line : lines) {
			assertEquals(order.get("corderCode"), line.get("corderCode"));
			assertEquals(billcode, line.get("contractBillcode"));
			assertEquals("m1", line.get("memberCode"));
			assertEquals(line.get("goodsCode"), line.get("contractGoodsCode"));
		}
	}

	@Test
	void everySaveNeedsItsTenant() throws Exception {
		assertEquals("TenantCode为空;", error(call("co.corder.saveCorder", "coCorderDomain", bean("memberCode", "m1"))).get("subMsg"));
		// a goods line is checked on its own: the order's tenant is not handed down
		Map<String, Object> err = error(order(tenant, "m1", bean("goodsCode", "g1")));
		assertEquals("co.CONTRACTORDER.CoCorderServiceImpl.saveContractGoods.checkContractGoods", err.get("subCode"));
		assertEquals("TenantCode为空;", error(call("co.corderSettl.saveCorderSettl", "coCorderSettlDomain", bean("memberCode", "m1"))).get("subMsg"));
		assertEquals("TenantCode为空;", error(call("co.corderSub.saveCorderSub", "coCorderSubDomain", bean("corderCode", "c1"))).get("subMsg"));
		assertEquals("TenantCode为空;", error(call("co.cordersendApi.saveCordersendApi", "coCordersendApiDomain", bean("cordersendApiApicode", "x"))).get("subMsg"));
	}

	@Test
	void settlementsAndInstalmentsAreStoredPerOrder() throws Exception {
		call("co.corderSettl.saveCorderSettl", "coCorderSettlDomain", bean("tenantCode", tenant, "corderCode", "c1", "memberCode", "m1"));
		call("co.corderSettl.saveCorderSettlBatch", "coCorderSettlDomainList", Arrays.asList(bean("tenantCode", tenant, "corderCode", "c2")));
		assertEquals(2, list("co.corderSettl.queryCorderSettlPage", "tenantCode", tenant).size());
		call("co.corderSub.saveCorderSub", "coCorderSubDomain", bean("tenantCode", tenant, "corderCode", "c1", "memo", "first"));
		String sub = call("co.corderSub.saveCorderSub", "coCorderSubDomain", bean("tenantCode", tenant, "corderCode", "c1", "memo", "second"));
		call("co.corderSub.saveCorderSublist", "coCorderSublistDomain", bean("tenantCode", tenant, "corderSubCode", sub));
		assertEquals(2, list("co.corderSub.queryCorderSubPage", "tenantCode", tenant, "corderCode", "c1").size());
		assertEquals(1, list("co.corderSub.queryCorderSublistPage", "tenantCode", tenant, "corderSubCode", sub).size());
	}

	@Test
	void sendsGoOnlyToTheApisWhoseScopeTheOrderMatches() throws Exception {
		// no api for the tenant: nothing is queued
		order(tenant, "m1", goods(tenant, "g1"));
		assertTrue(list("co.cordersend.queryCordersendPage", "tenantCode", tenant).isEmpty());
		assertTrue(list("co.cordersend.queryCordersendBakPage", "tenantCode", tenant).isEmpty());

		String pushed = tenant + "P";
		String api = call("co.cordersendApi.saveCordersendApi", "coCordersendApiDomain",
				bean("tenantCode", pushed, "cordersendApiApicode", "co.corder.sendSaveCrmCorder"));
		call("co.cordersendApi.saveCordersendApiconf", "coCordersendApiconfDomain", bean("tenantCode", pushed,
				"cordersendApiCode", api, "cordersendApiconfType", "memberCode", "cordersendApiconfOp", "m1"));
		order(pushed, "m1", goods(pushed, "g1"));
		order(pushed, "m2", goods(pushed, "g1"));
		// the engine's poll threads push in the background: m1's send ends in the backup, m2's is dropped
		List<Map<String, Object>> done = null;
		for (int i = 0; i < 160; i++) {
			done = list("co.cordersend.queryCordersendBakPage", "tenantCode", pushed);
			if (!done.isEmpty() && list("co.cordersend.queryCordersendPage", "tenantCode", pushed).isEmpty())
				break;
			Thread.sleep(250);
		}
		assertTrue(list("co.cordersend.queryCordersendPage", "tenantCode", pushed).isEmpty());
		assertEquals(1, done.size());
		// the api m1's send calls (co.corder.sendSaveCrmCorder) keeps a CRM copy of its order: m1 has two
		List<Map<String, Object>> m1 = list("co.corder.queryCorderPage", "tenantCode", pushed, "memberCode", "m1");
		assertEquals(2, m1.size());
		Object sent = done.get(0).get("corderCode");
		assertTrue(m1.stream().anyMatch(c -> sent.equals(c.get("corderCode"))), m1.toString());
	}

	@Test
	void autoSendPushesTheStoredSends() throws Exception {
		call("co.cordersendApi.saveCordersendApi", "coCordersendApiDomain",
				bean("tenantCode", tenant, "cordersendApiApicode", "co.corder.sendSaveCrmCorder"));
		order(tenant, "m1", goods(tenant, "g1"));
		String corderCode = (String) list("co.corder.queryCorderPage", "tenantCode", tenant).get(0).get("corderCode");
		for (int i = 0; i < 160 && list("co.cordersend.queryCordersendBakPage", "tenantCode", tenant).isEmpty(); i++)
			Thread.sleep(250);
		// a send stored directly (state 0) waits for autoSend
		call("co.cordersend.saveCordersend", "coCordersendDomain", bean("tenantCode", tenant, "corderCode", corderCode, "memo", "again"));
		assertEquals(1, list("co.cordersend.queryCordersendPage", "tenantCode", tenant).size());
		call("co.cordersend.autoSend");
		for (int i = 0; i < 160 && !list("co.cordersend.queryCordersendPage", "tenantCode", tenant).isEmpty(); i++)
			Thread.sleep(250);
		assertTrue(list("co.cordersend.queryCordersendPage", "tenantCode", tenant).isEmpty());
		assertEquals(2, list("co.cordersend.queryCordersendBakPage", "tenantCode", tenant).size());
	}

	@Test
	void stateChangesNeedTheContractButMarksAreWrittenLocally() throws Exception {
		String billcode = order(tenant, "m1", goods(tenant, "g1"));
		Map<String, Object> order = list("co.corder.queryCorderPage", "tenantCode", tenant).get(0);
		// the state goes through oc.contract.getContractByCode first; without an answer nothing changes
		Map<String, Object> err = error(call("co.corder.updateCorderState", "corderId", String.valueOf(order.get("corderId")),
				"dataState", "2", "oldDataState", "1", "map", "{}"));
		assertTrue(String.valueOf(err.get("subCode")).startsWith("co.CONTRACTORDER.CoCorderServiceImpl.updateCorderState"), err.toString());
		// display, cancel and confirm marks are written here whatever the contract service answers
		call("co.corder.updateByContractBillcodeDisplay", "tenantCode", tenant, "contractBillcode", billcode, "display", "1", "map", "{}");
		call("co.corder.updateByContractBillcodeCancel", "tenantCode", tenant, "contractBillcode", billcode, "mistake", "wrong size", "map", "{}");
		call("co.corder.updateCorderStateByContractBillcode", "tenantCode", tenant, "contractBillcode", billcode,
				"dataState", "4", "oldDataState", "1", "map", "{}");
		Map<String, Object> after = list("co.corder.queryCorderPage", "tenantCode", tenant).get(0);
		assertEquals("1", after.get("ddTypeCurrency"));
		assertEquals("wrong size", after.get("mschannelCode"));
		assertEquals(4, after.get("dataState"));
		assertNull(after.get("channelName"));
	}
}
