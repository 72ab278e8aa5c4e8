/*
 * Loops forever, taking ShChannelsendList items from EsSendEngineService and running doStart on
 * each. An item whose doStart throws is logged and handed to putErrorQueue, and the loop goes on
 * with the next item.
 */
package com.talvibex.laser.service.share.send;

import com.talvibex.laser.service.share.model.ShChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes ShChannelsendList from the queue of EsSendEngineService and runs it; a failed one goes to the error queue.
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "sh.EsSendEnginePollThread";
	private EsSendEngineService sendService;

	public EsSendEnginePollThread(EsSendEngineService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		ShChannelsendList t = null;
		while (true) {
			try {
				t = (ShChannelsendList) sendService.takeQueue();
				// A null from takeQueue is skipped and the loop takes again.
				if (null != t) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + t.getChannelsendlistCode());
					sendService.doStart(t);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != t) {
					sendService.putErrorQueue(t);
				}
			}
		}
	}

}
