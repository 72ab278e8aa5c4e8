/*
 * Runs once to put each ShChannelsendList of a given list onto EsSendEngineService.putQueue, for
 * EsSendEnginePollThread to take and send.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of ShChannelsendList on the queue of EsSendEngineService.
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.EsSendEnginePutThread";
	private EsSendEngineService sendService;
	private List<ShChannelsendList> list;

	public EsSendEnginePutThread(EsSendEngineService sendService, List<ShChannelsendList> list) {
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

	public void off(List<ShChannelsendList> list) {
		// Null or empty input returns at once without queuing anything.
		if (null == list || list.isEmpty()) {
			return;
		}
		for (ShChannelsendList t : list) {
			// Per-item try: a failed put is logged and the loop continues with the next item.
			try {
				sendService.putQueue(t);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
