/*
 * Runs an endless consumer loop on the SendService queue. Each order taken is passed to doStart.
 * If taking or processing throws, the exception is logged and the order held in disDorder is
 * handed to the service's error queue, and the loop carries on.
 */
package com.talvibex.laser.service.distribution.orderes;

import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	@Override
	public void run() {
		DisDorder disDorder = null;
		while (true) {
			try {
				disDorder = sendService.takeQueue();
				// A null result from takeQueue is skipped, so the loop goes straight back to
				// taking.
				if (null != disDorder) {
					logger.debug( "dis.SendPollThread.dostart", "==============:" + disDorder.getDorderCode());
					sendService.doStart(disDorder);
				}
			} catch (Exception e) {
				logger.error("dis.SendPollThread", e);
				if (null != disDorder) {
					logger.error("dis.SendPollThread", "=======rere=======:" + disDorder.getDorderCode());
					sendService.putErrorQueue(disDorder);
				}
			}
		}
	}

}
