/*
 * Declares the ESB service registered as atsChannelsendService, whose methods are each exposed
 * under the dotted code in their ApiMethod annotation, with paramStr naming the arguments in
 * declaration order. It holds two parallel sets of operations with the same shapes, one for
 * channelsend records and one for their Bak counterparts. Each set saves single or batch domain
 * objects, reads or deletes a record by numeric ID or by tenantCode plus a record code, changes a
 * record's state, edits it, and pages through records with a parameter map. The two batch saves
 * differ in return type: the main one returns the saved AtSingleChannelsend models, and the Bak
 * one returns a single String. Both state-update forms take the target dataState together with an
 * oldDataState and an extra map, so callers supply the state they expect the record to be in as
 * well as the new one. The last two methods carry the same name and description and are told apart
 * only by their codes.
 */
package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtChannelsendBakDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendDomain;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendBak;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: AtsChannelsendService
 * </p>
 * <p>
 * Description: AtsChannelsendService 接口
 * </p>
 *
 */
@ApiService(id = "atsChannelsendService", name = "竞价推送", description = "竞价推送服务")
public interface AtsChannelsendService extends BaseService {
    /**
     * 竞价推送新增
     *
     * @param atChannelsendDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsend.saveChannelsend", name = "竞价推送新增", paramStr = "atChannelsendDomain", description = "竞价推送新增")

    public String saveChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException;

    /**
     * 竞价推送批量新增
     *
     * @param atChannelsendDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsend.saveChannelsendBatch", name = "竞价推送批量新增", paramStr = "atChannelsendDomainList", description = "竞价推送批量新增")

    public List<AtSingleChannelsend> saveChannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException;

    /**
     * 竞价推送状态更新ID
     *
     * @param channelsendId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsendState", name = "竞价推送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "竞价推送状态更新ID")

    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送状态更新CODE
     *
     * @param tenantCode
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsendStateByCode", name = "竞价推送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "竞价推送状态更新CODE")

    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送修改
     *
     * @param atChannelsendDomain
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsend", name = "竞价推送修改", paramStr = "atChannelsendDomain", description = "竞价推送修改")

    public void updateChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送
     *
     * @param channelsendId
     * @return
     */
    @ApiMethod(code = "ats.channelsend.getChannelsend", name = "根据ID获取竞价推送", paramStr = "channelsendId", description = "根据ID获取竞价推送")

    public AtSingleChannelsend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除竞价推送
     *
     * @param channelsendId
     */
    @ApiMethod(code = "ats.channelsend.deleteChannelsend", name = "根据ID删除竞价推送", paramStr = "channelsendId", description = "根据ID删除竞价推送")

    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 竞价推送分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.channelsend.queryChannelsendPage", name = "竞价推送分页查询", paramStr = "map", description = "竞价推送分页查询")

    public QueryResult<AtSingleChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取竞价推送
     *
     * @param tenantCode
     * @param channelsendCode
     * @return
     */
    @ApiMethod(code = "ats.channelsend.getChannelsendByCode", name = "根据code获取竞价推送", paramStr = "tenantCode,channelsendCode", description = "根据code获取竞价推送")

    public AtSingleChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 根据code删除竞价推送
     *
     * @param tenantCode
     * @param channelsendCode
     */
    @ApiMethod(code = "ats.channelsend.deleteChannelsendByCode", name = "根据code删除竞价推送", paramStr = "tenantCode,channelsendCode", description = "根据code删除竞价推送")

    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 竞价推送新增
     *
     * @param atChannelsendBakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsend.saveChannelsendBak", name = "竞价推送新增", paramStr = "atChannelsendBakDomain", description = "竞价推送新增")

    public String saveChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException;

    /**
     * 竞价推送批量新增
     *
     * @param atChannelsendBakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsend.saveChannelsendBakBatch", name = "竞价推送批量新增", paramStr = "atChannelsendBakDomainList", description = "竞价推送批量新增")

    public String saveChannelsendBakBatch(List<AtChannelsendBakDomain> atChannelsendBakDomainList) throws ApiException;

    /**
     * 竞价推送状态更新ID
     *
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsendBakState", name = "竞价推送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "竞价推送状态更新ID")

    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送状态更新CODE
     *
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsendBakStateByCode", name = "竞价推送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "竞价推送状态更新CODE")

    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送修改
     *
     * @param atChannelsendBakDomain
     */
    @ApiMethod(code = "ats.channelsend.updateChannelsendBak", name = "竞价推送修改", paramStr = "atChannelsendBakDomain", description = "竞价推送修改")

    public void updateChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送
     *
     * @param channelsendBakId
     * @return
     */
    @ApiMethod(code = "ats.channelsend.getChannelsendBak", name = "根据ID获取竞价推送", paramStr = "channelsendBakId", description = "根据ID获取竞价推送")

    public AtSingleChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除竞价推送
     *
     * @param channelsendBakId
     */
    @ApiMethod(code = "ats.channelsend.deleteChannelsendBak", name = "根据ID删除竞价推送", paramStr = "channelsendBakId", description = "根据ID删除竞价推送")

    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 竞价推送分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.channelsend.queryChannelsendBakPage", name = "竞价推送分页查询", paramStr = "map", description = "竞价推送分页查询")

    public QueryResult<AtSingleChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取竞价推送
     *
     * @param tenantCode
     * @param channelsendBakCode
     * @return
     */
    @ApiMethod(code = "ats.channelsend.getChannelsendBakByCode", name = "根据code获取竞价推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取竞价推送")

    public AtSingleChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除竞价推送
     *
     * @param tenantCode
     * @param channelsendBakCode
     */
    @ApiMethod(code = "ats.channelsend.deleteChannelsendBakByCode", name = "根据code删除竞价推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除竞价推送")

    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
    /**
     * Unlike the save methods, this takes an already-built AtSingleChannelsend model rather than a
     * domain object, and the ApiMethod exposes that argument as atChannelsend. It returns
     * AtSingleChannelsendlist items, the same detail model that AtsChannelsendlistService saves,
     * reads and passes to saveApiSendChannelsendlist. Any caller that goes on to feed those items
     * to that service should expect the item type to match. No ApiException is declared, so only
     * unchecked exceptions can reach a caller. The returned list is the only result a caller gets
     * back.
     */
    @ApiMethod(code = "ats.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "atChannelsend", description = "发送数据")
    public List<AtSingleChannelsendlist> saveSendChannelsend(AtSingleChannelsend atChannelsend);

    /**
     * Takes no arguments and returns nothing, so whatever records it works on are not supplied by
     * the caller and its effects are visible only through later reads such as the page queries
     * above. Like saveSendChannelsend it declares no ApiException, so a caller invoking it through
     * its code sees failures only as unchecked exceptions.
     */
    @ApiMethod(code = "ats.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend();
}
