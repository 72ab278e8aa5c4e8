/*
 * Endless consumer for EsSendEngineService: each pass takes one data-list record from its queue
 * and passes it to doStart. Any exception is logged, and the record taken is pushed to the
 * engine's error queue so it is not lost.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.es.EsSendEngineService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    /**
     * Unlike the sendgoods poll threads, which share one code, this code is used by no other class
     * here, so its log lines are distinguishable.
     */
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    
    private EsSendEngineService esSendEngineService;
    
    public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
        this.esSendEngineService = esSendEngineService;
    }
    
    @Override
    public void run() {
        SgSendgoodsDatalist sgSendgoodsDatalist = null;
        // The loop has no exit apart from an Error escaping the catch; a null take is skipped.
        for (;;) {
            try {
            	sgSendgoodsDatalist = esSendEngineService.takeQueue();
                if (null != sgSendgoodsDatalist) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoodsDatalist.getSendgoodsDatalistCode());
                    esSendEngineService.doStart(sgSendgoodsDatalist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Records are identified in the log by their data-list code before being moved to
                // the error queue.
                if (null != sgSendgoodsDatalist) {
                    logger.error(SYS_CODE, "=======rere=======:" + sgSendgoodsDatalist.getSendgoodsDatalistCode());
                    esSendEngineService.putErrorQueue(sgSendgoodsDatalist);
                }
            } 
        }
    }
}
