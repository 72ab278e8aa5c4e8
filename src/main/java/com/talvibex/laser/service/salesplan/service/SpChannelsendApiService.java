package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApi;

import java.util.List;
import java.util.Map;

/**   
 * @Description: 用户信息推送API配置接口
 */
@ApiService(id = "spChannelsendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface SpChannelsendApiService extends BaseService {

	/**   
	 * @Description: 用户信息推送API配置新增
	 * @param spChannelsendApiDomain
	 * @return: String
	 */
	@ApiMethod(code = "sp.spChannelsendApi.saveChannelsendApi", name = "用户信息推送API配置新增", paramStr = "spChannelsendApiDomain", description = "用户信息推送API配置新增")
	String saveChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) throws ApiException;

	/**   
	 * @Description: 用户信息推送API配置批量新增
	 * @param spChannelsendApiDomainList
	 * @return: String
	 */
	@ApiMethod(code = "sp.spChannelsendApi.saveChannelsendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "spChannelsendApiDomainList", description = "用户信息推送API配置批量新增")
	String saveChannelsendApiBatch(List<SpChannelsendApiDomain> spChannelsendApiDomainList) throws ApiException;

	/**   
	 * @Description: 用户信息推送API配置状态更新ID
	 * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApi.updateChannelsendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
	void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**   
	 * @Description: 用户信息推送API配置状态更新CODE
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApi.updateChannelsendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
	void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**   
	 * @Description: 用户信息推送API配置修改
	 * @param spChannelsendApiDomain
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApi.updateChannelsendApi", name = "用户信息推送API配置修改", paramStr = "spChannelsendApiDomain", description = "用户信息推送API配置修改")
	void updateChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) throws ApiException;

	/**   
	 * @Description: 根据ID获取用户信息推送API配置
	 * @param channelsendApiId
	 * @return: SpChannelsendApi
	 */
	@ApiMethod(code = "sp.spChannelsendApi.getChannelsendApi", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID获取用户信息推送API配置")
	SpChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**   
	 * @Description: 根据ID删除用户信息推送API配置
	 * @param channelsendApiId
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApi.deleteChannelsendApi", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID删除用户信息推送API配置")
	void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;
	
	/**   
	 * @Description: 用户信息推送API配置分页查询
	 * @param map
	 * @return: QueryResult<SpChannelsendApi>
	 */
	@ApiMethod(code = "sp.spChannelsendApi.queryChannelsendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
	QueryResult<SpChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	/**
	 * @Description: 根据code获取用户信息推送API配置
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return: SpChannelsendApi
	 */
	@ApiMethod(code = "sp.spChannelsendApi.getChannelsendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户信息推送API配置")
	SpChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * @Description: 根据code删除用户信息推送API配置
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return: void
	 */
	@ApiMethod(code = "sp.spChannelsendApi.deleteChannelsendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户信息推送API配置")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
