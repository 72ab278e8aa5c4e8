/*
 * Lets channel records be saved one at a time away from the caller. Records placed on this
 * BaseProcessService are drawn by PteptfchannelPollThread, which calls doStart, and doStart hands
 * each one to PtePtfchannelService.savePtfchannelbyList. Records are keyed by their
 * ptfchannelCode.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannel;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelService;

import java.util.concurrent.TimeUnit;

/**
 * The queue of platform channels to save.
 */
public class PteptFchannelService extends BaseProcessService<PtePtfchannel> {

    private PtePtfchannelService service;

    public PteptFchannelService(PtePtfchannelService service) {
        super();
        this.service = service;
        this.pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void updateEnd() {
        return;
    }

    @Override
    public void doStart(PtePtfchannel t) {
        // singletonList makes a fixed one-element list, so savePtfchannelbyList gets an
        // UnsupportedOperationException if it tries to add or remove entries.
        service.savePtfchannelbyList(java.util.Collections.singletonList(t));
    }

    @Override
    protected String getKey(PtePtfchannel t) {
        if (null == t) {
            // A null record yields a null key instead of a NullPointerException.
            return null;
        }
        return t.getPtfchannelCode();
    }

    @Override
    protected boolean checkErrorEx(PtePtfchannel t) {
        return false;
    }
}
