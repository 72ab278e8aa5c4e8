package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * Ping An bank's balance service of 275_pinganbank (pay.balance.*, bean pinganbank.balanceQueryService) through the
 * router: a message of a function goes out in the bank's layout to the pingan config's url of the tenant the code
 * names (/stubs/pingan/), its answer coming back as it is; a receipt's check code without the receipt number is not
 * asked for.
 */
class PinganBalanceTest extends ChannelRouterCall {

	/** the tenant the service's code names for its config */
	private static final String BANK_TENANT = "2020021100000063";

	@LocalServerPort
	int port;

	private final String key = String.valueOf(System.nanoTime());

	@Test
	void aFunctionsMessageGoesToTheBankAndItsAnswerComesBack() throws Exception {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "pingan", "fchannelConfigScope", "PRO",
				"fchannelConfigKey", "url", "fchannelConfigValue", "http://127.0.0.1:" + port + "/stubs/pingan/", "tenantCode", BANK_TENANT));
		String answer = call("pay.balance.queryPinganBank", "map", map("func", "1352", "paramMap", json(map("supAcctId", "S" + key))),
				"tenantCode", BANK_TENANT);
		String sent = rest.getForObject("/stubs/pingan/received", String.class);
		assertTrue(sent.contains("1352") && sent.contains("S" + key), sent);
		assertTrue(answer.contains("000000"), answer);

		// a check code is asked for a receipt only
		String out = call("pay.balance.queryAuthCode", "map", map("supAcctId", "S" + key, "mainAcctId", "M" + key), "tenantCode", BANK_TENANT);
		assertTrue(out.isEmpty() || "null".equals(out), out);
		assertEquals(sent, rest.getForObject("/stubs/pingan/received", String.class));
	}
}
