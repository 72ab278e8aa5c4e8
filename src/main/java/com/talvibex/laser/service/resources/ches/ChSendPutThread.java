/*
 * Runs once to move a list of send data onto ChSendService's queue, for ChSendPollThread to take.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of send data into the queue of ChSendService.
 */
public class ChSendPutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.ChSendPutThread";

	private ChSendService chSendService;
	private List<RsSenddata> dataList;

	public ChSendPutThread(ChSendService chSendService, List<RsSenddata> dataList) {
		this.chSendService = chSendService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			// The field is passed in and never cleared, so a repeated run puts the same items
			// again.
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Each item is put separately. A failing put is logged and skipped, and a null or empty list
	 * returns at once.
	 */
	public void off(List<RsSenddata> dataList) {
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsSenddata data : dataList) {
			try {
				chSendService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
