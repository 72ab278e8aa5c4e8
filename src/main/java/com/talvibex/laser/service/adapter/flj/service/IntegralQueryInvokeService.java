/*
 * Declares the point-balance query that the ESB exposes under code omns.fyw.pointQuery. It takes a
 * signed request string and a tenant code and returns a JSON string, and may throw ApiException.
 */
package com.talvibex.laser.service.adapter.flj.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 *
 * @Description: 积分查询
 */
@ApiService(id = "integralQueryInvokeService", name = "积分查询", description = "积分查询服务")
public interface IntegralQueryInvokeService extends BaseService {

    @ApiMethod(code = "omns.fyw.pointQuery", name = "积分查询", paramStr = "xml,tenantCode",description = "积分查询")
    String getIntegral(String json, String tenantCode)  throws  ApiException;
}
