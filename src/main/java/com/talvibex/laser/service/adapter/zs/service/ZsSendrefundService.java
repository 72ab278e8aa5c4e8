/*
 * Declares two refund operations: one saves a refund from its domain object, the other confirms
 * one by tenant and refund code. Each names its parameters in paramStr in declaration order and
 * returns a String.
 */
package com.talvibex.laser.service.adapter.zs.service;

import com.talvibex.laser.service.adapter.zs.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zsSendrefundService", name = "退货单对接", description = "退货单对接服务")
public interface ZsSendrefundService {

	@ApiMethod(code = "zs.refund.saveSendrefund", name = "同步退货信息", paramStr = "ocRefundDomain", description = "同步退货信息")
	String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * paramStr lists tenantCode before refundCode, matching the Java parameter order.
	 */
	@ApiMethod(code = "zs.refund.sendConfirmOcRefund", name = "通知确认退货", paramStr = "tenantCode,refundCode", description = "通知确认退货")
	String sendConfirmOcRefund(String tenantCode, String refundCode) throws ApiException;

}
