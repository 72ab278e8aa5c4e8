/*
 * Runs an endless loop that takes CrpChannelsendlist items from the queue held by
 * EsSendEngineService and hands each one to the service's doStart. Any exception from taking or
 * processing is logged. The item in hand, if there is one, goes to putErrorQueue so the service's
 * error handling sees it. The catch sits inside the loop, so one failure never stops the thread.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    /**
     * 引擎：轮询自动接收线程
     */
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService patmentEngineService) {
        this.esSendEngineService = patmentEngineService;
    }

    @Override
    public void run() {
        // Declared before the loop so that the catch block can still reach the item that was being
        // processed.
        CrpChannelsendlist resChannelsendlist = null;
        while (true) {
            try {
                resChannelsendlist = (CrpChannelsendlist) esSendEngineService.takeQueue();
                // A null result is skipped and the loop asks the queue again.
                if (null != resChannelsendlist) {
                    logger.debug("EsEnginePollThread.PatmentPollThread.dostart","==============:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(resChannelsendlist);
                }
            } catch (Exception e) {
                logger.error("EsEnginePollThread.PatmentPollThread", e);
                if (null != resChannelsendlist) {
                    logger.error("EsEnginePollThread.PatmentPollThread","=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
                    // This is the failure path for doStart as well, including the exception
                    // doStart throws after recording a memo.
                    esSendEngineService.putErrorQueue(resChannelsendlist);
                }
            }
        }
    }
}
