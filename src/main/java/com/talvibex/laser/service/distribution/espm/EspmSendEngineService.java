/*
 * Processes DisChannelsendlist items held in a BaseProcessService queue. doStart serializes each
 * item to JSON and calls the saveApiSendChannelsendlist route through the internal router. When
 * the router replies with non-blank text, that text is stored as a memo on the record through
 * DisChannelsendlistService. The put thread feeds the queue with putQueue and the poll thread
 * drains it with takeQueue and doStart, so both must share this instance. getKey gives the base
 * class a key built from the channelsendlist code and tenant code.
 */
package com.talvibex.laser.service.distribution.espm;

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

public class EspmSendEngineService extends BaseProcessService<DisChannelsendlist> {
    private DisChannelsendlistService disChannelsendlistService;
    private InternalRouter  internalRouter;
    @Override
    protected void updateEnd() {
    }
    public EspmSendEngineService(DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
        this.disChannelsendlistService=disChannelsendlistService;
        // The arguments follow ThreadPoolExecutor's constructor order: 20 core threads, up to 100,
        // a 30-second keep-alive, an unbounded LinkedBlockingQueue, the default thread factory and
        // CallerRunsPolicy.
        this.pollExecutor(20 , 100 , 30 ,
                TimeUnit.SECONDS , new LinkedBlockingQueue<>() ,
                Executors.defaultThreadFactory() , new ThreadPoolExecutor.CallerRunsPolicy());
    }
    public void doStart(DisChannelsendlist disChannelsendlist) throws Exception {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
        // The reply is cast to String, so a non-String reply throws ClassCastException. Like any
        // exception here, it leaves doStart and reaches the poll thread's catch, which re-queues
        // the item as an error.
        String msg=(String)internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);

        // A null, empty or whitespace-only reply leaves the stored record untouched.
        if(StringUtils.isNotBlank(msg)){
            Map<String, Object> map =new HashMap<>();
            map.put("memo",msg);
            // The item's own dataState is passed in both state arguments, and the reply text goes
            // in the map under "memo".
            disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(),disChannelsendlist.getChannelsendlistCode(),disChannelsendlist.getDataState(),disChannelsendlist.getDataState(),map);
        }
    }
    @Override
    protected String getKey(DisChannelsendlist t) {
        if(null==t){
            // A null item maps to the empty key.
            return  "";
        }
        // For example, code "CL01" and tenant "T9" give "CL01-T9", and a null code yields
        // "null-T9" by string concatenation.
        return  t.getChannelsendlistCode()+"-"+t.getTenantCode();
    }
    @Override
    protected boolean checkErrorEx(DisChannelsendlist t) {
        // Returns true for every item.
        return true;
    }
}
