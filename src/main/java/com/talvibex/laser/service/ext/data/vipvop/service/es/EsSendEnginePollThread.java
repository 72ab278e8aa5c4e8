/*
 * Runs the consumer side of the SPU queue. It loops forever, taking SpuData from the shared
 * EsSendEngineService queue and passing each item to that service's doStart, which hands it to
 * EsGoodsService.saveVipVopSpuIds. EsSendEnginePutThread feeds the same queue.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.SpuData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public final static String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    /**
     * Executes the business thread process.
     */
    public void run() {
        /*消息队列处理*/
    		SpuData mq = null;
        // The loop has no exit condition, so this thread runs for as long as the process does.
        while (true) {

            // Catching inside the loop means one failing item is logged and skipped, and the
            // thread goes on to take the next item.
            try {
                mq = esSendEngineService.takeQueue();
                if (null != mq) {
                    esSendEngineService.doStart(mq);
                }

            } catch (Exception e) {
                logger.error("EsEnginePollThread.PatmentPollThread",e);
            }

        }

    }
}
