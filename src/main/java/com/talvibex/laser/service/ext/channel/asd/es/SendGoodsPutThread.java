/*
 * Performs a single hand-off: the constructor captures a service and one goods record, and run
 * passes that record through off into the service's queue. SendGoodsPollThread later takes it from
 * there. Errors are only logged, so a caller starting this thread gets no sign of failure.
 */
package com.talvibex.laser.service.ext.channel.asd.es;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPutThread  extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "asddata.SendMessagePutThread";

    private SendGoodsService sendGoodsService;
    private RsResourceGoodsDomain rsResourceGoodsDomain ;

    /**
     * The record is fixed at construction, so each instance can enqueue exactly that one record
     * when run.
     */
    public SendGoodsPutThread(SendGoodsService sendMessageService, RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.sendGoodsService = sendMessageService;
        this.rsResourceGoodsDomain = rsResourceGoodsDomain;
    }

    @Override
    public void run() {

        try {
            //  发送
            this.off(this.rsResourceGoodsDomain);

        } catch (Exception e) {

            logger.error(SYS_CODE + ".run.e", e);
        }

    }

    /**
     * 发送SendGoodsService
     * 
     * @param rsResourceGoodsDomain
     */
    public void off(RsResourceGoodsDomain rsResourceGoodsDomain) {

        // A null record is silently ignored, so nothing reaches the queue.
        if (null == rsResourceGoodsDomain) {
            return;
        }
        try {

            // 放入队列
            this.sendGoodsService.putQueue(rsResourceGoodsDomain);

        } catch (Exception e) {

            // A failure to enqueue is logged and swallowed, and the record is lost.
            logger.error(SYS_CODE + ".off.e", e);
        }
    }
 

}
