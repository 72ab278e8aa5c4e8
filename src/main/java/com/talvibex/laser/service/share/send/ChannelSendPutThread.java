/*
 * Runs once to feed a given list of ShChannelsend items, one by one, into
 * ChannelSendService.putQueue so they can be processed later.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of ShChannelsend on the queue of ChannelSendService.
 */
public class ChannelSendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.ChannelSendPutThread";
	private ChannelSendService sendService;
	private List<ShChannelsend> list;

	public ChannelSendPutThread(ChannelSendService sendService, List<ShChannelsend> list) {
		this.sendService = sendService;
		this.list = list;
	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<ShChannelsend> list) {
		// A null or empty list ends the run with nothing queued.
		if (null == list || list.isEmpty()) {
			return;
		}
		for (ShChannelsend t : list) {
			// Each put has its own try, so a failing item is logged and the rest are still queued.
			try {
				sendService.putQueue(t);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
