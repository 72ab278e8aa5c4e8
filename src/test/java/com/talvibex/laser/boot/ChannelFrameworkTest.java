package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The outside-channel framework (247_com, 248_com, cmc.channel*) through the router, with the test
 * channel of 276_test ("ctest"): the channel's API, its parameters and config are saved in channel
 * management (cm.fchannelApi.*, cm.fchannelConfig.*) and loaded into the cache the framework reads;
 * a pay comes back as the channel's form, a refund is signed and taken as debited; an API or its
 * parameters not set up and a channel service no channel implements are refused. The channel's
 * services go by "test.&lt;id&gt;"; the tenant reaches them by an api of the appmanage tables routed there.
 * Every test works in a tenant of its own.
 */
class ChannelFrameworkTest extends ChannelRouterCall {

	private String tenant = "F" + System.nanoTime();

	/** an HTML API of the test channel with two IN parameters; the cache is loaded again */
	private void api(String channelApiCode, String secure, boolean params) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant,
				"fchannelCode", "ctest", "channelApiCode", channelApiCode, "appapiCode", channelApiCode,
				"fchannelApiRetype", "4", "fchannelApiSecure", secure, "fchannelApiUrl", "http://localhost/pay",
				"fchannelApiCallext", "'<form action=\"'+cmFchannelApi.fchannelApiUrl+'\">'+map.get('out_trade_no')+'|'+map.get('total_amount')+'</form>'",
				"dataState", 1, "tenantCode", tenant));
		if (params) {
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ctest",
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", "out_trade_no",
					"fchannelApiparamMcon", "cmChannelClear.channelClearSeqno", "dataState", 1, "tenantCode", tenant));
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ctest",
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", "total_amount",
					"fchannelApiparamMcon", "cmChannelClear.orderAmount", "dataState", 1, "tenantCode", tenant));
		}
		// the cache load stops before the parameters when no reply code is kept
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "ctest",
				"channelApiCode", channelApiCode, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "ctest",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	private Map<String, Object> clear(String seqno) {
		return map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", 12.5,
				"extension", "{\"wap_name\":\"\"}", "tenantCode", tenant);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> rest(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@Test
	void aPayGoesToTheTestChannelAndComesBackAsItsForm() throws Exception {
		config("notify_url", "http://localhost/notify");
		api("cmc.channelIn.channelSPay", "1", true);
		String body = call(channelApi("test.channelInService", "cmc.channelIn.channelSPay", tenant, 1), "cmChannelClear", clear("P" + tenant));
		Map<String, Object> rest = rest(body);
		assertEquals("ctest", rest.get("channelClearFchannel"), body);
		assertEquals(1, rest.get("dataState"), body);
		assertEquals("P" + tenant, rest.get("channelClearSeqno"), body);
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("<form action=\\\"http://localhost/pay\\\">P" + tenant + "|12.5</form>"), body);
	}

	@Test
	void aRefundIsSignedAndTakenAsDebitedByTheTestChannel() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		config("rsa_private_key", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
		api("cmc.channelRe.channelSRe", "0", true);
		String body = call(channelApi("test.channelReService", "cmc.channelRe.channelSRe", tenant, 1), "cmChannelClear", clear("R" + tenant));
		Map<String, Object> rest = rest(body);
		assertEquals(2, rest.get("dataState"), body);
		assertEquals(Boolean.TRUE, rest.get("debitFlag"), body);
		assertEquals("SUCCESS", rest.get("debitResult"), body);
		assertTrue(String.valueOf(rest.get("bankSeqno")).startsWith("QJ"), body);
		String form = String.valueOf(rest.get("channelSubStr"));
		assertTrue(form.contains("\"sign\"") && form.contains("\"sign_type\":\"RSA\""), body);
	}

	@Test
	void aCallWithoutTheChannelsApiOrItsParametersIsRefused() throws Exception {
		config("notify_url", "http://localhost/notify");
		String body = call(channelApi("test.channelInService", "cmc.channelIn.channelBPay", tenant, 1), "cmChannelClear", clear("B" + tenant));
		assertTrue(String.valueOf(error(body)).contains("ChannelBaseService.send.error"), body);
		// a tenant of its own: a cache field read once is kept in process until its next due check
		tenant = tenant + "b";
		api("cmc.channelIn.channelBPay", "1", false);
		body = call(channelApi("test.channelInService", "cmc.channelIn.channelBPay", tenant, 1), "cmChannelClear", clear("B" + tenant));
		assertTrue(String.valueOf(error(body)).contains("ChannelBaseService.send.bmsg"), body);
	}

	@Test
	void aChannelServiceNoChannelImplementsIsNotServed() throws Exception {
		Map<String, Object> error = error(call("cmc.channelUser.channelUserInsert", "map", map("tenantCode", tenant)));
		assertEquals("ecore.ESB.CORE.fillingRouteValidator.api", error.get("errorCode"));
		// nor is a shared code a channel implements: its api is the tenant's, routed to "<x>.<id>"
		error = error(call("cmc.channelIn.channelSPay", "cmChannelClear", clear("N" + tenant)));
		assertEquals("ecore.ESB.CORE.fillingRouteValidator.api", error.get("errorCode"));
	}
}
