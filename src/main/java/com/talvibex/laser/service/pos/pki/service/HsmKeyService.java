package com.talvibex.laser.service.pos.pki.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pos.pki.PKIConstants;

/**
 * 密钥计算服务类
 *
 */
public interface HsmKeyService extends BaseService {

	/** * AK密钥导出
	 * @param lmkIdx
	 * @param ak
	 * @return
	 * @throws ApiException 
	 */
	@Deprecated
	public String generateKeyByKeys(String lmkIdx, String ak) throws ApiException;

	/** * LMK加密的密钥转为TMK加密
	 * @param lmkIdx
	 * @param tmk
	 * @return
	 * @throws ApiException 
	 */
	@Deprecated
	public String convKeyByLmkToTmk(String lmkIdx, String tmk) throws ApiException;

	/** * 根据密钥类型生成密钥
	 * @param lmkIdx
	 * @param tmk
	 * @return
	 * @throws ApiException 
	 */
	@Deprecated
	public String generateKeyByKey(String lmkIdx, PKIConstants.KeyType tmk) throws ApiException;

	/** * 用指定密钥加密数据
	 * @param lmkIdx
	 * @param tmk
	 * @return
	 * @throws ApiException 
	 */
	@Deprecated
	public String encryDataByKeyIdx(String lmkIdx, String tmk) throws ApiException;

	/**
	 * 用指定密钥解密数据
	 * @param idx
	 * @param data
	 * @return
	 * @throws ApiException
	 */
	@Deprecated
	public String decryDataByKeyIdx(String idx, String data) throws ApiException;

	/**
	 * LMK加密的密钥转为ZMK加密
	 * @param lmkIdx
	 * @param tmk
	 * @return
	 * @throws ApiException
	 */
	@Deprecated
	public String convKeyByLmkToZmk(String lmkIdx, String tmk) throws ApiException;


	/**
	 * 根据ZMKIDX导出KEK密钥或WK密钥
	 * @param zmkIdx
	 * @param zekIdx
	 * @param keyType
	 * @return
	 * @throws ApiException
	 */
	public String convKeyByZmkToLmk(String zmkIdx, String zekIdx, PKIConstants.KeyType keyType) throws ApiException;


	/**
	 * 生成RSA公钥和私钥
	 * @return
	 */
	public String generateRSAKey();
	
	/**
	 * 用私钥解密数据
	 * @param priKey
	 * @param data
	 * @param paddingType
	 * @return
	 * @throws ApiException
	 */
	public String decryDataByPriKey(String priKey, String data, int paddingType) throws ApiException;
	
	/** * 用公钥加密数据
	 * @param pubKeyIdx
	 * @param data
	 * @return
	 * @throws ApiException 
	 */
	public String encryDataByPubKey(String pubKeyIdx, String data) throws ApiException;

	/**
	 * 返回LMK公私钥
	 * @param lmkIdx
	 * @param pubKey
	 * @param priKey
	 * @param paddingType
	 * @return
	 */
	public String generateLmkByRSAKey(String lmkIdx, String pubKey, String priKey, int paddingType);

	/**
	 * 生成工作密钥
	 * @param pik
	 * @param zmkIdx
	 * @param keyType
	 * @return
	 * @throws ApiException
	 */
	public String generateWKByKeys(String pik, String zmkIdx, PKIConstants.KeyType keyType) throws ApiException;

	/**
	 * 使用des生成mac
	 * @param makIdx
	 * @param makLen
	 * @param data
	 * @return
	 * @throws ApiException
	 */
	public String generateMacCodeByDES(String makIdx, byte makLen, String data) throws ApiException;

	/**
	 * 使用3des生成mac
	 * @param makIdx
	 * @param makLen
	 * @param data
	 * @return
	 * @throws ApiException
	 */
	public String generateMacCodeBy3DES(String makIdx, byte makLen, String data) throws ApiException;

	/**
	 * 用LMK保护的PIK将PIN密文转加密为ZPK加密
	 * @param pik
	 * @param zpk
	 * @param pan
	 * @param enPin
	 * @return
	 * @throws ApiException
	 */
	public String convPinByKey(String pik, String zpk, String pan, String enPin) throws ApiException;

	/**
	 * PIN密文转加密
	 * @param zmk
	 * @param zpk
	 * @param zvk
	 * @param prk
	 * @param wdk
	 * @param ipinBlock
	 * @return
	 * @throws ApiException
	 */
	public String convPinByKeys(String zmk, String zpk, String zvk, String prk, String wdk, String ipinBlock) throws ApiException;

	/**
	 * 传输密钥加密转为成zmk保护的数据
	 * @param zmk
	 * @param pk
	 * @param tv
	 * @return
	 * @throws ApiException
	 */
	public String decryTraByKey(String zmk, String pk, String tv) throws ApiException;
	
}
