/*
 * Runs forever on its own thread, taking AiChannelSendList records from the EsSendEngineService
 * queue and handing each one to doStart. When the take or doStart throws, it logs the exception
 * and puts the most recently taken record on the service's error queue.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
        AiChannelSendList resChannelsendlist = null;//初始化工作
        // The loop has no exit condition. Exceptions are caught inside it, so a failing record
        // does not end the thread.
        while (true) {
            try {
                resChannelsendlist = (AiChannelSendList) esSendEngineService.takeQueue();
                // A null from takeQueue is skipped and the loop polls again.
                if (null != resChannelsendlist) {
                    //处理当前发送记录
                    logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(resChannelsendlist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != resChannelsendlist) {
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(resChannelsendlist);
                }
            }
        }
    }

}
