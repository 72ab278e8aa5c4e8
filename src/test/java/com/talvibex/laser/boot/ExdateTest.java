package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * 212_exdate: mirroring of the outside store/goods system (its stand-in under /stubs/ayd/) into
 * the platform's services, through the router.
 */
class ExdateTest extends RouterCall {

	@LocalServerPort
	int port;

	/** a tenant of this test whose "aydSynUrl" setting points at the stand-in */
	private String tenant(String name) {
		String tenant = name + System.nanoTime();
		DisUtil.setMap("DdFalgSetting-key", tenant + "-aydSynUrl-url", "http://127.0.0.1:" + port + "/stubs/ayd");
		return tenant;
	}

	private void platformUser(String tenant) {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("userinfoQuality", "plat");
		user.put("userinfoCompname", "Plat " + tenant);
		user.put("tenantCode", tenant);
		assertTrue(call("um.user.saveUserinfo", "umUserinfoDomainBean", user, "tenantCode", tenant).length() > 0);
	}

	@Test
	void classTreeIsPulledForTheTenantsPlatform() throws Exception {
		String tenant = tenant("EXCT");
		platformUser(tenant);
		assertEquals("success", call("exterp.classTree.queryclassTree", "tenantCode", tenant));
	}

	// ---- rules and error paths the jobs rest on ----

	@Test
	void classTreeWithoutPlatformUserIsRefused() throws Exception {
		Map<String, Object> error = error(call("exterp.classTree.queryclassTree", "tenantCode", tenant("EXNP")));
		assertNotNull(error);
		assertEquals("send", error.get("errorCode"));
	}

	@Test
	void blankTenantIsRefusedByTheRouter() throws Exception {
		Map<String, Object> error = error(call("exterp.classTree.queryclassTree", "tenantCode", ""));
		assertEquals("tenantCode is not passed", error.get("msg"));
	}

	@Test
	void brandsAreMirroredIntoTheBrandService() throws Exception {
		String tenant = tenant("EXBR");
		platformUser(tenant);
		assertEquals("success", call("cmc.dmsbrand.getGoodsBrandInfo", "tenantCode", tenant, "brandName", "Little"));
		Map<String, Object> query = new LinkedHashMap<String, Object>();
		query.put("tenantCode", tenant);
		String page = call("rs.brand.queryBrandPage", "map", query);
		assertTrue(page.contains("Little Tree"), page);
	}

	@Test
	void storesStopAtTheQualityTypeQuery() throws Exception {
		Map<String, Object> error = error(call("exterp.customerStore.queryStoreInfoDirect", "tenantCode", tenant("EXST")));
		assertEquals("map is not passed", error.get("subMsg"));
	}
}
