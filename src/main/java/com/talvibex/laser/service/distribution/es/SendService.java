/*
 * Processes DisChannelsend records for SendPutThread and SendPollThread through
 * BaseProcessService's queue. Each item's doStart serializes it to JSON and sends it to one
 * internal route, with no further handling of the result.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步处理接超
 * 
 */
public class SendService extends BaseProcessService<DisChannelsend> {
    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        // The arguments follow ThreadPoolExecutor's constructor order: 30 core threads, 100
        // maximum threads, a 30-second keep-alive, an unbounded queue and CallerRunsPolicy.
        this.pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
    }

    public void doStart(DisChannelsend disChannelsend) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsend", JsonUtil.buildNormalBinder().toJson(disChannelsend));
        // The route's return value is ignored. Exceptions pass up to SendPollThread, which moves
        // the item to the error queue.
        internalRouter.inInvoke("dis.channelsendBase.sendSaveSendChannelsend", paramMap);
    }

    @Override
    protected String getKey(DisChannelsend t) {
        if (null == t) {
            return "";
        }
        // For example, code "CS7" and tenant "T1" give "CS7-T1". A null item gives "".
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    // 不再查库处理
    @Override
    protected boolean checkErrorEx(DisChannelsend t) {
        // Accepts every item without inspecting it.
        return true;
    }

}
