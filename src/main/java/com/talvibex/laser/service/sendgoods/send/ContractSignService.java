/*
 * Queue service for send-goods records, keyed by send-goods code and tenant, holding the
 * SgSendgoodsService reference set by its constructor.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsService;

public class ContractSignService extends BaseProcessService<SgSendgoods> {
	
	
	/**
	 * This field is public, while the sibling services keep theirs private, so code outside the
	 * class can read or replace it.
	 */
	public SgSendgoodsService sgSendgoodsService;

	public ContractSignService(SgSendgoodsService sgSendgoodsService) {
		this.sgSendgoodsService = sgSendgoodsService;
	}

	@Override
	protected void updateEnd() {
		
	}

	public void doStart(SgSendgoods sgSendgoods){
		// queued items are taken but not processed
	}

	

	@Override
	protected String getKey(SgSendgoods t) {
		if(null==t) {
			return "";
		}
		// Example: code "S3" with tenant "T5" gives "S3-T5"; a null record gives "".
		return t.getSendgoodsCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoods t) {
		return false;
	}
}
