/*
 * Runs forever as the consumer for EsSendEngineService: it takes one SpChannelsendlist at a time
 * from the service queue and hands it to doStart. When processing throws, it logs the code and
 * pushes the item onto the error queue.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
        this.esSendEngineService = esSendEngineService;
    }
    @Override
    public void run() {//定义任务；
        SpChannelsendlist resChannelsendlist = null;
        // The loop has no exit condition, and every Exception is caught inside it, so one failed
        // item does not end the consumer.
        while (true) {
            try {
                resChannelsendlist = esSendEngineService.takeQueue();
                if(null != resChannelsendlist){
                    logger.debug(SYS_CODE + ".dostart","==============:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(resChannelsendlist);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null != resChannelsendlist){
                    logger.error(SYS_CODE, "=======rere=======:" + resChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(resChannelsendlist);
                }
            }
        }
    }
}
