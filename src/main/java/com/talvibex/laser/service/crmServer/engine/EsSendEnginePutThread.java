/*
 * Feeds a batch of CrmsChannelSendList items from its own thread into the EsSendEngineService
 * queue, where EsSendEnginePollThread later takes them. run calls off once; off queues the items
 * in list order, and the thread ends when off returns or fails.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;
    private List<CrmsChannelSendList> crmsChannelSendLists;
    

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<CrmsChannelSendList> crmsChannelSendLists) {
        this.esSendEngineService = esSendEngineService;
        this.crmsChannelSendLists = crmsChannelSendLists;
    }

    @Override
    public void run() {
        try {
            try {
            	// Any exception from off is logged here instead of escaping run.
            	off(crmsChannelSendLists);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".run.e", e);
			}
        } finally {
        }
    }
    
    
    public void off(List<CrmsChannelSendList> crmsChannelSendLists) {
    	 // A null or empty list queues nothing.
    	 if(null == crmsChannelSendLists || crmsChannelSendLists.isEmpty()){
    		 return;
    	 }
    	 // There is no per-item catch, so if putQueue throws, the remaining items are not queued
    	 // and run logs the exception.
    	 for(CrmsChannelSendList crmsChannelSendList:crmsChannelSendLists){
    		 esSendEngineService.putQueue(crmsChannelSendList);
    	 }
    }

}
