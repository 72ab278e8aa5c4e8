/*
 * Runs an endless consumer loop for InfSendService. Each pass takes one InfChannelsend from the
 * service's queue and calls doStart. On an exception it logs the error and passes the item to
 * putErrorQueue.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class InfSendPollThread extends AbstractEtcInfoThread{	 
	public static final String SYS_CODE = "inf.SendPollThread";
    private InfSendService sendService;

    public InfSendPollThread(InfSendService sendService) {
          this.sendService = sendService;
    }

    public void run() {
    	// Kept outside the loop so the catch block can reach the item that failed.
    	InfChannelsend resChannelsend = null;
        while (true) {
            try {
            	resChannelsend = (InfChannelsend) sendService.takeQueue();
                // A null from takeQueue is skipped.
                if (null != resChannelsend) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsend.getChannelsendCode());
                    sendService.doStart(resChannelsend);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != resChannelsend) {
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(resChannelsend);
                }
            }
        }
    }

}
