/*
 * Processes channel send items through the queue it inherits from BaseProcessService.
 * SendrsPutThread fills that queue and SendrsPollThread drains it, calling doStart once per item.
 * doStart serializes the item to JSON and passes it to the internal router's send-save route,
 * discarding the result.
 */
package com.talvibex.laser.service.distribution.esrs;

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

public class SendrsService extends BaseProcessService<DisChannelsend> {
    private InternalRouter internalRouter;

    public SendrsService(InternalRouter internalRouter){
        this.internalRouter = internalRouter;

        // In ThreadPoolExecutor argument order: 30 core threads, a maximum of 100, a 30-second
        // keep-alive, an unbounded queue, the default factory, and caller-runs on rejection.
        pollExecutor(30, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
        
    }

    public void doStart(DisChannelsend disChannelsend) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsend", JsonUtil.buildNormalBinder().toJson(disChannelsend));
        // The router's result is ignored; a runtime exception from this call reaches
        // SendrsPollThread, which moves the item to the error queue.
        internalRouter.inInvoke("dis.channelsendBase.sendSaveSendChannelsend", paramMap);
    }

    @Override
    protected String getKey(DisChannelsend t) {
        if(null == t){
            return "";
        }
        // For example, code CS01 with tenant T1 gives "CS01-T1", and a null item gives "".
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(DisChannelsend t) {
        return true;
    }
}
