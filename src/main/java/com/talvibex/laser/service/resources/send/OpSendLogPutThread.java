/*
 * Queues a fixed list of RsSenddataLog into OpSendLogService once when run, in list order; a null
 * or empty list does nothing.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class OpSendLogPutThread extends AbstractEtcInfoThread {
	/**
	 * Same tag value as OpSendPutThread's SYS_CODE.
	 */
	public final static String SYS_CODE="rs.SendPutThread";

	private OpSendLogService opSendLogService;
	private List<RsSenddataLog> rsSenddataLogList;

	public OpSendLogPutThread(OpSendLogService opSendLogService, List<RsSenddataLog> rsSenddataLogList){
		this.opSendLogService=opSendLogService;
		this.rsSenddataLogList=rsSenddataLogList;
	}

	@Override
	public void run() {
		try {
			off(rsSenddataLogList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e",e);

		}
	}

	public void off(List<RsSenddataLog> rsSenddataLogList) {
		if(null==rsSenddataLogList||rsSenddataLogList.isEmpty()){
			return ;
		}
		for (RsSenddataLog rsSenddataLog:rsSenddataLogList) {
			// Each put has its own catch, so a failing item is logged and the remaining items are
			// still queued.
			try {
				opSendLogService.putQueue(rsSenddataLog);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e",e);
			}
		}
	}
}
