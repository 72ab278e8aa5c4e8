/*
 * Binds the generic BaseProcessService to UpmUpointsClear records: doStart hands one record to
 * UpmUpointsClearBaseService.sendUpointsClearToPoints, getKey names a record by clear code and
 * tenant, and the other hooks do nothing or answer false. UpointsClearPollThread drives it by
 * taking records off its queue and calling doStart.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsClearBaseService;

/**
 * Queue of points waiting to be cleared (state 0), filled by UpmUpointsClearServiceImpl.loadSendDb;
 * each record is settled into the member's points by upmUpointsClearBaseService.
 */
public class UpointsClearService extends BaseProcessService<UpmUpointsClear> {

	private UpmUpointsClearBaseService upmUpointsClearBaseService;

	UpointsClearService(UpmUpointsClearBaseService upmUpointsClearBaseService) {
		this.upmUpointsClearBaseService = upmUpointsClearBaseService;
	}

	protected void updateEnd() {
	}

	public void doStart(UpmUpointsClear upmUpointsClear) {
		upmUpointsClearBaseService.sendUpointsClearToPoints(upmUpointsClear);
	}

	@Override
	protected String getKey(UpmUpointsClear t) {
		if (null == t) {
			return "";
		}
		// Example: clear code C1 in tenant T1 gives "C1-T1"; a null record gives an empty key.
		return t.getUpointsClearCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UpmUpointsClear t) {
		return false;
	}
}
