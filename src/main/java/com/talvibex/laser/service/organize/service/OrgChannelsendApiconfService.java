package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiconfDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务条件服务接口
 * @see com.talvibex.laser.service.organize.domain.OrgChannelsendApiconfDomain
 * @see com.talvibex.laser.service.organize.model.OrgChannelsendApiconf
 */
@ApiService(id = "orgChannelsendApiconfService", name = "渠道信息推送流水服务条件", description = "渠道信息推送流水服务条件服务")
public interface OrgChannelsendApiconfService extends BaseService {

	//增加渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.saveChannelsendApiconf", name = "渠道信息推送流水服务条件新增", paramStr = "orgChannelsendApiconfDomain", description = "渠道信息推送流水服务条件新增")
	String saveChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomainParam) throws ApiException;

	//批量增加渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "orgChannelsendApiconfDomainList", description = "渠道信息推送流水服务条件批量新增")
	String saveChannelsendApiconfBatch(List<OrgChannelsendApiconfDomain> orgChannelsendApiconfDomainList) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.updateChannelsendApiconfState", name = "渠道信息推送流水服务条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新ID")
	void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//禁用启用渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道信息推送流水服务条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道信息推送流水服务条件状态更新CODE")
	void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	//修改渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.updateChannelsendApiconf", name = "渠道信息推送流水服务条件修改", paramStr = "orgChannelsendApiconfDomain", description = "渠道信息推送流水服务条件修改")
	void updateChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomainParam) throws ApiException;

	//根据ID获取渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道信息推送流水服务条件")
	OrgChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);
	
	//根据ID删除渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道信息推送流水服务条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

	//获取渠道信息推送流水服务条件分页
	@ApiMethod(code = "org.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道信息推送流水服务条件分页查询", paramStr = "map", description = "渠道信息推送流水服务条件分页查询")
	QueryResult<OrgChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);
	
	//根据条件获取渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道信息推送流水服务条件")
	OrgChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
	//根据条件删除数据渠道信息推送流水服务条件
	@ApiMethod(code = "org.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道信息推送流水服务条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道信息推送流水服务条件")
	void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;
	
}
