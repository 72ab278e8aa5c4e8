package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * 247_com's account queries (cmc.channelQuery.querySummaryAccount ... queryDealFlowInfoByTimeSlot) through
 * the router, with 252_dm's query service ("dm.channelQueryService", channel dmpc, stand-in /stubs/dm): the
 * base asks the channel's API record of the code it names - three of them under another code than their own
 * (cmc.channelTransaction.*) - and dm asks the member's recharge account at that record's address.
 */
class ChannelFrameworkCodesTest extends ChannelRouterCall {

	@LocalServerPort
	int port;

	private String tenant = "Q" + System.nanoTime();

	/** dm's API record under the code the base asks (IN: partnerMemberId) */
	private void record(String code) {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "R" + System.nanoTime(),
				"fchannelCode", "dmpc", "channelApiCode", code, "appapiCode", "account", "fchannelApiUrl",
				"http://127.0.0.1:" + port + "/stubs/dm", "fchannelApiRetype", "2", "fchannelApiSecure", "1", "dataState", 1,
				"tenantCode", tenant));
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "dmpc", "channelApiCode", code,
				"fchannelApiparamType", "IN", "fchannelApiparamKey", "partnerMemberId", "fchannelApiparamMcon",
				"cmChannelClear.partnerMemberId", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
	}

	private String query(String code, String member) throws Exception {
		return call(channelApi("dm.channelQueryService", code, tenant, 1), "map", map("requestId", "R" + System.nanoTime(),
				"partnerMemberId", member, "partnerName", "N" + member, "phone", "13800000003", "tenantCode", tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theAccountQueriesAskTheRecordOfTheCodeTheBaseNames() throws Exception {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "dmpc", "fchannelConfigScope", "PRO",
				"fchannelConfigKey", "partner", "fchannelConfigValue", "P" + tenant, "tenantCode", tenant));
		String member = "A" + tenant;
		this.rest.postForObject("/stubs/dm/recharge?partnerMemberId=" + member + "&amount=30", null, String.class);
		String[][] codes = { { "querySummaryAccount", "cmc.channelTransaction.querySummaryAccount" },
				{ "queryInAndOutAccountInfo", "cmc.channelTransaction.queryInAndOutAccountInfo" },
				{ "queryInAndOutMemAccountInfoByTimeSlot", "cmc.channelTransaction.channelTransactionSignIn" },
				{ "queryExpenseAccountInfoByTimeSlot", "cmc.channelQuery.queryExpenseAccountInfoByTimeSlot" },
				{ "queryDealFlowInfoByTimeSlot", "cmc.channelQuery.queryDealFlowInfoByTimeSlot" } };
		for (String[] code : codes) {
			record(code[1]);
			Map<String, Object> answer = (Map<String, Object>) read(query("cmc.channelQuery." + code[0], member));
			assertEquals(200, answer.get("code"), code[0] + answer);
			assertEquals("30", ((Map<String, Object>) answer.get("data")).get("balance"), code[0] + answer);
		}
		// a tenant with a record only under the query's own code: the base finds none of its code, no address to ask
		tenant = tenant + "b";
		record("cmc.channelQuery.querySummaryAccount");
		String body = query("cmc.channelQuery.querySummaryAccount", member);
		assertNotNull(error(body), body);
	}
}
