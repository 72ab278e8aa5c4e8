/*
 * A queue service whose items are whole lists of OcRecflowPservice records. doStart saves a list
 * with one call to saveRecflowPserviceByList, and getKey joins the list into one string.
 * checkErrorEx returns false for every list.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.model.OcRecflowPservice;
import com.talvibex.laser.service.contract.service.OcRecflowPserviceService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

public class RecflowPService extends BaseProcessService<List<OcRecflowPservice>> {
 public RecflowPService(OcRecflowPserviceService ocRecflowPserviceService) {
		this.ocRecflowPserviceService = ocRecflowPserviceService;
		}
	  private OcRecflowPserviceService ocRecflowPserviceService;

		public OcRecflowPserviceService getOcRecflowPserviceService() {
		return ocRecflowPserviceService;
	}

	public void setOcRecflowPserviceService(OcRecflowPserviceService ocRecflowPserviceService) {
		this.ocRecflowPserviceService = ocRecflowPserviceService;
	}

	protected void updateEnd() {
		
	}
	public void doStart(List<OcRecflowPservice> t) {
		ocRecflowPserviceService.saveRecflowPserviceByList(t);
		
	}
	@Override
	protected String getKey(List<OcRecflowPservice> t) {
		if (null == t)
			return "";
		// Joins each element's code and tenant with dashes and adds a separator only after the
		// first element, e.g. [A/T1, B/T2] gives "A-T1-B-T2". An empty list gives the empty
		// string, the same as null.
		String key = "";
		for (OcRecflowPservice v : t) {
			if (!"".equals(key))
				key += "-";
			key += v.getRecflowPserviceCode() + "-" + v.getTenantCode();
		}
		return key;
	}
	@Override
	protected boolean checkErrorEx(List<OcRecflowPservice> t) {
		return false;
	}


}
