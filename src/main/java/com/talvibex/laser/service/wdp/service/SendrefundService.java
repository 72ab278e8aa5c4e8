/*
 * ESB service interface wdpSendrefundService for refund orders. It adds a refund from an
 * OcRefundDomain, queries refund status by tenant code, and passes a refund's status back; every
 * method returns a String and may throw ApiException.
 */
package com.talvibex.laser.service.wdp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wdp.domain.OcRefundDomain;

@ApiService(id="wdpSendrefundService",name="旺店铺退款单服务",description = "旺店铺退款单服务")
public interface SendrefundService {
    /**
     * 旺店铺退款单新增
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.sendrefund.saveSendrefund",name="旺店铺退款单新增",paramStr="ocRefundDomain",description="旺店铺退款单新增")
    String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;

    /**
     * 旺店铺退款单状态
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.sendrefund.querySendrefund",name="旺店铺退款单状态",paramStr="tenantCode",description="旺店铺退款单状态")
    String querySendrefund(String tenantCode) throws ApiException;

    /**
     * Unlike querySendrefund, which works per tenant, this takes a single refund object of the
     * same type that saveSendrefund accepts.
     */
    @ApiMethod(code="wdp.sendrefund.returnSendrefund",name="回传旺店铺退款单状态",paramStr="ocRefundDomain",description="回传旺店铺退款单状态")
    String returnSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;
}
