/*
 * Runs the same take-and-send loop as the order poller, but for marketing items. Each IdIdpm taken
 * from the PmSendService queue goes to doStart, and any exception is logged so the loop keeps
 * running.
 */
package com.talvibex.laser.service.id.pmes;

import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class PmSendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE="id.tk.SendPollThread";

	private PmSendService sendService;

	public PmSendPollThread(PmSendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		while (true) {
			IdIdpm idIdpm=null;
			try {
				idIdpm = (IdIdpm) sendService.takeQueue();
				if(null != idIdpm)
					sendService.doStart(idIdpm);
			} catch (Exception e) {
				logger.error(SYS_CODE,e);
			}
		}
	}

}
