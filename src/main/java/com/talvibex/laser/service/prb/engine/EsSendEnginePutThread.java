/*
 * Feeds a fixed list of channel send list items into the engine's queue on its own thread, with
 * one putQueue call per item in list order.
 */
package com.talvibex.laser.service.prb.engine;

import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    /**
     * 引擎：队列中增加信息线程
     */
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;

    private List<PrbChannelsendlist> resChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<PrbChannelsendlist> resChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.resChannelsendlistList = resChannelsendlistList;
    }

    @Override
    public void run() {
        // Any exception is only logged. If putQueue throws for an item, the loop stops, so later
        // items in the list are not queued.
        try {
            off(resChannelsendlistList);
        } catch (Exception e) {
            logger.error("EsEnginePutThread.ContractPutThread.run.e", e);
        }
    }

    public void off(List<PrbChannelsendlist> resChannelsendlistList) {
        // A null or empty list queues nothing.
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) return;
        for (PrbChannelsendlist resChannelsendlist : resChannelsendlistList) {
            esSendEngineService.putQueue(resChannelsendlist);
        }

    }

}
