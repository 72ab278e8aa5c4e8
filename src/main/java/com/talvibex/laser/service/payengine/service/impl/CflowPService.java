/*
 * Saves each list of PeCflowPservice items that passes through the base process queue with one
 * call to PeCflowPserviceService.saveCflowPserviceByList. The base class supplies the queue, the
 * error queue and the poll pool set up in the constructor.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeCflowPservice;
import com.talvibex.laser.service.payengine.service.PeCflowPserviceService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The queue of flow process services copied to a tenant: each list is saved.
 */
public class CflowPService extends BaseProcessService<List<PeCflowPservice>> {

    private PeCflowPserviceService service;

    public CflowPService(PeCflowPserviceService service) {
        super();
        this.service = service;
        this.pollExecutor(10, 10, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void updateEnd() {
        return;
    }

    @Override
    public void doStart(List<PeCflowPservice> list) throws Exception {
        service.saveCflowPserviceByList(list);
    }

    @Override
    protected String getKey(List<PeCflowPservice> list) {
        // An empty list is treated like null and gets a null key rather than an empty-string key.
        if (null == list || list.isEmpty()) {
            return null;
        }
        // The key comes from the list object itself, so equal contents in two lists give two keys;
        // identity hash codes are not unique, so different lists may still collide.
        return String.valueOf(System.identityHashCode(list));
    }

    @Override
    protected boolean checkErrorEx(List<PeCflowPservice> list) {
        return false;
    }
}
