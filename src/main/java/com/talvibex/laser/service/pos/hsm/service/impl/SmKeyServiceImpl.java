package com.talvibex.laser.service.pos.hsm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.hsm.req.sm.SmK1Request;
import com.talvibex.laser.service.pos.hsm.req.sm.SmK5Request;
import com.talvibex.laser.service.pos.hsm.req.sm.SmKFRequest;
import com.talvibex.laser.service.pos.hsm.req.sm.SmSTRequest;
import com.talvibex.laser.service.pos.hsm.req.sm.SmW8Request;
import com.talvibex.laser.service.pos.hsm.req.sm.SmW9Request;
import com.talvibex.laser.service.pos.hsm.req.sm.SmWARequest;
import com.talvibex.laser.service.pos.hsm.req.sm.SmWIRequest;
import com.talvibex.laser.service.pos.hsm.req.sm.SmWLRequest;
import com.talvibex.laser.service.pos.hsm.req.sm.SmWORequest;
import com.talvibex.laser.service.pos.hsm.sender.RacalSender;
import com.talvibex.laser.service.pos.hsm.sender.RacalSenderImpl;
import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.pos.pki.service.HsmKeyService;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

/**
 * @Desc:国密系统服务实现类
 **/
public class SmKeyServiceImpl extends BaseServiceImpl implements HsmKeyService {

	public static final String SYS_CODE = "VFIN.POS.HSM.SmKeyServiceImpl";

	/**
	 * Public and mutable, so the sender can be replaced after construction; every call goes
	 * through it.
	 */
	public RacalSender sender = null;
	
	/**
	 * Uses RacalSenderImpl's default connection settings; the other constructor sets host and
	 * port.
	 */
	public SmKeyServiceImpl() {
		sender = new RacalSenderImpl();
	}

	public SmKeyServiceImpl(String ip, int port) {
		sender = new RacalSenderImpl(ip, port);
	}

	/**
	 * 生成工作密钥(未实现，返回null)
	 * 
	 * @param zmkIdx
	 *            主密钥索引
	 * @param tmkZmk
	 *            密钥(ZMK)
	 * @return null
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String generateKeyByKeys(String zmkIdx, String tmkZmk) throws ApiException {
		return null;
	}

	/**
	 * 转换密钥(密钥LMK转到密钥TMK)，未实现，返回null
	 * 
	 * @param tmkLmk 密钥TMK(LMK)
	 * @param keyLmk
	 *            密钥(LMK)
	 * @return null
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String convKeyByLmkToTmk(String tmkLmk, String keyLmk) throws ApiException {
		return null;
	}

	/**
	 * 生成密钥(指定密钥下生成ZMK类型密钥)
	 * 
	 * @param tmkLmk
	 *            主密钥(LMK)
	 * @param type
	 *            密钥类型(未使用，固定为ZMK)
	 * @return result密钥、密钥，以逗号分隔
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String generateKeyByKey(String tmkLmk, PKIConstants.KeyType type) throws ApiException {
		SmWIRequest wi = new SmWIRequest();
		wi.setMod("1");
		wi.setZmk(tmkLmk);
		// The key type is fixed to ZMK; the type argument is ignored.
		wi.setKeyType(PKIConstants.KeyType.ZMK);
		String tmkLmkKlk = wi.processResponse(sender.send(wi.toByteString()));
		// The WI reply is comma-separated and the two fields are returned swapped: for a reply
		// "A,B" this returns "B,A". A null reply or one with no comma fails here with an
		// exception.
		String result = tmkLmkKlk.split(",")[1] + "," + tmkLmkKlk.split(",")[0];
		return result;
	}

	/**
	 * 数据加密(密钥索引方式, ZK)，未实现，返回null
	 * 
	 * @param zmkIdx
	 *            密钥索引
	 * @param data
	 *            加密数据
	 * @return null
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String encryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		return null;
	}

	/**
	 * 数据解密(密钥索引方式, ZK)
	 * 
	 * @param zmkIdx
	 *            密钥索引(未使用)
	 * @param data
	 *            加密数据
	 * @return result 解密数据
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String decryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		// zmkIdx is not used; WA runs with flag "1" on the data alone, as in decryTraByKey.
		SmWARequest wa = new SmWARequest();
		wa.setData(data);
		wa.setFlag("1");
		String result = wa.processResponse(sender.send(wa.toByteString()));
		return result;
	}

	/**
	 * 转换密钥(密钥LMK转到密钥ZMK)，未实现，返回null
	 * 
	 * @param zmkIdx 密钥类型+密钥索引号
	 * @param keyLmk
	 *            密钥(LMK)
	 * @return null
	 * @throws ApiException
	 */
	@Override
	@Deprecated
	public String convKeyByLmkToZmk(String zmkIdx, String keyLmk) throws ApiException {
		return null;
	}

	/**
	 * 转换密钥(密钥ZMK转到密钥LMK)
	 * 
	 * @param zmkIdx：主密钥
	 * @param keyZmk：密钥(ZPK)
	 * @param keyType：密钥类型
	 * @return result 密钥(LMK)
	 * @throws ApiException
	 */
	@Override
	public String convKeyByZmkToLmk(String zmkIdx, String keyZmk, PKIConstants.KeyType keyType) throws ApiException {
		// 记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.convKeyByIdxCusKey, in: zmkIdx=" + zmkIdx + ", keyZmk=" + keyZmk + ", keyType=" + keyType.getName());
		// 报文组装，key设置
		SmWLRequest wl = new SmWLRequest();
		wl.setZmk(zmkIdx);
		wl.setKeyZmk(keyZmk);
		wl.setKeyType(keyType);
		// 调用发送类
		String result = wl.processResponse(sender.send(wl.toByteString()));
		// 记录日志，结束流程
		logEnd("convKeyByIdxCusKey", start_time, result);
		return result;
	}

	/**
	 * 生成RSA密钥对
	 * 
	 * @return 返回报文
	 */
	public String generateRSAKey() {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.generateRSAKey");
        SmK1Request k1 = new SmK1Request();
        //报文转换为字符串发送
        String result = k1.processResponse(sender.sendByte(k1.toByteString()));
        //记录日志，结束流程
		logEnd("generateRSAKey", start_time, result);
        return result;
    }

	/**
	 * 公钥加密
	 *
	 * @param pubKey 公钥(ASCII)
	 * @param data 被加密数据(ASCII)
	 * @return 加密结果
	 * @throws ApiException
	 */
	public String encryDataByPubKey(String pubKey, String data) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.encryDataByPubKey, in: pubKey=" + pubKey + ", data=" + mask(data));
		// The ASCII hex inputs are packed to BCD before building the request, so they should be
		// hex strings of even length.
		byte[] pubKey_H = BCDASCIIUtil.fromASCIIToBCD(pubKey.getBytes());
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		SmK5Request ke = new SmK5Request();
		ke.setKeyXY(pubKey_H);
		ke.setData(data_H);
		String result = ke.processResponse(sender.send(ke.toByteString()));
		//记录日志，结束流程
		logEnd("encryDataByPubKey", start_time, result);
		return result;
	}

	/**
	 * 私钥解密
	 *
	 * @param priKey 私钥(ASCII)
	 * @param data 被解密数据(ASC编码的密文格式)
	 * @param length 长度(仅记录日志)
	 * @return 解密结果
	 * @throws ApiException
	 */
	public String decryDataByPriKey(String priKey, String data, int length) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.decryDataByPriKey, in: priKey=" + mask(priKey) + ", data=" + data + ", length=" + length);
		// The private key is packed to BCD here, and the log above shows only its length.
		byte[] priKey_H = BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		SmKFRequest kf = new SmKFRequest();
		kf.setKey(priKey_H);
		kf.setData(data_H);
		// Uses sendByte, unlike encryDataByPubKey. length only goes into the log.
		String result = kf.processResponse(sender.sendByte(kf.toByteString()));
		//记录日志，结束流程
		logEnd("decryDataByPriKey", start_time, result);
		return result;
	}

	/**
	 * 记录日志，结束流程
	 *
	 * @param code 接口规范
	 * @param start_time 开始时间
	 * @param result 返回加密机结果
     */
	private void logEnd(String code, long start_time, String result){
		// A null result is taken as a module failure. It is logged as a warning only and does not
		// raise an exception.
		if( result == null ){
			logger.warn("加密机返回结果失败，请检查输入参数.");
		}
		long end_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl."+ code + " end, out: result=" + mask(result)
				+ ". take time=" + (end_time - start_time) + "ms, start_time=" + start_time + ",end_time=" + end_time);
	}

	/**
	 * 日志中隐藏敏感内容，仅保留长度
	 *
	 * @param value 原始内容
	 * @return 隐藏后的内容
	 */
	private static String mask(String value) {
		// Returns "null" so log lines show a missing value instead of failing.
		if (value == null) {
			return "null";
		}
		// Only the length is kept, e.g. a 32-character key logs as "****(32)".
		return "****(" + value.length() + ")";
	}

	/**
	 * 私钥解密生成银联LMK
	 * 
	 * @param priKey
	 *            RSA私钥
	 * @param data
	 *            加密密钥
	 * @return result 返回报文(LMK加密密钥,LMK校验值)
	 */
	public String generateLmkByRSAKey(String priKey, String data, String zmk, int length) {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.generateLmkByRSAKey, in: priKey=" + mask(priKey)
				+ ", data=" + data + ", zmk=" + zmk + ", length=" + length);
		// Both inputs are packed from ASCII hex to BCD, as the WO request expects bytes.
		byte[] priKey_H = BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		// SmWO执行私钥解密生成KEK密钥
		SmWORequest wo = new SmWORequest();
		wo.setPriKey(priKey_H);
		wo.setData(data_H);
		String klkLmk = wo.processResponse(sender.send(wo.toByteString()));
		if (klkLmk == null) {
			error("VFIN.POS.HSM.SmKeyServiceImpl.generateLmkByRSAKey.SmWORequest", "加密机调用私钥解密返回失败, priKey=" + mask(priKey) + ", data=" + data);
		}
		// 在KEK密钥下生成ZMK类型密钥
		SmWIRequest wi = new SmWIRequest();
		wi.setMod("1");
		wi.setZmk(klkLmk);
		wi.setKeyType(PKIConstants.KeyType.ZMK);
		String tmkLmkKlk = wi.processResponse(sender.send(wi.toByteString()));
		// Same swap as in generateKeyByKey: reply "A,B" becomes "B,A". The null check on klkLmk
		// above only logs through error(), so a failed decrypt still sends WI with a null key, and
		// a null WI reply fails on this split.
		String result = tmkLmkKlk.split(",")[1] + "," + tmkLmkKlk.split(",")[0];
		//记录日志，结束流程
		logEnd("generateLmkByRSAKey", start_time, result);
		return result;
	}

	/**
	 * 生成工作密钥(同时返回：工作密钥(LMK)、工作密钥(ZMK)、工作密钥(LMK)校验值、工作密钥(ZMK)校验值 )
	 * 
	 * @param zmk主密钥(ZMK)
	 * @param tmk密钥(LMK)
	 * @param type
	 *            密钥类型
	 * @return result 工作密钥(LMK)、工作密钥(ZMK)、工作密钥(LMK)校验值、工作密钥(ZMK)校验值
	 * @throws ApiException
	 */
	@Override
	public String generateWKByKeys(String zmk, String tmk, PKIConstants.KeyType type) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.generateWKByKeys, in: zmk=" + zmk + ", tmk"+ tmk + ", type=" + type.getName());
		SmWIRequest wi = new SmWIRequest();
		wi.setMod("1");
		wi.setZmk(tmk);
		wi.setKeyType(type);
		String keyLmkTmk = wi.processResponse(sender.send(wi.toByteString()));
		if (keyLmkTmk == null) {
			logger.error("VFIN.POS.HSM.SmKeyServiceImpl.generateWKByKeys.SmWIRequest, 生成工作密钥失败. tmk=" + tmk + ", type=" + type.getName());
		}
		SmSTRequest st = new SmSTRequest();
		st.setZmk(zmk);
		// TODO:密钥应为 tmk?
		st.setKey(keyLmkTmk.split(",")[0]);
		st.setKeyType(type);
		String keyZmk = st.processResponse(sender.send(st.toByteString()));
		// Fields are reordered as WI field 1, WI field 0, WI field 2, then ST field 0. For WI
		// reply "A,B,C" and ST reply "D,E" the result is "B,A,C,D". The WI reply needs at least
		// three fields and the ST reply at least one.
		String result = keyLmkTmk.split(",")[1] + "," + keyLmkTmk.split(",")[0] + "," + keyLmkTmk.split(",")[2] + "," + keyZmk.split(",")[0];
		//记录日志，结束流程
		logEnd("generateWKByKeys", start_time, result);
		return result;
	}

	/**
	 * 生成MAC值
	 * 
	 * @param macLmk
	 *            加密密钥LMK
	 * @param makLen
	 *            MAK效验值长度
	 * @param macData
	 *            加密数据
	 * @return result MAC值
	 * @throws ApiException
	 */
	@Override
	public String generateMacCodeByDES(String macLmk, byte makLen, String macData) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.generateMacCodeByDES, in: macLmk=" + macLmk + ", makLen=" + makLen + ", macData=" + macData);
		// Built the same way as generateMacCodeBy3DES; makLen only goes into the log and does not
		// change the request.
		SmW9Request w9 = new SmW9Request();
		w9.setZak(macLmk);
		w9.setData(macData);
		String result = w9.processResponse(sender.send(w9.toByteString()));
		//记录日志，结束流程
		logEnd("generateMacCodeByDES", start_time, result);
		return result;
	}

	/**
	 * 生成MAC值
	 * 
	 * @param macLmk
	 *            加密密钥LMK
	 * @param makLen
	 *            MAK效验值长度
	 * @param macData
	 *            加密数据
	 * @return result MAC值
	 * @throws ApiException
	 */
	@Override
	public String generateMacCodeBy3DES(String macLmk, byte makLen, String macData) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.generateMacCodeBy3DES, in: macLmk=" + macLmk + ", makLen=" + makLen + ", macData=" + macData);
		// Same W9 request as the DES variant; makLen is not sent.
		SmW9Request w9 = new SmW9Request();
		w9.setZak(macLmk);
		w9.setData(macData);
		String result = w9.processResponse(sender.send(w9.toByteString()));
		//记录日志，结束流程
		logEnd("generateMacCodeBy3DES", start_time, result);
		return result;
	}

	/**
	 * pin转加(将一个密钥加密下的pinblock转加密到另一个密钥加密下)
	 * 
	 * @param pinLmkHPos
	 *            来源pik-lmk
	 * @param pinLmkHInst
	 *            目标pik-lmk
	 * @param cardId
	 * @param pinBlock
	 * @return pinBlock
	 * @throws ApiException
	 */
	@Override
	public String convPinByKey(String pinLmkHPos, String pinLmkHInst, String cardId, String pinBlock)
			throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.convDataByKey, in: pinLmkHPos=" + pinLmkHPos + ", pinLmkHInst=" + pinLmkHInst + ", cardId=" + mask(cardId) + ", pinBlock=" + mask(pinBlock));
		// cardId and pinBlock are masked in the log because they carry card and PIN data.
		SmW8Request w8 = new SmW8Request();
		w8.setSrcZpk(pinLmkHPos);
		w8.setDesZpk(pinLmkHInst);
		w8.setCardId(cardId);
		w8.setPinBlock(pinBlock);
		String result = w8.processResponse(sender.send(w8.toByteString()));
		//记录日志，结束流程
		logEnd("convDataByKey", start_time, result);
		return result;
	}

	/**
	 * pin转加(将一个密钥加密下的pinblock转加密到另一个密钥加密下)
	 * 
	 * @param zmkHPos
	 *            来源zmk(仅记录日志)
	 * @param pinLmkHPos
	 *            来源pik-lmk-pos
	 * @param zmkHInst
	 *            目标zmk(仅记录日志)
	 * @param pinLmkHInst
	 *            目标pik-lmk-inst
	 * @param cardId
	 * @param pinBlock
	 * @return pinBlock
	 * @throws ApiException
	 */
	@Override
	public String convPinByKeys(String zmkHPos, String pinLmkHPos, String zmkHInst, String pinLmkHInst, String cardId,
			String pinBlock) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.convDataByKeys, in: zmkHPos=" + zmkHPos + ", pinLmkHPos=" + pinLmkHPos + ", zmkHInst=" + zmkHInst + ", pinLmkHInst=" + pinLmkHInst +  ", cardId=" + mask(cardId) + ", pinBlock=" + mask(pinBlock));
		// zmkHPos and zmkHInst only go into the log; the W8 request uses the two PIN keys alone,
		// as convPinByKey does.
		SmW8Request w8 = new SmW8Request();
		w8.setSrcZpk(pinLmkHPos);
		w8.setDesZpk(pinLmkHInst);
		w8.setCardId(cardId);
		w8.setPinBlock(pinBlock);
		String result = w8.processResponse(sender.send(w8.toByteString()));
		//记录日志，结束流程
		logEnd("convDataByKeys", start_time, result);
		return result;
	}

	/**
	 * 数据解密(密钥对计算, zek)
	 * 
	 * @param zmk主密钥(仅记录日志)
	 * @param keyZmk密钥(仅记录日志)
	 * @param data
	 *            加密数据
	 * @return result 解密数据
	 * @throws ApiException
	 */
	@Override
	public String decryTraByKey(String zmk, String keyZmk, String data) throws ApiException {
		//记录开始时间
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.SmKeyServiceImpl.decryDataByKey, in: zmk=" + zmk + ", keyZmk=" + keyZmk + ", data=" + data);
		SmWARequest wa = new SmWARequest();
		wa.setData(data);
		wa.setFlag("1");
		String result = wa.processResponse(sender.send(wa.toByteString()));
		//记录日志，结束流程
		logEnd("decryDataByKey", start_time, result);
		// zmk and keyZmk only go into the log.
		return result;
	}

}
