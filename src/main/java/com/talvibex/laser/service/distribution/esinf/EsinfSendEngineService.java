/*
 * Sends channel send lists through an internal router call and records any message the router
 * returns. The poll thread calls doStart for each queued item, and any exception from doStart goes
 * back to that thread. The router and DisChannelsendlistService are fixed at construction, and the
 * key and error-check hooks for BaseProcessService are supplied here.
 */
package com.talvibex.laser.service.distribution.esinf;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.service.DisChannelsendlistService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsinfSendEngineService  extends BaseProcessService<DisChannelsendlist>{
	private DisChannelsendlistService disChannelsendlistService;
	private InternalRouter internalRouter;  
	
	@Override
	protected void updateEnd() {
	}
	
	public EsinfSendEngineService(DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter) {
		super();
		this.internalRouter = internalRouter;
		this.disChannelsendlistService=disChannelsendlistService;
		// Configures the base executor with 30 and 100 threads, a 30-second keep-alive and an
		// unbounded queue; CallerRunsPolicy makes a rejected task run on the submitting thread.
		pollExecutor(30, 100, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public void doStart(DisChannelsendlist disChannelsendlist) throws Exception{	
	    Map<String, Object> paramMap=new HashMap<String, Object>();
	    paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
		String msg =(String) internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);
		// A non-blank reply from the router is saved as the memo, and the current data state is
		// passed as both old and new state, so only the memo changes.
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("memo", msg);
			disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(), disChannelsendlist.getChannelsendlistCode(), disChannelsendlist.getDataState(), disChannelsendlist.getDataState(), map);
		}
	}

	@Override
	protected String getKey(DisChannelsendlist t) {
		if(null == t)
			return "";
		// For example, code CS01 and tenant T1 give the key CS01-T1.
		return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(DisChannelsendlist t) {
		// Every item passes this check.
		return true;
	}
}
