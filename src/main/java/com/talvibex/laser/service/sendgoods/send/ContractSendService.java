/*
 * Queue service whose doStart hands each send-goods record to SgSendgoodsService.sendContract.
 * Unlike ContractCallService, it keys records by contract bill code plus tenant.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;

public class ContractSendService extends BaseProcessService<SgSendgoods> {
	
	
	private SgSendgoodsService sgSendgoodsService;

	public ContractSendService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	@Override
	protected void updateEnd() {
		
	}

	public void doStart(SgSendgoods sgSendgoods){
		 sgSendgoodsService.sendContract(sgSendgoods);
	}

	

	@Override
	protected String getKey(SgSendgoods t) {
		if(null==t) {
			return "";
		}
		// Example: contract "K7" with tenant "T1" gives "K7-T1"; two records with the same
		// contract and tenant therefore get the same key.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoods t) {
		return false;
	}
}
