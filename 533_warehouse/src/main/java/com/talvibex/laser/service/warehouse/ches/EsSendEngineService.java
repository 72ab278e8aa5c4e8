/*
 * Queues WhChannelsendlist records and processes each one by passing it to
 * WhChannelsendlistService.saveApiSendChannelsendlist. EsSendEnginePutThread feeds records in
 * through putQueue. EsSendEnginePollThread takes them with takeQueue and calls doStart, and a
 * record whose processing throws goes to putErrorQueue.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.warehouse.model.WhChannelsendlist;
import com.talvibex.laser.service.warehouse.service.WhChannelsendlistService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<WhChannelsendlist> {

    private WhChannelsendlistService whChannelsendlistService;

    public EsSendEngineService(WhChannelsendlistService whChannelsendlistService) {
        this.whChannelsendlistService = whChannelsendlistService;
        // Arguments follow the ThreadPoolExecutor constructor order: 30 core and 50 maximum
        // threads, a 30-second keep-alive, an unbounded queue and caller-runs rejection.
        pollExecutor(30, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Key is the code and the tenant joined by a dash, e.g. "CL01-T9"; a null record gives the
     * empty string.
     */
    @Override
    protected String getKey(WhChannelsendlist scp) {
        if (null == scp) return "";
        return scp.getChannelsendlistCode() + "-" + scp.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(WhChannelsendlist scp) {
        return false;
    }

    protected void updateEnd() {

    }

    public void doStart(WhChannelsendlist scp) {

       whChannelsendlistService.saveApiSendChannelsendlist(scp);
    }

}
