/*
 * Runs once as a producer: it puts each RebUpointsClear from the list given at construction onto
 * the service's queue, in list order. The poll thread picks them up from there. A null or empty
 * list does nothing. Exceptions are logged rather than rethrown, so a failure part-way leaves the
 * earlier records queued and the rest not.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class RebClearEsSendEnginePutThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

    private RebClearEsSendEngineService    esSendEngineService;;

    private List<RebUpointsClear>        rebUpointsClears;

    public RebClearEsSendEnginePutThread(RebClearEsSendEngineService esSendEngineService,List<RebUpointsClear> rebUpointsClears){
        super();
        this.esSendEngineService = esSendEngineService;
        this.rebUpointsClears = rebUpointsClears;
    }

    public void run(){
        try{
            off(rebUpointsClears);
        }catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        }
    };

    /**
     * Also callable directly without starting a thread. For a list of three records it makes three
     * putQueue calls on the same service instance.
     */
    public void off(List<RebUpointsClear> rebUpointsClears){
        if (null == rebUpointsClears || rebUpointsClears.isEmpty()) {
            return;
        }
        for (RebUpointsClear rebUpointsClear : rebUpointsClears) {
            esSendEngineService.putQueue(rebUpointsClear);
        }
    }
}
