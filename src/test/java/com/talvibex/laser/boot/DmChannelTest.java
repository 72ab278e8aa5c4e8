package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * 252_dm's query service ("dm.channelQueryService", channel dmpc) through the router: a member's fund
 * account query logs the member in at the dm fresh-pay platform of the channel api's address (stand-in
 * /stubs/dm) and asks for the recharge account of the token it got; a member the platform cannot log in
 * (no phone) gets no token, and the account query is refused.
 */
class DmChannelTest extends ChannelRouterCall {

	@LocalServerPort
	int port;

	private final String tenant = "M" + System.nanoTime();

	/** the channel's api of the query code at the stand-in (IN: partnerMemberId); the tenant's code of it */
	private String api(String code, String key) throws Exception {
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", key + tenant, "fchannelCode", "dmpc",
				"channelApiCode", code, "appapiCode", "account", "fchannelApiUrl", "http://127.0.0.1:" + port + "/stubs/dm",
				"fchannelApiRetype", "2", "fchannelApiSecure", "1", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "dmpc", "channelApiCode", code,
				"fchannelApiparamType", "IN", "fchannelApiparamKey", "partnerMemberId", "fchannelApiparamMcon",
				"cmChannelClear.partnerMemberId", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		return channelApi("dm.channelQueryService", code, tenant, 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> query(String api, String member, String phone) throws Exception {
		String body = call(api, "map", map("requestId", "R" + System.nanoTime(), "partnerMemberId", member, "partnerName", "N" + member,
				"phone", phone, "tenantCode", tenant));
		return (Map<String, Object>) read(body);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aMembersAccountIsAskedForWithTheTokenOfItsLogIn() throws Exception {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "dmpc", "fchannelConfigScope", "PRO",
				"fchannelConfigKey", "partner", "fchannelConfigValue", "P" + tenant, "tenantCode", tenant));
		String fund = api("cmc.channelQuery.queryMemberFundAccount", "F");
		String balance = api("cmc.channelQuery.queryAccountBalanceByTra", "B");
		String m1 = "A" + tenant, m2 = "B" + tenant;
		this.rest.postForObject("/stubs/dm/recharge?partnerMemberId=" + m1 + "&amount=50", null, String.class);
		Map<String, Object> answer = query(fund, m1, "13800000001");
		assertEquals(200, answer.get("code"), answer.toString());
		assertEquals(m1, ((Map<String, Object>) answer.get("data")).get("partnerMemberId"));
		assertEquals("50", ((Map<String, Object>) answer.get("data")).get("balance"));
		answer = query(balance, m2, "13800000002");
		assertEquals("0", ((Map<String, Object>) answer.get("data")).get("balance"), answer.toString());

		// no phone: the code logs nobody in, so the query goes without a token and is refused
		answer = query(fund, m1, "");
		assertEquals(401, answer.get("code"), answer.toString());
		assertNull(answer.get("data"));
	}
}
