package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 
 * InfChannelsendApiService业务接口
 *
 */
@ApiService(id="infChannelsendApiService",name="直播推送流水服务Api",description="直播推送流水服务Api服务")
public interface InfChannelsendApiService extends BaseService {
			
	/**
	* 直播推送流水服务Api新增
	*
	* @param infChannelsendApiDomain 直播推送流水服务Api对象
	*/
	@ApiMethod(code="inf.channelsendApi.saveChannelsendApi",name="直播推送流水服务Api新增",paramStr="infChannelsendApiDomain",description="直播推送流水服务Api新增")
	String saveChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) throws ApiException;

	/**
	* 直播推送流水服务Api批量新增
	*
	* @param infChannelsendApiDomainList 直播推送流水服务Api对象列表
	*/
	@ApiMethod(code="inf.channelsendApi.saveChannelsendApiBatch",name="直播推送流水服务Api批量新增",paramStr="infChannelsendApiDomainList",description="直播推送流水服务Api批量新增")
	String saveChannelsendApiBatch(List<InfChannelsendApiDomain> infChannelsendApiDomainList) throws ApiException;

	/**
	* 直播推送流水服务Api状态更新ID
	*
	* @param channelsendApiId 主键ID
	*/
	@ApiMethod(code="inf.channelsendApi.updateChannelsendApiState", name="直播推送流水服务Api状态更新ID", paramStr="channelsendApiId,dataState,oldDataState,map", description="直播推送流水服务Api状态更新ID")
	void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	* 直播推送流水服务Api状态更新CODE
	*
	* @param tenantCode 租户代码
	* @param channelsendApiCode 直播推送流水服务Api代码
	*/
	@ApiMethod(code="inf.channelsendApi.updateChannelsendApiStateByCode", name="直播推送流水服务Api状态更新CODE", paramStr="tenantCode,channelsendApiCode,dataState,oldDataState,map", description="直播推送流水服务Api状态更新CODE")
	void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


	/**
	* 直播推送流水服务Api修改
	*
	* @param infChannelsendApiDomain 直播推送流水服务Api对象
	*/
	@ApiMethod(code="inf.channelsendApi.updateChannelsendApi",name="直播推送流水服务Api修改",paramStr="infChannelsendApiDomain",description="直播推送流水服务Api修改")
	void updateChannelsendApi(InfChannelsendApiDomain infChannelsendApiDomain) throws ApiException;


	/**
	 * 根据ID获取直播推送流水服务Api
	 * @param channelsendApiId 主键ID
	 */
	@ApiMethod(code="inf.channelsendApi.getChannelsendApi",name="根据ID获取直播推送流水服务Api",paramStr="channelsendApiId",description="根据ID获取直播推送流水服务Api")
	InfChannelsendApi getChannelsendApi(Integer channelsendApiId);


	/**
	* 根据ID删除直播推送流水服务Api
	*
	* @param channelsendApiId 主键ID
	*/
	@ApiMethod(code="inf.channelsendApi.deleteChannelsendApi", name="根据ID删除直播推送流水服务Api", paramStr="channelsendApiId", description="根据ID删除直播推送流水服务Api")
	void deleteChannelsendApi(Integer channelsendApiId) throws ApiException ;


	/**
	 * 直播推送流水服务Api的分页查询
	 * @param map 查询参数
	 * @return 直播推送流水服务Api分页结果
	 */
	@ApiMethod(code="inf.channelsendApi.queryChannelsendApiPage",name="直播推送流水服务Api分页查询",paramStr="map",description="直播推送流水服务Api分页查询")
	public QueryResult<InfChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);


	/**
	 * 根据code获取直播推送流水服务Api
	 * @param tenantCode 租户代码
	 * @param channelsendApiCode 直播推送流水服务Api代码
	 */
	@ApiMethod(code="inf.channelsendApi.getChannelsendApiByCode",name="根据code获取直播推送流水服务Api",paramStr="tenantCode,channelsendApiCode",description="根据code获取直播推送流水服务Api")
	InfChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;


	/**
	 * 根据code删除直播推送流水服务Api
	 * @param tenantCode 租户代码
	 * @param channelsendApiCode 直播推送流水服务Api代码
	 */
	@ApiMethod(code="inf.channelsendApi.deleteChannelsendApiByCode",name="根据code删除直播推送流水服务Api",paramStr="tenantCode,channelsendApiCode",description="根据code删除直播推送流水服务Api")
	void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
		
}
