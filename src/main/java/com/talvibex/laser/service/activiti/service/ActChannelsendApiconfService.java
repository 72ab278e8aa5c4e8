package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiconfDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务条件服务接口
 * @see com.talvibex.laser.service.activiti.domain.ActChannelsendApiconfDomain
 * @see com.talvibex.laser.service.activiti.model.ActChannelsendApiconf
 */
@ApiService(id = "actChannelsendApiconfService", name = "渠道信息推送流水服务条件", description = "渠道信息推送流水服务条件服务")
public interface ActChannelsendApiconfService extends BaseService {

	//增加渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "actChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
	String saveChannelsendApiconf(ActChannelsendApiconfDomain actChannelsendApiconfDomainParam) throws ApiException;

	//批量增加渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "actChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	String saveChannelsendApiconfBatch(List<ActChannelsendApiconfDomain> actChannelsendApiconfDomainList) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//修改渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "actChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
	void updateChannelsendApiconf(ActChannelsendApiconfDomain actChannelsendApiconfDomainParam) throws ApiException;

	//根据ID获取渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	ActChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
	
	//根据ID删除渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	//获取渠道信息推送流水服务条件分页
	@ApiMethod(code = "act.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	QueryResult<ActChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
	//根据条件获取渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	ActChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
	//根据条件删除数据渠道信息推送流水服务条件
	@ApiMethod(code = "act.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
}
