package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * ChinaPay (244_service, channel chinapay, beans chinapay.&lt;id&gt;) through the router: the merchant's security
 * properties (a PKCS#12 key made here) named by the config's merInfo for the clear's account; the front pay's
 * signed form goes to the gateway stand-in /stubs/chinapay (the API records' address) as the buyer's browser sends
 * it, the query and the refund post to it. Every test works in a tenant of its own.
 */
class ChinaPayChannelTest extends ChannelRouterCall {

	/** the parse template of the pay: the form the channel built, for the browser */
	private static final String FORM = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class ChinapayForm implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest b = new BankRequest(); b.setChannelClearFchannel(m.get('channelClearFchannel')); b.setTenantCode(m.get('tenantCode'))\n"
			+ " b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), channelSubStr: m.get('res'), dataState: '1']); b } }";

	/** the parse template of the gateway's "key=value&..." answer: its fields as the bank's data */
	private static final String ANSWER = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class ChinapayAnswer implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " Map<String, String> d = new HashMap<String, String>()\n"
			+ " m.get('res').split('&').each { p -> int i = p.indexOf('='); if (i > 0) d.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), 'UTF-8')) }\n"
			+ " d.put('channelClearSeqno', m.get('channelClearSeqno'))\n"
			+ " BankRequest b = new BankRequest(); b.setChannelClearFchannel(m.get('channelClearFchannel')); b.setTenantCode(m.get('tenantCode'))\n"
			+ " b.setRequestData(d); b } }";

	@LocalServerPort
	int port;

	private final String tenant = "CP" + System.nanoTime();

	/** the merchant's key store and security properties, the channel's config and its pay, query and refund APIs */
	@BeforeEach
	void channel() throws Exception {
		File dir = Files.createTempDirectory("chinapay").toFile();
		File p12 = new File(dir, "merchant.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "merchant",
				"-keyalg", "RSA", "-keysize", "2048", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", "pwd123",
				"-keypass", "pwd123", "-dname", "CN=merchant", "-validity", "2").redirectErrorStream(true).start();
		assertEquals(0, keytool.waitFor());
		File security = new File(dir, "M" + tenant + ".properties");
		Files.writeString(security.toPath(), "sign.file=" + p12.getPath() + "\nsign.file.password=pwd123\n");
		config("merInfo", json(map("acc" + tenant, "M" + tenant + "#" + security.getPath())));
		config("notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/chinapay/PRO/" + tenant);
		api("cmc.channelIn.channelSPay", "/pay", FORM, "Version", "'20140728'", "AccessType", "'0'", "BusiType", "'0001'",
				"CurryNo", "'CNY'", "TranType", "'0001'");
		String[] state = { "bankRescode", "map.get('respCode')", "bankResmsg", "map.get('respMsg')", "dataState",
				"map.get('respCode') != '0000' ? '-1' : (map.get('OrderStatus') == '0000' ? '2' : '1')" };
		for (String code : new String[] { "cmc.channelQuery.channelSQuery", "cmc.channelRe.channelSRe" }) {
			api(code, "/back", ANSWER, "AccessType", "'0'");
			for (int i = 0; i + 1 < state.length; i += 2)
				call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "chinapay",
						"channelApiCode", code, "fchannelApiparamType", "OUT", "fchannelApiparamKey", state[i],
						"fchannelApiparamMcon", state[i + 1], "dataState", 1, "tenantCode", tenant));
			call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "chinapay",
					"channelApiCode", code, "fchannelApiresInre", "0000", "dataState", 1, "tenantCode", tenant));
		}
		call("cm.fchannelApi.queryFchannelApiresCache");
		// the channels read the APIs through local copies synced every 5 min (an earlier test's read keeps them)
		((DisCacheImpl) DisUtil.getDisCache()).getTimeMap().keySet().removeIf(k -> k.contains("Fchannel_"));
	}

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "chinapay",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	/** an HTTP API of the channel at the stand-in's path (the channel signs it itself), its IN parameters */
	private void api(String code, String path, String template, String... params) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", code + tenant, "fchannelCode", "chinapay",
				"channelApiCode", code, "appapiCode", code, "fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1",
				"fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/chinapay" + path, "fchannelApiReparse", template, "dataState", 1,
				"tenantCode", tenant));
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "chinapay",
					"channelApiCode", code, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
	}

	/** the bean's code on a clear of the account; the channel's answer */
	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String bean, String code, String seqno, String oldSeqno, double amount, String account) throws Exception {
		String body = call(channelApi(bean, code, tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno, "channelClearOldseqno",
				oldSeqno, "clearOrderSeqno", "O" + seqno, "orderAmount", amount, "gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(new Date()), "extension", json(map("userOcode", account, "client_ip", "10.1.2.3")), "tenantCode", tenant));
		Object answer = read(body);
		return answer instanceof Map ? (Map<String, Object>) answer : map("body", body);
	}

	/** the front pay of 12.50 through the router, its signed form submitted to the gateway as the browser does; the form */
	private Map<String, String> pay(String seqno) throws Exception {
		Map<String, Object> answer = send("chinapay.channelInService", "cmc.channelIn.channelSPay", seqno, null, 12.5, "acc" + tenant);
		String html = String.valueOf(answer.get("channelSubStr"));
		Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
		assertTrue(action.find(), answer.toString());
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		Map<String, String> fields = new java.util.HashMap<String, String>();
		for (Matcher m = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html); m.find();) {
			form.add(m.group(1), m.group(2));
			fields.put(m.group(1), m.group(2));
		}
		assertTrue(rest.postForObject(action.group(1), form, String.class).contains("respCode=0000"));
		return fields;
	}

	/** what the gateway got with that field's value */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> received(String key, String value) throws Exception {
		List<Map<String, Object>> all = (List<Map<String, Object>>) read(rest.getForObject("/stubs/chinapay/received", String.class));
		all.removeIf(r -> !value.equals(r.get(key)));
		return all;
	}

	/**
	 * The front pay's form carries the merchant of the account's merInfo, the amount in fen and the merchant's sign;
	 * the query asks the gateway for the order and answers it unpaid until the buyer has paid it.
	 */
	@Test
	void aFrontPayIsSignedForTheMerchantAndItsQueryAnswersItUnpaidUntilPaid() throws Exception {
		String seqno = "P" + tenant;
		Map<String, String> form = pay(seqno);
		assertEquals("M" + tenant, form.get("MerId"), form.toString());
		assertEquals("1250", form.get("OrderAmt"));
		assertTrue(form.get("Signature").length() > 300, form.toString());
		Map<String, Object> rest = send("chinapay.channelQueryService", "cmc.channelQuery.channelSQuery", seqno, null, 12.5, "acc" + tenant);
		assertEquals(1, rest.get("dataState"), rest.toString());
		List<Map<String, Object>> asked = received("MerOrderNo", seqno);
		assertEquals("0502", asked.get(asked.size() - 1).get("TranType"), asked.toString());
		this.rest.postForObject("/stubs/chinapay/paid?MerOrderNo=" + seqno, null, String.class);
		rest = send("chinapay.channelQueryService", "cmc.channelQuery.channelSQuery", seqno, null, 12.5, "acc" + tenant);
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals("0000", rest.get("bankRescode"));
	}

	/**
	 * A refund of a paid pay goes to the gateway signed, with the original order, its day (of the original clear) and
	 * the amount in fen; a refund of an account merInfo does not name is refused before anything is sent.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aRefundOfAPaidPayNamesTheOriginalOrderAndOneOfAnUnknownAccountIsNotSent() throws Exception {
		String seqno = "P" + tenant;
		pay(seqno);
		this.rest.postForObject("/stubs/chinapay/paid?MerOrderNo=" + seqno, null, String.class);
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno,
				"orderAmount", 12.5, "channelClearFchannel", "chinapay", "fchannelCode", "chinapay", "tenantCode", tenant));
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		Map<String, Object> rest = send("chinapay.channelReService", "cmc.channelRe.channelSRe", "R" + tenant, seqno, 5, "acc" + tenant);
		assertEquals(2, rest.get("dataState"), rest.toString());
		Map<String, Object> refund = received("MerOrderNo", "R" + tenant).get(0);
		assertEquals("0401", refund.get("TranType"), refund.toString());
		assertEquals(seqno, refund.get("OriOrderNo"));
		assertEquals("500", refund.get("RefundAmt"));
		assertEquals("M" + tenant, refund.get("MerId"));
		assertEquals(String.valueOf(clear.get("gmtCreate")).substring(0, 10).replace("-", ""), refund.get("OriTranDate"), clear.toString());
		assertTrue(String.valueOf(refund.get("Signature")).length() > 300, refund.toString());

		rest = send("chinapay.channelReService", "cmc.channelRe.channelSRe", "X" + tenant, seqno, 5, "other" + tenant);
		assertTrue(String.valueOf(rest).contains("userAccountConfig"), rest.toString());
		assertTrue(received("MerOrderNo", "X" + tenant).isEmpty());
	}
}
