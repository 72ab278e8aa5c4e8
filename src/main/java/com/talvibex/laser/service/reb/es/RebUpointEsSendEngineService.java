/*
 * Sends each queued RebUpoints record to an internal route as JSON, after logging it at info
 * level. Construction starts the worker pool through pollExecutor. The put and poll threads share
 * this instance and its queues. Records are keyed by points code and tenant code.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RebUpointEsSendEngineService extends BaseProcessService<RebUpoints>{

    private InternalRouter       internalRouter;

    public RebUpointEsSendEngineService(InternalRouter internalRouter) {
        super();
        this.internalRouter = internalRouter;
        // Same pool arguments as the clear-record service: 50 core threads, 100 maximum, a
        // 30-second keep-alive, an unbounded queue and CallerRunsPolicy.
        pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd(){

    }

    /**
     * The record is serialized twice, once for the log line and once for the route parameter
     * "rebUpoints". The route call is synchronous, and exceptions reach the poll thread, which
     * puts the record on the error queue.
     */
    public void doStart(RebUpoints rebUpoints) throws Exception{
        logger.info("AbstractProcessService.rebUpoints===", JsonUtil.buildNormalBinder().toJson(rebUpoints));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rebUpoints", JsonUtil.buildNormalBinder().toJson(rebUpoints));
        internalRouter.inInvoke("reb.upoints.saveUpointsListToReconciliation",paramMap);
    }

    /**
     * Always true, whatever the record holds.
     */
    protected boolean checkErrorEx(RebUpoints t){
        return true;
    }

    /**
     * A null record gives "". Points code P9 with tenant T2 gives "P9-T2".
     */
    protected String getKey(RebUpoints t){
        if (null == t) {
            return "";
        }
        return t.getUpointsCode() + "-" + t.getTenantCode();
    }


}
