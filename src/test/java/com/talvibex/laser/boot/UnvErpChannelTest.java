/*
 * Drives the unv CRM and ERP services through the router and checks each effect both in the
 * service's answer and in the tables read back with JdbcTemplate. Each test first seeds the rows
 * it needs on the ERP or portal side, then makes the call, then queries the interface tables by a
 * value built from the per-instance key, so its rows are told apart from those of other tests and
 * runs. Master data with fixed values goes in through guarded inserts, while key-bearing rows use
 * plain inserts. The offline activity test also points the CRM_URL setting at a stub served on the
 * random local port and reads back what the stub received.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The unv CRM channel (227_channel) through the router: a CRM customer is written to the CRM
 * write-back table for the ERP and found there by name; a new customer whose name is taken, or
 * without a name, or with a field left empty is refused; an offline activity goes to the CRM of the
 * portal setting CRM_URL (/stubs/unvcrm). The ERP channel: a sub order, its cancel
 * and its return, a CRMS borrow order and a UPP customer written to the ERP's interface tables,
 * over the ERP's master data (rows the test writes on the ERP side).
 */
class UnvErpChannelTest extends ChannelRouterCall {

	@Autowired
	JdbcTemplate jdbc;

	@LocalServerPort
	int port;

	/**
	 * nanoTime as text, taken once per test instance (JUnit makes a fresh instance for each test
	 * method), so every code built from it, such as "S"+key or "BOM"+key, is new in each test and
	 * the rows a test inserts do not collide with earlier ones.
	 */
	private final String key = String.valueOf(System.nanoTime());

	/** a sub order of contract A<10 digits>N<2 digits> of the Zhejiang main, shipped from Hangzhou */
	private Map<String, Object> subOrder(String contract, String payType) {
		// One goods line of two pieces at 50 each; its BOM code "BOM"+key is the product_code that
		// erpMasterData maps to product_id 9, and its goods code "L"+key reappears in the line
		// reference asserted later.
		Map<String, Object> line = map("sendgoodsGoodsCode", "L" + key, "sendgoodsGoodsCamount", 2, "contractGoodsPrice", 50,
				"mschannelCode", "BOM" + key);
		// memberMname "S"+key is the salesrep_number that erpMasterData gives salesrep_id 77, and
		// sendgoodsCode "SG"+key ends up in the header reference; payType goes into
		// contractBlance, where the tests pass "0" to be accepted and "1" to be refused for
		// lacking a payment term.
		Map<String, Object> m = map("contractNbillcode", contract, "contractBillcode", "F" + key, "sendgoodsCode", "SG" + key,
				"goodsSupplierName", "浙江宇视科技有限公司", "goodsSupplierCode", "2", "pricesetCurrency1", "杭州", "contractPumode", "4",
				"contractPmode", "1", "packageName", "5001", "contractMoney", 100, "packageFare", "0", "provinceCode", "USD",
				"memberMname", "S" + key, "contractBlance", payType, "sendgoodsRuleCode", "30", "cityCode", "D" + key,
				"goodsReceiptArrdess", "Street 1", "goodsReceiptMem", "Li", "goodsReceiptPhone", "123",
				"roadCode", String.valueOf(System.currentTimeMillis()), "departCode", "E12345", "employeeName", "Wang");
		// The goods lines travel inside the order under sgSendgoodsGoodsDomainList; a single line
		// keeps the line-reference look-up down to one row.
		m.put("sgSendgoodsGoodsDomainList", Arrays.asList(line));
		return m;
	}

	/** the ERP's master data the order needs: its office, its product, the order type and the net payment term */
	private void erpMasterData() {
		// Plain inserts are enough here because the key makes salesrep_number and product_code
		// unique to this test.
		jdbc.update("INSERT INTO erp_depart_info (salesrep_id, salesrep_number, org_id) VALUES ('77', ?, '82')", "S" + key);
		jdbc.update("INSERT INTO erp_product_info (product_id, product_code) VALUES (9, ?)", "BOM" + key);
		// Fixed-value rows are inserted only when missing, so calling erpMasterData from several
		// tests, or against a reused database, leaves a single row for the service's look-up.
		jdbc.update("INSERT INTO upp_collocate (uc_type, uc_value, uc_id) SELECT 'ERP_ORDER_TYPE', 'A_N_82', '1010' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM upp_collocate WHERE uc_type = 'ERP_ORDER_TYPE' AND uc_value = 'A_N_82')");
		jdbc.update("INSERT INTO erp_payment_term (payment_term_id, description) SELECT 5, '100% Net' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM erp_payment_term WHERE description = '100% Net')");
	}

	/**
	 * "A", the last ten characters of the key, then "N01": a key ending in 1234567890 gives
	 * "A1234567890N01", fourteen characters; substring throws if the key is shorter than ten
	 * characters.
	 */
	private String contract() {
		return "A" + key.substring(key.length() - 10) + "N01";
	}

	@Test
	void aSubOrderIsWrittenToTheErpOnceForItsContract() throws Exception {
		erpMasterData();
		String contract = contract();
		assertEquals("success;", call("unverp.erpOrder.addErpOrder", "sgSendgoodsDomain", subOrder(contract, "0")));
		// customer_po_number carries the contract; queryForMap fails unless exactly one row
		// matches, which also shows the first call wrote a single header.
		Map<String, Object> header = jdbc.queryForMap("SELECT * FROM erp_order_header_info WHERE customer_po_number = ?", contract);
		// 1010 matches the uc_id of the ERP_ORDER_TYPE row that erpMasterData ensures, and 77
		// matches the salesrep_id of the "S"+key row; the header map is printed if the check
		// fails.
		assertEquals(1010, header.get("order_type_id"), String.valueOf(header));
		assertEquals(77, header.get("salesrep_id"));
		assertEquals(393, header.get("ship_from_org_id"));
		// The document reference is "UPP_A" followed by the sendgoods code, so key 42 gives
		// "UPP_ASG42"; the line reference is "UPP_A" followed by the goods code, "UPP_AL42".
		assertEquals("UPP_A" + "SG" + key, header.get("orig_sys_document_ref"));
		Map<String, Object> line = jdbc.queryForMap("SELECT * FROM erp_order_line_info WHERE orig_sys_line_ref = ?", "UPP_AL" + key);
		// The item id comes back as the text "9", matching product_id 9 of the "BOM"+key row; the
		// quantity is the 2 set in subOrder.
		assertEquals("9", line.get("inventory_item_id"));
		assertEquals(2, line.get("ordered_quantity"));
		// Sending the same contract a second time is answered with an error that names the
		// contract, instead of "success;".
		assertEquals("error;合同号:" + contract + "已经插入过ERP,请务重复插入!", call("unverp.erpOrder.addErpOrder", "sgSendgoodsDomain", subOrder(contract, "0")));
	}

	@Test
	void aCancelAndAReturnOfASubOrderAreWrittenForTheErp() throws Exception {
		erpMasterData();
		String contract = contract();
		// Unlike addErpOrder, the cancel answers "success" without a semicolon; it is written as
		// an UPDATE header with cancelled_flag Y, and queryForObject needs exactly one such row.
		assertEquals("success", call("unverp.erpOrder.cancelErpOrder", "sgSendgoodsDomain", subOrder(contract, "0")));
		assertEquals("Y", jdbc.queryForObject("SELECT cancelled_flag FROM erp_order_header_info WHERE customer_po_number = ?"
				+ " AND operation_code = 'UPDATE'", String.class, contract));
		assertEquals("success", call("unverp.erpOrder.returnErpOrder", "sgSendgoodsDomain", subOrder(contract, "0")));
		// The return's references use "UPP_R" where the add used "UPP_A": the document is
		// "UPP_RSG"+key and the line is "UPP_RL"+key.
		Map<String, Object> header = jdbc.queryForMap("SELECT * FROM erp_order_header_info WHERE orig_sys_document_ref = ?", "UPP_RSG" + key);
		assertEquals("RETURN", header.get("return_reason_code"));
		// 5 is the payment_term_id of the '100% Net' row that erpMasterData ensures.
		assertEquals(5, header.get("payment_term_id"));
		assertEquals("9", jdbc.queryForObject("SELECT inventory_item_id FROM erp_order_line_info WHERE orig_sys_line_ref = ?",
				String.class, "UPP_RL" + key));
	}

	@Test
	void aSubOrderWithoutAnErpPaymentTermOrOfAShortContractIsNotWritten() throws Exception {
		erpMasterData();
		String contract = contract();
		// With payType "1" the header check reports an empty payment method id; startsWith leaves
		// whatever follows in the message unchecked.
		String out = call("unverp.erpOrder.addErpOrder", "sgSendgoodsDomain", subOrder(contract, "1"));
		assertTrue(out.startsWith("error;订单头表校验异常:付款方式ID为空"), out);
		// "A" plus the first five key characters makes a six-character contract, which is refused
		// with a message about the wrong digit count.
		out = call("unverp.erpOrder.addErpOrder", "sgSendgoodsDomain", subOrder("A" + key.substring(0, 5), "0"));
		assertTrue(out.contains("位数不对"), out);
		// Neither refused call may leave a header under the valid contract.
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM erp_order_header_info WHERE customer_po_number = ?", Integer.class, contract));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aCrmsBorrowOrderIsWrittenToTheErpAndItsShippedCountRead() throws Exception {
		// t is the unv tenant code, used for both the CRMS order and its goods.
		String t = "2020050600004084";
		// saveSOrder answers with the new order's code, which links the goods line and the page
		// query that follow.
		String order = call("crms.sorder.saveSOrder", "crmsSOrderDomain", map("tenantCode", t));
		call("crms.sorderGoods.saveSOrderGoods", "crmsSOrderGoodsDomain", map("tenantCode", t, "corderCode", order, "goodsNum", 2));
		// The page answer is a map whose "list" holds goods rows; the first row is the line just
		// saved, and its sorderGoodsId ties the ERP line back to it.
		Map<String, Object> goods = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("crms.sorderGoods.querySOrderGoodsPage",
				"map", map("tenantCode", t, "corderCode", order)))).get("list")).get(0);
		// The borrow order's contract is "B"+key, and both the header row and the line row are
		// found by it in cnvc_contract_id.
		String contract = "B" + key;
		long now = System.currentTimeMillis();
		Map<String, Object> sorder = map("sorderCode", order, "corderCode", contract, "goodsSupplierName", "浙江宇视科技有限公司",
				"memberBname", "K" + key, "contractAmoney", "10", "contractMoney", "10", "departCode", "E12345", "employeeName", "Wang",
				"contractInvstate", 0, "contractValidate", now, "gmtModified", now, "contractPaydate", now, "memberMname", "S" + key,
				"ddTypeCurrency", "RMB", "contractPumode", "4", "faccountName", "Dept");
		Map<String, Object> line = map("sorderGoodsId", String.valueOf(goods.get("sorderGoodsId")), "goodsName", "Camera",
				"goodsNum", "2", "pricesetNprice", "5", "warehouseName", "杭州", "skuNo", "SKU" + key);
		String out = call("unverp.erpStorage.addErpBorrowOrderInfo", "map", map("crmsSOrder", sorder, "crmsSOrderGoodsList", Arrays.asList(line)));
		assertEquals("success;", out);
		Map<String, Object> header = jdbc.queryForMap("SELECT * FROM erp_borrow_order_header_info WHERE cnvc_contract_id = ?", contract);
		assertEquals("转销售", header.get("cnc_balance_type"), String.valueOf(header));
		// "RMB" given as ddTypeCurrency is written as the currency code CNY.
		assertEquals("CNY", header.get("currency_code"));
		// the SKU, of no PDM prefix, is its own X code (accepted as written back to the CRMS line)
		assertEquals("SKU" + key, jdbc.queryForObject("SELECT cnvc_bomid FROM erp_borrow_order_line_info WHERE cnvc_contract_id = ?", String.class, contract));

		// The shipped count is read by contract and BOM: it is "0" right after the write, and it
		// follows shipped_quantity once the ERP side sets that column to 2.
		assertEquals("0", call("unverp.erpBorrow.getErpBorrowOrderShippedNumByBom", "customerPoNumber", contract, "skuBom", "SKU" + key));
		jdbc.update("UPDATE erp_borrow_order_line_info SET shipped_quantity = 2 WHERE cnvc_contract_id = ?", contract);
		assertEquals("2", call("unverp.erpBorrow.getErpBorrowOrderShippedNumByBom", "customerPoNumber", contract, "skuBom", "SKU" + key));
	}

	@Test
	void aUppCustomerIsAddedToTheErpAsBillToAndShipToOnce() throws Exception {
		// The country bridge row is keyed by the department name "P"+key and yields "CN", which
		// the customer rows then carry.
		jdbc.update("INSERT INTO upp_collocate (uc_type, uc_value, uc_id) VALUES ('ERP_COUNTRY_SX', ?, 'CN')", "P" + key);
		Map<String, Object> user = map("userinfoCompname", "U" + key, "qualityQtypeName", "浙江宇视科技有限公司", "qualityQtypeCode", "1",
				"departName", "P" + key, "companyAddress", "Road 2", "userinfoConPhone", "555");
		assertEquals("success", call("unverp.erpCustomer.AddErpCustomerInfo", "umUserinfo", user));
		// The second identical call still answers "success", yet the query below finds only one
		// BILL_TO row and one SHIP_TO row.
		assertEquals("success", call("unverp.erpCustomer.AddErpCustomerInfo", "umUserinfo", user));
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM erp_customer_info WHERE customer_name = ? ORDER BY site_use_code", "U" + key);
		// Ordering by site_use_code returns BILL_TO before SHIP_TO, so rows.get(0) below is the
		// BILL_TO row.
		assertEquals(Arrays.asList("BILL_TO", "SHIP_TO"), Arrays.asList(rows.stream().map(r -> r.get("site_use_code")).toArray()));
		assertEquals("CN", rows.get(0).get("country"));
		assertEquals("VAT 13", rows.get(0).get("tax"));
		assertEquals("OU_YS", rows.get(0).get("org_code"));
		// Once the company name is emptied, the same user is refused with a plain "error".
		user.put("userinfoCompname", "");
		assertEquals("error", call("unverp.erpCustomer.AddErpCustomerInfo", "umUserinfo", user));
	}

	/**
	 * A domestic ("in") customer of type "1" carrying every field the service checks; it is a
	 * mutable HashMap so that tests can remove a field or override border, type and country.
	 */
	private static Map<String, Object> customer(String name) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("customerName", name);
		m.put("border", "in");
		m.put("customerType", "1");
		m.put("flag", "I");
		m.put("province", "Zhejiang");
		m.put("productLine", "终端客户");
		return m;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> update(Map<String, Object> customer) throws Exception {
		// The JSON answer is read into a map holding status and, on refusal, message.
		return (Map<String, Object>) read(call("crmunverp.crmErpCustomer.UpdateErpCustomerInfo", "crmCustomerInfo", customer));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aDomesticEndCustomerIsWrittenForTheErpOnce() throws Exception {
		// A nanoTime name is new on each run, so the first update is not refused as a duplicate.
		String name = "C" + System.nanoTime();
		assertEquals("0", update(customer(name)).get("status"));

		// written to the CRM write-back table, not yet taken by the ERP: no error message
		Map<String, Object> back = (Map<String, Object>) read(call("crmunverp.crmErpCustomer.GetCrmProcessBack", "customerName", name));
		assertEquals("-1", back.get("status"), String.valueOf(back));
		assertEquals(null, back.get("message"), String.valueOf(back));
		// A name with "N" in front was never written, so the process-back query answers with a
		// message that the customer does not exist.
		back = (Map<String, Object>) read(call("crmunverp.crmErpCustomer.GetCrmProcessBack", "customerName", "N" + name));
		assertEquals("客户不存在", back.get("message"), String.valueOf(back));

		// The same name a second time gets status -1 and a message that the name already exists.
		Map<String, Object> again = update(customer(name));
		assertEquals("-1", again.get("status"));
		assertEquals("客户名称已存在，请勿重复插入", again.get("message"));
	}

	@Test
	void aCustomerWithoutANameOrWithAnEmptyFieldIsRefused() throws Exception {
		// An empty name is refused with a message that the name is empty; removing one required
		// key, province, gives a message that names that parameter.
		Map<String, Object> out = update(customer(""));
		assertEquals("客户名称为空", out.get("message"), String.valueOf(out));
		Map<String, Object> noProvince = customer("C" + System.nanoTime());
		noProvince.remove("province");
		out = update(noProvince);
		assertEquals("参数province为空", out.get("message"), String.valueOf(out));
	}

	/**
	 * An offline activity (crmunverp.crmErpCustomer.addOffActivity) goes to the CRM at the portal setting CRM_URL with
	 * its event type one-based, the covered cost (the fee in fen / 100 times the covered share), the pay option and
	 * its itinerary; one without an itinerary is not sent; the answer is "success" either way.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void anOfflineActivityGoesToTheCrmOfTheSettingAndOneWithoutItineraryIsNotSent() throws Exception {
		// Deleting every CRM_URL row first leaves exactly one, so the service's look-up reaches
		// the stub on this run's random port.
		jdbc.update("DELETE FROM upp_collocate WHERE uc_type = 'CRM_URL'");
		jdbc.update("INSERT INTO upp_collocate (uc_type, uc_value, uc_id) VALUES ('CRM_URL', 'CRM_URL', ?)",
				"http://127.0.0.1:" + port + "/stubs/unvcrm");
		Map<String, Object> activity = map("userName", "Wang", "couponBatchName", "Fair" + key, "promotionOkconf", 1,
				"promotionBegintime", "2026-12-20 09:00:00", "couponBatchPayfee", 5000, "couponBatchMfeer", 30, "couponBatchBfeer", 4,
				"couponBatchPaytype", "0", "pmOfflineActivityTripDomainList", Arrays.asList(map("country", "CN", "address", "Hall 1",
						"tripDate", "2026-12-20 00:00:00", "startDate", "2026-12-20 09:00:00", "endDate", "2026-12-20 17:00:00")));
		assertEquals("success", call("crmunverp.crmErpCustomer.addOffActivity", "map", map("pmCouponBatchDomain", activity)));
		// The stub lists everything it has received, including activities from other tests, so
		// only this run's campaign name is kept before counting.
		List<Map<String, Object>> sent = (List<Map<String, Object>>) read(rest.getForObject("/stubs/unvcrm/received", String.class));
		sent.removeIf(a -> !("Fair" + key).equals(a.get("campaignName")));
		assertEquals(1, sent.size());
		// promotionOkconf 1 is sent as event type 2. The fee 5000 fen is 50, and 50 times the
		// share 30 gives 1500.0; comparing as a double accepts any numeric form in the JSON.
		assertEquals(2, sent.get(0).get("eventType__name"), sent.toString());
		assertEquals(1500.0, ((Number) sent.get(0).get("couponBatchPayfee__c")).doubleValue());
		assertEquals(1, sent.get(0).get("customItem166__c"));
		Map<String, Object> trip = ((List<Map<String, Object>>) sent.get(0).get("ItineraryInformation__c")).get(0);
		assertEquals("Hall 1", trip.get("detailedAddress__c"));
		// The times are compared as a difference, 17:00 minus 09:00 = 8 h = 28,800,000 ms, so the
		// check does not depend on the time zone used to turn them into epoch milliseconds.
		assertEquals(8 * 3600000L, ((Number) trip.get("endTime__c")).longValue() - ((Number) trip.get("startTime__c")).longValue());

		// A new name keeps the second activity apart from the first in the stub's record.
		activity.put("couponBatchName", "Bare" + key);
		activity.remove("pmOfflineActivityTripDomainList");
		assertEquals("success", call("crmunverp.crmErpCustomer.addOffActivity", "map", map("pmCouponBatchDomain", activity)));
		// The call still answers "success", but nothing with the new name reaches the stub.
		assertTrue(!rest.getForObject("/stubs/unvcrm/received", String.class).contains("Bare" + key));
	}

	/** 227_channel: an overseas customer (type 3) of a country the bridge table lacks gets an error status, not an exception */
	@Test
	void anOverseasCustomerOfAnUnknownCountryIsRefusedWithAStatus() throws Exception {
		// A border "out", type "3" customer whose country no bridge row holds; the refusal comes
		// back as status -1 and a message prefix rather than as an exception.
		Map<String, Object> c = customer("O" + System.nanoTime());
		c.put("border", "out");
		c.put("customerType", "3");
		c.put("major", "浙江宇视科技有限公司");
		c.put("country", "Nowhere" + key);
		Map<String, Object> out = update(c);
		assertEquals("-1", out.get("status"), String.valueOf(out));
		assertTrue(String.valueOf(out.get("message")).startsWith("国家不存在"), String.valueOf(out));
	}
}
