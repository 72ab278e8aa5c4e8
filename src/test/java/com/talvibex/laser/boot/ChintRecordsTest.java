package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * 306_chint's own records through the router: statements (zt.bill.*), warranty cards
 * (zt.security.*), region settings (zt.ZtRegion.*) and characteristic values (zt.atn.*), each saved
 * (one or a batch), changed by its id, moved from its state only from the state it has, and deleted;
 * a brand the dealer system pushed (zt.exRsGoods.*) deleted by its outside code. Each test has a
 * tenant of its own.
 */
class ChintRecordsTest extends RouterCall {

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@Test
	void statementsSavedAreChangedMovedFromTheirOwnStateAndDeleted() throws Exception {
		String t = "zb" + System.nanoTime();
		assertEquals("B1", call("zt.bill.savebill", "ztBillDomain", map("tenantCode", t, "rbillCode", "B1", "rbillNo", "N1", "rbillMoney", 12.5)));
		assertEquals("B3", call("zt.bill.savebillBatch", "ztBillDomainList", Arrays.asList(map("tenantCode", t, "rbillCode", "B2", "rbillNo", "N2"),
				map("tenantCode", t, "rbillCode", "B3", "rbillNo", "N3"))));
		Object id = obj(call("zt.bill.getbillByCode", "tenantCode", t, "billCode", "B1")).get("billId");

		call("zt.bill.updatebill", "ztBillDomain", map("billId", id, "tenantCode", t, "rbillCode", "B1", "rbillNo", "N1", "rbillMoney", 20, "agencyname", "Dealer",
				"dataState", 0));
		Map<String, Object> bill = obj(call("zt.bill.getbill", "billId", id));
		assertEquals("Dealer", bill.get("agencyname"));
		assertEquals(20.0, ((Number) bill.get("rbillMoney")).doubleValue());
		assertEquals("chint.ZtBillServiceImpl.updatebill.checkbill", error(call("zt.bill.updatebill", "ztBillDomain", map("billId", id))).get("subCode"));

		// by id and by code: from state 5 nothing moves; from 0 it does
		assertEquals("chint.ZtBillServiceImpl.updateStatebillModel.null",
				error(call("zt.bill.updatebillState", "billId", id, "dataState", "1", "oldDataState", "5", "map", "{}")).get("subCode"));
		call("zt.bill.updatebillState", "billId", id, "dataState", "1", "oldDataState", "0", "map", "{}");
		call("zt.bill.updatebillStateByCode", "tenantCode", t, "billCode", "B2", "dataState", "2", "oldDataState", "0", "map", "{}");
		assertEquals(1, obj(call("zt.bill.getbill", "billId", id)).get("dataState"));
		assertEquals(2, obj(call("zt.bill.getbillByCode", "tenantCode", t, "billCode", "B2")).get("dataState"));

		call("zt.bill.deletebill", "billId", id);
		call("zt.bill.deletebillByCode", "tenantCode", t, "billCode", "B2");
		String left = call("zt.bill.querybillPage", "map", map("tenantCode", t));
		assertTrue(left.contains("\"total\":1") && left.contains("\"rbillCode\":\"B3\""), left);
	}

	@Test
	void warrantyCardsSavedAreChangedMovedFromTheirOwnStateAndDeleted() throws Exception {
		String t = "zs" + System.nanoTime();
		assertEquals("S1", call("zt.security.savesecurity", "ztSecurityDomain", map("tenantCode", t, "securityCode", "S1", "goodsBarcode", "BC1")));
		assertEquals("S3", call("zt.security.savesecurityBatch", "ztSecurityDomainList", Arrays.asList(map("tenantCode", t, "securityCode", "S2",
				"goodsBarcode", "BC2"), map("tenantCode", t, "securityCode", "S3", "goodsBarcode", "BC3"))));
		Object id = obj(call("zt.security.getsecurityByCode", "tenantCode", t, "securityCode", "S1")).get("securityId");

		call("zt.security.updatesecurity", "ztSecurityDomain", map("securityId", id, "tenantCode", t, "securityCode", "S1", "goodsBarcode", "BC1",
				"custaddr", "Wenzhou"));
		assertEquals("Wenzhou", obj(call("zt.security.getsecurity", "securityId", id)).get("custaddr"));
		assertEquals("chint.ZtSecurityServiceImpl.updatesecurity.checksecurity",
				error(call("zt.security.updatesecurity", "ztSecurityDomain", map("securityId", id))).get("subCode"));

		assertEquals("chint.ZtSecurityServiceImpl.updateStatesecurityModel.null",
				error(call("zt.security.updatesecurityState", "securityId", id, "dataState", "1", "oldDataState", "5", "map", "{}")).get("subCode"));
		call("zt.security.updatesecurityState", "securityId", id, "dataState", "1", "oldDataState", "0", "map", "{}");
		call("zt.security.updatesecurityStateByCode", "tenantCode", t, "securityCode", "S2", "dataState", "2", "oldDataState", "0", "map", "{}");
		assertEquals(1, obj(call("zt.security.getsecurity", "securityId", id)).get("dataState"));
		assertEquals(2, obj(call("zt.security.getsecurityByCode", "tenantCode", t, "securityCode", "S2")).get("dataState"));

		call("zt.security.deletesecurity", "securityId", id);
		call("zt.security.deletesecurityByCode", "tenantCode", t, "securityCode", "S2");
		String left = call("zt.security.querysecurityPage", "map", map("tenantCode", t));
		assertTrue(left.contains("\"total\":1") && left.contains("\"securityCode\":\"S3\""), left);
		// the latest card's memo is where zt.bill.savePullingSecurity (TravelCrmChintBridgeTest) starts its pull
		call("zt.security.deletesecurityByCode", "tenantCode", t, "securityCode", "S3");
	}

	@Test
	void regionsSavedInABatchAreFoundByProvinceChangedAndDeleted() throws Exception {
		String t = "zr" + System.nanoTime();
		assertEquals("R2", call("zt.ZtRegion.saveRegionBatch", "ztRegionDomainList", Arrays.asList(map("tenantCode", t, "regionCode", "R1",
				"provincName", "P1" + t), map("tenantCode", t, "regionCode", "R2", "provincName", "P2" + t))));
		// found by its province name
		Map<String, Object> region = obj(call("zt.ZtRegion.queryRegion", "ztRegionDomain", map("tenantCode", t, "provincName", "P1" + t)));
		assertEquals("R1", region.get("regionCode"));
		Object id = region.get("regionId");

		call("zt.ZtRegion.updateRegion", "ztRegionDomain", map("regionId", id, "tenantCode", t, "regionCode", "R1", "provincName", "P1" + t,
				"perganaName", "East"));
		assertEquals("East", obj(call("zt.ZtRegion.getRegion", "regionId", id)).get("perganaName"));
		call("zt.ZtRegion.updateRegionState", "regionId", id, "dataState", "1", "oldDataState", "0", "map", "{}");
		assertEquals(1, obj(call("zt.ZtRegion.getRegion", "regionId", id)).get("dataState"));

		call("zt.ZtRegion.deleteRegion", "regionId", id);
		String left = call("zt.ZtRegion.queryRegionPage", "map", map("tenantCode", t));
		assertTrue(left.contains("\"total\":1") && left.contains("\"regionCode\":\"R2\""), left);
		call("zt.ZtRegion.deleteRegionByCode", "tenantCode", t, "regionCode", "R2");
		assertTrue(call("zt.ZtRegion.queryRegionPage", "map", map("tenantCode", t)).contains("\"total\":0"));
	}

	@Test
	void characteristicValuesSavedInABatchAreChangedMovedAndDeleted() throws Exception {
		String t = "za" + System.nanoTime();
		assertEquals("RQ2", call("zt.atn.saveatnBatch", "sksAtnDomainList", Arrays.asList(map("tenantCode", t, "requestid", "RQ1"),
				map("tenantCode", t, "requestid", "RQ2", "appmanageIcode", "A1"))));
		Object id = obj(call("zt.atn.getatnByCode", "tenantCode", t, "requestid", "RQ1")).get("id");

		call("zt.atn.updateatn", "sksAtnDomain", map("id", id, "tenantCode", t, "requestid", "RQ1", "appmanageIcode", "A9"));
		assertEquals("A9", obj(call("zt.atn.getatn", "Id", id)).get("appmanageIcode"));
		call("zt.atn.updateatnState", "Id", id, "dataState", "1", "oldDataState", "0", "map", "{}");
		assertEquals(1, obj(call("zt.atn.getatn", "Id", id)).get("dataState"));

		call("zt.atn.deleteatn", "Id", id);
		String left = call("zt.atn.queryatnPage", "map", map("tenantCode", t));
		assertTrue(left.contains("\"total\":1") && left.contains("\"requestid\":\"RQ2\""), left);
		assertFalse(left.contains("RQ1"), left);
	}

	@Test
	void aBrandPushedByTheDealerSystemIsDeletedByItsOutsideCodeOnce() throws Exception {
		String t = "zd" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String pushed = rest.postForObject("/laserEr/http/post?version=1.0&method=zt.exRsGoods.sendSaveExBrand",
				new HttpEntity<>(json(map("tenantCode", t, "brandEocode", "B1", "brandName", "Chint")), headers), String.class);
		assertTrue(pushed.contains("\"success\":true"), pushed);
		String deleted = call("zt.exRsGoods.sendDeleteExBrand", "brandEocode", "B1", "tenantCode", t);
		assertTrue(deleted.contains("\"success\":true"), deleted);
		assertFalse(call("rs.brand.getBrandByEcode", "brandEocode", "B1", "tenantCode", t).contains("\"brandName\""));
		assertTrue(call("zt.exRsGoods.sendDeleteExBrand", "brandEocode", "B1", "tenantCode", t).contains("品牌不存在"));
	}
}
