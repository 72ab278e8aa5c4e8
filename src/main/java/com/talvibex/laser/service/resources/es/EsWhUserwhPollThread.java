/*
 * Runs an endless consumer loop that takes SKUs from the service's queue and passes each non-null
 * one to doStart, which sends it to the resource service.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsWhUserwhPollThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "EsWhUserwhPollThread.PatmentPollThread";

	private EsWhUserwhService esWhUserwhService;

	public EsWhUserwhPollThread(EsWhUserwhService esWhUserwhService) {
		this.esWhUserwhService = esWhUserwhService;
	}

	@Override
	public void run() {
		// Declared outside the loop so the catch block can log the SKU that failed; it is
		// cleared before each take.
		RsSkuDomain rsSkuDomain = null;
		// An exception from either the take or doStart is caught and logged inside the loop, so it
		// does not end the thread.
		while(true) {
			try {
				rsSkuDomain = null;
				rsSkuDomain = esWhUserwhService.takeQueue();
				// A null take result is skipped, and the loop tries again.
				if(null!=rsSkuDomain){
	        		logger.debug(SYS_CODE + ".dostart", "==============:" + rsSkuDomain.getSkuNo());
	        		// 执行流程
	        		esWhUserwhService.doStart(rsSkuDomain);
	        	}
			}catch(Exception e) {
			    logger.error(SYS_CODE, e);
			    if(null != rsSkuDomain){
			    	logger.error(SYS_CODE, "=======rere=======:" + rsSkuDomain.getSkuNo());
			    }
			}
		}
	}

}
