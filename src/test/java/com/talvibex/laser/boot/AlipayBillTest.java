package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayConfig;
import com.talvibex.laser.stubs.alipay.AlipayStubController;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 232_alipaypc's bill download through the router ("alipaypc.channelDownloadService"): the SDK client
 * asks the Alipay gateway of the setting alipaypc.gateway-url (stand-in /stubs/alipay/) for the day's
 * trade bill, fetches the zip, reads its detail lines (not the summary) and hands them to the parse
 * template of channel management (alipaypc-downloadcall-00000000); the result is saved as a file of
 * sort FILE_06 of tenant 00000000 (a file channel of type 1, recorded without transfer, is set up for it).
 * A tenant without the channel's config gets no bill.
 */
class AlipayBillTest extends ChannelRouterCall {

	/** the parse template: the bill's detail lines, without its comment lines */
	private static final String PARSE = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class AlipayBill implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setReSuccess(m.get('res').readLines().findAll { !it.startsWith('#') }.join('\\n'))\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	@LocalServerPort
	int port;

	@Autowired
	AlipayStubController gateway;

	private final String tenant = "B" + System.nanoTime();

	private String address;

	@BeforeEach
	void channel() {
		// the gateway of this context (a later context may have set its own port)
		address = AlipayConfig.url;
		AlipayConfig.url = "http://127.0.0.1:" + port + "/stubs/alipay/gateway.do";
		call("cm.fchannelReparse.savefchannelReparse", "cmFchannelReparseDomain", map("fchannelCode", "alipaypc",
				"fchannelReparseType", "downloadcall", "fchannelReparseRe", PARSE, "dataState", 1, "tenantCode", "00000000"));
		call("cm.fchannelReparse.queryFchannelReparseCache");
	}

	/** a file channel for the bills (sort FILE_06, tenant 00000000) in state 1, unless one is there */
	@SuppressWarnings("unchecked")
	private void fileChannel() throws Exception {
		Map<String, Object> page = (Map<String, Object>) read(call("fm.file.queryFchannelPage", "map",
				map("fileSort", "FILE_06", "tenantCode", "00000000", "dataState", 1)));
		if (!((List<Object>) page.get("list")).isEmpty())
			return;
		call("fm.file.saveFchannel", "fmFchannelDomainBean", map("fchannelName", "bills", "fileSort", "FILE_06", "fchannelType", 1,
				"fchannelUrl", "127.0.0.1", "fchannelPath", "/bills", "tenantCode", "00000000"));
		page = (Map<String, Object>) read(call("fm.file.queryFchannelPage", "map", map("fileSort", "FILE_06", "tenantCode", "00000000")));
		for (Map<String, Object> channel : (List<Map<String, Object>>) page.get("list"))
			call("fm.file.updateFchannelState", "fchannelId", String.valueOf(channel.get("fchannelId")), "dataState", "1", "oldDataState", "0");
	}

	@AfterEach
	void restore() {
		AlipayConfig.url = address;
	}

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "alipaypc",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	/** the download of the bill of the day before "day" (memo retry: the bill of the given date) */
	@SuppressWarnings("unchecked")
	private Map<String, Object> download(Date day) throws Exception {
		String body = call(channelApi("alipaypc.channelDownloadService", "cmc.channelIn.channelSDownload", tenant, 1),
				"extPtfchannel", map("tenantCode", tenant, "fchannelType", "ALIPAY", "memo", "retry", "gmtCreate",
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day)));
		Map<String, Object> rest = (Map<String, Object>) read(body);
		assertTrue(null == rest.get("error_response"), body);
		return rest;
	}

	@Test
	void theDaysTradeBillIsFetchedReadAndSaved() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair merchant = generator.generateKeyPair();
		KeyPair alipay = generator.generateKeyPair();
		gateway.signWith(Base64.getEncoder().encodeToString(alipay.getPrivate().getEncoded()));
		config("app_id", "2021" + tenant.substring(1, 9));
		config("rsa_private_key", Base64.getEncoder().encodeToString(merchant.getPrivate().getEncoded()));
		config("rsa_public_key_open", Base64.getEncoder().encodeToString(alipay.getPublic().getEncoded()));
		call("cm.fchannelConfig.queryFchannelConfigCache");
		fileChannel();
		// a trade the buyer paid today at the gateway
		String trade = "T" + tenant;
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		form.add("method", "alipay.trade.precreate");
		form.add("biz_content", json(map("out_trade_no", trade, "total_amount", "12.50", "subject", "bill")));
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		rest.postForObject("/stubs/alipay/gateway.do", new HttpEntity<>(form, headers), String.class);
		gateway.setPaid(trade);

		int sent = gateway.getRequests().size();
		Map<String, Object> answer = download(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Map<String, String> query = gateway.getRequests().get(sent);
		assertEquals("alipay.data.dataservice.bill.downloadurl.query", query.get("method"));
		assertTrue(query.get("biz_content").contains("\"bill_date\":\"" + today + "\""), query.toString());
		assertTrue(null == answer.get("dataState") || !"-1".equals(String.valueOf(answer.get("dataState"))), answer.toString());
		assertTrue(String.valueOf(answer.get("channelSubStr")).contains("ALIPAY-ALL-" + tenant), answer.toString());
	}

	@Test
	void aTenantWithoutTheChannelsConfigGetsNoBill() throws Exception {
		int sent = gateway.getRequests().size();
		Map<String, Object> rest = download(new Date());
		assertEquals(-1, rest.get("dataState"), rest.toString());
		assertEquals(sent, gateway.getRequests().size());
	}
}
