package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Issue 27 bridges through the router: 079_fuji brings the retail system's brands into the
 * platform's resources (rs.brand.*): the paged sync fuji.infBrand.inertBrandByPage from the
 * tenant's SSURL setting, answered by the stand-in under /stubs/fuji/, and the single
 * fuji.infBrand.insertOneBrand of a given brand record. Each test uses a tenant and
 * brand ids of its own, so reruns on the same database don't meet.
 */
class FujiBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	/** a tenant of its own whose retail system address is the stand-in (none: without one) */
	private String tenant(boolean address) {
		String tenant = "fj" + System.nanoTime();
		if (address) {
			DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-SSURL-requestUrl", "http://127.0.0.1:" + port + "/stubs/fuji");
		}
		return tenant;
	}

	/** a brand id the retail system has not used yet */
	private static int brandId() {
		return (int) (System.nanoTime() % 1000000000L);
	}

	/** puts a brand into the retail system's stand-in */
	private void putBrand(int brandid, String brandname) {
		Map<String, Object> brand = new HashMap<String, Object>();
		brand.put("brandid", brandid);
		brand.put("brandname", brandname);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		assertTrue(rest.postForObject("/stubs/fuji/qj/put/brand", new HttpEntity<>(json(brand), headers), String.class).contains("\"S\""));
	}

	/** the platform's brand of this tenant for the retail system's brand id; "" when none */
	private String platformBrand(String tenant, int brandid) {
		return call("rs.brand.getBrandByEcode", "brandEocode", String.valueOf(brandid), "tenantCode", tenant);
	}

	@Test
	void theRetailSystemsBrandsComeInByPage() {
		String t = tenant(true);
		int b1 = brandId(), b2 = b1 + 1;
		putBrand(b1, "FB1-" + t);
		putBrand(b2, "FB2-" + t);
		call("fuji.infBrand.inertBrandByPage", "pageNo", "0", "pageSize", "50", "tenantCode", t);
		assertTrue(platformBrand(t, b1).contains("FB1-" + t));
		assertTrue(platformBrand(t, b2).contains("FB2-" + t));
	}

	@Test
	void oneGivenBrandComesIn() {
		String t = tenant(false);
		int b = brandId();
		Map<String, Object> brand = new HashMap<String, Object>();
		brand.put("brandid", b);
		brand.put("brandname", "FB-" + t);
		call("fuji.infBrand.insertOneBrand", "brandId", String.valueOf(b), "tenantCode", t, "infBrand", brand);
		assertTrue(platformBrand(t, b).contains("FB-" + t));
	}

	@Test
	void aTenantWithoutTheRetailSystemsAddressBringsNothing() {
		String t = tenant(false);
		int b = brandId();
		putBrand(b, "FB-" + t);
		call("fuji.infBrand.inertBrandByPage", "pageNo", "0", "pageSize", "50", "tenantCode", t);
		assertFalse(platformBrand(t, b).contains("brandName"));
	}
}
