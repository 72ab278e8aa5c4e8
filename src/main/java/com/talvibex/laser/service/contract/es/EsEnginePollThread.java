/*
 * Runs an endless consumer loop for EsEngineService. Each OcSendcontractData taken through the
 * inherited takeQueue goes to doStart, and an item whose processing throws is logged by member
 * code and passed to putErrorQueue.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	@Override
	public void run() {
		// Declared outside the loop so the catch block can still reach the item that was being
		// processed.
		OcSendcontractData ocSendcontractData=null;
		// Only Exception is caught, so an Error thrown inside ends this thread.
		while (true) {
			try {
				ocSendcontractData = esEngineService.takeQueue();
				if (null != ocSendcontractData) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + ocSendcontractData.getMemberBcode());
					esEngineService.doStart(ocSendcontractData);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=ocSendcontractData){
					logger.error(SYS_CODE, "=======rere=======:" + ocSendcontractData.getMemberBcode());
					esEngineService.putErrorQueue(ocSendcontractData);
				}
			}
		}
	}
}
