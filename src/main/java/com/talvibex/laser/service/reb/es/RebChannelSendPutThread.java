/*
 * Producer for the channel-send queue: run feeds the list given at construction through off, which
 * puts each record into the shared RebChannelSendService queue for RebChannelSendPollThread to
 * take.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;

import java.util.List;

public class RebChannelSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "reb.SendPutThread";

	private RebChannelSendService sendService;
	private List<RebChannelsend> resChannelsendList;

	public RebChannelSendPutThread(RebChannelSendService sendService, List<RebChannelsend> resChannelsendList) {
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

	public void off(List<RebChannelsend> resChannelsendList) {
		// A null or empty list puts nothing.
		if (null == resChannelsendList || resChannelsendList.isEmpty()) {
			return;
		}
		for (RebChannelsend resChannelsend : resChannelsendList) {
			// Each put has its own try, so one failing record is logged and the rest are still
			// queued.
			try {
				sendService.putQueue(resChannelsend);
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
