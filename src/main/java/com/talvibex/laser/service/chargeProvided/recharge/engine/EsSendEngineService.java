/*
 * Processes CpRechargeSendList items through the queue machinery of BaseProcessService: put
 * threads enqueue items, and poll threads call doStart on each one. doStart saves the item through
 * CpRechargeSendListService and treats any non-blank returned text as a failure. On failure it
 * records that text as the item's memo and throws, so the poll thread moves the item to the error
 * queue. Items are keyed by channel send list code plus tenant code.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendListService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService  extends BaseProcessService<CpRechargeSendList>{


	private CpRechargeSendListService cpRechargeSendListService;


	
	private InternalRouter internalRouter;
	
	public CpRechargeSendListService getCpRechargeSendListService() {
		return cpRechargeSendListService;
	}

	public void setCpRechargeSendListService(CpRechargeSendListService cpRechargeSendListService) {
		this.cpRechargeSendListService = cpRechargeSendListService;
	}



	/**
	 * Both dependencies must be supplied here, because doStart uses cpRechargeSendListService
	 * directly.
	 */
	public EsSendEngineService(CpRechargeSendListService cpRechargeSendListService,InternalRouter internalRouter) {
		this.internalRouter=internalRouter;
		this.cpRechargeSendListService=cpRechargeSendListService;
		// Passes ThreadPoolExecutor-style settings to the inherited pollExecutor: 50 core threads,
		// 100 maximum threads, a 30-second keep-alive, an unbounded LinkedBlockingQueue, and
		// CallerRunsPolicy.
		pollExecutor(50, 100, 30, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(),Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	@Override
	protected void updateEnd() {
		
	}
	
	public void doStart(CpRechargeSendList resChannelsendlist) throws Exception {
		
		// A blank or null result means the save succeeded, and any other text is the error
		// message.
		String msg=cpRechargeSendListService.saveApiSendChannelsendlist(resChannelsendlist);
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map=new HashMap<String,Object>();
			map.put("memo", msg);
			// On failure, the item's current dataState is passed as both state arguments, with the
			// error text under the memo key.
			cpRechargeSendListService.updaterechargeSendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(),resChannelsendlist.getDataState(),map);
			// Throwing after the state update is what lets the poll thread's catch put the item on
			// the error queue.
			throw new Exception(msg);
		}
		
	}





	@Override
	protected String getKey(CpRechargeSendList smsSendList) {
    	if (null == smsSendList) {
            return "";
        }
        return smsSendList.getChannelsendlistCode()+"-"+smsSendList.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CpRechargeSendList qeuue) {
		return true;
	}

}
