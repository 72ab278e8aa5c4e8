/*
 * Runs two jobs end to end against the server on its random port. The invoice test points the
 * tenant's jbs_inv setting at this server's own /stubs/sap/jbs/invoice endpoint. It then saves an
 * order, a seller and a buyer invoice user, goods in two areas and a tax rate for one of the
 * areas. Next it sends an invoice list through the router and looks up what the endpoint received
 * with sent(). The points test writes the member's user rows straight through JdbcTemplate,
 * switches on a points setting and rule, and posts the openapi request as a JSON body with
 * stream(). It then checks the points row that lands in upm_upoints_clear.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 479_sap's jbsSap.invoice.sendInvoice sends an invoice list of a saved order,
 * its goods' tax area found by goods number, to the invoice stand-in (/stubs/sap/jbs/invoice, the
 * "url" of 2019071800001392-jbs_inv-jbs_inv). 391_openapi's openapi.member.cdpModifyMemberPoints hands a
 * member's points on to the points service (upm.upointsClearBase.sendUpointsClear).
 */
class SapInvoicePointsTest extends RouterCall {

	/**
	 * Random port the test server listens on; it goes into the invoice url so the job posts back
	 * to this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Used to seed user rows the points api looks up and to read the points row it writes,
	 * bypassing the router.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Pairs arguments as key, value, key, value; keys go through String.valueOf, so a null key
	 * becomes "null". A trailing key without a value is dropped, and a repeated key keeps its last
	 * value.
	 */
	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/**
	 * Fetches every record the endpoint received for interfaceId and keeps the last one whose key
	 * field equals value, so a resend under the same value wins. Returns null when none match;
	 * value must not be null.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> sent(String interfaceId, String key, String value) throws Exception {
		Map<String, Object> sent = null;
		for (Map<String, Object> data : (List<Map<String, Object>>) read(rest.getForObject("/stubs/sap/jbs/received?interfaceId=" + interfaceId, String.class)))
			if (value.equals(data.get(key)))
				sent = data;
		return sent;
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceOfAnOrderIsSentWithItsGoodsTaxAndOneOfAnAreaWithoutRateIsRefused() throws Exception {
		// The nanoTime tag makes goods, member and invoice-list codes unique to this run, so
		// earlier rows in the same tenant can't match.
		String t = "2019071800001392", tag = "iv" + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Any copy of DdFalgSetting-key held in the local time-value map is dropped just before
		// this write. That keeps an earlier url out of the way of the one pointing at this test's
		// port.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jbs_inv-jbs_inv", "{\"url\":\"http://127.0.0.1:" + port + "/stubs/sap/jbs/invoice\"}");
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M1", "memberMcode", "SL" + tag,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 20, "contractMoney", 20, "contractInmoney", 20));
		// One line of 2 at 10 gives 20, matching the package's goodsMoney and the order's contract
		// money.
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList", List.of(Map.of("tenantCode", t,
				"goodsCode", "G" + tag, "skuNo", "S1", "goodsName", "Lamp", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20)))));
		// The saved order's bill code becomes the invoice list's invlistOpcode below, tying the
		// invoice to this order.
		String contract = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// The seller's invoice user carries the tax number the sent request must show as
		// sellerTaxNo.
		call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", t, "memberCode", "SL" + tag, "userinvType", "1", "userinvNo", "91330000SELLER"));
		// The buyer's saved code is the response body itself and becomes the invoice list's
		// userinvCode.
		String buyer = call("inv.userinv.saveUserinv", "invUserinvDomain", map("tenantCode", t, "memberCode", "B" + tag, "userinvType", "1",
				"userinvMember", "Buyer Ltd", "userinvNo", "91330000BUYER"));
		// Saves one goods in area A and one in area Z, each with the area code as its goods number
		// plus the tag. Both saves must succeed; only A gets a rate next.
		for (String area : new String[] { "A", "Z" })
			assertFalse(call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", map("tenantCode", t, "goodsNo", area + tag, "goodsClass", "plat",
					"goodsName", "Lamp", "memberCode", "SL" + tag, "pricesetNprice", 10, "goodsNum", 100, "areaCode", area + tag)).contains("error_response"));
		// Rate 13 on area A+tag only; Z+tag stays without one for the refusal case.
		call("inv.invset.saveInvrate", "invInvrateDomain", map("tenantCode", t, "invrateOpcode", "A" + tag, "invrateOptype", "areaCode", "invrateRate", 13));
		// The line names goods A+tag, whose area has the rate; its 2 at 10 gives 20, the same as
		// invlistOpamt.
		Map<String, Object> line = map("goodsNo", "A" + tag, "goodsCode", "G" + tag, "skuNo", "S1", "goodsNum", 2, "contractGoodsPrice", 10,
				"contractGoodsMoney", 20, "contractGoodsInmoney", 20, "contractGoodsGtype", "0");
		// The invoice holds the line map itself in its list, so changing line later changes what
		// the second send carries.
		Map<String, Object> invoice = map("tenantCode", t, "invlistCode", "IL" + tag, "invlistOpcode", contract, "userinvCode", buyer,
				"invlistOpamt", 20, "invInvlistGoodsDomainList", Arrays.asList(line));
		// Only a body containing "success":true counts as accepted; the body is shown when the
		// check fails.
		String answer = call("jbsSap.invoice.sendInvoice", "invInvlist", invoice);
		assertTrue(answer.contains("\"success\":true"), answer);
		// The request is found by requestionNo, which carries the invoice list code.
		Map<String, Object> sent = sent("invoice", "requestionNo", "IL" + tag);
		assertEquals("91330000SELLER", sent.get("sellerTaxNo"));
		Map<String, Object> data = (Map<String, Object>) sent.get("data");
		assertEquals("Buyer Ltd", data.get("buyerName"));
		// 13%: 20 with tax is 17.70 and 2.30 of tax
		Map<String, Object> row = (Map<String, Object>) ((List<?>) data.get("invoiceDetailsList")).get(0);
		// The rate saved as 13 arrives as the fraction 0.13.
		assertEquals(0.13, ((Number) row.get("goodsTaxRate")).doubleValue(), 0.0001);
		assertEquals(2.30, ((Number) row.get("goodsTotalTax")).doubleValue(), 0.0001);

		// a goods whose area has no rate: refused, not sent
		line.put("goodsNo", "Z" + tag);
		// A new list code keeps the second attempt apart from the first in sent(); the goodsNo
		// switched just above already reaches the invoice through the shared line map.
		invoice.put("invlistCode", "IZ" + tag);
		// The body must hold the job's no-rate message for the area.
		assertTrue(call("jbsSap.invoice.sendInvoice", "invInvlist", invoice).contains("无税率值"));
		// No received record carries IZ+tag, so nothing went out for the refused list.
		assertEquals(null, sent("invoice", "requestionNo", "IZ" + tag));
	}

	/** a resStream api: the JSON is the request's body */
	private String stream(String code, String body) {
		// JSON content type, because this route reads the whole request body as the api's
		// parameters.
		org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
		headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new org.springframework.http.HttpEntity<String>(body, headers), String.class);
		// A missing body becomes "" so callers can run contains() on it without a null check.
		return null == answer ? "" : answer;
	}

	@Test
	void aMembersPointsAreAddedThroughThePointsServiceAndAnUnknownBrandIsRefused() throws Exception {
		// The nanoTime suffix keeps user code U+m, card K+m, phone P+m and order code O+m apart
		// from any earlier run.
		String m = "mp" + System.nanoTime();
		// The user carries code U+m and outer code K+m in the tenant the points setting and rule
		// are saved under.
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, userinfo_phone, userinfo_compname, tenant_code) VALUES (?, ?, ?, 'Ann', '2022012800000001')",
				"U" + m, "K" + m, "P" + m);
		// The extension row ties user U+m to card K+m at level Gold.
		jdbc.update("INSERT INTO cdp_user_info_txtend (user_info_code, usercard, userlevel) VALUES (?, ?, 'Gold')", "U" + m, "K" + m);
		// the points service's setting and rule for the api the job names (type 1, any brand, buyers), enabled
		String t = "2022012800000001";
		// Clears both points cache keys locally before the setting and rule below are saved.
		for (String key : new String[] { "UpmPoints-type", "UpmPointsRule-api" }) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		// The setting is saved with pointsStart "0" and is switched on in the next call.
		call("upm.points.savePoints", "upmPointsDomain", map("tenantCode", t, "pointsCode", "P" + m, "upointsType", "1",
				"memberMcode", "all", "levelUserqua", "buy", "pointsStart", "0"));
		// State moves 0 to 1 only if the row still has the old state 0.
		call("upm.points.updatePointsStateByCode", "tenantCode", t, "pointsCode", "P" + m, "dataState", "1", "oldDataState", "0");
		// The rule's api names upm.upointsClearBase.saveUpointsClear and carries the same type,
		// member and buyer scope as the setting.
		call("upm.pointsRule.savePointsRule", "upmPointsRuleDomain", map("tenantCode", t, "pointsRuleCode", "R" + m, "pointsRuleName", "cdp",
				"pointsRuleApi", "upm.upointsClearBase.saveUpointsClear", "upointsType", "1", "memberMcode", "all", "levelUserqua", "buy"));
		call("upm.pointsRule.updatePointsRuleStateByCode", "tenantCode", t, "pointsRuleCode", "R" + m, "dataState", "1", "oldDataState", "0");
		// The request names the member by card K+m; 50 points of type 1, source 3, for order O+m.
		String add = stream("openapi.member.cdpModifyMemberPoints", json(Map.of("member_code", "K" + m, "point_value", 50, "point_type", 1,
				"point_source", 3, "order_code", "O" + m)));
		assertFalse(add.contains("error_response"), add);
		// The row is looked up under user code U+m although the request named K+m, which is
		// carried by the two rows inserted above. Direction '0' with opcode O+m must hold exactly
		// 50.
		assertEquals(50, jdbc.queryForObject("SELECT upoints_clear_num FROM upm_upoints_clear WHERE member_code = ? AND upoints_clear_opcode = ? AND upoints_clear_direction = '0'",
				Number.class, "U" + m, "O" + m).intValue());

		// The same member and points with bunit "none" get the refusal message for an unknown
		// brand.
		assertTrue(stream("openapi.member.cdpModifyMemberPoints", json(Map.of("member_code", "K" + m, "point_value", 50, "point_type", 1,
				"point_source", 5, "order_code", "B" + m, "bunit", "none"))).contains("品牌不存在"));
	}
}
