/*
 * Queues a fixed list of channel-send items on a background thread. The constructor keeps the
 * list, and when run executes, off hands each item to putQueue of the shared EsSendEngineService.
 * Errors are logged and never escape run.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    private List<PteChannelsendlist> pteChannelsendlistList;
    /**
     * Stores the caller's list reference, not a copy, so changes the caller makes before run
     * executes are seen by off.
     */
    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<PteChannelsendlist> pteChannelsendlistList) {
        this.esSendEngineService = esSendEngineService;
        this.pteChannelsendlistList=pteChannelsendlistList;
    }
    @Override
    public void run() {
        // Catches anything off throws, so the thread ends with a log line instead of an uncaught
        // exception.
        try{
            off(pteChannelsendlistList);
        }catch (Exception e){
            logger.error(SYS_CODE+".run.e", e);
        }

    }
    /**
     * Null or empty list is a no-op.
     */
    public void off(List<PteChannelsendlist> pteChannelsendlistList){
        if(null==pteChannelsendlistList||pteChannelsendlistList.isEmpty()){
            return;
        }
        // Per-item catch, like the other put threads: one failing putQueue is logged and the
        // rest of the list is still queued.
        for (PteChannelsendlist pteChannelsendlist:pteChannelsendlistList){
            try{
                esSendEngineService.putQueue(pteChannelsendlist);
            }catch (Exception e){
                logger.error(SYS_CODE+".off.e", e);
            }
        }
        return;
    }
}
