/*
 * Pushes a list of AiChannelSendList records, fixed at construction, into the EsSendEngineService
 * queue once, on its own thread. EsSendEnginePollThread later takes them from the same service.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;

    private List<AiChannelSendList> resChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<AiChannelSendList> resChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.resChannelsendlistList=resChannelsendlistList;
    }

    public void run() {
        try {
            off(resChannelsendlistList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<AiChannelSendList> resChannelsendlistList) {
        // A null or empty list returns at once without touching the queue.
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty())
            return;
        // There is no catch for each record. If putQueue throws, the remaining records are not
        // queued, and run only logs the exception.
        for (AiChannelSendList resChannelsendlist : resChannelsendlistList) {
            esSendEngineService.putQueue(resChannelsendlist);
        }
    }

}
