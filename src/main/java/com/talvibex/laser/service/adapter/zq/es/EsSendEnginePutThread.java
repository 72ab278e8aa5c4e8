/*
 * Producer side of the send engine: it takes a list of goods domains at construction and, when
 * run, pushes them once into the EsSendEngineService queue, then ends. Items reach the save step
 * only when a poll thread drains that service's queue.
 */
package com.talvibex.laser.service.adapter.zq.es;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    private List<RsResourceGoodsDomain> poolSkubeanList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<RsResourceGoodsDomain> poolSkubeanList) {
        this.esSendEngineService = esSendEngineService;
        this.poolSkubeanList = poolSkubeanList;
    }

    @Override
    public void run() {
        try {
        	// Exceptions are logged, not rethrown, so one failing putQueue call stops the rest of
        	// the list from being queued.
        	off(poolSkubeanList);
        } catch (Exception e) {
        	logger.error(SYS_CODE+".run.e", e);
        }
    }


    public void off(List<RsResourceGoodsDomain> poolSkubeanList) {
        // A null or empty list does nothing; otherwise items are queued in list order, one
        // putQueue call each.
        if (null == poolSkubeanList || poolSkubeanList.isEmpty())
        	return;
        for (RsResourceGoodsDomain poolSkubean : poolSkubeanList) {
        	esSendEngineService.putQueue(poolSkubean);
        }
    }



}
