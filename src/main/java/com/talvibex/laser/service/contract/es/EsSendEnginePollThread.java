/*
 * Runs an endless consumer loop for EsSendEngineService. Each OcSendcontractDatalist taken from
 * the service's queue goes to doStart, and one whose processing throws is logged with its list
 * code and handed to putErrorQueue.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}

	@Override
	public void run() {
		// Kept outside the loop so the catch block still holds the list being processed when
		// doStart fails.
		OcSendcontractDatalist ocSendcontractDatalist=null;
		// Only Exception is caught, so an Error escaping takeQueue or doStart ends this thread.
		while (true) {
			try {
				ocSendcontractDatalist = esSendEngineService.takeQueue();
				if (null != ocSendcontractDatalist) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + ocSendcontractDatalist.getSendcontractDatalistCode());
					esSendEngineService.doStart(ocSendcontractDatalist);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=ocSendcontractDatalist){
					logger.error(SYS_CODE, "=======rere=======:" + ocSendcontractDatalist.getSendcontractDatalistCode());
					esSendEngineService.putErrorQueue(ocSendcontractDatalist);
				}
			}
		}
	}
}
