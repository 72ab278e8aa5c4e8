/*
 * Runs unv jobs and services through the router over rows the test writes on the outside systems'
 * tables and on the platform, then reads the platform tables back. The PMP job copies a contract's
 * dates and waybill numbers onto its send goods. The PMS calls update a project, storing the
 * person's subject id in place of the given work number, and then close it with a summary. The PDM
 * call writes old codes onto father-order goods, and each test's codes come from a per-instance
 * nanoTime key.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * More jobs of the unv services (284 PMP, 285 PDM, 286 PMS) through the router, over the unv systems'
 * interface tables (the outside side: rows the test writes there) and the platform's send goods and contracts
 * of the unv tenant 2020050600004084, as the code names it.
 */
class UnvJobsTest extends ChannelRouterCall {

	/**
	 * Tenant code for the send goods and contract goods rows that the jobs must find.
	 */
	private static final String UNV = "2020050600004084";

	@Autowired
	JdbcTemplate jdbc;

	private final String key = String.valueOf(System.nanoTime());

	@Test
	@SuppressWarnings("unchecked")
	void thePmpDatesAndWaybillsOfAContractGoToItsSendgoods() throws Exception {
		String contract = "K" + key;
		// Two deliver rows for one contract: W1 with estimate and actual dates, W2 with no dates,
		// so the dates read back come from W1 while both waybills are collected.
		jdbc.update("INSERT INTO pmp_deliver_info (contact_no, pmp_instock_id, pmp_estimate_delivery, pmp_actual_delivery)"
				+ " VALUES (?, 'W1', '2026-03-01 00:00:00', '2026-03-05 00:00:00')", contract);
		jdbc.update("INSERT INTO pmp_deliver_info (contact_no, pmp_instock_id) VALUES (?, 'W2')", contract);
		Map<String, Object> dates = (Map<String, Object>) read(call("unvpmp.PmpDeliver.getPmpDeliverByContactNo", "contactNo", contract));
		assertTrue(String.valueOf(dates.get("pmpActualDelivery")).startsWith("2026-03-05"), String.valueOf(dates));
		assertTrue(call("unvpmp.PmpDeliverWuliu.getPmpDeliverByContactNo", "contactNo", contract).contains("W2"));
		// The send goods carries the contract in contractNbillcode, which ties it to the PMP rows,
		// and its own bill code "B"+key, by which its row is read back.
		call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", UNV, "memberCode", "M1",
				"contractBillcode", "B" + key, "contractNbillcode", contract, "goodsReceiptMem", "Li", "sgSendgoodsGoodsDomainList",
				Arrays.asList(map("tenantCode", UNV, "goodsCode", "G1", "skuCode", "S1", "goodsNum", 1, "goodsCamount", 1))));
		assertEquals("success", call("unvpmp.PmpDeliverWuliu.timeToUpdateSonOrderShipDate"));
		Map<String, Object> row = jdbc.queryForMap("SELECT package_billno, sendgoods_vaildate, sendgoods_gddate FROM sg_sendgoods"
				+ " WHERE contract_billcode = ? AND tenant_code = ?", "B" + key, UNV);
		// The waybills are joined with a comma before each one, giving ",W1,W2"; the actual
		// delivery goes to sendgoods_vaildate and the estimate to sendgoods_gddate.
		assertEquals(",W1,W2", row.get("package_billno"), String.valueOf(row));
		assertTrue(String.valueOf(row.get("sendgoods_vaildate")).startsWith("2026-03-05"), String.valueOf(row));
		assertTrue(String.valueOf(row.get("sendgoods_gddate")).startsWith("2026-03-01"), String.valueOf(row));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPmsProjectIsUpdatedThenClosedWithItsSummary() throws Exception {
		String project = "P" + key;
		// The person row maps work number "N"+key to subject "SUB"+key.
		jdbc.update("INSERT INTO pms_person (work_no, subject_id, name) VALUES (?, ?, 'Wang')", "N" + key, "SUB" + key);
		jdbc.update("INSERT INTO pms_project (project_id, project_name, status) VALUES (?, 'Old', 'D')", project);
		Map<String, Object> out = (Map<String, Object>) read(call("pms.updateProject", "map", map("projectId", project, "projectName",
				"Campus " + key, "customerName", "City", "updateBy", "N" + key, "status", "D", "standards",
				Arrays.asList(map("productCode", "IPC1")))));
		// Status "0" means the update was accepted; the answer map is printed if the check fails.
		assertEquals("0", String.valueOf(out.get("status")), String.valueOf(out));
		// closeType "on" with one product summary closes the project.
		out = (Map<String, Object>) read(call("pms.addSummarize", "map", map("projectId", project, "closeType", "on", "createBy", "N" + key,
				"experience", "went well", "productSummarize", Arrays.asList(map("projectId", project, "productCode", "IPC1", "summarize", "ok")))));
		assertEquals("0", String.valueOf(out.get("status")), String.valueOf(out));
		Map<String, Object> row = jdbc.queryForMap("SELECT project_name, update_by, status, close_type FROM pms_project WHERE project_id = ?", project);
		assertEquals("Campus " + key, row.get("project_name"));
		// update_by holds the subject id "SUB"+key, not the work number passed as updateBy.
		assertEquals("SUB" + key, row.get("update_by"));
		// After the summary the status is C, and one summary row is stored for the one product
		// summary item.
		assertEquals("C", row.get("status"));
		assertEquals("on", row.get("close_type"));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM pms_summarize_data WHERE project_id = ?", Integer.class, project));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPmsSummaryOfAnUnknownWorkerOrOfAWonProjectWithoutProductsIsRefused() throws Exception {
		String project = "P" + key;
		jdbc.update("INSERT INTO pms_person (work_no, subject_id, name) VALUES (?, ?, 'Wang')", "N" + key, "SUB" + key);
		// "X"+key matches no person, so the call is refused with a user-info message; the known
		// worker "N"+key with no productSummarize is refused with a message that the product
		// summary is empty.
		Map<String, Object> out = (Map<String, Object>) read(call("pms.addSummarize", "map", map("projectId", project, "closeType", "on",
				"createBy", "X" + key)));
		assertEquals("用户信息有误", out.get("message"));
		out = (Map<String, Object>) read(call("pms.addSummarize", "map", map("projectId", project, "closeType", "on", "createBy", "N" + key)));
		assertEquals("产品总结不能为空", out.get("message"));
	}

	@Test
	void aFatherOrdersPlainGoodsKeepTheirSkuAsOldCodeAndAnXPartWithoutEnergyRankIsLeft() throws Exception {
		String plain = "G" + key, x = "X" + key;
		// Both goods are inserted for the unv tenant, and their generated ids are read back by
		// goods code so the call can address them.
		for (String goods : Arrays.asList(plain, x))
			jdbc.update("INSERT INTO oc_contract_goods (goods_code, tenant_code) VALUES (?, ?)", goods, UNV);
		Integer plainId = jdbc.queryForObject("SELECT contract_goods_id FROM oc_contract_goods WHERE goods_code = ?", Integer.class, plain);
		Integer xId = jdbc.queryForObject("SELECT contract_goods_id FROM oc_contract_goods WHERE goods_code = ?", Integer.class, x);
		// The plain goods has goodsProperty3 "A", while the X part has no goodsProperty3.
		assertEquals("success", call("unvpdm.pdmGoods.updateFatherOrderXBom", "ocContractReDomain", map("contractId", 1, "goodsList",
				Arrays.asList(map("contractGoodsId", plainId, "goodsCode", plain, "skuNo", "1101" + key, "goodsProperty2", "PAL",
						"goodsProperty3", "A"), map("contractGoodsId", xId, "goodsCode", x, "skuNo", "0235" + key, "goodsProperty2", "PAL")))));
		// The plain goods gets its skuNo as contract_goods_oldcode, while the X part's old code
		// stays null.
		assertEquals("1101" + key, jdbc.queryForObject("SELECT contract_goods_oldcode FROM oc_contract_goods WHERE contract_goods_id = ?",
				String.class, plainId));
		assertEquals(null, jdbc.queryForObject("SELECT contract_goods_oldcode FROM oc_contract_goods WHERE contract_goods_id = ?",
				String.class, xId));
	}
}
