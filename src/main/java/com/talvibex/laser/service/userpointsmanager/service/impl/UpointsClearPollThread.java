/*
 * Worker loop for UpointsClearService: it takes one clear record at a time and settles it through
 * doStart. On any exception it logs the error, puts the record on the service's error queue and
 * keeps looping.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;

/**
 * Takes points waiting to be cleared off the UpointsClearService queue; a failed one goes to its
 * error queue.
 */
public class UpointsClearPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "upm.UpointsClearPollThread";

	private UpointsClearService upointsClearService;

	UpointsClearPollThread(UpointsClearService upointsClearService) {
		this.upointsClearService = upointsClearService;
	}

	public void run() {
		UpmUpointsClear upmUpointsClear = null;
		while (true) {
			try {
				upmUpointsClear = (UpmUpointsClear) upointsClearService.takeQueue();
				if (null != upmUpointsClear) {
					upointsClearService.doStart(upmUpointsClear);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != upmUpointsClear) {
					upointsClearService.putErrorQueue(upmUpointsClear);
				}
			}
		}
	}
}
