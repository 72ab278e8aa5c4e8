package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 256_fulijin's notification (channel fulijin, its call back fulijin.channelCall; its sign service checks no sign)
 * back through /laserBank to channel management's clear of the trade, which it ends with the bank's serial; 296's
 * token (wechatpaypc.channelTokenService) asked of WeChat (the api's address, the stand-in /stubs/weixin) and kept.
 */
class PayChannelRunsTest extends ChannelRouterCall {

	/** a parse template handing on what came */
	private static final String COPY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class Copy implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest r = new BankRequest(); r.setSuccess(true); r.setRequestData(new HashMap<String, String>(m));\n"
			+ " r.setChannelClearFchannel(m.get('channelClearFchannel')); r.setTenantCode(m.get('tenantCode')); return r } }";

	private final String tenant = "F" + System.nanoTime();

	@LocalServerPort
	int port;

	private void param(String key, String mcon) {
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "fulijin",
				"channelApiCode", "cmc.channelCall.bankChannelCall", "fchannelApiparamType", "CALL", "fchannelApiparamKey", key,
				"fchannelApiparamMcon", mcon, "dataState", 1, "tenantCode", tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aFulijinNotificationEndsTheClearOfTheTrade() throws Exception {
		String callApi = bankCallApi("fulijin.channelCall", "fulijin.channelCall.cmc.channelCall.bankChannelCall." + tenant, tenant);
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "fulijin",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", "appid", "fchannelConfigValue", "a" + tenant, "tenantCode", tenant));
		param("channelClearSeqno", "map.get('orderNo')");
		param("bankSeqno", "map.get('tradeNo')");
		param("dataState", "map.get('status')=='SUCCESS'?2:-1");
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "fulijin",
				"channelApiCode", "cmc.channelCall.bankChannelCall", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelReparseCode", "P" + tenant,
				"fchannelCode", "fulijin", "fchannelReparseType", "call", "dataState", 1, "tenantCode", tenant,
				"fchannelReparseSuccess", "SUCCESS", "fchannelReparseError", "FAIL", "fchannelReparseRe", COPY));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		// channel management's clear of the trade, sent out (state 1), that the notification completes
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", "P" + tenant,
				"clearOrderSeqno", "OP" + tenant, "orderAmount", 12.5, "channelClearFchannel", "fulijin",
				"fchannelCode", "fulijin", "dataState", 1, "channelClearCallstate", 1, "tenantCode", tenant));

		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("orderNo", "P" + tenant);
		form.add("tradeNo", "T" + tenant);
		form.add("status", "SUCCESS");
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		String answer = rest.postForObject("http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/fulijin/PRO/" + callApi
				+ "/" + tenant, new HttpEntity<>(form, headers), String.class);
		assertEquals("SUCCESS", answer);
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", "P" + tenant, "tenantCode", tenant)));
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));
		assertEquals(2, clear.get("channelClearCallstate"), String.valueOf(clear));
		assertEquals("T" + tenant, clear.get("orderBankseq"), String.valueOf(clear));
	}

	@Test
	void theWechatPcTokenIsAskedOfWechatOnceAndKept() throws Exception {
		for (String[] kv : new String[][] { { "appid", "wxpc" + tenant }, { "secret", "s" + tenant } })
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "wechatpc",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", kv[0], "fchannelConfigValue", kv[1], "tenantCode", tenant));
		String url = "http://127.0.0.1:" + port + "/stubs/weixin/cgi-bin/stable_token", code = "cmc.channelToken.getToken";
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "T" + tenant, "fchannelCode", "wechatpc",
				"channelApiCode", code, "appapiCode", url, "fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1",
				"fchannelApiUrl", url, "dataState", 1, "tenantCode", tenant));
		for (String key : new String[] { "appid", "secret" })
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "wechatpc", "channelApiCode", code,
					"fchannelApiparamType", "IN", "fchannelApiparamKey", key, "fchannelApiparamMcon", "config.get('" + key + "')",
					"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "wechatpc", "channelApiCode", code,
				"fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		String api = channelApi("wechatpaypc.channelTokenService", code, tenant, 1);
		String token = call(api, "map", map("tenantCode", tenant));
		assertTrue(token.matches("tk\\d+-wxpc" + tenant), token);
		assertEquals(token, call(api, "map", map("tenantCode", tenant)));
	}
}
