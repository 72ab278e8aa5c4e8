/*
 * Declares the ESB-exposed API for channelsend records and their Bak records. The interface is
 * registered under service id prbChannelsendService, and callers reach each method by its
 * @ApiMethod code. Both record types get the same ten operations, keyed either by an Integer id or
 * by a tenantCode plus code pair: single and batch save, state change, full update, get, delete,
 * and paged query by a parameter map. The state-change calls take the new dataState together with
 * an oldDataState and a map of extra values. Two further methods send data. The send method
 * returns PrbChannelsendlist, the model that PrbhannelsendlistService also works with.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbChannelsendBakDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendDomain;
import com.talvibex.laser.service.prb.model.PrbChannelsend;
import com.talvibex.laser.service.prb.model.PrbChannelsendBak;
import com.talvibex.laser.service.prb.model.PrbChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 采购推送接口
 *
 */
@ApiService(id = "prbChannelsendService", name = "采购推送", description = "采购推送服务")
public interface PrbChannelsendService extends BaseService {
    /**
     * 采购推送新增
     * @param prbChannelsendDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.saveChannelsend", name = "采购推送新增", paramStr = "prbChannelsendDomain", description = "采购推送新增")
    public String saveChannelsend(PrbChannelsendDomain prbChannelsendDomain) throws ApiException;

    /**
     * 采购推送批量新增
     * @param prbChannelsendDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.saveChannelsendBatch", name = "采购推送批量新增", paramStr = "prbChannelsendDomainList", description = "采购推送批量新增")
    public String saveChannelsendBatch(List<PrbChannelsendDomain> prbChannelsendDomainList) throws ApiException;

    /**
     * 采购推送状态更新ID
     * @param channelsendId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsendState", name = "采购推送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "采购推送状态更新ID")
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 采购推送状态更新CODE
     * @param tenantCode
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsendStateByCode", name = "采购推送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "采购推送状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * 采购推送修改
     * @param prbChannelsendDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsend", name = "采购推送修改", paramStr = "prbChannelsendDomain", description = "采购推送修改")
    public void updateChannelsend(PrbChannelsendDomain prbChannelsendDomain) throws ApiException;

    /**
     * 根据ID获取采购推送
     * @param channelsendId
     * @return
     */
    @ApiMethod(code = "prb.channelsend.getChannelsend", name = "根据ID获取采购推送", paramStr = "channelsendId", description = "根据ID获取采购推送")
    public PrbChannelsend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除采购推送
     * @param channelsendId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.deleteChannelsend", name = "根据ID删除采购推送", paramStr = "channelsendId", description = "根据ID删除采购推送")
    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 采购推送分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.channelsend.queryChannelsendPage", name = "采购推送分页查询", paramStr = "map", description = "采购推送分页查询")
    public QueryResult<PrbChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送
     * @param tenantCode
     * @param channelsendCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.getChannelsendByCode", name = "根据code获取采购推送", paramStr = "tenantCode,channelsendCode", description = "根据code获取采购推送")
    public PrbChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 根据code删除采购推送
     * @param tenantCode
     * @param channelsendCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.deleteChannelsendByCode", name = "根据code删除采购推送", paramStr = "tenantCode,channelsendCode", description = "根据code删除采购推送")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 采购推送新增
     * @param prbChannelsendBakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.saveChannelsendBak", name = "采购推送新增", paramStr = "prbChannelsendBakDomain", description = "采购推送新增")
    public String saveChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain) throws ApiException;

    /**
     * 采购推送批量新增
     * @param prbChannelsendBakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.saveChannelsendBakBatch", name = "采购推送批量新增", paramStr = "prbChannelsendBakDomainList", description = "采购推送批量新增")
    public String saveChannelsendBakBatch(List<PrbChannelsendBakDomain> prbChannelsendBakDomainList) throws ApiException;

    /**
     * 采购推送状态更新ID
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsendBakState", name = "采购推送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "采购推送状态更新ID")
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * 采购推送状态更新CODE
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsendBakStateByCode", name = "采购推送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "采购推送状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 采购推送修改
     * @param prbChannelsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.updateChannelsendBak", name = "采购推送修改", paramStr = "prbChannelsendBakDomain", description = "采购推送修改")
    public void updateChannelsendBak(PrbChannelsendBakDomain prbChannelsendBakDomain) throws ApiException;

    /**
     * 根据ID获取采购推送
     * @param channelsendBakId
     * @return
     */
    @ApiMethod(code = "prb.channelsend.getChannelsendBak", name = "根据ID获取采购推送", paramStr = "channelsendBakId", description = "根据ID获取采购推送")
    public PrbChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除采购推送
     * @param channelsendBakId
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.deleteChannelsendBak", name = "根据ID删除采购推送", paramStr = "channelsendBakId", description = "根据ID删除采购推送")
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 采购推送分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "prb.channelsend.queryChannelsendBakPage", name = "采购推送分页查询", paramStr = "map", description = "采购推送分页查询")
    public QueryResult<PrbChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取采购推送
     * @param tenantCode
     * @param channelsendBakCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.getChannelsendBakByCode", name = "根据code获取采购推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取采购推送")
    public PrbChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除采购推送
     * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "prb.channelsend.deleteChannelsendBakByCode", name = "根据code删除采购推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除采购推送")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * Exposed under code prb.channelsend.saveSendChannelsend with paramStr prbChannelsend. As in
     * every method of this interface, paramStr lists the Java parameter names in declaration
     * order, so keep it in step with the signature when changing one. Unlike the CRUD methods, it
     * takes the PrbChannelsend model rather than a Domain object. It returns a list of
     * PrbChannelsendlist rows instead of a code string and declares no ApiException.
     */
    @ApiMethod(code = "prb.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "prbChannelsend", description = "发送数据")
    List<PrbChannelsendlist> saveSendChannelsend(PrbChannelsend prbChannelsend);

    /**
     * Takes no arguments, so its paramStr is empty. It returns nothing, so the caller gets no
     * result back from it. Its name and description repeat those of saveSendChannelsend, and only
     * the code prb.channelsend.autoSend tells the two apart.
     */
    @ApiMethod(code = "prb.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();
}
