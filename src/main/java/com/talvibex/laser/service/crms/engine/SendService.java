/*
 * Forwards queued CrmsChannelSend items to an internal route. Poll threads take them through the
 * inherited takeQueue and call doStart, which serializes the item to JSON and invokes
 * crms.send.sendSaveChannelSend. getKey builds each item's key from its code and its tenant.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<CrmsChannelSend> {

    private InternalRouter internalRouter;

    public SendService(InternalRouter internalRouter){
        this.internalRouter=internalRouter;
        // Same pool settings as EsSendEngineService, except that the first size is 30 instead of
        // 50.
        pollExecutor(30,100,30, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd(){
    }


    public void doStart(CrmsChannelSend crmsChannelSend){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("crmsChannelSend", JsonUtil.buildNormalBinder().toJson(crmsChannelSend));
        // The route's result is ignored; only an exception thrown out of inInvoke makes the poll
        // thread move the item to the error queue.
        internalRouter.inInvoke("crms.send.sendSaveChannelSend", paramMap);
    }




    @Override
    protected String getKey(CrmsChannelSend t) {
        if (null == t) {
            return "";
        }
        return t.getChannelsendCode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(CrmsChannelSend t) {
        return true;
    }
}
