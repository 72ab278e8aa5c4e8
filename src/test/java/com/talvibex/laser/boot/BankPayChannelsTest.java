package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;

/**
 * Huifu (260, channel huifu, beans huifu.&lt;id&gt;), Ping An bank (275, channel pingan, beans
 * pinganbank.&lt;id&gt;) and CMB's polypay (245, channel cmbmini) through the router: the tenant's apis
 * of the appmanage tables name the channel's beans, the channel's API records and config (cm.fchannelApi.*,
 * cm.fchannelConfig.*) name the gateway stand-ins /stubs/huifu (through the Huifu SDK stand-in), /stubs/pingan
 * and /stubs/cmb; BOCOM (240, beans bocom.&lt;id&gt;) at /stubs/bocom; MYbank's cashier (001_com, beans wscashier.&lt;id&gt;); zihexin (305, beans zihexin.&lt;id&gt;) at /stubs/zihexin; ChinaPay (244, beans chinapay.&lt;id&gt;). Every test works in a tenant of its own.
 */
class BankPayChannelsTest extends ChannelRouterCall {

	/** the parse template of Huifu's answer data: paid on trans_stat S */
	private static final String HUIFU_ANSWER = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class HuifuAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  boolean done = r.trans_stat == 'S'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: r.resp_code, bankResmsg: r.resp_desc,\n"
			+ "   bankSeqno: r.hf_seq_id ?: '', debitFlag: String.valueOf(done), debitResult: done ? 'SUCCESS' : '',\n"
			+ "   dataState: r.resp_code != '00000000' ? '-1' : (done ? '2' : '1')])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/** the parse template of a JSON answer (zihexin's opened one): its fields as the bank's data */
	private static final String JSON_ANSWER = "import com.alibaba.fastjson.JSON\n"
			+ "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class ZihexinAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  Map<String, String> d = new HashMap<String, String>()\n"
			+ "  JSON.parseObject(m.get('res')).each { k, v -> d.put(k, String.valueOf(v)) }\n"
			+ "  b.setRequestData(d)\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/** a parse template handing on what came (the notification with its body "resStream") */
	private static final String COPY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class Copy implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest r = new BankRequest(); r.setSuccess(true); r.setRequestData(new HashMap<String, String>(m));\n"
			+ " r.setChannelClearFchannel(m.get('channelClearFchannel')); r.setTenantCode(m.get('tenantCode')); return r } }";

	private final String tenant = "K" + System.nanoTime();

	@LocalServerPort
	int port;

	@Autowired
	TestRestTemplate web;

	private void config(String channel, String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", channel,
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	/**
	 * An API of the channel (retype 2 HTTP, 4 HTML form; secure 0 signed by the channel's sign service, 1 not)
	 * with its IN parameters (name, script) and the answer's template
	 */
	private void api(String channel, String channelApiCode, String retype, String secure, String template, String... params) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", channelApiCode + tenant,
				"fchannelCode", channel, "channelApiCode", channelApiCode, "appapiCode", channelApiCode, "fchannelApiRetype", retype,
				"fchannelApiSecure", secure, "fchannelApiResign", "1", "fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/" + channel,
				"fchannelApiReparse", template, "dataState", 1, "tenantCode", tenant));
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", channel,
					"channelApiCode", channelApiCode, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		reload();
	}

	/**
	 * channel management's cache of the channels' APIs again; the channels read it through local copies synced every
	 * 5 min (an earlier test's read keeps them): let that pass
	 */
	private void reload() {
		call("cm.fchannelApi.queryFchannelApiresCache");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeMap().keySet().removeIf(k -> k.contains("Fchannel_"));
	}

	/** the api's OUT or CALL parameters (name, script over the bank's data "map"), and an answer row so they are cached */
	private void params(String channel, String channelApiCode, String type, String... params) {
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", channel,
					"channelApiCode", channelApiCode, "fchannelApiparamType", type, "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", channel,
				"channelApiCode", channelApiCode, "fchannelApiresInre", "0000", "dataState", 1, "tenantCode", tenant));
		reload();
	}

	/** Huifu's merchant config and pay API, the seller's Huifu id and an order (contract) of 20 of the tenant: its bill code */
	@SuppressWarnings("unchecked")
	private String huifuOrder() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		config("huifu", "huifuId", "6666000100000001");
		config("huifu", "notify", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/huifu/PRO/" + tenant);
		config("huifu", "tradeType", "T_MINIAPP");
		config("huifu", "productId", "PAYUN");
		config("huifu", "sysId", "6666000100000001");
		config("huifu", "rsaPrivateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
		config("huifu", "apiUrl", "http://127.0.0.1:" + port + "/stubs/huifu");
		api("huifu", "cmc.channelIn.channelSPay", "2", "1", HUIFU_ANSWER, "openid", "'oBuyer1'", "appid", "'wxmini1'",
				"transAmt", "''+cmChannelClear.orderAmount", "acct_split_bunch", "'{}'");
		params("huifu", "cmc.channelIn.channelSPay", "OUT");
		call("um.umUserinfoChannel.saveUserinfoChannel", "umUserinfoChannelDomain", map("tenantCode", tenant, "userinfoCode", "C" + tenant,
				"channelCode", "B2C", "userinfoChannelKey", "huifuNo", "userinfoChannelVaule", "6666000100000002"));
		Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1",
				"goodsName", "Tea", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20, "contractGoodsType", 0);
		return (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", map("tenantCode", tenant,
				"memberCode", "M1", "memberBcode", "U" + tenant, "memberCcode", "C" + tenant, "channelCode", "B2C", "contractType", "00",
				"goodsMoney", 20, "contractInmoney", 20, "dataBmoney", 20, "goodsLogmoney", 0, "packageList",
				List.of(map("tenantCode", tenant, "goodsMoney", 20, "contractGoodsList", List.of(line))))))).get("contractBillcode");
	}

	/**
	 * A WeChat mini-program payment of an order through Huifu: the channel computes the order's split (its
	 * seller's Huifu id from the member's channel record), saves the pay trade engine's split record, and orders
	 * the payment, signed by the merchant's key, with delayed split at the gateway
	 * (unpaid).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aHuifuPaymentSavesItsOrdersSplitRecordAndGoesOutUnpaid() throws Exception {
		String billcode = huifuOrder();
		String seqno = "H" + tenant;
		String body = call(channelApi("huifu.channelInService", "cmc.channelIn.channelSPay", tenant, 1), "cmChannelClear", map(
				"channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", 20, "businessOrderno", billcode,
				"extension", "{}", "tenantCode", tenant));
		Map<String, Object> rest = (Map<String, Object>) read(body);
		// 260 has no sign service to make its result of the parsed answer: the framework's stand-by answer, state 10
		assertEquals(10, rest.get("dataState"), body);
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(web.getForObject("/stubs/huifu/received", String.class));
		Map<String, Object> pay = sent.get(sent.size() - 1);
		assertEquals("v2/trade/payment/jspay", pay.get("path"));
		assertTrue(String.valueOf(pay.get("sign")).length() > 300, pay.toString());
		Map<String, Object> data = (Map<String, Object>) pay.get("data");
		assertEquals(seqno, data.get("req_seq_id"));
		assertEquals("Y", data.get("delay_acct_flag"));
		assertTrue(String.valueOf(data.get("wx_data")).contains("oBuyer1"), data.toString());
		Map<String, Object> split = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("pte.balanceop.queryBalanceopPage", "map",
				map("tenantCode", tenant, "businessOrder", billcode)))).get("list")).get(0);
		assertEquals(3, split.get("dataState"), split.toString());
		assertEquals(20.0, ((Number) split.get("balanceopAmount")).doubleValue());
	}

	/**
	 * Huifu's hosted pre-order of an order (cmc.channelIn.preOrder): the order's split record is saved and the
	 * pre-order (type 3, delayed split, the clear's time_expire) goes out unpaid; a clear with an empty extension
	 * (no time_expire) is not sent.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aHuifuPreOrderOfAnOrderGoesOutAsAHostedPreOrderWithItsExpiry() throws Exception {
		String billcode = huifuOrder();
		api("huifu", "cmc.channelIn.preOrder", "2", "1", HUIFU_ANSWER, "transAmt", "''+cmChannelClear.orderAmount");
		params("huifu", "cmc.channelIn.preOrder", "OUT");
		String pre = channelApi("huifu.channelInService", "cmc.channelIn.preOrder", tenant, 1);
		String body = call(pre, "cmChannelClear", map("channelClearSeqno", "E" + tenant, "clearOrderSeqno", "OE" + tenant,
				"orderAmount", 20, "businessOrderno", billcode, "extension", "{}", "tenantCode", tenant));
		assertTrue(null != error(body), body);

		String seqno = "Q" + tenant;
		body = call(pre, "cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", 20,
				"businessOrderno", billcode, "extension", "{\"time_expire\":\"20991231235959\"}", "tenantCode", tenant));
		assertEquals(10, ((Map<String, Object>) read(body)).get("dataState"), body);
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(web.getForObject("/stubs/huifu/received", String.class));
		Map<String, Object> order = sent.get(sent.size() - 1);
		assertEquals("v2/trade/hosting/payment/preorder", order.get("path"));
		Map<String, Object> data = (Map<String, Object>) order.get("data");
		assertEquals(seqno, data.get("req_seq_id"));
		assertEquals("3", data.get("pre_order_type"));
		assertEquals("20991231235959", data.get("time_expire"));
		assertEquals("Y", data.get("delay_acct_flag"));
		for (Map<String, Object> r : sent)
			assertTrue(!("E" + tenant).equals(((Map<String, Object>) r.get("data")).get("req_seq_id")), r.toString());
		List<Map<String, Object>> splits = (List<Map<String, Object>>) ((Map<String, Object>) read(call("pte.balanceop.queryBalanceopPage",
				"map", map("tenantCode", tenant, "businessOrder", billcode)))).get("list");
		assertEquals(20.0, ((Number) splits.get(0).get("balanceopAmount")).doubleValue(), splits.toString());
	}

	/**
	 * The same pay sent by a trade of the pay trade engine for the order (its order number on the trade): the payment's
	 * clear reaches Huifu's pay through channel management and goes out as the jspay order of that clear, unpaid, after
	 * the order's split record is saved.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aTradeOfThePayTradeEngineForAnOrderIsSentToHuifuAsTheJspayOrderOfItsClear() throws Exception {
		String billcode = huifuOrder();
		Map<String, Object> clear = payTrade(tenant, "huifu", "huifu.channelInService", 20, false, billcode);
		String seqno = String.valueOf(clear.get("channelClearSeqno"));
		assertEquals(billcode, clear.get("businessOrderno"), clear.toString());
		Map<String, Object> data = null;
		for (int i = 0; i < 40 && null == data; i++) {
			Thread.sleep(500);
			for (Map<String, Object> r : (List<Map<String, Object>>) read(web.getForObject("/stubs/huifu/received", String.class)))
				if (seqno.equals(((Map<String, Object>) r.get("data")).get("req_seq_id")))
					data = (Map<String, Object>) r.get("data");
		}
		assertTrue(null != data, seqno);
		assertEquals("20.00", new java.math.BigDecimal(String.valueOf(data.get("trans_amt"))).setScale(2).toString(), data.toString());
		Map<String, Object> split = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("pte.balanceop.queryBalanceopPage", "map",
				map("tenantCode", tenant, "businessOrder", billcode)))).get("list")).get(0);
		assertEquals(3, split.get("dataState"), split.toString());
	}

	/**
	 * The market's sign-in at Ping An bank (function 1330): the channel posts the bank's fixed-layout message to
	 * the config's address and answers the bank's serial of the body of the answer.
	 */
	@Test
	void aPinganSignInGoesOutAsTheBanksMessageAndAnswersItsSerial() throws Exception {
		config("pingan", "url", "http://127.0.0.1:" + port + "/stubs/pingan/");
		api("pingan", "cmc.channelTransaction.channelTransactionSignIn", "2", "1", "", "func", "'1330'", "serverType", "'01'", "funcFlag", "'1'");
		String body = call(channelApi("pinganbank.channelTransaction", "cmc.channelTransaction.channelTransactionSignIn", tenant, 1),
				"map", map("tenantCode", tenant, "channelClearFchannel", "pingan"));
		String message = web.getForObject("/stubs/pingan/received", String.class);
		assertEquals("1330", message.substring(222, 226), message);
		assertTrue(message.endsWith("&"), message);
		assertTrue(body.contains("P" + message.substring(320, 340).trim()), body);
	}

	/**
	 * Ping An's trigger of a data matching (cmc.channelTransaction.channelTriggerTraDataMatching) for a member: the
	 * member's supervising account comes from the bank record in the qualification of the user of the member code,
	 * the file and its totals from the call, in the bank's field order; the bank answers its serial.
	 */
	@Test
	void aPinganDataMatchingIsTriggeredForTheMembersSupervisingAccount() throws Exception {
		String sup = "SUP" + tenant.substring(tenant.length() - 8);
		call("um.user.saveUser", "umUserDomainBean", map("tenantCode", tenant, "userPcode", "MP" + tenant, "userOcode", "Q" + tenant,
				"userName", "mp" + tenant, "userPhone", "13800000000", "userPwsswd", "secret1", "userRelname", "Buyer", "userinfoQuality", "store"));
		call("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", map("tenantCode", tenant, "userinfoCode", "UC" + tenant,
				"userinfoQuaCode", "Q" + tenant, "userinfoQuaUrl", "1&" + sup + "&CA1&Buyer&T1&1&ID1&RA1&1&1&Buyer&B1&Bank&&13800000000&"));
		config("pingan", "url", "http://127.0.0.1:" + port + "/stubs/pingan/");
		String code = "cmc.channelTransaction.channelTriggerTraDataMatching";
		api("pingan", code, "2", "1", "", "func", "'1325'", "serverType", "'01'", "funcFlag", "'1'");
		String body = call(channelApi("pinganbank.channelTransaction", code, tenant, 1), "map", map("tenantCode", tenant, "memberCode",
				"MP" + tenant, "fileName", "F" + tenant, "fileSize", "128", "qsZcAmount", "10.00", "freezeAmount", "0", "unfreezeAmount", "0",
				"syZcAmount", "0", "reserve", ""));
		String message = web.getForObject("/stubs/pingan/received", String.class);
		assertEquals("1325", message.substring(222, 226), message);
		assertEquals("1&F" + tenant + "&128&" + sup + "&10.00&0&0&0&&", message.substring(344));
		assertTrue(body.contains("P" + message.substring(320, 340).trim()), body);
	}

	/** a member of the tenant whose qualification holds Ping An's bank record: its supervising account */
	private String pinganMember() {
		String sup = "SUP" + tenant.substring(tenant.length() - 8);
		call("um.user.saveUser", "umUserDomainBean", map("tenantCode", tenant, "userPcode", "MP" + tenant, "userOcode", "Q" + tenant,
				"userName", "mp" + tenant, "userPhone", "13800000000", "userPwsswd", "secret1", "userRelname", "Buyer", "userinfoQuality", "store"));
		call("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", map("tenantCode", tenant, "userinfoCode", "UC" + tenant,
				"userinfoQuaCode", "Q" + tenant, "userinfoQuaUrl", "1&" + sup + "&CA1&Buyer&T1&1&ID1&RA1&1&1&Buyer&B1&Bank&&13800000000&"));
		config("pingan", "url", "http://127.0.0.1:" + port + "/stubs/pingan/");
		return sup;
	}

	/** the data of the channel's answer (flag, msg, data: the bank's fields as JSON) */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> pinganData(String body) throws Exception {
		Object answer = read(body);
		if (answer instanceof String)
			answer = read((String) answer);
		return (Map<String, Object>) read((String) ((Map<String, Object>) answer).get("data"));
	}

	/**
	 * Ping An's reconciliation plans of a member's supervising account between two dates
	 * (cmc.channelTransaction.channelQueryTraReconciliationPlan): asked in the bank's field order, answered with
	 * their count and the plans of those dates as records.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void pinganReconciliationPlansOfTheMembersAccountAreReadAsRecords() throws Exception {
		String sup = pinganMember();
		String code = "cmc.channelTransaction.channelQueryTraReconciliationPlan";
		api("pingan", code, "2", "1", "", "func", "'1324'", "serverType", "'01'", "funcFlag", "'1'");
		params("pingan", code, "OUT");
		for (String day : new String[] { "20261201", "20261210" })
			web.postForObject("/stubs/pingan/plan?func=1324&supAcctId=" + sup + "&tranDate=" + day + "&tranTime=101500&batFileName=B"
					+ day + "&totalCount=10&sucTotal=9&failTotal=1", null, String.class);
		String body = call(channelApi("pinganbank.channelTransaction", code, tenant, 1), "map", map("tenantCode", tenant, "memberCode",
				"MP" + tenant, "beginDate", "20261201", "endDate", "20261205"));
		String message = web.getForObject("/stubs/pingan/received", String.class);
		assertEquals("1324", message.substring(222, 226), message);
		assertEquals("1&20261201&20261205&" + sup + "&&", message.substring(344));
		Map<String, Object> data = pinganData(body);
		assertEquals("1", data.get("recordCount"), body);
		List<Map<String, Object>> plans = (List<Map<String, Object>>) read((String) data.get("arrayData"));
		assertEquals(1, plans.size(), body);
		assertEquals("B20261201", plans.get(0).get("batFileName"));
		assertEquals("9", plans.get(0).get("sucTotal"));
	}

	/**
	 * Ping An's data matching result of a member's supervising account between two dates
	 * (cmc.channelTransaction.channelQueryTraDataMatching, its flag from the call): the file name of the result.
	 */
	@Test
	void pinganDataMatchingOfTheMembersAccountAnswersItsFileName() throws Exception {
		String sup = pinganMember();
		String code = "cmc.channelTransaction.channelQueryTraDataMatching";
		api("pingan", code, "2", "1", "", "func", "'1326'", "serverType", "'01'");
		params("pingan", code, "OUT");
		web.postForObject("/stubs/pingan/matching?func=1326&supAcctId=" + sup + "&date=20261203&fileName=M" + tenant + ".txt", null,
				String.class);
		String body = call(channelApi("pinganbank.channelTransaction", code, tenant, 1), "map", map("tenantCode", tenant, "memberCode",
				"MP" + tenant, "funcFlag", "2", "beginDate", "20261201", "endDate", "20261205"));
		String message = web.getForObject("/stubs/pingan/received", String.class);
		assertEquals("1326", message.substring(222, 226), message);
		assertEquals("2&" + sup + "&20261201&20261205&&", message.substring(344));
		assertEquals("M" + tenant + ".txt", pinganData(body).get("fileName"), body);
	}

	/**
	 * Ping An's notification of a member opened at the bank (function 1303, flag 1: the bank's message as resStream)
	 * through the channel's user service (cmc.channelUser.channelUserUpdate): the member becomes a dealer of the
	 * code's tenant (its phone the bank's third-party id, its outer code the bank's member account) and the bank is
	 * answered with its serial and 0; the same member opened again takes the new member account. A message shorter
	 * than the bank's two headers is refused.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aMemberThePinganBankOpensBecomesADealerOfTheBanksTenant() throws Exception {
		String phone = "1" + String.format("%010d", System.nanoTime() % 10000000000L);
		// the code reads the bank's address from the pingan config of its own tenant
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "pingan", "fchannelConfigScope", "PRO",
				"fchannelConfigKey", "url", "fchannelConfigValue", "http://127.0.0.1:" + port + "/stubs/pingan/", "tenantCode", "2020021100000063"));
		String api = channelApi("pinganbank.channelUser", "cmc.channelUser.channelUserUpdate", tenant, 1);
		for (String account : new String[] { "CA" + phone, "CB" + phone }) {
			String serial = "M" + phone + account.substring(0, 2) + "000000";
			String content = String.join("&", "1", "SUP" + tenant.substring(1, 9), account, "Buyer", phone, "1", "ID" + phone, "RA" + phone,
					"1", "1", "Buyer", "B1", "Bank", "", phone) + "&";
			String answer = call(api, "map", map("resStream", com.talvibex.laser.service.ext.channel.pinganbank.util.PingBankUtils
					.buildMessage("1303", "01", serial, content), "tenantCode", tenant));
			assertEquals("1303", answer.substring(222, 226), answer);
			assertTrue(answer.endsWith(serial + "&0&"), answer);
			Map<String, Object> dealer = (Map<String, Object>) read(call("um.user.getUserInfoByPhone", "userInfoPhone", phone,
					"tenantCode", "2020021100000063"));
			assertEquals(account, dealer.get("userinfoOcode"), dealer.toString());
			assertEquals("dealer", dealer.get("userinfoQuality"));
			assertEquals("Buyer", dealer.get("userinfoCompname"));
		}
		assertEquals("error:stream length less than 344", call(api, "map", map("resStream", "1303", "tenantCode", tenant)));
	}

	/**
	 * CMB's mini-program QR pay (245, channel cmbmini): the sign service signs the order and posts it with the
	 * config's appid to the config's url; without appId in the config nothing is sent.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aCmbminiPayGoesOutWithTheConfigsAppidAndNotWithoutOne() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		java.security.KeyPair keys = generator.generateKeyPair();
		config("cmbmini", "url", "http://127.0.0.1:" + port + "/stubs/cmb/polypay/v1.0/mchorders/qrcodeapply");
		config("cmbmini", "privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
		config("cmbmini", "publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		config("cmbmini", "merId", "3089991000001");
		config("cmbmini", "appSecret", "s1");
		api("cmbmini", "cmc.channelIn.channelSPay", "4", "0", "", "tradeScene", "'OFFLINE'");
		String pay = channelApi("cmbmini.channelInService", "cmc.channelIn.channelSPay", tenant, 1);
		call(pay, "cmChannelClear", map("channelClearSeqno", "A" + tenant, "clearOrderSeqno", "OA" + tenant, "orderAmount", 20,
				"paymentOrderMemo", "Tea", "extension", "{}", "tenantCode", tenant));
		assertTrue(!web.getForObject("/stubs/cmb/received", String.class).contains("A" + tenant));
		config("cmbmini", "appId", "cmbapp1");
		// the channel reads its config through a local copy synced every 5 min: let that pass
		((DisCacheImpl) DisUtil.getDisCache()).getTimeMap().keySet().removeIf(k -> k.contains("Fchannel_config"));
		call(pay, "cmChannelClear", map("channelClearSeqno", "B" + tenant, "clearOrderSeqno", "OB" + tenant, "orderAmount", 20,
				"paymentOrderMemo", "Tea", "extension", "{}", "tenantCode", tenant));
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(web.getForObject("/stubs/cmb/received", String.class));
		Map<String, Object> order = sent.get(sent.size() - 1);
		assertEquals("cmbapp1", order.get("appid"));
		Map<String, Object> biz = (Map<String, Object>) read((String) order.get("biz_content"));
		assertEquals("B" + tenant, biz.get("orderId"));
		assertEquals("2000", biz.get("txnAmt"));
		assertTrue(String.valueOf(order.get("sign")).length() > 300, order.toString());
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> zihexin(String code, String seqno, String order, double amount, String extension) throws Exception {
		String bean = code.startsWith("cmc.channelIn.") ? "zihexin.channelInService"
				: code.startsWith("cmc.channelQuery.") ? "zihexin.channelQueryService" : "zihexin.channelReService";
		String body = call(channelApi(bean, code, tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno",
				"O" + seqno, "orderAmount", amount, "paymentOrderMemo", order, "businessOrderno", "B" + seqno, "extension", extension,
				"tenantCode", tenant));
		return (Map<String, Object>) read(body);
	}

	/**
	 * zihexin (305): the bill pay of a contract goes out sealed (AES data, its password under the gateway's RSA key) to
	 * the API's address and stays unpaid until the test pays it; the search then answers it paid; a refund goes only on
	 * a paid bill and no further than its amount. A withdrawal goes to the agent open api of zihexin.withdrawal-url,
	 * with the access key's headers, once per request number; its result query answers it in process, and the bill of
	 * the customer's day (cmc.channelWithdrawal.checkaccountfileDownload) lists it.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aZihexinBillIsPaidOnlyOnceTheTestPaysItThenRefundedWithinItsAmountAndAWithdrawalGoesOnce() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair merchant = generator.generateKeyPair();
		KeyPair gateway = generator.generateKeyPair();
		Base64.Encoder b64 = Base64.getEncoder();
		MultiValueMap<String, String> keys = new LinkedMultiValueMap<String, String>();
		keys.add("merchantID", "ZM" + tenant);
		keys.add("privateKey", b64.encodeToString(gateway.getPrivate().getEncoded()));
		keys.add("publicKey", b64.encodeToString(merchant.getPublic().getEncoded()));
		web.postForObject("/stubs/zihexin/test/merchant", keys, String.class);
		config("zihexin", "merchantID", "ZM" + tenant);
		config("zihexin", "privateKey", b64.encodeToString(merchant.getPrivate().getEncoded()));
		config("zihexin", "publicKey", b64.encodeToString(gateway.getPublic().getEncoded()));
		config("zihexin", "agentNum", "AG" + tenant);
		config("zihexin", "secretKey", "S" + tenant);
		config("zihexin", "accesskey", "A" + tenant);
		config("zihexin", "notifyUrl", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/zihexin/PRO/" + tenant);
		String[] state = { "bankRescode", "map.get('code')", "bankResmsg", "map.get('status')", "dataState",
				"map.get('code') != '0000' ? '-1' : (map.get('status') == 'PAID' ? '2' : '1')" };
		api("zihexin", "cmc.channelIn.channelSPay", "2", "1", JSON_ANSWER, "ocContractDomain", "extension.get('ocContractDomain')",
				"returnUrl", "'http://127.0.0.1/back'");
		params("zihexin", "cmc.channelIn.channelSPay", "OUT", state);
		for (String code : new String[] { "cmc.channelQuery.channelSQuery", "cmc.channelRe.channelSRe" }) {
			api("zihexin", code, "2", "1", JSON_ANSWER, "orderNo", "cmChannelClear.paymentOrderMemo");
			params("zihexin", code, "OUT", state);
		}
		String order = "ZO" + tenant;
		String contract = json(map("channelCode", "35", "memberBcode", "U" + tenant, "dataBmoney", 20, "goodsLogmoney", 0,
				"goodsList", List.of(map("skuNo", "S1", "goodsName", "Tea", "skuName", " green", "goodsCamount", 2, "pricesetAsprice", 10))));
		Map<String, Object> rest = zihexin("cmc.channelIn.channelSPay", "P" + tenant, order, 20, json(map("ocContractDomain", contract)));
		assertEquals(1, rest.get("dataState"), rest.toString());
		assertEquals("UNPAID", rest.get("bankResmsg"), rest.toString());
		List<Map<String, Object>> got = (List<Map<String, Object>>) read(web.getForObject("/stubs/zihexin/received", String.class));
		Map<String, Object> bill = null;
		for (Map<String, Object> r : got)
			if ("billPay".equals(r.get("path")) && order.equals(((Map<String, Object>) r.get("data")).get("orderNo")))
				bill = (Map<String, Object>) r.get("data");
		assertEquals(20.0, ((Number) bill.get("orderAmount")).doubleValue(), bill.toString());
		assertEquals("U" + tenant, bill.get("user_id_merchant"));
		assertTrue(String.valueOf(bill.get("notifyUrl")).endsWith("/zihexin/PRO/" + tenant), bill.toString());
		assertEquals(20.0, ((Number) ((List<Map<String, Object>>) bill.get("goodsList")).get(0).get("cost")).doubleValue());

		assertEquals(1, zihexin("cmc.channelQuery.channelSQuery", "Q1" + tenant, order, 20, "{}").get("dataState"));
		rest = zihexin("cmc.channelRe.channelSRe", "R1" + tenant, order, 5, "{}");
		assertEquals("2001", rest.get("bankRescode"), rest.toString());
		assertEquals(-1, rest.get("dataState"));
		assertEquals("success", web.postForObject("/stubs/zihexin/test/pay?orderNo=" + order, null, String.class));
		rest = zihexin("cmc.channelQuery.channelSQuery", "Q2" + tenant, order, 20, "{}");
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertEquals("PAID", rest.get("bankResmsg"));
		assertEquals(2, zihexin("cmc.channelRe.channelSRe", "R2" + tenant, order, 5, "{}").get("dataState"));
		rest = zihexin("cmc.channelRe.channelSRe", "R3" + tenant, order, 20, "{}");
		assertEquals("2002", rest.get("bankRescode"), rest.toString());

		String address = ZihexinConstants.WITHDRAWAL_URL;
		// the withdrawal address is static, set by the last context started: this context's stand-in
		ZihexinConstants.WITHDRAWAL_URL = "http://127.0.0.1:" + port + "/stubs/zihexin";
		try {
			String code = "cmc.channelWithdrawal.withdrawalApply";
			api("zihexin", code, "2", "1", "", "requestNum", "cmChannelClear.requestNum");
			String withdrawal = channelApi("zihexin.channelWithdrawal", code, tenant, 1);
			Map<String, Object> apply = map("requestNum", "W" + tenant, "customerNum", "CU01", "totalAmount", "20.00", "tenantCode", tenant);
			String body = call(withdrawal, "map", apply);
			Map<String, Object> answer = (Map<String, Object>) read(body);
			assertEquals("success", answer.get("result"), body);
			assertEquals("PROCESSING", ((Map<String, Object>) answer.get("data")).get("status"), body);
			got = (List<Map<String, Object>>) read(web.getForObject("/stubs/zihexin/received", String.class));
			Map<String, Object> sent = got.get(got.size() - 1);
			assertEquals("A" + tenant, sent.get("accesskey"), sent.toString());
			assertEquals(44, String.valueOf(sent.get("sign")).length(), sent.toString());
			assertEquals("AG" + tenant, ((Map<String, Object>) sent.get("body")).get("agentNum"));
			body = call(withdrawal, "map", apply);
			assertTrue(body.contains("requestNumRepeat"), body);
			// its result is asked by its request number; an unknown one is answered orderNotExist
			code = "cmc.channelWithdrawal.withdrawalResultQuery";
			api("zihexin", code, "2", "1", "", "requestNum", "cmChannelClear.requestNum");
			String result = channelApi("zihexin.channelWithdrawal", code, tenant, 1);
			body = call(result, "map", map("requestNum", "W" + tenant, "customerNum", "CU01", "tenantCode", tenant));
			assertEquals("PROCESSING", ((Map<String, Object>) ((Map<String, Object>) read(body)).get("data")).get("status"), body);
			body = call(result, "map", map("requestNum", "X" + tenant, "customerNum", "CU01", "tenantCode", tenant));
			assertTrue(body.contains("orderNotExist"), body);
			// the bill of the customer's day lists the withdrawal; one asked without its day is refused by the api
			code = "cmc.channelWithdrawal.checkaccountfileDownload";
			api("zihexin", code, "2", "1", "", "customerNum", "cmChannelClear.customerNum");
			String day = channelApi("zihexin.channelWithdrawal", code, tenant, 1);
			body = call(day, "map", map("customerNum", "CU01", "date", java.time.LocalDate.now().toString(), "tenantCode", tenant));
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) read(body)).get("data")).get("list");
			assertTrue(rows.stream().anyMatch(r -> ("W" + tenant).equals(r.get("requestNum")) && "20.00".equals(r.get("totalAmount"))), body);
			body = call(day, "map", map("customerNum", "CU01", "tenantCode", tenant));
			assertTrue(body.contains("paramsError"), body);
		} finally {
			ZihexinConstants.WITHDRAWAL_URL = address;
		}
	}

	/**
	 * MYbank's cashier (001_com, channel wscashier): the bank's pay notification, handed to wscashier.channelCall, is
	 * answered by the SDK's handler through the notify service of its function (result S) and ends the clear paid;
	 * a refund finds no paid clear of its order and is refused before anything goes out.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aMybankPayNotificationIsAnsweredAndEndsTheClearAndARefundOfAnUnpaidOrderIsRefused() throws Exception {
		config("wscashier", "appid", "ws" + tenant);
		api("wscashier", "cmc.channelRe.channelSRe", "2", "1", COPY, "orderNo", "cmChannelClear.channelClearOldseqno");
		params("wscashier", "cmc.channelCall.bankChannelCall", "CALL", "channelClearSeqno",
				"String(map.get('resStream')).match(/<OutTradeNo>([^<]*)</)[1]", "dataState",
				"String(map.get('resStream')).indexOf('<TradeStatus>SUCCESS<') > -1 ? '2' : '-1'");
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelReparseCode", "W" + tenant,
				"fchannelCode", "wscashier", "fchannelReparseType", "call", "dataState", 1, "tenantCode", tenant,
				"fchannelReparseSuccess", "SUCCESS", "fchannelReparseError", "FAIL", "fchannelReparseRe", COPY));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		String seqno = "W" + tenant;
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", seqno, "clearOrderSeqno",
				"O" + seqno, "orderAmount", 12.5, "channelClearFchannel", "wscashier", "fchannelCode", "wscashier", "dataState", 1,
				"channelClearCallstate", 1, "tenantCode", tenant));
		String notify = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><document><request id=\"request\"><head><Version>1.0.0</Version>"
				+ "<Appid>ws" + tenant + "</Appid><Function>ant.mybank.bkcloudfunds.unified.order.notify</Function><ReqMsgId>M" + tenant
				+ "</ReqMsgId><InputCharset>UTF-8</InputCharset></head><body><OutTradeNo>" + seqno + "</OutTradeNo><TotalAmount>1250"
				+ "</TotalAmount><TradeStatus>SUCCESS</TradeStatus></body></request></document>";
		String answer = call(channelApi("wscashier.channelCall", "cmc.channelCall.bankChannelCall", tenant, 1), "map",
				map("tenantCode", tenant, "resStream", notify));
		assertTrue(answer.contains("<ResultStatus>S</ResultStatus>") && answer.contains("<ReqMsgId>M" + tenant + "</ReqMsgId>"), answer);
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));

		String body = call(channelApi("wscashier.channelReService", "cmc.channelRe.channelSRe", tenant, 1), "cmChannelClear", map(
				"channelClearSeqno", "R" + tenant, "channelClearOldseqno", "N" + tenant, "clearOrderSeqno", "OR" + tenant,
				"orderAmount", 5, "extension", "{}", "tenantCode", tenant));
		assertTrue(body.contains("error_response") && body.contains("ChannelReBaseService"), body);
	}

	/**
	 * BOCOM (240): the pay goes through the bank SDK's client, signed with the app's key, as the MPNG210005 order to the
	 * config's tradeUrl (an unpaid order at the stand-in); 240 has no sign
	 * service to make its result of the parsed answer, so the pay answers the framework's stand-by result (state 10).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aBocomPayGoesOutAsTheSignedOrderOfTheClearToTheConfigsTradeUrl() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		config("bocom", "appid", "bc" + tenant);
		config("bocom", "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
		config("bocom", "publicKey", "p");
		config("bocom", "tradeUrl", "http://127.0.0.1:" + port + "/stubs/bocom");
		config("bocom", "mchId", "MER" + tenant);
		config("bocom", "notifyUrl", "http://127.0.0.1:" + port + "/laserBank/http/post/b" + tenant + "/bocom/PRO/" + tenant);
		api("bocom", "cmc.channelIn.channelSPay", "2", "1", JSON_ANSWER, "merPtcId", "config.get('mchId')");
		params("bocom", "cmc.channelIn.channelSPay", "OUT");
		String pay = channelApi("bocom.channelInService", "cmc.channelIn.channelSPay", tenant, 1);
		Map<String, Object> clear = map("channelClearSeqno", "P" + tenant, "clearOrderSeqno", "OP" + tenant, "orderAmount", 12.5,
				"gmtCreate", "2026-12-14 10:20:30", "extension", json(map("appType", "wechat")), "tenantCode", tenant);
		Map<String, Object> rest = (Map<String, Object>) read(call(pay, "cmChannelClear", clear));
		assertEquals(10, rest.get("dataState"), rest.toString());
		List<Map<String, Object>> got = (List<Map<String, Object>>) read(web.getForObject("/stubs/bocom/received", String.class));
		Map<String, Object> form = got.get(got.size() - 1);
		assertEquals("bc" + tenant, form.get("app_id"));
		assertTrue(String.valueOf(form.get("sign")).length() > 300, form.toString());
		Map<String, Object> body = (Map<String, Object>) ((Map<String, Object>) read((String) form.get("biz_content"))).get("reqBody");
		assertEquals("P" + tenant, body.get("payMerTranNo"));
		assertEquals("12.50", body.get("totalAmount"));
		assertEquals("MER" + tenant, body.get("merPtcId"));
		assertEquals("B2C-SDKAPP-WECHAT", body.get("tranScene"));
		assertEquals("20261214", body.get("merTradeDate"));
	}

	/**
	 * ChinaPay (244): the front pay signs with the account's secss set-up, loaded from the security properties file its
	 * merInfo names ("merchant id#path"); an account whose file is absent gets no set-up and its pay is refused.
	 */
	@Test
	void aChinapayPayOfAnAccountWithoutItsSecurityFileIsRefused() throws Exception {
		config("chinapay", "merInfo", json(map("acc" + tenant, "M" + tenant + "#/nonexistent/M" + tenant + ".properties")));
		api("chinapay", "cmc.channelIn.channelSPay", "2", "1", COPY, "MerId", "'M" + tenant + "'");
		params("chinapay", "cmc.channelIn.channelSPay", "OUT");
		String pay = channelApi("chinapay.channelInService", "cmc.channelIn.channelSPay", tenant, 1);
		String body = call(pay, "cmChannelClear", map("channelClearSeqno", "C" + tenant, "clearOrderSeqno", "OC" + tenant,
				"orderAmount", 12.5, "gmtCreate", "2026-12-14 10:20:30", "extension", json(map("userOcode", "acc" + tenant,
						"client_ip", "10.1.2.3")), "tenantCode", tenant));
		assertTrue(body.contains("CP安全配置初始化失败acc" + tenant), body);
	}

	/**
	 * Ping An's reconciliation plan query for a member code the tenant does not have
	 * (275 ChannelTransactionServiceImpl): answered with a failure of the channel, not a
	 * crash on the missing member, and nothing goes to the bank.
	 */
	@Test
	void aPinganPlanQueryOfAnUnknownMemberAnswersAFailureAndSendsNothing() throws Exception {
		config("pingan", "url", "http://127.0.0.1:" + port + "/stubs/pingan/");
		String code = "cmc.channelTransaction.channelQueryTraReconciliationPlan";
		api("pingan", code, "2", "1", "", "func", "'1324'", "serverType", "'01'", "funcFlag", "'1'");
		params("pingan", code, "OUT");
		String before = web.getForObject("/stubs/pingan/received", String.class);
		String body = call(channelApi("pinganbank.channelTransaction", code, tenant, 1), "map", map("tenantCode", tenant, "memberCode",
				"NONE" + tenant, "beginDate", "20261201", "endDate", "20261205"));
		assertFalse(body.contains("error_response"), body);
		assertTrue(body.contains("FALSE"), body);
		assertEquals(before, web.getForObject("/stubs/pingan/received", String.class));
	}
}
