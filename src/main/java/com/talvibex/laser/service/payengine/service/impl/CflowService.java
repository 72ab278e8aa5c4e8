/*
 * Saves each list of PeCflow items that passes through the base process queue with one call to
 * PeCflowService.saveCflowByList. The base class supplies the queue, the error queue and the poll
 * pool set up in the constructor.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeCflow;
import com.talvibex.laser.service.payengine.service.PeCflowService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The queue of payment flows copied to a tenant: each list is saved by the flow service.
 */
public class CflowService extends BaseProcessService<List<PeCflow>> {

    private PeCflowService service;

    public CflowService(PeCflowService service) {
        super();
        this.service = service;
        this.pollExecutor(10, 10, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void updateEnd() {
        return;
    }

    @Override
    public void doStart(List<PeCflow> list) throws Exception {
        service.saveCflowByList(list);
    }

    @Override
    protected String getKey(List<PeCflow> list) {
        // Null and empty lists both return a null key instead of an empty string.
        if (null == list || list.isEmpty()) {
            return null;
        }
        // The key identifies the list instance, not the flows in it; two lists with the same flows
        // get different keys, and identity hash codes can collide.
        return String.valueOf(System.identityHashCode(list));
    }

    @Override
    protected boolean checkErrorEx(List<PeCflow> list) {
        return false;
    }
}
