/*
 * Drains PtradeService on its own thread. Each pass takes one trade, logs its ptradeSeqno and
 * calls doStart, which sends the trade to PtePtradeService.savePtradeCallback. A failure is logged
 * inside the loop, so the thread moves on to the next trade, and the loop has no exit condition.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the items of PtradeService's queue one by one and runs them; a failed item goes to the error queue.
 */
public class PtradePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pte.PtradePollThread";

    private PtradeService service;

    public PtradePollThread(PtradeService service) {
        super();
        this.service = service;
    }

    public void run() {
        PtePtrade t = null;
        while (true) {
            try {
                t = service.takeQueue();
                if (null != t) {
                    logger.debug(SYS_CODE + ".dostart", "==============" + ":" + t.getPtradeSeqno());
                    service.doStart(t);
                }
            } catch (Exception e) {
                // Only Exception is caught; an Error from savePtradeCallback ends the thread.
                logger.error(SYS_CODE, e);
                if (null != t) {
                    service.putErrorQueue(t);
                }
            }
        }
    }
}
