/*
 * Declares the remote API for user credit-limit application records (CrpRecharge). It covers
 * saving one record or a batch, changing data state by id or by tenant code plus recharge code,
 * updating, auditing from a parameter map, reading, deleting and paging. Every write method, audit
 * and both deletes included, returns a List of CrpChannelsend rather than void or a String. The
 * four reads return a CrpRecharge, a QueryResult of CrpRecharge, or a QueryResult of
 * CrpRechargeReDomain. Saves and updates take CrpRechargeDomain, and each method's @ApiMethod code
 * is the name it is exposed under.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Three Java method names do not match their codes: queryCrpPage is exposed as
 * crp.send.queryCrpRechargePage, getCrpByCode as crp.send.getCrpRechargeByCode, and
 * deleteCrpByCode as crp.send.deleteCrpRechargeByCode. When tracing a call that arrives by code,
 * search for the code string rather than the method name. getCrpRecharge, queryCrpPage and
 * queryCrpRechargePageList are the only methods declared without throws ApiException.
 * auditCrpRecharge takes only a map, so whatever identifies the audited record must travel inside
 * it.
 */
@ApiService(id = "crpRechargeService", name = "用户信用申请额度流水", description = "用户信用申请额度流水")
public interface CrpRechargeService extends BaseService {
	
    /**
     * 保存用户信用申请额度流水信息
     * 
     * @param crpRechargeDomain
     * @return
     */
    @ApiMethod(code = "crp.send.saveCrpRecharge", name = "用户信用申请额度流水新增", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
    public List<CrpChannelsend> saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * 批量保存用户信用申请额度流水
     * @param crpRechargeDomainList
     */
    @ApiMethod(code = "crp.send.saveCrpRechargeBatch", name = "用户信用申请额度流水批量新增", paramStr = "crpRechargeDomainList", description = "用户信用申请额度流水批量新增")
    public List<CrpChannelsend> saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList) throws ApiException;

    /**
     * 根据ID更新用户信用申请额度流水数据状态
     * 
     * @param rechargeId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpRechargeState", name = "用户信用申请额度流水状态更新ID", paramStr = "rechargeId,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新ID")
    public List<CrpChannelsend> updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code更新用户信用申请额度流水数据状态，状态可能是多个
     * 
     * @param tenantCode
     * @param rechargeCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "crp.send.updateCrpRechargeStateByCode", name = "用户信用申请额度流水状态更新CODE", paramStr = "tenantCode,rechargeCode,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新CODE")
    public List<CrpChannelsend> updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 根据ID更新用户信用申请额度流水数据信息，请传实体，TENANT,RECHARGE_ID 不能为空
     * 
     * @param crpRechargeDomain
     */
    @ApiMethod(code = "crp.send.updateCrpRecharge", name = "用户信用申请额度流水修改", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水修改")
    public List<CrpChannelsend> updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;
    
    /**
     * 用户信用额度审核
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.auditCrpRecharge", name = "用户信用额度审核", paramStr = "map", description = "用户信用额度审核")
    public List<CrpChannelsend> auditCrpRecharge(Map<String, Object> map) throws ApiException;

    /**
     * 根据ID获取同步信息，TENANT,RECHARGE_ID不能为空
     * 
     * @param rechargeId
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpRecharge", name = "根据ID获取用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID获取用户信用申请额度流水")
    public CrpRecharge getCrpRecharge(Integer rechargeId);

    /**
     * 删除同步信息,TENANT,RECHARGE_ID不能为空
     * 
     * @param rechargeId
     */
    @ApiMethod(code = "crp.send.deleteCrpRecharge", name = "根据ID删除用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID删除用户信用申请额度流水")
    public List<CrpChannelsend> deleteCrpRecharge(Integer rechargeId) throws ApiException;

    /**
     * 获取分页同步信息列表
     * 
     * @param map
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpRechargePage", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
    public QueryResult<CrpRecharge> queryCrpPage(Map<String, Object> map);

    /**
     * Like queryCrpPage, this method takes a String-keyed map and returns a QueryResult, but its
     * rows are CrpRechargeReDomain objects rather than the CrpRecharge model. It has no Javadoc.
     * Its code extends the paged-query code with PageList.
     */
    @ApiMethod(code = "crp.send.queryCrpRechargePageList", name = "用户信用申请额度流水查询", paramStr = "map", description = "用户信用申请额度流水查询")
    public QueryResult<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> map);

    /**
     * 根据code获取用户信用申请额度流水，TENANT,RECHARGE_CODE不能为空
     * 
     * @param tenantCode
     * @param rechargeCode
     * @return
     */
    @ApiMethod(code = "crp.send.getCrpRechargeByCode", name = "根据code获取用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code获取用户信用申请额度流水")
    public CrpRecharge getCrpByCode(String tenantCode, String rechargeCode) throws ApiException;

    /**
     * 根据code删除用户信用申请额度流水,TENANT,RECHARGE_CODE不能为空
     * 
     * @param tenantCode
     * @param rechargeCode
     */
    @ApiMethod(code = "crp.send.deleteCrpRechargeByCode", name = "根据code删除用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code删除用户信用申请额度流水")
    public List<CrpChannelsend> deleteCrpByCode(String tenantCode, String rechargeCode) throws ApiException;

}
