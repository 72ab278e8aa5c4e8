package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendApiConfDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: AiChannelSendApiConfService
 * @Description:API 条件服务接口
 */
@ApiService(id = "aiChannelSendApiConfService", name = "API 条件", description = "API 条件服务")
public interface AiChannelSendApiConfService extends BaseService {


    /**
     * API 条件新增
     *
     * @param aiChannelSendApiConfDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendApiConf", name = "API 条件新增", paramStr = "aiChannelSendApiConfDomain", description = "API 条件新增")
    String saveAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain) throws ApiException;


    /**
     * API 条件批量新增
     *
     * @param aiChannelSendApiConfDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendApiConfBatch", name = "API 条件批量新增", paramStr = "aiChannelSendApiConfDomainList", description = "API 条件批量新增")
    String saveAiChannelSendApiConfBatch(List<AiChannelSendApiConfDomain> aiChannelSendApiConfDomainList) throws ApiException;

    /**
     * API 条件状态更新ID
     *
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApiConfState", name = "API 条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "API 条件状态更新ID")
    void updateAiChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;


    /**
     * API 条件状态更新CODE
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApiConfStateByCode", name = "API 条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "API 条件状态更新CODE")
    void updateAiChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * API 条件修改
     *
     * @param aiChannelSendApiConfDomain
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendApiConf", name = "API 条件修改", paramStr = "aiChannelSendApiConfDomain", description = "API 条件修改")
    void updateAiChannelSendApiConf(AiChannelSendApiConfDomain aiChannelSendApiConfDomain) throws ApiException;


    /**
     * 根据ID获取API 条件
     *
     * @param channelsendApiconfId
     * @return com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendApiConf", name = "根据ID获取API 条件", paramStr = "channelsendApiconfId", description = "根据ID获取API 条件")
    AiChannelSendApiConf getAiChannelSendApiConf(Integer channelsendApiconfId);


    /**
     * 根据ID删除API 条件
     *
     * @param channelsendApiconfId
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendApiConf", name = "根据ID删除API 条件", paramStr = "channelsendApiconfId", description = "根据ID删除API 条件")
    void deleteAiChannelSendApiConf(Integer channelsendApiconfId) throws ApiException;


    /**
     * API 条件分页查询
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult
     */
    @ApiMethod(code = "ai.applet.queryAiChannelSendApiConfPage", name = "API 条件分页查询", paramStr = "map", description = "API 条件分页查询")
    QueryResult<AiChannelSendApiConf> queryAiChannelSendApiConfPage(Map<String, Object> map);

    /**
     * 根据code获取API 条件
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @return com.talvibex.laser.service.miniprogramservice.model.AiChannelSendApiConf
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendApiConfByCode", name = "根据code获取API 条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取API 条件")
    AiChannelSendApiConf getAiChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;


    /**
     * 根据code删除API 条件
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendApiConfByCode", name = "根据code删除API 条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除API 条件")
    void deleteAiChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
