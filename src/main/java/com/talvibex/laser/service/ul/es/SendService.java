/*
 * Specializes BaseProcessService for UlLevelUllist: processing a record means saving it through
 * UlLevelUllistService.saveLevelGrant, checkErrorEx flags nothing, and the end hook does nothing.
 */
package com.talvibex.laser.service.ul.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ul.model.UlLevelUllist;
import com.talvibex.laser.service.ul.service.UlLevelUllistService;

public class SendService extends BaseProcessService<UlLevelUllist>{

	private UlLevelUllistService ulLevelUllistService;
	
	protected void updateEnd() {
	}
	public SendService(UlLevelUllistService ulLevelUllistService){
		  this.ulLevelUllistService=ulLevelUllistService;
	}

	@Override
	protected boolean checkErrorEx(UlLevelUllist t) {
		return false;
	}

	public void doStart(UlLevelUllist ulLevelUllist) {
		ulLevelUllistService.saveLevelGrant(ulLevelUllist);
	}

	/**
	 * The key is the level list code, a dash, then the tenant code, e.g. "A1-T2"; a null record
	 * gives "", and a null field prints as "null".
	 */
	@Override
	protected String getKey(UlLevelUllist t) {
		if (null == t)
			return "";
		return t.getLevelListCode()+ "-" + t.getTenantCode();
	}

}
