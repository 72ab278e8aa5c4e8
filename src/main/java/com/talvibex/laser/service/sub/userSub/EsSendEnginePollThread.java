/*
 * Endless worker that takes SubUsersubList items from a shared EsSendEngineService and runs
 * doStart on each. SubuserChannelsendlistServiceImpl registers fifty of these workers on one
 * service through addPollPool. When processing an item throws, the error is logged and the item is
 * handed back through putErrorQueue.
 */
package com.talvibex.laser.service.sub.userSub;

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
        // There is no exit condition, and the catch below keeps the thread alive after a failed
        // item.
        while (true){
        	try {
        		subChannelsendlist = (SubUsersubList)esSendEngineService.takeQueue();
    			// A null from takeQueue is skipped, and the loop polls again.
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
