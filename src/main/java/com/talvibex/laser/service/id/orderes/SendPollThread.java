/*
 * Repeatedly takes the next order from the shared SendService queue and passes it to
 * SendService.doStart, so orders queued by SendPutThread are sent here.
 */
package com.talvibex.laser.service.id.orderes;

import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE="id.tk.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		while (true) {
			IdIdorder idIdorder=null;
			try {
				idIdorder = (IdIdorder)sendService.takeQueue();
				if(null != idIdorder)
					sendService.doStart(idIdorder);
			} catch (Exception e) {
				// The catch sits inside the endless loop, so a failure is logged and the thread
				// goes on to the next take.
				logger.error(SYS_CODE,e);
			}
		}
	}

}
