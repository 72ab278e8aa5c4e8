/*
 * Processes CrmsChannelSend items on top of BaseProcessService, whose queue SendPutThread fills
 * and SendPollThread drains. doStart turns the whole item into JSON and invokes the internal route
 * "crms.send.sendSaveChannelSend" through InternalRouter. getKey keys each item by its send code
 * and tenant code.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<CrmsChannelSend> {
	private InternalRouter internalRouter;
	 
	public SendService(InternalRouter internalRouter) {
		super();
		this.internalRouter = internalRouter;
		// These are the same pool settings as EsSendEngineService, except for 30 core threads
		// instead of 50.
		pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected void updateEnd() {
		 
	}

	@Override
	protected String getKey(CrmsChannelSend t) {
		if(null == t)
            return "";
        // A null item gets the empty key; send code "C7" with tenant "T01" gives "C7-T01".
        return t.getChannelsendCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CrmsChannelSend t) {
		return true;
	}
	
	/**
	 * The router call's result, if any, is not used. Any exception it throws reaches
	 * SendPollThread, which moves the item to the error queue.
	 */
	public void doStart(CrmsChannelSend crmsChannelSend) {
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("crmsChannelSend", JsonUtil.buildNormalBinder().toJson(crmsChannelSend));
		internalRouter.inInvoke("crms.send.sendSaveChannelSend", paramMap);
	}
}
