/*
 * Processes CmChannelClear items through BaseProcessService. doStart hands each item to
 * CmChannelService.sendEx, getKey builds a sequence-number and tenant key, and checkErrorEx
 * returns false for every model.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.service.CmChannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class ClearService  extends BaseProcessService<CmChannelClear> {
	private  CmChannelService cmChannelService; 
	
	ClearService(CmChannelService cmChannelService) { 
		this.cmChannelService = cmChannelService;
	}
	
	protected void updateEnd() {
		
	}
	
	
	@Override
	protected boolean checkErrorEx(CmChannelClear model) {
	
		return false;
	}


	public void doStart(CmChannelClear cmChannelClear){
		cmChannelService.sendEx(cmChannelClear);
	}


	@Override
	protected String getKey(CmChannelClear model) {
		if (null == model) {
			return "";
		}
		// For sequence number 12 and tenant T01 the key is "12-T01". A null model yields an empty
		// key.
		String key = model.getChannelClearSeqno() + "-" + model.getTenantCode() ;
		return key;
	}

}
