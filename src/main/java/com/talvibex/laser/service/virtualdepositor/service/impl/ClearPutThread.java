/*
 * Producer for ClearService: run splits the list given at construction into batches and queues
 * each batch as one item for ClearPollThread to take.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClearPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.ClearPutThread";

    private ClearService clearService;

    private List<VdFaccountClearDomain> list;

    ClearPutThread(ClearService clearService,List<VdFaccountClearDomain> list){
        this.clearService=clearService;
        this.list=list;
    }

    @Override
    public void run() {
        try{
            // Errors are logged and end the thread without being rethrown.
            off(list);
        }catch (Exception e){
            logger.error(SYS_CODE+".run.e",e);
        }
    }

    // Groups the entries by process code and tenant, one queue item per group
    public void off(List<VdFaccountClearDomain> list) {
        // A null or empty list queues nothing.
        if(null==list || list.isEmpty())
            return;
        Map<String, List<VdFaccountClearDomain>> map = new HashMap<>();
        List<VdFaccountClearDomain>  tlist = null;
        for (VdFaccountClearDomain vdFaccountClearDomain  :list){
            // As an example, entries with process codes P1, P1 and P2, all under tenant T1, form
            // two groups. P1-T1 holds two entries in input order and P2-T1 holds one, giving two
            // putQueue calls.
            tlist = map.get(vdFaccountClearDomain.getCflowPprocessCode() +"-"+ vdFaccountClearDomain.getTenantCode());
            if(null==tlist){
            	tlist = new ArrayList<>();
            	map.put(vdFaccountClearDomain.getCflowPprocessCode()+"-"+ vdFaccountClearDomain.getTenantCode(), tlist);
            }
        	tlist.add(vdFaccountClearDomain);
        }
        // HashMap iteration order is unspecified, so the groups may be queued in any order
        // relative to each other.
        for (String key : map.keySet()) {
        	clearService.putQueue(map.get(key));
        }

    }





}
