/*
 * When the thread runs, it hands a list of PoolSkubean items, fixed at construction, to
 * EsSendEngineService.putQueue one at a time. EsSendEnginePollThread takes them from the same
 * service.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends  AbstractEtcInfoThread{
    private EsSendEngineService esSendEngineService;

    private List<PoolSkubean> poolSkubeanList;

    public static final String SYS_CODE ="EsEnginePutThread.ContractPutThread";

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<PoolSkubean> poolSkubeanList) {
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        try {
            // run catches and logs anything that escapes off, so a failed enqueue ends this thread
            // without propagating.
            off(this.poolSkubeanList);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }

    /**
     * A null or empty list enqueues nothing. Items go in list order, and no per-item catch is
     * present. If putQueue throws, the loop stops, later items stay unqueued, and run logs the
     * exception.
     */
    public void off(List<PoolSkubean> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        for (PoolSkubean poolSkubean : poolSkubeanList) {
            esSendEngineService.putQueue(poolSkubean);
        }
    }
}
