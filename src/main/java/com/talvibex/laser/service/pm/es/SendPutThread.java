/*
 * run hands the list kept from the constructor to off, which does nothing for null or empty input
 * and otherwise queues records in list order.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer: puts each record of a list onto the SendService queue, then ends.
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.SendPutThread";

	private SendService sendService;

	private List<PmChannelsend> list;

	public SendPutThread(SendService sendService, List<PmChannelsend> list) {
		this.sendService = sendService;
		this.list = list;
	}

	public void run() {
		try {
			// An exception from putQueue stops the loop: earlier records remain on the queue,
			// later ones are dropped, and the thread only logs it.
			off(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<PmChannelsend> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (PmChannelsend obj : list) {
			sendService.putQueue(obj);
		}
	}
}
