/*
 * Endless worker that takes SubUsersubList items from this package's EsSendEngineService and runs
 * doStart on each. SubuserListChannelsendlistServiceImpl starts fifty of these workers on one
 * service. When processing throws, the error is logged and the item is handed to putErrorQueue.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService = esSendEngineService;
	}
	@Override
	public void run() {
		SubUsersubList subChannelsendlist = null;
        // There is no exit condition. The catch keeps the thread alive after a failed item, and a
        // null from takeQueue is simply skipped.
        while (true){
        	try {
        		subChannelsendlist = (SubUsersubList)esSendEngineService.takeQueue();
    			if(null != subChannelsendlist){
    				logger.debug(SYS_CODE + ".dostart", "=============="+":"+subChannelsendlist.getUsersubListCode());
    				esSendEngineService.doStart(subChannelsendlist);
    			}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != subChannelsendlist){
					logger.error(SYS_CODE, "======="+"rere"+"======="+":"+subChannelsendlist.getUsersubListCode());
					esSendEngineService.putErrorQueue(subChannelsendlist);
				}
			}
        }
	}
}
