/*
 * Runs an endless consumer loop on SendService, taking one CrmsChannelSend at a time and passing
 * it to doStart. An exception from either step is logged, and the taken item goes to
 * putErrorQueue. The loop then continues, and nothing stops it.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
    /**
     * Prefix for this thread's log entries.
     */
    public static final String SYS_CODE = "service.crms.SendPollThread";
    private SendService sendService;


    public SendPollThread(SendService sendService){
        this.sendService=sendService;
    }

    public void run() {
        CrmsChannelSend crmsChannelSend = null;
        while(true){
            try {
                crmsChannelSend = (CrmsChannelSend) sendService.takeQueue();
                // A null from takeQueue is skipped, and the loop polls again.
                if (null != crmsChannelSend) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + crmsChannelSend.getChannelsendCode());
                    sendService.doStart(crmsChannelSend);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE ,e);
                if (null != crmsChannelSend) {
                    logger.error(SYS_CODE,"=======rere=======:" +crmsChannelSend.getChannelsendCode() );
                    sendService.putErrorQueue(crmsChannelSend);
                }
            }
        }
    }
}
