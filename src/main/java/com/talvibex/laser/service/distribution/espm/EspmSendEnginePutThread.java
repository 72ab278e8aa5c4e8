/*
 * In a single run, pushes a fixed list of DisChannelsendlist items, given at construction, into
 * EspmSendEngineService through putQueue, where a poll thread later takes them.
 */
package com.talvibex.laser.service.distribution.espm;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EspmSendEnginePutThread extends AbstractEtcInfoThread{
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private EspmSendEngineService esSendEngineService;

    private List<DisChannelsendlist> disChannelsendlistList;

    public EspmSendEnginePutThread(EspmSendEngineService pCheckPatmentService,List<DisChannelsendlist> disChannelsendlistList) {
        this.esSendEngineService = pCheckPatmentService;
        this.disChannelsendlistList = disChannelsendlistList;
    }

    @Override
    public void run() {
        try{
            // Runs once, and any exception from off is logged here rather than escaping the
            // thread.
            off(disChannelsendlistList);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e", e);
        }
    }
    public void off(List<DisChannelsendlist> disChannelsendlists) {
        // A null or empty list enqueues nothing.
        if(null==disChannelsendlists||disChannelsendlists.isEmpty()){
            return;
        }
        // There is no per-item catch, so an exception from putQueue stops the loop, leaves the
        // later items unqueued and lands in run's catch.
        for(DisChannelsendlist disChannelsendlist : disChannelsendlists){
            esSendEngineService.putQueue( disChannelsendlist);
        }
    }
}
