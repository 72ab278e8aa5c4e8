/*
 * Runs forever, pulling goods records from the shared EsSendEngineService queue and passing each
 * one to doStart, so it acts as the consumer for the records that EsSendEnginePutThread enqueues.
 */
package com.talvibex.laser.service.wdp.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;


    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
        RsResourceGoodsDomain poolSkubean = null;
        // When takeQueue returns null, the inner loop ends and this outer loop calls it again
        // straight away. An exception from one record is logged, and the loop then goes on to the
        // next take.
        while (true){
            try {
                while ((poolSkubean = esSendEngineService.takeQueue()) != null) {
                    esSendEngineService.doStart(poolSkubean);
                }
            }catch (Exception e){
                logger.error(SYS_CODE, e);
            }
        }
    }
}
