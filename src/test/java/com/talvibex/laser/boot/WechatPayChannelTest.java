package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The WeChat Pay PC channel (295/296_wechatpaypc, "wechatpc") through the router against the
 * gateway stand-in (/stubs/wxpay): a pay of a clear order goes out as the signed XML unified order
 * and comes back as its code_url; the order stays unpaid until the test pays it at the stand-in, whose
 * notification comes back through /laserBank to the channel's call back and completes channel
 * management's clear. Every test works in a tenant of its own.
 */
class WechatPayChannelTest extends ChannelRouterCall {

	private final String tenant = "W" + System.nanoTime();

	@LocalServerPort
	int port;

	private String stub(String path) {
		return "http://127.0.0.1:" + port + "/stubs/wxpay" + path;
	}

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "wechatpc",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	private void param(String channelApiCode, String type, String key, String mcon) {
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "wechatpc",
				"channelApiCode", channelApiCode, "fchannelApiparamType", type, "fchannelApiparamKey", key,
				"fchannelApiparamMcon", mcon, "dataState", 1, "tenantCode", tenant));
	}

	/** the tenant's WeChat Pay PC set-up: merchant config, the pay API at the stand-in, the call back */
	private String setUp() throws Exception {
		String callApi = bankCallApi("wechatpaypc.channelCall", "wechatpaypc.channelCall.cmc.channelCall.bankChannelCall." + tenant, tenant);
		config("appid", "wxapp" + tenant);
		config("mch_id", "m" + tenant);
		config("pay_key", "k" + tenant);
		config("notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/wechatpc/PRO/" + callApi + "/" + tenant);
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant,
				"fchannelCode", "wechatpc", "channelApiCode", "cmc.channelIn.channelSPay", "appapiCode", stub("/pay/unifiedorder"),
				"fchannelApiRetype", "4", "fchannelApiSecure", "0", "fchannelApiUrl", stub("/pay/unifiedorder"),
				"fchannelApiCallext", "map.get('result_code')+'|'+map.get('code_url')", "dataState", 1, "tenantCode", tenant));
		String in = "cmc.channelIn.channelSPay";
		for (String key : new String[] { "appid", "mch_id", "pay_key", "notify_url" })
			param(in, "IN", key, "config.get('" + key + "')");
		param(in, "IN", "nonce_str", "java:uuid");
		param(in, "IN", "body", "'order '+cmChannelClear.clearOrderSeqno");
		param(in, "IN", "out_trade_no", "cmChannelClear.channelClearSeqno");
		param(in, "IN", "total_fee", "(cmChannelClear.orderAmount*100).toFixed(0)");
		param(in, "IN", "trade_type", "'NATIVE'");
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "wechatpc",
				"channelApiCode", in, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		param("cmc.channelCall.bankChannelCall", "CALL", "channelClearSeqno", "map.get('out_trade_no')");
		param("cmc.channelCall.bankChannelCall", "CALL", "bankSeqno", "map.get('transaction_id')");
		param("cmc.channelCall.bankChannelCall", "CALL", "dataState", "map.get('result_code')=='SUCCESS'?2:-1");
		call("cm.fchannelApi.queryFchannelApiresCache");
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelReparseCode", "P" + tenant,
				"fchannelCode", "wechatpc", "fchannelReparseType", "call", "dataState", 1, "tenantCode", tenant,
				"fchannelReparseSuccess", "<xml><return_code>SUCCESS</return_code></xml>", "fchannelReparseError", "FAIL",
				"fchannelReparseRe", "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
						+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
						+ "class WxCall implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
						+ " BankRequest r = new BankRequest(); r.setSuccess(true); r.setRequestData(new HashMap<String, String>(m));\n"
						+ " r.setChannelClearFchannel(m.get('channelClearFchannel')); r.setTenantCode(m.get('tenantCode')); return r } }"));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		return channelApi("wechatpaypc.channelInService", in, tenant, 1);
	}

	private Map<String, Object> clear(String seqno, double amount) {
		return map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", amount,
				"extension", "{\"wap_name\":\"\"}", "tenantCode", tenant);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aPayIsAnUnpaidUnifiedOrderUntilTheTestPaysItAndItsNotificationComesBack() throws Exception {
		String pay = setUp();
		// channel management's clear of the trade, sent out (state 1), that the notification completes
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", "P" + tenant,
				"clearOrderSeqno", "OP" + tenant, "orderAmount", 12.5, "channelClearFchannel", "wechatpc",
				"fchannelCode", "wechatpc", "dataState", 1, "channelClearCallstate", 1, "tenantCode", tenant));
		String body = call(pay, "cmChannelClear", clear("P" + tenant, 12.5));
		Map<String, Object> out = (Map<String, Object>) read(body);
		assertEquals("wechatpc", out.get("channelClearFchannel"), body);
		assertEquals(1, out.get("dataState"), body);
		assertTrue(String.valueOf(out.get("channelSubStr")).contains("\"htmlStr\":\"SUCCESS|weixin://wxpay/bizpayurl?pr=wx"), body);
		String query = "<xml><appid>wxapp" + tenant + "</appid><mch_id>m" + tenant + "</mch_id><out_trade_no>P" + tenant + "</out_trade_no></xml>";
		assertTrue(rest.postForObject(stub("/pay/orderquery"), query, String.class).contains("<trade_state><![CDATA[NOTPAY]]>"));
		// the stand-in's notification of the paid order is answered by the channel's call back
		String answer = rest.postForObject(stub("/test/pay?mch_id=m" + tenant + "&out_trade_no=P" + tenant + "&key=k" + tenant), null, String.class);
		assertTrue(answer.contains("<return_code>SUCCESS</return_code>"), answer);
		assertTrue(rest.postForObject(stub("/pay/orderquery"), query, String.class).contains("<trade_state><![CDATA[SUCCESS]]>"));
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", "P" + tenant, "tenantCode", tenant)));
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));
		assertEquals(2, clear.get("channelClearCallstate"), String.valueOf(clear));
		assertTrue(String.valueOf(clear.get("orderBankseq")).startsWith("42"), String.valueOf(clear));
	}

	@SuppressWarnings("unchecked")
	@Test
	void aPayTheGatewayRefusesComesBackWithItsErrorAndNoCode() throws Exception {
		String pay = setUp();
		String body = call(pay, "cmChannelClear", clear("Z" + tenant, 0));
		Map<String, Object> out = (Map<String, Object>) read(body);
		assertTrue(String.valueOf(out.get("channelSubStr")).contains("\"htmlStr\":\"FAIL|null\""), body);
		assertTrue(String.valueOf(out.get("channelSubStr")).contains("\"err_code\":\"PARAM_ERROR\""), body);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aNotificationSignedWithAnotherKeyIsRefusedAndTheClearStaysSent() throws Exception {
		String pay = setUp();
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", "F" + tenant,
				"clearOrderSeqno", "OF" + tenant, "orderAmount", 12.5, "channelClearFchannel", "wechatpc",
				"fchannelCode", "wechatpc", "dataState", 1, "channelClearCallstate", 1, "tenantCode", tenant));
		call(pay, "cmChannelClear", clear("F" + tenant, 12.5));
		String answer = rest.postForObject(stub("/test/pay?mch_id=m" + tenant + "&out_trade_no=F" + tenant + "&key=bad"), null, String.class);
		assertFalse(answer.contains("<return_code>SUCCESS</return_code>"), answer);
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", "F" + tenant, "tenantCode", tenant)));
		assertEquals(1, clear.get("dataState"), String.valueOf(clear));
	}
}
