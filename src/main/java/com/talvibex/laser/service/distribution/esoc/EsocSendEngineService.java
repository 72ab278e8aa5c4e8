/*
 * Processes DisChannelsendlist items for the esoc engine. Each item is serialised to JSON and sent
 * through InternalRouter to the save-API-send service. A non-blank reply is stored as a memo on
 * the record through DisChannelsendlistService. The queue, error queue and worker pool come from
 * BaseProcessService; this class supplies the key, the error check and the per-item work.
 */
package com.talvibex.laser.service.distribution.esoc;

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

public class EsocSendEngineService extends BaseProcessService<DisChannelsendlist>{
	private InternalRouter internalRouter;
	private DisChannelsendlistService disChannelsendlistService;
	

	public EsocSendEngineService( DisChannelsendlistService disChannelsendlistService, InternalRouter internalRouter){
		this.internalRouter = internalRouter;
		this.disChannelsendlistService = disChannelsendlistService;
		// Pool settings for pollExecutor: sizes 30 and 100, a 30-second keep-alive and an
		// unbounded LinkedBlockingQueue. It also passes the default thread factory and
		// CallerRunsPolicy, which runs a rejected task on the calling thread.
		pollExecutor(30, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	@Override
	protected void updateEnd() {
		
	}

	
	public void doStart(DisChannelsendlist disChannelsendlist) throws Exception {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The item is sent as one JSON string under the key disChannelsendlist.
		paramMap.put("disChannelsendlist", JsonUtil.buildNormalBinder().toJson(disChannelsendlist));
		
		// The cast to String throws ClassCastException for any other reply type. That exception,
		// like any thrown here, reaches the poll thread and moves the item to the error queue.
		String msg=  (String) internalRouter.inInvoke("dis.channelsendlist.saveApiSendChannelsendlist", paramMap);
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("memo", msg);
			// The item's current dataState is passed in both state positions, along with the reply
			// as memo.
			disChannelsendlistService.updateChannelsendlistStateByCode(disChannelsendlist.getTenantCode(), disChannelsendlist.getChannelsendlistCode(),disChannelsendlist.getDataState(), disChannelsendlist.getDataState(), map);
	
		}
	}

	@Override
	protected String getKey(DisChannelsendlist t) {
		if (null == t){return "";}
		// The key joins the list code and tenant code with a dash; for example, CL01 and T1 give
		// CL01-T1. A null item gets an empty key.
		return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(DisChannelsendlist t) {
		// Returns true for every item.
		return true;
	}

}
