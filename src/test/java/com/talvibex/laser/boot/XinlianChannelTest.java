/*
 * Drives one payment channel through the router, end to end. Setup makes fresh SM2 key pairs with
 * Bouncy Castle and a self-signed merchant certificate, then saves the channel config, pay api,
 * parameter mapping and result code for a tenant of its own. The pay center address is a static
 * field on ChannelInServiceImpl: it is pointed at this server's /stubs/xinlian endpoints before
 * each test and put back after it. pay() sends a cmChannelClear through the router and returns the
 * parsed answer, which the Groovy script in ANSWER maps to dataState and bank codes. The tests
 * then read what the pay-center controller received and mark an order paid to see its state
 * change.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.ext.channel.xinlian.service.ChannelInServiceImpl;
import com.talvibex.laser.stubs.xinlian.XinlianStubController;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The Xinlian channel (299_xinlian, "xinlian.&lt;id&gt;", channel code wechatxl) through the router: a pay
 * is signed (P7 detached, SM3withSM2, with the merchant's SM2 key file of the channel's config),
 * sealed to the pay center (SM2/SM4 envelope) and posted to the pay center of the setting xinlian.url
 * (stand-in /stubs/xinlian/); the sealed answer is opened with the merchant's key. The order stays
 * unpaid until the test pays it at the pay center. Every test works in a tenant of its own.
 */
class XinlianChannelTest extends ChannelRouterCall {

	/**
	 * The same code names the saved api, parameter and result rows, and the api that pay() calls.
	 */
	private static final String PAY = "cmc.channelIn.channelSPay";

	/** the answer's order state: 2 paid, 1 waiting for the buyer */
	private static final String ANSWER = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class XinlianAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankSeqno: r.payOrderNo, bankRescode: r.appId,\n"
			+ "   dataState: r.orderStatus == 'SUCCESS' ? '2' : '1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	@LocalServerPort
	int port;

	@Autowired
	XinlianStubController payCenter;

	/**
	 * Made unique from the nanosecond clock; with JUnit's default per-method instances, each test
	 * gets its own tenant, which also goes into the merchant name, the appId and notify_url.
	 */
	private final String tenant = "X" + System.nanoTime();

	/**
	 * Holds the gateway value found before setup overwrote it, so restore() can put it back.
	 */
	private String address;

	/**
	 * Wraps DER bytes as PEM text: the MIME encoder breaks the Base64 into 76-character lines, and
	 * the type fills both the BEGIN and the END marker.
	 */
	private static String pem(String type, byte[] der) {
		return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder().encodeToString(der) + "\n-----END " + type + "-----\n";
	}

	@BeforeEach
	void channel() throws Exception {
		// the pay center of this context (a later context may have set its own port)
		address = ChannelInServiceImpl.PAY_CENTER_GATEWAY;
		// The static gateway is shared by the whole JVM, so the old value is saved first and
		// restored after each test; the new one uses this context's random port.
		ChannelInServiceImpl.PAY_CENTER_GATEWAY = "http://127.0.0.1:" + port + "/stubs/xinlian";
		BouncyCastleProvider bc = new BouncyCastleProvider();
		// The provider instance is passed to each call rather than registered, so every call that
		// needs it names it.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", bc);
		generator.initialize(new ECGenParameterSpec("sm2p256v1"));
		KeyPair merchant = generator.generateKeyPair();
		// The second pair plays the pay center: the channel config gets its public key and the
		// controller gets its private key.
		KeyPair center = generator.generateKeyPair();
		X500Name name = new X500Name("CN=merchant " + tenant);
		// Self-signed: subject and issuer are one name, serial 1, valid from now for 86400000 ms
		// (24 hours), and signed with SM3withSM2 by the merchant's own private key.
		byte[] cert = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86400000L),
				name, merchant.getPublic()).build(new JcaContentSignerBuilder("SM3withSM2").setProvider(bc).build(merchant.getPrivate()))
				.getEncoded();
		// One text holding the certificate followed by the PKCS#8 private key; it is stored under
		// both the signing-key and the decrypting-key settings.
		String keyFile = pem("CERTIFICATE", cert) + pem("PRIVATE KEY", merchant.getPrivate().getEncoded());
		// The controller gets the counterparts of the keys the channel holds (the merchant's
		// private key, the center's public key), each as Base64 of the encoded key bytes.
		payCenter.keys(Base64.getEncoder().encodeToString(center.getPrivate().getEncoded()),
				Base64.getEncoder().encodeToString(merchant.getPublic().getEncoded()));
		String[] config = { "appId", "A" + tenant, "partnerId", "P01", "sm2Pass", "", "merSm2KeyText", keyFile, "merSm2DecKeyFile",
				keyFile, "payCenterPublicKey", Base64.getEncoder().encodeToString(center.getPublic().getEncoded()),
				"gmTrustCertBase64", "", "notify_url", "http://127.0.0.1:" + port + "/laserBank/http/post/bank/wechatxl/PRO/" + tenant };
		// Steps by two over key/value pairs; an odd-length array would make config[i + 1] throw.
		for (int i = 0; i < config.length; i += 2)
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "wechatxl",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", config[i], "fchannelConfigValue", config[i + 1], "tenantCode", tenant));
		// The reparse field carries the ANSWER script, which maps the res JSON so that payOrderNo
		// becomes bankSeqno, appId becomes bankRescode, and orderStatus SUCCESS becomes dataState
		// 2 (anything else becomes 1).
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant, "fchannelCode", "wechatxl",
				"channelApiCode", PAY, "appapiCode", "payTransaction", "fchannelApiRetype", "2", "fchannelApiSecure", "1",
				"fchannelApiResign", "1", "fchannelApiReparse", ANSWER, "dataState", 1, "tenantCode", tenant));
		// The seqno passed to pay() fills out_trade_no, and the tests later find it as the
		// received form's orderId.
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "wechatxl",
				"channelApiCode", PAY, "fchannelApiparamType", "IN", "fchannelApiparamKey", "out_trade_no",
				"fchannelApiparamMcon", "cmChannelClear.channelClearSeqno", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "wechatxl",
				"channelApiCode", PAY, "fchannelApiresInre", "0000", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	@AfterEach
	void restore() {
		// Runs after a failed test too, so later tests see the address they expect.
		ChannelInServiceImpl.PAY_CENTER_GATEWAY = address;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> pay(String seqno) throws Exception {
		// The clearing seqno serves as the order id, and 12.5 is the amount the first test sees
		// sent as 1250.
		String body = call(channelApi("xinlian.channelInService", PAY, tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno,
				"clearOrderSeqno", "O" + seqno, "orderAmount", 12.5, "extension", "{}", "tenantCode", tenant));
		Map<String, Object> rest = (Map<String, Object>) read(body);
		// An error answer fails here with the whole body as the message, so callers see only
		// answers without errors.
		assertTrue(null == rest.get("error_response"), body);
		return rest;
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPayIsSealedToThePayCenterAndUnpaidUntilTheBuyerPays() throws Exception {
		String seqno = "P" + tenant;
		Map<String, Object> rest = pay(seqno);
		// State 1 comes from the script: the pay center has not reported SUCCESS yet.
		assertEquals(1, rest.get("dataState"), rest.toString());
		// bankRescode is the answer's appId, which the config set to A plus the tenant.
		assertEquals("A" + tenant, rest.get("bankRescode"));
		// The controller's list can hold forms from earlier tests, so the last entry is taken and
		// its orderId is checked.
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(this.rest.getForObject("/stubs/xinlian/received", String.class));
		Map<String, Object> form = received.get(received.size() - 1);
		assertEquals(seqno, form.get("orderId"));
		// 12.5 goes out as 1250, that is, in hundredths and as a string.
		assertEquals("1250", form.get("trxAmt"));
		assertEquals("GroupApplets", form.get("bizType"));
		assertTrue(String.valueOf(form.get("signature")).length() > 100, form.toString());

		// Marks the order paid; a second pay with the same seqno then reads SUCCESS, which the
		// script maps to 2.
		this.rest.postForObject("/stubs/xinlian/paid?orderId=" + seqno, null, String.class);
		rest = pay(seqno);
		assertEquals(2, rest.get("dataState"), rest.toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPayIsSentForThePartnerOfTheChannelsConfig() throws Exception {
		pay("Q" + tenant);
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(this.rest.getForObject("/stubs/xinlian/received", String.class));
		Map<String, Object> form = received.get(received.size() - 1);
		assertEquals("Q" + tenant, form.get("orderId"), form.toString());
		// P01 comes from the channel's config rows, not from the pay call.
		assertEquals("P01", form.get("partnerId"), form.toString());
	}
}
