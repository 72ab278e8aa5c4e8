package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.adapter.oms.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * Groups three refund operations under one service id: creating a refund and cancelling one both
 * take an OcRefundDomain, while the status update takes plain Strings. Unlike the other
 * String-pair methods in these interfaces, updateSendrefund takes the tenant code first and the
 * refund String second, as its paramStr lists them, so callers must keep that order. Each method
 * returns its outcome as a String and may throw ApiException.
 */
@ApiService(id = "dmSendrefundService", name = "东盟退款单", description = "东盟退款单服务")
public interface DmSendrefundService {

    /**
     * 东盟退款单新增
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oms.dm.sendrefund.saveSendrefund", name = "东盟退款单新增", paramStr = "ocRefundDomain", description = "东盟退款单新增")
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException;

    /**
     * 东盟退款单状态
     * @param tenantCode
     * @param redundStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oms.dm.sendrefund.updateSendrefund", name = "东盟退款单状态", paramStr = "tenantCode,redundStr", description = "旺店铺退款单状态")
    public String updateSendrefund(String tenantCode,String redundStr) throws ApiException;

    /**
     * 退款单取消接口
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oms.dm.sendrefund.saveSendrefundCancel", name = "东盟取消接口", paramStr = "ocRefundDomain", description = "东盟取消接口")
    public String saveSendrefundCancel(OcRefundDomain ocRefundDomain) throws ApiException;

}
