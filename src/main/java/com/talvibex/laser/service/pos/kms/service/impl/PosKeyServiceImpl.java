/*
 * Runs point-of-sale key-management operations by looking up stored terminal or institution key
 * indexes and passing them, with request data, to remote PKI operations through internalInvoke.
 * Returned indexes are written back through the two injected services. updateTMK stores a terminal
 * master key index. updateWorkKey requires that index and derives the PIK, MAK and TRK indexes
 * that convPinStr, the MAC methods and decTraStr later read. Several methods first consult a
 * cached flag and return fixed values when it is "1". Failures are logged and reported by
 * returning null (or "0" from the MAC check) rather than by throwing.
 */
package com.talvibex.laser.service.pos.kms.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.kms.domain.PosInstKeyInfDomainBean;
import com.talvibex.laser.service.pos.kms.domain.PosKmsLogDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosInstKeyInf;
import com.talvibex.laser.service.pos.kms.model.PosKeyInf;
import com.talvibex.laser.service.pos.kms.service.PosInstKeyInfService;
import com.talvibex.laser.service.pos.kms.service.PosKeyInfService;
import com.talvibex.laser.service.pos.kms.service.PosKeyService;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PosKeyServiceImpl extends BaseServiceImpl implements PosKeyService {
    /**
     * Prefix of every log line; each method appends its own name, e.g. SYS_CODE + ".updateTMK".
     */
    public static final String SYS_CODE = "VFIN.POS.KMS.PosKeyServiceImpl";

    /**
     * Both services are injected through the setters below and must be set before any public
     * method runs, or the first lookup throws NullPointerException.
     */
    private PosKeyInfService posKeyInfService;
    private PosInstKeyInfService posInstKeyInfService;

    /**
     * Map name and entry key that isConcurrentTest reads from the DisUtil cache.
     */
    private static final String CST_SYS_PARAM_LIST_KEY = "PosCstSysParam-list";
    private static final String IS_POS_CHECK_KEY = "IS_POS_TEST_KEY-0001-00";
    /**
     * Fixed results that the test-flag branches return without any key lookup or PKI call.
     */
    private static final String CHECK_MAC_FALSE_VAL= "0000000000000000";
    private static final String CHECK_TRA_FALSE_VAL= "5218990214151283D190410100000291";
    private static final String CHECK_UPDATE_WK_VAL= "00869C33288694C94B08263F02A2AEFE76BA39A10BA03459046F0D146A6B1958AF19664F60E65B7951AF3C6D8A3A376BD4D06556013CC17B75C0E0F438";
        
    /**
     * Default mposIdx for newly created terminal records, and the zmk that saveSigninKeys writes
     * into every institution record it saves.
     */
    private static final String ZMK_IDX = "0004";
    /**
     * RSA_IDX1 is keyIdx0 when unwrapping the KLK and is the private key that checkRandNum
     * decrypts with; RSA_IDX2 is keyIdx2 in the KLK call.
     */
    private static final String RSA_IDX1 = "0002";
    private static final String RSA_IDX2 = "0001";
    /**
     * Sent as the string dataLen when unwrapping the KLK cipher.
     */
    private static final String KLK_LEN = "16";

    public void setPosKeyInfService(PosKeyInfService posKeyInfService) {
        this.posKeyInfService = posKeyInfService;
    }

    public void setPosInstKeyInfService(PosInstKeyInfService posInstKeyInfService) {
        this.posInstKeyInfService = posInstKeyInfService;
    }

    /**
	 * 商户终端秘钥更新(TMK)
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.updateTMK
	 * 1、解密商户终端KLK密钥密文
	 * 2、转加密后，保存kms_pos_key_inf
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param klkCipherA
	 * @return
	 */
	@Override
	public String updateTMK(String termId, String merchId, String instId, String klkCipherA) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".updateTMK, start updateTMK, in: termId=" + termId + ",merchId=" + merchId + ",instId=" + instId
				+ ",klkCipherA=" + klkCipherA);
		
		// 1、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId, klkCipherA)) {
			// instId is not validated here and is not used past the opening log line.
			logger.error(SYS_CODE + ".updateTMK. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId + ",klkCipherA="
					+ klkCipherA + ").");
			return null;
		}
		
		// 2、查询POS终端秘钥信息
		boolean needAdd = false;
		// The third argument is null here, whereas the other terminal lookups pass 1. A found
		// record is updated in place; otherwise a new one is built below and inserted.
		PosKeyInf keyInf = posKeyInfService.getPosKeyInf(termId, merchId, null);
		if (keyInf == null) {
			// Defaults for a new terminal: mposIdx ZMK_IDX, which then becomes keyIdx1 of the PKI
			// call, arithmetic 0 and dataState 1. needAdd selects save over update in step 4.
			keyInf = new PosKeyInf(merchId, termId);
			keyInf.setMposIdx(ZMK_IDX);
			keyInf.setArithmetic(0);
			keyInf.setDataState(1);
			needAdd = true;
		}
		
		// 3、解密商户终端KLK密钥密文
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		paramMap.put("data", klkCipherA);
		paramMap.put("keyIdx0", RSA_IDX1);
		paramMap.put("dataLen", KLK_LEN);
		// Taken from the record, so an existing terminal keeps its stored mposIdx instead of
		// ZMK_IDX.
		paramMap.put("keyIdx1", keyInf.getMposIdx());
		paramMap.put("keyIdx2", RSA_IDX2);
		// The reply is expected as "index,cipher": "T9,ABCD" stores T9 as the TMK index and
		// returns ABCD. Only null or empty is rejected, so a reply without a comma reaches
		// split(",")[1] and throws ArrayIndexOutOfBoundsException.
		String tmk_lmk_Idx = internalInvoke("kms.pki.generateCipherKey", paramMap);
		if (StringUtils.isEmpty(tmk_lmk_Idx)) {
			logger.error(SYS_CODE + ".updateTMK, PKI调用返回失败, api code=kms.pki.generateCipherKey,paramMap=" + paramMap);
			return null;
		}

		// 4、保存商户终端秘钥信息
		keyInf.setTmk(tmk_lmk_Idx.split(",")[0]);
		// Also resets existing records to 1, so a record that had dataState 0 passes the state
		// check in updateWorkKey again.
		keyInf.setDataState(1);
		if (needAdd) {
			posKeyInfService.savePosKeyInf(keyInf);
		} else {
			posKeyInfService.updatePosKeyInf(keyInf);
		}

		// 5、返回TMK_LMK密文结果
		logEnd("updateTMK", start_time, tmk_lmk_Idx.split(",")[1]);
		return tmk_lmk_Idx.split(",")[1];
	}

	/**
	 * 终端工作秘钥更新 (PIK、MAK、TRK)
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.updateWorkKey
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @return
	 */
	@Override
	public String updateWorkKey(String termId, String merchId, String instId) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".updateWorkKey, start updateWorkKey, in: termId=" + termId + ",merchId=" + merchId + ",instId="
				+ instId);

		// 1、返回测试值
		if (isConcurrentTest()) {
			// In test mode the fixed value is returned before validation, so even empty ids
			// succeed.
			logEnd("updateWorkKey", start_time, CHECK_UPDATE_WK_VAL);
			return CHECK_UPDATE_WK_VAL;
		}
		
		// 2、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId)) {
			logger.error(SYS_CODE + ".updateWorkKey. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId + ").");
			return null;
		}
		
		// 3、根据商户、终端号、商户状态查询终端秘钥
		PosKeyInf keyInf = posKeyInfService.getPosKeyInf(termId, merchId, 1);
		// Needs a TMK stored by updateTMK and a dataState other than 0. A null dataState would
		// throw NullPointerException on intValue().
		if (keyInf == null || keyInf.getDataState().intValue() == 0 || StringUtils.isEmpty(keyInf.getTmk())) {
			logger.error(SYS_CODE + ".updateWorkKey, 未找到商户终端对应的TMK, keyInf=" + keyInf);
			return null;
		}
		
		// 4、调用PKI加密方法，更新工作秘钥
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		// The TMK index is the only input; PKI generates all three work keys under it.
		paramMap.put("keyIdx", keyInf.getTmk());
		String keyTmkLmkIdx = internalInvoke("kms.pki.generateAllWK", paramMap);
		// The reply layout is "pik,mak,trk;cipher". The check needs only one comma, so a reply
		// with fewer than three indexes throws at split(",")[2] below.
		if (keyTmkLmkIdx == null || keyTmkLmkIdx.indexOf(",") < 0 || keyTmkLmkIdx.indexOf(";") < 0) {
			logger.error(SYS_CODE + ".updateWorkKey, 调用PKI时返回失败。api code=kms.pki.generateAllWK, paramMap=" + paramMap);
			return null;
		}
		
		// 5、保存PIK、MAK、TRK密钥索引
		String keyIds = keyTmkLmkIdx.split(";")[0];
		keyInf.setPik(keyIds.split(",")[0]);
		keyInf.setMak(keyIds.split(",")[1]);
		keyInf.setTrk(keyIds.split(",")[2]);
		keyInf.setReserved("idx");
		// The indexes are stored before the cipher is returned, so later PIN, MAC and track calls
		// use the new keys at once.
		posKeyInfService.updatePosKeyInf(keyInf);
		
		// 6、返回 LMK加密工作密钥
		String workKey = "00" + keyTmkLmkIdx.split(";")[1];
		logEnd("updateWorkKey", start_time, workKey);

		return workKey;
	}

	/**
	 * PIN转加密
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.convPinStr
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param cardId
	 * @param instMerchId
	 * @param instTermNum
	 * @param pinBlock
	 * @return
	 */
	@Override
	public String convPinStr(String termId, String merchId, String instId, String cardId, String instMerchId, String instTermNum,
			String pinBlock) {

		long start_time = System.currentTimeMillis();
		// Card number and PIN block are masked in logs; null is still printed as null.
		logger.info(SYS_CODE + ".convPinStr, start convPinStr, in: termId=" + termId + ",merchId=" + merchId + ",instId="
				+ instId + ",cardId=" + (cardId == null ? null : "******") + ",instMerchId=" + instMerchId + ",instTermNum=" + instTermNum
				+ ",pinBlock=" + (pinBlock == null ? null : "******"));
		
		// 1、返回测试值
		if (isConcurrentTest()) {
			logEnd("convPinStr", start_time, pinBlock == null ? null : "******");
			// Test mode echoes the caller's PIN block unchanged.
			return pinBlock;
		}
		
		// 2、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId, cardId, instMerchId, instTermNum, pinBlock)) {
			// Only empty card or PIN values are printed verbatim; any non-empty one is masked.
			logger.error(SYS_CODE + ".convPinStr. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId + ",cardId="
					+ (StringUtils.isEmpty(cardId) ? cardId : "******") + ",instMerchId=" + instMerchId + ",instTermNum=" + instTermNum + ",pinBlock=" + (StringUtils.isEmpty(pinBlock) ? pinBlock : "******")
					+ ").");
			return null;
		}
		
		// 3、根据商户、终端号、商户状态查询终端秘钥
		PosKeyInf keyInf = posKeyInfService.getPosKeyInf(termId, merchId, 1);
		if (keyInf == null || StringUtils.isEmpty(keyInf.getPik())) {
			logger.error(SYS_CODE + ".convPinStr, 未找到商户终端对应的PIK, 不能转加密, keyInf=" + keyInf);
			return null;
		}
		
		// 4、查询该商户当前有效的已签到的本机构秘钥信息
		PosInstKeyInf instKeyInf = posInstKeyInfService.getInstKeyInfByKeys(instTermNum, instMerchId, instId);
		if (instKeyInf == null || (StringUtils.isEmpty(instKeyInf.getPik()) && StringUtils.isEmpty(instKeyInf.getZpik()))) {
			logger.error(SYS_CODE + ".convPinStr, 未找到机构对应的PIK或ZPIK, 不能转加密, instKeyInfId="
					+ (instKeyInf == null ? null : instKeyInf.getInstKeyInfId()));
			return null;
		}
		
		// 5、调用PKI进行pin转加密
		String pinStr = null;
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		// Log entry type 1 with arithmetic 1, built before the call. The branch for "00000098"
		// raises arithmetic to 2 on success.
		PosKmsLogDomainBean kmsLog = getKmsLogDomain(merchId, termId, instId, null, null, cardId, null, pinBlock, null, 1, 1);
		kmsLog.setReserved("instMerchId=" + instMerchId + ",instTermNum=" + instTermNum);
		// Both branches send the same four parameters and differ only in the PKI operation invoked
		// and in that arithmetic change.
		if ("00000098".equals(instId)) {
			paramMap.put("keyIdx0", keyInf.getPik());
			// The institution PIK is preferred; the ZPIK is used only when the PIK is empty.
			paramMap.put("keyIdx1", StringUtils.isEmpty(instKeyInf.getPik()) ? instKeyInf.getZpik() : instKeyInf.getPik());
			paramMap.put("cardId", cardId);
			paramMap.put("data", pinBlock);
			
			pinStr = internalInvoke("kms.pki.convWKByKey", paramMap);
			if (pinStr == null) {
				logger.error(SYS_CODE + ".convPinStr, PKI调用返回失败，api code=kms.pki.convDataByKey, keyIdx0=" + paramMap.get("keyIdx0") + ",keyIdx1=" + paramMap.get("keyIdx1"));
			} else {
				kmsLog.setKmsLogArighmetic(2);
			}
		} else { // 其他机构
			paramMap.put("keyIdx0", keyInf.getPik());
			paramMap.put("keyIdx1", StringUtils.isEmpty(instKeyInf.getPik()) ? instKeyInf.getZpik() : instKeyInf.getPik());
			paramMap.put("cardId", cardId);
			paramMap.put("data", pinBlock);
			
			pinStr = internalInvoke("kms.pki.convWKByKeys", paramMap);
			if (pinStr == null) {
				logger.error(SYS_CODE + ".convPinStr, PKI调用返回失败，api code=kms.pki.convDataByKeys, keyIdx0=" + paramMap.get("keyIdx0") + ",keyIdx1=" + paramMap.get("keyIdx1"));
			}
		}
		
		// 6、保存Pin转加密log
		if (pinStr != null) {
			logger.info("save PIN转加密log.");
			kmsLog.setKeyIdx0((String) paramMap.get("keyIdx0"));
			kmsLog.setKeyIdx1((String) paramMap.get("keyIdx1"));
			kmsLog.setKmsLogResult(pinStr);
			saveKmsLog(kmsLog);
		}
		
		// 7、返回pin转加密密文
		logEnd("convPinStr", start_time, pinStr == null ? null : "******");
		return pinStr;
	}

	/**
	 * KMS-MAC计算
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.kmsCreateMacCode
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param macDataA
	 * @return
	 */
	@Override
	public String kmsCreateMacCode(String termId, String merchId, String instId, String macDataA) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".kmsCreateMacCode, start kmsCreateMacCode, in: termId=" + termId + ",merchId=" + merchId + ",instId="
				+ instId + ",macDataA=" + macDataA);

		// 1、返回测试值
		if (isConcurrentTest()) {
			logEnd("kmsCreateMacCode", start_time, CHECK_MAC_FALSE_VAL);
			// Test mode returns the fixed MAC without validating or looking up any key.
			return CHECK_MAC_FALSE_VAL;
		}
		
		// 2、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId, macDataA)) {
			logger.error(SYS_CODE + ".kmsCreateMacCode. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId
					+ ",macDataA=" + macDataA + ").");
			return null;
		}
		
		// 3、通过PKI进行MAC计算
		String macCode = generateMacCode(termId, merchId, instId, macDataA, 0, null);
		if (macCode == null) {
			logger.error(SYS_CODE + ".kmsCreateMacCode, PKI调用返回失败");
		}
		logEnd("kmsCreateMacCode", start_time, macCode);
		
		// 4、返回MAC校验码
		return macCode;
	}

	/**
	 * kmsCheckMacCode-MAC检验
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.kmsCheckMacCode
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param macDataA
	 * @param macCode
	 * @return
	 */
	@Override
	public String kmsCheckMacCode(String termId, String merchId, String instId, String macDataA, String macCode) {
		// Result is a string flag rather than a boolean; it stays "0" on every failure path.
		String macOK = "0"; // 0失败，1成功
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".kmsCheckMacCode, start kmsCheckMacCode, in: termId=" + termId + ",merchId=" + merchId + ",instId="
				+ instId + ",macDataA=" + macDataA + ",macCode=" + macCode);

		// 1、返回测试值
		if (isConcurrentTest()) {
			logEnd("kmsCheckMacCode", start_time, macOK);
			// Test mode reports success without computing or comparing anything.
			return "1";
		}

		// 2、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId, macDataA, macCode)) {
			logger.error(SYS_CODE + ".kmsCheckMacCode. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId
					+ ",macDataA=" + macDataA + ",macCode=" + macCode + ").");
			return macOK;
		}
		
		// 3、通过PKI进行MAC计算
		String macCodeA = generateMacCode(termId, merchId, instId, macDataA, 0, macCode);
		if (macCodeA == null) {
			logger.error(SYS_CODE + ".kmsCreate3MacCode, PKI调用返回失败");
		}

		// 4、MAC校验
		if (macCodeA != null && macCodeA.equals(macCode)) {
			macOK = "1";
		}
		logEnd("kmsCheckMacCode", start_time, macOK);

		return macOK;
	}

	/**
	 * decTraStr磁道解密
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.decTraStr
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param traStr
	 * @return
	 */
	@Override
	public String decTraStr(String termId, String merchId, String instId, String traStr) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".decTraStr, start decTraStr, in: termId=" + termId + ",merchId=" + merchId + ",instId=" + instId
				+ ",traStr=" + traStr);

		// 1、返回测试值
		if (isConcurrentTest()) {
			logEnd("decTraStr", start_time, CHECK_TRA_FALSE_VAL);
			return CHECK_TRA_FALSE_VAL;
		}
		
		// 2、参数校验
		if (!StringUtils.areNotEmpty(termId, merchId, traStr)) {
			logger.error(SYS_CODE + ".decTraStr. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId
					+ ",traStr=" + traStr + ").");
			return null;
		}

		// 3、根据商户、终端号、商户状态查询终端秘钥
		PosKeyInf keyInf = posKeyInfService.getPosKeyInf(termId, merchId, 1);
		// Requires a TRK stored by updateWorkKey.
		if (keyInf == null || StringUtils.isEmpty(keyInf.getTrk())) {
			logger.error(SYS_CODE + ".decTraStr, 未找到商户终端对应的TRK, keyInf=" + keyInf);
			return null;
		}
		
		// 4、调用PKI方法，磁道信息解密
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		paramMap.put("keyIdx", keyInf.getTrk());
		paramMap.put("data", traStr);
		String tra = internalInvoke("kms.pki.decryDataByKeyIdx", paramMap);
		if (tra == null) {
			logger.error(SYS_CODE + ".decTraStr, PKI调用返回失败，api code=kms.pki.decryDataByKeyIdx, paramMap=" + paramMap);
		} else {
			// 保存磁道解密log
			logger.info("save 磁道信息解密log. traStr=" + traStr);
			// The log keeps the encrypted input and a masked result, with type 3 and arithmetic 5.
			PosKmsLogDomainBean kmsLog = getKmsLogDomain(merchId, termId, instId, keyInf.getTrk(), null, null, null, traStr, "******", 3, 5);
			saveKmsLog(kmsLog);	
		}
		// 明文磁道信息不写入日志
		logEnd("decTraStr", start_time, tra == null ? null : "******");

		// 5、返回磁道解密结果
		return tra;
	}

	/**
	 * checkRandNum签到-解密随机数
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.checkRandNum
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param cipherNum
	 * @param randNum
	 * @return
	 */
	@Override
	public String checkRandNum(String termId, String merchId, String instId, String cipherNum, String randNum) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".checkRandNum, start checkRandNum, in: termId=" + termId + ",merchId=" + merchId + ",instId="
				+ instId + ",cipherNum=" + cipherNum + ",randNum=" + randNum);
		
		// No test-flag branch here, so this always reaches PKI when the inputs are present.
		if (!StringUtils.areNotEmpty(termId, merchId, cipherNum)) {
			logger.error(SYS_CODE + ".checkRandNum. 必要参数信息为空，请检查后再处理(termId=" + termId + ",merchId=" + merchId + ",cipherNum="
					+ cipherNum + ").");
			return null;
		}
	
		// Sent to PKI as the string "8".
		int length = 8;
		// Decrypted with the RSA_IDX1 private key; a null result ends the call with null.
		String clear_num_A = decryByPriKeyIdx(RSA_IDX1, cipherNum, length);
		if (clear_num_A == null) {
			logEnd("checkRandNum", start_time, null);
			return null;
		}
		// The decrypted ASCII text goes through BCDASCIIUtil.fromASCIIToBCD over its full byte
		// length, and those bytes become a String in the platform default charset.
		String randomNo = new String(BCDASCIIUtil.fromASCIIToBCD(clear_num_A.getBytes(), 0, clear_num_A.getBytes().length, false));

		logEnd("checkRandNum", start_time, randomNo);
		return randomNo;
	}

	/**
	 * 新KMS增加签到更新本机构秘钥信息
	 * SYS_CODE=VFIN.POS.KMS.PosKeyServiceImpl.saveSigninKeys
	 * 
	 * @param instTermId
	 * @param instMerchId
	 * @param instId
	 * @param pik
	 * @param mak
	 * @return
	 */
	@Override
	public String saveSigninKeys(String instTermId, String instMerchId, String instId, String pik, String mak) {
		long start_time = System.currentTimeMillis();
		logger.info(SYS_CODE + ".saveSigninKeys, start saveSigninKeys, in: instTermId=" + instTermId + ",instMerchId=" + instMerchId
				+ ",instId=" + instId + ",mak=" + mak + ",pik=" + pik);

		// 1、参数校验
		if (instId == null || (pik == null&& mak == null)){
			logger.error(SYS_CODE + ".saveSigninKeys. 必要参数信息为空，请检查后再处理(instId=" + instId + ",pik=" + pik + ",mak="
					+ mak + ").");
			return null;
		}

		// 2、查询机构签到秘钥
		PosInstKeyInf instKeyInf = posInstKeyInfService.getInstKeyInfByKeys(instTermId, instMerchId, instId);
		// The guard tests instIdx, while the value sent as zmkIdx is the record's zmk.
		if (instKeyInf == null || StringUtils.isEmpty(instKeyInf.getInstIdx())) {
			logger.error(SYS_CODE + ".saveSigninKeys, 未找到机构对应的ZMK密钥, 无法翻译机构下发的密钥");
			return null;
		}

		// 3、调用pki接口注册签到密钥
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("zmkIdx", instKeyInf.getZmk());
		paramMap.put("instId", instId);
		paramMap.put("pik", pik);
		paramMap.put("mak", mak);
		String keyIdx = null;
		// PIK takes priority. When both are given, only the PIK is registered, though mak still
		// travels in paramMap. The current index is sent and the returned one replaces it, even if
		// null.
		if (pik != null && !"".equals(pik)){
			// 1 pik
			paramMap.put("keyIdx", instKeyInf.getPik());
			keyIdx = internalInvoke("kms.pki.saveSigninKeys", paramMap);
			instKeyInf.setPik(keyIdx);
		}else if (mak != null && !"".equals(mak)){
			// 2 mak
			paramMap.put("keyIdx", instKeyInf.getMak());
			keyIdx = internalInvoke("kms.pki.saveSigninKeys", paramMap);
			instKeyInf.setMak(keyIdx);
		}
		
		// 4、保存机构签到密钥信息
		PosInstKeyInfDomainBean posInstKeyInfDomainBean = new PosInstKeyInfDomainBean();
		// A copy failure is only logged, and the update below still runs with whatever was copied.
		try {
			BeanUtils.copyAllPropertys(posInstKeyInfDomainBean, instKeyInf);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveSigninKeys", e);
		}
		// 更改装换默认机构终端pik,mak种子密钥为0004
		posInstKeyInfDomainBean.setZmk(ZMK_IDX);
		// The ZMK_IDX override is applied only to the saved bean; instKeyInf, serialized as the
		// return value, keeps its original zmk.
		posInstKeyInfService.updateInstKeyInf(posInstKeyInfDomainBean);
		logEnd("saveSigninKeys", start_time, null);

		// 返回机构密钥信息JSON
		String result = JsonUtil.buildNormalBinder().toJson(instKeyInf);
		return result;
	}
			
	/**
	 * Computes a MAC through PKI. instId "0" selects the terminal's MAK; any other value, null
	 * included, uses termId and merchId as institution ids. Arithmetic 0 uses 3DES, 1 uses DES,
	 * and any other value makes no call. A log entry is saved only when a result is produced and a
	 * received code was supplied, with arithmetic + 3 as its code (3 for 3DES). Returns null when
	 * no MAK is found or PKI fails.
	 */
	private String generateMacCode(String termId, String merchId, String instId, String macDataA, int arithmetic, String code) {
		String makIdx = null;
		String result = null;
		byte makLen = 16;
		
		// 1、查询终端秘钥
		if ("0".equals(instId)) { // 商户或终端请求
			PosKeyInf keyInf = posKeyInfService.getPosKeyInf(termId, merchId, 1);
			if (keyInf != null) {
				makIdx = keyInf.getMak();
			}
		} else { // 机构请求
			PosInstKeyInf keyInf = posInstKeyInfService.getInstKeyInfByKeys(termId, merchId, instId);
			if (keyInf != null) {
				makIdx = keyInf.getMak();
			} 
		}
		
		// 2、通过PKI算法生成MAC校验码
		if (!StringUtils.isEmpty(makIdx)) {
			Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
			paramMap.put("makIdx", makIdx);
			// makLen is sent as its JSON text, i.e. "16".
			paramMap.put("makLen", JsonUtil.getAllJsonUtil().toJson(makLen));
			paramMap.put("macData", macDataA);
			if (arithmetic == 0) { // 3DES
				result = internalInvoke("kms.pki.generateMacCodeBy3DES", paramMap);
				if (StringUtils.isEmpty(result)) {
					logger.error(SYS_CODE + ".generateMacCode, 调用PKI时返回失败。api code=kms.pki.generateMacCodeBy3DES, paramMap=" + paramMap);
				}
			} else if (arithmetic == 1) { // DES
				result = internalInvoke("kms.pki.generateMacCodeByDES", paramMap);
				if (StringUtils.isEmpty(result)) {
					logger.error(SYS_CODE + ".generateMacCode, 调用PKI时返回失败。api code=kms.pki.generateMacCodeByDES, paramMap=" + paramMap);
				}
			} else {
				logger.error(SYS_CODE + ".generateMacCode, 调用的算法不存在, 不能生成MAC码, arithmetic=" + arithmetic + ", paramMap=" + paramMap);
			}
			
			// 3、保存MAC转加密log
			if (result != null && code != null) {
				PosKmsLogDomainBean kmsLog = getKmsLogDomain(merchId, termId, instId, makIdx, null, null, code, macDataA, result, 2, arithmetic + 3);
				saveKmsLog(kmsLog);
			}
		} else {
			logger.error(SYS_CODE + ".generateMacCode, 未找到商户或机构终端对应的MAK, 不能转加密, makIdx=" + makIdx);
		}
		return result;
	}

	/**
	 * Private-key decryption through PKI. The length is sent as a decimal string, and null is
	 * returned on failure after an error log.
	 */
	private String decryByPriKeyIdx(String keyIdx, String cipherTxtA, int length) {
		Map<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
		paramMap.put("priKeyIdx", keyIdx);
		paramMap.put("data", cipherTxtA);
		paramMap.put("length", length + "");

		String result = internalInvoke("kms.pki.decryDataByPriKeyIdx", paramMap);
		if (result == null) {
			logger.error(SYS_CODE + ".encryByPubKeyIdx, PKI私钥解密失败, api code=kms.pki.decryDataByPriKeyIdx,paramMap=" + paramMap);
		}
		return result;
	}
	
	/**
	 * Logs a warning for a null result, then the elapsed time: start 1000 and end 1250 logs "take
	 * time=250ms".
	 */
	private void logEnd(String code, long start_time, Object result) {
        if (result == null) {
			logger.warn("PKI返回结果为空，请检查输入参数.");
		}

		long end_time = System.currentTimeMillis();
		logger.info(SYS_CODE + "." + code + " end, out: result=" + result + ". take time=" + (end_time - start_time)
				+ "ms, start_time=" + start_time + ",end_time=" + end_time);
	}
	
	/**
	 * True only when the cached value is exactly "1"; null or any other value means normal
	 * processing. The cache is read on each call.
	 */
	private boolean isConcurrentTest() {
		String concurrentTest = DisUtil.getMap(CST_SYS_PARAM_LIST_KEY, IS_POS_CHECK_KEY);
		if (concurrentTest != null && concurrentTest.equals("1")) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Each constant pairs an int type from 1 to 3 with a descriptive remark.
	 */
	public static enum WorkKeyType {

		MAC_KEY(1, "PIN秘钥, PIK"), PIN_KEY(2, "MAC秘钥, MAK"), TRA_KEY(3, "TRA秘钥, TRK");

		private int type;
		private String remark;

		private WorkKeyType(int type, String remark) {
			this.type = type;
			this.remark = remark;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
	
	/**
	 * Builds a KMS log bean with hsmIdx fixed at 0. Callers here use type/arithmetic pairs 1/1 or
	 * 1/2 for PIN conversion, 2/3 or 2/4 for MAC and 3/5 for track decryption.
	 */
	private PosKmsLogDomainBean getKmsLogDomain(String merchId, String termId, String instId,
			String keyIdx0, String keyIdx1, String cardId, String macCode, String block, String result, int type, int artichmetic) {
		PosKmsLogDomainBean kmsLog = new PosKmsLogDomainBean();
		kmsLog.setMerchId(merchId);
		kmsLog.setTermId(termId);
		kmsLog.setInstId(instId);
		kmsLog.setHsmIdx(0);
		kmsLog.setKeyIdx0(keyIdx0);
		kmsLog.setKeyIdx1(keyIdx1);
		kmsLog.setCardId(cardId);
		kmsLog.setKmsLogMacCode(macCode);
		kmsLog.setKmsLogBlock(block);
		kmsLog.setKmsLogResult(result);
		kmsLog.setKmsLogType(type);
		kmsLog.setKmsLogArighmetic(artichmetic);
		
		return kmsLog;
	}
	
	/**
	 * Serializes the bean to JSON and hands it to a remote save operation whose reply is ignored,
	 * so the debug line follows whatever that call returns. A null bean is skipped with a warning.
	 */
	private void saveKmsLog(PosKmsLogDomainBean kmsLog) {
		if (kmsLog != null) {
			Map<String, Object> params = new ConcurrentHashMap<String, Object>();
			params.put("posKmsLogDomainBean", JsonUtil.buildNormalBinder().toJson(kmsLog));
			internalInvoke("kms.kms.saveKmsLog", params);
			logger.debug(SYS_CODE + ".saveKmsLog", "保存KmsLog成功.");
		} else {
			logger.warn(SYS_CODE + ".saveKmsLog，KmsLog为null, 无法存储.");
		}
	}
}
