package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendApiconfDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 
 * InfChannelsendApiconfService业务接口
 *
 */
@ApiService(id="InfChannelsendApiconfService",name="直播推送流水服务条件",description="直播推送流水服务条件服务")
public interface InfChannelsendApiconfService extends BaseService {
			
	/**
	* 直播推送流水服务条件新增
	*
	* @param infChannelsendApiconfDomain 直播推送流水服务条件对象
	*/
	@ApiMethod(code="inf.channelsendApiconf.saveChannelsendApiconf",name="直播推送流水服务条件新增",paramStr="InfChannelsendApiconfDomain",description="直播推送流水服务条件新增")
	String saveChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain) throws ApiException;

	/**
	* 直播推送流水服务条件批量新增
	*
	* @param infChannelsendApiconfDomainList 直播推送流水服务条件对象列表
	*/
	@ApiMethod(code="inf.channelsendApiconf.saveChannelsendApiconfBatch",name="直播推送流水服务条件批量新增",paramStr="InfChannelsendApiconfDomainList",description="直播推送流水服务条件批量新增")
	String saveChannelsendApiconfBatch(List<InfChannelsendApiconfDomain> infChannelsendApiconfDomainList) throws ApiException;

	/**
	* 直播推送流水服务条件状态更新ID
	*
	* @param channelsendApiconfId 主键ID
	*/
	@ApiMethod(code="inf.channelsendApiconf.updateChannelsendApiconfState", name="直播推送流水服务条件状态更新ID", paramStr="channelsendApiconfId,dataState,oldDataState,map", description="直播推送流水服务条件状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	* 直播推送流水服务条件状态更新CODE
	*
	* @param tenantCode 租户代码
	* @param channelsendApiconfCode 直播推送流水服务条件代码
	*/
	@ApiMethod(code="inf.channelsendApiconf.updateChannelsendApiconfStateByCode", name="直播推送流水服务条件状态更新CODE", paramStr="tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description="直播推送流水服务条件状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


	/**
	* 直播推送流水服务条件修改
	*
	* @param infChannelsendApiconfDomain 直播推送流水服务条件对象
	*/
	@ApiMethod(code="inf.channelsendApiconf.updateChannelsendApiconf",name="直播推送流水服务条件修改",paramStr="InfChannelsendApiconfDomain",description="直播推送流水服务条件修改")
	void updateChannelsendApiconf(InfChannelsendApiconfDomain infChannelsendApiconfDomain) throws ApiException;


	/**
	 * 根据ID获取直播推送流水服务条件
	 * @param channelsendApiconfId 主键ID
	 */
	@ApiMethod(code="inf.channelsendApiconf.getChannelsendApiconf",name="根据ID获取直播推送流水服务条件",paramStr="channelsendApiconfId",description="根据ID获取直播推送流水服务条件")
	InfChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);


	/**
	* 根据ID删除直播推送流水服务条件
	*
	* @param channelsendApiconfId 主键ID
	*/
	@ApiMethod(code="inf.channelsendApiconf.deleteChannelsendApiconf", name="根据ID删除直播推送流水服务条件", paramStr="channelsendApiconfId", description="根据ID删除直播推送流水服务条件")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException ;


	/**
	 * 直播推送流水服务条件的分页查询
	 * @param map 查询参数
	 * @return 直播推送流水服务条件分页结果
	 */
	@ApiMethod(code="inf.channelsendApiconf.queryChannelsendApiconfPage",name="直播推送流水服务条件分页查询",paramStr="map",description="直播推送流水服务条件分页查询")
	public QueryResult<InfChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);


	/**
	 * 根据code获取直播推送流水服务条件
	 * @param tenantCode 租户代码
	 * @param channelsendApiconfCode 直播推送流水服务条件代码
	 */
	@ApiMethod(code="inf.channelsendApiconf.getChannelsendApiconfByCode",name="根据code获取直播推送流水服务条件",paramStr="tenantCode,channelsendApiconfCode",description="根据code获取直播推送流水服务条件")
	InfChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;


	/**
	 * 根据code删除直播推送流水服务条件
	 * @param tenantCode 租户代码
	 * @param channelsendApiconfCode 直播推送流水服务条件代码
	 */
	@ApiMethod(code="inf.channelsendApiconf.deleteChannelsendApiconfByCode",name="根据code删除直播推送流水服务条件",paramStr="tenantCode,channelsendApiconfCode",description="根据code删除直播推送流水服务条件")
	void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
		
}
