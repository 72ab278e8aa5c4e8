/*
 * Binds BaseProcessService to batches of OcCflow records. doStart saves a batch in one call to
 * OcCflowService.saveCflowByList, and getKey labels a batch by its records' codes and tenant
 * codes.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.model.OcCflow;
import com.talvibex.laser.service.contract.service.OcCflowService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

public class CflowService extends BaseProcessService<List<OcCflow>> {

	private OcCflowService ocCflowService;
	
	CflowService(OcCflowService ocCflowService){
		this.ocCflowService = ocCflowService;
	}
	
	public OcCflowService getOcCflowService() {
		return ocCflowService;
	}
	
	public void setOcCflowService(OcCflowService ocCflowService) {
		this.ocCflowService = ocCflowService;
	}


	protected void updateEnd() {

	}

	public void doStart(List<OcCflow> t) {
		ocCflowService.saveCflowByList(t);
	}

	@Override
	protected String getKey(List<OcCflow> t) {
		if(null == t){
			return "";
		}
		String key = "";
		for(OcCflow v: t){
			if(!"".equals(key)){
				key += "-";
			}
			key += v.getCflowCode()+"-"+v.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<OcCflow> t) {
		return false;
	}

}
