package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the items of ClearInfoService's queue one by one and runs them; a failed item goes to the error queue.
 */
public class ClearInfoPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pe.ClearInfoPollThread";

    private ClearInfoService service;

    public ClearInfoPollThread(ClearInfoService service) {
        super();
        this.service = service;
    }

    public void run() {
        PayClearInfoQ t = null;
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
