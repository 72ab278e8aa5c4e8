package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.RsBrandRelationDomain;

/**
 * Brand-to-product-tree relation service; the product tree service saves one relation per brand
 * of a tree. No part holds its implementation.
 */
@ApiService(id = "rsBrandRelationService", name = "品牌分类关系", description = "品牌分类关系服务")
public interface RsBrandRelationService extends BaseService {

	@ApiMethod(code = "rs.brandRelation.saveBrandRelation", name = "品牌分类关系新增", paramStr = "rsBrandRelationDomain", description = "品牌分类关系新增")
	String saveBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) throws ApiException;
}
