/*
 * Declares the brand operations of the service bus under the id infBrandService, and every route
 * code begins with fuji.infBrand. Brands are looked up by an Integer id. Paged querying comes in
 * two forms: a map-based one returning QueryResult and a page-number one returning a List. The
 * write operations are a paged bulk insert and a single insert keyed by brand id and tenant code.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.adapter.fuji.model.InfBrand;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "infBrandService", name = "品牌服务", description = "富基品牌")
public interface InfBrandService extends BaseService {
	@ApiMethod(code = "fuji.infBrand.getInfBrandById", name = "根据id获取品牌服务", paramStr = "brandId", description = "根据id获取品牌服务")
	public InfBrand getInfBrandById(Integer brandId);
	
	@ApiMethod(code = "fuji.infBrand.queryBrandPage", name = "品牌服务分页查询", paramStr = "map", description = "品牌服务分页查询")
	public QueryResult<InfBrand> queryBrandPage(Map<String, Object> param);
	
	/**
	 * The paging arguments here are Integers plus a lasttime string. inertBrandByPage below takes
	 * its page number and size as Strings instead.
	 */
	@ApiMethod(code = "fuji.infBrand.queryBrandByPage", name = "品牌服务ORACLE分页查询", paramStr = "pageNo,pageSize,lasttime", description = "品牌服务ORACLE分页查询")
	List<InfBrand> queryBrandByPage(Integer pageNo, Integer pageSize ,String lasttime);
	
	@ApiMethod(code = "fuji.infBrand.inertBrandByPage", name = "分页添加品牌", paramStr = "pageNo,pageSize,tenantCode", description = "分页添加品牌")
	void inertBrandByPage(String pageNo, String pageSize ,String tenantCode);
	
	/**
	 * Takes the brand id and tenant code alongside the InfBrand itself and reports the outcome as
	 * a Boolean.
	 */
	@ApiMethod(code = "fuji.infBrand.insertOneBrand", name = "单个新增品牌", paramStr = "brandId,tenantCode,infBrand", description = "单个新增品牌")
	Boolean insertOneBrand(String brandId, String tenantCode, InfBrand infBrand);
}
