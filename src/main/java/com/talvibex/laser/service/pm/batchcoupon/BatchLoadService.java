/*
 * Runs each PmPromotionIn job through the BaseProcessService worker: doStart passes it to
 * pmPromotionService.loadPromotionInDomain.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmPromotionService;

public class BatchLoadService extends BaseProcessService<PmPromotionIn> {

	private PmPromotionService pmPromotionService;

	public BatchLoadService(PmPromotionService pmPromotionService) {
		this.pmPromotionService = pmPromotionService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(PmPromotionIn pmPromotionIn) {
		pmPromotionService.loadPromotionInDomain(pmPromotionIn);
	}

	/**
	 * Builds promotionCode-tenantCode, so promotion P1 in tenant T1 gives P1-T1. A null input
	 * gives the empty string, and null fields are printed as null.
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
	protected boolean checkErrorEx(PmPromotionIn pmPromotionIn) {
		return false;
	}

}
