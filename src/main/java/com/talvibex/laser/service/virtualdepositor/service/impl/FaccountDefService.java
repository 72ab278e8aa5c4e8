/*
 * Queue-backed processor for batches of VdFaccountDefReDomain records. Each list taken by
 * FaccountDefPollThread is passed in one call to VdFaccountDefService.saveDefByList.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountDefService;

import java.util.List;

public class FaccountDefService  extends BaseProcessService<List<VdFaccountDefReDomain>> {


    private VdFaccountDefService vdFaccountDefService;

	public VdFaccountDefService getVdFaccountDefService() {
		return vdFaccountDefService;
	}

	public void setVdFaccountDefService(VdFaccountDefService vdFaccountDefService) {
		this.vdFaccountDefService = vdFaccountDefService;
	}


	/**
	 * Unlike ClearService and ClearCallService, this constructor makes no pollExecutor call; it
	 * only stores the delegate.
	 */
	FaccountDefService(VdFaccountDefService vdFaccountDefService){
        this.vdFaccountDefService=vdFaccountDefService;
    }

    protected void updateEnd() {

    }

    public void doStart(List<VdFaccountDefReDomain> t) {

    	vdFaccountDefService.saveDefByList(t);
    }



    @Override
    protected String getKey(List<VdFaccountDefReDomain> t) {
        // Only null is checked here, but an empty list also yields the empty string because the
        // loop never runs.
        if (null == t )
            return "";

        String key="";

        for (VdFaccountDefReDomain v :t) {
        	if(!"".equals(key)){
        		key += "-";
        	}
        	// Each record adds a defCode-tenant pair, joined to the previous one by a hyphen, so
        	// codes D1 and D2 under T1 give D1-T1-D2-T1.
        	key += v.getFaccountDefCode() +"-"+ v.getTenantCode();
		}

        return key;
    }
    @Override
    protected boolean checkErrorEx(List<VdFaccountDefReDomain> t) {
        // Returns false for every batch.
        return false;
    }

}
