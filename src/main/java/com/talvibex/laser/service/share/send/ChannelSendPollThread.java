package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes ShChannelsend from the queue of ChannelSendService and runs it; a failed one goes to the error queue.
 */
public class ChannelSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.ChannelSendPollThread";
	private ChannelSendService sendService;

	public ChannelSendPollThread(ChannelSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		ShChannelsend t = null;
		while (true) {
			try {
				t = (ShChannelsend) sendService.takeQueue();
				if (null != t) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + t.getChannelsendCode());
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
