/*
 * Drives POS base information, agencies and the KMS and PKI key services through the router.
 * Base-information rows go through saveAndEnable, which saves a row, finds it by one unique field,
 * switches it from state 0 to 1 and reads it back. The key tests make keys locally with
 * java.security and javax.crypto and hand them to the services. They then redo on the terminal's
 * side what the platform computed: unwrapping the TMK, checking a work key's check value and
 * recomputing a MAC. Each service result is therefore compared with a separate calculation. The
 * per-instance run string suffixes codes and indexes.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.stubs.hsm.HsmStandIn;

/**
 * POS base information (426_baseinfo, pb.baseinfo.*), agencies (427_branch, posb.branch.*) and the keys:
 * KMS (430_kms, kms.kms.*), PKI (433_pki, kms.pki.*) and the HSM commands of 429_hsm, answered by the
 * stand-in HsmStandIn. Every test uses codes of its own, so runs on the same database don't meet.
 */
class PosKeyTest extends BeanCall {

	/**
	 * nanoTime written in base 36 and upper-cased, so it is shorter than decimal; 1295, for
	 * example, becomes "ZZ".
	 */
	private final String run = Long.toString(System.nanoTime(), 36).toUpperCase();

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> page(String code, Object... filter) throws Exception {
		// Same pattern as a page query: the filter pairs go in as "map", and the answer's "list"
		// entry comes back, or null if it is absent.
		return (List<Map<String, Object>>) map(call(code, "map", bean(filter))).get("list");
	}

	/** saves a row, finds it by its unique field, enables it: the row */
	private Map<String, Object> saveAndEnable(String kind, String domain, String idName, String field, String value,
			Object... more) throws Exception {
		// The extra pairs are applied first, then the unique field is put last, so it overrides
		// any same-named pair in more.
		Map<String, Object> row = bean(more);
		row.put(field, value);
		// kind builds all four service names, for example "BankBinInf" gives saveBankBinInf,
		// queryBankBinInfPage, updateBankBinInfState and getBankBinInf.
		call("pb.baseinfo.save" + kind, domain, row);
		List<Map<String, Object>> list = page("pb.baseinfo.query" + kind + "Page", field, value);
		// Exactly one row must match; the run suffix on the unique value keeps other runs' rows
		// out.
		assertEquals(1, list.size(), kind);
		Object id = list.get(0).get(idName);
		// A new row must start in state 0, because the update below names 0 as the old state.
		assertEquals(0, list.get(0).get("dataState"), kind);
		call("pb.baseinfo.update" + kind + "State", idName, id, "dataState", 1, "oldDataState", 0);
		Map<String, Object> got = map(call("pb.baseinfo.get" + kind, idName, id));
		// Reads the row again by id to prove the state change was stored.
		assertEquals(1, got.get("dataState"), kind);
		return got;
	}

	@Test
	void baseInfoRowsAreSavedFoundAndEnabled() throws Exception {
		// Each row's unique value carries run, so every kind can be found alone.
		saveAndEnable("BankBinInf", "posBankBinInfDomain", "bankBinInfId", "binStaNo", "62" + run, "binLen", "6",
				"cardTp", "01", "cardDis", "debit");
		saveAndEnable("MerchInf", "posMerchInfDomain", "merchId", "merchNo", "M" + run, "merchTerm", "T1", "instId",
				"I1");
		saveAndEnable("MchtBaseInf", "posMchtBaseInfDomain", "mchtBaseInfId", "mchtNo", "B" + run, "mchtNm",
				"Shop " + run, "mcc", "5411");
		saveAndEnable("RouteChgInf", "posRouteChgInfDomain", "routeChgInfId", "destInstId", "D" + run, "dftDestId",
				"D0", "chgFlag", "1");
		// The mcc value is run itself, with no prefix.
		saveAndEnable("RuleMccInf", "posRuleMccInfDomain", "ruleMccInfId", "mcc", run, "destMcc", "5999");
		saveAndEnable("TxnInfo", "posTxnInfoDomain", "txnInfoId", "txnSeqNo", "S" + run, "txnCode", "1001",
				"txnName", "login");
		saveAndEnable("EmvPara", "posEmvParaDomain", "emvParaId", "paraId", "P" + run, "usageKey", "U" + run,
				"paraVal", "V" + run, "paraLen", "4");
		saveAndEnable("TxnInf", "posTxnInfDomain", "txnInfId", "txnNum", run, "txnDsp", "sale");
		saveAndEnable("CstSysParam", "posCstSysParamDomain", "cstSysParamId", "keyMysqlkey", "K" + run,
				"ownerMysqlkey", "O" + run, "typeMysqlkey", "T1", "valueMysqlkey", "42");
	}

	@Test
	void baseInfoIsLookedUpByItsKeys() throws Exception {
		saveAndEnable("CstSysParam", "posCstSysParamDomain", "cstSysParamId", "keyMysqlkey", "K" + run,
				"ownerMysqlkey", "O" + run, "typeMysqlkey", "T1", "valueMysqlkey", "42");
		// The parameter lookup needs owner, key and type together; all three are the values saved
		// just above.
		assertEquals("42", map(call("pb.baseinfo.getCstSysParamByKey", "ownerMysqlkey", "O" + run, "keyMysqlkey",
				"K" + run, "typeMysqlkey", "T1")).get("valueMysqlkey"));
		saveAndEnable("EmvPara", "posEmvParaDomain", "emvParaId", "paraId", "P" + run, "usageKey", "U" + run,
				"paraVal", "V" + run);
		assertEquals("P" + run, map(call("pb.baseinfo.getEmvParaByKeyAndValue", "usageKey", "U" + run, "paraValue",
				"V" + run)).get("paraId"));
		assertEquals("V" + run, map(call("pb.baseinfo.getEmvParaByKeyAndParaId", "usageKey", "U" + run, "paraId",
				"P" + run)).get("paraVal"));
		saveAndEnable("TxnInf", "posTxnInfDomain", "txnInfId", "txnNum", run, "txnDsp", "refund");
		assertEquals("refund", map(call("pb.baseinfo.getTxnInfByTxnNum", "txnNum", run)).get("txnDsp"));
	}

	@Test
	void aRowChangesStateOnlyFromTheStateItIsIn() throws Exception {
		// Only the unique field is given, so the row is saved, found and left enabled in state 1.
		Map<String, Object> row = saveAndEnable("RuleMccInf", "posRuleMccInfDomain", "ruleMccInfId", "mcc", run);
		Object id = row.get("ruleMccInfId");
		// enabled (1), so a change from 0 finds no row
		assertNotNull(error(call("pb.baseinfo.updateRuleMccInfState", "ruleMccInfId", id, "dataState", 2,
				"oldDataState", 0)));
		// The refused change left the row in state 1.
		assertEquals(1, map(call("pb.baseinfo.getRuleMccInf", "ruleMccInfId", id)).get("dataState"));
	}

	@Test
	void routesPreferTheExactRowAndSwitchTheirDestination() throws Exception {
		// The card bin is run's last six characters, for example "CDEFGH" from "ABCDEFGH"; a run
		// shorter than six characters would make substring throw.
		String bin = run.substring(run.length() - 6);
		// The exact route sets every matching field; the second row below repeats only the card
		// bin and puts '*' in the rest.
		Map<String, Object> exact = saveAndEnable("TxnRouteInf", "posTxnRouteInfDomain", "txnRouteInfId", "merchId",
				"M" + run, "cardBin", bin, "bussType", "01", "txnNum", "1000", "channel", "POS", "areaNo", "3100",
				"destInstId", "EXACT");
		saveAndEnable("TxnRouteInf", "posTxnRouteInfDomain", "txnRouteInfId", "destInstId", "ANY" + run, "cardBin", bin,
				"bussType", "*", "txnNum", "*", "channel", "*", "areaNo", "*", "merchId", "*");
		// All six values match the exact row, and the answer names EXACT rather than the '*' row.
		Map<String, Object> route = map(call("pb.baseinfo.getRouteInst", "cardBin", bin, "bussType", "01", "txnNum",
				"1000", "channel", "POS", "areaNo", "3100", "merchId", "M" + run));
		assertEquals("EXACT", route.get("destInstId"));
		// another merchant of the same card bin falls to the '*' row
		assertEquals("ANY" + run, map(call("pb.baseinfo.getRouteInst", "cardBin", bin, "bussType", "02", "txnNum",
				"2000", "channel", "POS", "areaNo", "3100", "merchId", "OTHER")).get("destInstId"));
		// Changes only this row's destination, found by its id.
		call("pb.baseinfo.updateDestInstId", "destInstId", "SWITCHED", "txnRouteInfId", exact.get("txnRouteInfId"));
		assertEquals("SWITCHED", map(call("pb.baseinfo.getTxnRouteInf", "txnRouteInfId", exact.get("txnRouteInfId")))
				.get("destInstId"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void cityCodesLoadAsProvincesCitiesAndAreas() throws Exception {
		// the city lists are read from the cache, whose local copy follows Redis every 5 minutes
		// unless the key's "synctimer" says -1 (another test may have read them before the load)
		for (String key : List.of("CACHE_PROVINCE", "CACHE_CITY", "CACHE_AREA")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
		// A province prefix from 30 to 67, since nextInt(38) gives 0 to 37; a prefix of 45, for
		// example, yields codes 4500, 4510 and 4511.
		String p = String.valueOf(30 + new Random().nextInt(38));
		for (String[] c : new String[][] { { p + "00", "Province" }, { p + "10", "City" }, { p + "11", "Area" } })
			saveAndEnable("CityCode", "posCityCodeDomain", "cityCodeId", "cityName", c[1] + run, "cityCode", c[0]);
		// The load runs after all three rows are enabled, so the lists below can contain them.
		call("pb.baseinfo.queryCityCodeLoadCache");
		// Type 1 on a province code lists its cities, and type 2 on a city code lists its areas.
		String cities = call("pb.baseinfo.queryCityCodeList", "code", p + "00", "type", "1");
		assertTrue(cities.contains("City" + run), cities);
		String areas = call("pb.baseinfo.queryCityCodeList", "code", p + "10", "type", "2");
		assertTrue(areas.contains("Area" + run), areas);
		// back from an area: the area, its city and its province
		List<Object> back = (List<Object>) read(call("pb.baseinfo.queryCityCodeList", "code", p + "11", "type", "3"));
		// Type 3 on an area code answers with three entries, as the note above describes.
		assertEquals(3, back.size(), back.toString());
	}

	@Test
	void agenciesAreSavedAndFoundByTheirId() throws Exception {
		// Agencies are saved with no enable step, and both lookups find them right away.
		call("posb.branch.saveAgencyInfo", "posAgencyInfoDomain", bean("agenId", "A" + run, "agenName", "Branch " + run,
				"agenType", "1", "bankName", "bank"));
		Map<String, Object> agency = map(call("posb.branch.getAgencyInfoByAgenId", "agenId", "A" + run));
		assertEquals("Branch " + run, agency.get("agenName"));
		List<Map<String, Object>> list = page("posb.branch.queryAgencyInfoPage", "agenId", "A" + run);
		assertEquals(1, list.size());
	}

	// ---- keys

	private static final Random RANDOM = new Random();

	/**
	 * Sixteen random bytes, a double-length key for des3.
	 */
	private static byte[] key16() {
		byte[] k = new byte[16];
		RANDOM.nextBytes(k);
		return k;
	}

	private static byte[] des3(byte[] key, byte[] data, int mode) throws Exception {
		// Builds a 24-byte key as K1 K2 K1: copyOf pads the key with zeros to 24 bytes, then the
		// first 8 bytes are copied over bytes 16 to 23.
		byte[] k = Arrays.copyOf(key, 24);
		System.arraycopy(key, 0, k, 16, 8);
		// ECB with NoPadding, so data must be a multiple of 8 bytes, or doFinal throws
		// IllegalBlockSizeException.
		Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
		c.init(mode, new SecretKeySpec(k, "DESede"));
		return c.doFinal(data);
	}

	private Map<String, Object> pkiKey(String keyIdx) throws Exception {
		List<Map<String, Object>> list = page("kms.pki.queryPkiKeyInfPage", "keyIdx", keyIdx);
		// Exactly one key row must carry this index.
		assertEquals(1, list.size(), keyIdx);
		return list.get(0);
	}

	/** a zone master key stored under the HSM's LMK, as the key ceremony leaves it */
	private String zmk(byte[] clear) throws Exception {
		// One index per test instance, so a test can store only one such key.
		String idx = "Z" + run;
		// Stores the key in the lmkForm the HSM side produces, with pri1Len 16 bytes.
		call("kms.pki.savePkiKeyInf", "posPkiKeyInfDomainBean", bean("keyIdx", idx, "keyLevel", 1, "keyType", 1,
				"pri1Key", HsmStandIn.lmkForm(clear), "pri1Len", 16, "description", "zmk"));
		return idx;
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void rsaKeysEncryptAndDecryptThroughTheHsm(CapturedOutput output) throws Exception {
		// The service answers with the new key pair's index, 32 characters long.
		String rsaIdx = call("kms.pki.generateRSAKey");
		assertEquals(32, rsaIdx.length(), rsaIdx);
		String cipher = call("kms.pki.encryDataByPubKeyIdx", "pubKeyIdx", rsaIdx, "data", "HELLO" + run);
		// The cipher text comes back as a 256-character string, which is passed back unchanged as
		// the decrypt's data.
		assertEquals(256, cipher.length(), cipher);
		// the clear data stays out of the log
		assertFalse(output.getAll().contains("HELLO" + run));
		// The decrypt is given the clear text's length, and it answers with the clear bytes as
		// hex.
		String clearHex = call("kms.pki.decryDataByPriKeyIdx", "priKeyIdx", rsaIdx, "data", cipher, "length",
				String.valueOf(("HELLO" + run).length()));
		assertEquals("HELLO" + run, new String(HsmStandIn.hex(clearHex)));
	}

	@Test
	void aTerminalGetsItsMasterAndWorkKeysAndTheMacsMatch() throws Exception {
		byte[] zmk = key16();
		String zmkIdx = zmk(zmk);
		// This key pair is used for the key-loading key and is also named as keyIdx2 below.
		String rsaIdx = call("kms.pki.generateRSAKey");
		// the terminal sends its key-loading key under the platform's RSA public key
		byte[] klk = key16();
		// The row's pubKey is hex of an X.509 encoding, so it can be turned back into a Java
		// PublicKey.
		PublicKey pub = KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(HsmStandIn.hex((String) pkiKey(rsaIdx).get("pubKey"))));
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, pub);
		String klkCipher = HsmStandIn.toHex(rsa.doFinal(klk));
		String tmkAnswer = call("kms.pki.generateCipherKey", "data", klkCipher, "keyIdx0", rsaIdx, "dataLen", "16",
				"keyIdx1", zmkIdx, "keyIdx2", rsaIdx);
		// The answer is comma-separated, and its first part is the new TMK's index.
		String tmkIdx = tmkAnswer.split(",")[0];
		// the TMK under the KLK, as the terminal unwraps it
		Map<String, Object> tmkRow = pkiKey(tmkIdx);
		// pri2Key is one leading character followed by hex of the TMK under the KLK. Unwrapping it
		// with klk must give the same key that pri1Key holds in lmkForm.
		byte[] tmk = des3(klk, HsmStandIn.hex(((String) tmkRow.get("pri2Key")).substring(1)), Cipher.DECRYPT_MODE);
		assertEquals(HsmStandIn.lmkForm(tmk), tmkRow.get("pri1Key"));

		String all = call("kms.pki.generateAllWK", "keyIdx", tmkIdx);
		// The answer is "indexes;keys", with three comma-separated work-key indexes before the
		// semicolon.
		String[] ids = all.split(";")[0].split(",");
		String keys = all.split(";")[1];
		assertEquals(3, ids.length, all);
		// each work key comes to the terminal as "X" + 32 hex under the TMK and its check value
		assertEquals(3 * 37, keys.length(), keys);
		// The second part, characters 37 to 73, is the MAK, which matches ids[1].
		String makUnderTmk = keys.substring(37, 74);
		byte[] mak = des3(tmk, HsmStandIn.hex(makUnderTmk.substring(1, 33)), Cipher.DECRYPT_MODE);
		// The check value is the first 4 hex characters of 8 zero bytes encrypted under the key.
		String kcv = HsmStandIn.toHex(des3(mak, new byte[8], Cipher.ENCRYPT_MODE)).substring(0, 4);
		assertEquals(kcv, makUnderTmk.substring(33));

		// the MAC the platform computes is the one the terminal computes with its MAK
		String data = "0200302004C030C098110000000000000001000000" + HsmStandIn.toHex(run.getBytes());
		String mac = call("kms.pki.generateMacCodeBy3DES", "makIdx", ids[1], "makLen", "16", "macData", data);
		assertEquals(terminalMac(mak, HsmStandIn.hex(data)), mac);

		// the institution path of the KMS: its MAK index, the MAC and the log of it
		String term = "T" + run;
		// Links this terminal, merchant and institution to the MAK index and the ZMK index.
		call("kms.kms.saveInstKeyInf", "posInstKeyInfDomainBean", bean("termId", term, "merchId", "M" + run,
				"instId", "I" + run, "mak", ids[1], "zmk", zmkIdx));
		Object instKeyId = page("kms.kms.queryInstKeyInfPage", "termId", term).get(0).get("instKeyInfId");
		// Enabled from 0 to 1 before the MAC calls that look it up.
		call("kms.kms.updateInstKeyInfState", "instKeyInfId", instKeyId, "dataState", 1, "oldDataState", 0);
		assertEquals(mac, call("kms.kms.kmsCreateMacCode", "termId", term, "merchId", "M" + run, "instId", "I" + run,
				"macDataA", data));
		// "1" for the matching block; the block with an extra byte "01" gives "0".
		assertEquals("1", call("kms.kms.kmsCheckMacCode", "termId", term, "merchId", "M" + run, "instId", "I" + run,
				"macBlock", data, "macCode", mac));
		assertEquals("0", call("kms.kms.kmsCheckMacCode", "termId", term, "merchId", "M" + run, "instId", "I" + run,
				"macBlock", data + "01", "macCode", mac));
		List<Map<String, Object>> logs = page("kms.kms.queryKmsLogPage", "termId", term);
		// These calls left two log rows for this terminal, and the one at index 1 holds the MAC.
		assertEquals(2, logs.size(), logs.toString());
		assertEquals(mac, logs.get(1).get("kmsLogMacCode"));
	}

	/** the terminal's side of PkiKeyServiceImpl.generateMacCode: XOR of the blocks, then two 3DES steps */
	private static String terminalMac(byte[] mak, byte[] data) throws Exception {
		// Folds every byte into 8 by position mod 8; a short last block folds into fewer
		// positions, with no padding. For 10 bytes, bytes 8 and 9 go into x[0] and x[1].
		byte[] x = new byte[8];
		for (int i = 0; i < data.length; i++)
			x[i % 8] ^= data[i];
		// The 8 bytes become 16 ASCII hex characters: the first 8 are encrypted, then XORed with
		// the last 8.
		byte[] hex = HsmStandIn.toHex(x).getBytes();
		byte[] left = des3(mak, Arrays.copyOf(hex, 8), Cipher.ENCRYPT_MODE);
		for (int j = 0; j < 8; j++)
			left[j] ^= hex[j + 8];
		// The second encryption is hexed, and its first 8 ASCII characters are hexed again, giving
		// the 16-character form the service returns.
		byte[] mac = HsmStandIn.toHex(des3(mak, left, Cipher.ENCRYPT_MODE)).getBytes();
		return HsmStandIn.toHex(Arrays.copyOf(mac, 8));
	}

	@Test
	void keyCallsWithoutTheirKeysGiveNothing() throws Exception {
		// a MAC with an unknown MAK index, a check for a terminal without keys, an RSA key index that is not there
		assertEquals("", call("kms.pki.generateMacCodeBy3DES", "makIdx", "none" + run, "makLen", "16", "macData", "00"));
		assertEquals("0", call("kms.kms.kmsCheckMacCode", "termId", "T" + run, "merchId", "M" + run, "instId", "I" + run,
				"macBlock", "0011", "macCode", "0000000000000000"));
		assertEquals("", call("kms.kms.updateWorkKey", "termId", "T" + run, "merchId", "M" + run, "instId", "0"));
	}
}
