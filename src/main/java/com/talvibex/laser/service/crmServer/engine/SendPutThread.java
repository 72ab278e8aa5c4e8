/*
 * Pushes a batch of CrmsChannelSend items from its own thread into the SendService queue for
 * SendPollThread to take. run calls off once, and the thread ends when off returns.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "service.crmServer.SendPutThread";

    private SendService sendService;
    private List<CrmsChannelSend> crmsChannelSendList;

    public SendPutThread(SendService sendService,List<CrmsChannelSend> crmsChannelSendList) {
        this.sendService = sendService;
        this.crmsChannelSendList = crmsChannelSendList;
    }

    @Override
    public void run() {
        try {
            try {
            	off(crmsChannelSendList);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".run.e", e);
			}
        } finally {
        }
    }

	public void off(List<CrmsChannelSend> resChannelsendList) {
    	 // A null or empty input queues nothing.
    	 if(null == resChannelsendList || resChannelsendList.isEmpty()){
    		 return;
    	 }
    	 for(CrmsChannelSend resChannelsend:resChannelsendList){
    		 // Each putQueue call has its own catch, so a failing item is logged and skipped while
    		 // the rest are still queued, unlike EsSendEnginePutThread.off.
    		 try{
    			 sendService.putQueue(resChannelsend);
    		 }catch (Exception e) {
    			 logger.error(SYS_CODE + ".off.e", e);
			}
    	 }
    }

}
