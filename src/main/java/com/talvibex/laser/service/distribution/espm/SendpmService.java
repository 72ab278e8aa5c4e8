/*
 * Processes DisChannelsend items held in a BaseProcessService queue. doStart serializes each item
 * to JSON and invokes the sendSaveSendChannelsend route, ignoring the reply. SendpmPutThread fills
 * the queue and SendpmPollThread drains it, so both need this same instance.
 */
package com.talvibex.laser.service.distribution.espm;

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

public class SendpmService extends BaseProcessService<DisChannelsend> {
    private InternalRouter  internalRouter;
    @Override
    protected void updateEnd() {
    }
    public SendpmService(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        // The arguments are in ThreadPoolExecutor's order: 10 core threads, up to 100, a 30-second
        // keep-alive and an unbounded queue, with CallerRunsPolicy for rejected tasks.
        this.pollExecutor(10 , 100 , 30 ,
                TimeUnit.SECONDS , new LinkedBlockingQueue<>() ,
                Executors.defaultThreadFactory() , new ThreadPoolExecutor.CallerRunsPolicy());
    }
    public void doStart(DisChannelsend disChannelsend) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsend", JsonUtil.buildNormalBinder().toJson(disChannelsend));
        // An exception from the router is unchecked here, so it leaves doStart and makes the poll
        // thread send the item to the error queue.
        internalRouter.inInvoke("dis.channelsendBase.sendSaveSendChannelsend", paramMap);
    }
    @Override
    protected String getKey(DisChannelsend t) {
        if(null==t){
            // A null item gets the empty key.
            return  "";
        }
        // For example, code "CS7" with tenant "T1" gives "CS7-T1".
        return  t.getChannelsendCode()+"-"+t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(DisChannelsend t) {
        // Every item reports true.
        return true;
    }
}
