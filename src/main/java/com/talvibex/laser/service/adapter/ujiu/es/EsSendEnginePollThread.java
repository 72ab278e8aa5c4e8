/*
 * Runs an endless consumer loop. Each pass calls takeQueue on EsSendEngineService and hands any
 * non-null goods record to doStart, which saves it to the goods pool.
 */
package com.talvibex.laser.service.adapter.ujiu.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 轮询队列，逐条处理商品数据
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;

    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    @Override
    public void run() {
        RsResourceGoodsDomain poolSkubean = null;
        for(;;){
            try {
                poolSkubean = esSendEngineService.takeQueue();
                if(null != poolSkubean){
                    esSendEngineService.doStart(poolSkubean);
                }
            }catch(Exception e){
                logger.error(SYS_CODE, e);
            }
        }
    }
}
