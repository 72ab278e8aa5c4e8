/*
 * Declares the ESB-exposed API, under service id prbhannelsendlistService, for channelsendlist
 * rows and their bak rows, and callers reach each method by an @ApiMethod code under the
 * prb.channelsendlist prefix. Both row types get matching operations: single and batch save, state
 * change by id or by tenantCode plus code, full update, get, delete, and paged query by a
 * parameter map. The batch save for channelsendlist rows returns the saved PrbChannelsendlist
 * models, while every other save method returns a String. One extra method sends a single
 * PrbChannelsendlist, the same model that PrbChannelsendService.saveSendChannelsend returns in a
 * list.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendlistbakDomain;
import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.prb.model.PrbChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 采购推送明细接口
 *
 */
@ApiService(id = "prbhannelsendlistService", name = "采购推送明细", description = "采购推送明细服务")
public interface PrbhannelsendlistService extends BaseService {
    /**
     * 采购推送明细新增
     * @param prbChannelsendlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.saveChannelsendlist", name = "采购推送明细新增", paramStr = "prbChannelsendlistDomain", description = "采购推送明细新增")
    public String saveChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain) throws ApiException;

    /**
     * 采购推送明细批量新增
     * @param prbChannelsendlistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.saveChannelsendlistBatch", name = "采购推送明细批量新增", paramStr = "prbChannelsendlistDomainList", description = "采购推送明细批量新增")
    public List<PrbChannelsendlist> saveChannelsendlistBatch(List<PrbChannelsendlistDomain> prbChannelsendlistDomainList)
            throws ApiException;

    /**
     * 采购推送明细状态更新ID
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlistState", name = "采购推送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "采购推送明细状态更新ID")
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * 采购推送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlistStateByCode", name = "采购推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "采购推送明细状态更新CODE")
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购推送明细修改
     * @param prbChannelsendlistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlist", name = "采购推送明细修改", paramStr = "prbChannelsendlistDomain", description = "采购推送明细修改")
    public void updateChannelsendlist(PrbChannelsendlistDomain prbChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取采购推送明细
     * @param channelsendlistId
     * @return
     */
    @ApiMethod(code = "prb.channelsendlist.getChannelsendlist", name = "根据ID获取采购推送明细", paramStr = "channelsendlistId", description = "根据ID获取采购推送明细")
    public PrbChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 根据ID删除采购推送明细
     * @param channelsendlistId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.deleteChannelsendlist", name = "根据ID删除采购推送明细", paramStr = "channelsendlistId", description = "根据ID删除采购推送明细")
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 采购推送明细分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.channelsendlist.queryChannelsendlistPage", name = "采购推送明细分页查询", paramStr = "map", description = "采购推送明细分页查询")
    public QueryResult<PrbChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.getChannelsendlistByCode", name = "根据code获取采购推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取采购推送明细")
    public PrbChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除采购推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除采购推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除采购推送明细")
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 采购推送明细新增
     * @param prbChannelsendlistbakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.saveChannelsendlistbak", name = "采购推送明细新增", paramStr = "prbChannelsendlistbakDomain", description = "采购推送明细新增")
    public String saveChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain) throws ApiException;

    /**
     * 采购推送明细批量新增
     * @param prbChannelsendlistbakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.saveChannelsendlistbakBatch", name = "采购推送明细批量新增", paramStr = "prbChannelsendlistbakDomainList", description = "采购推送明细批量新增")
    public String saveChannelsendlistbakBatch(List<PrbChannelsendlistbakDomain> prbChannelsendlistbakDomainList)
            throws ApiException;

    /**
     * 采购推送明细状态更新ID
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlistbakState", name = "采购推送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "采购推送明细状态更新ID")
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * 采购推送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlistbakStateByCode", name = "采购推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "采购推送明细状态更新CODE")
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购推送明细修改
     * @param prbChannelsendlistbakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.updateChannelsendlistbak", name = "采购推送明细修改", paramStr = "prbChannelsendlistbakDomain", description = "采购推送明细修改")
    public void updateChannelsendlistbak(PrbChannelsendlistbakDomain prbChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取采购推送明细
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "prb.channelsendlist.getChannelsendlistbak", name = "根据ID获取采购推送明细", paramStr = "channelsendlistbakId", description = "根据ID获取采购推送明细")
    public PrbChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 根据ID删除采购推送明细
     * @param channelsendlistbakId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除采购推送明细", paramStr = "channelsendlistbakId", description = "根据ID删除采购推送明细")
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 采购推送明细分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.channelsendlist.queryChannelsendlistbakPage", name = "采购推送明细分页查询", paramStr = "map", description = "采购推送明细分页查询")
    public QueryResult<PrbChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送明细
     * @param tenantCode
     * @param channelsendlistbakCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取采购推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取采购推送明细")
    public PrbChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode)
            throws ApiException;

    /**
     * 根据code删除采购推送明细
     * @param tenantCode
     * @param channelsendlistbakCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除采购推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除采购推送明细")
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * Exposed as prb.channelsendlist.saveApiSendChannelsendlist. Unlike the save methods above, it
     * takes a PrbChannelsendlist model rather than a Domain object; it returns a String and
     * declares ApiException. A caller can pass it an element of the list that
     * PrbChannelsendService.saveSendChannelsend returns, since both use the same model type, but
     * nothing in these signatures requires that order of calls.
     */
    @ApiMethod(code = "prb.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "prbChannelsendlist", description = "推送数据")
    String saveApiSendChannelsendlist(PrbChannelsendlist prbChannelsendlist) throws ApiException;
}
