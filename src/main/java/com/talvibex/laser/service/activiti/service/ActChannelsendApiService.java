package com.talvibex.laser.service.activiti.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务Api服务接口
 * @see com.talvibex.laser.service.activiti.domain.ActChannelsendApiDomain
 * @see com.talvibex.laser.service.activiti.model.ActChannelsendApi
 */
@ApiService(id = "actChannelsendApiService", name = "渠道信息推送流水服务Api", description = "渠道信息推送流水服务Api服务")
public interface ActChannelsendApiService extends BaseService {

	//增加渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "actChannelsendApiDomain", description = "渠道信息推送流水服务Api新增")
	String saveChannelsendApi(ActChannelsendApiDomain actChannelsendApiDomainParam) throws ApiException;

	//批量增加渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "actChannelsendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
	String saveChannelsendApiBatch(List<ActChannelsendApiDomain> actChannelsendApiDomainList) throws ApiException;
	
	//禁用启用渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.updateChannelsendApiState", name = "渠道信息推送流水服务Api状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新ID")
	void updateChannelsendApiState(Integer channelsendApiId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//禁用启用渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.updateChannelsendApiStateByCode", name = "渠道信息推送流水服务Api状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道信息推送流水服务Api状态更新CODE")
	void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//修改渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "actChannelsendApiDomain", description = "渠道信息推送流水服务Api修改")
	void updateChannelsendApi(ActChannelsendApiDomain actChannelsendApiDomainParam) throws ApiException;

	//根据ID获取渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.getChannelsendApi", name = "根据ID获取渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID获取渠道信息推送流水服务Api")
	ActChannelsendApi getChannelsendApi(Integer channelsendApiId);
	
	//根据ID删除渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道信息推送流水服务Api", paramStr = "channelsendApiId", description = "根据ID删除渠道信息推送流水服务Api")
	void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

	//获取渠道信息推送流水服务Api分页
	@ApiMethod(code = "act.channelsendApi.queryChannelsendApiPage", name = "渠道信息推送流水服务Api分页查询", paramStr = "map", description = "渠道信息推送流水服务Api分页查询")
	QueryResult<ActChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);
	
	//根据条件获取渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道信息推送流水服务Api")
	ActChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
	
	//根据条件删除数据渠道信息推送流水服务Api
	@ApiMethod(code = "act.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道信息推送流水服务Api", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道信息推送流水服务Api")
	void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
	
}
