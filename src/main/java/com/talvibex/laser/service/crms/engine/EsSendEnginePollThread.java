/*
 * Runs an endless consumer loop on EsSendEngineService: each pass takes one CrmsChannelSendList
 * from the service's queue and hands it to doStart. If taking or processing throws, the exception
 * is logged and the taken item is passed to putErrorQueue. The loop then goes on, and nothing in
 * it ever ends the thread.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

@SuppressWarnings({"all"})
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    // Prefix for this thread's log entries; logger itself is inherited from AbstractEtcInfoThread.
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
        this.esSendEngineService=esSendEngineService;
    }

    @Override
    public void run() {
        CrmsChannelSendList crmsChannelSendList =null;
        while (true){
            try {
                crmsChannelSendList = (CrmsChannelSendList)esSendEngineService.takeQueue();
                // A null from takeQueue is skipped, and the loop simply polls again.
                if (null != crmsChannelSendList) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + crmsChannelSendList.getChannelsendlistCode());
                    esSendEngineService.doStart(crmsChannelSendList);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != crmsChannelSendList) {
                    logger.error(SYS_CODE, "=======rere=======:" + crmsChannelSendList.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(crmsChannelSendList);
                }

            }
        }
    }
}
