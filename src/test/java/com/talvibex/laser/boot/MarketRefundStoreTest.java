package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 304_yz's refund decisions (yz.disRefundService: cmc.disRefund.updateSendRefund agrees, updateSendRefundCannel
 * refuses) sent to the shop platform's stand-in (/stubs/yz/refund/{agree|reject}, the config's serviceUrl), and
 * 249's store change (ddwl.disStoreService, written for the channel its constants name, mtps), which posts nothing.
 */
class MarketRefundStoreTest extends ChannelRouterCall {

	private final String tenant = "R" + System.nanoTime();

	@SuppressWarnings("unchecked")
	@Test
	void aRefundIsAgreedOrRefusedOnTheShopPlatformOnceAndOnceOnly() throws Exception {
		String order = "O" + tenant, agree = "cmc.disRefund.updateSendRefund", refuse = "cmc.disRefund.updateSendRefundCannel";
		for (String id : new String[] { "-1", "-2" })
			rest.postForObject("/stubs/yz/put/refund", map("order_id", order, "refund_id", order + id, "money", "5"), String.class);
		disChannel("disyz", tenant, agree, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/refund/agree"),
				"order_id", "param.order_id", "refund_id", "param.refund_id");
		disChannel("disyz", tenant, refuse, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/yz/refund/reject"),
				"order_id", "param.order_id", "refund_id", "param.refund_id");
		String agreeApi = channelApi("yz.disRefundService", agree, tenant, 1), refuseApi = channelApi("yz.disRefundService", refuse, tenant, 1);
		call(agreeApi, "map", map("order_id", order, "refund_id", order + "-1"), "memberCode", "M" + tenant, "tenantCode", tenant);
		call(refuseApi, "map", map("order_id", order, "refund_id", order + "-2"), "memberCode", "M" + tenant, "tenantCode", tenant);
		List<Map<String, Object>> kept = (List<Map<String, Object>>) ((Map<String, Object>) read(rest.getForObject("/stubs/yz/refund?order_id="
				+ order, String.class))).get("data");
		assertEquals("agreed", kept.get(0).get("status"), kept.toString());
		assertEquals("rejected", kept.get(1).get("status"), kept.toString());
		// a refund decided already: the platform's refusal comes back as the error
		String body = call(agreeApi, "map", map("order_id", order, "refund_id", order + "-2"), "memberCode", "M" + tenant, "tenantCode", tenant);
		assertTrue(body.contains("already rejected"), body);
	}

	@Test
	void aStoreChangeOfTheDadaPartAnswersSuccessForATenantWithItsChannel() throws Exception {
		String code = "cmc.disStore.updateSendStore", store = "S" + tenant;
		disChannel("mtps", tenant, code, map("app_id", "a1", "serviceUrl", rest.getRootUri() + "/stubs/ddwl/"), "app_poi_code", "param.memberCode");
		String api = channelApi("ddwl.disStoreService", code, tenant, 1);
		List<Object> hours = Arrays.asList(map("channelCode", "mtps", "userinfoChannelKey", "channelOpenTime", "userinfoChannelVaule", "08:00"),
				map("channelCode", "mtps", "userinfoChannelKey", "channelCloseTime", "userinfoChannelVaule", "22:00"));
		assertEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", tenant, "userinfoCompname", "north",
				"umUserinfoChannelDomainList", hours), "umUser", map("tenantCode", tenant)));
		assertNotEquals("SUCCESS", call(api, "umUserinfo", map("userinfoCode", store, "tenantCode", "N" + tenant, "userinfoCompname", "north",
				"umUserinfoChannelDomainList", hours), "umUser", map("tenantCode", "N" + tenant)));
	}
}
