package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShChannelsendApiconfDomain;
import com.talvibex.laser.service.share.model.ShChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务条件服务接口
 * 
 */
@ApiService(id = "shChannelsendApiconfService", name = "渠道信息推送流水服务条件", description = "渠道信息推送流水服务条件服务")
public interface ShChannelsendApiconfService extends BaseService {

	/**
	 * 保存渠道信息推送流水服务条件
	 * 
	 * @param shChannelsendApiconfDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "shChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
	public String saveChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) throws ApiException;

	/**
	 * 保存渠道信息推送流水服务条件 批量
	 * 
	 * @param shChannelsendApiconfDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "shChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	public String saveChannelsendApiconfBatch(List<ShChannelsendApiconfDomain> shChannelsendApiconfDomainList) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务条件状态
	 * 
	 * @param channelsendApiconfId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务条件状态
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 更新渠道信息推送流水服务条件
	 * 
	 * @param shChannelsendApiconfDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "shChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
	public void updateChannelsendApiconf(ShChannelsendApiconfDomain shChannelsendApiconfDomain) throws ApiException;

	/**
	 * 获取渠道信息推送流水服务条件
	 * 
	 * @param channelsendApiconfId
	 * @return
	 */
	@ApiMethod(code = "sh.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	public ShChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

	/**
	 * 删除渠道信息推送流水服务条件
	 * 
	 * @param channelsendApiconfId
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	/**
	 * 分页查询渠道信息推送流水服务条件
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "sh.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	public QueryResult<ShChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

	/**
	 * 获取渠道信息推送流水服务条件
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	public ShChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

	/**
	 * 根据code删除渠道信息推送流水服务条件
	 * 
	 * @param tenantCode
	 * @param channelsendApiconfCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "sh.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
