package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendlistbakDomain;
import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.at.model.AtChannelsendlistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * AtChannelsendlistService
 * 竞价推送明细服务类
 *
 * @Description: 竞价推送明细服务
 *
 */
@ApiService(id = "atChannelsendlistService", name = "竞价推送明细", description = "竞价推送明细服务")
public interface AtChannelsendlistService extends BaseService {


    /**
     * 保存竞价推送明细
     * @param atChannelsendlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.saveChannelsendlist", name = "竞价推送明细新增", paramStr = "atChannelsendlistDomain", description = "竞价推送明细新增")
    String saveChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException;

    /**
     * 保存竞价推送明细
     * @param atChannelsendlistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.saveChannelsendlistBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistDomainList", description = "竞价推送明细批量新增")
    List<AtChannelsendlist> saveChannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException;


    /**
     * 更新竞价推送明细状态
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlistState", name = "竞价推送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "竞价推送明细状态更新ID")
    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新竞价推送明细状态
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlistStateByCode", name = "竞价推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "竞价推送明细状态更新CODE")
    void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改竞价推送明细
     * @param atChannelsendlistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlist", name = "竞价推送明细修改", paramStr = "atChannelsendlistDomain", description = "竞价推送明细修改")
    void updateChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送明细
     * @param channelsendlistId
     * @return
     */
    @ApiMethod(code = "at.channelsendlist.getChannelsendlist", name = "根据ID获取竞价推送明细", paramStr = "channelsendlistId", description = "根据ID获取竞价推送明细")
    AtChannelsendlist getChannelsendlist(Integer channelsendlistId);


    /**
     * 根据ID删除竞价推送明细
     * @param channelsendlistId
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.deleteChannelsendlist", name = "根据ID删除竞价推送明细", paramStr = "channelsendlistId", description = "根据ID删除竞价推送明细")
    void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 查询竞价推送明细表
     * @param map
     * @return
     */
    @ApiMethod(code = "at.channelsendlist.queryChannelsendlistPage", name = "竞价推送明细分页查询", paramStr = "map", description = "竞价推送明细分页查询")
    QueryResult<AtChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);


    /**
     * 根据code tenant获取竞价推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.getChannelsendlistByCode", name = "根据code获取竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取竞价推送明细")
    AtChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据tenant code删除竞价推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除竞价推送明细")
    void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    ///////////////////////////bak///////////////////////////
    /**
     * 保存竞价推送明细
     * @param atChannelsendlistbakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.saveChannelsendlistbak", name = "竞价推送明细新增", paramStr = "atChannelsendlistbakDomain", description = "竞价推送明细新增")
    String saveChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException;

    /**
     * 保存竞价推送明细
     * @param atChannelsendlistbakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.saveChannelsendlistbakBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistbakDomainList", description = "竞价推送明细批量新增")
    String saveChannelsendlistbakBatch(List<AtChannelsendlistbakDomain> atChannelsendlistbakDomainList) throws ApiException;


    /**
     * 更新竞价推送明细状态
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlistbakState", name = "竞价推送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "竞价推送明细状态更新ID")
    void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新竞价推送明细状态
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlistbakStateByCode", name = "竞价推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "竞价推送明细状态更新CODE")
    void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改竞价推送明细
     * @param atChannelsendlistbakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.updateChannelsendlistbak", name = "竞价推送明细修改", paramStr = "atChannelsendlistbakDomain", description = "竞价推送明细修改")
    void updateChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送明细
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "at.channelsendlist.getChannelsendlistbak", name = "根据ID获取竞价推送明细", paramStr = "channelsendlistbakId", description = "根据ID获取竞价推送明细")
    AtChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);


    /**
     * 根据ID删除竞价推送明细表
     * @param channelsendlistbakId
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除竞价推送明细", paramStr = "channelsendlistbakId", description = "根据ID删除竞价推送明细")
    void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 查询竞价推送明细表
     * @param map
     * @return
     */
    @ApiMethod(code = "at.channelsendlist.queryChannelsendlistbakPage", name = "竞价推送明细分页查询", paramStr = "map", description = "竞价推送明细分页查询")
    QueryResult<AtChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);


    /**
     * 根据code tenant获取竞价推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取竞价推送明细")
    AtChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据tenant code删除竞价推送明细
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除竞价推送明细")
    void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 推送数据
     * @param atChannelsendlist
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "at.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "atChannelsendlist", description = "推送数据")
    boolean saveApiSendChannelsendlist(AtChannelsendlist atChannelsendlist) throws ApiException;

    /**
     * 加载db
     */
    @ApiMethod(code = "at.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    void loadSendChannelsendlistProcess();
}
