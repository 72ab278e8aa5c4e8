/*
 * Declares the remote contract for backup copies of channel-send detail lines: create one line or
 * a list, change a line's data state or its fields, fetch it, delete it, and page through lines.
 * The state update, the fetch and the delete each take either an Integer channelsendlistbakId or
 * tenantCode plus a code. The code parameter is named channelsendlistCode, without the bak part
 * that the id carries. Writes take a CrmsChannelSendListBakDomain, single reads return the
 * CrmsChannelSendListBak model, and paging takes a free-form Map and returns a QueryResult of that
 * model.
 */
package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsChannelSendListBakDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendListBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="crmsChannelSendListBakService", name="服务单信息推送流水明细_BAK", description="服务单信息推送流水明细_BAK服务")
public interface CrmsChannelSendListBakService  extends BaseService{

    

	/**
     * 服务单信息推送流水明细_BAK新增
     * @param crmsChannelSendListBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.saveChannelSendListBak", name = "服务单信息推送流水明细_BAK新增", paramStr = "crmsChannelSendListBakDomain", description = "服务单信息推送流水明细_BAK新增")
    public String saveChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException;

	/**
     * 服务单信息推送流水明细_BAK批量新增
     * @param crmsChannelSendListBakDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.saveChannelSendListBakBatch", name = "服务单信息推送流水明细_BAK批量新增", paramStr = "crmsChannelSendListBakDomainList", description = "服务单信息推送流水明细_BAK批量新增")
    public String saveChannelSendListBakBatch(List<CrmsChannelSendListBakDomain> crmsChannelSendListBakDomainList) throws ApiException;
    /**
     * 服务单信息推送流水明细_BAK状态更新ID
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBakState", name = "服务单信息推送流水明细_BAK状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "服务单信息推送流水明细_BAK状态更新ID")
    public void updateChannelSendListBakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;

    /**
     * 服务单信息推送流水明细_BAK状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBakStateByCode", name = "服务单信息推送流水明细_BAK状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "服务单信息推送流水明细_BAK状态更新CODE")
    public void updateChannelSendListBakStateByCode(String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException ;
    /**
     * 服务单信息推送流水明细_BAK修改
     * @param crmsChannelSendListBakDomain 
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.updateChannelSendListBak", name = "服务单信息推送流水明细_BAK修改", paramStr = "crmsChannelSendListBakDomain", description = "服务单信息推送流水明细_BAK修改")
    public void updateChannelSendListBak(CrmsChannelSendListBakDomain crmsChannelSendListBakDomain) throws ApiException;

    /**
     * 根据ID获取服务单信息推送流水明细_BAK
     * @param channelsendlistbakId
     * @return CrmsChannelSendListBak
     */
    @ApiMethod(code = "crms.channelsendlistbak.getChannelSendListBak", name = "根据ID获取服务单信息推送流水明细_BAK", paramStr = "channelsendlistbakId", description = "根据ID获取服务单信息推送流水明细_BAK")
    public CrmsChannelSendListBak getChannelSendListBak(Integer channelsendlistbakId);

    /**
     * 根据ID删除服务单信息推送流水明细_BAK
     * @param channelsendlistbakId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.deleteChannelSendListBak", name = "根据ID删除服务单信息推送流水明细_BAK", paramStr = "channelsendlistbakId", description = "根据ID删除服务单信息推送流水明细_BAK")
    public void deleteChannelSendListBak(Integer channelsendlistbakId) throws ApiException;

    /**
     *服务单信息推送流水明细_BAK分页查询
     * @param map
     * @return QueryResult<CrmsChannelSendListBak>
     */
    @ApiMethod(code = "crms.channelsendlistbak.queryChannelSendListBakPage", name = "服务单信息推送流水明细_BAK分页查询", paramStr = "map", description = "服务单信息推送流水明细_BAK分页查询")
    public QueryResult<CrmsChannelSendListBak> queryChannelSendListBakPage(Map<String, Object> map);

    /**
     * 根据code获取服务单信息推送流水明细_BAK
     * @param tenantCode
     * @param channelsendlistCode
     * @return CrmsChannelSendListBak
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.getChannelSendListBakByCode", name = "根据code获取服务单信息推送流水明细_BAK", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取服务单信息推送流水明细_BAK")
    public CrmsChannelSendListBak getChannelSendListBakByCode(String tenantCode ,String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除服务单信息推送流水明细_BAK
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendlistbak.deleteChannelSendListBakByCode", name = "根据code删除服务单信息推送流水明细_BAK", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除服务单信息推送流水明细_BAK")
    public void deleteChannelSendListBakByCode(String tenantCode ,String channelsendlistCode) throws ApiException;
}
