/*
 * Queue-backed processor for individual VdFaccountClear records. Records queued by
 * ClearCallPutThread and taken by ClearCallPollThread are passed one at a time to
 * VdFaccountService.saveFaccountClearCall.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountService;

import java.util.concurrent.TimeUnit;

public class ClearCallService extends BaseProcessService<VdFaccountClear> {


    private VdFaccountService vdFaccountService;

	public VdFaccountService getVdFaccountService() {
		return vdFaccountService;
	}

	public void setVdFaccountService(VdFaccountService vdFaccountService) {
		this.vdFaccountService = vdFaccountService;
	}

	ClearCallService(VdFaccountService vdFaccountService){
        this.vdFaccountService=vdFaccountService;
        // Sets up the base-class executor at construction, with arguments 50, 50 and 30 seconds.
        pollExecutor(50, 50,  30L, TimeUnit.SECONDS);
    }

    protected void updateEnd() {

    }

    public void doStart(VdFaccountClear vdFaccountClearDomain) {

    	vdFaccountService.saveFaccountClearCall(vdFaccountClearDomain);

    }



    @Override
    protected String getKey(VdFaccountClear t) {
        if (null == t)
            return "";
        // For seqno S1 and tenant T1 the key is S1-T1; a null record gets the empty string.
        return t.getFaccountClearSeqno() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(VdFaccountClear t) {
        // Returns false for every record.
        return false;
    }

}
