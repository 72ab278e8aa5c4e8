/*
 * Wraps a hardware security module's key and PIN commands behind HsmKeyService. Each public method
 * packs its hex-string arguments into BCD byte arrays and fills one or more request objects. It
 * sends each request's byte form through the shared sender field and lets the same request parse
 * the reply into a string. The sender is built once in a constructor and reused by every call, so
 * all methods reach the same device endpoint. generateLmkByRSAKey and generateWKByKeys chain
 * several commands, feeding fields of one comma-separated reply into the next request.
 */
package com.talvibex.laser.service.pos.hsm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0406Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0410Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0421Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0512Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0523Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0540Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0551Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone0552Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone71Request;
import com.talvibex.laser.service.pos.hsm.req.westone.Westone72Request;
import com.talvibex.laser.service.pos.hsm.req.westone.WestoneC043Request;
import com.talvibex.laser.service.pos.hsm.req.westone.WestoneC044Request;
import com.talvibex.laser.service.pos.hsm.req.westone.WestoneC045Request;
import com.talvibex.laser.service.pos.hsm.req.westone.WestoneD124Request;
import com.talvibex.laser.service.pos.hsm.sender.RacalSender;
import com.talvibex.laser.service.pos.hsm.sender.RacalSenderImpl;
import com.talvibex.laser.service.pos.pki.PKIConstants;
import com.talvibex.laser.service.pos.pki.service.HsmKeyService;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

/**
 * 威士顿加密机服务接口
 *
 */
public class WestoneKeyServiceImpl extends BaseServiceImpl implements HsmKeyService {

    public static final String SYS_CODE = "VFIN.POS.HSM.WestoneKeyServiceImpl";
    
    //发送器
    public RacalSender sender = null;
    
    /**
     * 默认初始化发送器
     */
    public WestoneKeyServiceImpl(){
    	// Connects through whatever endpoint the no-argument sender constructor sets up; every
    	// method below sends through this single instance.
    	sender = new RacalSenderImpl();
    }
    
    /**
     * 通过指定ip,端口 初始化 发送器
     * @param ip
     * @param port
     */
    public WestoneKeyServiceImpl(String ip , int port){
    	// Same as the default constructor, but the sender is pointed at the given host and port.
    	sender = new RacalSenderImpl(ip,port);
    }

	/**
	 * 根据zmk索引生成TMK并用zmk加密
	 * @param zmkIdx  ZMK索引
	 * @param tmkZmk  ZMK加密的KLK密文
	 * @return 加密机0421指令返回结果
	 */
	@Override
	public String generateKeyByKeys(String zmkIdx, String tmkZmk) throws ApiException {
		// Taken before any conversion, so the logged take time covers encoding, the device round
		// trip and reply parsing.
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateKeyByKeys, in: zmkIdx="+zmkIdx+", tmkZmk="+tmkZmk);
		// 转成BCD码
        byte[] keyIdx0_H = BCDASCIIUtil.fromASCIIToBCD(zmkIdx.getBytes());
        byte[] keyIdx1_H = BCDASCIIUtil.fromASCIIToBCD(tmkZmk.getBytes());	
        // 威士顿生产密钥
        Westone0421Request request = new Westone0421Request();
        // Both ZMK index slots get the same index, so the generated TMK is protected by the same
        // ZMK that protects the supplied KLK ciphertext.
        request.setZmkIdx1(keyIdx0_H);
        request.setZmkIdx2(keyIdx0_H);
        request.setKlkZmk(keyIdx1_H);
        // The order is fixed: toByteString serialises the filled request, sendByte returns the raw
        // reply, and processResponse on the same request object turns it into the result string.
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        // logEnd writes the whole result, so the returned key ciphertexts appear in the log.
        logEnd("generateKeyByKeys",start_time,result);
		return result;
	}
	
	/**
	 * 将LMK加密的密钥转为TMK加密
	 * @param keyIdx0 密钥
	 * @param keyIdx1 密钥
	 * @return
	 */
	@Override
	@Deprecated
	public String convKeyByLmkToTmk(String keyIdx0, String keyIdx1) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.convKeyByLmkToTmk, in: keyIdx0="+keyIdx0+", keyIdx1="+keyIdx1);
		// 转成BCD码
        byte[] key0_H = BCDASCIIUtil.fromASCIIToBCD(keyIdx0.getBytes());
        byte[] key1_H = BCDASCIIUtil.fromASCIIToBCD(keyIdx1.getBytes());
        // Unlike the 0421 path, this request takes both converted keys through its constructor
        // instead of setters.
        Westone0523Request request = new Westone0523Request(key0_H, key1_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("convKeyByLmkToTmk",start_time,result);
        return result;
	}
	
	/**
	 * 根据密钥生成密钥
	 * @param key 密钥
	 * @param type 密钥类型
	 * @return
	 */
	@Override
	@Deprecated
	public String generateKeyByKey(String key, PKIConstants.KeyType type) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateKeyByKey, in: key="+key+", type="+type.getName());
		// 转成BCD码
        byte[] key_H = BCDASCIIUtil.fromASCIIToBCD(key.getBytes());
        // The type argument appears only in the entry log; the request is built from the key
        // alone.
        Westone0512Request request = new Westone0512Request(key_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("generateKeyByKey",start_time,result);
        return result;
	}

	/**
	 * 加密明文数据
	 * @param zmkIdx 密钥索引
	 * @param data 明文
	 * @return
	 */
	@Override
	public String encryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		// Only the index is logged on entry, so the plaintext data is not written to the log.
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.encryDataByKeyIdx, in: zmkIdx="+zmkIdx);
		// 转成BCD码
        byte[] keyIdx_H = BCDASCIIUtil.fromASCIIToBCD(zmkIdx.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
        // The trailing byte 0x01 selects encryption; decryDataByKeyIdx sends the same request
        // class with 0x00.
        Westone72Request request = new Westone72Request(keyIdx_H,data_H,(byte)0x01);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("encryDataByKeyIdx",start_time,result);
		return result;
	}

	/**
	 * 解密数据
	 * @param zmkIdx 密钥索引
	 * @param data 密文
	 * @return
	 */
	@Override
	@Deprecated
	public String decryDataByKeyIdx(String zmkIdx, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.decryDataByKeyIdx, in: zmkIdx="+zmkIdx+", data="+data);
		// 转成BCD码
        byte[] key_H = BCDASCIIUtil.fromASCIIToBCD(zmkIdx.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
        Westone72Request request = new Westone72Request(key_H,data_H,(byte)0x00);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        // The reply here is decrypted data, so only asterisks are logged in its place.
        logEndMasked("decryDataByKeyIdx",start_time,result);
		return result;
	}

	/**
	 * 将LMK加密的密钥转为ZMK加密
	 * @param zmkIdx ZMK密钥索引
	 * @param keyLmk LMK加密的密钥
	 * @return
	 */
	@Override
	@Deprecated
	public String convKeyByLmkToZmk(String zmkIdx, String keyLmk) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.convKeyByLmkToZmk, in: zmkIdx="+zmkIdx+", keyLmk="+keyLmk);
		// 转成BCD码
        byte[] key3_H = BCDASCIIUtil.fromASCIIToBCD(zmkIdx.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(keyLmk.getBytes());
        // Builds a 0552 request from the ZMK index and the LMK-encrypted key; generateWKByKeys
        // uses the same request for its second step.
        Westone0552Request request = new Westone0552Request(key3_H,data_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("convKeyByLmkToZmk",start_time,result);
		return result;
	}

	/**
	 * 将ZMK加密的密钥转为LMK加密
	 * @param zmkIdx ZMK密钥索引
	 * @param keyZmk ZMK加密的密钥
	 * @param keyType 密钥类型
	 * @return
	 */
	@Override
	public String convKeyByZmkToLmk(String zmkIdx, String keyZmk, PKIConstants.KeyType keyType) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.convKeyByZmkToLmk, in: zmkIdx="+zmkIdx+", keyZmk="+keyZmk+", keyType="+keyType.getName());
		// 转成BCD码
        byte[] keyIdx_H = BCDASCIIUtil.fromASCIIToBCD(zmkIdx.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(keyZmk.getBytes());
        // keyType is only logged; the 0551 request receives just the ZMK index and the
        // ZMK-encrypted key.
        Westone0551Request request = new Westone0551Request(keyIdx_H,data_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("convKeyByZmkToLmk",start_time,result);
		return result;
	}

	/**
	 * 生成 RSA 密钥对接口
	 * @return
	 */
	@Override
	public String generateRSAKey() {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateRSAKey");
		// Needs no input and declares no ApiException; the reply string is returned as parsed.
		WestoneC043Request request = new WestoneC043Request();
		// 返回结果
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("generateRSAKey", start_time, result);
		return result;
	}

	/**
	 * 用公钥加密数据
	 * @param pubKey RSA密钥对的公钥
	 * @param data   要加密的数据
	 * @return
	 */
	@Override
	public String encryDataByPubKey(String pubKey, String data) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.encryDataByPubKey, in: pubKey="+pubKey);
		// 转BCD码
		byte[] pubKey_H = BCDASCIIUtil.fromASCIIToBCD(pubKey.getBytes());
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		
		WestoneC044Request request = new WestoneC044Request();
		request.setPubKey(pubKey_H);
		// The data to encrypt goes into the field named cipherText.
		request.setCipherText(data_H);
		
		// 返回结果
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		logEnd("encryDataByPubKey", start_time, result);
		return result;
	}

	/**
	 * 用私钥解密数据
	 * @param priKey RSA密钥对的私钥
	 * @param data   私钥加密的数据
	 * @param length KLK的长度
	 * @return
	 */
	@Override
	public String decryDataByPriKey(String priKey, String data,int length) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.decryDataByPriKey, in: priKey=" + priKey + ", data=" + data+", length="+length);
		// 转BCD码
		byte[] priKey_H = BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());
		
		WestoneC045Request request = new WestoneC045Request();
		// Sets the same enOrde value that generateLmkByRSAKey uses before sending a C045 request.
		request.setEnOrde((byte)0x01);
		request.setPriKey(priKey_H);
		request.setCipherText(data_H);
		String result = request.processResponse(sender.sendByte(request.toByteString()));
		
		// 解密后的明文在结果后部，按KLK长度截取
    	if(result != null && result.length() >= 256) {
    		result = result.substring(256 - length*2);
    	}else {
    		// On a null or short reply the raw result is passed to error from the base class.
    		error("VFIN.POS.HSM.WestoneKeyServiceImpl.decryDataByPriKey", "加密机调用返回失败,result="+result);
    	}
		// Logs asterisks instead of the decrypted KLK.
		logEndMasked("decryDataByPriKey", start_time, result);
		return result;
	}

	/**
	 * Common exit log: it warns when the command produced no result and prints elapsed
	 * milliseconds with the start and end timestamps. Replacing result with the text "null"
	 * changes only the local copy, so the caller's value is untouched.
	 */
	private void logEnd(String code, long start_time, String result) {
		if (result == null) {
			logger.warn("加密机返回结果失败，请检查输入参数.");
			result = "null";
		}
		long end_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl."+code+" end, out: result="+result+". take time="+(end_time-start_time)+"ms, start_time="+start_time+",end_time="+end_time);
	}

	private void logEndMasked(String code, long start_time, String result) {
		// A null result stays null so logEnd still emits its failure warning; any other result is
		// replaced by six asterisks before logging.
		logEnd(code, start_time, result == null ? null : "******");
	}

	/**
	 * Keeps only the last four characters: "6222001234567890" becomes "****7890", while null or
	 * any value of four characters or fewer becomes "****".
	 */
	private String maskCardId(String cardId) {
		if (cardId == null || cardId.length() <= 4) {
			return "****";
		}
		return "****" + cardId.substring(cardId.length() - 4);
	}

	/**
	 * 通过上送私钥解密的KLK密文,生成对应的LMK密钥密文 的及密钥算法标识
	 * 因每次待调用的加密机环境不同,需根据加密机配置确认 调用接口的使用顺序
	 * @param priKey  企业私钥密文 (用于解密KLK)
	 * @param data  私钥加密的KLK密文
	 * @param zmk  LMK加密的本机构ZMK密钥密文
	 * @param length KLK的长度
	 * @return
	 */
	@Override
	public String generateLmkByRSAKey(String priKey, String data, String zmk, int length) {
		// Runs four device commands in sequence. C045 recovers the KLK with the private key, 72
		// encrypts it under the ZMK, 0421 generates a TMK under the ZMK, and 0551 re-encrypts that
		// TMK under the LMK. Each step after the first is built from the previous step's reply.
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey, in: priKey=" + priKey + ", data=" + data+", zmk="+zmk+", length="+length);
		byte[] priKey_H = BCDASCIIUtil.fromASCIIToBCD(priKey.getBytes());	// 字符串转BCD码
		byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());		// 字符串转BCD码
		// Converted once and reused as the ZMK index for the 72, 0421 and 0551 requests.
		byte[] zmkIdx_H = BCDASCIIUtil.fromASCIIToBCD(zmk.getBytes());
		//调用加密机C045接口 ====1.KLK密文 通过私钥解密换取klk明文
		WestoneC045Request c045request = new WestoneC045Request();
		c045request.setEnOrde((byte)0x01);
		c045request.setPriKey(priKey_H);
		c045request.setCipherText(data_H);
		String klk_result = c045request.processResponse(sender.sendByte(c045request.toByteString()));
		//解密后的klk明文在结果后部，按KLK长度截取
		if(klk_result != null && klk_result.length() >= 256) {
			// Same trimming rule as decryDataByPriKey: the substring starts at 256 minus twice the
			// length, so length 16 keeps characters 224 onward.
			klk_result = klk_result.substring(256 - length*2);
		}else {
			error("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.WestoneC045Request", "加密机调用私钥解密返回失败,priKey="+priKey+",data="+data+",klk="+klk_result);
		}
		// The KLK value itself is not included in this progress line.
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.WestoneC045Request end, RSA私钥解密KLK");	
		/**2.调用72接口,klk密钥明文通过Zmk加密 数据格式BCD转为byte**/
		byte[] klk_H = BCDASCIIUtil.fromASCIIToBCD(klk_result.getBytes());		// 转BCD码
        // Mode byte 0x01 encrypts the recovered KLK under the ZMK index, the same call that
        // encryDataByKeyIdx makes.
        Westone72Request request = new Westone72Request(zmkIdx_H,klk_H,(byte)0x01);
        String klkZmk = request.processResponse(sender.sendByte(request.toByteString()));
        if(klkZmk == null ) {
        	error("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone72Request", "加密机调用私钥解密返回失败,zmkIdx="+zmk);
        }
        logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone72Request end, ZMK加密KLK, klkZmk=" + klkZmk);	
        /**3.调用 0421生成KLK密钥对应TMK 得到ZMK加密的TMK 及KLK的校验**/
        byte[] klkZmk_H = BCDASCIIUtil.fromASCIIToBCD(klkZmk.getBytes());		// 转BCD码
        Westone0421Request w0421request = new Westone0421Request();
        // As in generateKeyByKeys, both ZMK slots carry the same index alongside the ZMK-encrypted
        // KLK from step 2.
        w0421request.setZmkIdx1(zmkIdx_H);
        w0421request.setZmkIdx2(zmkIdx_H);
        w0421request.setKlkZmk(klkZmk_H);
		String tmkZmkKlk = w0421request.processResponse(sender.sendByte(w0421request.toByteString()));
		 if(tmkZmkKlk == null ) {
	        	error("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone0421Request", "加密机调用私钥解密返回失败,zmkIdx="+zmk+", klkZmk="+klkZmk);
	        }
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone0421Request end, ZMK加密KLK, tmkZmkKlk=" + tmkZmkKlk);		
		/**4.通过0551接口 将ZMK加密的Tmk转换为LMK加密的TMK 把3返回的校验值分割去掉**/
		byte[] tmkZmk_H = BCDASCIIUtil.fromASCIIToBCD(tmkZmkKlk.split(",")[0].getBytes());
		Westone0551Request w0551request = new Westone0551Request(zmkIdx_H,tmkZmk_H);
		String tmkLmk = w0551request.processResponse(sender.sendByte(w0551request.toByteString()));
		 if(tmkLmk == null ) {
	        	error("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone0551Request", "加密机调用私钥解密返回失败,zmkIdx="+zmk+", tmkZmk="+tmkZmkKlk.split(",")[0]);
	        }
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateLmkByRSAKey.Westone0551Request end, ZMK加密的TMK转换为LMK加密的TMK, tmkLmk=" + tmkLmk);		
		// The caller gets the LMK-encrypted TMK followed by the full 0421 reply. For example,
		// tmkLmk "A1" and a reply of "B2,C3" give "A1,B2,C3".
		String result = tmkLmk+","+tmkZmkKlk;
		logEnd("generateLmkByRSAKey",start_time,result);
		return result;
	}

	/**
	 * 根据 设备的zmk 将对应的TMK密文 生成工作密钥
	 * @param zmk ZMK密钥
	 * @param tmk LMK加密的TMK密文
	 * @param type 密钥类型
	 * @return
	 */
	@Override
	public String generateWKByKeys(String zmk, String tmk, PKIConstants.KeyType type) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateWKByKeys, in: zmk=" + zmk +", tmk"+tmk+", type="+type.getName());
		byte[] zmk_H = BCDASCIIUtil.fromASCIIToBCD(zmk.getBytes());		// 转BCD码
		byte[] tmk_H = BCDASCIIUtil.fromASCIIToBCD(tmk.getBytes());		
		
		/**1.使用 0512接口 生成随机的工作密钥**/
		Westone0512Request w0512request = new Westone0512Request(tmk_H);
		// Step 1 sends the LMK-encrypted TMK to 0512, whose reply is comma separated.
		String keyTmkLmk = w0512request.processResponse(sender.sendByte(w0512request.toByteString()));
		// Unlike generateLmkByRSAKey, a null reply here throws ApiException and stops the chain
		// before the 0552 step.
		if(keyTmkLmk == null ) {
			throw new ApiException("VFIN.POS.HSM.WestoneKeyServiceImpl.generateWKByKeys.Westone0512Request", "生成工作密钥失败. tmk=" + tmk +", type="+type.getName());
		}
		/**2.将LMK加密的工作密钥转为ZMK加密**/
		byte[] keyLmk_H = BCDASCIIUtil.fromASCIIToBCD(keyTmkLmk.split(",")[1].getBytes());
		Westone0552Request w0552request = new Westone0552Request(zmk_H, keyLmk_H);
		String keyZmk = w0552request.processResponse(sender.sendByte(w0552request.toByteString()));
		if(keyZmk == null ) {
			throw new ApiException("VFIN.POS.HSM.WestoneKeyServiceImpl.generateWKByKeys.Westone0552Request", "工作密钥转ZMK加密失败. zmk=" + zmk +", type="+type.getName());
		}
		// Returns the whole 0512 reply followed by the ZMK-encrypted work key. For example, "X,Y"
		// and "Z" give "X,Y,Z", so the caller reads the ZMK form from the last field.
		String result = keyTmkLmk+","+keyZmk;
        logEnd("generateWKByKeys",start_time,result);
        return result;
	}

	/**
	 * MAC计算
	 * @param macLmk MAK密钥密文
	 * @param makLen mak密钥长度
	 * @param macData 待计算的MAC数据
	 * @return
	 * @throws ApiException 
	 */
	@Override
	public String generateMacCodeByDES(String macLmk, byte makLen, String macData) throws ApiException {
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.generateMacCodeByDES, in: macLmk=" + macLmk +", makLen="+makLen+", macData="+macData);
		// 转成BCD码
        byte[] makIdx_H = BCDASCIIUtil.fromASCIIToBCD(macLmk.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(macData.getBytes());
        // makLen appears only in the entry log; the 0540 request is built from the key and the
        // data alone.
        Westone0540Request request = new Westone0540Request(makIdx_H,data_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("generateMacCodeByDES",start_time,result);
		return result;
	
	}

	@Override
	public String generateMacCodeBy3DES(String macLmk, byte makLen, String macData) throws ApiException {
		// 转成BCD码
        byte[] makIdx_H = BCDASCIIUtil.fromASCIIToBCD(macLmk.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(macData.getBytes());
        // The 3DES variant sends a 0410 request built the same way as the DES one, and it writes
        // no entry or exit log.
        Westone0410Request request = new Westone0410Request(makIdx_H,data_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
		return result;
	}

	@Override
	public String convPinByKey(String pinLmkHPos , String pinLmkHInst , String cardId , String pinBlock) throws ApiException{
		long start_time = System.currentTimeMillis();
		// Entry and exit lines use the tag convDataByKey, and the card number is masked through
		// maskCardId.
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.convDataByKey, "
				  + "in: pinLmkHPos=" + pinLmkHPos+ ", pinLmkHInst=" + pinLmkHInst + ", cardId=" + maskCardId(cardId));
		// 转成BCD码
        byte[] keyIdx0_H = BCDASCIIUtil.fromASCIIToBCD(pinLmkHPos.getBytes());
        byte[] keyIdx1_H = BCDASCIIUtil.fromASCIIToBCD(pinLmkHInst.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(pinBlock.getBytes());	
        WestoneD124Request request = new WestoneD124Request();
        // The POS-side LMK-encrypted PIN key fills slot 1 and the institution-side key fills slot
        // 2.
        request.setPin1Lmk(keyIdx0_H);
        request.setPin2Lmk(keyIdx1_H);
        request.setPinBlock(data_H);
        // The card number is framed as value;value; — "1234" becomes "1234;1234;" — and is sent as
        // raw ASCII bytes rather than BCD.
        cardId += ";"+cardId+";";
        request.setCardId(cardId.getBytes());
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("convDataByKey",start_time,result);
		return result;
	}
	
	/**
	 * PIN转加密接口（POS端ZMK及PIN密钥，机构端ZMK及PIN密钥）
	 * @throws ApiException 
	 */
	@Override
	public String convPinByKeys(String zmkHPos , String pinLmkHPos , String zmkHInst , String pinLmkHInst , String cardId , String pinBlock) throws ApiException{
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.convDataByKeys, "
				  + "in: zmkHPos="+zmkHPos+", pinLmkHPos=" + pinLmkHPos+ ", zmkHInst="+ zmkHInst +", pinLmkHInst=" + pinLmkHInst + ", cardId=" + maskCardId(cardId));
		// 转成BCD码
        byte[] keyIdx0_H = BCDASCIIUtil.fromASCIIToBCD(zmkHPos.getBytes());
        byte[] keyIdx1_H = BCDASCIIUtil.fromASCIIToBCD(pinLmkHPos.getBytes());
        byte[] keyIdx2_H = BCDASCIIUtil.fromASCIIToBCD(zmkHInst.getBytes());
        byte[] keyIdx3_H = BCDASCIIUtil.fromASCIIToBCD(pinLmkHInst.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(pinBlock.getBytes());	
        Westone0406Request request = new Westone0406Request();
        // Slot 1 takes the POS-side ZMK and its PIN key, and slot 2 takes the institution-side
        // pair, matching the argument order.
        request.setZmkIdx1(keyIdx0_H);
        request.setPin1Zmk(keyIdx1_H);
        request.setZmkIdx2(keyIdx2_H);
        request.setPin2Zmk(keyIdx3_H);
        request.setPinBlock(data_H);
        // Same card framing as convPinByKey, so "1234" becomes "1234;1234;" in ASCII bytes.
        cardId += ";"+cardId+";";
        request.setCardId(cardId.getBytes());
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        logEnd("convDataByKeys",start_time,result);
		return result;
	}

	/**
	 * 使用ZMK加密密钥数据解密
	 * 
	 * @param zmk  zmk密钥索引
	 * @param keyZmk  ZMK密钥密文（例：CHIP密钥）
	 * @param data    密文
	 * @return
	 */
	@Override
	public String decryTraByKey(String zmk , String keyZmk , String data) throws ApiException{
		long start_time = System.currentTimeMillis();
		logger.info("VFIN.POS.HSM.WestoneKeyServiceImpl.decryDataByKey, "
				  + "in: zmk="+zmk+", keyZmk=" + keyZmk+ ", data="+ data);
		// 转成BCD码
        byte[] zmkIdx_H = BCDASCIIUtil.fromASCIIToBCD(zmk.getBytes());
        byte[] key_H = BCDASCIIUtil.fromASCIIToBCD(keyZmk.getBytes());
        byte[] data_H = BCDASCIIUtil.fromASCIIToBCD(data.getBytes());	
	    // Command 71 takes the ZMK index, the key encrypted under that ZMK and the ciphertext, all
	    // as BCD bytes.
	    Westone71Request request = new Westone71Request(zmkIdx_H,key_H,data_H);
        // 返回结果
        String result = request.processResponse(sender.sendByte(request.toByteString()));
        // The result is decrypted data, so only asterisks are logged, under the tag
        // decryDataByKey.
        logEndMasked("decryDataByKey",start_time,result);
		return result;
	}


}
