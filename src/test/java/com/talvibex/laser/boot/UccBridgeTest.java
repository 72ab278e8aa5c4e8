package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 102_ucc through the router: the e-contract platform's CA application
 * (omns.ucc.applyCA against /stubs/fdd/, address and app keys the tenant's DdFalgSetting-key
 * settings UccToFdd-*), which keeps the platform's customer id on the user of that phone
 * (um.userbase.updateUserCacode). Each test uses a tenant of its own.
 */
class UccBridgeTest extends ServiceCall {

	@Autowired
	JdbcTemplate jdbc;

	@LocalServerPort
	int port;

	private final String tenant = "U" + String.valueOf(System.nanoTime()).substring(6);

	/** the tenant's platform settings; the platform knows the app with the given secret */
	private void platform(String tenantSecret, String platformSecret) {
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-UccToFdd-applyCAurl",
				"http://127.0.0.1:" + port + "/stubs/fdd/api/syncPerson_auto.api");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-UccToFdd-app_id", "app" + tenant);
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-UccToFdd-app_secret", tenantSecret);
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("app_id", "app" + tenant);
		form.add("secret", platformSecret);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		rest.postForObject("/stubs/fdd/apps", new HttpEntity<>(form, headers), String.class);
	}

	private String applyCA(String phone, String coid, String corp) {
		return call("omns.ucc.applyCA", "umUser", map("tenantCode", tenant, "userPhone", phone),
				"umUserinfo", map("userinfoCoid", coid, "userinfoPhone", phone, "userinfoCorp", corp));
	}

	@Test
	void applyCAKeepsTheCustomerIdOnTheUserOfThatPhone() {
		platform("s-" + tenant, "s-" + tenant);
		for (String phone : new String[] { "131" + tenant, "132" + tenant })
			jdbc.update("INSERT INTO um_user (user_code, user_phone, tenant_code, data_state) VALUES (?, ?, ?, 0)",
					"UC" + phone, phone, tenant);
		String answer = applyCA("131" + tenant, "110101199001011234", "Li Lei");
		assertTrue(answer.contains("success") && answer.contains("更新成功"), answer);
		String cacode = jdbc.queryForObject("SELECT user_cacode FROM um_user WHERE user_phone = ? AND tenant_code = ?",
				String.class, "131" + tenant, tenant);
		assertTrue(null != cacode && cacode.startsWith("CA"), cacode);
		assertNull(jdbc.queryForObject("SELECT user_cacode FROM um_user WHERE user_phone = ? AND tenant_code = ?",
				String.class, "132" + tenant, tenant));
		String received = rest.getForObject("/stubs/fdd/received", String.class);
		assertTrue(received.contains("Li Lei") && received.contains("app" + tenant), received);
	}

	@Test
	void applyCARules() {
		platform("s-" + tenant, "other-" + tenant);
		// without an identity number nothing is sent
		assertTrue(applyCA("133" + tenant, "", "Han Mei").contains("身份证号码为空"));
		// a digest made with another secret, then a request without name, are refused by the platform
		String wrongDigest = applyCA("133" + tenant, "110101199001011234", "Han Mei");
		assertTrue(wrongDigest.contains("error") && wrongDigest.contains("msg_digest is wrong"), wrongDigest);
		platform("s-" + tenant, "s-" + tenant);
		String noName = applyCA("133" + tenant, "110101199001011234", "");
		assertTrue(noName.contains("error") && noName.contains("customer_name or id_mobile is empty"), noName);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM um_user WHERE tenant_code = ? AND user_cacode IS NOT NULL",
				Integer.class, tenant));
	}
}
