/*
 * Runs an endless loop that takes contracts from the EsEngineService queue one at a time and hands
 * each to doStart, polling again as soon as one is handled.
 */
package com.talvibex.laser.service.contract.msg;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Consumer loop of the reminder queue; a failed contract goes to the error queue.
 */
public class EsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "oc.msg.EsEnginePollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	public void run() {
		// Declared outside the loop so that the catch block can still reach the contract that was
		// being worked on.
		OcContract ocContract = null;
		while (true) {
			try {
				// A null from takeQueue is skipped and the loop polls again.
				ocContract = (OcContract) esEngineService.takeQueue();
				if (null != ocContract) {
					esEngineService.doStart(ocContract);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != ocContract) {
					esEngineService.putErrorQueue(ocContract);
				}
			}
		}
	}
}
