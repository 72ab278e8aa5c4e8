package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

import java.util.concurrent.TimeUnit;

/**
 * The queue of trades whose business is still to be told of the payment (ptradeNotstatus 1): each one is sent its callback.
 */
public class PtradeService extends BaseProcessService<PtePtrade> {

    private PtePtradeService service;

    public PtradeService(PtePtradeService service) {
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
        service.savePtradeCallback(t);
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
