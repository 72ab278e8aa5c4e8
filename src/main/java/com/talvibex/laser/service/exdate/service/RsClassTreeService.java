/*
 * Declares a single category-tree query, keyed only by tenant code, that returns its result as a
 * String.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * Implementations must supply queryclassTree; nothing else is declared.
 */
@ApiService(id="rsClassTreeService",name="示例商城商品分类服务",description="示例商城商品分类服务")
public interface RsClassTreeService {

	/**
	 * 商品分类查询
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.classTree.queryclassTree", name = "商品分类查询", paramStr = "tenantCode", description = "商品分类查询")
	public String queryclassTree(String tenantCode) throws ApiException;
	
}
