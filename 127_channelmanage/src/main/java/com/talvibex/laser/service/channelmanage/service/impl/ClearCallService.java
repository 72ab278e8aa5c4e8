/*
 * Consumes queued channel reorder records by passing each one to CmChannelService.sendExCall.
 * ClearCallPutThread fills the queue through the inherited putQueue, and ClearCallPollThread
 * drains it with takeQueue, doStart and putErrorQueue.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.channelmanage.service.CmChannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 服务
 *
 */
public class ClearCallService extends BaseProcessService<CmChannelReorder> {


	private CmChannelService cmChannelService;
	
	ClearCallService(CmChannelService cmChannelService) {
		this.cmChannelService = cmChannelService;
	}

	protected void updateEnd() {

	}

	public void doStart(CmChannelReorder cmChannelReorder) {
		cmChannelService.sendExCall(cmChannelReorder);
	}

	@Override
	protected String getKey(CmChannelReorder cmChannelReorder) {
		// A null record yields an empty key. Otherwise the key joins the reorder code and the
		// tenant code with a hyphen, so code R1 with tenant T1 gives R1-T1.
		if(null == cmChannelReorder)return "";
		return cmChannelReorder.getChannelReorderCode()+"-"+cmChannelReorder.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(CmChannelReorder data) {
		return false;
	}
}
