/*
 * Runs an endless consumer loop that takes goods domains from the EsSendEngineService queue and
 * passes each one to its doStart, which saves it through EsGoodsService. EsSendEnginePutThread
 * fills that queue through putQueue.
 */
package com.talvibex.laser.service.adapter.zq.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    @Override
    public void run() {
        RsResourceGoodsDomain poolSkubean = null;
        while (true) {
            try {
                // The cast assumes the queue holds only RsResourceGoodsDomain items. A null result
                // is skipped and the loop polls again.
                poolSkubean = (RsResourceGoodsDomain) esSendEngineService.takeQueue();
                if (null != poolSkubean) {
                    esSendEngineService.doStart(poolSkubean);
                }
            } catch (Exception e) {
                // Any failure, a bad cast included, is logged and swallowed so the thread keeps
                // consuming. The loop has no exit path.
                logger.error(SYS_CODE , e);
            }
        }
    }

}
