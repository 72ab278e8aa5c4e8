/*
 * Feeds a fixed list of orders into SendService's queue in one pass when the thread runs. The list
 * is given at construction. SendPollThread takes the orders off the other end of that queue.
 */
package com.talvibex.laser.service.id.orderes;

import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE="id.tk.SendPutThread";

	private SendService sendService;

	public SendPutThread(SendService sendService,List<IdIdorder> rsSenddataList) {
		this.sendService = sendService;
		this.rsSenddataList = rsSenddataList;
	}

    private List<IdIdorder> rsSenddataList;

	public void run() {
		try {
			off(rsSenddataList);
		}catch (Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}

	}

	public void off(List<IdIdorder> rsSenddataList) {
		if(null == rsSenddataList || rsSenddataList.isEmpty()){
			return;
		}
		for (IdIdorder idIdorder : rsSenddataList){
			// Each put has its own catch, so a failed put is logged and the rest of the items are
			// still queued.
			try {
				sendService.putQueue(idIdorder);
			}catch (Exception e){
				logger.error(SYS_CODE+".off.e", e);
			}

		}
	}


}
