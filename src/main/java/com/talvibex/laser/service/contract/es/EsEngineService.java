/*
 * Binds the generic BaseProcessService to OcSendcontractData. doStart sends one item through
 * OcSendcontractDataService.sendApiOcSendcontractDatasend, and getKey and checkErrorEx fill in the
 * per-item hooks that the base class declares. The data service comes from the constructor and can
 * be swapped through its setter.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.contract.service.OcSendcontractDataService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * 电子合同发送多进程
 *
 */
public class EsEngineService extends BaseProcessService<OcSendcontractData> {
	private OcSendcontractDataService ocSendcontractDataService;
	public OcSendcontractDataService getOcSendcontractDataService() {
		return ocSendcontractDataService;
	}

	public void setOcSendcontractDataService(OcSendcontractDataService ocSendcontractDataService) {
		this.ocSendcontractDataService = ocSendcontractDataService;
	}


	public EsEngineService(OcSendcontractDataService ocSendcontractDataService) {
		this.ocSendcontractDataService=ocSendcontractDataService;
	}
	
	protected void updateEnd() {

	}

	public void doStart(OcSendcontractData ocSendcontractData) {
		ocSendcontractDataService.sendApiOcSendcontractDatasend(ocSendcontractData);
	}


	@Override
	protected String getKey(OcSendcontractData t) {
		// A null item gets the empty key instead of a NullPointerException. Otherwise the key is
		// the member code and tenant code joined by a hyphen, e.g. M01 and T1 give M01-T1.
		if (null == t) {
			return "";
		}
		return t.getMemberBcode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcSendcontractData t) {
		return false;
	}
}
