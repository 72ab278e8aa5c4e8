/*
 * Runs forever on one BatchLoadService. Each pass takes a TmTmscene from its queue and hands it to
 * doStart; on any exception it logs the error and passes the variable's current scene to
 * putErrorQueue.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;

/**
 * Consumer loop of the engine queue: sets each expired scene's state; a failed step goes to the error
 * queue.
 */
public class BatchLoadPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "tm.BatchLoadPollThread";
	private BatchLoadService batchLoadService;

	public BatchLoadPollThread(BatchLoadService batchLoadService) {
		this.batchLoadService = batchLoadService;
	}

	public void run() {
		TmTmscene tmTmscene = null;
		// There is no break or return, and the catch sits inside the loop, so an exception never
		// ends the thread.
		while (true) {
			try {
				tmTmscene = (TmTmscene) batchLoadService.takeQueue();
				// A null take is skipped and the loop polls again.
				if (null != tmTmscene) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + tmTmscene.getTmsceneCode());
					batchLoadService.doStart(tmTmscene);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != tmTmscene) {
					logger.error(SYS_CODE, "=======rere=======:" + tmTmscene.getTmsceneCode());
					batchLoadService.putErrorQueue(tmTmscene);
				}
			}
		}
	}
}
