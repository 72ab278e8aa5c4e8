/*
 * Queue service whose items are tenant code strings; doStart passes each to
 * CmFchannelApiService.saveFchannelApiInit, and FchannelApiInitPollThread takes items and calls
 * it.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.service.CmFchannelApiService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class FchannelApiInitService extends BaseProcessService<String> {

	private CmFchannelApiService cmFchannelApiService;

	FchannelApiInitService(CmFchannelApiService cmFchannelApiService){
		this.cmFchannelApiService = cmFchannelApiService;
	}

	
	
	
	@Override
	protected void updateEnd() {
		

	}

	public void doStart(String tenantCode) {
		cmFchannelApiService.saveFchannelApiInit(tenantCode);

	}

	@Override
	protected String getKey(String t) {
		// The key is the string itself, with null mapped to the empty string.
		if(null==t){
			return "";
		}
		return t;
	}

	@Override
	protected boolean checkErrorEx(String t) {
		return false;
	}

}
