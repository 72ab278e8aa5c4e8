package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsURecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 用户借货额度接口
 * @description 用户借货额度接口
 *
 */
@ApiService(id = "crmsURechargeService", name = "用户借货额度", description = "用户借货额度服务")
public interface CrmsURechargeService extends BaseService{

    /**
     * 用户借货额度新增
     * @param crmsURechargeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.saveURecharge", name = "用户借货额度新增", paramStr = "crmsURechargeDomain", description = "用户借货额度新增")
    public List<CrmsChannelSend> saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;

    /**
     * 用户借货额度批量新增
     * @param crmsURechargeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.saveURechargeBatch", name = "用户借货额度批量新增", paramStr = "crmsURechargeDomainList", description = "用户借货额度批量新增")
    public List<CrmsChannelSend> saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException;

    /**
     * 用户借货额度状态更新ID
     * @param URechargeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.updateURechargeState", name = "用户借货额度状态更新ID", paramStr = "URechargeId,dataState,oldDataState,map", description = "用户借货额度状态更新ID")
    public List<CrmsChannelSend> updateURechargeState(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借货额度状态更新CODE
     * @param tenantCode
     * @param URechargeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.updateURechargeStateByCode", name = "用户借货额度状态更新CODE", paramStr = "tenantCode,URechargeCode,dataState,oldDataState,map", description = "用户借货额度状态更新CODE")
    public List<CrmsChannelSend> updateURechargeStateByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户借货额度修改
     * @param crmsURechargeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.updateURecharge", name = "用户借货额度修改", paramStr = "crmsURechargeDomain", description = "用户借货额度修改")
    public List<CrmsChannelSend> updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;

    /**
     * 根据ID获取用户借货额度
     * @param URechargeId
     * @return
     */
    @ApiMethod(code = "crms.urecharge.getURecharge", name = "根据ID获取用户借货额度", paramStr = "URechargeId", description = "根据ID获取用户借货额度")
    public CrmsURecharge getURecharge(Integer URechargeId);

    /**
     * 根据ID删除用户借货额度
     * @param URechargeId
     * @return
     */
    @ApiMethod(code = "crms.urecharge.deleteURecharge", name = "根据ID删除用户借货额度", paramStr = "URechargeId", description = "根据ID删除用户借货额度")
    public List<CrmsChannelSend> deleteURecharge(Integer URechargeId) throws ApiException;

    /**
     * 用户借货额度分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "crms.urecharge.queryURechargePage", name = "用户借货额度分页查询", paramStr = "map", description = "用户借货额度分页查询")
    public QueryResult<CrmsURecharge> queryURechargePage(Map<String, Object> map);

    /**
     * 根据办事处编号获取用户借货额度
     * @param tenantCode
     * @param userInfoCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.getURechargeByUserInfoCode", name = "根据办事处编号获取用户借货额度", paramStr = "tenantCode,userInfoCode", description = "根据办事处编号获取用户借货额度")
    public CrmsURecharge getURechargeByUserInfoCode(String tenantCode, String userInfoCode) throws ApiException;

    /**
     * 根据code获取用户借货额度
     * @param tenantCode
     * @param URechargeCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.getURechargeByCode", name = "根据code获取用户借货额度", paramStr = "tenantCode,URechargeCode", description = "根据code获取用户借货额度")
    public CrmsURecharge getURechargeByCode(String tenantCode, String URechargeCode) throws ApiException;

    /**
     * 根据code删除用户借货额度
     * @param tenantCode
     * @param URechargeCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.deleteURechargeByCode", name = "根据code删除用户借货额度", paramStr = "tenantCode,URechargeCode", description = "根据code删除用户借货额度")
    public List<CrmsChannelSend> deleteURechargeByCode(String tenantCode, String URechargeCode) throws ApiException;

}
