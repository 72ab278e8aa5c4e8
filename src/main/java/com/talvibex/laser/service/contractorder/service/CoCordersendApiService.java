/*
 * Declares one remote service contract for two kinds of order-push API configuration records,
 * CoCordersendApi and CoCordersendApiconf. Each kind gets the same ten operations: single and
 * batch save from a *Domain object, state change addressed by numeric ID or by tenant code plus
 * record code, full update from a *Domain object, lookup and delete by ID or by code, and a paged
 * query driven by a parameter map that yields a QueryResult of the model type. Every write takes a
 * *Domain type, while every read returns the model type. Every state change passes both a
 * dataState and an oldDataState alongside a free-form map.
 */
package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCordersendApiDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendApiconfDomain;
import com.talvibex.laser.service.contractorder.model.CoCordersendApi;
import com.talvibex.laser.service.contractorder.model.CoCordersendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="coCordersendApiService",name="订单信息推送API配置",description="订单信息推送API配置服务")
public interface CoCordersendApiService extends BaseService {

	/**
     * 订单信息推送API配置新增
     * @param coCordersendApiDomain
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.saveCordersendApi",name="订单信息推送API配置新增",paramStr="coCordersendApiDomain",description="订单信息推送API配置新增")
    public String saveCordersendApi(CoCordersendApiDomain coCordersendApiDomain) throws ApiException;

	/**
     * 订单信息推送API配置批量新增
     * @param coCordersendApiDomainList
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.saveCordersendApiBatch",name="订单信息推送API配置批量新增",paramStr="coCordersendApiDomainList",description="订单信息推送API配置批量新增")
    public String saveCordersendApiBatch(List<CoCordersendApiDomain> coCordersendApiDomainList) throws ApiException;

	/**
     * 订单信息推送API配置状态更新ID
     * @param cordersendApiId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApiState",name="订单信息推送API配置状态更新ID",paramStr="cordersendApiId,dataState,oldDataState,map",description="订单信息推送API配置状态更新ID")
	public void updateCordersendApiState(Integer cordersendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送API配置状态更新CODE
     * @param tenantCode
     * @param cordersendApiCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApiStateByCode",name="订单信息推送API配置状态更新CODE",paramStr="tenantCode,cordersendApiCode,dataState,oldDataState,map",description="订单信息推送API配置状态更新CODE")
    public void updateCordersendApiStateByCode(String tenantCode, String cordersendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送API配置修改
     * @param coCordersendApiDomain
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApi",name="订单信息推送API配置修改",paramStr="coCordersendApiDomain",description="订单信息推送API配置修改")
    public void updateCordersendApi(CoCordersendApiDomain coCordersendApiDomain) throws ApiException;

	/**
     * 根据ID获取订单信息推送API配置
     * @param cordersendApiId
     * @return
     */
	@ApiMethod(code="co.cordersendApi.getCordersendApi",name="根据ID获取订单信息推送API配置",paramStr="cordersendApiId",description="根据ID获取订单信息推送API配置")
    public CoCordersendApi getCordersendApi(Integer cordersendApiId);

	/**
     * 根据ID删除订单信息推送API配置
     * @param cordersendApiId
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.deleteCordersendApi",name="根据ID删除订单信息推送API配置",paramStr="cordersendApiId",description="根据ID删除订单信息推送API配置")
	public void deleteCordersendApi(Integer cordersendApiId) throws ApiException;

	/**
     * 订单信息推送API配置分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="co.cordersendApi.queryCordersendApiPage",name="订单信息推送API配置分页查询",paramStr="map",description="订单信息推送API配置分页查询")
	public QueryResult<CoCordersendApi> queryCordersendApiPage(Map<String, Object> map);

	/**
	 * 根据code获取订单信息推送API配置
	 * @param tenantCode
	 * @param cordersendApiCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersendApi.getCordersendApiByCode", name = "根据code获取订单信息推送API配置", paramStr = "tenantCode,cordersendApiCode", description = "根据code获取订单信息推送API配置")
	CoCordersendApi getCordersendApiByCode(String tenantCode, String cordersendApiCode) throws ApiException;

	/**
	 * 根据code删除订单信息推送API配置
	 * @param tenantCode
	 * @param cordersendApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersendApi.deleteCordersendApiByCode", name = "根据code删除订单信息推送API配置", paramStr = "tenantCode,cordersendApiCode", description = "根据code删除订单信息推送API配置")
	void deleteCordersendApiByCode(String tenantCode, String cordersendApiCode) throws ApiException;

	/**
     * 订单信息推送API配置新增
     * @param coCordersendApiconfDomain
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.saveCordersendApiconf",name="订单信息推送API配置新增",paramStr="coCordersendApiconfDomain",description="订单信息推送API配置新增")
    public String saveCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) throws ApiException;

	/**
     * 订单信息推送API配置批量新增
     * @param coCordersendApiconfDomainList
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.saveCordersendApiconfBatch",name="订单信息推送API配置批量新增",paramStr="coCordersendApiconfDomainList",description="订单信息推送API配置批量新增")
    public String saveCordersendApiconfBatch(List<CoCordersendApiconfDomain> coCordersendApiconfDomainList) throws ApiException;

	/**
     * 订单信息推送API配置状态更新ID
     * @param cordersendApiconfId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApiconfState",name="订单信息推送API配置状态更新ID",paramStr="cordersendApiconfId,dataState,oldDataState,map",description="订单信息推送API配置状态更新ID")
	public void updateCordersendApiconfState(Integer cordersendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送API配置状态更新CODE
     * @param tenantCode
     * @param cordersendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApiconfStateByCode",name="订单信息推送API配置状态更新CODE",paramStr="tenantCode,cordersendApiconfCode,dataState,oldDataState,map",description="订单信息推送API配置状态更新CODE")
    public void updateCordersendApiconfStateByCode(String tenantCode, String cordersendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送API配置修改
     * @param coCordersendApiconfDomain
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.updateCordersendApiconf",name="订单信息推送API配置修改",paramStr="coCordersendApiconfDomain",description="订单信息推送API配置修改")
    public void updateCordersendApiconf(CoCordersendApiconfDomain coCordersendApiconfDomain) throws ApiException;

	/**
     * 根据ID获取订单信息推送API配置
     * @param cordersendApiconfId
     * @return
     */
	@ApiMethod(code="co.cordersendApi.getCordersendApiconf",name="根据ID获取订单信息推送API配置",paramStr="cordersendApiconfId",description="根据ID获取订单信息推送API配置")
    public CoCordersendApiconf getCordersendApiconf(Integer cordersendApiconfId);

	/**
     * 根据ID删除订单信息推送API配置
     * @param cordersendApiconfId
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersendApi.deleteCordersendApiconf",name="根据ID删除订单信息推送API配置",paramStr="cordersendApiconfId",description="根据ID删除订单信息推送API配置")
	public void deleteCordersendApiconf(Integer cordersendApiconfId) throws ApiException;

	/**
     * 订单信息推送API配置分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="co.cordersendApi.queryCordersendApiconfPage",name="订单信息推送API配置分页查询",paramStr="map",description="订单信息推送API配置分页查询")
	public QueryResult<CoCordersendApiconf> queryCordersendApiconfPage(Map<String, Object> map);

	/**
	 * 根据code获取订单信息推送API配置
	 * @param tenantCode
	 * @param cordersendApiconfCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersendApi.getCordersendApiconfByCode", name = "根据code获取订单信息推送API配置", paramStr = "tenantCode,cordersendApiconfCode", description = "根据code获取订单信息推送API配置")
	CoCordersendApiconf getCordersendApiconfByCode(String tenantCode, String cordersendApiconfCode) throws ApiException;

	/**
	 * 根据code删除订单信息推送API配置
	 * @param tenantCode
	 * @param cordersendApiconfCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersendApi.deleteCordersendApiconfByCode", name = "根据code删除订单信息推送API配置", paramStr = "tenantCode,cordersendApiconfCode", description = "根据code删除订单信息推送API配置")
	void deleteCordersendApiconfByCode(String tenantCode, String cordersendApiconfCode) throws ApiException;

}
