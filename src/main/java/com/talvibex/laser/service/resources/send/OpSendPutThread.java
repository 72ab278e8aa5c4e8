/*
 * Queues a fixed list of RsSenddata into OpSendService once when run, in list order. A null or
 * empty list does nothing.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class OpSendPutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE="rs.SendPutThread";

	private OpSendService sendService;
	/**
	 * Stored as passed, not copied, so changes to the list before run are seen.
	 */
	private List<RsSenddata> rsSenddataList;

	public OpSendPutThread(OpSendService sendService, List<RsSenddata> rsSenddataList){
		this.sendService=sendService;
		this.rsSenddataList=rsSenddataList;
	}

	@Override
	public void run() {
		try {
			off(rsSenddataList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e",e);

		}
	}

	public void off(List<RsSenddata> rsSenddataList) {
		if(null==rsSenddataList||rsSenddataList.isEmpty()){
			return ;
		}
		for (RsSenddata rsSenddata:rsSenddataList) {
			// Each put has its own catch, so one failure is logged and later items are still
			// queued.
			try {
				sendService.putQueue(rsSenddata);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e",e);
			}
		}
	}
}
