package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Issue 32: 318_skshu's sks services through the router: a white list row kept in sks_whitelist
 * (saved, found by its code, moved from its state, deleted) and the send-goods split rules of
 * sks_sg_config, chosen by BOM first, then product series, then product kind. Each test has a
 * tenant of its own.
 */
class SkshuSksTest extends RouterCall {

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@Test
	void aWhiteListRowIsSavedFoundByCodeChangesStateFromTheOldOneAndIsDeleted() throws Exception {
		String tenant = "sw" + System.nanoTime();
		assertEquals("W1", call("sks.SksWhitelist.savesksWhitelist", "sksWhitelistDomain", map("tenantCode", tenant, "whitelistCode", "W1", "projtid", "P7")));
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("\"projtid\":\"P7\""));

		// from state 5 nothing moves, an error; from state 0 the row moves to 1
		Map<String, Object> error = error(call("sks.SksWhitelist.updatesksWhitelistStateByCode", "tenantCode", tenant, "sksWhitelistCode", "W1", "dataState", "1", "oldDataState", "5", "map", "{}"));
		assertEquals("SKS.SksWhitelistServiceImpl.updateStatesksWhitelistModelByCode.null", error.get("subCode"));
		call("sks.SksWhitelist.updatesksWhitelistStateByCode", "tenantCode", tenant, "sksWhitelistCode", "W1", "dataState", "1", "oldDataState", "0", "map", "{}");
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("\"dataState\":1"));

		call("sks.SksWhitelist.deletesksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1");
		assertFalse(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W1").contains("P7"));

		error = error(call("sks.SksWhitelist.savesksWhitelist", "sksWhitelistDomain", map("whitelistCode", "W2")));
		assertEquals("SKS.SksWhitelistServiceImpl.savesksWhitelist.checksksWhitelist", error.get("subCode"));
	}

	@Test
	void theSplitRuleIsChosenByBomThenSeriesThenKind() throws Exception {
		String tenant = "sg" + System.nanoTime();
		call("SKS.order.savesgConfigBatch", "sksSgConfigDomainList", Arrays.asList(
				map("tenantCode", tenant, "requestid", "B" + tenant, "bomid", "BOM1", "zdfhl", "by-bom"),
				map("tenantCode", tenant, "requestid", "X" + tenant, "cpxlcode", "X1", "zdfhl", "by-series"),
				map("tenantCode", tenant, "requestid", "Z" + tenant, "cpzlcode", "Z1", "zdfhl", "by-kind")));

		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM1", "cpxlCode", "X1", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-bom"));
		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X1", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-series"));
		assertTrue(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X9", "cpzlCode", "Z1", "tenantCode", tenant).contains("by-kind"));
		assertFalse(call("SKS.order.checkFactoryAlgorithm", "bomId", "BOM9", "cpxlCode", "X9", "cpzlCode", "Z9", "tenantCode", tenant).contains("by-"));
	}
}
