/*
 * Each pass asks PteptFchannelService.takeQueue for a record and, if one comes back, logs its code
 * and runs doStart, which saves it. The loop has no exit condition, so the thread keeps draining
 * for as long as nothing stops it from outside.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the items of PteptFchannelService's queue one by one and runs them; a failed item goes to the error queue.
 */
public class PteptfchannelPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pte.PteptfchannelPollThread";

    private PteptFchannelService service;

    public PteptfchannelPollThread(PteptFchannelService service) {
        super();
        this.service = service;
    }

    public void run() {
        PtePtfchannel t = null;
        while (true) {
            try {
                t = service.takeQueue();
                // A null from takeQueue is skipped and the loop asks again.
                if (null != t) {
                    logger.debug(SYS_CODE + ".dostart", "==============" + ":" + t.getPtfchannelCode());
                    service.doStart(t);
                }
            } catch (Exception e) {
                // Only Exception subclasses land here; an Error thrown by doStart escapes the loop
                // and ends the thread.
                logger.error(SYS_CODE, e);
                if (null != t) {
                    service.putErrorQueue(t);
                }
            }
        }
    }
}
