/*
 * Endless consumer loop that takes SkuData items from EsSendEngineService's queue and hands each
 * non-null item to doStart. Any exception is logged and the loop carries on.
 */
package com.talvibex.laser.service.ext.data.cyy.service.es;

import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * ES发送引擎队列消费线程
 *
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE ="EsEnginePollThread.PatmentPollThread";

	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		super();
		this.esSendEngineService = esSendEngineService;
	}

	public void run() {
		SkuData skuData = null;
		// The loop has no exit condition, so this thread runs for the life of the process once
		// started.
		while (true) {
			try {
				skuData = esSendEngineService.takeQueue();
				if (null != skuData) {
					esSendEngineService.doStart(skuData);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE,e);
			}
		}
	}

}
