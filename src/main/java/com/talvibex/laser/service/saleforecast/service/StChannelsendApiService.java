package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiDomain;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendApiconfDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApi;
import com.talvibex.laser.service.saleforecast.model.StChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 用户信息推送API配置服务
 * </p>
 */
@ApiService(id = "stChannelsendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface StChannelsendApiService extends BaseService {

	/**
	 * 
	 * 用户信息推送API配置新增
	 * 
	 * @param stChannelsendApiDomain
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.saveChannelsendApi", name = "用户信息推送API配置新增", paramStr = "stChannelsendApiDomain", description = "用户信息推送API配置新增")
	String saveChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置批量新增
	 * 
	 * @param stChannelsendApiDomainList
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.saveChannelsendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "stChannelsendApiDomainList", description = "用户信息推送API配置批量新增")
	String saveChannelsendApiBatch(List<StChannelsendApiDomain> stChannelsendApiDomainList) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置状态更新ID
	 * 
	 * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
	void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置状态更新CODE
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
	void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置修改
	 * 
	 * @param stChannelsendApiDomain
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApi", name = "用户信息推送API配置修改", paramStr = "stChannelsendApiDomain", description = "用户信息推送API配置修改")
	void updateChannelsendApi(StChannelsendApiDomain stChannelsendApiDomain) throws ApiException;

	/**
	 * 
	 * 根据ID获取用户信息推送API配置
	 * 
	 * @param channelsendApiId
	 * @return StChannelsendApi
	 */
    @ApiMethod(code = "st.channelsendApi.getChannelsendApi", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID获取用户信息推送API配置")
	StChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**
	 * 
	 * 根据ID删除用户信息推送API配置
	 * 
	 * @param channelsendApiId
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.deleteChannelsendApi", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID删除用户信息推送API配置")
	void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置分页查询
	 * 
	 * @param map
	 * @return QueryResult<StChannelsendApi>
	 */
    @ApiMethod(code = "st.channelsendApi.queryChannelsendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
	QueryResult<StChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	/**
	 * 
	 * 根据code获取用户信息推送API配置
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return StChannelsendApi
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.getChannelsendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户信息推送API配置")
	StChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * 
	 * 根据code删除用户信息推送API配置
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户信息推送API配置")
	void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置新增
	 * 
	 * @param stChannelsendApiconfDomain
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.saveChannelsendApiconf", name = "用户信息推送API配置新增", paramStr = "stChannelsendApiconfDomain", description = "用户信息推送API配置新增")
	String saveChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置批量新增
	 * 
	 * @param stChannelsendApiconfDomainList
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.saveChannelsendApiconfBatch", name = "用户信息推送API配置批量新增", paramStr = "stChannelsendApiconfDomainList", description = "用户信息推送API配置批量新增")
	String saveChannelsendApiconfBatch(List<StChannelsendApiconfDomain> stChannelsendApiconfDomainList) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置状态更新ID
	 * 
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApiconfState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置状态更新CODE
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApiconfStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置修改
	 * 
	 * @param stChannelsendApiconfDomain
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.updateChannelsendApiconf", name = "用户信息推送API配置修改", paramStr = "stChannelsendApiconfDomain", description = "用户信息推送API配置修改")
	void updateChannelsendApiconf(StChannelsendApiconfDomain stChannelsendApiconfDomain) throws ApiException;

	/**
	 * 
	 * 根据ID获取用户信息推送API配置
	 * 
	 * @param channelsendApiconfId
	 * @return StChannelsendApiconf
	 */
    @ApiMethod(code = "st.channelsendApi.getChannelsendApiconf", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiconfId", description = "根据ID获取用户信息推送API配置")
	StChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

	/**
	 * 
	 * 根据ID删除用户信息推送API配置
	 * 
	 * @param channelsendApiconfId
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiconfId", description = "根据ID删除用户信息推送API配置")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	/**
	 * 
	 * 用户信息推送API配置分页查询
	 * 
	 * @param map
	 * @return QueryResult<StChannelsendApiconf>
	 */
    @ApiMethod(code = "st.channelsendApi.queryChannelsendApiconfPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
	QueryResult<StChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

	/**
	 * 
	 * 根据code获取用户信息推送API配置
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return StChannelsendApiconf
	 * @throws ApiException
	 */
    @ApiMethod(code = "st.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户信息推送API配置")
	StChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * 
	 * 根据code删除用户信息推送API配置
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @throws ApiException
	 *             void
	 */
    @ApiMethod(code = "st.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户信息推送API配置")
	void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
