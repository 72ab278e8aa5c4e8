/*
 * Binds the generic BaseProcessService queue handling to UmUsersendList records.
 * EsSendEnginePutThread is the producer and EsSendEnginePollThread is the consumer.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.service.UmUsersendListService;

public class EsSendEngineService  extends BaseProcessService<UmUsersendList>  {
	private UmUsersendListService umUsersendListService;

	public UmUsersendListService getUmUsersendListService() {
		return umUsersendListService;
	}

	public void setUmUsersendListService(UmUsersendListService umUsersendListService) {
		this.umUsersendListService = umUsersendListService;
	}
	public EsSendEngineService (UmUsersendListService umUsersendListService){
		this.umUsersendListService=umUsersendListService;
	}
	protected void updateEnd() {

	}
	public void doStart(UmUsersendList umUsersendList) {
		// Each record taken from the queue is saved through saveApiUsersendList. Nothing is caught
		// here, so exceptions reach the poll thread's error branch.
		umUsersendListService.saveApiUsersendList(umUsersendList);
	}
	@Override
	protected String getKey(UmUsersendList t) {
		if(null==t)
			return "";
		// The key joins the list code and the tenant with a dash, so code L7 and tenant T1 give
		// "L7-T1". A null record gives an empty key.
		return t.getUsersendListCode()+"-"+ t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(UmUsersendList t) {
		return false;
	}

}
