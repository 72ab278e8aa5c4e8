/*
 * Adapts the generic BaseProcessService queue to call records: doStart saves one record through
 * SgSendgoodsCallService, and getKey names a record by its code and tenant.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCall;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsCallService;

public class CallService extends BaseProcessService<SgSendgoodsCall> {
	
	private SgSendgoodsCallService  sgSendgoodsCallService;

	public CallService(SgSendgoodsCallService  sgSendgoodsCallService) {
		 this.sgSendgoodsCallService=sgSendgoodsCallService;
	}

	@Override
	protected void updateEnd() {
		
	}

	public void doStart(SgSendgoodsCall sgSendgoodsCall){
	  sgSendgoodsCallService.saveSendSgSendgoodsCall(sgSendgoodsCall);
	}

	

	@Override
	protected String getKey(SgSendgoodsCall t) {
		if(null==t) {
			return "";
		}
		// Example: code "C1" with tenant "T1" gives "C1-T1"; a null code gives "null-T1" by string
		// concatenation, and a null record gives "".
		return t.getSendgoodsCallCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgSendgoodsCall t) {
		return false;
	}
}
