package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: AiChannelSendApiService
 * @Description:用户信息推送API配置服务接口
 */
@ApiService(id = "aiChannelSendApiService", name = "用户信息推送API配置", description = "用户信息推送API配置服务")
public interface AiChannelSendApiService extends BaseService {


    /**
     * 用户信息推送API配置新增
     *
     * @param aiChannelSendApiDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendApi", name = "用户信息推送API配置新增", paramStr = "aiChannelSendApiDomain", description = "用户信息推送API配置新增")
    String saveAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) throws ApiException;


    /**
     * 用户信息推送API配置批量新增
     *
     * @param aiChannelSendApiDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendApiBatch", name = "用户信息推送API配置批量新增", paramStr = "aiChannelSendApiDomainList", description = "用户信息推送API配置批量新增")
    String saveAiChannelSendApiBatch(List<AiChannelSendApiDomain> aiChannelSendApiDomainList) throws ApiException;

    /**
     * 用户信息推送API配置状态更新ID
     *
     * @param channelsendApiId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApiState", name = "用户信息推送API配置状态更新ID", paramStr = "channelsendApiId,dataState,oldDataState,map", description = "用户信息推送API配置状态更新ID")
    void updateAiChannelSendApiState(Integer channelsendApiId , Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * 用户信息推送API配置状态更新CODE
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApiStateByCode", name = "用户信息推送API配置状态更新CODE", paramStr = "tenantCode,channelsendApiCode,dataState,oldDataState,map", description = "用户信息推送API配置状态更新CODE")
    void updateAiChannelSendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户信息推送API配置修改
     *
     * @param aiChannelSendApiDomain
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApi", name = "用户信息推送API配置修改", paramStr = "aiChannelSendApiDomain", description = "用户信息推送API配置修改")
    void updateAiChannelSendApi(AiChannelSendApiDomain aiChannelSendApiDomain) throws ApiException;


    /**
     * 根据ID获取用户信息推送API配置
     *
     * @param channelsendApiId
     * @return com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendApi", name = "根据ID获取用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID获取用户信息推送API配置")
    AiChannelSendApi getAiChannelSendApi(Integer channelsendApiId);


    /**
     * 根据ID删除用户信息推送API配置
     *
     * @param channelsendApiId
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendApi", name = "根据ID删除用户信息推送API配置", paramStr = "channelsendApiId", description = "根据ID删除用户信息推送API配置")
    void deleteAiChannelSendApi(Integer channelsendApiId) throws ApiException;


    /**
     * 用户信息推送API配置分页查询
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult
     */
    @ApiMethod(code = "ai.applet.queryAiChannelSendApiPage", name = "用户信息推送API配置分页查询", paramStr = "map", description = "用户信息推送API配置分页查询")
    QueryResult<AiChannelSendApi> queryAiChannelSendApiPage(Map<String, Object> map);

    /**
     * 根据code获取用户信息推送API配置
     *
     * @param tenantCode
     * @param channelsendApiCode
     * @return com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApi
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendApiByCode", name = "根据code获取用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code获取用户信息推送API配置")
    AiChannelSendApi getAiChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;


    /**
     * 根据code删除用户信息推送API配置
     *
     * @param tenantCode
     * @param channelsendApiCode
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendApiByCode", name = "根据code删除用户信息推送API配置", paramStr = "tenantCode,channelsendApiCode", description = "根据code删除用户信息推送API配置")
    void deleteAiChannelSendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException;

}
