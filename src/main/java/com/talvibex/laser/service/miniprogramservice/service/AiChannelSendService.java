package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendBakDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务类
 *
 */
@ApiService(id = "aiChannelSendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface AiChannelSendService extends BaseService {

    /**
      * 渠道信息推送流水新增
      * @param aiChannelSendDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiChannelSend", name = "渠道信息推送流水新增", paramStr = "aiChannelSendDomain", description = "渠道信息推送流水新增")
    String saveAiChannelSend(AiChannelSendDomain aiChannelSendDomain) throws ApiException;

    /**
      * 渠道信息推送流水批量新增
      * @param aiChannelSendDomainList
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.saveAiChannelSendBatch", name = "渠道信息推送流水批量新增", paramStr = "aiChannelSendDomainList", description = "渠道信息推送流水批量新增")
    String saveAiChannelSendBatch(List<AiChannelSendDomain> aiChannelSendDomainList) throws ApiException;

    /**
     * 渠道信息推送流水状态更新ID
     * @param channelsendId,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateAiChannelSendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道信息推送流水状态更新CODE
     * @param tenantCode,channelsendCode,dataState,oldDataState,map
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateAiChannelSendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
      * 渠道信息推送流水修改
      * @param aiChannelSendDomain
      * @throws ApiException
      */
    @ApiMethod(code = "ai.applet.updateAiChannelSend", name = "渠道信息推送流水修改", paramStr = "aiChannelSendDomain", description = "渠道信息推送流水修改")
    void updateAiChannelSend(AiChannelSendDomain aiChannelSendDomain) throws ApiException;

    /**
      * 根据ID获取渠道信息推送流水
      * @param channelsendId
      * @return
      */
    @ApiMethod(code = "ai.applet.getAiChannelSend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
    AiChannelSend getAiChannelSend(Integer channelsendId);

    /**
      * 根据ID删除渠道信息推送流水
      * @param channelsendId
      */
    @ApiMethod(code = "ai.applet.deleteAiChannelSend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
    void deleteAiChannelSend(Integer channelsendId) throws ApiException;

    /**
  	 * 渠道信息推送流水分页查询
  	 * @param paramMap
  	 * @return QueryResult<AiChannelSend>
  	 */
    @ApiMethod(code = "ai.applet.queryAiChannelSendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<AiChannelSend> queryAiChannelSendPage(Map<String, Object> paramMap);

    /**
     * 根据code获取渠道信息推送流水
     * @param tenantCode,channelsendCode
     * @return
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
    AiChannelSend getAiChannelSendByCode(String tenantCode,String channelsendCode)throws ApiException;

    /**
     * 根据code删除渠道信息推送流水
     * @param tenantCode,channelsendCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
    void deleteAiChannelSendByCode(String tenantCode,String channelsendCode)throws ApiException;
    
    /**
     * 发送数据
     */
    @ApiMethod(code = "ai.channelsend.saveSendAiChannelsend", name = "发送数据", paramStr = "aiChannelSend", description = "发送数据")
    List<AiChannelSendList> saveSendAiChannelsend(AiChannelSend aiChannelSend) throws ApiException;
    
    /**
     * 渠道数据发送批量新增
     * @param aiChannelSendDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "ai.channelsend.saveSendAiChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "aiChannelSendDomainList", description = "渠道数据发送批量新增")
    List<AiChannelSend> saveSendAiChannelsendBatch(List<AiChannelSendDomain> aiChannelSendDomainList) throws ApiException;

    /**
     * 发送数据
     */
    @ApiMethod(code = "ai.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

    /**
     * 渠道信息推送流水服务新增
     * @param aiChannelSendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ai.channelsend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "aiChannelSendBakDomain", description = "渠道信息推送流水服务新增")
    String saveChannelsendBak(AiChannelSendBakDomain aiChannelSendBakDomain) throws ApiException;

    /**
     * 根据code删除渠道信息推送流水服务
     * @param tenantCode,channelsendCode
     * @throws ApiException
     */
    @ApiMethod(code = "ai.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
    void deleteChannelsendByCode(String tenantCode,String channelsendCode)throws ApiException;

}
