/*
 * Runs forever, taking AiChannelSend records from the SendService queue and passing each one to
 * doStart. On any exception it logs and puts the most recently taken record on the service's error
 * queue, and then the loop continues.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "mini.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
        AiChannelSend resChannelsend = null;
        while (true) {
            try {
                resChannelsend = (AiChannelSend) sendService.takeQueue();
                // A null take is skipped and the loop polls again.
                if (null != resChannelsend) {
                    //处理当前发送记录
                    logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsend.getChannelsendCode());

                    sendService.doStart(resChannelsend);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a record that has been taken can be re-queued. Before the first successful
                // take, the variable is still null.
                if (null != resChannelsend) {
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(resChannelsend);
                }
            }
        }
    }

}
