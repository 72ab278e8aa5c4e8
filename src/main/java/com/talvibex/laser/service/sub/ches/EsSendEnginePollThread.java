/*
 * Runs an endless consumer loop over EsSendEngineService's queue, handing each SubChannelsendlist
 * taken to doStart, which saves it through SubChannelsendlistService. If taking or saving throws,
 * the error is logged and any item in hand moves to the service's error queue, so the loop carries
 * on.
 */
package com.talvibex.laser.service.sub.ches;

import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	
	private EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}

	@Override
	public void run() {
		// Declared outside the loop so the catch block can still reach the item being processed.
		SubChannelsendlist sdBaseDistributionsub = null;
		while ( true ) {
			try {
				sdBaseDistributionsub = (SubChannelsendlist) esSendEngineService.takeQueue();
				if ( null != sdBaseDistributionsub ) {
					this.logger.debug(SYS_CODE+".dostart", "==============:"+sdBaseDistributionsub.getChannelsendlistCode());
					esSendEngineService.doStart(sdBaseDistributionsub);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != sdBaseDistributionsub) {
					this.logger.error(SYS_CODE,"=======rere=======:"+sdBaseDistributionsub.getChannelsendlistCode());
					esSendEngineService.putErrorQueue(sdBaseDistributionsub);
				}
			}
		}
	}


}
