/*
 * Stores goods through es.searchengine.store and storeBatch and waits out the index refresh. It
 * then reads them back with findByCode and with find, which takes an exact-field query, a name
 * query and a sum over a number field. It also checks that a batch holding a blank id and a store
 * without tenant both return "false", and sets and reads one value through es.redisCache. Every
 * lookup carries the instance's own tenant code, so goods from other runs don't enter the counts.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The search engine (480-486, es.searchengine.*, es.redisCache.*) through the router, on the search
 * node the program runs (Elasticsearch 7.13.4): goods stored under a tenant of their own are found
 * by code, by exact field and by name.
 */
class SearchTest extends BeanCall {

	/**
	 * JUnit makes a new instance per test method, so each test gets its own "88"+nanoTime tenant.
	 */
	private final String tenant = "88" + System.nanoTime();

	/**
	 * Builds a store request whose storeObj is the goods serialised to JSON; bizId is the goods
	 * code, so an empty code gives a blank id.
	 */
	private Map<String, Object> goods(String code, String name) {
		return bean("requestType", "insert", "bizType", "goods", "tenantCode", tenant, "bizId", code,
				"storeObj", json(bean("goodsCode", code, "goodsName", name, "pricesetNprice", 12.5, "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> find(Map<String, Object> searchDomain) throws Exception {
		// Parses the find response into a map holding count, sourcelist and, when asked,
		// aggregations.
		return (Map<String, Object>) read(call("es.searchengine.find", "searchDomain", searchDomain));
	}

	private void storeTwo() throws Exception {
		// Single store and batch store each return the text "true" on success.
		assertEquals("true", call("es.searchengine.store", "storeDomain", goods("G1", "Desk Lamp")));
		List<Object> batch = new ArrayList<Object>();
		batch.add(goods("G2", "Floor Lamp"));
		assertEquals("true", call("es.searchengine.storeBatch", "storeDomainList", batch));
		// Without this wait, finds right after the stores could miss the new goods.
		Thread.sleep(1500); // the index shows new documents after its refresh interval
	}

	@Test
	void storedGoodsAreFoundByCodeFieldAndName() throws Exception {
		storeTwo();
		assertTrue(call("es.searchengine.findByCode", "opcode", "G1", "bizType", "goods", "tenantCode", tenant)
				.contains("Desk Lamp"));

		Map<String, Object> byCode = find(bean("bizType", "goods", "tenantCode", tenant, "accurateQueryList",
				List.of(bean("accurateField", "goodsCode.keyword", "accurateFieldValue", "G2"))));
		assertEquals(1, byCode.get("count"));
		assertTrue(json(byCode.get("sourcelist")).contains("Floor Lamp"));

		// Both stored names contain Lamp, so the name query counts 2.
		Map<String, Object> byName = find(bean("bizType", "goods", "tenantCode", tenant, "boolMap", bean("goodsName", "Lamp")));
		assertEquals(2, byName.get("count"));

		// a number field's statistics come back beside the hits
		Map<String, Object> stats = find(bean("bizType", "goods", "tenantCode", tenant, "groupNumMap", bean("pricesetNprice", "1")));
		// The sum arrives under the field name followed by "sum": two goods at 12.5 each give
		// 25.0.
		assertEquals(2, stats.get("count"));
		assertEquals(25.0, ((Number) ((Map<?, ?>) stats.get("aggregations")).get("pricesetNpricesum")).doubleValue());
	}

	@Test
	void aBatchWithABlankIdOrAStoreWithoutTenantIsRefused() throws Exception {
		List<Object> batch = new ArrayList<Object>();
		batch.add(goods("G3", "Table"));
		Map<String, Object> noId = goods("", "Chair");
		batch.add(noId);
		// One blank id among the batch makes the whole batch return "false".
		assertEquals("false", call("es.searchengine.storeBatch", "storeDomainList", batch));
		Map<String, Object> noTenant = goods("G4", "Sofa");
		noTenant.put("tenantCode", "");
		// An empty tenant code is refused the same way for a single store.
		assertEquals("false", call("es.searchengine.store", "storeDomain", noTenant));
		// nothing of the refused batch was written
		assertFalse(call("es.searchengine.findByCode", "opcode", "G3", "bizType", "goods", "tenantCode", tenant)
				.contains("Table"));
	}

	@Test
	void theCacheServiceSetsAndGetsAValue() {
		String key = "searchtest-" + tenant;
		// Expiry "0" and type "set" write f=v1 under a tenant-specific key; the read with type
		// "getRemot" must return v1.
		call("es.redisCache.setJson", "key", key, "field", "f", "value", "v1", "expires", "0", "type", "set");
		assertEquals("v1", call("es.redisCache.getJson", "key", key, "field", "f", "type", "getRemot"));
	}
}
