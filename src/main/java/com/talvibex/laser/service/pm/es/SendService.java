/*
 * Runs channel-send records through the BaseProcessService worker framework, handing each one in
 * doStart to PmChannelsendBaseService.sendSaveSendChannelsend. getKey names a record by send code
 * and tenant.
 */
package com.talvibex.laser.service.pm.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService  extends BaseProcessService<PmChannelsend> {

    public PmChannelsendBaseService getPmChannelsendBaseService() {
        return pmChannelsendBaseService;
    }

    public void setPmChannelsendBaseService(PmChannelsendBaseService pmChannelsendBaseService) {
        this.pmChannelsendBaseService = pmChannelsendBaseService;
    }

    private PmChannelsendBaseService pmChannelsendBaseService;
    public SendService(PmChannelsendBaseService pmChannelsendBaseService) {
        this.pmChannelsendBaseService = pmChannelsendBaseService;
        // ThreadPoolExecutor argument order: 30 core and 100 maximum threads, a 30-second
        // keep-alive, an unbounded queue, the default thread factory and caller-runs rejection.
        pollExecutor(30,100,30L, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(),new ThreadPoolExecutor.CallerRunsPolicy());
    }
    @Override
    protected void updateEnd() {
    }
    /**
     * Exceptions from sendSaveSendChannelsend are not caught here and pass straight to the caller.
     */
    public void doStart(PmChannelsend disChannelsend){
        pmChannelsendBaseService.sendSaveSendChannelsend(disChannelsend);
    }

    @Override
    protected String getKey(PmChannelsend t) {
        if(null==t){return "";}
        return t.getChannelsendCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PmChannelsend t) {
        return true;
    }
}
