/*
 * Handles a terminal sign-out: sets the sign-in status to "0" and persists it together with a
 * management log record, passing the previous status as termSignStaCond.
 */
package com.talvibex.laser.service.pos.term.handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 签出请求
 */  
public class TermSignOutHandler  extends TermMngHandler{

	@Override
	public void execute() throws Exception {
			
			Map<String, Object> termParams = new HashMap<String, Object>();
								
			// 签退并设置签到状态 
			termParams.put("termSignStaCond", posTerm.getTermSignSta());
			posTerm.setTermSignSta("0");
			termParams.put("termSignSta", "0");
					
			// 更新终端签到状态并保存签退流水
			updateTermAndWriteMng(termParams, createPosMngTxnDomain());
					
		
	}
}
