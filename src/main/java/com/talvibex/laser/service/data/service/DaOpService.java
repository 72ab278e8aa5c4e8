/*
 * Declares a service contract with one operation that takes an untyped parameter map, returns a
 * string and may throw ApiException, exposed under the API code da.daOpService.saveOrderAll.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

/**
 * Registered under the id daOpService; because it extends BaseService, implementations must also
 * supply BaseService's members.
 */
@ApiService(id = "daOpService", name = "汇总数据", description = "汇总数据服务")
public interface DaOpService extends BaseService {

	/**
	 * 订单全过程推送
	 * 
	 * @param paramMap
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "da.daOpService.saveOrderAll", name = "订单全过程推送", paramStr = "map", description = "订单全过程推送")
	public String saveOrderAll(Map<String, Object> paramMap) throws ApiException;
}
