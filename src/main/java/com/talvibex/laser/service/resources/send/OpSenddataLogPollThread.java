/*
 * Runs forever, taking RsSenddataLog entries from OpSenddataLogService.takeQueue and passing each
 * to its doStart. A null take is skipped, and any exception is logged so the loop keeps going.
 * OpSenddataLogPutThread is the counterpart that calls putQueue on the same service.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OpSenddataLogPollThread extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "rs.SendPollThread";
	
	private OpSenddataLogService opSendDataLogService;

	public OpSenddataLogPollThread(OpSenddataLogService opSendDataLogService) {
		this.opSendDataLogService = opSendDataLogService;
	}
	public void run() {
		RsSenddataLog rsSenddataLog = null;
		for(;;){
			try {
				rsSenddataLog = opSendDataLogService.takeQueue();
				if (null == rsSenddataLog ) {
					continue;
				}
				logger.debug(SYS_CODE+".dostart","=============="+":"+rsSenddataLog.getSenddataLogCode());
				opSendDataLogService.doStart(rsSenddataLog);
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != rsSenddataLog) {
					logger.error(SYS_CODE,"=======rere======="+":"+rsSenddataLog.getSenddataLogCode());
				}
			}
		}
	}

}
