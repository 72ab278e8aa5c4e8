/*
 * Queue-backed processor for batches of VdFaccountClearDomain. Each list queued by ClearPutThread
 * is handed whole to VdFaccountService.faccounBalance once ClearPollThread takes it.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClearService  extends BaseProcessService<List<VdFaccountClearDomain>> {


	private VdFaccountService vdFaccountService;

	public VdFaccountService getVdFaccountService() {
		return vdFaccountService;
	}

	public void setVdFaccountService(VdFaccountService vdFaccountService) {
		this.vdFaccountService = vdFaccountService;
	}

	ClearService(VdFaccountService vdFaccountService){
        this.vdFaccountService=vdFaccountService;
        // Configures the base-class executor at construction, with arguments 50, 50 and 30
        // seconds.
        pollExecutor(50, 50,  30L, TimeUnit.SECONDS);
    }

    protected void updateEnd() {

    }

    public void doStart(List<VdFaccountClearDomain> vdFaccountClearDomainList) {

    	vdFaccountService.faccounBalance(vdFaccountClearDomainList);
    }



    @Override
    protected String getKey(List<VdFaccountClearDomain> t) {
        // Null and empty batches both get the empty string.
        if (null == t || t.isEmpty())
            return "";
        String key="";
        // Joins each entry's seqno-tenant pair with a hyphen, so entries (S1,T1) and (S2,T1) give
        // S1-T1-S2-T1. The first pair gets no leading separator because key is still empty at that
        // point.
        for (VdFaccountClearDomain v:t) {
        	if(!"".equals(key)){
        		key+="-";
        	}
        	key += v.getFaccountClearSeqno() + "-" + v.getTenantCode();
		}

        return key;
    }
    @Override
    protected boolean checkErrorEx(List<VdFaccountClearDomain> t) {
        // Returns false for every batch.
        return false;
    }

}
