/*
 * Endless worker loop over the send service's queue: each item taken is passed to doStart, and
 * when an Exception is thrown it is logged and the item in hand is pushed onto the error queue.
 * The loop has no break or return, so a failing item never ends it.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlUser;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes ShShsettlUser from the queue of ShsettlUserSendService and runs it; a failed one goes to the error queue.
 */
public class ShsettlUserSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.ShsettlUserSendPollThread";
	private ShsettlUserSendService sendService;

	public ShsettlUserSendPollThread(ShsettlUserSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		// Declared before the loop so the catch block can still see the item that was being
		// processed.
		ShShsettlUser t = null;
		while (true) {
			try {
				t = (ShShsettlUser) sendService.takeQueue();
				if (null != t) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + t.getShsettlUserCode());
					sendService.doStart(t);
				}
			} catch (Exception e) {
				// Catching here keeps the worker alive after a failure.
				logger.error(SYS_CODE, e);
				if (null != t) {
					sendService.putErrorQueue(t);
				}
			}
		}
	}

}
