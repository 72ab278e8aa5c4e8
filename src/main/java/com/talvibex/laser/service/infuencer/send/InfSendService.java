/*
 * Queue-backed processor for InfChannelsend records: InfSendPutThread fills the queue, and
 * InfSendPollThread takes items and calls doStart. doStart forwards each record as JSON over the
 * internal router. getKey identifies a record by its code and tenant.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InfSendService extends BaseProcessService<InfChannelsend> {
	
	private InternalRouter internalRouter;
	public InfSendService(InternalRouter internalRouter) {
	       this.internalRouter = internalRouter;
	       // Same executor setup as InfSendEngineService, but with 30 core threads instead of 50.
	       this.pollExecutor(30, 100, 30, TimeUnit.SECONDS,
	                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
	                new ThreadPoolExecutor.CallerRunsPolicy());
	    }

	protected void updateEnd() {
	}

	/**
	 * No result is checked here, so a record reaches the error queue through the poll thread only
	 * when inInvoke throws.
	 */
	public void doStart(InfChannelsend resChannelsend) {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("infChannelsend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
        internalRouter.inInvoke("inf.ChannelsendBase.sendSaveChannelSend", paramMap);
	}

	@Override
	protected String getKey(InfChannelsend t) {
		if (null == t) {
            return "";
        }
        return t.getChannelsendCode() +"-"+ t.getTenantCode() ;
	}

	@Override
	protected boolean checkErrorEx(InfChannelsend t) {
		return true;
	}

}
