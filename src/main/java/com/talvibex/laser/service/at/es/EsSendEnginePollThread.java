/*
 * Endlessly takes AtChannelsendlist items from the EsSendEngineService queue and runs doStart on
 * each one that is not null. The channel send list code is logged at debug level before
 * processing. On an exception, the code is logged at error level and the item is put on the
 * service's error queue.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		super();
		this.esSendEngineService = esSendEngineService;

	}

	public void run() {

		AtChannelsendlist atChannelsendlist = null;
		// The loop never exits on its own, and each Exception is caught here, so only an Error can
		// end the thread.
		for (;;) {
			try {

				atChannelsendlist = (AtChannelsendlist) esSendEngineService.takeQueue();
				if (null != atChannelsendlist) {
					 logger.debug(SYS_CODE + ".dostart", "==============:" +
							 atChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(atChannelsendlist);

				}

			} catch (Exception e) {

				logger.error(SYS_CODE, e);
				if (null != atChannelsendlist) {
					 logger.error(SYS_CODE, "=======rere=======:" +
							 atChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(atChannelsendlist);
				}
			}

		}

	}
}
