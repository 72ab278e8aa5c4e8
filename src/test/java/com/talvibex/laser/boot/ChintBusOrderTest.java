/*
 * Drives the order bridge's services (zt.busOrder, zt.Order, zt.exOrder, zt.exRsGoods,
 * zt.exInvoice) through the router, either with the inherited call helper or as JSON pushed by
 * push. Each test then checks what the /stubs endpoints recorded or which rows the services wrote,
 * read through JdbcTemplate. Each test builds its tenant code from a two-letter prefix and
 * System.nanoTime, so settings, stub records and rows from one test stay apart from another's.
 * Outside URLs reach the services through settings, so settings must run before the calls that
 * read them. The helpers build on each other: placed writes settings, a user and an SKU row,
 * creates a contract with contract, places it, and returns the codes that readBack and the
 * delivery test look up.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 306_chint's order bridge (zt.busOrder.*) through the router: an order paid from the
 * dealer's accounts at the account api of the tenant's setting DdFalgSetting-key
 * <tenant>-getUserAcc-getUserAcc and its cancel, or from the dealer's finance line; an order sent to the ESB's warehouse (setting
 * EsbOrderUrl), cancelled there (EsbOderCancelUrl), and its sale out and a return sent to SAP
 * (EsbOutConfirmUrl); an order told paid to the OA and taken back there (orderStatusInfo). These
 * outside systems are the stand-in under /stubs/chint/; the other platform's router that an
 * after-sale and a delivery are pushed to (<tenant>-order-chint) is /stubs/asd's. An order free of
 * mark-up takes one of its project's free mark-ups (sp.scontract.updateScontractNoMarkUp). An order is
 * created at the account api for its customer relation and address, and placed at the dealer system's
 * order api (setting saveOrder), and read back from there as the dealer system holds it (zt.exOrder.sendSaveOrder,
 * loadSaveOrder; setting ReturnOrder); a delivery of such an order is saved against its lines, and an approval's serial
 * kept in an order's remark. Each test has a tenant of its own.
 */
class ChintBusOrderTest extends RouterCall {

	/**
	 * The random port the server listens on; it builds loopback URLs so the services under test
	 * call back into the same application's /stubs endpoints.
	 */
	@LocalServerPort
	int port;

	/**
	 * Seeds rows that the services read (sp_scontract, rs_sku) and reads back the rows they write
	 * (oc_contract, oc_contract_goods, sg_sendgoods, rs_classtree, rs_sku_one, inv_invlist).
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Turns alternating key/value arguments into a HashMap. Keys go through String.valueOf, and a
	 * trailing odd argument is dropped because the loop needs i + 1 within bounds; map("a", 1,
	 * "b") gives {a=1}. Assertions compare these maps with equals, so HashMap's lack of order does
	 * not matter.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * Parses a response body and casts it to a map; a body that parses to a list or a scalar makes
	 * the cast throw, which fails the test at that point.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/** the tenant's settings (DdFalgSetting-key <tenant>-<name>-<name>), read fresh */
	private static void settings(String tenant, String... pairs) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Each pair writes one entry whose key repeats the name, so settings("zc1", "getUserAcc",
		// url) stores "zc1-getUserAcc-getUserAcc" = url. The removal above drops the local copy of
		// the whole setting map, so the next read fetches it again and sees these values. With no
		// pairs, as in the push test, only that removal happens.
		for (int i = 0; i + 1 < pairs.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + pairs[i] + "-" + pairs[i], pairs[i + 1]);
	}

	/** the body pushed as JSON (the router's resStream; its fields are the call's parameters too) */
	private String push(String code, Object body) {
		// The JSON content type goes with the body serialized by json(body), so the router
		// receives it as a JSON stream instead of form parameters.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Returns the raw response text; callers parse it with obj when they need its fields.
		return rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
	}

	/**
	 * Casting to Number accepts both integral and decimal JSON values, so a parsed 70 and a parsed
	 * 70.0 both compare as 70.0. A missing key gives null and throws.
	 */
	private static double amount(Map<String, Object> data, String key) {
		return ((Number) data.get(key)).doubleValue();
	}

	@Test
	void anOrderIsPaidFromTheDealersAccountsOnceAndItsCancelGivesTheMoneyBack() throws Exception {
		// The "zc" prefix plus nanoTime gives a tenant of its own, so the setting key and the
		// stub's account records are not shared with another test.
		String t = "zc" + System.nanoTime();
		settings(t, "getUserAcc", "http://127.0.0.1:" + port + "/stubs/chint/acc");
		// The dealer's starting balances are cash 100, rebate 20 and credit 0; every later balance
		// in this test is traced from these numbers.
		rest.postForObject("/stubs/chint/acc/put", json(Arrays.asList(map("customer", "U" + t, "cash", 100, "rebate", 20, "credit", 0))), String.class);
		// Asks about an amount of 35 for order O<t>; the answer carries a payable flag and the
		// dealer's current balances, and cash is still the seeded 100.
		Map<String, Object> init = obj(call("zt.busOrder.sendQueryBusOrderAccount", "map", map("tenantCode", t, "sdfid", "U" + t, "syb", "S1",
				"apa", 35, "order_id", "O" + t)));
		assertEquals(true, init.get("payable"));
		assertEquals(100.0, amount(init, "cash"));
		// 30 from cash, 5 from rebate
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "userCode", "U" + t, "faccountName",
				json(Arrays.asList(map("fchannelCode", "VD", "orderAmount", 30), map("fchannelCode", "FL", "orderAmount", 5))));
		// After the 30 on VD and the 5 on FL, the answer shows cash 100 - 30 = 70 and rebate 20 -
		// 5 = 15.
		Map<String, Object> paid = obj(call("zt.busOrder.sendSaveBusOrderPayment", "ocContractDomain", order));
		assertEquals("O" + t, paid.get("order_id"));
		assertEquals(70.0, amount(paid, "cash"));
		assertEquals(15.0, amount(paid, "rebate"));
		// The shares are taken over the 35 paid: 30 / 35 = 85.71 % cash and 5 / 35 = 14.29 %
		// rebate, both rounded to two decimals.
		Map<String, Object> percent = obj(call("zt.busOrder.sendOrderPayPercent", "map", map("tenantCode", t, "orderNo", "O" + t)));
		assertEquals(85.71, amount(percent, "cashPercent"));
		assertEquals(14.29, amount(percent, "rebatePercent"));
		// The exact body returned for a refused payment. Both sides are parsed before comparing,
		// so key order and spacing do not matter.
		String refused = "{\"code\":\"-1\",\"message\":\"支付失败\"}";
		// Paying the same order a second time is refused, so one order is paid only once.
		assertEquals(obj(refused), obj(call("zt.busOrder.sendSaveBusOrderPayment", "ocContractDomain", order)));

		// the order's cancel gives the money back, once
		assertEquals("success", call("zt.busOrder.sendCreateBusOrderCancel", "ocContractDomain", map("tenantCode", t, "contractBillcode", "O" + t)));
		// The second cancel of the same order returns "error", so the refund is not applied twice.
		assertEquals("error", call("zt.busOrder.sendCreateBusOrderCancel", "ocContractDomain", map("tenantCode", t, "contractBillcode", "O" + t)));
		// After the cancel the department account is back to the seeded cash 100 and rebate 20.
		Map<String, Object> account = obj(call("zt.busOrder.sendQueryBusOrderDepartmentAccount", "map", map("tenantCode", t, "syb", "S1", "customer", "U" + t)));
		assertEquals(100.0, amount(account, "cash"));
		assertEquals(20.0, amount(account, "rebate"));

		// more credit than the dealer has, and an order without its payment parts: refused
		order.put("faccountName", json(Arrays.asList(map("fchannelCode", "CRP", "orderAmount", 1))));
		// A credit part of 1 is refused because the seeded credit is 0.
		assertEquals(obj(refused), obj(call("zt.busOrder.sendSaveBusOrderPayment", "ocContractDomain", order)));
		order.remove("faccountName");
		// With faccountName removed, the payment has no parts and gets the same refusal body.
		assertEquals(obj(refused), obj(call("zt.busOrder.sendSaveBusOrderPayment", "ocContractDomain", order)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderSentToTheWarehouseIsCancelledOnceAndItsSaleOutAndAReturnGoToSap() throws Exception {
		// "ze" marks the warehouse test's tenant; the received records are then looked up by codes
		// that embed it.
		String t = "ze" + System.nanoTime();
		String esb = "http://127.0.0.1:" + port + "/stubs/chint/esb/";
		// The three URLs point at the /stubs/chint/esb paths for order, cancel and sap.
		// EsbWarehouseCode reappears as the delivery order's warehouseCode, and EsbKUNNR reappears
		// as the sale-out line's KUNNR.
		settings(t, "EsbKey", "K1", "EsbSecret", "S1", "EsbOrderUrl", esb + "order?api=", "EsbOderCancelUrl", esb + "cancel?api=",
				"EsbOutConfirmUrl", esb + "sap?api=", "EsbWarehouseCode", "W1", "EsbKUNNR", "105911", "EsbWERKS", "1101");
		// The receipt address is comma-separated in four parts. The assertions below show the
		// second part becoming the city and all parts joined without commas becoming the detail
		// address.
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "goodsReceiptMem", "Li", "goodsReceiptPhone", "13800000000",
				"goodsReceiptArrdess", "陕西,宝鸡市,陈仓区,磻溪镇", "goodsList", Arrays.asList(
						map("contractGoodsCode", "G1" + t, "skuNo", "SKU1", "goodsName", "Breaker", "goodsCamount", 2, "pricesetNprice", 99),
						map("contractGoodsCode", "G2" + t, "skuNo", "SKU2", "goodsName", "Switch", "goodsCamount", 1, "pricesetNprice", 10.5)));
		// The stub records the sent order under its contractBillcode, so received?code=O<t>
		// returns that request and get(0) is the first one kept.
		assertEquals("success", call("zt.busOrder.sendContractDomainToEsb", "ocContractDomain", order));
		Map<String, Object> sent = ((List<Map<String, Object>>) read(rest.getForObject("/stubs/chint/esb/received?code=O" + t, String.class))).get(0);
		Map<String, Object> delivery = (Map<String, Object>) ((Map<String, Object>) sent.get("request")).get("deliveryOrder");
		assertEquals("W1", delivery.get("warehouseCode"));
		Map<String, Object> receiver = (Map<String, Object>) delivery.get("receiverInfo");
		assertEquals("宝鸡市", receiver.get("city"));
		assertEquals("陕西宝鸡市陈仓区磻溪镇", receiver.get("detailAddress"));
		// Sending the same order to the warehouse again answers "error".
		assertEquals("error", call("zt.busOrder.sendContractDomainToEsb", "ocContractDomain", order));

		// The cancel succeeds once; a second cancel of the same order answers "error".
		assertEquals("success", call("zt.busOrder.sendContractDomainEndToEsb", "ocContractDomain", order));
		assertEquals("error", call("zt.busOrder.sendContractDomainEndToEsb", "ocContractDomain", order));

		// the sale out: a line per goods, its amount the price times the quantity
		assertEquals("success", call("zt.busOrder.sendContractDomainConfirmToEsb", "ocContractDomain", order));
		// The sale out is recorded under the first goods line's contract goods code (G1<t>), and
		// its first line belongs to that goods.
		Map<String, Object> line = ((List<Map<String, Object>>) ((List<Map<String, Object>>) read(
				rest.getForObject("/stubs/chint/esb/received?code=G1" + t, String.class))).get(0).get("lines")).get(0);
		// The sale-out line carries AUART ZG01 and the return's line below carries ZG02, which
		// tells the two record kinds apart.
		assertEquals("ZG01", line.get("AUART"));
		assertEquals("105911", line.get("KUNNR"));
		// WRBTR is price times quantity for the first goods: 99 x 2 = 198.
		assertEquals(198.0, ((Number) line.get("WRBTR")).doubleValue());
		// The return is keyed by its refund goods code (R<t>); MATNR below is the returned line's
		// skuNo.
		assertEquals("success", call("zt.busOrder.sendSaveBusRefundToEsb", "ocRefundDomain", map("tenantCode", t, "ocRefundGoodsList",
				Arrays.asList(map("refundGoodsCode", "R" + t, "skuNo", "SKU1", "goodsName", "Breaker", "goodsCamount", 1, "pricesetNprice", 99)))));
		line = ((List<Map<String, Object>>) ((List<Map<String, Object>>) read(
				rest.getForObject("/stubs/chint/esb/received?code=R" + t, String.class))).get(0).get("lines")).get(0);
		assertEquals("ZG02", line.get("AUART"));
		assertEquals("SKU1", line.get("MATNR"));
	}

	@Test
	void anAfterSaleAndADeliveryArePushedToTheOtherPlatformsRouter() throws Exception {
		// "zp" tenant; this test writes its setting directly instead of through the pairs of
		// settings.
		String t = "zp" + System.nanoTime();
		// Called without pairs only to drop the cached setting map before the direct write below.
		settings(t);
		// the order setting (DdFalgSetting-key <tenant>-order-chint) names the other platform and the api code its pushes go to
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-order-chint", json(map("host", "http://127.0.0.1:" + port + "/stubs/asd",
				"outsideApiUrl", "app.exOrder.sendSaveExRefund")));
		// The after-sale is pushed to the platform named by the order setting; the delivery below
		// goes to the same place.
		assertEquals("success", call("zt.busOrder.sendSaveBusRefund", "ocRefundDomain", map("tenantCode", t, "refundCode", "RF" + t,
				"contractBillcode", "O" + t)));
		assertEquals("success", call("zt.busOrder.sendSaveBusSendgoods", "sgSendgoodsDomain", map("tenantCode", t, "sendgoodsCode", "SG" + t,
				"contractBillcode", "O" + t, "goodsReceiptMem", "Li")));
		// Both pushes land in one record list at /stubs/asd, identified by their refund and
		// sendgoods codes; the api code from the setting appears with them.
		String kept = rest.getForObject("/stubs/asd/received", String.class);
		assertTrue(kept.contains("\"refundCode\":\"RF" + t + "\"") && kept.contains("\"sendgoodsCode\":\"SG" + t + "\"")
				&& kept.contains("app.exOrder.sendSaveExRefund"), kept);
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderToldPaidToTheOaByItsMemberIsTakenBackThereOnlyAfter() throws Exception {
		// "zo" tenant; the OA's URL comes from its orderStatusInfo setting.
		String t = "zo" + System.nanoTime();
		settings(t, "orderStatusInfo", "http://127.0.0.1:" + port + "/stubs/chint/oa");
		// The user's memberMcode (H-<t>) is what the OA later receives as submitterId; the
		// trailing pair passes the tenant code to the call as well.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Dealer",
				"memberMcode", "H-" + t), "tenantCode", t);
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "memberBcode", "U-" + t);
		// Taking the order back before it has been told paid answers "error", so the order of
		// calls matters here.
		assertEquals("error", call("zt.busOrder.sendSaveBusOrderReturn", "ocContractDomain", order));
		// The told-paid record is found by the order number and carries the member's memberMcode
		// and status "1".
		assertEquals("success", call("zt.busOrder.sendSaveBusOrderStatus", "ocContractDomain", order));
		Map<String, Object> told = ((List<Map<String, Object>>) read(rest.getForObject("/stubs/chint/oa/received?orderNo=O" + t, String.class))).get(0);
		assertEquals("H-" + t, told.get("submitterId"));
		assertEquals("1", told.get("status"));
		// After being told paid, the order is taken back once; a second take-back answers "error".
		assertEquals("success", call("zt.busOrder.sendSaveBusOrderReturn", "ocContractDomain", order));
		assertEquals("error", call("zt.busOrder.sendSaveBusOrderReturn", "ocContractDomain", order));

		// a member the platform does not know: nothing is told
		order.put("memberBcode", "none" + t);
		// With an unknown member code, the status call answers "error" without a new record being
		// expected.
		assertEquals("error", call("zt.busOrder.sendSaveBusOrderStatus", "ocContractDomain", order));
	}

	@Test
	void anOrderWithoutMarkUpTakesOneOfItsProjectsFreeMarkUps() throws Exception {
		String t = "zm" + System.nanoTime();
		// Seeds a contract of the project with three free mark-ups (scontract_refnum 3), named by
		// the order's memberGname.
		jdbc.update("INSERT INTO sp_scontract (scontract_code, scontract_refnum, data_state, tenant_code) VALUES (?, 3, 0, ?)", "SC" + t, t);
		Map<String, Object> order = map("tenantCode", t, "memberGname", "SC" + t, "ddTypeCurrency", "true");
		// ddTypeCurrency "true" marks the order free of mark-up, so this call takes one of the
		// three.
		assertEquals("success", call("zt.busOrder.updateAccountNoMarkUp", "ocContractDomain", order));
		// an order not marked free of mark-up takes none
		order.put("ddTypeCurrency", "CNY");
		// "CNY" also answers "success", but the count check below shows nothing more was taken.
		assertEquals("success", call("zt.busOrder.updateAccountNoMarkUp", "ocContractDomain", order));
		// 3 seeded - 1 taken by the first call = 2; the second call took none.
		assertEquals(2, jdbc.queryForObject("SELECT scontract_refnum FROM sp_scontract WHERE scontract_code = ?", Integer.class, "SC" + t));
	}

	@Test
	void anOrderIsPaidFromTheDealersFinanceLineForItsProductWhileTheLineLasts() throws Exception {
		// "zq" tenant; the finance line is served by the same account endpoint as the cash
		// accounts.
		String t = "zq" + System.nanoTime();
		settings(t, "getUserAcc", "http://127.0.0.1:" + port + "/stubs/chint/acc");
		// The dealer has no cash, rebate or credit, only a finance line of 50 tied to product P1.
		rest.postForObject("/stubs/chint/acc/put", json(Arrays.asList(map("customer", "Q" + t, "cash", 0, "rebate", 0, "credit", 0, "qjd", 50,
				"qjdProduct", "P1"))), String.class);
		// The line query answers the full 50 before any order.
		assertEquals(50.0, amount(obj(call("zt.busOrder.sendQueryBusOrderQianjindingLine", "map", map("tenantCode", t, "userCode", "Q" + t))), "line"));
		// Asked with merchantBizCode 3312, the answer names 3300 together with the line's product
		// P1.
		Map<String, Object> product = obj(call("zt.busOrder.sendQueryBusOrderQianjindingProductCodeLine", "map", map("tenantCode", t, "userCode", "Q" + t,
				"merchantBizCode", "3312")));
		assertEquals("3300", product.get("merchantBizCode"));
		assertEquals("P1", product.get("productCode"));

		// The order pays 30 (dataBmoney) from the line of product P1 (fchannelCode).
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "userName", "Q" + t, "fchannelCode", "P1", "companyCode", "3312",
				"dataBmoney", 30);
		Map<String, Object> paid = obj(call("zt.busOrder.sendSaveBusOrderQianjinding", "ocContractDomain", order));
		// The finance-line order code is "QJD-" plus the contract bill code, with status "1" on
		// success.
		assertEquals("QJD-O" + t, paid.get("qjdOrderCode"));
		assertEquals("1", paid.get("status"));
		// The line left is 50 - 30 = 20.
		assertEquals(20.0, amount(obj(call("zt.busOrder.sendQueryBusOrderQianjindingLine", "map", map("tenantCode", t, "userCode", "Q" + t))), "line"));
		// a second order of 30 is more than the line has left
		order.put("contractBillcode", "O2" + t);
		// A second order of 30 exceeds the 20 left, so the answer's status is "-1".
		assertEquals("-1", obj(call("zt.busOrder.sendSaveBusOrderQianjinding", "ocContractDomain", order)).get("status"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aChannelSaleReviewIsStartedAtTheOaForTheOrdersEmployeeAndNoneForAnOrderWithoutLines() throws Exception {
		// "zl" tenant; the review is started at the OA workflow URL of the BusLaunchProcess
		// setting.
		String t = "zl" + System.nanoTime();
		settings(t, "BusLaunchProcess", "http://127.0.0.1:" + port + "/stubs/chint/oa/workflow");
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Chint"), "tenantCode", t);
		// saveUser returns the new user, whose generated userCode becomes the order's
		// employeeCode; its userCacode SF-<t> is what the OA receives.
		Map<String, Object> user = obj(call("um.user.saveUser", "umUserDomainBean", map("tenantCode", t, "userPcode", "U-" + t, "userName", "sf" + t,
				"userPhone", "13800000003", "userPwsswd", "Pw-sf-1", "userRelname", "Sf", "userCacode", "SF-" + t)));
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "employeeCode", user.get("userCode"), "memberBname", "Dealer",
				"goodsList", Arrays.asList(map("goodsShowno", "NXB-63", "goodsCamount", 2, "goodsProperty3", "10.5"),
						map("goodsShowno", "NXB-32", "goodsCamount", 1, "goodsProperty3", "20")));
		// The started review is recorded under the order's number.
		assertEquals("success", call("zt.busOrder.sendQueryBusLaunchProcess", "ocContractDomain", order));
		Map<String, Object> started = ((List<Map<String, Object>>) read(rest.getForObject("/stubs/chint/oa/received?orderNo=O" + t, String.class))).get(0);
		// sfId is the employee's userCacode. The amount checked next adds the lines'
		// goodsProperty3 values, 10.5 + 20 = 30.5, without multiplying by the counts 2 and 1.
		assertEquals("SF-" + t, started.get("sfId"));
		// the review's amount is the sum of the lines' outside amounts
		assertEquals(30.5, amount(started, "htje"));

		// With an empty goods list no review is started and the call answers "error".
		order.put("goodsList", Arrays.asList());
		assertEquals("error", call("zt.busOrder.sendQueryBusLaunchProcess", "ocContractDomain", order));
	}

	@Test
	void aCustomersInfoIsAskedByItsUseridAndAnUnknownOneGivesNothing() throws Exception {
		// "zi" tenant; the customer endpoint comes from the CustInfoAction setting.
		String t = "zi" + System.nanoTime();
		settings(t, "CustInfoAction", "http://127.0.0.1:" + port + "/stubs/chint/cust");
		// Puts one customer, C<t>, whose custName and pfFlag the query must return.
		rest.postForObject("/stubs/chint/cust/put", json(Arrays.asList(map("userid", "C" + t, "custName", "Dealer", "pfFlag", "Y"))), String.class);
		Map<String, Object> info = obj(call("zt.busOrder.sendQueryCustInfoAction", "map", map("tenantCode", t, "syntype", "pf", "userid", "C" + t)));
		assertEquals("Dealer", info.get("custName"));
		assertEquals("Y", info.get("pfFlag"));
		// An unknown userid gives an empty body rather than an error text.
		assertEquals("", call("zt.busOrder.sendQueryCustInfoAction", "map", map("tenantCode", t, "syntype", "pf", "userid", "none" + t)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderIsCreatedOnceAtTheAccountApiWithItsCustomerRelationAndAddressAndNoneWithoutThem() throws Exception {
		// "zb" tenant; orders are created at the account endpoint of getUserAcc.
		String t = "zb" + System.nanoTime();
		settings(t, "getUserAcc", "http://127.0.0.1:" + port + "/stubs/chint/acc");
		// The user's memberMcode and userinfoCertNo reappear in the created order as humresid and
		// sapcustomercode.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Dealer",
				"userinfoOcode", "Dealer Ltd", "userinfoCertNo", "SAP-" + t, "memberMcode", "H-" + t), "tenantCode", t);
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "O" + t, "memberBcode", "U-" + t, "areaCode", "none" + t,
				"contractBlance", "QJD", "goodsReceiptArrdess", "浙江·杭州市江南大道1号", "dataBmoney", 178, "gmtCreate", "2026-12-15 10:00:00",
				"goodsList", Arrays.asList(map("contractBillcode", "O" + t, "skuNo", "SKU1", "skuName", "63A+白", "goodsName", "断路器+NXB+63A",
						"goodsCamount", 2, "goodsWeight", 500, "goodsOneweight", 600, "pricesetNprice", 99, "contractGoodsPrice", 89,
						"contractGoodsInmoney", 198, "contractGoodsMoney", 178)));
		// no customer relation in the tenant, then no address of the order's area code: nothing is sent
		assertEquals("error", call("zt.busOrder.sendCreateBusOrder", "ocContractDomain", order));
		// Adds the tenant's customer relation; its departName East becomes the order's
		// saledeptname, but the order still fails on its unknown area code.
		call("ct.custrel.saveCustrel", "ctCustrelDomain", map("tenantCode", t, "custrelName", "Dealer", "departCode", "D1", "departName", "East"));
		assertEquals("error", call("zt.busOrder.sendCreateBusOrder", "ocContractDomain", order));
		// saveAddress answers with the new address's code, and that code replaces the unknown
		// areaCode, so the next create finds both the relation and the address.
		order.put("areaCode", call("um.address.saveAddress", "umAddressDomain", map("tenantCode", t, "userinfoCode", "U-" + t, "userCode", "UC" + t,
				"addressMember", "Li", "addressPhone", "13800000000", "addressDetail", "1 Jiangnan Rd", "provinceCode", "330000", "cityCode", "330100",
				"areaCode", "330108")));
		// With the relation and the address present, the order is created and recorded under O<t>.
		assertEquals("success", call("zt.busOrder.sendCreateBusOrder", "ocContractDomain", order));
		Map<String, Object> kept = ((List<Map<String, Object>>) read(rest.getForObject("/stubs/chint/orders?code=O" + t, String.class))).get(0);
		Map<String, Object> main = (Map<String, Object>) kept.get("orderMainData");
		// humresid comes from memberMcode and sapcustomercode from userinfoCertNo.
		assertEquals("H-" + t, main.get("humresid"));
		assertEquals("SAP-" + t, main.get("sapcustomercode"));
		assertEquals("East", main.get("saledeptname"));
		// The province is the address's provinceCode 330000; the delivery address is the receipt
		// address after its "·" separator.
		assertEquals("330000", main.get("province"));
		assertEquals("杭州市江南大道1号", main.get("deliveryaddress"));
		assertEquals("8a8acee26eafd905016eafdcd81c0004", main.get("is_qjd_pay"));
		// weights in kilograms: 600 g x 2
		assertEquals(1.2, amount(main, "totalweight"));
		// The first order line is traced from the single goods entry of the order.
		Map<String, Object> line = ((List<Map<String, Object>>) kept.get("orderSubData")).get(0);
		// The discount is the line's money minus its inmoney: 178 - 198 = -20.
		assertEquals(-20.0, amount(line, "discountamount"));
		// skuName "63A+白" splits at "+" into pack 63A and colorname 白; goodsName "断路器+NXB+63A"
		// gives its middle part, NXB, as productname.
		assertEquals("63A", line.get("pack"));
		assertEquals("白", line.get("colorname"));
		assertEquals("NXB", line.get("productname"));
		// the same order again: the account api refuses it
		assertEquals("error", call("zt.busOrder.sendCreateBusOrder", "ocContractDomain", order));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anOrderIsPlacedAtTheOrderApiAndItsRefusalBecomesTheContractsMemo() throws Exception {
		// "zr" tenant; saveOrder names the order API under /stubs/chint/order.
		String t = "zr" + System.nanoTime();
		settings(t, "saveOrder", "http://127.0.0.1:" + port + "/stubs/chint/order");
		// The user's userinfoOcode D-<t> becomes the placed order's DistributorCode.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Dealer",
				"userinfoOcode", "D-" + t), "tenantCode", t);
		// One goods line of 2 x 10.5 = 21, matching the contract's money fields of 21 below.
		Map<String, Object> goods = map("tenantCode", t, "memberCode", "M1", "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "goodsName", "Breaker",
				"goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10.5, "contractGoodsMoney", 21, "contractGoodsType", 0);
		// saveContract answers the saved contract, whose generated contractBillcode is then
		// placed.
		String billcode = (String) obj(call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", t, "memberCode", "M1", "memberBcode",
				"U-" + t, "channelCode", "B2C", "contractType", "00", "goodsMoney", 21, "contractInmoney", 21, "dataBmoney", 21, "goodsLogmoney", 0,
				"packageList", Arrays.asList(map("tenantCode", t, "goodsMoney", 21, "contractGoodsList", Arrays.asList(goods)))))).get("contractBillcode");
		// The line to place; its skuNo becomes the DetailList's ProductCode.
		Map<String, Object> line = map("skuNo", "NXB-63", "goodsSpec", "白", "goodsCamount", 2, "goodsOneweight", 1, "pricesetAsprice", 10.5,
				"contractGoodsMoney", 21, "pricesetMakeprice", 9, "warehouseCode", "W1");
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", billcode, "memberBcode", "U-" + t, "memberBname", "Li",
				"goodsSupplierCode", "C-" + t, "dataBmoney", 21, "goodsReceiptArrdess", "陕西宝鸡市", "goodsList", Arrays.asList(line));
		// The placed order is recorded under goodsSupplierCode C-<t>, which the lookup below uses.
		assertEquals("success", call("zt.Order.sendCreateBusOrder", "ocContractDomain", order));
		Map<String, Object> kept = ((List<Map<String, Object>>) read(rest.getForObject("/stubs/chint/orders?code=C-" + t, String.class))).get(0);
		assertEquals("D-" + t, kept.get("DistributorCode"));
		assertEquals("Y", kept.get("Spare2"));
		assertEquals("NXB-63", ((List<Map<String, Object>>) kept.get("DetailList")).get(0).get("ProductCode"));
		// The order API's number ("no") is stored as the contract's contract_nbillcode.
		assertEquals(kept.get("no"), jdbc.queryForObject("SELECT contract_nbillcode FROM oc_contract WHERE contract_billcode = ? AND tenant_code = ?",
				String.class, billcode, t));

		// more than its lines: refused, the order api's message kept as the contract's memo
		order.put("dataBmoney", 30);
		// dataBmoney 30 against lines of 21 is refused, and the API's message is written to the
		// contract's memo.
		assertEquals("error", call("zt.Order.sendCreateBusOrder", "ocContractDomain", order));
		assertTrue(jdbc.queryForObject("SELECT memo FROM oc_contract WHERE contract_billcode = ? AND tenant_code = ?", String.class, billcode, t)
				.startsWith("Money 30.00000000 is not the lines' 21.00000000"));
		// a member the platform does not know: nothing is placed
		order.put("memberBcode", "none" + t);
		// An unknown member places nothing; the stub still holds the one order placed earlier.
		assertEquals("error", call("zt.Order.sendCreateBusOrder", "ocContractDomain", order));
		assertEquals(1, ((List<Object>) read(rest.getForObject("/stubs/chint/orders?code=C-" + t, String.class))).size());
	}

	/** a platform order of the type (supplier C-t, remark R); its bill code */
	private String contract(String t, String type) throws Exception {
		// One goods line of 2 x 10.5 = 21, matching every money field of the contract.
		Map<String, Object> goods = map("tenantCode", t, "memberCode", "M1", "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "goodsName", "Breaker",
				"goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10.5, "contractGoodsMoney", 21, "contractGoodsType", 0);
		// The remark "R" is what an approval serial is appended to in the approval test; the
		// supplier code C-<t> matches the one placed uses.
		return (String) obj(call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", t, "memberCode", "M1", "memberBcode",
				"U-" + t, "channelCode", "B2C", "contractType", type, "goodsMoney", 21, "contractInmoney", 21, "dataBmoney", 21, "goodsLogmoney", 0,
				"goodsSupplierCode", "C-" + t, "contractRemark", "R", "packageList", Arrays.asList(map("tenantCode", t, "goodsMoney", 21,
						"contractGoodsList", Arrays.asList(goods)))))).get("contractBillcode");
	}

	/** a platform order of the type, placed at the dealer system's order api (read back at once); its bill code and number there */
	private String[] placed(String t, String type) throws Exception {
		// Both settings are needed: saveOrder to place the order and ReturnOrder to read it back
		// right after placing.
		settings(t, "saveOrder", "http://127.0.0.1:" + port + "/stubs/chint/order", "ReturnOrder", "http://127.0.0.1:" + port + "/stubs/chint/order/return");
		// The user's userinfoOcode D-<t> is the distributor code the order API stores.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Dealer",
				"userinfoOcode", "D-" + t), "tenantCode", t);
		// Seeds an rs_sku row with sku_no NXB-63, the same number as the skuNo of the line placed
		// below.
		jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, goods_code, goods_no, goods_class, member_code, data_state, tenant_code) VALUES (?, 'NXB-63', ?, 'NXB-63', 'plat', '20000210463135', 0, ?)",
				"S" + t, "G" + t, t);
		String billcode = contract(t, type);
		Map<String, Object> line = map("skuNo", "NXB-63", "goodsSpec", "白", "goodsCamount", 2, "goodsOneweight", 1, "pricesetAsprice", 10.5,
				"contractGoodsMoney", 21, "pricesetMakeprice", 9, "warehouseCode", "W1");
		// The placed line is 2 x 10.5 = 21, equal to dataBmoney, so the order API accepts it.
		assertEquals("success", call("zt.Order.sendCreateBusOrder", "ocContractDomain", map("tenantCode", t, "contractBillcode", billcode, "memberBcode",
				"U-" + t, "memberBname", "Li", "goodsSupplierCode", "C-" + t, "dataBmoney", 21, "goodsReceiptArrdess", "陕西宝鸡市", "goodsList",
				Arrays.asList(line))));
		// Queried after placing, because placing writes the order API's number into
		// contract_nbillcode; index 0 is the platform bill code and index 1 that number.
		return new String[] { billcode, jdbc.queryForObject("SELECT contract_nbillcode FROM oc_contract WHERE contract_billcode = ? AND tenant_code = ?",
				String.class, billcode, t) };
	}

	/** the tenant's orders read back from the dealer system (type E00) */
	private List<Map<String, Object>> readBack(String t) {
		// Only type E00 rows are selected, the type the read-back orders are saved with, so the
		// platform's own order is left out.
		return jdbc.queryForList("SELECT contract_billcode, contract_nbillcode, contract_state, contract_money, data_bmoney, data_state, goods_supplier_code, "
				+ "goods_pmbillno FROM oc_contract WHERE contract_type = 'E00' AND tenant_code = ?", t);
	}

	/**
	 * Reads a numeric column as double whatever numeric type the driver returns.
	 */
	private static double number(Map<String, Object> row, String key) {
		return ((Number) row.get(key)).doubleValue();
	}

	@Test
	void anOrderPlacedIsReadBackFromTheDealerSystemAndItsStateFollowedThereAndNoneThePlatformNeverPlaced() throws Exception {
		// "zx" tenant; placing the order also reads it back once.
		String t = "zx" + System.nanoTime();
		String[] order = placed(t, "00");
		// placed, the order is read back at once: the dealer system's order (E00) in its state 5, after the platform's order
		List<Map<String, Object>> back = readBack(t);
		// Exactly one E00 row exists, carrying the order API's number, state 5 and money 21.
		assertEquals(1, back.size(), back.toString());
		Map<String, Object> row = back.get(0);
		assertEquals(order[1], row.get("contract_nbillcode"));
		assertEquals(5, number(row, "contract_state"), row.toString());
		assertEquals(21.0, number(row, "contract_money"));
		assertEquals("C-" + t, row.get("goods_supplier_code"));
		// The read-back order's one line, looked up by the E00 row's own bill code.
		Map<String, Object> line = jdbc.queryForMap("SELECT sku_barcode, goods_weight, priceset_insideprice, warehouse_name, goods_property1 FROM oc_contract_goods "
				+ "WHERE contract_billcode = ? AND tenant_code = ?", row.get("contract_billcode"), t);
		assertEquals("NXB-63", line.get("sku_barcode"), line.toString());
		// goods_weight is count times one-piece weight, 2 x 1 = 2, and the inside price is the
		// line's pricesetAsprice 10.5.
		assertEquals(2.0, number(line, "goods_weight"));
		assertEquals(10.5, number(line, "priceset_insideprice"));
		// goods_property1 is "NC", the order API's number and "-1".
		assertEquals("NC" + order[1] + "-1", line.get("goods_property1"));

		// the dealer system moves it to state 2: read back again, the same order follows
		rest.postForObject("/stubs/chint/order/state?no=" + order[1] + "&status=2&reason=price", null, String.class);
		// Pushing the number makes the platform read the order again; the existing E00 row is
		// updated rather than a second one added.
		Map<String, Object> answer = obj(push("zt.exOrder.sendSaveOrder", map("orderId", order[1], "companycode", "1", "tenantCode", t)));
		assertEquals("200", answer.get("code"), answer.toString());
		back = readBack(t);
		assertEquals(1, back.size(), back.toString());
		// State 2 and the reason "price" given to the stub are now on the row.
		assertEquals(2, number(back.get(0), "contract_state"));
		assertEquals("price", back.get(0).get("goods_pmbillno"));

		// a number the dealer system does not know: its message; an order the platform never placed: not taken
		answer = obj(push("zt.exOrder.sendSaveOrder", map("orderId", "none" + t, "companycode", "1", "tenantCode", t)));
		// A number the order API does not know returns its message naming that number.
		assertEquals("no order none" + t, answer.get("msg"));
		// Places an order straight at the order API, outside the platform, and takes its number
		// from Data.
		String other = (String) obj(rest.postForObject("/stubs/chint/order", json(map("DistributorCode", "D-" + t, "Money", 5, "InvoiceMoney", 5,
				"Status_1", "5", "DetailList", Arrays.asList(map("ProductCode", "NXB-63", "Num", 1, "UnitSize", 1, "Price", 5, "Money", 5, "WarehouseID", "W1"))
				)), String.class)).get("Data");
		// The platform refuses to read back an order it never placed, and the E00 count stays at
		// 1.
		answer = obj(push("zt.exOrder.sendSaveOrder", map("orderId", other, "companycode", "1", "tenantCode", t)));
		assertTrue(String.valueOf(answer.get("msg")).contains("老订单不存在"), answer.toString());
		assertEquals(1, readBack(t).size());
	}

	@Test
	void theOrdersOfATypeAreAllReadBackAgainFromTheDealerSystem() throws Exception {
		// "zy" tenant; a contract type made from the tenant's last nine characters keeps this
		// test's orders apart in a load by type.
		String t = "zy" + System.nanoTime();
		String type = "Y" + t.substring(t.length() - 9);
		// Places an order of that type; the stub then moves it to state 3.
		String[] order = placed(t, type);
		rest.postForObject("/stubs/chint/order/state?no=" + order[1] + "&status=3", null, String.class);
		// loadSaveOrder reads back every order of the given contract type; state 3 on the single
		// row shows the change arrived.
		call("zt.exOrder.loadSaveOrder", "dataState", "0", "contractType", type);
		List<Map<String, Object>> back = readBack(t);
		assertEquals(1, back.size(), back.toString());
		assertEquals(3, number(back.get(0), "contract_state"));
	}

	@Test
	void aDeliveryOfAnOrderReadBackIsSavedAgainstItsLinesAndOneOfOtherGoodsIsNot() throws Exception {
		// "zd" tenant; the delivery names the order by the order API's number, not the platform's
		// bill code.
		String t = "zd" + System.nanoTime();
		String[] order = placed(t, "00");
		// NXB-32 is not a line of the placed order, so the delivery is refused with the
		// goods-mismatch message.
		Map<String, Object> delivery = map("tenantCode", t, "sendgoodsCode", "SG" + t, "contractBillcode", order[1], "sgSendgoodsGoodsDomainList",
				Arrays.asList(map("skuBarcode", "NXB-32", "goodsCamount", 1)));
		Map<String, Object> answer = obj(push("zt.exOrder.sendSaveSendgoods", delivery));
		assertEquals("封装发货单-订单商品未匹配", answer.get("msg"), answer.toString());
		// NXB-63 x 2 matches the placed line, so the delivery is saved and answers its own code.
		delivery.put("sgSendgoodsGoodsDomainList", Arrays.asList(map("skuBarcode", "NXB-63", "goodsCamount", 2)));
		answer = obj(push("zt.exOrder.sendSaveSendgoods", delivery));
		assertEquals("SG" + t, answer.get("dataObj"), answer.toString());
		// The delivery row points at the read-back E00 order's bill code.
		List<Map<String, Object>> kept = jdbc.queryForList("SELECT contract_billcode FROM sg_sendgoods WHERE tenant_code = ?", t);
		assertEquals(Arrays.asList(map("contract_billcode", readBack(t).get(0).get("contract_billcode"))), kept);
		// an order number the platform does not hold
		delivery.put("contractBillcode", "none" + t);
		// A number the platform does not hold is refused with the order-missing message.
		assertEquals("封装发货单-订单不存在", obj(push("zt.exOrder.sendSaveSendgoods", delivery)).get("msg"));
	}

	@Test
	void anApprovalsSerialIsKeptInTheOrdersRemarkOncePerStateInFiveSeconds() throws Exception {
		// "za" tenant; the contract is created directly with remark "R".
		String t = "za" + System.nanoTime();
		String billcode = contract(t, "00");
		// The first approval for state 1 is accepted with code "200".
		assertEquals("200", obj(call("zt.exOrder.sendContractByState", "contractBillcode", billcode, "tenantCode", t, "dataState", "1",
				"approvalOpinion", "AP1")).get("code"));
		// A second request for the same state right after is refused. The test relies on both
		// calls falling within the five seconds.
		assertEquals("5秒同一状态多次请求", obj(call("zt.exOrder.sendContractByState", "contractBillcode", billcode, "tenantCode", t, "dataState", "1",
				"approvalOpinion", "AP2")).get("msg"));
		// The serial of the accepted approval, AP1, is appended after the existing remark "R";
		// AP2's is not.
		assertEquals("R 审批流水号：AP1", jdbc.queryForObject("SELECT contract_remark FROM oc_contract WHERE contract_billcode = ? AND tenant_code = ?",
				String.class, billcode, t));
		// An unknown bill code answers the order-number-missing message.
		assertEquals("订单号不存在", obj(call("zt.exOrder.sendContractByState", "contractBillcode", "none" + t, "tenantCode", t, "dataState", "2",
				"approvalOpinion", "AP3")).get("msg"));

		// the order's property and mother order number
		assertEquals("200", obj(call("zt.exOrder.sendUpdateContractByContractProperty", "contractBillcode", billcode, "tenantCode", t,
				"contractProperty", "2", "contractNbbillcode", "MO" + t)).get("code"));
		// contractProperty and the mother order number are written to their columns as given.
		assertEquals(map("contract_property", "2", "contract_nbbillcode", "MO" + t), jdbc.queryForMap(
				"SELECT contract_property, contract_nbbillcode FROM oc_contract WHERE contract_billcode = ? AND tenant_code = ?", billcode, t));
	}

	@Test
	void anOrderPushedWithItsNumbersIsSavedInOnePackageOfItsLinesAndOneLackingThemIsRefusedWithAllItLacks() throws Exception {
		// "zs" tenant; the pushed order carries its own bill code and outside numbers.
		String t = "zs" + System.nanoTime();
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "NC1" + t, "contractType", "00", "contractNbillcode", "E1" + t,
				"contractNbbillcode", "E1-1" + t, "contractObillcode", "NC" + t, "goodsNum", 3, "memberBcode", "U-" + t, "channelCode", "B2C",
				"dataBmoney", 31, "goodsMoney", 31, "goodsLogmoney", 0, "goodsList", Arrays.asList(
						map("tenantCode", t, "memberCode", "M1", "memberName", "Shop", "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "goodsName", "Breaker",
								"goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10.5, "contractGoodsMoney", 21, "contractGoodsInmoney", 21),
						map("tenantCode", t, "memberCode", "M2", "memberName", "Own", "contractGoodsGtype", "0", "goodsCode", "G2", "skuCode", "S2", "skuNo", "S2",
								"goodsName", "Switch", "goodsNum", 1, "goodsCamount", 1, "contractGoodsPrice", 10, "contractGoodsMoney", 10)));
		// One order with two lines, M1's and M2's, of 21 and 10, making 31 in all.
		Map<String, Object> answer = obj(call("zt.exOrder.sendSaveExOrder", "ocContractDomain", order));
		assertEquals("200", answer.get("code"), answer.toString());
		// the order's member is its own goods' (gtype 0), every line the order's buyer, one package
		Map<String, Object> row = jdbc.queryForMap("SELECT contract_billcode, member_code FROM oc_contract WHERE contract_nbillcode = ? AND tenant_code = ?",
				"E1" + t, t);
		// The order's member is M2, the member of the line with contractGoodsGtype "0".
		assertEquals("M2", row.get("member_code"));
		// Both lines take the order's buyer U-<t> as member_bcode.
		assertEquals(Arrays.asList("U-" + t, "U-" + t), jdbc.queryForList("SELECT member_bcode FROM oc_contract_goods WHERE contract_billcode = ? AND tenant_code = ?",
				String.class, row.get("contract_billcode"), t));
		// The two lines are saved in a single package.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oc_package WHERE contract_billcode = ? AND tenant_code = ?", Integer.class,
				row.get("contract_billcode"), t));

		// An order lacking its numbers and lines is refused; the message lists every missing item
		// in this order, each followed by a space.
		answer = obj(call("zt.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", t, "contractType", "00", "goodsNum", 0)));
		assertEquals("NC子订单号为空! goodsList为空! E商主订单号为空! E商子订单号为空! NC主订单号为空! goodsNum为空或数据异常! ", answer.get("msg"));
	}

	@Test
	void aClassPushedIsSavedUnderItsParentOnceAndUpdatedAfterAndOneOfAnUnknownParentIsNot() throws Exception {
		// "zk" tenant; classes are pushed with outside codes and parent outside codes.
		String t = "zk" + System.nanoTime();
		// Parent "-1" makes C1 a root class; the answer is the outside code.
		assertEquals("C1" + t, obj(push("zt.exRsGoods.sendSaveExClass", map("tenantCode", t, "classtreeEocode", "C1" + t, "classtreeName", "Breakers",
				"classtreeParentcode", "-1"))).get("dataObj"));
		assertEquals("C2" + t, obj(push("zt.exRsGoods.sendSaveExClass", map("tenantCode", t, "classtreeEocode", "C2" + t, "classtreeName", "Mini",
				"classtreeParentcode", "C1" + t))).get("dataObj"));
		// Pushing C2 again renames it instead of adding a row, so two rows remain.
		assertEquals("C2" + t, obj(push("zt.exRsGoods.sendSaveExClass", map("tenantCode", t, "classtreeEocode", "C2" + t, "classtreeName", "Miniature",
				"classtreeParentcode", "C1" + t))).get("dataObj"));
		// Ordered by outside code, so row 0 is C1 and row 1 is C2.
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT classtree_code, classtree_eocode, classtree_name, classtree_parentcode, member_code, "
				+ "channel_code FROM rs_classtree WHERE tenant_code = ? ORDER BY classtree_eocode", t);
		assertEquals(2, rows.size(), rows.toString());
		// C2's parent column holds C1's platform classtree_code, not its outside code; member_code
		// and channel_code are the fixed values shown.
		assertEquals(map("classtree_code", rows.get(1).get("classtree_code"), "classtree_eocode", "C2" + t, "classtree_name", "Miniature",
				"classtree_parentcode", rows.get(0).get("classtree_code"), "member_code", "20000210463135", "channel_code", "plat"),
				rows.get(1));

		// An unknown parent code is refused with the parent-missing message.
		assertEquals("上级分类不存在！", obj(push("zt.exRsGoods.sendSaveExClass", map("tenantCode", t, "classtreeEocode", "C3" + t, "classtreeName", "X",
				"classtreeParentcode", "none" + t))).get("msg"));
	}

	@Test
	void aBoxCountPushedIsKeptOnceUnderItsOutsideCodeAndDeletedOnce() throws Exception {
		// "zu" tenant; the box count is keyed by its outside code B1<t>.
		String t = "zu" + System.nanoTime();
		Map<String, Object> box = map("tenantCode", t, "skuNo", "NXB-63", "skuOneNum", 10, "skuOneCode", "B1" + t, "goodsName", "Breaker");
		// The first push saves the box count; the second, with a new name, updates the same row.
		assertEquals("200", obj(push("zt.exRsGoods.sendSaveOrUpdateSkuOne", box)).get("code"));
		box.put("goodsName", "Breaker 63A");
		Object code = obj(push("zt.exRsGoods.sendSaveOrUpdateSkuOne", box)).get("dataObj");
		// One row under outside code B1<t>, with the answered platform code and the updated name.
		assertEquals(Arrays.asList(map("sku_one_code", code, "goods_name", "Breaker 63A")), jdbc.queryForList(
				"SELECT sku_one_code, goods_name FROM rs_sku_one WHERE sku_one_valueno = ? AND tenant_code = ?", "B1" + t, t));
		// The delete takes the platform code; a second delete finds nothing and answers the
		// missing message.
		assertEquals("200", obj(call("zt.exRsGoods.sendDeleteSkuOne", "skuOneCode", code, "tenantCode", t)).get("code"));
		assertEquals("箱包数不存在", obj(call("zt.exRsGoods.sendDeleteSkuOne", "skuOneCode", code, "tenantCode", t)).get("msg"));
		// A push without skuNo and skuOneNum is refused, naming both fields.
		assertEquals("skuNo为空! skuOneNum 为空! ", obj(push("zt.exRsGoods.sendSaveOrUpdateSkuOne", map("tenantCode", t, "skuOneCode", "B2" + t))).get("msg"));
	}

	@Test
	void anIssuedInvoicePushedIsKeptOnceUnderItsCodeForTheMemberOfItsOutsideCode() throws Exception {
		// "zv" tenant; the invoice names its member by the outside code D-<t>.
		String t = "zv" + System.nanoTime();
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Dealer",
				"userinfoOcode", "D-" + t), "tenantCode", t);
		// invlistOcode ties the invoice to order O<t>; memberCode is the user's userinfoOcode.
		Map<String, Object> invoice = map("tenantCode", t, "invlistCode", "IV" + t, "memberCode", "D-" + t, "invlistOptype", "OcContractInv",
				"invlistOcode", "O" + t);
		Map<String, Object> answer = obj(push("zt.exInvoice.sendSaveInvlist", invoice));
		assertEquals("200", answer.get("code"), answer.toString());
		assertEquals("IV" + t, answer.get("dataObj"));
		// The stored member is the platform's userinfoCode U-<t>, looked up from the outside code.
		assertEquals("U-" + t, jdbc.queryForObject("SELECT member_code FROM inv_invlist WHERE invlist_code = ? AND tenant_code = ?", String.class, "IV" + t, t));
		// A second push of the same invoice code is refused, and one row remains.
		assertEquals("以开发票", obj(push("zt.exInvoice.sendSaveInvlist", invoice)).get("msg"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM inv_invlist WHERE invlist_code = ? AND tenant_code = ?", Integer.class, "IV" + t, t));
	}
}
