/*
 * Connects the generic queue handling of BaseProcessService to refund flow processing. doStart
 * hands each process record to OcRefundEngineService.sendFlowNode, getKey builds its key from
 * process code and tenant, and checkErrorEx returns false for every record.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class PprocessService extends BaseProcessService<OcRecflowPprocessDomain> {
	public PprocessService(OcRefundEngineService ocRefundEngineService) {
		this.ocRefundEngineService = ocRefundEngineService;
		}
	  private OcRefundEngineService ocRefundEngineService;

		public OcRefundEngineService getOcRefundEngineService() {
			return ocRefundEngineService;
		}

		public void setOcRefundEngineService(OcRefundEngineService ocRefundEngineService) {
			this.ocRefundEngineService = ocRefundEngineService;
		}
	
	protected void updateEnd() {
		
	}
	public void doStart(OcRecflowPprocessDomain t) {
		ocRefundEngineService.sendFlowNode(t);
		
	}
	@Override
	protected String getKey(OcRecflowPprocessDomain t) {
		// A null record gives the empty key; otherwise, e.g., code P7 in tenant T1 gives "P7-T1".
		if (null == t)
			return "";
		return t.getRecflowPprocessCode() + "-" + t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(OcRecflowPprocessDomain t) {
		return false;
	}


}
