/*
 * Endless consumer for points list records: it takes each one from SendService's queue and runs
 * doStart on it. Any exception is logged, and the current record is handed to the error queue.
 * Unlike the channel poll threads, it writes no debug line per record.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;

public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "upm.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		// Declared outside the loop, so it keeps the last record taken until the next take
		// replaces it.
		UpmUpointsList upmUpointsList = null;
		while (true) {
			try {
				upmUpointsList = (UpmUpointsList) sendService.takeQueue();
				if (null != upmUpointsList) {
					sendService.doStart(upmUpointsList);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != upmUpointsList){
					sendService.putErrorQueue(upmUpointsList);
				}
			}
		}
	}

}
