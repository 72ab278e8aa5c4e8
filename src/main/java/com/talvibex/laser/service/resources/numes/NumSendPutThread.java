/*
 * One-shot producer for NumSendService. run passes the list given to the constructor to off, which
 * puts each RsSenddata into the service queue for NumSendPollThread to take. A null or empty list
 * puts nothing. A failing put is logged for that item alone, so the rest of the batch is still
 * queued.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of send data into the queue of NumSendService.
 */
public class NumSendPutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.NumSendPutThread";

	private NumSendService numSendService;
	private List<RsSenddata> dataList;

	public NumSendPutThread(NumSendService numSendService, List<RsSenddata> dataList) {
		this.numSendService = numSendService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			// Errors outside the per-item handling in off are logged here, so the thread ends
			// normally rather than through an uncaught exception.
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Can also be called directly with another list. The try inside the loop keeps one failed
	 * putQueue from stopping the items after it.
	 */
	public void off(List<RsSenddata> dataList) {
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsSenddata data : dataList) {
			try {
				numSendService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
