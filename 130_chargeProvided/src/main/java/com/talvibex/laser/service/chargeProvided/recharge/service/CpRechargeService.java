/*
 * Declares the recharge operations published through the ESB layer. @ApiService registers the
 * interface as cpRechargeService, and each @ApiMethod gives its method an external code, a display
 * name and, in paramStr, the parameter names in the same order as the Java signature. Callers
 * reach a method by that code, so the code, not the Java method name, is what must stay stable.
 * Recharges can be created as an object, in one step, from a String or with a code returned. They
 * can be read or removed by id or by a map, paged, and updated by state, by whole domain or from a
 * trade result.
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
 * Implementations must provide these methods plus whatever BaseService declares. All method codes
 * below start with cp.recharge except queryRechargeSum, whose code starts with oc.recharge.
 */
@ApiService(id = "cpRechargeService", name = "充值", description = "充值服务")
public interface CpRechargeService extends BaseService {
	
	
	/**
	 * 充值新增
	 *
	 * @param cpRechargeDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "cp.recharge.saveRecharge", name = "充值新增", paramStr = "cpRechargeDomain", description = "")
	public String saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException;
	/**
	 * 充值状态更新
	 *
	 * @param rechargeId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "cp.recharge.updateRechargeState", name = "充值状态更新", paramStr = "rechargeId,dataState,oldDataState,map", description = "")
	public void updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	/**
	 * 充值修改
	 *
	 * @param cpRechargeDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "cp.recharge.updateRecharge", name = "充值修改", paramStr = "cpRechargeDomain", description = "")
	public void updateRecharge(CpRechargeDomain cpRechargeDomain)throws ApiException;
	/**
	 * 根据ID获取充值
	 *
	 * @param rechargeId
	 * @return
	 */
    @ApiMethod(code = "cp.recharge.getRecharge", name = "根据ID获取充值", paramStr = "rechargeId", description = "")
	public CpRecharge getRecharge(Integer rechargeId);
	/**
	 * 根据ID删除充值
	 *
	 * @param rechargeId
	 * @throws ApiException
	 */
    @ApiMethod(code = "cp.recharge.deleteRecharge", name = "根据ID删除充值", paramStr = "rechargeId", description = "")
	public void deleteRecharge(Integer rechargeId)throws ApiException;
	/**
	 * 充值分页查询
	 *
	 * @param paramMap
	 * @return
	 */
    @ApiMethod(code = "cp.recharge.queryRechargePage", name = "充值分页查询", paramStr = "map", description = "充值分页查询")
	public QueryResult<CpRecharge> queryRechargePage(Map<String, Object> paramMap);
	/**
	 * 根据code获取充值
	 *
	 * @param paramMap
	 * @return
	 */
    @ApiMethod(code = "cp.recharge.getRechargeByCode", name = "根据code获取充值", paramStr = "map", description = "根据code获取充值")
	public CpRecharge getRechargeByCode(Map<String, Object> paramMap);
    /**
	 * 根据code删除充值
	 *
	 * @param paramMap
	 */
    @ApiMethod(code = "cp.recharge.delRechargeByCode", name = "根据code删除充值", paramStr = "map", description = "根据code删除充值")
	public void delRechargeByCode(Map<String, Object> paramMap);
    
    /**
	 * 线上充值时，发送交易更数据
	 *
	 * @param cpRechargeDomain
	 * @return
	 */
    @ApiMethod(code = "cp.recharge.saveSendTrade", name = "线上充值发送交易", paramStr = "cpRechargeDomain", description = "线上充值发送交易")
	public String saveSendTrade(CpRechargeDomain cpRechargeDomain) ;
    
    /**
     * Takes the whole request as one map (paramStr "map") and answers with a boolean, unlike the
     * other update methods, which return nothing; its display name registers it as the callback
     * entry.
     */
    @ApiMethod(code = "cp.recharge.updateRechargeStatubyTrade", name = "回调函数", paramStr = "map", description = "")
    public boolean updateRechargeStatubyTrade(Map<String, Object> paramMap);
    
    /**
     * Registered under the code cp.recharge.sentRechargeTradeBack while the Java method is
     * saveRechargeTradeBack, so callers must use the code; the recharge is named by rechargeCode
     * and then tenantCode, in that order.
     */
    @ApiMethod(code = "cp.recharge.sentRechargeTradeBack", name = "充值退回", paramStr = "rechargeCode,tenantCode", description = "")
    public void saveRechargeTradeBack(String rechargeCode, String tenantCode);
    
    
    /**
   	 * 充值新增（一步）
   	 *
   	 * @param cpRechargeDomain
   	 * @throws ApiException
   	 */
       @ApiMethod(code = "cp.recharge.saveRechargeOne", name = "充值新增（一步）", paramStr = "cpRechargeDomain", description = "充值新增（一步）")
   	public String saveRechargeOne(CpRechargeDomain cpRechargeDomain) throws ApiException;
       
       /**
        * Shares its display name and description with saveRechargeOne but receives the domain as
        * one String (cpRechargeDomainStr) instead of a CpRechargeDomain, so the two are told apart
        * only by their codes.
        */
       @ApiMethod(code = "cp.recharge.saveRechargeOneForString", name = "充值新增（一步）", paramStr = "cpRechargeDomainStr", description = "充值新增（一步）")
      	 public String saveRechargeOneForString(String cpRechargeDomainStr) throws ApiException;
       
       /*充值数据数量统计*/
        @ApiMethod(code = "oc.recharge.queryRechargeSum", name = "充值数据数量统计", paramStr = "map", description = "充值数据数量统计")
	public Map<String, Object> queryRechargeSum(Map<String, Object> paramMap);
    
       /**
   	 * 充值新增（一步）数据处理
   	 *
   	 * @param cpRechargeDomain
   	 * @throws ApiException
   	 */
       @ApiMethod(code = "cp.recharge.saveRechargeOneByujiu", name = "充值新增（一步）数据处理", paramStr = "cpRechargeDomain", description = "充值新增（一步）数据处理")
   	public String saveRechargeOneByujiu(CpRechargeDomain cpRechargeDomain) throws ApiException;
   	 
       /**
   	 * 充值新增（一步）返回code
   	 *
   	 * @param cpRechargeDomain
   	 * @throws ApiException
   	 */
       @ApiMethod(code = "cp.recharge.saveRechrageOneforCode", name = "充值新增（一步）返回code", paramStr = "cpRechargeDomain", description = "充值新增（一步）返回code")
   	public String saveRechargeOneforCode(CpRechargeDomain cpRechargeDomain) throws ApiException;
       
       
       

	
}
