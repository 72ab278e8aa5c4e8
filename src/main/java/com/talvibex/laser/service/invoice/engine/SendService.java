/*
 * Forwards each channel-send record to the internal router on a worker pool that the constructor
 * configures. doStart serializes the record to JSON and invokes the
 * "inv.channelsendBase.sendSaveChannelSend" route. getKey identifies each record by its code and
 * tenant.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<InvChannelsend> {
	
	private InternalRouter internalRouter;
	
	public SendService(InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		
		// Core and maximum are both 30 threads with an unbounded queue; CallerRunsPolicy runs
		// rejected tasks on the submitting thread.
		pollExecutor(30, 30, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	
	}
	
	protected void updateEnd() {
	
	}
	
	public void doStart(InvChannelsend tkChannelsend) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("invChannelsend", JsonUtil.buildNormalBinder().toJson(tkChannelsend));
		// The route's return value is discarded, so only an exception from inInvoke signals
		// failure here.
		internalRouter.inInvoke("inv.channelsendBase.sendSaveChannelSend", paramMap);				
	}

	@Override
	protected boolean checkErrorEx(InvChannelsend t) {
		return true;
	}
	
	@Override
	protected String getKey(InvChannelsend t) {
		if(null == t){
			return "";
		}
		// Code "C1" and tenant "T1" give "C1-T1"; a null record yields the empty key.
		return t.getChannelsendCode() + "-" +  t.getTenantCode();
	}
}
