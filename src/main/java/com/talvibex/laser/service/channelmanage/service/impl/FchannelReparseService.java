/*
 * Process handler for a list of CmFchannelReparse records, built on BaseProcessService. doStart
 * hands the whole list to CmFchannelReparseService.saveFchannelReparseInit. getKey builds one
 * string from the code and tenant of every record in the list.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannelReparse;
import com.talvibex.laser.service.channelmanage.service.CmFchannelReparseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

public class FchannelReparseService extends BaseProcessService<List<CmFchannelReparse>> {
	private CmFchannelReparseService cmFchannelReparseService;

	FchannelReparseService(CmFchannelReparseService cmFchannelReparseService) {
		this.cmFchannelReparseService=cmFchannelReparseService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(List<CmFchannelReparse> t) {
		cmFchannelReparseService.saveFchannelReparseInit(t);
	}

	/*
	 * 设置不同步的KEY
	 */
	@Override
	protected String getKey(List<CmFchannelReparse> t) {
		if(null==t){
			return "";
		}
		String key ="";
		// Entries are joined with no separator between them, so codes A and B under tenant T give
		// "A-TB-T". An empty list gives "", the same as null.
		for(CmFchannelReparse api:t){
			key=key+api.getFchannelReparseCode()+"-"+api.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<CmFchannelReparse> t) {
		return false;
	}
}
