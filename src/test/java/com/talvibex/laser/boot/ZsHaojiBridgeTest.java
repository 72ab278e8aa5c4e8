package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Bridges through the router: 109_zs's goods-sending bills, their cancels and refunds
 * pushed to the logistics platform (zs.sendgoods.*, zs.refund.* against /stubs/zs/, tenant
 * 00000000's settings from zs.*), and the rules the app's calls check first; 081_haoji's goods pull
 * from the product center (omns.goodsInfo.saveGoodsInfo against /stubs/haoji/). Each test uses codes
 * of its own, so reruns on the same database don't meet.
 */
class ZsHaojiBridgeTest extends ServiceCall {

	private static final String TENANT = "00000000";

	@Autowired
	JdbcTemplate jdbc;

	private static String code(String prefix) {
		return prefix + System.nanoTime();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> received(String code) throws Exception {
		return (Map<String, Object>) read(rest.getForObject("/stubs/zs/received?code=" + code, String.class));
	}

	@Test
	void sendgoodsPushedAndCancelled() throws Exception {
		String a = code("SGA"), b = code("SGB");
		// "name,code" is split into the receiving member and its code; a bare name gets the fixed code
		assertTrue(call("zs.sendgoods.sendSaveSendgoods", "sgSendgoodsDomain", map("sendgoodsCode", a, "goodsReceiptMem", "张三,RC1", "tenantCode", TENANT)).contains("success"));
		assertTrue(call("zs.sendgoods.sendSaveSendgoods", "sgSendgoodsDomain", map("sendgoodsCode", b, "goodsReceiptMem", "李四", "tenantCode", TENANT)).contains("success"));
		assertEquals("张三", received(a).get("goodsReceiptMem"));
		assertEquals("RC1", received(a).get("goodsReceiptCode"));
		assertEquals("0a82b731db8542029c88adb51088d779", received(b).get("goodsReceiptCode"));
		String cancel = call("zs.sendgoods.sendUpdateSendgoodsStateByCode", "tenantCode", TENANT, "sendgoodsCode", a, "userCode", "U1", "userName", "op", "sendgoodsRemark", "wrong address");
		assertTrue(cancel.contains("success"), cancel);
		assertEquals(Boolean.TRUE, received(a).get("cancelled"));
		assertEquals("wrong address", received(a).get("sendgoodsRemark"));
	}

	@Test
	void refundPushed() throws Exception {
		String r = code("RF");
		assertTrue(call("zs.refund.saveSendrefund", "ocRefundDomain", map("refundCode", r, "tenantCode", TENANT)).contains("success"));
		assertEquals(TENANT, received(r).get("tenantCode"));
	}

	@Test
	void pushRules() {
		// the platform refuses a cancel of a bill it has not had, and a refund without its code
		assertTrue(call("zs.sendgoods.sendUpdateSendgoodsStateByCode", "tenantCode", TENANT, "sendgoodsCode", code("NOSG")).contains("error"));
		assertTrue(call("zs.refund.saveSendrefund", "ocRefundDomain", map("tenantCode", TENANT)).contains("error"));
		// without tenant or bill code there is no push
		assertTrue(call("zs.sendgoods.sendUpdateSendgoodsStateByCode", "tenantCode", TENANT).contains("error"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsPulledFromTheProductCenter() throws Exception {
		String a = code("PA"), b = code("PB");
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		for (String id : new String[] { a, b })
			rest.postForObject("/stubs/haoji/product/put", new HttpEntity<>(json(map("id", id, "code", id + "_1", "name", "goods " + id)), headers), String.class);
		call("omns.goodsInfo.saveGoodsInfo", "tenantCode", code("T"));
		// the list is signed and each listed product's detail asked with its own sign
		List<Object> asked = (List<Object>) read(rest.getForObject("/stubs/haoji/asked", String.class));
		assertTrue(asked.contains(a) && asked.contains(b), String.valueOf(asked));
		// a tenant without the fixed brand gets no goods saved
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_resource_goods WHERE goods_no = ?", Integer.class, a));
	}
}
