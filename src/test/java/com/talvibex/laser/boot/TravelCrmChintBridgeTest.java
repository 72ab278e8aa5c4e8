/*
 * Exercises three partner bridges end to end. Contract and refund requests are posted as JSON to
 * the router's HTTP entry. Verification-code and mileage calls reach endpoints under /stubs/crm/.
 * Dealer-system pulls and reads come from /stubs/chint/. Each test builds its tenant code from a
 * prefix and System.nanoTime(), then points that tenant's settings at the local server through
 * SupDisUtil under "DdFalgSetting-key", after dropping the local copy of that key. Endpoint data
 * is posted to the put or customers URLs before the service runs, and results are read back
 * through call and read.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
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
 * 316_data's contract receiver of the travel partner (data.dataContractService.*, 307's interface): a
 * payment request made a type-49 contract of the member's company, its pay and refund state read, its refund made.
 * 308_service's verification code (data.outMessage.sendMessage, checkMessage) and mileage returns (data.outUpm.saveSendRefund, saveSendFail, saveSendFailTG) to the CRM's stand-in /stubs/crm/;
 * 306_chint's characteristic values (zt.atn.*), its warranty-card pull (zt.bill.savePullingSecurity) and statement reads (zt.exPrice.sendQueryReconciliation*) from
 * the dealer system's stand-in /stubs/chint/.
 * Each test has a tenant of its own.
 */
class TravelCrmChintBridgeTest extends RouterCall {

	/**
	 * Spring Boot's test support injects the port of the embedded server, which the setting URLs
	 * need so the services' outgoing calls reach this server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Pairs keys and values in order. An odd trailing key is dropped, because the loop needs both
	 * i and i + 1 inside the array. Keys pass through String.valueOf, so a null key becomes
	 * "null".
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the partner posts its fields as the JSON body (the router's resStream) */
	private String push(String method, String t, Map<String, Object> body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Method, version and tenantCode go on the query string, while the fields travel as the
		// JSON body. The answer stays raw text, so tests match substrings of it.
		return rest.postForObject("/laserEr/http/post?method=data.dataContractService." + method + "&version=1.0&tenantCode=" + t,
				new HttpEntity<>(json(body), headers), String.class);
	}

	/** a member of tenant t with its user and employee rows; the user's code */
	@SuppressWarnings("unchecked")
	private String member(String t) throws Exception {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Written after the local copy of the key is dropped, so the contract service reads this
		// pay-link prefix for the tenant. The first test cuts the bill code off the end of the
		// link it answers.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-payUrl-payUrl", "http://127.0.0.1/pay?code=");
		// Puts the tenant's user code "WP-" + t into the tmtenant-user-code cache map.
		SupDisUtil.setMap("tmtenant-user-code", t, "WP-" + t);
		// The trailing tenantCode pair is an extra router parameter passed beside the bean.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Acme",
				"userinfoPhone", "13800000002"), "tenantCode", t);
		// saveUser answers the new user as JSON. Its userCode is what the partner sends, and the
		// saved contract resolves it back to the U-t userinfo and the E-t employee.
		Map<String, Object> user = (Map<String, Object>) read(call("um.user.saveUser", "umUserDomainBean", map("tenantCode", t,
				"userPcode", "U-" + t, "userName", "bob" + t, "userPhone", "13800000002", "userPwsswd", "Pw-bob-1", "userRelname", "Bob")));
		// Links userinfo U-t to employee E-t of company CO2; the contract asserts below read both
		// codes back.
		call("org.employee.saveEmployee", "orgEmployeeDomain", map("tenantCode", t, "companyCode", "CO2", "companyShortname", "Travel",
				"employeeCode", "E-" + t, "employeeName", "Bob", "userinfoCode", "U-" + t));
		return (String) user.get("userCode");
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPaymentRequestBecomesOneContractAndAnUnknownUserIsRefused() throws Exception {
		// The tenant code, and the bill and user codes built from it, differ from run to run.
		String t = "zw" + System.nanoTime();
		String userCode = member(t);
		Map<String, Object> request = map("billNo", "B-" + t, "userCode", userCode, "payAmount", 2250, "returnUrl", "http://127.0.0.1/back",
				"goods", List.of(map("goodName", "Ticket", "price", 2250, "quantity", 1)));
		// The answer must carry the configured pay link and a success marker.
		String answer = push("saveZwyContract", t, request);
		assertTrue(answer.contains("http://127.0.0.1/pay?code=") && answer.contains("success"), answer);
		// Takes everything after pay?code= up to the next double quote, which is the bill code
		// appended to the configured link.
		String billcode = answer.replaceAll(".*pay\\?code=([^\"]+)\".*", "$1");
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", t)));
		assertEquals("49", saved.get("contractType"), String.valueOf(saved));
		assertEquals("B-" + t, saved.get("contractNbillcode"));
		// A payAmount of 2250 is kept as 22.5, so the amount is divided by 100.
		assertEquals(22.5, ((Number) saved.get("dataBmoney")).doubleValue());
		assertEquals("U-" + t, saved.get("memberBcode"));
		assertEquals("E-" + t, saved.get("employeeCode"));
		assertEquals("CO2", saved.get("companyCode"));
		// the same bill again answers the contract already made
		assertTrue(push("saveZwyContract", t, request).contains("pay?code=" + billcode + "\""));
		// The unknown userCode comes with a new billNo, so the duplicate-bill answer cannot apply
		// and the user lookup is what refuses it.
		request.put("userCode", "NOBODY");
		request.put("billNo", "B2-" + t);
		assertTrue(push("saveZwyContract", t, request).contains("用户不存在"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anUnpaidContractsStateIsNotPaidItsRefundIsMadeOnceAndUnknownQueriesAreRefused() throws Exception {
		String t = "zr" + System.nanoTime();
		String userCode = member(t);
		// No returnUrl is sent; the contract is made but never paid.
		push("saveZwyContract", t, map("billNo", "B-" + t, "userCode", userCode, "payAmount", 1000,
				"goods", List.of(map("goodName", "Ticket", "price", 1000, "quantity", 1))));
		// ContractState of the unpaid contract answers a failure marker together with payStatus
		// "1".
		String state = push("payContractState", t, map("queryType", "ContractState", "billNo", "B-" + t));
		assertTrue(state.contains("操作失败") && state.contains("\"payStatus\":\"1\""), state);
		// Before any refund exists, each of these gets its own refusal text: RefundState, an
		// unknown queryType, a missing queryType, and a refund for a bill with no contract.
		assertTrue(push("payContractState", t, map("queryType", "RefundState", "billNo", "B-" + t)).contains("订单不存在退款申请"));
		assertTrue(push("payContractState", t, map("queryType", "Other", "billNo", "B-" + t)).contains("未知查询类型"));
		assertTrue(push("payContractState", t, map("billNo", "B-" + t)).contains("queryType or billNo is null"));
		assertTrue(push("saveZwyRefund", t, map("billNo", "NONE-" + t, "refPayNo", "R-" + t)).contains("退款订单不存在"));

		// The refund keeps the partner's refPayNo as refundOcode and the type ZWYB01, in one row.
		String refund = push("saveZwyRefund", t, map("billNo", "B-" + t, "refPayNo", "R-" + t, "refundAmount", 10));
		assertTrue(refund.contains("退款成功"), refund);
		// The refund page is filtered by contractNbillcode, which holds the partner's bill number.
		Map<String, Object> refunds = (Map<String, Object>) read(call("oc.refund.queryRefundPage", "map", map("contractNbillcode", "B-" + t,
				"tenantCode", t)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) refunds.get("list");
		assertEquals(1, list.size(), String.valueOf(refunds));
		assertEquals("R-" + t, list.get(0).get("refundOcode"));
		assertEquals("ZWYB01", list.get(0).get("refundType"));
		// a refund asked and not yet done
		String refundState = push("payContractState", t, map("queryType", "RefundState", "billNo", "B-" + t));
		// The refund row now exists, but the state query still answers the failure marker.
		assertTrue(refundState.contains("操作失败"), refundState);
	}

	@Test
	void theDealerSystemsNewWarrantyCardsArePulledOnceAndATenantWithoutAddressIsRefused() throws Exception {
		String t = "zs" + System.nanoTime();
		// Seeds the two RecNo values, row + 1 and row + 2.
		long row = System.nanoTime();
		// Two warranty rows under one customer name; the second has a colour instead of a
		// production date.
		rest.postForObject("/stubs/chint/security/put", json(List.of(
				map("RecNo", row + 1, "GoodsBarCode", "A1-" + t, "CableSN", "S1", "custname", "Dealer " + t, "GoodsPDate", "2026-01-02 03:04:05"),
				map("RecNo", row + 2, "GoodsBarCode", "B2-" + t, "CableSN", "S2", "custname", "Dealer " + t, "Colour", "red"))), String.class);
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// The setting ends in "RecNo=", so the pull appends a record number to this address.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-security-security", "http://127.0.0.1:" + port + "/stubs/chint/security?RecNo=");

		// the second pull starts after the last row the first one kept: nothing more
		for (int i = 0; i < 2; i++)
			assertEquals("Success", call("zt.bill.savePullingSecurity", "tenantCode", t, "code", "c", "page", "1", "size", "10"));
		// Only two cards exist after both pulls, so the second pull added none.
		String cards = call("zt.security.querysecurityPage", "map", map("tenantCode", t));
		assertTrue(cards.contains("\"total\":2"), cards);
		// The company names are not among the posted fields, so the service supplies them. The
		// memo keeps the record number row + 2.
		assertTrue(cards.contains("\"goodsBarcode\":\"A1-" + t + "\"") && cards.contains("\"companyName\":\"Example Plant A\""), cards);
		assertTrue(cards.contains("\"companyName\":\"Example Plant B\"") && cards.contains("\"memo\":\"" + (row + 2) + "\""), cards);
		// A tenant with no address setting answers "error" instead of "Success".
		assertEquals("error", call("zt.bill.savePullingSecurity", "tenantCode", "none" + t, "code", "c", "page", "1", "size", "10"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void deductedMilesComeBackForARefundAndAFailedCouponButNoMoreThanWereDeducted() throws Exception {
		String t = "um" + System.nanoTime();
		String crm = "http://127.0.0.1:" + port + "/stubs/crm/";
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Name/value pairs, each stored under t-name-name, which is why the loop steps by two.
		String[] settings = { "saveUpmUrl", crm + "saveUpm", "updateUpmUrl", crm + "updateUpm", "getUpmUrl", crm + "getUpm",
				"saveSendRefundUrl", crm + "saveSendRefund", "key", "k-um", "channelType", "APP" };
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + settings[i] + "-" + settings[i], settings[i + 1]);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The CRM customer O-t starts with 1000 miles.
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>("{\"accountNumber\":\"O-" + t + "\",\"miles\":\"1000\"}", headers), String.class);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member", "companyCode", "77"), "tenantCode", t);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "S-" + t, "userinfoCorp", "CORP-" + t,
				"userinfoCompname", "Supplier", "companyCode", "77"), "tenantCode", t);
		// pricesetRefrice 300 is the miles the order uses; dataBmoney 30 is its money part.
		Map<String, Object> order = map("tenantCode", t, "contractBillcode", "B-" + t, "memberBcode", "U-" + t, "memberCcode", "S-" + t,
				"pricesetRefrice", 300, "dataBmoney", 30, "goodsList", List.of(map("goodsCamount", 1)));
		// The approval code is read from the endpoint's redemption record by order number and sent
		// back through updateOcContract.
		call("data.outUpm.saveOcContract", "ocContractDomain", order);
		String approval = (String) ((Map<String, Object>) read(rest.getForObject("/stubs/crm/redemptions?orderNumber=B-" + t, String.class))).get("approvalCode");
		order.put("contractObillcode", approval);
		assertEquals("success", call("data.outUpm.updateOcContract", "ocContractDomain", order));
		// the order as the platform keeps it, with the CRM's approval code
		call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", t, "contractBillcode", "B-" + t, "contractObillcode", approval,
				"memberBcode", "U-" + t, "memberCode", "S-" + t, "contractType", "00", "goodsMoney", 30, "contractMoney", 30,
				"packageList", List.of(map("tenantCode", t, "goodsMoney", 30, "contractGoodsList", List.of(map("tenantCode", t, "goodsCode", "G1",
						"skuCode", "K1", "goodsName", "Mug", "goodsNum", 1, "goodsCamount", 1, "pricesetNprice", 30))))));
		// The key getUpm needs to read the member's miles from the CRM.
		Map<String, Object> member = map("tenantCode", t, "userinfoCode", "U-" + t);

		// one line of 100 miles refunded, the free line not counted
		Map<String, Object> refund = map("tenantCode", t, "contractBillcode", "B-" + t, "memberBcode", "U-" + t, "ocRefundGoodsDomainList",
				List.of(map("pricesetRefrice", 100, "refundGoodsNum", 1), map("pricesetRefrice", 50, "refundGoodsNum", 1, "contractGoodsGtype", "1")));
		// Only the line without contractGoodsGtype "1" counts, so 100 miles come back: 1000 - 300
		// + 100 = 800.
		assertEquals("success", call("data.outUpm.saveSendRefund", "ocRefundDomain", refund));
		assertEquals("800", ((Map<String, Object>) read(call("data.outUpm.getUpm", "map", member))).get("Miles"));
		// the coupon failed: the rest (200) back; a group purchase cancelled then has nothing left to return
		order.put("pricesetRefrice", 200);
		// pricesetRefrice is now 200, and with the earlier 100 that equals the 300 used: 800 + 200
		// = 1000.
		assertEquals("success", call("data.outUpm.saveSendFail", "ocContractDomain", order));
		assertEquals("1000", ((Map<String, Object>) read(call("data.outUpm.getUpm", "map", member))).get("Miles"));
		// With all 300 returned, the group-purchase failure answers "error". So does a refund that
		// has no goods lines.
		assertEquals("error", call("data.outUpm.saveSendFailTG", "ocContractDomain", order));
		assertEquals("error", call("data.outUpm.saveSendRefund", "ocRefundDomain", map("tenantCode", t, "contractBillcode", "B-" + t, "memberBcode", "U-" + t)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDealerSystemsStatementsOfAMonthAndTheLinesOfOneAreRead() throws Exception {
		String t = "zd" + System.nanoTime();
		String month = "M" + t;
		// Two statements of the same month; of the two detail rows, only one has DSID D-t.
		rest.postForObject("/stubs/chint/bill/put", json(List.of(map("NO", "A-" + t, "ZdMonth", month, "Money", "12.50"),
				map("NO", "B-" + t, "ZdMonth", month, "Money", "3"))), String.class);
		rest.postForObject("/stubs/chint/bill/details/put", json(List.of(map("DSID", "D-" + t, "BillNo", "X-" + t, "DebtMoney", "4.5"),
				map("DSID", "other", "BillNo", "Y-" + t))), String.class);
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Both addresses are keyed by this tenant, which is what the "none" tenant below lacks.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-ReconciliationRecords-ReconciliationRecords", "http://127.0.0.1:" + port + "/stubs/chint/bill");
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-reconciliationRecordDetails-reconciliationRecordDetails",
				"http://127.0.0.1:" + port + "/stubs/chint/bill/details");

		// The rows come back in the order posted, A first.
		Map<String, Object> records = (Map<String, Object>) read(call("zt.exPrice.sendQueryReconciliationRecords", "map",
				map("tenantCode", t, "ZdMonth", month, "page", 1)));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) records.get("list");
		assertEquals(2, rows.size(), String.valueOf(records));
		assertEquals("A-" + t, rows.get(0).get("NO"));
		// Details are filtered by DSID, so the Y row of the other DSID is absent.
		String details = call("zt.exPrice.sendQueryReconciliationRecordDetails", "map", map("tenantCode", t, "DSID", "D-" + t));
		assertTrue(details.contains("X-" + t) && details.contains("4.5") && !details.contains("Y-" + t), details);
		// no statement asked: no call; a tenant without address: nothing
		assertEquals("", call("zt.exPrice.sendQueryReconciliationRecordDetails", "map", map("tenantCode", t)).trim());
		assertEquals("", call("zt.exPrice.sendQueryReconciliationRecords", "map", map("tenantCode", "none" + t, "ZdMonth", month)).trim());
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCodeSentToTheMembersCrmMobileChecksOnceAndAMemberWithoutCustomerGetsNone() throws Exception {
		String t = "ms" + System.nanoTime();
		String crm = "http://127.0.0.1:" + port + "/stubs/crm/";
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Three CRM addresses plus key and channel type, stored per tenant as in the mileage test.
		String[] settings = { "getPhoneUrl", crm + "getPhone", "sendMessageUrl", crm + "sendMessage", "checkMessageUrl", crm + "verifyMessage",
				"key", "k-ms", "channelType", "APP" };
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + settings[i] + "-" + settings[i], settings[i + 1]);
		// "137" followed by eight digits of nanoTime, so each run's CRM customer has its own
		// number.
		String mobile = "137" + String.valueOf(System.nanoTime()).substring(0, 8);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The message service reaches this mobile through the member's userinfoOcode O-t.
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>("{\"accountNumber\":\"O-" + t + "\",\"MobileNumber\":\"" + mobile + "\"}", headers), String.class);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member"), "tenantCode", t);

		Map<String, Object> sent = (Map<String, Object>) read(call("data.outMessage.sendMessage", "map", map("tenantCode", t, "userinfoCode", "U-" + t)));
		assertEquals(true, sent.get("isSuccess"), String.valueOf(sent));
		// Reads back the code the service sent to that mobile.
		String code = rest.getForObject("/stubs/crm/messages?mobile=" + mobile, String.class);
		assertTrue(null != code && !code.isEmpty());
		Map<String, Object> check = map("tenantCode", t, "userinfoCode", "U-" + t, "code", code);
		// The first check succeeds and the same code checked again fails, so a code is accepted
		// once.
		assertEquals(true, ((Map<String, Object>) read(call("data.outMessage.checkMessage", "map", check))).get("isSuccess"));
		assertEquals(false, ((Map<String, Object>) read(call("data.outMessage.checkMessage", "map", check))).get("isSuccess"));
		// a member the CRM has no customer of: no code sent
		call("um.user.saveUserinfo", "umUserinfoDomainBean", map("tenantCode", t, "userinfoCode", "V-" + t, "userinfoOcode", "none" + t,
				"userinfoCompname", "Other"), "tenantCode", t);
		// V-t's ocode has no CRM customer, so the phone lookup fails before any code is sent.
		assertTrue(call("data.outMessage.sendMessage", "map", map("tenantCode", t, "userinfoCode", "V-" + t)).contains("手机号获取失败"));
	}

	@Test
	void aCharacteristicValueIsKeptUnderItsRequestIdAndMovesOnlyFromTheStateItHas() throws Exception {
		String t = "za" + System.nanoTime();
		// saveatn answers the requestid it stored.
		assertEquals("RQ-" + t, call("zt.atn.saveatn", "sksAtnDomain", map("tenantCode", t, "requestid", "RQ-" + t)));
		String atn = call("zt.atn.getatnByCode", "tenantCode", t, "requestid", "RQ-" + t);
		assertTrue(atn.contains("\"tenantCode\":\"" + t + "\"") && atn.contains("\"dataState\":0"), atn);
		// The record is at 0, so a move stating oldDataState 5 is refused, while oldDataState 0
		// moves it to 1.
		assertTrue(call("zt.atn.updateatnStateByCode", "tenantCode", t, "requestid", "RQ-" + t, "dataState", "1", "oldDataState", "5", "map", "{}")
				.contains("error_response"));
		call("zt.atn.updateatnStateByCode", "tenantCode", t, "requestid", "RQ-" + t, "dataState", "1", "oldDataState", "0", "map", "{}");
		assertTrue(call("zt.atn.getatnByCode", "tenantCode", t, "requestid", "RQ-" + t).contains("\"dataState\":1"));
		// Without tenantCode and requestid, the save fails the checkatn field check.
		assertEquals("chint.SksAtnServiceImpl.saveatn.checkatn", error(call("zt.atn.saveatn", "sksAtnDomain", map("memo", "x"))).get("subCode"));
	}

	@Test
	void aBillSentAgainAnswersThePlainSuccessCode() throws Exception {
		String t = "zs" + System.nanoTime();
		String userCode = member(t);
		Map<String, Object> request = map("billNo", "B-" + t, "userCode", userCode, "payAmount", 1000,
				"goods", List.of(map("goodName", "Ticket", "price", 1000, "quantity", 1)));
		push("saveZwyContract", t, request);
		// The same request posted a second time gives an answer whose errCode is "success".
		String again = push("saveZwyContract", t, request);
		assertTrue(again.contains("\"errCode\":\"success\""), again);
	}
}
