package com.talvibex.laser.service.invoice.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.invoice.model.InvInvsend;
import com.talvibex.laser.service.invoice.service.InvInvsendService;

/**
 * Queue service for invoice push records (InvInvsend): each taken item is handed to
 * InvInvsendService.sendApiUsersend, which calls the tenant's configured interfaces.
 */
public class EsEngineService extends BaseProcessService<InvInvsend> {

	private InvInvsendService invInvsendService;

	public EsEngineService(InvInvsendService invInvsendService) {
		this.invInvsendService = invInvsendService;
	}

	protected void updateEnd() {

	}

	public void doStart(InvInvsend invInvsend) {
		invInvsendService.sendApiUsersend(invInvsend);
	}

	@Override
	protected String getKey(InvInvsend t) {
		if (null == t) {
			return "";
		}
		return t.getInvsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(InvInvsend t) {
		return false;
	}
}
