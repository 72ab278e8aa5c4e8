/*
 * A one-shot task that pushes a single goods item onto SendGoodsService's queue for
 * SendGoodsPollThread to consume. A null item is skipped, and failures are logged under SYS_CODE
 * rather than thrown, so run never propagates an exception.
 */
package com.talvibex.laser.service.ext.skshu.es;

import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "SKS.SendMessagePutThread";
    private SendGoodsService sendGoodsService;
    private RsResourceGoodsDomain rsResourceGoodsDomain;


    public SendGoodsPutThread(SendGoodsService sendMessageService, RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.sendGoodsService = sendMessageService;
        this.rsResourceGoodsDomain = rsResourceGoodsDomain;
    }

    /**
     * The outer catch is a second guard, since off already catches exceptions raised by putQueue.
     */
    @Override
    public void run() {
        try {
            off(rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * This public method can also be called directly with another item; it uses the argument, not
     * the field.
     */
    public void off(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return;
        }
        try {
            // Queue failures are caught here, so one bad item does not affect later tasks.
            sendGoodsService.putQueue(rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".off.e", e);
        }
    }
}
