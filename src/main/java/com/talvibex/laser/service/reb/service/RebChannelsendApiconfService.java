/*
 * Declares ten remote operations on RebChannelsendApiconf records, each marked with @ApiMethod so
 * it can be exposed under a code string. Writes take RebChannelsendApiconfDomain objects, one at a
 * time or as a list. Reads return the RebChannelsendApiconf model, found by integer id, by
 * tenantCode plus code, or as a QueryResult page built from a free-form map. State changes use
 * either lookup and take an extra map of fields to change. The id lookup and the page query are
 * the only two methods without a throws ApiException clause.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebChannelsendApiconfDomain;
import com.talvibex.laser.service.reb.model.RebChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * The service id is rebChannelsendApiconfService. Every method code is reb.channelsendApiconf.
 * followed by the method's own name; for example, deleteChannelsendApiconfByCode is
 * reb.channelsendApiconf.deleteChannelsendApiconfByCode. Each paramStr repeats the Java parameter
 * names in declaration order, such as tenantCode,channelsendApiconfCode,dataState,oldDataState,map
 * for the by-code state update. The interface holds no state or implementation, so what happens
 * for an unknown id or a duplicate code depends on the implementing class.
 */
@ApiService(id="rebChannelsendApiconfService",name="渠道信息推送流水服务条件",description="渠道信息推送流水服务条件服务")
public interface RebChannelsendApiconfService extends BaseService{

	/**
	 * 渠道信息推送流水服务条件新增
	 * @param rebChannelsendApiconfDomain 对象
	 * @return String
	 */
	@ApiMethod(code = "reb.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "rebChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
	public String saveChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain)throws ApiException;

	/**
	 * 渠道信息推送流水服务条件批量新增
	 * @param rebChannelsendApiconfDomainList 对象集合
	 * @return String
	 */
	@ApiMethod(code = "reb.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "rebChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	String saveChannelsendApiconfBatch(List<RebChannelsendApiconfDomain> rebChannelsendApiconfDomainList)throws ApiException;

	/**
	 * 渠道信息推送流水服务条件状态更新ID
	 * @param channelsendApiconfId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态(传空忽略)
	 * @param map 其他可能需要修改的参数。如：修改人，修改时间
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;
	
	/**
	 * 渠道信息推送流水服务条件状态更新CODE
	 * @param tenantCode 租户代码
	 * @param channelsendApiconfCode 渠道信息推送流水服务条件CODE
	 * @param dataState 状态
	 * @param oldDataState 旧状态(传空忽略)
	 * @param map 其他可能需要修改的参数。如：修改人，修改时间
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;
	
	/**
	 * 渠道信息推送流水服务条件修改
	 * @param rebChannelsendApiconfDomain 对象
	 * @return void
	 */
	@ApiMethod(code = "reb.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "rebChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
	public void updateChannelsendApiconf(RebChannelsendApiconfDomain rebChannelsendApiconfDomain)throws ApiException;

	/**
	 * 根据ID获取渠道信息推送流水服务条件
	 * @param channelsendApiconfId channelsendApiconfId
	 * @return RebChannelsendApiconf
	 */
	@ApiMethod(code = "reb.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	public RebChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

	/**
	*根据ID删除渠道信息推送流水服务条件
	* @param channelsendApiconfId channelsendApiconfId
	* @return void
	*/
    @ApiMethod(code = "reb.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	/**
	 * 渠道信息推送流水服务条件分页查询
	 * @param map
	 * @return QueryResult<RebChannelsendApiconf>
	 */
	@ApiMethod(code = "reb.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	public QueryResult<RebChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);
	/**
	 * 根据code获取渠道信息推送流水服务条件
	 * @param tenantCode 租户代码
	 * @param channelsendApiconfCode channelsendApiconfCode
	 * @return RebChannelsendApiconf
	 */
	@ApiMethod(code = "reb.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	public RebChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)throws ApiException;  

	/**
	*根据code删除渠道信息推送流水服务条件
	* @param tenantCode 租户代码
	* @param channelsendApiconfCode channelsendApiconfCode
	* @return void
	*/
    @ApiMethod(code = "reb.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
