/*
 * Processes SpChannelsend records taken from its inherited queue by forwarding each one, as JSON,
 * to an internal service route. The poll and put threads drive it; getKey gives each record an
 * identity from its code and tenant.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<SpChannelsend> {

    private InternalRouter internalRouter;


    public SendService(InternalRouter internalRouter){
        this.internalRouter=internalRouter;
        // Constructor-style arguments in ThreadPoolExecutor order: 30 core and 100 maximum
        // threads, a 30-second keep-alive, an unbounded queue, and caller-runs on rejection.
        pollExecutor(30, 100, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());

    }


    protected void updateEnd() {
    }

    public void doStart(SpChannelsend spChannelsend)  {

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The record is passed as a JSON string under the "spChannelsend" parameter, not as an
        // object.
        paramMap.put("spChannelsend", JsonUtil.buildNormalBinder().toJson(spChannelsend));
        // The route's return value is ignored, so only an exception thrown by inInvoke marks the
        // item as failed.
        internalRouter.inInvoke("sp.spChannelsend.saveSendspChannelsend", paramMap);
    }

    @Override
    protected String getKey(SpChannelsend t) {
        if(null == t ){
            return "";
        }
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(SpChannelsend t) {
        return true;
    }
}
