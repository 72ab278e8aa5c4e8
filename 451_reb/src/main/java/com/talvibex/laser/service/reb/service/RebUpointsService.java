/*
 * Declares the remote interface for two record families, RebUpoints and RebUpointsList, each with
 * the same operations. Those operations are single and batch save returning a String, a state
 * change by numeric id or by tenantCode plus code, a full update from a domain object, fetch and
 * delete by id or by code, and a page query driven by a Map of criteria. Three further operations
 * sit alongside them: saveUpointsByList takes a RebUpointsListDomain and returns a RebUpointsList
 * model, saveIntegralGrant takes a RebUpointsList model directly, and deductible takes a
 * BigDecimal goods amount, tenant, user code and type and answers with a Map.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsListDomain;
import com.talvibex.laser.service.reb.model.RebUpoints;
import com.talvibex.laser.service.reb.model.RebUpointsList;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id = "rebUpointsService", name = "用户返利", description = "用户返利服务")
public abstract interface RebUpointsService extends BaseService {

	/**
	 * 用户返利新增
	 * 
	 * @param rebUpointsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.saveUpoints", name = "用户返利新增", paramStr = "rebUpointsDomain", description = "用户返利新增")
	public String saveUpoints(com.talvibex.laser.service.reb.domain.RebUpointsDomain rebUpointsDomain) throws ApiException;

	/**
	 * 用户返利批量新增
	 * 
	 * @param rebUpointsDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsBatch", name = "用户返利批量新增", paramStr = "rebUpointsDomainList", description = "用户返利批量新增")
	public String saveUpointsBatch(List<com.talvibex.laser.service.reb.domain.RebUpointsDomain> rebUpointsDomainList) throws ApiException;

	/**
	 * 用户返利状态更新ID
	 * 
	 * @param upointsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsState", name = "用户返利状态更新ID", paramStr = "upointsId,dataState,oldDataState,map", description = "用户返利状态更新ID")
	public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利状态更新CODE
	 * 
	 * @param tenantCode
	 * @param upointsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsStateByCode", name = "用户返利状态更新CODE", paramStr = "tenantCode,upointsCode,dataState,oldDataState,map", description = "用户返利状态更新CODE")
	public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利修改
	 * 
	 * @param rebUpointsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpoints", name = "用户返利修改", paramStr = "rebUpointsDomain", description = "用户返利修改")
	public void updateUpoints(com.talvibex.laser.service.reb.domain.RebUpointsDomain rebUpointsDomain) throws ApiException;

	/**
	 * 根据ID获取用户返利
	 * @param upointsId
	 * @return
	 */
	@ApiMethod(code = "reb.upoints.getUpoints", name = "根据ID获取用户返利", paramStr = "upointsId", description = "根据ID获取用户返利")
	public com.talvibex.laser.service.reb.model.RebUpoints getUpoints(Integer upointsId);

	/**
	 * 根据ID删除用户返利
	 * @param upointsId
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.deleteUpoints", name = "根据ID删除用户返利", paramStr = "upointsId", description = "根据ID删除用户返利")
	public void deleteUpoints(Integer upointsId) throws ApiException;
	/**
	 * 用户返利分页查询方法
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "reb.upoints.queryUpointsPage", name = "用户返利分页查询", paramStr = "map", description = "用户返利分页查询")
	public QueryResult<RebUpoints> queryUpointsPage(Map<String, Object> map);
	
	/**
	 * 用户返利根据code获取信息
	 * 
	 * @param tenantCode
	 * @param upointsCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.getUpointsByCode", name = "根据code获取用户返利", paramStr = "tenantCode,upointsCode", description = "根据code获取用户返利")
	public com.talvibex.laser.service.reb.model.RebUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException;

	/**
	 * 用户返利根据code删除
	 * 
	 * @param tenantCode
	 * @param upointsCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.deleteUpointsByCode", name = "根据code删除用户返利", paramStr = "tenantCode,upointsCode", description = "根据code删除用户返利")
	public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException;
	/**
	 * 用户返利新增
	 * 
	 * @param rebUpointsListDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsList", name = "用户返利新增", paramStr = "rebUpointsListDomain", description = "用户返利新增")
	public String saveUpointsList(com.talvibex.laser.service.reb.domain.RebUpointsListDomain rebUpointsListDomain) throws ApiException;

	/**
	 * 用户返利批量新增
	 * 
	 * @param rebUpointsListDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.saveUpointsListBatch", name = "用户返利批量新增", paramStr = "rebUpointsListDomainList", description = "用户返利批量新增")
	public String saveUpointsListBatch(List<com.talvibex.laser.service.reb.domain.RebUpointsListDomain> rebUpointsListDomainList) throws ApiException;

	/**
	 * 用户返利状态更新ID
	 * 
	 * @param upointsListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsListState", name = "用户返利状态更新ID", paramStr = "upointsListId,dataState,oldDataState,map", description = "用户返利状态更新ID")
	public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利状态更新CODE
	 * 
	 * @param tenantCode
	 * @param upointsListCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsListStateByCode", name = "用户返利状态更新CODE", paramStr = "tenantCode,upointsListCode,dataState,oldDataState,map", description = "用户返利状态更新CODE")
	public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户返利修改
	 * 
	 * @param rebUpointsListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.updateUpointsList", name = "用户返利修改", paramStr = "rebUpointsListDomain", description = "用户返利修改")
	public void updateUpointsList(com.talvibex.laser.service.reb.domain.RebUpointsListDomain rebUpointsListDomain) throws ApiException;

	/**
	 * 根据ID获取用户返利
	 * @param upointsListId
	 * @return
	 */
	@ApiMethod(code = "reb.upoints.getUpointsList", name = "根据ID获取用户返利", paramStr = "upointsListId", description = "根据ID获取用户返利")
	public com.talvibex.laser.service.reb.model.RebUpointsList getUpointsList(Integer upointsListId);

	/**
	 * 根据ID删除用户返利
	 * @param upointsListId
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.deleteUpointsList", name = "根据ID删除用户返利", paramStr = "upointsListId", description = "根据ID删除用户返利")
	public void deleteUpointsList(Integer upointsListId) throws ApiException;
	/**
	 * 用户返利分页查询方法
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "reb.upoints.queryUpointsListPage", name = "用户返利分页查询", paramStr = "map", description = "用户返利分页查询")
	public QueryResult<RebUpointsList> queryUpointsListPage(Map<String, Object> map);
	
	/**
	 * 用户返利根据code获取信息
	 * 
	 * @param tenantCode
	 * @param upointsListCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.getUpointsListByCode", name = "根据code获取用户返利", paramStr = "tenantCode,upointsListCode", description = "根据code获取用户返利")
	public com.talvibex.laser.service.reb.model.RebUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;

	/**
	 * 用户返利根据code删除
	 * 
	 * @param tenantCode
	 * @param upointsListCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.deleteUpointsListByCode", name = "根据code删除用户返利", paramStr = "tenantCode,upointsListCode", description = "根据code删除用户返利")
	public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException;
	/**
	 * 通过流水计算用户返利
	 * @param rebUpointsListDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upointsClear.saveUpointsByList", name = "用户返利新增处理", paramStr = "rebUpointsListDomain", description = "通过流水计算用户返利")
	public RebUpointsList saveUpointsByList(RebUpointsListDomain rebUpointsListDomain) throws ApiException;
	
	/**
	 * 新增积分发放
	 * @param rebUpointsList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.upoints.integralGrant", name = "用户积分发放", paramStr = "rebUpointsList", description = "用户积分发放")
	public String saveIntegralGrant(RebUpointsList rebUpointsList) throws ApiException;
	/**
	 * 用户返利抵扣计算
	 * @param goodsPmoney
	 * @param tenantCode
	 * @param userPcode
	 * @param upointsType
	 * @return
	 */
	@ApiMethod(code = "reb.upoints.Deductible", name = "用户返利抵扣计算", paramStr = "goodsPmoney,tenantCode,userPcode,upointsType", description = "用户返利抵扣计算")
	public Map<String, Object> deductible(BigDecimal goodsPmoney,String tenantCode, String userPcode,String upointsType);
}
