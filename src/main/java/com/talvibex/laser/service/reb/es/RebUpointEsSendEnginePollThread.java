/*
 * Endless consumer loop for RebUpoints. It takes each record from rebUpointEsSendEngineService's
 * queue and passes it to doStart. On any exception it logs the error and pushes the taken record
 * to the error queue. The loop never exits and never checks interruption.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RebUpointEsSendEnginePollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "RebUpointEsSendEnginePollThread.PatmentPollThread";

    private RebUpointEsSendEngineService    rebUpointEsSendEngineService;

    public RebUpointEsSendEnginePollThread(RebUpointEsSendEngineService rebUpointEsSendEngineService){
        super();
        this.rebUpointEsSendEngineService = rebUpointEsSendEngineService;
    }

    public void run(){
        RebUpoints rebUpoints=null;
        while (true) {
            try {
                rebUpoints = null;
                // A null from takeQueue is skipped silently, and the loop goes back for another
                // record.
                rebUpoints = (RebUpoints) rebUpointEsSendEngineService.takeQueue();
                if(null!=rebUpoints){
                    logger.debug(SYS_CODE+".dostart", "==============:"+rebUpoints.getUpointsCode());
                    // Runs on this thread, so a slow route call delays the next take from the
                    // queue.
                    rebUpointEsSendEngineService.doStart(rebUpoints);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a record that was actually taken is re-queued; the variable is cleared
                // before each take.
                if(null!=rebUpoints){
                    logger.error(SYS_CODE, "=======rere=======:"+rebUpoints.getUpointsCode());
                    rebUpointEsSendEngineService.putErrorQueue(rebUpoints);
                }
            }
        }
    };

}
