/*
 * Runs forever as a consumer: each pass takes a channel send record from the service's queue and
 * hands it to doStart. On any exception it logs the error and moves the current record to the
 * service's error queue. No exception ever ends the loop.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;

public class ChannelSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "upm.ChannelSendPollThread";

	private ChannelSendService sendService;

	public ChannelSendPollThread(ChannelSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		// Declared outside the loop, so it keeps the last record taken until the next take
		// replaces it.
		UpmChannelsend resChannelsend = null;
		while (true) {
			try {
				resChannelsend = (UpmChannelsend) sendService.takeQueue();
				if (null != resChannelsend) {
					this.logger.debug(SYS_CODE+".dostart", "==============:"+resChannelsend.getChannelsendCode());
					sendService.doStart(resChannelsend);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				// Only a record already taken is re-queued; if nothing was taken yet, the error is
				// just logged.
				if (null != resChannelsend){
					this.logger.error(SYS_CODE, "=======rere=======:"+resChannelsend.getChannelsendCode());
					sendService.putErrorQueue(resChannelsend);
				}
			}
		}
	}

}
