/*
 * Endless worker loop that takes CrmsChannelSend items from SendService and passes each one to
 * doStart. On any exception it logs the error and hands the current item to putErrorQueue, so the
 * loop keeps running.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "service.crmServer.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
    	CrmsChannelSend crmsChannelSend = null;
        while (true) {
            try {
            	crmsChannelSend = sendService.takeQueue();
                // A null result from takeQueue is skipped, and the loop takes again.
                if (null != crmsChannelSend) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + crmsChannelSend.getChannelsendCode());
                    sendService.doStart(crmsChannelSend);
                }
            }catch (Exception e) {
            	logger.error(SYS_CODE, e);
            	// With no taken item there is nothing to reroute, so only the log entry is
            	// written.
            	if(null != crmsChannelSend){
            		logger.error(SYS_CODE, "=======rere=======:"+crmsChannelSend.getChannelsendCode());
                    sendService.putErrorQueue(crmsChannelSend);
            	}
            }
        }
    }
}
