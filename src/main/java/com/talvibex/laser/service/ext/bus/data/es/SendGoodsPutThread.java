/*
 * Hands a single goods domain to the goods service's putQueue on its own thread, so the enqueue
 * does not run on the caller's thread. SendGoodsPollThread drains items through the service's
 * takeQueue.
 */
package com.talvibex.laser.service.ext.bus.data.es;

import com.talvibex.laser.service.ext.maihe.es.SendGoodsService;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "busdataweibo.SendMessagePutThread";

    private SendGoodsService sendGoodsService;
    private RsResourceGoodsDomain rsResourceGoodsDomain;

    public SendGoodsPutThread(SendGoodsService sendMessageService, RsResourceGoodsDomain rsResourceGoodsDomain){
        this.sendGoodsService = sendMessageService;
        this.rsResourceGoodsDomain = rsResourceGoodsDomain;
    }

    public void run() {
        try{
            off(rsResourceGoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".run.e", e);
        }
    }
    /**
     * A null domain is ignored. Errors from putQueue are logged here, so the catch in run only
     * sees failures outside putQueue.
     */
    public void off(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(null == rsResourceGoodsDomain)
            return;
        try {
            sendGoodsService.putQueue(rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".off.e",e);
        }
    }
}
