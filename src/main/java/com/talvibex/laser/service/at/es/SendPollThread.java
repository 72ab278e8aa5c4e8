/*
 * Repeatedly takes AtChannelsend items from the SendService queue and processes each non-null one
 * through doStart, logging its channel send code at debug level first. A failure is logged with
 * the code, and the item is put on the service's error queue.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.SendPollThread";
	private SendService sendService;

	public SendPollThread(SendService sendService) {
		super();
		this.sendService = sendService;

	}

	public void run() {

		AtChannelsend atChannelsend = null;
		// There is no way out of this loop, and each Exception is caught within it, so the thread
		// stops only on an Error.
		for (;;) {
			try {

				atChannelsend = (AtChannelsend) sendService.takeQueue();
				if (null != atChannelsend) {
					 logger.debug(SYS_CODE + ".dostart", "==============:" +
							 atChannelsend.getChannelsendCode());
					sendService.doStart(atChannelsend);

				}

			} catch (Exception e) {

				logger.error(SYS_CODE, e);
				if (null != atChannelsend) {
					 logger.error(SYS_CODE, "=======rere=======:" +
							 atChannelsend.getChannelsendCode());
					sendService.putErrorQueue(atChannelsend);
				}
			}

		}

	}
}
