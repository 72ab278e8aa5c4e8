/*
 * Declares the remote service contract for channel push-record detail entries, with each operation
 * exposed through the esb annotation layer. Records can be created singly or in batch. One batch
 * form returns a String and the other returns the saved CrpChannelsendlist list. Each record is
 * addressed in one of two ways: by a numeric Integer id, or by a tenant code paired with a record
 * code, and lookup, delete and state update all come in both forms. The state updates pass the new
 * dataState together with oldDataState and an extra parameter map, while the paged query is driven
 * entirely by its map. The interface inherits from BaseService, so implementations carry both this
 * contract and whatever BaseService declares. The last operation accepts a stored-record entity
 * rather than a domain object and returns a String.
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
 * The ApiService id names this service for the esb layer. Each ApiMethod code is a separate
 * string, and most carry the crp. prefix. paramStr lists parameter names in declaration order, so
 * it must stay aligned with the Java signature when parameters are added or reordered. For
 * example, updateCrpsendlistStateByCode has
 * "tenantCode,channelsendlistCode,dataState,oldDataState,map" matching its five parameters one to
 * one, and the Map parameter is spelled map in paramStr while the Java parameter is paramMap.
 * getCrpsendlist and queryCrpsendlistPage declare no checked ApiException. Adding one to either
 * would force every Java caller to catch or rethrow it.
 */
@ApiService(id = "crpChannelsendlistService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细")
public interface CrpChannelsendlistService extends BaseService{

    /**
     * 保存渠道信息推送流水明细信息
     * @param crpChannelsendlistDomain
     * @return String
     */
    @ApiMethod(code = "crp.send.saveCrpsendlist", name = "渠道信息推送流水明细新增", paramStr = "crpChannelsendlistDomain", description = "渠道信息推送流水明细新增")
    public String saveCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException;

    /**
     * 批量插入渠道信息推送流水明细
     * @param crpChannelsendlistDomainList
     * @return String
     */
    @ApiMethod(code = "crp.send.saveCrpsendlistBatch", name = "渠道信息推送流水明细批量新增", paramStr = "crpChannelsendlistDomainList", description = "渠道信息推送流水明细批量新增")
    public String saveCrpsendlistBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException;
    /**
     * 批量插入渠道数据发送明细
     * @param crpChannelsendlistDomainList
     * @return List<CrpChannelsendlist>
     */
    @ApiMethod(code = "org.send.saveCrpsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "crpChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    public List<CrpChannelsendlist> saveChannelsendlistsBatch(List<CrpChannelsendlistDomain> crpChannelsendlistDomainList) throws ApiException;
    /**
     * 更新渠道信息推送流水明细信息状态
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updateCrpsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新渠道信息推送流水明细信息状态
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updateCrpsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,  Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道信息推送流水明细信息
     * @param crpChannelsendlistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendlist", name = "渠道信息推送流水明细修改", paramStr = "crpChannelsendlistDomain", description = "渠道信息推送流水明细修改")
    public void updateCrpsendlist(CrpChannelsendlistDomain crpChannelsendlistDomain) throws ApiException;

    /**
     * 根据渠道信息推送流水明细id获取渠道信息推送流水明细信息
     * @param channelsendlistId
     * @return CrpChannelsendlist
     */
    @ApiMethod(code = "crp.send.getCrpsendlist", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID获取渠道信息推送流水明细")
    public CrpChannelsendlist getCrpsendlist(Integer channelsendlistId);

    /**
     * 根据渠道信息推送流水明细id删除渠道信息推送流水明细信息
     * @param channelsendlistId
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlist", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistId", description = "根据ID删除渠道信息推送流水明细")
    public void deleteCrpsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 根据paramMap中相应的字段查询渠道信息推送流水明细，并分页显示
     * @param paramMap
     * @return QueryResult<CrpChannelsendlist>
     */
    @ApiMethod(code = "crp.send.queryCrpsendlistPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<CrpChannelsendlist> queryCrpsendlistPage(Map<String, Object> paramMap);

    /**
     * 根据渠道信息推送流水明细code获取渠道信息推送流水明细信息
     * @param tenantCode
     * @param channelsendlistCode
     * @return CrpChannelsendlist
     */
    @ApiMethod(code = "crp.send.getCrpsendlistByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    public CrpChannelsendlist getCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据渠道信息推送流水明细code删除渠道信息推送流水明细信息
     * @param tenantCode
     * @param channelsendlistCode
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlistByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    public void deleteCrpsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;
    /**
     * 推送数据
     * @param orgChannelsendList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "crp.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "orgChannelsendList", description = "推送数据")
    public String saveApiSendChannelsendlist(CrpChannelsendlist orgChannelsendList) throws ApiException;
}
