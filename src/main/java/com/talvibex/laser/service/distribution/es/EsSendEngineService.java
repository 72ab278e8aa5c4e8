/*
 * Processes DisChannelsendlist records through the BaseProcessService queue methods used by
 * EsSendEnginePutThread and EsSendEnginePollThread. doStart sends each item as JSON to an internal
 * route. When that route returns a non-blank message, the message is written as the record's memo
 * through DisChannelsendlistService, and the record's data state is passed back unchanged.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.service.DisChannelsendlistService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 消息发送， 多线程池实现
 * 
 */
public class EsSendEngineService extends BaseProcessService<DisChannelsendlist> {
    private DisChannelsendlistService disChannelsendlistService;
    private InternalRouter internalRouter;

    public EsSendEngineService(DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        this.disChannelsendlistService = disChannelsendlistService;
        // The arguments follow ThreadPoolExecutor's constructor order: 50 core threads, 100
        // maximum threads and a 30-second keep-alive. If they reach a ThreadPoolExecutor, the
        // unbounded LinkedBlockingQueue keeps it at its core size, and CallerRunsPolicy takes
        // effect only after shutdown.
        this.pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
    }

    public void doStart(DisChannelsendlist disChannelsendlist) throws Exception {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
        // The cast throws ClassCastException if the route returns something other than a String.
        // Like any exception here, it goes to the poll thread, which moves the item to the error
        // queue.
        String msg = (String)internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);
        if(StringUtils.isNotBlank(msg)){
            Map<String, Object> map =new HashMap<String, Object>();
            map.put("memo", msg);
            // The old and new state are both the item's current dataState, so the state stays the
            // same and only the memo map holding the returned message is written. A null or blank
            // message writes nothing.
            disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(), disChannelsendlist.getChannelsendlistCode(), disChannelsendlist.getDataState(), disChannelsendlist.getDataState(), map);
        }
    }

    @Override
    protected String getKey(DisChannelsendlist t) {
        if (null == t) {
            return "";
        }
        // For example, code "CL01" and tenant "T9" give "CL01-T9". A null field appears as "null"
        // inside the key.
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    // 不再查库处理
    @Override
    protected boolean checkErrorEx(DisChannelsendlist t) {
        // Returns true for every item, null included, without reading it.
        return true;
    }

}
