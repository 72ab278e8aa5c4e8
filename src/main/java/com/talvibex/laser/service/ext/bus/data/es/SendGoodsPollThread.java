/*
 * Runs an endless consumer loop that blocks on the goods service's queue and hands each non-null
 * goods domain to doStart. On any exception it logs the error and passes the held domain to
 * putErrorQueue, so the loop keeps running.
 */
package com.talvibex.laser.service.ext.bus.data.es;

import com.talvibex.laser.service.ext.maihe.es.SendGoodsService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPollThread extends AbstractEtcInfoThread{
    public static final String SYS_CODE = "busdataweibo.SendMessagePollThread";
    private SendGoodsService sendMessageService;

    public SendGoodsPollThread(SendGoodsService sendMessageService){
        this.sendMessageService = sendMessageService;
    }

    @Override
    public void run() {
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        while(true){
            try {
                rsResourceGoodsDomain = (RsResourceGoodsDomain) sendMessageService.takeQueue();
                // A null from takeQueue is skipped without calling doStart.
                if(null!=rsResourceGoodsDomain)
                    sendMessageService.doStart(rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE,e);
                if(null != rsResourceGoodsDomain)
                    sendMessageService.putErrorQueue(rsResourceGoodsDomain);
            }
        }
    }
}
