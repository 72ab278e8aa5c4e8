/*
 * Drains channel send-list items from an EsrsSendEngineService: run loops forever, taking each
 * item with takeQueue and handing any non-null one to doStart. When an exception escapes, it is
 * logged and the last item taken, if any, is passed to putErrorQueue before the outer loop starts
 * polling again.
 */
package com.talvibex.laser.service.distribution.esrs;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsrsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsrsSendEngineService esSendEngineService;

	public EsrsSendEnginePollThread(EsrsSendEngineService esSendEngineService){
		this.esSendEngineService = esSendEngineService;
	}
	public void run() { 
		// Declared outside both loops so that the catch block still sees the item most recently
		// assigned when the exception was thrown.
		DisChannelsendlist disChannelsendlist = null;
		// keep polling after a failed item has been moved to the error queue
		while (true) {
			// Only Exception is caught here; an Error ends run and with it the thread.
			try {
				while (true) {
					disChannelsendlist = (DisChannelsendlist) esSendEngineService.takeQueue();
					if (null != disChannelsendlist) {
						logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsendlist.getChannelsendlistCode());
						esSendEngineService.doStart(disChannelsendlist);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != disChannelsendlist){
					logger.error(SYS_CODE,"=======rere=======:" + disChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue( disChannelsendlist);
				}
			}
		}
	}


}
