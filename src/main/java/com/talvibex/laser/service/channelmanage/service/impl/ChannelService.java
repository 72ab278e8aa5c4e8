/*
 * Queues lists of channel API records and saves each list through
 * CmChannelApiService.saveChannelApiByList. Each queue element is a whole list, so
 * ChannelPollThread takes, processes and error-queues one batch at a time.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.channelmanage.service.CmChannelApiService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

/**
 * 服务
 *
 */
public class ChannelService extends BaseProcessService<List<CmChannelApi>> {


	private CmChannelApiService cmChannelApiService;
	
	ChannelService(CmChannelApiService cmChannelApiService) {
		this.cmChannelApiService = cmChannelApiService;
	}

	protected void updateEnd() {

	}

	public void doStart(List<CmChannelApi> cmChannelApi) {
		cmChannelApiService.saveChannelApiByList(cmChannelApi);
	}

	@Override
	protected String getKey(List<CmChannelApi> cmChannelApi) {
		if(null == cmChannelApi)return "";
		String key = "";
		// The key joins code-tenant pairs with no separator between items, so codes A and B under
		// tenant T1 give A-T1B-T1, and an empty list gives an empty key.
		for (CmChannelApi cmChannelApi2 : cmChannelApi) {
			key += cmChannelApi2.getChannelApiCode()+"-"+cmChannelApi2.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<CmChannelApi> data) {
		return false;
	}
}
