package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendlistbakDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlist;
import com.talvibex.laser.service.evaluate.model.ResChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 评价推送服务接口
 * </p>
 *
 */
@ApiService(id = "resChannelsendlistService", name = "评价推送服务", description = "评价推送服务服务")
public interface ResChannelsendlistService extends BaseService {

    /**
     * 评价推送服务新增
     *
     * @param resChannelsendlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveChannelsendlist", name = "评价推送服务新增", paramStr = "resChannelsendlistDomain", description = "评价推送服务新增")
    String saveChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) throws ApiException;

    /**
     * 评价推送服务批量新增
     *
     * @param resChannelsendlistDomainList 评价推送信息列表
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveChannelsendlistBatch", name = "评价推送服务批量新增", paramStr = "resChannelsendlistDomainList", description = "评价推送服务批量新增")
    String saveChannelsendlistBatch(List<ResChannelsendlistDomain> resChannelsendlistDomainList) throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     *
     * @param disChannelsendlistDomainList 评价推送信息列表
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    List<ResChannelsendlist> saveChannelsendlistsBatch(List<ResChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException;

    /**
     * 评价推送服务状态更新ID
     *
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlistState", name = "评价推送服务状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "评价推送服务状态更新ID")
    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 评价推送服务状态更新CODE
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlistStateByCode", name = "评价推送服务状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "评价推送服务状态更新CODE")
    void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 评价推送服务修改
     *
     * @param resChannelsendlistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlist", name = "评价推送服务修改", paramStr = "resChannelsendlistDomain", description = "评价推送服务修改")
    void updateChannelsendlist(ResChannelsendlistDomain resChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取评价推送服务
     *
     * @param channelsendlistId
     * @return
     */
    @ApiMethod(code = "res.channelsend.getChannelsendlist", name = "根据ID获取评价推送服务", paramStr = "channelsendlistId", description = "根据ID获取评价推送服务")
    ResChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 根据ID删除评价推送服务
     *
     * @param channelsendlistId
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.deleteChannelsendlist", name = "根据ID删除评价推送服务", paramStr = "channelsendlistId", description = "根据ID删除评价推送服务")
    void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 评价推送服务分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "res.channelsend.queryChannelsendlistPage", name = "评价推送服务分页查询", paramStr = "map", description = "评价推送服务分页查询")
    QueryResult<ResChannelsendlist> queryChannelsendlistPage(Map<String, Object> paramMap);

    /**
     * 根据code获取评价推送服务
     *
     * @param tenantCode          租户编码
     * @param channelsendlistCode
     * @return ResChannelsendlist
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.getChannelsendlistByCode", name = "根据code获取评价推送服务", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取评价推送服务")
    ResChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除评价推送服务
     *
     * @param tenantCode           租户编码
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.deleteChannelsendlistByCode", name = "根据code删除评价推送服务", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除评价推送服务")
    void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 评价推送服务新增
     *
     * @param resChannelsendlistbakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveChannelsendlistbak", name = "评价推送服务新增", paramStr = "resChannelsendlistbakDomain", description = "评价推送服务新增")
    String saveChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) throws ApiException;

    /**
     * 评价推送服务批量新增
     *
     * @param resChannelsendlistbakDomainList 评价推送信息列表
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveChannelsendlistbakBatch", name = "评价推送服务批量新增", paramStr = "resChannelsendlistbakDomainList", description = "评价推送服务批量新增")
    String saveChannelsendlistbakBatch(List<ResChannelsendlistbakDomain> resChannelsendlistbakDomainList) throws ApiException;

    /**
     * 评价推送服务状态更新ID
     *
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlistbakState", name = "评价推送服务状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "评价推送服务状态更新ID")
    void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 评价推送服务状态更新CODE
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlistbakStateByCode", name = "评价推送服务状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "评价推送服务状态更新CODE")
    void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 评价推送服务修改
     *
     * @param resChannelsendlistbakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.updateChannelsendlistbak", name = "评价推送服务修改", paramStr = "resChannelsendlistbakDomain", description = "评价推送服务修改")
    void updateChannelsendlistbak(ResChannelsendlistbakDomain resChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取评价推送服务
     *
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "res.channelsend.getChannelsendlistbak", name = "根据ID获取评价推送服务", paramStr = "channelsendlistbakId", description = "根据ID获取评价推送服务")
    ResChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 根据ID删除评价推送服务
     *
     * @param channelsendlistbakId
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.deleteChannelsendlistbak", name = "根据ID删除评价推送服务", paramStr = "channelsendlistbakId", description = "根据ID删除评价推送服务")
    void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 评价推送服务分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "res.channelsend.queryChannelsendlistbakPage", name = "评价推送服务分页查询", paramStr = "map", description = "评价推送服务分页查询")
    QueryResult<ResChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> paramMap);

    /**
     * 根据code获取评价推送服务
     *
     * @param tenantCode          租户编码
     * @param channelsendlistCode
     * @return ResChannelsendlistbak
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.getChannelsendlistbakByCode", name = "根据code获取评价推送服务", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取评价推送服务")
    ResChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除评价推送服务
     *
     * @param tenantCode           租户编码
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.deleteChannelsendlistbakByCode", name = "根据code删除评价推送服务", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除评价推送服务")
    void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 推送数据
     *
     * @return 处理结果
     * @throws ApiException
     */
    @ApiMethod(code = "res.channelsend.saveApiSendChannelsendlist", name = "推送数据", paramStr = "resChannelsendlist", description = "推送数据")
    String saveApiSendChannelsendlist(ResChannelsendlist resChannelsendlist) throws ApiException;

    /**
     * 加载db
     */
    @ApiMethod(code = "res.channelsend.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    void loadSendChannelsendlistProcess();

}
