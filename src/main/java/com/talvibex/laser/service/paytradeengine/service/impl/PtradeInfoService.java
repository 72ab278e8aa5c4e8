/*
 * Adapts PtePtradeService.sendPtradeCommit to the BaseProcessService queue, so commits run on
 * PtradeInfoPollThread instead of the caller's thread. Items are keyed by ptradeSeqno, the same
 * key PtradeService uses for its trades.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

import java.util.concurrent.TimeUnit;

/**
 * The queue of committed trades: each one goes on to its asynchronous commit (pte.ptrade.sendPtradeCommit).
 */
public class PtradeInfoService extends BaseProcessService<PtePtrade> {

    private PtePtradeService service;

    public PtradeInfoService(PtePtradeService service) {
        super();
        this.service = service;
        this.pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void updateEnd() {
        return;
    }

    @Override
    public void doStart(PtePtrade t) {
        // An exception from sendPtradeCommit propagates to PtradeInfoPollThread, which logs it and
        // passes the trade to putErrorQueue.
        service.sendPtradeCommit(t);
    }

    @Override
    protected String getKey(PtePtrade t) {
        if (null == t) {
            return null;
        }
        return t.getPtradeSeqno();
    }

    @Override
    protected boolean checkErrorEx(PtePtrade t) {
        return false;
    }
}
