/*
 * A long-running consumer that repeatedly takes goods items from SendGoodsService's queue and
 * hands each non-null one to doStart. Any exception is logged, and the item in hand at that moment
 * goes to the error queue. The outer loop then restarts polling, so the thread does not end on its
 * own.
 */
package com.talvibex.laser.service.ext.skshu.es;

import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "SKS.SendMessagePollThread";
    private SendGoodsService sendMessageService;
    public SendGoodsPollThread(SendGoodsService sendMessageService) {
        this.sendMessageService = sendMessageService;
    }

    @Override
    public void run() {
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        // The outer loop re-enters the inner poll after every caught exception, which keeps the
        // consumer alive.
        while (true) {
            try {
                while (true) {
                    rsResourceGoodsDomain = sendMessageService.takeQueue();
                    if(null != rsResourceGoodsDomain){
                        sendMessageService.doStart(rsResourceGoodsDomain);
                    }
                }
            } catch (Exception e) {
                logger.error(SYS_CODE,e);
                // The variable still holds the last item taken, so the failed item is passed to
                // putErrorQueue.
                if(null != rsResourceGoodsDomain){
                    sendMessageService.putErrorQueue(rsResourceGoodsDomain);
                }
            }
        }
    }
}
