/*
 * Declares the point-consumption operation that the ESB exposes under code omns.fyw.pointConsume.
 * It takes a signed request string and a tenant code and returns a JSON string.
 */
package com.talvibex.laser.service.adapter.flj.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id = "integralConsumptionInvokeService", name = "积分消费", description = "积分消费服务")
public interface IntegralConsumptionInvokeService extends BaseService {
    /**
     * paramStr names the two arguments in the same order the method declares them.
     */
    @ApiMethod(code = "omns.fyw.pointConsume", name = "积分消费", paramStr = "json,tenantCode", description = "积分消费")

    /***
     * 积分消费
     * @param json 加签后的请求串
     * @param tenantCode 租户编号
     * @throws ApiException
     * @return
     */
    String saveIntegralConsumption(String json, String tenantCode) throws ApiException;
}
