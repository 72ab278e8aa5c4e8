package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiDomain;
import com.talvibex.laser.service.reb.model.RebChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * Api service for channel push record entries; the ids in ApiMethod codes are the external call
 * names, so renaming a Java method does not change them but editing a code string breaks callers.
 */
@ApiService(id="rebChannelsendApiService",name="渠道信息推送流水服务Api",description="渠道信息推送流水服务Api服务")
public interface RebChannelsendApiService extends BaseService{

	/**
	 * 渠道信息推送流水服务Api新增
	 * @param rebChannelsendApiDomain 对象
	 * @return String
	 */
	@ApiMethod(code = "reb.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "rebChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
	public String saveChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain)throws ApiException;

	/**
	 * 渠道信息推送流水服务Api批量新增
	 * @param rebChannelsendApiDomainList 对象集合
	 * @return String
	 */
	@ApiMethod(code = "reb.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "rebChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
	String saveChannelsendApiBatch(List<RebChannelsendApiDomain> rebChannelsendApiDomainList)throws ApiException;

	/**
	 * 渠道信息推送流水服务Api状态更新ID
	 * @param channelsendApiId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态(传空忽略)
	 * @param map 其他可能需要修改的参数。如：修改人，修改时间
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;
	
	/**
	 * 渠道信息推送流水服务Api状态更新CODE
	 * @param tenantCode 租户代码
	 * @param channelsendApiCode 渠道信息推送流水服务ApiCODE
	 * @param dataState 状态
	 * @param oldDataState 旧状态(传空忽略)
	 * @param map 其他可能需要修改的参数。如：修改人，修改时间
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;
	
	/**
	 * 渠道信息推送流水服务Api修改
	 * @param rebChannelsendApiDomain 对象
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "rebChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
	public void updateChannelsendApi(RebChannelsendApiDomain rebChannelsendApiDomain)throws ApiException;

	/**
	 * 根据ID获取渠道信息推送流水服务Api
	 * @param channelsendApiId channelsendApiId
	 * @return RebChannelsendApi
	 */
	@ApiMethod(code = "reb.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
	public RebChannelsendApi getChannelsendApi(Integer channelsendApiId);

	/**
	*根据ID删除渠道信息推送流水服务Api
	* @param channelsendApiId channelsendApiId
	* @return void
	*/
    @ApiMethod(code = "reb.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	/**
	 * 渠道信息推送流水服务Api分页查询
	 * @param map
	 * @return QueryResult<RebChannelsendApi>
	 */
	@ApiMethod(code = "reb.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
	public QueryResult<RebChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);
	/**
	 * 根据code获取渠道信息推送流水服务Api
	 * @param tenantCode 租户代码
	 * @param channelsendApiCode channelsendApiCode
	 * @return RebChannelsendApi
	 */
	@ApiMethod(code = "reb.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	public RebChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode)throws ApiException;  

	/**
	*根据code删除渠道信息推送流水服务Api
	* @param tenantCode 租户代码
	* @param channelsendApiCode channelsendApiCode
	* @return void
	*/
    @ApiMethod(code = "reb.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
