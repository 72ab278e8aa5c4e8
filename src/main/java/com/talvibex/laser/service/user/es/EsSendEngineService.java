/*
 * Processes queued UmUsersendList items by saving each through UmUsersendListService. It logs the
 * request as JSON and logs the boolean result. It also overrides getKey, checkErrorEx and
 * updateEnd from BaseProcessService.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.service.UmUsersendListService;

public class EsSendEngineService extends BaseProcessService<UmUsersendList>{

	private  UmUsersendListService  umUsersendListService;
	
	public UmUsersendListService getUmUsersendListService() {
		return umUsersendListService;
	}

	public void setUmUsersendListService(UmUsersendListService umUsersendListService) {
		this.umUsersendListService = umUsersendListService;
	}

	

	public EsSendEngineService(UmUsersendListService umUsersendListService){
		this.umUsersendListService=umUsersendListService;
	}
	
	

	
	protected void updateEnd(){
	}
	
	public void doStart(UmUsersendList umUsersendList){
		logger.info( "EsSendEngineService.doStart.req",JsonUtil.buildNonDefaultBinder().toJson(umUsersendList));

		 // The result is only logged, so a false save raises nothing and does not reach the poll
		 // thread's error queue.
		 boolean b=umUsersendListService.saveApiUsersendList(umUsersendList);
		 logger.info( "EsSendEngineService.doStart.res",b);
		
	}
 
	/**
	 * The key is the list code, a hyphen, then the tenant code: "L1" and "T1" give "L1-T1". A null
	 * item gives an empty key.
	 */
	@Override
	protected String getKey(UmUsersendList t) {
		if (null == t) {
			return "";
		}
		return t.getUsersendListCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UmUsersendList t) {
		return false ;
	}
	
}
