package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.activemq.store.PersistenceAdapter;
import org.apache.activemq.store.kahadb.KahaDBStore;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;

import com.talvibex.laser.service.adapter.resource.service.impl.IntergraAddServiceImpl;
import com.talvibex.laser.service.adapter.http.HttpConInvokeService;
import com.talvibex.laser.service.adapter.http.HttpInvokeJsonService;
import com.talvibex.laser.service.demologin.service.DemoLoginService;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.jms.JmsConnetService;
import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.mq.server.JmsServer;
import com.talvibex.laser.service.esb.mq.web.JmsQueryServiceImpl;
import com.talvibex.laser.service.esb.point.PointUtils;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.SupperRouter;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * The outbound channels: for each, an api whose route (the catalog's api and router,
 * "EcoreAppapi-pro" / "EcoreAppapiRouter-pro") names the channel as routerServiceid is called over
 * the router's HTTP entry; the channel carries the call out to this program's own entry points
 * (feign, http, the mq broker), where routerServicemessid (springImpl) serves it, and the answer
 * comes back. The api is a product api of this application: the model route (470_matching) sends
 * it to the application "laser", found by the discovery client at the test server's port.
 */
class ChannelTest extends BeanCall {

	private final String tenant = "C" + System.nanoTime();

	@LocalServerPort
	int port;

	@Autowired
	SimpleDiscoveryProperties discovery;

	@Autowired
	JmsConnetService jmsConnetService;

	@Autowired
	SupperRouter bffClient;

	@Autowired
	HttpConInvokeService httpConInvokeService;

	@Autowired
	HttpInvokeJsonService httpInvokeJsonService;

	/**
	 * This application as the remote channels find it: its discovery instance at the test server's
	 * port (the setting names ${server.port}, 0 in a test), its registration, its product model (app
	 * type H7: the api's application "laser" is the product's application), and a demo login the
	 * routed apis read.
	 */
	@BeforeEach
	void thisApplication() throws Exception {
		discovery.getInstances().put("laser", Collections.singletonList(
				new DefaultServiceInstance("laser-" + port, "laser", "127.0.0.1", port, false)));

		// its registration, as ServletPoint refreshes it (the http channel takes the keys seen in the last minute)
		PointUtils.doAddcache(RegeditUtil.make());
		for (String key : new String[] { "EcoreAppmanage-pro", "EcoreAppModelParam-pro", "EcoreAppModelValue-pro",
				"McChannel-start", "McChannelList-p-start", "McChannelList-c-start" }) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		put("EcoreAppmanage-pro", "laser", Collections.singletonList(
				bean("appmanageIcode", "laser", "appmanageApptype", "H7", "routerDire", 1, "dataState", 1)));
		put("EcoreAppModelParam-pro", "H7", Collections.singletonList(
				bean("appmodelCode", "APP", "appmanageApptype", "H7", "paramName", "jarAppmanageIcode", "paramInnum", 1)));
		put("EcoreAppModelValue-pro", "H7", Collections.singletonList(bean("productCode", "H7P", "appmodelCode",
				"APP", "appmanageIcode", "laser", "appmanageApptype", "H7", "paramValue", "laser")));
		// the router keeps the application table it first read for the JVM's life (LocalCache.appManagerMap):
		// forget it, as a new start would, so that the registration above is read
		Field apps = LocalCache.class.getDeclaredField("appManagerMap");
		apps.setAccessible(true);
		apps.set(null, null);

		call("demo.login.savelogin", "demoLoginDomain",
				bean("tenantCode", tenant, "loginCode", "L" + tenant, "loginName", "n" + tenant, "passwd", "p"));
	}

	/** One entry of a cache the services write as a whole JSON map (the others kept). */
	@SuppressWarnings("unchecked")
	private static void put(String key, String field, Object value) throws Exception {
		String js = DisUtil.getRemot(key);
		Map<String, Object> all = null == js || js.isEmpty() ? new HashMap<String, Object>()
				: (Map<String, Object>) JSON.readValue(js, Map.class);
		all.put(field, value);
		DisUtil.setVer(key, json(all));
	}

	/**
	 * A product api of this application read demoLoginService.getloginByCode, routed (direction 1,
	 * the HTTP entry's) over channel; the far side serves it with springImpl. Returns the api code.
	 */
	private String route(String channel, String serviceurl) throws Exception {
		Method method = DemoLoginService.class.getMethod("getloginByCode", String.class, String.class);
		ApiMethod apiMethod = method.getAnnotation(ApiMethod.class);
		String code = "test." + channel + "." + (null == serviceurl ? tenant : serviceurl);
		ApiProperty api = ApiCatalogLoader.makeApi(DemoLoginService.class, method, apiMethod);
		api.setAppapiCode(code);
		api.setAppmanageIcode("laser");
		api.setAppapiCalltype(VfinOpenConstants.APPAPI_CALLTYPE_PRODUCT);
		api.getApiParamList().forEach(p -> p.setAppapiCode(code));
		ApiRouterProperty router = ApiCatalogLoader.makeRouter("demoLoginService", method, apiMethod, "1");
		router.setAppapiCode(code);
		router.setRouterServiceid(channel);
		router.setRouterServicemessid("springImpl");
		router.setRouterServiceurl(serviceurl);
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

	private void assertServed(String code) throws Exception {
		String body = call(code, "tenantCode", tenant, "loginCode", "L" + tenant);
		assertEquals("n" + tenant, map(body).get("loginName"), body);
	}

	/** the call through bffClient, the router of callers outside the services, which gives it its call id */
	private void assertServedInProcess(String code) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tenantCode", tenant);
		params.put("loginCode", "L" + tenant);
		OutMessage out = bffClient.inInvokeOutMessage(code, params);
		Map<String, Object> login = null == out.getReObj() ? null : map(String.valueOf(out.getReObj()));
		assertEquals("n" + tenant, null == login ? null : login.get("loginName"), out.getErrorCode() + " " + out.getMsg());
	}

	@Test
	void feignChannelPostsToFeignDirect() throws Exception {
		assertServed(route("feignMessageProducer", null));
	}

	@Test
	void httpChannelPostsToLaserIr() throws Exception {
		assertServed(route("httpInvokeService", null));
	}

	/** the reply after the channel's sign check, for a route whose check key (routerIncheckid) is checkKey */
	private static OutMessage decode(ProxyInvokeSupport channel, String checkKey, String reply) {
		ApiRouterProperty router = new ApiRouterProperty();
		router.setRouterIncheckid(checkKey);
		Invoke invoke = new Invoke();
		invoke.setApiRouterProperty(router);
		InMessage in = new InMessage();
		in.setInvoke(invoke);
		OutMessage out = new OutMessage();
		out.setReObj(reply);
		channel.securityDecoder(out, in);
		return out;
	}

	/**
	 * The sign check of httpConInvokeService's and httpInvokeJsonService's replies: a route without a check key
	 * takes an unsigned reply; a route with one takes a reply signed with it and refuses an unsigned one.
	 */
	@Test
	void httpChannelsRefuseAnUnsignedReplyWhereTheRouteChecksSigns() {
		String reply = "{\"loginName\":\"n" + tenant + "\"}";
		String signed = "{\"loginName\":\"n" + tenant + "\",\"sign\":\"" + MD5Util.MD5("loginName=n" + tenant + "k") + "\"}";
		for (ProxyInvokeSupport channel : new ProxyInvokeSupport[] { httpConInvokeService, httpInvokeJsonService }) {
			assertEquals(reply, decode(channel, null, reply).getReObj());
			assertEquals(signed, decode(channel, "k", signed).getReObj());
			OutMessage refused = decode(channel, "k", reply);
			assertNull(refused.getReObj());
			assertTrue(refused.getErrorCode().endsWith(".sign"), refused.getErrorCode());
		}
	}

	/** the reply check of the resource adapter's IntergraAddServiceImpl: a reply signed with another key is refused */
	@Test
	void intergraAddRefusesAReplySignedWithAnotherKey() {
		ApiRouterProperty router = new ApiRouterProperty();
		router.setRouterIncheckid("k");
		Invoke invoke = new Invoke();
		invoke.setApiRouterProperty(router);
		InMessage in = new InMessage();
		in.setInvoke(invoke);
		OutMessage out = new OutMessage();
		out.setReObj("{\"return_code\":\"00\",\"sign\":\"" + MD5Util.MD5("return_code=00" + "other") + "\"}");
		new IntergraAddServiceImpl().securityDecoder(out, in);
		assertNull(out.getReObj());
		assertTrue(String.valueOf(out.getErrorCode()).endsWith(".sign"), out.getErrorCode());
	}

	/** dubbo: 194's DubboComService, exported by this program, called through the channel's reference */
	@Test
	void dubboChannelCallsTheExportedService() throws Exception {
		assertServed(route("dubboMessageProducer", null));
	}

	/**
	 * The mq channel: a broker started as the channel service lists them (JmsServer.start), the
	 * connection, a producer with its reply queue and a consumer from the channel caches
	 * (jmsConnetService.doJmsStartAll, as InitStar does at start); the route names the producer.
	 */
	@Test
	void mqChannelSendsOverTheBrokerAndWaitsForTheReply() throws Exception {
		int mqPort;
		try (ServerSocket s = new ServerSocket(0)) {
			mqPort = s.getLocalPort();
		}
		String url = "tcp://127.0.0.1:" + mqPort;
		BrokerBean broker = new BrokerBean();
		broker.setBrokerName("b" + tenant);
		broker.setBrokerUrl(url);
		assertTrue(((JmsServer) SpringApplicationContextUtil.getBean("mqServerInt")).start(broker));

		String conn = "c" + tenant, queue = "q" + tenant;
		put("McChannel-start", "laser", json(Collections.singletonList(bean("name", conn, "brokerURL", url))));
		put("McChannelList-p-start", conn + "-Producer", json(Collections.singletonList(bean("name",
				"p" + tenant, "messageName", queue, "replyMessageName", queue + "-rep", "messageType", "queue",
				"ackMode", 1, "replyAckMode", 1, "deliveryMode", 1, "replyType", "0", "corePoolSize", 1,
				"maximumPoolSize", 2))));
		put("McChannelList-c-start", conn + "-Consumer", json(Collections.singletonList(bean("name",
				"s" + tenant, "messageName", queue, "messageType", "queue", "ackMode", 1, "replyAckMode", 1,
				"deliveryMode", 1, "replyDeliveryMode", 1, "replyType", "0", "corePoolSize", 1, "maximumPoolSize", 2))));
		jmsConnetService.doJmsStartAll();

		// the mq channel correlates by the call id, which bffClient gives (the HTTP entry gives none)
		assertServedInProcess(route("defaultMessageProducer", "p" + tenant));
		// a producer the channel caches do not list answers an amq.ADAPTER.MQ error, on which the
		// dispatcher sends the call once more over feignMessageProducer
		assertServedInProcess(route("defaultMessageProducer", "none" + tenant));
	}

	@Test
	void mqBrokerUsesTheConfiguredKahaDBStore() throws Exception {
		int mqPort;
		try (ServerSocket s = new ServerSocket(0)) {
			mqPort = s.getLocalPort();
		}
		File dir = Files.createTempDirectory("kaha" + tenant).toFile();
		Map<String, Object> pdb = new HashMap<String, Object>();
		pdb.put("pdbName", "kahaDB");
		pdb.put("pdbDire", dir.getPath());
		BrokerBean broker = new BrokerBean();
		broker.setBrokerName("k" + tenant);
		broker.setBrokerUrl("tcp://127.0.0.1:" + mqPort);
		broker.setPersistent(true);
		broker.setPersistenceAdapterParam(pdb);
		JmsServer server = (JmsServer) SpringApplicationContextUtil.getBean("mqServerInt");
		assertTrue(server.start(broker));
		try {
			PersistenceAdapter store = JmsQueryServiceImpl.getBrokerFacadeMap().get("k" + tenant).getBrokerService()
					.getPersistenceAdapter();
			assertTrue(store instanceof KahaDBStore, String.valueOf(store));
			assertEquals(dir, ((KahaDBStore) store).getDirectory());
		} finally {
			server.stop("k" + tenant);
		}
	}
}
