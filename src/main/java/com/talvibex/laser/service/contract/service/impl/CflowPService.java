/*
 * Adapts the generic BaseProcessService to batches of OcCflowPservice records. doStart writes a
 * whole batch through OcCflowPserviceService.saveCflowPserviceByList, and getKey builds a text key
 * from each record's code and tenant code. CflowPPollThread drives it by calling takeQueue,
 * doStart and putErrorQueue.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.model.OcCflowPservice;
import com.talvibex.laser.service.contract.service.OcCflowPserviceService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.List;

public class CflowPService extends BaseProcessService<List<OcCflowPservice>> {

	private OcCflowPserviceService ocCflowPserviceService;
	
	CflowPService(OcCflowPserviceService ocCflowPserviceService){
		this.ocCflowPserviceService = ocCflowPserviceService;
	}

	public OcCflowPserviceService getOcCflowPserviceService() {
		return ocCflowPserviceService;
	}

	public void setOcCflowPserviceService(OcCflowPserviceService ocCflowPserviceService) {
		this.ocCflowPserviceService = ocCflowPserviceService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(List<OcCflowPservice> t) {
		ocCflowPserviceService.saveCflowPserviceByList(t);
	}

	@Override
	protected String getKey(List<OcCflowPservice> t) {
		if(null == t){
			return "";
		}
		String key = "";
		for(OcCflowPservice v: t){
			if(!"".equals(key)){
				key += "-";
			}
			key += v.getCflowPserviceCode()+"-"+v.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<OcCflowPservice> t) {
		return false;
	}

}
