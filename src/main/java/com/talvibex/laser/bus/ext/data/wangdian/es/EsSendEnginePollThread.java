/*
 * Runs an endless consumer loop that takes goods items from the shared EsSendEngineService queue
 * and hands each one to doStart; an exception from either call is logged under SYS_CODE and the
 * outer loop starts polling again.
 */
package com.talvibex.laser.bus.ext.data.wangdian.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
        this.esSendEngineService = esSendEngineService;
    }
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public void run() {
        RsResourceGoodsDomain poolSkubean = null;
        // keep polling even after a failed item
        while (true) {
            try {
                while (true) {
                    poolSkubean = (RsResourceGoodsDomain) esSendEngineService.takeQueue();
                    // A null result from takeQueue is skipped rather than passed to doStart.
                    if (null != poolSkubean) {
                        esSendEngineService.doStart(poolSkubean);
                    }
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
            }
        }
    }
}
