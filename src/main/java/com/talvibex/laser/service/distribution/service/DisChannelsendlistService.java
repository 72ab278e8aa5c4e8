package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistbakDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisChannelsendlistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送明细服务类
 *
 */
@ApiService(id = "disChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface DisChannelsendlistService extends BaseService {

    /**
     * 新增渠道数据发送明细
     *
     * @param disChannelsendlistDomain 渠道数据发送明细域对象
     */
    @ApiMethod(code = "dis.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "disChannelsendlistDomain", description = "渠道数据发送明细新增")
    String saveChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) throws ApiException;

    /**
     * 批量新增渠道数据发送明细
     *
     * @param disChannelsendlistDomainList 渠道数据发送明细域对象集合
     */
    @ApiMethod(code = "dis.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    List<DisChannelsendlist> saveChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException;

    /**
     * 更新渠道数据发送明细
     *
     * @param channelsendlistId ID
     * @param dataState         状态
     * @param oldDataState      原状态
     * @param paramMap          附加参数集
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新渠道数据发送明细
     *
     * @param tenantCode             租户
     * @param channelsendlistCode 编码
     * @param dataState              状态
     * @param oldDataState           原状态
     * @param paramMap               附加参数集
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道数据发送明细
     *
     * @param disChannelsendlistDomain 渠道数据发送明细域对象
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "disChannelsendlistDomain", description = "渠道数据发送明细修改")
    void updateChannelsendlist(DisChannelsendlistDomain disChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     *
     * @param channelsendlistId ID
     * @return DisChannelsendlist 渠道数据发送明细
     */
    @ApiMethod(code = "dis.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    DisChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 根据ID删除渠道数据发送明细
     *
     * @param channelsendlistId ID
     */
    @ApiMethod(code = "dis.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道数据发送明细分页查询
     *
     * @param map 请求参数
     * @return QueryResult<DisChannelsendlist> 渠道数据发送明细集合
     */
    @ApiMethod(code = "dis.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    QueryResult<DisChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取渠道数据发送明细
     *
     * @param tenantCode          租户
     * @param channelsendlistCode 编码
     * @return DisChannelsendlist 渠道数据发送明细
     */
    @ApiMethod(code = "dis.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    DisChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     *
     * @param tenantCode          租户
     * @param channelsendlistCode 编码
     */
    @ApiMethod(code = "dis.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 新增  渠道数据发送明细配置
     *
     * @param disChannelsendlistbakDomain 渠道数据发送明细配置域对象
     */
    @ApiMethod(code = "dis.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细配置新增", paramStr = "disChannelsendlistbakDomain", description = "渠道数据发送明细配置新增")
    String saveChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) throws ApiException;

    /**
     * 批量新增 渠道数据发送明细配置
     *
     * @param disChannelsendlistbakDomainList 渠道数据发送明细配置域对象集合
     */
    @ApiMethod(code = "dis.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细配置批量新增", paramStr = "disChannelsendlistbakDomainList", description = "渠道数据发送明细配置批量新增")
    String saveChannelsendlistbakBatch(List<DisChannelsendlistbakDomain> disChannelsendlistbakDomainList) throws ApiException;

    /**
     * 更新 渠道数据发送明细配置
     *
     * @param channelsendlistbakId ID
     * @param dataState         状态
     * @param oldDataState      原状态
     * @param paramMap          附加参数集
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细配置状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细配置状态更新ID")
    void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code更新 渠道数据发送明细配置
     *
     * @param tenantCode             租户
     * @param channelsendlistCode 编码
     * @param dataState              状态
     * @param oldDataState           原状态
     * @param paramMap               附加参数集
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细配置状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细配置状态更新CODE")
    void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改 渠道数据发送明细配置
     *
     * @param disChannelsendlistbakDomain 渠道数据发送明细配置域对象
     */
    @ApiMethod(code = "dis.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细配置修改", paramStr = "disChannelsendlistbakDomain", description = "渠道数据发送明细配置修改")
    void updateChannelsendlistbak(DisChannelsendlistbakDomain disChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取 渠道数据发送明细配置
     *
     * @param channelsendlistbakId ID
     * @return DisChannelsendlistbak 渠道数据发送明细配置
     */
    @ApiMethod(code = "dis.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细配置", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细配置")
    DisChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 根据ID删除 渠道数据发送明细配置
     *
     * @param channelsendlistbakId ID
     */
    @ApiMethod(code = "dis.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细配置", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细配置")
    void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 渠道数据发送明细配置分页查询
     *
     * @param map 请求参数
     * @return QueryResult<DisChannelsendlistbak> 渠道数据发送明细配置集合
     */
    @ApiMethod(code = "dis.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细配置分页查询", paramStr = "map", description = "渠道数据发送明细配置分页查询")
    QueryResult<DisChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取 渠道数据发送明细配置
     *
     * @param tenantCode          租户
     * @param channelsendlistCode 编码
     * @return DisChannelsendlistbak 渠道数据发送明细配置
     */
    @ApiMethod(code = "dis.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细配置", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细配置")
    DisChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除 渠道数据发送明细配置
     *
     * @param tenantCode          租户
     * @param channelsendlistCode 编码
     */
    @ApiMethod(code = "dis.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细配置", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细配置")
    void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 发送数据信息
     *
     * @param disChannelsendlist 渠道数据发送明细
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "disChannelsendlist", description = "推送数据")
    public String saveApiSendChannelsendlist(DisChannelsendlist disChannelsendlist) throws ApiException;

    /**
     * 加载db
     */
    @ApiMethod(code = "dis.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();


}
