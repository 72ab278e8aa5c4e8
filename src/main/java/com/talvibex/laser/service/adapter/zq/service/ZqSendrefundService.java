/*
 * Declares three refund operations under zq.sendrefund codes. The save and return methods take an
 * OcRefundDomain, and the status query takes only a tenant code. All three return a String and
 * report failure as ApiException.
 */
package com.talvibex.laser.service.adapter.zq.service;

import com.talvibex.laser.service.wdp.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zqSendrefundService", name = "旺店铺退款单服务", description = "旺店铺退款单服务")
public interface ZqSendrefundService {
    /**
     * 旺店铺退款单新增
     * @param ocRefundDomain
     * @throws ApiException
     */
    @ApiMethod(code = "zq.sendrefund.saveSendrefund", name = "旺店铺退款单新增", paramStr = "ocRefundDomain", description = "旺店铺退款单新增")
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
     * 查询退款单状态
     * @param tenantCode
     * @throws ApiException
     */
	@ApiMethod(code = "zq.sendrefund.querySendrefund", name = "旺店铺退款单状态", paramStr = "tenantCode", description = "旺店铺退款单状态")
	public String querySendrefund(String tenantCode) throws ApiException;
	
    /**
     * 回传旺店铺退款单状态
     * @param ocRefundDomain
     * @throws ApiException
     */
    @ApiMethod(code = "zq.sendrefund.returnSendrefund", name = "回传旺店铺退款单状态", paramStr = "ocRefundDomain", description = "回传旺店铺退款单状态")
    public String returnSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;
}
