/*
 * One-shot producer that puts each RebUpoints from its constructor list onto the shared service's
 * queue, in list order. A null or empty list is a no-op. An exception stops the loop, leaving the
 * earlier records queued and the later ones not, and is only logged by run.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class RebUpointEsSendEnginePutThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "RebUpointEsSendEnginePutThread.ContractPutThread";

    private RebUpointEsSendEngineService    rebUpointEsSendEngineService;;

    private List<RebUpoints>                rebUpoints;

    public RebUpointEsSendEnginePutThread(RebUpointEsSendEngineService rebUpointEsSendEngineService,
            List<RebUpoints> rebUpoints) {
        super();
        this.rebUpointEsSendEngineService = rebUpointEsSendEngineService;
        this.rebUpoints = rebUpoints;
    }

    public void run(){
        try {
            off(rebUpoints);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    };

    /**
     * For a list of two records it makes two putQueue calls. There is no deduplication here, so
     * the same record listed twice is queued twice.
     */
    public void off(List<RebUpoints> rebUpoints){
        if (null == rebUpoints || rebUpoints.isEmpty()) {
            return;
        }
        for (RebUpoints rebUpoint : rebUpoints) {
            rebUpointEsSendEngineService.putQueue(rebUpoint);
        }
    }
}
