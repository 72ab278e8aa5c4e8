/*
 * Processes AiChannelSend records from the BaseProcessService queue by forwarding each one, as
 * JSON, to an internal route. Records are keyed by code and tenant.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<AiChannelSend> {

    private InternalRouter internalRouter;


    public SendService(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;

        // Same pool shape as EsSendEngineService but with 30 instead of 50 as the first size: 100
        // maximum, 30-second keep-alive, an unbounded queue and caller-runs rejection.
        pollExecutor(30, 100, 30l, TimeUnit.SECONDS
                , new LinkedBlockingQueue<Runnable>()
                , Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
        //abstract
    }


    public void doStart(AiChannelSend resChannelsend) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole record goes as one JSON string under the key orgChannelsend. The route's
        // return value is ignored, and any exception from inInvoke propagates to SendPollThread,
        // which puts the record on the error queue.
        paramMap.put("orgChannelsend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
        internalRouter.inInvoke("org.ChannelsendBase.sendSaveChannelSend", paramMap);
    }

    @Override
    protected String getKey(AiChannelSend t) {
        if (null == t)
            return "";
        // Example: code S9 and tenant T2 give "S9-T2"; a null record gives the empty string.
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(AiChannelSend t) {
        return true;
    }
}
