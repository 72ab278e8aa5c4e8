/*
 * Feeds a fixed list of InfChannelsendlist records into InfSendEngineService's queue in one
 * background run, where InfSendEnginePollThread takes them for processing.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class InfSendEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private InfSendEngineService esSendEngineService;
    private List<InfChannelsendlist> resChannelsendlistList;

    public InfSendEnginePutThread(InfSendEngineService esSendEngineService, List<InfChannelsendlist> resChannelsendlistList) {
          this.esSendEngineService = esSendEngineService;
          this.resChannelsendlistList = resChannelsendlistList;
    }

    public void run() {
        try{
            // An exception from off is logged and ends the run, so records after the one whose
            // putQueue failed are not queued; InfSendPutThread catches each record's failure
            // instead.
            off(resChannelsendlistList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }
    
    public void off(List<InfChannelsendlist> resChannelsendlistList) {
        // A null or empty list queues nothing.
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) {
            return;
        }
        for (InfChannelsendlist resChannelsendlist : resChannelsendlistList) {
        	esSendEngineService.putQueue(resChannelsendlist);
        }
    } 
}
