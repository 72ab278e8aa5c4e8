/*
 * Feeds a batch of trades, given at construction, into PtradeService with one putQueue call per
 * trade, so the queuing runs off the caller's thread once run starts.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts one page of items into PtradeService's queue.
 */
public class PtradePutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "pte.PtradePutThread";

    private PtradeService service;
    private List<PtePtrade> list;

    public PtradePutThread(PtradeService service, List<PtePtrade> list) {
        this.service = service;
        this.list = list;
    }

    @Override
    public void run() {
        if (null == list || list.isEmpty()) {
            return;
        }
        for (PtePtrade t : list) {
            // Each put has its own try, so a trade that fails to queue is logged and the rest
            // still go in.
            try {
                service.putQueue(t);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
            }
        }
    }
}
