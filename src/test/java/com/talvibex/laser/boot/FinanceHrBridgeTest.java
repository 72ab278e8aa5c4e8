package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.hutool.crypto.digest.MD5;

/**
 * 224_finance's bridge (finance.busUser: a company and its operator pushed to the finance
 * platform, the stand-in /stubs/finance/, through the tenant's setting DdFalgSetting-key <tenant>-user-extf)
 * and 222_data's HR sync (busdata.exOrgHegIi.*: the HR system's signed departments, positions and employees
 * taken into the organisation service; its first form, data.exOrgHegIi, refused by the organisation: its company and tenant are empty).
 */
class FinanceHrBridgeTest extends RouterCall {

	private static final String DD = "DdFalgSetting-key";

	@LocalServerPort
	int port;

	@BeforeEach
	void readTheSettingsFresh() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(DD);
	}

	/** a tenant whose finance setting is an app registered at the stand-in (signing with the keys of app keysOf) */
	private String financeTenant(String appId, String keysOf) {
		String tenant = "fi" + System.nanoTime();
		JSONObject setting = JSONObject.parseObject(rest.postForObject("/stubs/finance/apps?appId=" + appId + "&aesKey=k" + (tenant + "000000000000000").substring(0, 15), null, String.class));
		if (null != keysOf)
			setting.put("clientsecret", JSONObject.parseObject(rest.postForObject("/stubs/finance/apps?appId=" + keysOf + "&aesKey=0123456789abcdef", null, String.class)).get("clientsecret"));
		setting.put("host", "http://127.0.0.1:" + port + "/stubs/finance/{apiCode}");
		setting.put("dealer", "PD");
		setting.put("supplier", "PS");
		setting.put("coreCode", "CORE1");
		SupDisUtil.setMapVer(DD, tenant + "-user-extf", setting.toJSONString());
		return tenant;
	}

	private Map<String, Object> company(String tenant) {
		Map<String, Object> userinfo = new HashMap<String, Object>();
		userinfo.put("tenantCode", tenant);
		userinfo.put("userinfoCode", "U" + tenant);
		userinfo.put("userinfoCompname", "C-" + tenant);
		userinfo.put("userinfoQuality", "supplier");
		userinfo.put("userinfoPhone", "13800000000");
		userinfo.put("dataState", 0);
		return userinfo;
	}

	@Test
	void aSupplierAndItsOperatorArePushedToTheFinancePlatformThenUpdatedAndDeleted() {
		String t = financeTenant("app" + System.nanoTime(), null);
		Map<String, Object> userinfo = company(t);
		String answer = call("extf.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", new HashMap<>(), "optype", "insert");
		assertTrue(answer.contains("success"), answer);
		String kept = rest.getForObject("/stubs/finance/received", String.class);
		assertTrue(kept.contains("\"api\":\"addCustomer\"") && kept.contains("\"projectCode\":\"PS\"") && kept.contains("\"type\":\"supplier\"")
				&& kept.contains("\"api\":\"registerUser\"") && kept.contains("U" + t), kept);
		userinfo.put("dataState", -1);
		assertTrue(call("extf.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", new HashMap<>(), "optype", "update").contains("success"));
		// deleted at the platform: a further update is refused with the platform's message
		userinfo.put("dataState", 0);
		answer = call("extf.exUser.sendSaveBusUserinfo", "umUserinfo", userinfo, "umUser", new HashMap<>(), "optype", "update");
		assertTrue(answer.contains("customer U" + t + " not found"), answer);
	}

	@Test
	void aCallSignedWithAnotherAppsKeyOrWithoutOperatorIsRefused() {
		String t = financeTenant("app" + System.nanoTime(), "other" + System.nanoTime());
		String answer = call("extf.exUser.sendSaveBusUserinfo", "umUserinfo", company(t), "umUser", new HashMap<>(), "optype", "insert");
		assertTrue(answer.contains("sign verify failed"), answer);
		assertTrue(call("extf.exUser.sendSaveBusUser", "umUserinfo", company(t), "optype", "insert").contains("error"));
	}

	/** the HR system's fields with their sign: MD5 of the names and values sorted by name, then the secret */
	private static Map<String, Object> signed(Map<String, Object> fields) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(fields).entrySet())
			sb.append(e.getKey()).append(e.getValue());
		fields.put("sign", new MD5().digestHex(sb.append("SIGN_SECRET_PLACEHOLDER").toString()));
		return fields;
	}

	@Test
	void theHrSystemsDepartmentsAndPositionsAreSavedAndUpdatedAndUnsignedOrOrphanOnesRefused() {
		String t = "hr" + System.nanoTime();
		Map<String, Object> depart = new HashMap<String, Object>();
		depart.put("tenantCode", t);
		depart.put("departCode", "D" + t);
		depart.put("departName", "Sales");
		depart.put("parentDepartCode", "-1");
		assertTrue(call("busdata.exOrgHegIi.saveDeparted", "map", signed(new HashMap<>(depart))).contains("success"));
		// a known short code updates the department (org.ChannelsendBase.sendUpdateDepart answers nothing, so the
		// bridge's answer is "error" though the row is updated)
		depart.put("departName", "Sales East");
		call("busdata.exOrgHegIi.saveDeparted", "map", signed(new HashMap<>(depart)));
		String departs = call("org.depart.queryDepartPage", "map", Map.of("tenantCode", t, "departShortcode", "D" + t));
		assertTrue(departs.contains("Sales East") && !departs.contains("\"Sales\""), departs);

		Map<String, Object> position = new HashMap<String, Object>(Map.of("tenantCode", t, "positionCode", "P" + t, "positionName", "Clerk"));
		assertTrue(call("busdata.exOrgHegIi.savePosition", "map", signed(position)).contains("success"));
		String positions = call("org.position.queryPositionPage", "map", Map.of("tenantCode", t, "roleCode", "P" + t));
		assertTrue(positions.contains("Clerk"), positions);

		Map<String, Object> unsigned = new HashMap<String, Object>(depart);
		unsigned.put("sign", "0");
		assertTrue(call("busdata.exOrgHegIi.saveDeparted", "map", unsigned).contains("签名错误"));
		depart.put("parentDepartCode", "X" + t);
		assertTrue(call("busdata.exOrgHegIi.saveDeparted", "map", signed(depart)).contains("父级部门不存在"));
		Map<String, Object> employee = new HashMap<String, Object>(Map.of("tenantCode", t, "employeeCode", "E" + t, "employeeName", "Li",
				"employeePhone", "13900000000", "employeeEmail", "", "departCode", "N" + t, "positionCode", "P" + t, "delete", "false"));
		// an employee of a department the tenant lacks: refused (its ValidateException answers the router's error "send")
		assertTrue(call("busdata.exOrgHegIi.saveEmployee", "map", signed(employee)).contains("error_response"));
		assertTrue(!call("org.employee.queryEmployeePage", "map", Map.of("tenantCode", t)).contains("E" + t));
	}

	@Test
	void theHrSystemsFirstFormsDepartmentIsRefusedByTheOrganisationForItsEmptyCompanyAndTenant() {
		// the first form (data.exOrgHegIi) saves under SysConstant's company and tenant, both empty as written
		String code = "DF" + System.nanoTime();
		String answer = call("busdata.exOrgHegIi.saveDepart", "saveDepartVO", Map.of("departCode", code, "departName", "Stores"));
		assertTrue(answer.contains("CompanyCode为空") && !answer.contains("success"), answer);
		assertTrue(!call("org.depart.queryDepartPage", "map", Map.of("departShortcode", code)).contains("Stores"));
	}
}
