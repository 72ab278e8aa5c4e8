/*
 * Runs an endless consumer loop that takes goods from the SendGoodsService queue and passes each
 * non-null item to doStart, moving the item to the service's error queue when processing throws.
 */
package com.talvibex.laser.service.ext.maihe.es;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 循环从队列取出商品并处理，失败的放入错误队列
 */
public class SendGoodsPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "maihe.SendMessagePollThread";

    private SendGoodsService sendMessageService;

    public SendGoodsPollThread(SendGoodsService sendMessageService) {
        this.sendMessageService = sendMessageService;
    }

    @Override
    public void run() {
        // The variable is kept outside the try so the catch block can still see the item that
        // failed.
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        while (true) {
            try {
                rsResourceGoodsDomain = sendMessageService.takeQueue();
                if (null != rsResourceGoodsDomain) {
                    sendMessageService.doStart(rsResourceGoodsDomain);
                }
            } catch (Exception ex) {
                // Catching Exception here keeps the loop, and so the thread, alive after any
                // failure.
                logger.error(SYS_CODE, ex);
                if (null != rsResourceGoodsDomain) {
                    sendMessageService.putErrorQueue(rsResourceGoodsDomain);
                }
            }
        }
    }

}
