package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 渠道发送清单 消费端
 */

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

	private EsSendEngineService esSendEngineService;



	public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
		this.esSendEngineService = esSendEngineService;
	}

	/**
	 * Loops forever, so one thread stays bound to the queue for the life of the process.
	 */
	public void run() {

		// Declared outside the loop, so the catch can see the item taken on the current pass;
		// it is cleared at the start of each pass.
		OrgChannelsendList resChannelsendlist = null;
		while(true){
			resChannelsendlist = null;
			try {
				resChannelsendlist = esSendEngineService.takeQueue();
				if(null != resChannelsendlist){
					logger.debug(SYS_CODE+".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
					esSendEngineService.doStart(resChannelsendlist);
				}
			} catch(Exception e) {
	            // A failure is logged and the item re-queued; the loop goes on, so one bad item
	            // never stops the thread.
	            logger.error(SYS_CODE, e);
	            if(null != resChannelsendlist) {
	            	logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
	            	esSendEngineService.putErrorQueue(resChannelsendlist);
	            }
			}
		}
	}
}
