/*
 * Runs an endless worker loop that calls takeQueue on the shared EsSendEngineService, casts the
 * result to PoolSkubean and passes any non-null item to doStart. EsSendEnginePutThread feeds the
 * same service through putQueue.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    private EsSendEngineService esSendEngineService;

    public static final String SYS_CODE ="EsEnginePollThread.PatmentPollThread";

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    @Override
    public void run() {
        PoolSkubean poolSkubean= null;
        while (true) {
            try {
                poolSkubean= (PoolSkubean) esSendEngineService.takeQueue();
                if (null != poolSkubean) {
                    esSendEngineService.doStart(poolSkubean);
                }
            } catch (Exception e) {
                // Unlike the other poll threads here, a failed item is only logged and is not
                // passed to putErrorQueue. The loop then goes on to the next take.
                logger.error(SYS_CODE, e);
            }
        }
    }


}
