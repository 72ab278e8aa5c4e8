/*
 * Queue-backed processor for batches of VdFaccountType records. Each list taken by
 * FaccountTypePollThread is passed to VdFaccountTypeService.saveTypeByList in one call.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountType;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountTypeService;

import java.util.List;

public class FaccountTypeService  extends BaseProcessService<List<VdFaccountType>> {


    private VdFaccountTypeService vdFaccountTypeService;


	/**
	 * The delegate is set only here, since there is no setter, and no pollExecutor call is made.
	 */
	FaccountTypeService(VdFaccountTypeService vdFaccountTypeService){
        this.vdFaccountTypeService=vdFaccountTypeService;
    }

    protected void updateEnd() {

    }

    public void doStart(List<VdFaccountType> t) {

    	vdFaccountTypeService.saveTypeByList(t);
    }



    @Override
    protected String getKey(List<VdFaccountType> t) {
        // An empty list, like null, yields the empty string.
        if (null == t)
            return "";

        String key="";

        for (VdFaccountType v :t) {
        	if(!"".equals(key)){
        		key += "-";
        	}
        	// Type codes A and B under tenant T1 give the key A-T1-B-T1.
        	key += v.getFaccountTypeCode() +"-"+ v.getTenantCode();
		}

        return key;
    }
    @Override
    protected boolean checkErrorEx(List<VdFaccountType> t) {
        // Returns false for every batch.
        return false;
    }

}
