/*
 * Declares the remote contract for backup copies of channel-send records: create one record or a
 * list, change a record's data state or its fields, fetch it, delete it, and page through records.
 * The state update, the fetch and the delete each come in two forms. One form addresses the record
 * by an Integer id. The other addresses it by tenantCode plus channelsendBakCode. Writes take a
 * CrmsChannelSendBakDomain, single reads return the CrmsChannelSendBak model, and paging takes a
 * free-form Map and returns a QueryResult of that model.
 */
package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crmsChannelSendBakService", name="服务单信息推送流水_BAK", description="服务单信息推送流水_BAK服务")
public interface CrmsChannelSendBakService  extends BaseService{

    

	/**
     * 服务单信息推送流水_BAK新增
     * @param crmsChannelSendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.saveChannelSendBak", name = "服务单信息推送流水_BAK新增", paramStr = "crmsChannelSendBakDomain", description = "服务单信息推送流水_BAK新增")
    public String saveChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException;

	/**
     * 服务单信息推送流水_BAK批量新增
     * @param crmsChannelSendBakDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.saveChannelSendBakBatch", name = "服务单信息推送流水_BAK批量新增", paramStr = "crmsChannelSendBakDomainList", description = "服务单信息推送流水_BAK批量新增")
    public String saveChannelSendBakBatch(List<CrmsChannelSendBakDomain> crmsChannelSendBakDomainList) throws ApiException;
    /**
     * 服务单信息推送流水_BAK状态更新ID
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBakState", name = "服务单信息推送流水_BAK状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "服务单信息推送流水_BAK状态更新ID")
    public void updateChannelSendBakState(Integer channelsendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;

    /**
     * 服务单信息推送流水_BAK状态更新CODE
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBakStateByCode", name = "服务单信息推送流水_BAK状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "服务单信息推送流水_BAK状态更新CODE")
    public void updateChannelSendBakStateByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException ;
    /**
     * 服务单信息推送流水_BAK修改
     * @param crmsChannelSendBakDomain 
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBak", name = "服务单信息推送流水_BAK修改", paramStr = "crmsChannelSendBakDomain", description = "服务单信息推送流水_BAK修改")
    public void updateChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException;

    /**
     * 根据ID获取服务单信息推送流水_BAK
     * @param channelsendBakId
     * @return CrmsChannelSendBak
     */
    @ApiMethod(code = "crms.channelsendbak.getChannelSendBak", name = "根据ID获取服务单信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID获取服务单信息推送流水_BAK")
    public CrmsChannelSendBak getChannelSendBak(Integer channelsendBakId);

    /**
     * 根据ID删除服务单信息推送流水_BAK
     * @param channelsendBakId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.deleteChannelSendBak", name = "根据ID删除服务单信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID删除服务单信息推送流水_BAK")
    public void deleteChannelSendBak(Integer channelsendBakId) throws ApiException;

    /**
     *服务单信息推送流水_BAK分页查询
     * @param map
     * @return QueryResult<CrmsChannelSendBak>
     */
    @ApiMethod(code = "crms.channelsendbak.queryChannelSendBakPage", name = "服务单信息推送流水_BAK分页查询", paramStr = "map", description = "服务单信息推送流水_BAK分页查询")
    public QueryResult<CrmsChannelSendBak> queryChannelSendBakPage(Map<String, Object> map);

    /**
     * 根据code获取服务单信息推送流水_BAK
     * @param tenantCode
     * @param channelsendBakCode
     * @return CrmsChannelSendBak
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.getChannelSendBakByCode", name = "根据code获取服务单信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取服务单信息推送流水_BAK")
    public CrmsChannelSendBak getChannelSendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除服务单信息推送流水_BAK
     * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.deleteChannelSendBakByCode", name = "根据code删除服务单信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除服务单信息推送流水_BAK")
    public void deleteChannelSendBakByCode(String tenantCode ,String channelsendBakCode) throws ApiException;
}
