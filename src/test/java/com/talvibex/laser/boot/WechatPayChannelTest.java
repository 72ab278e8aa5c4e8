package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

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

	/**
	 * The call back's api, as /laserBank reaches it: the router binds the whole parameter map (the
	 * notification as resStream, the channel and tenant of the path) to the method's map, so it is
	 * not a parameter the caller passes; the bank's icode is a connection server routing to dire 1.
	 */
	@SuppressWarnings("unchecked")
	private String callbackApi() throws Exception {
		String api = "wechatpaypc.channelCall.cmc.channelCall.bankChannelCall." + tenant;
		call("am.appmanage.saveAppapi", "amAppapi", map("appapiName", "bankChannelCall", "appapiCode", api, "appapiVersion", "1.0",
				"appmanageAppkey", "c" + tenant, "appmanageIcode", "c" + tenant, "tenantCode", tenant,
				"paramDomainList", java.util.Arrays.asList(map("paramName", "map", "paramClassname", "java.util.Map",
						"paramType", "java.util.Map<java.lang.String, java.lang.String>", "paramPtype", 0, "paramDire", 0,
						"paramInput", 0, "paramOrder", 0, "tenantCode", tenant)),
				"routerDomainList", java.util.Arrays.asList(map("routerType", "SPRING", "routerDire", 1, "routerServiceid",
						"springImpl", "routerServicename", "wechatpaypc.channelCall", "routerMethodname", "bankChannelCall",
						"routerInadap", "vop_mapTobean", "routerInparser", "java.util.Map", "tenantCode", tenant))));
		call("am.appmanage.updateAppapiStateByCodeVersion", "appapiCode", api, "appapiVersion", "1.0", "dataState", "1", "oldDataState", "0");
		call("am.appmanage.updateAppapiParamStateByUnique", "appapiCode", api, "appapiVersion", "1.0", "paramName", "map",
				"paramDire", "0", "dataState", "1", "dataCstate", "0", "oldDataState", "0");
		for (Map<String, Object> r : (List<Map<String, Object>>) ((Map<String, Object>) read(call("am.appmanage.queryAppapiRouterPage", "map", map("appapiCode", api)))).get("list"))
			call("am.appmanage.updateAppapiRouterState", "appapiRouterId", String.valueOf(r.get("appapiRouterId")), "dataState", "1", "oldDataState", "0");
		assertEquals("success", call("am.appmanage.queryApiBycodeLoadCache", "apicodeStr", api));
		call("am.appmanage.saveConnServer", "amConnServerDomain", map("connIcode", "b" + tenant, "connProtocol", "HTTP",
				"routerDire", 1, "appmanageIcode", "c" + tenant, "appmanageIp", "127.0.0.1", "tenantCode", tenant));
		for (Map<String, Object> c : (List<Map<String, Object>>) ((Map<String, Object>) read(call("am.appmanage.queryConnServerPage", "map", map("connIcode", "b" + tenant)))).get("list"))
			call("am.appmanage.updateConnServerState", "connServerId", String.valueOf(c.get("connServerId")), "dataState", "1", "oldDataState", "0");
		call("am.appmanage.queryConnServerCache");
		// the bank entry reads its http entries from the cache: from Redis, not a copy an earlier test kept
		DisUtil.setMap("synctimer", "AmConnServer-pro", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("AmConnServer-pro");
		return api;
	}

	/** the tenant's WeChat Pay PC set-up: merchant config, the pay API at the stand-in, the call back */
	private String setUp() throws Exception {
		String callApi = callbackApi();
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
}
