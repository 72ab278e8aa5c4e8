package com.talvibex.laser.bus.ext.data.wangdian.service;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcRefundReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 旺店铺退款接口对接
 *
 */
@ApiService(id = "sendrefundService", name = "旺店铺退款单服务", description = "旺店铺退款单服务")
public interface SendrefundService {

    /**
     * 旺店铺退款单状态
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.sendrefund.querySendrefund", name = "旺店铺退款单状态", paramStr = "tenantCode", description = "旺店铺退款单状态")
    public String querySendrefund(String tenantCode) throws ApiException;

    /**
     * 回传旺店铺退款单状态(申请售后)
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.sendrefund.sendrefund2", name = "回传旺店铺退款单状态(申请售后)", paramStr = "ocRefundDomain", description = "回传旺店铺退款单状态")
    public String sendrefund2(OcRefundReDomain ocRefundDomain) throws ApiException;

    /**
     * 回传旺店铺退款单状态(售前取消)
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.sendrefund.sendrefund", name = "回传旺店铺退款单状态(售前取消)", paramStr = "ocRefundDomain", description = "回传旺店铺退款单状态")
    public String sendrefund(OcRefundReDomain ocRefundDomain) throws ApiException;

    /**
     * 回传旺店铺退款单状态（售前全部退款/部分退款）
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.sendrefund.sendrefund5", name = "回传旺店铺退款单状态（售前全部退款/部分退款）", paramStr = "ocRefundDomain", description = "回传旺店铺退款单状态")
    public String sendrefund5(OcRefundReDomain ocRefundDomain) throws ApiException;

}
