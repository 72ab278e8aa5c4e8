/*
 * Runs an endless worker loop that takes CrmsChannelSendList items from the EsSendEngineService
 * queue and passes each one to doStart. Any exception is logged, and the item held at that moment
 * goes to putErrorQueue, so a failing item never stops the loop.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
    	CrmsChannelSendList crmsChannelSendList = null;
        while (true) {
            try {
            	crmsChannelSendList = esSendEngineService.takeQueue();
                // A null from takeQueue is skipped, and the loop asks again.
                if (null != crmsChannelSendList) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + crmsChannelSendList.getChannelsendlistCode());
                    esSendEngineService.doStart(crmsChannelSendList);
                }
            }catch (Exception e) {
            	logger.error(SYS_CODE, e);
            	// Only a non-null item can be rerouted; a failure before any item has been taken
            	// is just logged.
            	if(null != crmsChannelSendList){
            		logger.error(SYS_CODE, "=======rere=======:"+crmsChannelSendList.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(crmsChannelSendList);
            	}
            }
        }
    }

}
