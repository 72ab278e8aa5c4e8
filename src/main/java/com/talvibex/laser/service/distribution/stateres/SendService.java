/*
 * Specialises BaseProcessService for statement sets: queued sets are keyed by statement set code
 * and tenant code, and doStart passes each one to DisStatementsetService.saveStatementQuery.
 */
package com.talvibex.laser.service.distribution.stateres;

import com.talvibex.laser.service.distribution.model.DisStatementset;
import com.talvibex.laser.service.distribution.service.DisStatementsetService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 
 * SendService 处理服务
 */
public class SendService extends BaseProcessService<DisStatementset> {

	private DisStatementsetService disStatementsetService;

	public SendService(DisStatementsetService disStatementsetService) {
		this.disStatementsetService = disStatementsetService;
	}

	protected void updateEnd() {
	}

	// 处理方法
	public void doStart(DisStatementset disStatementset) {
		disStatementsetService.saveStatementQuery(disStatementset);
	}

	@Override
	protected String getKey(DisStatementset t) {
		// Builds the key as code, hyphen, tenant; for example, set code A7 and tenant T2 give
		// A7-T2. A null set gets the empty key, and a null field shows up as the text null.
		if(null==t)return "";
		return t.getStatementsetCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(DisStatementset t) {
		return false;
	}
}
