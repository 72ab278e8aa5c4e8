/*
 * Declares the remote contract for tenant channel access configuration records, registered under
 * the service id cmFchannelConfigService, with each method bound to a dotted cm.fchannelConfig
 * code. Callers write through CmFchannelConfigDomain objects, one at a time or as a list. They
 * read CmFchannelConfig models back by integer id, by a key map, as a QueryResult page, or as a
 * list keyed by tenant, channel and scope. Writes, id deletes, the tenant init and the environment
 * lookup declare ApiException. The id and map reads, the map delete, the page query and both cache
 * loads do not.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelConfigDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelConfig;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "cmFchannelConfigService", name = "租户渠道接入配置", description = "租户渠道接入配置服务")
public interface CmFchannelConfigService extends BaseService {

	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfig", name = "租户渠道接入配置新增", paramStr = "cmFchannelConfigDomain", description = "")
	void saveFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException;

	/**
	 * Takes a list of domain objects; paramStr names the argument list, not the Java parameter
	 * name.
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigs", name = "租户渠道接入配置批量新增", paramStr = "list", description = "")
	void saveFchannelConfigs(List<CmFchannelConfigDomain> cmFchannelConfigDomainList) throws ApiException;

	/**
	 * The caller supplies the new dataState together with oldDataState, the state the record is
	 * expected to hold, all as Integer values next to the record id.
	 */
	@ApiMethod(code = "cm.fchannelConfig.updateFchannelConfigState", name = "租户渠道接入配置状态更新", paramStr = "fchannelConfigId,dataState,oldDataState", description = "")
	void updateFchannelConfigState(Integer fchannelConfigId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "cm.fchannelConfig.updateFchannelConfig", name = "租户渠道接入配置修改", paramStr = "cmFchannelConfigDomain", description = "")
	void updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException;

	@ApiMethod(code = "cm.fchannelConfig.getFchannelConfig", name = "根据ID获取租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
	CmFchannelConfig getFchannelConfig(Integer fchannelConfigId);

	@ApiMethod(code = "cm.fchannelConfig.deleteFchannelConfig", name = "根据ID删除租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
	void deleteFchannelConfig(Integer fchannelConfigId) throws ApiException;

	/**
	 * Filters come in a free-form map, so the key names are an agreement with the implementation
	 * that the compiler cannot check, and the result comes back wrapped in QueryResult rather than
	 * as a bare list.
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigPage", name = "租户渠道接入配置分页查询", paramStr = "map", description = "租户渠道接入配置分页查询")
	public QueryResult<CmFchannelConfig> queryFchannelConfigPage(Map<String, Object> map);

	/**
	 * Code lookups take a map instead of typed code arguments, so the keys that identify a record
	 * are not visible in this signature.
	 */
	@ApiMethod(code = "cm.fchannelConfig.getFchannelConfigByCode", name = "根据code获取租户渠道接入配置", paramStr = "map", description = "根据code获取租户渠道接入配置")
	CmFchannelConfig getFchannelConfigByCode(Map<String, Object> map);
	
	@ApiMethod(code = "cm.fchannelConfig.delFchannelConfigByCode", name = "根据code删除租户渠道接入配置", paramStr = "map", description = "根据code删除租户渠道接入配置")
	void delFchannelConfigByCode(Map<String, Object> map);
	
	/**
	 * Has an empty paramStr and takes no arguments; it returns void, so a caller sees only its
	 * effect and gets no ApiException declared.
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigCache", name = "加载CACHE", paramStr = "", description = "渠道接入配加载缓存")
	void queryFchannelConfigCache();

	/**
	 * Same name and purpose as the argument-free cache load, but it accepts a map.
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigCacheNew", name = "加载CACHE", paramStr = "map", description = "渠道接入配加载缓存")
	void queryFchannelConfigCacheNew(Map<String, Object> map);

	/**
	 * Has the same list signature as saveFchannelConfigs; only the method code tells the two entry
	 * points apart.
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigBatch", name = "租户渠道接入配置新增", paramStr = "list", description = "")
	void saveFchannelConfigBatch(List<CmFchannelConfigDomain> cmFchannelConfigDomainList) throws ApiException;

	/**
	 * Keyed by tenantCode alone, with no domain object.
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigInit", name = "租户渠道接入配置初始化", paramStr = "tenantCode", description = "租户渠道接入配置初始化")
	void saveFchannelConfigInit(String tenantCode) throws ApiException;

	/**
	 * Matches on three strings in the order tenantCode, fchannelCode, fchannelConfigScope and
	 * returns a List, so zero or several configurations can come back.
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryCmFchannelConfigByEnvCode", name = "根据code获取Env配置信息", paramStr = "tenantCode,fchannelCode,fchannelConfigScope", description = "根据code获取Env配置信息")
	List<CmFchannelConfig> queryCmFchannelConfigByEnvCode(String tenantCode,String fchannelCode,String fchannelConfigScope) throws ApiException;

}
