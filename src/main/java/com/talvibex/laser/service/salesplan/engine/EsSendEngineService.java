/*
 * Processes SpChannelsendlist records for the poll and put threads through the queue machinery
 * inherited from BaseProcessService. doStart saves each record; a non-blank result is treated as a
 * failure and stored as a memo before it is thrown. getKey builds the identity that the base class
 * works with.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;
import com.talvibex.laser.service.salesplan.service.SpChannelsendlistService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<SpChannelsendlist> {

    private InternalRouter internalRouter;

    private SpChannelsendlistService cpRechargeSendListService;

    public SpChannelsendlistService getCpRechargeSendListService() {
        return cpRechargeSendListService;
    }

    public void setCpRechargeSendListService(SpChannelsendlistService cpRechargeSendListService) {
        this.cpRechargeSendListService = cpRechargeSendListService;
    }
    public EsSendEngineService(SpChannelsendlistService cpRechargeSendListService, InternalRouter internalRouter){
        this.internalRouter=internalRouter;
        this.cpRechargeSendListService=cpRechargeSendListService;
        // The arguments follow the order of ThreadPoolExecutor's constructor: 10 core and 10
        // maximum threads, a 30-second keep-alive, an unbounded LinkedBlockingQueue, the default
        // thread factory and caller-runs on rejection.
        pollExecutor(10, 10, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());

    }


    protected void updateEnd() {
    }

    public void doStart(SpChannelsendlist resChannelsendlist) throws Exception {

        // A blank or null message means the save succeeded, and the method returns normally.
        String msg =cpRechargeSendListService.saveApiSendChannelsendlist(resChannelsendlist);
        if(StringUtils.isNotBlank(msg)){
            Map<String,Object> map=new HashMap<>();
            map.put("memo",msg);
            // The same data state is passed as both the old and new state, so the update records
            // only the memo and leaves the state as it was.
            cpRechargeSendListService.updateChannelsendlistStateByCode(resChannelsendlist.getTenantCode(),resChannelsendlist.getChannelsendlistCode(),resChannelsendlist.getDataState(),resChannelsendlist.getDataState(),map);
            // Throwing after the memo update sends the item to the poll thread's catch block,
            // which puts it on the error queue.
            throw new Exception(msg);
        }
    }
    /**
     * The key joins the code and tenant, so "C001" and "T1" give "C001-T1", and the same code
     * under two tenants gets distinct keys; a null item gives "".
     */
    @Override
    protected String getKey(SpChannelsendlist t) {
        if(null == t ){
            return "";
        }
        return t.getChannelsendlistCode() + "-" + t.getTenantCode();
    }
    /**
     * Returns true for every item, whatever its content.
     */
    @Override
    protected boolean checkErrorEx(SpChannelsendlist t) {
        return true;
    }
}
