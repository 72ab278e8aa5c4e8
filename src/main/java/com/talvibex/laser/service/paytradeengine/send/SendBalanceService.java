/*
 * Sends a balance operation record to one of two posting calls on the injected
 * PteBalanceBaseService, chosen by its balance type, as a BaseProcessService task keyed by code
 * and tenant.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;

public class SendBalanceService extends BaseProcessService<PteBalanceop> {

	private PteBalanceBaseService pteBalanceBaseService;
	
	public SendBalanceService(PteBalanceBaseService pteBalanceBaseService) {
		 this.pteBalanceBaseService = pteBalanceBaseService;
	}


	protected void updateEnd() {
		
	}

	public void doStart(PteBalanceop pteBalanceop) {
		// The check is case-sensitive and null-safe on the type, so any other value, including
		// null, takes the ordinary path.
		if("rebate".equals(pteBalanceop.getBalanceType())){
			pteBalanceBaseService.sendBalanceopToBalanceamtRebate(pteBalanceop);
		}else{
			pteBalanceBaseService.sendBalanceopToBalanceamt(pteBalanceop);
		}
	}

	@Override
	protected String getKey(PteBalanceop t) {
		if(null==t){
			return "";
		}
		// For example, code BO1 and tenant T1 give "BO1-T1"; a null part appears as "null".
		return t.getBalanceopCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PteBalanceop t) {
		return false;
	}
}
