package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 178_erp through the router: the ERP's materials (erp.materialSe.*) kept in erp_material,
 * found by tenant and code, their state moved from the old state only; 177_erp's invoice issued at the
 * Aisino platform's stand-in (axErp.asinvoice.sendMakeInvoice); its sale orders pushed to the ERP's stand-in
 * /stubs/axerp/ (axErp.order.*). Each test uses a tenant of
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

	/** 177_erp's invoice at the Aisino platform (its stand-in /stubs/aisino/, tenant 598228116340027484's settings AISINO_*) */
	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceListIsIssuedAtTheAisinoPlatformAndOneWithoutBuyersNameRefused() throws Exception {
		String t = "as" + System.nanoTime();
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", Map.of("tenantCode", t, "memberCode", "M-" + t, "userinvType", "0", "userinvMember", "Buyer"));
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "S-" + t, "memberBcode", "M-" + t, "goodsCode", "G1",
				"skuCode", "SC1", "skuNo", "S1", "goodsName", "Bolt", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 50));
		line.putAll(Map.of("contractGoodsMoney", 100, "contractGoodsInmoney", 100, "goodsPro", "0", "contractGoodsType", 0));
		List<Map<String, Object>> goods = List.of(line);
		for (String buyersName : new String[] { "Buyer", "" }) {
			// the order invoiced, then its invoice list
			Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
					"channelCode", "C1", "contractType", "00", "goodsMoney", 100, "contractMoney", 100, "contractInmoney", 100));
			order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 100, "goodsInmoney", 100, "contractGoodsList", goods)));
			String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
			call("inv.invlist.saveInvlist", "invInvlistDomain", Map.of("tenantCode", t, "invlistOptype", "OcContractInv", "invlistOpcode", billcode, "invlistOcode", billcode));
			String code = (String) ((List<Map<String, Object>>) ((Map<String, Object>) read(call("inv.invlist.queryInvlistPage", "map",
					Map.of("tenantCode", t, "invlistOpcode", billcode)))).get("list")).get(0).get("invlistCode");
			// a list without the buyer's name: the platform refuses it and the list is marked failed (2); issued: 1
			String answer = call("axErp.asinvoice.sendMakeInvoice", "invInvlistGoodsList", goods, "invInvlist", Map.of("tenantCode", t, "invlistCode", code,
					"invlistOpcode", billcode, "userinvCode", buyer, "userinvMember", buyersName, "invlistOpamt", 100, "userinvType", "0"));
			assertEquals("success", answer);
			String list = call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code);
			assertTrue(list.contains(buyersName.isEmpty() ? "\"dataState\":2" : "\"dataState\":1"), list);
		}
	}

	/** 177_erp's compensating sale order at the ERP (its stand-in /stubs/axerp/, tenant 598228116340027484's setting ax_erp) */
	@Test
	void aCompensatingSaleOrderIsPushedToTheErpAndAnEmptyOneRefused() {
		String note = "N" + System.nanoTime();
		Map<String, Object> params = Map.of("dbilldate", "2026-01-02 00:00:00", "vtrantypecode", "30-Cxx-01", "vnote", note,
				"list", List.of(Map.of("cmaterialvid", "300002", "nnum", "3", "nqtorigtaxprice", "12.5")));
		assertEquals("success", call("axErp.order.sendAxOrderByTimeCompensate", "params", params));
		String kept = rest.getForObject("/stubs/axerp/received", String.class);
		assertTrue(kept.contains(note) && kept.contains("AM20221123") && kept.contains("\"username\":\"laser\""), kept);
		assertEquals("error", call("axErp.order.sendAxOrderByTimeCompensate", "params", Map.of()));
	}

	/** 177_erp's send-goods check: a bill whose order is sent (state 6) passes, one whose order is still new does not */
	@Test
	@SuppressWarnings("unchecked")
	void aSendGoodsBillPassesTheCheckOnlyOnceItsOrderIsSent() throws Exception {
		String t = "sg" + System.nanoTime();
		Map<String, Object> line = Map.of("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1", "goodsName", "Bolt",
				"goodsNum", 1, "goodsCamount", 1, "contractGoodsPrice", 10, "contractGoodsMoney", 10, "contractGoodsInmoney", 10);
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 10, "contractMoney", 10, "contractInmoney", 10));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 10, "goodsInmoney", 10, "contractGoodsList", List.of(line))));
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order));
		Map<String, Object> bill = Map.of("tenantCode", t, "contractBillcode", saved.get("contractBillcode"));
		assertEquals("error", call("axErp.order.checksgSendgoodSourcing", "sgSendgoodsDomain", bill));
		call("oc.contract.updateContractState", "contractId", String.valueOf(saved.get("contractId")), "dataState", "6",
				"oldDataState", "0", "map", "{}");
		assertEquals("success", call("axErp.order.checksgSendgoodSourcing", "sgSendgoodsDomain", bill));
	}
}
