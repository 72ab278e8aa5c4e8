/*
 * One-shot producer for OpSendService. run hands the constructor's list to off, which puts each
 * RsSenddata into the service queue for OpSendPollThread to take. A null or empty list puts
 * nothing. A failing put is logged for that item only, so the rest of the batch is still queued.
 */
package com.talvibex.laser.service.resources.opes;

import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of send data into the queue of OpSendService.
 */
public class OpSendPutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.OpSendPutThread";

	private OpSendService opSendService;
	private List<RsSenddata> dataList;

	public OpSendPutThread(OpSendService opSendService, List<RsSenddata> dataList) {
		this.opSendService = opSendService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			// Errors that escape off are logged here, so the thread returns instead of dying with
			// an exception.
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Public, so it can also be called directly with another list. Items are put in list order,
	 * each with its own try.
	 */
	public void off(List<RsSenddata> dataList) {
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsSenddata data : dataList) {
			try {
				opSendService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
