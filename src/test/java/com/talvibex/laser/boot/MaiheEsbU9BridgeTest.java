package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 317_ext's maihe services whose interfaces stand under its
 * service/ext/bus/data folder: exStore (an outside warehouse saved in the warehouse service through
 * the router), busInvoice (an invoice list sent to the ESB at the tenant's setting NuonuoUrl, the
 * stand-in /stubs/nuonuo/esb/, and marked by its answer), busRsGoods (SKUs checked at the ESB's SAP
 * material api, the tenant's setting EsbGoodsUrl, stand-in /stubs/maihe/esb/goods).
 * 218_data's busInvoice: an invoice list sent to the same ESB stand-in and marked by its answer, the U9
 * request's title type check.
 * 218_data's exUser: an EHR employee taken into the organisation once; exOrder: a delivery's logistics
 * record kept, a signing of an unknown delivery refused; the U9 pulls: an order and its return read from the U9 views
 * (this database's tables, db/busdata.sql) into oc.contract and oc.refund, an order in another state left.
 */
class MaiheEsbU9BridgeTest extends DataBridgeCall {

	private static final String T = "00000000";

	@Autowired
	JdbcTemplate jdbc;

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

	@Test
	void aU9OrderAndItsReturnArePulledIntoContractAndRefundAndAnOrderInAnotherStateLeft() throws Exception {
		String n = String.valueOf(System.nanoTime()), org = "G" + n, cust = "C" + n, user = "UI" + n, sku = "SKU" + n;
		String day = LocalDateTime.of(2001, 1, 1, 0, 0).plusSeconds(Long.parseLong(n) / 1000 % 500000000L)
				.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		// the platform's side: the organisation as a ContractPartA party, the customer, its application there (assigned
		// channel DC<n>) and its account in that channel
		jdbc.update("INSERT INTO dd_falg_setting (tenant_code, flag_setting_code, flag_setting_info, flag_setting_pro) VALUES (?, ?, ?, ?)",
				T, "ContractPartA", org, "Org " + n);
		jdbc.update("INSERT INTO um_userinfo (tenant_code, userinfo_code, userinfo_ocode, userinfo_compname) VALUES (?, ?, ?, ?)",
				T, user, cust, "Cust " + n);
		jdbc.update("INSERT INTO um_userinfoapply (tenant_code, userinfo_code, userinfo_channelcode, data_state, userinfo_dischannelcode)"
				+ " VALUES (?, ?, ?, 1, ?)", T, user, org, "DC" + n);
		jdbc.update("INSERT INTO vd_faccount_outer (tenant_code, merchant_code, channel_code, fund_type, faccount_outer_no) VALUES (?, ?, ?, ?, ?)",
				T, user, "DC" + n, "01", "FO" + n);
		// the U9 views: two orders of one second, one audited and one new, with a line each
		for (String[] o : new String[][] { { "A" + n, "审核" }, { "B" + n, "新建" } }) {
			jdbc.update("INSERT INTO L_LSXSDD_OMS2 (ERP单号, 下单日期, 订单状态, 是否直发, 客户编码, 客户组织, 下单人, 价税合计, 实付金额, 数量)"
					+ " VALUES (?, ?, ?, '否', ?, ?, 'Buyer', 100, 100, 2)", o[0], day, o[1], cust, org);
			jdbc.update("INSERT INTO L_LSXSDD_OMS (ERP单号, 销售订单行id, 销售单行号, 料号, 商品名称, 型号, 成交单价, 订货数量, 已发货数量, 供应组织编码,"
					+ " 存储地点编码, 存储地点名称, 价税合计) VALUES (?, ?, '10', ?, 'Lamp', 'Lamp white', 50, 2, 0, ?, 'W1', 'one', 100)",
					o[0], "L" + o[0], sku, org);
		}
		assertEquals("success", call("busdata.exOrder.sendLoadU9Order", "erpDataStateStr", "审核", "pageSize", "20", "starDateStr", day,
				"endDateStr", day, "contractBillcodeStr", "-", "tenantCode", T));
		List<Map<String, Object>> orders = list("oc.contract.queryContractPage", bean("tenantCode", T, "contractNbbillcode", "A" + n));
		assertEquals(1, orders.size());
		Map<String, Object> order = orders.get(0);
		assertTrue("U56".equals(order.get("contractType")) && user.equals(order.get("memberBcode")) && "UNDO".equals(order.get("contractUserurl")),
				String.valueOf(order));
		// the new one: read, but its state takes it nowhere
		assertEquals("success", call("busdata.exOrder.sendLoadU9Order", "erpDataStateStr", "新建", "pageSize", "20", "starDateStr", day,
				"endDateStr", day, "contractBillcodeStr", "-", "tenantCode", T));
		assertTrue(list("oc.contract.queryContractPage", bean("tenantCode", T, "contractNbbillcode", "B" + n)).isEmpty());
		// a return of one lamp of that order, by its return number
		Object code = order.get("contractBillcode");
		jdbc.update("INSERT INTO TH_HEAD_OMS (退货单号, 应收单号, 退货单创建日期, 审核时间, oms单号, 退货金额, 客户编码, 客户名称, 组织编码, 组织名称, 退货说明)"
				+ " VALUES (?, ?, ?, ?, ?, 50, ?, 'Cust', ?, 'Org', 'broken')", "R" + n, "AR" + n, day, day, code, cust, org);
		jdbc.update("INSERT INTO th_oms (退货单号, 料号, 商品名称, 型号, 退货数量, 退货金额) VALUES (?, ?, 'Lamp', 'Lamp white', 1, 50)", "R" + n, sku);
		assertEquals("success", call("busdata.exOrder.sendLoadU9RefundCode", "erpDataStateStr", "1", "page", "20", "starDateStr", day,
				"endDateStr", day, "fundCodeStr", "R" + n, "tenantCode", T));
		List<Map<String, Object>> refunds = list("oc.refund.queryRefundPage", bean("tenantCode", T, "refundOcode", "R" + n));
		assertEquals(1, refunds.size());
		assertTrue(code.equals(refunds.get(0).get("contractBillcode")) && user.equals(refunds.get(0).get("memberBcode"))
				&& "50.0".equals(String.valueOf(refunds.get(0).get("refundMoney"))), String.valueOf(refunds));
		// the order's receivable, by its order number: read, written back to the fund changes of that order
		jdbc.update("INSERT INTO CH_OMS (OMS单号, 应收单号, 应收单创建日期, 开票金额, 税控发票号) VALUES (?, ?, ?, 100, ?)", code, "AR" + n, day, "FP" + n);
		assertEquals("success", call("busdata.exOrder.sendLoadU9Sendgoods", "memberCode", T, "channelCode", T, "pageSize", "20",
				"starDateStr", day, "endDateStr", day, "contractBillcodeStr", code, "sendgoodsCodeStr", "AR" + n, "tenantCode", T));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceListWhoseBuyerTitleIsUnknownIsAnsweredErrorAndMarkedFailed() throws Exception {
		String t = "mu" + System.nanoTime();
		settings(t, "NuonuoUrl", "http://127.0.0.1:" + port + "/stubs/nuonuo/esb/requestBillingInvoice?api=", "EsbKey", "k-" + t,
				"EsbSecret", "s-" + t, "NuonuoAppKey", "ak-" + t, "NuonuoAppSecret", "as-" + t, "NuonuoTaxnum", "339901999999142",
				"NuonuoTaxRate", "0.13", "NuonuoClerk", "Clerk");
		String code = invoiceList(t, "U-" + t);
		// no buyer title of that code: the list is refused and marked 4, as an ESB refusal is
		assertEquals("error", call("mh.busInvoice.sendInvoice", "invInvlist",
				bean("tenantCode", t, "userinvCode", "none" + t, "invlistCode", code, "invlistOpcode", "B-U-" + t)));
		Map<String, Object> refused = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code));
		assertEquals(4, refused.get("dataState"));
	}
}
