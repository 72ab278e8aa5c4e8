package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.wechataccount.util.Util;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.stubs.chinaums.ChinaumsStubController;
import com.talvibex.laser.stubs.weixin.WeixinStubController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The WeChat Pay family through the router: 290_service's app pay (wechatapp: its sign service posts the
 * unified order, or the pay-code pay, to the settings wxpay.unifiedorder-url / wxpay.micropay-url, the
 * stand-in /stubs/wxpay), its order query and its notification; 289_channel's account pay (wechataccount:
 * the signed address of the gateway's pay page, the config's url) and its refund (JSON to the refund
 * API's address, the stand-in /stubs/chinaums); 291_service's oauth (wechatjs: the sign-in code for the
 * openid at the API's address, the stand-in /stubs/weixin/sns). Besides, 278_uccToCard's card pay and refund
 * (form posts to the addresses of tenant 00000025's flag settings, the stand-in /stubs/ucc). Every test works
 * in a tenant of its own. 295_wechatpaypc's bill download (wechatpc: the setting wxpay.downloadbill-url, the
 * stand-in's bill of the merchant's orders paid that day) too.
 */
class WechatChannelsTest extends ChannelRouterCall {

	/** a parse template handing on what came (the answer "res" or the notification with its body "resStream") */
	private static final String COPY = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class Copy implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest r = new BankRequest(); r.setSuccess(true); r.setRequestData(new HashMap<String, String>(m));\n"
			+ " r.setChannelClearFchannel(m.get('channelClearFchannel')); r.setTenantCode(m.get('tenantCode')); return r } }";

	private final String tenant = "V" + System.nanoTime();

	@LocalServerPort
	int port;

	@Autowired
	ChinaumsStubController ums;

	@Autowired
	WeixinStubController weixin;

	@Autowired
	JdbcTemplate jdbc;

	private String url(String path) {
		return "http://127.0.0.1:" + port + path;
	}

	private void config(String fchannel, String scope, String... kv) {
		for (int i = 0; i + 1 < kv.length; i += 2)
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", fchannel,
					"fchannelConfigScope", scope, "fchannelConfigKey", kv[i], "fchannelConfigValue", kv[i + 1], "tenantCode", tenant));
	}

	/** an API of the channel (retype, secure, address, parse template) with its parameters of a type (name, script) */
	private void api(String fchannel, String channelApiCode, String retype, String secure, String url, String reparse,
			String type, String... params) {
		if (null != url)
			call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", channelApiCode + tenant,
					"fchannelCode", fchannel, "channelApiCode", channelApiCode, "appapiCode", url, "fchannelApiRetype", retype,
					"fchannelApiSecure", secure, "fchannelApiResign", "1", "fchannelApiUrl", url, "fchannelApiReparse", reparse,
					"dataState", 1, "tenantCode", tenant));
		for (int i = 0; i + 1 < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", fchannel,
					"channelApiCode", channelApiCode, "fchannelApiparamType", type, "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		// channel management caches the parameters only when some api has an answer row
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", fchannel,
				"channelApiCode", channelApiCode, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	/** wechatapp's set-up: merchant config, the order query API at the stand-in, the call back; the sign api's code */
	private String wechatapp() throws Exception {
		config("wechatapp", "PRO", "appid", "wxapp" + tenant, "mch_id", "m" + tenant, "pay_key", "k" + tenant);
		api("wechatapp", "cmc.channelQuery.channelSQuery", "2", "1", url("/stubs/wxpay/pay/orderquery"), COPY, "IN", "appid",
				"config.get('appid')", "mch_id", "config.get('mch_id')", "pay_key", "config.get('pay_key')", "nonce_str",
				"java:uuid", "out_trade_no", "cmChannelClear.channelClearSeqno");
		api("wechatapp", "cmc.channelQuery.channelSQuery", null, null, null, null, "OUT", "bankRescode",
				"map.get('trade_state')", "bankSeqno", "map.get('transaction_id')", "dataState",
				"map.get('trade_state')=='SUCCESS'?2:1");
		return channelApi("wechatapp.channelSignService", "cmc.channelSign.sign", tenant, 1);
	}

	/** a pay as wechatapp's in-service would hand it to the sign service: the clear, the config, the bound fields */
	private String pay(String sign, String seqno, String extension) {
		Map<String, Object> fields = map("appid", "wxapp" + tenant, "mch_id", "m" + tenant, "pay_key", "k" + tenant,
				"nonce_str", "n" + System.nanoTime(), "body", "order O" + seqno, "out_trade_no", seqno, "total_fee", "1250",
				"trade_type", "APP", "notify_url", url("/laserBank/http/post/b" + tenant + "/wechatapp/PRO/"
						+ "wechatapp.channelCall.cmc.channelCall.bankChannelCall." + tenant + "/" + tenant));
		return call(sign, "channelRequest", map("channelApiCode", "cmc.channelIn.channelSPay", "configMap",
				map("appid", "wxapp" + tenant, "mch_id", "m" + tenant, "pay_key", "k" + tenant), "requestData", fields,
				"cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", 12.5,
						"extension", extension, "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> query(String seqno) throws Exception {
		return (Map<String, Object>) read(call(channelApi("wechatapp.channelQueryService", "cmc.channelQuery.channelSQuery",
				tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno, "orderAmount", 12.5,
						"extension", "{}", "tenantCode", tenant)));
	}

	@SuppressWarnings("unchecked")
	@Test
	void anAppPayIsAnUnpaidUnifiedOrderUntilTheTestPaysItAndItsCheckedNotificationEndsTheClear() throws Exception {
		String sign = wechatapp();
		bankCallApi("wechatapp.channelCall", "wechatapp.channelCall.cmc.channelCall.bankChannelCall." + tenant, tenant);
		api("wechatapp", "cmc.channelCall.bankChannelCall", null, null, null, null, "CALL", "channelClearSeqno",
				"map.get('out_trade_no')", "bankSeqno", "map.get('transaction_id')", "dataState",
				"map.get('result_code')=='SUCCESS'?2:-1");
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelReparseCode", "P" + tenant,
				"fchannelCode", "wechatapp", "fchannelReparseType", "call", "dataState", 1, "tenantCode", tenant,
				"fchannelReparseSuccess", "<xml><return_code>SUCCESS</return_code></xml>", "fchannelReparseError", "FAIL",
				"fchannelReparseRe", COPY));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		String seqno = "P" + tenant;
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", seqno, "clearOrderSeqno",
				"O" + seqno, "orderAmount", 12.5, "channelClearFchannel", "wechatapp", "fchannelCode", "wechatapp", "dataState", 1,
				"channelClearCallstate", 1, "tenantCode", tenant));
		String body = pay(sign, seqno, "{\"client_ip\":\"10.1.2.3\"}");
		assertFalse(body.contains("error_response"), body);
		Map<String, Object> got = query(seqno);
		assertEquals("NOTPAY", got.get("bankRescode"), got.toString());
		assertEquals(1, got.get("dataState"), got.toString());

		// the stand-in's notification, signed with the merchant's key, is checked by wechatapp's sign service
		String answer = rest.postForObject(url("/stubs/wxpay/test/pay?mch_id=m" + tenant + "&out_trade_no=" + seqno + "&key=k" + tenant),
				null, String.class);
		assertTrue(answer.contains("<return_code>SUCCESS</return_code>"), answer);
		Map<String, Object> clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", seqno, "tenantCode", tenant)));
		assertEquals(2, clear.get("dataState"), String.valueOf(clear));
		assertTrue(String.valueOf(clear.get("orderBankseq")).startsWith("42"), String.valueOf(clear));
		got = query(seqno);
		assertEquals("SUCCESS", got.get("bankRescode"), got.toString());
		assertEquals(2, got.get("dataState"), got.toString());

		// a notification signed with another key is refused: the clear of another pay stays sent
		pay(sign, "F" + tenant, "{}");
		call("cm.channelClear.savechannelClear", "cmChannelClearDomain", map("channelClearSeqno", "F" + tenant, "clearOrderSeqno",
				"OF" + tenant, "orderAmount", 12.5, "channelClearFchannel", "wechatapp", "fchannelCode", "wechatapp", "dataState", 1,
				"channelClearCallstate", 1, "tenantCode", tenant));
		answer = rest.postForObject(url("/stubs/wxpay/test/pay?mch_id=m" + tenant + "&out_trade_no=F" + tenant + "&key=bad"), null, String.class);
		assertFalse(answer.contains("<return_code>SUCCESS</return_code>"), answer);
		clear = (Map<String, Object>) read(call("cm.channelClear.getchannelClearByCode", "map",
				map("channelClearSeqno", "F" + tenant, "tenantCode", tenant)));
		assertEquals(1, clear.get("dataState"), String.valueOf(clear));
	}

	@Test
	void aPayCodePayWaitsForTheBuyerUntilTheTestLetsTheCodePay() throws Exception {
		String sign = wechatapp();
		String seqno = "C" + tenant;
		pay(sign, seqno, "{\"verCode\":\"134" + tenant.substring(1) + "\"}");
		assertEquals("USERPAYING", query(seqno).get("bankRescode"));
		rest.postForObject(url("/stubs/wxpay/test/paycode?auth_code=134" + tenant.substring(1)), null, String.class);
		pay(sign, seqno, "{\"verCode\":\"134" + tenant.substring(1) + "\"}");
		Map<String, Object> got = query(seqno);
		assertEquals("SUCCESS", got.get("bankRescode"), got.toString());
		assertTrue(String.valueOf(got.get("bankSeqno")).startsWith("42"), got.toString());
	}

	@SuppressWarnings("unchecked")
	@Test
	void anAccountPayIsTheSignedPayPageAndItsRefundGoesOnlyOnceTheOrderIsPaid() throws Exception {
		String[] merchant = { "msgSrc", "WWW.TEST.COM", "tid", "00000001", "mid", "898" + tenant.substring(1, 13), "instMid",
				"YUEDANDEFAULT", "signType", "SHA256", "privateKey", "k" + tenant, "notifyUrl", url("/notify"), "returnUrl", url("/back") };
		config("wechataccount", "PRO", merchant);
		config("wechataccount", "PRO", "msgType", "WXPay.jsPay", "url", url("/stubs/chinaums/netpay-portal/webpay/pay.do"));
		// the refund's own set (the clear's wap_name): the same merchant, the refund's message type
		config("wechataccount", "refund", merchant);
		config("wechataccount", "refund", "msgType", "refund");
		api("wechataccount", "cmc.channelIn.channelSPay", "4", "0", url("/stubs/chinaums/netpay-portal/webpay/pay.do"), null,
				"IN", "merOrderId", "cmChannelClear.channelClearSeqno");
		api("wechataccount", "cmc.channelRe.channelSRe", "4", "0", url("/stubs/chinaums/netpay"), null, "IN", "merOrderId",
				"cmChannelClear.channelClearSeqno");
		String seqno = "A" + tenant;
		Map<String, Object> got = (Map<String, Object>) read(call(channelApi("wechataccount.channelInService",
				"cmc.channelIn.channelSPay", tenant, 1), "cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno",
						"O" + seqno, "orderAmount", 12.5, "extension", "{\"wap_name\":\"\"}", "tenantCode", tenant)));
		String page = String.valueOf(got.get("channelSubStr"));
		assertTrue(page.contains("/stubs/chinaums/netpay-portal/webpay/pay.do?") && page.contains("merOrderId=" + seqno)
				&& page.contains("totalAmount=1250") && page.contains("sign="), got.toString());
		String refund = channelApi("wechataccount.channelReService", "cmc.channelRe.channelSRe", tenant, 1);
		Map<String, Object> clear = map("channelClearSeqno", seqno, "clearOrderSeqno", "R" + seqno, "orderAmount", 12.5,
				"extension", "{\"wap_name\":\"refund\"}", "tenantCode", tenant);
		// the buyer opens the page (the order stands unpaid): no refund yet
		String url = page.substring(page.indexOf("http://"), page.indexOf('"', page.indexOf("http://")));
		assertTrue(rest.getForObject(url.replace("\\u0026", "&"), String.class).contains(seqno));
		got = (Map<String, Object>) read(call(refund, "cmChannelClear", clear));
		assertEquals(1, got.get("dataState"), got.toString());
		assertTrue(String.valueOf(got.get("bankResmsg")).contains("ORDER_NOT_PAID"), got.toString());
		ums.setPaid(seqno);
		got = (Map<String, Object>) read(call(refund, "cmChannelClear", clear));
		assertEquals(2, got.get("dataState"), got.toString());
		assertEquals("SUCCESS", got.get("debitResult"), got.toString());
		Map<String, Object> sent = ums.getRequests().get(ums.getRequests().size() - 1);
		assertEquals("refund", sent.get("msgType"));
		assertEquals("1250", sent.get("refundAmount"));
	}

	/** wechataccount's sign service takes the gateway's notification signed with the merchant's key, and refuses it changed */
	@SuppressWarnings("unchecked")
	@Test
	void anAccountPayNotificationIsTakenOnlyWhenSignedWithTheMerchantsKey() throws Exception {
		String verify = channelApi("wechataccount.channelSignService", "cmc.channelSign.verifySign", tenant, 1);
		Map<String, String> notice = new HashMap<String, String>();
		notice.put("mid", "M" + tenant);
		notice.put("merOrderId", "N" + tenant);
		notice.put("totalAmount", "1250");
		notice.put("status", "TRADE_SUCCESS");
		notice.put("signType", "SHA256");
		notice.put("sign", Util.makeSign("k" + tenant, notice));
		Map<String, Object> request = map("channelClearFchannel", "wechataccount", "tenantCode", tenant, "type", "CALL", "sing", true,
				"configMap", map("privateKey", "k" + tenant), "requestData", map("channelClearSeqno", "N" + tenant, "dataState", "2"),
				"requestSignData", notice);
		Map<String, Object> got = (Map<String, Object>) read(call(verify, "bankRequest", request));
		assertEquals(2, got.get("dataState"), got.toString());
		assertEquals("N" + tenant, got.get("channelClearSeqno"));
		// a notification changed after the gateway signed it is refused
		notice.put("totalAmount", "1");
		assertTrue(String.valueOf(error(call(verify, "bankRequest", request))).contains("verifySign.verify"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void theJsOauthTradesASignInCodeForTheOpenidAndAnswersTheRefusalOfAnEmptyOne() throws Exception {
		config("wechatjs", "PRO", "appid", "wxjs" + tenant, "secret", "s" + tenant);
		api("wechatjs", "cmc.channelOauth.channelOauth", "2", "1", url("/stubs/weixin/sns/oauth2/access_token"), null, "IN",
				"appid", "config.get('appid')", "secret", "config.get('secret')", "grant_type", "'authorization_code'");
		String api = channelApi("wechatjs.channelOauth", "cmc.channelOauth.channelOauth", tenant, 1);
		Map<String, Object> out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "c" + tenant)));
		assertEquals(1, out.get("code"), out.toString());
		assertEquals("o-c" + tenant, out.get("openid"), out.toString());
		assertEquals("u-c" + tenant, out.get("unionid"), out.toString());
		out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "")));
		assertEquals(-1, out.get("code"), out.toString());
		assertTrue(String.valueOf(out.get("dataObj")).contains("40029"), out.toString());
	}

	// 241_bytedance: the same oauth code on the ByteDance channel, its API's address the sign-in of the stand-in
	@SuppressWarnings("unchecked")
	@Test
	void theBytedanceOauthTradesASignInCodeForTheOpenidAndAnswersTheRefusalOfAnEmptyOne() throws Exception {
		config("bytedance", "PRO", "appid", "tt" + tenant, "secret", "s" + tenant);
		api("bytedance", "cmc.channelOauth.channelOauth", "2", "1", url("/stubs/bytedance/api/apps/jscode2session"), null, "IN",
				"appid", "config.get('appid')", "secret", "config.get('secret')", "register", "'0'");
		String api = channelApi("bytedance.channelOauth", "cmc.channelOauth.channelOauth", tenant, 1);
		Map<String, Object> out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "c" + tenant)));
		assertEquals(1, out.get("code"), out.toString());
		assertEquals("o-c" + tenant, out.get("dataObj"), out.toString());
		out = (Map<String, Object>) read(call(api, "map", map("tenantCode", tenant, "js_code", "")));
		assertEquals(-1, out.get("code"), out.toString());
		assertTrue(String.valueOf(out.get("dataObj")).contains("code are required"), out.toString());
	}

	@SuppressWarnings("unchecked")
	@Test
	void aCardPayIsTakenOnlyFromAFundedCardAndItsRefundGivesBackAtMostWhatTheBillHas() throws Exception {
		// the channel reads its addresses and merchant from tenant 00000025's flag settings
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		String[] settings = { "httpUrl", url("/stubs/ucc/pay"), "tuihttpUrl", url("/stubs/ucc/refund"), "merId", "898000000000001",
				"privateKey", "k1", "issuerId", "0001", "loginIdType", "1", "terminal", "APP", "userId", "u1" };
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000025-UccToCard-" + settings[i], settings[i + 1]);
		config("uccToCard", "PRO", "merId", "898000000000001");
		api("uccToCard", "cmc.channelIn.channelSPay", "4", "0", url("/stubs/ucc/pay"), null, "IN", "Coin",
				"cmChannelClear.orderAmount", "Remark", "cmChannelClear.channelClearSeqno", "opuserCode", "'card'+cmChannelClear.tenantCode");
		api("uccToCard", "cmc.channelRe.channelSRe", "4", "0", url("/stubs/ucc/refund"), null, "IN", "Coin",
				"cmChannelClear.orderAmount", "Remark", "cmChannelClear.channelClearOldseqno", "OrderNo", "cmChannelClear.channelClearSeqno");
		String pay = channelApi("uccToCard.channelInService", "cmc.channelIn.channelSPay", tenant, 1);
		Map<String, Object> clear = map("channelClearSeqno", "U" + tenant, "clearOrderSeqno", "OU" + tenant, "orderAmount", 30,
				"extension", "{\"userOcode\":\"u1\"}", "tenantCode", tenant);
		Map<String, Object> got = (Map<String, Object>) read(call(pay, "cmChannelClear", clear));
		assertEquals(1, got.get("dataState"), got.toString());
		assertTrue(String.valueOf(got.get("bankResmsg")).contains("code=51"), got.toString());
		rest.postForObject(url("/stubs/ucc/test/fund?loginId=card" + tenant + "&amount=50"), null, String.class);
		got = (Map<String, Object>) read(call(pay, "cmChannelClear", clear));
		assertEquals(2, got.get("dataState"), got.toString());
		assertEquals("SUCCESS", got.get("debitResult"), got.toString());
		String refund = channelApi("uccToCard.channelReService", "cmc.channelRe.channelSRe", tenant, 1);
		got = (Map<String, Object>) read(call(refund, "cmChannelClear", map("channelClearSeqno", "R" + tenant, "clearOrderSeqno",
				"OR" + tenant, "channelClearOldseqno", "U" + tenant, "orderAmount", 20, "extension", "{}", "tenantCode", tenant)));
		assertEquals(2, got.get("dataState"), got.toString());
		got = (Map<String, Object>) read(call(refund, "cmChannelClear", map("channelClearSeqno", "R2" + tenant, "clearOrderSeqno",
				"OR2" + tenant, "channelClearOldseqno", "U" + tenant, "orderAmount", 20, "extension", "{}", "tenantCode", tenant)));
		assertEquals(1, got.get("dataState"), got.toString());
		assertTrue(String.valueOf(got.get("bankResmsg")).contains("code=25"), got.toString());
	}

	/** the bill's merchant order numbers (the 7th field of its order lines) */
	private static final String BILL = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class WechatBill implements BankCall { BankRequest callEx(Map<String, String> m) {\n"
			+ " BankRequest b = new BankRequest(); b.setTenantCode(m.get('tenantCode'))\n"
			+ " b.setReSuccess(m.get('res').split('\\r\\n').findAll { it.startsWith('`') && it.split(',').length > 20 }"
			+ ".collect { it.replace('`', '').split(',')[6] }.join('\\n')); b } }";

	@SuppressWarnings("unchecked")
	@Test
	void theWechatPcBillOfADayListsTheMerchantsPaidOrdersAndADayWithoutOneGetsTheGatewaysRefusal() throws Exception {
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelCode", "wechatpc",
				"fchannelReparseType", "downloadcall", "fchannelReparseRe", BILL, "dataState", 1, "tenantCode", "00000000"));
		call("cm.fchannelReparse.queryFchannelReparseCache");
		config("wechatpc", "PRO", "appid", "wxpc" + tenant, "mch_id", "pc" + tenant, "pay_key", "k" + tenant);
		call("cm.fchannelConfig.queryFchannelConfigCache");
		// the parsed bill is kept as a file of sort FILE_06 of tenant 00000000: a file channel of type 1 for it
		Map<String, Object> page = (Map<String, Object>) read(call("fm.file.queryFchannelPage", "map",
				map("fileSort", "FILE_06", "tenantCode", "00000000", "dataState", 1)));
		if (((List<Object>) page.get("list")).isEmpty()) {
			call("fm.file.saveFchannel", "fmFchannelDomainBean", map("fchannelName", "bills", "fileSort", "FILE_06", "fchannelType", 1,
					"fchannelUrl", "127.0.0.1", "fchannelPath", "/bills", "tenantCode", "00000000"));
			page = (Map<String, Object>) read(call("fm.file.queryFchannelPage", "map", map("fileSort", "FILE_06", "tenantCode", "00000000")));
			for (Map<String, Object> channel : (List<Map<String, Object>>) page.get("list"))
				call("fm.file.updateFchannelState", "fchannelId", String.valueOf(channel.get("fchannelId")), "dataState", "1", "oldDataState", "0");
		}
		// the merchant's order paid today at the gateway (its notification goes to the stand-in's own query)
		rest.postForObject(url("/stubs/wxpay/pay/unifiedorder"), "<xml><appid>wxpc" + tenant + "</appid><mch_id>pc" + tenant
				+ "</mch_id><out_trade_no>B" + tenant + "</out_trade_no><total_fee>1250</total_fee><trade_type>NATIVE</trade_type>"
				+ "<notify_url>" + url("/stubs/wxpay/pay/orderquery") + "</notify_url></xml>", String.class);
		rest.postForObject(url("/stubs/wxpay/test/pay?mch_id=pc" + tenant + "&out_trade_no=B" + tenant), null, String.class);
		String download = channelApi("wechatpaypc.channelDownloadService", "cmc.channelIn.channelSDownload", tenant, 1);
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// the memo "retry" asks for the bill of the day before gmtCreate
		Map<String, Object> got = (Map<String, Object>) read(call(download, "extPtfchannel", map("tenantCode", tenant,
				"fchannelType", "wechat", "memo", "retry", "gmtCreate", time.format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)))));
		assertFalse("-1".equals(String.valueOf(got.get("dataState"))), got.toString());
		assertTrue(String.valueOf(got.get("channelSubStr")).contains("wechat-ALL-" + tenant), got.toString());
		got = (Map<String, Object>) read(call(download, "extPtfchannel", map("tenantCode", tenant, "fchannelType", "wechat",
				"memo", "retry", "gmtCreate", time.format(new Date()))));
		assertEquals(-1, got.get("dataState"), got.toString());
		assertEquals("No Bill Exist", got.get("restMemo"), got.toString());
	}

	/** the wechatmini channel's token api (cmc.channelToken.getToken): WeChat's stable token at the stand-in, the config's appid and secret */
	private String miniToken() {
		config("wechatmini", "PRO", "appid", "wx" + tenant, "secret", "s" + tenant);
		api("wechatmini", "cmc.channelToken.getToken", "2", "1", "http://127.0.0.1:" + port + "/stubs/weixin/cgi-bin/stable_token", null,
				"IN", "appid", "config.get('appid')", "secret", "config.get('secret')");
		return "wx" + tenant;
	}

	/**
	 * wechatmini's orders (292): a contract paid on the mini program has its shipping uploaded to WeChat (weixin.api-url:
	 * the stand-in) with the channel's token, for the payment's transaction and the payer's openid; a contract without
	 * a paid payment is not sent.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void wechatminiUploadsThePaidContractsShippingAndNoneForAnUnpaidOne() throws Exception {
		String appid = miniToken(), code = "cmc.disOrder.saveOcContract";
		disChannel("wechatmini", tenant, code, map("appid", appid, "secret", "s" + tenant), "tenantCode", "param.tenantCode");
		jdbc.update("INSERT INTO cm_channel_clear (channel_clear_seqno, business_orderno, order_bankseq, extension, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 2, ?)", "C" + tenant, "B" + tenant, "42" + tenant, "{\"openId\":\"o" + tenant + "\"}", tenant);
		String api = channelApi("wechatmini.disOrderService", code, tenant, 1);
		Map<String, Object> contract = map("contractBillcode", "K" + tenant, "contractBbillcode", "B" + tenant, "dataState", 2,
				"goodsList", List.of(map("goodsName", "tea")));
		assertEquals("SUCCESS", call(api, "ocContractReDomain", contract, "memberCode", "M" + tenant, "tenantCode", tenant));
		List<Map<String, Object>> shipped = weixin.shipping(appid);
		assertEquals(1, shipped.size());
		assertEquals("42" + tenant, ((Map<String, Object>) shipped.get(0).get("order_key")).get("transaction_id"));
		assertEquals("o" + tenant, ((Map<String, Object>) shipped.get(0).get("payer")).get("openid"));

		contract.put("contractBbillcode", "U" + tenant);
		assertEquals("ERROR", call(api, "ocContractReDomain", contract, "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(1, weixin.shipping(appid).size());
	}

	/**
	 * wechatmini's setting (293) takes WeChat's stable token (weixin.api-url: the stand-in) and posts the setting's
	 * parameters to the config's serviceUrl with it; the channel's answer (a map) is not the QueryResult the
	 * interface declares, so the call ends in an error after the post.
	 */
	@Test
	void wechatminiSettingTakesTheStableTokenAndPostsWithIt() throws Exception {
		String code = "cmc.disSetting.querySetting";
		disChannel("wechatmini", tenant, code, map("appid", "wx" + tenant, "secret", "s" + tenant, "serviceUrl", "http://127.0.0.1:" + port
				+ "/stubs/weixin/cgi-bin/message/subscribe/send?access_token="), "touser", "param.touser", "template_id", "param.template_id");
		String body = call(channelApi("wechatmini.disSettingService", code, tenant, 1), "map", map("touser", "o" + tenant, "template_id", "t2"),
				"memberCode", "M" + tenant, "tenantCode", tenant);
		assertTrue(weixin.sent("o" + tenant).contains("\"template_id\":\"t2\""), weixin.sent("o" + tenant));
		assertEquals("send", error(body).get("errorCode"), body);
	}

	/**
	 * wechatmini's goods (293): the warehouse sync asks WeChat's goods warehouse (the stand-in) for the goods ids with the
	 * channel's token and sets each sku of the goods (its outside code "goodsId|auditId") to the goods' audit state + 1;
	 * a call without the config's serviceUrl sends nothing.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void wechatminiGoodsSyncSetsTheSkusToTheirAuditStateAtWechat() throws Exception {
		String appid = miniToken(), code = "cmc.disGoods.getgoodswarehouse", stub = "http://127.0.0.1:" + port + "/stubs/weixin";
		String token = (String) ((Map<String, Object>) read(rest.getForObject(stub + "/cgi-bin/token?grant_type=client_credential&appid="
				+ appid + "&secret=s" + tenant, String.class))).get("access_token");
		Map<String, Object> added = (Map<String, Object>) read(rest.postForObject(stub + "/wxaapi/broadcast/goods/add?access_token=" + token,
				map("goodsInfo", map("name", "tea", "coverImgUrl", "m1", "price", 12.5, "url", "pages/index/index")), String.class));
		rest.postForObject(stub + "/test/goods/audited?goodsId=" + added.get("goodsId") + "&pass=true", null, String.class);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, sku_eocode, channel_code, data_opnextbillstate, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 'wechatmini', 1, 0, ?)", "S" + tenant, "G" + tenant, "N" + tenant,
				added.get("goodsId") + "|" + added.get("auditId"), tenant);
		String api = channelApi("wechatmini.disGoodsService", code, tenant, 1);
		disChannel("wechatmini", tenant, code, map("appid", appid, "secret", "s" + tenant), "goods_ids", "param.goods_ids");
		assertEquals("ERROR", call(api, "map", map("goods_ids", List.of(added.get("goodsId"))), "memberCode", "M" + tenant, "tenantCode", tenant));
		disChannel("wechatmini", tenant, code, map("appid", appid, "secret", "s" + tenant, "serviceUrl", stub
				+ "/wxa/business/getgoodswarehouse?access_token="), "goods_ids", "param.goods_ids");
		assertEquals("SUCCESS", call(api, "map", map("goods_ids", List.of(added.get("goodsId"))), "memberCode", "M" + tenant, "tenantCode", tenant));
		assertEquals(3, jdbc.queryForObject("SELECT data_opnextbillstate FROM rs_sku WHERE sku_code = ?", Integer.class, "S" + tenant));
	}

	/** a goods kept in WeChat's goods warehouse of the appid, its audit passed: [token, goodsId, auditId] */
	@SuppressWarnings("unchecked")
	private Object[] warehouseGoods(String appid) throws Exception {
		String stub = "http://127.0.0.1:" + port + "/stubs/weixin";
		String token = (String) ((Map<String, Object>) read(rest.getForObject(stub + "/cgi-bin/token?grant_type=client_credential&appid="
				+ appid + "&secret=s" + tenant, String.class))).get("access_token");
		Map<String, Object> added = (Map<String, Object>) read(rest.postForObject(stub + "/wxaapi/broadcast/goods/add?access_token=" + token,
				map("goodsInfo", map("name", "tea", "coverImgUrl", "m1", "price", 12.5, "url", "pages/index/index")), String.class));
		rest.postForObject(stub + "/test/goods/audited?goodsId=" + added.get("goodsId") + "&pass=true", null, String.class);
		return new Object[] { token, added.get("goodsId"), added.get("auditId") };
	}

	private final java.util.Set<String> sentCodes = new java.util.HashSet<String>();

	/** what the warehouse keeps of the goods */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> warehouse(Object[] goods) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(rest.postForObject("http://127.0.0.1:" + port + "/stubs/weixin"
				+ "/wxa/business/getgoodswarehouse?access_token=" + goods[0], map("goods_ids", List.of(goods[1])), String.class))).get("goods");
	}

	/**
	 * a row of the distribution send list for the channel's own code (the tenant's api of that code routed to 293's goods
	 * service), saved and sent as the send engine sends it, with the config's address at WeChat's path; the send's answer
	 */
	private String sendList(String appid, String code, String path, String type, String dir, Object txt) throws Exception {
		for (String table : new String[] { "am_appapi", "am_appapi_param", "am_appapi_router" })
			if (sentCodes.add(code + table)) // a code of all tenants: this test's alone
				jdbc.update("DELETE FROM " + table + " WHERE appapi_code = ?", code);
		channelApi("wechatmini.disGoodsService", code, tenant, 0, code);
		disChannel("wechatmini", tenant, code, map("appid", appid, "secret", "s" + tenant, "serviceUrl", "http://127.0.0.1:" + port
				+ "/stubs/weixin" + path + "?access_token="), "tenantCode", "param.tenantCode");
		String list = call("dis.channelsendlist.saveChannelsendlist", "disChannelsendlistDomain", map("channelCode", "wechatmini",
				"channelsendApiApicode", code, "channelsendType", type, "channelsendDir", dir, "channelsendTxt", json(txt),
				"memberCode", "M" + tenant, "tenantCode", tenant));
		return call("dis.channelsendlist.saveApiSendChannelsendlist", "disChannelsendlist",
				read(call("dis.channelsendlist.getChannelsendlistByCode", "tenantCode", tenant, "channelsendlistCode", list)));
	}

	/**
	 * 293's sku delete from the send list: the goods of the sku's outside code ("goodsId|auditId") is deleted at WeChat
	 * and the sku marked deleted (-1); a sku without such a code sends nothing (ERROR, the row stays).
	 */
	@Test
	void wechatminiDeletesTheSendListsSkuAtWechatAndNoneWithoutItsGoodsId() throws Exception {
		String appid = miniToken(), code = "cmc.disGoods.delSendSku", path = "/wxaapi/broadcast/goods/delete";
		Object[] goods = warehouseGoods(appid);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, sku_eocode, channel_code, data_opnextbillstate, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 'wechatmini', 3, 0, ?)", "S" + tenant, "G" + tenant, "N" + tenant, goods[1] + "|" + goods[2], tenant);
		Map<String, Object> of = map("goodsCode", "G" + tenant, "memberCode", "M" + tenant, "tenantCode", tenant);
		assertEquals("ERROR", sendList(appid, code, path, "RsSku", "skudelete", map("rsSku", map("skuCode", "X" + tenant, "skuNo", "X" + tenant,
				"goodsCode", "G" + tenant, "skuEocode", "none", "tenantCode", tenant), "rsResourceGoods", of)));
		assertEquals(1, warehouse(goods).size());
		assertEquals("", sendList(appid, code, path, "RsSku", "skudelete", map("rsSku", map("skuCode", "S" + tenant, "skuNo", "N" + tenant,
				"goodsCode", "G" + tenant, "skuEocode", goods[1] + "|" + goods[2], "tenantCode", tenant), "rsResourceGoods", of)));
		assertEquals(0, warehouse(goods).size());
		assertEquals(-1, jdbc.queryForObject("SELECT data_opnextbillstate FROM rs_sku WHERE sku_code = ?", Integer.class, "S" + tenant));
	}

	/** 293's goods delete from the send list: each sku's goods is deleted at WeChat */
	@Test
	void wechatminiDeletesTheSendListsGoodsAtWechat() throws Exception {
		String appid = miniToken();
		Object[] goods = warehouseGoods(appid);
		assertEquals("", sendList(appid, "cmc.disGoods.delSendGoods", "/wxaapi/broadcast/goods/delete", "RsResourceGoods", "delete",
				map("goodsCode", "G" + tenant, "goodsEocode", "E" + tenant, "memberCode", "M" + tenant, "tenantCode", tenant, "rsSkuDomainList",
						List.of(map("skuCode", "S" + tenant, "skuNo", "N" + tenant, "skuEocode", goods[1] + "|" + goods[2], "tenantCode", tenant)))));
		assertEquals(0, warehouse(goods).size());
	}

	/** 293's sku price from the send list: the sku's goods at WeChat takes the new price */
	@Test
	void wechatminiSendsTheSendListsSkuPriceToItsGoodsAtWechat() throws Exception {
		String appid = miniToken();
		Object[] goods = warehouseGoods(appid);
		assertEquals("", sendList(appid, "cmc.disGoods.updateSendSkuPrice", "/wxaapi/broadcast/goods/update", "RsSku", "edit",
				map("rsSku", map("skuCode", "S" + tenant, "skuNo", "N" + tenant, "goodsCode", "G" + tenant, "skuEocode", goods[1] + "|" + goods[2],
						"pricesetNprice", 9.9, "tenantCode", tenant), "rsResourceGoods", map("goodsCode", "G" + tenant, "memberCode", "M" + tenant,
								"goodsEocode", "E" + tenant, "tenantCode", tenant))));
		assertEquals(9.9, ((Number) warehouse(goods).get(0).get("price")).doubleValue());
	}

	/**
	 * 278_uccToCard's refund whose post to the card platform fails (nothing listens at the refund address):
	 * the call fails instead of answering the refund as failed (state 1) while the
	 * platform's outcome is unknown.
	 */
	@Test
	void aCardRefundWhosePostFailsIsNotAnsweredAsFailed() throws Exception {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		String[] settings = { "httpUrl", url("/stubs/ucc/pay"), "tuihttpUrl", "http://127.0.0.1:1/refund", "merId", "898000000000001",
				"privateKey", "k1", "issuerId", "0001", "loginIdType", "1", "terminal", "APP", "userId", "u1" };
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000025-UccToCard-" + settings[i], settings[i + 1]);
		config("uccToCard", "PRO", "merId", "898000000000001");
		api("uccToCard", "cmc.channelRe.channelSRe", "4", "0", url("/stubs/ucc/refund"), null, "IN", "Coin",
				"cmChannelClear.orderAmount", "Remark", "cmChannelClear.channelClearOldseqno", "OrderNo", "cmChannelClear.channelClearSeqno");
		String body = call(channelApi("uccToCard.channelReService", "cmc.channelRe.channelSRe", tenant, 1), "cmChannelClear",
				map("channelClearSeqno", "RX" + tenant, "clearOrderSeqno", "ORX" + tenant, "channelClearOldseqno", "UX" + tenant,
						"orderAmount", 20, "extension", "{}", "tenantCode", tenant));
		assertTrue(body.contains("error_response"), body);
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
	}

	@Test
	void wechatminiDeletesTheSendListsSkuWithAFreshTokenWhenWechatCallsItsCachedOneInvalid() throws Exception {
		String appid = miniToken(), code = "cmc.disGoods.delSendSku", path = "/wxaapi/broadcast/goods/delete";
		Object[] goods = warehouseGoods(appid);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, sku_eocode, channel_code, data_opnextbillstate, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 'wechatmini', 3, 0, ?)", "S" + tenant, "G" + tenant, "N" + tenant, goods[1] + "|" + goods[2], tenant);
		SupDisUtil.set(appid + "-s" + tenant, "stale" + tenant, 7000);
		assertEquals("", sendList(appid, code, path, "RsSku", "skudelete", map("rsSku", map("skuCode", "S" + tenant, "skuNo", "N" + tenant,
				"goodsCode", "G" + tenant, "skuEocode", goods[1] + "|" + goods[2], "tenantCode", tenant), "rsResourceGoods",
				map("goodsCode", "G" + tenant, "memberCode", "M" + tenant, "tenantCode", tenant))));
		assertEquals(0, warehouse(goods).size());
		assertEquals(-1, jdbc.queryForObject("SELECT data_opnextbillstate FROM rs_sku WHERE sku_code = ?", Integer.class, "S" + tenant));
	}

	@Test
	void wechatminiSendsTheSendListsSkuOffShelfToTheApisAddressAtWechat() throws Exception {
		String appid = miniToken();
		Object[] goods = warehouseGoods(appid);
		assertEquals("", sendList(appid, "cmc.disGoods.updateSendSkuDow", "/wxaapi/broadcast/goods/delete", "RsSku", "skudown",
				map("rsSku", map("skuCode", "S" + tenant, "skuNo", "N" + tenant, "goodsCode", "G" + tenant, "skuEocode", goods[1] + "|" + goods[2],
						"tenantCode", tenant), "rsResourceGoods", map("goodsCode", "G" + tenant, "memberCode", "M" + tenant,
								"goodsEocode", "E" + tenant, "tenantCode", tenant))));
		assertEquals(0, warehouse(goods).size());
	}
}
