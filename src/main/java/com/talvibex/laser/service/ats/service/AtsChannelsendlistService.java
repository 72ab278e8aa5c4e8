package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtChannelsendlistDomain;
import com.talvibex.laser.service.ats.domain.AtChannelsendlistbakDomain;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: AtsChannelsendlistService
 * </p>
 * <p>
 * Description: AtsChannelsendlistService 接口
 * </p>
 *
 */
@ApiService(id = "atsChannelsendlistService", name = "竞价推送明细", description = "竞价推送明细服务")
public interface AtsChannelsendlistService extends BaseService {
    /**
     * 竞价推送明细新增
     *
     * @param atChannelsendlistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsendlist.saveChannelsendlist", name = "竞价推送明细新增", paramStr = "atChannelsendlistDomain", description = "竞价推送明细新增")

    public String saveChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException;

    /**
     * 竞价推送明细批量新增
     *
     * @param atChannelsendlistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsendlist.saveChannelsendlistBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistDomainList", description = "竞价推送明细批量新增")

    public List<AtSingleChannelsendlist> saveChannelsendlistBatch(List<AtChannelsendlistDomain> atChannelsendlistDomainList) throws ApiException;

    /**
     * 竞价推送明细状态更新ID
     *
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlistState", name = "竞价推送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "竞价推送明细状态更新ID")

    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送明细状态更新CODE
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlistStateByCode", name = "竞价推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "竞价推送明细状态更新CODE")

    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送明细修改
     *
     * @param atChannelsendlistDomain
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlist", name = "竞价推送明细修改", paramStr = "atChannelsendlistDomain", description = "竞价推送明细修改")

    public void updateChannelsendlist(AtChannelsendlistDomain atChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送明细
     *
     * @param channelsendlistId
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.getChannelsendlist", name = "根据ID获取竞价推送明细", paramStr = "channelsendlistId", description = "根据ID获取竞价推送明细")

    public AtSingleChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 根据ID删除竞价推送明细
     *
     * @param channelsendlistId
     */
    @ApiMethod(code = "ats.channelsendlist.deleteChannelsendlist", name = "根据ID删除竞价推送明细", paramStr = "channelsendlistId", description = "根据ID删除竞价推送明细")

    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 竞价推送明细分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.queryChannelsendlistPage", name = "竞价推送明细分页查询", paramStr = "map", description = "竞价推送明细分页查询")

    public QueryResult<AtSingleChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取竞价推送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.getChannelsendlistByCode", name = "根据code获取竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取竞价推送明细")

    public AtSingleChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除竞价推送明细
     *
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "ats.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除竞价推送明细")

    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 竞价推送明细新增
     *
     * @param atChannelsendlistbakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsendlist.saveChannelsendlistbak", name = "竞价推送明细新增", paramStr = "atChannelsendlistbakDomain", description = "竞价推送明细新增")

    public String saveChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException;

    /**
     * 竞价推送明细批量新增
     *
     * @param atChannelsendlistbakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsendlist.saveChannelsendlistbakBatch", name = "竞价推送明细批量新增", paramStr = "atChannelsendlistbakDomainList", description = "竞价推送明细批量新增")

    public String saveChannelsendlistbakBatch(List<AtChannelsendlistbakDomain> atChannelsendlistbakDomainList) throws ApiException;

    /**
     * 竞价推送明细状态更新ID
     *
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlistbakState", name = "竞价推送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "竞价推送明细状态更新ID")

    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送明细状态更新CODE
     *
     * @param tenantCode
     * @param channelsendlistbakCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlistbakStateByCode", name = "竞价推送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "竞价推送明细状态更新CODE")

    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 竞价推送明细修改
     *
     * @param atChannelsendlistbakDomain
     */
    @ApiMethod(code = "ats.channelsendlist.updateChannelsendlistbak", name = "竞价推送明细修改", paramStr = "atChannelsendlistbakDomain", description = "竞价推送明细修改")

    public void updateChannelsendlistbak(AtChannelsendlistbakDomain atChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取竞价推送明细
     *
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.getChannelsendlistbak", name = "根据ID获取竞价推送明细", paramStr = "channelsendlistbakId", description = "根据ID获取竞价推送明细")

    public AtSingleChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 根据ID删除竞价推送明细
     *
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "ats.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除竞价推送明细", paramStr = "channelsendlistbakId", description = "根据ID删除竞价推送明细")

    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 竞价推送明细分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.queryChannelsendlistbakPage", name = "竞价推送明细分页查询", paramStr = "map", description = "竞价推送明细分页查询")

    public QueryResult<AtSingleChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取竞价推送明细
     *
     * @param tenantCode
     * @param channelsendlistbakCode
     * @return
     */
    @ApiMethod(code = "ats.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取竞价推送明细")

    public AtSingleChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 根据code删除竞价推送明细
     *
     * @param tenantCode
     * @param channelsendlistbakCode
     */
    @ApiMethod(code = "ats.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除竞价推送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除竞价推送明细")

    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 推送数据
     * @param atChannelsendlist
     * @throws ApiException
     */
    @ApiMethod(code = "ats.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "atChannelsendlist", description = "推送数据")
    public boolean  saveApiSendChannelsendlist(AtSingleChannelsendlist atChannelsendlist) throws ApiException;

    /**
     * 加载db
     */
    @ApiMethod(code = "ats.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();
}
