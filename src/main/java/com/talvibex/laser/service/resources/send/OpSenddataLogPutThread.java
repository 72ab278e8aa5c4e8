/*
 * Hands a fixed list of RsSenddataLog entries to OpSenddataLogService.putQueue one by one and then
 * ends. It runs once, unlike OpSenddataLogPollThread, which keeps taking from the same service.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class OpSenddataLogPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.SendPutThread";
	
	private OpSenddataLogService opSenddataLogService;
	
	private List<RsSenddataLog> rsSenddataLogList;

	public OpSenddataLogPutThread(OpSenddataLogService opSenddataLogService,List<RsSenddataLog> rsSenddataLogList) {
		this.opSenddataLogService = opSenddataLogService;
		this.rsSenddataLogList = rsSenddataLogList;
	}

	@Override
	public void run() {
		try {
			off(rsSenddataLogList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
		return;
	}
	
	public void off(List<RsSenddataLog> rsSenddataLogList) {
		// A null or empty list ends the thread at once with nothing queued.
		if(null == rsSenddataLogList || rsSenddataLogList.isEmpty()){
			return;
		}
		for(RsSenddataLog rsSenddataLog : rsSenddataLogList){
			// Each put has its own try, so a failing entry is logged and the remaining entries are
			// still queued.
			try {
				opSenddataLogService.putQueue(rsSenddataLog);				
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}
}
