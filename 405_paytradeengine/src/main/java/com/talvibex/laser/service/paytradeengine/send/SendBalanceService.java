/*
 * Queues balance operation records through the shared process-service base and hands each one to
 * PteBalanceBaseService.sendBalanceopToBalanceamt. SendBalancePutThread fills the queue and
 * SendBalancePollThread drains it.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;

public  class SendBalanceService extends BaseProcessService<PteBalanceop> {
    private PteBalanceBaseService pteBalanceBaseService;

    public SendBalanceService(PteBalanceBaseService pteBalanceBaseService) {
        this.pteBalanceBaseService = pteBalanceBaseService;
    }

    protected void updateEnd(){

    }
    public  void doStart(PteBalanceop pteBalanceop) {
        pteBalanceBaseService.sendBalanceopToBalanceamt(pteBalanceop);
    }

    @Override
    protected String getKey(PteBalanceop t) {
        if(null==t){
            return "";
        }
        // The key joins the operation code and the tenant code with a hyphen, so B1 and T1 give
        // B1-T1.
        return t.getBalanceopCode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PteBalanceop t) {
        return false;
    }
}
