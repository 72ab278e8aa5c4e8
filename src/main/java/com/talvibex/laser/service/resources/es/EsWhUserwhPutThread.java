/*
 * Queues a given list of SKUs into the shared service on a separate thread, so that poll threads
 * can take them and process them.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsWhUserwhPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsWhUserwhService esWhUserwhService;
	private List<RsSkuDomain> rsSkuDomainList;

	public EsWhUserwhPutThread(EsWhUserwhService esWhUserwhService, List<RsSkuDomain> rsSkuDomainList) {
		this.esWhUserwhService = esWhUserwhService;
		this.rsSkuDomainList = rsSkuDomainList;
	}

	@Override
	public void run() {
		try {
        	off(rsSkuDomainList);
		}catch(Exception e) {
		    logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<RsSkuDomain> rsSkuDomainList) {
		// A null or empty list does nothing, and the SKUs are queued in list order. If putQueue
		// throws, the remaining SKUs are not queued, and run logs the error.
		if(null!=rsSkuDomainList&&!rsSkuDomainList.isEmpty()){
			for(RsSkuDomain rsSkuDomain : rsSkuDomainList){
				esWhUserwhService.putQueue(rsSkuDomain);
			}
		}
    }
}
