/*
 * One-shot producer: when run, it pushes each record in the list it was built with onto the
 * ChannelSendService queue, which ChannelSendPollThread drains through takeQueue when both share
 * the same service.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;

import java.util.List;

public class ChannelSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "upm.SendPutThread";

	private ChannelSendService sendService;
	private List<UpmChannelsend> resChannelsendList;

	public ChannelSendPutThread(ChannelSendService sendService, List<UpmChannelsend> resChannelsendList) {
		this.sendService = sendService;
		this.resChannelsendList = resChannelsendList;
	}

	public void run() {
		try {
			off(resChannelsendList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<UpmChannelsend> resChannelsendList) {
		// A null or empty list is a no-op, and the thread simply ends.
		if (null == resChannelsendList || resChannelsendList.isEmpty()) {
			return;
		}
		for (UpmChannelsend resChannelsend : resChannelsendList) {
			// The try wraps each record, so a failed put is logged and the loop moves on, and one
			// bad record does not stop the rest.
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
