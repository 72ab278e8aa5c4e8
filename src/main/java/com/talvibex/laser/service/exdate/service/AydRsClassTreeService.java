/*
 * Declares the ESB-exposed class-tree sync, registered as aydRsClassTreeService under method code
 * exterp.classTree.queryclassTree, taking a tenant code and returning a result code string.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "aydRsClassTreeService", name = "爱婴岛商品分类服务", description = "爱婴岛商品分类服务")
public interface AydRsClassTreeService {
	
	/**
	 * 商品分类查询
	 * @return String  返回查询状态
	 * @throws ApiException
	 */
	@ApiMethod(code = "exterp.classTree.queryclassTree", name = "商品分类查询", paramStr = "tenantCode", description = "商品分类查询")
	String queryclassTree(String tenantCode)throws ApiException;
}
