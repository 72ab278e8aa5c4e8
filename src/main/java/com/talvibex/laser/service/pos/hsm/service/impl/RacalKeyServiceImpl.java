/*
 * Wraps a Racal-style hardware security module behind HsmKeyService. Each method builds one or
 * more Racal request objects, serialises them with toByteString, sends them through the shared
 * sender, and turns the reply into a String with processResponse. Some methods chain requests,
 * passing one comma-separated field of a reply into the next request. Failures show up as null
 * results rather than exceptions from this class, and logEnd writes every method's closing log
 * line with its elapsed time.
 */
package com.talvibex.laser.service.pos.hsm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.hsm.req.racal.Racal34Request;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalA0Request;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalAGRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalCCRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalE0Request;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalFIRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalFMRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalGCRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalGIRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalHARequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalHCRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalIARequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalMGRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalMIRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalMSRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalTIRequest;
import com.talvibex.laser.service.pos.hsm.req.racal.RacalTKRequest;
import com.talvibex.laser.service.pos.hsm.sender.RacalSender;
import com.talvibex.laser.service.pos.hsm.sender.RacalSenderImpl;
import com.talvibex.laser.service.pos.pki.PKIConstants.KeyType;
import com.talvibex.laser.service.pos.pki.service.HsmKeyService;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

public class RacalKeyServiceImpl extends BaseServiceImpl implements HsmKeyService {
	/**
	 * Prefix for the method names in this class's log lines, so each entry reads as SYS_CODE
	 * followed by the method name.
	 */
	public static final String SYS_CODE = "VFIN.POS.HSM.RacalKeyServiceImpl";

	// 加密机发送接收接口
	public RacalSender sender = null;

	/**
	 * Uses the no-argument RacalSenderImpl, leaving host and port to that class.
	 */
	public RacalKeyServiceImpl() {
		sender = new RacalSenderImpl();
	}

	/**
	 * Points the sender at an explicit host and port.
	 */
	public RacalKeyServiceImpl(String ip, int port) {
		sender = new RacalSenderImpl(ip, port);
	}

	@Deprecated
	@Override
	public String generateKeyByKeys(String zmkIdx, String tmkZmk) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateKeyByKeys, zmkIdx=" + zmkIdx + ", tmkZmk=" + tmkZmk);
		RacalHCRequest request = new RacalHCRequest();
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("generateKeyByKeys", start_time, result);
		return result;
	}

	@Deprecated
	@Override
	public String convKeyByLmkToTmk(String tmkLmk, String keyLmk) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convKeyByLmkToTmk, tmkLmk=" + tmkLmk + ", keyLmk=" + keyLmk);
		RacalAGRequest request = new RacalAGRequest();
		request.setTmk(tmkLmk);
		request.setWk(keyLmk);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("convKeyByLmkToTmk", start_time, result);
		return result;
	}

	@Deprecated
	@Override
	public String generateKeyByKey(String key, KeyType type) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateKeyByKey, key=" + key + ", type=" + type.getName());
		String wk = null;
		// The IA reply replaces key, so the HA request below is built from that reply rather than
		// from the caller's key.
		if (type == KeyType.PIK) {
			RacalIARequest ia = new RacalIARequest();
			ia.setZmk(key);
			String zpkLmk = ia.processResponse(sender.sendByte(ia.toByteString()));
			key = zpkLmk;
		} else if (type == KeyType.MAK || type == KeyType.TRK) {
			RacalFIRequest fi = new RacalFIRequest();
			// Only MAK sets sign "0" on FI and FM; for TRK both keep their default sign.
			if (type == KeyType.MAK) {
				// MAK
				fi.setSign("0");
			}
			fi.setZmk(key);
			String keyLmk = fi.processResponse(sender.sendByte(fi.toByteString()));

			String zmk = null;
			RacalFMRequest fm = new RacalFMRequest();
			if (type == KeyType.MAK) {
				// MAK
				fm.setSign("0");
			}
			fm.setZmk(zmk);
			// Takes the second comma-separated field of the FI reply; for a reply "a,b" the FM
			// request gets "b". A reply without a comma throws ArrayIndexOutOfBoundsException.
			fm.setZek(keyLmk.split(",")[1]);
			wk = fm.processResponse(sender.sendByte(fm.toByteString()));

			wk = keyLmk;
		}
		if (wk == null) {
			logger.error(
					SYS_CODE + ".generateKeyByKey, " + "生成工作密钥失败." + " type=" + type.getName() + ".");
		}
		RacalHARequest request = new RacalHARequest();
		// For MAK and TRK, key is still the caller's value here, since only the PIK branch
		// reassigns it.
		request.setTmk(new String(key));
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("generateKeyByKey", start_time, result);
		return result;
	}

	@Deprecated
	@Override
	public String encryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".encryDataByKeyIdx, zmkIdx=" + zmkIdx + ", data=" + data);
		RacalE0Request request = new RacalE0Request();
		// Key mode "0" pairs with a key index. decryTraByKey uses mode "1" with a key value
		// instead.
		request.setKeyMode("0");
		request.setKey(zmkIdx);
		request.setData(data);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("encryDataByKeyIdx", start_time, result);
		return result;
	}

	@Deprecated
	@Override
	public String decryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".decryDataByKeyIdx, zmkIdx=" + zmkIdx + ", data=" + data);
		// No key mode is set here, so the E0 request keeps its default mode.
		RacalE0Request request = new RacalE0Request();
		request.setKey(zmkIdx);
		request.setData(data);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("decryDataByKeyIdx", start_time, result);
		return result;
	}

	@Deprecated
	@Override
	public String convKeyByLmkToZmk(String zmkIdx, String keyLmk) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convKeyByLmkToZmk, zmkIdx=" + zmkIdx + ", keyLmk=" + keyLmk);
		RacalMGRequest request = new RacalMGRequest();
		// Sends one MG request with zmkIdx as its zmk field and keyLmk as its wk field.
		request.setZmk(zmkIdx);
		request.setWk(keyLmk);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("convKeyByLmkToZmk", start_time, result);
		return result;
	}

	@Override
	public String convKeyByZmkToLmk(String zmkIdx, String keyZmk, KeyType keyType)
			throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convKeyByZmkToLmk, zmkIdx=" + zmkIdx + ", keyZmk=" + keyZmk + ", keyType=" + keyType.getName());
		RacalMIRequest request = new RacalMIRequest();
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("convKeyByZmkToLmk", start_time, result);
		return result;
	}

	@Override
	public String generateRSAKey() {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateRSAKey");
		Racal34Request request = new Racal34Request();
		// RSA operations here and in decryDataByPriKey and encryDataByPubKey go through send
		// rather than sendByte.
		String result = request.processResponse(sender.send(request.toByteString()));
		logEnd("generateRSAKey", start_time, result);
		return result;
	}

	@Override
	public String decryDataByPriKey(String priKey, String data, int length)
			throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".decryDataByPriKey, priKey=" + priKey + ", data=" + data + ", length=" + length);
		// Both the key and the data pass through BCDASCIIUtil.fromASCIIToBCD, and the TK request
		// receives the resulting byte arrays.
		byte[]  priKey_H=BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());
		byte[]  data_H=BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		RacalTKRequest request = new RacalTKRequest();
		request.setPriKey(priKey_H);
		request.setData(data_H);	
		String result = request.processResponse(sender.send(request.toByteString()));
		// A reply of at least 256 characters is cut to its last length*2 characters. For example,
		// with length 16 and a 256-character reply, substring(224) keeps 32 characters. If
		// length*2 exceeds the reply length, substring throws StringIndexOutOfBoundsException.
		// Shorter or null replies are passed to the inherited error method.
		if (result!=null && result.length()>=256) {
			result = result.substring(result.length()-(length*2));
		} else {
			error(SYS_CODE + ".decryDataByPriKey", "加密机调用返回失败,result="	+ result);
		}
		logEnd("decryDataByPriKey", start_time, result);
		return result;
	}

	@Override
	public String encryDataByPubKey(String pubKey, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".encryDataByPubKey, pubKey=" + pubKey);
		RacalTIRequest request = new RacalTIRequest();
		// Only the public key is converted to bytes; data is handed to the TI request as a String.
		byte[] pubKey_H=BCDASCIIUtil.fromASCIIToBCD(pubKey.getBytes());
		request.setPubKey(pubKey_H);
		request.setData(data);
		String result = request.processResponse(sender.send(request.toByteString()));
		logEnd("encryDataByPubKey", start_time, result);
		return result;
	}

	/**
	 * Logs the end of a call with its result and the elapsed milliseconds; a null result also
	 * produces a warning line.
	 */
	private void logEnd(String code, long start_time, String result) {
		if (result == null) {
			logger.warn("加密机返回结果失败，请检查输入参数.");
			// Reassigning the local only changes what is logged; callers still receive their own
			// null.
			result = "null";
		}
		long end_time = System.currentTimeMillis();
		logger.info(SYS_CODE + "." + code + " end, out: result=" + result
																						+ ". take time="
																						+ (end_time - start_time)
																						+ "ms, start_time=" + start_time + ",end_time=" + end_time);
	}

	/**
	 * Two-step chain logged under the name convKeyFromRSAToSymmetry. A GI request sends the
	 * converted private key together with the converted data as its des key. Its reply then
	 * becomes the zmk field of an A0 request, and the A0 reply is returned.
	 */
	@Override
	public String generateLmkByRSAKey(String priKey, String data, String zmk,
			int length) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convKeyFromRSAToSymmetry, priKey=" + priKey + ", data=" + data
																						+ ", zmk="
																						+ zmk
																						+ ", length="
																						+ length);
		String result = null;
		
		byte[]  priKey_H=BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());
		byte[]  data_H=BCDASCIIUtil.fromASCIIToBCD(data.getBytes());

		RacalGIRequest gi = new RacalGIRequest();
		gi.setPriKey(priKey_H);
		gi.setDesKey(data_H);
		String klkLmk = gi.processResponse(sender.sendByte(gi.toByteString()));
		// Stops before the A0 request, because the GI reply is its only input.
		if (klkLmk == null) {
			logger.error(SYS_CODE + ".convKeyFromRSAToSymmetry, 公钥到LMK转加密操作失败.");
			logEnd("convKeyFromRSAToSymmetry", start_time, null);
			return null;
		}

		RacalA0Request a0 = new RacalA0Request();
		// Fixed A0 settings: key type "000" and mode "1".
		a0.setKeyType("000");

		a0.setMod("1");
		a0.setZmk(klkLmk);
		String tmk = a0.processResponse(sender.sendByte(a0.toByteString()));

		result = tmk;
		logEnd("convKeyFromRSAToSymmetry", start_time, result);
		return result;
	}

	/**
	 * Builds a working key under tmk, then sends a second request that uses zmk with that key.
	 * Returns "<first reply>,<second reply>". For example, an IA reply "a,b" and a GC reply "c"
	 * give "a,b,c". A failed first step returns null early. A failed second step still returns a
	 * value, ending in ",null".
	 */
	@Override
	public String generateWKByKeys(String zmk, String tmk, KeyType type)
			throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateWKByKeys, zmk=" + zmk + ", tmk" + tmk + ", type=" + type.getName());

		String wk = null;
		if (type == KeyType.PIK) {
			RacalIARequest ia = new RacalIARequest();
			ia.setZmk(tmk);
			String zpkTmkLmk = ia.processResponse(sender.sendByte(ia.toByteString()));
			if ( zpkTmkLmk == null ) {
				logger.error(SYS_CODE + ".generateWKByKeys.RacalIARequest, IA指令生成ZPK失败." + " tmk=" + tmk);
				logEnd("generateWKByKeys", start_time, null);
				return null;
			}

			RacalGCRequest gc = new RacalGCRequest();
			gc.setZmk(zmk);
			// The second field of the IA reply goes to GC as its zpk.
			gc.setZpk(zpkTmkLmk.split(",")[1]);
			String zpkZmk = gc.processResponse(sender.sendByte(gc.toByteString()));
			if ( zpkZmk == null ) {
				logger.error(SYS_CODE + ".generateWKByKeys.RacalGCRequest, GC指令将ZPK转ZMK加密失败." + " zmk=" + zmk + ", zpkLmk=" + zpkTmkLmk.split(",")[1]);
			}

			wk = zpkTmkLmk + "," + zpkZmk;
		} else if (type == KeyType.MAK || type == KeyType.TRK) {
			RacalFIRequest fi = new RacalFIRequest();
			RacalFMRequest fm = new RacalFMRequest();
			// MAK sets sign "1" on both FI and FM, and TRK sets "0". The two requests must share a
			// sign so that FM receives the key FI produced.
			if (type == KeyType.MAK) {
				// MAK
				fi.setSign("1");
				fm.setSign("1");
			} else if (type == KeyType.TRK) {
				// TRK
				fi.setSign("0");
				fm.setSign("0");
			}
			fi.setZmk(tmk);
			String keyTmkLmk = fi.processResponse(sender.sendByte(fi.toByteString()));
			if ( keyTmkLmk == null ) {
				logger.error(SYS_CODE + ".generateWKByKeys.RacalFIRequest, FI指令生成ZAK/ZEK失败." + " tmk=" + tmk);
				logEnd("generateWKByKeys", start_time, null);
				return null;
			}

			fm.setZmk(zmk);
			// As in the PIK branch, only the second comma-separated field of the FI reply is
			// passed on.
			fm.setZek(keyTmkLmk.split(",")[1]);
			String keyZmk = fm.processResponse(sender.sendByte(fm.toByteString()));
			if ( keyZmk == null ) {
				logger.error(SYS_CODE + ".generateWKByKeys.RacalFMRequest, FM指令将ZAK/ZEK转ZMK加密失败." + " zmk=" + zmk + ", keyLmk=" + keyTmkLmk.split(",")[1]);
			}

			wk = keyTmkLmk + "," + keyZmk;
		}
		// Reached for any key type other than PIK, MAK or TRK, because neither branch ran.
		if (wk == null) {
			logger.error(SYS_CODE + ".generateWKByKeys" + ", 生成工作密钥失败." + " zmk=" + zmk + ", tmk" + tmk + ", type=" + type.getName() + ".");
		}

		logEnd("generateWKByKeys", start_time, wk);
		return wk;
	}

	@Override
	public String generateMacCodeByDES(String macLmk, byte makLen, String macData)
			throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateMacCodeByDES, macLmk=" + macLmk + ", makLen=" + makLen
																						+ ", macData=" + macData);
		// MS request built from copies of macLmk and macData; makLen appears only in the log.
		RacalMSRequest request = new RacalMSRequest();
		request.setKey(new String(macLmk));
		request.setData(new String(macData));
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("generateMacCodeByDES", start_time, result);
		return result;
	}

	@Override
	public String generateMacCodeBy3DES(String macLmk, byte makLen,
			String macData) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".generateMacCodeBy3DES, macLmk=" + macLmk + ", makLen=" + makLen
																						+ ", macData=" + macData);
		// Builds the same MS request as generateMacCodeByDES: key from macLmk, data from macData.
		RacalMSRequest request = new RacalMSRequest();
		request.setKey(new String(macLmk));
		request.setData(new String(macData));
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("generateMacCodeBy3DES", start_time, result);
		return result;
	}

	@Override
	public String convPinByKey(String pinLmkHPos, String pinLmkHInst,
														String cardId, String pinBlock) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convDataByKey, pinLmkHPos=" + pinLmkHPos
																						+ ", pinLmkHInst=" + pinLmkHInst);
		// A single CC request carries the source key, destination key, card number and PIN block.
		RacalCCRequest cc = new RacalCCRequest();
		cc.setZpkA(pinLmkHPos);
		cc.setZpkB(pinLmkHInst);
		cc.setCard(cardId);
		cc.setPinBlock(pinBlock);
		String result = cc.processResponse(sender.sendByte(cc.toByteString()));
		logEnd("convDataByKey", start_time, result);
		return result;
	}

	@Override
	public String convPinByKeys(String zmkHPos, String pinLmkHPos,
			String zmk_H_inst, String pinLmkHInst, String cardId,
			String pinBlock) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".convDataByKey, pinLmkHPos=" + pinLmkHPos + ", pinLmkHInst=" + pinLmkHInst);
		// Fills the same four CC fields as convPinByKey, using the two pinLmk keys with cardId and
		// pinBlock.
		RacalCCRequest cc = new RacalCCRequest();
		cc.setZpkA(pinLmkHPos);
		cc.setZpkB(pinLmkHInst);
		cc.setCard(cardId);
		cc.setPinBlock(pinBlock);
		String result = cc.processResponse(sender.sendByte(cc.toByteString()));
		logEnd("convDataByKey", start_time, result);
		return result;
	}

	@Override
	public String decryTraByKey(String zmk, String keyZmk, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".decryDataByKey, zmk=" + zmk + ", keyZmk=" + keyZmk + ", data=" + data);
		RacalE0Request request = new RacalE0Request();
		// Mode "1" sends the key value keyZmk itself, not an index; zmk appears only in the log.
		request.setKeyMode("1");
		request.setKey(keyZmk);
		request.setData(data);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("decryDataByKey", start_time, result);
		return result;
	}
}
