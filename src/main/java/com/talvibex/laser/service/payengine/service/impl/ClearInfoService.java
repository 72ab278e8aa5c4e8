/*
 * Runs clearing-info work items (PayClearInfoQ) through the inherited process framework. The
 * constructor stores three services and configures the executor, doStart passes each item to the
 * clear-order service, and getKey gives each item an identity string. The payment and
 * protocol-clearing services are held so they can be read back through getters, as
 * PePayClearServiceImpl does when paging stored clearing records.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;
import com.talvibex.laser.service.payengine.service.PePaymentService;
import com.talvibex.laser.service.payengine.service.PeProtClearagService;

import java.util.concurrent.TimeUnit;

public class ClearInfoService extends BaseProcessService<PayClearInfoQ> {

    private PeClearOrderService peClearOrderService;

    private PeProtClearagService peProtClearagService;

    private PePaymentService pePaymentService;

    public PePaymentService getPePaymentService() {
        return pePaymentService;
    }

    public void setPePaymentService(PePaymentService pePaymentService) {
        this.pePaymentService = pePaymentService;
    }

    public PeProtClearagService getPeProtClearagService() {
        return peProtClearagService;
    }

    public void setPeProtClearagService(PeProtClearagService peProtClearagService) {
        this.peProtClearagService = peProtClearagService;
    }

    public PeClearOrderService getPeClearOrderService() {
        return peClearOrderService;
    }

    public void setPeClearOrderService(PeClearOrderService peClearOrderService) {
        this.peClearOrderService = peClearOrderService;
    }

    /**
     * Calls pollExecutor with 80, 80 and 30 seconds after the fields are set;
     * PePayClearServiceImpl then adds 80 poll threads to this service.
     */
    public ClearInfoService(PeClearOrderService peClearOrderService, PeProtClearagService peProtClearagService, PePaymentService pePaymentService) {
        this.peClearOrderService = peClearOrderService;
        this.peProtClearagService = peProtClearagService;
        this.pePaymentService =  pePaymentService;
        pollExecutor(80, 80, 30L, TimeUnit.SECONDS);
    }

    /**
     * Left empty, so nothing extra happens when processing ends.
     */
    @Override
    protected void updateEnd() {

    }

    /**
     * All clearing work is done by PeClearOrderService.clearInfo; this method only forwards the
     * item.
     */
    public void doStart(PayClearInfoQ payClearInfoQ) {
        peClearOrderService.clearInfo(payClearInfoQ);
    }

    /**
     * Builds the key as seqno-tenant, so seqno S1 and tenant T1 give "S1-T1"; a null item yields a
     * null key.
     */
    @Override
    protected String getKey(PayClearInfoQ t) {
        if (null == t) {
            return null;
        }
        return t.getPeProtClearinfo().getProtClearinfoSeqno() + "-" + t.getPeProtClearinfo().getTenantCode();
    }

    /**
     * No item is classed as an error here, whatever its content.
     */
    @Override
    protected boolean checkErrorEx(PayClearInfoQ t) {
        return false;
    }
}
