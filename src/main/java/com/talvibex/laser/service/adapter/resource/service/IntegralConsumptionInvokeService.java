/*
 * Declares the ESB contract for spending welfare points. Method code point.consume routes to
 * saveIntegralConsumption, whose parameters are bound by the names xml and tenantCode listed in
 * paramStr.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 福利金积分扣减接口
 */
@ApiService(id = "integralConsumptionInvokeService", name = "积分消费", description = "积分消费服务")
public interface IntegralConsumptionInvokeService extends BaseService {

    @ApiMethod(code = "point.consume", name = "积分消费", paramStr = "xml,tenantCode", description = "积分消费")
    public String saveIntegralConsumption(String xml, String tenantCode) throws ApiException;

}
