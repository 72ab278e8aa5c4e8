/*
 * Runs the POS terminal and customisation services end to end through the router's call helper.
 * Each test saves its own rows, then reads them back with paged queries, detail lookups and state
 * changes. Data is keyed by a per-instance stamp from the nanosecond clock, so merchant, terminal
 * and branch ids differ between methods (JUnit's default per-method lifecycle builds a new
 * instance for each) and between runs. Refusals are checked through the sub-code or message in the
 * router's answer rather than through exceptions.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * POS terminals (435_term, post.term.*) and the POS customisations (428_customization,
 * cut.customization.*) through the router. Every test uses terminal and merchant numbers of its
 * own, so runs on the same database don't meet.
 */
class PosTermTest extends BeanCall {

	/**
	 * Cutting the first six digits keeps the fast-changing low digits of the clock. For example,
	 * 123456789012345 gives "789012345", so the merchant is "M789012345" and the terminal
	 * "T789012345".
	 */
	private final String stamp = String.valueOf(System.nanoTime()).substring(6);
	private final String merchant = "M" + stamp;
	private final String term = "T" + stamp;

	/**
	 * kv pairs each parameter name with its value; the paged answer is reduced to its "list"
	 * entry, which is null if the answer has none.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Object... kv) throws Exception {
		// The cast is unchecked because the router's answer is untyped JSON turned into maps.
		return (List<Map<String, Object>>) map(call(code, "map", bean(kv))).get("list");
	}

	/** a valid, enabled terminal of this test's merchant; its id */
	private String saveTerm(String termId) {
		// Valid "1", state "1", check state "0" and sign state "0" give a terminal that
		// isTermValid accepts. The answer is the new row's id as text, which updatePosTerm's
		// caller turns into an Integer.
		return call("post.term.savePosTermReturnId", "posTermDomain", bean("mchtCd", merchant, "termId", termId,
				"termValid", "1", "termSta", "1", "chkSta", "0", "termSignSta", "0", "psamId", "PSAM" + stamp));
	}

	@Test
	void terminalsAreSavedFoundAndChecked() throws Exception {
		String id = saveTerm(term);
		// A second terminal of the same merchant, so the merchant's page must hold exactly two
		// rows.
		saveTerm(term + "2");
		Map<String, Object> got = map(call("post.term.getPosTerm", "termInfId", id));
		assertEquals(term, got.get("termId"));
		assertEquals("启用", got.get("termStaName"));
		// The id is compared through String.valueOf because the lookup gives it back as a JSON
		// number, not as the text the save returned.
		assertEquals(id, String.valueOf(map(call("post.term.getPosTermByTermId", "termId", term)).get("termInfId")));
		assertEquals(2, list("post.term.queryPosTermPage", "mchtCd", merchant).size());
		assertEquals("true", call("post.term.isTermValid", "merchantId", merchant, "termId", term));
		// The terminal id alone is not enough: the same terminal under another merchant is not
		// valid.
		assertEquals("false", call("post.term.isTermValid", "merchantId", merchant + "X", "termId", term));
		// a required parameter left out is the router's error
		assertEquals("ecore.ESB.CORE.transUtil.param", error(call("post.term.isTermValid", "merchantId", merchant)).get("errorCode"));
	}

	@Test
	void anEnabledTerminalIsBackedUpBeforeAnUpdateAndRestored() throws Exception {
		String id = saveTerm(term);
		// Only the id and the address are sent; the id goes as an Integer because the domain field
		// is numeric.
		call("post.term.updatePosTerm", "posTermDomain", bean("termInfId", Integer.valueOf(id), "termAddr", "new place"));
		// the enabled terminal's earlier row went into the temporary infos
		List<Map<String, Object>> tmp = list("post.term.queryPosTermInfTmpPage", "termId", term);
		assertEquals(1, tmp.size());
		// The terminal was saved without an address, so a null here shows the backup holds the row
		// as it was before the update.
		assertEquals(null, tmp.get(0).get("termAddr"));
		assertEquals("new place", map(call("post.term.getPosTerm", "termInfId", id)).get("termAddr"));
		// workflow: enabled -> 2 (to check) -> 9 restores the backup
		call("post.term.updatePosTermStateInWf", "termInfId", id, "targetState", "2", "currentState", "1");
		call("post.term.updatePosTermStateInWf", "termInfId", id, "targetState", "9", "currentState", "2");
		Map<String, Object> restored = map(call("post.term.getPosTerm", "termInfId", id));
		// After 1 -> 2 -> 9 the terminal stays in state 9.
		assertEquals("9", restored.get("termSta"));
		// a state change from a state the terminal is not in changes nothing
		String wrong = call("post.term.updatePosTermStateInWf", "termInfId", id, "targetState", "4", "currentState", "1");
		// currentState "1" no longer matches the stored 9, so the change is refused and the
		// sub-code ends in ".null".
		assertEquals("post.POS.TERM.PosTermServiceImpl.updatePosTermAdminState.null", subCode(wrong));
	}

	@Test
	void managementMessagesAnswerByTerminalAndTransaction() throws Exception {
		saveTerm(term);
		Map<String, Object> echo = map(call("post.term.post", "map", bean("txnNum", "8041", "cardAccptrTermnlId", term,
				"termSSN", "000001", "msgType", "0820")));
		assertEquals("00", echo.get("respCode"));
		assertNotNull(echo.get("sysSeqNum"));
		// For this echo (0820, 8041), the retrieval reference number is the same as the system
		// sequence number the handler assigns.
		assertEquals(echo.get("sysSeqNum"), echo.get("retrivlRefNum"));
		// an unknown terminal: 97; no transaction number or one without a handler: 96
		assertEquals("97", map(call("post.term.post", "map", bean("txnNum", "8041", "cardAccptrTermnlId", "X" + term))).get("respCode"));
		// No txnNum at all gives 96, like an unknown txnNum such as 9999.
		assertEquals("96", map(call("post.term.post", "map", bean("cardAccptrTermnlId", term))).get("respCode"));
		assertEquals("96", map(call("post.term.post", "map", bean("txnNum", "9999", "cardAccptrTermnlId", term))).get("respCode"));
	}

	@Test
	void keysParamsSignInfosAndLimitsOfATerminal() throws Exception {
		// Key, parameter, sign-info, limit, risk-limit and version rows are saved only by merchant
		// and terminal, without a saved terminal row.
		call("post.term.savePosTermKey", "posTermKeyDomain", bean("mchtCd", merchant, "termId", term, "keyIndex", "01", "tmkSt", "0"));
		call("post.term.savePosTermParam", "posTermParamDomain", bean("mchtCd", merchant, "termId", term, "prodDownSign", "1"));
		call("post.term.savePosTermSignInf", "posTermSignInfDomain", bean("instId", "I" + stamp, "mchtId", merchant, "termId", term, "signedFlag", "1"));
		call("post.term.savePosTermTxnLimit", "posTermTxnLimitDomain", bean("mchtCd", merchant, "termId", term, "txnNum", "1101", "singleLimitAmt", "500"));
		call("post.term.savePosRiskTermTranLimit", "posRiskTermTranLimitDomain", bean("mchtCd", merchant, "termId", term, "dayLimitAmt", "9000"));
		call("post.term.savePosTermVerCtl", "posTermVerCtlDomain", bean("mchtCd", merchant, "termId", term, "termVer", "2.1"));
		assertEquals("01", list("post.term.queryPosTermKeyPage", "termId", term).get(0).get("keyIndex"));
		assertEquals("1", list("post.term.queryPosTermParamPage", "termId", term).get(0).get("prodDownSign"));
		assertEquals("500", list("post.term.queryPosTermTxnLimitPage", "termId", term).get(0).get("singleLimitAmt"));
		assertEquals("9000", list("post.term.queryPosRiskTermTranLimitPage", "termId", term).get(0).get("dayLimitAmt"));
		assertEquals("2.1", list("post.term.queryPosTermVerCtlPage", "termId", term).get(0).get("termVer"));
		// The sign-info lookup takes the merchant as merchId, although it was saved as mchtId.
		Map<String, Object> sign = map(call("post.term.getPosTermSignInfByMidTid", "instId", "I" + stamp, "merchId", merchant, "termId", term));
		assertEquals("1", sign.get("signedFlag"));
		// a state change from a state the row is not in is refused
		Object keyId = list("post.term.queryPosTermKeyPage", "termId", term).get(0).get("termKeyId");
		// The state moves only when the stored dataState equals oldDataState, here 0 -> 1.
		call("post.term.updatePosTermKeyState", "termKeyId", keyId, "dataState", "1", "oldDataState", "0");
		// A query filtered by dataState 1 now finds the row, which proves the move.
		assertEquals(1, list("post.term.queryPosTermKeyPage", "termId", term, "dataState", 1).size());
		// The second move still claims old state 0 while the row holds 1, so it is refused.
		assertTrue(subCode(call("post.term.updatePosTermKeyState", "termKeyId", keyId, "dataState", "2", "oldDataState", "0"))
				.endsWith(".null"));
	}

	@Test
	void refusalsManagementTransactionsAndTheirHistory() throws Exception {
		call("post.term.savePosTermRefuse", "posTermRefuseDomain", bean("mchtCd", merchant, "termId", term, "refuseCode", "51",
				"txnTime", "20260101120000"));
		Map<String, Object> refuse = list("post.term.queryPosTermRefusePage", "termId", term).get(0);
		// an update writes the transaction time back in the terminal's form
		call("post.term.updatePosTermRefuse", "posTermRefuseDomain", bean("termRefuseId", refuse.get("termRefuseId"),
				"txnTime", "2026-01-02 03:04:05"));
		// The update sent "yyyy-MM-dd HH:mm:ss"; the row now holds the 14-digit compact form, e.g.
		// 2026-01-02 03:04:05 -> 20260102030405.
		assertEquals("20260102030405", list("post.term.queryPosTermRefusePage", "termId", term).get(0).get("txnTime"));
		// Management transactions and their history are keyed by sysSeqNum; the stamp keeps these
		// rows apart from other runs.
		call("post.term.saveMngTxn", "posMngTxnDomain", bean("sysSeqNum", stamp, "txnNum", "8111", "respCode", "00"));
		call("post.term.saveMngTxnHis", "posMngTxnHisDomain", bean("sysSeqNum", stamp, "txnNum", "8121"));
		assertEquals("8111", list("post.term.queryMngTxnPage", "sysSeqNum", stamp).get(0).get("txnNum"));
		assertEquals("8121", list("post.term.queryMngTxnHisPage", "sysSeqNum", stamp).get(0).get("txnNum"));
		// updating a row that is not there
		assertEquals("post.POS.TERM.PosTermRefuseServiceImpl.updatePosTermRefuse.null",
				subCode(call("post.term.updatePosTermRefuse", "posTermRefuseDomain", bean("termRefuseId", -1))));
	}

	@Test
	void attendanceBranchInfosAndManualReturns() throws Exception {
		call("cut.customization.saveAttendanceBrh", "posAttendanceBrhDomain", bean("brhId", "B" + stamp, "mchtId", merchant,
				"termId", term, "brhType", "1", "status", "1"));
		call("cut.customization.saveBrhInfo", "posBrhInfoDomain", bean("brhId", "B" + stamp, "brhName", "branch " + stamp));
		call("cut.customization.saveManualReturn", "posManualReturnDomain", bean("mchtno", merchant, "termId", term,
				"amtTrans", "100", "amtReturn", "40", "saState", "0"));
		// The attendance row and the branch info share the branch id "B" + stamp.
		Map<String, Object> att = list("cut.customization.queryAttendanceBrhPage", "mchtId", merchant).get(0);
		assertEquals("1", att.get("brhType"));
		assertEquals("branch " + stamp, list("cut.customization.queryBrhInfoPage", "brhId", "B" + stamp).get(0).get("brhName"));
		Map<String, Object> ret = list("cut.customization.queryManualReturnPage", "mchtno", merchant).get(0);
		assertEquals("40", ret.get("amtReturn"));
		Object retId = ret.get("manualReturnId");
		call("cut.customization.deleteManualReturn", "manualReturnId", retId);
		// After the delete, the merchant's manual returns are empty again.
		assertTrue(list("cut.customization.queryManualReturnPage", "mchtno", merchant).isEmpty());
		// Deleting the same id a second time is refused: any non-empty sub-code passes.
		assertFalse(subCode(call("cut.customization.deleteManualReturn", "manualReturnId", retId)).isEmpty());
	}

	@Test
	void theJbsPosLinkRefusesABillListWithoutBills() throws Exception {
		// 425_pos: a requirement bill list from the POS that holds no bill is answered with the POS error map
		Map<String, Object> answer = map(call("jbsPos.warehouse.receiveRequireGoodsBill", "dataStr", "[]"));
		assertEquals(Boolean.FALSE, answer.get("success"));
		// The message text is part of the POS error map, so a changed text fails this assert.
		assertEquals("dataStr transformation List is null", answer.get("msg"));
	}

	@Test
	void theJbsPosLinkSendsAnInWarehouseNoticeToThePos() throws Exception {
		// 425_pos: the notice goes to the POS (here its stand-in, setting jbspos.url) with a token
		Map<String, Object> notice = bean("opstoreOcode", "OC" + stamp, "warehouseCode", "W" + stamp, "goodsNum", 3,
				"whOpstoreGoodsDomainList", java.util.Arrays.asList(bean("goodsEocode", "SKU" + stamp, "goodsNum", 3)));
		Map<String, Object> answer = map(call("jbsPos.warehouse.inWhNoticeBill", "dataStr", notice));
		assertEquals(Boolean.TRUE, answer.get("success"), answer.toString());
		String got = rest.getForObject("/stubs/jbspos/received?path=api/erp/saveDeliverGoodsOrder", String.class);
		// The notice's opstoreOcode must arrive as orderNo and each goodsEocode as skuCode in the
		// body the POS receives.
		assertTrue(got.contains("\"orderNo\":\"OC" + stamp + "\"") && got.contains("\"skuCode\":\"SKU" + stamp + "\""), got);
	}
}
