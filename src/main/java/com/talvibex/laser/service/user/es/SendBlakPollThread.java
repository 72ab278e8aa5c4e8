/*
 * Consumes UmUserinfoblak records from SendBlakService's queue in an endless loop, handing each
 * non-null one to doStart. SendBlakService.doStart catches its own exceptions, so a failed update
 * is logged there and does not reach this catch or putErrorQueue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUserinfoblak;

public class SendBlakPollThread  extends AbstractEtcInfoThread  {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private SendBlakService sendBlakService;
	public SendBlakPollThread(SendBlakService sendBlakService){
		this.sendBlakService=sendBlakService;
	}
	public void run() {
		UmUserinfoblak umUserinfoblak =null;
		while (true) {
			try {
				// The cast assumes the queue holds only UmUserinfoblak records.
				umUserinfoblak = (UmUserinfoblak) sendBlakService.takeQueue();
				if(null!=umUserinfoblak){
					logger.debug(SYS_CODE + ".dostart", "==============:"+umUserinfoblak.getUserinfoblakCode());
					sendBlakService.doStart(umUserinfoblak);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=umUserinfoblak){
					logger.error(SYS_CODE, "=======rere=======:"+umUserinfoblak.getUserinfoblakCode());
					sendBlakService.putErrorQueue(umUserinfoblak);
				}
			}
		}
	}
}
