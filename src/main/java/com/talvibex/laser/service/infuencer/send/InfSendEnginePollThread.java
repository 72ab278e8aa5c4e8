/*
 * Runs an endless consumer loop for InfSendEngineService. Each pass takes one InfChannelsendlist
 * from the service's queue and hands it to doStart. On any exception it logs the error and passes
 * the item to putErrorQueue.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class InfSendEnginePollThread  extends AbstractEtcInfoThread{	 
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private InfSendEngineService esSendEngineService;

    public InfSendEnginePollThread( InfSendEngineService esSendEngineService) {
          this.esSendEngineService = esSendEngineService;
    }

    public void run() {
    	// Declared outside the loop so the catch block can still reach the item being handled.
    	InfChannelsendlist resChannelsendlist = null;
        while (true) {
            try {
            	resChannelsendlist = (InfChannelsendlist) esSendEngineService.takeQueue();
                // A null from takeQueue is skipped, and the loop simply takes again.
                if (null != resChannelsendlist) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(resChannelsendlist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != resChannelsendlist) {
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(resChannelsendlist);
                }
            }
        }
    }

}
