package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.stubs.alipay.AlipayStubController;
import com.talvibex.laser.stubs.chinaums.ChinaumsStubController;
import com.talvibex.laser.stubs.weixin.WeixinStubController;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The other Alipay channels through the router, each by its "&lt;x&gt;.&lt;id&gt;" beans and the tenant's
 * API records: alipayjs (229: precreate and bar-code pay in its sign service, through the SDK to the
 * gateway stand-in /stubs/alipay), alipaystore (233: the oauth token), alipaywap (234: a trade's refund
 * through the SDK) and alipayylwap (236: UnionPay
 * merchant services' JSON order and refund, signed by its util, to /stubs/chinaums), alipaymini (230: the
 * access token), and trades of the pay trade engine paid on alipayjs and alipayylwap, ended by the gateways'
 * notifications. 228_alipayceb and 235_alipayyl hold no service (utilities and a parse template only). Every
 * test has a tenant of its own.
 */
class AlipayChannelsTest extends ChannelRouterCall {

	/** the parse template of the chinaums answers: the app pay request of an order, paid on a refund's SUCCESS */
	private static final String UMS = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class UmsAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  boolean done = r.refundStatus == 'SUCCESS'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  String form = r.appPayRequest ? JsonUtil.buildNormalBinder().toJson([requestData: [appPayRequest: r.appPayRequest]]) : ''\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: r.errCode, bankSeqno: r.targetOrderId ?: '',\n"
			+ "   channelSubStr: form, debitFlag: String.valueOf(done), debitResult: done ? 'SUCCESS' : '', dataState: done ? '2' : '1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/** the parse template of the chinaums pay notification: the clear (the order number less the channel's prefix) paid on TRADE_SUCCESS */
	private static final String UMS_NOTICE = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class UmsNotice implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  boolean done = m.status == 'TRADE_SUCCESS'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.merOrderId.substring(4), bankSeqno: m.targetOrderId, bankRescode: m.status,\n"
			+ "   debitFlag: String.valueOf(done), debitResult: done ? 'SUCCESS' : '', dataState: done ? '2' : '1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/** the parse template of an answer of another channel's api (a ChannelRest): its state and bank fields */
	private static final String PASSED = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class Passed implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: r.bankRescode ?: '', bankSeqno: r.bankSeqno ?: '',\n"
			+ "   debitFlag: String.valueOf(r.debitFlag), debitResult: r.debitResult ?: '', dataState: String.valueOf(r.dataState)])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	private final String tenant = "A" + System.nanoTime();

	@LocalServerPort
	int port;

	@Autowired
	AlipayStubController gateway;

	@Autowired
	ChinaumsStubController ums;

	@Autowired
	WeixinStubController weixin;

	private static String base64(java.security.Key key) {
		return Base64.getEncoder().encodeToString(key.getEncoded());
	}

	/** the merchant's key pair and Alipay's, whose private key signs the stand-in's answers: the merchant's */
	private KeyPair[] keys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair[] pairs = { generator.generateKeyPair(), generator.generateKeyPair() };
		gateway.signWith(base64(pairs[1].getPrivate()));
		return pairs;
	}

	private void config(String fchannel, String... kv) {
		for (int i = 0; i + 1 < kv.length; i += 2)
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", fchannel,
					"fchannelConfigScope", "PRO", "fchannelConfigKey", kv[i], "fchannelConfigValue", kv[i + 1], "tenantCode", tenant));
	}

	/** an API of the channel (retype, secure, address, parse template) with its IN parameters (name, script) */
	private void api(String fchannel, String channelApiCode, String retype, String secure, String url, String reparse,
			String... params) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", fchannel + channelApiCode + tenant,
				"fchannelCode", fchannel, "channelApiCode", channelApiCode, "appapiCode", url, "fchannelApiRetype", retype,
				"fchannelApiSecure", secure, "fchannelApiResign", "1", "fchannelApiUrl", url, "fchannelApiReparse", reparse,
				"dataState", 1, "tenantCode", tenant));
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", fchannel,
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		// channel management caches the parameters only when some api has an answer row
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", fchannel,
				"channelApiCode", channelApiCode, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	private Map<String, Object> clear(String seqno, double amount, String oldSeqno, String extension) {
		return map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", amount,
				"channelClearOldseqno", oldSeqno, "extension", extension, "tenantCode", tenant);
	}

	/** the tenant's parse template of the channel's notifications, with the texts its call back answers */
	private void notices(String fchannel, String template, String success, String error) {
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelCode", fchannel,
				"fchannelReparseType", "call", "fchannelReparseRe", template, "fchannelReparseSuccess", success,
				"fchannelReparseError", error, "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelReparse.queryFchannelReparseCache");
	}

	@SuppressWarnings("unchecked")
	private Object callState(String seqno) throws Exception {
		return ((Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map", map("channelClearSeqno", seqno,
				"tenantCode", tenant)))).get("channelClearCallstate");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String bean, String code, Map<String, Object> clear) throws Exception {
		return (Map<String, Object>) read(call(channelApi(bean, code, tenant, 1), "cmChannelClear", clear));
	}

	@Test
	void alipayjsPrecreatesAnUnpaidQrCodeAndTakesABarCodePaymentTheBuyerConfirmed() throws Exception {
		KeyPair[] keys = keys();
		String url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do";
		config("alipayjs", "app_id", "2021" + tenant.substring(1, 9), "rsa_private_key", base64(keys[0].getPrivate()),
				"rsa_public_key_open", base64(keys[1].getPublic()), "notify_url", "http://127.0.0.1:" + port + "/notify");
		// an HTML api: the sign service opens the trade and the page shows what the gateway gave back
		api("alipayjs", "cmc.channelIn.channelSPay", "4", "0", url, null, "_input_charset", "'utf-8'", "biz_content",
				"'{\"out_trade_no\":\"'+cmChannelClear.channelClearSeqno+'\",\"total_amount\":\"'+cmChannelClear.orderAmount+'\",\"subject\":\"'+cmChannelClear.clearOrderSeqno+'\"}'");
		Map<String, Object> rest = send("alipayjs.channelInService", "cmc.channelIn.channelSPay",
				clear("Q" + tenant, 6.6, null, "{\"wap_name\":\"\"}"));
		assertEquals(1, rest.get("dataState"), rest.toString());
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("https://qr.alipay.stub/"), rest.toString());
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.precreate", sent.get("method"));
		assertEquals("http://127.0.0.1:" + port + "/notify", sent.get("notify_url"));

		// a bar code the buyer confirmed at the gateway is paid at once
		gateway.setPaid("B" + tenant);
		rest = send("alipayjs.channelInService", "cmc.channelIn.channelSPay",
				clear("B" + tenant, 2.5, null, "{\"wap_name\":\"\",\"verCode\":\"281234567890\"}"));
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals("SUCCESS", rest.get("debitResult"), rest.toString());
		sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.pay", sent.get("method"));
		assertTrue(sent.get("biz_content").contains("\"auth_code\":\"281234567890\""), sent.toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	void alipaystoreTradesAnAuthorizationCodeForTheBuyersUserIdAndRefusesAnEmptyOne() throws Exception {
		KeyPair[] keys = keys();
		String url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do";
		config("alipaystore", "appid", "2021" + tenant.substring(1, 9), "private_key", base64(keys[0].getPrivate()),
				"public_key", base64(keys[1].getPublic()));
		// the oauth service takes the gateway from the api's appapiCode and the keys from its IN parameters
		api("alipaystore", "cmc.channelOauth.channelOauth", "2", "1", url, null, "appid", "config.get('appid')",
				"private_key", "config.get('private_key')", "public_key", "config.get('public_key')", "app_id",
				"config.get('appid')", "alipay_public_key", "config.get('public_key')", "grant_type", "'authorization_code'");
		String api = channelApi("alipaystore.channelOauth", "cmc.channelOauth.channelOauth", tenant, 1);
		Map<String, Object> out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "auth" + tenant)));
		assertEquals(1, out.get("code"), out.toString());
		assertTrue(String.valueOf(out.get("openid")).startsWith("2088"), out.toString());
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 2);
		assertEquals("alipay.system.oauth.token", sent.get("method"));
		assertEquals("auth" + tenant, sent.get("code"));

		out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "")));
		assertEquals(-1, out.get("code"), out.toString());
	}

	/** alipaymini (230): the mini program trades a buyer's code for the access token through the SDK, kept for the code */
	@Test
	@SuppressWarnings("unchecked")
	void alipayminiTradesACodeForTheAccessTokenAndKeepsIt() throws Exception {
		KeyPair[] keys = keys();
		config("alipaymini", "app_id", "2021" + tenant.substring(1, 9), "private_key", base64(keys[0].getPrivate()),
				"public_key", base64(keys[1].getPublic()));
		api("alipaymini", "cmc.channelToken.getToken", "2", "1", "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do", null,
				"app_id", "config.get('app_id')", "private_key", "config.get('private_key')", "alipay_public_key",
				"config.get('public_key')", "charset", "'utf-8'", "sign_type", "'RSA2'", "format", "'json'");
		String api = channelApi("alipaymini.channelTokenService", "cmc.channelToken.getToken", tenant, 1);
		Map<String, Object> out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "code", "m" + tenant)));
		assertEquals(1, out.get("code"), out.toString());
		assertTrue(String.valueOf(out.get("user_id")).startsWith("2088"), out.toString());
		int sent = gateway.getRequests().size();
		assertEquals("alipay.system.oauth.token", gateway.getRequests().get(sent - 1).get("method"));
		// the token of a code is kept: the gateway is not asked again
		assertEquals(out.get("access_token"), ((Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "code", "m" + tenant)))).get("access_token"));
		assertEquals(sent, gateway.getRequests().size());
	}

	@Test
	void alipaywapSendsTheRefundOfATradeSignedThroughTheSdk() throws Exception {
		KeyPair[] keys = keys();
		String url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do";
		config("alipaywap", "app_id", "2021" + tenant.substring(1, 9), "rsa_private_key", base64(keys[0].getPrivate()),
				"rsa_public_key", base64(keys[1].getPublic()));
		api("alipaywap", "cmc.channelRe.channelSRe", "2", "1", url, AlipayChannelTest.ANSWER, "format", "'json'", "charset",
				"'utf-8'", "signtype", "'RSA2'");
		// 234 holds no sign service the framework checks the gateway's answer with: the refund goes out, its answer is not read
		Map<String, Object> rest = send("alipaywap.channelReService", "cmc.channelRe.channelSRe", clear("R" + tenant, 5, "W" + tenant, "{\"wap_name\":\"\"}"));
		assertEquals(10, rest.get("dataState"), rest.toString());
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.refund", sent.get("method"));
		assertEquals("2021" + tenant.substring(1, 9), sent.get("app_id"));
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"W" + tenant + "\"") && sent.get("biz_content").contains("\"refund_amount\":\"5.00\""),
				sent.toString());
		assertTrue(null != sent.get("sign"), sent.toString());
	}

	@Test
	void alipayylwapSendsASignedAppOrderAndRefundsOnlyWhatThePaidOrderHolds() throws Exception {
		String url = "http://127.0.0.1:" + port + "/stubs/chinaums/netpay";
		config("alipayylwap", "mchPrivateKey", "k" + tenant, "mid", "898" + tenant.substring(1, 13));
		api("alipayylwap", "cmc.channelIn.channelSPay", "2", "1", url, UMS, "msgSrc", "'WWW.TEST.COM'", "msgType",
				"'trade.appPreOrder'", "mid", "config.get('mid')", "tid", "'00000001'", "instMid", "'APPDEFAULT'",
				"merOrderId", "cmChannelClear.channelClearSeqno", "totalAmount", "(cmChannelClear.orderAmount*100).toFixed(0)",
				"signType", "'SHA256'", "tradeType", "'APP'");
		api("alipayylwap", "cmc.channelRe.channelSRe", "2", "1", url, UMS, "msgSrc", "'WWW.TEST.COM'", "msgType", "'refund'",
				"mid", "config.get('mid')", "tid", "'00000001'", "merOrderId", "cmChannelClear.channelClearOldseqno",
				"refundOrderId", "cmChannelClear.channelClearSeqno", "refundAmount", "(cmChannelClear.orderAmount*100).toFixed(0)",
				"signType", "'SHA256'");
		String pay = "P" + tenant;
		Map<String, Object> rest = send("alipayylwap.channelInService", "cmc.channelIn.channelSPay",
				clear(pay, 12.5, null, "{\"wap_name\":\"\"}"));
		assertEquals(1, rest.get("dataState"), rest.toString());
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("https://qr.chinaums.stub/"), rest.toString());
		Map<String, Object> sent = ums.getRequests().get(ums.getRequests().size() - 1);
		// the channel prefixes the order number and signs the sorted fields with the merchant key (SHA-256)
		assertEquals("12RQ" + pay, sent.get("merOrderId"));
		assertEquals("1250", sent.get("totalAmount"));
		assertTrue(String.valueOf(sent.get("sign")).matches("[0-9A-Fa-f]{64}"), sent.toString());

		// not paid yet: the gateway refuses the refund and the channel answers no result
		String body = call(channelApi("alipayylwap.channelReService", "cmc.channelRe.channelSRe", tenant, 1), "cmChannelClear",
				clear("R" + tenant, 5, pay, "{\"wap_name\":\"\"}"));
		assertTrue(String.valueOf(error(body)).contains("checkHttpInvokeResult"), body);
		ums.setPaid("12RQ" + pay);
		rest = send("alipayylwap.channelReService", "cmc.channelRe.channelSRe", clear("R2" + tenant, 5, pay, "{\"wap_name\":\"\"}"));
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals("12RQR2" + tenant, ums.getRequests().get(ums.getRequests().size() - 1).get("refundOrderId"));
	}

	/**
	 * A trade of the pay trade engine paid on alipayjs: its clear is precreated through the SDK at the gateway,
	 * unpaid; the buyer pays, and Alipay's signed notification, checked by alipayjs's call back with the tenant's
	 * template, ends the clear and the payment paid.
	 */
	@Test
	void alipayjsPaysATradeOfThePayTradeEngineAndAlipaysNotificationEndsItsPaymentPaid() throws Exception {
		KeyPair[] keys = keys();
		String appId = "2021" + tenant.substring(1, 9);
		config("alipayjs", "app_id", appId, "rsa_private_key", base64(keys[0].getPrivate()), "rsa_public_key_open",
				base64(keys[1].getPublic()), "notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/alipayjs/PRO/" + tenant);
		api("alipayjs", "cmc.channelIn.channelSPay", "4", "0", "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do", null,
				"_input_charset", "'utf-8'", "biz_content",
				"'{\"out_trade_no\":\"'+cmChannelClear.channelClearSeqno+'\",\"total_amount\":\"'+cmChannelClear.orderAmount+'\",\"subject\":\"'+cmChannelClear.clearOrderSeqno+'\"}'");
		notices("alipayjs", AlipayChannelTest.NOTICE.replace("APP_ID", appId), "success", "fail");
		bankCallApi("alipayjs.channelCall", "cmc.channelCall.bankChannelCallFormal", tenant);
		Map<String, Object> clear = payTrade(tenant, "alipayjs", "alipayjs.channelInService", 6.6, true);
		String seqno = String.valueOf(clear.get("channelClearSeqno"));
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.precreate", sent.get("method"));
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"" + seqno + "\""), sent.toString());
		assertTrue(!Integer.valueOf(2).equals(callState(seqno)));

		assertEquals("success", gateway.setPaid(seqno));
		assertEquals(2, callState(seqno));
		assertEquals(2, paymentState(tenant, clear, 2));
	}

	/**
	 * A trade of the pay trade engine paid on alipayylwap: its clear goes out as the signed app pre-order, unpaid;
	 * the buyer pays, and the gateway's notification, parsed by the tenant's template through alipayylwap's call
	 * back (the path's {type}), ends the clear and the payment paid.
	 */
	@Test
	void alipayylwapPaysATradeOfThePayTradeEngineAndTheGatewaysNotificationEndsItsPaymentPaid() throws Exception {
		String notify = "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/alipayylwap/PRO/ylwap" + tenant + "/" + tenant;
		config("alipayylwap", "mchPrivateKey", "k" + tenant, "mid", "898" + tenant.substring(1, 13), "notifyUrl", notify);
		api("alipayylwap", "cmc.channelIn.channelSPay", "2", "1", "http://127.0.0.1:" + port + "/stubs/chinaums/netpay", UMS,
				"msgSrc", "'WWW.TEST.COM'", "msgType", "'trade.appPreOrder'", "mid", "config.get('mid')", "tid", "'00000001'",
				"instMid", "'APPDEFAULT'", "merOrderId", "cmChannelClear.channelClearSeqno", "totalAmount",
				"(cmChannelClear.orderAmount*100).toFixed(0)", "signType", "'SHA256'", "tradeType", "'APP'", "notifyUrl",
				"config.get('notifyUrl')");
		notices("alipayylwap", UMS_NOTICE, "SUCCESS", "FAILED");
		bankCallApi("alipayylwap.channelCall", "ylwap" + tenant, tenant);
		Map<String, Object> clear = payTrade(tenant, "alipayylwap", "alipayylwap.channelInService", 12.5, true);
		String seqno = String.valueOf(clear.get("channelClearSeqno"));
		Map<String, Object> sent = ums.getRequests().get(ums.getRequests().size() - 1);
		assertEquals("12RQ" + seqno, sent.get("merOrderId"));
		assertEquals(notify, sent.get("notifyUrl"));
		assertTrue(!Integer.valueOf(2).equals(callState(seqno)));

		assertEquals("SUCCESS", ums.setPaid("12RQ" + seqno));
		assertEquals(2, callState(seqno));
		assertEquals(2, paymentState(tenant, clear, 2));
	}

	/**
	 * The gateway refuses the pre-order of a trade (no merchant number): the channel answers no result, so channel
	 * management records no answer on the clear (call state 0) and the payment stays open (state 1).
	 */
	@Test
	void aTradeWhosePreOrderTheGatewayRefusesIsLeftUnpaid() throws Exception {
		config("alipayylwap", "mchPrivateKey", "k" + tenant);
		api("alipayylwap", "cmc.channelIn.channelSPay", "2", "1", "http://127.0.0.1:" + port + "/stubs/chinaums/netpay", UMS,
				"msgType", "'trade.appPreOrder'", "merOrderId", "cmChannelClear.channelClearSeqno", "totalAmount",
				"(cmChannelClear.orderAmount*100).toFixed(0)");
		Map<String, Object> clear = payTrade(tenant, "alipayylwap", "alipayylwap.channelInService", 3, false);
		String order = "12RQ" + clear.get("channelClearSeqno");
		for (int i = 0; i < 60 && ums.getRequests().stream().noneMatch(r -> order.equals(r.get("merOrderId"))); i++)
			Thread.sleep(500);
		Thread.sleep(1000);
		assertEquals(0, callState(String.valueOf(clear.get("channelClearSeqno"))));
		assertEquals(1, paymentState(tenant, clear, 1));
	}

	/**
	 * alipayjs's refund (229) has no gateway call of its own: the framework hands the api's parameters to the api
	 * its record names (appapiCode), here the tenant's alipaypc refund, which refunds the trade a bar code paid at
	 * the gateway; the answer comes back through alipayjs's template. More than was paid is refused.
	 */
	@Test
	void alipayjsRefundsABarCodePaidTradeThroughTheRefundApiItsRecordNames() throws Exception {
		KeyPair[] keys = keys();
		String url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do", appId = "2021" + tenant.substring(1, 9);
		config("alipayjs", "app_id", appId, "rsa_private_key", base64(keys[0].getPrivate()), "rsa_public_key_open", base64(keys[1].getPublic()));
		api("alipayjs", "cmc.channelIn.channelSPay", "4", "0", url, null, "_input_charset", "'utf-8'", "biz_content",
				"'{\"out_trade_no\":\"'+cmChannelClear.channelClearSeqno+'\",\"total_amount\":\"'+cmChannelClear.orderAmount+'\"}'");
		gateway.setPaid("B" + tenant);
		assertEquals(2, send("alipayjs.channelInService", "cmc.channelIn.channelSPay",
				clear("B" + tenant, 2.5, null, "{\"wap_name\":\"\",\"verCode\":\"28\"}")).get("dataState"));
		config("alipaypc", "app_id", appId, "rsa_private_key", base64(keys[0].getPrivate()), "rsa_public_key", base64(keys[1].getPublic()));
		api("alipaypc", "cmc.channelRe.channelSRe", "2", "1", url, AlipayChannelTest.ANSWER, "format", "'json'", "charset", "'utf-8'",
				"signtype", "'RSA2'");
		api("alipayjs", "cmc.channelRe.channelSRe", "1", "1", channelApi("alipaypc.channelReService", "cmc.channelRe.channelSRe", tenant, 0),
				PASSED, "cmChannelClear", "'{\"channelClearSeqno\":\"'+cmChannelClear.channelClearSeqno+'\",\"channelClearOldseqno\":\"'"
						+ "+cmChannelClear.channelClearOldseqno+'\",\"orderAmount\":'+cmChannelClear.orderAmount+',\"extension\":\"{}\",\"tenantCode\":\"'+cmChannelClear.tenantCode+'\"}'");
		Map<String, Object> rest = send("alipayjs.channelReService", "cmc.channelRe.channelSRe", clear("R" + tenant, 2, "B" + tenant, "{}"));
		assertEquals(2, rest.get("dataState"), rest.toString());
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.refund", sent.get("method"));
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"B" + tenant + "\""), sent.toString());
		rest = send("alipayjs.channelReService", "cmc.channelRe.channelSRe", clear("R2" + tenant, 1, "B" + tenant, "{}"));
		assertEquals(-1, rest.get("dataState"), rest.toString());
	}

	/**
	 * alipaymini's distribution setting (230) takes the WeChat token (weixin.api-url: the stand-in) and posts the
	 * setting's parameters to the config's serviceUrl with it.
	 */
	@Test
	void alipayminiSettingTakesTheWechatTokenAndPostsWithIt() throws Exception {
		String code = "cmc.disSetting.querySetting";
		disChannel("alipaymini", tenant, code, map("appid", "wx" + tenant, "secret", "s" + tenant, "serviceUrl",
				"http://127.0.0.1:" + port + "/stubs/weixin/cgi-bin/message/subscribe/send?access_token="), "touser", "param.touser", "template_id", "param.template_id");
		String body = call(channelApi("alipaymini.disSettingService", code, tenant, 1), "map", map("touser", "o" + tenant,
				"template_id", "t1"), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertTrue(weixin.sent("o" + tenant).contains("\"template_id\":\"t1\""), weixin.sent("o" + tenant));
		// the setting's answer (a map) is not the QueryResult the interface declares: an error after the post
		assertEquals("send", error(body).get("errorCode"), body);
	}
}
