package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The JD pc cashier channel (267_jdpc, "jdpc"; its h5 and mini program cashiers 263_jdh5, 265_jdmini) through the router, against the JD Digits gateway
 * stand-in under /stubs/jdd: the channel's config, API, parameters and reply script are saved in
 * channel management and its api codes in the appmanage tables (ChannelRouterCall, bean "jdpc.channelInService" ...);
 * a pay is accepted by the gateway and comes back as the cashier's address, a refund is refused
 * until the test pays the order at the gateway and then refunds at most what was paid; a config
 * without the agent code is refused. Every test works in a tenant of its own. Besides, 279_service's UnionPay
 * sign service ("unionpay.channelSignService") checks the gateway's notification with the gateway's certificate and
 * asks the gateway (the stand-in /stubs/unionpay) for the trade with a request signed by the merchant's PKCS#12
 * key; both key stores are made by the test (keytool, under target/).
 */
class JdPayChannelTest extends ChannelRouterCall {

	/** the reply script: the gateway's answer (the cashier address, or the refund's JSON) as the channel's result */
	private static final String REPLY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class JdReply implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> p) {\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(p.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(p.get('tenantCode'))\n"
			+ "  b.setRequestData(['channelSubStr': p.get('res'), 'dataState': '2', 'channelClearSeqno': p.get('channelClearSeqno')])\n"
			+ "  b\n }\n}\n";

	@LocalServerPort
	int port;

	private final String tenant = "J" + System.nanoTime();

	private String fchannel = "jdpc";

	/** the channel's config (without the agent code when agent is null), its pay and refund APIs */
	private void channel(String agent) {
		String[] config = { "agent_code", agent, "mer_id", "M01", "success_url", "http://localhost/back?order=",
				"notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/jd/" + fchannel + "/PRO/" + tenant, "wx_app_id", "wx01",
				"server", "http://127.0.0.1:" + port + "/stubs/jdd", "app_id", "app01", "sign_type", "MD5",
				"md5_salt", "salt01", "encrypt_type", "NONE", "jddKey_type", "PUBLIC_KEY", "appKey_type", "PRIVATE_KEY" };
		for (int i = 0; i < config.length; i += 2)
			if (null != config[i + 1])
				call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", fchannel,
					"fchannelConfigScope", "PRO", "fchannelConfigKey", config[i], "fchannelConfigValue", config[i + 1],
					"tenantCode", tenant));
		api("cmc.channelIn.channelSPay", fchannel + ".channelInService", "channelSPay", "out_trade_no", "cmChannelClear.channelClearSeqno",
				"openid", "cmChannelClear.opuserCode");
		api("cmc.channelRe.channelSRe", fchannel + ".channelReService", "channelSRe", "out_refund_no", "cmChannelClear.channelClearSeqno",
				"out_trade_no", "cmChannelClear.channelClearOldseqno", "total_fee", "cmChannelClear.orderAmount*100");
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	/** the channel's HTTP API of the framework code with its IN parameters, served by the bean "<fchannel>.<id>" */
	private void api(String channelApiCode, String beanName, String method, String... params) {
		String code;
		try {
			code = channelApi(beanName, channelApiCode, tenant, 1);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", method + fchannel + tenant,
				"fchannelCode", fchannel, "channelApiCode", channelApiCode, "appapiCode", code, "fchannelApiRetype", "2",
				"fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/jdd",
				"fchannelApiReparse", REPLY, "dataState", 1, "tenantCode", tenant));
		for (int i = 0; i < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", fchannel,
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", fchannel,
				"channelApiCode", channelApiCode, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
	}

	private Map<String, Object> clear(String seqno, String oldSeqno, double amount) {
		return map("channelClearSeqno", seqno, "channelClearOldseqno", oldSeqno, "clearOrderSeqno", "O" + seqno,
				"orderAmount", amount, "opuserCode", "U01", "businessOrderno", "B" + seqno, "extension", "{}",
				"tenantCode", tenant);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> gateway(String path, String serialNo) throws Exception {
		String url = "http://127.0.0.1:" + port + "/stubs/jdd/test/" + path + "?platformSerialNo=" + serialNo;
		return (Map<String, Object>) read("order".equals(path) ? rest.getForObject(url, String.class)
				: "{\"answer\":" + json(rest.postForObject(url, null, String.class)) + "}");
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> pay(String seqno) throws Exception {
		String body = call(fchannel + ".channelInService.cmc.channelIn.channelSPay." + tenant, "cmChannelClear", clear(seqno, null, 12.5));
		return (Map<String, Object>) read(body);
	}

	@Test
	void aPayIsAcceptedByTheGatewayAndComesBackAsItsCashier() throws Exception {
		channel("A01");
		Map<String, Object> rest = pay("P" + tenant);
		Map<String, Object> order = gateway("order", "P" + tenant);
		assertEquals(12.5, Double.parseDouble(String.valueOf(order.get("orderAmount"))), order.toString());
		assertEquals("A01", order.get("agentCode"));
		assertEquals("http://localhost/back?order=", order.get("successUrl"));
		assertTrue(String.valueOf(order.get("notifyUrl")).endsWith("/laserBank/http/post/jd/jdpc/PRO/" + tenant));
		assertEquals("jdpc", rest.get("channelClearFchannel"), rest.toString());
		assertTrue(String.valueOf(rest.get("channelSubStr")).endsWith("/stubs/jdd/cashier?tradeOrderNo=" + order.get("tradeOrderNo")),
				rest.toString());
	}

	@Test
	void aRefundTakesOnlyWhatThePaidOrderHolds() throws Exception {
		channel("A01");
		String seqno = "P" + tenant;
		pay(seqno);
		String refund = "jdpc.channelReService.cmc.channelRe.channelSRe." + tenant;
		String body = call(refund, "cmChannelClear", clear("R1" + tenant, seqno, 5));
		assertTrue(String.valueOf(error(body)).contains("checkHttpInvokeResult"), body);

		gateway("pay", seqno);
		body = call(refund, "cmChannelClear", clear("R2" + tenant, seqno, 5));
		String answer = String.valueOf(((Map<?, ?>) read(body)).get("channelSubStr"));
		assertTrue(answer.contains("\"out_refund_no\":\"R2" + tenant + "\"") && answer.contains("\"refund_id\":\"JDR"), body);
		body = call(refund, "cmChannelClear", clear("R3" + tenant, seqno, 8));
		assertTrue(String.valueOf(error(body)).contains("checkHttpInvokeResult"), body);
	}

	@Test
	void aConfigWithoutTheAgentCodeIsRefused() throws Exception {
		channel(null);
		String body = call("jdpc.channelInService.cmc.channelIn.channelSPay." + tenant, "cmChannelClear", clear("E" + tenant, null, 1));
		assertTrue(String.valueOf(error(body)).contains("必要配置为空"), body);
		assertTrue(gateway("order", "E" + tenant).isEmpty());
	}
	@Test
	void theH5CashierAndTheMiniProgramsWechatPayGoToTheSameGateway() throws Exception {
		fchannel = "jdh5";
		channel("A01");
		Map<String, Object> h5 = pay("H" + tenant);
		assertTrue(String.valueOf(h5.get("channelSubStr")).endsWith("/stubs/jdd/cashier?tradeOrderNo=" + gateway("order", "H" + tenant).get("tradeOrderNo")),
				h5.toString());

		fchannel = "jdmini";
		channel("A01");
		Map<String, Object> mini = pay("M" + tenant);
		Map<String, Object> order = gateway("order", "M" + tenant);
		assertEquals("WX", order.get("payProductCode"), order.toString());
		assertEquals("U01", order.get("openId"));
		assertTrue(String.valueOf(mini.get("channelSubStr")).contains("prepay_id=" + order.get("tradeOrderNo")), mini.toString());
	}

	/** a PKCS#12 key store of a new RSA key made by keytool (password "secret"), with its certificate exported */
	private String keyStore(File dir, String name) throws Exception {
		String keytool = System.getProperty("java.home") + "/bin/keytool", path = new File(dir, name + ".p12").getPath();
		for (String[] command : new String[][] { { keytool, "-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048",
				"-dname", "CN=" + name, "-validity", "2", "-storetype", "PKCS12", "-keystore", path, "-storepass", "secret", "-keypass", "secret" },
				{ keytool, "-exportcert", "-rfc", "-alias", name, "-keystore", path, "-storepass", "secret", "-file", new File(dir, name + ".cer").getPath() } })
			assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
		return path;
	}

	@SuppressWarnings("unchecked")
	@Test
	void unionpayChecksTheGatewaysNotificationAndAsksTheGatewayForTheTrade() throws Exception {
		File dir = new File("target/unionpay/" + tenant);
		dir.mkdirs();
		String merchant = keyStore(dir, "merchant"), gatewayKey = keyStore(dir, "gateway"), stub = "http://127.0.0.1:" + port + "/stubs/unionpay";
		rest.postForObject(stub + "/test/key?path=" + gatewayKey + "&password=secret", null, String.class);
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "Q" + tenant, "fchannelCode", "unionpay",
				"channelApiCode", "cmc.channelQuery.channelSQuery", "appapiCode", stub, "fchannelApiRetype", "2", "fchannelApiSecure", "0",
				"fchannelApiUrl", stub + "/gateway/api/queryTrans.do", "dataState", 1, "tenantCode", tenant));
		String[] params = { "channelClearSeqno", "map.get('orderId')", "bankSeqno", "map.get('queryId')", "dataState", "map.get('respCode')=='00'?2:-1" };
		for (int i = 0; i < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "unionpay", "channelApiCode",
					"cmc.channelIn.channelSPay", "fchannelApiparamType", "CALL", "fchannelApiparamKey", params[i], "fchannelApiparamMcon",
					params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "unionpay", "channelApiCode",
				"cmc.channelQuery.channelSQuery", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		String verify = channelApi("unionpay.channelSignService", "cmc.channelSign.verifySign", tenant, 1);
		Map<String, Object> config = map("merId", "M" + tenant, "certfile_path", merchant, "certfile_pwd", "secret",
				"publiccert_path", new File(dir, "gateway.cer").getPath());
		Map<String, String> notice = (Map<String, String>) read(rest.postForObject(stub + "/test/pay?merId=M" + tenant + "&orderId=U"
				+ tenant + "&txnTime=20260101120000&txnAmt=1250", null, String.class));
		Map<String, Object> request = map("channelClearFchannel", "unionpay", "tenantCode", tenant, "type", "CALL", "channelApiCode",
				"cmc.channelIn.channelSPay", "sing", true, "configMap", config, "requestData", notice, "requestSignData", notice);
		Map<String, Object> got = (Map<String, Object>) read(call(verify, "bankRequest", request));
		assertEquals(2, got.get("dataState"), got.toString());
		assertEquals("U" + tenant, got.get("channelClearSeqno"));
		assertEquals(notice.get("queryId"), got.get("bankSeqno"));

		// the gateway's query finds the trade failed: state 3 whatever the notification says
		rest.postForObject(stub + "/test/pay?merId=M" + tenant + "&orderId=U" + tenant + "&txnTime=20260101120000&txnAmt=1250&respCode=01",
				null, String.class);
		assertEquals(3, ((Map<String, Object>) read(call(verify, "bankRequest", request))).get("dataState"));
		// a notification changed after the gateway signed it is refused
		notice.put("txnAmt", "1");
		assertTrue(String.valueOf(error(call(verify, "bankRequest", request))).contains("验签失败"));
		// signing needs the channel's config
		String body = call(channelApi("unionpay.channelSignService", "cmc.channelSign.sign", tenant, 1), "channelRequest",
				map("requestData", map("orderId", "U" + tenant)));
		assertTrue(String.valueOf(error(body)).contains("cmc.ChannelSignServiceImpl.sign.null"), body);
	}
}
