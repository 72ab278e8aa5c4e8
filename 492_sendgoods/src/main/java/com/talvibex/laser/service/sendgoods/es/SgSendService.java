/*
 * Queues waybill batch requests (SgSendgoodsReDomain) on the BaseProcessService machinery, and
 * doStart hands each one to SgOcContractBaseService.sendSaveSgSendGoodsBatch. Items are keyed by
 * contract bill code plus tenant code. The single constructor is the only place the polling
 * executor is configured.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgOcContractBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SgSendService extends BaseProcessService<SgSendgoodsReDomain> {

    private SgOcContractBaseService sgOcContractBaseService;

    public void setSgOcContractBaseService(SgOcContractBaseService sgOcContractBaseService) {
        this.sgOcContractBaseService = sgOcContractBaseService;
    }

    public SgSendService(SgOcContractBaseService sgOcContractBaseService) {
        this.sgOcContractBaseService = sgOcContractBaseService;

        // Besides the sizes, this call supplies an unbounded LinkedBlockingQueue, the default
        // thread factory and CallerRunsPolicy, which runs a task the executor rejects on the
        // submitting thread instead of throwing.
        pollExecutor(30, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {

    }

    public void doStart(SgSendgoodsReDomain sgSendgoodsReDomain) {
        sgOcContractBaseService.sendSaveSgSendGoodsBatch(sgSendgoodsReDomain);
    }
    @Override
    protected String getKey(SgSendgoodsReDomain t) {
        if (null == t) {
            return "";
        }
        // Example: bill code C100 and tenant T1 give "C100-T1"; a null field is printed as "null".
        return t.getContractBillcode() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(SgSendgoodsReDomain t) {
        return false;
    }
}
