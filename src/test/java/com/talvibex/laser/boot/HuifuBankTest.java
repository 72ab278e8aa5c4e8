/*
 * Checks the huifu channel's bank lookups end to end through the channel router. The test points
 * the duolabao base URL at the local /stubs/duolabao endpoints, saves the channel's access and
 * secret keys, and asks for banks, branches and signed cards. lookup registers each api code once
 * per test instance, saving the api, its bankName input mapping and an answer rule and then
 * refreshing the cache, before calling it. It unwraps the answer and returns its data.list. The
 * stub's record of received requests shows which headers were sent, and URL is a static field, so
 * it is put back after every test.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * 260_huifu's bank lookups ("huifu.channelBank") through the router: each GETs the duolabao open api
 * of the setting jdduolabao.url (stand-in /stubs/duolabao/) at the path the code builds from what was
 * asked, with the token headers of the channel's config, and answers the api's text.
 */
class HuifuBankTest extends ChannelRouterCall {

	/**
	 * Channel bean that every lookup is routed to; the api code chosen per call selects the bank
	 * list, the branch list or the signed cards.
	 */
	private static final String BEAN = "huifu.channelBank";

	@LocalServerPort
	int port;

	/**
	 * JUnit creates a new instance for each test method by default, so each test gets its own
	 * tenant code and its own empty codes set.
	 */
	private final String tenant = "H" + System.nanoTime();

	/**
	 * Captured when the instance is created, before the test overwrites the static URL, so restore
	 * can put the original back.
	 */
	private final String address = JdduolabaoConstants.URL;

	/**
	 * Api codes already registered in this instance; its size also numbers the registrations.
	 */
	private final Set<String> codes = new HashSet<String>();

	@AfterEach
	void restore() {
		// Without this the local URL would stay set for every later test in the same JVM that
		// reads it.
		JdduolabaoConstants.URL = address;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> lookup(String code, Object... kv) throws Exception {
		// add returns false for a code seen before, so the four setup calls run only on that
		// code's first lookup.
		if (codes.add(code)) {
			// codes.size() is read after the add, so the first code gets "A1"+tenant, the second
			// "A2"+tenant and the third "A3"+tenant, keeping fchannelApiCode unique within the
			// test.
			call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + codes.size() + tenant, "fchannelCode", "huifu",
					"channelApiCode", code, "appapiCode", code, "fchannelApiRetype", "2", "dataState", 1, "tenantCode", tenant));
			// Maps the input key bankName from cmChannelClear.bankName, so the bankName passed to
			// lookup is what the api receives.
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "huifu", "channelApiCode", code,
					"fchannelApiparamType", "IN", "fchannelApiparamKey", "bankName", "fchannelApiparamMcon", "cmChannelClear.bankName",
					"dataState", 1, "tenantCode", tenant));
			// the cache keeps the parameters only where some answer rule is saved
			call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "huifu", "channelApiCode", code,
					"fchannelApiresInre", "success", "dataState", 1, "tenantCode", tenant));
			// Reloads the api cache after the three saves, so the router works from the rules just
			// saved.
			call("cm.fchannelApi.queryFchannelApiresCache");
		}
		Map<String, Object> param = map(kv);
		// The tenant is put after the caller's pairs, so it replaces any tenantCode passed in kv.
		param.put("tenantCode", tenant);
		String body = call(channelApi(BEAN, code, tenant, 1), "map", param);
		// The answer may be a JSON string that itself holds JSON; a string result is read a second
		// time to reach the map.
		Object answer = read(body);
		if (answer instanceof String)
			answer = read((String) answer);
		// The raw body is the failure message, so a failed call shows what came back.
		assertEquals("success", ((Map<String, Object>) answer).get("result"), body);
		return (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) answer).get("data")).get("list");
	}

	@Test
	@SuppressWarnings("unchecked")
	void theBanksBranchesAndSignedCardsAreLookedUpAtTheOpenApi() throws Exception {
		// This local URL holds for the rest of the test; restore resets it afterwards.
		JdduolabaoConstants.URL = "http://127.0.0.1:" + port + "/stubs/duolabao";
		// Each pair is a config key and value at scope PRO; the accesskey value K+tenant is what
		// the test later expects in the request headers and what the card is filed under.
		for (String[] c : new String[][] { { "secretKey", "S" + tenant }, { "accesskey", "K" + tenant } })
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "huifu",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", c[0], "fchannelConfigValue", c[1], "tenantCode", tenant));
		List<Map<String, Object>> banks = lookup("cmc.channelBank.queryBankList", "bankName", "建设");
		assertEquals(1, banks.size(), banks.toString());
		assertEquals("105", banks.get(0).get("bankCode"));
		// The stub returns every request it received as a JSON list; the last entry is taken as
		// the one this lookup just sent.
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(rest.getForObject("/stubs/duolabao/received", String.class));
		Map<String, Object> sent = received.get(received.size() - 1);
		assertEquals("K" + tenant, sent.get("accesskey"));
		// The token header is checked only for its length of 40 characters.
		assertEquals(40, String.valueOf(sent.get("token")).length(), sent.toString());

		// a blank name asks the bank's whole list
		List<Map<String, Object>> branches = lookup("cmc.channelBank.queryBankSubList", "bankCode", "102", "bankName", "");
		// Bank 102 has two branches at the stub; the name 上海 narrows them, the first being
		// 102290000018.
		assertEquals(2, branches.size(), branches.toString());
		branches = lookup("cmc.channelBank.queryBankSubList", "bankCode", "102", "bankName", "上海");
		assertEquals("102290000018", branches.get(0).get("bankSubCode"), branches.toString());

		// Files a signed card 6222 of bank 102 under this tenant's access key, so bankinfoList is
		// expected to return just that one card.
		rest.postForObject("/stubs/duolabao/bankcard?accesskey=K" + tenant + "&bankAccountNum=6222" + "&bankCode=102", null, String.class);
		List<Map<String, Object>> cards = lookup("cmc.channelBank.bankinfoList", "bankName", "");
		assertEquals(1, cards.size(), cards.toString());
		assertEquals("6222", cards.get(0).get("bankAccountNum"));
	}
}
