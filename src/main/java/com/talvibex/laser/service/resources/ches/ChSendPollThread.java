/*
 * A consumer loop for ChSendService that keeps taking send data and hands each non-null item to
 * doStart.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send data from the queue of ChSendService and sends it.
 */
public class ChSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.ChSendPollThread";

	private ChSendService chSendService;

	public ChSendPollThread(ChSendService chSendService) {
		this.chSendService = chSendService;
	}

	public void run() {
		RsSenddata data = null;
		// The loop never ends. Failures are logged per item, so the thread keeps draining the
		// queue.
		while (true) {
			try {
				data = chSendService.takeQueue();
				if (null != data) {
					chSendService.doStart(data);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
