/*
 * An endless consumer for DisChannelsend items. It takes each item from SendpmService's queue and
 * runs doStart; on any Exception it logs the item and passes it to putErrorQueue, then takes the
 * next one.
 */
package com.talvibex.laser.service.distribution.espm;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendpmPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE="dis.SendPollThread";
    private SendpmService sendService;


    public SendpmPollThread(SendpmService sendService) {
        this.sendService = sendService;
    }

    @Override
    public void run() {
        // Kept outside the loop so the catch can refer to the item being processed.
        DisChannelsend disChannelsend=null;
        while (true) {
            try {
                disChannelsend = sendService.takeQueue();
                // A null from takeQueue is skipped and polling continues.
                if (null != disChannelsend) {
                    this.logger.debug(SYS_CODE+".dostart","==============:"+disChannelsend.getChannelsendCode());
                    sendService.doStart(disChannelsend);
                }
            } catch (Exception e) {
                this.logger.error(SYS_CODE, e);
                if(null!=disChannelsend) {
                    this.logger.error(SYS_CODE , "=======rere=======:" + disChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(disChannelsend);
                }
            }
        }    }
}
