package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

/**
 * The distribution-channel framework (250_discom, 251_discom, cmc.*) through the router. Its only
 * concrete service, 251's DisPmServiceImpl (disPmService, cmc.disPm.*), names no channel of its own:
 * a call goes through DisBaseServiceImpl.sendCall, which finds no channel for the tenant and answers
 * "<tenant>-null 渠道为空". The other cmc.* services are abstract bases whose channel implementations
 * (the channel parts) are not built, so their codes are not served. Every test uses a tenant of its own.
 */
class DisChannelTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();

	@Test
	void anActivityIsSentToTheChannelOfTheService() throws Exception {
		String body = call("cmc.disPm.saveOpenPlatActivityBasicInfo", "map", bean("activityName", "full cut"),
				"memberCode", "M1", "tenantCode", tenant);
		assertEquals(tenant + "-null 渠道为空", body, body);
	}

	@Test
	void anActivityStateChangeIsSentToTheChannelOfTheService() throws Exception {
		String body = call("cmc.disPm.updataPassOrCancelActivity", "map", bean("activityId", "A1", "state", "1"),
				"memberCode", "M1", "tenantCode", tenant);
		assertEquals(tenant + "-null 渠道为空", body, body);
	}

	// the rules and error paths they rest on

	@Test
	void aCallWithoutItsMemberIsRefused() throws Exception {
		String body = call("cmc.disPm.saveOpenPlatAcitivitySku", "map", bean("skuId", "S1"), "tenantCode", tenant);
		assertTrue(String.valueOf(error(body)).contains("memberCode is not passed"), body);
	}

	@Test
	void theCodesOfServicesWithoutAChannelImplementationAreNotServed() throws Exception {
		String body = call("cmc.disOrder.queryOrder", "memberCode", "M1", "tenantCode", tenant, "param", "{}",
				"pageNo", "1", "pageSize", "10");
		assertEquals("ecore.ESB.CORE.fillingRouteValidator.api", error(body).get("errorCode"), body);
	}
}
