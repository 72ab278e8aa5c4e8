/*
 * Feeds a fixed list of CrpChannelsendlist items into the EsSendEngineService queue on its own
 * thread, one putQueue call per item in list order, and then ends. The list is given at
 * construction and run passes it to off. An exception from any putQueue skips the remaining items
 * and is only logged by run.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    /**
     * 引擎：队列中增加信息线程
     */
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;

    private List<CrpChannelsendlist> resChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<CrpChannelsendlist> resChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.resChannelsendlistList = resChannelsendlistList;
    }

    @Override
    public void run() {
        try {
            off(resChannelsendlistList);
        } catch (Exception e) {
            logger.error("EsEnginePutThread.ContractPutThread.run.e", e);
        }
    }

    /**
     * Works on its argument, not the field, so it can also be called directly with another list.
     */
    public void off(List<CrpChannelsendlist> resChannelsendlistList) {
        // A null or empty list does nothing, so the thread ends at once.
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) return;
        for (CrpChannelsendlist resChannelsendlist : resChannelsendlistList) {
            esSendEngineService.putQueue(resChannelsendlist);
        }

    }

}
