package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes ShShsettlList from the queue of SendTransferService and runs it; a failed one goes to the error queue.
 */
public class SendTransferPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.SendTransferPollThread";
	private SendTransferService sendService;

	public SendTransferPollThread(SendTransferService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		ShShsettlList t = null;
		while (true) {
			try {
				t = (ShShsettlList) sendService.takeQueue();
				if (null != t) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + t.getShsettlListCode());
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
