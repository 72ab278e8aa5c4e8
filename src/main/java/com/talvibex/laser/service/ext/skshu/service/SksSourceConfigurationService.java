package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceConfigurationDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceConfiguration;

import java.util.List;
import java.util.Map;

/**
 *
 * SksSourceConfigurationService
 *
 */
@ApiService(id = "sksSourceConfigurationService", name = "运费模板配置", description = "运费模板配置服务")
public interface SksSourceConfigurationService extends BaseService {

    /**
     * 运费模板配置新增
     * @param  sksSourceConfigurationDomain 入参 sksSourceConfigurationDomain
     * @return String
     */
    @ApiMethod(code = "sks.skssourceconfiguration.saveskssourceconfiguration",name = "运费模板配置新增",paramStr = "sksSourceConfigurationDomain",description = "运费模板配置新增")
    public String saveskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) throws ApiException;

    /**
     * 运费模板配置批量新增
     * @param sksSourceConfigurationDomainList 传入的list
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "sks.skssourceconfiguration.saveskssourceconfigurationBatch", name = "运费模板配置批量新增", paramStr = "sksSourceConfigurationDomainList", description = "运费模板配置批量新增")
    public String saveskssourceconfigurationBatch(List<SksSourceConfigurationDomain> sksSourceConfigurationDomainList) throws ApiException;
    /**
     * 运费模板配置状态更新ID
     * @param configurationId,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "sks.skssourceconfiguration.updateskssourceconfigurationState",name = "运费模板配置状态更新ID",paramStr = "configurationId,dataState,oldDataState,map",description = "运费模板配置状态更新ID")
    public void updateskssourceconfigurationState(Integer configurationId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 运费模板配置状态更新CODE
     * @param tenantCode,requestId,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "sks.skssourceconfiguration.updateskssourceconfigurationStateByCode",name = "运费模板配置状态更新CODE",paramStr = "tenantCode,requestId,dataState,oldDataState,map",description = "运费模板配置状态更新CODE")
    public void updateskssourceconfigurationStateByCode(String tenantCode, String requestId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 运费模板配置修改
     * @param sksSourceConfigurationDomain
     * @return void
     */
    @ApiMethod(code = "sks.skssourceconfiguration.updateskssourceconfiguration",name = "运费模板配置修改",paramStr = "sksSourceConfigurationDomain",description = "运费模板配置修改")
    public void updateskssourceconfiguration(SksSourceConfigurationDomain sksSourceConfigurationDomain) throws ApiException;

    /**
     * 根据ID获取运费模板配置
     * @param configurationId
     * @return SksSourceConfiguration
     */
    @ApiMethod(code = "sks.skssourceconfiguration.getskssourceconfiguration",name = "根据ID获取运费模板配置",paramStr = "configurationId",description = "根据ID获取运费模板配置")
    public SksSourceConfiguration getskssourceconfiguration(Integer configurationId);

    /**
     * 根据ID删除运费模板配置
     * @param configurationId
     * @return void
     */
    @ApiMethod(code = "sks.skssourceconfiguration.deleteskssourceconfiguration",name = "根据ID删除运费模板配置",paramStr = "configurationId",description = "根据ID删除运费模板配置")
    public void deleteskssourceconfiguration(Integer configurationId) throws ApiException;

    /**
     * 运费模板配置分页查询
     * @param paramMap
     * @return QueryResult<SksSourceConfiguration>
     */
    @ApiMethod(code = "sks.skssourceconfiguration.queryskssourceconfigurationPage",name = "运费模板配置分页查询",paramStr = "map",description = "运费模板配置分页查询")
    public QueryResult<SksSourceConfiguration> queryskssourceconfigurationPage(Map<String, Object> paramMap);

    /**
     * 根据code获取运费模板配置
     * @param tenantCode ,requestId
     * @return SksSourceConfiguration
     */
    @ApiMethod(code = "sks.skssourceconfiguration.getskssourceconfigurationByCode",name = "根据code获取运费模板配置",paramStr = "tenantCode,requestId",description = "根据code获取运费模板配置")
    public SksSourceConfiguration getskssourceconfigurationByCode(String tenantCode, String requestId) throws ApiException;

    /**
     * 根据code删除运费模板配置
     * @param tenantCode ,requestId
     * @return void
     */
    @ApiMethod(code = "sks.skssourceconfiguration.deleteskssourceconfigurationByCode",name = "根据code删除运费模板配置",paramStr = "tenantCode,requestId",description = "根据code删除运费模板配置")
    public void deleteskssourceconfigurationByCode(String tenantCode, String requestId) throws ApiException;

}
