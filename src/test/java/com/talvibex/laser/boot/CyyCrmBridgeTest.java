/*
 * Integration tests that drive the running application's router methods, either through the
 * inherited call helper or by HTTP posts to /laserEr/http/post, and check what the answers and the
 * endpoints under /stubs/ record. Each test first writes its settings into the shared settings map
 * behind "DdFalgSetting-key", under a tenant made unique by System.nanoTime(). It then seeds the
 * /stubs/ endpoints those settings point at, with customers, movies, orders or card products, and
 * only then calls the method under test. The Kafka and SFTP settings sit under one fixed prefix
 * shared by every tenant, not under the test's tenant. Those two tests start their own embedded
 * broker or SFTP server and stop it in a finally block.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.config.RequestConfiguration;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Bridges: through the router 310_data's union member query (data.user.getUserVo, against
 * the stand-in under /stubs/zgh/) and 316_data's order state receiver of the CRM
 * (data.dataContractService.acceptOrderState); 310_data's movie web api (MovieController at /) over
 * the movie-ticket api's stand-in under /stubs/xuankua/; 308_service's CRM customer query
 * (data.outMessage.getCustomer, the CRM's XML api under /stubs/crm/), its mileage service (data.outUpm.*) and its
 * call center's encrypted order query and data center push (data.dataOutChuanHangQueryService.*, an embedded broker);
 * its day reports upload (data.dataSendChuanHangFtp.dataSendCh, to an SFTP server the test starts);
 * 309_service's travel platform sign-on, refund push, order state push and employee sync (data.dataEmployeeService.*,
 * its ticket api, order search and authentication under /stubs/travel/);
 * 308_service's card-coupon service (dataInChuanHangCardRollService: data.dataInYoutuService.createCouponOrder, returnCheck,
 * returnOrder, the card-coupon api under /stubs/cardroll/).
 * Each test has a tenant or show of its own.
 */
class CyyCrmBridgeTest extends RouterCall {

	/**
	 * The port the embedded web server listens on; every settings URL is built from it so the code
	 * under test calls back into this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * A fixed port taken from configuration: the producer settings name it before any broker
	 * exists, and the embedded broker is later bound to exactly this port.
	 */
	@Value("${kafka.broker.port}")
	int kafkaPort;

	/**
	 * Used only to patch the memo column of a saved order total row.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Used only to look up the card service's request configuration bean so it can be
	 * re-initialised.
	 */
	@Autowired
	org.springframework.context.ApplicationContext context;

	/**
	 * Makes a tenant code from prefix plus nanoTime and stores the settings, given as name/value
	 * pairs, under that tenant. Each name is written twice in the key, so tenant("zg", "rcZgUrl",
	 * u) stores u under "zg<nanos>-rcZgUrl-rcZgUrl". Tests that later change one setting must
	 * rebuild this same key.
	 */
	private String tenant(String prefix, String... settings) {
		String tenant = prefix + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Steps two at a time; with an odd count, the last name has no value and is skipped.
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-" + settings[i] + "-" + settings[i], settings[i + 1]);
		return tenant;
	}

	@Test
	void aUnionMemberIsFoundByMobileAndAStrangerOrAnAppWithoutSecretIsNot() {
		// Every member lookup setting points at the /stubs/zgh/ endpoints; the app secret "s1" is
		// blanked later to show a lookup fails without it.
		String t = tenant("zg", "rcZgUrl", "http://127.0.0.1:" + port + "/stubs/zgh/", "rcZggetAccessToken", "token",
				"rcQueryMemberStatus", "member/status", "rcZgAppId", "app-zg", "rcZgAppSecret", "s1");
		// "139" plus the first eight digits of nanoTime gives an 11-character mobile number that
		// differs from run to run.
		String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
		Map<String, Object> member = new HashMap<String, Object>();
		member.put("mobile", mobile);
		member.put("name", "N-" + t);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Registers the member with the union endpoint before the lookup, so the lookup below can
		// find it by mobile.
		rest.postForObject("/stubs/zgh/members", new HttpEntity<>(json(member), headers), String.class);
		String answer = call("data.user.getUserVo", "mobile", mobile, "tenantCode", t);
		assertTrue(answer.contains("N-" + t), answer);
		// A number that was never registered must produce no member data, so the answer holds no
		// "code" key.
		assertFalse(call("data.user.getUserVo", "mobile", "13000000000", "tenantCode", t).contains("\"code\""));
		// Rewrites the secret under the same doubled-name key that tenant() used, so this write
		// replaces the earlier value.
		SupDisUtil.setMapVer("DdFalgSetting-key", t + "-rcZgAppSecret-rcZgAppSecret", "");
		// With an empty secret the same, known mobile no longer yields the member's name.
		assertFalse(call("data.user.getUserVo", "mobile", mobile, "tenantCode", t).contains("N-" + t));
	}

	@Test
	void anOrderStateWithoutItsFieldsOrOfAnUnknownOrderIsRefused() {
		// No settings are needed; the receiver only checks the posted fields and the order store.
		String t = tenant("cs");
		// the CRM posts its fields as the JSON body (the router's resStream)
		String path = "/laserEr/http/post?method=data.dataContractService.acceptOrderState&version=1.0&tenantCode=" + t;
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		Map<String, Object> state = new HashMap<String, Object>();
		state.put("billNo", "NB-" + t);
		String answer = rest.postForObject(path, new HttpEntity<>(json(state), headers), String.class);
		// With only billNo present, dataState is missing, so the receiver answers with its
		// empty-parameter message.
		assertTrue(answer.contains("参数为空"), answer);
		// Once dataState is present, the fields pass the check; the bill number is unknown, so the
		// answer echoes it with false.
		state.put("dataState", "2");
		answer = rest.postForObject(path, new HttpEntity<>(json(state), headers), String.class);
		assertTrue(answer.contains("NB-" + t) && answer.contains("false"), answer);
	}

	@Test
	void aMovieRouteAnswersTheApisDataAndASeatLockedByAnOrderIsSold() {
		// One nanoTime value serves as both the showing (opi) id and the movie name suffix, so
		// this test's data cannot clash with another run's.
		String opi = "O" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Hot movies are seeded for key 7 only; city 7 is asked for below and finds them, while
		// city 8 has none.
		rest.postForObject("/stubs/xuankua/data/xuankua.movie.hot.list?key=7", new HttpEntity<>("[{\"movieid\":1,\"moviename\":\"M-" + opi + "\"}]", headers), String.class);
		// A one-row, two-column seat map with seats s1 at (1,1) and s2 at (1,2), both with status
		// 1.
		rest.postForObject("/stubs/xuankua/data/xuankua.opi.seat?key=" + opi, new HttpEntity<>("{\"opi\":{\"minrow\":1,\"maxrow\":1,"
				+ "\"mincolumn\":1,\"maxcolumn\":2},\"seatList\":[{\"seatid\":\"s1\",\"row\":1,\"column\":1,\"status\":1},"
				+ "{\"seatid\":\"s2\",\"row\":1,\"column\":2,\"status\":1}]}", headers), String.class);
		// The web api is called at the root path, not through the router.
		String hot = rest.getForObject("/hotMovieList?cityCode=7", String.class);
		assertTrue(hot.contains("M-" + opi) && hot.contains("\"success\":true"), hot);
		// The seat map comes back as one character per seat in column order: two seats with status
		// 1 read as "OO".
		assertEquals("OO", rest.getForObject("/getOpiSeat?opiId=" + opi, String.class));
		// Locking s1 creates an order on the movie api, and the answer carries its trade number.
		String order = rest.getForObject("/lockSeat?opiId=" + opi + "&seatids=s1&seatnames=1-1&mobile=13800000000", String.class);
		assertTrue(order.contains("tradeno"), order);
		// After the lock the first seat reads "X" and the second still reads "O", so the order's
		// seat counts as sold.
		assertEquals("XO", rest.getForObject("/getOpiSeat?opiId=" + opi, String.class));
		// a city the api has no movies of, an order it does not know
		assertTrue(rest.getForObject("/hotMovieList?cityCode=8", String.class).contains("\"success\":false"));
		assertTrue(rest.getForObject("/orderDetail?xkTradeno=NONE", String.class).contains("no order NONE"));
	}

	@Test
	void theCrmsCustomerIsReadAndAnUnknownOneOrACheckWithoutCodeIsNot() {
		// The customer query posts XML to getPhoneUrl, and the key and channel type are sent along
		// with it.
		String t = tenant("cr", "getPhoneUrl", "http://127.0.0.1:" + port + "/stubs/crm/getPhone", "key", "k-cr", "channelType", "APP");
		String account = "C" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Seeds a CRM customer whose account number is the id queried below.
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>("{\"accountNumber\":\"" + account + "\",\"MobileNumber\":\"13912345678\"}", headers), String.class);
		String answer = call("data.outMessage.getCustomer", "tenantCode", t, "customerId", account);
		assertTrue(answer.contains("13912345678"), answer);
		// An account that was never seeded returns no MobileNumber field.
		assertFalse(call("data.outMessage.getCustomer", "tenantCode", t, "customerId", "NONE").contains("MobileNumber"));
		Map<String, Object> check = new HashMap<String, Object>();
		check.put("tenantCode", t);
		// A check map without userinfoCode is refused before any CRM call is made.
		assertTrue(call("data.outMessage.checkMessage", "map", check).contains("userinfoCode is null"));
	}
	@Test
	@SuppressWarnings("unchecked")
	void milesLockedForAnOrderAreDeductedOrReleasedAndMoreThanTheCustomerHasAreNot() throws Exception {
		String crm = "http://127.0.0.1:" + port + "/stubs/crm/";
		// All four mileage URLs point at the /stubs/crm/ endpoints, which keep each customer's
		// miles and each lock (redemption) by order number.
		String t = tenant("up", "saveUpmUrl", crm + "saveUpm", "updateUpmUrl", crm + "updateUpm", "getUpmUrl", crm + "getUpm",
				"saveSendRefundUrl", crm + "saveSendRefund", "key", "k-up", "channelType", "APP");
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The CRM account O-<tenant> starts with 1000 miles.
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>("{\"accountNumber\":\"O-" + t + "\",\"miles\":\"1000\"}", headers), String.class);
		// Member U-<tenant> is tied to the CRM account through userinfoOcode; the mileage calls
		// find the account through this member.
		call("um.user.saveUserinfo", "umUserinfoDomainBean", Map.of("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member", "companyCode", "77"), "tenantCode", t);
		// A second user with a corp code, used as the order's memberCcode (the supplier side).
		call("um.user.saveUserinfo", "umUserinfoDomainBean", Map.of("tenantCode", t, "userinfoCode", "S-" + t, "userinfoCorp", "CORP-" + t,
				"userinfoCompname", "Supplier", "companyCode", "77"), "tenantCode", t);
		// The order is a mutable HashMap copy so the later putAll and remove calls can change it;
		// the goods lines carry amounts 2 and 1.
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "contractBillcode", "B1-" + t, "memberBcode", "U-" + t,
				"memberCcode", "S-" + t, "pricesetRefrice", 300.7, "dataBmoney", 30,
				"goodsList", List.of(Map.of("goodsCamount", 2), Map.of("goodsCamount", 1, "contractGoodsGtype", "1"))));
		// the CRM locks the miles; the approval code's write-back to the order has no provider yet
		assertTrue(call("data.outUpm.saveOcContract", "ocContractDomain", order).contains("api is not found:oc.contract.updateContractContractNbillcodeCrm"));
		Map<String, Object> member = Map.of("tenantCode", t, "userinfoCode", "U-" + t);
		// Locking 300.7 miles leaves 1000 - 300 = 700 spendable and 300 locked, so the fraction is
		// not locked.
		Map<String, Object> miles = (Map<String, Object>) read(call("data.outUpm.getUpm", "map", member));
		assertEquals("700", miles.get("Miles"), miles.toString());
		assertEquals("300", miles.get("LockedMiles"));
		// The lock's approval code is read straight from the CRM endpoint, because the write-back
		// to the order is not available.
		Map<String, Object> lock = (Map<String, Object>) read(rest.getForObject("/stubs/crm/redemptions?orderNumber=B1-" + t, String.class));
		order.put("contractObillcode", lock.get("approvalCode"));
		// Deducting with the approval code turns the locked miles into spent ones.
		assertEquals("success", call("data.outUpm.updateOcContract", "ocContractDomain", order));
		miles = (Map<String, Object>) read(call("data.outUpm.getUpm", "map", member));
		// Miles stay at 700 while the locked count drops from 300 to 0.
		assertEquals("700", miles.get("Miles"), miles.toString());
		assertEquals("0", miles.get("LockedMiles"));
		// a second order locked and released; one of more miles than are left refused; a deducted lock not deducted again
		order.putAll(Map.of("contractBillcode", "B2-" + t, "pricesetRefrice", 200));
		order.remove("contractObillcode");
		call("data.outUpm.saveOcContract", "ocContractDomain", order);
		order.put("contractObillcode", ((Map<String, Object>) read(rest.getForObject("/stubs/crm/redemptions?orderNumber=B2-" + t, String.class))).get("approvalCode"));
		// Releasing B2 marks its redemption "released" on the CRM side instead of deducting it.
		assertEquals("success", call("data.outUpm.relieveUpm", "ocContractDomain", order));
		assertEquals("released", ((Map<String, Object>) read(rest.getForObject("/stubs/crm/redemptions?orderNumber=B2-" + t, String.class))).get("state"));
		// 800 is more than the 700 miles left, so the lock is refused.
		order.putAll(Map.of("contractBillcode", "B3-" + t, "pricesetRefrice", 800));
		assertEquals("error", call("data.outUpm.saveOcContract", "ocContractDomain", order));
		// B1's lock was already deducted, so deducting it a second time with the same approval
		// code answers error.
		order.putAll(Map.of("contractBillcode", "B1-" + t, "contractObillcode", lock.get("approvalCode"), "pricesetRefrice", 300));
		assertEquals("error", call("data.outUpm.updateOcContract", "ocContractDomain", order));
		// Without userinfoCode the query stops with the empty-member-id message.
		assertTrue(call("data.outUpm.getUpm", "map", Map.of("tenantCode", t)).contains("会员id为空"));
	}
	@Test
	@SuppressWarnings("unchecked")
	void anOrderIsPushedToTheDataCentersTopicAndTheCallCenterQueriesItEncrypted() throws Exception {
		// The topic name includes the tenant, so each run has a topic of its own.
		String t = tenant("ch");
		String topic = "orders" + t;
		// Appending sixteen zeros before taking sixteen characters keeps the key exactly 16
		// characters long, however many digits nanoTime has.
		String key = ("k" + System.nanoTime() + "0000000000000000").substring(0, 16);
		// Both the call center key and the Kafka settings are read under this fixed prefix rather
		// than under the tenant, using the same doubled-name key form as tenant().
		String center = "2021062400000001-";
		SupDisUtil.setMapVer("DdFalgSetting-key", center + "secretkeyCHCa-secretkeyCHCa", key);
		// Producer settings as JSON: the broker address uses kafkaPort, where the embedded broker
		// is started later in this test, and the topic is this test's own.
		SupDisUtil.setMapVer("DdFalgSetting-key", center + "bootstrapServers-bootstrapServers", json(Map.of("bootstrap.servers",
				"127.0.0.1:" + kafkaPort, "acks", "1", "retries", 0, "batch.size", 16384, "linger.ms", 0, "buffer.memory", 33554432, "topic", topic)));
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "Cup-" + t, "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 6, "contractGoodsMoney", 12));
		line.putAll(Map.of("contractGoodsInmoney", 12, "goodsPro", "0", "contractGoodsType", 0));
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractInmoney", 12));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 12, "goodsInmoney", 12, "contractGoodsList", List.of(line))));
		order.putAll(Map.of("pricesetRefrice", 0, "dataBmoney", 12));
		// Saves an order with one package of one goods line (2 cups at 6, money 12) and keeps the
		// bill code the order service assigns.
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		// The call center sends its query AES-encrypted with the shared key; the service decrypts
		// it with the key set above.
		String query = EncryptUtil.aesEncrypt(json(Map.of("tenantCode", t, "contractBillcode", billcode, "page", "1", "rows", "10")), key);
		String calls = call("data.dataOutChuanHangQueryService.queryContractCall", "queryJsonMap", query);
		assertTrue(calls.contains(billcode) && calls.contains("Cup-" + t), calls);
		String detail = call("data.dataOutChuanHangQueryService.getContractDetailCall", "queryJsonMap",
				EncryptUtil.aesEncrypt(json(Map.of("tenantCode", t, "contractBillcode", billcode)), key));
		// The detail holds the goods name and a package number of 0.
		assertTrue(detail.contains("Cup-" + t) && detail.contains("\"packageNum\":0"), detail);
		assertTrue(call("data.dataOutChuanHangQueryService.getContractDetailCall", "queryJsonMap",
				EncryptUtil.aesEncrypt(json(Map.of("tenantCode", t, "contractBillcode", "")), key)).contains("参数异常"));
		// plain text is no query of the call center; the sendgoods query wants the order's bill code
		assertTrue(call("data.dataOutChuanHangQueryService.queryContractCall", "queryJsonMap", json(Map.of("tenantCode", t))).contains("参数异常"));
		assertTrue(call("data.dataOutChuanHangQueryService.getSendgoodsCall", "queryJsonMap",
				EncryptUtil.aesEncrypt(json(Map.of("contractBillcode", "")), key)).contains("参数异常"));

		// One broker, controlled shutdown on, one partition, with this test's topic created; it is
		// started only now, after the queries, which need no broker.
		EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, true, 1, topic).kafkaPorts(kafkaPort);
		// afterPropertiesSet starts the broker; destroy in finally stops it even when an assertion
		// fails.
		broker.afterPropertiesSet();
		try {
			order.putAll(Map.of("contractBillcode", billcode, "contractBbillcode", billcode, "dataState", 2, "dataBmoney", 12,
					"pricesetRefrice", 0, "goodsList", List.of(line)));
			// Adds the push fields (state 2 and the goods list) to the saved order, then sends it
			// to the data center topic.
			assertEquals("success", call("data.dataOutChuanHangQueryService.createOrderForData", "ocContractReDomain", order));
			// A new group per tenant with auto-commit off, so this consumer reads the topic's
			// records from the start.
			Map<String, Object> props = KafkaTestUtils.consumerProps("g" + t, "false", broker);
			try (Consumer<String, String> consumer = new KafkaConsumer<String, String>(props, new StringDeserializer(), new StringDeserializer())) {
				broker.consumeFromAnEmbeddedTopic(consumer, topic);
				// getSingleRecord expects one record on the topic; its key must be the bill code.
				ConsumerRecord<String, String> record = KafkaTestUtils.getSingleRecord(consumer, topic);
				assertEquals(billcode, record.key());
				assertTrue(record.value().contains("待发货") && record.value().contains("Cup-" + t), record.value());
			}
		} finally {
			broker.destroy();
		}
	}

	@Test
	void anEmployeeSignsOnWithTheTravelPlatformsTokenAndARefundPushWithAnotherSignatureIsRefused() {
		// loginUrl is the prefix of the sign-on URL; the ticket endpoint hands out tokens that
		// start with "TK-" followed by the appkey.
		String t = tenant("xc", "appkey", "k-xc", "appsecurity", "s-xc", "AppId", "A1", "InitPage", "Home", "loginUrl", "http://127.0.0.1/sso?data=",
				"AccessUserId", "AU1", "CallbackH5", "http://127.0.0.1/h5", "ticketUrl", "http://127.0.0.1:" + port + "/stubs/travel/ticket", "appSecret", "sec");
		String url = call("data.dataEmployeeService.login", "userinfoCode", "E-" + t, "tenantCode", t);
		assertTrue(url.startsWith("http://127.0.0.1/sso?data="), url);
		// The part after "data=" is Base64 text holding the sign-on fields as key=value pairs.
		String sso = new String(Base64.getDecoder().decode(url.substring("http://127.0.0.1/sso?data=".length())), StandardCharsets.UTF_8);
		// The decoded data must carry the employee id, a token from the ticket endpoint and the
		// configured AccessUserId.
		assertTrue(sso.contains("EmployeeId=E-" + t) && sso.contains("Token=TK-k-xc-") && sso.contains("AccessUserId=AU1"), sso);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The sign "0a1b" does not match what the service computes, so the push must be refused
		// before its refund list is read.
		Map<String, Object> push = Map.of("requestId", "R-" + t, "corpId", "C1", "dateTime", "1700000000000", "sign", "0a1b",
				"reqData", Map.of("orderRefundDataList", List.of(Map.of("orderId", "9", "refundAmount", 5))));
		String answer = rest.postForObject("/laserEr/http/post?method=data.dataEmployeeService.saveXcRefund&version=1.0&tenantCode=" + t,
				new HttpEntity<>(json(push), headers), String.class);
		assertTrue(answer.contains("签名检验失败"), answer);
	}

	@Test
	void theDaysRefundPaymentAndWriteOffReportsGoUpToTheSftpServerAndAWrongPasswordSendsNone() throws Exception {
		// The temporary directory becomes the SFTP root, so listing it shows exactly what the job
		// uploaded.
		Path root = Files.createTempDirectory("ch-sftp");
		SshServer sftp = SshServer.setUpDefaultServer();
		sftp.setHost("127.0.0.1");
		// Port 0 lets the server pick a free port; getPort() after start() returns the port
		// actually bound, which is written into the settings.
		sftp.setPort(0);
		// The host key file is kept beside the root, not inside it, so it does not count among the
		// uploaded files.
		sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolveSibling(root.getFileName() + ".ser")));
		// Only user "ch" with password "chpass" may log in; the wrong-password run below relies on
		// this.
		sftp.setPasswordAuthenticator((user, password, session) -> "ch".equals(user) && "chpass".equals(password));
		sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
		sftp.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		sftp.start();
		List<String> names = new ArrayList<String>();
		try {
			String t = tenant("ft");
			// These SFTP settings use the key form prefix-data-name, with no doubled name; the
			// fixed scene time sets the report date in the file names.
			for (String[] kv : new String[][] { { "hostname", "127.0.0.1" }, { "port", String.valueOf(sftp.getPort()) }, { "username", "ch" },
					{ "password", "chpass" }, { "pathname", "" }, { "sceneTime", "2026-01-02" } })
				SupDisUtil.setMapVer("DdFalgSetting-key", "2021062400000001-data-" + kv[0], kv[1]);
			call("da.daordertotal.saveOrderTotal", "daOrderTotalDomain", Map.of("tenantCode", t, "orderTotalCode", "R-" + t, "contractObillcode", "B-" + t,
					"memo", "2", "payState", 2, "dataOcstate", -1, "orderNprice", 12, "channelClearSeqno", "XWX" + t, "goodsType", "41"));
			// a refund's goods line as the statistics thread (160_data's AddAndStatisticsThread) writes it: memo 2
			jdbc.update("UPDATE da_order_total SET memo = '2' WHERE order_total_code = ?", "R-" + t);
			// The job builds the day's reports and uploads them to the configured server.
			assertEquals("success", call("data.dataSendChuanHangFtp.dataSendCh"));
			try (Stream<Path> files = Files.list(root)) {
				files.forEach(f -> names.add(f.getFileName().toString()));
			}
			// Three reports are expected: refund, payment and write-off.
			assertEquals(3, names.size(), names.toString());
			String refund = names.stream().filter(n -> n.startsWith("2026-01-02-Refund_slip_Report-")).findFirst().get();
			try (HSSFWorkbook book = new HSSFWorkbook(Files.newInputStream(root.resolve(refund)))) {
				// Joins every cell with "|", so a check like "|virtual|" matches a whole cell and
				// not part of one.
				String rows = "";
				for (Row row : book.getSheetAt(0))
					for (Cell cell : row)
						rows += cell.getStringCellValue() + "|";
				assertTrue(rows.contains("B-" + t + "|") && rows.contains("|虚拟|") && rows.contains("|微信|") && rows.contains("|退款成功|"), rows);
			}
			// Only the password changes; every other setting stays as before.
			SupDisUtil.setMapVer("DdFalgSetting-key", "2021062400000001-data-password", "wrong");
			assertEquals("error", call("data.dataSendChuanHangFtp.dataSendCh"));
			try (Stream<Path> files = Files.list(root)) {
				assertEquals(3, files.count());
			}
		} finally {
			// Stops the server and drops its sessions at once; the names list is empty if the test
			// failed before the listing, and then nothing is deleted.
			sftp.stop(true);
			// the job keeps each report as /<name>.xls on this machine before it sends it
			for (String name : names)
				Files.deleteIfExists(Path.of("/", name));
		}
	}

	/**
	 * A tenant whose card-coupon api is the stand-in, named by the setting 00000000-tenantCode-tenantCode as the card
	 * service's RequestConfiguration reads it; its member U-&lt;tenant&gt; (CRM customer O-&lt;tenant&gt;), a product
	 * P-&lt;tenant&gt; with a spec at 100 and a saved contract of the member: the contract with its goods line of the product.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> cardContract() throws Exception {
		String crm = "http://127.0.0.1:" + port + "/stubs/";
		// All card-coupon api paths hang off prefixURL; chChannelCode and chPrivatekey must match
		// the channel seeded below, or the pay signature check fails.
		String t = tenant("ch", "getPhoneUrl", crm + "crm/getPhone", "key", "k-ch", "channelType", "APP", "prefixURL", crm + "cardroll/",
				"createBenefitOrder", "createBenefitOrder", "productofr", "productofr", "byOrderNo", "byOrderNo", "returnCard", "returnCard",
				"returnCheck", "returnCheck/", "cardPayUri", "pay", "chChannelCode", "CH", "chPrivatekey", "pk-ch");
		SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-tenantCode-tenantCode", t);
		((RequestConfiguration) context.getBean("chuanhangcrm.requestConfiguration")).init();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject("/stubs/crm/customers", new HttpEntity<>(json(Map.of("accountNumber", "O-" + t, "CustomerID", "O-" + t,
				"MobileNumber", "13912345678")), headers), String.class);
		// Registers the channel and private key that the card api checks the pay call's signature
		// against.
		rest.postForObject("/stubs/cardroll/channels/put", Map.of("channel", "CH", "privateKey", "pk-ch"), String.class);
		// The product price is 18 but its single spec costs 100, and the order is placed at the
		// spec's price.
		rest.postForObject("/stubs/cardroll/products/put", Map.of("productCode", "P-" + t, "productPrice", "18", "productType", "COUPON",
				"ifPackage", 0, "rightsSpecPricingList", List.of(Map.of("specName", "upgrade", "specNo", "SPEC1", "specPrice", 100))), String.class);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", Map.of("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member", "companyCode", "77"), "tenantCode", t);
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "goodsCode", "A-" + t,
				"skuCode", "P-" + t, "skuNo", "P-" + t, "goodsName", "Card", "goodsNum", 1, "goodsCamount", 1, "contractGoodsPrice", 100));
		line.putAll(Map.of("contractGoodsMoney", 100, "contractGoodsInmoney", 100, "goodsPro", "0", "contractGoodsType", 0));
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "U-" + t,
				"contractType", "41", "goodsMoney", 100, "contractMoney", 100, "contractInmoney", 100));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 100, "goodsInmoney", 100, "contractGoodsList", List.of(line))));
		// Saves a contract of type 41 for member U-<tenant> with one goods line of product
		// P-<tenant> at 100.
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		Map<String, Object> contract = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map",
				Map.of("contractBillcode", billcode, "tenantCode", t)));
		// The saved contract is read back and given a receipt phone and a goods list that names
		// the product by skuNo, which the coupon order uses.
		contract.put("goodsReceiptPhone", "13912345678");
		contract.put("goodsList", List.of(Map.of("goodsNo", "A-" + t, "skuNo", "P-" + t)));
		return contract;
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCardCouponIsOrderedPaidCheckedAndReturnedButNotWhileARightIsUsed() throws Exception {
		Map<String, Object> contract = cardContract();
		// Creating the coupon order also pays it, so the card api's order ends up paid.
		assertEquals("success", call("data.dataInYoutuService.createCouponOrder", "ocContractDomain", contract));
		Map<String, Object> orders = (Map<String, Object>) read(rest.getForObject("/stubs/cardroll/orders", String.class));
		Map<String, Object> order = null;
		// Finds this tenant's order among all orders the card api keeps by its customer id
		// O-<tenant>; the other orders belong to other tests.
		for (Object o : orders.values())
			if (("O-" + contract.get("tenantCode")).equals(((Map<String, Object>) o).get("customerId")))
				order = (Map<String, Object>) o;
		// paid (the pay call's signature checked), at the spec's price
		assertEquals("paid", order.get("state"), json(order));
		// 100 is the spec's price, not the product's price of 18.
		assertEquals(100, order.get("orderPrice"));
		Map<String, Object> refund = Map.of("tenantCode", contract.get("tenantCode"), "memberBcode", contract.get("memberBcode"),
				"contractBillcode", contract.get("contractBillcode"), "contractType", "41");
		// With the order's rights at status 2, the return check answers fail.
		rest.postForObject("/stubs/cardroll/rights/put", Map.of("orderNo", order.get("orderNo"), "rightsStatus", "2"), String.class);
		assertEquals("fail", call("data.dataInYoutuService.returnCheck", "ocRefundDomain", refund));
		// With the rights at status 4, the check passes and the return goes through.
		rest.postForObject("/stubs/cardroll/rights/put", Map.of("orderNo", order.get("orderNo"), "rightsStatus", "4"), String.class);
		assertEquals("success", call("data.dataInYoutuService.returnCheck", "ocRefundDomain", refund));
		assertEquals("success", call("data.dataInYoutuService.returnOrder", "ocRefundDomain", refund));
		// The return marks the order with a refund remark built from the product type.
		assertTrue(rest.getForObject("/stubs/cardroll/orders", String.class).contains("\"refundRemark\":\"COUPON退款\""));
	}

	@Test
	void aCardCouponOfAnUnknownProductOrMemberIsNotOrdered() throws Exception {
		Map<String, Object> contract = cardContract();
		// A shallow copy, so changing goodsList or memberBcode here leaves the returned contract
		// as it was.
		Map<String, Object> unknown = new HashMap<String, Object>(contract);
		// A skuNo the card api has no product for.
		unknown.put("goodsList", List.of(Map.of("goodsNo", "A", "skuNo", "NONE")));
		assertEquals("fail", call("data.dataInYoutuService.createCouponOrder", "ocContractDomain", unknown));
		unknown.put("goodsList", contract.get("goodsList"));
		// The product is restored, but the member no longer resolves to a CRM customer.
		unknown.put("memberBcode", "NONE");
		assertEquals("fail", call("data.dataInYoutuService.createCouponOrder", "ocContractDomain", unknown));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPaidHotelOrdersStatePushSetsTheOrdersStateAndOneWithAnotherSignatureIsRefused() throws Exception {
		// The state push is signed with PayOrderSecret; queryOrderUrl is used to confirm the
		// order's status with the platform.
		String t = tenant("xp", "appkey", "k-xp", "appsecurity", "s-xp", "rsticketUrl", "http://127.0.0.1:" + port + "/stubs/travel/ticket",
				"queryOrderUrl", "http://127.0.0.1:" + port + "/stubs/travel/order/search", "PayOrderSecret", "ps");
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "Hotel", "goodsNum", 1, "goodsCamount", 1, "contractGoodsPrice", 12, "contractGoodsMoney", 12, "goodsPro", "0"));
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "00", "goodsMoney", 12, "contractMoney", 12, "contractNbillcode", "XC-" + t, "userCode", "E-" + t));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 12, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// The platform must hold the order as Paid for the push to be accepted.
		rest.postForObject("/stubs/travel/orders", new HttpEntity<>(json(Map.of("OrderID", "XC-" + t, "OrderDetailStatus", "Paid")), headers), String.class);
		// SHA-1 hex of the fields in alphabetical order, joined as key=value with "&", with the
		// secret appended last; the service compares it in upper case.
		String sign = org.apache.commons.codec.digest.DigestUtils.sha1Hex("corpId=C1&orderId=XC-" + t + "&orderStatus=Paid&productType=Hotel&secret=ps");
		Map<String, Object> push = new HashMap<String, Object>(Map.of("corpId", "C1", "orderId", "XC-" + t, "orderStatus", "Paid",
				"productType", "Hotel", "sign", sign.toUpperCase()));
		String path = "/laserEr/http/post?method=data.dataEmployeeService.PayOrderState&version=1.0&tenantCode=" + t;
		String answer = rest.postForObject(path, new HttpEntity<>(json(push), headers), String.class);
		// errno "0" means the push was taken, and the order is found by its platform id.
		assertTrue(answer.contains("\"errno\":\"0\""), answer);
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", Map.of("contractBillcode", billcode, "tenantCode", t)));
		// A Paid push sets the saved order's dataState to 2.
		assertEquals(2, saved.get("dataState"), String.valueOf(saved));
		// Any other sign is refused, even though the fields stay the same.
		push.put("sign", "0A1B");
		assertTrue(rest.postForObject(path, new HttpEntity<>(json(push), headers), String.class).contains("签名校验失败"));
		// an order the platform pushes for payment, signed with another secret
		Map<String, Object> booking = Map.of("requestId", "R-" + t, "corpId", "C1", "dateTime", "1700000000000", "sign", "0a1b",
				"reqData", Map.of("orderId", 9, "payNo", "P-" + t, "payType", "BOOK", "payAmount", 12, "orderUserId", "U-" + t, "redirectUrl", "http://h5"));
		assertTrue(rest.postForObject("/laserEr/http/post?method=data.dataEmployeeService.saveXcContract&version=1.0&tenantCode=" + t,
				new HttpEntity<>(json(booking), headers), String.class).contains("签名校验失败"));
	}

	@Test
	void employeesAreSyncedToTheTravelPlatformAndAnEmptyListIsRefused() {
		// A corp id unique to this run, so the employees endpoint's list for it holds only this
		// test's employees.
		String corp = "CO" + System.nanoTime();
		String t = tenant("xa", "appkey", "k-xa", "appsecurity", "s-xa", "rsticketUrl", "http://127.0.0.1:" + port + "/stubs/travel/ticket",
				"authurl", "http://127.0.0.1:" + port + "/stubs/travel/auth", "corpid", corp, "subaccountname", "sub");
		List<Object> employees = List.of(Map.of("employeeID", "E1-" + t, "name", "Ann"), Map.of("employeeID", "E2-" + t, "name", "Bo"));
		// Syncing takes a ticket first and then posts the employees to authurl, together with the
		// configured sub-account name.
		call("data.dataEmployeeService.saveAuthentication", "authenticationInfoDomains", employees, "tenantCode", t);
		String kept = rest.getForObject("/stubs/travel/employees?corp=" + corp, String.class);
		assertTrue(kept.contains("E1-" + t) && kept.contains("E2-" + t) && kept.contains("sub"), kept);
		// An empty list is refused with the empty-sync message before anything is sent.
		assertTrue(call("data.dataEmployeeService.saveAuthentication", "authenticationInfoDomains", List.of(), "tenantCode", t).contains("同步员工为空"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPaymentIsNotifiedToTheTravelPlatformAndMarksAFlightOrderDone() throws Exception {
		// PayNotifyUrl receives the payment notice; the ticket comes from rsticketUrl, as in the
		// other platform calls.
		String t = tenant("xn", "appkey", "k-xn", "appsecurity", "s-xn", "appSecret", "sec", "rsticketUrl", "http://127.0.0.1:" + port
				+ "/stubs/travel/ticket", "PayNotifyUrl", "http://127.0.0.1:" + port + "/stubs/travel/pay/notify");
		String number = String.valueOf(System.nanoTime());
		Map<String, Object> line = new HashMap<String, Object>(Map.of("tenantCode", t, "goodsCode", "G1", "skuCode", "SC1", "skuNo", "S1",
				"goodsName", "Flight", "goodsNum", 1, "goodsCamount", 1, "contractGoodsPrice", 12, "contractGoodsMoney", 12, "goodsPro", "0"));
		Map<String, Object> order = new HashMap<String, Object>(Map.of("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t,
				"channelCode", "C1", "contractType", "48", "goodsMoney", 12, "contractMoney", 12, "contractNbillcode", number,
				"goodsPmbillno", "PN-" + t, "areaName", "1"));
		order.put("packageList", List.of(Map.of("tenantCode", t, "goodsMoney", 12, "contractGoodsList", List.of(line))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		Map<String, Object> paid = Map.of("tenantCode", t, "goodsPmbillno", "PN-" + t, "contractNbillcode", number);
		// The callback notifies the platform and then updates the order it finds through these
		// numbers.
		assertEquals("success", call("data.dataEmployeeService.PayOrderStateCallback", "ocContractDomain", paid));
		Map<String, Object> saved = (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", Map.of("contractBillcode", billcode, "tenantCode", t)));
		// After the callback the flight order's dataState is 5.
		assertEquals(5, saved.get("dataState"), String.valueOf(saved));
	}

	@Test
	void milesOfAnOrderWithoutApprovalCodeThatTheOrderServiceDoesNotHoldAreNeitherDeductedNorReleased() throws Exception {
		String crm = "http://127.0.0.1:" + port + "/stubs/crm/";
		// Only updateUpmUrl is set; both calls below end in error for an order the order service
		// does not hold.
		String t = tenant("uq", "updateUpmUrl", crm + "updateUpm", "key", "k-uq", "channelType", "APP");
		call("um.user.saveUserinfo", "umUserinfoDomainBean", Map.of("tenantCode", t, "userinfoCode", "U-" + t, "userinfoOcode", "O-" + t,
				"userinfoCompname", "Member", "companyCode", "77"), "tenantCode", t);
		Map<String, Object> order = Map.of("tenantCode", t, "contractBillcode", "NONE-" + t, "memberBcode", "U-" + t, "pricesetRefrice", 100);
		// No saved order NONE-<tenant> and no approval code, so the deduction answers error.
		assertEquals("error", call("data.outUpm.updateOcContract", "ocContractDomain", order));
		assertEquals("error", call("data.outUpm.relieveUpm", "ocContractDomain", order));
	}

	@Test
	void aSignedStatePushOfAnOrderThePlatformDoesNotHoldIsAnsweredOrderUnknown() throws Exception {
		String t = tenant("xq", "appkey", "k-xq", "appsecurity", "s-xq", "rsticketUrl", "http://127.0.0.1:" + port + "/stubs/travel/ticket",
				"queryOrderUrl", "http://127.0.0.1:" + port + "/stubs/travel/order/search", "PayOrderSecret", "ps");
		// Signed with the right secret, so the push passes the signature check and fails only
		// because the platform does not hold the order.
		String sign = org.apache.commons.codec.digest.DigestUtils.sha1Hex("corpId=C1&orderId=XC-" + t + "&orderStatus=Paid&productType=Hotel&secret=ps");
		Map<String, Object> push = Map.of("corpId", "C1", "orderId", "XC-" + t, "orderStatus", "Paid", "productType", "Hotel", "sign", sign.toUpperCase());
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=data.dataEmployeeService.PayOrderState&version=1.0&tenantCode=" + t,
				new HttpEntity<>(json(push), headers), String.class);
		// errno "1" with the order-not-found message, because no order XC-<tenant> was ever posted
		// to /stubs/travel/orders.
		assertTrue(answer.contains("\"errno\":\"1\"") && answer.contains("订单不存在"), answer);
	}
}
