/*
 * Declares a service contract for two kinds of records: channel data send APIs and their
 * configurations. Each kind gets the same ten operations: single and batch save, state change by
 * numeric id or by tenant code plus record code, full update, lookup and delete by id or by code,
 * and a paged query. Callers pass domain objects in and get back model objects or a QueryResult
 * page, while the save methods return a String. Every method carries an ApiMethod code under the
 * pm.channelsendApi prefix, the configuration ones included, so both record kinds are reached
 * through the one service registered below.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendApiconfDomain;
import com.talvibex.laser.service.pm.model.PmChannelsendApi;
import com.talvibex.laser.service.pm.model.PmChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id registers this contract, and each ApiMethod paramStr names the arguments
 * positionally, in declaration order; those names need not match the Java ones, as several use map
 * for a parameter called paramMap, so reordering parameters means editing that string too. State
 * updates take the new and the previous dataState plus a free-form map, and paged queries take
 * only a map whose keys are not fixed here. The get-by-id methods declare no ApiException, while
 * the by-code lookups do, and every by-code method pairs a record code with a tenant code.
 */
@ApiService(id="pmChannelsendApiService",name="渠道数据发送API",description="渠道数据发送API服务")
public interface PmChannelsendApiService extends BaseService{

    /**
     * 新增渠道数据发送API
     * @param disChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.saveChannelsendApi", name = "渠道数据发送API新增", paramStr = "disChannelsendApiDomain", description = "渠道数据发送API新增")
    public String saveChannelsendApi(PmChannelsendApiDomain disChannelsendApiDomain) throws ApiException;
    
    /**
     * 批量新增渠道数据发送API
     * @param pmChannelsendApiDomains
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.saveChannelsendApiBatch", name = "渠道数据发送API批量新增", paramStr = "pmChannelsendApiDomains", description = "渠道数据发送API批量新增")
    public String saveChannelsendApiBatch(List<PmChannelsendApiDomain> pmChannelsendApiDomains) throws ApiException;

    /**
     * 更新渠道数据发送API状态
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code="pm.channelsendApi.updateChannelsendApiState", name = "渠道数据发送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道数据发送API状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新渠道数据发送API状态
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code="pm.channelsendApi.updateChannelsendApiStateByCode", name = "渠道数据发送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道数据发送API状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道数据发送API
     * @param disChannelsendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.updateChannelsendApi", name = "渠道数据发送API修改", paramStr = "disChannelsendApiDomain", description = "渠道数据发送API修改")
    public void updateChannelsendApi(PmChannelsendApiDomain disChannelsendApiDomain) throws ApiException;

    /**
     * 获取渠道数据发送API
     * @param channelsendApiId
     */
    @ApiMethod(code = "pm.channelsendApi.getChannelsendApi", name = "根据ID获取渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID获取渠道数据发送API")
    public PmChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 删除渠道数据发送API
     * @param channelsendApiId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID删除渠道数据发送API")
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 查询渠道数据发送API(分页)
     * @param paramMap
     */
    @ApiMethod(code = "pm.channelsendApi.queryChannelsendApiPage", name = "渠道数据发送API分页查询", paramStr = "map", description = "渠道数据发送API分页查询")
    public QueryResult<PmChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);
    /**
     * 获取渠道数据发送API
     * @param tenantCode 租户码
     * @param channelsendApiCode 编码
     */
    @ApiMethod(code = "pm.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道数据发送API")
    public PmChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode)
            throws ApiException;


    /**
     * 删除渠道数据发送API
     * @param tenantCode 租户码
     * @param channelsendApiCode 编码
     */
    @ApiMethod(code = "pm.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道数据发送API")
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode)throws ApiException;

    /**
     * 新增渠道数据发送API配置
     * @param pmChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.saveChannelsendApiconf", name = "渠道数据发送API配置新增", paramStr = "PmChannelsendApipmChannelsendApiconfDomain", description = "渠道数据发送API配置新增")
    public String saveChannelsendApiconf(PmChannelsendApiconfDomain pmChannelsendApiconfDomain) throws ApiException;

    /**
     * 批量新增渠道数据发送API配置
     * @param pmChannelsendApiconfDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.saveChannelsendApiconfBatch", name = "渠道数据发送API配置批量新增", paramStr = "PmChannelsendApipmChannelsendApiconfDomainList", description = "渠道数据发送API配置批量新增")
    public String saveChannelsendApiconfBatch(List<PmChannelsendApiconfDomain> pmChannelsendApiconfDomainList) throws ApiException;

    /**
     * 更新渠道数据发送API配置状态
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="pm.channelsendApi.updateChannelsendApiconfState", name = "渠道数据发送API配置状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道数据发送API配置状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新渠道数据发送API配置状态
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code="pm.channelsendApi.updateChannelsendApiconfStateByCode", name = "渠道数据发送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道数据发送API配置状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道数据发送API配置
     * @param pmChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.updateChannelsendApiconf", name = "渠道数据发送API配置修改", paramStr = "PmChannelsendApipmChannelsendApiconfDomain", description = "渠道数据发送API配置修改")
    public void updateChannelsendApiconf(PmChannelsendApiconfDomain pmChannelsendApiconfDomain) throws ApiException;

    /**
     * 获取渠道数据发送API配置
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "pm.channelsendApi.getChannelsendApiconf", name = "根据ID获取渠道数据发送API配置", paramStr = "channelsendApiconfId", description = "根据ID获取渠道数据发送API配置")
    public PmChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 删除渠道数据发送API配置
     * @param channelsendApiconfId
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除渠道数据发送API配置", paramStr = "channelsendApiconfId", description = "根据ID删除渠道数据发送API配置")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 查询渠道数据发送API配置(分页)
     * @param paramMap
     */
    @ApiMethod(code = "pm.channelsendApi.queryChannelsendApiconfPage", name = "渠道数据发送API配置分页查询", paramStr = "map", description = "渠道数据发送API配置分页查询")
    public QueryResult<PmChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);

    /**
     * 获取渠道数据发送API配置
     * @param tenantCode 租户码
     * @param channelsendApiconfCode 编码
     */
    @ApiMethod(code = "pm.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取渠道数据发送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道数据发送API配置")
    public PmChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)
            throws ApiException;


    /**
     * 删除渠道数据发送API配置
     * @param tenantCode 租户码
     * @param channelsendApiconfCode 编码
     */
    @ApiMethod(code = "pm.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除渠道数据发送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道数据发送API配置")
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)throws ApiException;

}
