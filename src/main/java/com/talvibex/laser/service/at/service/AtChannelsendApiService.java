package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtChannelsendApiDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendApiconfDomain;
import com.talvibex.laser.service.at.model.AtChannelsendApi;
import com.talvibex.laser.service.at.model.AtChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价推送API接口
 */
@ApiService(id = "atChannelsendApiService", name = "竞价推送API", description = "竞价推送API服务")
public interface AtChannelsendApiService extends BaseService {

    /**
     * 保存竞价推送API配置
     *
     * @param atChannelsendApiconfDomain
     */
    @ApiMethod(code = "at.channelsendApi.saveChannelsendApiconf", name = "竞价推送API新增", paramStr = "atChannelsendApiconfDomain", description = "竞价推送API新增")
    String saveChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException;

    /**
     * 批量保存竞价推送API配置
     *
     * @param atChannelsendApiconfDomainList
     */
    @ApiMethod(code = "at.channelsendApi.saveChannelsendApiconfBatch", name = "竞价推送API批量新增", paramStr = "atChannelsendApiconfDomainList", description = "竞价推送API批量新增")
    String saveChannelsendApiconfBatch(List<AtChannelsendApiconfDomain> atChannelsendApiconfDomainList) throws ApiException;


    /**
     * 修改竞价推送API状态
     *
     * @param channelsendApiconfId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApiconfState", name = "竞价推送API状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "竞价推送API状态更新ID")
    void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送API状态
     *
     * @param tenantCode           租户代码
     * @param channelsendApiconfCode 代码
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApiconfStateByCode", name = "竞价推送API状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "竞价推送API状态更新CODE")
    void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送API
     *
     * @param atChannelsendApiconfDomain
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApiconf", name = "竞价推送API修改", paramStr = "atChannelsendApiconfDomain", description = "竞价推送API修改")
    void updateChannelsendApiconf(AtChannelsendApiconfDomain atChannelsendApiconfDomain) throws ApiException;

    /**
     * 获取竞价推送API
     *
     * @param channelsendApiconfId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.getChannelsendApiconf", name = "根据ID获取竞价推送API", paramStr = "channelsendApiconfId", description = "根据ID获取竞价推送API")
    AtChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 删除竞价推送API
     *
     * @param channelsendApiconfId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.deleteChannelsendApiconf", name = "根据ID删除竞价推送API", paramStr = "channelsendApiconfId", description = "根据ID删除竞价推送API")
    void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 查询竞价推送API分页
     */
    @ApiMethod(code = "at.channelsendApi.queryChannelsendApiconfPage", name = "竞价推送API分页查询", paramStr = "map", description = "竞价推送API分页查询")
    QueryResult<AtChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap);

    /**
     * 获取竞价推送API
     *
     * @param tenantCode              租户编号
     * @param channelsendApiconfCode 推送代码
     */
    @ApiMethod(code = "at.channelsendApi.getChannelsendApiconfByCode", name = "根据code获取竞价推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取竞价推送API")
    AtChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 删除竞价推送API
     *
     * @param tenantCode              租户编号
     * @param channelsendApiconfCode 推送代码
     */
    @ApiMethod(code = "at.channelsendApi.deleteChannelsendApiconfByCode", name = "根据code删除竞价推送API", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除竞价推送API")
    void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 保存竞价推送API
     *
     * @param atChannelsendApiDomain
     */
    @ApiMethod(code = "at.channelsendApi.saveChannelsendApi", name = "竞价推送API新增", paramStr = "atChannelsendApiDomain", description = "竞价推送API新增")
    String saveChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException;

    /**
     * 批量保存竞价推送API
     *
     * @param atChannelsendApiDomainList
     */
    @ApiMethod(code = "at.channelsendApi.saveChannelsendApiBatch", name = "竞价推送API批量新增", paramStr = "atChannelsendApiDomainList", description = "竞价推送API批量新增")
    String saveChannelsendApiBatch(List<AtChannelsendApiDomain> atChannelsendApiDomainList) throws ApiException;


    /**
     * 修改竞价推送API状态
     *
     * @param channelsendApiId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApiState", name = "竞价推送API状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "竞价推送API状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送API状态
     *
     * @param tenantCode           租户代码
     * @param channelsendApiCode 代码
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApiStateByCode", name = "竞价推送API状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "竞价推送API状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送API
     *
     * @param atChannelsendApiDomain
     */
    @ApiMethod(code = "at.channelsendApi.updateChannelsendApi", name = "竞价推送API修改", paramStr = "atChannelsendApiDomain", description = "竞价推送API修改")
    void updateChannelsendApi(AtChannelsendApiDomain atChannelsendApiDomain) throws ApiException;

    /**
     * 获取竞价推送API
     *
     * @param channelsendApiId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.getChannelsendApi", name = "根据ID获取竞价推送API", paramStr = "channelsendApiId", description = "根据ID获取竞价推送API")
    AtChannelsendApi getChannelsendApi(Integer channelsendApiId);

    /**
     * 删除竞价推送API
     *
     * @param channelsendApiId 主键ID
     */
    @ApiMethod(code = "at.channelsendApi.deleteChannelsendApi", name = "根据ID删除竞价推送API", paramStr = "channelsendApiId", description = "根据ID删除竞价推送API")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 查询竞价推送API分页
     */
    @ApiMethod(code = "at.channelsendApi.queryChannelsendApiPage", name = "竞价推送API分页查询", paramStr = "map", description = "竞价推送API分页查询")
    QueryResult<AtChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap);

    /**
     * 获取竞价推送API
     *
     * @param tenantCode              租户编号
     * @param channelsendApiCode 推送代码
     */
    @ApiMethod(code = "at.channelsendApi.getChannelsendApiByCode", name = "根据code获取竞价推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取竞价推送API")
    AtChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 删除竞价推送API
     *
     * @param tenantCode              租户编号
     * @param channelsendApiCode 推送代码
     */
    @ApiMethod(code = "at.channelsendApi.deleteChannelsendApiByCode", name = "根据code删除竞价推送API", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除竞价推送API")
    void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
