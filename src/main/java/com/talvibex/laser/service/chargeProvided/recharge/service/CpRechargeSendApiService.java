package com.talvibex.laser.service.chargeProvided.recharge.service;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiConfDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendApiDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户信息推送API配置接口
 *
 */
@ApiService(id = "cpRechargeSendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface CpRechargeSendApiService extends BaseService {

    /**
     * 保存用户信息推送API配置
     * @param cpRechargeSendApiDomain
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.saverechargeSendApi", name = "用户信息推送API配置新增", paramStr = "cpRechargeSendApiDomain", description = "用户信息推送API配置新增")
    String saverechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) throws ApiException;

    /**
     * 批量保存用户信息推送API配置
     * @param cpRechargeSendApiDomainList
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.saverechargeSendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "cpRechargeSendApiDomainList", description = "用户信息推送API配置批量新增")
    public String saverechargeSendApiBatch(List<CpRechargeSendApiDomain> cpRechargeSendApiDomainList) throws ApiException;

    /**
     * 用户信息推送API配置状态更新ID
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    public void updaterechargeSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户信息推送API配置状态更新CODE
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    void updaterechargeSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户信息推送API配置修改
     * @param cpRechargeSendApiDomain
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApi", name = "用户信息推送API配置修改", paramStr = "cpRechargeSendApiDomain", description = "用户信息推送API配置修改")
    void updaterechargeSendApi(CpRechargeSendApiDomain cpRechargeSendApiDomain) throws ApiException;

    /**
     * 根据ID获取用户信息推送API配置
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.getrechargeSendApi", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID获取用户信息推送API配置")
    CpRechargeSendApi getrechargeSendApi(Integer channelsendApiId);

    /**
     * 根据ID删除用户信息推送API配置
     * @param channelsendApiId
     */
    @ApiMethod(code = "cp.rechargeSendApi.deleterechargeSendApi", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID删除用户信息推送API配置")
    void deleterechargeSendApi(Integer channelsendApiId) throws ApiException;
    /**
     * 用户信息推送API配置分页查询
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.queryrechargeSendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    QueryResult<CpRechargeSendApi> queryrechargeSendApiPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户信息推送API配置
     * @param tenantCode
     * @param channelsendApiCode
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.getrechargeSendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户信息推送API配置")
    CpRechargeSendApi getrechargeSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 根据code删除用户信息推送API配置
     * @param tenantCode
     * @param channelsendApiCode
     */
    @ApiMethod(code = "cp.rechargeSendApi.deleterechargeSendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户信息推送API配置")
    void deleterechargeSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;





    /**
     * 保存用户信息推送API配置
     * @param cpRechargeSendApiConfDomain
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.saverechargeSendApiConf", name = "用户信息推送API配置新增", paramStr = "cpRechargeSendApiConfDomain", description = "用户信息推送API配置新增")
    String saverechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) throws ApiException;

    /**
     * 批量保存用户信息推送API配置
     * @param cpRechargeSendApiConfDomainList
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.saverechargeSendApiConfBatch", name = "用户信息推送API配置批量新增", paramStr = "cpRechargeSendApiConfDomainList", description = "用户信息推送API配置批量新增")
    public String saverechargeSendApiConfBatch(List<CpRechargeSendApiConfDomain> cpRechargeSendApiConfDomainList) throws ApiException;

    /**
     * 用户信息推送API配置状态更新ID
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApiConfState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    public void updaterechargeSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户信息推送API配置状态更新CODE
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApiConfStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    void updaterechargeSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户信息推送API配置修改
     * @param cpRechargeSendApiConfDomain
     */
    @ApiMethod(code = "cp.rechargeSendApi.updaterechargeSendApiConf", name = "用户信息推送API配置修改", paramStr = "cpRechargeSendApiConfDomain", description = "用户信息推送API配置修改")
    void updaterechargeSendApiConf(CpRechargeSendApiConfDomain cpRechargeSendApiConfDomain) throws ApiException;

    /**
     * 根据ID获取用户信息推送API配置
     * @param channelsendApiconfId
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.getrechargeSendApiConf", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiconfId", description = "根据ID获取用户信息推送API配置")
    CpRechargeSendApiConf getrechargeSendApiConf(Integer channelsendApiconfId);

    /**
     * 根据ID删除用户信息推送API配置
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "cp.rechargeSendApi.deleterechargeSendApiConf", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiconfId", description = "根据ID删除用户信息推送API配置")
    void deleterechargeSendApiConf(Integer channelsendApiconfId) throws ApiException;
    /**
     * 用户信息推送API配置分页查询
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.queryrechargeSendApiConfPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    QueryResult<CpRechargeSendApiConf> queryrechargeSendApiConfPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户信息推送API配置
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return
     */
    @ApiMethod(code = "cp.rechargeSendApi.getrechargeSendApiConfByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取用户信息推送API配置")
    CpRechargeSendApiConf getrechargeSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 根据code删除用户信息推送API配置
     * @param tenantCode
     * @param channelsendApiconfCode
     */
    @ApiMethod(code = "cp.rechargeSendApi.deleterechargeSendApiConfByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除用户信息推送API配置")
    void deleterechargeSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
