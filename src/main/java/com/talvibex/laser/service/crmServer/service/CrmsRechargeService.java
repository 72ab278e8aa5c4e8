package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsRechargeDomain;
import com.talvibex.laser.service.crmServer.model.CrmsRecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户借款额度申请流水接口
 *
 */
@ApiService(id = "crmsRechargeService", name = "用户借款额度申请流水", description = "用户借款额度申请流水服务")
public interface CrmsRechargeService extends BaseService {

    /**
     * 用户借款额度申请流水新增
     *
     * @param crmsRechargeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.saveRecharge", name = "用户借款额度申请流水新增", paramStr = "crmsRechargeDomain", description = "用户借款额度申请流水新增")
    String saveRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException;

    /**
     * 用户借款额度申请流水批量新增
     *
     * @param crmsRechargeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.saveRechargeBatch", name = "用户借款额度申请流水批量新增", paramStr = "crmsRechargeDomainList", description = "用户借款额度申请流水批量新增")
    String saveRechargeBatch(List<CrmsRechargeDomain> crmsRechargeDomainList) throws ApiException;

    /**
     * 用户借款额度申请流水状态更新ID
     *
     * @param RechargeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.updateRechargeState", name = "用户借款额度申请流水状态更新ID", paramStr = "RechargeId,dataState,oldDataState,map", description = "用户借款额度申请流水状态更新ID")
    void updateRechargeState(Integer RechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借款额度申请流水状态更新CODE
     *
     * @param tenantCode
     * @param RechargeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.updateRechargeStateByCode", name = "用户借款额度申请流水状态更新CODE", paramStr = "tenantCode,RechargeCode,dataState,oldDataState,map", description = "用户借款额度申请流水状态更新CODE")
    void updateRechargeStateByCode(String tenantCode, String RechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借款额度申请流水修改
     *
     * @param crmsRechargeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.updateRecharge", name = "用户借款额度申请流水修改", paramStr = "crmsRechargeDomain", description = "用户借款额度申请流水修改")
    void updateRecharge(CrmsRechargeDomain crmsRechargeDomain) throws ApiException;

    /**
     * 根据ID获取用户借款额度申请流水
     *
     * @param RechargeId
     * @return
     */
    @ApiMethod(code = "crms.recharge.getRecharge", name = "根据ID获取用户借款额度申请流水", paramStr = "RechargeId", description = "根据ID获取用户借款额度申请流水")
    CrmsRecharge getRecharge(Integer RechargeId);

    /**
     * 根据ID删除用户借款额度申请流水
     *
     * @param RechargeId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.deleteRecharge", name = "根据ID删除用户借款额度申请流水", paramStr = "RechargeId", description = "根据ID删除用户借款额度申请流水")
    void deleteRecharge(Integer RechargeId) throws ApiException;

    /**
     * 用户借款额度申请流水分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "crms.recharge.queryRechargePage", name = "用户借款额度申请流水分页查询", paramStr = "map", description = "用户借款额度申请流水分页查询")
    QueryResult<CrmsRecharge> queryRechargePage(Map<String, Object> map);

    /**
     * 根据code获取用户借款额度申请流水
     *
     * @param tenantCode
     * @param RechargeCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.getRechargeByCode", name = "根据code获取用户借款额度申请流水", paramStr = "tenantCode,RechargeCode", description = "根据code获取用户借款额度申请流水")
    CrmsRecharge getRechargeByCode(String tenantCode, String RechargeCode) throws ApiException;

    /**
     * 根据code删除用户借款额度申请流水
     *
     * @param tenantCode
     * @param RechargeCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.recharge.deleteRechargeByCode", name = "根据code删除用户借款额度申请流水", paramStr = "tenantCode,RechargeCode", description = "根据code删除用户借款额度申请流水")
    void deleteRechargeByCode(String tenantCode, String RechargeCode) throws ApiException;

}
