package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 256_fulijin's notification (channel fulijin, its call back fulijin.channelCall; its sign service checks no sign)
 * back through /laserBank to channel management's clear of the trade, which it ends with the bank's serial; 245's
 * (cmbmini.channelCall) the same once its sign checks; 296's
 * token (wechatpaypc.channelTokenService) asked of WeChat (the api's address, the stand-in /stubs/weixin) and kept.
 */
class PayChannelRunsTest extends ChannelRouterCall {

	/** a parse template handing on what came */
	private static final String COPY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class Copy implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest r = new BankRequest(); r.setSuccess(true); r.setRequestData(new HashMap<String, String>(m));\n"
			+ " r.setChannelClearFchannel(m.get('channelClearFchannel')); r.setTenantCode(m.get('tenantCode')); return r } }";

	/** a parse template handing on the bank's own fields only */
	private static final String BANK_FIELDS = COPY.replace("new HashMap<String, String>(m)",
			"new HashMap<String, String>(m.findAll { k, v -> k in ['orderNo', 'tradeNo', 'status', 'sign'] })").replace("class Copy", "class BankFields");

	private final String tenant = "F" + System.nanoTime();

	@LocalServerPort
	int port;

	private void param(String fchannel, String key, String mcon) {
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", fchannel,
				"channelApiCode", "cmc.channelCall.bankChannelCall", "fchannelApiparamType", "CALL", "fchannelApiparamKey", key,
				"fchannelApiparamMcon", mcon, "dataState", 1, "tenantCode", tenant));
	}

	/** the channel's call back: its config, the CALL parameters from the notification, the parse template; a clear sent out */
	private String callBack(String fchannel, String configKey, String configValue, String template) throws Exception {
		String callApi = bankCallApi(fchannel + ".channelCall", fchannel + ".channelCall.cmc.channelCall.bankChannelCall." + tenant, tenant);
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", fchannel,
				"fchannelConfigScope", "PRO", "fchannelConfigKey", configKey, "fchannelConfigValue", configValue, "tenantCode", tenant));
		param(fchannel, "channelClearSeqno", "map.get('orderNo')");
		param(fchannel, "bankSeqno", "map.get('tradeNo')");
		param(fchannel, "dataState", "map.get('status')=='SUCCESS'?2:-1");
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", fchannel,
				"channelApiCode", "cmc.channelCall.bankChannelCall", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelReparseCode", fchannel + tenant,
				"fchannelCode", fchannel, "fchannelReparseType", "call", "dataState", 1, "tenantCode", tenant,
				"fchannelReparseSuccess", "SUCCESS", "fchannelReparseError", "FAIL", "fchannelReparseRe", template));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		// channel management's clear of the trade, sent out (state 1), that the notification completes
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", "P" + tenant,
				"clearOrderSeqno", "OP" + tenant, "orderAmount", 12.5, "channelClearFchannel", fchannel,
				"fchannelCode", fchannel, "dataState", 1, "channelClearCallstate", 1, "tenantCode", tenant));
		return callApi;
	}

	private String notify(String fchannel, String callApi, Map<String, String> fields) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		fields.forEach(form::add);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		return rest.postForObject("http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/" + fchannel + "/PRO/" + callApi
				+ "/" + tenant, new HttpEntity<>(form, headers), String.class);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> clear() throws Exception {
		return (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", "P" + tenant, "tenantCode", tenant)));
	}

	@Test
	void aFulijinNotificationEndsTheClearOfTheTrade() throws Exception {
		String callApi = callBack("fulijin", "appid", "a" + tenant, COPY);
		assertEquals("SUCCESS", notify("fulijin", callApi, new TreeMap<String, String>(Map.of("orderNo", "P" + tenant,
				"tradeNo", "T" + tenant, "status", "SUCCESS"))));
		Map<String, Object> clear = clear();
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));
		assertEquals(2, clear.get("channelClearCallstate"), String.valueOf(clear));
		assertEquals("T" + tenant, clear.get("orderBankseq"), String.valueOf(clear));
	}

	/** cmbmini's: the bank's fields the parse template hands on, signed SHA256withRSA, checked with the config's publicKey */
	@Test
	void aCmbminiNotificationEndsTheClearOnlyWithTheBanksSign() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		String callApi = callBack("cmbmini", "publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), BANK_FIELDS);
		Map<String, String> fields = new TreeMap<String, String>(Map.of("orderNo", "P" + tenant, "tradeNo", "T" + tenant, "status", "SUCCESS"));
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(keys.getPrivate());
		signature.update(String.join("&", fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new))
				.getBytes(StandardCharsets.UTF_8));
		String sign = Base64.getEncoder().encodeToString(signature.sign());

		// the notification with another serial than it was signed for is refused: the clear stays sent
		Map<String, String> forged = new TreeMap<String, String>(fields);
		forged.put("tradeNo", "X" + tenant);
		forged.put("sign", sign);
		notify("cmbmini", callApi, forged);
		assertEquals(1, clear().get("dataState"), String.valueOf(clear()));

		fields.put("sign", sign);
		assertEquals("SUCCESS", notify("cmbmini", callApi, fields));
		Map<String, Object> clear = clear();
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));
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
