package com.talvibex.laser.service.yankon.es;

import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * (Yankon goods sync rows) Long-running consumer of the EsSendEngineService queue: takes one record at a time and hands it to the
 * service; a record that fails goes to the error queue.
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "yankon.EsSendEnginePollThread";

	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}

	public void run() {
		RsGoodsSynReDomain obj = null;
		while (true) {
			try {
				obj = esSendEngineService.takeQueue();
				if (null != obj) {
					esSendEngineService.doStart(obj);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != obj) {
					esSendEngineService.putErrorQueue(obj);
				}
			}
		}
	}
}
