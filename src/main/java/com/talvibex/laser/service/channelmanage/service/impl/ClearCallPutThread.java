/*
 * Producer thread that pushes a list of reorder records, fixed at construction, onto the queue of
 * ClearCallService for ClearCallPollThread to consume.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ClearCallPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearCallPutThread";

	private ClearCallService clearCallService;

	private List<CmChannelReorder> list;

	ClearCallPutThread(ClearCallService clearCallService,
			List<CmChannelReorder> list) {
		this.clearCallService = clearCallService;
		this.list = list;

	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			logger.error("cm.ClearCallPutThread.run.e", e);
		}
	}

	/**
	 * 推队列
	 */
	public void off(List<CmChannelReorder> list) {
		// A null or empty list is a no-op. Items are queued in list order, and if putQueue throws,
		// the later items are not queued and run only logs the error.
		if (null == list || list.isEmpty())
			return;
		for (CmChannelReorder cmChannelReorder : list) {
			clearCallService.putQueue(cmChannelReorder);
		}
	}
}
