/*
 * Feeds a fixed batch of PtPotentialSendList items, given at construction, into
 * EsSendEngineService's queue from a thread of its own. run wraps the whole batch in one try, so
 * an exception is logged and not rethrown.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    private List<PtPotentialSendList> ptPotentialSendListList;
	
    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<PtPotentialSendList> ptPotentialSendListList) {
        this.esSendEngineService=esSendEngineService;
        this.ptPotentialSendListList=ptPotentialSendListList;
    }
	
    @Override
    public void run() {
        try {
        	off(ptPotentialSendListList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<PtPotentialSendList> ptPotentialSendListList) {
        // Null or empty input does nothing; a failing putQueue ends the loop, and the later items
        // of the batch are not queued.
        if(null == ptPotentialSendListList || ptPotentialSendListList.isEmpty()){
            return;
        }
        for (PtPotentialSendList pmChannelsendlist : ptPotentialSendListList) {
        	esSendEngineService.putQueue(pmChannelsendlist);
        }
    }

}
