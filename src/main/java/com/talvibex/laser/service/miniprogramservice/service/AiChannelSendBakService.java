package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendBakDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendBak;

import java.util.List;
import java.util.Map;

/**
 * 
 *  用户信息推送流水_BAK服务
 *
 */
@ApiService(id = "aiChannelSendBakService", name = "用户信息推送流水_BAK", description = "用户信息推送流水_BAK服务")
public interface AiChannelSendBakService extends BaseService {

    /**
     * 用户信息推送流水_BAK新增
     * @param aiChannelSendBakDomain
     *
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendBak", name = "用户信息推送流水_BAK新增", paramStr = "aiChannelSendBakDomain", description = "用户信息推送流水_BAK新增")
    String saveAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException;

    /**
     * 用户信息推送流水_BAK批量新增
     * @param aiChannelSendBakDomainList
     *
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendBakBatch", name = "用户信息推送流水_BAK批量新增", paramStr = "aiChannelSendBakDomainList", description = "用户信息推送流水_BAK批量新增")
    String saveAiChannelSendBakBatch(List<AiChannelSendBakDomain> aiChannelSendBakDomainList) throws ApiException;

    /**
     * 用户信息推送流水_BAK状态更新ID
     * @param channelsendBakId,dataState,oldDataState,map
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendBakState", name = "用户信息推送流水_BAK状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新ID")
    void updateAiChannelSendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户信息推送流水_BAK状态更新CODE
     * @param tenantCode,channelsendBakCode,dataState,oldDataState,map
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendBakStateByCode", name = "用户信息推送流水_BAK状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "用户信息推送流水_BAK状态更新CODE")
    void updateAiChannelSendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
     * 用户信息推送流水_BAK修改
     * @param aiChannelSendBakDomain
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendBak", name = "用户信息推送流水_BAK修改", paramStr = "aiChannelSendBakDomain", description = "用户信息推送流水_BAK修改")
    void updateAiChannelSendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException;

    /**
     * 根据ID获取用户信息推送流水_BAK
     * @param channelsendBakId
     *
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendBak", name = "根据ID获取用户信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID获取用户信息推送流水_BAK")
    AiChannelSendBak getAiChannelSendBak(Integer channelsendBakId);

    /**
     * 根据ID删除用户信息推送流水_BAK
     * @param channelsendBakId
     *
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendBak", name = "根据ID删除用户信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID删除用户信息推送流水_BAK")
    void deleteAiChannelSendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 用户信息推送流水_BAK分页查询
     * @param map
     * @return
     *
     */
    @ApiMethod(code = "ai.applet.queryAiChannelSendBakPage", name = "用户信息推送流水_BAK分页查询", paramStr = "map", description = "用户信息推送流水_BAK分页查询")
    QueryResult<AiChannelSendBak> queryAiChannelSendBakPage(Map<String, Object> map);

    /**
     * 根据code获取用户信息推送流水_BAK
     * @param tenantCode,channelsendBakCode
     *
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendBakByCode", name = "根据code获取用户信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取用户信息推送流水_BAK")
    AiChannelSendBak getAiChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除用户信息推送流水_BAK
     * @param tenantCode,channelsendBakCode
     *
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendBakByCode", name = "根据code删除用户信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除用户信息推送流水_BAK")
    void deleteAiChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
}
