/*
 * Saves each list of PeProtCrule items that passes through the base process queue with one call to
 * PeProtCruleService.savePeProtCruleByList. The base class supplies the queue, the error queue and
 * the poll pool set up in the constructor.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeProtCrule;
import com.talvibex.laser.service.payengine.service.PeProtCruleService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The queue of clearing rules copied to a tenant: each list is saved.
 */
public class CflowCruleService extends BaseProcessService<List<PeProtCrule>> {

    private PeProtCruleService service;

    public CflowCruleService(PeProtCruleService service) {
        super();
        this.service = service;
        this.pollExecutor(10, 10, 30L, TimeUnit.SECONDS);
    }

    @Override
    protected void updateEnd() {
        return;
    }

    @Override
    public void doStart(List<PeProtCrule> list) throws Exception {
        service.savePeProtCruleByList(list);
    }

    @Override
    protected String getKey(List<PeProtCrule> list) {
        // Null and empty lists both give a null key, unlike the payment and clearing queues, which
        // give an empty string for null.
        if (null == list || list.isEmpty()) {
            return null;
        }
        // Keys by list instance, not contents, so two lists holding the same rules get different
        // keys; identity hash codes are not unique, so two live lists can still share one.
        return String.valueOf(System.identityHashCode(list));
    }

    @Override
    protected boolean checkErrorEx(List<PeProtCrule> list) {
        return false;
    }
}
