/*
 * Producer that pushes a list of goods records, given at construction, into an EsSendEngineService
 * queue, where a poll thread takes them and hands them to doStart. Unlike the poll thread, run
 * ends after one pass over the list.
 */
package com.talvibex.laser.service.wdp.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;

    private List<RsResourceGoodsDomain> poolSkubeanList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<RsResourceGoodsDomain> poolSkubeanList) {
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList =poolSkubeanList;
    }

    @Override
    public void run() {
        try {
            // If any putQueue call throws, the exception is logged and the rest of the list is not
            // queued.
            off(poolSkubeanList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<RsResourceGoodsDomain> poolSkubeanList) {
        // A null or empty list enqueues nothing.
        if(null == poolSkubeanList || poolSkubeanList.isEmpty()){
            return;
        }
        // Records are queued one at a time, in list order.
        for (RsResourceGoodsDomain RsResourceGoodsDomain:poolSkubeanList
             ) {
            esSendEngineService.putQueue(RsResourceGoodsDomain);
        }
    }
}
