/*
 * Validates the terminal's random-number check before a master key download. The request's
 * switching data is sent to the key service to be decrypted, and its first eight characters must
 * equal the terminal's PSAM id. On success the check status becomes "S", which TmkUpdateHandler
 * requires before it releases a key. An empty request value, a failed or empty decryption, or a
 * mismatch sets response "96" and throws ApiException.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.term.TermConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

/**
 * 终端传送的随机密钥和下发的随机校验数进行校验
 */
public class TmkUpdateApplyHandler extends TermMngHandler {

	@Override
	public void execute() throws Exception {

		Map<String, Object> termParams = new HashMap<String, Object>();

		if (StringUtils.isEmpty(mngMsg.getSwitchingData())) {
			mngMsg.setRespCode("96");
			logger.error(SYS_CODE + ".validateCheckNum. Request's random is empty.");
			throw new ApiException(SYS_CODE + ".validateCheckNum. Request's random is empty.");
		}

		// 验证终端号和商户号设置PSAM卡号的有效性
		if (StringUtils.isEmpty(posTerm.getPsamId())) {
			// A missing PSAM id throws without changing the response code on mngMsg, unlike the
			// other checks here.
			logger.error(SYS_CODE + ".validateCheckNum. The random is unapply or invalidation.");
			throw new ApiException(SYS_CODE + ".validateCheckNum. The random is unapply or invalidation.");
		}

		// HSM解密
		String randomCode = "";
		try {
			randomCode = decryptRandomCode(posTerm.getTermId(), posTerm.getMchtCd(), posTerm.getTermIns(),
					mngMsg.getSwitchingData());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".validateCheckNum. Decrypt random code error.", e);
			mngMsg.setRespCode("96");
			throw new ApiException(SYS_CODE + ".validateCheckNum. Decrypt random code error.");
		}

		if (StringUtils.isEmpty(randomCode)) {
			logger.error(SYS_CODE + ".validateCheckNum. Decrypted random is null or error.");
			mngMsg.setRespCode("96");
			throw new ApiException(SYS_CODE + ".validateCheckNum. Decrypted random is null");
		}

		// 校验随机数
		if (!posTerm.getPsamId().equals(randomCode)) {
			mngMsg.setRespCode("96");
			throw new ApiException(SYS_CODE + ".validateCheckNum. Random code differ.");
		}

		// chkStaCond carries the status read before the change, next to the new value "S".
		termParams.put("chkStaCond", posTerm.getChkSta());
		posTerm.setChkSta("S");
		termParams.put("chkSta", "S");// 随机数校验状态更新为S

		updateTermAndWriteMng(termParams, createPosMngTxnDomain());

	}
	
	private String decryptRandomCode(String termId, String merchId, String instId, String cipherNum) throws Exception {
		
		// cipherNum is known to be non-empty here, but a null terminal id, merchant code or
		// institution still makes ConcurrentHashMap throw, which execute reports as a decryption
		// error.
		Map<String,Object> paramMap = new ConcurrentHashMap();
		paramMap.put("termId",termId);
		paramMap.put("merchId",merchId);
		paramMap.put("instId",instId);
		paramMap.put("cipherNum",cipherNum);
		Object object = mngTxnServiceImpl.getInternalRouter().inInvoke("kms.kms.checkRandNum","1.0","0", paramMap);
		if(object==null){
			return null;
		}
		object = JsonUtil.getResultObject((String)object); // 解析调用结果
		if(object==null)
			return null;
		String decrpytedCode = (String) object;
		// When the pattern is found, only the first eight characters are returned, so anything the
		// decrypted value holds after them plays no part in the comparison.
		Matcher matcher = TermConstants.REGEX_PRE_8_DIGIT.matcher(decrpytedCode);
		if (!matcher.find()) {
			return null;
		}
		decrpytedCode = decrpytedCode.substring(0, 8);
		return decrpytedCode;
	}
}
