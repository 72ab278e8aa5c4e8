package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes ShShsettlOplist from the queue of SendService and runs it; a failed one goes to the error queue.
 */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.SendPollThread";
	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		ShShsettlOplist t = null;
		while (true) {
			try {
				t = (ShShsettlOplist) sendService.takeQueue();
				if (null != t) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + t.getShsettlOplistCode());
					sendService.doStart(t);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != t) {
					sendService.putErrorQueue(t);
				}
			}
		}
	}

}
