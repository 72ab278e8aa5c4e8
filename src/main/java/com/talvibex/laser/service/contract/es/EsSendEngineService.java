/*
 * Binds BaseProcessService to OcSendcontractDatalist. doStart passes one list to
 * OcSendcontractDatalistService.saveApiSendcontractsendList, and getKey and checkErrorEx supply
 * the per-item hooks the base class declares. The data service is set by the constructor and can
 * be replaced through its setter.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.contract.service.OcSendcontractDatalistService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 电子合同发送多进程
 *
 */
public class EsSendEngineService extends BaseProcessService<OcSendcontractDatalist> {
	private OcSendcontractDatalistService ocSendcontractDatalistService;


	public OcSendcontractDatalistService getOcSendcontractDatalistService() {
		return ocSendcontractDatalistService;
	}


	public void setOcSendcontractDatalistService(OcSendcontractDatalistService ocSendcontractDatalistService) {
		this.ocSendcontractDatalistService = ocSendcontractDatalistService;
	}


	public EsSendEngineService(OcSendcontractDatalistService ocSendcontractDatalistService) {
		this.ocSendcontractDatalistService=ocSendcontractDatalistService;
	}
	
	protected void updateEnd() {

	}

	public void doStart(OcSendcontractDatalist ocSendcontractDatalist) {
		ocSendcontractDatalistService.saveApiSendcontractsendList(ocSendcontractDatalist);
	}


	@Override
	protected String getKey(OcSendcontractDatalist t) {
		// A null item yields the empty key rather than throwing.
		if (null == t) {
			return "";
		}
		// Joins list code and tenant code with a hyphen, e.g. SD001 and T1 give SD001-T1. If
		// either part is null, it shows as the text null.
		return t.getSendcontractDatalistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcSendcontractDatalist t) {
		// Returns false for every item.
		return false;
	}
}
