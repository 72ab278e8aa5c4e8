/*
 * Processes AiChannelSendList records drawn from the queue managed by BaseProcessService. doStart
 * saves each record through AiChannelSendListService; when the save reports a failure, it stores
 * the message and throws, so the polling thread puts the record on the error queue. getKey builds
 * the record identity used by the base class, and the constructor sets up the worker pool.
 */
package com.talvibex.laser.service.miniprogramservice.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendListService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<AiChannelSendList> {
    private AiChannelSendListService aiChannelSendListService;

    private InternalRouter internalRouter;

    public AiChannelSendListService getAiChannelSendListService() {
        return aiChannelSendListService;
    }

    public void setAiChannelSendListService(AiChannelSendListService aiChannelSendListService) {
        this.aiChannelSendListService = aiChannelSendListService;
    }

    public EsSendEngineService(AiChannelSendListService orgChannelsendListService, InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        this.aiChannelSendListService = orgChannelsendListService;
        // Pool settings passed to the base class are sizes 50 and 100, a 30-second keep-alive, an
        // unbounded LinkedBlockingQueue and CallerRunsPolicy. CallerRunsPolicy runs a rejected
        // task on the submitting thread.
        pollExecutor(50, 100, 30l, TimeUnit.SECONDS
                , new LinkedBlockingQueue<Runnable>()
                , Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd() {
        //abstract
    }


    public void doStart(AiChannelSendList resChannelsendlist) throws Exception {
        String msg = aiChannelSendListService.saveAiChannelSendList(resChannelsendlist);
        // A non-blank return from the save is treated as an error message. A blank or null return
        // means success, and nothing more happens.
        if (StringUtils.isNotBlank(msg)) {
            Map<String,Object> map=new HashMap<>();
            map.put("memo",msg);
            // Passes the record's current dataState as both state arguments, so the call carries
            // the message in the memo map without asking for a different state.
            aiChannelSendListService.updateAiChannelSendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
            throw new Exception(msg);
        }

    }

    @Override
    protected String getKey(AiChannelSendList t) {
        if (null == t)
            return "";
        // Example: code CS01 and tenant T1 give "CS01-T1"; a null record gives the empty string.
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(AiChannelSendList t) {
        return true;
    }
}
