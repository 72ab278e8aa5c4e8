/*
 * Queue-backed processor for send-goods detail records built on BaseProcessService. The
 * constructor starts a worker pool. doStart serializes a record to JSON and calls the router's
 * save service. When that call returns a non-blank message, doStart calls a second router service
 * that passes the message as a memo for the same record, identified by tenant and code. getKey
 * gives each record a code-tenant key.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 
 * 发货数据明细调用队列类
 * 
 */
public class EsSendEngineService extends BaseProcessService<FvSendgoodsDatalist> {
    private InternalRouter internalRouter;

    /**
     * Stores the router and starts the pool with 50 core threads, 100 maximum, a 30-second
     * keep-alive, an unbounded LinkedBlockingQueue and CallerRunsPolicy.
     */
    public EsSendEngineService(InternalRouter internalRouter){
        this.internalRouter = internalRouter;

        //启动线程池
        pollExecutor(50, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy()); // 线程池饱和时由调用线程执行任务
    }


    /**
     * Left empty, so no end-of-update step runs.
     */
    @Override
    protected void updateEnd() {

    }

    /**
     * 调用微服务
     * 
     * @param fvSendgoodsDatalist
     * @throws Exception
     */
    public void doStart(FvSendgoodsDatalist fvSendgoodsDatalist) throws Exception {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fvSendgoodsDatalist", JsonUtil.buildNormalBinder().toJson(fvSendgoodsDatalist));
        // The router result is cast to String. Any other type throws ClassCastException to the
        // caller, which in the poll thread routes the record to the error queue.
        String msg = (String) internalRouter.inInvoke("fv.sendgoodsDatalist.saveApiSendSendgoodsDatalist", paramMap);
        // A null or blank message means no follow-up call is made.
        if(StringUtils.isNotBlank(msg)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("memo", msg);
            Map<String, Object> callparamMap = new HashMap<String, Object>();
            callparamMap.put("tenantCode", fvSendgoodsDatalist.getTenantCode());
            callparamMap.put("sendgoodsDatalistCode", fvSendgoodsDatalist.getSendgoodsDatalistCode());
            // dataState and oldDataState both get the record's current state, so the requested
            // state is the one the record already holds.
            callparamMap.put("dataState", fvSendgoodsDatalist.getDataState());
            callparamMap.put("oldDataState", fvSendgoodsDatalist.getDataState());
            // The memo map is sent as a JSON string, not as a map.
            callparamMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            internalRouter.inInvoke("fv.sendgoodsDatalist.updateSendgoodsDatalistStateByCode", callparamMap);
        }
    }



    /** 获取key */
    @Override
    protected String getKey(FvSendgoodsDatalist t) {
        // A null record gets an empty key instead of throwing.
        if(null == t)
            return "";
        // For example, code "A1" and tenant "T9" give the key "A1-T9".
        return t.getSendgoodsDatalistCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(FvSendgoodsDatalist t) {
        // Returns true for every record without inspecting it.
        return true;
    }
}
