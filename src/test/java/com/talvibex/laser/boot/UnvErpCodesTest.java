/*
 * Seeds ERP-side rows with key-derived codes, then checks that each unv ERP look-up answers the
 * seeded id and an empty string when no row matches. It also checks that the borrow order header
 * and line writes answer "1" on success and "0" for an overlong contract, and that the compliance
 * callback answers "error" only when no contract id is given.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The unv ERP channel's (227_channel) look-ups and writes of its own codes, over ERP interface rows the
 * test writes first: office, product, payment term and portal setting look-ups, the borrow order's
 * header and line, the overseas stock of an item, the compliance callback.
 */
class UnvErpCodesTest extends ChannelRouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * nanoTime text per test instance; codes built from it match only the rows this test inserts.
	 */
	private final String key = String.valueOf(System.nanoTime());

	@Test
	void theErpLookupsAnswerFromTheErpRowsAndNothingForAnUnknownOrBlankKey() throws Exception {
		jdbc.update("INSERT INTO erp_depart_info (salesrep_id, salesrep_number, org_id) VALUES (?, ?, '82')", "R" + key, "S" + key);
		// The department id is found by salesrep number and org id together, so the same number
		// under org 83 answers "".
		assertEquals("R" + key, call("unverp.erpOrder.getErpDepartID", "salesrepNumber", "S" + key, "orgId", "82"));
		assertEquals("", call("unverp.erpOrder.getErpDepartID", "salesrepNumber", "S" + key, "orgId", "83"));
		assertTrue(call("unverp.erpOrder.getErpDepartList").contains("R" + key));

		jdbc.update("INSERT INTO erp_product_info (product_id, product_code) VALUES (31, ?)", "BOM" + key);
		assertEquals("31", call("unverp.erpOrder.getErpInventoryItemId", "bom", "BOM" + key));
		assertEquals("", call("unverp.erpOrder.getErpInventoryItemId", "bom", "NOBOM" + key));

		// 30% before, the rest 60 days after: "B30A6070"; a term the ERP lacks answers nothing (after its mail)
		String days = key.substring(key.length() - 6);
		jdbc.update("INSERT INTO erp_payment_term (payment_term_id, description) VALUES (41, ?)", "B30A" + days + "70");
		assertEquals("41", call("unverp.erpOrder.getErpPayMoneyId", "payString", "1", "payPercent", "30", "payDays", days,
				"customerPoNumber", "P" + key));
		// With 40 percent the description built no longer matches the inserted row, so the look-up
		// answers "".
		assertEquals("", call("unverp.erpOrder.getErpPayMoneyId", "payString", "1", "payPercent", "40", "payDays", days,
				"customerPoNumber", "P" + key));

		// A collocate type unique to this test, so the pair "T"+key and V has exactly one row.
		jdbc.update("INSERT INTO upp_collocate (uc_type, uc_value, uc_id) VALUES (?, 'V', 'ID7')", "T" + key);
		assertEquals("ID7", call("unverp.erpOrder.getUppCollocate", "ucType", "T" + key, "ucValue", "V"));
		assertEquals("", call("unverp.erpOrder.getUppCollocate", "ucType", "T" + key, "ucValue", "W"));
	}

	@Test
	void aBorrowOrderHeaderAndLineAreWrittenAndAnOverlongOneIsNot() throws Exception {
		assertEquals("1", call("unverp.erpBorrow.addErpBorrowOrderHeaderInfo", "erpBorrowOrderHeaderInfo",
				map("cnvcContractID", "H" + key, "cncBalanceType", "转销售")));
		assertEquals("转销售", jdbc.queryForObject("SELECT cnc_balance_type FROM erp_borrow_order_header_info WHERE cnvc_contract_id = ?",
				String.class, "H" + key));
		assertEquals("1", call("unverp.erpBorrow.addErpBorrowOrderLineInfo", "erpBorrowOrderLineInfo",
				map("cnvcContractID", "H" + key, "cnvcBOMID", "X" + key)));
		assertEquals("X" + key, jdbc.queryForObject("SELECT cnvc_bomid FROM erp_borrow_order_line_info WHERE cnvc_contract_id = ?",
				String.class, "H" + key));
		// 600 zeros push the contract id far past an ordinary length; both writes then answer "0"
		// instead of failing the call.
		String tooLong = "H" + key + "0".repeat(600);
		assertEquals("0", call("unverp.erpBorrow.addErpBorrowOrderHeaderInfo", "erpBorrowOrderHeaderInfo", map("cnvcContractID", tooLong)));
		assertEquals("0", call("unverp.erpBorrow.addErpBorrowOrderLineInfo", "erpBorrowOrderLineInfo", map("cnvcContractID", tooLong)));
	}

	@Test
	void theOverseasStockOfAnItemIsReadAndAnItemTheErpLacksHasNone() throws Exception {
		jdbc.update("INSERT INTO erp_overseas_storage_info (qty, item_code, warehouse) VALUES (12, ?, 'EU-材料仓')", "I" + key);
		// The answer is JSON, and qty is read back as the number 12.
		assertEquals(12, ((java.util.Map<?, ?>) read(call("unverp.erpStorage.getErpOverseasStorageByCode", "itemCode", "I" + key,
				"warehouse", "EU-材料仓"))).get("qty"));
		assertEquals("", call("unverp.erpStorage.getErpOverseasStorageByCode", "itemCode", "J" + key, "warehouse", "EU-材料仓"));
	}

	@Test
	void aComplianceCallbackWithoutAContractIsAnError() throws Exception {
		// An empty contract id is answered with "error".
		assertEquals("error", call("unverp.erpOrder.callBackCompliancePass", "map", map("contractId", "", "auditStatus", "YES")));
		// a contract without a sub order: the sub order callback fails, which the code only logs
		assertEquals("success", call("unverp.erpOrder.callBackCompliancePass", "map", map("contractId", "C" + key, "auditStatus", "YES")));
	}
}
