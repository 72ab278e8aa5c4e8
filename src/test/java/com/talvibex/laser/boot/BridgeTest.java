/*
 * Tests several bridges through the service call helper, each against seeded rows or local stubs.
 * Inventory pushes are signed with a digest that saveInventory computes over inventoryXml's
 * output, and points requests are wrapped by envelope in an RSA-signed JSON body. Two query tests
 * first plant receipts or settlements in the stubs with postJson. Database rows are inserted
 * directly through JdbcTemplate and checked the same way after the call. Codes and days come from
 * System.nanoTime, which is why several checks look for their own rows with anyMatch instead of
 * counting exact results.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * Bridges through the router: the WMS inventory push (085/069 omns.rs.saveInventory into
 * rs.sku.updateNum), the welfare platform (077 efuli.* and omns.* against /stubs/efuli/), the ERP
 * gateway's receipts and the delivery platform's settlements (087 omns.jindie.queryCollectionFlow,
 * omns.withdrawal.getJddjWithdrawal against /stubs/erpgw/ and /stubs/jddj/). Each test uses codes
 * of its own, so reruns on the same database don't meet.
 */
class BridgeTest extends ServiceCall {

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Base64 PKCS#8 RSA private key from configuration; envelope signs with it.
	 */
	@Value("${efuli.rsa.private-key}")
	String privateKey;

	/**
	 * The nanoTime suffix makes every code in a run different from earlier runs' codes on the same
	 * database.
	 */
	private static String code(String prefix) {
		return prefix + System.nanoTime();
	}

	private String postJson(String path, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	/** an inventory push of status 2 (status 1 is answered "成功" without reading the lines) */
	private static String inventoryXml(String... skuQty) {
		// Arguments come in pairs of sku and quantity: inventoryXml("A", "7") yields one
		// RTInventory line with SkuNo A and AvailableQty 7; the condition i + 1 < length drops a
		// trailing unpaired argument.
		StringBuilder items = new StringBuilder();
		for (int i = 0; i + 1 < skuQty.length; i += 2)
			items.append("<RTInventory><SkuNo>").append(skuQty[i]).append("</SkuNo><AvailableQty>").append(skuQty[i + 1])
					.append("</AvailableQty></RTInventory>");
		// Header, company and version fields are fixed; only the inventory lines vary between
		// calls.
		return "<Request><service>RT_INVENTORY_PUSH_SERVICE</service><lang>zh-CN</lang><Body><RTInventoryRequest>"
				+ "<CompanyCode>C1</CompanyCode><InventoryVersion>1</InventoryVersion><InventoryTime>2026-12-13 10:00:00</InventoryTime>"
				+ "<Status>2</Status><RTInventorys>" + items + "</RTInventorys></RTInventoryRequest></Body></Request>";
	}

	/** omns.rs.saveInventory with the warehouse's data_digest: Base64 of the MD5 of the XML and the key, as the SF senders sign */
	private String saveInventory(String xml) {
		// The digest is the MD5 string of the XML with "000" appended, turned into UTF-8 bytes and
		// Base64-encoded; this is the form the call accepts in inventoryPushSetsTheSkuNumbers.
		return call("omns.rs.saveInventory", "logistics_interface", xml, "data_digest",
				Base64.getEncoder().encodeToString(MD5Util.generate32md5(xml + "000").getBytes(StandardCharsets.UTF_8)));
	}

	/** the welfare platform's signed envelope of a points request */
	private String envelope(Object biz, boolean goodSign) throws Exception {
		// The same content string is signed and sent verbatim as biz_content, so the sign can be
		// checked over exactly these bytes.
		String content = json(biz);
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
		// With goodSign false the signature covers content plus "x", so it no longer matches the
		// biz_content sent and verification fails.
		signature.update((goodSign ? content : content + "x").getBytes(StandardCharsets.UTF_8));
		return json(map("biz_content", content, "sign", Base64.getEncoder().encodeToString(signature.sign())));
	}

	@Test
	void inventoryPushSetsTheSkuNumbers() {
		String a = code("SKA"), b = code("SKB");
		for (String sku : new String[] { a, b })
			jdbc.update("INSERT INTO rs_sku (sku_code, sku_no, tenant_code, data_opbillstate, goods_num, data_state) VALUES (?, ?, '00000024', 0, 0, 0)", sku, sku);
		String answer = saveInventory(inventoryXml(a, "7", b, "12"));
		assertTrue(answer.contains("<result>1</result>") && answer.contains("成功"), answer);
		// Each sku gets its own pushed quantity; the two lines are not mixed up.
		assertEquals(7, jdbc.queryForObject("SELECT goods_num FROM rs_sku WHERE sku_no = ?", Integer.class, a));
		assertEquals(12, jdbc.queryForObject("SELECT goods_num FROM rs_sku WHERE sku_no = ?", Integer.class, b));
	}

	@Test
	void inventoryPushRules() {
		// an unknown sku fails its line, a quantity that is no number and a text that is no XML are refused
		String unknown = saveInventory(inventoryXml(code("NOSKU"), "3"));
		// An unknown sku gives result 2 instead of the 1 of a good push.
		assertTrue(unknown.contains("<result>2</result>") && unknown.contains("同步失败"), unknown);
		// A quantity that is no number and a body that is no XML each get their own error text,
		// telling which parse step failed.
		assertTrue(saveInventory(inventoryXml(code("SK"), "many")).contains("参数异常3"));
		assertTrue(saveInventory("not xml").contains("参数异常1"));
	}

	@Test
	void inventoryPushWithAWrongDigestRefused() {
		// The digest "d" cannot match the computed one, so the answer is the error envelope with
		// code 1101.
		String answer = call("omns.rs.saveInventory", "logistics_interface", inventoryXml(code("SKW"), "5"), "data_digest", "d");
		assertTrue(answer.contains("<Head>ERR</Head><Error code=\"1101\">签名错误</Error>"), answer);
	}

	@Test
	@SuppressWarnings("unchecked")
	void welfarePlatformCompanyAndRecharge() throws Exception {
		// the company creation signs its request; the platform keeps it
		assertTrue(call("omns.welfarepoint.create", "umUserinfo", map("userinfoCode", code("UI"))).contains("success"));
		String card1 = code("CARD"), card2 = code("CARD");
		// Two cards in one request; the amounts are strings.
		String recharge = call("efuli.welfarepoint.recharge", "requestParam", map("request_id", code("R"), "corp_code", "C1",
				"recharge_arr", Arrays.asList(map("cardno", card1, "amount", "1000"), map("cardno", card2, "amount", "250"))));
		assertTrue(recharge.contains("充值成功"), recharge);
		// The stub's record of received requests is read back to prove the service forwarded both
		// calls.
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(rest.getForObject("/stubs/efuli/received", String.class));
		assertTrue(received.stream().anyMatch(r -> "efuli.welfarepoint.corp.create".equals(r.get("method")) && "示例公司".equals(r.get("corp_name"))));
		assertTrue(received.stream().anyMatch(r -> String.valueOf(r.get("recharge_arr")).contains(card2)));
	}

	@Test
	void welfarePlatformRules() throws Exception {
		// a card without amount, a company without name, staff without members are refused by the platform
		assertTrue(call("efuli.welfarepoint.recharge", "requestParam", map("request_id", code("R"),
				"recharge_arr", Arrays.asList(map("cardno", code("CARD"))))).contains("错误"));
		assertTrue(call("efuli.welfarepoint.corp.create", "umUserDomainBean", map("userCode", code("U"))).contains("corp_name is empty"));
		assertTrue(call("efuli.rs.yfSaveCorp", "umUserDomainBean", map("userCode", code("U"))).contains("list is empty"));
		// the withdrawal recharge needs its amount
		assertTrue(call("omns.welfarepoint.intergraAddService", "cpWithdraw", map("fchannelCode", code("CARD"))).contains("充值金额不能为空"));
		// the points query checks the platform's sign, then looks the user's account up
		assertTrue(call("omns.fyw.pointQuery", "xml", envelope(map("user_id", code("U"), "request_id", "1"), false), "tenantCode", "00000001").contains("验签失败"));
		// A fresh user code makes sure the good-sign call reaches the no-points answer rather than
		// a real balance.
		assertTrue(call("omns.fyw.pointQuery", "xml", envelope(map("user_id", code("U"), "request_id", "1"), true), "tenantCode", "00000001").contains("没有此用户积分"));
		// pointConsume takes its envelope under "json" instead of "xml" and is refused on a bad
		// sign the same way.
		assertTrue(call("omns.fyw.pointConsume", "json", envelope(map("user_id", code("U"), "request_id", "2", "amount", "5"), false), "tenantCode", "00000001").contains("验签失败"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void erpGatewayReceipts() throws Exception {
		// The month is 1 plus a remainder mod 9, and the day is "1" followed by another remainder:
		// remainders 4 and 2 give month 05 and day 12; the two nanoTime reads make the digits vary
		// on their own.
		String day = "2031-0" + (1 + (System.nanoTime() % 9)) + "-1" + (System.nanoTime() % 9);
		String t = code("JD");
		// Two receipts on the same day, differing in counterparty; the query must map at least one
		// row to channelCode "mt".
		postJson("/stubs/erpgw/qj/put", map("bizDate", day + " 09:00:00", "creditAmount", 120.5, "oppUnit", "北京钱袋宝支付技术有限公司"));
		postJson("/stubs/erpgw/qj/put", map("bizDate", day + " 15:30:00", "creditAmount", 80, "oppUnit", "other bank"));
		Map<String, Object> result = (Map<String, Object>) read(call("omns.jindie.queryCollectionFlow", "map",
				map("start_time", day + " 00:00:00", "end_time", day + " 23:59:59", "tenantCode", t)));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) result.get("list");
		// At least two, because earlier runs may have planted receipts on the same day.
		assertTrue(rows.size() >= 2, String.valueOf(rows));
		assertTrue(rows.stream().anyMatch(r -> "mt".equals(r.get("channelCode")) && t.equals(r.get("tenantCode"))));
		// without the tenant there is no query
		assertTrue(!call("omns.jindie.queryCollectionFlow", "map", map("start_time", day + " 00:00:00", "end_time", day + " 23:59:59")).contains("channelCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void deliverySettlements() throws Exception {
		// The four digits are 101 plus a remainder mod 1100, zero-padded, so a remainder of 0
		// gives "0101" after the year.
		String day = "2032" + String.format("%04d", 101 + System.nanoTime() % 1100);
		String s1 = code("ST"), s2 = code("ST");
		for (String s : new String[] { s1, s2 })
			postJson("/stubs/jddj/settle/put", map("settleOrderId", s, "settleMoney", "66.50", "stationId", "ST1", "orgName", "shop one",
					"accountTimeStart", "1950000000", "accountTimeEnd", "1950086399", "finishDay", day));
		// Turns yyyyMMdd into yyyy-MM-dd, the form the query's param takes.
		String dashed = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
		Map<String, Object> result = (Map<String, Object>) read(call("omns.withdrawal.getJddjWithdrawal", "map",
				map("param", dashed, "tenantCode", "00000001", "pageNo", 0, "pageSize", 10)));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) result.get("list");
		// The stub's settleOrderId comes back as statementCode and its stationId as memberCcode.
		assertTrue(rows.stream().anyMatch(r -> s1.equals(r.get("statementCode")) && "jddj".equals(r.get("channelCode")) && "ST1".equals(r.get("memberCcode"))));
		assertTrue(rows.stream().anyMatch(r -> s2.equals(r.get("statementCode"))));
		// a day without settlements answers nothing
		assertTrue(!call("omns.withdrawal.getJddjWithdrawal", "map", map("param", "2099-01-01", "tenantCode", "00000001", "pageNo", 0, "pageSize", 10)).contains("jddj"));
	}
}
