/*
 * Queue-backed processor for card records; each item taken from its inherited queue is handled by
 * doStart, which passes it to the card list service's updateCdTime.
 */
package com.talvibex.laser.service.cd.es;

import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class BatchLoadService extends BaseProcessService<CdCardp> {

	private CdCardplistService cdCardplistService;

	public BatchLoadService(CdCardplistService cdCardplistService) {

		this.cdCardplistService=cdCardplistService;

	}

	protected void updateEnd() {

	}

	public void doStart(CdCardp cdCardp) {

        cdCardplistService.updateCdTime(cdCardp);
	}

	@Override
	protected String getKey(CdCardp t) {
		if (null == t) {
			return "";
		}

		// Joins card code and tenant code with a hyphen, e.g. A1 and T1 give A1-T1; a null card
		// yields an empty key.
		return t.getCardpCode() + "-" +t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CdCardp t) {
		return false;
	}

}
