/*
 * Runs a never-ending consumer loop over the CustcluectrService queue. Each item taken goes to
 * doStart and null takes are skipped. When processing throws, the item is logged and handed to
 * putErrorQueue.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class CtCustClueCtrPollThread extends AbstractEtcInfoThread{
	private CustcluectrService custcluectrService;
	
	/**
	 * 模块命名
	 */
	public static final String SYS_CODE = "ct.CtCustClueCtrPollThread";



	public CtCustClueCtrPollThread(CustcluectrService custcluectrService) {
		this.custcluectrService = custcluectrService;
	}






	@Override
	public void run() {
		// Declared outside the loop so the catch block can still reach the last item taken and
		// requeue it.
		CtCustClueCtrDomain ctCustClueCtrDomain = null;
		while(true){
			try {
				ctCustClueCtrDomain = custcluectrService.takeQueue();
				if(null!=ctCustClueCtrDomain){
					logger.debug(SYS_CODE+".dostart", "==============:" + ctCustClueCtrDomain.getCustclueCode());
					custcluectrService.doStart(ctCustClueCtrDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=ctCustClueCtrDomain){
					logger.error(SYS_CODE, "=======rere=======:" + ctCustClueCtrDomain.getCustclueCode());
					custcluectrService.putErrorQueue(ctCustClueCtrDomain);
				}
			}
		}
		
	}
}
