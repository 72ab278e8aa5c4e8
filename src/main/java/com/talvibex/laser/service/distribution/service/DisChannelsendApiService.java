package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelsendApiDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendApiconfDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsendApi;
import com.talvibex.laser.service.distribution.model.DisChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送API服务
 *
 */
@ApiService(id = "disChannelsendApiService", name = "渠道数据发送API", description = "渠道数据发送API服务")
public interface DisChannelsendApiService extends BaseService {

    /**
     * 保存渠道数据发送API
     * （单条）
     *
     * @param disChannelsendApiDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.saveChannelsendApi", name = "渠道数据发送API新增", paramStr = "disChannelsendApiDomain", description = "渠道数据发送API新增")
    String saveChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain) throws ApiException;

    /**
     * 保存渠道数据发送API
     * （多条）
     *
     * @param disChannelsendApiDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.saveChannelsendApiBatch", name = "渠道数据发送API批量新增", paramStr = "disChannelsendApiDomainList", description = "渠道数据发送API批量新增")
    String saveChannelsendApiBatch(List<DisChannelsendApiDomain> disChannelsendApiDomainList) throws ApiException;

    /**
     * 根据ID修改渠道数据发送API状态
     *
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApiState", name = "渠道数据发送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "渠道数据发送API状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

    /**
     * 根据渠道数据发送APIcode修改渠道数据发送API状态
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApiStateByCode", name = "渠道数据发送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "渠道数据发送API状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

    /**
     * 更新渠道数据发送API信息
     *
     * @param disChannelsendApiDomain
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApi", name = "渠道数据发送API修改", paramStr = "disChannelsendApiDomain", description = "渠道数据发送API修改")
    void updateChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain) throws ApiException;

    /**
     * 根据ID查询渠道数据发送API信息
     *
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.getChannelsendApi", name = "根据ID获取渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID获取渠道数据发送API")
    DisChannelsendApi getChannelsendApi(Integer channelsendApiId);


    /**
     * 删除渠道数据发送API信息
     *
     * @param channelsendApiId
     */
    @ApiMethod(code = "dis.channelsendApi.deleteChannelsendApi", name = "根据ID删除渠道数据发送API", paramStr = "channelsendApiId", description = "根据ID删除渠道数据发送API")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 查询渠道数据发送API
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.queryChannelsendApiPage", name = "渠道数据发送API分页查询", paramStr = "map", description = "渠道数据发送API分页查询")
    QueryResult<DisChannelsendApi> queryChannelsendApiPage(Map<String, Object> map);

    /**
     * 根据code查询渠道数据发送API信息
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.getChannelsendApiByCode", name = "根据code获取渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取渠道数据发送API")
    DisChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送API信息
     *
     * @param tenantCode
     * @param channelsendApiCode
     */
    @ApiMethod(code = "dis.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除渠道数据发送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除渠道数据发送API")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;
    /**
     * 保存渠道数据发送API配置
     * （单条）
     *
     * @param disChannelsendApiconfDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.saveChannelsendApiconf", name = "渠道数据发送API配置新增", paramStr = "disChannelsendApiconfDomain", description = "渠道数据发送API配置新增")
    String saveChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain) throws ApiException;

    /**
     * 保存渠道数据发送API配置
     * （多条）
     *
     * @param disChannelsendApiconfDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.saveChannelsendApiconfBatch", name = "渠道数据发送API配置批量新增", paramStr = "disChannelsendApiconfDomainList", description = "渠道数据发送API配置批量新增")
    String saveChannelsendApiconfBatch(List<DisChannelsendApiconfDomain> disChannelsendApiconfDomainList) throws ApiException;

    /**
     * 根据ID修改渠道数据发送API配置状态
     *
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApiconfState", name = "渠道数据发送API配置状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道数据发送API配置状态更新ID")
    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

    /**
     * 根据渠道数据发送API配置code修改渠道数据发送API配置状态
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApiconfStateByCode", name = "渠道数据发送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道数据发送API配置状态更新CODE")
    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramsMap) throws ApiException;

    /**
     * 更新渠道数据发送API配置信息
     *
     * @param disChannelsendApiconfDomain
     */
    @ApiMethod(code = "dis.channelsendApi.updateChannelsendApiconf", name = "渠道数据发送API配置修改", paramStr = "disChannelsendApiconfDomain", description = "渠道数据发送API配置修改")
    void updateChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain) throws ApiException;

    /**
     * 根据ID查询渠道数据发送API配置信息
     *
     * @param channelsendApiconfId
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.getChannelsendApiconf", name = "根据ID获取渠道数据发送API配置", paramStr = "channelsendApiconfId", description = "根据ID获取渠道数据发送API配置")
    DisChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);


    /**
     * 删除渠道数据发送API配置信息
     *
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "dis.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除渠道数据发送API配置", paramStr = "channelsendApiconfId", description = "根据ID删除渠道数据发送API配置")
    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 查询渠道数据发送API配置
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.queryChannelsendApiconfPage", name = "渠道数据发送API配置分页查询", paramStr = "map", description = "渠道数据发送API配置分页查询")
    QueryResult<DisChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

    /**
     * 根据code查询渠道数据发送API配置信息
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return
     */
    @ApiMethod(code = "dis.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取渠道数据发送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道数据发送API配置")
    DisChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送API配置信息
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     */
    @ApiMethod(code = "dis.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除渠道数据发送API配置", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道数据发送API配置")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;


}
