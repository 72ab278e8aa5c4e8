package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * A bank channel end to end: HNA's virtual-card channel (258_haihang, "haihang.channelInService")
 * takes a card pay through the router, encrypts and signs the commit with the tenant's config and
 * posts it to the gateway's stand-in (/stubs/haihang/); the reply comes back through the channel's
 * reply script and OUT parameters as the pay's ChannelRest. The stand-in answers an order unpaid
 * until the test sets it paid. Also the airline's staff sync (225_impl, "dataHaihangHr") reading its HR
 * system's stand-in (/stubs/haihanghr/).
 */
class BankChannelTest extends ChannelRouterCall {

	private static final String PAY = "cmc.channelIn.channelSPay";

	/** the channel's reply script (fchannelApiReparse): the JSON reply of the pay as the bank's data */
	private static final String REPLY = "import com.alibaba.fastjson.JSON\n"
			+ "import com.talvibex.laser.service.ext.channel.com.api.BankCall\n"
			+ "import com.talvibex.laser.service.ext.channel.com.domain.BankRequest\n"
			+ "class HaihangReply implements BankCall {\n"
			+ "	BankRequest callEx(Map<String, String> map) {\n"
			+ "		BankRequest request = new BankRequest()\n"
			+ "		request.setChannelClearFchannel(map.get('channelClearFchannel'))\n"
			+ "		request.setTenantCode(map.get('tenantCode'))\n"
			+ "		Map<String, String> data = new HashMap<String, String>()\n"
			+ "		JSON.parseObject(map.get('res')).each { k, v -> data.put(k, String.valueOf(v)) }\n"
			+ "		request.setRequestData(data)\n"
			+ "		return request\n"
			+ "	}\n"
			+ "}\n";

	@LocalServerPort
	int port;

	private final String tenant = "H" + System.nanoTime();

	private void config(String key, String value) {
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "haihang",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", key, "fchannelConfigValue", value, "tenantCode", tenant));
	}

	private void param(String type, String key, String mcon) {
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "haihang",
				"channelApiCode", PAY, "fchannelApiparamType", type, "fchannelApiparamKey", key,
				"fchannelApiparamMcon", mcon, "dataState", 1, "tenantCode", tenant));
	}

	private String stub(String path, String... kv) {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			form.add(kv[i], kv[i + 1]);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		return rest.postForObject("/stubs/haihang/" + path, new HttpEntity<>(form, headers), String.class);
	}

	/** a card pay of 12.50 for the card order orderNo, with its own clearing number */
	@SuppressWarnings("unchecked")
	private Map<String, Object> pay(String api, String seqno, String orderNo) throws Exception {
		String noMap = json(map("1250", json(map("order_no", orderNo, "ptradeSeqno", "PT" + seqno))));
		String body = call(api, "cmChannelClear", map("channelClearSeqno", seqno, "clearOrderSeqno", "O" + seqno,
				"orderAmount", 12.5, "extension", json(map("orderNoMap", noMap)), "tenantCode", tenant));
		return (Map<String, Object>) read(body);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCardPayIsCommittedAtTheGatewayAndTakenWhenTheOrderIsPaid() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		byte[] des = new byte[24];
		new SecureRandom().nextBytes(des);
		String desKey = Base64.getEncoder().encodeToString(des);
		stub("partner", "partnerid", "P" + tenant, "key", desKey, "publicKey",
				Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		config("url", "http://127.0.0.1:" + port + "/stubs/haihang/gateway");
		config("dpcode", "DP1");
		config("partnerid", "P" + tenant);
		config("3des", desKey);
		config("rsa_private_key", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant,
				"fchannelCode", "haihang", "channelApiCode", PAY, "appapiCode", "vcardpay_commit", "fchannelApiRetype", "2",
				"fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiReparse", REPLY, "dataState", 1,
				"tenantCode", tenant));
		param("IN", "orderNoMap", "extension.get('orderNoMap')");
		param("OUT", "debitResult", "map.get('trade_status')");
		param("OUT", "dataState", "map.get('trade_status') == 'SUCCESS' ? '2' : '-1'");
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "haihang",
				"channelApiCode", PAY, "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		String api = channelApi("haihang.channelInService", PAY, tenant, 1);
		// the api's parameter is saved in state 0: set it in use and load the api again
		call("am.appmanage.updateAppapiParamStateBatch", "appapiCode", api, "appapiVersion", "1.0", "dataState", "1",
				"oldDataState", "0");
		call("am.appmanage.queryApiBycodeLoadCache", "apicodeStr", api);

		// the order is not paid at the gateway: the commit arrives signed and readable, the pay fails
		Map<String, Object> out = pay(api, "U" + tenant, "N" + tenant);
		assertEquals("FAIL", out.get("debitResult"), String.valueOf(out));
		assertEquals(-1, out.get("dataState"), String.valueOf(out));
		assertEquals("U" + tenant, out.get("channelClearSeqno"), String.valueOf(out));
		List<Map<String, Object>> commits = (List<Map<String, Object>>) read(
				rest.getForObject("/stubs/haihang/commits?order_no=N" + tenant, String.class));
		assertEquals(1, commits.size(), String.valueOf(commits));
		assertEquals("1250", commits.get(0).get("opfare"));
		assertEquals("PTU" + tenant, commits.get(0).get("out_trade_no"));
		assertEquals("DP1", commits.get(0).get("dpcode"));

		// paid at the gateway: the same card order is taken
		stub("paid", "order_no", "N" + tenant);
		out = pay(api, "S" + tenant, "N" + tenant);
		assertEquals("SUCCESS", out.get("debitResult"), String.valueOf(out));
		assertEquals(2, out.get("dataState"), String.valueOf(out));
		assertEquals("haihang", out.get("channelClearFchannel"), String.valueOf(out));
	}

	// 225_impl: the airline's staff sync reads its HR system (/stubs/haihanghr/ at haihang.hr.url)

	@Test
	@SuppressWarnings("unchecked")
	void hrEmployeesAndOrganisationsAreReadAndAnOrganisationQueryWithoutItsPageRefused() throws Exception {
		String id = "E" + tenant, node = "N" + tenant;
		rest.postForObject("/stubs/haihanghr/put/emp", map("employeeId", id, "name", "crew", "mobile", "13800000000",
				"sex", "0", "birthday", "1990-01-01", "companyNodeId", node, "flag", "0"), String.class);
		rest.postForObject("/stubs/haihanghr/put/org", map("nodeId", node, "fullName", "Flight Ops " + tenant), String.class);
		// the query asks with flag -1 whatever it is given: the departed employee (flag 0) is found
		Map<String, Object> emps = (Map<String, Object>) read(call("hh.dataHaihangHr.findEmpsV3", "map", map("employeeId", id, "flag", "1")));
		List<Map<String, Object>> data = (List<Map<String, Object>>) emps.get("data");
		assertEquals(1, data.size(), String.valueOf(emps));
		assertEquals("crew", data.get(0).get("name"));
		String orgs = call("hh.dataHaihangHr.findOrgs", "map", map("page", "1", "rows", "20", "nodeId", node));
		assertEquals(true, orgs.contains("Flight Ops " + tenant), orgs);
		// without its page the query is not sent
		assertEquals(true, null != error(call("hh.dataHaihangHr.findOrgs", "map", map("nodeId", node))), "refused");
	}
	/**
	 * a company's staff update: the HR employee whose number a mall user carries has that user, the user's employee and
	 * the company (its outside code the HR node) updated to HR's name and company name; the one whose mobile is not 11
	 * digits goes to the error file, saved by fm.file.saveFile on the tenant's file channel
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aCompanysStaffUpdateTakesHrsNamesAndFilesTheRejectedEmployee() throws Exception {
		String node = "C" + tenant, phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		rest.postForObject("/stubs/haihanghr/put/org", map("nodeId", node, "fullName", "Cabin " + tenant), String.class);
		rest.postForObject("/stubs/haihanghr/put/emp", map("employeeId", "A" + tenant, "name", "pilot", "mobile", phone,
				"sex", "1", "birthday", "1990-01-01", "companyNodeId", node, "flag", "1"), String.class);
		rest.postForObject("/stubs/haihanghr/put/emp", map("employeeId", "B" + tenant, "name", "crew", "mobile", "1380",
				"sex", "0", "birthday", "1991-01-01", "companyNodeId", node, "flag", "1"), String.class);
		String saved = call("org.company.saveCompany", "orgCompanyDomain", map("tenantCode", tenant, "companyName", "Cabin",
				"companyType", "0", "companyOcode", node));
		String company = (String) ((List<Map<String, Object>>) read(saved)).get(0).get("channelsendOpcode");
		call("um.user.sendOpenUserinfo", "umUserDomainBean", map("tenantCode", tenant, "userinfoCode", "I" + tenant, "userName", phone,
				"userPhone", phone, "userPwsswd", "pw", "userRelname", "old", "userOcode", "A" + tenant, "userinfoType", 1, "userAdd", true));
		call("org.employee.saveEmployee", "orgEmployeeDomain", map("tenantCode", tenant, "companyCode", company, "employeeName", "old",
				"employeePhone", phone, "userinfoCode", "I" + tenant));
		call("fm.file.saveFchannel", "fmFchannelDomainBean", map("fchannelName", "errors", "fileSort", "HR" + tenant, "fchannelType", 1,
				"fchannelUrl", "127.0.0.1", "fchannelPath", "/hr", "tenantCode", tenant));
		Map<String, Object> channel = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("fm.file.queryFchannelPage", "map",
				map("fileSort", "HR" + tenant)))).get("list")).get(0);
		call("fm.file.updateFchannelState", "fchannelId", String.valueOf(channel.get("fchannelId")), "dataState", "1", "oldDataState", "0");

		assertEquals("success", call("hh.dataHaihangHr.updateStaffInfoByCompany", "tenantCode", tenant, "companyOcode", node));
		Map<String, Object> user = (Map<String, Object>) read(call("um.userbase.getUserByUserPhone", "userPhone", phone, "tenantCode", tenant));
		assertEquals("pilot", user.get("userRelname"), String.valueOf(user));
		String employees = call("org.employee.queryEmployeePage", "map", map("tenantCode", tenant));
		assertEquals(true, employees.contains("\"employeeName\":\"pilot\"") && !employees.contains("\"employeeName\":\"old\""), employees);
		assertEquals(true, call("org.company.getCompanyByCode", "tenantCode", tenant, "companyCode", company).contains("Cabin " + tenant));
		String files = call("fm.file.queryFilePage", "map", map("tenantCode", tenant));
		assertEquals(true, files.contains("file_export_error"), files);
	}
}
