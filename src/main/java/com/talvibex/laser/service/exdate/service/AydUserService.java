/*
 * Declares a service contract with two store queries, each taking only a tenant code, returning a
 * result-code string and able to throw ApiException; the annotation codes name the calls.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * This id matches the Spring bean name given to AydUserServicelmpl, which supplies both methods.
 */
@ApiService(id="aydUserService",name="星河门店服务",description="星河门店服务")
public interface AydUserService {

	/** 增量直营店分页查询
	* @param tenantCode
	* @return
	* @throws ApiException 
	*/
	@ApiMethod(code = "exterp.customerStore.queryStoreInfoDirect", name = "增量直营店分页查询", paramStr = "tenantCode", description = "直营店分页查询")
	public String queryStoreInfoDirect(String tenantCode)throws ApiException;
	/**
	 * 加盟门店查询
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.customerStore.querySytoreInfoCustomer", name = "加盟门店查询", paramStr = "tenantCode", description = "加盟门店查询")
	public String querySytoreInfoCustomer(String tenantCode)throws ApiException;
	
}
