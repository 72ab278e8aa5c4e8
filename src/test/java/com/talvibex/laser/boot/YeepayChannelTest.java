/*
 * Drives Yeepay pay, split and refund calls through the router end to end, against the /stubs/yop
 * endpoints of the running server. Each test first saves channel rows for its tenant: config
 * pairs, the api with its url and reply script, parameter mappings and a SUCCESS result. It then
 * calls the api code that channelApi returns. The split and refund tests first run the whole pay
 * test on the same instance, so they reuse its tenant, its ybH5 config and its order P<tenant>.
 * Between their calls they read the gateway's order back from /stubs/yop/test/order and mark it
 * paid through /stubs/yop/test/pay.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The Yeepay H5 cashier channel (301_ybweb, "ybH5", bean "ybweb.channelInService") through the router:
 * the pay is ordered at the gateway's stand-in (/stubs/yop, the setting yop.sdk.server-root) through the
 * g3 SDK's YopRsaClient, with the order's HMAC and the merchant's RSA authorization, and comes back as
 * the cashier address of the gateway's token. The merchant's key is the test's own (a system property
 * over the empty setting yop.sdk.isv-private-key, cleared after). 300_yb's split ("yb", bean
 * "yb.channelSpService") divides such an order at the gateway once it is paid, at most what it holds; yb has no
 * sign service, so a divide answers the framework's stand-by result (state 10).
 */
class YeepayChannelTest extends ChannelRouterCall {

	/**
	 * Before each test this property gets a newly generated key, and after each test it is
	 * removed, so no test sees another test's key.
	 */
	private static final String KEY = "yop.sdk.isv-private-key";

	/** the reply script: the cashier address httpInvoke answers as the channel's result */
	private static final String REPLY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class YbReply implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> p) {\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(p.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(p.get('tenantCode'))\n"
			+ "  b.setRequestData(['channelSubStr': p.get('res'), 'dataState': '2', 'channelClearSeqno': p.get('channelClearSeqno')])\n"
			+ "  b\n }\n}\n";

	/**
	 * Used as the channelApiCode of the api row, its parameter row and its result row alike, and
	 * as the code channelApi registers.
	 */
	private static final String PAY = "cmc.channelIn.channelSPay";

	@LocalServerPort
	int port;

	/**
	 * JUnit's default lifecycle makes a new instance for each test method, so every test saves its
	 * rows under its own tenant. A test that calls the pay test directly shares the pay test's
	 * tenant.
	 */
	private final String tenant = "Y" + System.nanoTime();

	@BeforeEach
	void merchantKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		// Only the private half is kept: getEncoded gives its PKCS#8 bytes, put in Base64 so the
		// value fits a string property.
		System.setProperty(KEY, Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
	}

	@AfterEach
	void clearKey() {
		// Removed so that any later test falls back to the configured setting instead of this key.
		System.clearProperty(KEY);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPayIsOrderedAtYeepayAndComesBackAsItsCashier() throws Exception {
		// The loop below reads these key/value pairs two at a time: seven pairs, so i runs 0, 2,
		// …, 12. notifyUrl points back to this server's bank path for ybH5, scope PRO and this
		// tenant, and the hmacKey differs for each tenant.
		String[] config = { "appKey", "app01", "merchantNo", "M01", "parentMerchantNo", "PM01", "fundProcessType",
				"REAL_TIME", "redirectUrl", "http://localhost/back", "notifyUrl",
				"http://127.0.0.1:" + port + "/laserBank/http/post/yb/ybH5/PRO/" + tenant, "hmacKey", "H" + tenant };
		for (int i = 0; i < config.length; i += 2)
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "ybH5",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", config[i], "fchannelConfigValue", config[i + 1],
					"tenantCode", tenant));
		// Registers the pay bean under this tenant and returns the api code through which call
		// reaches it.
		String api = channelApi("ybweb.channelInService", PAY, tenant, 1);
		// The api row sends the request to /stubs/yop and parses the answer with REPLY, and its
		// appapiCode ties it to the api code just registered.
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "P" + tenant, "fchannelCode",
				"ybH5", "channelApiCode", PAY, "appapiCode", api, "fchannelApiRetype", "2", "fchannelApiSecure", "1",
				"fchannelApiResign", "1", "fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/yop",
				"fchannelApiReparse", REPLY, "dataState", 1, "tenantCode", tenant));
		// Maps the request's orderAmount to the clear's orderAmount, so the 12.5 passed below is
		// what the gateway order holds.
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ybH5",
				"channelApiCode", PAY, "fchannelApiparamType", "IN", "fchannelApiparamKey", "orderAmount",
				"fchannelApiparamMcon", "cmChannelClear.orderAmount", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "ybH5",
				"channelApiCode", PAY, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		// Comes after every save and before the first call through the api; the split and refund
		// tests repeat it after their own saves.
		call("cm.fchannelApi.queryFchannelApiresCache");

		// The clear's serial is also the orderId under which the gateway keeps the order, which
		// the lookup below and the later tests use.
		String seqno = "P" + tenant;
		Map<String, Object> rest = (Map<String, Object>) read(call(api, "cmChannelClear", map("channelClearSeqno", seqno,
				"clearOrderSeqno", "O" + seqno, "orderAmount", 12.5, "opuserCode", "U01", "businessOrderno", "B" + seqno,
				"extension", "{}", "tenantCode", tenant)));
		// Reads the order as the gateway holds it, apart from what the router returned.
		Map<String, Object> order = (Map<String, Object>) read(
				this.rest.getForObject("/stubs/yop/test/order?orderId=" + seqno, String.class));
		assertEquals("12.5", order.get("orderAmount"), String.valueOf(order));
		// parentMerchantNo and merchantNo are the two separate config values PM01 and M01, so
		// swapping them would fail one of these checks.
		assertEquals("PM01", order.get("parentMerchantNo"));
		assertEquals("M01", order.get("merchantNo"));
		// Still unpaid: the split and refund tests rely on this state for their first, refused
		// call.
		assertEquals("PROCESSING", order.get("status"));
		assertTrue(String.valueOf(order.get("notifyUrl")).endsWith("/laserBank/http/post/yb/ybH5/PRO/" + tenant));
		// Only the length is checked, because the hmac's value depends on the per-tenant key.
		assertEquals(64, String.valueOf(order.get("hmac")).length(), String.valueOf(order));
		assertEquals("ybH5", rest.get("channelClearFchannel"), String.valueOf(rest));
		// The cashier address carries merchantNo=PM01 (the parent merchant, not M01) and the
		// gateway's token. The timestamp and sign vary per call, so only the part up to timestamp=
		// is fixed.
		assertTrue(String.valueOf(rest.get("channelSubStr")).startsWith("https://cash.yeepay.com/cashier/std?appKey=app01"
				+ "&merchantNo=PM01&token=" + order.get("token") + "&timestamp="), String.valueOf(rest));
		// userType and ext are present but empty, and sign follows them.
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("&userType=&ext=&sign="), String.valueOf(rest));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aSplitDividesOnlyAPaidOrderAndAtMostWhatItHolds() throws Exception {
		// Runs the full pay test on this instance first, so the order P<tenant> of 12.5 exists at
		// the gateway under the same tenant.
		aPayIsOrderedAtYeepayAndComesBackAsItsCashier();
		String seqno = "P" + tenant, split = "cmc.channelSp.channelSpStart";
		// The split goes through fchannel yb, not ybH5, so it needs its own config. Only these
		// four keys are saved here, without fundProcessType or the URLs.
		for (String[] c : new String[][] { { "appKey", "app01" }, { "merchantNo", "M01" }, { "parentMerchantNo", "PM01" }, { "hmacKey", "H" + tenant } })
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "yb", "fchannelConfigScope", "PRO",
					"fchannelConfigKey", c[0], "fchannelConfigValue", c[1], "tenantCode", tenant));
		String api = channelApi("yb.channelSpService", split, tenant, 1);
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "S" + tenant, "fchannelCode", "yb",
				"channelApiCode", split, "appapiCode", api, "fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1",
				"fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/yop", "fchannelApiReparse", REPLY, "dataState", 1, "tenantCode", tenant));
		// amount takes the clear's orderAmount and divideRequestId takes its serial. Each call
		// below therefore divides the amount in clear under the D1, D2 or D3 serial just put in.
		for (String[] p : new String[][] { { "amount", "cmChannelClear.orderAmount" }, { "divideRequestId", "cmChannelClear.channelClearSeqno" } })
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "yb", "channelApiCode", split,
					"fchannelApiparamType", "IN", "fchannelApiparamKey", p[0], "fchannelApiparamMcon", p[1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "yb", "channelApiCode", split,
				"fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		// uniqueOrderNo is the gateway's own number for the order; the clear passes it as
		// orderOldbankseq beside the old serial.
		Object unique = ((Map<String, Object>) read(rest.getForObject("/stubs/yop/test/order?orderId=" + seqno, String.class))).get("uniqueOrderNo");
		// One map is reused for every call. Only channelClearSeqno changes between calls, plus
		// orderAmount for the last one.
		Map<String, Object> clear = map("channelClearOldseqno", seqno, "orderOldbankseq", unique, "orderAmount", 5, "extension", "{}", "tenantCode", tenant);

		clear.put("channelClearSeqno", "D1" + tenant);
		// D1 comes before the order is paid, so the gateway refuses it, and the failed call's
		// error names checkHttpInvokeResult.
		assertTrue(String.valueOf(error(call(api, "cmChannelClear", clear))).contains("checkHttpInvokeResult"));
		// Marks the order paid at the gateway, which lets D2 through.
		rest.postForObject("/stubs/yop/test/pay?orderId=" + seqno, null, String.class);
		clear.put("channelClearSeqno", "D2" + tenant);
		Map<String, Object> got = (Map<String, Object>) read(call(api, "cmChannelClear", clear));
		// yb has no sign service to make its result of the parsed answer: the framework's stand-by result
		assertEquals(10, got.get("dataState"), String.valueOf(got));
		assertEquals("yb", got.get("channelClearFchannel"));
		// The gateway records the divide under its request id D2<tenant> with the amount 5.
		assertEquals("5", ((Map<String, Object>) ((Map<String, Object>) read(rest.getForObject("/stubs/yop/test/order?orderId=" + seqno,
				String.class))).get("divides")).get("D2" + tenant));
		clear.put("channelClearSeqno", "D3" + tenant);
		// 12.5 paid minus 5 divided leaves 7.5. A divide of 8 is more than the order holds, so it
		// is refused the same way as D1.
		clear.put("orderAmount", 8);
		assertTrue(String.valueOf(error(call(api, "cmChannelClear", clear))).contains("checkHttpInvokeResult"));
	}
	/**
	 * Yeepay's refund of the H5 pay (301_ybweb, bean "ybweb.channelReService"): the refund of the clear's old serials
	 * (the order's orderId and uniqueOrderNo) goes through the same client to the gateway's trade/refund, which takes
	 * it only on a paid order and no further than it holds.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aRefundGoesOnlyOnAPaidOrderAndAtMostWhatItHolds() throws Exception {
		// Builds on the pay test's order and tenant. No config is saved here because the refund
		// uses fchannel ybH5, whose config the pay test already saved.
		aPayIsOrderedAtYeepayAndComesBackAsItsCashier();
		String seqno = "P" + tenant, refund = "cmc.channelRe.channelSRe";
		String api = channelApi("ybweb.channelReService", refund, tenant, 1);
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "R" + tenant, "fchannelCode", "ybH5",
				"channelApiCode", refund, "appapiCode", api, "fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1",
				"fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/yop", "fchannelApiReparse", REPLY, "dataState", 1, "tenantCode", tenant));
		// refundAmount and refundRequestId come from the clear's orderAmount and serial, the same
		// mapping the split uses.
		for (String[] p : new String[][] { { "refundAmount", "cmChannelClear.orderAmount" }, { "refundRequestId", "cmChannelClear.channelClearSeqno" } })
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ybH5", "channelApiCode", refund,
					"fchannelApiparamType", "IN", "fchannelApiparamKey", p[0], "fchannelApiparamMcon", p[1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "ybH5", "channelApiCode", refund,
				"fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		Object unique = ((Map<String, Object>) read(rest.getForObject("/stubs/yop/test/order?orderId=" + seqno, String.class))).get("uniqueOrderNo");
		Map<String, Object> clear = map("channelClearOldseqno", seqno, "orderOldbankseq", unique, "orderAmount", 5, "extension", "{}", "tenantCode", tenant);

		clear.put("channelClearSeqno", "R1" + tenant);
		// R1 is refused because the order is not yet paid.
		assertTrue(String.valueOf(error(call(api, "cmChannelClear", clear))).contains("checkHttpInvokeResult"));
		rest.postForObject("/stubs/yop/test/pay?orderId=" + seqno, null, String.class);
		clear.put("channelClearSeqno", "R2" + tenant);
		Map<String, Object> got = (Map<String, Object>) read(call(api, "cmChannelClear", clear));
		assertEquals("ybH5", got.get("channelClearFchannel"), String.valueOf(got));
		// channelSubStr holds the gateway's answer text, which carries the request id R2<tenant>
		// as JSON.
		assertTrue(String.valueOf(got.get("channelSubStr")).contains("\"refundRequestId\":\"R2" + tenant + "\""), String.valueOf(got));
		assertEquals("5", ((Map<String, Object>) ((Map<String, Object>) read(rest.getForObject("/stubs/yop/test/order?orderId=" + seqno,
				String.class))).get("refunds")).get("R2" + tenant));
		clear.put("channelClearSeqno", "R3" + tenant);
		// After refunding 5 of 12.5, 7.5 remains, so a refund of 8 is refused.
		clear.put("orderAmount", 8);
		assertTrue(String.valueOf(error(call(api, "cmChannelClear", clear))).contains("checkHttpInvokeResult"));
	}
}
