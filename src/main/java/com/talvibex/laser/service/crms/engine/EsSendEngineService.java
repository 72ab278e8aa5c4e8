/*
 * Saves queued CrmsChannelSendList items. Poll threads take them through the inherited takeQueue
 * and call doStart, which saves each one through CrmsChannelSendListService. A returned message is
 * stored as a memo on the row and then thrown, so the poll thread sends the item to the error
 * queue.
 */
package com.talvibex.laser.service.crms.engine;

import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.crms.service.CrmsChannelSendListService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<CrmsChannelSendList> {
    private CrmsChannelSendListService crmsChannelSendListService;
    private InternalRouter internalRouter;

    public CrmsChannelSendListService getCrmsChannelSendListService() {
        return crmsChannelSendListService;
    }

    public void setCrmsChannelSendListService(CrmsChannelSendListService crmsChannelSendListService) {
        this.crmsChannelSendListService = crmsChannelSendListService;
    }

    public EsSendEngineService(CrmsChannelSendListService crmsChannelSendListService, InternalRouter internalRouter){
        this.internalRouter=internalRouter;
        this.crmsChannelSendListService=crmsChannelSendListService;
        // Pool settings given to pollExecutor: sizes 50 and 100, a 30-second keep-alive, an
        // unbounded LinkedBlockingQueue and CallerRunsPolicy, under which a rejected task runs on
        // the submitting thread.
        pollExecutor(50,100,30, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    protected void updateEnd(){
    }

    public void doStart(CrmsChannelSendList crmsChannelSendList)throws Exception {
        String msg=crmsChannelSendListService.saveApiSendChannelSendlist(crmsChannelSendList);

        // Only a message that isNotBlank counts as failure; otherwise doStart returns normally.
        if(StringUtils.isNotBlank(msg)){
            Map<String, Object> map=new HashMap<>();
            map.put("memo",msg);
            // The item's dataState is passed twice, in both state positions, alongside a map
            // holding the message under memo.
            crmsChannelSendListService.updateChannelSendListStateByCode(crmsChannelSendList.getTenantCode(),crmsChannelSendList.getChannelsendlistCode(),crmsChannelSendList.getDataState(),crmsChannelSendList.getDataState(),map);
            throw new Exception(msg);
        }
    }



    @Override
    protected String getKey(CrmsChannelSendList t) {
        if (null == t) {
            return "";
        }
        // The key is code, hyphen, tenant: code CSL01 and tenant T1 give CSL01-T1, and a null
        // field prints as null.
        return t.getChannelsendlistCode()+"-"+t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(CrmsChannelSendList t) {
        return true;
    }
}
