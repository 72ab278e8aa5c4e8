/*
 * Declares the refund callback published on the service bus as ocRefundCallBackService; its one
 * method takes a refund record and returns a result string.
 */
package com.talvibex.laser.service.ext.channel.mount.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.mount.domain.OcRefundReDomain;

@ApiService(id = "ocRefundCallBackService", name = "退款回调", description = "退款回调")
public interface OcRefundCallBackService {

	/**
	* 描述：处理有关退款回调
	* 
	* @param ocRefundDomain
	* @return
	 */
	@ApiMethod(code = "cmc.qrmount.refund.callBack.sendActureRefundDomain", name = "退款回调", paramStr = "ocRefundDomain", description = "退款回调")
	public String sendActureRefundDomain(OcRefundReDomain ocRefundDomain);
	
}
