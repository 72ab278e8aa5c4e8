/*
 * Declares the contract, registered as infChannelsendService on top of BaseService, for
 * push-record entries of type InfChannelsend and their InfChannelsendBak counterparts. The two
 * sets mirror each other: save one or a batch from a domain object, update state or fields, fetch,
 * delete and page-query. Each state update, get and delete comes in an integer-id form and a
 * tenantCode-plus-code form. A further group sends data: saving and sending one InfChannelsend
 * yields InfChannelsendlist detail rows, a batch variant yields InfChannelsend records, and
 * autoSend runs with no input.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendBakDomain;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfChannelsendBak;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;

import java.util.List;
import java.util.Map;

@ApiService(id = "infChannelsendService",name = "直播信息推送流水服务",description = "直播信息推送流水服务服务")
public interface InfChannelsendService extends BaseService {

    @ApiMethod(code = "inf.channelsend.saveChannelsend", name = "直播信息推送流水服务新增", paramStr = "infChannelsendDomain", description = "直播信息推送流水服务新增")
    public String saveChannelsend(InfChannelsendDomain infChannelsendDomain) throws ApiException;

    /**
     * Returns a single String for the whole batch, unlike saveChannelsendsBatch and
     * saveSendInfChannelsendBatch, which take the same list type and hand back InfChannelsend
     * records.
     */
    @ApiMethod(code = "inf.channelsend.saveChannelsendBatch", name = "直播信息推送流水服务批量新增", paramStr = "infChannelsendDomainList", description = "直播信息推送流水服务批量新增")
    public String saveChannelsendBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException;

    /**
     * The signature takes both a target dataState and an oldDataState plus a free-form paramMap;
     * paramStr names these in declaration order, with map standing for paramMap.
     */
    @ApiMethod(code = "inf.channelsend.updateChannelsendState", name = "直播信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "直播信息推送流水服务状态更新ID")
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same input type as saveChannelsendBatch, but returns a list of InfChannelsend records
     * instead of a String.
     */
    @ApiMethod(code = "inf.channelsend.saveChannelsendsBatch", name = "直播数据发送批量新增", paramStr = "infChannelsendDomainList", description = "直播数据发送批量新增")
    List<InfChannelsend> saveChannelsendsBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException;

    /**
     * Same state change as the id form, except the record is picked by the pair of tenantCode and
     * channelsendCode.
     */
    @ApiMethod(code = "inf.channelsend.updateChannelsendStateByCode", name = "直播信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "直播信息推送流水服务状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "inf.channelsend.updateChannelsend", name = "直播信息推送流水服务修改", paramStr = "infChannelsendDomain", description = "直播信息推送流水服务修改")
    public void updateChannelsend(InfChannelsendDomain infChannelsendDomain) throws ApiException;

    /**
     * Declares no ApiException, unlike getChannelsendByCode, so a lookup by id leaves callers no
     * checked failure to handle.
     */
    @ApiMethod(code = "inf.channelsend.getChannelsend", name = "根据ID获取直播信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取直播信息推送流水服务")
    public InfChannelsend getChannelsend(Integer channelsendId);

    @ApiMethod(code = "inf.channelsend.deleteChannelsend", name = "根据ID删除直播信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除直播信息推送流水服务")
    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * Any filter or paging values arrive through the one map argument, and the result comes back
     * wrapped in QueryResult rather than as a plain list.
     */
    @ApiMethod(code = "inf.channelsend.queryChannelsendPage", name = "直播信息推送流水服务分页查询", paramStr = "map", description = "直播信息推送流水服务分页查询")
    public QueryResult<InfChannelsend> queryChannelsendPage(Map<String, Object> map);

    @ApiMethod(code = "inf.channelsend.getChannelsendByCode", name = "根据code获取直播信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取直播信息推送流水服务")
    public InfChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    @ApiMethod(code = "inf.channelsend.deleteChannelsendByCode", name = "根据code删除直播信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除直播信息推送流水服务")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;



    /**
     * The Bak operations reuse the display names of their non-Bak counterparts, so only the code
     * string, such as inf.channelsend.saveChannelsendBak, tells them apart when they are invoked
     * by code.
     */
    @ApiMethod(code = "inf.channelsend.saveChannelsendBak", name = "直播信息推送流水服务新增", paramStr = "infChannelsendBakDomain", description = "直播信息推送流水服务新增")
    public String saveChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) throws ApiException;

    @ApiMethod(code = "inf.channelsend.saveChannelsendBakBatch", name = "直播信息推送流水服务批量新增", paramStr = "infChannelsendBakDomainList", description = "直播信息推送流水服务批量新增")
    public String saveChannelsendBakBatch(List<InfChannelsendBakDomain> infChannelsendBakDomainList) throws ApiException;

    @ApiMethod(code = "inf.channelsend.updateChannelsendBakState", name = "直播信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "直播信息推送流水服务状态更新ID")
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "inf.channelsend.updateChannelsendBakStateByCode", name = "直播信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "直播信息推送流水服务状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "inf.channelsend.updateChannelsendBak", name = "直播信息推送流水服务修改", paramStr = "infChannelsendBakDomain", description = "直播信息推送流水服务修改")
    public void updateChannelsendBak(InfChannelsendBakDomain infChannelsendBakDomain) throws ApiException;

    @ApiMethod(code = "inf.channelsend.getChannelsendBak", name = "根据ID获取直播信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取直播信息推送流水服务")
    public InfChannelsendBak getChannelsendBak(Integer channelsendBakId);

    @ApiMethod(code = "inf.channelsend.deleteChannelsendBak", name = "根据ID删除直播信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除直播信息推送流水服务")
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    @ApiMethod(code = "inf.channelsend.queryChannelsendBakPage", name = "直播信息推送流水服务分页查询", paramStr = "map", description = "直播信息推送流水服务分页查询")
    public QueryResult<InfChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    @ApiMethod(code = "inf.channelsend.getChannelsendBakByCode", name = "根据code获取直播信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取直播信息推送流水服务")
    public InfChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    @ApiMethod(code = "inf.channelsend.deleteChannelsendBakByCode", name = "根据code删除直播信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除直播信息推送流水服务")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * Takes a model InfChannelsend rather than a domain object and returns InfChannelsendlist
     * rows, the same element type that InfChannelsendBaseService.sendSaveChannelSendLists accepts.
     */
    @ApiMethod(code = "inf.channelsend.saveSendInfChannelsend", name = "发送数据", paramStr = "infChannelsend", description = "发送数据")
    List<InfChannelsendlist> saveSendInfChannelsend(InfChannelsend infChannelsend) throws ApiException;

    /**
     * Shares its display name with saveChannelsendsBatch and with the base service's
     * sendChannelSendBatch; the method code is what distinguishes them.
     */
    @ApiMethod(code = "inf.channelsend.saveSendInfChannelsendBatch", name = "直播数据发送批量新增", paramStr = "infChannelsendDomainList", description = "直播数据发送批量新增")
    List<InfChannelsend> saveSendInfChannelsendBatch(List<InfChannelsendDomain> infChannelsendDomainList) throws ApiException;

    /**
     * Has no parameters, an empty paramStr, no return value and no declared checked exception, so
     * a caller gets neither a result nor an ApiException to handle.
     */
    @ApiMethod(code = "inf.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend() ;
}
