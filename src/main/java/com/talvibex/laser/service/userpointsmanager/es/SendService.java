/*
 * Queue-backed processor for points list records. doStart hands each record to
 * UpmUpointsService.saveIntegralGrant, and getKey identifies records by list code and tenant.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

public class SendService extends BaseProcessService<UpmUpointsList> {

	private UpmUpointsService upmUpointsService;

	public SendService(UpmUpointsService upmUpointsService) {
		this.upmUpointsService = upmUpointsService;
	}

	/**
	 * 处理完成后
	 */
	protected void updateEnd() {

	}

	public void doStart(UpmUpointsList upmUpointsList) {

		// Any exception from the grant save propagates to SendPollThread, which moves the record
		// to the error queue.
		upmUpointsService.saveIntegralGrant(upmUpointsList);

	}

	@Override
	protected String getKey(UpmUpointsList t) {
		if (null == t) {
			return "";
		}
		// Example: list code UL01 and tenant T1 give "UL01-T1"; a null record gives the empty
		// string.
		return t.getUpointsListCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UpmUpointsList t) {
		// Returns false for every record, whereas both channel send services return true.
		return false;
	}
}
