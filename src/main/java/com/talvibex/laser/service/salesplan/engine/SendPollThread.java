/*
 * An endless consumer for SendService: it takes an SpChannelsend from the service queue, logs its
 * code and runs doStart. Any exception is logged, and the item, if one was taken, is moved to the
 * error queue.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="sp.SendPollThread";
    private SendService sendService;

    public SendPollThread(SendService sendService){
        this.sendService=sendService;
    }
    @Override
    public void run() {//定义任务；
        SpChannelsend resChannelsend = null;
        // The loop has no exit, and catching each Exception keeps the thread alive after a failed
        // item.
        while (true) {
            try {
                resChannelsend = sendService.takeQueue();
                if(null != resChannelsend){
                    logger.debug(SYS_CODE + ".dostart","==============:" + resChannelsend.getChannelsendCode());
                    sendService.doStart(resChannelsend);
                }
            } catch (Exception e) {
                // Failures from the internal route call in doStart reach this point, because
                // SendService.doStart itself checks no result.
                logger.error(SYS_CODE, e);
                if(null != resChannelsend){
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(resChannelsend);
                }
            }
        }
    }
}
