/*
 * Declares an annotated service contract for keeping two related kinds of record: InvInvsendApi
 * entries and InvInvsendApiconf entries. Each kind gets the same operations. It can be saved
 * singly or as a batch from domain objects, or updated from a domain object. Its state can be
 * changed by numeric id or by tenant code plus business code. It can be fetched or deleted by
 * either key, and paged through with a parameter map. A state change passes the target dataState
 * together with an oldDataState and a free-form map, and the implementation alone decides how they
 * are used. Every method carries an ApiMethod code under the inv.invsendApi prefix.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendApiconfDomain;
import com.talvibex.laser.service.invoice.model.InvInvsendApi;
import com.talvibex.laser.service.invoice.model.InvInvsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id, name and description describe the whole interface, while each method's
 * ApiMethod gives its own code and a paramStr listing parameter names in call order. In paramStr
 * the Map argument is spelled "map" rather than paramMap. The InvInvsendApi and InvInvsendApiconf
 * methods share identical Chinese names and descriptions, so only their codes and paramStr values
 * tell them apart; keep those in step with the signatures when editing. The id-based getters and
 * both page queries declare no ApiException, unlike every other method, including the code-based
 * getters.
 */
@ApiService(id="invInvsendApiService",name="用户信息推送API配置",description="用户信息推送API配置服务")
public interface InvInvsendApiService extends BaseService{
 
	/**
	 * 用户信息推送API配置新增
	 * @param invInvsendApiDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.saveInvsendApi", name = "用户信息推送API配置新增", paramStr = "invInvsendApiDomain", description = "用户信息推送API配置新增")
	public String saveInvsendApi(InvInvsendApiDomain invInvsendApiDomain) throws ApiException;

	/**
	 * 用户信息推送API配置批量新增
	 * @param invInvsendApiDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsendApi.saveInvsendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "invInvsendApiDomainList", description = "用户信息推送API配置批量新增")
	public String saveInvsendApiBatch(List<InvInvsendApiDomain> invInvsendApiDomainList) throws ApiException;

	/**
	 * 用户信息推送API配置状态更新ID
	 * @param invsendApiId,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "invsendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
	public void updateInvsendApiState(Integer invsendApiId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户信息推送API配置状态更新CODE
	 * @param tenantCode,invsendApiCode,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,invsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
	public void updateInvsendApiStateByCode(String tenantCode,String invsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户信息推送API配置修改
	 * @param invInvsendApiDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApi", name = "用户信息推送API配置修改", paramStr = "invInvsendApiDomain", description = "用户信息推送API配置修改")
	public void updateInvsendApi(InvInvsendApiDomain invInvsendApiDomain) throws ApiException;

	/**
	 * 根据ID获取用户信息推送API配置
	 * @param invsendApiId
	 */
	@ApiMethod(code = "inv.invsendApi.getInvsendApi", name = "根据ID获取用户信息推送API配置", paramStr = "invsendApiId", description = "根据ID获取用户信息推送API配置")
	public InvInvsendApi getInvsendApi(Integer invsendApiId);


	/**
	 * 根据ID删除用户信息推送API配置
	 * @param invsendApiId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.deleteInvsendApi", name = "根据ID删除用户信息推送API配置", paramStr = "invsendApiId", description = "根据ID删除用户信息推送API配置")
	public void deleteInvsendApi(Integer invsendApiId) throws ApiException;

	/**
	 * 用户信息推送API配置分页查询
	 * @param paramMap
	 * @return QueryResult<InvInvsendApi>
	 */
	@ApiMethod(code = "inv.invsendApi.queryInvsendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
	public QueryResult<InvInvsendApi> queryInvsendApiPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取用户信息推送API配置
	 * @param tenantCode,invsendApiCode
	 */
	@ApiMethod(code = "inv.invsendApi.getInvsendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,invsendApiCode", description = "根据code获取用户信息推送API配置")
	public InvInvsendApi getInvsendApiByCode(String tenantCode,String invsendApiCode) throws ApiException;

	/**
	 * 根据code删除用户信息推送API配置
	 * @param tenantCode,invsendApiCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.deleteInvsendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,invsendApiCode", description = "根据code删除用户信息推送API配置")
	public void deleteInvsendApiByCode(String tenantCode,String invsendApiCode) throws ApiException;
	/**
	 * 用户信息推送API配置新增
	 * @param invInvsendApiconfDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.saveInvsendApiconf", name = "用户信息推送API配置新增", paramStr = "invInvsendApiconfDomain", description = "用户信息推送API配置新增")
	public String saveInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) throws ApiException;

	/**
	 * 用户信息推送API配置批量新增
	 * @param invInvsendApiconfDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "inv.invsendApi.saveInvsendApiconfBatch", name = "用户信息推送API配置批量新增", paramStr = "invInvsendApiconfDomainList", description = "用户信息推送API配置批量新增")
	public String saveInvsendApiconfBatch(List<InvInvsendApiconfDomain> invInvsendApiconfDomainList) throws ApiException;

	/**
	 * 用户信息推送API配置状态更新ID
	 * @param invsendApiconfId,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApiconfState", name = "用户信息推送API配置状态更新ID", paramStr = "invsendApiconfId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
	public void updateInvsendApiconfState(Integer invsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户信息推送API配置状态更新CODE
	 * @param tenantCode,invsendApiconfCode,dataState,oldDataState,map
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApiconfStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,invsendApiconfCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
	public void updateInvsendApiconfStateByCode(String tenantCode,String invsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 用户信息推送API配置修改
	 * @param invInvsendApiconfDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.updateInvsendApiconf", name = "用户信息推送API配置修改", paramStr = "invInvsendApiconfDomain", description = "用户信息推送API配置修改")
	public void updateInvsendApiconf(InvInvsendApiconfDomain invInvsendApiconfDomain) throws ApiException;

	/**
	 * 根据ID获取用户信息推送API配置
	 * @param invsendApiconfId
	 */
	@ApiMethod(code = "inv.invsendApi.getInvsendApiconf", name = "根据ID获取用户信息推送API配置", paramStr = "invsendApiconfId", description = "根据ID获取用户信息推送API配置")
	public InvInvsendApiconf getInvsendApiconf(Integer invsendApiconfId);


	/**
	 * 根据ID删除用户信息推送API配置
	 * @param invsendApiconfId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.deleteInvsendApiconf", name = "根据ID删除用户信息推送API配置", paramStr = "invsendApiconfId", description = "根据ID删除用户信息推送API配置")
	public void deleteInvsendApiconf(Integer invsendApiconfId) throws ApiException;

	/**
	 * 用户信息推送API配置分页查询
	 * @param paramMap
	 * @return QueryResult<InvInvsendApiconf>
	 */
	@ApiMethod(code = "inv.invsendApi.queryInvsendApiconfPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
	public QueryResult<InvInvsendApiconf> queryInvsendApiconfPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取用户信息推送API配置
	 * @param tenantCode,invsendApiconfCode
	 */
	@ApiMethod(code = "inv.invsendApi.getInvsendApiconfByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,invsendApiconfCode", description = "根据code获取用户信息推送API配置")
	public InvInvsendApiconf getInvsendApiconfByCode(String tenantCode,String invsendApiconfCode) throws ApiException;

	/**
	 * 根据code删除用户信息推送API配置
	 * @param tenantCode,invsendApiconfCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "inv.invsendApi.deleteInvsendApiconfByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,invsendApiconfCode", description = "根据code删除用户信息推送API配置")
	public void deleteInvsendApiconfByCode(String tenantCode,String invsendApiconfCode) throws ApiException;
}
