/*
 * Declares the ESB contract for querying a welfare point balance. Method code point.query routes
 * to integralQuery, whose parameters are bound by the names xml and tenantCode listed in paramStr.
 */
package com.talvibex.laser.service.adapter.resource.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * 福利金积分查询接口
 */
@ApiService(id = "integralQueryInvokeService", name = "积分查询", description = "积分查询服务")
public interface IntegralQueryInvokeService extends BaseService {

	@ApiMethod(code = "point.query", name = "积分查询", paramStr = "xml,tenantCode", description = "积分查询")
	public String integralQuery(String xml, String tenantCode) throws ApiException;

}
