package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;

/**
 * The outbound channels that had not run: kafka (088), socket (099, to 186's socket
 * server) and web service (106, to 205's SoaWsService). Each test routes an api of its own (the
 * catalog's api and router, "EcoreAppapi-pro" / "EcoreAppapiRouter-pro") to the channel by
 * routerServiceid and calls it over the router's HTTP entry.
 */
class ChannelRunTest extends BeanCall {

	private final String run = "R" + System.nanoTime();

	@LocalServerPort
	int port;

	@Value("${kafka.broker.port}")
	int kafkaPort;

	@Value("${pos.socket.port}")
	int posPort;

	/**
	 * An api code whose route (directions 0 and 1) names channel, its routerServicename and
	 * routerMethodname; its parameters are strings except those named with a "Map" type after a
	 * colon.
	 */
	private String route(String channel, String serviceName, String methodName, String... params) throws Exception {
		String code = "test.run." + channel + "." + run + "." + System.nanoTime();
		ApiProperty api = new ApiProperty();
		api.setAppapiCode(code);
		api.setAppapiVersion("1.0");
		api.setAppapiName(code);
		api.setDataState(1);
		List<ApiParam> list = new ArrayList<ApiParam>();
		for (String p : params) {
			String[] nt = p.split(":");
			ApiParam param = new ApiParam();
			param.setAppapiCode(code);
			param.setAppapiVersion("1.0");
			param.setParamName(nt[0]);
			param.setParamClassname(nt.length > 1 ? "java.util.Map" : "java.lang.String");
			param.setParamType(nt.length > 1 ? "java.util.Map<java.lang.String, java.lang.Object>" : "java.lang.String");
			param.setParamInput(1);
			param.setParamSort(list.size());
			list.add(param);
		}
		api.setApiParamList(list);
		ApiRouterProperty router = new ApiRouterProperty();
		router.setAppapiCode(code);
		router.setAppapiVersion("1.0");
		router.setRouterType("SPRING");
		router.setRouterServiceid(channel);
		router.setRouterServicename(serviceName);
		router.setRouterMethodname(methodName);
		router.setRouterServicetns("http://wsdl.soap.esb.esoap.nce.cn/");
		router.setRouterMethodtns("http://wsdl.soap.esb.esoap.nce.cn/");
		router.setRouterReadtimeout(20000);
		router.setRouterConnecttimeout(5000);
		router.setRouterPriorty(0);
		DisUtil.setMapVer(ApiCatalogLoader.API_KEY, code + "-1.0", json(api));
		for (String dire : new String[] { "0", "1" }) {
			router.setRouterDire(Integer.valueOf(dire));
			DisUtil.setMapVer(ApiCatalogLoader.ROUTER_KEY, code + "-1.0-" + dire, json(router));
		}
		return code;
	}

	/** a purchase (0200, processing code 00) of a POS terminal, as 441's parser packs it */
	private static Map<String, Object> purchase(String term, String trace) {
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("txnNum", "1101");
		msg.put("tpdu", "6000030000");
		msg.put("primaryAcctNum", "6222020200112233445");
		msg.put("processingCode", "000000");
		msg.put("amtTrans", "000000004500");
		msg.put("sysTraceAuditNum", trace);
		msg.put("posCondCode", "00");
		msg.put("cardAccptrTermnlId", term);
		msg.put("cardAccptrId", "898310048990001");
		return msg;
	}

	private static String socketUrl(int port) {
		return "tcp://127.0.0.1:" + port + "?msgParseSrv=posMessageParseService&routerDire=4&handler=shortDuplexHandler";
	}

	/**
	 * kafka: the channel publishes the call's topic and value to the brokers its route names (a
	 * broker at the setting kafka.broker.port); the code has no listener of its own, so the test
	 * reads the topic.
	 */
	@Test
	void kafkaChannelPublishesToTheBroker() throws Exception {
		String topic = "t" + run;
		EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, true, 1, topic).kafkaPorts(kafkaPort);
		broker.afterPropertiesSet();
		try {
			String body = call(route("kafkaProducerInvokeService", "127.0.0.1:" + kafkaPort, "send", "topic", "value"),
					"topic", topic, "value", "{\"userCode\":\"" + run + "\"}");
			assertTrue(!body.contains("error_response"), body);
			Map<String, Object> props = KafkaTestUtils.consumerProps("g" + run, "false", broker);
			try (Consumer<String, String> consumer = new KafkaConsumer<String, String>(props,
					new StringDeserializer(), new StringDeserializer())) {
				broker.consumeFromAnEmbeddedTopic(consumer, topic);
				ConsumerRecord<String, String> record = KafkaTestUtils.getSingleRecord(consumer, topic);
				assertEquals("{\"userCode\":\"" + run + "\"}", record.value());
			}
		} finally {
			broker.destroy();
		}
	}

	/**
	 * socket: the short channel packs the call's map with 441's parser and sends it to 186's socket
	 * server (the terminals' server at pos.socket.port), which routes it to the CUPS mock and answers.
	 */
	@Test
	void socketChannelSendsToTheSocketServerAndReadsTheAnswer() throws Exception {
		String body = call(route("shortDuplexService", socketUrl(posPort), "process", "map:Map"),
				"map", purchase("20000001", "000601"));
		Map<String, Object> answer = map(body);
		assertEquals("0210", answer.get("msgType"), body);
		assertEquals("00", answer.get("respCode"), body);
		assertEquals("000000004500", answer.get("amtTrans"), body);
		assertEquals("000601", answer.get("sysTraceAuditNum"), body);
	}

	/**
	 * web service: the ws channel calls SoaWsService (published under /ws/ of this program) by its
	 * wsdl; the service passes paramStr into the router (a save of a demo login, then its read).
	 */
	@Test
	void wsChannelCallsTheSoapEntry() throws Exception {
		Map<String, Object> login = new HashMap<String, Object>();
		login.put("tenantCode", run);
		login.put("loginCode", "L" + run);
		login.put("loginName", "n" + run);
		login.put("passwd", "p");
		call("demo.login.savelogin", "demoLoginDomain", login);

		Map<String, Object> paramStr = new HashMap<String, Object>();
		paramStr.put("method", "demo.login.getloginByCode");
		paramStr.put("version", "1.0");
		paramStr.put("tenantCode", run);
		paramStr.put("loginCode", "L" + run);
		String body = call(route("soapInvokeService", "http://127.0.0.1:" + port + "/ws/soaWsService?wsdl", "invoke",
				"paramStr"), "paramStr", json(paramStr));
		assertEquals("n" + run, map(body).get("loginName"), body);
	}

	/** socket, nothing listening at the route's port: the channel answers its connect error */
	@Test
	void socketChannelWithNoServerAnswersItsConnectError() throws Exception {
		int free;
		try (ServerSocket s = new ServerSocket(0)) {
			free = s.getLocalPort();
		}
		String body = call(route("shortDuplexService", socketUrl(free), "process", "map:Map"),
				"map", purchase("20000002", "000602"));
		assertTrue(body.contains("asocket.ADAPTER.SOCKET.ShortDuplex.connect"), body);
	}
}
