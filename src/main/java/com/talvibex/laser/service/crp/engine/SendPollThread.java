/*
 * Runs an endless loop that takes CrpChannelsend items from SendService's queue and calls doStart
 * on each non-null one. An exception from taking or processing is logged. The item in hand is then
 * given to putErrorQueue. The catch sits inside the loop, so the thread keeps polling after any
 * failure.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

    /**
     * 引擎：队列线程
     */
    public static final String SYS_CODE = "service.adapter.crp.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService SendService) {
        this.sendService = SendService;
    }

    @Override
    public void run() {
    	// Declared before the loop so the catch block can hand the current item to the error
    	// queue.
    	CrpChannelsend resChannelsend = null;
        while (true) {
            try {
            	resChannelsend = (CrpChannelsend) sendService.takeQueue();
                // A null result is skipped without calling doStart.
                if (null != resChannelsend) {
                    logger.debug(SYS_CODE+".dostart","==============:" + resChannelsend.getChannelsendCode());
                    sendService.doStart(resChannelsend);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != resChannelsend) {
                    logger.error(SYS_CODE,"=======rere=======:" + resChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(resChannelsend);
                }
            }
        }
    }
}
