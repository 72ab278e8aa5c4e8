/*
 * Hands a fixed list of balance operations to SendBalanceService's queue in a single run, for
 * SendBalancePollThread to consume.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SendBalancePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "pte.SendPutThread";
    private SendBalanceService sendService;
    private List<PteBalanceop> pteBalanceopList;
    public SendBalancePutThread(SendBalanceService sendService,List<PteBalanceop> pteBalanceopList) {
        this.sendService = sendService;
        this.pteBalanceopList=pteBalanceopList;
    }
    @Override
    public void run() {
        try{
            off(pteBalanceopList);
        }catch (Exception e){
            logger.error(SYS_CODE+".run.e", e);
        }

    }
    public void off(List<PteBalanceop> pteBalanceopList){
        // A null or empty list ends the run without touching the queue.
        if(null==pteBalanceopList||pteBalanceopList.isEmpty()){
            return;
        }
        for (PteBalanceop pteBalanceop:pteBalanceopList){
            // Each put is guarded on its own, so one failed put is logged and the rest of the list
            // is still queued.
            try {
                sendService.putQueue(pteBalanceop);
            } catch (Exception e) {
                logger.error(SYS_CODE+".off.e", e);
            }
        }
        return;
    }
}
