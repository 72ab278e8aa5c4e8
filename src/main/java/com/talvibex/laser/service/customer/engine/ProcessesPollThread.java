/*
 * Endless consumer loop over the ProcessesService queue. Each CtCustCluePprocessDomain taken goes
 * to doStart, and null takes are skipped. A failing item is logged and handed to putErrorQueue.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ProcessesPollThread extends AbstractEtcInfoThread{

	private ProcessesService processesService;
	
	public ProcessesPollThread(ProcessesService processesService) {
		this.processesService = processesService;
	}



	@Override
	public void run() {
		// Declared before the loop so the catch block can still reach the last item taken.
		CtCustCluePprocessDomain ctCustCluePprocessDomain = null;
		while(true){
			try {
				ctCustCluePprocessDomain = processesService.takeQueue();
				if(null!=ctCustCluePprocessDomain){
					logger.debug("AbstractEtcInfoThread.dostart", "==============:" + ctCustCluePprocessDomain.getCustclueCode());
					processesService.doStart(ctCustCluePprocessDomain);
				}
			} catch (Exception e) {
				// Log entries in this thread use the fixed tag "AbstractEtcInfoThread" rather than
				// a class constant.
				logger.error("AbstractEtcInfoThread", e);
				if(null!=ctCustCluePprocessDomain){
					logger.error("AbstractEtcInfoThread", "=======rere=======:" + ctCustCluePprocessDomain.getCustclueCode());
					processesService.putErrorQueue(ctCustCluePprocessDomain);
				}
			}
		}
		
	}
	

}
