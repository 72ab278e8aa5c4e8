/*
 * Queues a batch of NmNo items on its own thread by passing each to the send service's putQueue,
 * one at a time in list order; a failure on one item is logged and the loop goes on.
 */
package com.talvibex.laser.service.nm.send;

import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "VPOS.NO.SendPutThread";
	private SendService sendService;
	
    private List<NmNo> nmNoList;
    
    public SendPutThread(SendService sendService, List<NmNo> nmNoList) {
		this.sendService=sendService;
		this.nmNoList=nmNoList;
    }

    public void run() {
		try {
			off(nmNoList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A null or empty list returns without touching the queue.
	 */
	public void off(List<NmNo> nmNoList) {
		if(null ==nmNoList || nmNoList.isEmpty()){
			return;
		}
		for(NmNo nmNo : nmNoList){
			// The try sits inside the loop, so an item that fails to queue does not stop the items
			// after it.
			try {
				sendService.putQueue(nmNo);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
