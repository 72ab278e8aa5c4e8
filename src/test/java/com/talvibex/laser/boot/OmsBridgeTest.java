package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * 096_oms: sales orders, returns and cancellations pushed to the warehouse system (its stand-in
 * under /stubs/oms/), through the router.
 */
class OmsBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	/** a tenant of this test whose warehouse settings point at the stand-in */
	private String tenant(String name) {
		String tenant = name + System.nanoTime();
		String stub = "http://127.0.0.1:" + port + "/stubs/oms/";
		DisUtil.setMap("DdFalgSetting-key", tenant + "-zsSendgoodsUrl-url", stub + "sale");
		DisUtil.setMap("DdFalgSetting-key", tenant + "-zsSendrefundUrl-zsSendrefundUrl", stub + "saleReturn");
		DisUtil.setMap("DdFalgSetting-key", tenant + "-dmSendrefundCancelUrl-dmSendrefundCancelUrl", stub + "saleCancel");
		DisUtil.setMap("DdFalgSetting-key", tenant + "-gatewayPin-gatewayPin", "PIN-" + tenant);
		DisUtil.setMap("DdFalgSetting-key", tenant + "-warehouseNo-warehouseNo", "WH01");
		return tenant;
	}

	private static Map<String, Object> line(String goodsNo, String numKey) {
		Map<String, Object> line = new LinkedHashMap<String, Object>();
		line.put("goodsNo", goodsNo);
		line.put("goodsName", "Goods " + goodsNo);
		line.put("skuNo", goodsNo + "-1");
		line.put(numKey, 2);
		return line;
	}

	private static Map<String, Object> contract(String tenant, String bill) {
		Map<String, Object> c = new LinkedHashMap<String, Object>();
		c.put("tenantCode", tenant);
		c.put("contractBillcode", bill);
		c.put("memberCname", "Shop");
		c.put("goodsReceiptMem", "Li");
		c.put("goodsReceiptPhone", "13800000000");
		c.put("goodsReceiptArrdess", "Prov,City,County,Town");
		c.put("goodsList", List.of(line("G1", "goodsNum"), line("G2", "goodsNum")));
		return c;
	}

	private static Map<String, Object> refund(String tenant, String bill, String refundCode) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("tenantCode", tenant);
		r.put("contractBillcode", bill);
		r.put("refundCode", refundCode);
		r.put("memberCname", "Shop");
		r.put("goodsReceiptMem", "Li");
		r.put("goodsReceiptArrdess", "Prov,City,County,Town");
		r.put("contractRemark", "changed mind");
		r.put("ocRefundGoodsDomainList", List.of(line("G1", "refundGoodsNum")));
		return r;
	}

	private String orders() {
		return rest.getForObject("/stubs/oms/orders", String.class);
	}

	@Test
	void salesOrdersArePostedToTheWarehouse() {
		String tenant = tenant("OMSC");
		String bill = "OMSC" + System.nanoTime();
		assertEquals("success", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract(tenant, bill)));
		assertEquals("success", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract(tenant, bill + "B")));
		String orders = orders();
		assertTrue(orders.contains(bill) && orders.contains(bill + "B") && orders.contains("PIN-" + tenant) && orders.contains("County"));
	}

	@Test
	void returnsAndCancellationsArePostedToTheWarehouse() {
		String tenant = tenant("OMSR");
		String bill = "OMSR" + System.nanoTime();
		assertEquals("success", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract(tenant, bill)));
		assertEquals("success", call("oms.dm.sendrefund.saveSendrefund", "ocRefundDomain", refund(tenant, bill, "RF" + bill)));
		assertTrue(orders().contains("RF" + bill));
		assertEquals("success", call("oms.dm.sendrefund.saveSendrefundCancel", "ocRefundDomain", refund(tenant, bill, "RF" + bill)));
		assertTrue(orders().contains("changed mind"));
	}

	@Test
	void aSaleAndAReturnToAnAddressWithoutATownArePosted() {
		String tenant = tenant("OMS3");
		String bill = "OMS3" + System.nanoTime();
		Map<String, Object> sale = contract(tenant, bill);
		sale.put("goodsReceiptArrdess", "Prov,City,County");
		assertEquals("success", call("oms.dm.contract.sendSaveContract", "ocContractDomain", sale));
		Map<String, Object> back = refund(tenant, bill, "RF" + bill);
		back.put("goodsReceiptArrdess", "Prov,City,County");
		assertEquals("success", call("oms.dm.sendrefund.saveSendrefund", "ocRefundDomain", back));
		assertTrue(orders().contains("RF" + bill));
	}

	@Test
	void theWarehouseRefusalsAndMissingSettingsAreErrors() {
		String tenant = tenant("OMSE");
		String bill = "OMSE" + System.nanoTime();
		assertEquals("success", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract(tenant, bill)));
		// the same sale twice, a return of a sale never sent, a second cancellation: refused
		assertEquals("error", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract(tenant, bill)));
		assertEquals("error", call("oms.dm.sendrefund.saveSendrefund", "ocRefundDomain", refund(tenant, bill + "X", "RFX" + bill)));
		assertEquals("success", call("oms.dm.sendrefund.saveSendrefundCancel", "ocRefundDomain", refund(tenant, bill, "RF" + bill)));
		assertEquals("error", call("oms.dm.sendrefund.saveSendrefundCancel", "ocRefundDomain", refund(tenant, bill, "RF" + bill)));
		// a sale without lines is refused; a tenant without settings posts nowhere
		Map<String, Object> empty = contract(tenant, bill + "E");
		empty.put("goodsList", List.of());
		assertEquals("error", call("oms.dm.contract.sendSaveContract", "ocContractDomain", empty));
		assertEquals("error", call("oms.dm.contract.sendSaveContract", "ocContractDomain", contract("OMSN" + System.nanoTime(), bill + "N")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aReturnStateOfNoOrAnUnreadableBodyIsRefused() throws Exception {
		String tenant = tenant("OMSU");
		Map<String, Object> answer = (Map<String, Object>) read(call("oms.dm.sendrefund.updateSendrefund", "tenantCode", tenant, "redundStr", "{}"));
		assertEquals("-3", answer.get("errorCode"));
		assertEquals(false, answer.get("success"));
	}
}
