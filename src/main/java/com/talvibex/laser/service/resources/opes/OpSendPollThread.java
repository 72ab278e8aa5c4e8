/*
 * Endless consumer loop for OpSendService. It takes RsSenddata queued by OpSendPutThread and
 * passes each non-null item to doStart. Any exception is logged under SYS_CODE and the loop
 * continues with the next item.
 */
package com.talvibex.laser.service.resources.opes;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send data from the queue of OpSendService and sends it.
 */
public class OpSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.OpSendPollThread";

	private OpSendService opSendService;

	public OpSendPollThread(OpSendService opSendService) {
		this.opSendService = opSendService;
	}

	/**
	 * The loop never exits. A failed item is logged and is not put back into the queue by this
	 * loop.
	 */
	public void run() {
		RsSenddata data = null;
		while (true) {
			try {
				data = opSendService.takeQueue();
				if (null != data) {
					opSendService.doStart(data);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
