/*
 * Consumes full-product records in an endless loop, passing each record taken from the
 * AddAllProdLoadService queue to that service's doStart. AddAllProdLoadPutThread fills the same
 * queue, so both threads must share one service instance.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class AddAllProdLoadPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

	private AddAllProdLoadService addAllProdLoadService;

	public AddAllProdLoadPollThread(AddAllProdLoadService addAllProdLoadService) {
		super();
		this.addAllProdLoadService = addAllProdLoadService;
	}

	
	@Override
	public void run() {
		SksDisAllprodReDomain sksDisAllprodReDomain = null;
		// Never exits; an exception from one record is logged and the loop moves on to the next
		// take.
		while (true) {
			try {
				sksDisAllprodReDomain = (SksDisAllprodReDomain) addAllProdLoadService.takeQueue();
	
				if (null != sksDisAllprodReDomain) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + sksDisAllprodReDomain.getId());
					addAllProdLoadService.doStart(sksDisAllprodReDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != sksDisAllprodReDomain) {
					logger.error(SYS_CODE, "=======rere=======:" + sksDisAllprodReDomain.getId());
				}
			}

		}
	}
}
