package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Long-running consumer of the UserConService queue: takes one record at a time and hands it to the
 * service; a record that fails goes to the error queue.
 */
public class UserConPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.UserConPollThread";

	private UserConService userConService;

	public UserConPollThread(UserConService userConService) {
		this.userConService = userConService;
	}

	public void run() {
		PmUserCoupon obj = null;
		while (true) {
			try {
				obj = userConService.takeQueue();
				if (null != obj) {
					userConService.doStart(obj);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != obj) {
					userConService.putErrorQueue(obj);
				}
			}
		}
	}
}
