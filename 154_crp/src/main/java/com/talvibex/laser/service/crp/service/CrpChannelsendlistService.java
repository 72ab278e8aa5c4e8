/*
 * Declares the remote API for channel push detail records (CrpChannelsendlist). It covers saving
 * one record or a batch, changing a record's data state by numeric id or by tenant code plus
 * record code, updating, fetching, deleting and paging records, and pushing a single record. Each
 * method carries an @ApiMethod whose code string is the identifier it is exposed under through the
 * esb annotations, and whose paramStr lists the parameter names in declaration order. Saves and
 * updates take the CrpChannelsendlistDomain type, reads return the CrpChannelsendlist model, and
 * paging filters arrive as a plain String-keyed map wrapped back in a QueryResult.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendlistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The service is registered under the id crpChannelsendlistService. Most codes share the crp.send.
 * prefix, but saveApiSendChannelsendlist uses crp.channelsendlist. and takes the
 * CrpChannelsendlist model rather than the domain type. getCrpsendlist and queryCrpsendlistPage
 * are the only methods declared without throws ApiException, so every other call forces the caller
 * to handle that checked exception. Both state-change methods take the new dataState and an
 * oldDataState together with an extra map.
 */
@ApiService(id = "crpChannelsendlistService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细")
public interface CrpChannelsendlistService extends BaseService {

    /**
     * 保存渠道信息推送流水明细信息
     * 
     * @param crpChannelsendlistDomain
     * @return
     */
    @ApiMethod(code = "crp.send.saveCrpsendlist", name = "渠道信息推送流水明细新增", paramStr = "crpChannelsendlistDomain", description = "渠道信息推送流水明细新增")
    public String saveCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException;

    /**
     * 批量保存渠道信息推送流水明细
     * @param crpChannelsendlistDomainList
     */

    @ApiMethod(code = "crp.send.saveCrpsendlistBatch", name = "渠道信息推送流水明细批量新增", paramStr = "crpChannelsendlistDomainList", description = "渠道信息推送流水明细批量新增")
    public String saveCrpsendlistBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException;


    /**
     * This method takes the same list type as saveCrpsendlistBatch, but it returns a List of
     * CrpChannelsendlist models instead of a String. It also has no Javadoc. Its code
     * crp.send.saveCrpsendlistsBatch differs from the code of saveCrpsendlistBatch only by the s
     * after Crpsendlist. When calling by code, check which of the two you mean, because their
     * return types differ.
     */
    @ApiMethod(code = "crp.send.saveCrpsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "crpChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    public List<CrpChannelsendlist> saveChannelsendlistsBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException;

    /**
     * 根据ID更新渠道信息推送流水明细数据状态
     * 
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updateCrpsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code更新渠道信息推送流水明细数据状态，状态可能是多个
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updateCrpsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 根据ID更新渠道信息推送流水明细数据信息，请传实体，TENANT,CHANNELSENDLIST_ID 不能为空
     * 
     * @param crpChannelsendlistDomain
     */
    @ApiMethod(code = "crp.send.updateCrpsendlist", name = "渠道信息推送流水明细修改", paramStr = "crpChannelsendlistDomain", description = "渠道信息推送流水明细修改")
    public void updateCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException;

    /**
     * 根据ID获取同步信息，TENANT,CHANNELSENDLIST_ID不能为空
     * 
     * @param channelsendlistId
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpsendlist", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
    public CrpChannelsendlist getCrpsendlist(Integer channelsendlistId);

    /**
     * 删除同步信息,TENANT,CHANNELSENDLIST_ID不能为空
     * 
     * @param channelsendlistId
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlist", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    public void deleteCrpsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 获取分页同步信息列表
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpsendlistPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<CrpChannelsendlist> queryCrpsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取渠道信息推送流水明细，TENANT,CHANNELSENDLIST_CODE不能为空
     * 
     * @param tenantCode
     * @param channelsendlistCode
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpsendlistByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    public CrpChannelsendlist getCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道信息推送流水明细,TENANT,CHANNELSENDLIST_CODE不能为空
     * 
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlistByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    public void deleteCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 推送数据
     * @param crpChannelsendList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crp.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "crpChannelsendList", description = "推送数据")
    public String saveApiSendChannelsendlist(CrpChannelsendlist crpChannelsendList) throws ApiException;

}
