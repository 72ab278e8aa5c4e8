/*
 * Runs an endless consumer loop over the service's queue of RebUpointsClear records, handing each
 * one to doStart. Any exception is logged, and the record that was taken is pushed to the
 * service's error queue. run never returns, and the loop makes no interruption check.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RebClearEsSendEnginePollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private RebClearEsSendEngineService    esSendEngineService;

    public RebClearEsSendEnginePollThread(RebClearEsSendEngineService esSendEngineService){
        super();
        this.esSendEngineService = esSendEngineService;
    }

    public void run(){
        RebUpointsClear rebUpointsClear=null;
        while (true) {
            rebUpointsClear = null;
            try {
                // takeQueue returns an untyped element that is cast here. A null result skips
                // processing and the loop continues.
                rebUpointsClear = (RebUpointsClear) esSendEngineService.takeQueue();
                if(null!=rebUpointsClear){
                    logger.debug(SYS_CODE+".dostart", "==============:"+rebUpointsClear.getUpointsClearCode());
                    // doStart forwards the record to the internal router, and any exception it
                    // throws lands in the catch below.
                    esSendEngineService.doStart(rebUpointsClear);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a record that was actually taken is re-queued; the variable is cleared
                // before each take.
                if(null!=rebUpointsClear){
                    logger.error(SYS_CODE, "=======rere=======:"+rebUpointsClear.getUpointsClearCode());
                    esSendEngineService.putErrorQueue(rebUpointsClear);
                }
            }
        }
    };

}
