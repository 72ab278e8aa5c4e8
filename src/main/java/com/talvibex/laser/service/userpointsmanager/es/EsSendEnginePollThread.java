/*
 * Endless consumer for channel send list records: each pass takes one record from
 * EsSendEngineService's queue, logs its code at debug level and runs doStart. Any exception is
 * logged, and the current record is handed to putErrorQueue. Because doStart throws whenever the
 * save returns a message, those records also end up in the error queue.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}

	public void run() {
		// Declared outside the loop, so it holds the last record taken until the next take
		// replaces it.
		UpmChannelsendList resChannelsendlist = null;
		while (true) {
			try {
				resChannelsendlist = (UpmChannelsendList) esSendEngineService.takeQueue();
				if (null != resChannelsendlist) {
					this.logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(resChannelsendlist);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				// A record whose save reported a message arrives here with its memo already
				// written by doStart before it is re-queued.
				if (null != resChannelsendlist){
					this.logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(resChannelsendlist);
				}
			}
		}
	}
}
