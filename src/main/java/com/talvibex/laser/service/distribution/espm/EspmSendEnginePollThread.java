/*
 * A single endless consumer for DisChannelsendlist items. Each pass takes one item from the
 * EspmSendEngineService queue and runs doStart on it. When that throws, the item is logged and
 * handed to putErrorQueue, and the loop goes on, so a producer such as EspmSendEnginePutThread
 * must fill the same service instance.
 */
package com.talvibex.laser.service.distribution.espm;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EspmSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EspmSendEngineService esSendEngineService;

    public EspmSendEnginePollThread(EspmSendEngineService pCheckPatmentService) {
        this.esSendEngineService = pCheckPatmentService;
    }

    @Override
    public void run() {
        // Declared outside the loop so the catch block can still reach the item whose processing
        // failed.
        DisChannelsendlist disChannelsendlist = null;
        // The loop has no exit: only an Error or other non-Exception Throwable leaves run.
        while (true) {
            try {
                disChannelsendlist = esSendEngineService.takeQueue();
                // A null from takeQueue is skipped and the loop polls again.
                if (null != disChannelsendlist) {
                    this.logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(disChannelsendlist);
                }
            } catch (Exception e) {
                this.logger.error(SYS_CODE, e);
                if (null != disChannelsendlist) {
                    this.logger.error(SYS_CODE, "=======rere=======:" + disChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(disChannelsendlist);
                }

            }
        }
    }
}
