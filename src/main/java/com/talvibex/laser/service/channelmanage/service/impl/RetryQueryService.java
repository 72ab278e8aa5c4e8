/*
 * Process handler for channel clearing records. RetryQueryPollThread takes each queued
 * CmChannelClear through takeQueue and calls doStart, which hands the record to
 * CmChannelService.retryNext. getKey identifies a record by its clearing sequence number and
 * tenant code.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.service.CmChannelService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class RetryQueryService extends BaseProcessService<CmChannelClear> {
	private CmChannelService cmChannelService;

	RetryQueryService(CmChannelService cmChannelService) {
		this.cmChannelService=cmChannelService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(CmChannelClear cmChannelClear) {
		this.cmChannelService.retryNext(cmChannelClear);
	}

	/*
	 * 设置不同步的KEY
	 */
	@Override
	protected String getKey(CmChannelClear cmChannelClear) {
		if(null==cmChannelClear){
			return "";
		}
		// Sequence 1001 with tenant T1 gives "1001-T1"; a null record gets "" from the guard
		// above.
		String key=cmChannelClear.getChannelClearSeqno() + "-" + cmChannelClear.getTenantCode();
		return key;
	}

	@Override
	protected boolean checkErrorEx(CmChannelClear t) {
		return false;
	}
}
