package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.core.jms.MqServerInt;
import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Calls through the HTTP entry /laserEr/http/post of the started application, on Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RouterHttpTest {

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private MqServerInt mqServerInt;

	private String post(String query) {
		return rest.postForObject("/laserEr/http/post?version=1.0&" + query, null, String.class);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> error(String body) throws Exception {
		return (Map<String, Object>) new ObjectMapper().readValue(body, Map.class).get("error_response");
	}

	@Test
	void routedCallReachesTheServiceAndAnswers() throws Exception {
		// a broker as the channel service describes it, started by the broker server
		BrokerBean broker = new BrokerBean();
		broker.setBrokerName("routerTest");
		broker.setBrokerUrl("tcp://{appIp}:0");
		broker.setUseJmx(true);
		assertTrue(mqServerInt.start(broker));

		String body = post("method=mq.mq.queryAllBrokerName");
		assertTrue(body.contains("\"routerTest\""), body);
		assertEquals("[]", post("method=mq.mq.queryQueues&brokerName=routerTest"));
	}

	@Test
	void unknownApiCodeIsAnError() throws Exception {
		Map<String, Object> error = error(post("method=mq.mq.noSuchCode"));
		assertEquals("ecore.ESB.CORE.fillingRouteValidator.api", error.get("errorCode"));
	}

	@Test
	void missingRequiredParameterIsAnError() throws Exception {
		Map<String, Object> error = error(post("method=mq.mq.queryQueues"));
		assertEquals("ecore.ESB.CORE.transUtil.param", error.get("errorCode"));
		assertEquals("brokerName is not passed", error.get("msg"));
	}

	@Test
	void serviceExceptionBecomesSubCode() throws Exception {
		// MqServiceImpl.saveMcMqserver checks the bean before it stores anything
		Map<String, Object> error = error(post("method=mc.channel.saveMcMqserver&mcMqserverDomainBean={}"));
		assertTrue(String.valueOf(error.get("subCode")).endsWith(".saveMcMqserver.check"), error.toString());
	}
}
