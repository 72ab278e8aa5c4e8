package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Issue 32: 318_skshu's bus/ex half. Its busStore pushes warehouses and stock flows to the skshu
 * system (the stand-in under /stubs/skshu/) at the tenant's setting DdFalgSetting-key
 * <tenant>-store-SKS; its exStore and exOrder take the skshu system's warehouses and orders into the
 * platform's warehouse and contract services through the router; its exOrg keeps the skshu system's
 * white lists in the sks tables, its exPrice the freights. Each test has a tenant of its own.
 */
class SkshuBridgeTest extends RouterCall {

	@LocalServerPort
	int port;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the skshu system's push: its JSON as the request body (the router's resStream), its fields the call's parameters */
	private String push(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
	}

	private void setting(String field, String value) {
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", field, value);
	}

	@Test
	void aWarehouseAndAStockFlowArePushedToTheTenantsSkshuSystemAndATenantWithoutItFails() throws Exception {
		String tenant = "sk" + System.nanoTime();
		setting(tenant + "-store-SKS", "{\"host\":\"http://127.0.0.1:" + port + "/stubs/skshu/api/\",\"outsideApiUrl\":\"sendWhWarehouse\"}");
		assertEquals("success", call("skshu.busStore.sendSaveBusWarehouse", "whWarehouseDomain",
				map("tenantCode", tenant, "warehouseCode", "W-" + tenant, "warehouseName", "east")));
		assertEquals("success", call("skshu.busStore.sendSaveBusOpstore", "whOpstoreReDomain",
				map("tenantCode", tenant, "opstoreCode", "O-" + tenant, "warehouseCode", "W-" + tenant, "goodsNum", 5)));
		String kept = rest.getForObject("/stubs/skshu/received?api=sendWhWarehouse", String.class);
		// its client posts each field as a list of values
		assertTrue(kept.contains("\"warehouseCode\":[\"W-" + tenant + "\"]") && kept.contains("\"opstoreCode\":[\"O-" + tenant + "\"]"), kept);

		// no setting: no address to push to, an error answer
		assertNotNull(error(call("skshu.busStore.sendSaveBusWarehouse", "whWarehouseDomain",
				map("tenantCode", "none" + tenant, "warehouseCode", "W2", "warehouseName", "west"))));
	}

	@Test
	void aSkshuWarehouseLandsInThePlatformsWarehouseServiceAndOneWithoutNameIsRefused() throws Exception {
		String tenant = "sw" + System.nanoTime();
		String answer = call("skshu.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				map("tenantCode", tenant, "warehouseOcode", "OUT-" + tenant, "warehouseName", "north"));
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("wh.warehouse.queryWarehousePage", "map", map("tenantCode", tenant));
		assertTrue(page.contains("\"warehouseOcode\":\"OUT-" + tenant + "\"") && page.contains("\"warehouseName\":\"north\""), page);

		answer = call("skshu.exStore.sendSaveExWarehouse", "whWarehouseDomain", map("tenantCode", tenant, "warehouseOcode", "OUT2"));
		assertTrue(answer.contains("\"success\":false") && answer.contains("warehouseName为空"), answer);
	}

	@Test
	void aSkshuOrderLandsInThePlatformsContractServiceAndOneWithoutGoodsIsRefused() throws Exception {
		String tenant = "so" + System.nanoTime();
		String answer = call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "dataBmoney", 10, "memberBcode", "M1",
				"goodsList", java.util.Arrays.asList(map("goodsCode", "G1", "skuCode", "S1", "goodsNum", 2, "pricesetNprice", 5, "tenantCode", tenant))));
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", tenant));
		assertTrue(page.contains("\"contractNbillcode\":\"N-" + tenant + "\""), page);

		answer = call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00", "goodsNum", 1));
		assertTrue(answer.contains("\"success\":false"), answer);
	}

	@Test
	void aSkshuWhiteListNeedsOneOfProjectDepartmentOrCustomerAndIsDeletedOnce() throws Exception {
		String tenant = "wl" + System.nanoTime();
		String answer = push("skshu.exOrg.sendSaveWhitelist", map("tenantCode", tenant, "whitelistCode", "W-" + tenant, "deptid", "D7"));
		assertTrue(answer.contains("\"success\":true"), answer);
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W-" + tenant).contains("W-" + tenant));

		answer = push("skshu.exOrg.sendSaveWhitelist", map("tenantCode", tenant, "whitelistCode", "W2-" + tenant));
		assertTrue(answer.contains("\"success\":false") && answer.contains("客户id,项目id,事业部id都为空"), answer);
		assertTrue(call("skshu.exOrg.sendDeleteWhitelist", "whitelistCode", "W-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		answer = call("skshu.exOrg.sendDeleteWhitelist", "whitelistCode", "W-" + tenant, "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":false") && answer.contains("数据为空"), answer);
	}

	@Test
	void aSkshuFreightIsKeptByExPriceAndOneWithoutWaterPriceIsRefused() throws Exception {
		String tenant = "fr" + System.nanoTime();
		String answer = push("skshu.exPrice.sendSaveSourceFreight", map("tenantCode", tenant, "requestId", "F-" + tenant, "freightName", "east", "waterPrice", 3, "oilyPrice", 4));
		assertTrue(answer.contains("\"success\":true"), answer);

		answer = push("skshu.exPrice.sendSaveSourceFreight", map("tenantCode", tenant, "requestId", "F2-" + tenant, "oilyPrice", 4));
		assertTrue(answer.contains("\"success\":false") && answer.contains("WaterPrice值不能为空"), answer);
		assertTrue(call("skshu.exPrice.sendDeleteSourceFreight", "requestid", "F-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
	}
}
