/*
 * Consumer loop for channel-send records: it takes each record from the send service's queue and
 * hands it to doStart, which routes it onward. When takeQueue or doStart throws, the error is
 * logged, and the record taken (if any) goes to putErrorQueue.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;

public class RebChannelSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "reb.ChannelSendPollThread";

	private RebChannelSendService sendService;

	public RebChannelSendPollThread(RebChannelSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		RebChannelsend resChannelsend = null;
		while (true) {
			try {
				resChannelsend = (RebChannelsend) sendService.takeQueue();
				// A null from takeQueue is skipped, and the loop asks again.
				if (null != resChannelsend) {
					this.logger.debug(SYS_CODE+".dostart", "==============:"+resChannelsend.getChannelsendCode());
					sendService.doStart(resChannelsend);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != resChannelsend){
					this.logger.error(SYS_CODE, "=======rere=======:"+resChannelsend.getChannelsendCode());
					sendService.putErrorQueue(resChannelsend);
				}
			}
		}
	}

}
