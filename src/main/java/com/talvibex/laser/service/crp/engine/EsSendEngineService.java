/*
 * Queue-based processing service for CrpChannelsendlist items, built on BaseProcessService.
 * EsSendEnginePutThread fills its queue and EsSendEnginePollThread drains it, calling doStart on
 * each item. The constructor stores the list service and router and sets up the worker pool
 * through pollExecutor. doStart saves an item through CrpChannelsendlistService. When that returns
 * a message, doStart records the message as a memo on the stored row and throws, and the poll
 * thread then passes the item to putErrorQueue.
 */
package com.talvibex.laser.service.crp.engine;

import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<CrpChannelsendlist> {


    private InternalRouter internalRouter;
    
    private CrpChannelsendlistService crpChannelsendlistService;
    
	public CrpChannelsendlistService getCrpChannelsendlistService() {
		return crpChannelsendlistService;
	}

	public void setCrpChannelsendlistService(CrpChannelsendlistService crpChannelsendlistService) {
		this.crpChannelsendlistService = crpChannelsendlistService;
	}

    public EsSendEngineService(CrpChannelsendlistService crpChannelsendlistService,InternalRouter internalRouter) {
    	this.internalRouter = internalRouter;
    	this.crpChannelsendlistService = crpChannelsendlistService;
    	// The work queue is an unbounded LinkedBlockingQueue, and CallerRunsPolicy runs any
    	// rejected task on the thread that submitted it instead of dropping it.
    	pollExecutor( 50, 100, 30, TimeUnit.SECONDS,     // 超时间数
                new LinkedBlockingQueue<Runnable>(),      // 队列
                Executors.defaultThreadFactory(),         // 线程工厂
                new ThreadPoolExecutor.CallerRunsPolicy()); // 策略
    }

	protected void updateEnd() {

	}

	public void doStart(CrpChannelsendlist resChannelsendlist) throws Exception {
		String msg=crpChannelsendlistService.saveApiSendChannelsendlist(resChannelsendlist);
		// Only a non-blank message, as judged by StringUtils.isNotBlank, counts as failure; a
		// blank or null result ends the method quietly.
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map =new HashMap<String, Object>();
			map.put("memo", msg);
			// The update passes the item's own dataState in both state positions, with the message
			// under the memo key of the map.
			crpChannelsendlistService.updateCrpsendlistStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(),
					resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
			// Throwing after the memo is written lets the caller send the item to the error queue.
			throw new Exception(msg);
			
		}
		
	}
	
	@Override
	protected String getKey(CrpChannelsendlist t) {
		// A null item gets an empty key; otherwise code L01 and tenant T1 give the key L01-T1.
		if (null == t) return "";
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CrpChannelsendlist t) {
		return true;
	}

}
