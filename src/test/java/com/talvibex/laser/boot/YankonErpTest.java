/*
 * Checks the ERP order, order-goods, organisation, account-entry and refund services through the
 * router, passing plain maps as domain objects. Each test makes a tenant from the nanosecond
 * clock, so its page queries see only its own rows. Saves return codes that later calls use: the
 * order code for getorderByCode, and the refund code for the refund's goods. The printed answers
 * show the raw router replies when an assertion fails.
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
 * 543_yankon's Yankon ERP tables through the router: orders with their goods (erp.order.*,
 * erp.orderGoods.*), organisations (erp.orgBase.*), account entries (erp.faccountDt.*), refunds with
 * their goods (erp.refund.*, erp.refundGoods.*). Each test uses a tenant of its own.
 */
class YankonErpTest extends RouterCall {

	/**
	 * Builds a map from alternating key/value arguments. Keys must be Strings or the cast throws,
	 * and an odd last argument is ignored because the loop needs i + 1 in range.
	 */
	private static Map<String, Object> bean(Object... pairs) {
		Map<String, Object> bean = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			bean.put((String) pairs[i], pairs[i + 1]);
		return bean;
	}

	/** the rows of a page answer's list */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(String page) throws Exception {
		// A page answer without a list field gives null here, and a caller's size() or get(0)
		// would then throw.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(page)).get("list");
	}

	@Test
	void orderIsKeptWithItsGoodsAndFoundByCode() throws Exception {
		String tenant = "yk" + System.nanoTime();
		// The answer is the new order's code, which getorderByCode reuses below.
		String code = call("erp.order.saveorder", "erpOrderDomain", bean("tenantCode", tenant, "orderOcode", "DMS1",
				"custCode", "6001", "orderType", "2001", "priceSamount", 200));
		System.out.println("erp.order.saveorder -> " + code);
		assertTrue(code.length() > 0 && !code.contains("error_response"), code);
		// Two lines of order DMS1, told apart by their line codes 10 and 20.
		String goods = call("erp.orderGoods.saveorderGoodsBatch", "erpOrderGoodsDomainList", Arrays.asList(
				bean("tenantCode", tenant, "orderOcode", "DMS1", "orderOhcode", "10", "goodsCode", "000000000000000101", "goodsNum", 2),
				bean("tenantCode", tenant, "orderOcode", "DMS1", "orderOhcode", "20", "goodsCode", "000000000000000102", "goodsNum", 3)));
		System.out.println("erp.orderGoods.saveorderGoodsBatch -> " + goods);
		String page = call("erp.orderGoods.queryorderGoodsPage", "map", bean("tenantCode", tenant, "orderOcode", "DMS1"));
		System.out.println("erp.orderGoods.queryorderGoodsPage -> " + page);
		// The page is filtered by tenant and order, so exactly the two lines saved above are
		// expected.
		assertEquals(2, list(page).size(), page);
		String found = call("erp.order.getorderByCode", "tenantCode", tenant, "orderCode", code);
		System.out.println("erp.order.getorderByCode -> " + found);
		// A newly saved order is expected at dataState 0.
		assertTrue(found.contains("\"orderOcode\":\"DMS1\"") && found.contains("\"dataState\":0"), found);
	}

	@Test
	void orderStateMovesFromTheOldStateOnlyAndAnOrderNeedsItsTenant() throws Exception {
		String tenant = "yk" + System.nanoTime();
		String code = call("erp.order.saveorder", "erpOrderDomain", bean("tenantCode", tenant, "orderOcode", "DMS2"));
		// oldDataState 5 does not match the order's 0, so the update is refused with the ...null
		// subCode and the state stays as it was.
		Map<String, Object> error = error(call("erp.order.updateorderStateByCode", "tenantCode", tenant, "orderCode", code,
				"dataState", "1", "oldDataState", "5", "map", "{}"));
		assertEquals("erp.ErpOrderServiceImpl.updateStateorderModelByCode.null", error.get("subCode"));
		// With the matching old state 0, the order moves to 1.
		call("erp.order.updateorderStateByCode", "tenantCode", tenant, "orderCode", code, "dataState", "1", "oldDataState", "0", "map", "{}");
		assertTrue(call("erp.order.getorderByCode", "tenantCode", tenant, "orderCode", code).contains("\"dataState\":1"));

		// An empty tenantCode fails the save's check, which reports the checkorder subCode.
		String refused = call("erp.order.saveorder", "erpOrderDomain", bean("tenantCode", "", "orderOcode", "DMS3"));
		System.out.println("erp.order.saveorder (no tenant) -> " + refused);
		assertEquals("erp.ErpOrderServiceImpl.saveorder.checkorder", error(refused).get("subCode"));
	}

	@Test
	void organisationsAccountEntriesAndRefundsAreKept() throws Exception {
		String tenant = "yk" + System.nanoTime();
		call("erp.orgBase.saveorgBaseBatch", "erpOrgBaseDomainList", Arrays.asList(
				bean("tenantCode", tenant, "custCode", "6001", "orgCode", "2700", "channelCode", "C1"),
				bean("tenantCode", tenant, "custCode", "6002", "orgCode", "1600", "channelCode", "C2")));
		// Filtering by custCode 6002 must return only the second organisation, whose orgCode is
		// 1600.
		String orgs = call("erp.orgBase.queryorgBasePage", "map", bean("tenantCode", tenant, "custCode", "6002"));
		System.out.println("erp.orgBase.queryorgBasePage -> " + orgs);
		assertEquals(1, list(orgs).size(), orgs);
		assertEquals("1600", list(orgs).get(0).get("orgCode"));

		call("erp.faccountDt.savefaccountDtBatch", "erpFaccountDtDomainList", Arrays.asList(
				bean("tenantCode", tenant, "custCode", "6001", "orderNcode", "YFCJ", "faccountMoney", 12.5),
				bean("tenantCode", tenant, "custCode", "6001", "orderNcode", "AZF0001", "faccountMoney", 30)));
		// Both entries belong to customer 6001, so both come back.
		String entries = call("erp.faccountDt.queryfaccountDtPage", "map", bean("tenantCode", tenant, "custCode", "6001"));
		System.out.println("erp.faccountDt.queryfaccountDtPage -> " + entries);
		assertEquals(2, list(entries).size(), entries);

		// The returned refund code links the refund goods saved next and filters their page.
		String refund = call("erp.refund.saverefund", "erpRefundDomain", bean("tenantCode", tenant, "orderOcode", "DMS1"));
		call("erp.refundGoods.saverefundGoods", "erpRefundGoodsDomain", bean("tenantCode", tenant, "refundCode", refund, "goodsCode", "101"));
		String goods = call("erp.refundGoods.queryrefundGoodsPage", "map", bean("tenantCode", tenant, "refundCode", refund));
		System.out.println("erp.refundGoods.queryrefundGoodsPage -> " + goods);
		assertEquals("101", list(goods).get(0).get("goodsCode"), goods);
	}
}
