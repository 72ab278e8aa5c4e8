/*
 * Declares the remote API for CrpChannelsendlistbak records and mirrors most of
 * CrpChannelsendlistService, with bak added to each method name, code and id parameter. It covers
 * single and batch saves that return a String, state changes by id or by tenant code plus record
 * code, update, fetch, delete, and paging through a filter map. Saves and updates take
 * CrpChannelsendlistbakDomain, while reads return the CrpChannelsendlistbak model or a QueryResult
 * of it.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendlistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * This service shares its display name and description with crpChannelsendlistService, so only the
 * id crpChannelsendlistbakService and the bak in each method code tell the two apart. Unlike that
 * service, it has no batch save returning a model list and no push operation. getCrpsendlistbak
 * and queryCrpsendlistbakPage are the only methods declared without throws ApiException; each
 * other method passes that checked exception to its caller.
 */
@ApiService(id = "crpChannelsendlistbakService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细")
public interface CrpChannelsendlistbakService extends BaseService {

    /**
     * 保存渠道信息推送流水明细信息
     * 
     * @param crpChannelsendlistbakDomain
     * @return
     */
    @ApiMethod(code = "crp.send.saveCrpsendlistbak", name = "渠道信息推送流水明细新增", paramStr = "crpChannelsendlistbakDomain", description = "渠道信息推送流水明细新增")
    public String saveCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException;

    /**
     * 批量保存渠道信息推送流水明细
     * 
     * @param crpChannelsendlistbakDomainList
     */
    @ApiMethod(code = "crp.send.saveCrpsendlistbakBatch", name = "渠道信息推送流水明细批量新增", paramStr = "crpChannelsendlistbakDomainList", description = "渠道信息推送流水明细批量新增")
    public String saveCrpsendlistbakBatch(List<CrpChannelsendlistbakDomain> crpChannelsendlistbakDomainList) throws ApiException;

    /**
     * 根据ID更新渠道信息推送流水明细数据状态
     * 
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistbakState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updateCrpsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code更新渠道信息推送流水明细数据状态，状态可能是多个
     * 
     * @param tenantCode
     * @param channelsendlistbakCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistbakStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updateCrpsendlistbakStateByCode(String tenantCode, String channelsendlistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 根据ID更新渠道信息推送流水明细数据信息，请传实体，TENANT,CHANNELSENDLISTBAK_ID 不能为空
     * 
     * @param crpChannelsendlistbakDomain
     */
    @ApiMethod(code = "crp.send.updateCrpsendlistbak", name = "渠道信息推送流水明细修改", paramStr = "crpChannelsendlistbakDomain", description = "渠道信息推送流水明细修改")
    public void updateCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据ID获取同步信息，TENANT,CHANNELSENDLISTBAK_ID不能为空
     * 
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpsendlistbak", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道信息推送流水明细")
    public CrpChannelsendlistbak getCrpsendlistbak(Integer channelsendlistbakId);

    /**
     * 删除同步信息,TENANT,CHANNELSENDLISTBAK_ID不能为空
     * 
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlistbak", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道信息推送流水明细")
    public void deleteCrpsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 获取分页同步信息列表
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpsendlistbakPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<CrpChannelsendlistbak> queryCrpsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取渠道信息推送流水明细，TENANT,CHANNELSENDLISTBAK_CODE不能为空
     * 
     * @param tenantCode
     * @param channelsendlistbakCode
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpsendlistbakByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道信息推送流水明细")
    public CrpChannelsendlistbak getCrpsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 根据code删除渠道信息推送流水明细,TENANT,CHANNELSENDLISTBAK_CODE不能为空
     * 
     * @param tenantCode
     * @param channelsendlistbakCode
     */
    @ApiMethod(code = "crp.send.deleteCrpsendlistbakByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道信息推送流水明细")
    public void deleteCrpsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

}
