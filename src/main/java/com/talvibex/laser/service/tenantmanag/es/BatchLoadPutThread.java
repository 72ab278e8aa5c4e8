/*
 * One-shot thread: the constructor stores a BatchLoadService and a scene list, and run passes that
 * list to off, which puts each scene on the service's queue and then returns.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;

import java.util.List;

/**
 * Producer that puts one list of scenes whose end date has passed on the engine queue and ends.
 */
public class BatchLoadPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "tm.BatchLoadPutThread";
	private BatchLoadService batchLoadService;
	private List<TmTmscene> tmTmsceneList;

	public BatchLoadPutThread(BatchLoadService batchLoadService, List<TmTmscene> tmTmsceneList) {
		this.batchLoadService = batchLoadService;
		this.tmTmsceneList = tmTmsceneList;
	}

	public void run() {
		// Any exception is logged, not rethrown; puts made before it are not undone.
		try {
			off(tmTmsceneList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<TmTmscene> tmTmsceneList) {
		// A null or empty list returns with nothing queued.
		if (null == tmTmsceneList || tmTmsceneList.isEmpty()) {
			return;
		}
		// List order is kept; for example, [A, B] puts A and then B.
		for (TmTmscene tmTmscene : tmTmsceneList) {
			batchLoadService.putQueue(tmTmscene);
		}
	}
}
