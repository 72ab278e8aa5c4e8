package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Long-running consumer of the SendService queue: takes one record at a time and hands it to the
 * service; a record that fails goes to the error queue.
 */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		PmChannelsend obj = null;
		while (true) {
			try {
				obj = sendService.takeQueue();
				if (null != obj) {
					sendService.doStart(obj);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != obj) {
					sendService.putErrorQueue(obj);
				}
			}
		}
	}
}
