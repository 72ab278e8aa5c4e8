/*
 * Feeds the order list given at construction into SendService.putQueue once, then the run ends.
 * The run does not wait for or process any order itself.
 */
package com.talvibex.laser.service.distribution.orderes;

import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "dis.SendPutThread";

	private SendService sendService;
	private List<DisDorder> disDorderList;

	public SendPutThread(SendService sendService, List<DisDorder> disDorderList) {
		this.sendService = sendService;
		this.disDorderList = disDorderList;
	}

	@Override
	public void run() {
		// Logs anything that escapes off, so the thread ends quietly instead of dying with an
		// exception.
		try {
			off(disDorderList);
		} catch (Exception e) {
			logger.error("dis.SendPutThread.run.e", e);
		}
	}

	public void off(List<DisDorder> disDorderList) {
		// A null or empty list does nothing.
		if (null == disDorderList || disDorderList.isEmpty())
			return;
		for (DisDorder disDorder : disDorderList) {
			// Each put has its own try, so one failing order is logged and the remaining orders
			// are still queued.
			try {
				sendService.putQueue(disDorder);
			} catch (Exception e) {
				logger.error("dis.SendPutThread.off.e", e);
			}
		}
	}

}
