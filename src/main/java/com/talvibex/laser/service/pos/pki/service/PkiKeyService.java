package com.talvibex.laser.service.pos.pki.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 密钥相关算法
 * 
 */
@ApiService(id = "pkiKeyService", name = "密钥相关算法", description = "密钥相关算法")
public interface PkiKeyService extends BaseService {

	/**
	 * 转加密生成一个3级加密密钥
	 * @param data
	 * @param keyIdx0
	 * @param dataLen
	 * @param keyIdx1
	 * @param keyIdx2
	 * @return
	 */
	@ApiMethod(code = "kms.pki.generateCipherKey", name = "生成一个3级加密密钥", paramStr = "data,keyIdx0,dataLen,keyIdx1,keyIdx2", description = "转加密生成一个3级加密密钥")
	String generateCipherKey(String data, String keyIdx0, int dataLen, String keyIdx1, String keyIdx2);	

	/**
	 * 生成三个1级密钥加密的4级数据密钥
	 * @param keyIdx
	 * @return
	 */
	@ApiMethod(code = "kms.pki.generateAllWK", name = "生成三个4级数据密钥", paramStr = "keyIdx", description = "生成三个1级密钥加密的4级数据密钥")
	String generateAllWK(String keyIdx);

	/**用指定密钥解密数据
	 * @param keyIdx
	 * @param data
	 * @return
	 */
	@ApiMethod(code = "kms.pki.decryDataByKeyIdx", name = "用指定密钥解密", paramStr = "keyIdx,data", description = "根据私钥解密")
	public String decryDataByKeyIdx(String keyIdx, String data);

	/**根据zpk密钥转加密pin密文
	 * @param lmkIdx
	 * @param zpk
	 * @param cardNo
	 * @param data
	 * @return
	 */
	@ApiMethod(code = "kms.pki.convWKByKey", name = "PIN转加密使用", paramStr = "keyIdx0,keyIdx1,cardId,data", description = "PIN转加密使用")
	public String convWKByKey(String lmkIdx, String zpk, String cardNo, String data);
	
	/**
	 * Shares its display name and paramStr with convWKByKey but has its own code. paramStr names
	 * differ from the Java parameters, in the same order: keyIdx0 to lmkIdx, keyIdx1 to zpk,
	 * cardId to cardNo. Keep both lists in step when reordering.
	 */
	@ApiMethod(code = "kms.pki.convWKByKeys", name = "PIN转加密使用", paramStr = "keyIdx0,keyIdx1,cardId,data", description = "PIN转加密使用")
	public String convWKByKeys(String lmkIdx, String zpk, String cardNo, String data);
	
	/** * 使用des生成mac
	 * @param makIdx
	 * @param makLen
	 * @param data
	 * @return
	 */
	@ApiMethod(code = "kms.pki.generateMacCodeByDES", name = "生成MacCode", paramStr = "makIdx,makLen,macData", description = "使用DES加密生成MacCode")
	public String generateMacCodeByDES(String makIdx, byte makLen, String data);


	/** * 使用3des生成mac
	 * @param makIdx
	 * @param makLen
	 * @param data
	 * @return
	 */
	@ApiMethod(code = "kms.pki.generateMacCodeBy3DES", name = "生成MacCode", paramStr = "makIdx,makLen,macData", description = "使用DES加密生成MacCode")
	public String generateMacCodeBy3DES(String makIdx, byte makLen, String data);
	

	/**
	 * 生成RSA公私钥
	 * @return
	 */
	@ApiMethod(code = "kms.pki.generateRSAKey", name = "生成RSA公私钥", paramStr = "",  description = "生成RSA公私钥")
	public String generateRSAKey();
	
	/**
	 * 根据私钥解密
	 * @param priKey
	 * @param data
	 * @param paddingType
	 * @return
	 */
	@ApiMethod(code = "kms.pki.decryDataByPriKeyIdx", name = "根据私钥解密", paramStr = "priKeyIdx,data,length", description = "根据私钥解密")
	public String decryDataByPriKeyIdx(String priKey, String data, int paddingType);

	/**
	 * 根据公钥加密
	 * @param pubKeyIdx
	 * @param data
	 * @return
	 */
	@ApiMethod(code = "kms.pki.encryDataByPubKeyIdx", name = "根据公钥加密", paramStr = "pubKeyIdx,data", description = "根据公钥加密")
	public String encryDataByPubKeyIdx(String pubKeyIdx, String data);

	/**
	 * 保存银行签到的MAK和PIK
	 * @param keyIdx
	 * @param zmkIdx
	 * @param instId
	 * @param mak
	 * @param pik
	 * @return
	 */
	@ApiMethod(code = "kms.pki.saveSigninKeys", name = "保存银行签到的MAK和PIK", paramStr = "keyIdx,zmkIdx,instId,mak,pik", description = "保存银行签到的MAK和PIK")
	public String saveSigninKeys(String keyIdx, String zmkIdx, String instId, String mak, String pik);
}
