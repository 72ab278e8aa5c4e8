/*
 * Runs an endless consumer loop for SendDataService. It takes each PoolSkubean through takeQueue,
 * passes non-null items to doStart, and on any exception logs it and returns the item through
 * putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendDataPollThread extends AbstractEtcInfoThread {

    private SendDataService sendService;

    public static final String SYS_CODE ="jdjos.SendPollThread";

    public SendDataPollThread(SendDataService sendService) {
        this.sendService = sendService;
    }

    @Override
    public void run() {
        PoolSkubean sgSendgoodsData = null;
        while (true) {
            try {
                sgSendgoodsData = (PoolSkubean) sendService.takeQueue();
                if (null != sgSendgoodsData) {
                    sendService.doStart(sgSendgoodsData);
                }
            } catch (Exception e) {
                // The log is written first, then the item is re-queued as an error. A null item is
                // never passed on.
                logger.error(SYS_CODE, e);
                if(null != sgSendgoodsData){
                    sendService.putErrorQueue(sgSendgoodsData);
                }
            }
        }
    }


}
