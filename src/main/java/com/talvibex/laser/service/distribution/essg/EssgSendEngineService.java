/*
 * Processes channel send-list items through the queue it inherits from BaseProcessService.
 * EssgSendEnginePutThread fills that queue and EssgSendEnginePollThread drains it, calling doStart
 * once per item. doStart serializes the item to JSON, sends it over the internal router to the
 * save route, and stores any non-blank reply as a memo. An exception from doStart goes back to the
 * poll thread, which moves the item to the error queue.
 */
package com.talvibex.laser.service.distribution.essg;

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

public class EssgSendEngineService extends BaseProcessService<DisChannelsendlist> {
    private InternalRouter internalRouter;
    private DisChannelsendlistService disChannelsendlistService;

    public EssgSendEngineService(DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter){
        this.internalRouter = internalRouter;
        this.disChannelsendlistService = disChannelsendlistService;
        // The arguments follow the ThreadPoolExecutor constructor order: 30 core threads, a
        // maximum of 100, a 30-second keep-alive, an unbounded LinkedBlockingQueue, the default
        // thread factory, and caller-runs on rejection.
        pollExecutor(30, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
        
    }

    public void doStart(DisChannelsendlist disChannelsendlist) throws Exception{
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
        // The cast throws ClassCastException if the route returns a non-String value, and that
        // exception reaches the poll thread.
        String msg=(String)internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);
        // A null or blank reply writes nothing; otherwise the item's current data state is passed
        // as both state arguments, with the reply as the memo.
        if(StringUtils.isNotBlank(msg)) {
        	Map<String, Object> map=new HashMap<>();
        	map.put("memo",msg);
        	disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(), disChannelsendlist.getChannelsendlistCode(), disChannelsendlist.getDataState(), disChannelsendlist.getDataState(), map);
        }
    }

    @Override
    protected String getKey(DisChannelsendlist t) {
        if(null == t){
            return "";
        }
        // For example, code CSL01 with tenant T1 gives the key "CSL01-T1", and a null item gives
        // "".
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(DisChannelsendlist t) {
        return true;
    }
}
