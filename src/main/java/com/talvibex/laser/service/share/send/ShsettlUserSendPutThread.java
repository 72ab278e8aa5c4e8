/*
 * One-shot producer: the constructor stores a service and a list, and run passes that list to off,
 * which puts each element on the service's queue. A null or empty list does nothing, and a failing
 * put is only logged, so later elements are still queued.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of ShShsettlUser on the queue of ShsettlUserSendService.
 */
public class ShsettlUserSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.ShsettlUserSendPutThread";
	private ShsettlUserSendService sendService;
	private List<ShShsettlUser> list;

	public ShsettlUserSendPutThread(ShsettlUserSendService sendService, List<ShShsettlUser> list) {
		this.sendService = sendService;
		this.list = list;
	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<ShShsettlUser> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (ShShsettlUser t : list) {
			try {
				sendService.putQueue(t);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
