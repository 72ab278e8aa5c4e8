/*
 * Runs once to put each ShShsettlOplist of a given list onto SendService.putQueue, for later
 * processing by SendService.doStart.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShShsettlOplist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a list of ShShsettlOplist on the queue of SendService.
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.SendPutThread";
	private SendService sendService;
	private List<ShShsettlOplist> list;

	public SendPutThread(SendService sendService, List<ShShsettlOplist> list) {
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

	public void off(List<ShShsettlOplist> list) {
		// Nothing is queued for a null or empty list.
		if (null == list || list.isEmpty()) {
			return;
		}
		for (ShShsettlOplist t : list) {
			// Each item is queued in its own try, so one failure is logged without stopping the
			// others.
			try {
				sendService.putQueue(t);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}

}
