/*
 * Runs endlessly, taking channel send lists from the EsSendEngineService queue and saving each
 * through doStart; a failing list is logged and passed to putErrorQueue, and the loop goes on.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/EsSendEnginePollThread.java is for auctions.
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		super();
		this.esSendEngineService = esSendEngineService;

	}

	public void run() {

		AtSingleChannelsendlist atChannelsendlist = null;
		// There is no exit condition; the catch inside the loop keeps one failing list from ending
		// the thread.
		for (;;) {
			try {

				atChannelsendlist = (AtSingleChannelsendlist) esSendEngineService.takeQueue();
				// A null take is skipped and the loop asks again.
				if (null != atChannelsendlist) {
					 logger.debug(SYS_CODE + ".dostart", "==============:" +
							 atChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(atChannelsendlist);

				}

			} catch (Exception e) {

				logger.error(SYS_CODE, e);
				// The error queue only gets a list once one has been taken; before the first take
				// the variable is still null.
				if (null != atChannelsendlist) {
					 logger.error(SYS_CODE, "=======rere=======:" +
							 atChannelsendlist.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(atChannelsendlist);
				}
			}

		}

	}
}
