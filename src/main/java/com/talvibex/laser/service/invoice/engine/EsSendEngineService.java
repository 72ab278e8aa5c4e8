/*
 * Runs channel-send-list records through the inherited BaseProcessService flow on a worker pool
 * that the constructor configures. doStart saves each record with InvChannelsendlistService. A
 * save that returns a non-blank message counts as a failure: the message is written into the
 * record's memo and then thrown. getKey identifies each record by its code and tenant.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;
import com.talvibex.laser.service.invoice.service.InvChannelsendlistService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<InvChannelsendlist> {

	private InvChannelsendlistService invChannelsendlistService;
	
	public InvChannelsendlistService getTkChannelsendlistService() {
		return invChannelsendlistService;
	}

	public void setTkChannelsendlistService(InvChannelsendlistService invChannelsendlistService) {
		this.invChannelsendlistService = invChannelsendlistService;
	}
	
	public EsSendEngineService(InvChannelsendlistService invChannelsendlistService,
            InternalRouter internalRouter){
        this.invChannelsendlistService = invChannelsendlistService;
		// The pool arguments are core 50, maximum 100, a 30-second keep-alive, an unbounded queue
		// and CallerRunsPolicy, which runs a rejected task on the submitting thread.
		pollExecutor(50, 100, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	
	protected void updateEnd() {
	
	}
	
	public void doStart(InvChannelsendlist resChannelsendlist) throws Exception {
		String msg = invChannelsendlistService.saveApiSendChannelsendlist(resChannelsendlist);
		if(StringUtils.isNotBlank(msg)){
			Map<String , Object> map = new HashMap<String,Object>();
			map.put("memo",msg);
			// The record's own dataState is passed as both state arguments, so the state stays the
			// same and the memo map carries the change.
			invChannelsendlistService.updateChannelsendlistStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(),map);
			// The exception is thrown after the memo update, so the message is stored even though
			// the failure still reaches the caller.
			throw new Exception(msg);
		
		}		
	}
	
	@Override
	protected boolean checkErrorEx(InvChannelsendlist t) {
		// Every item passes this check.
		return true;
	}
	
	@Override
	protected String getKey(InvChannelsendlist t) {
		if(null == t){
			return "";
		}
		// Code "CS1" and tenant "T1" give "CS1-T1"; a null field appears as "null" in the key.
		return t.getChannelsendlistCode() + "-" +  t.getTenantCode();
	}
}
