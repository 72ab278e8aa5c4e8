/*
 * Processes DisChannelsendlist items for the esdis engine. Each item is serialised to JSON and
 * sent through InternalRouter to the save-API-send service. A non-blank reply is written back as a
 * memo on the item's record through DisChannelsendlistService. The queue, error queue and worker
 * pool come from BaseProcessService. This class supplies the item key, the error check and the
 * per-item work.
 */
package com.talvibex.laser.service.distribution.esdis;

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

public class EsdisSendEngineService extends BaseProcessService<DisChannelsendlist>{
	private InternalRouter internalRouter;
	private DisChannelsendlistService disChannelsendlistService;
	

	public EsdisSendEngineService( DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		this.disChannelsendlistService = disChannelsendlistService;
		// Hands the pool settings to pollExecutor: sizes 5 and 100, a 30-second keep-alive and an
		// unbounded LinkedBlockingQueue. It also passes the default thread factory and
		// CallerRunsPolicy, which runs a rejected task on the submitting thread.
		pollExecutor(5, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	@Override
	protected void updateEnd() {
		
	}

	
	public void doStart(DisChannelsendlist disChannelsendlist) throws Exception {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole item travels as one JSON string under the key disChannelsendlist.
		paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
		
		// The reply is cast to String, so any other return type throws ClassCastException. That
		// exception, like any other here, reaches the poll thread and sends the item to the error
		// queue.
		String msg=  (String) internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("memo", msg);
			// The item's current dataState fills both state arguments, and the reply text goes in
			// as memo.
			disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(), disChannelsendlist.getChannelsendlistCode(),disChannelsendlist.getDataState(), disChannelsendlist.getDataState(), map);
	
		}
	}

	@Override
	protected String getKey(DisChannelsendlist t) {
		if (null == t){return "";}
		// The key joins the list code and the tenant code with a dash; for example, code CL01 and
		// tenant T1 give CL01-T1. A null item gets an empty key.
		return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(DisChannelsendlist t) {
		// Returns true for every item.
		return true;
	}

}
