/*
 * Declares the remote contract for two related record families under one service: push API
 * configuration records (the Apiconf family) and push API records (the Api family). Each family
 * has the same ten operations: single and batch save, state update by id and by tenantCode plus
 * code, full update, get and delete by id, a paged query from a condition map, and get and delete
 * by code. Writes take the matching Domain type and reads return the matching model or a
 * QueryResult page. All twenty codes share the prefix prb.channelsendApi, and each paramStr
 * repeats its parameter names in signature order.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiconfDomain;
import com.talvibex.laser.service.prb.model.PrbChannelsendApi;
import com.talvibex.laser.service.prb.model.PrbChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * Within each pair of matching operations, the name and description attributes are identical
 * across the two families. Only the code and the Java method name show whether a call acts on
 * Apiconf or Api records, so those are what to check when adding or routing a method. The id and
 * codes are literals, so a Java rename leaves them unchanged. State updates pass the new
 * dataState, the expected oldDataState and a map of fields to update together. The get-by-id and
 * paged query methods of both families are the only ones declaring no ApiException.
 */
@ApiService(id="prbChannelsendApiService",name="采购推送API",description="采购推送API服务")
public interface   PrbChannelsendApiService extends BaseService{

    /**
     * 保存采购推送API
     * @param prbChannelsendApiconfDomain
     * @return String
     */
    @ApiMethod(code = "prb.channelsendApi.saveChannelsendApiconf", name = "采购推送API新增", paramStr = "prbChannelsendApiconfDomain", description = "采购推送API新增")
    public String saveChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) throws ApiException;

    /**
     * 批量新增采购推送API
     * @param prbChannelsendApiconfDomainList
     * @return String
     */
    @ApiMethod(code = "prb.channelsendApi.saveChannelsendApiconfBatch", name = "采购推送API批量新增", paramStr = "prbChannelsendApiconfDomainList", description = "采购推送API批量新增")
    public String saveChannelsendApiconfBatch(List<PrbChannelsendApiconfDomain> prbChannelsendApiconfDomainList) throws ApiException;

    /**
     * 根据主键及dataState更新状态
     *
     * @param channelsendApiconfId
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApiconfState", name = "采购推送API状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "采购推送API状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException;

    /**
     * 根据code及dataState更新状态
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApiconfStateByCode", name = "采购推送API状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "采购推送API状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购推送API修改
     * @param prbChannelsendApiconfDomain
     * @throws ApiException
     * @return void
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApiconf", name = "采购推送API修改", paramStr = "prbChannelsendApiconfDomain", description = "采购推送API修改")
    public void updateChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) throws ApiException;

    /**
     * 根据ID获取采购推送API
     * @param channelsendApiconfId
     * @return PrbChannelsendApiconf
     */
    @ApiMethod(code = "prb.channelsendApi.getChannelsendApiconf", name = "根据ID获取采购推送API", paramStr = "channelsendApiconfId", description = "根据ID获取采购推送API")
    public PrbChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 根据ID删除采购推送API
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "prb.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除采购推送API", paramStr = "channelsendApiconfId", description = "根据ID删除采购推送API")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 条件查询采购推送API
     * @param map
     * @return QueryResult<PrbChannelsendApiconf>
     */
    @ApiMethod(code = "prb.channelsendApi.queryChannelsendApiconfPage", name = "采购推送API分页查询", paramStr = "map", description = "采购推送API分页查询")
    public QueryResult<PrbChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送API
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return PrbChannelsendApiconf
     * @throws ApiException 
     */
    @ApiMethod(code = "prb.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取采购推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取采购推送API")
    public PrbChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;

    /**
     * 根据code删除采购推送API
     * @param tenantCode
     * @param channelsendApiconfCode
     */
    @ApiMethod(code = "prb.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除采购推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除采购推送API")
    public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException;

    /**
     * 保存采购推送API
     * @param prbChannelsendApiDomain
     * @return String
     */
    @ApiMethod(code = "prb.channelsendApi.saveChannelsendApi", name = "采购推送API新增", paramStr = "prbChannelsendApiDomain", description = "采购推送API新增")
    public String saveChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) throws ApiException;

    /**
     * 批量新增采购推送API
     * @param prbChannelsendApiDomainList
     * @return String
     */
    @ApiMethod(code = "prb.channelsendApi.saveChannelsendApiBatch", name = "采购推送API批量新增", paramStr = "prbChannelsendApiDomainList", description = "采购推送API批量新增")
    public String saveChannelsendApiBatch(List<PrbChannelsendApiDomain> prbChannelsendApiDomainList) throws ApiException;

    /**
     * 根据主键及dataState更新状态
     *
     * @param channelsendApiId
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApiState", name = "采购推送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "采购推送API状态更新ID")
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException;

    /**
     * 根据code及dataState更新状态
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState        状态
     * @param oldDataState     旧状态
     * @param map              一起更新的其他信息
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApiStateByCode", name = "采购推送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "采购推送API状态更新CODE")
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购推送API修改
     * @param prbChannelsendApiDomain
     * @throws ApiException
     * @return void
     */
    @ApiMethod(code = "prb.channelsendApi.updateChannelsendApi", name = "采购推送API修改", paramStr = "prbChannelsendApiDomain", description = "采购推送API修改")
    public void updateChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID获取采购推送API
     * @param channelsendApiId
     * @return PrbChannelsendApi
     */
    @ApiMethod(code = "prb.channelsendApi.getChannelsendApi", name = "根据ID获取采购推送API", paramStr = "channelsendApiId", description = "根据ID获取采购推送API")
    public PrbChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 根据ID删除采购推送API
     * @param channelsendApiId
     */
    @ApiMethod(code = "prb.channelsendApi.deleteChannelsendApi", name = "根据ID删除采购推送API", paramStr = "channelsendApiId", description = "根据ID删除采购推送API")
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 条件查询采购推送API
     * @param map
     * @return QueryResult<PrbChannelsendApi>
     */
    @ApiMethod(code = "prb.channelsendApi.queryChannelsendApiPage", name = "采购推送API分页查询", paramStr = "map", description = "采购推送API分页查询")
    public QueryResult<PrbChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送API
     * @param tenantCode
     * @param channelsendApiCode
     * @return PrbChannelsendApi
     * @throws ApiException 
     */
    @ApiMethod(code = "prb.channelsendApi.getChannelsendApiByCode", name = "根据code获取采购推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取采购推送API")
    public PrbChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;

    /**
     * 根据code删除采购推送API
     * @param tenantCode
     * @param channelsendApiCode
     */
    @ApiMethod(code = "prb.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除采购推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除采购推送API")
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException;
}
