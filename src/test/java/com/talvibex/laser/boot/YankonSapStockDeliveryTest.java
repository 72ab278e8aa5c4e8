/*
 * Runs the remaining yankon.sap.* jobs through the router and checks the answer, the rows left
 * behind and what the stub under /stubs/yankon/ recorded. Each test builds its own data, either by
 * JdbcTemplate inserts or through the save services, and adds a System.nanoTime() suffix so
 * repeated runs do not meet old rows. It then calls one job and reads the result back by SQL. The
 * @BeforeEach method points tenant T's connect and account settings at this server's random port
 * before each test. call, map, json, read and rest are inherited from ServiceCall.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The rest of 543/544_yankon's SAP jobs through the router: a stock decision on send-goods bills
 * (yankon.sap.OrderStockDecide); a bill's delivery applied for at SAP in a batch (OrderSendApplyBatch, IF215), SAP's
 * message kept as the bill's memo; a contract moved on by the stock/delivery-date check (checkOcContractGoodsNum);
 * planned delivery dates of open contracts from SAP (exDeliveryDate, IF204) written onto their lines; SAP's materials
 * kept as resource goods (goods); the goods sync rows paged into the sync engine (loadSynGoods); an ERP order created
 * at SAP (orderErpSalesCreate, IF205). SAP is the stand-in under /stubs/yankon/.
 */
class YankonSapStockDeliveryTest extends ServiceCall {

	/**
	 * Tenant whose connect and account settings are written before each test; the goods and
	 * delivery-date checks look their rows up under it.
	 */
	private static final String T = "568457092274532359";

	/**
	 * Random port of the embedded server; the stub is served by the same server, so the connect
	 * URL is built from it.
	 */
	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Removes the settings key from the cache's time-value map before the two values are written,
	 * so each test starts from the URL and account set here rather than from an entry an earlier
	 * test left.
	 */
	@BeforeEach
	void sapSettings() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapConnect", "http://127.0.0.1:" + port + "/stubs/yankon/");
		// The account setting is stored as a JSON text of userName and pwd.
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapAccount", json(map("userName", "dms", "pwd", "p1")));
	}

	/**
	 * Returns the stub's record of what it received. Tests search it for quoted JSON pairs, so a
	 * check proves only that a value appeared somewhere in the record, not in which request.
	 */
	private String sapReceived() {
		return rest.getForObject("/stubs/yankon/received", String.class);
	}

	@Test
	void aStockDecisionPassesBillsAndRefusesAnEmptyList() {
		// With one bill the answer must carry success and must not carry the refusal text 参数为空,
		// which the empty list below is expected to produce.
		String answer = call("yankon.sap.OrderStockDecide", "sendgoodsList", Collections.singletonList(map("tenantCode", T, "sendgoodsCode", "S1")));
		assertTrue(answer.contains("success") && !answer.contains("参数为空"), answer);
		answer = call("yankon.sap.OrderStockDecide", "sendgoodsList", Collections.emptyList());
		assertTrue(answer.contains("参数为空"), answer);
	}

	@SuppressWarnings("unchecked")
	@Test
	void aBillsBatchDeliveryGoesToSapWithItsMessageAsMemoAndABillWithoutContractIsNotSent() throws Exception {
		// c serves as the contract bill code and, with SO in front, as its order code; the bill
		// code is SG plus c, so the stub's record can be matched to this run.
		String c = "C" + System.nanoTime(), code = "SG" + c;
		// The contract is inserted directly in data_state 2; its contract_obillcode SO+c is the
		// value later expected as VGBEL.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_obillcode, gmt_create, data_state, tenant_code) VALUES (?, ?, NOW(), 2, ?)", c, "SO" + c, T);
		call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", T, "memberCode", "M1", "sendgoodsCode", code, "contractBillcode", c,
				"goodsSupplierName", "Yankon", "sgSendgoodsGoodsDomainList", Collections.singletonList(map("tenantCode", T, "goodsCode", "G1",
						"skuCode", "S1", "goodsNum", 3, "goodsCamount", 3, "warehouseCode", "F0011001"))));
		// The bill is read back through the page query so that the batch call receives the domain
		// with its lines as the service returns them.
		Map<String, Object> sg = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("sg.sendgoods.querySgSendgoodsPageReDomain", "map",
				map("tenantCode", T, "sendgoodsCode", code)))).get("list")).get(0);
		Map<String, Object> line = ((List<Map<String, Object>>) sg.get("sgSendgoodsGoodsDomainList")).get(0);
		// goodsSpec2, goodsSpec3 and the unit are set on the line before sending; the bill remark
		// 物流 is expected to come out as VSART S1.
		line.putAll(map("goodsSpec2", "1", "goodsSpec3", "10", "partsnameNumunit", "PC"));
		sg.put("packageRemark", "物流");
		call("yankon.sap.OrderSendApplyBatch", "sgSendgoodsDomain", sg);
		String kept = sapReceived();
		// VSTEL F001 is the first four characters of the line's warehouse code F0011001.
		assertTrue(kept.contains("\"iface\":\"IF215\"") && kept.contains("\"ZDMSDN\":\"" + code + "\"") && kept.contains("\"VGBEL\":\"SO" + c + "\"")
				&& kept.contains("\"VSTEL\":\"F001\"") && kept.contains("\"VSART\":\"S1\""), kept);
		// The memo is expected to begin with "created 1 lines," and sendgoods_invstate to be 3
		// after the call.
		Map<String, Object> bill = jdbc.queryForMap("SELECT memo, sendgoods_invstate FROM sg_sendgoods WHERE sendgoods_code = ?", code);
		assertTrue(String.valueOf(bill.get("memo")).startsWith("created 1 lines,"), String.valueOf(bill));
		assertEquals(3, bill.get("sendgoods_invstate"));
		// no contract bill code: refused before SAP
		sg.remove("contractBillcode");
		// A new bill code ending in x lets the last assertion show that nothing for this bill
		// reached the stub.
		sg.put("sendgoodsCode", code + "x");
		assertEquals("error", call("yankon.sap.OrderSendApplyBatch", "sgSendgoodsDomain", sg));
		assertTrue(!sapReceived().contains(code + "x"));
	}

	@Test
	void aCheckedContractMovesOnAlongItsFlowAndOneWithoutTenantIsRefused() throws Exception {
		// A fresh tenant per run keeps this flow F and its nodes apart from flows of the same code
		// under other tenants.
		String t = "yc" + System.nanoTime();
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "00", "tenantCode", t, "dataState", 1));
		// Each row is node code, parent code, start kind, old state, new state; N2, for example,
		// moves the contract from state 1 to 2. E links back to F as its next node and gets no
		// service code, while the others call mock-<node>.
		String[][] nodes = { { "N1", "F", "AU", "0", "1" }, { "N2", "N1", "CS", "1", "2" }, { "N3", "N2", "AN", "2", "3" }, { "E", "N3", "CS", "3", "4" } };
		for (String[] n : nodes)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", n[0], "cflowNodeName", n[0],
					"cflowNodeParentcode", n[1], "cflowNodeNextcode", "E".equals(n[0]) ? "F" : n[0], "cflowNodeStart", n[2], "cflowNodeIndex", "1",
					"cflowPserviceCode", "E".equals(n[0]) ? null : "mock-" + n[0], "cflowNodeScallcon", "'ok'",
					"cflowNodeScallparam", json(map("dataState", Integer.valueOf(n[4]), "oldDataState", Integer.valueOf(n[3]))), "tenantCode", t, "dataState", 1));
		// Refreshes the flow cache after the nodes are saved and before the contract is created.
		call("oc.cflow.queryCflowCache");
		Map<String, Object> goods = map("tenantCode", t, "memberCode", "M1", "goodsCode", "G1", "skuCode", "G1", "goodsName", "G1", "goodsNum", 1,
				"contractGoodsPrice", 5, "contractGoodsMoney", 5, "contractGoodsInmoney", 5, "contractGoodsType", 0);
		String billcode = (String) ((Map<?, ?>) read(call("oc.contractEngine.sendsaveContract", "ocContractDomain", map("tenantCode", t, "memberCode", "M1",
				"memberBcode", "B1", "channelCode", "C1", "contractType", "00", "goodsMoney", 5, "contractInmoney", 5, "packageList",
				Arrays.asList(map("tenantCode", t, "goodsMoney", 5, "goodsInmoney", 5, "contractGoodsList", Arrays.asList(goods))))))).get("code");
		// The flow runs on the engine's threads, so the state is polled: saving is expected to
		// leave the contract at 2, and the check job to carry it on to 4 through N3 and E.
		assertEquals(2, state(billcode, t, 2));
		assertEquals("success", call("yankon.sap.checkOcContractGoodsNum", "ocContractDomain", map("contractBillcode", billcode, "tenantCode", t)));
		assertEquals(4, state(billcode, t, 4));
		// The same check without tenantCode is answered with error.
		assertEquals("error", call("yankon.sap.checkOcContractGoodsNum", "ocContractDomain", map("contractBillcode", billcode)));
	}

	/** the contract's state once the engine's threads bring it to the given one (or after 20 s) */
	private Object state(String billcode, String t, int wanted) throws Exception {
		// Polls at most 100 times, 200 ms apart, and stops as soon as the read state equals
		// wanted. Otherwise it returns the last state read, so the caller's assertEquals shows the
		// actual value. s starts null, so at least one read happens.
		Object s = null;
		for (int i = 0; i < 100 && !Integer.valueOf(wanted).equals(s); i++) {
			Thread.sleep(200);
			s = ((Map<?, ?>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", t)))).get("dataState");
		}
		return s;
	}

	@Test
	void sapsPlannedDeliveryDateReachesTheOpenContractsLine() throws Exception {
		// c is the contract code and m the material number, both unique per run.
		String c = "C" + System.nanoTime(), m = "MAT" + c;
		// A type 89 contract in state 2 whose order code SO+c is the VBELN carried by the plan row
		// below.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_obillcode, contract_type, gmt_create, data_state, tenant_code) VALUES (?, ?, '89', NOW(), 2, ?)",
				c, "SO" + c, T);
		// The line's goods_no and goods_property2 match MATNR and WERKS of the plan row;
		// goods_property4 is left for the job to fill.
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, contract_goods_code, goods_no, goods_property2, tenant_code) VALUES (?, ?, ?, 'F001', ?)",
				c, c + "g", m, T);
		// Seeds the stub with one planned delivery row for it to answer with.
		rest.postForObject("/stubs/yankon/plan", map("WERKS", "F001", "MATNR", m, "VBELN", "SO" + c, "ZDAT2", "2026-03-01"), String.class);
		// The job is given an empty JSON object as its data.
		String answer = call("yankon.sap.exDeliveryDate", "data", "{}");
		assertTrue(answer.contains("success"), answer);
		assertTrue(sapReceived().contains("\"MATNR\":\"" + m + "\""));
		// The plan row's ZDAT2 value is expected in goods_property4 of the matched line.
		assertEquals("2026-03-01", jdbc.queryForObject("SELECT goods_property4 FROM oc_contract_goods WHERE contract_goods_code = ?", String.class, c + "g"));
	}

	@Test
	void sapsMaterialBecomesResourceGoodsAndOneWithoutUnitIsNamed() throws Exception {
		String m = "MAT" + System.nanoTime();
		// The first row is complete; the second carries only MATNR and MAKTX.
		String answer = call("yankon.sap.goods", "data", json(Arrays.asList(
				map("MATNR", m, "MAKTX", "Lamp " + m, "MEINS", "PC", "VKORG", "1070", "LGFSB", "1001", "WGBEZ", "LED", "ATWRT", "3W_white"),
				map("MATNR", m + "U", "MAKTX", "Lamp"))));
		// The refused row is named under errorList.e with its material number, while the complete
		// row is still stored.
		assertTrue(answer.contains("errorList.e") && answer.contains(m + "U"), answer);
		Map<String, Object> goods = jdbc.queryForMap("SELECT goods_name, goods_property2, goods_property3, goods_webremark FROM rs_resource_goods"
				+ " WHERE goods_no = ? AND tenant_code = ?", m, T);
		assertEquals("Lamp " + m, goods.get("goods_name"));
		// 1600 is expected although the row's VKORG was 1070, so the stored value is not a copy of
		// VKORG.
		assertEquals("1600", goods.get("goods_property2"));
		// ATWRT 3W_white is split at the underscore into the JSON array ["3W","white"].
		assertEquals("[\"3W\",\"white\"]", goods.get("goods_webremark"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_resource_goods WHERE goods_no = ?", Integer.class, m + "U"));
	}

	@Test
	void aSyncRowIsHandedToTheChannelGoodsJobWhichRefusesOneWithoutChannel() throws Exception {
		String m = "MAT" + System.nanoTime();
		// A pending sync row (data_state 0) that the job is expected to refuse with 销售渠道为空.
		jdbc.update("INSERT INTO rs_goods_syn (syn_code, sku_no, goods_syn1, goods_syn2, data_state, gmt_create, gmt_modified, tenant_code)"
				+ " VALUES (?, ?, '1', '1070', 0, NOW(), NOW(), ?)", m, m, T);
		call("yankon.sap.loadSynGoods");
		Map<String, Object> row = jdbc.queryForMap("SELECT data_state, goods_syn6 FROM rs_goods_syn WHERE sku_no = ?", m);
		// The refused row is marked -1 and the reason is written into goods_syn6.
		assertEquals(-1, row.get("data_state"));
		assertEquals("销售渠道为空", row.get("goods_syn6"));
		// Removes the row so later loadSynGoods runs do not meet it; this runs only when the
		// assertions above pass.
		jdbc.update("DELETE FROM rs_goods_syn WHERE sku_no = ?", m);
	}

	@Test
	void anErpOrderIsCreatedAtSapAndOneWithoutSalesOrganizationRefusedWithSapsMessage() throws Exception {
		String o = "E" + System.nanoTime();
		// Four units at 2.5 each; the stub's record is expected to carry ZP05X 10, that is 4 ×
		// 2.5.
		Map<String, Object> row = map("orderOhcode", "1", "goodsCode", "M1", "goodsNum", 4, "goodsUnit", "PC", "factoryCode", "F001",
				"warehouseCode", "1001", "priceNprice", 2.5, "priceTprice", 2.5);
		Map<String, Object> order = map("orderOcode", o, "custCode", "K1", "orgCode", "1070", "orderType", "ZOR", "payType", "0001",
				"dateTime", "2026-01-05", "rowDomainList", Arrays.asList(row));
		String answer = call("yankon.sap.orderErpSalesCreate", "erpOrderBranch", order);
		// The answer must report success true and hold a number made of 00 followed by eight
		// digits.
		assertTrue(answer.matches(".*\"success\":true.*00\\d{8}.*"), answer);
		String kept = sapReceived();
		// ZZDPO is expected as PMS订单: followed by custCode and the order code, here K1 + o.
		assertTrue(kept.contains("\"ZDMSSO\":\"" + o + "\"") && kept.contains("\"ZZDPO\":\"PMS订单:K1" + o + "\"") && kept.contains("\"ZP05X\":10"), kept);
		// A new order code tells the second request apart; without orgCode the answer is false and
		// names VKORG.
		order.put("orderOcode", o + "b");
		order.remove("orgCode");
		answer = call("yankon.sap.orderErpSalesCreate", "erpOrderBranch", order);
		assertTrue(answer.contains("\"success\":false") && answer.contains("VKORG"), answer);
	}
}
