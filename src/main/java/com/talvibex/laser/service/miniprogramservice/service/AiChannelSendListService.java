/*
 * Declares the ESB contract for channel push detail records, registered as
 * aiChannelSendListService and extending BaseService. Records can be saved singly or in batches,
 * changed, read and deleted either by numeric ID or by tenant code plus record code. State changes
 * pass the new dataState together with the old one and a parameter map. The paged query takes a
 * free-form map and returns a QueryResult of AiChannelSendList. A second group of methods, under
 * ai.channelsendlist codes rather than ai.applet codes, adds further save operations.
 */
package com.talvibex.laser.service.miniprogramservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendListDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;

import java.util.List;
import java.util.Map;

/**
 * 
 * 渠道信息推送流水明细服务
 *
 */
@ApiService(id = "aiChannelSendListService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface AiChannelSendListService extends BaseService  {

    /**
     * 渠道信息推送流水明细新增
     * @param aiChannelSendListDomain
     *
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendList", name = "渠道信息推送流水明细新增", paramStr = "aiChannelSendListDomain", description = "渠道信息推送流水明细新增")
    String saveAiChannelSendList(AiChannelSendList aiChannelSendListDomain) throws ApiException;

    /**
     * 渠道信息推送流水明细批量新增
     * @param aiChannelSendListDomainList
     *
     */
    @ApiMethod(code = "ai.applet.saveAiChannelSendListBatch", name = "渠道信息推送流水明细批量新增", paramStr = "aiChannelSendListDomainList", description = "渠道信息推送流水明细批量新增")
    String saveAiChannelSendListBatch(List<AiChannelSendListDomain> aiChannelSendListDomainList) throws ApiException;

    /**
     * 渠道信息推送流水明细状态更新ID
     * @param channelsendlistId,dataState,oldDataState,map
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendListState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    void updateAiChannelSendListState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道信息推送流水明细状态更新CODE
     * @param tenantCode,channelsendlistCode,dataState,oldDataState,map
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendListStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    void updateAiChannelSendListStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
    /**
     * 渠道信息推送流水明细修改
     * @param aiChannelSendListDomain
     *
     */
    @ApiMethod(code = "ai.applet.updateAiChannelSendList", name = "渠道信息推送流水明细修改", paramStr = "aiChannelSendListDomain", description = "渠道信息推送流水明细修改")
    void updateAiChannelSendList(AiChannelSendListDomain aiChannelSendListDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水明细
     * @param channelsendlistId
     *
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendList", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
    AiChannelSendList getAiChannelSendList(Integer channelsendlistId);

    /**
     * 根据ID删除渠道信息推送流水明细
     * @param channelsendlistId
     *
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendList", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    void deleteAiChannelSendList(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道信息推送流水明细分页查询
     * @param map
     * @return
     *
     */
    @ApiMethod(code = "ai.applet.queryAiChannelSendListPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    QueryResult<AiChannelSendList> queryAiChannelSendListPage(Map<String, Object> map);

    /**
     * 根据code获取渠道信息推送流水明细
     * @param tenantCode,channelsendlistCode
     *
     */
    @ApiMethod(code = "ai.applet.getAiChannelSendListByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    AiChannelSendList getAiChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道信息推送流水明细
     * @param tenantCode,channelsendlistCode
     *
     */
    @ApiMethod(code = "ai.applet.deleteAiChannelSendListByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    void deleteAiChannelSendListByCode(String tenantCode, String channelsendlistCode) throws ApiException;



    /**
     * Single-record save in the ai.channelsendlist code family. Unlike saveAiChannelSendList
     * above, which takes the AiChannelSendList model, this one takes an AiChannelSendListDomain,
     * and like that save it returns a String.
     */
    @ApiMethod(code = "ai.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "orgChannelsendListDomain", description = "渠道数据发送明细新增")
    String saveChannelsendList(AiChannelSendListDomain orgChannelsendListDomain) throws ApiException;

    /**
     * Batch counterpart of saveChannelsendList. It takes the same kind of domain list as
     * saveAiChannelSendListBatch but is exposed under its own method code. Its result is only a
     * String, so a caller that wants the stored rows back needs the next method.
     */
    @ApiMethod(code = "ai.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "orgChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List<AiChannelSendListDomain> orgChannelsendListDomainList) throws ApiException;

    /**
     * Shares its display name and parameter type with the batch save above, but its method code
     * differs (saveChannelsendlistsBatch, lowercase l and a trailing s). It returns a List of
     * AiChannelSendList models instead of a String. Callers must pick the code that matches the
     * return type they expect, since the two are separate registrations.
     */
    @ApiMethod(code = "ai.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "orgChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    List<AiChannelSendList> saveChannelsendlistsBatch(List<AiChannelSendListDomain> orgChannelsendListDomainList) throws ApiException;

}
