/*
 * Exposes three parameterless void jobs under the timed order service: cancelling orders past
 * their time limit, applying the default receipt, and applying the default positive appraisal.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="ocContractTimeService",name="订单定时服务",description="订单定时服务")
public interface OcContractTimeService extends BaseService{

    /**
     * 超时自动取消订单
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contract.doContractCancel", name = "超时自动取消订单", paramStr = "", description = "")
    void doContractCancel() throws ApiException;

    /**
     * 默认收货
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contract.doContractReceive", name = "默认收货", paramStr = "", description = "")
    void doContractReceive() throws ApiException;

    /**
     *默认好评
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contract.doContractAppraise", name = "默认好评", paramStr = "", description = "")
    void doContractAppraise() throws ApiException;

}
