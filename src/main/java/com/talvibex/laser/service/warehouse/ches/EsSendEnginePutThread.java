/*
 * One-shot producer for the WhChannelsendlist records given at construction. When run, it pushes
 * each record into EsSendEngineService's queue in list order, and it logs any exception instead of
 * throwing it.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    private List<WhChannelsendlist> whChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<WhChannelsendlist> whChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.whChannelsendlistList = whChannelsendlistList;
    }

    @Override
    public void run() {

        try {
            off(whChannelsendlistList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * A null or empty list returns at once. A putQueue exception stops the loop, so later records
     * are not queued, and the error surfaces only in run's log.
     */
    public void off(List<WhChannelsendlist> whChannelsendlistList) {
        if (null == whChannelsendlistList || whChannelsendlistList.isEmpty())
            return;
        for (WhChannelsendlist whChannelsendlist : whChannelsendlistList) {
            esSendEngineService.putQueue(whChannelsendlist);
        }
    }
}
