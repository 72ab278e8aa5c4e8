/*
 * Runs an endless consumer loop that pulls PoolSkubean items from EsSendEngineExService.takeQueue
 * and hands each non-null one to doStart, which saves it through the goods service. Any exception
 * is logged under SYS_CODE and the loop carries on with the next take.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEngineExPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsSendEngineExPollThread.PatmentPollThread";
    private EsSendEngineExService esSendEngineExService;

    public EsSendEngineExPollThread(EsSendEngineExService esSendEngineExService) {
        this.esSendEngineExService = esSendEngineExService;
    }

    @Override
    public void run() {
        PoolSkubean poolSkubean = null;
        while (true) {
            try {
                poolSkubean = esSendEngineExService.takeQueue();
                if (null != poolSkubean) {
                    esSendEngineExService.doStart(poolSkubean);
                }
            } catch (Exception e) {
                // Unlike the message poll threads, the failed item is not passed to an error queue
                // here, so it is only visible in the log.
                logger.error(SYS_CODE, e);
            }
        }
    }
}
