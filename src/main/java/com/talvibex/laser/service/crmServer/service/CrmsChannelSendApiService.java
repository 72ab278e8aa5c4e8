package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendApiDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @ClassName CrmsChannelSendApiService
 * @Desc 服务单信息推送API配置接口
 */
@ApiService(id = "crmsChannelSendApiService", name = "服务单信息推送API配置", description = "服务单信息推送API配置服务")
public interface CrmsChannelSendApiService extends BaseService {

    /**
     * 服务单信息推送API配置
     * 新增服务单信息推送API配置
     *
     * @param crmsChannelSendApiDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.saveChannelSendApi", name = "服务单信息推送API配置新增", paramStr = "crmsChannelSendApiDomain", description = "服务单信息推送API配置新增")
    String saveChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain) throws ApiException;


    /**
     * 服务单信息推送API配置
     * 批量新增服务单信息推送API配置
     *
     * @param crmsChannelSendApiDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.saveChannelSendApiBatch", name = "服务单信息推送API配置批量新增", paramStr = "crmsChannelSendApiDomainList", description = "服务单信息推送API配置批量新增")
    String saveChannelSendApiBatch(List<CrmsChannelSendApiDomain> crmsChannelSendApiDomainList) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 根据服务单信息推送API配置ID更新服务单信息推送API配置状态
     *
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.updateChannelSendApiState", name = "服务单信息推送API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "服务单信息推送API配置状态更新ID")
    void updateChannelSendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 根据服务单信息推送API配置CODE更新服务单信息推送API配置状态
     *
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.updateChannelSendApiStateByCode", name = "服务单信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "服务单信息推送API配置状态更新CODE")
    void updateChannelSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 修改服务单信息推送API配置
     *
     * @param crmsChannelSendApiDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.updateChannelSendApi", name = "服务单信息推送API配置修改", paramStr = "crmsChannelSendApiDomain", description = "服务单信息推送API配置修改")
    void updateChannelSendApi(CrmsChannelSendApiDomain crmsChannelSendApiDomain) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 通过ID查询 服务单信息推送API配置
     *
     * @param channelsendApiId
     * @return
     */
    @ApiMethod(code = "crms.channelsendapi.getChannelSendApi", name = "根据ID获取服务单信息推送API配置", paramStr = "channelsendApiId", description = "根据ID获取服务单信息推送API配置")
    CrmsChannelSendApi getChannelSendApi(Integer channelsendApiId);

    /**
     * 服务单信息推送API配置
     * 物理删除ID 服务单信息推送API配置
     *
     * @param channelsendApiId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.deleteChannelSendApi", name = "根据ID删除服务单信息推送API配置", paramStr = "channelsendApiId", description = "根据ID删除服务单信息推送API配置")
    void deleteChannelSendApi(Integer channelsendApiId) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 根据条件查询服务单信息推送API配置
     *
     * @param param
     * @return
     */
    @ApiMethod(code = "crms.channelsendapi.queryChannelSendApiPage", name = "服务单信息推送API配置分页查询", paramStr = "map", description = "服务单信息推送API配置分页查询")
    QueryResult<CrmsChannelSendApi> queryChannelSendApiPage(Map<String, Object> param);

    /**
     * 服务单信息推送API配置
     * 根据查询服务单信息推送API配置CODE
     *
     * @param channelsendApiCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.getChannelSendApiByCode", name = "根据code获取服务单信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取服务单信息推送API配置")
    CrmsChannelSendApi getChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

    /**
     * 服务单信息推送API配置
     * 根据删除服务单信息推送API配置CODE
     *
     * @param channelsendApiCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendapi.deleteChannelSendApiByCode", name = "根据code删除服务单信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除服务单信息推送API配置")
    void deleteChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
