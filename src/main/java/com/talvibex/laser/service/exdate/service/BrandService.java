/*
 * Declares one brand lookup, taking a tenant code and brand name and returning the result as a
 * String, with failures raised as ApiException.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id="brandService",name="品牌",description="品牌")
public interface BrandService {
	/**
	 * paramStr names both parameters in signature order.
	 */
	@ApiMethod(code = "cmc.dmsbrand.getGoodsBrandInfo", name = "获取商品分页品牌", paramStr = "tenantCode,brandName", description = "查询")
	public String queryGoodsBrandInfo(String tenantCode,String brandName) throws ApiException;
	
}
