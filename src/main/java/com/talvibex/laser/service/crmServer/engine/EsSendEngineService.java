/*
 * Processes one CrmsChannelSendList per call on top of BaseProcessService, which
 * EsSendEnginePutThread fills and EsSendEnginePollThread drains. doStart saves and sends the item
 * through CrmsChannelSendListService. If that call returns a message, doStart stores it as a memo
 * and then throws, so the poll thread moves the item to the error queue. getKey builds each item's
 * key from its list code and tenant code.
 */
package com.talvibex.laser.service.crmServer.engine;

import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendListService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<CrmsChannelSendList> {
	private CrmsChannelSendListService crmsChannelSendListService;
	
	
	public CrmsChannelSendListService getCrmsChannelSendListService() {
		return crmsChannelSendListService;
	}

	/**
	 * doStart reads this field on every call, so a service set here replaces the constructor's one
	 * for all later items.
	 */
	public void setCrmsChannelSendListService(CrmsChannelSendListService crmsChannelSendListService) {
		this.crmsChannelSendListService = crmsChannelSendListService;
	}

	private InternalRouter internalRouter;

	
	public EsSendEngineService(CrmsChannelSendListService crmsChannelSendListService,
			InternalRouter internalRouter) {
		super();
		this.internalRouter = internalRouter;
		this.crmsChannelSendListService=crmsChannelSendListService;
		// The arguments are given in the order ThreadPoolExecutor's constructor takes them: 50
		// core threads, 100 maximum, a 30-second keep-alive, an unbounded LinkedBlockingQueue, the
		// default thread factory and the caller-runs rejection policy.
		pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
	}

	@Override
	protected void updateEnd() {
		 
	}
	

    
    public void doStart(CrmsChannelSendList crmsChannelSendList) throws Exception {
		
		//处理并且发送
		String msg = crmsChannelSendListService.saveApiSendChannelSendlist(crmsChannelSendList);
		// A non-blank message means failure. For example, "timeout" is stored through the map
		// {memo=timeout}, with the item's dataState passed in both state arguments, and is then
		// thrown as Exception("timeout"). A blank message ends doStart with no further work.
		if (StringUtils.isNotBlank(msg)) {
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			crmsChannelSendListService.updateChannelSendListStateByCode(crmsChannelSendList.getTenantCode(), crmsChannelSendList.getChannelsendlistCode(), crmsChannelSendList.getDataState(), crmsChannelSendList.getDataState(), map);
			throw new Exception(msg);
		}
		
		
	}

	

	@Override
	protected String getKey(CrmsChannelSendList t) {
        // A null item gets the empty key. Otherwise list code "L100" and tenant "T01" give
        // "L100-T01", and a null code shows up as the text "null".
        if(null == t)
            return "";
        return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}

	

	@Override
	protected boolean checkErrorEx(CrmsChannelSendList t) {
		// Returns true for every item without reading it.
		return true;
	}

}
