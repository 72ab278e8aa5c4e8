/*
 * Each test starts from the @BeforeEach setup. It points the static JdduolabaoConstants.URL at
 * this server's stub path and saves the channel's config keys. It also registers the refund api
 * with its IN parameters, its ANSWER parse template and its result value, then reloads the api
 * cache. @AfterEach puts the old URL back. Tests call the channel api named by channelApi(...) and
 * check both the parsed answer and the stub's /received log, whose last entry is the request just
 * sent. Withdrawal-side apis are registered inside each test through withdrawalApi, and every
 * registration is followed by a cache reload, so an api must be registered before it is called.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * The duolabao channel (262_jdduolabao, "jdduolabao.&lt;id&gt;") through the router: its part refund
 * goes to the open api of the setting jdduolabao.url (stand-in /stubs/duolabao/) with the token the
 * code makes from the channel's secret key; the api refuses a refund of an order not paid and
 * refunds no more than is left of a paid one. A withdrawal goes to the same api with the agent of the
 * channel's config, and so does a transfer between two customers, which moves no more than the payer's
 * balance holds and shows in the fund details of the payee. Every test works in a tenant of its own.
 */
class DuolabaoChannelTest extends ChannelRouterCall {

	/**
	 * The api code the refund is registered under in setup and invoked with in refund().
	 */
	private static final String REFUND = "cmc.channelRe.channelSRe";

	/** the parse template of the api's answer: refunded on result success, else its error code */
	private static final String ANSWER = "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "import com.talvibex.laser.service.tool.util.JsonUtil\n"
			+ "class DuolabaoAnswer implements BankCall {\n"
			+ " BankRequest callEx(Map<String, String> m) {\n"
			+ "  Map r = JsonUtil.buildNormalBinder().getJsonToMap(m.get('res'), String.class, Object.class)\n"
			+ "  boolean done = r.result == 'success'\n"
			+ "  BankRequest b = new BankRequest()\n"
			+ "  b.setChannelClearFchannel(m.get('channelClearFchannel'))\n"
			+ "  b.setTenantCode(m.get('tenantCode'))\n"
			+ "  b.setRequestData([channelClearSeqno: m.get('channelClearSeqno'), bankRescode: done ? 'success' : r.error?.errorCode,\n"
			+ "   bankSeqno: done ? r.data.refundRequestNum : '', dataState: done ? '2' : '-1'])\n"
			+ "  b\n"
			+ " }\n"
			+ "}\n";

	/**
	 * This is the random port of the running server, needed because the channel code calls the
	 * open api by absolute URL.
	 */
	@LocalServerPort
	int port;

	/**
	 * Each test instance gets its own value, and every config, api and clear record below is
	 * scoped to or suffixed by it.
	 */
	private final String tenant = "D" + System.nanoTime();

	/**
	 * Holds the URL from before setup so restore() can put it back; JdduolabaoConstants.URL is
	 * static and shared by every test in the JVM.
	 */
	private String address;

	@BeforeEach
	void channel() {
		// the open api of this context (a later context may have set its own port)
		address = JdduolabaoConstants.URL;
		JdduolabaoConstants.URL = "http://127.0.0.1:" + port + "/stubs/duolabao";
		// The request token is checked later only for its length of 40; its value is not checked.
		config("secretKey", "S" + tenant);
		// The stub records the accesskey sent with each request, and the first refund test checks
		// it equals K plus the tenant.
		config("accesskey", "K" + tenant);
		config("customerNum", "CU01");
		// The refund goes to path /v3/order/refund/part, and ANSWER, a Groovy class, turns the
		// api's JSON into a BankRequest.
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant, "fchannelCode", "jdduolabao",
				"channelApiCode", REFUND, "appapiCode", "/v3/order/refund/part", "fchannelApiRetype", "2", "fchannelApiSecure", "1",
				"fchannelApiResign", "1", "fchannelApiReparse", ANSWER, "dataState", 1, "tenantCode", tenant));
		// The array holds pairs of a parameter key and the expression that fills it. For example,
		// requestNum takes channelClearOldseqno, the order being refunded, refundPartAmount takes
		// orderAmount, and shopNum gets the quoted constant 'SH01'.
		String[] params = { "customerNum", "config.get('customerNum')", "shopNum", "'SH01'", "requestNum",
				"cmChannelClear.channelClearOldseqno", "refundPartAmount", "cmChannelClear.orderAmount" };
		// The loop steps by two, so params must keep an even length; index i is the key and i + 1
		// is its expression.
		for (int i = 0; i < params.length; i += 2)
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "jdduolabao",
					"channelApiCode", REFUND, "fchannelApiparamType", "IN", "fchannelApiparamKey", params[i],
					"fchannelApiparamMcon", params[i + 1], "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "jdduolabao",
				"channelApiCode", REFUND, "fchannelApiresInre", "success", "dataState", 1, "tenantCode", tenant));
		// Reloads the cached api setup so the rows saved above take effect for this test's calls.
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	@AfterEach
	void restore() {
		// Puts back the shared static URL so later test classes see the address they had before.
		JdduolabaoConstants.URL = address;
	}

	/**
	 * Saves one config value of the jdduolabao channel for this tenant at scope PRO.
	 */
	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "jdduolabao",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> refund(String seqno, String order, double amount) throws Exception {
		// seqno is the refund's own number, order is the order the api refunds against, and amount
		// is the part to refund; B and O prefixes give the other required numbers.
		String body = call(channelApi("jdduolabao.channelReService", REFUND, tenant, 1), "cmChannelClear", map("channelClearSeqno",
				seqno, "channelClearOldseqno", order, "clearOrderSeqno", "O" + seqno, "businessOrderno", "B" + seqno,
				"orderAmount", amount, "extension", "{}", "tenantCode", tenant));
		Map<String, Object> rest = (Map<String, Object>) read(body);
		// An error_response means the router call itself failed. This differs from a refusal by
		// the api, which comes back in a normal answer with dataState -1.
		assertTrue(null == rest.get("error_response"), body);
		return rest;
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPartRefundGoesOnlyOnAPaidOrderAndNoFurtherThanItsAmount() throws Exception {
		String order = "P" + tenant;
		// A refund of 5 on an order the stub has no payment for is refused.
		Map<String, Object> rest = refund("R1" + tenant, order, 5);
		assertEquals(-1, rest.get("dataState"), rest.toString());
		assertEquals("orderHasNotPayRecord", rest.get("bankRescode"));
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(
				this.rest.getForObject("/stubs/duolabao/received", String.class));
		// The last received entry is the request this refund just sent.
		Map<String, Object> sent = received.get(received.size() - 1);
		assertEquals("K" + tenant, sent.get("accesskey"));
		assertEquals(40, String.valueOf(sent.get("token")).length(), sent.toString());
		assertEquals(order, ((Map<String, Object>) sent.get("body")).get("requestNum"));

		// Marks the order as paid with 10 at the stub.
		this.rest.postForObject("/stubs/duolabao/paid?requestNum=" + order + "&amount=10", null, String.class);
		// A refund of 5 out of the 10 goes through. The template maps success to dataState 2 and
		// takes bankSeqno from refundRequestNum.
		rest = refund("R2" + tenant, order, 5);
		assertEquals(2, rest.get("dataState"), rest.toString());
		assertTrue(String.valueOf(rest.get("bankSeqno")).startsWith("DLBR"), rest.toString());
		// Another 8 exceeds the 5 left (10 - 5), so the stub answers refundAmountOut.
		rest = refund("R3" + tenant, order, 8);
		assertEquals(-1, rest.get("dataState"), rest.toString());
		assertEquals("refundAmountOut", rest.get("bankRescode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aWithdrawalIsAppliedAtTheOpenApiForTheAgent() throws Exception {
		String code = "cmc.channelWithdrawal.withdrawalApply";
		// agentNum is not in the request map below; the sent body is checked for it, so it must
		// come from this config.
		config("agentNum", "AG" + tenant);
		// No parse template is registered for the withdrawal, and the test reads the api's own
		// result and data fields from the answer.
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "W" + tenant, "fchannelCode", "jdduolabao",
				"channelApiCode", code, "appapiCode", "/agent/cash/withdrawal/apply", "fchannelApiRetype", "2", "fchannelApiSecure", "1",
				"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "jdduolabao", "channelApiCode", code,
				"fchannelApiparamType", "IN", "fchannelApiparamKey", "requestNum", "fchannelApiparamMcon", "cmChannelClear.requestNum",
				"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		String body = call(channelApi("jdduolabao.channelWithdrawal", code, tenant, 1), "map", map("requestNum", "W" + tenant,
				"customerNum", "CU01", "totalAmount", "20.00", "tenantCode", tenant));
		Map<String, Object> answer = (Map<String, Object>) read(body);
		assertEquals("success", answer.get("result"), body);
		assertEquals("PROCESSING", ((Map<String, Object>) answer.get("data")).get("status"), body);
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(
				this.rest.getForObject("/stubs/duolabao/received", String.class));
		// This is the body of the last recorded request. The agent number from config and the
		// map's requestNum and totalAmount must all have reached it.
		Map<String, Object> sent = (Map<String, Object>) received.get(received.size() - 1).get("body");
		assertEquals("AG" + tenant, sent.get("agentNum"));
		assertEquals("W" + tenant, sent.get("requestNum"));
		assertEquals("20.00", String.valueOf(sent.get("totalAmount")));
	}

	/** the withdrawal service's api of the code at the open api's path (IN: customerNum), its own api code key + tenant; the tenant's code of it */
	private String withdrawalApi(String code, String path, String key) throws Exception {
		// The key is prefixed to the tenant so that each registered api gets a distinct
		// fchannelApiCode, for example B, T, Q and D in the transfer test.
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", key + tenant, "fchannelCode",
				"jdduolabao", "channelApiCode", code, "appapiCode", path, "fchannelApiRetype", "2", "fchannelApiSecure", "1",
				"dataState", 1, "tenantCode", tenant));
		// Only customerNum is declared as an IN parameter, filled from cmChannelClear.customerNum.
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "jdduolabao", "channelApiCode", code,
				"fchannelApiparamType", "IN", "fchannelApiparamKey", "customerNum", "fchannelApiparamMcon", "cmChannelClear.customerNum",
				"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		// Returns the router code to call for this tenant's withdrawal service.
		return channelApi("jdduolabao.channelWithdrawal", code, tenant, 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> data(String body) throws Exception {
		Map<String, Object> answer = (Map<String, Object>) read(body);
		// Asserts result success before handing back data, so a refused call fails here with the
		// body in the message.
		assertEquals("success", answer.get("result"), body);
		return (Map<String, Object>) answer.get("data");
	}

	@Test
	@SuppressWarnings("unchecked")
	void aTransferMovesTheBalanceToTheOtherCustomerNoFurtherThanItHolds() throws Exception {
		config("agentNum", "AG" + tenant);
		String balance = withdrawalApi("cmc.channelWithdrawal.querybalance", "/agent/account/balance/query", "B");
		String transfer = withdrawalApi("cmc.channelWithdrawal.transferApply", "/agent/transfer/account/apply", "T");
		String result = withdrawalApi("cmc.channelWithdrawal.transferResultQuery", "/agent/cash/transfer/result/query", "Q");
		String from = "CF" + tenant, to = "CT" + tenant;
		// Seeds a balance of 30 for the payer at the stub.
		this.rest.postForObject("/stubs/duolabao/balance?customerNum=" + from + "&amount=30", null, String.class);
		assertEquals("30", data(call(balance, "map", map("customerNum", from, "tenantCode", tenant))).get("balance"));

		// The transfer call answers the bare string "success", not the api's JSON.
		assertEquals("success", call(transfer, "map", map("requestNum", "T1" + tenant, "customerNum", from, "transerCustomerNum", to,
				"transferAmount", "20.00", "tenantCode", tenant)));
		Map<String, Object> done = data(call(result, "map", map("transferNum", "T1" + tenant, "customerNum", from, "tenantCode", tenant)));
		assertEquals("SUCCESS", done.get("status"));
		assertEquals("20.00", done.get("transferAmount"));
		// After the transfer, 30 - 20 leaves 10.00 with the payer, and the payee holds 20.00.
		assertEquals("10.00", data(call(balance, "map", map("customerNum", from, "tenantCode", tenant))).get("balance"));
		assertEquals("20.00", data(call(balance, "map", map("customerNum", to, "tenantCode", tenant))).get("balance"));
		// The fund detail api is registered only now, because the earlier calls do not use it.
		String detail = withdrawalApi("cmc.channelWithdrawal.fundDetailQuery", "/agent/deposit/fund/detail/query", "D");
		List<Map<String, Object>> flows = (List<Map<String, Object>>) data(call(detail, "map", map("customerNum", to, "tenantCode",
				tenant))).get("list");
		// The payee has exactly one flow: the incoming transfer T1.
		assertEquals(1, flows.size(), flows.toString());
		assertEquals("IN", flows.get(0).get("direction"));
		assertEquals("T1" + tenant, flows.get(0).get("requestNum"));
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(
				this.rest.getForObject("/stubs/duolabao/received", String.class));
		assertEquals("AG" + tenant, ((Map<String, Object>) received.get(received.size() - 1).get("body")).get("agentNum"));

		// more than is left: the code reduces the refusal to "error", the balances stay, and there is no such transfer
		assertEquals("error", call(transfer, "map", map("requestNum", "T2" + tenant, "customerNum", from, "transerCustomerNum", to,
				"transferAmount", "20.00", "tenantCode", tenant)));
		// The balance is still 10.00 after the refused 20.00 transfer, so nothing was taken.
		assertEquals("10.00", data(call(balance, "map", map("customerNum", from, "tenantCode", tenant))).get("balance"));
		Map<String, Object> none = (Map<String, Object>) read(call(result, "map", map("transferNum", "T2" + tenant, "customerNum", from,
				"tenantCode", tenant)));
		// The result query hands back the api's error map, with errorCode transferNotExist for T2.
		assertEquals("transferNotExist", ((Map<String, Object>) none.get("error")).get("errorCode"), none.toString());
	}

	/**
	 * The bill of a customer's day (cmc.channelWithdrawal.checkaccountfileDownload) at the open api: the transfers of
	 * that day in and out; a download without its date is refused by the api, whose answer the code passes on.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void theBillOfACustomersDayListsItsTransfersOfThatDay() throws Exception {
		config("agentNum", "AG" + tenant);
		String transfer = withdrawalApi("cmc.channelWithdrawal.transferApply", "/agent/transfer/account/apply", "T");
		String bill = withdrawalApi("cmc.channelWithdrawal.checkaccountfileDownload", "/v1/agent/checkaccountfile/download", "F");
		// LocalDate.toString gives the yyyy-MM-dd form, which is sent as the bill date.
		String from = "CF" + tenant, to = "CT" + tenant, today = java.time.LocalDate.now().toString();
		this.rest.postForObject("/stubs/duolabao/balance?customerNum=" + from + "&amount=30", null, String.class);
		assertEquals("success", call(transfer, "map", map("requestNum", "T1" + tenant, "customerNum", from, "transerCustomerNum", to,
				"transferAmount", "12.00", "tenantCode", tenant)));
		Map<String, Object> day = data(call(bill, "map", map("customerNum", from, "date", today, "tenantCode", tenant)));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) day.get("list");
		assertEquals(1, rows.size(), day.toString());
		// Seen from the payer, the transfer is OUT with its 12.00.
		assertEquals("OUT", rows.get(0).get("direction"));
		assertEquals("12.00", rows.get(0).get("amount"));
		List<Map<String, Object>> received = (List<Map<String, Object>>) read(
				this.rest.getForObject("/stubs/duolabao/received", String.class));
		Map<String, Object> sent = (Map<String, Object>) received.get(received.size() - 1).get("body");
		assertEquals("AG" + tenant, sent.get("agentNum"));
		// The date must reach the api unchanged.
		assertEquals(today, sent.get("date"));

		// The call is made without a date. data() is not used here, because the answer carries an
		// error instead of a success result.
		Map<String, Object> none = (Map<String, Object>) read(call(bill, "map", map("customerNum", from, "tenantCode", tenant)));
		assertEquals("paramsError", ((Map<String, Object>) none.get("error")).get("errorCode"), none.toString());
	}
}
