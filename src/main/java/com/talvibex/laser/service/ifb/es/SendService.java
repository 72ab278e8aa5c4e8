/*
 * Processes IfbRequest objects for the queue base class. doStart sends each request to
 * exportWordByIfbRequest, getKey builds the request's identity string, and checkErrorEx always
 * answers false.
 */
package com.talvibex.laser.service.ifb.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ifb.model.IfbRequest;
import com.talvibex.laser.service.ifb.service.IfbRequestService;

public class SendService extends BaseProcessService<IfbRequest>{

	//注入服务
	private IfbRequestService ifbRequestService;

	/**
	 * 构造函数
	 */
	public SendService(IfbRequestService ifbRequestService) {
		this.ifbRequestService = ifbRequestService;
	}

	/**
	 * @return the ifbRequestService
	 */
	public IfbRequestService getMnsService() {
		return ifbRequestService;
	}

	/**
	 * @param ifbRequestService the ifbRequestService to set
	 */
	public void setMnsService(IfbRequestService ifbRequestService) {
		this.ifbRequestService = ifbRequestService;
	}

	protected void updateEnd() {
	}

	public void doStart(IfbRequest t){
		ifbRequestService.exportWordByIfbRequest(t);
	}



	@Override
	protected String getKey(IfbRequest t) {
		if (null == t) {
			return "";
		}
		// Joins request code and tenant code with a hyphen: "R01" and "T9" give "R01-T9". A null
		// request gives an empty key instead of throwing.
		return t.getRequestCode() + "-" + t.getTenantCode();
	}


	@Override
	protected boolean checkErrorEx(IfbRequest t) {
		return false;
	}

}
