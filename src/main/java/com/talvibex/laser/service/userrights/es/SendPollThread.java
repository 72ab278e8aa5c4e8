/*
 * Drains the queue held by the shared SendService in an endless loop on its own thread, handing
 * each taken record to doStart; a failure is logged under SYS_CODE and the record is put on the
 * service's error queue.
 */
package com.talvibex.laser.service.userrights.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;

/**
 * 用户权限
 *
 */
public class SendPollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "ur.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;	
	}

	@Override
	public void run() {
		UrUserrightsOplist urUserrightsOplist = null;
		while (true) {
			try {
				urUserrightsOplist = sendService.takeQueue();
				if (null != urUserrightsOplist)
					sendService.doStart(urUserrightsOplist);
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if(null != urUserrightsOplist)
					sendService.putErrorQueue(urUserrightsOplist);
			}
		}
	}

}
