package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiconfDomain;
import com.talvibex.laser.service.sub.model.SubChannelsendApi;
import com.talvibex.laser.service.sub.model.SubChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 *
 * SubChannelsendApiService接口
 *
 */
@ApiService(id="subChannelsendApiService",name="订阅推送API",description="订阅推送API服务")
public interface SubChannelsendApiService  extends BaseService {


	/**
	 * 订阅推送API新增
	 * 
	 * @param channelsendApiconfDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.saveChannelsendApiconf",name = "订阅推送API新增", paramStr = "subChannelsendApiconfDomain", description = "订阅推送API新增")
	public String saveChannelsendApiconf(SubChannelsendApiconfDomain channelsendApiconfDomain)throws ApiException;
	
	/**
	 * 订阅推送API批量新增
	 * 
	 * @param channelsendApiconfDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.saveChannelsendApiconfBatch",name = "订阅推送API批量新增", paramStr = "subChannelsendApiconfDomainList", description = "订阅推送API批量新增")
	public String saveChannelsendApiconfBatch(List<SubChannelsendApiconfDomain> channelsendApiconfDomainList)throws ApiException;

    /**
     * 订阅推送API状态更新ID
     * 
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApiconfState",name = "订阅推送API状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "订阅推送API状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 订阅推送API状态更新CODE
     * 
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApiconfStateByCode",name = "订阅推送API状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "订阅推送API状态更新CODE")
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;

	/**
	 * 订阅推送API修改
	 * 
	 * @param subChannelsendApiconfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApiconf",name = "订阅推送API修改", paramStr = "subChannelsendApiconfDomain", description = "订阅推送API修改")
	public void updateChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain) throws ApiException;

	/**
	 * 根据ID获取订阅推送API
	 * 
	 * @param channelsendApiconfId
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.getChannelsendApiconf",name = "根据ID获取订阅推送API", paramStr = "channelsendApiconfId", description = "根据ID获取订阅推送API")
	public SubChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
	
	
	/**
	 * 根据ID删除订阅推送API
	 * 
	 * @param channelsendApiconfId
	 */
	@ApiMethod(code = "sub.channelsendApi.deleteChannelsendApiconf",name = "根据ID删除订阅推送API", paramStr = "channelsendApiconfId", description = "根据ID删除订阅推送API")
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;
	
	/**
	 * 订阅推送API分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.queryChannelsendApiconfPage", name = "订阅推送API分页查询", paramStr = "map", description = "订阅推送API分页查询")
	public QueryResult<SubChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
	
	/**
	 * 根据code获取订阅推送API
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.getChannelsendApiconfByCode",name = "根据code获取订阅推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取订阅推送API")
	public SubChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
	
	/**
	 * 根据code删除订阅推送API
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 */
	@ApiMethod(code = "sub.channelsendApi.deleteChannelsendApiconfByCode",name = "根据code删除订阅推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除订阅推送API")
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
	
	
	
	
	
	
	/**
	 * 订阅推送API新增
	 * 
	 * @param channelsendApiDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.saveChannelsendApi",name = "订阅推送API新增", paramStr = "subChannelsendApiDomain", description = "订阅推送API新增")
	public String saveChannelsendApi(SubChannelsendApiDomain channelsendApiDomain)throws ApiException;
	
	/**
	 * 订阅推送API批量新增
	 * 
	 * @param channelsendApiDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.saveChannelsendApiBatch",name = "订阅推送API批量新增", paramStr = "subChannelsendApiDomainList", description = "订阅推送API批量新增")
	public String saveChannelsendApiBatch(List<SubChannelsendApiDomain> channelsendApiDomainList)throws ApiException;

    /**
     * 订阅推送API状态更新ID
     * 
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApiState",name = "订阅推送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "订阅推送API状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 订阅推送API状态更新CODE
     * 
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApiStateByCode",name = "订阅推送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "订阅推送API状态更新CODE")
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;

	/**
	 * 订阅推送API修改
	 * 
	 * @param subChannelsendApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "sub.channelsendApi.updateChannelsendApi",name = "订阅推送API修改", paramStr = "subChannelsendApiDomain", description = "订阅推送API修改")
	public void updateChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain) throws ApiException;

	/**
	 * 根据ID获取订阅推送API
	 * 
	 * @param channelsendApiId
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.getChannelsendApi",name = "根据ID获取订阅推送API", paramStr = "channelsendApiId", description = "根据ID获取订阅推送API")
	public SubChannelsendApi getChannelsendApi(Integer channelsendApiId);
	
	
	/**
	 * 根据ID删除订阅推送API
	 * 
	 * @param channelsendApiId
	 */
	@ApiMethod(code = "sub.channelsendApi.deleteChannelsendApi",name = "根据ID删除订阅推送API", paramStr = "channelsendApiId", description = "根据ID删除订阅推送API")
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;
	
	/**
	 * 订阅推送API分页查询
	 * 
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.queryChannelsendApiPage", name = "订阅推送API分页查询", paramStr = "map", description = "订阅推送API分页查询")
	public QueryResult<SubChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);
	
	
	/**
	 * 根据code获取订阅推送API
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return
	 */
	@ApiMethod(code = "sub.channelsendApi.getChannelsendApiByCode",name = "根据code获取订阅推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取订阅推送API")
	public SubChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
	
	/**
	 * 根据code删除订阅推送API
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 */
	@ApiMethod(code = "sub.channelsendApi.deleteChannelsendApiByCode",name = "根据code删除订阅推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除订阅推送API")
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
}
