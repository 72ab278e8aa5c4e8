/*
 * Declares the channel send-record service contract published through the esb annotations. The
 * interface-level @ApiService gives its id, and every method carries an @ApiMethod code under
 * evm.channelSend plus a paramStr naming its arguments in order. Two parallel record families
 * share one operation set: one is built on EmChannelSendDomain and EmChannelSend, the other on
 * EmChannelSendBakDomain and EmChannelSendBak. That set covers create, batch create, state change
 * by numeric id or by tenantCode plus record code, update, fetch, delete, and paged query over a
 * Map of criteria. A final group of methods covers dispatching records, ending with a no-argument
 * autoSend.
 */
package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendBakDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendDomain;
import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.em.model.EmChannelSendBak;
import com.talvibex.laser.service.em.model.EmChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Extending BaseService places this contract in the esb service family, and the id string plus
 * each method's code are the identifiers the annotations declare. Renaming a Java method therefore
 * leaves its declared code unchanged, while editing a code string changes what callers address.
 * State-update methods take both a new dataState and an oldDataState plus a free-form Map. Every
 * by-code fetch, delete or state update takes tenantCode alongside the record code.
 */
@ApiService(id = "emChannelSendService", name = "渠道信息推送流水服务", description = "渠道信息推送流水服务服务")
public interface EmChannelSendService extends BaseService {

    /**
     * 新增
     */
    @ApiMethod(code = "evm.channelSend.saveChannelsend", name = "渠道信息推送流水服务新增", paramStr = "emChannelSendDomain", description = "渠道信息推送流水服务新增")
    public String saveChannelsend(EmChannelSendDomain emChannelSendDomain)
            throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "evm.channelSend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "emChannelSendDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveChannelsendBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException;
    /**
     * 状态更新ID
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * This takes the same parameter list as saveChannelsendBatch but has a plural code,
     * saveChannelsendsBatch, and returns a List of EmChannelSend models instead of a single
     * String. A caller choosing between the two picks by the return shape it needs. Its display
     * name is identical to that of saveSendUpmChannelsendBatch, so only the code strings tell
     * those two apart.
     */
    @ApiMethod(code = "evm.channelSend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "emChannelSendDomainList", description = "渠道数据发送批量新增")
    public List<EmChannelSend> saveChannelsendsBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException;

    /**
     * 状态更新CODE
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 修改
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "emChannelSendDomain", description = "渠道信息推送流水服务修改")
    public void updateChannelsend(EmChannelSendDomain emChannelSendDomain) throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "evm.channelSend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
    public EmChannelSend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除
     */
    @ApiMethod(code = "evm.channelSend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "evm.channelSend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<EmChannelSend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取
     */
    @ApiMethod(code = "evm.channelSend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
     EmChannelSend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 根据code删除
     */
    @ApiMethod(code = "evm.channelSend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;


    /**
     * 新增
     */
    @ApiMethod(code = "evm.channelSend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "emChannelSendBakDomain", description = "渠道信息推送流水服务新增")
    public String saveChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain)
            throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "evm.channelSend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "emChannelSendBakDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveChannelsendBakBatch(List<EmChannelSendBakDomain> emChannelSendBakDomainList) throws ApiException;
    /**
     * 状态更新ID
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 状态更新CODE
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 修改
     */
    @ApiMethod(code = "evm.channelSend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "emChannelSendBakDomain", description = "渠道信息推送流水服务修改")
    public void updateChannelsendBak(EmChannelSendBakDomain emChannelSendBakDomain) throws ApiException;

    /**
     * 根据ID获取
     */
    @ApiMethod(code = "evm.channelSend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
    public EmChannelSendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除
     */
    @ApiMethod(code = "evm.channelSend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "evm.channelSend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<EmChannelSendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取
     */
    @ApiMethod(code = "evm.channelSend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
     EmChannelSendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除
     */
    @ApiMethod(code = "evm.channelSend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;


    /**
     * Unlike the other send operations, this takes an EmChannelSend model rather than a domain
     * object, and its paramStr entry emChannelSend matches the Java parameter name. It returns a
     * list of EmChannelSendList entries rather than EmChannelSend records.
     */
    @ApiMethod(code = "evm.channelSend.saveSendUpmChannelsend", name = "发送数据", paramStr = "emChannelSend", description = "发送数据")
    List<EmChannelSendList> saveSendUpmChannelsend(EmChannelSend emChannelSend) throws ApiException;

    /**
     * It has the same input type, return type and display name as saveChannelsendsBatch, so the
     * code string is the only declared difference between them. Keep the two codes distinct when
     * editing either annotation.
     */
    @ApiMethod(code = "evm.channelSend.saveSendUpmChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "emChannelSendDomainList", description = "渠道数据发送批量新增")
    public List<EmChannelSend> saveSendUpmChannelsendBatch(List<EmChannelSendDomain> emChannelSendDomainList) throws ApiException;

    /**
     * The empty paramStr matches the empty parameter list. Like the id getters and the paged
     * queries, this method declares no ApiException.
     */
    @ApiMethod(code = "evm.channelSend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();
}
