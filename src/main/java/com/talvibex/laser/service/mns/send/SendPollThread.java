package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "mns.MNS.SendPollThread";

	private SendService sendService;
	
	
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		MnsMnslistDomainBean t = null;
		// Runs forever. Exceptions are caught so the thread survives a failed send.
		while (true) {
		try {
			// t is cleared first, so the catch acts only on an entry taken in this pass.
			t = null;
			t = sendService.takeQueue();
			if (null != t) {
				logger.debug(SYS_CODE+".dostart", "==============:"+t.getMnslistCode());
				sendService.doStart(t);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE, e);
			// failed entries go back to the error queue for retry
			if (null != t) {
				logger.error(SYS_CODE, "=======rere=======:"+t.getMnslistCode());
				sendService.putErrorQueue(t);
			}
		}
	}
	}

}
