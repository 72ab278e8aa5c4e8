/*
 * Processes queued channel-out records by passing each one to
 * CmChannelOutService.updateSendBalanceaClear. ChannelOutPollThread drives it through takeQueue,
 * doStart and putErrorQueue, which come from AbstractProcessService.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelOut;
import com.talvibex.laser.service.channelmanage.service.CmChannelOutService;
import com.talvibex.laser.service.suppercore.sync.AbstractProcessService;

/**
 * 服务
 *
 */
public class ChannelOutService extends AbstractProcessService<CmChannelOut> {


	private CmChannelOutService cmChannelOutService;
	
	ChannelOutService(CmChannelOutService cmChannelOutService) {
		this.cmChannelOutService = cmChannelOutService;
	}

	protected void updateEnd() {

	}

	public void doStart(CmChannelOut cmChannelOut) {
		cmChannelOutService.updateSendBalanceaClear(cmChannelOut);
	}

	@Override
	protected String getKey(CmChannelOut cmChannelOut) {
		// The key is the channel-out sequence number and the tenant code joined by a hyphen, and
		// an empty string for a null record.
		if(null == cmChannelOut)return "";
		String key = cmChannelOut.getChannelOutSeqno()+"-"+cmChannelOut.getTenantCode();
		return key;
	}

	@Override
	protected boolean checkErrorEx(CmChannelOut data) {
		return false;
	}

	
}
