/*
 * Specialises BaseProcessService for statement log entries: queued entries are keyed by statement
 * log code and tenant code, and doStart passes each one to
 * DisChannelsendBaseService.sendSaveSendStatementlog.
 */
package com.talvibex.laser.service.distribution.statementlog;

import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 
 * SendService 处理服务
 */
public class SendService extends BaseProcessService<DisStatementlog> {

	private DisChannelsendBaseService disChannelsendBaseService;

	public SendService(DisChannelsendBaseService disChannelsendBaseService) {
		this.disChannelsendBaseService = disChannelsendBaseService;
	}

	protected void updateEnd() {
	}

	// 处理方法
	public void doStart(DisStatementlog disStatementlog) {
		disChannelsendBaseService.sendSaveSendStatementlog(disStatementlog);
	}

	@Override
	protected String getKey(DisStatementlog t) {
		// Builds the key as code, hyphen, tenant; for example, code S01 and tenant T1 give S01-T1.
		// A null entry gets the empty key, and a null field shows up as the text null.
		if(null==t)return "";
		return t.getStatementlogCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(DisStatementlog t) {
		return false;
	}
}
