/*
 * Queue-backed processor for send-goods records on BaseProcessService. The constructor starts a
 * worker pool, and doStart serializes one record to JSON and passes it to the router's save
 * service. getKey identifies each record by code and tenant.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 
 * 发货数据调用队列类
 * 
 */
public class SendService extends BaseProcessService<FvSendgoodsData> {
    private InternalRouter internalRouter;

    /**
     * Starts the pool with 30 core threads, 100 maximum, a 30-second keep-alive, an unbounded
     * queue and CallerRunsPolicy.
     */
    public SendService(InternalRouter internalRouter){
        this.internalRouter = internalRouter;
        //启动线程池
        pollExecutor(30, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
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
     * @param resChannelsend
     */
    public void doStart(FvSendgoodsData resChannelsend){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fvSendgoodsData", JsonUtil.buildNormalBinder().toJson(resChannelsend));
        // The router's return value is discarded, so no follow-up status update happens here.
        internalRouter.inInvoke("fv.sendgoodsDataBase.sendSaveSendgoodsData", paramMap);
    }



    /** 获取key */
    @Override
    protected String getKey(FvSendgoodsData t) {
        // A null record gets an empty key.
        if(null == t)
            return "";
        // For example, data code "D7" and tenant "T9" give "D7-T9".
        return t.getSendgoodsDataCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(FvSendgoodsData t) {
        // Returns true for every record without inspecting it.
        return true;
    }
}
