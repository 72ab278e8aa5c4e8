/*
 * Drives bridged services end to end through the running server: each test seeds data by posting
 * to the /stubs endpoints, calling other services by name or writing rows with JDBC, then calls
 * the service under study and checks its text answer for a success or error marker or a known
 * message. Tenant, order and account codes carry a System.nanoTime suffix, so repeated runs
 * against the same database and cache never share rows. Work that finishes asynchronously, such as
 * contract and send-goods flows, is awaited by polling helpers that re-read the record every 200
 * ms, up to 100 times. Flow-based tests first save the tenant's flow and its nodes and then reload
 * the flow cache, and only after that start bills on it.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;
import com.talvibex.laser.bus.ext.data.gst.util.AES256ECB;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Bridges through the router, the jobs not run before: 004_gst's card orders, SMS and app
 * queue, suppliers, invoices and payments, and its sweeps of card orders and invoices (stand-in under
 * /stubs/gst/, keys gst.*), 226_jushuitan's stock push, after-sales and taking back cancelled orders on
 * the tenant's send-goods flow (stand-in under /stubs/jushuitan/).
 */
class BridgeJobsTest extends BeanCall {

	/**
	 * The random port Spring Boot's test support gave the server; authorized builds callback URLs
	 * on it, so configured service URLs point back into this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Used to insert the inv_invlist row directly, ahead of the invoice save that works on it.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/** the tokens an earlier run cached in Redis were issued by that run's stand-in: the app asks for new ones */
	@BeforeEach
	void tokens() {
		// Runs before every test, so each of the three token keys is gone and the first call in a
		// test must fetch a fresh token.
		for (String key : new String[] { "gst_access_token", "gst_Sms_access_token", "gst_pay_access_token" })
			DisUtil.del(key);
	}

	/**
	 * Serializes body with json and posts it as application/json, returning the raw answer text;
	 * the callers match that text with contains or a regex.
	 */
	private String post(String path, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	/** a gst card order of member m for the toll-road app's goods id, n cards */
	private static Map<String, Object> cardOrder(String m, String order, String id, int n) {
		// The order carries a single goods line: skuNo must be an id already posted to
		// /stubs/gst/goods, and goodsCamount is the number of cards asked for.
		return bean("employeeCode", m, "contractBillcode", order, "goodsList", List.of(bean("skuNo", id, "goodsCamount", n)));
	}

	/**
	 * Follows the full card path: lock, order, list the cards, then void one card and check that
	 * the void touches only that card.
	 */
	@Test
	void aCardOrderIsLockedOrderedAndItsCardsQueriedAndOneVoided() {
		// The order code o names the cards: with two cards ordered, the card numbers checked are o
		// + "-1" and o + "-2".
		String id = "C" + System.nanoTime(), o = "O" + id;
		post("/stubs/gst/goods", List.of(bean("id", id, "stockName", "洗车券")));
		assertEquals("success", call("data.gstOrderService.cardLock", "ocContractDomain", cardOrder("m1", o, id, 2)));
		assertEquals("success", call("data.gstOrderService.createOrder", "ocContractDomain", cardOrder("m1", o, id, 2)));
		String cards = call("data.gstOrderService.queryOrderCardList", "param", bean("memId", "m1", "thirdPartyOrderNumber", o));
		// Two cards are ordered so that o-2 exists; couponStatus 3 is the state an issued card is
		// reported in.
		assertTrue(cards.contains(o + "-2") && cards.contains("\"couponStatus\":3"), cards);
		// The refund lists only card o-1, as a contractproKey of type card, so cancelCard should
		// leave o-2 untouched.
		Map<String, Object> refund = bean("employeeCode", "m1", "contractBillcode", o, "refundCode", "R" + id,
				"ocRefundproDomainList", List.of(bean("contractproType", "card", "contractproKey", o + "-1")));
		assertEquals("success", call("data.gstOrderService.cancelCard", "ocRefundDomain", refund));
		String info = call("data.gstGoodsService.getCardInfo", "mapList", List.of(bean("cardNo", o + "-1"), bean("cardNo", o + "-2")));
		// After the void, o-1 reads cardStatus "5" and o-2 still reads "3", proving that only the
		// listed card changed.
		assertTrue(info.contains("\"cardStatus\":\"5\"") && info.contains("\"cardStatus\":\"3\""), info);
		// a card voided once is not voided again
		assertEquals("error", call("data.gstOrderService.cancelCard", "ocRefundDomain", refund));
	}

	/**
	 * Checks that createOrder needs a lock first and that a lock can be cancelled exactly once.
	 */
	@Test
	void aLockIsCancelledButAnUnknownGoodsOrAnOrderNotLockedIsRefused() {
		String id = "L" + System.nanoTime();
		post("/stubs/gst/goods", List.of(bean("id", id, "stockName", "加油券")));
		// Goods id "none" was never posted, so the lock is refused.
		assertEquals("error", call("data.gstOrderService.cardLock", "ocContractDomain", cardOrder("m2", "O" + id, "none", 1)));
		// No lock exists yet for this order code, so the order is refused.
		assertEquals("error", call("data.gstOrderService.createOrder", "ocContractDomain", cardOrder("m2", "O" + id, id, 1)));
		assertEquals("success", call("data.gstOrderService.cardLock", "ocContractDomain", cardOrder("m2", "O" + id, id, 1)));
		assertEquals("success", call("data.gstOrderService.cancelCardLock", "ocContractDomain", cardOrder("m2", "O" + id, id, 1)));
		// The lock was already released by the line above, so a second cancel is refused.
		assertEquals("error", call("data.gstOrderService.cancelCardLock", "ocContractDomain", cardOrder("m2", "O" + id, id, 1)));
	}

	@Test
	void anSmsGoesWithItsOwnTokenAndAnAppMessageToItsQueue() throws Exception {
		String t = String.valueOf(System.nanoTime());
		// The phone is "138" followed by the last 8 digits of t, which always gives 11 digits; for
		// example t = "123456789012345" gives "13889012345".
		String sent = call("data.sms.sendSmsService", "param", bean("phone", "138" + t.substring(t.length() - 8), "accessKeyId", "SMS_1",
				"random", "1234", "mnslistCode", "N" + t));
		assertTrue(sent.contains("\"code\":200") && sent.contains("N" + t), sent);
		// The same call without a phone is answered with code 400.
		assertTrue(call("data.sms.sendSmsService", "param", bean("accessKeyId", "SMS_1", "random", "1")).contains("\"code\":400"));
		// The queue name is unique to this run, so the message read below can only be the one sent
		// here.
		assertEquals("success", call("data.sms.sendAppService", "param", bean("msg", "M" + t), "queueName", "q" + t));
		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost("127.0.0.1");
		// The broker port comes from the amqp.broker.port system property and defaults to 5672
		// when that property is unset.
		factory.setPort(Integer.parseInt(System.getProperty("amqp.broker.port", "5672")));
		try (Connection connection = factory.newConnection(); Channel channel = connection.createChannel()) {
			// basicGet with autoAck true takes one message off the queue; it returns null on an
			// empty queue, so a message that never arrived fails this test with an exception.
			GetResponse message = channel.basicGet("q" + t, true);
			assertTrue(new String(message.getBody()).contains("M" + t));
		}
	}

	/** a card order (type 07) of member m1 in the tenant, started on its flow; its bill code once the flow has it issued (2) */
	@SuppressWarnings("unchecked")
	private String issuedCardOrder(String t) throws Exception {
		// One unit at price 5, so every money field here and in the header below is 5.
		Map<String, Object> line = bean("tenantCode", t, "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1", "goodsName", "G1", "goodsNum", 1,
				"goodsCamount", 1, "contractGoodsPrice", 5, "contractGoodsMoney", 5, "contractGoodsInmoney", 5, "goodsPro", "0", "contractGoodsType", 0);
		// The saveContract answer is parsed with read, and contractBillcode is taken from the
		// resulting map.
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", bean("tenantCode", t,
				"memberBcode", "m1", "employeeCode", "m1", "contractType", "07", "goodsMoney", 5, "contractMoney", 5, "contractInmoney", 5,
				"packageList", List.of(bean("tenantCode", t, "goodsMoney", 5, "goodsInmoney", 5, "contractGoodsList", List.of(line))))))).get("contractBillcode");
		// The saved contract is read back and handed to the engine, which starts it on the
		// tenant's type 07 flow.
		call("oc.contractEngine.sendContractEngineStart", "ocContractDomain",
				call("oc.contract.getContractByCode", "map", bean("contractBillcode", billcode, "tenantCode", t)));
		// The flow's first node moves the contract to state 2; the helper fails here if that state
		// is never reached.
		assertEquals(2, contractState(t, billcode, 2));
		return billcode;
	}

	/** waits for the order to reach the state; its state */
	@SuppressWarnings("unchecked")
	private Object contractState(String t, String billcode, int state) throws Exception {
		Object got = null;
		// got starts as null, so the loop always reads at least once; the first read has no sleep,
		// and at most 100 reads give about 19.8 s of waiting.
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(got); i++) {
			if (i > 0)
				Thread.sleep(200);
			got = ((Map<String, Object>) read(call("oc.contract.getContractByCode", "map", bean("contractBillcode", billcode, "tenantCode", t))))
					.get("dataState");
		}
		// Returns the last state read even when it never matched, so the caller's assertEquals
		// reports the state actually reached.
		return got;
	}

	/** the sweep moves on the tenant's card orders (type 07, state 2) whose cards the app has all issued; one only locked stays */
	@Test
	void theSweepMovesOnACardOrderWhoseCardsAreIssuedAndLeavesOneOnlyLocked() throws Exception {
		String t = "gi" + System.nanoTime();
		// Flow F serves contract type 07 for this tenant only.
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "F", "dicPaypdCode", "07", "tenantCode", t, "dataState", 1));
		// Each row holds node code, parent code, start kind, service code, new dataState and old
		// dataState: N1 moves 0 to 2, N2 moves 2 to 3, and E moves 3 to 4.
		String[][] nodes = { { "N1", "F", "AU", "mock-start", "2", "0" }, { "N2", "N1", "AN", "mock-issued", "3", "2" }, { "E", "N2", "CS", null, "4", "3" } };
		for (int i = 0; i < nodes.length; i++)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", bean("cflowCode", "F", "cflowNodeCode", nodes[i][0], "cflowNodeName", nodes[i][0],
					"cflowNodeParentcode", nodes[i][1], "cflowNodeNextcode", i == 2 ? "F" : nodes[i][0], "cflowNodeStart", nodes[i][2],
					"cflowNodeIndex", "1", "cflowPserviceCode", nodes[i][3], "cflowNodeScallcon", "'ok'",
					"cflowNodeScallparam", json(bean("dataState", nodes[i][4], "oldDataState", nodes[i][5])), "tenantCode", t, "dataState", 1));
		// Reloads the flow cache so the nodes just saved are used when the orders below start.
		call("oc.cflow.queryCflowCache");
		post("/stubs/gst/goods", List.of(bean("id", "Q" + t, "stockName", "洗车券")));
		// Both orders reach state 2 before any card work begins.
		String issued = issuedCardOrder(t), locked = issuedCardOrder(t);
		assertEquals("success", call("data.gstOrderService.cardLock", "ocContractDomain", cardOrder("m1", issued, "Q" + t, 1)));
		assertEquals("success", call("data.gstOrderService.createOrder", "ocContractDomain", cardOrder("m1", issued, "Q" + t, 1)));
		// The second order is only locked and never ordered, so its cards are not all issued.
		assertEquals("success", call("data.gstOrderService.cardLock", "ocContractDomain", cardOrder("m1", locked, "Q" + t, 1)));
		// One sweep over the tenant's orders; the states are then polled, because the moves may
		// finish later.
		call("data.gstOrderService.queryIssueCard", "tenantCode", t);
		// The fully issued order runs on through N2 and E to state 4.
		assertEquals(4, contractState(t, issued, 4));
		// The order that is only locked stays at state 2.
		assertEquals(2, contractState(t, locked, 2));
	}

	@Test
	void aSupplierIsReadPagedSignedInAndItsPasswordChanged() {
		String t = "S" + System.nanoTime();
		// t serves as orgNo and id, and as the suffix of account and name; the stored password is
		// p1.
		post("/stubs/gst/suppliers", List.of(bean("orgNo", t, "id", t, "account", "a" + t, "password", "p1", "supplierName", "Sup " + t)));
		assertTrue(call("data.supplier.getUserSupplierDetail", "param", bean("orgNo", t)).contains("Sup " + t));
		// A lookup by name alone, with no orgNo, is answered with the message checked here.
		assertTrue(call("data.supplier.getUserSupplierDetail", "param", bean("name", t)).contains("参数为空"));
		// One page of up to 1000 rows is searched for the new account.
		assertTrue(call("data.supplier.queryUserSupplierPage", "param", bean("page", "1", "rows", "1000")).contains("a" + t));
		// Login with p2 fails while the stored password is still p1.
		assertTrue(call("data.supplier.supplierLogin", "param", bean("account", "a" + t, "password", "p2")).contains("操作失败"));
		assertTrue(!call("data.supplier.passwordUpdate", "param", bean("account", "a" + t, "password", "p2")).contains("修改失败"));
		// After passwordUpdate, the same p2 login no longer fails.
		assertTrue(!call("data.supplier.supplierLogin", "param", bean("account", "a" + t, "password", "p2")).contains("操作失败"));
	}

	/** the Base64 text in an answer */
	private static String base64(String answer) {
		return answer.replace("\\/", "/").replace("\\u003d", "=").replaceAll("^.*?([A-Za-z0-9+/]{16,}={0,2}).*$", "$1");
	}

	@Test
	void aSettlementStatePushWithoutBillIsRefusedInTheSuppliersCipher() throws Exception {
		// The key must equal the one the supplier service is configured with, since both the
		// request and the answer use it; the service method is named in the query string.
		String key = "gst-sup-key-0123", push = "/laserEr/http/post?version=1.0&method=data.supplier.statusUpdate";
		// The pushed content carries a pay status and date but no settlement bill number.
		String answer = post(push, bean("content", AES256ECB.Encrypt(json(bean("payStatus", "2", "payDate", "20240911")), key)));
		// The answer is read as Base64 and decrypted with the same key before its message is
		// checked.
		assertTrue(AES256ECB.Decrypt(base64(answer), key).contains("结算单号为空"), answer);
	}

	@Test
	void aSuppliersApplicationIsSavedAndOneWithoutUserRefused() {
		String t = "A" + System.nanoTime();
		// A full application is saved, and the answer text contains "1".
		String saved = call("data.gstUserinfoapplyService.submitApply", "umUserinfoapplyBo", bean("userCode", "U" + t, "userinfoCode", t,
				"userinfoCompname", "Co " + t, "userPhone", "13800000000"));
		assertTrue(saved.contains("1"), saved);
		// Without userCode the save is refused, and the answer names that field.
		assertTrue(call("data.gstUserinfoapplyService.submitApply", "umUserinfoapplyBo", bean("userinfoCode", t)).contains("userCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anInvoiceIsIssuedAndTheSweepReadsItsNumberBackAndOneOfAnUnknownKindIsRefused() throws Exception {
		String t = "I" + System.nanoTime();
		// invlistText is itself a JSON string inside the map, holding the buyer's number and mail
		// address.
		Map<String, Object> invlist = bean("tenantCode", "gv" + t, "invlistCode", t, "invlistOptype", "OcContractInv", "invlistOpcode", "OP" + t,
				"userinvType", "1",
				"userinvSort", "2", "userinvMember", "Buyer Co", "invlistText", json(bean("userinvNo", "9133X", "userinvUeamil", "b@x.cn")),
				"dataState", 0, "invInvlistGoodsDomainList", List.of(bean("goodsName", "Tea", "skuName", "1kg", "goodsCamount", 3,
						"contractGoodsRefnum", 1, "pricesetNprice", 5, "goodsProperty1", "1030101")));
		// The list row exists in inv_invlist with the same tenant, code and opcode as the map, at
		// state 0, before saveInv runs.
		jdbc.update("INSERT INTO inv_invlist (tenant_code, invlist_code, invlist_optype, invlist_opcode, data_state)"
				+ " VALUES (?, ?, 'OcContractInv', ?, 0)", "gv" + t, t, "OP" + t);
		assertEquals("success", call("data.inv.saveInv", "invInvlist", invlist));
		// the timed sweep over the tenant's lists being issued (state 1)
		call("data.inv.loadInvStatus", "tenantCode", "gv" + t);
		// The list is read back by tenant and code after the sweep.
		Map<String, Object> saved = (Map<String, Object>) read(call("inv.invlist.getInvlistByCode", "tenantCode", "gv" + t, "invlistCode", t));
		// The sweep leaves the list at state 2.
		assertEquals(2, saved.get("dataState"), String.valueOf(saved));
		// The number read back from the issuer is stored in invlistOcode2 and must be exactly 8
		// digits.
		assertTrue(String.valueOf(saved.get("invlistOcode2")).matches("\\d{8}"), String.valueOf(saved));
		// The same list with invoice type 3 is refused.
		invlist.put("userinvType", "3");
		assertEquals("error", call("data.inv.saveInv", "invInvlist", invlist));
	}

	@Test
	void aPaymentIsPlacedUnpaidAndRefundedAndAnUnknownOnesRefundRefused() throws Exception {
		String t = "P" + System.nanoTime();
		// orderAmount 1.5 is placed as a payment, and the answer checked below carries 150, that
		// is 1.5 times 100.
		Map<String, Object> trade = bean("ptradeSeqno", t, "extension", json(bean("openId", "o-" + t)), "orderAmount", 1.5,
				"fchannelPmodeCode", "app");
		String paid = call("data.pay.savePay", "ptePtrade", trade);
		assertTrue(paid.contains("unpaid") && paid.contains("150"), paid);
		// The refund points back to the payment through ptradeOldseqno.
		assertTrue(call("data.pay.saveRefund", "ptePtrade", bean("ptradeOldseqno", t, "extension", "{}", "orderAmount", 1.5))
				.contains("退款受理中"));
		assertTrue(call("data.pay.saveRefund", "ptePtrade", bean("ptradeOldseqno", "none", "extension", "{}", "orderAmount", 1))
				.contains("原订单不存在"));
		// the app's callback without the order number is refused, in its own cipher
		String key = "gst-secret-key-0123456789abcdefg";
		// The callback's data is an encrypted "{}", so it has no order number.
		String answer = call("data.pay.payCallback", "map", bean("resStream", json(bean("data", AES256ECB.Encrypt("{}", key)))));
		// The answer is a quoted string; the quotes are stripped before it is decrypted with the
		// same key.
		assertTrue(AES256ECB.Decrypt(answer.replace("\"", ""), key).contains("业务订单号不存在"));
		// the refund's callback goes to the pay engine's pte.ptradeBase.sendCallBack, which refuses a callback without
		// the payment form (paymentReorderMemo) the app's callback never sends
		answer = call("data.pay.refundCallback", "map", bean("tenantCode", "gp" + t, "resStream",
				json(bean("data", AES256ECB.Encrypt(json(bean("out_refund_no", t, "refund_status", "SUCCESS")), key)))));
		// Decrypted the same way as above; the answer text is passed as the assertion message.
		assertTrue(AES256ECB.Decrypt(answer.replace("\"", ""), key).contains("操作失败"), answer);
	}

	/* 226_jushuitan */

	/** a tenant whose Jushuitan settings point at the stand-in, authorized with code "c-" + tenant */
	private String authorized(String prefix) {
		String t = prefix + System.nanoTime();
		// Settings are keyed by tenant + "-" + name + "-" + name in the DdFalgSetting-key map;
		// here they hold the app key and the secret.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstappkey-jstappkey", "key-" + t);
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-jstsecret-jstsecret", "secret-" + t);
		// Pairs of setting name and path; the loop reads them two at a time.
		String[] urls = { "sendTokenUrl", "/openWebIsv/auth/accessToken", "saveOrderUrl", "/open/jushuitan/orders/upload",
				"saverefundUrl", "/open/aftersale/upload", "orderOutqueryUrl", "/open/orders/single/query" };
		for (int i = 0; i < urls.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + urls[i] + "-" + urls[i], "http://127.0.0.1:" + port + "/stubs/jushuitan" + urls[i + 1]);
		// The three signed parameters are copied into a mutable HashMap; the sign is made over
		// them with the tenant's secret, and the same values are sent with it.
		Map<String, String> signed = new HashMap<String, String>(Map.of("app_key", "key-" + t, "code", "c-" + t, "state", "s"));
		call("jst.oauthMessage.sendToken", "tenantCode", t, "app_key", "key-" + t, "code", "c-" + t, "state", "s",
				"sign", SignUtil.getSign("secret-" + t, signed));
		return t;
	}

	/** a contract of member "M" + t (shop 77) sent to Jushuitan; its bill code */
	@SuppressWarnings("unchecked")
	private String jstOrder(String t) throws Exception {
		// The member's companyCode 77 is the shop the order is sent under.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", bean("tenantCode", t, "userinfoCode", "M" + t, "userinfoName", "Member",
				"companyCode", "77"), "tenantCode", t);
		// Two units at 6 give 12, matching the money fields in the order header.
		Map<String, Object> line = bean("tenantCode", t, "memberCode", "M" + t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "G1", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 6, "contractGoodsMoney", 12,
				"contractGoodsInmoney", 12, "goodsPro", "0", "contractGoodsType", 0);
		Map<String, Object> order = bean("tenantCode", t, "memberCode", "M" + t, "memberBcode", "B" + t, "channelCode", "C1",
				"contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractInmoney", 12);
		// packageList is used only by saveContract; it is removed below, before the order is
		// pushed.
		order.put("packageList", List.of(bean("tenantCode", t, "goodsMoney", 12, "goodsInmoney", 12, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// The same map is reused for the push: it gains the bill code, state 2, the receipt
		// details and a flat goodsList.
		order.putAll(bean("contractBillcode", billcode, "dataState", 2, "dataBmoney", 12, "goodsReceiptArrdess", "浙江—杭州—西湖—文三路1号",
				"goodsReceiptMem", "R" + t, "goodsReceiptPhone", "13800000000", "goodsList", List.of(line)));
		order.remove("packageList");
		assertEquals("success", call("jst.order.saveOrder", "ocContractDomain", order));
		return billcode;
	}

	/** a send-goods bill of the contract, under the contract's bill code (as the after-sales look it up) and the waybill */
	private void sendgoods(String t, String billcode, String waybill) {
		// sendgoodsCode equals the contract's bill code, so after-sales that look a bill up by the
		// contract find this one.
		call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", bean("tenantCode", t, "sendgoodsCode", billcode, "contractBillcode", billcode,
				"packageBillno", waybill, "memberCode", "M" + t, "contractMoney", 12, "dataState", 1));
	}

	@Test
	void aStockPushWritesTheSkusSupplyAndOneWithoutSkuIsRefused() throws Exception {
		String t = "jk" + System.nanoTime();
		// The goods have two skus, K and L, each with 5 in stock.
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", t, "goodsCode", "G" + t, "goodsNo", "N" + t,
				"goodsName", "Tea", "goodsPro", "0", "goodsType", "0", "memberCode", "M" + t, "memberName", "Member", "pricesetNprice", 3,
				"goodsNum", 5, "rsSkuDomainList", List.of(bean("skuCode", "K" + t, "skuNo", "K" + t, "skuName", "1kg", "goodsNum", 5,
						"pricesetNprice", 3), bean("skuCode", "L" + t, "skuNo", "L" + t, "skuName", "2kg", "goodsNum", 5, "pricesetNprice", 5))));
		// one push of both skus: the service looks them up by the codes joined with commas
		String answer = post("/laserEr/http/post?version=1.0&method=inventory.upload&tenantCode=" + t,
				bean("datas", List.of(bean("shop_sku_id", "K" + t, "qty", 42), bean("shop_sku_id", "L" + t, "qty", 7))));
		// Code "0" in the answer means the push was accepted.
		assertTrue(answer.contains("\"code\":\"0\""), answer);
		String skus = call("rs.sku.querySkuPage", "map", bean("tenantCode", t, "skuCode", "K" + t));
		// The pushed quantity of 42 lands on sku K as goodsSupplynum.
		assertTrue(skus.contains("\"goodsSupplynum\":42"), skus);
		skus = call("rs.sku.querySkuPage", "map", bean("tenantCode", t, "skuCode", "L" + t));
		assertTrue(skus.contains("\"goodsSupplynum\":7"), skus);
		// An entry without shop_sku_id is refused with the message checked below.
		answer = post("/laserEr/http/post?version=1.0&method=inventory.upload&tenantCode=" + t, bean("datas", List.of(bean("qty", 1))));
		assertTrue(answer.contains("数据异常3"), answer);
	}

	@Test
	@SuppressWarnings("unchecked")
	void anAfterSaleGoesToJushuitanAndItsReceiptMovesTheRefund() throws Exception {
		String t = authorized("jr");
		String billcode = jstOrder(t);
		sendgoods(t, billcode, "W" + t);
		Map<String, Object> contract = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map",
				bean("contractBillcode", billcode, "tenantCode", t)));
		// The refund line must point at the contract's own goods line, so its contractGoodsCode is
		// read from the saved contract.
		Object goodsCode = ((List<Map<String, Object>>) contract.get("goodsList")).get(0).get("contractGoodsCode");
		Map<String, Object> refund = bean("tenantCode", t, "memberCode", "M" + t, "memberBcode", "B" + t, "contractBillcode", billcode,
				"contractBbillcode", billcode, "refundType", "B02", "refundMoney", 6, "dataState", 2, "refundEx", "破损",
				"ocRefundGoodsDomainList", List.of(bean("tenantCode", t, "contractGoodsCode", goodsCode, "skuNo", "S1", "goodsCode", "G1", "refundGoodsNum", 1,
						"refundGoodsAmt", 6)));
		// saveRefund answers with the new refund code as a quoted string, and the quotes are
		// stripped.
		String refundCode = call("oc.refund.saveRefund", "ocRefundDomain", refund).replace("\"", "");
		refund.put("refundCode", refundCode);
		assertEquals("success", call("jst.refund.saveRefund", "ocRefundDomain", refund));
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.refund.getRefundByCode", "map", bean("tenantCode", t, "refundCode", refundCode)));
		// After the push, refundNcode holds the all-digit number returned by the jst service.
		assertTrue(String.valueOf(saved.get("refundNcode")).matches("\\d+"), String.valueOf(saved));
		// an after-sale of an order Jushuitan does not know
		refund.put("contractBbillcode", "none");
		assertEquals("error", call("jst.refund.saveRefund", "ocRefundDomain", refund));
		// The suffix adds to the method parameter the method, tenant and partner fields that the
		// refund.goods entry reads.
		String query = "refund.goods&tenantCode=" + t + "&partnerid=p&token=k&method=refund.goods&ts=1&sign=s";
		// outer_as_id carries the refund code, so a receipt confirmation finds the refund.
		String answer = post("/laserEr/http/post?version=1.0&method=" + query, bean("outer_as_id", refundCode, "action_name", "确认收货"));
		assertTrue(answer.contains("\"code\":\"0\""), answer);
		// An unknown outer_as_id is answered with its own message.
		answer = post("/laserEr/http/post?version=1.0&method=" + query, bean("outer_as_id", "none", "action_name", "确认收货"));
		assertTrue(answer.contains("退单不存在"), answer);
	}

	/**
	 * the tenant's send-goods flow F (type 00): N1 (start AU) takes a new bill from 0 to 1; its next X holds B (start AB,
	 * the take-back) that takes it from 1 to -1; B's next Y holds the end E
	 */
	private void sendgoodsFlow(String t) {
		// Flow F + t serves send-goods type 00, the type of the jst order.
		call("sg.cflow.saveCflow", "sgCflowDomain", bean("tenantCode", t, "cflowCode", "F" + t, "dicPaypdCode", "00", "dataState", 1));
		// Each row holds code, parent, next, start kind and state parameters; every code gets the
		// suffix t, so tenants never share nodes.
		String[][] nodes = { { "N1", "F", "X", "AU", "{\"dataState\":1,\"oldDataState\":0}" },
				{ "B", "X", "Y", "AB", "{\"dataState\":-1,\"oldDataState\":1}" }, { "E", "Y", "F", "CS", "{}" } };
		for (String[] n : nodes)
			call("sg.cflow.saveCflowNode", "sgCflowNodeDomain", bean("tenantCode", t, "cflowCode", "F" + t, "cflowNodeCode", n[0] + t,
					"cflowNodeName", n[0], "cflowNodeParentcode", n[1] + t, "cflowNodeNextcode", n[2] + t, "cflowNodeStart", n[3],
					"cflowNodeIndex", "0", "cflowNodeScallcon", "'ok'", "cflowNodeScallparam", n[4], "dataState", 1));
		// Reloads the flow cache so the engine's bills start on these nodes.
		call("sg.cflow.queryCflowCache");
	}

	/** the send-goods bill's state and its control row's node, once the node is the one awaited */
	@SuppressWarnings("unchecked")
	private String billAt(String t, String sendgoodsCode, String node) throws Exception {
		Map<String, Object> ctrl = Map.of();
		// ctrl starts empty, so the loop always reads; each turn sleeps 200 ms first, giving up to
		// 100 reads in about 20 s.
		for (int i = 0; i < 100 && !node.equals(ctrl.get("recflowNodeCode")); i++) {
			Thread.sleep(200);
			ctrl = (Map<String, Object>) read(call("sg.sgSendgoodsCtrl.getSendgoodsCtrlBySenggoodsCode", "tenantCode", t, "sendgoodsCode", sendgoodsCode));
		}
		// The bill is read once, after the wait, whether or not the node was reached.
		Map<String, Object> bill = (Map<String, Object>) read(call("sg.sendgoods.getSendgoodsByCode", "tenantCode", t, "sendgoodsCode", sendgoodsCode));
		// Returns node and state joined by ':', for example "N1jc42:1".
		return ctrl.get("recflowNodeCode") + ":" + bill.get("dataState");
	}

	/** a bill of the order under the waybill, saved by the send-goods engine (which starts its flow); its code */
	@SuppressWarnings("unchecked")
	private String engineBill(String t, String billcode, String waybill) throws Exception {
		// The engine saves the bill at state 0 and answers with a map whose code is the bill's
		// send-goods code.
		return (String) ((Map<String, Object>) read(call("sg.sendgoodsEngine.sendsaveSgSendgoods", "sgSendgoodsDomain", bean("tenantCode", t,
				"contractBillcode", billcode, "contractType", "00", "packageBillno", waybill, "memberCode", "M" + t, "dataState", 0,
				"sgSendgoodsGoodsDomainList", List.of(bean("tenantCode", t, "skuNo", "S1", "goodsCode", "G1", "goodsNum", 2)))))).get("code");
	}

	/**
	 * the job finds the bill of the cancelled order's waybill and sends it back: the tenant's flow takes it back to its end;
	 * a bill of the order under another waybill stays where its flow is
	 */
	@Test
	void aCancelledOrderShippedIsTakenBackByItsSendGoodsFlow() throws Exception {
		String t = authorized("jc");
		String billcode = jstOrder(t);
		sendgoodsFlow(t);
		// Two bills of the same order, under waybills W and V.
		String code = engineBill(t, billcode, "W" + t), other = engineBill(t, billcode, "V" + t);
		// N1 has moved each new bill from 0 to 1.
		assertEquals("N1" + t + ":1", billAt(t, code, "N1" + t));
		assertEquals("N1" + t + ":1", billAt(t, other, "N1" + t));
		// Marks the order as shipped under waybill W only.
		rest.postForObject("/stubs/jushuitan/orders/send?so_id=" + billcode + "&l_id=W" + t + "&lc_id=SF&logistics_company=SF", null,
				String.class);
		rest.postForObject("/stubs/jushuitan/orders/cancel?so_id=" + billcode, null, String.class);
		// The job run for the tenant should find the cancelled order's bill by its waybill.
		assertEquals("success", call("jst.order.simpleOrderRe", "tenantCode", t));
		// The bill under W is taken back through B to E, at state -1.
		assertEquals("E" + t + ":-1", billAt(t, code, "E" + t));
		// The bill under V stays at N1, state 1.
		assertEquals("N1" + t + ":1", billAt(t, other, "N1" + t));
	}
}
