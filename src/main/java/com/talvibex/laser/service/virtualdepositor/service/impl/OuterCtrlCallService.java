/*
 * Queue-backed processor for single VdFaccountOuterCtrl records. Each one taken by
 * OuterCallPollThread is sent through VdFaccountService.sendOuterCtrlCall.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountService;

public class OuterCtrlCallService extends BaseProcessService<VdFaccountOuterCtrl> {


	private VdFaccountService vdFaccountService;

	public VdFaccountService getVdFaccountService() {
		return vdFaccountService;
	}

	public void setVdFaccountService(VdFaccountService vdFaccountService) {
		this.vdFaccountService = vdFaccountService;
	}

	/**
	 * Stores the delegate only; unlike the clear services, it makes no pollExecutor call.
	 */
	OuterCtrlCallService(VdFaccountService vdFaccountService){
        this.vdFaccountService=vdFaccountService;
    }

    protected void updateEnd() {

    }

    public void doStart(VdFaccountOuterCtrl vdFaccountOuterCtrl) {

    	vdFaccountService.sendOuterCtrlCall(vdFaccountOuterCtrl);

    }



    @Override
    protected String getKey(VdFaccountOuterCtrl t) {
        if (null == t)
            return "";
        // Outer-ctrl number N1 and tenant T1 give the key N1-T1; a null record gets the empty
        // string.
        return t.getFaccountOuterCtrlNo() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(VdFaccountOuterCtrl t) {
        // Returns false for every record.
        return false;
    }

}
