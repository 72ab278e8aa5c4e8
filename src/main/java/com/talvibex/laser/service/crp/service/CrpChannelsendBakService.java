package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendBakDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Service contract for push log records of user information, exposed through the ESB with the same
 * method set as the two configuration services. Each code string is the public call name and
 * paramStr fixes the argument names in order, so signature changes must be mirrored there. A
 * record is found either by its integer primary key or by tenant code with log code, and the state
 * update, lookup and delete methods come in both forms. State updates pass new state, expected old
 * state and an extra where map together, so the update can apply only where the record is still in
 * the old state. Save and batch save return a String; single lookups by key are declared without
 * ApiException while lookups by code declare it.
 */
@ApiService(id = "crpChannelsendBakService", name = "用户信息推送流水", description = "用户信息推送流水")
public interface CrpChannelsendBakService extends BaseService {
    /**
     * 保存用户信息推送流水
     * @param crpChannelsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendBak", name = "用户信息推送流水新增", paramStr = "crpChannelsendBakDomain", description = "用户信息推送流水新增")
    public String saveCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException;

    /**
     * 保存用户信息推送流水
     * @param crpChannelsendBakDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendBakBatch", name = "用户信息推送流水批量新增", paramStr = "crpChannelsendBakDomainList", description = "用户信息推送流水批量新增")
    public String saveCrpsendBakBatch(List<CrpChannelsendBakDomain> crpChannelsendBakDomainList) throws ApiException;

    /**
     *
     * 状态更新用户信息推送流水
     * @param channelsendBakId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendBakState", name = "用户信息推送流水状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "用户信息推送流水状态更新ID")
    public void updateCrpsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
    /**
     *
     * 状态更新用户信息推送流水
     * @param tenantCode 租户代码
     * @param channelsendBakCode 信息推送流水代码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendBakStateByCode", name = "用户信息推送流水状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "用户信息推送流水状态更新CODE")
    public void updateCrpsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;
    /**
     *
     * 修改用户信息推送流水
     * @param crpChannelsendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendBak", name = "用户信息推送流水修改", paramStr = "crpChannelsendBakDomain", description = "用户信息推送流水修改")
    public void updateCrpsendBak(CrpChannelsendBakDomain crpChannelsendBakDomain) throws ApiException;
    /**
     * 根据PK取得用户信息推送流水
     * @param channelsendBakId 主键Id
     * @return 用户信息推送流水
     */
    @ApiMethod(code = "crp.send.getCrpsendBak", name = "根据ID获取用户信息推送流水", paramStr = "channelsendBakId", description = "根据ID获取用户信息推送流水")
    public CrpChannelsendBak getCrpsendBak(Integer channelsendBakId);
    /**
     *
     * 根据Pk删除用户信息推送流水
     * @param channelsendBakId 主键Id
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendBak", name = "根据ID删除用户信息推送流水", paramStr = "channelsendBakId", description = "根据ID删除用户信息推送流水")
    public void deleteCrpsendBak(Integer channelsendBakId) throws ApiException;

    /***
     * 查询数据
     * @param param
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpsendBakPage", name = "用户信息推送流水分页查询", paramStr = "map", description = "用户信息推送流水分页查询")
    public QueryResult<CrpChannelsendBak> queryCrpsendBakPage(Map<String, Object> param);

    /**
     * 查询
     * @param tenantCode 租户代码
     * @param channelsendBakCode 信息推送流水代码
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.getCrpsendBakByCode", name = "根据code获取用户信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取用户信息推送流水")
    public CrpChannelsendBak getCrpsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     *根据code删除数据
     * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendBakByCode", name = "根据code删除用户信息推送流水", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除用户信息推送流水")
    public void deleteCrpsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
}
