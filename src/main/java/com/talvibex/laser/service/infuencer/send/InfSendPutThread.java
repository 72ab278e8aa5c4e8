/*
 * Feeds a fixed list of InfChannelsend records into InfSendService's queue in one background run,
 * for InfSendPollThread to take.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class InfSendPutThread extends AbstractEtcInfoThread{
	
	public static final String SYS_CODE = "inf.SendPutThread";
    private InfSendService sendService;
    private List<InfChannelsend> resChannelsendList;

    public InfSendPutThread(InfSendService sendService, List<InfChannelsend> resChannelsendList) {
          this.sendService = sendService;
          this.resChannelsendList = resChannelsendList;
    }

    public void run() {
        try{
            off(resChannelsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<InfChannelsend> resChannelsendList) {
        // A null or empty list queues nothing.
        if (null == resChannelsendList || resChannelsendList.isEmpty()) {
            return;
        }
        for (InfChannelsend resChannelsend : resChannelsendList) {
        	// Each putQueue is caught on its own, so a failing record is logged and the remaining
        	// records are still queued.
        	try {
        		sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
        }
    } 
    

}
