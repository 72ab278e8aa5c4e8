/*
 * Consumer side of the send-engine queue: it repeatedly takes the next PoolSkubean from the shared
 * EsSendEngineService and passes it to doStart. EsSendEnginePutThread fills the same queue.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService =esSendEngineService;

	}

	@Override
	public void run() {
		PoolSkubean poolSkubean = null;
		// Never exits; the loop only stops when the thread itself is stopped from outside.
		while (true) {
			try {
				poolSkubean = esSendEngineService.takeQueue();
				if (null != poolSkubean) {
					esSendEngineService.doStart(poolSkubean);
				}

			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}

}
