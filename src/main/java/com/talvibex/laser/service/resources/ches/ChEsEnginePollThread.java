/*
 * A consumer loop for ChEsEngineService that repeatedly takes flow data and passes each non-null
 * item to doStart.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes flow data from the queue of ChEsEngineService and sends it.
 */
public class ChEsEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.ChEsEnginePollThread";

    private ChEsEngineService chEsEngineService;

    public ChEsEnginePollThread(ChEsEngineService chEsEngineService) {
        this.chEsEngineService = chEsEngineService;
    }

    public void run() {
        RsFlowdata rsFlowdata = null;
        // There is no exit condition. An exception from takeQueue or doStart is logged, and the
        // loop goes straight on to the next take.
        while (true) {
            try {
                rsFlowdata = chEsEngineService.takeQueue();
                if (null != rsFlowdata) {
                    chEsEngineService.doStart(rsFlowdata);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
            }
        }
    }
}
