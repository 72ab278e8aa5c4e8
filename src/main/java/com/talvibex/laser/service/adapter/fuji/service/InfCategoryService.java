/*
 * Declares the category operations under the id infCategoryService, and every route code begins
 * with fuji.infCategory. It follows the same shape as InfBrandService: get by Integer id, a
 * map-based paged query returning QueryResult, a paged list query filtered by lasttime, a paged
 * bulk insert and a single insert.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfCategory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infCategoryService", name = "分类服务", description = "富基分类分类")
public interface InfCategoryService extends BaseService {
	
	@ApiMethod(code = "fuji.infCategory.getCategory", name = "根据ID获取分类服务", paramStr = "categoryid", description = "根据ID获取分类服务")
	public InfCategory getCategory(Integer categoryid);
	
	
	@ApiMethod(code = "fuji.infCategory.queryCategoryPage", name = "分类服务分页查询", paramStr = "map", description = "分类服务分页查询")
	public QueryResult<InfCategory> queryCategoryPage(Map<String, Object> param);
	
	/**
	 * Page number and size are Integers here, alongside a lasttime string passed through
	 * unchanged.
	 */
	@ApiMethod(code = "fuji.infCategory.queryCategoryByPage", name = "分类服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "分类服务ORACLE分页查询")
	List<InfCategory> queryCategoryByPage(Integer pageNo, Integer pageSize ,String lasttime);
	
	/**
	 * The bulk insert takes page number and size as Strings plus a tenant code and returns
	 * nothing, so the caller gets no count or status back.
	 */
	@ApiMethod(code = "fuji.infCategory.inertCategoryByPage", name = "分页添加分类", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加分类")
	void inertCategoryByPage(String pageNo, String pageSize ,String tenantCode);
	
	/**
	 * Takes the category id and tenant code alongside the InfCategory itself and reports the
	 * outcome as a Boolean.
	 */
	@ApiMethod(code = "fuji.infCategory.insertOneCategory", name = "单个新增分类", paramStr = "categoryid,tenantCode,infCategory", description = "单个新增分类")
	Boolean insertOneCategory(String categoryid, String tenantCode, InfCategory infCategory);
	

}
