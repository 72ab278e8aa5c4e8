/*
 * Queue-backed processor for WhChannelsend records whose doStart passes each record to
 * WhStoreGoodsBaseService.sendSaveChannelsend. SendPutThread fills the queue and SendPollThread
 * drains it, routing failures to putErrorQueue.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<WhChannelsend> {

    private WhStoreGoodsBaseService whStoreGoodsBaseService;

    public SendService(WhStoreGoodsBaseService whStoreGoodsBaseService) {
        this.whStoreGoodsBaseService = whStoreGoodsBaseService;
        // Uses the same pool settings as EsSendEngineService: 30 core and 50 maximum threads, a
        // 30-second keep-alive, an unbounded queue and caller-runs rejection.
        pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Key joins the send code and the tenant with a dash. A null record gives the empty string,
     * and a null field appears as the text "null".
     */
    @Override
    protected String getKey(WhChannelsend scp) {
        if (null == scp) return "";
        return scp.getChannelsendCode() + "-" + scp.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(WhChannelsend scp) {
        return false;
    }

    protected void updateEnd() {

    }

    public void doStart(WhChannelsend scp) {

       whStoreGoodsBaseService.sendSaveChannelsend(scp);
    }

}
