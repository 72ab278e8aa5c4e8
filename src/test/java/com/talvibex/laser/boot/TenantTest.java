/*
 * Drives the tenant-management and marketplace services through the router by service code, using
 * the call, bean, map and error helpers inherited from BeanCall. Most tests first create a tenant
 * with tenant(). They then read rows back with rows() or read a single record with map().
 * cachedTenant drops the local time-value copy before each read, so the tests see what the tenant
 * service last wrote to the shared cache. The licence test changes static state on
 * RequestDispatcher and restores it in a finally block, so the dispatcher's normal behaviour is
 * back for later tests.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.gateway.RequestDispatcher;
import com.talvibex.laser.service.suppercore.router.LicenseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Tenants, product apps, scenes and tenant scenes (506-509: tm.*) and the cloud marketplace
 * service (341_saas: hw.saas.*) through the router; the licence check as written refuses an
 * unsigned tenant record, and the marketplace's licence stand-in always refuses.
 */
class TenantTest extends BeanCall {

	/**
	 * The unchecked cast is needed because the parsed answer is a generic map whose "list" entry
	 * has no static element type.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String code, Object... kv) throws Exception {
		// Sends the key-value pairs as the "map" parameter of a paged query and returns its "list"
		// entry. If the entry is absent, the result is null and a caller's get(0) throws, which
		// fails the test.
		return (List<Map<String, Object>>) map(call(code, "map", bean(kv))).get("list");
	}

	/**
	 * Returns the router's answer to saveTenant, which the tests use as the new tenant's code. The
	 * member code gets System.nanoTime() appended, so it differs between calls in one run.
	 */
	private String tenant(String name) {
		return call("tm.tenant.saveTenant", "tmTenantDomain",
				bean("tenantCompname", name, "tenantCon", "Ann", "tenantMember", "M" + System.nanoTime(), "tenantDomain", "t.local"));
	}

	/** the tenant record in the cache the tenant service writes, read fresh from Redis */
	private static String cachedTenant(String tenantCode) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("tmtenant-code");
		// Removing the "tmtenant-code" entry from the local time-value map means this read cannot
		// answer from a copy cached earlier in the test. An update's effect on the shared cache
		// therefore shows here.
		return DisUtil.getMap("tmtenant-code", tenantCode);
	}

	// --- the service jobs

	@Test
	void tenantIsSavedReadUpdatedCachedAndDeleted() throws Exception {
		// The tenant's name is what later assertions look for, both in the database row and in the
		// cached JSON.
		String code = tenant("Alpha Trading");
		Map<String, Object> saved = map(call("tm.tenant.getTenantByCode", "map", bean("tenantCode", code)));
		assertEquals("Alpha Trading", saved.get("tenantCompname"));
		// A new tenant starts in data state 0, which is why the state update below passes
		// oldDataState "0".
		assertEquals(0, saved.get("dataState"));
		assertTrue(cachedTenant(code).contains("Alpha Trading"));

		// The update carries tenantId and tenantCode with the new name. The cache read that
		// follows checks that the cached record was rewritten, not only the table.
		call("tm.tenant.updateTenant", "tmTenantDomain", bean("tenantId", saved.get("tenantId"), "tenantCode", code, "tenantCompname", "Alpha Foods"));
		assertTrue(cachedTenant(code).contains("Alpha Foods"));
		// updateTenantState takes flat router parameters instead of a domain bean. The states are
		// sent as strings, while the rows read back hold numbers.
		call("tm.tenant.updateTenantState", "tenantId", saved.get("tenantId"), "dataState", "1", "oldDataState", "0");
		// The page query is filtered by this tenant's code, so its first row is this tenant. Both
		// the rename and the state change are checked on that row.
		Map<String, Object> row = rows("tm.tenant.queryTenantPage", "tenantCode", code).get(0);
		assertEquals("Alpha Foods", row.get("tenantCompname"));
		assertEquals(1, row.get("dataState"));
		// The cached record is JSON text, so the new state is matched as the literal
		// "dataState":1.
		assertTrue(cachedTenant(code).contains("\"dataState\":1"));

		// Delete answers an empty body, and a later read by the same code also answers empty.
		assertEquals("", call("tm.tenant.delTenantByCode", "map", bean("tenantCode", code)));
		assertEquals("", call("tm.tenant.getTenantByCode", "map", bean("tenantCode", code)));
	}

	@Test
	void productAppGetsEnvironmentAndMenu() throws Exception {
		// Environment and menu rows hang off the product app by tenantCode plus the proapp code
		// that saveProapp answers.
		String tenant = tenant("Shop owner");
		// oauthEnvCode is one of the fields the save checks. Leaving it out gives the checkProapp
		// error asserted in requiredFieldsAndUnknownScenesAreRefused.
		String proapp = call("tm.proapp.saveProapp", "tmProappDomain",
				bean("tenantCode", tenant, "proappName", "Shop", "oauthEnvCode", "web"));
		call("tm.proapp.saveProappEnv", "tmProappEnvDomain",
				bean("tenantCode", tenant, "proappCode", proapp, "proappEnvName", "Shop web", "channelCode", "web"));
		call("tm.proapp.saveProappMenu", "tmProappMenuDomain",
				bean("tenantCode", tenant, "proappCode", proapp, "proappMenuName", "Orders", "menuCode", "orders"));

		// Each page query is filtered by tenant, and the env and menu queries also by proapp. So
		// the single row of each is the one saved above.
		assertEquals("Shop", rows("tm.proapp.queryProappPage", "tenantCode", tenant).get(0).get("proappName"));
		assertEquals("Shop web", rows("tm.proapp.queryProappEnvPage", "tenantCode", tenant, "proappCode", proapp).get(0).get("proappEnvName"));
		assertEquals("Orders", rows("tm.proapp.queryProappMenuPage", "tenantCode", tenant, "proappCode", proapp).get(0).get("proappMenuName"));
	}

	@Test
	void tenantSceneIsOpenedFromTheTenantsScene() throws Exception {
		String tenant = tenant("Scene owner");
		// saveScene answers the scene code it was given, "0009" here.
		assertEquals("0009", call("tm.scene.saveScene", "tmSceneDomain", bean("tenantCode", tenant, "sceneCode", "0009",
				"sceneName", "Open shop", "sceneType", "op", "sceneroleCode", "shop", "sceneroleName", "Shop", "sceneDeposit", "0")));
		// The tenant scene names its scene only by code. The scene name and end time asserted
		// below are therefore filled in from the scene.
		call("tm.Tmscene.saveTmscene", "tmTmsceneDomain", bean("tenantCode", tenant, "tmsceneTenant", tenant, "sceneCode", "0009"));

		Map<String, Object> tmscene = rows("tm.Tmscene.queryTmscenePage", "tenantCode", tenant).get(0);
		assertEquals("Open shop", tmscene.get("sceneName"));
		assertNotNull(tmscene.get("tmsceneEnd"));
		// A newly opened tenant scene has disableState 0.
		assertEquals(0, tmscene.get("disableState"));
	}

	/**
	 * Opening a tenant scene through the tenant base service queues the scene's api steps on the
	 * engine's poll threads: a "mock" step succeeds without a call (state 1); a step calling a
	 * service not built yet gets "api is not found" and fails (state 2).
	 */
	@Test
	void tenantSceneStepsRunOnTheEngine() throws Exception {
		String tenant = tenant("Steps owner");
		// Both api steps, ordered 1 and 2, are saved before the tenant scene is opened, so both
		// exist when it opens.
		call("tm.scene.saveScene", "tmSceneDomain", bean("tenantCode", tenant, "sceneCode", "0010",
				"sceneName", "Open mall", "sceneType", "op", "sceneroleCode", "mall", "sceneDeposit", "0"));
		call("tm.scene.saveSceneApi", "tmSceneApiDomain", bean("tenantCode", tenant, "sceneCode", "0010",
				"sceneApiOrder", 1, "dataCalltype", "API", "dataCallurl", "mock"));
		call("tm.scene.saveSceneApi", "tmSceneApiDomain", bean("tenantCode", tenant, "sceneCode", "0010",
				"sceneApiOrder", 2, "dataCalltype", "API", "dataCallurl", "um.user.sendOpenUserinfo"));
		// This goes through tm.tenantbase.sendSaveTmscene rather than tm.Tmscene.saveTmscene; the
		// steps' states are polled for below.
		call("tm.tenantbase.sendSaveTmscene", "tmTmsceneDomain", bean("tenantCode", tenant, "tmsceneTenant", tenant, "sceneCode", "0010"));

		// Each step's latest dataState, keyed by sceneApiOrder.
		Map<Object, Object> states = new HashMap<Object, Object>();
		// Polls every 500 ms for at most 40 rounds, about 20 seconds. It stops as soon as one step
		// shows state 1 and another shows state 2. If time runs out, the asserts report the last
		// states seen.
		for (int i = 0; i < 40 && !(states.containsValue(1) && states.containsValue(2)); i++) {
			Thread.sleep(500);
			for (Map<String, Object> step : rows("tm.Tmscene.queryTmsceneApiPage", "tenantCode", tenant))
				states.put(step.get("sceneApiOrder"), step.get("dataState"));
		}
		assertEquals(1, states.get(1));
		assertEquals(2, states.get(2));
	}

	// --- rules and error paths

	@Test
	void requiredFieldsAndUnknownScenesAreRefused() throws Exception {
		// One call reports both the empty proappName and the absent oauthEnvCode in a single
		// subMsg. Each field name is followed by the same marker and a semicolon.
		Map<String, Object> err = error(call("tm.proapp.saveProapp", "tmProappDomain", bean("tenantCode", "T1", "proappName", "")));
		assertEquals("tm.TmProappServiceImpl.saveProapp.checkProapp", err.get("subCode"));
		assertEquals("ProappName为空;OauthEnvCode为空;", err.get("subMsg"));

		// Without a sceneCode, the save fails the field check. With the unknown code "none", it
		// passes that check and fails later in setTmsceneDefault, as the subCode shows.
		err = error(call("tm.Tmscene.saveTmscene", "tmTmsceneDomain", bean("tenantCode", "T1", "tmsceneTenant", "T1")));
		assertEquals("SceneCode为空;", err.get("subMsg"));
		err = error(call("tm.Tmscene.saveTmscene", "tmTmsceneDomain", bean("tenantCode", "T1", "tmsceneTenant", "T1", "sceneCode", "none")));
		assertEquals("tm.TmTmsceneServiceImpl.setTmsceneDefault.tmScene", err.get("subCode"));
	}

	/**
	 * The licence check reads the tenant record from the tenant cache and verifies its signature:
	 * a saved tenant carries none, so it fails; and when the router's check runs (its timer
	 * expired) the call is refused.
	 */
	@Test
	void licenceCheckRefusesUnsignedTenants() throws Exception {
		// The tenant is given an end date and a public code, but no signature.
		String code = tenant("Unsigned");
		Map<String, Object> saved = map(call("tm.tenant.getTenantByCode", "map", bean("tenantCode", code)));
		call("tm.tenant.updateTenant", "tmTenantDomain", bean("tenantId", saved.get("tenantId"), "tenantCode", code,
				"tenantEdate", "2099-01-01 00:00:00", "tenantPubliccode", "1234567890"));
		// The public code reaching the cache shows the update landed. The false from verify
		// therefore does not come from a missing record.
		assertTrue(cachedTenant(code).contains("1234567890"));
		assertFalse(LicenseUtil.verify(code));

		try {
			// Setting the dispatcher's date to 0 makes the next routed call run the licence check.
			// Its refusal arrives as errorCode, not subCode.
			RequestDispatcher.setDate(0L);
			Map<String, Object> err = error(call("tm.tenant.getTenantByCode", "map", bean("tenantCode", code)));
			assertEquals("ecore.ESB.CORE.getway.send.license", err.get("errorCode"));
		} finally {
			// Resetting the date to null and re-enabling verification inside finally keeps the
			// static dispatcher state from carrying into other tests, even when an assertion
			// fails.
			RequestDispatcher.setDate(null);
			RequestDispatcher.setVerfy(true);
		}
	}

	/**
	 * The marketplace's licence server (its stand-in) refuses every licence: activation and
	 * heartbeat answer the licence failure; a tenant scene without a licence code fails before
	 * the call, an unknown one with the inner error.
	 */
	@Test
	void marketplaceLicenceIsRefused() throws Exception {
		// The tenant scene row supplies the tmsceneId, which the marketplace calls take as a
		// string.
		String tenant = tenant("Marketplace buyer");
		call("tm.scene.saveScene", "tmSceneDomain", bean("tenantCode", tenant, "sceneCode", "0009",
				"sceneName", "Open shop", "sceneType", "op", "sceneroleCode", "shop", "sceneDeposit", "0"));
		call("tm.Tmscene.saveTmscene", "tmTmsceneDomain", bean("tenantCode", tenant, "tmsceneTenant", tenant, "sceneCode", "0009"));
		Object id = rows("tm.Tmscene.queryTmscenePage", "tenantCode", tenant).get(0).get("tmsceneId");

		// The heartbeat answers 000101 both before and after an activation code is stored. A
		// tmsceneId matching no row gives 000005 instead.
		assertEquals("000101", call("hw.saas.heartbeat", "tenantCode", tenant, "tmsceneId", String.valueOf(id)));
		assertEquals("000101", call("hw.saas.activate", "hwActiveCode", "LIC-" + tenant, "tmsceneId", String.valueOf(id)));
		// Writes the activation code straight onto the tenant scene, so the second heartbeat runs
		// with a licence code present.
		call("tm.Tmscene.updateHwActiveCodeAndEndTime", "map", bean("tmsceneId", id, "hwActiveCode", "LIC-" + tenant));
		assertEquals("000101", call("hw.saas.heartbeat", "tenantCode", tenant, "tmsceneId", String.valueOf(id)));
		assertEquals("000005", call("hw.saas.heartbeat", "tenantCode", tenant, "tmsceneId", "999999999"));
	}

	@Test
	void marketplaceRequestsNeedAValidToken() throws Exception {
		// Flat key-value pairs for a marketplace instance request. Index 3 holds the value of
		// "activity", and the token is the literal "forged".
		Object[] params = { "instanceId", "I-1", "activity", "newInstance", "customerId", "C-1", "customerName", "Acme",
				"userId", "U-1", "userName", "acme", "mobilePhone", "enc", "email", "enc", "businessId", "B-1", "orderId", "O-1",
				"skuCode", "sku1", "productId", "p1", "testFlag", "0", "trialFlag", "0", "expireTime", "20271212000000",
				"chargingMode", "1", "saasExtendParams", "none", "amount", "1", "diskSize", "0", "bandWidth", "0",
				"periodType", "year", "periodNumber", "1", "orderAmount", "100", "provisionType", "1",
				"acceptanceTime", "20261212000000", "timeStamp", "20261212145600000", "authToken", "forged" };
		Map<String, Object> answer = map(call("hw.saas.productInterface", params));
		// The answer wraps an HTTP status and a JSON body. With this token it is status 400 and
		// result 000001.
		assertEquals(400, answer.get("httpStatus"));
		assertEquals("000001", map((String) answer.get("httpBody")).get("resultCode"));

		// The unknown activity gives 000002 even though the token is still forged, so the activity
		// is checked before the token.
		params[3] = "unknown";
		answer = map(call("hw.saas.productInterface", params));
		assertEquals("000002", map((String) answer.get("httpBody")).get("resultCode"));

		// modifyState carries its own signature, timestamp and nonce; the forged signature gives
		// 000001.
		assertEquals("000001", map(call("hw.saas.modifyState", "signature", "forged", "timestamp", "1", "nonce", "n",
				"resStream", "{}")).get("resultCode"));
	}
}
