/*
 * Queues a list of IdIdpm items into PmSendService in one pass when the thread runs. The list is
 * fixed at construction, and PmSendPollThread consumes the items.
 */
package com.talvibex.laser.service.id.pmes;

import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class PmSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE="id.tk.SendPutThread";

	private PmSendService sendService;

	public PmSendPutThread(PmSendService sendService, List<IdIdpm> rsSenddataList) {
		this.sendService = sendService;
		this.rsSenddataList = rsSenddataList;
	}

    private List<IdIdpm> rsSenddataList;

	public void run() {
		try {
			off(rsSenddataList);
		}catch (Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}

	}

	public void off(List<IdIdpm> rsSenddataList) {
		// A null or empty list ends the run with nothing queued.
		if(null == rsSenddataList || rsSenddataList.isEmpty()){
			return;
		}
		for (IdIdpm idIdpm : rsSenddataList){
			// Each put has its own catch, so one failure does not skip the items after it.
			try {
				sendService.putQueue(idIdpm);
			}catch (Exception e){
				logger.error(SYS_CODE+".off.e", e);
			}

		}
	}


}
