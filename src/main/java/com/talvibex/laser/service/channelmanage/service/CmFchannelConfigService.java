/*
 * Declares the contract for per-tenant channel access configuration records. Besides the usual
 * save, state update, edit, fetch, delete and paged query calls on CmFchannelConfig, it adds setup
 * and cache calls. A tenant's configuration can be created one record at a time, from a list
 * (saveFchannelConfigs and saveFchannelConfigBatch take the same List<CmFchannelConfigDomain>),
 * from just a tenantCode, or per channel from a parameter map. queryCmFchannelConfigByEnvCode
 * narrows by tenantCode, fchannelCode and fchannelConfigScope and returns the matches as a list,
 * while the two cache methods return nothing.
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

/**
 * Every method is tagged with a code prefixed cm.fchannelConfig.
 * saveFchannelConfigAndBankByChannelInit is the only one whose code differs from its Java name,
 * being bound to saveFchannelConfigByChannelInit. State updates take fchannelConfigId, then the
 * new dataState, then the old one. Lookups and deletes by code take an untyped Map whose keys the
 * implementation defines.
 */
@ApiService(id = "cmFchannelConfigService", name = "租户渠道接入配置", description = "租户渠道接入配置服务")
public interface CmFchannelConfigService extends BaseService {
	
	/**
     * 租户渠道接入配置新增
	 * @param cmFchannelConfigDomain
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfig", name = "租户渠道接入配置新增", paramStr = "cmFchannelConfigDomain", description = "")
	public void saveFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain)throws ApiException;
	
	/**
     * 租户渠道接入配置批量新增
	 * @param list
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigs", name = "租户渠道接入配置批量新增", paramStr = "list", description = "")
	public void saveFchannelConfigs(List<CmFchannelConfigDomain> list)throws ApiException;
	
	/**
     * 租户渠道接入配置状态更新ID
	 * @param fchannelConfigId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "cm.fchannelConfig.updateFchannelConfigState", name = "租户渠道接入配置状态更新", paramStr = "fchannelConfigId,dataState,oldDataState", description = "")
	public void updateFchannelConfigState(Integer fchannelConfigId,Integer dataState,Integer oldDataState)throws ApiException;
	
	
	/**
     * 租户渠道接入配置修改
	 * @param cmFchannelConfigDomain
	 */
	@ApiMethod(code = "cm.fchannelConfig.updateFchannelConfig", name = "租户渠道接入配置修改", paramStr = "cmFchannelConfigDomain", description = "")
	public void updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain)throws ApiException;
	
    /**
     * 根据ID获取租户渠道接入配置
     * @param fchannelConfigId
     */
	@ApiMethod(code = "cm.fchannelConfig.getFchannelConfig", name = "根据ID获取租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
	public CmFchannelConfig getFchannelConfig(Integer fchannelConfigId);
	
	
    /**
     * 根据ID删除租户渠道接入配置
     * @param fchannelConfigId
     */
	@ApiMethod(code = "cm.fchannelConfig.deleteFchannelConfig", name = "根据ID删除租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
	public void deleteFchannelConfig(Integer fchannelConfigId)throws ApiException;
	
    /**
     * 租户渠道接入配置分页查询
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigPage", name = "租户渠道接入配置分页查询", paramStr = "map", description = "租户渠道接入配置分页查询")
	public QueryResult<CmFchannelConfig> queryFchannelConfigPage(Map<String, Object> map);
	
   /**
     * 根据code获取租户渠道接入配置
     * @param map
     * @return
     */
	@ApiMethod(code = "cm.fchannelConfig.getFchannelConfigByCode", name = "根据code获取租户渠道接入配置", paramStr = "map", description = "根据code获取租户渠道接入配置")
	public CmFchannelConfig getFchannelConfigByCode(Map<String, Object> map);
	
	
	
    /**
     * 根据code删除租户渠道接入配置
     * @param map
     */
	@ApiMethod(code = "cm.fchannelConfig.delFchannelConfigByCode", name = "根据code删除租户渠道接入配置", paramStr = "map", description = "根据code删除租户渠道接入配置")
	public void delFchannelConfigByCode(Map<String, Object> map);
	
	/**
     * 加载CACHE
	 */
		
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigCache", name = "加载CACHE", paramStr = "", description = "渠道接入配加载缓存")
	public void queryFchannelConfigCache();

	
	/**
	 * 租户渠道接入配置新增
	 * @param list
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigBatch", name = "租户渠道接入配置新增", paramStr = "list", description = "")
	public void saveFchannelConfigBatch(List<CmFchannelConfigDomain> list) throws ApiException;
	
	/**
	 * 初始化接入配置
	 * @param tenantCode
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigInit", name = "租户渠道接入配置初始化", paramStr = "tenantCode", description = "租户渠道接入配置初始化")
	public void saveFchannelConfigInit(String tenantCode) throws ApiException;
	
	/**
	 * 初始化接入配置
	 * @param param
	 */
	@ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigByChannelInit", name = "租户渠道接入配置初始化-分渠道", paramStr = "param", description = "租户渠道接入配置初始化-分渠道")
	public void saveFchannelConfigAndBankByChannelInit(Map<String,Object> param) throws ApiException;
	/**
	 * 根据code获取Env配置信息
	 * @param tenantCode
	 * @param fchannelCode	渠道码
	 * @param fchannelConfigScope	配置范畴
	 * @return 返回渠道接入配置信息集合
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryCmFchannelConfigByEnvCode", name = "根据code获取Env配置信息", paramStr = "tenantCode,fchannelCode,fchannelConfigScope", description = "根据code获取Env配置信息")
	public List<CmFchannelConfig> queryCmFchannelConfigByEnvCode( String tenantCode, String fchannelCode, String fchannelConfigScope) throws ApiException;
	
	/**
	 * Unlike the no-argument queryFchannelConfigCache, this variant accepts a parameter map,
	 * tagged with paramStr map although the Java parameter is named param. Both return void, so
	 * loading produces no value for the caller.
	 */
	@ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigCacheNew", name = "加载CACHE", paramStr = "map", description = "渠道接入配加载缓存")
	public void queryFchannelConfigCacheNew(Map<String,Object> param);
}
