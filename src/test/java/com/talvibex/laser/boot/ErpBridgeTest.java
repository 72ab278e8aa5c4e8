package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Issue 30, 178_erp through the router: the ERP's materials (erp.materialSe.*) kept in erp_material,
 * found by tenant and code, their state moved from the old state only. Each test uses a tenant of
 * its own, so reruns on the same database don't meet.
 */
class ErpBridgeTest extends RouterCall {

	private static Map<String, Object> material(String tenant, String code, String name) {
		Map<String, Object> material = new HashMap<String, Object>();
		material.put("tenantCode", tenant);
		material.put("materialCode", code);
		material.put("materialName", name);
		return material;
	}

	@Test
	void materialIsSavedFoundByCodeAndChangesStateFromTheOldOne() throws Exception {
		String tenant = "erp" + System.nanoTime();
		assertEquals("M1", call("erp.materialSe.saveErpMaterial", "erpMaterialDomain", material(tenant, "M1", "bolt")));
		String found = call("erp.materialSe.getErpMaterialByCode", "tenantCode", tenant, "materialCode", "M1");
		assertTrue(found.contains("\"materialName\":\"bolt\"") && found.contains("\"dataStatus\":0"), found);

		// from state 5 nothing moves, an error; from state 0 the material moves to 1
		Map<String, Object> error = error(call("erp.materialSe.updateErpMaterialStateByCode", "tenantCode", tenant, "materialCode", "M1", "dataState", "1", "oldDataState", "5", "map", "{}"));
		assertEquals("erp.MATERIAL.ErpMaterialServiceImpl.updateStateErpMaterialModelByCode.null", error.get("subCode"));
		call("erp.materialSe.updateErpMaterialStateByCode", "tenantCode", tenant, "materialCode", "M1", "dataState", "1", "oldDataState", "0", "map", "{}");
		assertTrue(call("erp.materialSe.getErpMaterialByCode", "tenantCode", tenant, "materialCode", "M1").contains("\"dataStatus\":1"));
	}

	@Test
	void materialWithoutTenantIsRefused() throws Exception {
		Map<String, Object> error = error(call("erp.materialSe.saveErpMaterial", "erpMaterialDomain", material("", "M2", "nut")));
		assertEquals("erp.MATERIAL.ErpMaterialServiceImpl.saveErpMaterial.checkErpMaterial", error.get("subCode"));
	}
}
