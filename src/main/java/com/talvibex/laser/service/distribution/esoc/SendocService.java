/*
 * Processes DisChannelsend items for the esoc side by serialising each one to JSON and invoking
 * the channel-send save service through InternalRouter. The queueing, error queue and worker pool
 * are inherited from BaseProcessService. SendocPutThread fills the queue and SendocPollThread
 * drains it.
 */
package com.talvibex.laser.service.distribution.esoc;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendocService extends BaseProcessService<DisChannelsend>{

	private InternalRouter internalRouter;
	
	public SendocService(InternalRouter internalRouter){
		this.internalRouter=internalRouter;
		// Passes pool settings to pollExecutor: sizes 30 and 100, a 30-second keep-alive, an
		// unbounded LinkedBlockingQueue, the default thread factory and CallerRunsPolicy.
		pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	
	@Override
	protected void updateEnd() {
		
	}

	@Override
	protected String getKey(DisChannelsend t) {
		if (null == t){return "";}
		// The key is the send code, a dash, then the tenant code; for example, CS01 and T1 give
		// CS01-T1. A null item gets an empty key.
		return t.getChannelsendCode()+"-"+t.getTenantCode();
	}
	
	@Override
	protected boolean checkErrorEx(DisChannelsend t) {
		// Returns true for every item.
		return true;
	}

	
	public void doStart(DisChannelsend disChannelsend) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("disChannelsend", JsonUtil.buildNormalBinder().toJson(disChannelsend));
		
		// The router's return value is discarded, so only an exception signals failure back to
		// SendocPollThread.
		internalRouter.inInvoke("dis.channelsendBase.sendSaveSendChannelsend", paramMap);
	}
	
	
}
