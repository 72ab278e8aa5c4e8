/*
 * Feeds a fixed list of CrmsChannelSendList items into EsSendEngineService's queue in one pass, in
 * list order, for the poll thread to take and process. The list is fixed when the thread is
 * constructed.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

@SuppressWarnings({"all"})
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;
    private List<CrmsChannelSendList> crmsChannelSendLists;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<CrmsChannelSendList> crmsChannelSendLists){
        this.esSendEngineService=esSendEngineService;
        this.crmsChannelSendLists=crmsChannelSendLists;
    }

    @Override
    public void run() {
        try {
            // Any exception from off is only logged, and the thread then ends.
            off(crmsChannelSendLists);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        }
    }

    public void off(List<CrmsChannelSendList> crmsChannelSendLists){
        if(null==crmsChannelSendLists || crmsChannelSendLists.isEmpty()){
            return ;
        }
        // A putQueue exception ends this loop, so later items stay unqueued; run catches and logs
        // it.
        for (CrmsChannelSendList crmsChannelSendList:crmsChannelSendLists){
            esSendEngineService.putQueue(crmsChannelSendList);
        }
    }

}
