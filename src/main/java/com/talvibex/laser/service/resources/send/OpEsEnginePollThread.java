/*
 * Runs forever as the consumer of OpEsEngineService's queue, taking each RsFlowdata, logging its
 * flow code and passing it to doStart. Any exception is logged and the loop continues, so one
 * failing item does not stop the thread.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class OpEsEnginePollThread extends AbstractEtcInfoThread {
    public final static String SYS_CODE="EsEnginePollThread.PatmentPollThread";

    private OpEsEngineService esEngineService;

    public OpEsEnginePollThread(OpEsEngineService esEngineService) {
        this.esEngineService = esEngineService;
    }

    @Override
    public void run() {
        // Declared outside the loop, so if takeQueue itself throws, the flow code logged is that
        // of the previous item.
        RsFlowdata rsFlowData=null;
        while (true) {
            try {
                rsFlowData=esEngineService.takeQueue();
                // A null result is skipped and the loop asks the queue again.
                if(null!=rsFlowData){
                    logger.debug(SYS_CODE+".dostart","==============:"+rsFlowData.getFdCode());
                    esEngineService.doStart(rsFlowData);
                }
            }catch (Exception e){
                //处理异常
                logger.error(SYS_CODE,e);
                if(null!=rsFlowData) {
                    logger.error(SYS_CODE,"=======rere=======:"+rsFlowData.getFdCode());
                }
            }
        }
    }
}
