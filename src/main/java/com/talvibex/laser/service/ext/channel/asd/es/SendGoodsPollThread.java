/*
 * Runs forever as a consumer: each pass takes one goods record from the SendGoodsService queue and
 * hands it to doStart, which saves it through EsGoodsService. Any exception is logged and, if a
 * record was held, that record is given to putErrorQueue. The loop then continues, so one bad
 * record never stops the thread.
 */
package com.talvibex.laser.service.ext.channel.asd.es;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPollThread extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "asddata.SendMessagePollThread";

    private SendGoodsService sendMessageService;

    public SendGoodsPollThread(SendGoodsService sendMessageService) {
        this.sendMessageService = sendMessageService;
    }

    @Override
    public void run() {
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        // There is no exit condition, so this thread ends only when the JVM or an outside
        // interrupt stops it.
        for (;;) {
            try {
                // 取队列
                rsResourceGoodsDomain = this.sendMessageService.takeQueue();
                // A null result means nothing was taken, so the pass does nothing.
                if (null != rsResourceGoodsDomain) {

                    this.sendMessageService.doStart(rsResourceGoodsDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // The failed record goes to the service's error queue rather than being dropped.
                if (null != rsResourceGoodsDomain) {
                    this.sendMessageService.putErrorQueue(rsResourceGoodsDomain);
                }
            }
        }
    }

}
