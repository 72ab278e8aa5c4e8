package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 544_yankon's SAP credit link through the router (yankonCrpService, yankon.sap.*): a financial
 * voucher booked at SAP (IF210) with its header from the first line and the dates as yyyyMMdd, a line
 * without company refused before SAP; SAP's recharges refused without a field or a known user; the recharge
 * queue (CP_RECHARGE_ASYNCHRONIZE) checked against the account flows: a recharge whose flow has its amount
 * done, another counted for a recheck; an invoice of an unknown delivery refused. 544's ERP link (yankonErpService,
 * yankon.erp.*): fund entries of a customer the ERP base knows booked at SAP through yankonCrpService and kept, a
 * resend answered from what is kept; an inner order kept once. SAP is the stand-in under
 * /stubs/yankon/, named by the tenant settings 568457092274532359-yankonInfo-sapConnect and -sapAccount.
 */
class YankonSapCreditTest extends ServiceCall {

	private static final String T = "568457092274532359";

	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void sapSettings() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapConnect", "http://127.0.0.1:" + port + "/stubs/yankon/");
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapAccount", json(map("userName", "dms", "pwd", "p1")));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> bean(String answer) throws Exception {
		return (Map<String, Object>) read(answer);
	}

	private static Map<String, Object> voucherLine(String company, String cust, Object money) {
		return map("faccountMode", "01", "companyCode", company, "createDate", "2024-01-05 10:00:00", "paccountDate", "2024-01-06 10:00:00",
				"faccountType", "DZ", "kaccountPeriod", "1", "faccountCurrency", "CNY", "custCode", cust, "faccountMoney", money,
				"faccountNmoney", money, "channelOname", "Tmall", "profitCode", "P100");
	}

	@Test
	void aVoucherIsBookedAtSapAndALineWithoutCompanyRefused() throws Exception {
		String cust = "K" + System.nanoTime();
		String answer = call("yankon.sap.appFaccountDt", "data", json(Arrays.asList(voucherLine("1070", cust, 10.5), voucherLine("1070", cust + "b", 5))));
		// SAP's voucher number and the sum of the two lines
		assertTrue(String.valueOf(bean(answer).get("dataObj")).matches("1070 voucher 51\\d+: 2 lines, 15\\.5"), answer);
		String kept = rest.getForObject("/stubs/yankon/received", String.class);
		assertTrue(kept.contains("\"KUNNR\":\"" + cust + "b\"") && kept.contains("\"BLDAT\":\"20240105\"") && kept.contains("\"BUDAT\":\"20240106\""), kept);
		// a line without company: refused, nothing sent
		answer = call("yankon.sap.appFaccountDt", "data", json(Arrays.asList(voucherLine("1070", cust + "c", 1), voucherLine(null, cust + "d", 1))));
		assertEquals("公司代码为空", bean(answer).get("msg"), answer);
		assertTrue(!rest.getForObject("/stubs/yankon/received", String.class).contains(cust + "c"));
	}

	@Test
	void aRechargeFromSapNeedsItsFieldsAndAKnownUser() throws Exception {
		Map<String, Object> charge = map("BUKRS", "1000", "KUNNR", "K" + System.nanoTime(), "PRCTR", "P100", "GJAHR", "2024", "MONAT", "1",
				"BELNR", "B1", "DMBTR", 100, "IDENT", 1, "PSWSL", "CNY");
		String answer = call("yankon.sap.rechargeAccount", "data", json(charge));
		assertEquals("用户不存在", bean(answer).get("msg"), answer);
		charge.remove("BELNR");
		answer = call("yankon.sap.rechargeAccount", "data", json(charge));
		assertEquals("参数为空", bean(answer).get("msg"), answer);
		assertTrue(String.valueOf(bean(answer).get("dataObj")).contains("BELNR"), answer);
	}

	@Test
	void queuedRechargesAreCheckedAgainstTheAccountFlows() throws Exception {
		String r = "R" + System.nanoTime();
		jdbc.update("DELETE FROM CP_RECHARGE_ASYNCHRONIZE WHERE data_state IN (0, 1)");
		jdbc.update("INSERT INTO CP_RECHARGE_ASYNCHRONIZE (recharge_code, recharge_money, userbank_no, data_state, memo, gmt_create, check_num, tenant_code)"
				+ " VALUES (?, 100, ?, 1, 'locked', NOW(), 0, ?), (?, 50, ?, 1, 'locked', NOW(), 0, ?)", r + "a", "A" + r, T, r + "b", "B" + r, T);
		// the account flow of the first has its amount, that of the second another
		call("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", map("businessOrderno", r + "a", "faccountOuterNo", "A" + r, "orderAmount", 100, "tenantCode", T));
		call("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", map("businessOrderno", r + "b", "faccountOuterNo", "B" + r, "orderAmount", 40, "tenantCode", T));
		call("yankon.sap.rechargeAsynchronizeUpdate");
		Map<String, Object> a = jdbc.queryForMap("SELECT * FROM CP_RECHARGE_ASYNCHRONIZE WHERE recharge_code = ?", r + "a");
		Map<String, Object> b = jdbc.queryForMap("SELECT * FROM CP_RECHARGE_ASYNCHRONIZE WHERE recharge_code = ?", r + "b");
		assertEquals(2, ((Number) a.get("data_state")).intValue(), String.valueOf(a));
		assertEquals(1, ((Number) b.get("data_state")).intValue(), String.valueOf(b));
		assertEquals(1, ((Number) b.get("check_num")).intValue(), String.valueOf(b));
		assertTrue(String.valueOf(b.get("memo")).contains("金额不一致"), String.valueOf(b));
		// a waiting recharge of no recharge bill: back to waiting, counted
		jdbc.update("INSERT INTO CP_RECHARGE_ASYNCHRONIZE (recharge_code, recharge_money, data_state, gmt_create, check_num, tenant_code)"
				+ " VALUES (?, 10, 0, NOW(), 0, ?)", r + "w", T);
		String answer = call("yankon.sap.rechargeAsynchronize");
		assertEquals("未查询到待处理的充值流水", bean(answer).get("msg"), answer);
		Map<String, Object> w = jdbc.queryForMap("SELECT * FROM CP_RECHARGE_ASYNCHRONIZE WHERE recharge_code = ?", r + "w");
		assertEquals(0, ((Number) w.get("data_state")).intValue());
		assertEquals(1, ((Number) w.get("check_num")).intValue());
		jdbc.update("DELETE FROM CP_RECHARGE_ASYNCHRONIZE WHERE recharge_code LIKE ?", r + "%");
	}

	@Test
	void anInvoiceOrDeliveryDateOfAnUnknownDeliveryIsRefused() throws Exception {
		String d = "D" + System.nanoTime();
		String answer = call("yankon.sap.invInvsetList", "data", json(map("ZJSFP", "J1", "VBELN", "9000001", "VGBEL", d, "VGPOS", "10")));
		assertEquals("未查询到发货单", bean(answer).get("msg"), answer);
		answer = call("yankon.sap.deliveryUpdate", "data", json(Arrays.asList(map("VBELN", d, "ZDMSSO", "SO1", "ZDMSSOH", "10", "EDATU", "20240105"))));
		assertTrue(String.valueOf(bean(answer).get("msg")).startsWith("dms无此发货单数据"), answer);
	}

	@Test
	void erpFundEntriesAreBookedAtSapOnceAndAnUnknownCustomerRefused() throws Exception {
		String c = "E" + System.nanoTime();
		call("erp.orgBase.saveorgBase", "erpOrgBaseDomain", map("custCode", c, "custName", "Shop " + c, "orgCode", "1901", "profitCode", "P200", "tenantCode", T));
		String answer = call("yankon.erp.appFaccountDt", "data", json(Arrays.asList(
				map("custCode", c, "orderOcode", c + "-1", "orderNcode", "YFCJ", "faccountMoney", 8, "operationDate", "2024-02-01 09:00:00"),
				map("custCode", c, "orderOcode", c + "-2", "orderNcode", "YFCJ", "faccountMoney", 4, "operationDate", "2024-02-01 09:00:00"))));
		String booked = String.valueOf(bean(answer).get("dataObj"));
		// one SAP voucher for the two entries of one fee code (the company is the base's), both kept with it
		assertTrue(booked.contains("1901 voucher 51") && booked.contains("2 lines, 12") && booked.contains(c + "-2"), answer);
		assertTrue(call("erp.faccountDt.queryfaccountDtPage", "map", map("custCode", c)).contains("1901 voucher"));
		// sent again: answered from what is kept, SAP not asked
		String before = rest.getForObject("/stubs/yankon/received", String.class);
		answer = call("yankon.erp.appFaccountDt", "data", json(Arrays.asList(
				map("custCode", c, "orderOcode", c + "-1", "orderNcode", "YFCJ", "faccountMoney", 8, "operationDate", "2024-02-01 09:00:00"))));
		assertTrue(String.valueOf(bean(answer).get("dataObj")).contains("1901 voucher 51"), answer);
		assertEquals(before, rest.getForObject("/stubs/yankon/received", String.class));
		answer = call("yankon.erp.appFaccountDt", "data", json(Arrays.asList(
				map("custCode", "none" + c, "orderOcode", c + "-3", "faccountMoney", 1, "operationDate", "2024-02-01 09:00:00"))));
		assertEquals("客户信息中台未定义", bean(answer).get("msg"), answer);
	}

	@Test
	void anErpInnerOrderIsKeptOnceAndNeedsItsGoodsName() throws Exception {
		String c = "I" + System.nanoTime();
		call("erp.orgBase.saveorgBase", "erpOrgBaseDomain", map("custCode", c, "custName", "Shop " + c, "orgCode", "1901", "tenantCode", T));
		Map<String, Object> order = map("custCode", c, "goodsCode", "123456", "goodsName", "Lamp", "goodsNum", 2, "warehouseCode", "W1",
				"warehouseName", "Main", "orderType", "ZRE", "orderOcode", c, "operationDate", "2024-02-01 09:00:00", "goodsType", "1");
		String answer = call("yankon.erp.appInnerContract", "data", json(order));
		Map<?, ?> kept = (Map<?, ?>) bean(answer).get("dataObj");
		assertEquals(c, kept.get("orderOcode"), answer);
		assertEquals(kept.get("orderDmsCode"), ((Map<?, ?>) bean(call("yankon.erp.appInnerContract", "data", json(order))).get("dataObj")).get("orderDmsCode"));
		order.remove("goodsName");
		assertEquals("商品名称为空", bean(call("yankon.erp.appInnerContract", "data", json(order))).get("msg"));
	}
}
