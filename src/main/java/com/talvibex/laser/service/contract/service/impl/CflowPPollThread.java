/*
 * Runs an endless worker loop that takes batches of OcCflowPservice records from CflowPService's
 * queue and passes each non-null batch to doStart for saving. On any exception it logs the error,
 * hands the last batch taken to putErrorQueue, and keeps looping.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.model.OcCflowPservice;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class CflowPPollThread extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "oc.CONTRACT.CflowPPollThread";

	private CflowPService cflowPService;

	CflowPPollThread(CflowPService cflowPService){
		this.cflowPService = cflowPService;
	}

	@Override
	public void run(){
		logger.info(SYS_CODE+".run", "start");
		List<OcCflowPservice> list = null;
		while(true){
			try {
				list = cflowPService.takeQueue();
				// A null take is skipped without error and the loop simply takes again.
				if(null != list) {
					cflowPService.doStart(list);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE,e);
				if(null != list){
					cflowPService.putErrorQueue(list);
				}
			}
		}
	}

	
}
