/*
 * Endless consumer loop for NumSendService. Each pass takes one RsSenddata from the service queue
 * and passes it to doStart if it is not null. Any exception is logged under SYS_CODE and the loop
 * goes on with the next item, so the thread keeps draining what NumSendPutThread puts in.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send data from the queue of NumSendService and sends it.
 */
public class NumSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.NumSendPollThread";

	private NumSendService numSendService;

	public NumSendPollThread(NumSendService numSendService) {
		this.numSendService = numSendService;
	}

	/**
	 * The loop has no exit condition. An item whose doStart throws is logged and is not put back
	 * into the queue by this loop.
	 */
	public void run() {
		RsSenddata data = null;
		while (true) {
			try {
				data = numSendService.takeQueue();
				if (null != data) {
					numSendService.doStart(data);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
