package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendMnsBlistPollThread extends AbstractEtcInfoThread {

	/**
	 * Same log code as SendPollThread, so both threads' logs share one prefix.
	 */
	public static final String SYS_CODE = "mns.MNS.SendPollThread";

	private SendMnsBlistService sendMnsBlistService;
	
	
	public SendMnsBlistPollThread(SendMnsBlistService sendMnsBlistService) {
		this.sendMnsBlistService = sendMnsBlistService;
	}

	/**
	 * Loops forever. Every exception is caught and logged, so one bad entry never ends the thread.
	 */
	public void run() {
		MnsMnsblistDomainBean t = null;
		while (true) {
		try {
			// t is reset each pass, so the catch below re-queues only the entry taken in this pass.
			t = null;
			t = sendMnsBlistService.takeQueue();
			if (null != t) {
				logger.debug(SYS_CODE+".dostart", "==============:"+t.getMnsblistId());
				sendMnsBlistService.doStart(t);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE, e);
			// failed entries go back to the error queue for retry
			if (null != t) {
				logger.error(SYS_CODE, "=======rere=======:"+t.getMnslistCode());
				sendMnsBlistService.putErrorQueue(t);
			}
		}
	}
	}

}
