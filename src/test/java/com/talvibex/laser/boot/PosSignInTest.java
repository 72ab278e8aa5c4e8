package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseService;
import com.talvibex.laser.service.esb.core.msgparser.TransMsg;
import com.talvibex.laser.stubs.hsm.HsmStandIn;

/**
 * POS: a terminal's management messages over the terminals' ISO 8583 server (441), answered by
 * 435's handlers through the KMS (430), PKI (433) and the HSM stand-in, and the CUPS mock's (431) error
 * answers picked by the cached MockType.
 */
class PosSignInTest extends BeanCall {

	/** router direction of the POS terminals (RouterDireConstant.POS) */
	private static final String POS = "4";

	@Autowired
	MessageParseService posMessageParseService;

	@Value("${pos.socket.port}")
	int posPort;

	private final String stamp = String.format("%07d", System.nanoTime() % 10000000L);
	private final String term = "S" + stamp;
	private final String merchant = "89831004" + stamp;

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Object... kv) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", bean(kv)))).get("list");
	}

	/** packs the message with the terminals' packager, sends it to their server, reads the answer */
	private Map<String, Object> send(Map<String, Object> msg) throws Exception {
		ByteBuffer packed = posMessageParseService.pack(POS, "REQ", msg, null).getBody();
		byte[] frame = new byte[packed.remaining()];
		packed.get(frame);
		try (Socket socket = new Socket("127.0.0.1", posPort)) {
			socket.setSoTimeout(30000);
			OutputStream out = socket.getOutputStream();
			out.write(frame);
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] answer = new byte[2];
			in.readFully(answer);
			int len = Integer.parseInt(String.format("%02x%02x", answer[0], answer[1]));
			answer = java.util.Arrays.copyOf(answer, len + 2);
			in.readFully(answer, 2, len);
			TransMsg read = posMessageParseService.unpack(POS, ByteBuffer.wrap(answer));
			return read.getBody();
		}
	}

	/** a management message (0800) of this test's terminal: network management code, field 62 */
	private Map<String, Object> mng(String txnNum, String trace, String code, String data) {
		Map<String, Object> msg = bean("txnNum", txnNum, "tpdu", "6000030000", "sysTraceAuditNum", trace,
				"cardAccptrTermnlId", term, "cardAccptrId", merchant, "fldReserved", "00000000" + code);
		if (data != null)
			msg.put("switchingData", data);
		return msg;
	}

	/** the RSA pair of a fixed PKI index the KMS names (0001, 0002), made once a database */
	private String rsaPublicKey(String keyIdx) throws Exception {
		List<Map<String, Object>> rows = list("kms.pki.queryPkiKeyInfPage", "keyIdx", keyIdx);
		if (rows.isEmpty()) {
			Map<String, Object> pair = list("kms.pki.queryPkiKeyInfPage", "keyIdx", call("kms.pki.generateRSAKey")).get(0);
			call("kms.pki.savePkiKeyInf", "posPkiKeyInfDomainBean", bean("keyIdx", keyIdx, "keyType", 0, "keyLevel", 1,
					"keyFormat", "DER", "pubKey", pair.get("pubKey"), "priKey", pair.get("priKey")));
			rows = list("kms.pki.queryPkiKeyInfPage", "keyIdx", keyIdx);
		}
		return (String) rows.get(0).get("pubKey");
	}

	private static String rsa(String pubKey, byte[] clear) throws Exception {
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(HsmStandIn.hex(pubKey))));
		return HsmStandIn.toHex(c.doFinal(clear));
	}

	@Test
	void aTerminalGetsItsMasterKeyAndSignsIn() throws Exception {
		// the platform's keys the KMS names by index: its RSA pairs and the zone master key
		String pub = rsaPublicKey("0002");
		rsaPublicKey("0001");
		if (list("kms.pki.queryPkiKeyInfPage", "keyIdx", "0004").isEmpty()) {
			byte[] zmk = new byte[16];
			new SecureRandom().nextBytes(zmk);
			call("kms.pki.savePkiKeyInf", "posPkiKeyInfDomainBean", bean("keyIdx", "0004", "keyLevel", 1, "keyType", 1,
					"pri1Key", HsmStandIn.lmkForm(zmk), "pri1Len", 16, "description", "zmk"));
		}
		String psam = "1" + stamp;
		call("post.term.savePosTermReturnId", "posTermDomain", bean("mchtCd", merchant, "termId", term, "termValid", "1",
				"termSta", "1", "chkSta", "0", "termSignSta", "0", "psamId", psam, "termIns", "I" + stamp, "termBatchNm", "000007"));

		// the random number (the PSAM's) under the platform's RSA key: checked, the terminal may load its TMK
		Map<String, Object> apply = send(mng("8401", "000001", "350", rsa(pub, psam.getBytes())));
		assertEquals("00", apply.get("respCode"), apply.toString());
		// the key-loading key under the same RSA key: the TMK comes back under the protection RSA key (0001)
		byte[] klk = new byte[16];
		new SecureRandom().nextBytes(klk);
		Map<String, Object> tmk = send(mng("8411", "000002", "351", rsa(pub, klk)));
		assertEquals("00", tmk.get("respCode"), tmk.toString());
		assertEquals(256, ((String) tmk.get("switchingData")).length());

		// sign-in: the PIN, MAC and track keys under the TMK in field 62, the batch number in field 60
		Map<String, Object> signIn = send(mng("8111", "000003", "004", null));
		assertEquals("00", signIn.get("respCode"), signIn.toString());
		assertEquals("0810", signIn.get("msgType"));
		assertEquals(2 + 3 * 37, ((String) signIn.get("switchingData")).length());
		assertEquals("00000007004", signIn.get("fldReserved"));
		Map<String, Object> keys = list("kms.kms.queryKeyInfPage", "termId", term).get(0);
		for (String k : new String[] { "tmk", "pik", "mak", "trk" })
			assertNotNull(keys.get(k), k);
		@SuppressWarnings("unchecked")
		Map<String, Object> posTerm = (Map<String, Object>) read(call("post.term.getPosTermByTermId", "termId", term));
		assertEquals("D", posTerm.get("chkSta"));
		assertEquals("1", posTerm.get("termSignSta"));
		// each management message is logged under the terminal's trace number
		assertEquals("8111", list("post.term.queryMngTxnPage", "sysSeqNum", "000003").stream()
				.filter(r -> "SON".equals(r.get("transCode"))).findFirst().get().get("txnNum"));
	}

	@Test
	void anUnknownTerminalIsRefused() throws Exception {
		Map<String, Object> answer = send(mng("8111", "000004", "004", null));
		assertEquals("97", answer.get("respCode"), answer.toString());
		assertEquals(term, answer.get("cardAccptrTermnlId"));
	}

	@Test
	void theCachedMockTypeGivesAPurchaseItsErrorAnswer() throws Exception {
		// "txnNum,type": 06 answers 61 to purchases; the mock reads the key through the cache's local layer,
		// which reads Redis at once for a key whose "synctimer" is -1
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("MockType");
		DisUtil.set("MockType", "1101,06");
		try {
			Map<String, Object> answer = send(bean("txnNum", "1101", "tpdu", "6000030000", "primaryAcctNum",
					"6222020200112233445", "processingCode", "000000", "amtTrans", "000000012300", "sysTraceAuditNum",
					"000005", "posCondCode", "00", "cardAccptrTermnlId", term, "cardAccptrId", merchant));
			assertEquals("0210", answer.get("msgType"));
			assertEquals("61", answer.get("respCode"), answer.toString());
		} finally {
			DisUtil.del("MockType");
		}
	}
}
