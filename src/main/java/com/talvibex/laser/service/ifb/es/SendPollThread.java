/*
 * Runs an endless worker loop that takes IfbRequest objects from the send service's queue and
 * passes each non-null one to doStart. If anything throws, it logs the exception and pushes the
 * current request onto the error queue, then keeps looping.
 */
package com.talvibex.laser.service.ifb.es;

import com.talvibex.laser.service.ifb.model.IfbRequest;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "ifb.PICK.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {

		IfbRequest t = null;

		while (true) {

			try {

				// Reset before each take so that a failure inside takeQueue does not re-queue the
				// request from the previous pass.
				t = null;
				t = (IfbRequest) sendService.takeQueue();

				if (null != t) {
					logger.debug("ifb.PICK.SendPollThread.dostart","==============:"+t.getRequestCode());
					sendService.doStart(t);
				}

			} catch (Exception e) {
				logger.error("ifb.PICK.SendPollThread", e);
				if(null != t){
					logger.error("ifb.PICK.SendPollThread","=======rere=======:"+t.getRequestCode());
					sendService.putErrorQueue(t);
				}
			}
		}
	}

}
