/*
 * Defines a create, read, update and delete contract for two record types, PteChannelsendApi and
 * its configuration PteChannelsendApiconf, with ten operations for each that mirror one another.
 * Each type can be saved singly or as a list, both returning a String. It can be updated from its
 * domain object, read or deleted by integer ID or by tenantCode plus a code string, and paged
 * through with a parameter map that yields a QueryResult. State changes come in the same two
 * addressing forms. Each takes the new dataState, an oldDataState and a parameter map, so a caller
 * supplies the state it expects to replace along with the new one. All twenty codes share the
 * pte.channelsendApi prefix, including the configuration operations.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendApiconfDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApi;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id pteChannelsendApiService and extends BaseService. The Api and Apiconf
 * operations reuse the same name attributes, for example the single-save and get-by-ID pairs, so
 * only their code strings distinguish them. For both types, the get-by-ID and paged-query methods
 * have no throws clause, while every other operation declares ApiException. In the four
 * state-update methods, paramStr lists the final argument as map, though the Java parameter is
 * paramMap. The get and delete methods take either an Integer ID alone or a tenantCode together
 * with a code, and the two forms are not combined.
 */
@ApiService(id = "pteChannelsendApiService", name = "推送服务", description = "推送服务服务")
public interface PteChannelsendApiService extends BaseService {

    /**
     * 推送服务新增
     *
     * @param pteChannelsendApiDomain 推送服务
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.saveChannelsendApi", name = "推送服务新增", paramStr = "pteChannelsendApiDomain", description = "推送服务新增")
    public String saveChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) throws ApiException;

    /**
     * 推送服务批量新增
     *
     * @param pteChannelsendApiDomainList 推送服务
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.saveChannelsendApiBatch", name = "推送服务批量新增", paramStr = "pteChannelsendApiDomainList", description = "推送服务批量新增")
    public String saveChannelsendApiBatch(List<PteChannelsendApiDomain> pteChannelsendApiDomainList) throws ApiException;

    /**
     * 推送服务状态更新ID
     *
     * @param channelsendApiId 推送服务ID
     * @param dataState          状态
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApiState", name = "推送服务状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "推送服务状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
      * 推送服务状态更新CODE
      *
      * @param tenantCode
      * @param channelsendApiCode 推送服务
      * @param dataState          状态
      * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApiStateByCode", name = "推送服务状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "推送服务状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 推送服务修改
     *
     * @param pteChannelsendApiDomain 推送服务
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApi", name = "推送服务修改", paramStr = "pteChannelsendApiDomain", description = "推送服务修改")
    public void updateChannelsendApi(PteChannelsendApiDomain pteChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID获取推送服务
     *
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.getChannelsendApi", name = "根据ID获取推送服务", paramStr = "channelsendApiId", description = "根据ID获取推送服务")
    public PteChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 根据ID删除推送服务
     *
     * @param channelsendApiId
     */
    @ApiMethod(code = "pte.channelsendApi.deleteChannelsendApi", name = "根据ID删除推送服务", paramStr = "channelsendApiId", description = "根据ID删除推送服务")
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 查询推送服务分页列表
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.queryChannelsendApiPage", name = "推送服务分页查询", paramStr = "map", description = "推送服务分页查询")
    public QueryResult<PteChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);

    /**
     * 根据code获取推送服务
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.getChannelsendApiByCode", name = "根据code获取推送服务", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取推送服务")
    public PteChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 根据code删除推送服务
     *
     * @param tenantCode
     * @param channelsendApiCode
     */
    @ApiMethod(code = "pte.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除推送服务", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除推送服务")
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
    /**
     * 推送服务新增
     *
     * @param pteChannelsendApiconfDomain 推送服务配置
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.saveChannelsendApiconf", name = "推送服务新增", paramStr = "pteChannelsendApiconfDomain", description = "推送服务新增")
    public String saveChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) throws ApiException;

    /**
     * 推送服务批量新增
     *
     * @param pteChannelsendApiconfDomainList 推送服务配置
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.saveChannelsendApiconfBatch", name = "推送服务批量新增", paramStr = "pteChannelsendApiconfDomainList", description = "推送服务批量新增")
    public String saveChannelsendApiconfBatch(List<PteChannelsendApiconfDomain> pteChannelsendApiconfDomainList) throws ApiException;

    /**
     * 推送服务状态更新ID
     *
     * @param channelsendApiconfId 推送服务配置ID
     * @param dataState          状态
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApiconfState", name = "推送服务状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "推送服务状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
      * 推送服务状态更新CODE
      *
      * @param tenantCode
      * @param channelsendApiconfCode 推送服务配置
      * @param dataState          状态
      * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApiconfStateByCode", name = "推送服务状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "推送服务状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 推送服务修改
     *
     * @param pteChannelsendApiconfDomain 推送服务配置
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendApi.updateChannelsendApiconf", name = "推送服务修改", paramStr = "pteChannelsendApiconfDomain", description = "推送服务修改")
    public void updateChannelsendApiconf(PteChannelsendApiconfDomain pteChannelsendApiconfDomain) throws ApiException;

    /**
     * 根据ID获取推送服务配置
     *
     * @param channelsendApiconfId
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.getChannelsendApiconf", name = "根据ID获取推送服务", paramStr = "channelsendApiconfId", description = "根据ID获取推送服务")
    public PteChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 根据ID删除推送服务
     *
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "pte.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除推送服务", paramStr = "channelsendApiconfId", description = "根据ID删除推送服务")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 查询推送服务配置分页列表
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.queryChannelsendApiconfPage", name = "推送服务分页查询", paramStr = "map", description = "推送服务分页查询")
    public QueryResult<PteChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);

    /**
     * 根据code获取推送服务配置
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return
     */
    @ApiMethod(code = "pte.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取推送服务", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取推送服务")
    public PteChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 根据code删除推送服务配置
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     */
    @ApiMethod(code = "pte.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除推送服务", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除推送服务")
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
