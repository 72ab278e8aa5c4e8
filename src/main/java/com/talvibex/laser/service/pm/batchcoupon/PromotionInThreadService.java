/*
 * Processes each queued PmPromotionIn by passing it to
 * pmChannelsendBaseService.sendSaveCouponTimeEnd. The putQueue, takeQueue and putErrorQueue calls
 * that PromotionInPutThread and PromotionInPollThread make on it come from BaseProcessService,
 * since this class declares none of them.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;

public class PromotionInThreadService extends BaseProcessService<PmPromotionIn>
		 {

	
	private PmChannelsendBaseService pmChannelsendBaseService;

	public PromotionInThreadService(PmChannelsendBaseService pmChannelsendBaseService) {
		this.pmChannelsendBaseService = pmChannelsendBaseService;
	}

	
	protected void updateEnd() {		
	}
	

	public void doStart(PmPromotionIn pmPromotionIn) {		
		pmChannelsendBaseService.sendSaveCouponTimeEnd(pmPromotionIn);
	}

	
	/**
	 * Uses the same promotionCode-tenantCode key as BatchLoadService, and the empty string for
	 * null input.
	 */
	@Override
	protected String getKey(PmPromotionIn pmPromotionIn) {
		if (null == pmPromotionIn) {
			return "";
		}
		return pmPromotionIn.getPromotionCode() + "-" + pmPromotionIn.getTenantCode();
	}


	/**
	 * Always returns false, so this check flags no input.
	 */
	@Override
	protected boolean checkErrorEx(PmPromotionIn t) {
		return false;
	}


}
