/*
 * Supplies the per-record work and the key for UmUsersend items. These flow from EsEnginePutThread
 * to EsEnginePollThread through the BaseProcessService queue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;

public class EsEngineService  extends BaseProcessService<UmUsersend> {
	
	private  UmUsersendBaseService umUsersendBaseService;
	
	public EsEngineService(UmUsersendBaseService umUsersendBaseService){
		this.umUsersendBaseService=umUsersendBaseService;
	}

	protected void updateEnd() {
		
	}
	
	public void doStart(UmUsersend umUsersend) {
		 // Nothing is caught here, so a failure reaches the poll thread, which logs it and calls
		 // putErrorQueue.
		 umUsersendBaseService.sendSaveApiUsersend(umUsersend);
	}

	@Override
	protected String getKey(UmUsersend t) {
		if(null==t)
			return "";
		return t.getUsersendCode()+"-"+ t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UmUsersend t) {
		// Reports false for every record, whatever its content.
		return false;
	}

}
