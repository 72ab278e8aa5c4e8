package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Bridges through the router: 104_webshop's store registration with the MDM
 * (wb.webshop.sendShopInfoToMdm against /stubs/webshop/mdm, tenant 00000000's MDM settings from
 * webshop.mdm.*) and its delayed-discount query; 086_jd's area import from the JD business api
 * (omns.rs.proAreaRoad against /stubs/jd/api/area, provinces saved through bs.province.saveProvince) and its magpie-bridge user sync
 * (omns.mb.sendInsertUserToMB). Each test uses codes of its own, so reruns on the same database don't meet.
 */
class WebshopJdTest extends ServiceCall {

	private static final String TENANT = "00000000";

	@Autowired
	JdbcTemplate jdbc;

	private static String code(String prefix) {
		return prefix + System.nanoTime();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> get(String path) throws Exception {
		return (Map<String, Object>) read(rest.getForObject(path, String.class));
	}

	private void put(String path, Map<String, Object> body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	private String registerStore(String phone, String name, String inv) {
		return call("wb.webshop.sendShopInfoToMdm", "umUser", map("userCode", code("U"), "userPhone", phone, "tenantCode", TENANT),
				"umUserinfo", map("userinfoCompname", name, "provinceName", "上海", "cityName", "上海市", "userinfoCon", "王五",
						"userinfoInv", inv, "userinfoCorp", name, "userinfoTaun", "91310000TAX", "tenantCode", TENANT));
	}

	@Test
	void storesRegisteredWithTheMdm() throws Exception {
		String a = code("139"), b = code("138");
		assertTrue(registerStore(a, "一号店", "1").contains("success"));
		assertTrue(registerStore(b, "二号店", "3").contains("success"));
		assertEquals("一号店", get("/stubs/webshop/mdm/customer?phone=" + a).get("CustomerName"));
		assertEquals("增值税普通发票", get("/stubs/webshop/mdm/customer?phone=" + a).get("InvoiceType"));
		assertEquals("增值税专用发票", get("/stubs/webshop/mdm/customer?phone=" + b).get("InvoiceType"));
	}

	@Test
	void delayedDiscountsQueried() throws Exception {
		String customer = code("C");
		jdbc.update("INSERT INTO delayed_discount_remaining (customer_no, customer_name, remaining_amount, tenant_code) VALUES (?, ?, ?, ?)",
				customer, "一号店", 88.5, TENANT);
		String answer = call("wb.webshop.queryDelayedDiscountRemaining", "map", map("customerNo", customer, "tenantCode", TENANT));
		assertTrue(answer.contains(customer) && answer.contains("88.5"), answer);
		assertFalse(call("wb.webshop.queryDelayedDiscountRealised", "map", map("customerNo", customer)).contains(customer));
	}

	@Test
	void areasImportedFromJd() throws Exception {
		// the catalog routes omns.rs.proAreaRoad to jdService: provinces saved, each province's cities asked
		long n = System.nanoTime() % 100000000L;
		String p = String.valueOf(n), c = String.valueOf(n + 1);
		put("/stubs/jd/area/put", map("level", "province", "name", "省" + p, "code", n));
		put("/stubs/jd/area/put", map("level", "city", "parentId", p, "name", "市" + c, "code", n + 1));
		call("omns.rs.proAreaRoad");
		assertEquals("省" + p, jdbc.queryForObject("SELECT provinc_name FROM bs_province WHERE province_code = ?", String.class, p));
		assertTrue(rest.getForObject("/stubs/jd/asked", String.class).contains("\"" + p + "\""));
	}

	@Test
	void usersSyncedToTheMagpieBridge() throws Exception {
		String a = code("MU"), b = code("MU");
		assertTrue(call("omns.mb.sendInsertUserToMB", "umUser", map("userCode", a, "tenantCode", TENANT), "umUserinfo", map("tenantCode", TENANT)).contains("success"));
		assertTrue(call("omns.mb.sendInsertUserToMB", "umUser", map("userCode", b, "tenantCode", TENANT), "umUserinfo", map("tenantCode", TENANT)).contains("success"));
		assertEquals(TENANT, get("/stubs/jd/queqiao/user?outUserId=" + a).get("channelTenantId"));
		assertEquals(1, get("/stubs/jd/queqiao/user?outUserId=" + b).get("userType"));
	}

	@Test
	void bridgeRules() throws Exception {
		// a store without an invoice type is not sent to the MDM
		String phone = code("137");
		assertFalse(registerStore(phone, "三号店", "").contains("success"));
		assertTrue(get("/stubs/webshop/mdm/customer?phone=" + phone).isEmpty());
		// the magpie bridge refuses a user without its outside id, and the bridge answers the error
		String answer = call("omns.mb.sendInsertUserToMB", "umUser", map("tenantCode", TENANT), "umUserinfo", map("tenantCode", TENANT));
		assertTrue(answer.contains("error") && answer.contains("400"), answer);
	}
}
