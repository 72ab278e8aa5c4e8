/*
 * Processes PtPotentialSend items from a queue, built on BaseProcessService with a worker pool
 * configured in the constructor. doStart passes each item to
 * PtPotentialsendBaseService.sendSaveSendPotentialsend and returns nothing, so a failure reaches
 * the poll thread only as an exception from that call. getKey joins the send code and tenant code,
 * and checkErrorEx returns true for every item.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.service.PtPotentialsendBaseService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<PtPotentialSend>{
	/** 服务基类 **/
	private PtPotentialsendBaseService ptPotentialsendBaseService;
	
	public PtPotentialsendBaseService getPmChannelsendBaseService() {
		return ptPotentialsendBaseService;
	}

	public void setPmChannelsendBaseService(PtPotentialsendBaseService ptPotentialsendBaseService) {
		this.ptPotentialsendBaseService = ptPotentialsendBaseService;
	}

	public SendService(PtPotentialsendBaseService ptPotentialsendBaseService) {
		this.ptPotentialsendBaseService=ptPotentialsendBaseService;
		// The pool has the same shape as EsSendEngineService's, but with 30 core threads instead
		// of 50.
		pollExecutor(30, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy()); 
	}

    protected void updateEnd() {
    }

    public void doStart(PtPotentialSend ptPotentialSend) {
    	ptPotentialsendBaseService.sendSaveSendPotentialsend(ptPotentialSend);
    }

    @Override
    protected String getKey(PtPotentialSend t) {
    	if (null == t) return "";
        return t.getPotentialsendCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PtPotentialSend t) {
    	return true;
    }

}
