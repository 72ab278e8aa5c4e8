/*
 * Handles a terminal sign-in. It asks the key service for a new working key and fails with
 * response code "91" if the call throws or returns nothing. It then marks the terminal as signed
 * in and writes its batch number into characters 2 to 7 of the reserved field. Finally it places
 * the key in the switching data and persists the update with its log record.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 终端签到请求处理器
 */
public class TermSignInHandler extends TermMngHandler {
	
	@Override
	public void execute() throws Exception {
		
		Map<String, Object> termParams = new HashMap<String, Object>();
		// 更新终端作业密钥
		String keyInf = null;
		try {
			// ConcurrentHashMap rejects null values, so a terminal missing its id, merchant code
			// or institution throws inside updateWmk and ends here as response "91".
			keyInf = updateWmk(posTerm.getTermId(), posTerm.getMchtCd(), posTerm.getTermIns());
		} catch (Exception e) {
			mngMsg.setRespCode("91");
			throw new ApiException("Update work master key error.");
		}
		if (StringUtils.isEmpty(keyInf)) {
			mngMsg.setRespCode("91");
			throw new ApiException("Work master key is null.");
		}
		// 设置用于签到的终端信息
		termParams.put("termSignStaCond", posTerm.getTermSignSta());
		// The in-memory terminal is changed as well, and termSignStaCond carries the status read
		// before the change next to the new value "1".
		posTerm.setTermSignSta("1");
		termParams.put("termSignSta", "1");
		// 签到返回批次号
		mngMsg.setFldReserved(replaceStr(mngMsg.getFldReserved(), 2, 8, posTerm.getTermBatchNm()));
		// 作业密钥设置到62域
		mngMsg.setSwitchingData(keyInf);
		// 更新终端并保存管理流水
		updateTermAndWriteMng(termParams, createPosMngTxnDomain());
	}

	/**
	 * 更新终端作业密钥
	 * @param termId
	 * @param merchId
	 * @param instId
	 * @return
	 * @throws Exception
	 */
	private String updateWmk(String termId, String merchId, String instId) throws Exception {
		Map<String,Object> paramMap = new ConcurrentHashMap();
		paramMap.put("termId",termId);
		paramMap.put("merchId",merchId);
		paramMap.put("instId",instId);
		Object object = mngTxnServiceImpl.getInternalRouter().inInvoke("kms.kms.updateWorkKey","1.0","0", paramMap);
		if(object==null){
			return null;
		}
		// The router's reply must be a String; the parsed result is cast to String too, so a reply
		// of another type throws ClassCastException, which execute turns into response "91".
		object = JsonUtil.getResultObject((String)object); // 解析调用结果
		if(object==null)
			return null;
		return (String)object;
	}
}
