/*
 * Declares the remote recharge operations: save, update, get, delete and paged query over
 * CpRecharge records. Records are addressed either by rechargeId or through a parameter map.
 * Further entries cover sending and calling back trades, returning a recharge, one-step saves, a
 * count summary and a credit push. Domain objects go in and CpRecharge models or String results
 * come out.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service;

import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 充值服务
 *
 */
@ApiService(id = "cpRechargeService", name = "充值", description = "充值服务")
public interface CpRechargeService extends BaseService{
    /**
     * 保存充值信息
     * @param cpRechargeDomain
     */
    @ApiMethod(code = "cp.recharge.saveRecharge", name = "充值新增", paramStr = "cpRechargeDomain", description = "")
    public String saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException;

    /**
     * Takes the target and prior state together with a map. updateRechargeStatebalance below has
     * an identical argument list and paramStr but its own code, so callers choose between the two
     * only by code.
     */
    @ApiMethod(code = "cp.recharge.updateRechargeState", name = "充值状态更新", paramStr = "rechargeId,dataState,oldDataState,map", description = "")
    public void updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException;

    /**
     * 更新充值信息
     * @param cpRechargeDomain
     */
    @ApiMethod(code = "cp.recharge.updateRecharge", name = "充值修改", paramStr = "cpRechargeDomain", description = "")
    public void updateRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException;
    /**
     * 获取充值信息
     * @param rechargeId
     */
    @ApiMethod(code = "cp.recharge.getRecharge", name = "根据ID获取充值", paramStr = "rechargeId", description = "")
    public CpRecharge getRecharge(Integer rechargeId);
    /**
     * 删除充值信息
     * @param rechargeId
     */
    @ApiMethod(code = "cp.recharge.deleteRecharge", name = "根据ID删除充值", paramStr = "rechargeId", description = "")
    public void deleteRecharge(Integer rechargeId) throws ApiException;

    /**
     * 查询充值分页信息
     * @param params
     * @return
     */
    @ApiMethod(code = "cp.recharge.queryRechargePage", name = "充值分页查询", paramStr = "map", description = "充值分页查询")
    QueryResult<CpRecharge> queryRechargePage(Map<String, Object> params);

    /**通过rechargeCode获取充值对象*/
    @ApiMethod(code = "cp.recharge.getRechargeByCode", name = "根据code获取充值", paramStr = "map", description = "根据code获取充值")
    CpRecharge getRechargeByCode(Map<String, Object> params);

    /**删除充值对象，rechargeCode*/
    @ApiMethod(code = "cp.recharge.delRechargeByCode", name = "根据code删除充值", paramStr = "map", description = "根据code删除充值")
    void delRechargeByCode(Map<String, Object> params);

    /**线上充值，发送交易对象   充值*/
    @ApiMethod(code = "cp.recharge.saveSendTrade", name = "线上充值发送交易", paramStr = "cpRechargeDomain", description = "线上充值发送交易")
    public String saveSendTrade(CpRechargeDomain cpRechargeDomain);

    /**线上充值，返回交易对象*/
    @ApiMethod(code = "cp.recharge.updateRechargeStatubyTrade", name = "回调函数", paramStr = "map", description = "")
    public boolean updateRechargeStatubyTrade(Map<String ,Object> param);

    /**
     * The code spells sentRechargeTradeBack while the method is saveRechargeTradeBack. The
     * arguments come rechargeCode first and tenantCode second, which is the reverse of the
     * tenant-first order in the push record service. Positional callers must follow the order
     * given here.
     */
    @ApiMethod(code = "cp.recharge.sentRechargeTradeBack", name = "充值退回", paramStr = "rechargeCode,tenantCode", description = "")
    public void saveRechargeTradeBack(String rechargeCode,String tenantCode);

    /**充值新增（一步）*/
    @ApiMethod(code = "cp.recharge.saveRechargeOne", name = "充值新增（一步）", paramStr = "cpRechargeDomain", description = "充值新增（一步）")
    public String saveRechargeOne(CpRechargeDomain cpRechargeDomain)throws ApiException;

    /**
     * Accepts the recharge as one String in place of the CpRechargeDomain that saveRechargeOne
     * takes. It shares that method's ApiMethod name, so only its code separates the two.
     */
    @ApiMethod(code = "cp.recharge.saveRechargeOneForString", name = "充值新增（一步）", paramStr = "cpRechargeDomainStr", description = "充值新增（一步）")
    public String saveRechargeOneForString(String cpRechargeDomainStr)throws ApiException;

    /**充值，数据数量统计*/
    @ApiMethod(code = "oc.recharge.queryRechargeSum", name = "充值数据数量统计", paramStr = "map", description = "充值数据数量统计")
    public Map<String, Object> queryRechargeSum(Map<String, Object> paraMap);
    /**
     * 更新充值状态更新余额为负
     * @param rechargeId
     * @param dataState
     * @param oldDataState
     * @param paraMap
     */
    @ApiMethod(code = "cp.recharge.updateRechargeStatebalance", name = "充值状态更新金额为负(信保)",paramStr = "rechargeId,dataState,oldDataState,map", description = "")
    public void updateRechargeStatebalance(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paraMap) throws ApiException;


    /**
     * Has no arguments and an empty paramStr, and it reuses the ApiMethod name of
     * updateRechargeStatebalance. Only its code tells the two apart.
     */
    @ApiMethod(code = "cp.recharge.updateRechargeByvd", name = "充值状态更新金额为负(信保)",paramStr = "", description = "")
    public void updateRechargeByvd()throws ApiException;
    /**新充值新增（一步）*/
    @ApiMethod(code = "cp.recharge.saveRechargeOneNew", name = "新充值新增（一步）", paramStr = "cpRechargeDomain", description = "充值新增（一步）")
    public String saveRechargeOneNew(CpRechargeDomain cpRechargeDomain)throws ApiException;

    /**
     * Its code prefix is crp.send, unlike the cp.recharge prefix used by most methods here.
     * queryRechargeSum uses a third prefix, oc.recharge, so codes in this interface do not share
     * one namespace.
     */
    @ApiMethod(code = "crp.send.sendRechargeCrp", name = "充值推送授信额度", paramStr = "cpRechargeDomain", description = "充值推送授信额度")
    public String sendRechargeCrp(CpRechargeDomain cpRechargeDomain)throws ApiException;

}
