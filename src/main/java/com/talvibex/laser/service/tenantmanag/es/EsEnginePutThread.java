/*
 * One-shot thread: the constructor stores an EsEngineService and a list of api steps, and run
 * passes that list to off, which puts each step on the service's queue and then returns.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;

import java.util.List;

/**
 * Producer that puts one list of scene api steps on the engine queue and ends.
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "tm.EsEnginePutThread";
	private EsEngineService esEngineService;
	private List<TmTmsceneApi> tmTmsceneApiList;

	public EsEnginePutThread(EsEngineService esEngineService, List<TmTmsceneApi> tmTmsceneApiList) {
		this.esEngineService = esEngineService;
		this.tmTmsceneApiList = tmTmsceneApiList;
	}

	public void run() {
		// Any exception is logged, not rethrown; puts made before it are not undone.
		try {
			off(tmTmsceneApiList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<TmTmsceneApi> tmTmsceneApiList) {
		// A null or empty list returns with nothing queued.
		if (null == tmTmsceneApiList || tmTmsceneApiList.isEmpty()) {
			return;
		}
		// List order is kept; for example, [A, B] puts A and then B.
		for (TmTmsceneApi tmTmsceneApi : tmTmsceneApiList) {
			esEngineService.putQueue(tmTmsceneApi);
		}
	}
}
