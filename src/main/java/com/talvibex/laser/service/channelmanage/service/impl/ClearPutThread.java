/*
 * Producer thread that, when run, enqueues a list of CmChannelClear records, fixed at
 * construction, onto the queue of ClearService to feed ClearPollThread.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ClearPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "cm.ClearPutThread";

	private ClearService clearService;

	private List<CmChannelClear> list;

	ClearPutThread(ClearService clearService, List<CmChannelClear> list) {
		this.clearService = clearService;
		this.list = list;

	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			logger.error("cm.ClearPutThread.run.e", e);
		}
	}
	
	/**
	 * 推队列
	 * 参数 list
	 */
	public void off(List<CmChannelClear> list) {
		// Null or empty input returns at once. Records are enqueued in list order, and an
		// exception from putQueue stops the loop and is only logged by run.
		if (null == list || list.isEmpty())
			return;
		for (CmChannelClear cmChannelClear : list) {
			clearService.putQueue(cmChannelClear);
		}
	}
}
