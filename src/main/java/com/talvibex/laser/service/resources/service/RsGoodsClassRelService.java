/*
 * Declares the contract for links between front-end and back-end classes: a paged query and a
 * delete by code, both driven by a Map, and a batch save of RsGoodsClassRelDomain records that may
 * throw ApiException.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsClassRelDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassRel;

import java.util.List;
import java.util.Map;

/**
 * The batch save's ApiMethod code is rs.classRel.saveOrUpdateClassRelBatch, which differs from its
 * Java name saveClassRelBatch, while the other two codes match their method names.
 */
@ApiService(id = "rsGoodsClassRelService", name = "前后台分类关联", description = "前后台分类关联服务")
public interface RsGoodsClassRelService extends BaseService {
	
	/**
	* 前后台分类关联分页查询
	*/
	@ApiMethod(code = "rs.classRel.queryClassRelPage", name = "前后台分类关联分页查询" ,paramStr="map",description = "前后台分类关联分页查询")
	QueryResult<RsGoodsClassRel> queryClassRelPage(Map<String, Object> paramMap);
	
	/**
	* 根据code删除前后台分类关联
	*/
	@ApiMethod(code = "rs.classRel.delClassRelByCode", name = "根据code删除前后台分类关联" ,paramStr="map",description = "根据code删除前后台分类关联")
	void delClassRelByCode(Map<String, Object> paramMap);
	
	/**
	 * 批量新增
	 * @param rsGoodsClassRelDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.classRel.saveOrUpdateClassRelBatch", name = "批量新增" ,paramStr="rsGoodsClassRelDomainList",description = "批量新增")
	void saveClassRelBatch(List<RsGoodsClassRelDomain> rsGoodsClassRelDomainList)throws ApiException;
}
