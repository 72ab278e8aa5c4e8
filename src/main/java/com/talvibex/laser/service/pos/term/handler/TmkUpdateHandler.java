/*
 * Releases a terminal master key. It runs only when the random check status is "S", set by
 * TmkUpdateApplyHandler, and otherwise fails with response "96". The request's switching data goes
 * to the key service as klkCipherA, and the returned key replaces the switching data in the
 * response. The status then becomes "D", so a second download fails the first check until the
 * status is set to "S" again.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  Tmk密钥下载
 */
public class TmkUpdateHandler extends TermMngHandler{

	@Override
	public void execute() throws Exception {

		Map<String, Object> termParams = new HashMap<String, Object>();
		// 随机密钥不对或者已经下载过TMK
		if (!"S".equals(posTerm.getChkSta())) {
			mngMsg.setRespCode("96");
			logger.error("随机数校验状态不对或已经下载过TMK,随机码校验状态:" + posTerm.getChkSta());
			throw new ApiException(SYS_CODE + ".applyTmk. Random check status invalid or tmk already downloaded");
		}

		String tmk = null;
		try {
			// 更新终端密钥
			tmk = updateTMK(posTerm.getTermId(), posTerm.getMchtCd(), posTerm.getTermIns(), mngMsg.getSwitchingData());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".applyTmk. Update tmk error", e);
			mngMsg.setRespCode("96");
			throw new ApiException(SYS_CODE + ".applyTmk. Update tmk error");
		}

		if (StringUtils.isEmpty(tmk)) {
			logger.error(SYS_CODE + ".applyTmk. Tmk is null");
			mngMsg.setRespCode("96");
			throw new ApiException(SYS_CODE + ".applyTmk. Tmk is null");
		}
		mngMsg.setSwitchingData(tmk);

		// chkStaCond carries the status read before the change ("S" at this point), next to the
		// new value "D".
		termParams.put("chkStaCond", posTerm.getChkSta());
		posTerm.setChkSta("D");
		termParams.put("chkSta", "D");// 下载密钥状态

		// 更新终端并保存管理流水
		updateTermAndWriteMng(termParams, createPosMngTxnDomain());

	}

	/**
	 * 更新终端主密钥TMK
	 * 
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @param klkCipherA
	 * @return
	 * @throws Exception
	 */
	private String updateTMK(String termId, String merchId, String instId, String klkCipherA) throws Exception {
		Map<String,Object> paramMap = new ConcurrentHashMap();
		paramMap.put("termId",termId);
		paramMap.put("merchId",merchId);
		paramMap.put("instId",instId);
		paramMap.put("klkCipherA",klkCipherA);
		Object object = mngTxnServiceImpl.getInternalRouter().inInvoke("kms.kms.updateTMK","1.0","0", paramMap);
		if(object==null){
			return null;
		}
		object = JsonUtil.getResultObject((String)object); // 解析调用结果
		if(object==null)
			return null;
		// The service's parsed result is returned as is; a non-String result throws
		// ClassCastException, which execute reports as an update error.
		String decrpytedTmk =(String)object;
		
		return decrpytedTmk;
	}
}
