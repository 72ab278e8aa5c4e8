/*
 * Queue-backed processor for InfChannelsendlist records: InfSendEnginePutThread feeds the queue,
 * and InfSendEnginePollThread takes items and calls doStart. doStart saves and sends the record
 * through InfChannelsendlistService and reports the outcome over the internal router. On a
 * non-success result it records the message and throws, which the poll thread turns into a
 * putErrorQueue call. getKey identifies each record by its code and tenant.
 */
package com.talvibex.laser.service.infuencer.send;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;
import com.talvibex.laser.service.infuencer.service.InfChannelsendlistService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.MapUtils;

public class InfSendEngineService extends BaseProcessService<InfChannelsendlist> {
	
	private InfChannelsendlistService infChannelsendlistService;
	public InfChannelsendlistService getInfChannelsendlistService() {
		return infChannelsendlistService;
	}
	public void setInfChannelsendlistService(
			InfChannelsendlistService infChannelsendlistService) {
		this.infChannelsendlistService = infChannelsendlistService;
	}
	private InternalRouter internalRouter;
	public InfSendEngineService(InfChannelsendlistService infChannelsendlistService, InternalRouter internalRouter) {
	       this.internalRouter = internalRouter;
	       this.infChannelsendlistService = infChannelsendlistService;	      
	        // Arguments follow ThreadPoolExecutor's constructor order: 50 core threads, 100
	        // maximum, 30-second keep-alive, an unbounded queue and caller-runs rejection.
	        this.pollExecutor(50, 100, 30, TimeUnit.SECONDS,
	                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
	                new ThreadPoolExecutor.CallerRunsPolicy());
	    }

	protected void updateEnd() {
	}

	public void doStart(InfChannelsendlist resChannelsendlist) throws Exception {
		
        //调用执行接口，执行
        Map<String, Object> mas=infChannelsendlistService.saveApiSendChannelsendlist(resChannelsendlist);
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(mas));
        paramMap.put("infChannelsendlist", JsonUtil.buildNormalBinder().toJson(resChannelsendlist));
        // The outcome is reported before the success check, so the report also goes out for failed
        // sends.
        internalRouter.inInvoke("inf.InfuencerBaseService.sendApiReturn", paramMap);

        // A null or empty result counts as success, so there is no update and no exception; any
        // other state value writes the memo and then throws.
        if (MapUtils.isNotEmpty(mas) && !"success".equals(mas.get("state"))) {
        	 Map<String, Object> map=new HashMap<String, Object>();
        	 map.put("memo", mas.get("dataObj"));
        	// Passes the record's current dataState as both the new and the old state, with the
        	// failure text under "memo".
        	infChannelsendlistService.updateChannelsendlistStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(),resChannelsendlist.getDataState(),resChannelsendlist.getDataState(),map);
        	
        	throw new Exception((String)mas.get("dataObj"));
        	
        }
       
	}

	@Override
	protected String getKey(InfChannelsendlist t) {
		if (null == t) {
            return "";
        }
        // For example, code "C1" and tenant "T9" give "C1-T9"; a null record gives an empty key.
        return t.getChannelsendlistCode() +"-"+ t.getTenantCode() ;
	}

	@Override
	protected boolean checkErrorEx(InfChannelsendlist t) {
		return true;
	}

}
