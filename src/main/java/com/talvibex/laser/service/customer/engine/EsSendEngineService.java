/*
 * Queue service for channel send lists: EsSendEnginePutThread puts items that
 * EsSendEnginePollThread takes and saves through doStart. doStart turns a reported save problem
 * into an exception, so the poll thread routes the item to the error queue.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.service.CtChannelsendListService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<CtChannelsendList>{
	
	private CtChannelsendListService ctChannelsendListService;
	
	
	
	public CtChannelsendListService getCtChannelsendListService() {
		return ctChannelsendListService;
	}

	public void setCtChannelsendListService(CtChannelsendListService ctChannelsendListService) {
		this.ctChannelsendListService = ctChannelsendListService;
	}

	private InternalRouter internalRouter;
	

	public EsSendEngineService( CtChannelsendListService ctChannelsendListService,InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		this.ctChannelsendListService=ctChannelsendListService;
		// With CallerRunsPolicy, a rejected task runs on the submitting thread instead of being
		// discarded.
		pollExecutor(100, 100, 30L, TimeUnit.SECONDS,  new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy());
	}
	
	
	protected void updateEnd() {
		

	}
    /**
     * 
    * @Title: doStart
    * @Description: 过程消息处理开始
    */
    public  void doStart(CtChannelsendList resChannelsendlist) throws Exception {
		// A non-blank return from the save counts as a failure message. A blank or null return
		// means success, and the method returns normally.
		String msg = ctChannelsendListService.saveApiSendChannelsendlist(resChannelsendlist);
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object>map = new HashMap<String, Object>();
			map.put("memo", msg);
			// The same dataState is passed for both state arguments; only the memo map carries the
			// failure message.
			ctChannelsendListService.updateChannelsendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(),  resChannelsendlist.getDataState(),map);
			throw new Exception(msg);
		}
		
    }

	@Override
	protected String getKey(CtChannelsendList t) {
		if(null==t){
    		return "";
    	}
		return t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}



	@Override
	protected boolean checkErrorEx(CtChannelsendList t) {
		// Returns true for every item, as SendService does, while CustcluectrService and
		// ProcessesService return false.
		return true;
	}
}
