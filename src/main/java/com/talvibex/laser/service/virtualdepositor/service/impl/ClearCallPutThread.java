/*
 * Producer for ClearCallService: run pushes every entry of the list given at construction onto the
 * service's queue, one item per record, for the poll thread to take.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;

import java.util.List;

public class ClearCallPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.ClearCallPutThread";

    private ClearCallService clearCallService;

    private List<VdFaccountClear> list;

    ClearCallPutThread(ClearCallService clearCallService,List<VdFaccountClear> list){
        this.clearCallService=clearCallService;
        this.list=list;
    }

    @Override
    public void run() {
        try{
            // Exceptions raised while queueing are logged, not rethrown, so the thread simply
            // ends.
            off(list);
        }catch (Exception e){
            logger.error(SYS_CODE+".run.e",e);
        }
    }

    public void off(List<VdFaccountClear> list) {
        // A null or empty list queues nothing.
        if(null==list || list.isEmpty())
            return;

        for (VdFaccountClear vdFaccountClearDomain  :list){
        	clearCallService.putQueue(vdFaccountClearDomain);
        }

    }





}
