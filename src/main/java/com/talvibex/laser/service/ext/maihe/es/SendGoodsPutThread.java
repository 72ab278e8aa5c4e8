/*
 * A one-shot producer: each instance carries a single goods item and, when run, puts it onto the
 * SendGoodsService queue from which SendGoodsPollThread takes items.
 */
package com.talvibex.laser.service.ext.maihe.es;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 将商品放入处理队列
 */
public class SendGoodsPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "maihe.SendMessagePutThread";
    private SendGoodsService sendGoodsService;
    private RsResourceGoodsDomain rsResourceGoodsDomain;

    public SendGoodsPutThread(SendGoodsService sendMessageService,RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.sendGoodsService = sendMessageService;
        this.rsResourceGoodsDomain=rsResourceGoodsDomain;
    }


    @Override
    public void run() {
        try {
            off(rsResourceGoodsDomain);
        } catch (Exception ex) {
            logger.error(SYS_CODE + ".run.e", ex);
        }
    }

    /**
     * A null item returns at once; a queueing error is logged under the .off.e tag and swallowed,
     * so the thread ends normally either way.
     */
    public void off(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        try {
            sendGoodsService.putQueue(rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".off.e", e);
        }
    }
}
