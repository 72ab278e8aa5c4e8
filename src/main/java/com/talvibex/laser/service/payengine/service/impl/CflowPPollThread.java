package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PeCflowPservice;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the items of CflowPService's queue one by one and runs them; a failed item goes to the error queue.
 */
public class CflowPPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pe.CflowPPollThread";

    private CflowPService service;

    public CflowPPollThread(CflowPService service) {
        super();
        this.service = service;
    }

    public void run() {
        java.util.List<PeCflowPservice> t = null;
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
