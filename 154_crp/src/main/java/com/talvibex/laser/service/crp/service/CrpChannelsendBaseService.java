package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id="crpChannelsendBaseService",name="数据发送",description="数据发送服务")
public interface CrpChannelsendBaseService {

    /**
     * code sendSaveChannelSend
     * desc 发送数据
     */
    @ApiMethod(code = "crp.send.sendSaveChannelSend" ,name = "发送数据",paramStr = "crpChannelsend",description = "发送数据")
    void sendSaveChannelSend(CrpChannelsend crpChannelsend);

    /**
     * 推送发送
     * @param crpChannelsendlists
     */
    @ApiMethod(code = "crp.send.sendSaveChannelSendLists" ,name = "发送推送明细数据",paramStr = "crpChannelsendlist",description = "发送数据")
    String sendSaveChannelSendLists(List<CrpChannelsendlist> crpChannelsendlists);

    /**
     * desc   用户信用申请额度流水新增
     * code   sendSaveCrpRecharge
     * param1 crpRechargeDomain 用户信用申请额度流水信息实体类
     */
    @ApiMethod(code = "crp.send.sendSaveCrpRecharge" ,name = "用户信用申请额度流水新增",paramStr = "crpRechargeDomain",description = "用户信用申请额度流水新增")
	String sendSaveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * desc   用户信用申请额度流水批量新增
     * code   sendsaveCrpRechargeBatch
     * param1 crpRechargeDomainList 用户信用申请额度流水信息实体类列表
     */
    @ApiMethod(code = "crp.send.sendsaveCrpRechargeBatch" ,name = "用户信用申请额度流水批量新增",paramStr = "crpRechargeDomainList",description = "用户信用申请额度流水批量新增")
	String saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList) throws ApiException;

    /**
     * desc   用户信用申请额度流水状态更新ID
     * code   sendupdateCrpRechargeState
     * param1	rechargeId 用户信用申请额度流水ID
     * param2	dataState 数据状态
     * param3	oldDataState 旧数据状态
     * param4	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpRechargeState" ,name = "用户信用申请额度流水状态更新ID",paramStr = "rechargeId,dataState,oldDataState,map",description = "用户信用申请额度流水状态更新ID")
	void updateCrpRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * desc   用户信用申请额度流水状态更新CODE
     * code   sendupdateCrpRechargeStateByCode
     * param1	tenantCode 租户编号
     * param2	rechargeCode 用户信用申请额度流水编码
     * param3	dataState 数据状态
     * param4	oldDataState 旧数据状态
     * param5	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpRechargeStateByCode" ,name = "用户信用申请额度流水状态更新CODE",paramStr = "tenantCode,rechargeCode,dataState,oldDataState,map",description = "用户信用申请额度流水状态更新CODE")
	void updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * desc   用户信用申请额度流水修改
     * code   sendupdateCrpRecharge
     * param1	crpRechargeDomain 用户信用申请额度流水信息
     */
    @ApiMethod(code = "crp.send.sendupdateCrpRecharge" ,name = "用户信用申请额度流水修改",paramStr = "crpRechargeDomain",description = "用户信用申请额度流水修改")
	void updateCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    /**
     * desc   根据ID删除用户信用申请额度流水
     * code   senddeleteCrpRecharge
     * param1	rechargeId 用户信用申请额度流水ID
     */
    @ApiMethod(code = "crp.send.senddeleteCrpRecharge" ,name = "根据ID删除用户信用申请额度流水",paramStr = "rechargeId",description = "根据ID删除用户信用申请额度流水")
	void deleteCrpRecharge(Integer rechargeId) throws ApiException;

    /**
     * desc   根据code删除用户信用申请额度流水
     * code   senddeleteCrpRechargeByCode
     * param1	tenantCode 租户编号
     * param2	code 用户信用申请额度流水编码
     */
    @ApiMethod(code = "crp.send.senddeleteCrpRechargeByCode" ,name = "根据code删除用户信用申请额度流水",paramStr = "tenantCode,rechargeCode",description = "根据code删除用户信用申请额度流水")
	void deleteCrpByCode(String tenantCode, String code) throws ApiException;

    /**
     * desc   用户信用额度流水新增
     * code   sendsaveCrpUrechargelist
     * param1 crpUrechargelistDomain 用户信用额度流水信息实体类
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrechargelist" ,name = "用户信用额度流水新增",paramStr = "crpUrechargelistDomain",description = "用户信用额度流水新增")
	String saveCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

    /**
     * desc   用户信用额度流水批量新增
     * code   sendsaveCrpUrechargelistBatch
     * param1 crpUrechargelistDomainList 用户信用额度流水信息实体类列表
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrechargelistBatch" ,name = "用户信用额度流水批量新增",paramStr = "crpUrechargelistDomainList",description = "用户信用额度流水批量新增")
	String saveCrpUrechargelistBatch(List<CrpUrechargelistDomain> crpUrechargelistDomainList) throws ApiException;

    /**
     * desc   用户信用额度流水状态更新ID
     * code   sendupdateCrpUrechargelistState
     * param1	urechargelistId 用户信用额度流水ID
     * param2	dataState 数据状态
     * param3	oldDataState 旧数据状态
     * param4	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelistState" ,name = "用户信用额度流水状态更新ID",paramStr = "urechargelistId,dataState,oldDataState,map",description = "用户信用额度流水状态更新ID")
	void updateCrpUrechargelistState(Integer urechargelistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

    /**
     * desc   用户信用额度流水状态更新CODE
     * code   sendupdateCrpUrechargelistStateByCode
     * param1	tenantCode 租户编号
     * param2	urechargelistCode 用户信用额度流水编码
     * param3	dataState 数据状态
     * param4	oldDataState 旧数据状态
     * param5	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelistStateByCode" ,name = "用户信用额度流水状态更新CODE",paramStr = "tenantCode,urechargelistCode,dataState,oldDataState,map",description = "用户信用额度流水状态更新CODE")
	void updateCrpUrechargelistStateByCode(String tenantCode, String urechargelistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * desc   用户信用额度流水修改
     * code   sendupdateCrpUrechargelist
     * param1	crpUrechargelistDomain 用户信用额度流水信息
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargelist" ,name = "用户信用额度流水修改",paramStr = "crpUrechargelistDomain",description = "用户信用额度流水修改")
	void updateCrpUrechargelist(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

    /**
     * desc   根据ID删除用户信用额度流水
     * code   senddeleteCrpUrechargelist
     * param1	urechargelistId 用户信用额度流水ID
     */
    @ApiMethod(code = "crp.send.senddeleteCrpUrechargelist" ,name = "根据ID删除用户信用额度流水",paramStr = "urechargelistId",description = "根据ID删除用户信用额度流水")
	void deleteCrpUrechargelist(Integer urechargelistId) throws ApiException;

    /**
     * desc   根据code删除用户信用额度流水
     * code   senddeleteCrpUrechargelistByCode
     * param1	tenantCode 租户编号
     * param2	urechargelistCode 用户信用额度流水编码
     */
    @ApiMethod(code = "crp.send.senddeleteCrpUrechargelistByCode" ,name = "根据code删除用户信用额度流水",paramStr = "tenantCode,urechargelistCode",description = "根据code删除用户信用额度流水")
	void deleteCrpUrechargelistByCode(String tenantCode, String urechargelistCode) throws ApiException;

    /**
     * desc   用户信用额度新增
     * code   sendsaveCrpUrecharge
     * param1 crpUrechargeDomain 用户信用额度信息实体类
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrecharge" ,name = "用户信用额度新增",paramStr = "crpUrechargeDomain",description = "用户信用额度新增")
	String saveCrpUrecharge(CrpUrechargeDomain crpUrechargetDomain) throws ApiException;

    /**
     * desc   用户信用额度批量新增
     * code   sendsaveCrpUrechargeBatch
     * param1 crpUrechargeDomainList 用户信用额度信息实体类列表
     */
    @ApiMethod(code = "crp.send.sendsaveCrpUrechargeBatch" ,name = "用户信用额度批量新增",paramStr = "crpUrechargeDomainList",description = "用户信用额度批量新增")
    String saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargetDomainList) throws ApiException;

    /**
     * desc   用户信用额度变更
     * code   sendChangeAvailableQuota
     * param1 map 变更参数
     */
    @ApiMethod(code = "crp.send.sendChangeAvailableQuota" ,name = "用户信用额度变更",paramStr = "map",description = "用户信用额度变更")
	void sendChangeAvailableQuota(Map<String, Object> map)throws ApiException;

    /**
     * desc   用户信用额度状态更新ID
     * code   sendupdateCrpUrechargeState
     * param1	urechargeId 用户信用额度ID
     * param2	dataState 数据状态
     * param3	oldDataState 旧数据状态
     * param4	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargeState" ,name = "用户信用额度状态更新ID",paramStr = "urechargeId,dataState,oldDataState,map",description = "用户信用额度状态更新ID")
	void updateCrpUrechargeState(Integer urechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * desc   用户信用额度状态更新CODE
     * code   sendupdateCrpUrechargeStateByCode
     * param1	tenantCode 租户编号
     * param2	urechargeCode 用户信用额度编码
     * param3	dataState 数据状态
     * param4	oldDataState 旧数据状态
     * param5	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrechargeStateByCode" ,name = "用户信用额度状态更新CODE",paramStr = "tenantCode,urechargeCode,dataState,oldDataState,map",description = "用户信用额度状态更新CODE")
	void updateCrpUrechargeStateByCode(String tenantCode, String urechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * desc   用户信用额度修改
     * code   sendupdateCrpUrecharge
     * param1	crpUrechargeDomain 用户信用额度信息
     */
    @ApiMethod(code = "crp.send.sendupdateCrpUrecharge" ,name = "用户信用额度修改",paramStr = "crpUrechargeDomain",description = "用户信用额度修改")
	void updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;

    /**
     * desc   根据ID删除用户信用额度
     * code   senddeleteCrpUrecharge
     * param1	urechargeId 用户信用额度ID
     */
    @ApiMethod(code = "crp.send.senddeleteCrpUrecharge" ,name = "根据ID删除用户信用额度",paramStr = "urechargeId",description = "根据ID删除用户信用额度")
	void deleteCrpUrecharge(Integer urechargeId) throws ApiException;

    /**
     * desc   根据code删除用户信用额度
     * code   senddeleteCrpUrechargeByCode
     * param1	tenantCode 租户编号
     * param2	code 用户信用额度编码
     */
    @ApiMethod(code = "crp.send.senddeleteCrpUrechargeByCode" ,name = "根据code删除用户信用额度",paramStr = "tenantCode,urechargeCode",description = "根据code删除用户信用额度")
	void deleteCrpUrechargeByCode(String tenantCode, String code) throws ApiException;

    /**
     *  审批流通用回调
     */
    @ApiMethod(code = "crp.send.updateAuditCall" ,name = "审批流通用回调",paramStr = "map",description = "审批流通用回调")
	String updateAuditCall(Map<String, Object> map);
}
