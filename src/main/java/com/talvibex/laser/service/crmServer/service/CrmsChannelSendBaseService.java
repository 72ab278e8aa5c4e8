package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

/**
 * ClassName: CrmsChannelSendBaseService
 */
@ApiService(id = "crmsChannelSendBaseService", name = "数据发送", description = "数据发送服务")
public interface CrmsChannelSendBaseService {

    /**
     * 发送数据
     *
     * @param crmsChannelSend
     */
    @ApiMethod(code = "crms.send.sendSaveChannelSend", name = "发送数据", paramStr = "crmsChannelSend", description = "发送数据")
    void sendSaveChannelSend(CrmsChannelSend crmsChannelSend);

    /**
     * 发送推送明细数据
     *
     * @param crmsChannelSendLists
     */
    @ApiMethod(code = "crms.send.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "crmsChannelSendLists", description = "发送推送明细数据")
    String sendSaveChannelSendLists(List<CrmsChannelSendList> crmsChannelSendLists);

    /**
     * 用户借货额度
     * 新增用户借货额度
     *
     * @param crmsURechargeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendSaveURecharge", name = "用户借货额度新增", paramStr = "crmsURechargeDomain", description = "用户借货额度新增")
    String saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;


    /**
     * 用户借货额度
     * 批量新增用户借货额度
     *
     * @param crmsURechargeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendSaveURechargeBatch", name = "用户借货额度批量新增", paramStr = "crmsURechargeDomainList", description = "用户借货额度批量新增")
    String saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException;

    /**
     * 用户借货额度
     * 根据用户借货额度ID更新用户借货额度状态
     *
     * @param URechargeId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendUpdateURechargeState", name = "用户借货额度状态更新ID", paramStr = "URechargeId,dataState,oldDataState,map", description = "用户借货额度状态更新ID")
    void updateURechargeState(Integer URechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户借货额度
     * 根据用户借货额度CODE更新用户借货额度状态
     *
     * @param URechargeCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendUpdateURechargeStateByCode", name = "用户借货额度状态更新CODE", paramStr = "tenantCode,URechargeCode,dataState,oldDataState,map", description = "用户借货额度状态更新CODE")
    void updateURechargeStateByCode(String tenantCode, String URechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户借货额度
     * 修改用户借货额度
     *
     * @param crmsURechargeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendUpdateURecharge", name = "用户借货额度修改", paramStr = "crmsURechargeDomain", description = "用户借货额度修改")
    void updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;


    /**
     * 用户借货额度
     * 物理删除ID 用户借货额度
     *
     * @param URechargeId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendDeleteURecharge", name = "根据ID删除用户借货额度", paramStr = "URechargeId", description = "根据ID删除用户借货额度")
    void deleteURecharge(Integer URechargeId) throws ApiException;


    /**
     * 用户借货额度
     * 根据删除用户借货额度CODE
     *
     * @param URechargeCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendDeleteURechargeByCode", name = "根据code删除用户借货额度", paramStr = "tenantCode,URechargeCode", description = "根据code删除用户借货额度")
    void deleteURechargeByCode(String tenantCode, String URechargeCode) throws ApiException;


}
