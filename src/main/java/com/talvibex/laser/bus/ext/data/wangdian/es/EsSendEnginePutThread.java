/*
 * Pushes every goods item of the list given at construction into the EsSendEngineService queue,
 * from which the polling thread takes them; any exception is logged under SYS_CODE and ends this
 * run.
 */
package com.talvibex.laser.bus.ext.data.wangdian.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public EsSendEnginePutThread( EsSendEngineService esSendEngineService,List<RsResourceGoodsDomain> poolSkubeanList){
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList = poolSkubeanList;
    }
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EsSendEngineService esSendEngineService;
    private List<RsResourceGoodsDomain> poolSkubeanList;

    public void run() {
        try {
            off(poolSkubeanList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }
    public void off(List<RsResourceGoodsDomain> poolSkubeanList) {
        // A null or empty list returns without touching the queue.
        if(null == poolSkubeanList || poolSkubeanList.isEmpty()){
            return ;
        }
        // Items are queued in list order; a failing putQueue stops the loop, so later items stay
        // unqueued.
        for(RsResourceGoodsDomain poolSkubean:poolSkubeanList){
            esSendEngineService.putQueue(poolSkubean);
        }
    }

}
