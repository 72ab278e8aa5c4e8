/*
 * Declares one ESB-exposed operation that takes a DisChannelReDomain and returns a String. Its
 * code uses the busdata.exDis prefix, and paramStr names the single parameter.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;

@ApiService(id="busDis",name="渠道",description="")
public interface BusDisService  {

	/**
	 * 渠道同步新增
	 * @param disChannelDomain
	 * @return
	 */
	@ApiMethod(code = "busdata.exDis.sendSaveBusDis", name = "渠道同步新增", paramStr = "disChannelDomain",description = "")
	public String sendSaveBusDis(DisChannelReDomain disChannelDomain);
	
	
}
