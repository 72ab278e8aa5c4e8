/*
 * Pushes a batch of PtPotentialSend items, given at construction, into SendService's queue on a
 * thread of its own. Null or empty batches do nothing, and run also catches and logs anything off
 * throws.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "pt.POTENTIAL.SendPutThread";
    private SendService sendService;
    private List<PtPotentialSend> ptPotentialsendList;
	
    public SendPutThread(SendService sendService,List<PtPotentialSend> ptPotentialsendList) {
        this.sendService=sendService;
        this.ptPotentialsendList=ptPotentialsendList;
    }
	
    @Override
    public void run() {
        try {
        	off(ptPotentialsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<PtPotentialSend> ptPotentialsendList) {
        if(null == ptPotentialsendList || ptPotentialsendList.isEmpty()){
            return;
        }
        for (PtPotentialSend Potentialsend : ptPotentialsendList) {
        	// Each put has its own try, so one failing item is logged and the rest of the batch is
        	// still queued.
        	try {
        		sendService.putQueue(Potentialsend);
        	} catch (Exception e) {
        		logger.error(SYS_CODE + ".off.e", e);
        	}
        }
    }

}
