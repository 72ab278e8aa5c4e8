/*
 * Feeds a list of AiChannelSend records, fixed at construction, into the SendService queue once on
 * its own thread, for SendPollThread to take.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "mini.SendPutThread";

    private SendService sendService;

    private List<AiChannelSend> resChannelsendList;

    public SendPutThread(SendService sendService,List<AiChannelSend> resChannelsendList) {
        this.sendService = sendService;
        this.resChannelsendList=resChannelsendList;
    }

    public void run() {
        try {
            off(resChannelsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<AiChannelSend> resChannelsendList) {
        if (null == resChannelsendList || resChannelsendList.isEmpty())
            return;
        for (AiChannelSend resChannelsend : resChannelsendList) {
            // Each put has its own catch, unlike EsSendEnginePutThread. A failure on one record is
            // logged, and the rest of the list is still queued.
            try {
                sendService.putQueue(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }

        }
    }

}
