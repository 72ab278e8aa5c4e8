/*
 * Process handler for a single CmFchannel, built on BaseProcessService. doStart passes the channel
 * to CmFchannelService.sendOpenFaccount. getKey identifies the channel by its channel code and
 * tenant code. The delegate is set through the package-private constructor and can be replaced
 * with the setter.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.channelmanage.service.CmFchannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class FchannelService extends BaseProcessService<CmFchannel> {
	private CmFchannelService cmFchannelService;

	public CmFchannelService getCmFchannelService() {
		return cmFchannelService;
	}

	public void setCmFchannelService(CmFchannelService cmFchannelService) {
		this.cmFchannelService = cmFchannelService;
	}

	FchannelService(CmFchannelService cmFchannelService) {
		this.cmFchannelService=cmFchannelService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(CmFchannel t) {
		cmFchannelService.sendOpenFaccount(t);
	}

	/*
	 * 设置不同步的KEY
	 */
	@Override
	protected String getKey(CmFchannel t) {
		if(null==t){
			return "";
		}
		// For code C1 and tenant T1 the key is "C1-T1"; a null channel gets "" from the guard
		// above.
		return t.getFchannelCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CmFchannel t) {
		return false;
	}
}
