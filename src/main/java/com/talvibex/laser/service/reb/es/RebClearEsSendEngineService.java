/*
 * Forwards each queued RebUpointsClear to an internal route as JSON. The constructor sets up the
 * worker pool through pollExecutor. The poll and put threads in this package share one instance,
 * so its queues link producer and consumer. getKey gives each record a key made of its clear code
 * and tenant code.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RebClearEsSendEngineService extends BaseProcessService<RebUpointsClear>{

    private InternalRouter       internalRouter;

    public RebClearEsSendEngineService(InternalRouter internalRouter) {
        super();
        this.internalRouter = internalRouter;
        // Passes pollExecutor 50 core and 100 maximum threads, a 30-second keep-alive, an
        // unbounded LinkedBlockingQueue, the default thread factory, and CallerRunsPolicy.
        pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd(){

    }

    /**
     * Serializes the record to JSON under the key "rebUpointsClear" and invokes the named route
     * synchronously. Failures propagate, so the poll thread re-queues the record.
     */
    public void doStart(RebUpointsClear rebUpointsClear) throws Exception{
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rebUpointsClear", JsonUtil.buildNormalBinder().toJson(rebUpointsClear));
        internalRouter.inInvoke("reb.upointsClear.updateSendUpointsClearToAccountEntry", paramMap);
    }

    /**
     * Returns true for every record, whatever its content.
     */
    protected boolean checkErrorEx(RebUpointsClear t){
        return true;
    }

    /**
     * A null record yields "". Otherwise code and tenant are joined by a hyphen, so code C1 and
     * tenant T1 give "C1-T1", and a null field appears as "null".
     */
    protected String getKey(RebUpointsClear t){
        if (null == t) {
            return "";
        }
        return t.getUpointsClearCode() + "-" + t.getTenantCode();
    }
}
