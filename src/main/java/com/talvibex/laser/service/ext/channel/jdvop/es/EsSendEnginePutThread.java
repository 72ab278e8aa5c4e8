/*
 * Feeds EsSendEngineService's queue: run puts each PoolSkubean of the list given at construction
 * onto the queue, one after another, and then ends, while EsSendEnginePollThread takes them off
 * and saves them.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsSendEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;

    private List<PoolSkubean> poolSkubeanList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<PoolSkubean> poolSkubeanList) {
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        try {
            off(poolSkubeanList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * A null or empty list queues nothing; an exception from putQueue leaves this loop at that
     * item, so the later items are not queued, and run logs it.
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
