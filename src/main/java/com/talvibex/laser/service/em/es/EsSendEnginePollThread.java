/*
 * Endless consumer loop for EmChannelSendList items. Each non-null item taken from
 * EsSendEngineService goes to doStart, which saves it and throws when the save returns a message.
 * The catch logs the exception and puts the item on the service's error queue, so a failed save
 * ends up on that queue instead of stopping the thread.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
        EmChannelSendList resChannelsendlist = null;
        for (;;) {
            try {
                // 从队列取出待处理对象
            	resChannelsendlist = esSendEngineService.takeQueue();

                // A null result from takeQueue is ignored, and the loop continues.
                if (null != resChannelsendlist) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService. doStart(resChannelsendlist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != resChannelsendlist) {
                    // 放入错误队列
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(resChannelsendlist);
                }
            }
        }

    }

}
