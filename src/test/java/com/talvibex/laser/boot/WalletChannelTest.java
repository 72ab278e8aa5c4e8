package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.ext.channel.fulijin.service.ChannelSignServiceImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The welfare card channel (256_fulijin, "fulijin.&lt;id&gt;") through the router: a pay of the channel
 * recharges the card at the welfare platform (the setting efuli.url, its stand-in /stubs/efuli/)
 * from the sign step of the channel's API and takes the platform's answer; a card the platform
 * refuses fails the pay. The UnionPay wallet channel (280_unionpaywallet, "unionpaywallet.&lt;id&gt;"): a pay
 * finds the buyer's wallet and applies the order at the wallet gateway of the channel's API record
 * (stand-in /stubs/gnete/), signed with the merchant's PKCS#12 key; the order stays unpaid until the
 * test pays it at the gateway. Every test works in a tenant of its own.
 */
class WalletChannelTest extends ChannelRouterCall {

	private static final String PAY = "cmc.channelIn.channelSPay";

	/** the IN parameter the sign step reads: the clear as the channel's CmChannelRefDomain */
	private static final String REF = "'{\"channelClearSeqno\":\"'+cmChannelClear.channelClearSeqno+'\",\"opuserCode\":\"'"
			+ "+config.get('corp_code')+'\",\"faccountId\":\"'+(cmChannelClear.faccountId || '')+'\",\"orderAmount\":'+cmChannelClear.orderAmount+'}'";

	@LocalServerPort
	int port;

	private final String tenant = "W" + System.nanoTime();

	private String address;

	@BeforeEach
	void channel() {
		// the welfare platform of this context (a later context may have set its own port)
		address = ChannelSignServiceImpl.httpUrl;
		ChannelSignServiceImpl.httpUrl = "http://127.0.0.1:" + port + "/stubs/efuli/api/welfarepoint";
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "fulijin",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", "corp_code", "fchannelConfigValue", "C" + tenant, "tenantCode", tenant));
		// an HTML api signed before it goes: the sign step is the recharge
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant, "fchannelCode", "fulijin",
				"channelApiCode", PAY, "appapiCode", PAY, "fchannelApiRetype", "4", "fchannelApiSecure", "0", "dataState", 1,
				"tenantCode", tenant));
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "fulijin",
				"channelApiCode", PAY, "fchannelApiparamType", "IN", "fchannelApiparamKey", "cmChannelRefDomain",
				"fchannelApiparamMcon", REF, "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	@AfterEach
	void restore() {
		ChannelSignServiceImpl.httpUrl = address;
	}

	private String pay(String seqno, String card) throws Exception {
		return call(channelApi("fulijin.channelInService", PAY, tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno,
				"clearOrderSeqno", "O" + seqno, "orderAmount", 12.5, "faccountId", card, "extension", "{}", "tenantCode", tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPayRechargesTheCardAtTheWelfarePlatform() throws Exception {
		String seqno = "P" + tenant;
		String body = pay(seqno, "CARD01");
		Map<String, Object> rest = (Map<String, Object>) read(body);
		assertEquals("SUCCESS", rest.get("debitResult"), body);
		assertEquals(seqno, rest.get("bankSeqno"), body);
		assertEquals("fulijin", rest.get("channelClearFchannel"), body);
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(kept(seqno));
		assertEquals(1, received.size(), String.valueOf(received));
		assertEquals("C" + tenant, received.get(0).get("corp_code"));
		Map<String, Object> card = ((List<Map<String, Object>>) received.get(0).get("recharge_arr")).get(0);
		assertEquals("CARD01", card.get("cardno"));
		assertEquals(1250, Double.valueOf(String.valueOf(card.get("amount"))).intValue());
	}

	@Test
	void aRechargeWithoutACardIsRefusedAndThePayFails() throws Exception {
		String body = pay("E" + tenant, null);
		assertTrue(String.valueOf(error(body)).contains("resJson.null"), body);
		assertEquals("[]", kept("E" + tenant));
	}

	/** the wallet answer's order state: 2 paid, 1 applied and unpaid */
	private static final String WALLET = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class WalletAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  Map o = JsonUtil.buildNormalBinder().getJsonToMap(r.msgBody, String.class, Object.class)\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: r.rspCode, bankSeqno: o.mctOrderNo,\n"
			+ "   dataState: o.orderStatus == 'SUCCESS' ? '2' : '1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/** the wallet channel's config (merchant key: a PKCS#12 file made here) and its pay API at the gateway */
	private void wallet() throws Exception {
		File p12 = new File(Files.createTempDirectory("wallet").toFile(), "merchant.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "merchant",
				"-keyalg", "RSA", "-keysize", "2048", "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass", "pwd123",
				"-keypass", "pwd123", "-dname", "CN=merchant", "-validity", "2").redirectErrorStream(true).start();
		assertEquals(0, keytool.waitFor());
		String[] config = { "appId", "A" + tenant, "sign_alg", "SHA256withRSA", "mct_private_key_path", p12.getPath(),
				"mct_private_key_pwd", "pwd123", "gnete_gateway_public_key_path", "", "issr_id", "I01", "merWalletId", "M01" };
		for (int i = 0; i < config.length; i += 2)
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "ylwallet",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", config[i], "fchannelConfigValue", config[i + 1], "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "U" + tenant, "fchannelCode",
				"ylwallet", "channelApiCode", PAY, "appapiCode", "consumeApplyOrder", "fchannelApiRetype", "2",
				"fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/gnete/routejson",
				"fchannelApiReparse", WALLET, "dataState", 1, "tenantCode", tenant));
		String[] params = { "outTradeNo", "cmChannelClear.channelClearSeqno", "orderAmt", "(cmChannelClear.orderAmount * 100).longValue()",
				"subject", "cmChannelClear.clearOrderSeqno", "merWalletId", "config.get('merWalletId')" };
		for (int i = 0; i < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ylwallet",
					"channelApiCode", PAY, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "ylwallet",
				"channelApiCode", PAY, "fchannelApiresInre", "00000", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	private String walletPay(String seqno, String user) throws Exception {
		return call(channelApi("unionpaywallet.channelInService", PAY, tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno,
				"clearOrderSeqno", "O" + seqno, "businessOrderno", "B" + seqno, "orderAmount", 12.5, "extension",
				json(map("userPcode", user)), "tenantCode", tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aWalletPayIsAppliedAtTheGatewayAndUnpaidUntilTheBuyerPays() throws Exception {
		wallet();
		String seqno = "P" + tenant;
		Map<String, Object> rest = (Map<String, Object>) read(walletPay(seqno, "U" + tenant));
		assertEquals(1, rest.get("dataState"), rest.toString());
		assertEquals("00000", rest.get("bankRescode"));
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(this.rest.getForObject("/stubs/gnete/received", String.class));
		Map<String, Object> apply = sent.get(sent.size() - 1);
		assertTrue(String.valueOf(apply.get("method")).endsWith("consumeApplyOrder"), apply.toString());
		assertEquals("A" + tenant, apply.get("app_id"));
		assertTrue(String.valueOf(apply.get("biz_content")).contains("\\\"orderAmt\\\":\\\"1250\\\""), apply.toString());
		assertTrue(String.valueOf(sent.get(sent.size() - 2).get("biz_content")).contains("U" + tenant));

		this.rest.postForObject("/stubs/gnete/paid?outTradeNo=" + seqno, null, String.class);
		rest = (Map<String, Object>) read(walletPay(seqno, "U" + tenant));
		assertEquals(2, rest.get("dataState"), rest.toString());
	}

	@Test
	void aWalletPayWithoutTheBuyerFindsNoWallet() throws Exception {
		wallet();
		String body = walletPay("E" + tenant, "");
		assertTrue(String.valueOf(error(body)).contains("walletId"), body);
	}

	/** the recharges the platform kept for the request id, as JSON */
	private String kept(String requestId) throws Exception {
		List<?> all = (List<?>) read(rest.getForObject("/stubs/efuli/received", String.class));
		return json(all.stream().filter(r -> requestId.equals(((Map<?, ?>) r).get("request_id"))).toArray());
	}
}
