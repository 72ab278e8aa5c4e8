package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Issue 31, data bridges part 2 (h6): 317_ext's maihe services whose interfaces stand under its
 * service/ext/bus/data folder: exStore (an outside warehouse saved in the warehouse service through
 * the router), busInvoice (an invoice list sent to the ESB at the tenant's setting NuonuoUrl, the
 * stand-in /stubs/nuonuo/esb/, and marked by its answer), busRsGoods (SKUs checked at the ESB's SAP
 * material api, the tenant's setting EsbGoodsUrl, stand-in /stubs/maihe/esb/goods).
 * (h8) 218_data's busInvoice: an invoice list sent to the same ESB stand-in and marked by its answer, the U9
 * request's title type check.
 * (h6, issue 30) 218_data's exUser: an EHR employee taken into the organisation once; exOrder: a delivery's logistics
 * record kept, a signing of an unknown delivery refused.
 */
class DataBridge6Test extends RouterCall {

	private static final String T = "00000000";

	@LocalServerPort
	int port;

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	/** the tenant's settings DdFalgSetting-key <tenant>-<name>-<name>, name/value pairs */
	private void settings(String t, String... pairs) {
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		for (int i = 0; i + 1 < pairs.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + pairs[i] + "-" + pairs[i], pairs[i + 1]);
	}

	@Test
	void anOutsideWarehouseIsSavedFoundByItsCodeOnceAndOneWithoutNameRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String answer = call("mh.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseCode", "MH" + n, "warehouseOcode", "MO" + n, "warehouseName", "Maihe " + n));
		assertTrue(answer.contains("MH" + n), answer);
		String found = call("mh.exStore.queryExOpstore", "warehouseCode", "MH" + n, "warehouseOcode", "MO" + n, "tenantCode", T);
		assertTrue(found.contains("\"warehouseName\":\"Maihe " + n + "\"") && found.contains("\"warehouseCode\":\"MH" + n + "\""), found);
		// the same outside code again, and one without name: refused
		assertTrue(call("mh.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseOcode", "MO" + n, "warehouseName", "again")).contains("重复"));
		assertTrue(call("mh.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				bean("tenantCode", T, "warehouseOcode", "MP" + n)).contains("warehouseName为空"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceListGoesToTheEsbAndIsMarkedByItsAnswerAndATitleWithoutBuyerIsRefused() throws Exception {
		String t = "mi" + System.nanoTime();
		settings(t, "NuonuoUrl", "http://127.0.0.1:" + port + "/stubs/nuonuo/esb/requestBillingInvoice?api=", "EsbKey", "k-" + t,
				"EsbSecret", "s-" + t, "NuonuoAppKey", "ak-" + t, "NuonuoAppSecret", "as-" + t, "NuonuoTaxnum", "339901999999142",
				"NuonuoTaxRate", "0.13", "NuonuoClerk", "Clerk");
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M-" + t, "userinvType", "1",
				"userinvMember", "Buyer " + t, "userinvNo", "91330100MA0000000X", "userinvUadd", "Road 1"));
		String code = invoiceList(t, "O-" + t);
		assertEquals("success", call("mh.busInvoice.sendInvoice", "invInvlist",
				bean("tenantCode", t, "userinvCode", buyer, "invlistCode", code, "invlistOpcode", "B-O-" + t)));
		Map<String, Object> issued = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code));
		// E0000 marks the list issued (1) and keeps the answer with its serial number
		assertEquals(1, issued.get("dataState"));
		assertTrue(String.valueOf(issued.get("invlistDatastr")).contains("\"invoiceSerialNum\":\"NN"), String.valueOf(issued));
		// a title without the buyer's name: the ESB's refusal comes back and the list is marked 4
		String nameless = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M2-" + t, "userinvType", "1"));
		String other = invoiceList(t, "P-" + t);
		assertTrue(call("mh.busInvoice.sendInvoice", "invInvlist", bean("tenantCode", t, "userinvCode", nameless, "invlistCode", other,
				"invlistOpcode", "B-P-" + t)).contains("E9106"));
		Map<String, Object> refused = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", other));
		assertEquals(4, refused.get("dataState"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDataBridgesInvoiceListGoesToTheEsbAndAU9RequestWithoutTitleTypeIsRefused() throws Exception {
		String t = "bi" + System.nanoTime();
		settings(t, "NuonuoUrl", "http://127.0.0.1:" + port + "/stubs/nuonuo/esb/requestBillingInvoice?api=", "EsbKey", "k-" + t,
				"EsbSecret", "s-" + t, "NuonuoAppKey", "ak-" + t, "NuonuoAppSecret", "as-" + t, "NuonuoTaxnum", "339901999999142",
				"NuonuoTaxRate", "0.13", "NuonuoClerk", "Clerk");
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M-" + t, "userinvType", "1",
				"userinvMember", "Buyer " + t, "userinvNo", "91330100MA0000000X", "userinvUadd", "Road 1"));
		String code = invoiceList(t, "O-" + t);
		assertEquals("success", call("busdata.busInvoice.sendInvoice", "invInvlist",
				bean("tenantCode", t, "userinvCode", buyer, "invlistCode", code, "invlistOpcode", "B-O-" + t)));
		Map<String, Object> issued = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code));
		assertEquals(1, issued.get("dataState"));
		assertTrue(String.valueOf(issued.get("invlistDatastr")).contains("\"invoiceSerialNum\":\"NN"), String.valueOf(issued));
		String u9 = call("busdata.busInvoice.sendInvoiceToU9", "invInvlist", bean("tenantCode", t, "invlistCode", code, "invlistOpcode", "B-O-" + t));
		assertTrue(u9.contains("userinvType不能为空"), u9);
	}

	/** an invoice list of order ocode with one goods line: 2 of 113.00; its code */
	private String invoiceList(String t, String ocode) throws Exception {
		call("inv.invlist.saveInvlist", "invInvlistDomain", bean("tenantCode", t, "invlistOptype", "OcContractInv", "invlistOpcode", "B-" + ocode,
				"invlistOcode", ocode, "invInvlistGoodsDomainList",
				Arrays.asList(bean("tenantCode", t, "goodsName", "Laptop", "goodsNum", 2, "contractGoodsMoney", 226))));
		return (String) list("inv.invlist.queryInvlistPage", bean("tenantCode", t, "invlistOpcode", "B-" + ocode)).get(0).get("invlistCode");
	}

	@Test
	void skusAreCheckedAtTheEsbsMaterialApiAndABlankOneRefused() throws Exception {
		String t = "mg" + System.nanoTime();
		settings(t, "EsbGoodsUrl", "http://127.0.0.1:" + port + "/stubs/maihe/esb/goods?api=", "EsbKey", "k-" + t, "EsbSecret", "s-" + t);
		String answer = call("mh.busRsGoods.checkSkuByESB", "sku", "A-" + t + ",B-" + t, "tenantCode", t);
		assertTrue(answer.contains("\"success\":true") && answer.contains("A-" + t) && answer.contains("B-" + t), answer);
		// no material number in the list: the ESB's refusal comes back; a blank sku the router refuses
		answer = call("mh.busRsGoods.checkSkuByESB", "sku", ",", "tenantCode", t);
		assertTrue(answer.contains("\"success\":false") && answer.contains("IT_MATNR required"), answer);
		assertEquals("sku is not passed", error(call("mh.busRsGoods.checkSkuByESB", "sku", " ", "tenantCode", t)).get("msg"));
	}

	@Test
	void anEhrEmployeeIsTakenIntoTheOrganisationOnceAndOneWithoutStateRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String answer = call("busdata.exUser.addEmployeeInfo", "employeeInfo",
				bean("code", "E" + n, "name", "Employee " + n, "ehrStatus", "1", "telePhone", "139" + n.substring(n.length() - 8)));
		assertTrue(answer.contains("E" + n + "新增员工数据成功"), answer);
		String found = call("org.employee.queryEmployeePage", "map", bean("employeeOcode", "E" + n, "tenantCode", T));
		assertTrue(found.contains("\"employeeName\":\"Employee " + n + "\""), found);
		// the same EHR code again, and one without state: refused
		assertTrue(call("busdata.exUser.addEmployeeInfo", "employeeInfo", bean("code", "E" + n, "name", "again", "ehrStatus", "1"))
				.contains("员工信息已存在"));
		assertTrue(call("busdata.exUser.addEmployeeInfo", "employeeInfo", bean("code", "F" + n, "name", "x")).contains("状态不能为空"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aDeliverysLogisticsRecordIsKeptAndTheSigningOfAnUnknownDeliveryRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String answer = call("busdata.exOrder.sendSaveExSendgoodsLog", "sgSendgoodsLogDomain",
				bean("tenantCode", T, "contractNbillcode", "N" + n, "sendgoodsCode", "S" + n, "sendgoodsLogMsg", "arrived " + n));
		Map<String, Object> log = (Map<String, Object>) read(call("sg.sendgoodsLog.getSendgoodsLogByCode", "tenantCode", T,
				"sendgoodsLogCode", String.valueOf(((Map<String, Object>) read(answer)).get("dataObj"))));
		assertEquals("arrived " + n, log.get("sendgoodsLogMsg"));
		assertTrue(call("busdata.exOrder.sendSaveExSendgoodsLog", "sgSendgoodsLogDomain", bean("tenantCode", T))
				.contains("contractNbillcode为空"));
		assertTrue(call("busdata.exOrder.reviewLogisticsSigning", "sendGoodsCode", "U" + n).contains("U" + n + "物流签收异常"));
	}
}
