/*
 * Runs forever as a consumer: each pass takes the next CdCardp from the BatchLoadService queue and
 * hands each non-null item to doStart, which updates that card's time through the card list
 * service.
 */
package com.talvibex.laser.service.cd.es;

import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class BatchLoadPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	

	
	private BatchLoadService esEngineService;
	
	public BatchLoadPollThread(BatchLoadService esEngineService) {
		this.esEngineService = esEngineService;
	}
	
	@SuppressWarnings("unchecked")
	public void run() {
		CdCardp engineQueue = null;
		while (true) {

				try {
					engineQueue = (CdCardp) esEngineService.takeQueue();
					
					if (null != engineQueue) {
						logger.debug(SYS_CODE + ".dostart","==============:"+engineQueue.getCardpCode());
						esEngineService.doStart(engineQueue);
							
				
					}
				} catch (Exception e) {
					// Catching here keeps the loop alive after a failure; the card code logged is
					// whatever engineQueue last held.
					logger.error(SYS_CODE, e);
					if (null != engineQueue) {
						logger.error(SYS_CODE, "=======rere=======:"+engineQueue.getCardpCode());
					}
				}
			

		}

	}
}
