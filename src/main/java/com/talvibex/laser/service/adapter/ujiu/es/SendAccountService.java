/*
 * Queue processor for recharge records. doStart forwards one record to
 * UjiuService.accountBalanceDisplay and returns nothing.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.adapter.ujiu.service.UjiuService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 账户余额同步的队列处理类
 */
public class SendAccountService extends BaseProcessService<CpRechargeDomain> {

    private UjiuService ujiuService ;

    public SendAccountService(UjiuService ujiuService) {
        this.ujiuService = ujiuService;
    }

    protected void updateEnd() {
    }

    public void doStart(CpRechargeDomain rechargeDomain) {
    	 ujiuService.accountBalanceDisplay(rechargeDomain);
    }

    @Override
    protected String getKey(CpRechargeDomain t) {
        if(null == t){
            // A null record gets an empty key rather than failing.
            return "";
        }
        // The key is the recharge opcode and tenant code joined by a hyphen. For example, "OP7"
        // and "T2" give "OP7-T2", and a null opcode gives "null-T2".
        return t.getRechargeOpcode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(CpRechargeDomain t) {
        // Every record yields true, whatever its content.
        return true;
    }
}
