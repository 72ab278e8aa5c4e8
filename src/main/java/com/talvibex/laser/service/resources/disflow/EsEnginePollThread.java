/*
 * Runs an endless consumer loop over the engine service's queue. Each pass takes one record with
 * takeQueue, skips a null result and passes the record to doStart. An exception in a pass is
 * logged, and the record taken in that pass, if any, goes to putErrorQueue. The loop then carries
 * on, so one failing record never stops the thread.
 */
package com.talvibex.laser.service.resources.disflow;

import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * @Description: 资源中心消息处理线程
 */
public class EsEnginePollThread extends AbstractEtcInfoThread {

    /** 系统编码 */
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    /** 引擎服务 */
    private EsEngineService esEngineService;

    public EsEnginePollThread(EsEngineService esEngineService) {
        this.esEngineService = esEngineService;
    }

    @Override
    public void run() {
        // Declared outside the try so the catch block can still reach the record taken in the
        // current pass.
        RsDisflowdata rsDisflowData = null;
        // The loop has no break or exit condition; it runs until the thread itself is ended.
        while (true) {
            try {
                logger.debug(SYS_CODE + ".run.dostart");
                // The variable is cleared first, so if takeQueue itself throws, no earlier
                // item is put on the error queue again.
                rsDisflowData = null;
                rsDisflowData = esEngineService.takeQueue();
                if (null != rsDisflowData) {
                    logger.debug(SYS_CODE + ".run.dostart", "==============:" + rsDisflowData.getDisflowdataCode());
                    esEngineService.doStart(rsDisflowData);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".run.e", e);
                // This path is reached only by exceptions that escape doStart. doStart already
                // catches failures in its own try block.
                if(null != rsDisflowData){
                    logger.debug(SYS_CODE + ".run.error", "=======rere=======:" + rsDisflowData.getDisflowdataCode());
                    esEngineService.putErrorQueue(rsDisflowData);
                }
            } finally {
                logger.debug(SYS_CODE + ".run.end");
            }
        }
    }

}
