package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShChannelsendApiDomain;
import com.talvibex.laser.service.share.model.ShChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务Api服务接口
 * 
 */
@ApiService(id = "shChannelsendApiService", name = "渠道信息推送流水服务Api", description = "渠道信息推送流水服务Api服务")
public interface ShChannelsendApiService extends BaseService {

	/**
	 * 保存渠道信息推送流水服务Api
	 * 
	 * @param shChannelsendApiDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "shChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
	public String saveChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException;

	/**
	 * 保存渠道信息推送流水服务Api 批量
	 * 
	 * @param shChannelsendApiDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "shChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
	public String saveChannelsendApiBatch(List<ShChannelsendApiDomain> shChannelsendApiDomainList) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务Api状态
	 * 
	 * @param channelsendApiId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务Api状态
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务Api
	 * 
	 * @param shChannelsendApiDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "shChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
	public void updateChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException;

	/**
	 * 获取渠道信息推送流水服务Api
	 * 
	 * @param channelsendApiId
	 * @return
	 */
	@ApiMethod(code = "sh.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
	public ShChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**
	 * 删除渠道信息推送流水服务Api
	 * 
	 * @param channelsendApiId
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	/**
	 * 分页查询渠道信息推送流水服务Api
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "sh.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
	public QueryResult<ShChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

	/**
	 * 获取渠道信息推送流水服务Api
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	public ShChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

	/**
	 * 根据code删除渠道信息推送流水服务Api
	 * 
	 * @param tenantCode
	 * @param channelsendApiCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
