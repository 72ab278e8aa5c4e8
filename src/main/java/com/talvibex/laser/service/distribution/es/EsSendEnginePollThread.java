/*
 * Runs an endless consumer loop: it takes DisChannelsendlist items from the EsSendEngineService
 * queue and passes each one to doStart. If an exception is thrown, it logs the exception, moves
 * the current item to the service's error queue and goes on with the loop.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * es日志引擎 消息发送
 * 
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    /** 轮询线程 */
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
        // Declared outside the loop so that the catch block can still reach the item being handled
        // when the exception was thrown.
        DisChannelsendlist disChannelsendlist = null;
        // There is no exit condition; only a Throwable that is not an Exception ends the thread.
        while (true) {
            try {
                disChannelsendlist = (DisChannelsendlist) esSendEngineService.takeQueue();
                // A null take is skipped and the loop polls again.
                if (null != disChannelsendlist) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(disChannelsendlist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != disChannelsendlist) {
                    logger.error(SYS_CODE, "=======rere=======:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(disChannelsendlist);
                }
            }
        }
    }
}
