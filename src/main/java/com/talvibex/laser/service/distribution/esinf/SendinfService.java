/*
 * Sends channel send records through the internal router. doStart serializes the record to JSON
 * under the key disChannelsend, invokes the router and ignores its result, while getKey and
 * checkErrorEx supply the BaseProcessService hooks.
 */
package com.talvibex.laser.service.distribution.esinf;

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

public class SendinfService  extends BaseProcessService<DisChannelsend>{
	private InternalRouter internalRouter;  
	
	@Override
	protected void updateEnd() {
	}
	
	public SendinfService(InternalRouter internalRouter) {
		super();
		this.internalRouter = internalRouter;
		// The base executor gets 10 and 100 threads, a 30-second keep-alive and an unbounded
		// queue, with CallerRunsPolicy.
		pollExecutor(10, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public void doStart(DisChannelsend disChannelsend){	
	    Map<String, Object> paramMap=new HashMap<String, Object>();
	    paramMap.put("disChannelsend", JsonUtil.buildNormalBinder().toJson(disChannelsend));
		internalRouter.inInvoke("dis.channelsendBase.sendSaveSendChannelsend", paramMap);
	}

	@Override
	protected String getKey(DisChannelsend t) {
		if(null == t)
			return "";
		// Code and tenant are joined by a hyphen, and a null record gives an empty key.
		return t.getChannelsendCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(DisChannelsend t) {
		// Every record passes this check.
		return true;
	}
}
