package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.stubs.alipay.AlipayStubController;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The Alipay channel alipaypc (231/232) through the router: its services go by "alipaypc.&lt;id&gt;" and
 * the tenant reaches them by apis of the appmanage tables. The channel's API records (cm.fchannelApi.*)
 * name the Alipay gateway stand-in (/stubs/alipay/gateway.do), their IN parameters and the parse template
 * (Groovy BankCall) of the answer; the SDK client signs the request with the merchant key and checks the
 * answer's sign with the Alipay public key of the channel's config. A QR payment stays unpaid until the
 * test sets it paid at the gateway; refunds go only on a paid trade. Every test works in a tenant of its own.
 */
class AlipayChannelTest extends ChannelRouterCall {

	/** the parse template of the gateway's answers: one state a code, paid on TRADE_SUCCESS or a refund */
	static final String ANSWER = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class AlipayAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  if (!r.containsKey('code')) r = r.values().find { it instanceof Map }\n"
			+ "  boolean done = r.trade_status == 'TRADE_SUCCESS' || r.fund_change == 'Y'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  String form = r.qr_code ? JsonUtil.buildNormalBinder().toJson([requestData: [qr_code: r.qr_code]]) : ''\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: r.code, bankResmsg: r.sub_msg ?: r.msg,\n"
			+ "   bankSeqno: r.trade_no ?: '', channelSubStr: form, debitFlag: String.valueOf(done), debitResult: done ? 'SUCCESS' : '',\n"
			+ "   dataState: r.code != '10000' ? '-1' : (done ? '2' : '1')])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/**
	 * the parse template of Alipay's notification (a tenant's, as its app id): the signed fields (all
	 * but those the bank entry and the call back add; app_id the router keeps for itself), paid on TRADE_SUCCESS
	 */
	static final String NOTICE = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class AlipayNotice implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map<String, String> p = m.findAll { k, v -> !(k in ['channelClearFchannel', 'fchannelConfigScope', 'tenantCode', 'method', 'type', 'realFchannelCode']) }\n"
			+ "  p.put('app_id', 'APP_ID')\n"
			+ "  boolean done = p.trade_status == 'TRADE_SUCCESS'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestSignData(p)\n"
			+ "  b.setRequestData([channelClearSeqno: p.out_trade_no, bankSeqno: p.trade_no, bankRescode: p.trade_status,\n"
			+ "   debitFlag: String.valueOf(done), debitResult: done ? 'SUCCESS' : '', dataState: done ? '2' : '1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	private final String tenant = "L" + System.nanoTime();

	private final String appId = "2021" + tenant.substring(1, 9);

	@LocalServerPort
	int port;

	@Autowired
	AlipayStubController gateway;

	private KeyPair merchant;

	private KeyPair alipay;

	private static KeyPair keys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	private static String base64(java.security.Key key) {
		return Base64.getEncoder().encodeToString(key.getEncoded());
	}

	@BeforeEach
	void channel() throws Exception {
		merchant = keys();
		alipay = keys();
		gateway.signWith(base64(alipay.getPrivate()));
		config("app_id", appId);
		config("rsa_private_key", base64(merchant.getPrivate()));
		// the tenant's bank entry without {type}: the entry's default api (the notification tests register both)
		config("notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/alipaypc/PRO/" + tenant);
		String url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do";
		String trade = "'{\"out_trade_no\":\"'+cmChannelClear.channelClearOldseqno+'\",\"trade_no\":\"'+cmChannelClear.orderOldbankseq+'\"}'";
		api("cmc.channelIn.channelSPay", url, "cmc.channelIn.channelSPay", "format", "'json'", "charset", "'utf-8'",
				"sign_type", "'RSA2'", "notify_url", "config.get('notify_url')", "biz_content",
				"'{\"out_trade_no\":\"'+cmChannelClear.channelClearSeqno+'\",\"total_amount\":\"'+cmChannelClear.orderAmount+'\",\"subject\":\"'+cmChannelClear.clearOrderSeqno+'\"}'");
		// 232's query takes the gateway from the api's appapiCode and the keys from its parameters
		api("cmc.channelQuery.channelSQuery", url, url, "app_id", "config.get('app_id')", "rsa_private_key",
				"config.get('rsa_private_key')", "charset", "'utf-8'", "rsa_public_key_open", "config.get('rsa_public_key')",
				"biz_content", trade);
		api("cmc.channelRe.channelSRe", url, "cmc.channelRe.channelSRe", "format", "'json'", "charset", "'utf-8'",
				"signtype", "'RSA2'");
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "alipaypc",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	/** an HTTP API of the channel at the gateway with its IN parameters (name, script) and the answer's template */
	private void api(String channelApiCode, String url, String appapiCode, String... params) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", channelApiCode + tenant,
				"fchannelCode", "alipaypc", "channelApiCode", channelApiCode, "appapiCode", appapiCode, "fchannelApiRetype", "2",
				"fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiUrl", url, "fchannelApiReparse", ANSWER,
				"dataState", 1, "tenantCode", tenant));
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "alipaypc",
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "alipaypc",
				"channelApiCode", channelApiCode, "fchannelApiresInre", "10000", "dataState", 1, "tenantCode", tenant));
	}

	private Map<String, Object> clear(String seqno, double amount, String oldSeqno, String oldBankSeqno) {
		return map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", amount,
				"channelClearOldseqno", oldSeqno, "orderOldbankseq", oldBankSeqno, "extension", "{\"wap_name\":\"\"}",
				"tenantCode", tenant);
	}

	/** alipayjs's call back checks the tenant's notifications by its template and the given key's public half */
	private void notices(KeyPair signer) throws Exception {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "alipayjs",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", "rsa_public_key_open", "fchannelConfigValue",
				base64(signer.getPublic()), "tenantCode", tenant));
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelCode", "alipayjs",
				"fchannelReparseType", "call", "fchannelReparseRe", NOTICE.replace("APP_ID", appId), "fchannelReparseSuccess",
				"success", "fchannelReparseError", "fail", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		bankCallApi("alipayjs.channelCall", "cmc.channelCall.bankChannelCallFormal", tenant);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> savedClear(String seqno) throws Exception {
		return (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map", map("channelClearSeqno", seqno, "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String bean, String code, Map<String, Object> clear) throws Exception {
		String body = call(channelApi(bean, code, tenant, 1), "cmChannelClear", clear);
		Map<String, Object> rest = (Map<String, Object>) read(body);
		assertTrue(null == rest.get("error_response"), body);
		return rest;
	}

	@Test
	void aQrPaymentStaysUnpaidUntilTheBuyerPaysThenItIsRefunded() throws Exception {
		config("rsa_public_key", base64(alipay.getPublic()));
		String pay = "P" + tenant;
		Map<String, Object> rest = send("alipaypc.channelInService", "cmc.channelIn.channelSPay", clear(pay, 12.5, null, null));
		assertEquals(1, rest.get("dataState"), rest.toString());
		assertEquals("alipaypc", rest.get("channelClearFchannel"));
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("https://qr.alipay.stub/"), rest.toString());
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.precreate", sent.get("method"));
		assertEquals("RSA2", sent.get("sign_type"));
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"" + pay + "\""), sent.toString());

		// the buyer has not paid: the query says so and the gateway refuses a refund
		rest = send("alipaypc.channelQueryService", "cmc.channelQuery.channelSQuery", clear("Q" + tenant, 0, pay, null));
		assertEquals(1, rest.get("dataState"), rest.toString());
		rest = send("alipaypc.channelReService", "cmc.channelRe.channelSRe", clear("R" + tenant, 5, pay, null));
		assertEquals(-1, rest.get("dataState"), rest.toString());
		assertEquals("40004", rest.get("bankRescode"));

		gateway.setPaid(pay);
		rest = send("alipaypc.channelQueryService", "cmc.channelQuery.channelSQuery", clear("Q2" + tenant, 0, pay, null));
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals("SUCCESS", rest.get("debitResult"));
		String tradeNo = String.valueOf(rest.get("bankSeqno"));
		rest = send("alipaypc.channelReService", "cmc.channelRe.channelSRe", clear("R2" + tenant, 5, pay, tradeNo));
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals(tradeNo, rest.get("bankSeqno"));
		// no more than was paid goes back
		rest = send("alipaypc.channelReService", "cmc.channelRe.channelSRe", clear("R3" + tenant, 10, pay, tradeNo));
		assertEquals(-1, rest.get("dataState"), rest.toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	void aClearOrderOfChannelManagementGoesOutByTheTenantsApiOfTheChannel() throws Exception {
		config("rsa_public_key", base64(alipay.getPublic()));
		// channel management names the tenant's api (in process) for a pay of this channel
		String code = channelApi("alipaypc.channelInService", "cmc.channelIn.channelSPay", tenant, 0);
		call("cm.channelApi.savechannelApi", "cmChannelApiDomain", map("channelApiCode", code, "channelApiName", "alipay qr",
				"fchannelCode", "alipaypc", "dicClearCode", "PAY", "dicClearreqCode", "APPLY", "dicPayType", "IN",
				"dicPaypdCode", "PD01", "dicActorCode", "BANK", "dataState", 1, "tenantCode", tenant));
		call("cm.channelApi.queryChannelApiresCache");
		String seqno = "C" + tenant;
		Map<String, Object> clear = clear(seqno, 8.8, null, null);
		clear.putAll(map("fchannelCode", "alipaypc", "dicClearCode", "PAY", "dicClearreqCode", "APPLY", "dicPayType", "IN",
				"dicPaypdCode", "PD01", "dicActorCode", "BANK"));
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", clear);
		String body = call("cm.channelClear.updateExchannelClear", "cmChannelClear", clear);
		Map<String, Object> reorder = (Map<String, Object>) read(body);
		assertEquals(seqno, reorder.get("channelClearSeqno"), body);
		assertEquals(1, reorder.get("dataState"), body);
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"" + seqno + "\""), sent.toString());
		Map<String, Object> saved = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		assertEquals("alipaypc", saved.get("channelClearFchannel"), saved.toString());
		// a clear is sent once
		assertTrue(null != error(call("cm.channelClear.updateExchannelClear", "cmChannelClear", clear)));
	}

	@Test
	void anAnswerNotSignedByTheConfiguredAlipayKeyIsRefused() throws Exception {
		config("rsa_public_key", base64(keys().getPublic()));
		String body = call(channelApi("alipaypc.channelInService", "cmc.channelIn.channelSPay", tenant, 1), "cmChannelClear",
				clear("P" + tenant, 3, null, null));
		assertTrue(String.valueOf(error(body)).contains("checkHttpInvokeResult"), body);
	}

	/**
	 * alipaypc has no call back service: the bank entry's default api cmc.channelCall.bankChannelCallFormal
	 * (catalog data, as every channel api here) names alipayjs's (229), which parses the notification by
	 * its tenant's template, checks its sign with Alipay's key of its config (alipaypc's, the path's
	 * channel, laid over) and hands the clear to channel management (cm.channel.sendBackCall).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aPaymentTheBuyerPaysComesBackAsAlipaysNotificationAndEndsTheClearPaid() throws Exception {
		config("rsa_public_key", base64(alipay.getPublic()));
		notices(alipay);
		String code = channelApi("alipaypc.channelInService", "cmc.channelIn.channelSPay", tenant, 0);
		call("cm.channelApi.savechannelApi", "cmChannelApiDomain", map("channelApiCode", code, "channelApiName", "alipay qr",
				"fchannelCode", "alipaypc", "dicClearCode", "PAY", "dicClearreqCode", "APPLY", "dicPayType", "IN",
				"dicPaypdCode", "PD01", "dicActorCode", "BANK", "dataState", 1, "tenantCode", tenant));
		call("cm.channelApi.queryChannelApiresCache");
		String seqno = "N" + tenant;
		Map<String, Object> clear = clear(seqno, 8.8, null, null);
		clear.putAll(map("fchannelCode", "alipaypc", "dicClearCode", "PAY", "dicClearreqCode", "APPLY", "dicPayType", "IN",
				"dicPaypdCode", "PD01", "dicActorCode", "BANK"));
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", clear);
		call("cm.channelClear.updateExchannelClear", "cmChannelClear", clear);
		Map<String, Object> saved = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		assertTrue(!Integer.valueOf(2).equals(saved.get("channelClearCallstate")), saved.toString());

		// the buyer pays: the gateway posts its signed notification to the notify_url the precreate named
		assertEquals("success", gateway.setPaid(seqno));
		saved = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		assertEquals(2, saved.get("channelClearCallstate"), saved.toString());
		assertTrue(String.valueOf(saved.get("orderBankseq")).matches("\\d+"), saved.toString());
	}

	@Test
	void aNotificationNotSignedByAlipayIsAnsweredWithTheErrorText() throws Exception {
		notices(keys());
		config("rsa_public_key", base64(alipay.getPublic()));
		send("alipaypc.channelInService", "cmc.channelIn.channelSPay", clear("F" + tenant, 3, null, null));
		assertEquals("error", gateway.setPaid("F" + tenant));
	}

	/**
	 * A trade of the pay trade engine becomes a payment whose flow clears the buyer's order on alipaypc, sent by the
	 * tenant's api to the gateway, unpaid; the buyer pays, Alipay's notification ends the clear paid and the payment
	 * at its success end.
	 */
	@Test
	void aTradeOfThePayTradeEngineIsPaidThroughAlipayAndItsNotificationEndsThePaymentPaid() throws Exception {
		config("rsa_public_key", base64(alipay.getPublic()));
		notices(alipay);
		Map<String, Object> clear = payTrade(tenant, "alipaypc", "alipaypc.channelInService", 6.6, true);
		String seqno = String.valueOf(clear.get("channelClearSeqno"));
		Map<String, String> sent = gateway.getRequests().get(gateway.getRequests().size() - 1);
		assertEquals("alipay.trade.precreate", sent.get("method"));
		assertTrue(sent.get("biz_content").contains("\"out_trade_no\":\"" + seqno + "\""), sent.toString());
		assertTrue(!Integer.valueOf(2).equals(savedClear(seqno).get("channelClearCallstate")));

		assertEquals("success", gateway.setPaid(seqno));
		assertEquals(2, savedClear(seqno).get("channelClearCallstate"));
		assertEquals(2, paymentState(tenant, clear, 2));
	}
}
