/*
 * Integration tests that drive the skshu bridge's router methods against a Spring Boot server on a
 * random local port, and each one asserts on the raw answer text. Data coming in from the skshu
 * system is sent either through call, with named parameters, or through push, which posts a JSON
 * body; the tests then read the result back through the platform's own query and get methods.
 * Outbound pushes are checked by pointing a tenant setting at this server's /stubs/ paths through
 * port and then reading what those paths recorded. Tenant codes are a short prefix plus
 * System.nanoTime(), and settings go into the one DdFalgSetting-key map under fields that begin
 * with the tenant, so each test's rows and settings are keyed apart. The flow tests register an
 * order or refund flow, start the order, and then poll its state with await while the engine's
 * threads move it.
 */
package com.talvibex.laser.boot;

import java.util.List;
import java.math.BigDecimal;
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
 * 318_skshu's bus/ex half. Its busStore pushes warehouses and stock flows to the skshu
 * system (the stand-in under /stubs/skshu/) at the tenant's setting DdFalgSetting-key
 * <tenant>-store-SKS; its exStore and exOrder take the skshu system's warehouses and orders into the
 * platform's warehouse and contract services through the router; its exOrg keeps the skshu system's
 * white lists in the sks tables, its exPrice the freights. Each test has a tenant of its own.
 * Also: busUser's user push, busInvoice's invoice and busRsGoods' material check through the ESB
 * (the stand-ins' /stubs/skshu/esb/invoice, /stubs/maihe/esb/goods), exOrg/exUser's departments, relations, users and addresses,
 * exStore's ESB stock flow, exOrder's refunds and send goods, the send-goods split settings, brands.
 */
class SkshuBridgeTest extends RouterCall {

	/**
	 * Spring Boot injects the random port the server listens on here; the tests put it into
	 * setting values so the bridge's outbound calls come back to this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Builds a HashMap from alternating key and value arguments, with every key turned into a
	 * String by String.valueOf, so map("goodsNum", 2) keeps the Integer 2 as the value; a repeated
	 * key keeps its last value, and map() gives an empty map.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The i + 1 < length test skips a trailing key that has no value, so map("a", 1, "b")
		// yields only {a=1}.
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the skshu system's push: its JSON as the request body (the router's resStream), its fields the call's parameters */
	private String push(String code, Object body) {
		// A JSON content type is set on every push, whatever the code, and the JSON text goes in
		// the body with no form fields.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The method code rides in the query string next to the fixed version=1.0, and the answer
		// comes back as the raw String so the callers can match substrings in it.
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
	}

	/**
	 * The cast requires DisUtil.getDisCache() to return a DisCacheImpl; any other cache type
	 * throws ClassCastException here. The DdFalgSetting-key entry of its time-value map is removed
	 * before every write, including each pass of the loops that set several fields in a row.
	 */
	private void setting(String field, String value) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Each field is tenant-scoped by the caller, for example "<tenant>-store-SKS" or
		// "<tenant>-EsbKey-EsbKey", so all the tests share the one map key without overwriting
		// each other's fields.
		SupDisUtil.setMapVer("DdFalgSetting-key", field, value);
	}

	@Test
	void aWarehouseAndAStockFlowArePushedToTheTenantsSkshuSystemAndATenantWithoutItFails() throws Exception {
		// A prefix plus nanoTime gives a tenant no earlier run or other test has used; the "none"
		// prefix below builds a second tenant that has no setting at all.
		String tenant = "sk" + System.nanoTime();
		// The setting is a JSON object whose host is this server's /stubs/skshu/api/ path and
		// whose outsideApiUrl names the api under which the pushed body is recorded.
		setting(tenant + "-store-SKS", "{\"host\":\"http://127.0.0.1:" + port + "/stubs/skshu/api/\",\"outsideApiUrl\":\"sendWhWarehouse\"}");
		assertEquals("success", call("skshu.busStore.sendSaveBusWarehouse", "whWarehouseDomain",
				map("tenantCode", tenant, "warehouseCode", "W-" + tenant, "warehouseName", "east")));
		// The stock flow is pushed with the same store setting, so it is recorded under the same
		// sendWhWarehouse api as the warehouse, which is why the single read below must find both
		// codes.
		assertEquals("success", call("skshu.busStore.sendSaveBusOpstore", "whOpstoreReDomain",
				map("tenantCode", tenant, "opstoreCode", "O-" + tenant, "warehouseCode", "W-" + tenant, "goodsNum", 5)));
		// Reads back what the local endpoint kept for the sendWhWarehouse api: one text that holds
		// both pushes.
		String kept = rest.getForObject("/stubs/skshu/received?api=sendWhWarehouse", String.class);
		// its client posts each field as a single value
		assertTrue(kept.contains("\"warehouseCode\":\"W-" + tenant + "\"") && kept.contains("\"opstoreCode\":\"O-" + tenant + "\""), kept);

		// no setting: no address to push to, an error answer
		assertNotNull(error(call("skshu.busStore.sendSaveBusWarehouse", "whWarehouseDomain",
				map("tenantCode", "none" + tenant, "warehouseCode", "W2", "warehouseName", "west"))));
	}

	@Test
	void aSkshuWarehouseLandsInThePlatformsWarehouseServiceAndOneWithoutNameIsRefused() throws Exception {
		// The inbound direction needs no setting, because the warehouse is saved through the
		// router into the platform's own warehouse service.
		String tenant = "sw" + System.nanoTime();
		String answer = call("skshu.exStore.sendSaveExWarehouse", "whWarehouseDomain",
				map("tenantCode", tenant, "warehouseOcode", "OUT-" + tenant, "warehouseName", "north"));
		assertTrue(answer.contains("\"success\":true"), answer);
		// The page is filtered only by this tenant, so the one warehouse it can hold is the one
		// just saved, with its outside code and its name.
		String page = call("wh.warehouse.queryWarehousePage", "map", map("tenantCode", tenant));
		assertTrue(page.contains("\"warehouseOcode\":\"OUT-" + tenant + "\"") && page.contains("\"warehouseName\":\"north\""), page);

		// The same call without warehouseName answers success false, and the message names the
		// missing field.
		answer = call("skshu.exStore.sendSaveExWarehouse", "whWarehouseDomain", map("tenantCode", tenant, "warehouseOcode", "OUT2"));
		assertTrue(answer.contains("\"success\":false") && answer.contains("warehouseName为空"), answer);
	}

	@Test
	void aSkshuOrderLandsInThePlatformsContractServiceAndOneWithoutGoodsIsRefused() throws Exception {
		String tenant = "so" + System.nanoTime();
		// One goods line of 2 at a price of 5 makes 10, the same as dataBmoney; contractType "00"
		// is the type the order flow further down is registered for.
		String answer = call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "dataBmoney", 10, "memberBcode", "M1",
				"goodsList", java.util.Arrays.asList(map("goodsCode", "G1", "skuCode", "S1", "goodsNum", 2, "pricesetNprice", 5, "tenantCode", tenant))));
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", tenant));
		// The saved contract keeps the skshu system's bill code as contractNbillcode, and that is
		// what the tenant's contract page is searched for.
		assertTrue(page.contains("\"contractNbillcode\":\"N-" + tenant + "\""), page);

		// Without goodsList and without a bill code the order is refused, which is the "without
		// goods" case of the test name.
		answer = call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00", "goodsNum", 1));
		assertTrue(answer.contains("\"success\":false"), answer);
	}

	@Test
	void aSkshuWhiteListNeedsOneOfProjectDepartmentOrCustomerAndIsDeletedOnce() throws Exception {
		String tenant = "wl" + System.nanoTime();
		// Only deptid is given, and one of customer, project or department is enough for the white
		// list to be kept.
		String answer = push("skshu.exOrg.sendSaveWhitelist", map("tenantCode", tenant, "whitelistCode", "W-" + tenant, "deptid", "D7"));
		assertTrue(answer.contains("\"success\":true"), answer);
		// The sks query takes flat parameters, not a map, and looks the white list up by the code
		// pushed above.
		assertTrue(call("sks.SksWhitelist.getsksWhitelistByCode", "tenantCode", tenant, "sksWhitelistCode", "W-" + tenant).contains("W-" + tenant));

		// None of the three ids is given, so the push is refused; its message says that all three
		// are empty.
		answer = push("skshu.exOrg.sendSaveWhitelist", map("tenantCode", tenant, "whitelistCode", "W2-" + tenant));
		assertTrue(answer.contains("\"success\":false") && answer.contains("客户id,项目id,事业部id都为空"), answer);
		// The first delete succeeds; the identical second delete finds no row and answers success
		// false with its own message.
		assertTrue(call("skshu.exOrg.sendDeleteWhitelist", "whitelistCode", "W-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		answer = call("skshu.exOrg.sendDeleteWhitelist", "whitelistCode", "W-" + tenant, "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":false") && answer.contains("数据为空"), answer);
	}

	@Test
	void aSkshuFreightIsKeptByExPriceAndOneWithoutWaterPriceIsRefused() throws Exception {
		String tenant = "fr" + System.nanoTime();
		// Both prices are given; the push keys the freight by requestId, in mixed case.
		String answer = push("skshu.exPrice.sendSaveSourceFreight", map("tenantCode", tenant, "requestId", "F-" + tenant, "freightName", "east", "waterPrice", 3, "oilyPrice", 4));
		assertTrue(answer.contains("\"success\":true"), answer);

		// Only the water price is missing here, and that alone makes the push refused.
		answer = push("skshu.exPrice.sendSaveSourceFreight", map("tenantCode", tenant, "requestId", "F2-" + tenant, "oilyPrice", 4));
		assertTrue(answer.contains("\"success\":false") && answer.contains("WaterPrice值不能为空"), answer);
		// The delete names the same freight by a lowercase requestid parameter, so the two methods
		// spell the key differently.
		assertTrue(call("skshu.exPrice.sendDeleteSourceFreight", "requestid", "F-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
	}

	@Test
	void aUserIsPushedToTheTenantsSkshuSystem() throws Exception {
		String tenant = "su" + System.nanoTime();
		// User pushes read a separate "<tenant>-user-SKS" field, not the store one, and its
		// outsideApiUrl is the api name read back below.
		setting(tenant + "-user-SKS", "{\"host\":\"http://127.0.0.1:" + port + "/stubs/skshu/api/\",\"outsideApiUrl\":\"sendSaveBusUserinfo\"}");
		// The call carries three parameters: the user info, an empty umUser map, and optype "add".
		assertEquals("success", call("skshu.exUser.sendSaveBusUserinfo", "umUserinfo",
				map("tenantCode", tenant, "userinfoCode", "U-" + tenant, "userinfoCompname", "Shop A"), "umUser", map(), "optype", "add"));
		String kept = rest.getForObject("/stubs/skshu/received?api=sendSaveBusUserinfo", String.class);
		assertTrue(kept.contains("\"userinfoCode\":\"U-" + tenant + "\""), kept);
	}

	@Test
	void anInvoiceListGoesToTheEsbAtNetPricesAndIsMarkedIssuedAndAnUnknownListIsNotSent() throws Exception {
		String tenant = "si" + System.nanoTime();
		// Name and value pairs of the invoice settings: the invoice endpoint on this server, a tax
		// number, the app and ESB credentials, and a tax rate of 0.13.
		String[] settings = { "NuonuoUrl", "http://127.0.0.1:" + port + "/stubs/skshu/esb/invoice", "NuonuoTaxnum", "339901999999142",
				"NuonuoAppKey", "k", "NuonuoAppSecret", "s", "EsbKey", "ek", "EsbSecret", "es", "NuonuoTaxRate", "0.13" };
		// Stepping by 2 takes each name with the value after it; each one is written as
		// "<tenant>-Name-Name", for example "<tenant>-NuonuoTaxRate-NuonuoTaxRate" set to "0.13".
		for (int i = 0; i < settings.length; i += 2)
			setting(tenant + "-" + settings[i] + "-" + settings[i], settings[i + 1]);
		// The raw answer of the buyer save is kept and later passed as userinvCode to the invoice
		// send.
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", tenant, "memberCode", "M-" + tenant,
				"userinvType", "1", "userinvMember", "Buyer", "userinvNo", "91330100MA0000000X"));
		// One goods line of 3 pieces at a gross 113, which the tax-rate arithmetic below turns
		// into the expected net amount.
		call("inv.invlist.saveInvlist", "invInvlistDomain", map("tenantCode", tenant, "invlistOptype", "OcContractInv", "invlistOpcode", "N-" + tenant,
				"invInvlistGoodsDomainList", java.util.Arrays.asList(map("tenantCode", tenant, "goodsName", "Lamp", "goodsNum", 3, "contractGoodsMoney", 113))));
		String list = call("inv.invlist.queryInvlistPage", "map", map("tenantCode", tenant));
		// Skips the 15 characters of the "invlistCode":" marker and cuts at the next quote, taking
		// the code of the first list on the tenant's page, the only one this tenant has.
		String code = list.substring(list.indexOf("\"invlistCode\":\"") + 15).split("\"")[0];
		assertEquals("success", call("skshu.busInvoice.sendInvoice", "invInvlist",
				map("tenantCode", tenant, "invlistCode", code, "invlistOpcode", "N-" + tenant, "userinvCode", buyer)));
		// After the send the list is read back: dataState 1, an invoice number made of the tax
		// number, a dash and the order code, and the net amount, which sits inside a JSON string
		// and so is matched with escaped quotes.
		String issued = call("inv.invlist.getInvlistByCode", "tenantCode", tenant, "invlistCode", code);
		// 113 with tax at 0.13 is 100.00 net, 33.33 a piece: 3 x 33.33
		assertTrue(issued.contains("\"dataState\":1") && issued.contains("339901999999142-N-" + tenant)
				&& issued.contains("priceAmount\\\":\\\"99.99"), issued);

		// a list without goods lines is not sent
		assertEquals("", call("skshu.busInvoice.sendInvoice", "invInvlist", map("tenantCode", tenant, "invlistCode", "none", "userinvCode", buyer)));
	}

	@Test
	void materialsAreCheckedAtTheEsbAndACheckWithoutMaterialsIsRefused() throws Exception {
		// Without these three tenant fields the check has no URL or ESB credentials to use.
		String tenant = "sm" + System.nanoTime();
		// the same ESB material check as maihe's: its stand-in
		setting(tenant + "-EsbGoodsUrl-EsbGoodsUrl", "http://127.0.0.1:" + port + "/stubs/maihe/esb/goods");
		setting(tenant + "-EsbKey-EsbKey", "ek");
		setting(tenant + "-EsbSecret-EsbSecret", "es");
		// Materials go as one comma-separated sku string; the answer echoes an escaped MATNR entry
		// for M2, the second one.
		String answer = call("skshu.busRsGoods.checkSkuByESB", "sku", "M1,M2", "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":true") && answer.contains("MATNR\\\":\\\"M2"), answer);

		// A lone comma holds no material code, so the check is refused with the message about
		// IT_MATNR.
		answer = call("skshu.busRsGoods.checkSkuByESB", "sku", ",", "tenantCode", tenant);
		assertTrue(answer.contains("\"success\":false") && answer.contains("IT_MATNR required"), answer);
	}

	@Test
	void aSkshuDepartmentUserRelationAndAddressLandInTheOrgAndUserServices() throws Exception {
		// A department keyed by its outside code D-tenant under company C-tenant.
		String tenant = "sd" + System.nanoTime();
		assertTrue(push("skshu.exOrg.sendSaveDepart", map("tenantCode", tenant, "departOcode", "D-" + tenant, "departName", "east",
				"companyCode", "C-" + tenant)).contains("\"success\":true"));
		// the same department again updates it
		assertTrue(push("skshu.exOrg.sendSaveDepart", map("tenantCode", tenant, "departOcode", "D-" + tenant, "departName", "west",
				"companyCode", "C-" + tenant)).contains("\"success\":true"));
		// recordCount 1 with the name west proves the second push updated the first department and
		// did not add another.
		String departs = call("org.depart.queryDepartPage", "map", map("tenantCode", tenant));
		assertTrue(departs.contains("\"departName\":\"west\"") && departs.contains("\"recordCount\":1"), departs);
		// The user is pushed before the relation, which names it by its outside code through
		// userinfoOpcode.
		assertTrue(push("skshu.exUser.sendSaveUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant, "userinfoCompname", "Shop A",
				"userName", "u" + tenant, "userPhone", "13800000001")).contains("\"success\":true"));
		// The relation ties the department's outside code to the user's and is keyed by its own
		// custrelUicode.
		assertTrue(push("skshu.exOrg.sendSaveCustrel", map("tenantCode", tenant, "custrelUicode", "R-" + tenant, "departCode", "D-" + tenant,
				"userinfoOpcode", "U-" + tenant)).contains("\"success\":true"));
		// The relation page shows the department's current name, west, not the east it was first
		// saved with.
		assertTrue(call("ct.custrel.queryCustrelPage", "map", map("tenantCode", tenant)).contains("\"departName\":\"west\""));
		// addressAttribute carries the department code; the province, city and area codes are all
		// given, and the area code is the one left out in the refused push below.
		assertTrue(push("skshu.exUser.sendSaveAddress", map("tenantCode", tenant, "addressCode", "A-" + tenant, "userCode", "U-" + tenant,
				"addressAttribute", "D-" + tenant, "addressMember", "Li", "addressPhone", "13800000000", "addressDetail", "No.1 Road",
				"provinceCode", "33", "cityCode", "3301", "areaCode", "330106")).contains("\"success\":true"));
		// addressMap is built from member, phone and detail joined by commas: "Li,13800000000,No.1
		// Road".
		String address = call("um.address.queryAddressPage", "map", map("tenantCode", tenant));
		assertTrue(address.contains("\"addressMap\":\"Li,13800000000,No.1 Road\"") && address.contains("\"userCode\":\"U-" + tenant + "\""), address);

		// No departOcode makes the department push refused, even though it has a name.
		assertTrue(push("skshu.exOrg.sendSaveDepart", map("tenantCode", tenant, "departName", "x")).contains("部门为空"));
		assertTrue(push("skshu.exOrg.sendSaveCustrel", map("tenantCode", tenant, "departCode", "D-" + tenant, "userinfoOpcode", "U-" + tenant))
				.contains("custrelUicode为空"));
		// no area code: its own message, not the city's
		String refused = push("skshu.exUser.sendSaveAddress", map("tenantCode", tenant, "addressCode", "A2-" + tenant, "userCode", "U-" + tenant,
				"addressAttribute", "D-" + tenant, "addressDetail", "No.2 Road", "provinceCode", "33", "cityCode", "3301"));
		// An exact match on the msg value, trailing semicolon included, shows that only the area
		// code was reported.
		assertTrue(refused.contains("\"msg\":\"地区代码为空;\""), refused);
	}

	@Test
	void aSkshuStockFlowFromTheEsbIsKeptOnceAndOneWithoutSkuIsRefused() throws Exception {
		String tenant = "se" + System.nanoTime();
		// storeType "0" on a flow with one sku line of 3; the page below reports the flow with
		// storeGoodsType "1".
		Map<String, Object> flow = map("tenantCode", tenant, "opstoreOcode", "OP-" + tenant, "storeType", "0",
				"whOpstoreSkuDomainList", java.util.Arrays.asList(map("skuNo", "S1", "goodsNum", 3)));
		// The ESB flow comes through push, with its JSON as the body.
		assertTrue(push("skshu.exStore.sendSaveExOpstoreByEsb", flow).contains("\"success\":true"));
		String page = call("wh.WhOpstore.queryOpstorePage", "map", map("tenantCode", tenant));
		assertTrue(page.contains("\"opstoreOcode\":\"OP-" + tenant + "\"") && page.contains("\"storeGoodsType\":\"1\""), page);

		// The same map is pushed again with the same opstoreOcode and is refused as already
		// existing, so the flow is kept only once.
		assertTrue(push("skshu.exStore.sendSaveExOpstoreByEsb", flow).contains("数据已经存在"));
		// A new outside code whose sku line has no skuNo is refused before anything is saved.
		assertTrue(push("skshu.exStore.sendSaveExOpstoreByEsb", map("tenantCode", tenant, "opstoreOcode", "OP2-" + tenant,
				"whOpstoreSkuDomainList", java.util.Arrays.asList(map("goodsNum", 3)))).contains("skuNo参数为空"));
	}

	@Test
	void aSkshuRefundAndSendGoodsLandOnTheirOrderAndARepeatedRefundIsRefused() throws Exception {
		String tenant = "sr" + System.nanoTime();
		// The goods line carries skuNo S1 and type "0", the same values the refund's goods line
		// uses to find it.
		assertTrue(call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "memberBcode", "M1", "goodsList",
				java.util.Arrays.asList(map("goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "contractGoodsGtype", "0", "goodsNum", 2,
						"pricesetNprice", 5, "tenantCode", tenant)))).contains("\"success\":true"));
		// One refund map is used twice: once to save it and once to show that a repeated refund is
		// refused.
		Map<String, Object> refund = map("tenantCode", tenant, "contractNbillcode", "N-" + tenant, "refundType", "B01", "refundOcode",
				"RF-" + tenant, "refundMoney", 5, "ocRefundGoodsDomainList",
				java.util.Arrays.asList(map("skuNo", "S1", "contractGoodsGtype", "0", "refundGoodsAmt", 5)));
		// The refund names its order by the skshu bill code, contractNbillcode, and not by the
		// platform's bill code.
		assertTrue(call("skshu.exOrder.sendSaveExRefund", "ocRefundDomain", refund).contains("\"success\":true"));
		String refunds = call("oc.refund.queryRefundPage", "map", map("tenantCode", tenant));
		assertTrue(refunds.contains("\"refundOcode\":\"RF-" + tenant + "\"") && refunds.contains("\"contractNbillcode\":\"N-" + tenant + "\""), refunds);
		assertTrue(call("skshu.exOrder.sendSaveExRefund", "ocRefundDomain", refund).contains("重复"));

		// Send goods are tied to the same order through contractNbillcode; only the tenant is
		// checked on the page that follows.
		assertTrue(call("skshu.exOrder.sendSaveExSendgoods", "sgSendgoodsDomain", map("tenantCode", tenant, "contractNbillcode", "N-" + tenant,
				"goodsNum", 1)).contains("\"success\":true"));
		assertTrue(call("sg.sendgoods.querySgSendgoodsPageReDomain", "map", map("tenantCode", tenant)).contains("\"tenantCode\":\"" + tenant + "\""));
		// The ex query methods page by startRow and rows; here 0 and 10 are enough for this
		// tenant's single refund and single send goods record.
		assertTrue(call("skshu.exOrder.sendQueryExRefund", "map", map("tenantCode", tenant, "startRow", 0, "rows", 10)).contains("\"refundOcode\":\"RF-" + tenant + "\""));
		assertTrue(call("skshu.exOrder.sendQueryExSgSendgoods", "map", map("tenantCode", tenant, "startRow", 0, "rows", 10)).contains("\"contractNbillcode\":\"N-" + tenant + "\""));
		String answer = call("skshu.exOrder.sendQueryExOcContract", "map", map("tenantCode", tenant, "startRow", 0, "rows", 10));
		assertTrue(answer.contains("\"contractNbillcode\":\"N-" + tenant + "\""), answer);
		// Without paging the query is refused, and the message names both missing fields.
		assertTrue(call("skshu.exOrder.sendQueryExOcContract", "map", map("tenantCode", tenant)).contains("startRow为空! rows为空!"));
	}

	@Test
	void aSendGoodsSplitSettingKeepsItsSmallClassesCodeAndAnUnknownClassIsRefused() throws Exception {
		String tenant = "sg" + System.nanoTime();
		// A root class node (parent "-1") whose outside code XL-tenant is what the skshu system
		// later sends as cpxl.
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("tenantCode", tenant, "classtreeEocode", "XL-" + tenant,
				"classtreeName", "small", "classtreeParentcode", "-1"));
		assertTrue(push("skshu.sg.sendSgconfigSync", map("tenantCode", tenant, "requestid", "SG-" + tenant, "cpxl", "XL-" + tenant))
				.contains("\"success\":true"));
		// The kept split setting is read back by its requestid.
		String kept = call("SKS.order.getsgConfigByCode", "tenantCode", tenant, "requestid", "SG-" + tenant);
		String classes = call("rs.rsClasstree.queryClasstreePage", "map", map("tenantCode", tenant));
		// Skips the 17 characters of the "classtreeCode":" marker to take the platform's code of
		// the class saved above.
		String classtreeCode = classes.substring(classes.indexOf("\"classtreeCode\":\"") + 17).split("\"")[0];
		// The setting stores the platform's class code as cpxlcode and not the outside XL- code;
		// both texts are printed if the check fails.
		assertTrue(kept.contains("\"cpxlcode\":\"" + classtreeCode + "\""), kept + classes);

		// An outside class code that matches no class node is refused with its own message.
		assertTrue(push("skshu.sg.sendSgconfigSync", map("tenantCode", tenant, "requestid", "SG2-" + tenant, "cpxl", "none")).contains("该商品小类不存在"));
	}

	@Test
	void aSkshuBrandIsSavedThenUpdatedAndOneWithoutNameIsRefused() throws Exception {
		String tenant = "sb" + System.nanoTime();
		// On the first save the answer's dataObj is the outside code B-tenant.
		assertTrue(push("skshu.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B-" + tenant, "brandName", "Lux"))
				.contains("\"dataObj\":\"B-" + tenant + "\""));
		// the same outside code again updates the brand, answering its code
		String answer = push("skshu.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B-" + tenant, "brandName", "Lux2"));
		// The brand page shows only this tenant's brands, here just the updated one.
		String page = call("rs.brand.queryBrandPage", "map", map("tenantCode", tenant));
		// Skips the 13 characters of the "brandCode":" marker; the update answer must hold that
		// platform brand code, and recordCount 1 shows no second brand was added.
		assertTrue(page.contains("\"brandName\":\"Lux2\"") && page.contains("\"recordCount\":1")
				&& answer.contains(page.substring(page.indexOf("\"brandCode\":\"") + 13).split("\"")[0]), answer + page);

		// An outside code with no brandName is refused.
		assertTrue(push("skshu.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B2-" + tenant)).contains("品牌名称不能为空"));
	}

	/** the tenant's order flow F of type 00: started (0->1) by itself, a business step (1->2), then done (2->3) */
	private void orderFlow(String tenant) {
		// Flow F is bound to dicPaypdCode "00", the contractType of every order the flow tests
		// start.
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		// Each row is node code, parent code, start kind and service code; the end node E has no
		// service, and N2's "AN" is the kind that the type parameter of the state calls matches.
		String[][] nodes = { { "N1", "F", "AU", "mock-start" }, { "N2", "N1", "AN", "mock-pay" }, { "E", "N2", "CS", null } };
		// Every node points next at itself except the last, which points back to F; for row i the
		// call parameter moves dataState from i to i + 1, so N1 gives 0 to 1, N2 gives 1 to 2 and
		// E gives 2 to 3.
		for (int i = 0; i < nodes.length; i++)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", nodes[i][0], "cflowNodeName", nodes[i][0],
					"cflowNodeParentcode", nodes[i][1], "cflowNodeNextcode", i == 2 ? "F" : nodes[i][0], "cflowNodeStart", nodes[i][2],
					"cflowNodeIndex", "1", "cflowPserviceCode", nodes[i][3], "cflowNodeScallcon", "'ok'",
					"cflowNodeScallparam", json(map("dataState", i + 1, "oldDataState", i)), "tenantCode", tenant, "dataState", 1));
		// Called once after all the nodes are saved; the cancel test calls it again after it adds
		// its extra node.
		call("oc.cflow.queryCflowCache");
	}

	/** the tenant's refund flow R of type B01, the same three steps */
	private void refundFlow(String tenant) {
		// Flow R is bound to B01, the refundType used by the refund tests.
		call("oc.recflow.saveRecflow", "ocRecflowDomain", map("recflowCode", "R", "dicPaypdCode", "B01", "tenantCode", tenant, "dataState", 1));
		// The same shape as the order flow: RN1 starts, RN2 is the "AN" step, and RE ends and
		// points back to R.
		String[][] nodes = { { "RN1", "R", "AU", "mock-accept" }, { "RN2", "RN1", "AN", "mock-agree" }, { "RE", "RN2", "CS", null } };
		for (int i = 0; i < nodes.length; i++)
			call("oc.recflow.saveRecflowNode", "ocRecflowNodeDomain", map("recflowCode", "R", "recflowNodeCode", nodes[i][0], "recflowNodeName", nodes[i][0],
					"recflowNodeParentcode", nodes[i][1], "recflowNodeNextcode", i == 2 ? "R" : nodes[i][0], "recflowNodeStart", nodes[i][2],
					"recflowNodeIndex", "1", "recflowPserviceCode", nodes[i][3], "recflowNodeScallcon", "'ok'",
					"recflowNodeScallparam", json(map("dataState", i + 1, "oldDataState", i)), "tenantCode", tenant, "dataState", 1));
		// Called after the refund flow's nodes are saved, mirroring the order flow.
		call("oc.recflow.queryRecflowCache");
	}

	/** waits for the engine's threads to bring the order (or refund) to the state; its state */
	@SuppressWarnings("unchecked")
	private Object await(String code, String key, String value, String tenant, int state) throws Exception {
		// The loop polls at most 100 times and sleeps 200 ms before every poll except the first,
		// so it waits about 19.8 seconds at most.
		Object got = null;
		// Integer.valueOf(state).equals(got) is false while got is null, so the first poll always
		// runs; a match ends the loop at once.
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(got); i++) {
			if (i > 0)
				Thread.sleep(200);
			// Reads the record through the given get method with a single "map" parameter and
			// takes its dataState from the parsed answer.
			got = ((Map<String, Object>) read(call(code, "map", map(key, value, "tenantCode", tenant)))).get("dataState");
		}
		// Returns the last state seen even when the wait ran out, so the caller's assertEquals
		// reports the state the record was stuck in.
		return got;
	}

	/** a skshu order N-tenant of one goods line, started on the tenant's flow */
	private String startedOrder(String tenant) throws Exception {
		// The same one-line order as in the other order tests, with skuNo and goods type, so that
		// a refund can later find its line.
		String answer = call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "memberBcode", "M1", "goodsList",
				java.util.Arrays.asList(map("goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "contractGoodsGtype", "0", "goodsNum", 2,
						"pricesetNprice", 5, "tenantCode", tenant))));
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", tenant));
		// Skips the 20 characters of the "contractBillcode":" marker; the tenant has only this one
		// order, so the first code on the page is its platform bill code.
		String billcode = page.substring(page.indexOf("\"contractBillcode\":\"") + 20).split("\"")[0];
		// The inner call fetches the whole contract, and its answer text is passed as the
		// ocContractDomain that starts the engine on the tenant's flow.
		call("oc.contractEngine.sendContractEngineStart", "ocContractDomain",
				call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", tenant)));
		return billcode;
	}

	@Test
	void aSkshuOrdersNextStateMovesItAlongItsFlowAndAnUnknownOrderIsRefused() throws Exception {
		String tenant = "sn" + System.nanoTime();
		orderFlow(tenant);
		String billcode = startedOrder(tenant);
		// After the start the engine runs N1, taking the order from 0 to 1, asynchronously, so the
		// test waits for state 1.
		assertEquals(1, await("oc.contract.getContractByCode", "contractBillcode", billcode, tenant, 1));
		// Type "AN" picks N2, the business step; the order is named by its skshu bill code and
		// channel, with an empty map.
		assertEquals("success", call("skshu.exOrder.sendContractState", "contractNbillcode", "N-" + tenant, "channelCode", "C1",
				"tenantCode", tenant, "type", "AN", "map", "{}"));
		// N2 moves the order to 2 and the end node E takes it to 3, so the test waits for the last
		// state.
		assertEquals(3, await("oc.contract.getContractByCode", "contractBillcode", billcode, tenant, 3));

		// A bill code that no order has is refused, and no flow step runs.
		assertTrue(call("skshu.exOrder.sendContractState", "contractNbillcode", "none", "channelCode", "C1", "tenantCode", tenant,
				"type", "AN", "map", "{}").contains("订单号不存在"));
	}

	@Test
	void aSkshuRefundsNextStateMovesItAlongItsRefundFlow() throws Exception {
		String tenant = "sq" + System.nanoTime();
		orderFlow(tenant);
		refundFlow(tenant);
		// The order must be started on its flow before a refund is saved, because the refund takes
		// its state from the order.
		startedOrder(tenant);
		// refundNcode RN-tenant is the key the refund's state call uses further down; the goods
		// line matches the order's line by skuNo S1 and type "0".
		String refundCode = call("skshu.exOrder.sendSaveExRefund", "ocRefundDomain", map("tenantCode", tenant, "contractNbillcode", "N-" + tenant,
				"refundType", "B01", "refundOcode", "RF-" + tenant, "refundNcode", "RN-" + tenant, "channelCode", "C1", "refundMoney", 5,
				"ocRefundGoodsDomainList", java.util.Arrays.asList(map("skuNo", "S1", "contractGoodsGtype", "0", "refundGoodsAmt", 5))));
		assertTrue(refundCode.contains("\"success\":true"), refundCode);
		refundCode = call("oc.refund.queryRefundPage", "map", map("tenantCode", tenant));
		// Skips the 14 characters of the "refundCode":" marker to take the platform's code of the
		// only refund this tenant has.
		refundCode = refundCode.substring(refundCode.indexOf("\"refundCode\":\"") + 14).split("\"")[0];
		// the refund takes its order's state (1) with the order's fields; the engine starts from the refund with its goods lines
		assertEquals(1, await("oc.refund.getRefundByCode", "refundCode", refundCode, tenant, 1));
		// The refund engine is started on flow R; the only check is that the answer has no
		// error_response.
		assertTrue(!call("oc.refundEngine.sendRefundEngineStart", "ocRefundDomain", map("refundCode", refundCode, "tenantCode", tenant,
				"refundType", "B01", "channelCode", "C1", "ocRefundGoodsDomainList", java.util.Arrays.asList(map("skuNo", "S1", "tenantCode", tenant)))).contains("error_response"));
		// Type "AN" picks RN2; the refund is named by refundNcode both as a parameter and inside
		// the map JSON.
		assertEquals("success", call("skshu.exOrder.sendRefundState", "refundNcode", "RN-" + tenant, "channelCode", "C1",
				"tenantCode", tenant, "type", "AN", "map", "{\"refundNcode\":\"RN-" + tenant + "\"}"));
		// RN2 and then RE take the refund from 1 through 2 to 3.
		assertEquals(3, await("oc.refund.getRefundByCode", "refundCode", refundCode, tenant, 3));
	}

	/** the tenant's default category and brand B-tenant, then a goods GN-tenant (showno SH-tenant) pushed by the skshu system */
	private String goods(String tenant, String brand) {
		// The default category's name is the one the goods page is expected to show.
		call("rs.pntree.savePntree", "rsPntreeDomain", map("tenantCode", tenant, "pntreeName", "三棵树默认", "pntreeCode", "PT" + tenant));
		// The brand's outside code is B-tenant, which callers pass as the brand parameter when
		// they expect the goods to be saved.
		push("skshu.exRsGoods.sendSaveExBrand", map("tenantCode", tenant, "brandEocode", "B-" + tenant, "brandName", "Lux"));
		// Returns the raw push answer; the goods carries an outside code, a goods number, one sku
		// and the showno that launch rules refer to.
		return push("skshu.exRsGoods.sendSaveGoods", map("tenantCode", tenant, "goodsName", "Paint", "goodsEocode", "GE-" + tenant,
				"goodsNo", "GN-" + tenant, "skuNo", "SN-" + tenant, "skuName", "Paint 5L", "goodsShowno", "SH-" + tenant, "brandCode", brand));
	}

	@Test
	void aSkshuGoodsIsFiledWithItsSkuUnderTheDefaultCategoryAndBrandAndOneOfAnUnknownBrandIsRefused() throws Exception {
		String tenant = "sgo" + System.nanoTime();
		String answer = goods(tenant, "B-" + tenant);
		// The answer must hold the sku number SN-tenant along with success.
		assertTrue(answer.contains("\"success\":true") && answer.contains("SN-" + tenant), answer);
		// The page is filtered by the goods number, and it shows the brand and category names the
		// goods was filed under.
		String page = call("rs.resourceGoods.queryResourceGoodsPage", "map", map("tenantCode", tenant, "goodsNo", "GN-" + tenant));
		assertTrue(page.contains("\"brandName\":\"Lux\"") && page.contains("\"pntreeName\":\"三棵树默认\""), page);

		// brandCode "none" matches no brand of the tenant, so the goods push is refused.
		assertTrue(push("skshu.exRsGoods.sendSaveGoods", map("tenantCode", tenant, "goodsName", "Paint", "goodsEocode", "GE2-" + tenant,
				"goodsNo", "GN2-" + tenant, "brandCode", "none")).contains("品牌未维护全"));
	}

	@Test
	void aSkshuLaunchRuleOfAKnownGoodsIsKeptAndIndexedAndOneOfAnUnknownGoodsIsRefused() throws Exception {
		String tenant = "sgl" + System.nanoTime();
		goods(tenant, "B-" + tenant);
		// The rule names the goods by its showno SH-tenant; custid C1 makes it a customer's rule.
		Map<String, Object> rule = map("tenantCode", tenant, "requestid", "L-" + tenant, "prodid", "SH-" + tenant,
				"throwtype", "8a8ad0a03c0a74da013c0aa3e8cd0139", "custid", "C1");
		String answer = push("skshu.exRsGoods.sendSavesourceprod", rule);
		assertTrue(answer.contains("\"success\":true"), answer);
		String kept = call("sks.sourceprod.getsourceprodByCode", "tenantCode", tenant, "requestid", "L-" + tenant);
		// the goods' number, the throw type's own code, "1": a customer's rule
		assertTrue(kept.contains("\"prodcode\":\"GN-" + tenant + "\"") && kept.contains("\"throwtype\":\"0\"") && kept.contains("\"memo\":\"1\""), kept);

		// The same rule map is sent again with an unknown showno, so only the goods lookup is
		// different.
		rule.put("prodid", "none");
		assertTrue(push("skshu.exRsGoods.sendSavesourceprod", rule).contains("商品不存在"));
	}

	@Test
	void aSkshuPromotionIsSavedAtThePromotionServiceAndOneWithoutItsTargetIsRefused() throws Exception {
		String tenant = "spm" + System.nanoTime();
		// rangeType and targetType are both 0; pmPromotionType is a nested map with one empty
		// entry.
		Map<String, Object> promotion = map("tenantCode", tenant, "promotionCode", "PM-" + tenant, "promotionName", "spring",
				"promotionInType", "1", "pbCode", "0001", "pbName", "discount", "receiveStart", "2026-01-01 00:00:00",
				"promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2026-12-31 00:00:00", "rangeType", 0, "targetType", 0,
				"pmPromotionType", map("addcxdzxl", ""));
		// The answer must carry the promotion's own code, PM-tenant.
		String answer = push("skshu.exRsGoods.sendSavePromotion", promotion);
		assertTrue(answer.contains("\"success\":true") && answer.contains("PM-" + tenant), answer);
		String saved = call("pm.PmPromotion.getPromotionByCode", "tenantCode", tenant, "promotionCode", "PM-" + tenant);
		// its end moved to the end of the day
		assertTrue(saved.contains("\"promotionName\":\"spring\"") && saved.contains("2026-12-31 23:59:59"), saved);

		// The map is reused with only targetType taken out, and that makes the push refused.
		promotion.remove("targetType");
		assertTrue(push("skshu.exRsGoods.sendSavePromotion", promotion).contains("targetType 为空!"));
	}
	/** department D-tenant and user U-tenant pushed by the skshu system */
	private void departAndUser(String tenant) {
		// Both pushes are asserted, so a test that builds on them stops here if either fails.
		assertTrue(push("skshu.exOrg.sendSaveDepart", map("tenantCode", tenant, "departOcode", "D-" + tenant, "departName", "east",
				"companyCode", "C-" + tenant)).contains("\"success\":true"));
		assertTrue(push("skshu.exUser.sendSaveUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant, "userinfoCompname", "Shop A",
				"userName", "u" + tenant, "userPhone", "13800000001")).contains("\"success\":true"));
	}

	@Test
	void aSkshuProjectKeepsItsSpecialRuleWhichIsDeletedOnceAndARuleOfAnUnknownProjectIsRefused() throws Exception {
		String tenant = "sp" + System.nanoTime();
		// The project below refers to this user and department by their outside codes.
		departAndUser(tenant);
		// type 002: a project, its short name its bill code and name
		assertTrue(push("skshu.exUser.sendSaveScontract", map("tenantCode", tenant, "scontractCode", "SC-" + tenant, "contractType", "002",
				"memberBcode", "U-" + tenant, "departCode", "D-" + tenant, "scontractObillcode", "P-01", "memberGname", "Tower A")).contains("\"success\":true"));
		// The project is found on the tenant's page by its scontractCode.
		assertTrue(call("sp.scontract.queryScontractPage", "map", map("tenantCode", tenant)).contains("\"scontractCode\":\"SC-" + tenant + "\""));
		// An unknown memberBcode is refused because no such user exists.
		assertTrue(push("skshu.exUser.sendSaveScontract", map("tenantCode", tenant, "scontractCode", "SC2-" + tenant, "contractType", "002",
				"memberBcode", "none")).contains("用户不存在"));

		// A special rule is tied to the project by the project's scontractCode.
		assertTrue(push("skshu.exUser.sendSaveUfSpecialrules", map("tenantCode", tenant, "specialrulesCode", "SR-" + tenant, "projectCode", "SC-" + tenant))
				.contains("\"success\":true"));
		assertTrue(call("sks.sksUfSpecialrules.getsksUfSpecialrulesByCode", "tenantCode", tenant, "specialrulesCode", "SR-" + tenant)
				.contains("\"projectCode\":\"SC-" + tenant + "\""));
		// An unknown project is refused, and the message begins with the code it was given.
		assertTrue(push("skshu.exUser.sendSaveUfSpecialrules", map("tenantCode", tenant, "specialrulesCode", "SR2-" + tenant, "projectCode", "none"))
				.contains("none项目不存在"));
		// The first delete succeeds and the second finds nothing, so the rule is deleted only
		// once.
		assertTrue(call("skshu.exUser.sendDeleteUfSpecialrules", "specialrulesCode", "SR-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(call("skshu.exUser.sendDeleteUfSpecialrules", "specialrulesCode", "SR-" + tenant, "tenantCode", tenant).contains("不存在"));
		// The delete names the project with contractType "002", the type it was saved with.
		assertTrue(call("skshu.exUser.sendDeleteScontract", "scontractCode", "SC-" + tenant, "tenantCode", tenant, "contractType", "002").contains("\"success\":true"));
	}

	@Test
	void aSkshuDepartmentRelationAndAddressAreUpdatedThenDeletedOnce() throws Exception {
		String tenant = "su" + System.nanoTime();
		departAndUser(tenant);
		// The update finds the department by its outside code and renames it north.
		assertTrue(push("skshu.exOrg.sendUpdateDepart", map("tenantCode", tenant, "departOcode", "D-" + tenant, "departName", "north",
				"companyCode", "C-" + tenant)).contains("\"success\":true"));
		assertTrue(call("org.depart.queryDepartPage", "map", map("tenantCode", tenant)).contains("\"departName\":\"north\""));
		// The relation save is not checked here; the update and the page after it show whether it
		// was saved.
		push("skshu.exOrg.sendSaveCustrel", map("tenantCode", tenant, "custrelUicode", "R-" + tenant, "departCode", "D-" + tenant, "userinfoOpcode", "U-" + tenant));
		assertTrue(push("skshu.exOrg.sendUpdateCustrel", map("tenantCode", tenant, "custrelUicode", "R-" + tenant, "departCode", "D-" + tenant,
				"userinfoOpcode", "U-" + tenant, "custrelName", "Shop rel")).contains("\"success\":true"));
		assertTrue(call("ct.custrel.queryCustrelPage", "map", map("tenantCode", tenant)).contains("\"custrelName\":\"Shop rel\""));
		// The address map is kept so that the update can resend it with a single field changed.
		Map<String, Object> address = map("tenantCode", tenant, "addressCode", "A-" + tenant, "userCode", "U-" + tenant, "addressAttribute", "D-" + tenant,
				"addressMember", "Li", "addressPhone", "13800000000", "addressDetail", "No.1 Road", "provinceCode", "33", "cityCode", "3301", "areaCode", "330106");
		push("skshu.exUser.sendSaveAddress", address);
		// Only the member changes, and the update is expected to rebuild addressMap as
		// "Wang,13800000000,No.1 Road".
		address.put("addressMember", "Wang");
		assertTrue(push("skshu.exUser.sendUpdateAddress", address).contains("\"success\":true"));
		assertTrue(call("um.address.queryAddressPage", "map", map("tenantCode", tenant)).contains("\"addressMap\":\"Wang,13800000000,No.1 Road\""));
		// a user case needs a known department
		assertTrue(push("skshu.exUser.sendSaveucase", map("tenantCode", tenant, "ucaseCode", "UC-" + tenant, "userinfoCode", "U-" + tenant,
				"memberCcode", "D-" + tenant)).contains("\"success\":true"));
		// A department code the tenant does not have is refused, and the message begins with that
		// code.
		assertTrue(push("skshu.exUser.sendSaveucase", map("tenantCode", tenant, "ucaseCode", "UC2-" + tenant, "userinfoCode", "U-" + tenant,
				"memberCcode", "none")).contains("none部门不存在"));

		// The first delete succeeds and the second finds nothing.
		assertTrue(call("skshu.exUser.sendDeleteAddress", "addressCode", "A-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(call("skshu.exUser.sendDeleteAddress", "addressCode", "A-" + tenant, "tenantCode", tenant).contains("不存在"));
		// a second relation of the tenant is its own (found by its custrelUicode); deleting the first leaves it
		assertTrue(push("skshu.exOrg.sendSaveCustrel", map("tenantCode", tenant, "custrelUicode", "R2-" + tenant, "departCode", "D-" + tenant,
				"userinfoOpcode", "U-" + tenant)).contains("\"success\":true"));
		// Only R-tenant is deleted; the page must then hold exactly one relation, R2-tenant.
		assertTrue(call("skshu.exOrg.sendDeleteCustrel", "custrelUicode", "R-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		String rels = call("ct.custrel.queryCustrelPage", "map", map("tenantCode", tenant));
		assertTrue(rels.contains("\"total\":1") && rels.contains("\"custrelUicode\":\"R2-" + tenant + "\""), rels);
		// Deleting the department leaves the tenant's department page with a total of 0.
		assertTrue(call("skshu.exOrg.sendDeleteDepart", "departOcode", "D-" + tenant, "tenantCode", tenant).contains("\"success\":true"));
		assertTrue(call("org.depart.queryDepartPage", "map", map("tenantCode", tenant)).contains("\"total\":0"));
		// the company jobs have empty bodies: nothing comes back
		assertEquals("", call("skshu.exOrg.sendSaveCompany", "orgCompanyDomain", map("tenantCode", tenant, "companyOcode", "C-" + tenant)));
	}

	@Test
	void anAddressBindingStaysPendingUntilItsAuditResultWhichIsTakenOnce() throws Exception {
		String tenant = "sab" + System.nanoTime();
		departAndUser(tenant);
		// Binds address A9 to project PJ-tenant for the known department and user; the binding is
		// pending until an audit result arrives.
		assertTrue(push("skshu.exUser.synchronousAddressBinding", map("tenantCode", tenant, "projectCode", "PJ-" + tenant, "addressCode", "A9", "departCode", "D-" + tenant,
				"userName", "U-" + tenant)).contains("\"success\":true"));
		// dataState "5" is refused as an audit state, and the binding stays pending.
		assertTrue(push("skshu.exUser.addressUnbindingApplyResults", map("tenantCode", tenant, "projectCode", "PJ-" + tenant, "dataState", "5")).contains("审核状态不正确"));
		// Audit state "2" is accepted, and the answer's dataObj is the bound address A9.
		String answer = push("skshu.exUser.addressUnbindingApplyResults", map("tenantCode", tenant, "projectCode", "PJ-" + tenant, "dataState", "2"));
		assertTrue(answer.contains("\"success\":true") && answer.contains("\"dataObj\":\"A9\""), answer);
		// the result marks the binding done (audit memo 2): a second result finds none pending
		assertTrue(push("skshu.exUser.addressUnbindingApplyResults", map("tenantCode", tenant, "projectCode", "PJ-" + tenant, "dataState", "2")).contains("当前项目暂无绑定地址"));
		// An unknown department makes the binding refused before it is kept.
		assertTrue(push("skshu.exUser.synchronousAddressBinding", map("tenantCode", tenant, "projectCode", "PJ2-" + tenant, "departCode", "none")).contains("none部门不存在"));
	}

	@Test
	void aSkshuOrderIsCancelledByItsStateOnceASecondAndASyncedOrderNeedsAKnownUser() throws Exception {
		String tenant = "sc" + System.nanoTime();
		departAndUser(tenant);
		assertTrue(call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "memberBcode", "M1", "goodsList",
				java.util.Arrays.asList(map("goodsCode", "G1", "skuNo", "S1", "goodsNum", 2, "pricesetNprice", 5, "tenantCode", tenant)))).contains("\"success\":true"));
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", tenant));
		// Skips the 20 characters of the "contractBillcode":" marker to take the platform's bill
		// code of the tenant's only order.
		String billcode = page.substring(page.indexOf("\"contractBillcode\":\"") + 20).split("\"")[0];
		// the ESB's shipping confirmation needs an order in state 2
		assertTrue(push("skshu.exOrder.sendContractStateForEsb", map("tenantCode", tenant, "sendgoodsCode", billcode)).contains("订单状态错误"));
		// The send goods log answers its new code as dataObj.
		String log = call("skshu.exOrder.sendSaveExSendgoodsLog", "sgSendgoodsLogDomain", map("tenantCode", tenant, "contractNbillcode", "N-" + tenant, "sendgoodsCode", "SG-" + tenant));
		assertTrue(log.contains("\"success\":true"), log);
		// Skips the 11 characters of the "dataObj":" marker and cuts at the next quote to take the
		// log's code.
		String logCode = log.substring(log.indexOf("\"dataObj\":\"") + 11).split("\"")[0];
		assertTrue(call("sg.sendgoodsLog.querySendgoodsLogPage", "map", map("tenantCode", tenant)).contains(logCode), logCode);

		// state 0 from the skshu system cancels the order (-1); the same state again within a second is refused
		assertTrue(call("skshu.exOrder.sendContractByState", "contractBillcode", billcode, "tenantCode", tenant, "dataState", "0", "approvalOpinion", "agreed")
				.contains("\"success\":true"));
		// This relies on running within a second of the first call; the same state sent again in
		// that window is refused.
		assertTrue(call("skshu.exOrder.sendContractByState", "contractBillcode", billcode, "tenantCode", tenant, "dataState", "0", "approvalOpinion", "agreed")
				.contains("1秒同一转态多次请求"));
		// The order is read directly with no polling; the cancel is already visible as dataState
		// -1.
		assertTrue(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", tenant)).contains("\"dataState\":-1"));

		// This order is named by the platform bill code SO-tenant and is owned by U-tenant, the
		// user made by departAndUser.
		Map<String, Object> order = map("tenantCode", tenant, "contractBillcode", "SO-" + tenant, "contractType", "00", "goodsNum", 1, "memberBcode", "U-" + tenant,
				"goodsList", java.util.Arrays.asList(map("goodsCode", "G1", "skuNo", "S1", "goodsNum", 1, "contractGoodsGtype", "0", "tenantCode", tenant)));
		// The answer's dataObj must be the bill code that was sent.
		answer(push("skshu.exOrder.sendSaveOrder", order), "SO-" + tenant);
		String saved = call("oc.contract.getContractByCode", "map", map("contractBillcode", "SO-" + tenant, "tenantCode", tenant));
		assertTrue(saved.contains("\"contractBillcode\":\"SO-" + tenant + "\"") && saved.contains("\"skuNo\":\"S1\""), saved);
		// The identical order sent again is refused because its bill code already exists.
		assertTrue(push("skshu.exOrder.sendSaveOrder", order).contains("订单号存在"));
		order.put("contractBillcode", "SO2-" + tenant);
		// A new bill code with an unknown user, so the user check alone makes the push refused.
		order.put("memberBcode", "none");
		assertTrue(push("skshu.exOrder.sendSaveOrder", order).contains("none用户不存在"));
	}

	@Test
	void aSkshuOrderCancelledByTheSkshuSystemGoesBackOnItsFlow() throws Exception {
		String tenant = "sx" + System.nanoTime();
		orderFlow(tenant);
		// the flow's back step from N1: the order cancelled (1->-1)
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", "X", "cflowNodeName", "X", "cflowNodeParentcode", "N1",
				"cflowNodeNextcode", "X", "cflowNodeStart", "AB", "cflowNodeIndex", "1", "cflowPserviceCode", "mock-cancel", "cflowNodeScallcon", "'ok'",
				"cflowNodeScallparam", json(map("dataState", -1, "oldDataState", 1)), "tenantCode", tenant, "dataState", 1));
		// The cache is read again so that the extra back step added after orderFlow is part of the
		// flow.
		call("oc.cflow.queryCflowCache");
		String billcode = startedOrder(tenant);
		assertEquals(1, await("oc.contract.getContractByCode", "contractBillcode", billcode, tenant, 1));
		// dataState "-1" sent for an order in state 1 matches the back step X, which takes it from
		// 1 to -1.
		String answer = call("skshu.exOrder.sendContractByCancelState", "contractBillcode", billcode, "tenantCode", tenant, "dataState", "-1");
		assertTrue(answer.contains("\"success\":true"), answer);
		// The cancel runs through the flow engine, so the state is waited for and not read once.
		assertEquals(-1, await("oc.contract.getContractByCode", "contractBillcode", billcode, tenant, -1));
	}

	@Test
	void aSkshuUserIsStoppedWhateverItsStateAndAnUnknownUserIsRefused() throws Exception {
		String tenant = "su" + System.nanoTime();
		departAndUser(tenant);
		// The user is named by its outside code; the answer's dataObj is the platform's userinfo
		// code.
		String answer = call("skshu.exUser.sendStopExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant));
		assertTrue(answer.contains("\"success\":true"), answer);
		// Skips the 11 characters of the "dataObj":" marker to take that code and read the user by
		// it.
		String code = answer.substring(answer.indexOf("\"dataObj\":\"") + 11).split("\"")[0];
		String user = call("um.user.getUserinfoByCode", "userinfoCode", code, "tenantCode", tenant);
		assertTrue(user.contains("\"dataState\":-1"), user);
		// An unknown outside code is refused, and the message quotes it in brackets.
		assertTrue(call("skshu.exUser.sendStopExUserUserinfo", "map", map("tenantCode", tenant, "userinfoOcode", "none")).contains("userinfoOcode[none]不存在"));
	}

	/**
	 * Passes only when the answer has success true and its dataObj equals the given value exactly.
	 */
	private static void answer(String answer, String dataObj) {
		assertTrue(answer.contains("\"success\":true") && answer.contains("\"dataObj\":\"" + dataObj + "\""), answer);
	}
	@Test
	void anAddressUnbindingIsStartedAsAnOaWorkflowAndOneWithoutApplicantIsRefused() throws Exception {
		String tenant = "so" + System.nanoTime();
		// The OA workflow URL points at this server, where the request is recorded under the api
		// name oa-workflow.
		setting(tenant + "-OaWorkflowCategoryCreate-OaWorkflowCategoryCreate", "http://127.0.0.1:" + port + "/stubs/skshu/oa/workflow");
		String answer = call("skshu.unbindingAddress.unBindingAddressToSkshu", "sksUnbindingAddressReDomain",
				map("tenantCode", tenant, "addressMember", "Li", "projectCode", "PJ-" + tenant));
		// Success is read from a code field holding the string "200", not from a success flag.
		assertTrue(answer.contains("\"code\":\"200\""), answer);
		String kept = rest.getForObject("/stubs/skshu/received?api=oa-workflow", String.class);
		// The project code is sent as the workflow's project name field, and addressMember becomes
		// its creator.
		assertTrue(kept.contains("\"UF_UNLOCKADDRESS__PROJECTNAME\":\"PJ-" + tenant + "\"") && kept.contains("\"creator\":\"Li\""), kept);

		answer = call("skshu.unbindingAddress.unBindingAddressToSkshu", "sksUnbindingAddressReDomain", map("tenantCode", tenant, "projectCode", "PJ2"));
		// Without addressMember the call is refused; the answer must not contain "200" anywhere,
		// so no success code comes back.
		assertTrue(answer.contains("creator, applicant and project required") && !answer.contains("200"), answer);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aSkshuOrdersPackageCountsItsGoodsOnce() throws Exception {
		String tenant = "sp" + System.nanoTime();
		assertTrue(call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", "N-" + tenant, "channelCode", "C1", "goodsNum", 2, "memberBcode", "M1",
				"goodsList", java.util.Arrays.asList(map("goodsCode", "G1", "skuCode", "S1", "goodsNum", 2, "pricesetNprice", 5, "tenantCode", tenant))))
				.contains("\"success\":true"));
		// Takes the first package in the tenant's package page; the order saved above has only
		// one.
		Map<String, Object> pack = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("oc.contract.queryPackagePage", "map",
				map("tenantCode", tenant)))).get("list")).get(0);
		// the order's one package holds its one line of 2, not the order's 2 plus the line's 2
		assertEquals(0, new BigDecimal(String.valueOf(pack.get("goodsNum"))).compareTo(new BigDecimal(2)), pack.toString());
	}
}
