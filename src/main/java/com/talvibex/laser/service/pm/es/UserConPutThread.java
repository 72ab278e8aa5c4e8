/*
 * run passes the list given to the constructor to off, which calls UserConService.putQueue once
 * per PmUserCoupon in list order; any exception stops the loop and is logged with SYS_CODE instead
 * of leaving run.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer: puts each record of a list onto the UserConService queue, then ends.
 */
public class UserConPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.UserConPutThread";

	private UserConService userConService;

	private List<PmUserCoupon> list;

	public UserConPutThread(UserConService userConService, List<PmUserCoupon> list) {
		this.userConService = userConService;
		this.list = list;
	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<PmUserCoupon> list) {
		// Null or empty input returns at once, so nothing is queued.
		if (null == list || list.isEmpty()) {
			return;
		}
		for (PmUserCoupon obj : list) {
			userConService.putQueue(obj);
		}
	}
}
