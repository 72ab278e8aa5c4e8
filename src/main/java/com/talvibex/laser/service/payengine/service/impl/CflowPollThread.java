package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PeCflow;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the items of CflowService's queue one by one and runs them; a failed item goes to the error queue.
 */
public class CflowPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pe.CflowPollThread";

    private CflowService service;

    public CflowPollThread(CflowService service) {
        super();
        this.service = service;
    }

    public void run() {
        java.util.List<PeCflow> t = null;
        while (true) {
            try {
                t = service.takeQueue();
                if (null != t) {
                    service.doStart(t);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != t) {
                    service.putErrorQueue(t);
                }
            }
        }
    }
}
