/*
 * Exercises the POS terminal side. Messages built as field maps are packed by the autowired
 * posMessageParseService into length-prefixed frames and unpacked again, and the tests check which
 * fields and routing data survive the round trip. One test sends a frame over a TCP socket to the
 * terminals' server and unpacks the reply. Other tests drive router services for the CUPS mock,
 * transaction names, failed CUPS transactions and online monitor counts, using codes drawn from
 * System.nanoTime and checking the state rules on update and delete. purchase supplies the common
 * request fields, bytes turns a packed message into its frame, and sendToServer reads one answer
 * frame.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;

/**
 * POS: 441_iso8583 (a terminal's ISO 8583 message packed and read by the code's own
 * packager, and sent to the terminals' socket server, answered through 431's cupsMockService),
 * 432_others (transaction names) and 434_statistics (failed CUPS transactions, online monitor),
 * through the router.
 */
class Iso8583Test extends BeanCall {

	/** router direction of the POS terminals (RouterDireConstant.POS) */
	private static final String POS = "4";

	/**
	 * Packs and unpacks every message in these tests; each call names POS as the direction.
	 */
	@Autowired
	MessageParseService posMessageParseService;

	/**
	 * Port of the terminals' socket server, taken from the pos.socket.port property.
	 */
	@Value("${pos.socket.port}")
	int posPort;

	/** a purchase (0200, processing code 00) of a terminal of this test */
	private Map<String, Object> purchase(String term, String trace) {
		// A LinkedHashMap keeps the fields in insertion order and, unlike Map.of, lets tests
		// remove or replace fields.
		Map<String, Object> msg = new LinkedHashMap<String, Object>();
		msg.put("txnNum", "1101");
		msg.put("tpdu", "6000030000");
		msg.put("primaryAcctNum", "6222020200112233445");
		msg.put("processingCode", "000000");
		msg.put("amtTrans", "000000012300");
		// Terminal id and trace number together make the message token, e.g. 10000001 and 000101
		// give 10000001000101; each test uses its own pair.
		msg.put("sysTraceAuditNum", trace);
		msg.put("posCondCode", "00");
		msg.put("cardAccptrTermnlId", term);
		msg.put("cardAccptrId", "898310048990001");
		return msg;
	}

	private static byte[] bytes(TransMsg msg) {
		// For a packed message the body is the frame buffer.
		ByteBuffer buffer = msg.getBody();
		// get copies the remaining bytes and moves the buffer's position to its end, so a second
		// call on the same message yields an empty array.
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		return bytes;
	}

	/** sends the frame to the terminals' server as a terminal does and reads the answer's frame */
	private byte[] sendToServer(byte[] frame) throws Exception {
		try (Socket socket = new Socket("127.0.0.1", posPort)) {
			// A 20-second read timeout makes a server that never answers fail the test instead of
			// blocking it.
			socket.setSoTimeout(20000);
			OutputStream out = socket.getOutputStream();
			out.write(frame);
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] head = new byte[2];
			in.readFully(head);
			// The two length bytes are BCD: printed as hex digits they read as the decimal length,
			// e.g. 0x01 0x23 gives "0123", so 123 bytes follow.
			int len = Integer.parseInt(String.format("%02x%02x", head[0], head[1]));
			// The head is copied back in front so the answer has the same layout as a packed frame
			// and unpack can read it.
			byte[] answer = new byte[len + 2];
			answer[0] = head[0];
			answer[1] = head[1];
			// readFully blocks until all len bytes have arrived, or throws at end of stream.
			in.readFully(answer, 2, len);
			return answer;
		}
	}

	// ---- 441: the terminals' messages ----

	@Test
	void purchaseIsPackedAndReadBackByThePackager() throws Exception {
		TransMsg packed = posMessageParseService.pack(POS, "REQ", purchase("10000001", "000101"), null);
		byte[] frame = bytes(packed);
		// 2-byte BCD length of the rest, then the TPDU
		assertEquals(frame.length - 2, Integer.parseInt(String.format("%02x%02x", frame[0], frame[1])));
		assertEquals("10000001000101", packed.getMsgToken());

		TransMsg read = posMessageParseService.unpack(POS, ByteBuffer.wrap(frame));
		Map<String, Object> body = read.getBody();
		// A clean read leaves errCode null; the format-error test below gets 30 instead.
		assertNull(read.getErrCode());
		assertEquals("REQ", read.getSendType());
		// The read request is routed to pmock.mock.cups, the same api code that
		// cupsMockAnswersThroughTheRouter calls directly.
		assertEquals("pmock.mock.cups", read.getFwdApiCode());
		assertEquals("1101", body.get("txnNum"));
		// msgType was never put in the map: packing derives 0200 from txnNum 1101, and the read
		// recovers 1101 from it.
		assertEquals("0200", body.get("msgType"));
		assertEquals("6000030000", body.get("tpdu"));
		assertEquals("000000012300", body.get("amtTrans"));
		assertEquals("6222020200112233445", body.get("primaryAcctNum"));
		assertEquals("10000001", body.get("cardAccptrTermnlId"));
		// msgSrcId comes back as "4", the same value as the POS direction.
		assertEquals("4", body.get("msgSrcId"));
	}

	@Test
	void purchaseSentToTheServerIsAnsweredByTheCupsMock() throws Exception {
		byte[] frame = bytes(posMessageParseService.pack(POS, "REQ", purchase("10000002", "000201"), null));
		TransMsg answer = posMessageParseService.unpack(POS, ByteBuffer.wrap(sendToServer(frame)));
		Map<String, Object> body = answer.getBody();
		// The answer is unpacked in the same POS direction but reads as RES with type 0210.
		assertEquals("RES", answer.getSendType());
		assertEquals("0210", body.get("msgType"));
		assertEquals("00", body.get("respCode"));
		// The mock answers a fixed reference number 000000000001 and echoes the request's amount,
		// trace and terminal.
		assertEquals("000000000001", body.get("retrivlRefNum"));
		assertEquals("000000012300", body.get("amtTrans"));
		assertEquals("000201", body.get("sysTraceAuditNum"));
		assertEquals("10000002", body.get("cardAccptrTermnlId"));
	}

	@Test
	void purchaseWithoutAmountIsReadWithFormatError() throws Exception {
		Map<String, Object> msg = purchase("10000003", "000301");
		// Removing the amount does not stop packing; the missing field shows only on reading, as
		// errCode 30 rather than an exception.
		msg.remove("amtTrans");
		TransMsg read = posMessageParseService.unpack(POS,
				ByteBuffer.wrap(bytes(posMessageParseService.pack(POS, "REQ", msg, null))));
		assertEquals("30", read.getErrCode());
	}

	@Test
	void unknownProcessingCodeIsNotReadable() throws Exception {
		// processing code 99: no transaction number for "0200_99"
		Map<String, Object> msg = purchase("10000004", "000401");
		msg.put("processingCode", "990000");
		byte[] changed = bytes(posMessageParseService.pack(POS, "REQ", msg, null));
		try {
			posMessageParseService.unpack(POS, ByteBuffer.wrap(changed));
			// AssertionError is not a RuntimeException, so a read that succeeds escapes the catch
			// and fails the test.
			throw new AssertionError("read");
		} catch (RuntimeException e) {
			assertTrue(String.valueOf(e.getMessage()).contains("MsgReader"), e.toString());
		}
	}

	// ---- 431: the CUPS mock ----

	@Test
	void cupsMockAnswersThroughTheRouter() throws Exception {
		// Here the field map goes straight to the mock service through the router, with no
		// packing.
		Map<String, Object> answer = map(call("pmock.mock.cups", "map", purchase("10000005", "000501")));
		assertEquals("00", answer.get("respCode"));
		assertEquals("000000000001", answer.get("retrivlRefNum"));
		assertEquals("000501", answer.get("sysTraceAuditNum"));
	}

	// ---- 432: transaction names ----

	@Test
	@SuppressWarnings("unchecked")
	void txnNameIsSavedFoundChangedAndDeleted() throws Exception {
		// The remainder below 100000000 keeps the number at no more than eight digits and makes a
		// clash with earlier runs unlikely.
		String txnNum = String.valueOf(System.nanoTime() % 100000000L);
		Map<String, Object> name = new LinkedHashMap<String, Object>();
		name.put("txnNum", txnNum);
		name.put("txnName", "消费");
		name.put("txnDsp", "POS purchase");
		name.put("dcFlag", "D");
		call("po.others.saveTxnName", "posTxnNameDomain", name);
		// Found by its txnNum, which only this test uses, so exactly one row is expected.
		Map<String, Object> page = map(call("po.others.queryTxnNamePage", "map", Map.of("txnNum", txnNum)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
		assertEquals(1, list.size());
		Object id = list.get(0).get("txnNameId");
		// A newly saved row starts at state 0.
		assertEquals(0, list.get(0).get("dataState"));

		name.put("txnNameId", id);
		name.put("txnName", "消费撤销");
		call("po.others.updateTxnName", "posTxnNameDomain", name);
		// The state moves from 0 to 1 because oldDataState matches the stored 0.
		call("po.others.updateTxnNameState", "txnNameId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
		Map<String, Object> got = map(call("po.others.getTxnName", "txnNameId", String.valueOf(id)));
		assertEquals("消费撤销", got.get("txnName"));
		assertEquals(1, got.get("dataState"));

		call("po.others.deleteTxnName", "txnNameId", String.valueOf(id));
		// The row is gone after the first delete, so a second delete on the same id returns an
		// error.
		assertNotNull(error(call("po.others.deleteTxnName", "txnNameId", String.valueOf(id))));
	}

	@Test
	void txnNameStateChangeNeedsItsOldState() throws Exception {
		String txnNum = String.valueOf(System.nanoTime() % 100000000L);
		call("po.others.saveTxnName", "posTxnNameDomain", Map.of("txnNum", txnNum, "txnName", "查询"));
		Object id = ((Map<?, ?>) ((List<?>) map(call("po.others.queryTxnNamePage", "map", Map.of("txnNum", txnNum)))
				.get("list")).get(0)).get("txnNameId");
		// The stored state is 0, so a change claiming an old state of 1 is refused.
		assertNotNull(error(call("po.others.updateTxnNameState", "txnNameId", String.valueOf(id), "dataState", "2",
				"oldDataState", "1")));
		// An update for id -1, which no row has, is refused as well.
		assertNotNull(error(call("po.others.updateTxnName", "posTxnNameDomain", Map.of("txnNameId", -1))));
	}

	// ---- 434: failed CUPS transactions, online monitor ----

	@Test
	@SuppressWarnings("unchecked")
	void failedCupsTransactionIsRecordedAndListed() throws Exception {
		// Terminal id unique to this test, used to find the saved row again.
		String term = "T" + System.nanoTime() % 10000000L;
		Map<String, Object> err = new LinkedHashMap<String, Object>();
		err.put("txnNum", "1101");
		err.put("cardAccptrTermnlId", term);
		err.put("cardAccptrId", "898310048990001");
		err.put("amtTrans", "000000012300");
		err.put("respCode", "61");
		err.put("errDsp", "CUPS answered 61");
		call("poss.statistics.saveBthCupErrTxn", "posBthCupErrTxnDomain", err);
		List<Map<String, Object>> list = (List<Map<String, Object>>) map(
				call("poss.statistics.queryBthCupErrTxnPage", "map", Map.of("cardAccptrTermnlId", term))).get("list");
		assertEquals(1, list.size());
		assertEquals("61", list.get(0).get("respCode"));
		Object id = list.get(0).get("bthCupErrTxnId");
		// Moving from 0 to 1 succeeds; the later change still claims old state 0 after the row has
		// reached 1, and is refused.
		call("poss.statistics.updateBthCupErrTxnState", "bthCupErrTxnId", String.valueOf(id), "dataState", "1",
				"oldDataState", "0");
		assertEquals(1, map(call("poss.statistics.getBthCupErrTxn", "bthCupErrTxnId", String.valueOf(id))).get("dataState"));
		assertNotNull(error(call("poss.statistics.updateBthCupErrTxnState", "bthCupErrTxnId", String.valueOf(id),
				"dataState", "2", "oldDataState", "0")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void onlineMonitorCountsAreRecordedAndListed() throws Exception {
		// Institution id unique to this test, so the page holds only its two rows.
		String inst = "I" + System.nanoTime() % 10000000L;
		call("poss.statistics.saveOnlineTransMonitor", "posOnlineTransMonitorDomain",
				Map.of("monitorTime", "202612130500", "failureCount", "1", "sumCount", "20", "transType", "1101", "instId", inst));
		call("poss.statistics.saveOnlineTransMonitor", "posOnlineTransMonitorDomain",
				Map.of("monitorTime", "202612130510", "failureCount", "0", "sumCount", "12", "transType", "2101", "instId", inst));
		Map<String, Object> page = map(call("poss.statistics.queryOnlineTransMonitorPage", "map", Map.of("instId", inst)));
		List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
		assertEquals(2, list.size());
		// pageTools.recordCount counts the same two rows.
		assertEquals(2, ((Map<String, Object>) page.get("pageTools")).get("recordCount"));
		Object id = list.get(0).get("onlineTransMonitorId");
		call("poss.statistics.deleteOnlineTransMonitor", "onlineTransMonitorId", String.valueOf(id));
		// Deleting the same id again returns an error.
		assertNotNull(error(call("poss.statistics.deleteOnlineTransMonitor", "onlineTransMonitorId", String.valueOf(id))));
	}
}
