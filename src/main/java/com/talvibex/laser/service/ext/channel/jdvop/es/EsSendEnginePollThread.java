/*
 * Drains EsSendEngineService's queue forever on its own thread, handing each taken PoolSkubean to
 * doStart, which saves it as a goods pool through EsGoodsService.saveGoodsPool.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsSendEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    @Override
    public void run() {
        PoolSkubean poolSkubean = null;
        // A null take is skipped; an exception is logged and the loop goes on, with the failed
        // item not put back on any queue.
        while (true) {
            try {
                poolSkubean = esSendEngineService.takeQueue();
                if (null != poolSkubean) {
                    esSendEngineService.doStart(poolSkubean);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
            }
        }
    }
}
