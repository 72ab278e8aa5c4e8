/*
 * One-shot producer: run pushes each points list record it was built with onto SendService's
 * queue, which SendPollThread drains when both share the same service.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "upm.SendPutThread";

	private SendService sendService;
	private List<UpmUpointsList> upmUpointsListList;

	public SendPutThread(SendService sendService, List<UpmUpointsList> upmUpointsListList) {
		this.sendService = sendService;
		this.upmUpointsListList = upmUpointsListList;
	}

	public void run() {
		try {
			off(upmUpointsListList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<UpmUpointsList> upmUpointsListList) {
		// A null or empty list is a no-op.
		if (null == upmUpointsListList || upmUpointsListList.isEmpty()) {
			return;
		}
		for (UpmUpointsList upmUpointsList : upmUpointsListList) {
			// Each put has its own try, so one failed record is logged and the remaining records
			// are still queued.
			try {
				sendService.putQueue(upmUpointsList);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
