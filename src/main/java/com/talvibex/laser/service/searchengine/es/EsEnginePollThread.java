package com.talvibex.laser.service.searchengine.es;

import com.talvibex.laser.service.searchengine.domain.EsBean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Consumer loop of the engine queue: hands each queued document to the store update; a failed
 * one goes to the error queue.
 */
public class EsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "es.EsEnginePollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	public void run() {
		EsBean esBean = null;
		while (true) {
			try {
				esBean = (EsBean) esEngineService.takeQueue();
				if (null != esBean) {
					esEngineService.doStart(esBean);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != esBean) {
					esEngineService.putErrorQueue(esBean);
				}
			}
		}
	}
}
