/*
 * Declares the data-sending service contract for credit records. It covers channel sends and their
 * detail lists, credit application flows (recharge), per-user credit quota (urecharge) and its
 * flow entries (urechargelist), plus quota changes, repayment, deduction and an approval callback.
 * Each method carries an @ApiMethod code and a paramStr naming its parameters in declared order,
 * and the paramStr names are not always the Java names: paramMap appears as map. The three record
 * families repeat one pattern of save, batch save, state update by ID or by code, full update, and
 * delete by ID or by code.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The id matches the interface name with a lowercase first letter, and both the name and the
 * description read as data sending.
 */
@ApiService(id = "crpChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface CrpChannelsendBaseService  {

	/**
	 * Takes one channel-send record and returns nothing. Unlike most methods here it declares no
	 * ApiException, so its signature gives callers no declared failure.
	 */
	@ApiMethod(code = "crp.send.sendSaveChannelSend", name = "发送数据", paramStr = "crpChannelsend", description = "发送数据")
    public void sendSaveChannelSend(CrpChannelsend crpChannelsend);


	/**
	 * Batch counterpart for detail rows. The paramStr gives the element type name,
	 * crpChannelsendlist, while the Java parameter is listreportFactreport. The single String
	 * return is all that comes back for the whole list.
	 */
	@ApiMethod(code = "crp.send.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "crpChannelsendlist", description = "发送数据")
    public String sendSaveChannelSendLists(List<CrpChannelsendlist> listreportFactreport);








    /**
     * Adds one credit-application flow record and returns a String. The state, update and delete
     * methods of the same family return void.
     */
    @ApiMethod(code = "crp.send.sendSaveCrpRecharge", name = "用户信用申请额度流水新增", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
    public String sendSaveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * The code reads sendsaveCrpRechargeBatch while the Java method is saveCrpRechargeBatch, so
     * match on the code string, not the method name.
     */
    @ApiMethod(code = "crp.send.sendsaveCrpRechargeBatch", name = "用户信用申请额度流水批量新增", paramStr = "crpRechargeDomainList", description = "用户信用申请额度流水批量新增")
    public String saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList) throws ApiException;

    /**
     * State change addressed by the numeric rechargeId. It takes the target dataState together
     * with an oldDataState and a free-form map.
     */
    @ApiMethod(code = "crp.send.sendupdateCrpRechargeState", name = "用户信用申请额度流水状态更新ID", paramStr = "rechargeId,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新ID")
    public void updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change addressed by tenantCode plus rechargeCode. Callers holding the record code
     * rather than its ID use this one and pass the tenantCode alongside.
     */
    @ApiMethod(code = "crp.send.sendupdateCrpRechargeStateByCode", name = "用户信用申请额度流水状态更新CODE", paramStr = "tenantCode,rechargeCode,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新CODE")
    public void updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpRecharge", name = "用户信用申请额度流水修改", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水修改")
    public void updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.send.senddeleteCrpRecharge", name = "根据ID删除用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID删除用户信用申请额度流水")
    public void deleteCrpRecharge(Integer rechargeId) throws ApiException;

    /**
     * The Java name deleteCrpByCode is shorter than its code, senddeleteCrpRechargeByCode, but it
     * takes the same tenantCode and rechargeCode pair as the other by-code recharge methods.
     */
    @ApiMethod(code = "crp.send.senddeleteCrpRechargeByCode", name = "根据code删除用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code删除用户信用申请额度流水")
    public void deleteCrpByCode(String tenantCode, String rechargeCode) throws ApiException;


    
    /**
     * Start of the user credit flow (urechargelist) family, which mirrors the recharge methods one
     * for one: save, batch save, two state updates, update and two deletes.
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrechargelist", name = "用户信用额度流水新增", paramStr = "crpUrechargelistDomain", description = "用户信用额度流水新增")
    public String saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

    @ApiMethod(code = "crp.send.sendsaveCrpUrechargelistBatch", name = "用户信用额度流水批量新增", paramStr = "crpUrechargelistDomainList", description = "用户信用额度流水批量新增")
    public String saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelistState", name = "用户信用额度流水状态更新ID", paramStr = "urechargelistId,dataState,oldDataState,map", description = "用户信用额度流水状态更新ID")
    public void updateCrpUrechargelistState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelistStateByCode", name = "用户信用额度流水状态更新CODE", paramStr = "tenantCode,urechargelistCode,dataState,oldDataState,map", description = "用户信用额度流水状态更新CODE")
    public void updateCrpUrechargelistStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelist", name = "用户信用额度流水修改", paramStr = "crpUrechargelistDomain", description = "用户信用额度流水修改")
    public void updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

    @ApiMethod(code = "crp.send.senddeleteCrpUrechargelist", name = "根据ID删除用户信用额度流水", paramStr = "urechargelistId", description = "根据ID删除用户信用额度流水")
    public void deleteCrpUrechargelist(Integer urechargelistId) throws ApiException;

    @ApiMethod(code = "crp.send.senddeleteCrpUrechargelistByCode", name = "根据code删除用户信用额度流水", paramStr = "tenantCode,urechargelistCode", description = "根据code删除用户信用额度流水")
    public void deleteCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException;


    /**
     * Start of the user credit quota (urecharge) family. Its save returns a String like the other
     * save methods.
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrecharge", name = "用户信用额度新增", paramStr = "crpUrechargeDomain", description = "用户信用额度新增")
    public String saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;

    /**
     * Has the same display name, description and parameter type as saveCrpUrecharge. Only the code
     * crp.send.saveCrpUrechargeByYg and the method name tell the two apart.
     */
    @ApiMethod(code = "crp.send.saveCrpUrechargeByYg", name = "用户信用额度新增", paramStr = "crpUrechargeDomain", description = "用户信用额度新增")
    public String saveCrpUrechargeByYg(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;


    @ApiMethod(code = "crp.send.sendsaveCrpUrechargeBatch", name = "用户信用额度批量新增", paramStr = "crpUrechargeDomainList", description = "用户信用额度批量新增")
    public String saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList) throws ApiException;


    /**
     * Quota change driven entirely by a map. It carries the same display name as updateSendSmoney,
     * which instead takes tenantCode, a BigDecimal amount, a flow code and a memo as explicit
     * arguments.
     */
    @ApiMethod(code = "crp.send.sendChangeAvailableQuota", name = "用户信用额度变更", paramStr = "map", description = "用户信用额度变更")
    public void sendChangeAvailableQuota(Map<String, Object> map) throws ApiException;

    /**
     * The state, update and delete methods below follow the same ID and tenantCode-plus-code
     * pattern as the recharge family.
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargeState", name = "用户信用额度状态更新ID", paramStr = "urechargeId,dataState,oldDataState,map", description = "用户信用额度状态更新ID")
    public void updateCrpUrechargeState(Integer urechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpUrechargeStateByCode", name = "用户信用额度状态更新CODE", paramStr = "tenantCode,urechargeCode,dataState,oldDataState,map", description = "用户信用额度状态更新CODE")
    public void updateCrpUrechargeStateByCode(String tenantCode, String urechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "crp.send.sendupdateCrpUrecharge", name = "用户信用额度修改", paramStr = "crpUrechargeDomain", description = "用户信用额度修改")
    public void updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.send.senddeleteCrpUrecharge", name = "根据ID删除用户信用额度", paramStr = "urechargeId", description = "根据ID删除用户信用额度")
    public void deleteCrpUrecharge(Integer urechargeId) throws ApiException;

    @ApiMethod(code = "crp.send.senddeleteCrpUrechargeByCode", name = "根据code删除用户信用额度", paramStr = "tenantCode,urechargeCode", description = "根据code删除用户信用额度")
    public void deleteCrpUrechargeByCode(String tenantCode, String urechargeCode) throws ApiException;

    /**
     * Generic approval-flow callback. It takes a map, returns a String and, unlike its neighbours,
     * declares no ApiException.
     */
    @ApiMethod(code = "crp.send.updateAuditCall", name = "审批流通用回调", paramStr = "map", description = "审批流通用回调")
	public String updateAuditCall(Map<String, Object> paramMap); 
    
    

    /**
     * User credit application that returns void. sendChangeApplyStr takes the same domain type and
     * returns a String.
     */
    @ApiMethod(code = "crp.send.sendChangeApply", name = "用户授信申请", paramStr = "crpRechargeDomain", description = "用户授信申请")
    public void sendChangeApply(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * The amount arrives as a BigDecimal, so decimal quota values keep their exact scale. The memo
     * is passed together with the change.
     */
    @ApiMethod(code = "crp.send.updateSendSmoney", name = "用户信用额度变更", paramStr = "tenantCode,rechargeSmoney,urechargelistCode,memo", description = "用户信用额度变更")
    public void updateSendSmoney(String tenantCode, BigDecimal rechargeSmoney, String urechargelistCode, String memo) throws ApiException;

    /**
     * Balance repayment. It takes the CrpUrecharge model rather than a domain object, unlike the
     * other urecharge methods.
     */
    @ApiMethod(code = "crp.send.updateSendUrecharge", name = "余额还款", paramStr = "crpUrecharge", description = "余额还款")
    public void updateSendUrecharge(CrpUrecharge crpUrecharge) throws ApiException;

    /**
     * Order deduction. saveSendChangeApplyStr has the same display name, parameter type and String
     * return, so the code string is what separates them.
     */
    @ApiMethod(code = "crp.send.saveSendChangeApply", name = "订单扣除", paramStr = "crpRechargeDomain", description = "订单扣除")
    public String saveSendChangeApply(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.send.saveSendChangeApplyStr", name = "订单扣除", paramStr = "crpRechargeDomain", description = "订单扣除")
    public String saveSendChangeApplyStr(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.send.sendChangeApplyStr", name = "用户授信申请", paramStr = "crpRechargeDomain", description = "用户授信申请")
    public String sendChangeApplyStr(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * Automatic deduction driven by a map, returning nothing.
     */
    @ApiMethod(code = "crp.send.updateSendAutoUrechargeStr", name = "自动扣款", paramStr = "map", description = "自动扣款")
    public void updateSendAutoUrechargeStr(Map<String, Object> paramMap) throws ApiException;

    /**
     * Labelled as credit repayment; it takes a recharge domain object and returns a String.
     * sendSaveCrpRechargeByOut below has the same signature and is labelled as credit release.
     */
    @ApiMethod(code = "crp.send.sendSaveCrpRechargeByPay", name = "用户信用还款", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
    public String sendSaveCrpRechargeByPay(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.send.sendSaveCrpRechargeByOut", name = "用户信用释放", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
    public String sendSaveCrpRechargeByOut(CrpRechargeDomain crpRechargeDomain) throws ApiException;
}
