/*
 * Declares the remote contract for channel push records (渠道信息推送流水): each method carries an
 * @ApiMethod code under the sp.spChannelsend prefix, and its paramStr repeats its parameter names
 * in order. A record is addressed either by an Integer id or by tenantCode together with
 * channelsendCode. Writes take SpChannelsendDomain and reads return the SpChannelsend model. A
 * single save returns a String, while a batch save returns a List<SpChannelsend>. State updates
 * pass both a dataState and an oldDataState, plus an extension map. saveSendspChannelsend takes a
 * stored SpChannelsend model and returns SpChannelsendlist detail rows, the type that
 * SpChannelsendlistService manages.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务接口
 *
 */
@ApiService(id = "spChannelsendService", name = "渠道信息推送流水", description = "渠道信息推送流水服务")
public interface SpChannelsendService extends BaseService {

    /**
     * 渠道信息推送流水新增
     *
     * @param spChannelsendDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.saveChannelsend", name = "渠道信息推送流水新增", paramStr = "spChannelsendDomain", description = "渠道信息推送流水新增")
    String saveChannelsend(SpChannelsendDomain spChannelsendDomain) throws ApiException;

    /**
     * 渠道信息推送流水批量新增
     *
     * @param spChannelsendDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.saveChannelsendBatch", name = "渠道信息推送流水批量新增", paramStr = "spChannelsendDomainList", description = "渠道信息推送流水批量新增")
    List<SpChannelsend> saveChannelsendBatch(List<SpChannelsendDomain> spChannelsendDomainList) throws ApiException;

    /**
     * 渠道信息推送流水状态更新ID
    *
     *
     * @param channelsendId
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.updateChannelsendState", name = "渠道信息推送流水状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道信息推送流水状态更新CODE
    *
     *
     * @param tenantCode
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param map        扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.updateChannelsendStateByCode", name = "渠道信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道信息推送流水修改
     *
     * @param spChannelsendDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.updateChannelsend", name = "渠道信息推送流水修改", paramStr = "spChannelsendDomain", description = "渠道信息推送流水修改")
    void updateChannelsend(SpChannelsendDomain spChannelsendDomain) throws ApiException;

    /**
     * 根据ID获取渠道信息推送流水
    
     *
     * @param channelsendId
     * @return SpChannelsend
     */
    @ApiMethod(code = "sp.spChannelsend.getChannelsend", name = "根据ID获取渠道信息推送流水", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水")
    SpChannelsend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除渠道信息推送流水
     *
     * @param channelsendId
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水")
    void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 渠道信息推送流水分页查询
     *
     * @param map
     * @return QueryResult<SpChannelsend>
     */
    @ApiMethod(code = "sp.spChannelsend.queryChannelsendPage", name = "渠道信息推送流水分页查询", paramStr = "map", description = "渠道信息推送流水分页查询")
    QueryResult<SpChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取渠道信息推送流水
    	 * @param tenantCode
     * @param channelsendCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水")
    SpChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;
    /**
     * 根据code删除渠道信息推送流水
    	 * @param tenantCode
     * @param channelsendCode
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode)
            throws ApiException;
    /**
     * 发送数据
     *
     * @param spChannelsend
     * @return List<SpChannelsendlist>
     * @throws ApiException
     */
    @ApiMethod(code = "sp.spChannelsend.saveSendspChannelsend", name = "发送数据", paramStr = "spChannelsend", description = "发送数据")
    List<SpChannelsendlist> saveSendspChannelsend(SpChannelsend spChannelsend)
            throws ApiException;
    
    /**
     * Unlike every other method here, autoSend takes no arguments and has an empty paramStr. It
     * returns void and, like getChannelsend and queryChannelsendPage, declares no ApiException, so
     * a caller gets neither a result nor a checked failure to handle. It shares the name and
     * description 发送数据 with saveSendspChannelsend. Only their codes, sp.spChannelsend.autoSend and
     * sp.spChannelsend.saveSendspChannelsend, tell the two apart, so a caller must pick by code,
     * not by display name.
     */
    @ApiMethod(code = "sp.spChannelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();


}
