/*
 * Queue service whose doStart passes each send-goods record to
 * SgSendgoodsService.saveContractGoods; records are keyed by send-goods code plus tenant.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;

public class ContractCallService extends BaseProcessService<SgSendgoods> {
	
	
	private SgSendgoodsService sgSendgoodsService;

	public ContractCallService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	@Override
	protected void updateEnd() {
		
	}

	public void doStart(SgSendgoods sgSendgoods){
		 sgSendgoodsService.saveContractGoods(sgSendgoods);
	}

	

	@Override
	protected String getKey(SgSendgoods t) {
		if(null==t) {
			return "";
		}
		// Example: code "S9" with tenant "T2" gives "S9-T2"; a null record gives the empty string.
		return t.getSendgoodsCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoods t) {
		return false;
	}
}
