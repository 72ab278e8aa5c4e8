/*
 * Declares the tenant management operations that the service bus exposes under the service id
 * tmTenantService, with each method bound by its @ApiMethod code (for example
 * tm.tenant.saveTenant) and by a paramStr that lists its parameter names in declaration order. The
 * operations cover creating, updating, state changes, fetching, deleting and paged queries of
 * tenants, plus a cache load. Lookups and deletes by code, and the paged queries, take a loose Map
 * of criteria rather than typed arguments, so the keys they read are set by the implementation.
 * The state updates take both the new dataState and the oldDataState. Methods declaring
 * ApiException report failures that way; the others declare no checked exception.
 */
package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantSumDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;

import java.util.Map;

/**
 * 租户管理
 *
 */
@ApiService(id="tmTenantService",name="租户管理",description="租户管理")
public interface TmTenantService extends BaseService {

	/**
	 * 增加租户信息
	 * 
	 * @param tmTenantDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tm.tenant.saveTenant", name = "租户管理新增", paramStr = "tmTenantDomain", description = "新增租户，同时开内部户")
	String saveTenant(TmTenantDomain tmTenantDomain) throws ApiException;

	/**
	 * 修改租户信息状态
	 * 
	 * @param tenantId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "tm.tenant.updateTenantState", name = "租户管理状态更新", paramStr = "tenantId,dataState,oldDataState", description = "")
	void updateTenantState(Integer tenantId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改租户信息状态
	 * 
	 * @param tenantOpUser
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "tm.tenant.upadteTenantStateByOpUser", name = "租户管理状态更新", paramStr = "tenantOpUser,dataState,oldDataState", description = "")
	void upadteTenantStateByOpUser(String tenantOpUser, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 修改租户信息
	 * 
	 * @param tmTenantDomain
	 */
	@ApiMethod(code = "tm.tenant.updateTenant", name = "租户管理修改", paramStr = "tmTenantDomain", description = "")
	void updateTenant(TmTenantDomain tmTenantDomain) throws ApiException;

	/**
	 * 根据主键ID查询租户信息
	 * 
	 * @param tenantId
	 */
	@ApiMethod(code = "tm.tenant.getTenant", name = "根据ID获取租户管理", paramStr = "tenantId", description = "")
	TmTenant getTenant(Integer tenantId);

	/**
	 * 根据主键ID删除租户信息
	 * 
	 * @param tenantId
	 */
	@ApiMethod(code = "tm.tenant.deleteTenant", name = "根据ID删除租户管理", paramStr = "tenantId", description = "")
	void deleteTenant(Integer tenantId) throws ApiException;

	/**
	 * 查询分页租户信息列表
	 * 
	 * @param map
	 * @return 返回分页列表
	 */
	@ApiMethod(code = "tm.tenant.queryTenantPage", name = "租户管理分页查询", paramStr = "map", description = "租户管理分页查询")
	QueryResult<TmTenant> queryTenantPage(Map<String, Object> map);

	/**
	 * 根据code查询租户信息
	 * 
	 * @param map
	 */
	@ApiMethod(code = "tm.tenant.getTenantByCode", name = "根据code获取租户管理", paramStr = "map", description = "根据code获取租户管理")
	TmTenant getTenantByCode(Map<String, Object> map);
	
	/**
	 * 删除
	 * @param map
	 */
	@ApiMethod(code = "tm.tenant.delTenantByCode", name = "根据code删除租户管理", paramStr = "map", description = "根据code删除租户管理")
	void delTenantByCode(Map<String, Object> map);

	/**
	 * 加载租户缓存
	 */
	@ApiMethod(code = "tm.tenant.queryTenantCache", name = "加载CACHE", paramStr = "", description = "租户加载缓存")
	void queryTenantCache();

	/**
	 * 根据唯一约束查询租户信息
	 * 
	 * @param tmTenantSearch
	 */
	@ApiMethod(code = "tm.tenant.getTenantByUnique", name = "根据唯一约束查询租户信息", paramStr = "tmTenantSearch", description = "租户查询")
	TmTenant getTenantByUnique(TmTenant tmTenantSearch);
	

	/**
	 * 更新租户用户信息
	 * 
	 * @param tenantOpuser
	 * @param tenantCode
	 */
	@ApiMethod(code = "tm.tenant.upadteTenantOpuser", name = "更新用户信息", paramStr = "tenantOpuser,tenantCode", description = "")
	void upadteTenantOpuser(String tenantOpuser, String tenantCode) throws ApiException;
	
	
	/**
	 * 增加租户信息
	 * 
	 * @param tmTenantDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "tm.tenant.sendSaveTenant", name = "租户管理新增", paramStr = "tmTenantDomain", description = "新增租户，同时开内部户")
	String sendSaveTenant(TmTenantDomain tmTenantDomain) throws ApiException;


	/**
	 * Paged tenant query that takes its criteria as a single Map, bound by paramStr "map", and
	 * returns QueryResult of TmTenant, the same shape as queryTenantPage. It shares its name and
	 * description with queryTenantPage, so only the code string tm.tenant.queryToTenantCodes tells
	 * callers of the bus the two apart.
	 */
	@ApiMethod(code = "tm.tenant.queryToTenantCodes", name = "租户管理分页查询", paramStr = "map", description = "租户管理分页查询")
	QueryResult<TmTenant> queryToTenantCodes(Map<String, Object> map);


	/**
	 * Paged tenant query that returns QueryResult of TmTenantSumDomain instead of TmTenant. Its
	 * display name says each row also carries the tenant's opened products and their source.
	 * Criteria arrive as one Map, bound by paramStr "map", like the other paged queries here.
	 */
	@ApiMethod(code = "tm.tenant.queryTenantProductPage", name = "租户管理分页查询(返回开通产品和来源)", paramStr = "map", description = "租户管理分页查询")
	QueryResult<TmTenantSumDomain> queryTenantProductPage(Map<String, Object> map);
}
