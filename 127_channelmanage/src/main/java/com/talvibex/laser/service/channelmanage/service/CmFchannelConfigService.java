/*
 * Declares the contract for per-tenant channel access configuration records held as
 * CmFchannelConfig. Writes take CmFchannelConfigDomain objects, either one at a time or as lists.
 * Reads return the model by integer id, by a code taken from a parameter map, or as a paged
 * QueryResult built from a query map. Beyond these record operations, it offers a cache load with
 * no arguments, an initialisation keyed only by tenantCode, and a lookup of env configuration rows
 * filtered by tenant, channel and config scope. Each method is published under a cm.fchannelConfig
 * code set in its ApiMethod annotation.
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
 * Registers the service id cmFchannelConfigService with the label 租户渠道接入配置 (tenant channel access
 * configuration). Two list-taking writes sit side by side: saveFchannelConfigs and
 * saveFchannelConfigBatch each have their own code, and the batch one shares its display name with
 * the single-record save. The code-based get and delete read their keys from a map, so the
 * implementation decides which entries must be present. queryFchannelConfigCache takes and returns
 * nothing, so any effect it has is on state held elsewhere. queryCmFchannelConfigByEnvCode returns
 * a list, so one tenant, channel and scope triple can match several rows.
 */
@ApiService(id = "cmFchannelConfigService", name = "租户渠道接入配置", description = "租户渠道接入配置服务")
public interface CmFchannelConfigService extends BaseService{
    /**
     * 新增租户渠道接入配置
     * @param cmFchannelConfigDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.saveFchannelConfig", name = "租户渠道接入配置新增", paramStr = "cmFchannelConfigDomain", description = "")
    void saveFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException;

    /**
     * 批量新增租户渠道接入配置
     * @param list
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigs", name = "租户渠道接入配置批量新增", paramStr = "list", description = "")
    void saveFchannelConfigs(List<CmFchannelConfigDomain> list) throws ApiException;
    
    /**
     * 更新租户渠道接入配置状态
     * @param fchannelConfigId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.updateFchannelConfigState", name = "租户渠道接入配置状态更新", paramStr = "fchannelConfigId,dataState,oldDataState", description = "")
    void updateFchannelConfigState(Integer fchannelConfigId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 更新租户渠道接入配置
     * @param cmFchannelConfigDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.updateFchannelConfig", name = "租户渠道接入配置修改", paramStr = "cmFchannelConfigDomain", description = "")
    void updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException;
    
    /**
     * 获取租户渠道接入配置
     * @param id
     * @return
     */
    @ApiMethod(code = "cm.fchannelConfig.getFchannelConfig", name = "根据ID获取租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
    CmFchannelConfig getFchannelConfig(Integer id);

    /**
     * 删除租户渠道接入配置
     * @param id
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.deleteFchannelConfig", name = "根据ID删除租户渠道接入配置", paramStr = "fchannelConfigId", description = "")
    void deleteFchannelConfig(Integer id) throws ApiException;
    
    /**
     * 租户渠道接入配置分页查询
     * @param params
     * @return
     */
    @ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigPage", name = "租户渠道接入配置分页查询", paramStr = "map", description = "租户渠道接入配置分页查询")
    QueryResult<CmFchannelConfig> queryFchannelConfigPage(Map<String, Object> params);

    /**
     * 根据code 获取租户渠道接入配置
     * @param params
     * @return
     */
    @ApiMethod(code = "cm.fchannelConfig.getFchannelConfigByCode", name = "根据code获取租户渠道接入配置", paramStr = "map", description = "根据code获取租户渠道接入配置")
    CmFchannelConfig getFchannelConfigByCode(Map<String, Object> params);

    /**
     * 根据code 删除租户渠道接入配置
     * @param params
     */
    @ApiMethod(code = "cm.fchannelConfig.delFchannelConfigByCode", name = "根据code删除租户渠道接入配置", paramStr = "map", description = "根据code删除租户渠道接入配置")
    void delFchannelConfigByCode(Map<String, Object> params);

    /**
     *	加载CACHE
     */
    @ApiMethod(code = "cm.fchannelConfig.queryFchannelConfigCache", name = "加载CACHE", paramStr = "", description = "渠道接入配加载缓存")
    void queryFchannelConfigCache();

    /**
     * 批量新增租户渠道接入配置
     * @param list
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigBatch", name = "租户渠道接入配置新增", paramStr = "list", description = "")
    void saveFchannelConfigBatch(List<CmFchannelConfigDomain> list) throws ApiException;

    /**
     * 租户渠道接入配置初始化
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.saveFchannelConfigInit", name = "租户渠道接入配置初始化", paramStr = "tenantCode", description = "租户渠道接入配置初始化")
    void saveFchannelConfigInit(String tenantCode) throws ApiException;

    /**
     * 根据code获取Env配置信息
     * @param tenantCode
     * @param fchannelCode
     * @param fchannelConfigScope
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelConfig.queryCmFchannelConfigByEnvCode", name = "根据code获取Env配置信息", paramStr = "tenantCode,fchannelCode,fchannelConfigScope", description = "根据code获取Env配置信息")
    List<CmFchannelConfig> queryCmFchannelConfigByEnvCode(String tenantCode, String fchannelCode, String fchannelConfigScope) throws ApiException;

}
