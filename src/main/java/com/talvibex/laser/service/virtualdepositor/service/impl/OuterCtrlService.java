/*
 * Supplies the record-specific hooks for a BaseProcessService over VdFaccountOuterCtrl records.
 * doStart forwards a record to VdFaccountService.sendOuterCtrlOpenFaccount. getKey builds each
 * record's key from its control number and tenant code. checkErrorEx returns false for every
 * record.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterCtrl;
import com.talvibex.laser.service.virtualdepositor.service.VdFaccountService;

public class OuterCtrlService extends BaseProcessService<VdFaccountOuterCtrl> {

    private VdFaccountService vdFaccountService;
    public VdFaccountService getVdFaccountService() {
        return vdFaccountService;
    }

    public void setVdFaccountService(VdFaccountService vdFaccountService) {
        this.vdFaccountService = vdFaccountService;
    }

    /**
     * Package-private, so only classes in this package can build the service. The
     * VdFaccountService given here is the one doStart calls.
     */
    OuterCtrlService(VdFaccountService vdFaccountService) {
        super();
        this.vdFaccountService=vdFaccountService;
    }

    protected void updateEnd(){

    }
    public void doStart(VdFaccountOuterCtrl vdFaccountOuterCtrl){
        vdFaccountService.sendOuterCtrlOpenFaccount(vdFaccountOuterCtrl);
    }

    @Override
    protected String getKey(VdFaccountOuterCtrl t) {
        if(null==t){
            return "";
        }
        return t.getFaccountOuterCtrlNo()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(VdFaccountOuterCtrl t) {
        return false;
    }

}
