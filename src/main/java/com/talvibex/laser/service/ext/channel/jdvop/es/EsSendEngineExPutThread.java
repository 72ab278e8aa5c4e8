/*
 * One-shot producer paired with EsSendEngineExPollThread: it feeds a fixed list of PoolSkubean
 * items into EsSendEngineExService.putQueue in list order and then ends.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEngineExPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsSendEngineExPutThread.ContractPutThread";
    private EsSendEngineExService esSendEngineExService;

    private List<PoolSkubean> poolSkubeanList;

    public EsSendEngineExPutThread(EsSendEngineExService esSendEngineExService, List<PoolSkubean> poolSkubeanList) {
        this.esSendEngineExService = esSendEngineExService;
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
     * A null or empty list is a no-op. There is no per-item catch, so an exception from putQueue
     * leaves the loop and the later items in the list are not queued; run() only logs it.
     */
    public void off(List<PoolSkubean> poolSkubeanList) {
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        for (PoolSkubean poolSkubean : poolSkubeanList) {
            esSendEngineExService.putQueue(poolSkubean);
        }
    }
}
