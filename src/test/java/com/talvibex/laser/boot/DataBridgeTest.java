package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The data bridge service.ext.bus.data through the router: 220_data issues an invoice list
 * at the invoice platform (its SDK against the stand-in under /stubs/nuonuo/) and marks the list by the
 * platform's answer, and through the ESB gateway (busdata.busEsb.sendInvoice, its stand-in under /stubs/nuonuo/esb/);
 * 216_data's busUser checks a recharge form; 215_data's exDis updates a member's channel with the outside channel code; 219_data's
 * exExample reads users through the router. Each test has a tenant of its own.
 */
class DataBridgeTest extends DataBridgeCall {

	/** a tenant whose invoice platform settings (Nuonuo*) point at the stand-in, with a buyer's invoice title for member M-tenant */
	private String invoicingTenant() {
		String t = "nn" + System.nanoTime();
		settings(t, "NuonuoUrl", "http://127.0.0.1:" + port + "/stubs/nuonuo/open/v1/services", "NuonuoAppKey", "key-" + t,
				"NuonuoAppSecret", "secret-" + t, "NuonuoTaxnum", "339901999999142", "NuonuoMethod", "nuonuo.OpeMplatform.requestBillingNew",
				"NuonuoClerk", "Clerk", "NuonuoTaxRate", "0.13");
		call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M-" + t, "userinvType", "1",
				"userinvMember", "Buyer " + t, "userinvNo", "91330100MA0000000X", "userinvUadd", "Road 1", "userinvUphone", "13800000000"));
		return t;
	}

	/** an invoice list of order ocode with one goods line of 113.00 tax included; its code */
	private String invoiceList(String t, String ocode) throws Exception {
		call("inv.invlist.saveInvlist", "invInvlistDomain", bean("tenantCode", t, "invlistOptype", "OcContractInv", "invlistOpcode", "B-" + ocode,
				"invlistOcode", ocode, "invInvlistGoodsDomainList", Arrays.asList(bean("tenantCode", t, "goodsName", "Laptop"))));
		return (String) list("inv.invlist.queryInvlistPage", bean("tenantCode", t, "invlistOpcode", "B-" + ocode)).get(0).get("invlistCode");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> issue(String t, String invlistCode, String ocode) throws Exception {
		Object goods = Arrays.asList(bean("tenantCode", t, "memberCcode", "M-" + t, "goodsName", "Laptop", "goodsNum", 1, "contractGoodsMoney", 113));
		assertEquals("success", call("busdata.exInvoice.sendMakeInvoice", "invInvlistGoodsList", goods,
				"invInvlist", bean("tenantCode", t, "invlistCode", invlistCode, "invlistOcode", ocode)));
		return (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", invlistCode));
	}

	@Test
	void anInvoiceListIsIssuedAtTheInvoicePlatformAndOneItRefusesIsMarkedSo() throws Exception {
		String t = invoicingTenant();
		String code = invoiceList(t, "O-" + t);
		Map<String, Object> issued = issue(t, code, "O-" + t);
		// the platform's answer E0000 marks the list issued (1) and keeps the answer with its serial number
		assertEquals(1, issued.get("dataState"));
		assertTrue(String.valueOf(issued.get("invlistDatastr")).contains("\"invoiceSerialNum\":\"NN"), String.valueOf(issued));
		// a list without its order number: the platform refuses it, the list is marked failed (2)
		Map<String, Object> refused = issue(t, invoiceList(t, ""), "");
		assertEquals(2, refused.get("dataState"));
		assertTrue(String.valueOf(refused.get("invlistDatastr")).contains("E9106"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceRequestThroughTheEsbMarksTheListByItsAnswerAndATitleWithoutBuyerIsRefused() throws Exception {
		String t = "esb" + System.nanoTime();
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M-" + t, "userinvType", "1",
				"userinvMember", "Buyer " + t, "userinvNo", "91330100MA0000000X", "userinvUadd", "Road 1"));
		String code = invoiceList(t, "O-" + t);
		assertEquals("success", call("busdata.busEsb.sendInvoice", "invInvlist",
				bean("tenantCode", t, "userinvCode", buyer, "invlistCode", code, "invlistOpcode", "B-O-" + t)));
		Map<String, Object> issued = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", code));
		// the ESB's answer E0000 marks the list issued (1) and keeps the answer with its serial number
		assertEquals(1, issued.get("dataState"));
		assertTrue(String.valueOf(issued.get("invlistDatastr")).contains("\"invoiceSerialNum\":\"NN"), String.valueOf(issued));
		// a buyer's title without the buyer's name: the ESB refuses it, the answer comes back and the list is marked 4
		String nameless = call("inv.userinv.saveUserinv", "invUserinvDomain", bean("tenantCode", t, "memberCode", "M2-" + t, "userinvType", "1"));
		String other = invoiceList(t, "P-" + t);
		assertTrue(call("busdata.busEsb.sendInvoice", "invInvlist", bean("tenantCode", t, "userinvCode", nameless, "invlistCode", other,
				"invlistOpcode", "B-P-" + t)).contains("E9106"));
		Map<String, Object> refused = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", t, "invlistCode", other));
		assertEquals(4, refused.get("dataState"));
	}

	@Test
	void aMembersChannelIsUpdatedWithTheOutsideChannelCodeAndAnIncompleteOneRefused() throws Exception {
		String t = "dc" + System.nanoTime();
		String code = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", t, "channelName", "Shop",
				"channelSort", "1", "channelType", "0", "memberCode", "M-" + t, "memberMcode", "MM1"));
		String answer = call("busdata.exDis.sendSaveExDisChannel", "disChannelDomain", bean("tenantCode", t, "memberCode", "M-" + t, "channelCode", "OUT-" + t));
		// the member's channel is updated; the answer names it
		assertTrue(answer.contains(code), answer);
		assertTrue(call("busdata.exDis.sendSaveExDisChannel", "disChannelDomain", bean("tenantCode", t)).contains("memberCode is null channelCode is null"));
	}

	@Test
	void aRechargeFormWithoutItsTenantOrUserIsRefused() {
		assertTrue(call("busdata.exUser.saveRechargeForm", "dataStr", json(bean("userinfoCode", "U1", "rechargeMoney", 10))).contains("tenantCode为空"));
		assertTrue(call("busdata.exUser.saveRechargeForm", "dataStr", json(bean("tenantCode", "rc1", "rechargeMoney", 10))).contains("userinfoCode为空"));
	}

	@Test
	void theExampleServiceAnswersAndReadsUsersThroughTheRouter() {
		assertEquals("this is resp=v and p", call("busdata.exExample.testExample", "value", "v", "testParam", "p"));
		String t = "ex" + System.nanoTime();
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member " + t, "companyCode", "77"), "tenantCode", t);
		String users = call("busdata.exExample.testCallService", "userinfoOcode", "O-" + t, "tenantCode", t);
		assertTrue(users.contains("Member " + t), users);
	}

	@Test
	void aRechargeFormFindsItsUserByTheUserCode() {
		// 216_data busdata.exUser.saveRechargeForm: before the mend the user code was matched against the company name,
		// so an existing user was answered "用户不存在" (or the user whose name equals the code was charged)
		String t = "rc" + System.nanoTime();
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCode", "U-" + t, "userinfoCompname", "Member " + t,
				"userinfoOcode", "O-" + t), "tenantCode", t);
		String answer = call("busdata.exUser.saveRechargeForm", "dataStr", json(bean("tenantCode", t, "userinfoCode", "U-" + t, "rechargeMoney", 10)));
		assertFalse(answer.contains("用户不存在"), answer);
		// an unknown code is still not found
		answer = call("busdata.exUser.saveRechargeForm", "dataStr", json(bean("tenantCode", t, "userinfoCode", "none-" + t, "rechargeMoney", 10)));
		assertTrue(answer.contains("用户不存在"), answer);
	}
}
