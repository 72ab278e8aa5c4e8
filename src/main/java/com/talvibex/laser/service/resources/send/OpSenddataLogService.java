/*
 * Processes one send-log entry at a time. It reloads the entry by tenant and code, sends it
 * through RsSenddataLogService, and writes back a new state with the result message as memo. Root
 * entries, whose parent code is "-1", are sent only while their data state is 0 and move to 1 on
 * success. Other entries go through sendGoodsByLog and move to 2 on success, and any failure sets
 * -1. Entries are keyed by log code and tenant.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.service.RsSenddataLogService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpSenddataLogService extends BaseProcessService<RsSenddataLog>{
	private RsSenddataLogService rsSenddataLogService;

	public OpSenddataLogService(RsSenddataLogService rsSenddataLogService) {
		pollExecutor(50, 50, 30, TimeUnit.SECONDS);
		this.rsSenddataLogService = rsSenddataLogService;
	}

	protected void updateEnd() {
		
	}


	public void doStart(RsSenddataLog rsSenddataLog) {
		if (null == rsSenddataLog) {
			return;
		}
		// The passed object only supplies the key, and every later decision uses the freshly
		// loaded record, so a queued copy's state does not drive the update.
		rsSenddataLog = rsSenddataLogService.getsenddataLogByCode(rsSenddataLog.getTenantCode(),rsSenddataLog.getSenddataLogCode());
		String senddataLogCode = rsSenddataLog.getSenddataLogCode();
		String msg =null;
		if("-1".equals(rsSenddataLog.getSenddataParentcode())){
			// A root entry whose data state is not 0 is neither sent nor updated.
			if(0 == rsSenddataLog.getDataState()){
				msg =rsSenddataLogService.sendsavedataLogByPcode(rsSenddataLog);
				if(StringUtils.isNotBlank(msg)&&"success".equals(msg)){
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("memo",StringUtils.isNotBlank(msg)&&msg.length()>200?msg.substring(0, 200):msg);
					rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),senddataLogCode, 1, rsSenddataLog.getDataState(), map);
				}else{
					Map<String,Object> map = new HashMap<String,Object>();
					// The memo keeps at most 200 characters, so a 350-character error message
					// stores only its first 200, and a null message is stored as null.
					map.put("memo",StringUtils.isNotBlank(msg)&&msg.length()>200?msg.substring(0, 200):msg);
					rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),senddataLogCode, -1, rsSenddataLog.getDataState(), map);
					
				}
			}
		}else{
			msg =rsSenddataLogService.sendGoodsByLog(rsSenddataLog);
			if(StringUtils.isNotBlank(msg)&&"success".equals(msg)){
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("memo",StringUtils.isNotBlank(msg)&&msg.length()>200?msg.substring(0, 200):msg);
				// Non-root success is recorded as 2, kept apart from the root success state 1.
				rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),senddataLogCode, 2, rsSenddataLog.getDataState(), map);
			}else{
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("memo",StringUtils.isNotBlank(msg)&&msg.length()>200?msg.substring(0, 200):msg);
				rsSenddataLogService.updatesenddataLogStateByCode(rsSenddataLog.getTenantCode(),senddataLogCode, -1, rsSenddataLog.getDataState(), map);
			}
		}
	}
	@Override
	protected String getKey(RsSenddataLog t) {
		if (null == t) {
			return "";
		}
		return t.getSenddataLogCode() + "-" + t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(RsSenddataLog t) {
		return true;
	}

}
