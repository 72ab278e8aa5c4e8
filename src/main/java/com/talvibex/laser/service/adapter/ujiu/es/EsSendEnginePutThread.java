/*
 * Feeds a fixed list of goods records into the goods-pool queue of EsSendEngineService on its own
 * thread; EsSendEnginePollThread takes them from that same service.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;

    private List<RsResourceGoodsDomain> poolSkubeanList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<RsResourceGoodsDomain> poolSkubeanList) {
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {

        // An exception from putQueue ends off at that item, so the later items are not queued. The
        // exception is logged here, and then the thread finishes.
        try {
            off(this.poolSkubeanList);
        } catch (Exception e) {
            logger.error("EsEnginePutThread.ContractPutThread.run.e", e);
        }

    }
    /**
     * 将数据存入到队列中
     */
    public void off(List<RsResourceGoodsDomain> poolSkubeanList) {
        // A null or empty list queues nothing.
        if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
            return;
        }
        for (RsResourceGoodsDomain poolSkubean : poolSkubeanList) {
            // Items are queued in list order.
            esSendEngineService.putQueue(poolSkubean);
        }

    }
}
