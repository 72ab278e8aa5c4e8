package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendApiconfDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务条件服务接口
 * @see com.talvibex.laser.service.userpointsmanager.domain.UpmChannelsendApiconfDomain
 * @see com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApiconf
 */
@ApiService(id = "upmChannelsendApiconfService", name = "渠道信息推送流水服务条件", description = "渠道信息推送流水服务条件服务")
public interface UpmChannelsendApiconfService extends BaseService {

	//增加渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "upmChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
	String saveChannelsendApiconf(UpmChannelsendApiconfDomain upmChannelsendApiconfDomainParam) throws ApiException;

	//批量增加渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "upmChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	String saveChannelsendApiconfBatch(List<UpmChannelsendApiconfDomain> upmChannelsendApiconfDomainList) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//修改渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "upmChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
	void updateChannelsendApiconf(UpmChannelsendApiconfDomain upmChannelsendApiconfDomainParam) throws ApiException;

	//根据ID获取渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	UpmChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
	
	//根据ID删除渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	//获取渠道信息推送流水服务条件分页
	@ApiMethod(code = "upm.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	QueryResult<UpmChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
	//根据条件获取渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	UpmChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
	//根据条件删除数据渠道信息推送流水服务条件
	@ApiMethod(code = "upm.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
}
