/*
 * Declares the data-sending contract of the crms module. It covers three groups of work: pushing
 * one channel-send record or a list of its details; creating, updating and deleting user
 * loan-goods quota (URecharge) records; and pushing service orders (SOrder) singly, in batch or as
 * an update. It also declares cancelling or returning a loan order through an approval flow,
 * re-pushing an order into the ERP system by sorderId, and three approval-flow callbacks. Unlike
 * the backup services it does not extend BaseService and has no get or page query. Quota records
 * are addressed by an Integer id or by tenantCode plus URechargeCode.
 */
package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsSOrderDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSend;
import com.talvibex.laser.service.crms.model.CrmsChannelSendList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

/**
 * Method codes here do not follow the Java method names. Quota methods use the crms.urecharge
 * prefix with a send form, so saveURecharge is declared as crms.urecharge.sendSaveURecharge. Order
 * methods use crms.send, and updateSOrder keeps the plain code crms.send.updateSOrder.
 * updateAuditCall, updateAuditCallCancel and updateAuditCallReturn share one name and description
 * string and differ only by code; each takes a Map and returns a String. Those three,
 * sendSaveChannelSend (which returns void) and sendSaveChannelSendLists declare no ApiException.
 * cancelCrmsSOrder and returnOrderGoods take a Map whose expected keys this signature does not
 * fix.
 */
@ApiService(id="crmsChannelSendBaseService", name="数据发送", description="数据发送服务")
public interface CrmsChannelSendBaseService {
	
	/**发送数据*/
    @ApiMethod(code = "crms.send.sendSaveChannelSend", name = "发送数据", paramStr = "crmsChannelSend", description = "发送数据")
    public void sendSaveChannelSend(CrmsChannelSend crmsChannelSend);
    
    /**发送推送明细数据*/
    @ApiMethod(code = "crms.send.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "crmsChannelSendLists", description = "发送推送明细数据")
    public String sendSaveChannelSendLists(List<CrmsChannelSendList> crmsChannelSendLists);
    /**
     * 用户借货额度新增
     * @param crmsURechargeDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendSaveURecharge", name = "用户借货额度新增", paramStr = "crmsURechargeDomain", description = "用户借货额度新增")
    public String saveURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;

	/**
     * 用户借货额度批量新增
     * @param crmsURechargeDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendSaveURechargeBatch", name = "用户借货额度批量新增", paramStr = "crmsURechargeDomainList", description = "用户借货额度批量新增")
    public String saveURechargeBatch(List<CrmsURechargeDomain> crmsURechargeDomainList) throws ApiException;
    /**
     * 用户借货额度状态更新ID
     * @param URechargeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.urecharge.sendUpdateURechargeState", name = "用户借货额度状态更新ID", paramStr = "URechargeId,dataState,oldDataState,map", description = "用户借货额度状态更新ID")
    public void updateURechargeState(Integer URechargeId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;

    /**
     * 用户借货额度状态更新CODE
     * @param tenantCode
     * @param URechargeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */ 
    @ApiMethod(code = "crms.urecharge.sendUpdateURechargeStateByCode", name = "用户借货额度状态更新CODE", paramStr = "tenantCode,URechargeCode,dataState,oldDataState,map", description = "用户借货额度状态更新CODE")
    public void updateURechargeStateByCode(String tenantCode,String URechargeCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException ;
    /**
     * 用户借货额度修改
     * @param crmsURechargeDomain 
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendUpdateURecharge", name = "用户借货额度修改", paramStr = "crmsURechargeDomain", description = "用户借货额度修改")
    public void updateURecharge(CrmsURechargeDomain crmsURechargeDomain) throws ApiException;

    /**
     * 根据ID删除用户借货额度
     * @param URechargeId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendDeleteURecharge", name = "根据ID删除用户借货额度", paramStr = "URechargeId", description = "根据ID删除用户借货额度")
    public void deleteURecharge(Integer URechargeId) throws ApiException;


    /**
     * 根据code删除用户借货额度
     * @param tenantCode
     * @param URechargeCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.urecharge.sendDeleteURechargeByCode", name = "根据code删除用户借货额度", paramStr = "tenantCode,URechargeCode", description = "根据code删除用户借货额度")
    public void deleteURechargeByCode(String tenantCode ,String URechargeCode) throws ApiException;
    
    
    /**
     * 服务单新增推送
     * @param crmsSOrderDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.sendSaveSOrder", name = "服务单新增推送", paramStr = "crmsSOrderDomain", description = "服务单新增推送")
    public String saveSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;
    
    /**
     * 服务单修改推送
     * @param crmsSOrderDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.updateSOrder", name = "服务单修改推送", paramStr = "crmsSOrderDomain", description = "服务单修改推送")
    public String updateSOrder(CrmsSOrderDomain crmsSOrderDomain) throws ApiException;
    
    
    /**
     * 借货单取消推送审批流
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.cancelCrmsSOrder", name = "借货单取消推送审批流", paramStr = "paramMap", description = "借货单取消推送审批流")
    public void cancelCrmsSOrder(Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 借货单重新推入ERP系统
     * @param sorderId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.crmsSOrderCT", name = "借货单重新推入ERP系统", paramStr = "sorderId", description = "借货单重新推入ERP系统")
    public void crmsSOrderCT(Integer sorderId) throws ApiException;
    
    /**
     * 借货单退货推送审批流
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.returnOrderGoods", name = "借货单退货推送审批流", paramStr = "paramMap", description = "借货单退货推送审批流")
    public void returnOrderGoods(Map<String, Object> paramMap) throws ApiException;
    
    
	/**
     * 服务单批量新增推送
     * @param crmsSOrderDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crms.send.sendSaveSOrderBatch", name = "服务单批量新增推送", paramStr = "crmsSOrderDomainList", description = "服务单批量新增推送")
    public String saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) throws ApiException;
    
	/**
     * 审批流通用回调
     * @param map
     */
    @ApiMethod(code = "crms.send.updateAuditCall", name = "审批流通用回调", paramStr = "map", description = "审批流通用回调")
    public String updateAuditCall(Map<String, Object> map);
    
    /**
     * 审批流通用回调
     * @param map
     */
    @ApiMethod(code = "crms.send.updateAuditCallCancel", name = "审批流通用回调", paramStr = "map", description = "审批流通用回调")
    public String updateAuditCallCancel(Map<String, Object> map);
    
    /**
     * 审批流通用回调
     * @param map
     */
    @ApiMethod(code = "crms.send.updateAuditCallReturn", name = "审批流通用回调", paramStr = "map", description = "审批流通用回调")
    public String updateAuditCallReturn(Map<String, Object> map);
}
