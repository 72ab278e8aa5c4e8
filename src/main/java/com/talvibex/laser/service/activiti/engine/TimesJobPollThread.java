/*
 * Runs an endless consumer loop for TimesJobService: each PageData taken from the queue goes to
 * doStart. Any exception is logged, and the latest taken item is put on the error queue.
 */
package com.talvibex.laser.service.activiti.engine;

import com.talvibex.laser.service.sendgoods.model.PageData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 审批流邮催 消费端
 */
public class TimesJobPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "act.TimesJobPollThread";

	private TimesJobService timesJobService;

	public TimesJobPollThread(TimesJobService timesJobService) {
		this.timesJobService = timesJobService;
	}

	public void run() {
		// Kept outside the loop so the catch can reach the latest item.
		PageData pageData = null;
		while (true) {
			try {
				pageData = timesJobService.takeQueue();
				if (null != pageData) {
					timesJobService.doStart(pageData);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != pageData) {
					timesJobService.putErrorQueue(pageData);
				}
			}
		}
	}
}
