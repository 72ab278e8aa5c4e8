package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.core.jms.MqServerInt;
import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The router's own path and error paths, through /laserEr/http/post.
 */
class RouterHttpTest extends RouterCall {

	@Autowired
	private MqServerInt mqServerInt;

	@Test
	void routedCallReachesTheServiceAndAnswers() throws Exception {
		// a broker as the channel service describes it, started by the broker server
		BrokerBean broker = new BrokerBean();
		broker.setBrokerName("routerTest");
		broker.setBrokerUrl("tcp://{appIp}:0");
		broker.setUseJmx(true);
		assertTrue(mqServerInt.start(broker));

		String body = call("mq.mq.queryAllBrokerName");
		assertTrue(body.contains("\"routerTest\""), body);
		assertEquals("[]", call("mq.mq.queryQueues", "brokerName", "routerTest"));
	}

	@Test
	void unknownApiCodeIsAnError() throws Exception {
		Map<String, Object> error = error(call("mq.mq.noSuchCode"));
		assertEquals("ecore.ESB.CORE.fillingRouteValidator.api", error.get("errorCode"));
	}

	@Test
	void missingRequiredParameterIsAnError() throws Exception {
		Map<String, Object> error = error(call("mq.mq.queryQueues"));
		assertEquals("ecore.ESB.CORE.transUtil.param", error.get("errorCode"));
		assertEquals("brokerName is not passed", error.get("msg"));
	}

	@Test
	void serviceExceptionBecomesSubCode() throws Exception {
		// MqServiceImpl.saveMcMqserver checks the bean before it stores anything
		Map<String, Object> error = error(call("mc.channel.saveMcMqserver", "mcMqserverDomainBean", "{}"));
		assertEquals("mc.ESB.CHANNEL.MqServiceImpl.saveMcMqserver.check", error.get("subCode"));
	}
}
