/*
 * Drives the yankon SAP and ERP router methods on a running server whose SAP connection settings
 * point back at endpoints served by that same server. Each test seeds rows under tenant T with
 * JdbcTemplate, calls a router method through the inherited call helper, then checks the answer,
 * the database and the request text those endpoints report through received(). The @BeforeEach
 * method rewrites the tenant's SAP address and account before every test. Codes get a
 * System.nanoTime suffix so that rows from different tests never share a key. contractAtSap first
 * creates a sales order at the SAP endpoint and stores the order number SAP returns, so later
 * calls name an order that SAP knows.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The rest of 543/544_yankon's SAP and ERP jobs through the router. A refund cancels its contract's sales order
 * at SAP (yankon.sap.orderSalesCancelByOcRefund, IF208), a contract with a line already sent is not cancelled; a price
 * change of the lines in SAP's currency goes to SAP (orderSalesIsGoodsPriceUpdate, IF206), one without SAP's number is
 * refused; a partial refund changes the remaining lines and cancels the emptied ones (orderSalesPartUpdateByOc, IF206 and
 * IF208), a contract without SAP's number is refused; order lines are saved as contracts of the customer's channel
 * (sendSaveEncapsulation), a group whose total differs from its stated one is refused; a goods sync row whose goods the
 * department's channel carries is done (sendOrUpdateChannelGoods), one without sales organization failed; a stock-in of an
 * OA process is not released beyond what it took in, nor for an unknown process (stockRelease); an ERP order goes to SAP (IF205) and
 * is kept (yankon.erp.appContract), one without customer refused. SAP is the stand-in under /stubs/yankon/.
 */
class YankonSapSalesOrderTest extends ServiceCall {

	/**
	 * Tenant code written into every seeded row and every call; it also prefixes the setting keys,
	 * so the SAP settings below belong to this tenant.
	 */
	private static final String T = "568457092274532359";

	/**
	 * The server's random port, needed for the SAP address because the SAP endpoints are served by
	 * this same server.
	 */
	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Drops the locally cached entry of the setting key before its two entries are written; the
	 * cast assumes DisUtil's cache is a DisCacheImpl and throws ClassCastException otherwise.
	 */
	@BeforeEach
	void sapSettings() {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		// Points the tenant's SAP connection at /stubs/yankon/ on this run's port.
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapConnect", "http://127.0.0.1:" + port + "/stubs/yankon/");
		// The SAP account is stored as a JSON object with userName and pwd.
		SupDisUtil.setMapVer("DdFalgSetting-key", T + "-yankonInfo-sapAccount", json(map("userName", "dms", "pwd", "p1")));
	}

	/**
	 * Unchecked cast: the answer must parse to a JSON object, or a ClassCastException ends the
	 * test.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> bean(String answer) throws Exception {
		return (Map<String, Object>) read(answer);
	}

	/**
	 * What the SAP endpoints report having received, as text; tests look for fields of the sent
	 * JSON by substring.
	 */
	private String received() {
		return rest.getForObject("/stubs/yankon/received", String.class);
	}

	/** a contract with two lines (10: 4 ordered, 1 refunded; 20: 2 ordered, 2 refunded) whose sales order SAP created; its code */
	@SuppressWarnings("unchecked")
	private String contractAtSap(boolean sapNumber) throws Exception {
		// The nanoTime suffix keeps each contract code unique across tests and runs.
		String c = "C" + System.nanoTime();
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Calls IF205 directly, with the JSON content type and the Basic Authorization header that
		// a request to the endpoint carries.
		headers.set("Authorization", "Basic ZG1zOnAx");
		// Creates a sales order at SAP for company 2600 with M1 × 4 and M2 × 2; the contract code
		// travels as ZDMSSO.
		String created = rest.postForObject("/stubs/yankon/IF205", new HttpEntity<>(json(map("IS_HEADER", map("ZDMSSO", c, "KUNNR", "K1", "VKORG", "2600"),
				"IT_ITEMS", map("item", Arrays.asList(map("MATNR", "M1", "KWMENG", 4), map("MATNR", "M2", "KWMENG", 2))))), headers), String.class);
		// SAP's order number is E_VBELN of the first ET_RETURN item; an answer without it fails
		// here with a cast or index error.
		Object vbeln = ((Map<String, Object>) ((java.util.List<Object>) ((Map<String, Object>) bean(created).get("ET_RETURN")).get("item")).get(0)).get("E_VBELN");
		// With sapNumber false, contract_obillcode stays null, which the refusal cases rely on.
		jdbc.update("INSERT INTO oc_contract (contract_billcode, contract_obillcode, gmt_create, data_state, tenant_code) VALUES (?, ?, NOW(), 1, ?)",
				c, sapNumber ? vbeln : null, T);
		// One package holds both lines, and the goods rows below refer to it.
		jdbc.update("INSERT INTO oc_package (contract_billcode, package_code, tenant_code) VALUES (?, ?, ?)", c, c + "p", T);
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, package_code, contract_goods_code, sku_no, goods_spec1, goods_spec3, goods_camount,"
				+ " contract_goods_refnum, tenant_code) VALUES (?, ?, ?, 'M1', '10', '10', 4, 1, ?), (?, ?, ?, 'M2', '20', '20', 2, 2, ?)",
				c, c + "p", c + "g1", T, c, c + "p", c + "g2", T);
		return c;
	}

	@Test
	void aRefundCancelsTheSalesOrderAtSapAndAContractWithALineSentIsNotCancelled() throws Exception {
		String c = contractAtSap(true);
		assertEquals("success", call("yankon.sap.orderSalesCancelByOcRefund", "ocRefundDomain", map("contractBillcode", c, "tenantCode", T)));
		// The cancel request at SAP must name this contract as ZDMSSO.
		assertTrue(received().contains("\"ZDMSSO\":\"" + c + "\""), received());
		// a line already sent: refused, SAP not asked
		String s = contractAtSap(true);
		jdbc.update("UPDATE oc_contract_goods SET contract_goods_sendnum = 1 WHERE contract_goods_code = ?", s + "g1");
		assertEquals("error", call("yankon.sap.orderSalesCancelByOcRefund", "ocRefundDomain", map("contractBillcode", s, "tenantCode", T)));
		String vbeln = jdbc.queryForObject("SELECT contract_obillcode FROM oc_contract WHERE contract_billcode = ?", String.class, s);
		// This contract's SAP order number must not appear as IV_VBELN in anything SAP received.
		assertTrue(!received().contains("\"IV_VBELN\":\"" + vbeln + "\""), received());
	}

	@Test
	void aPriceChangeOfTheLinesInSapsCurrencyGoesToSapAndOneWithoutSapsNumberIsRefused() throws Exception {
		String c = contractAtSap(true);
		String vbeln = jdbc.queryForObject("SELECT contract_obillcode FROM oc_contract WHERE contract_billcode = ?", String.class, c);
		// Only the first line has currency 2, and only it carries a refund count, price and plant.
		Map<String, Object> order = map("contractBillcode", c, "contractObillcode", vbeln, "sgOccontractGoodsDomainList", Arrays.asList(
				map("contractBillcode", c, "pricesetCurrency1", "2", "goodsCamount", 4, "contractGoodsRefnum", 1, "goodsSpec1", "10", "goodsSpec3", "10",
						"skuNo", "M1", "goodsProperty1", "1901", "contractGoodsPrice", 3.5, "goodsAhnum", 2),
				map("contractBillcode", c, "pricesetCurrency1", "1", "goodsCamount", 2, "goodsSpec1", "20", "goodsSpec3", "20", "skuNo", "M2")));
		String answer = call("yankon.sap.orderSalesIsGoodsPriceUpdate", "sgOccontractReDomain", order);
		assertTrue(answer.contains("success"), answer);
		// the line of currency 2: 4 less 1 refunded, its price and plant
		String kept = received();
		// KWMENG 3 is goodsCamount 4 less contractGoodsRefnum 1, ZP04 is contractGoodsPrice 3.5,
		// and goodsProperty1 1901 is expected to arrive as plant 1900.
		assertTrue(kept.contains("\"IV_VBELN\":\"" + vbeln + "\"") && kept.contains("\"KWMENG\":\"3\"") && kept.contains("\"ZP04\":3.5")
				&& kept.contains("\"WERKS\":\"1900\""), kept);
		// The same order without contractObillcode must get the refusal text instead of reaching
		// SAP.
		order.remove("contractObillcode");
		assertTrue(call("yankon.sap.orderSalesIsGoodsPriceUpdate", "sgOccontractReDomain", order).contains("数据为空"));
	}

	@Test
	void aPartialRefundChangesTheLinesLeftAndCancelsTheEmptiedOnesAtSap() throws Exception {
		String c = contractAtSap(true);
		Map<String, Object> refund = map("contractBillcode", c, "contractState", 1, "tenantCode", T, "ocRefundGoodsDomainList", Arrays.asList(
				map("contractGoodsCode", c + "g1", "goodsSpec1", "10", "skuNo", "M1", "partsnameNumunit", "PC", "goodsProperty1", "1070"),
				map("contractGoodsCode", c + "g2", "goodsSpec1", "20", "skuNo", "M2")));
		assertEquals("success", call("yankon.sap.orderSalesPartUpdateByOc", "ocRefundDomain", refund));
		String kept = received();
		// line 10 keeps 3 at plant 1600 (IF206), line 20 is cancelled alone (IF208, not the whole order)
		assertTrue(kept.contains("\"KWMENG\":\"3\"") && kept.contains("\"WERKS\":\"1600\"") && kept.contains("\"ZHGB\":\"X\""), kept);
		assertTrue(kept.contains("\"ZDMSSOH\":\"20\""), kept);
		// without SAP's order number: refused, nothing sent
		refund.put("contractBillcode", contractAtSap(false));
		// A snapshot of what SAP received so far; an equal text after the call means nothing
		// further was sent.
		String before = received();
		assertEquals("error", call("yankon.sap.orderSalesPartUpdateByOc", "ocRefundDomain", refund));
		assertEquals(before, received());
	}

	/** a company (ocode O+n) whose department of short code c+n has its user and that user's channel CH+n; the channel's goods P+n of the class */
	private void channelOfDepartment(String n, String goodsClass) {
		// The company's ocode O+n is what later rows and calls use to name the company.
		jdbc.update("INSERT INTO org_company (company_code, company_ocode, company_name, tenant_code) VALUES (?, ?, 'Yankon', ?)", "CO" + n, "O" + n, T);
		// The department's short code c+n is the channel code that the tests send.
		jdbc.update("INSERT INTO org_depart (depart_code, company_code, depart_shortcode, userinfo_sort, tenant_code) VALUES (?, ?, ?, '1', ?)", "D" + n, "CO" + n, "c" + n, T);
		// A user of quality depart stands for the department, and the channel below belongs to
		// that user.
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_quality, depart_code, company_code, tenant_code) VALUES (?, 'depart', ?, ?, ?)", "UD" + n, "D" + n, "CO" + n, T);
		// Channel CH+n has the department's user as its member, which links the short code c+n to
		// CH+n.
		jdbc.update("INSERT INTO dis_channel (channel_code, channel_name, member_code, tenant_code) VALUES (?, 'Retail', ?, ?)", "CH" + n, "UD" + n, T);
		// The goods and their SKU carry the channel code, so the channel is shown to carry goods
		// P+n.
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, goods_name, goods_class, channel_code, member_code, partsname_numunit, tenant_code)"
				+ " VALUES (?, ?, 'Lamp', ?, ?, ?, 'PC', ?)", "G" + n, "P" + n, goodsClass, "CH" + n, "UD" + n, T);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, goods_no, goods_class, channel_code, tenant_code) VALUES (?, ?, ?, ?, ?, ?, ?)",
				"G" + n + "s", "G" + n, "P" + n, "P" + n, goodsClass, "CH" + n, T);
	}

	@Test
	void orderLinesAreSavedAsAContractOfTheCustomersChannelAndAGroupOffItsTotalIsRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		channelOfDepartment(n, "B2B-DEA");
		// The customer user UB+n has ocode B+n, which the order line sends as memberBcode, and
		// channel code c+n.
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_ocode, depart_code, userinfo_channelcode, userinfo_compname, tenant_code) VALUES (?, ?, ?, ?, 'Shop', ?)",
				"UB" + n, "B" + n, "O" + n, "c" + n, T);
		// Two units at pricesetNprice 4 make 8, the contract_inmoney expected below;
		// contractGoodsMoney 10 is 2 × contractGoodsPrice 5.
		Map<String, Object> line = map("contractBillcode", "K" + n, "memberMcode", "O" + n, "memberBcode", "B" + n, "channelCode", "c" + n, "areaCode", "10",
				"areaName", "2", "goodsNo", "P" + n, "goodsCamount", 2, "goodsNum", 2, "contractGoodsMoney", 10, "goodsAhweight", 2, "pricesetNprice", 4,
				"contractGoodsPrice", 5, "goodsAhnum", 1, "goodsProperty5", "A", "memberContact", "Li", "memberContactPhone", "13800000000");
		assertEquals("success", call("yankon.sap.sendSaveEncapsulation", "ocContractGoodsDomains", Arrays.asList(line)));
		Map<String, Object> kept = null;
		// Polls up to 50 times, 200 ms apart (about 10 s), because the contract may not be in the
		// table yet when the call returns.
		for (int i = 0; i < 50 && null == kept; i++, Thread.sleep(200))
			kept = jdbc.queryForList("SELECT contract_type, member_bcode, channel_code, contract_money, contract_inmoney FROM oc_contract WHERE contract_bbillcode = ?",
					"K" + n).stream().findFirst().orElse(null);
		assertTrue(null != kept, "no contract K" + n);
		// Type 87, with the customer resolved to UB+n and short code c+n resolved to channel CH+n.
		assertEquals(Arrays.asList("87", "UB" + n, "CH" + n), Arrays.asList(kept.get("contract_type"), kept.get("member_bcode"), kept.get("channel_code")), String.valueOf(kept));
		// compareTo ignores scale, so a stored 8.00 still equals 8.
		assertEquals(0, new java.math.BigDecimal(8).compareTo((java.math.BigDecimal) kept.get("contract_inmoney")), String.valueOf(kept));
		// a stated total the lines do not make: refused, nothing saved
		line.putAll(map("contractBillcode", "L" + n, "areaCode", "11"));
		assertEquals("error", call("yankon.sap.sendSaveEncapsulation", "ocContractGoodsDomains", Arrays.asList(line)));
		// The refused group leaves no contract behind.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM oc_contract WHERE contract_bbillcode = ?", Integer.class, "L" + n));
	}

	@Test
	void aGoodsSyncRowWhoseGoodsTheChannelCarriesIsDoneAndOneWithoutSalesOrganizationFailed() throws Exception {
		String n = String.valueOf(System.nanoTime());
		channelOfDepartment(n, "B2B-DEA");
		// Row P carries the company ocode as goods_syn2, which acts as the sales organization; row
		// Q has a NULL goods_syn2.
		jdbc.update("INSERT INTO rs_goods_syn (sku_no, goods_syn1, goods_syn2, goods_syn3, data_state, gmt_create, tenant_code) VALUES (?, '1', ?, ?, 0, NOW(), ?),"
				+ " (?, '1', NULL, ?, 0, NOW(), ?)", "P" + n, "O" + n, "c" + n, T, "Q" + n, "c" + n, T);
		for (String sku : new String[] { "P" + n, "Q" + n }) {
			// Each row is sent with its own generated syn_id, read back here.
			Map<String, Object> row = jdbc.queryForMap("SELECT syn_id, goods_syn2 FROM rs_goods_syn WHERE sku_no = ?", sku);
			call("yankon.sap.sendOrUpdateChannelGoods", "rsGoodsSynReDomain", map("synId", row.get("syn_id"), "skuNo", sku, "goodsSyn1", "1",
					"goodsSyn2", row.get("goods_syn2"), "goodsSyn3", "c" + n, "dataState", 0, "tenantCode", T));
		}
		// The row whose goods the department's channel carries ends in data_state 1 with its
		// result text in goods_syn6.
		assertEquals(map("data_state", 1, "goods_syn6", "推送成功"), jdbc.queryForMap("SELECT data_state, goods_syn6 FROM rs_goods_syn WHERE sku_no = ?", "P" + n));
		// The row without sales organization ends in data_state -1 with its reason in goods_syn6.
		assertEquals(map("data_state", -1, "goods_syn6", "销售组织为空"), jdbc.queryForMap("SELECT data_state, goods_syn6 FROM rs_goods_syn WHERE sku_no = ?", "Q" + n));
	}

	@Test
	void aReleaseWithinAnOaProcesssStockInIsSavedAsAStockOutOneBeyondItOrOfAnUnknownProcessRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		jdbc.update("INSERT INTO org_company (company_code, company_ocode, company_name, tenant_code) VALUES (?, ?, 'Yankon', ?)", "CO" + n, "O" + n, T);
		// The release below names this warehouse by WERKS (warehouse_mobile F+n) and LGFSB
		// (warehouse_ocode L+n).
		jdbc.update("INSERT INTO wh_warehouse (warehouse_code, warehouse_ocode, warehouse_mobile, warehouse_name, tenant_code) VALUES (?, ?, ?, 'Main', ?)",
				"W" + n, "L" + n, "F" + n, T);
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, goods_name, goods_class, tenant_code) VALUES (?, ?, 'Lamp', 'plat', ?)", "G" + n, "P" + n, T);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, goods_no, goods_class, tenant_code) VALUES (?, ?, ?, ?, 'plat', ?)", "G" + n + "s", "G" + n, "P" + n, "P" + n, T);
		// the OA process's stock-in of 5
		jdbc.update("INSERT INTO wh_opstore (opstore_code, member_cname, store_goods_type, warehouse_code, data_state, tenant_code) VALUES (?, ?, '3', ?, 2, ?)",
				"OP" + n, "OA" + n, "W" + n, T);
		jdbc.update("INSERT INTO wh_opstore_sku (opstore_sku_code, opstore_code, goods_no, sku_no, store_goods_type, goods_num, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, '3', 5, 2, ?)", "OS" + n, "OP" + n, "P" + n, "P" + n, T);
		// MENGE 6 is more than the 5 that the process took in, so the release is refused.
		Map<String, Object> release = map("BUKRS", "O" + n, "WERKS", "F" + n, "LGFSB", "L" + n, "SGTXT", "OA" + n, "MATNR", "P" + n, "MENGE", 6);
		String answer = call("yankon.sap.stockRelease", "data", json(Arrays.asList(release)));
		assertTrue(answer.contains("已释放，不可重复释放"), answer);
		// An unknown process number must be refused even for a single unit.
		release.putAll(map("SGTXT", "none" + n, "MENGE", 1));
		answer = call("yankon.sap.stockRelease", "data", json(Arrays.asList(release)));
		assertTrue(answer.contains("OA流程号错误"), answer);
		// Neither refusal saved a type 5 stock-out for the process.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM wh_opstore WHERE member_cname = ? AND store_goods_type = '5'", Integer.class, "OA" + n));
		// within the stock-in: saved as a stock-out (type 5, YKT2) taken from the warehouse's stock
		jdbc.update("INSERT INTO wh_store_goods (store_goods_code, goods_code, goods_no, warehouse_code, goods_num, data_state, tenant_code) VALUES (?, ?, ?, ?, 5, 0, ?)",
				"SG" + n, "G" + n, "P" + n, "W" + n, T);
		jdbc.update("INSERT INTO wh_store_sku (store_sku_code, store_goods_code, goods_code, sku_code, goods_no, sku_no, warehouse_code, goods_num, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, 5, 0, ?)", "SS" + n, "SG" + n, "G" + n, "G" + n + "s", "P" + n, "P" + n, "W" + n, T);
		// Three units, within the 5 taken in.
		release.putAll(map("SGTXT", "OA" + n, "MENGE", 3));
		answer = call("yankon.sap.stockRelease", "data", json(Arrays.asList(release)));
		assertFalse(answer.contains("失败"), answer);
		// The stock-out is saved with type 5 and business type YKT2.
		assertEquals("YKT2", jdbc.queryForObject("SELECT store_goods_btype FROM wh_opstore WHERE member_cname = ? AND store_goods_type = '5'", String.class, "OA" + n));
		// The stock-out line holds the 3 units released.
		assertEquals(0, new BigDecimal(3).compareTo(jdbc.queryForObject("SELECT s.goods_num FROM wh_opstore_sku s JOIN wh_opstore o ON o.opstore_code = s.opstore_code"
				+ " WHERE o.member_cname = ? AND o.store_goods_type = '5'", BigDecimal.class, "OA" + n)));
		// The warehouse SKU stock drops from 5 to 5 − 3 = 2.
		assertEquals(0, new BigDecimal(2).compareTo(jdbc.queryForObject("SELECT goods_num FROM wh_store_sku WHERE store_sku_code = ?", BigDecimal.class, "SS" + n)));
	}

	@Test
	void anErpOrderGoesToSapAndIsKeptOnceAndOneWithoutCustomerIsRefused() throws Exception {
		String o = "E" + System.nanoTime();
		// The custCode is unique per run, and goodsCode 123456 is expected at SAP left-padded with
		// zeros to 18 digits.
		Map<String, Object> order = map("custCode", "K" + o, "orgCode", "2600", "channelCode", "10", "orderOcode", o, "orderType", "ZOR",
				"orderDate", "2024-02-01 09:00:00", "priceSamount", 12.5, "rowDomainList", Arrays.asList(map("orderOhcode", "10", "goodsCode", "123456",
						"goodsName", "Lamp", "goodsNum", 4, "goodsUnit", "PC", "goodsType", "1", "warehouseCode", "1001", "priceNprice", 11)));
		String answer = call("yankon.erp.appContract", "data", json(order));
		// SAP's order number comes back as orgProperty1 of dataObj.
		String vbeln = String.valueOf(((Map<?, ?>) bean(answer).get("dataObj")).get("orgProperty1"));
		// Expects 00 followed by eight digits.
		assertTrue(vbeln.matches("00\\d{8}"), answer);
		String kept = received();
		assertTrue(kept.contains("\"ZDMSSO\":\"" + o + "\"") && kept.contains("\"MATNR\":\"000000000000123456\""), kept);
		// The number is kept in erp_order.org_property1, keyed by order_ocode.
		assertEquals(vbeln, jdbc.queryForObject("SELECT org_property1 FROM erp_order WHERE order_ocode = ?", String.class, o));
		// sent again: answered from what is kept
		assertEquals(vbeln, String.valueOf(((Map<?, ?>) bean(call("yankon.erp.appContract", "data", json(order))).get("dataObj")).get("orgProperty1")));
		order.remove("custCode");
		// Without custCode the answer's msg is the missing-customer text.
		assertEquals("客户编码为空", bean(call("yankon.erp.appContract", "data", json(order))).get("msg"));
	}
}
