/*
 * Binds OcRefundEngineService to the BaseProcessService machinery for OcRefund. The constructor
 * stores the engine service and sets up the base's poll executor. doStart sends one refund to the
 * engine job with type "19". getKey gives the base a per-refund key, and checkErrorEx never flags
 * a refund as an error.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class RefundCommitService extends BaseProcessService<OcRefund> {
    private OcRefundEngineService ocRefundEngineService;

    public RefundCommitService(OcRefundEngineService ocRefundEngineService ) {
        this.ocRefundEngineService=ocRefundEngineService;

        // Runs after the engine service field is set, so the field is already filled when the
        // executor is set up.
        pollExecutor(50, 50, 30, TimeUnit.SECONDS);

    }

    public OcRefundEngineService getOcRefundEngineService() {
        return ocRefundEngineService;
    }

    public void setOcRefundEngineService(OcRefundEngineService ocRefundEngineService) {
        this.ocRefundEngineService = ocRefundEngineService;
    }

    protected void updateEnd() {
    }

    public void doStart(OcRefund ocRefund) {
        ocRefundEngineService.sendOcRefundJob(ocRefund,"19");

    }

    @Override
    protected String getKey(OcRefund t) {
        // A null refund maps to an empty key; otherwise refund code R1 with tenant T2 gives
        // "R1-T2".
        if(null==t) return "";
        return t.getRefundCode()+"-"+t.getTenantCode();
    }
	@Override
	protected boolean checkErrorEx(OcRefund t) {
		// Every refund passes this check, since it always returns false.
		return false;
	}

}
