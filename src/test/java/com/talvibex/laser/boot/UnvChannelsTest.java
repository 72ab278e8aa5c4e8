/*
 * Tests one job per method. The DMS adapter services (cmc.dmsBasic, exterp.userinfo) read answers
 * that each test first seeds under /stubs/dms. A pay runs through the ctestapp channel after its
 * api, parameter and response rows are saved with the cm.* services. The unv* services read tables
 * that the tests fill directly with JdbcTemplate. Codes carry the instance's nanoTime key, so rows
 * from other tests and earlier runs do not collide. Calls, parsing and map building go through the
 * inherited call, read, map and json helpers.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.ext.channel.unv.dims.utils.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The DMS adapter (253_dms) against the DMS gateway's stand-in, the test channel of 277_testapp
 * ("ctestapp"), and the unv services of 281-288 over the unv systems' interface tables (the outside
 * side: rows the test writes there): one job each, and the rules they check.
 */
class UnvChannelsTest extends ChannelRouterCall {

	/**
	 * Fills the interface tables directly, standing in for the outside systems that would write
	 * there.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Suffix for every code a test writes, taken when the instance is created.
	 */
	private final String key = String.valueOf(System.nanoTime());

	/** rows the DMS gateway's stand-in then answers for the master data list */
	private void dms(String list, Object rows) {
		// The rows are posted as JSON, so the Content-Type header must say application/json.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Posts the rows under /stubs/dms/eOrder/records/<list> and requires returncode 0, so a
		// rejected seed fails here rather than as a confusing miss later.
		assertTrue(rest.postForObject("/stubs/dms/eOrder/records/" + list, new HttpEntity<>(json(rows), headers), String.class)
				.contains("\"returncode\":\"0\""));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDmsWarehousesAreTakenFromTheDmsGateway() throws Exception {
		// One inventory row: INVENTORY_NUM becomes the warehouse code and INVENTORY_NAME its name.
		dms("getinventory", Arrays.asList(map("INVENTORY_NUM", "W" + key, "INVENTORY_NAME", "North " + key)));
		assertEquals("update success", call("cmc.dmsBasic.getWarehouseInfo", "userinfoCode", "u1", "tenantCode", "123321123"));
		// The lookup passes tenant 123321123 and member 123, the scope in which the test expects
		// the warehouse to be saved.
		Map<String, Object> wh = (Map<String, Object>) read(call("wh.warehouse.getWarehouseByCode", "map",
				map("warehouseCode", "W" + key, "tenantCode", "123321123", "memberCode", "123")));
		assertEquals("North " + key, wh.get("warehouseName"), String.valueOf(wh));
	}

	/**
	 * One seeded store type should add exactly one quality type row.
	 */
	@Test
	void theDmsStoreTypesAreSavedAsQualityTypes() throws Exception {
		// Rows are counted in tenant 20000000000000000000, although the call passes 123321123,
		// because that is where the test expects the new row.
		String count = "SELECT COUNT(*) FROM um_quality_qtype WHERE tenant_code = '20000000000000000000'";
		Integer before = jdbc.queryForObject(count, Integer.class);
		dms("getstoretype", Arrays.asList(map("STORE_TYPE_NUM", "S" + key, "STORE_TYPE_NAME", "Kiosk " + key)));
		String body = call("cmc.dmsBasic.getStoreType", "map", map("tenantCode", "123321123"));
		// before + 1 means exactly one row is added per seeded store type. The service answer is
		// the failure message.
		assertEquals(before + 1, jdbc.queryForObject(count, Integer.class), body);
	}

	@Test
	@SuppressWarnings("unchecked")
	void aDmsDepartmentComesThroughTheExdateSync() throws Exception {
		// One org of type dt_dp; its ORG_ID is what the department query below matches as
		// departShortcode.
		dms("getorg", Arrays.asList(map("ORG_ID", "D" + key, "ORG_NAME", "Sales " + key, "ORG_TYPE", "dt_dp", "ORG_NUM", "N" + key,
				"PARENT_ID", "P" + key, "CITY", "Hangzhou", "LAST_UPDATE_DATE", "2026-01-01 00:00:00")));
		String body = call("exterp.userinfo.getDepartInfo", "userinfoCode", "u1", "tenantCode", "123321123", "dmsId", "d1");
		Map<String, Object> page = (Map<String, Object>) read(call("org.depart.queryDepartPage", "map", map("departShortcode", "D" + key)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
		// Exactly one department, so the sync adds no duplicate for the single org row.
		assertEquals(1, list.size(), body + " " + page);
		assertEquals("Sales " + key, list.get(0).get("departName"));
		// The saved department must also carry a userinfoCode.
		assertTrue(null != list.get(0).get("userinfoCode"), String.valueOf(list));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPayGoesToTheTestappChannelAndComesBackAsItsForm() throws Exception {
		// A tenant of its own, so the channel rows saved below don't mix with other tests.
		String tenant = "T" + key;
		call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "ctestapp",
				"fchannelConfigScope", "PRO", "fchannelConfigKey", "notify_url", "fchannelConfigValue", "http://localhost/notify", "tenantCode", tenant));
		// fchannelApiCallext is an expression that builds a form from the api URL and the
		// out_trade_no parameter.
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "A" + tenant, "fchannelCode", "ctestapp",
				"channelApiCode", "cmc.channelIn.channelSPay", "appapiCode", "cmc.channelIn.channelSPay", "fchannelApiRetype", "4",
				"fchannelApiSecure", "1", "fchannelApiUrl", "http://localhost/pay",
				"fchannelApiCallext", "'<form action=\"'+cmFchannelApi.fchannelApiUrl+'\">'+map.get('out_trade_no')+'</form>'",
				"dataState", 1, "tenantCode", tenant));
		// out_trade_no is filled from the clear record's channelClearSeqno.
		call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "ctestapp",
				"channelApiCode", "cmc.channelIn.channelSPay", "fchannelApiparamType", "IN", "fchannelApiparamKey", "out_trade_no",
				"fchannelApiparamMcon", "cmChannelClear.channelClearSeqno", "dataState", 1, "tenantCode", tenant));
		// SUCCESS is the answer text this api treats as a success.
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "ctestapp",
				"channelApiCode", "cmc.channelIn.channelSPay", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		// The cache query comes after all four saves, so it can see every row they wrote.
		call("cm.fchannelApi.queryFchannelApiresCache");
		String body = call(channelApi("testapp.channelInService", "cmc.channelIn.channelSPay", tenant, 1), "cmChannelClear",
				map("channelClearSeqno", "P" + tenant, "clearOrderSeqno", "O" + tenant, "orderAmount", 3.5,
						"extension", "{\"wap_name\":\"\"}", "tenantCode", tenant));
		// This local rest hides the inherited rest field for the rest of the method.
		Map<String, Object> rest = (Map<String, Object>) read(body);
		assertEquals("ctestapp", rest.get("channelClearFchannel"), body);
		// channelSubStr holds the quotes as backslash-quote, so the expected text carries the
		// backslashes too.
		assertTrue(String.valueOf(rest.get("channelSubStr")).contains("<form action=\\\"http://localhost/pay\\\">P" + tenant + "</form>"), body);
	}

	@Test
	@SuppressWarnings("unchecked")
	void theProductsGoToTheAppSignedWithThePlatformsKey() throws Exception {
		// One product with one parameter, lens 4mm, which the answer must carry in paramsList.
		jdbc.update("INSERT INTO product_info (system_code, product_code, product_name, bu) VALUES (1, ?, ?, 'IPC')", "G" + key, "Camera " + key);
		jdbc.update("INSERT INTO product_params_info (prod_code, param_name, param_value) VALUES (?, 'lens', '4mm')", "G" + key);
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// The key is set through a new JsonUtil, and the service's signing is expected to use it.
		// The finally block resets it so later calls don't sign with this test's key.
		new JsonUtil().setPrivatekey(Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
		try {
			Map<String, Object> out = (Map<String, Object>) read(call("unvdims.ProductInfoService.getAllProductInfoToApp", "json", "{}"));
			// Code 200 is the success code of this answer.
			assertEquals(200, out.get("code"), String.valueOf(out));
			List<Map<String, Object>> data = (List<Map<String, Object>>) out.get("data");
			Map<String, Object> mine = data.stream().filter(p -> ("G" + key).equals(p.get("productCode"))).findFirst().get();
			assertEquals("4mm", ((List<Map<String, Object>>) mine.get("paramsList")).get(0).get("paramValue"));
			// The signature is SHA256withRSA over the UTF-8 bytes of JsonUtil.parseJson(data). It
			// is checked with the public half of the pair, so it must cover the data list exactly
			// as parseJson writes it.
			Signature verify = Signature.getInstance("SHA256withRSA");
			verify.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pair.getPublic().getEncoded())));
			verify.update(JsonUtil.parseJson(data).getBytes(StandardCharsets.UTF_8));
			assertTrue(verify.verify(Base64.getDecoder().decode(String.valueOf(out.get("sign")))), String.valueOf(out));
		} finally {
			new JsonUtil().setPrivatekey("");
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDmsLogisticsOfAContractAreFoundByItsNumber() throws Exception {
		// Two rows for one contract share dms_no and invoice and differ only in rf_code (RF1,
		// RF2).
		jdbc.update("INSERT INTO dms_wuliu_info (dms_no, invoice_ciq, contract_no, rf_code) VALUES (?, ?, ?, 'RF1'), (?, ?, ?, 'RF2')",
				"C" + key, "I" + key, "C" + key, "C" + key, "I" + key, "C" + key);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) read(call("unvdms.dmsWuliu.getDmsWuliuByCode", "contractNo", "C" + key));
		// Lookup by contract returns both rows.
		assertEquals(2, rows.size(), String.valueOf(rows));
		rows = (List<Map<String, Object>>) read(call("unvdms.dmsWuliu.getDmsInvoiceCiqByContractNo", "contractNo", "C" + key));
		// The invoice query yields I+key only once, though two rows carry it.
		assertEquals(Arrays.asList("I" + key), Arrays.asList(rows.stream().map(r -> r.get("invoiceCiq")).toArray()));
	}

	@Test
	void aPodsOrderSupplementAndAKeptContractNumberAreWritten() throws Exception {
		// insertPodsOrderInfo writes an order's supplement and reusePoNumberPriority links a new
		// order number to an old one.
		assertEquals("success", call("unvpods.podsOrder.insertPodsOrderInfo", "map", map("orderNumber", "O" + key, "region2Name", "East", "salesName", "Li")));
		assertEquals("success", call("unvpods.podsOrder.reusePoNumberPriority", "map", map("newOrderNumber", "N" + key, "oldOrderNumber", "O" + key)));
		assertEquals("East", jdbc.queryForObject("SELECT region2_name FROM pods_order_info WHERE order_number = ?", String.class, "O" + key));
		// The link is stored with the old number found by the new one.
		assertEquals("O" + key, jdbc.queryForObject("SELECT old_order_number FROM pods_po_number WHERE new_order_number = ?", String.class, "N" + key));
	}

	@Test
	void thePmpCountsACustomersOrdersArrivedOnly() throws Exception {
		call("unvpmp.PmpDeliver.insertPmpOrderHeaderInfo", "pmpOrderHeaderInfo", map("orderNumber", "O" + key, "customerName", "K" + key));
		// The order header alone counts as 0.
		assertEquals("0", call("unvpmp.PmpDeliver.getArrivalPortNumber", "map", map("customerName", "K" + key)));
		// A delivery row whose contact_no is the order number and whose complete date is set makes
		// the order count as arrived.
		jdbc.update("INSERT INTO pmp_deliver_info (contact_no, pmp_complete_delivery) VALUES (?, NOW())", "O" + key);
		assertEquals("1", call("unvpmp.PmpDeliver.getArrivalPortNumber", "map", map("customerName", "K" + key)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPdmXPartRequestWithoutStandardOrEnergyRankIsRefused() throws Exception {
		// A request with only the original item number, lacking standard and energy rank.
		Map<String, Object> out = (Map<String, Object>) read(call("unvpdm.pdmGoods.getPdmXBom", "map", map("pv_orignal_item_i", "9802T09J")));
		// Both refusal texts must appear in the one answer.
		assertTrue(String.valueOf(out).contains("制式为空") && String.valueOf(out).contains("能耗为空"), String.valueOf(out));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aPmsProjectWithoutStandardProductsIsRefused() throws Exception {
		Map<String, Object> out = (Map<String, Object>) read(call("pms.addProject", "projectInfo", map("projectName", "P" + key)));
		// Status -1 is returned together with the fixed message checked next.
		assertEquals("-1", out.get("status"));
		assertEquals("标准产品信息为空！", out.get("message"));
	}

	@Test
	void thePortalsUppSettingIsFoundByTypeAndValue() throws Exception {
		jdbc.update("INSERT INTO upp_collocate (uc_type, uc_value, uc_id) VALUES ('SHIP_METHOD', ?, ?)", "V" + key, "S" + key);
		// The service answers the uc_id of the row matching both uc_type and uc_value.
		assertEquals("S" + key, call("unvportal.uppCollocate.getUppCollocate", "ucType", "SHIP_METHOD", "ucValue", "V" + key));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theSfcVersionsOfABarCodeAreFound() throws Exception {
		jdbc.update("INSERT INTO sn_version_mac (sn, version_h, version_s, mac_addr) VALUES (?, 'H1', 'S2', '00:11')", "SN" + key);
		Map<String, Object> out = (Map<String, Object>) read(call("unvsfc.sfcProduct.getSnVersionAndMacInfo", "sn", "SN" + key));
		// versionS is read from the version_s column of the row with that sn.
		assertEquals("S2", out.get("versionS"), String.valueOf(out));
	}
}
