/*
 * Consumer loop that keeps taking an IdIduser from the send service and passing each non-null one
 * to doStart, forever.
 */
package com.talvibex.laser.service.id.useres;

import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class UserSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE="id.tk.SendPollThread";
	private UserSendService sendService;
	public UserSendPollThread(UserSendService sendService) {
		this.sendService = sendService;
	}
	public void run() {
		IdIduser idIdorder=null;
		while (true) {
			try {
				idIdorder=  this.sendService.takeQueue();
				if(null!=idIdorder) this.sendService.doStart(idIdorder);
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
