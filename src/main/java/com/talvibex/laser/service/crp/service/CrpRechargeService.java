/*
 * Declares the remote contract for credit recharge records, held as CrpRecharge models and passed
 * in as CrpRechargeDomain or CrpUrechargelistDomain objects. Each method is published through
 * @ApiMethod under a dotted code, and its paramStr lists the arguments in call order, all within
 * the service id crpRechargeService. Most write methods answer with a List of CrpChannelsend,
 * while several order, repayment and contract-deduction entry points return a String, a Map or
 * nothing. Reads return CrpRecharge, QueryResult pages, BigDecimal amounts or a count. Records are
 * addressed either by an integer rechargeId or by tenantCode plus rechargeCode.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpRecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 用户信用申请额度流水接口
 */
@ApiService(id = "crpRechargeService", name = "用户信用申请额度流水", description = "用户信用申请额度流水")
public interface CrpRechargeService extends BaseService {

	/******************************  基本增删查改 start *************************************************/
	@ApiMethod(code = "crp.send.saveCrpRecharge", name = "用户信用申请额度流水新增", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
	public List<CrpChannelsend> saveCrpRecharge(CrpRechargeDomain crpRechargeDomain) throws ApiException;
	
	/**
	 * Batch form of saveCrpRecharge: it takes a list of CrpRechargeDomain under the single
	 * paramStr name crpRechargeDomainList and answers with one List of CrpChannelsend for the
	 * whole call.
	 */
	@ApiMethod(code = "crp.send.saveCrpRechargeBatch", name = "用户信用申请额度流水批量新增", paramStr = "crpRechargeDomainList", description = "用户信用申请额度流水批量新增")
	public List<CrpChannelsend> saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList)throws ApiException;
	
	/**
	 * Changes the state of one record chosen by its integer rechargeId; the call carries the new
	 * dataState, an oldDataState and a map of extra values, and paramStr lists all four in that
	 * order.
	 */
	@ApiMethod(code = "crp.send.updateCrpRechargeState", name = "用户信用申请额度流水状态更新ID", paramStr = "rechargeId,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新ID")
	public List<CrpChannelsend> updateCrpRechargeState(Integer rechargeId,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException;
	
	/**
	 * Same state change as the ID form, but the record is chosen by tenantCode plus rechargeCode,
	 * so both strings are needed to address it; the remaining arguments follow in the same order.
	 */
	@ApiMethod(code = "crp.send.updateCrpRechargeStateByCode", name = "用户信用申请额度流水状态更新CODE", paramStr = "tenantCode,rechargeCode,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新CODE")
	public List<CrpChannelsend> updateCrpRechargeStateByCode(String tenantCode,String rechargeCode,Integer dataState,Integer oldDataState,Map<String,Object> map)throws ApiException;
	
	/**
	 * Full update from a CrpRechargeDomain; unlike the state-change methods, it receives no
	 * oldDataState.
	 */
	@ApiMethod(code = "crp.send.updateCrpRecharge", name = "用户信用申请额度流水修改", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水修改")
	public List<CrpChannelsend> updateCrpRecharge(CrpRechargeDomain crpRechargeDomain)throws ApiException;
	
	/**
	 * Audit takes all of its input in one untyped map, so the keys it reads are fixed by the
	 * implementation rather than by this signature.
	 */
	@ApiMethod(code = "crp.send.auditCrpRecharge", name = "用户信用额度审核", paramStr = "map", description = "用户信用额度审核")
	public List<CrpChannelsend> auditCrpRecharge(Map<String, Object> map)  throws ApiException ;
	
	/**
	 * Lookup by rechargeId; unlike the code-based getCrpByCode, it declares no ApiException.
	 */
	@ApiMethod(code = "crp.send.getCrpRecharge", name = "根据ID获取用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID获取用户信用申请额度流水")
	public CrpRecharge getCrpRecharge(Integer rechargeId);
	
	/**
	 * Delete by integer ID; deleteCrpByCode is the tenantCode plus rechargeCode counterpart and
	 * returns the same list type.
	 */
	@ApiMethod(code = "crp.send.deleteCrpRecharge", name = "根据ID删除用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID删除用户信用申请额度流水")
	public List<CrpChannelsend> deleteCrpRecharge(Integer rechargeId)throws ApiException;
	
	/**
	 * Published as crp.send.queryCrpRechargePage although the Java method is queryCrpPage;
	 * queryBmoneyCrp uses crp.crpRecharge.queryCrpRechargePage, so the two codes differ only in
	 * their prefix.
	 */
	@ApiMethod(code = "crp.send.queryCrpRechargePage", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public QueryResult<CrpRecharge> queryCrpPage(Map<String, Object> map);
	
	/**
	 * Takes the same map input as queryCrpPage, but each row of the QueryResult is a
	 * CrpRechargeReDomain rather than the CrpRecharge model.
	 */
	@ApiMethod(code = "crp.send.queryCrpRechargePageList", name = "用户信用申请额度流水查询", paramStr = "map", description = "用户信用申请额度流水查询")
	public QueryResult<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> map);

	/**
	 * Code form of getCrpRecharge, published as crp.send.getCrpRechargeByCode; the record is found
	 * by the pair tenantCode and rechargeCode, and this form may throw ApiException.
	 */
	@ApiMethod(code = "crp.send.getCrpRechargeByCode", name = "根据code获取用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code获取用户信用申请额度流水")
	public CrpRecharge getCrpByCode(String tenantCode,String rechargeCode)throws ApiException;
	
	/**
	 * Published as crp.send.deleteCrpRechargeByCode although the Java method is deleteCrpByCode.
	 */
	@ApiMethod(code = "crp.send.deleteCrpRechargeByCode", name = "根据code删除用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code删除用户信用申请额度流水")
	public List<CrpChannelsend> deleteCrpByCode(String tenantCode,String rechargeCode)throws ApiException;
	/******************************  基本增删查改 end *************************************************/

	/**
	 * 按照订单减额度
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeDeail", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	public List<CrpChannelsend> updateCrpRechargeDeail(CrpRechargeDomain crpRechargeDomain) throws ApiException;
	
	/**
	 * Shares its annotation name with updateCrpRechargeDeail and takes the same CrpRechargeDomain,
	 * but answers with a String instead of a list of CrpChannelsend.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpVd", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	public String updateCrpVd(CrpRechargeDomain crpRechargeDomain) throws ApiException;
	
	/**
	 * Its annotation name matches updateCrpRechargeByOrder, which takes the same domain but
	 * returns a Map; this one returns a String.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeOuntByOrder", name = "订单预付款授信或余额", paramStr = "crpRechargeDomain", description = "订单预付款授信或余额")
	public String updateCrpRechargeOuntByOrder(CrpRechargeDomain crpRechargeDomain) throws ApiException;

	/**
	 * 修改信用额度流水和流水明细
	 * @param crpRechargeReDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeAndList", name = "用户信用申请额度流水修改", paramStr = "crpRechargeReDomain", description = "用户信用申请额度流水修改")
	public void updateCrpRechargeAndList(CrpRechargeReDomain crpRechargeReDomain)throws ApiException;
	
	/**
	 * 规则到期定时更新欠款
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeArrears", name = "规则到期定时更新欠款", paramStr = "tenantCode", description = "updateCrpRechargeArrears")
	public void updateCrpRechargeArrears(String tenantCode)throws ApiException;
	/**
	 * 订单预付款授信或余额
	 * @param crpRechargeDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeByOrder", name = "订单预付款授信或余额", paramStr = "crpRechargeDomain", description = "订单预付款授信或余额")
	Map<String, Object> updateCrpRechargeByOrder(CrpRechargeDomain crpRechargeDomain)throws ApiException;
	/**
	 * 按照订单 额度流水(字符串)
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeDeailStr", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	List<CrpChannelsend> updateCrpRechargeDeailStr(CrpRechargeDomain crpRechargeDomain)throws ApiException;
	
	/**
	 * This method and updateCrpUrechargeByOut both take a CrpRechargeDomain and return a
	 * CrpChannelsend list.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByCp", name = "余额还款", paramStr = "crpRechargeDomain", description = "余额还款")
	List<CrpChannelsend> updateCrpUrechargeByCp(CrpRechargeDomain crpRechargeDomain)throws ApiException;
	
	/**
	 * Same input and output types as updateCrpUrechargeByCp, so the two are told apart only by
	 * their codes.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByOut", name = "释还", paramStr = "crpRechargeDomain", description = "余额还款")
	List<CrpChannelsend> updateCrpUrechargeByOut(CrpRechargeDomain crpRechargeDomain)throws ApiException;
	
	/**
	 * Works from the CrpRecharge model itself plus a map, not from a domain object;
	 * updateCrpUrechargeByAutomaticVd takes a list of such models with a map and reports a String.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomatic", name = "余额自动还款", paramStr = "crpRecharge,map", description = "余额自动还款")
	List<CrpChannelsend> updateCrpUrechargeByAutomatic(CrpRecharge crpRecharge,Map<String, Object> map) throws ApiException;
	/***
	 * 余额自动还款
	 * **/
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomaticVd", name = "余额自动还款", paramStr = "crpRechargeList,map", description = "余额自动还款")
	String updateCrpUrechargeByAutomaticVd(List<CrpRecharge> crpRechargeList,Map<String, Object> map) throws ApiException;
	/***
	 * 退单余额自动还款
	 * **/
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomaticVdDms", name = "退单余额自动还款", paramStr = "crpRechargeList,map", description = "退单余额自动还款")
	String updateCrpUrechargeByAutomaticVdDms(List<CrpRecharge> crpRechargeList,Map<String, Object> map) throws ApiException;
	/**
	 * 信用使用 按照优先级更新余额 记录
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeList", name = "信用使用", paramStr = "crpUrechargelistDomain", description = "信用使用")
	List<CrpChannelsend> updateCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	
	/**
	 * 信用使用 按照优先级更新余额 记录
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListToMake", name = "信用使用", paramStr = "crpUrechargelistDomain", description = "信用使用")
	List<CrpChannelsend>updateCrpRechargeListToMake(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	


	/**
	 * 多信用使用 按照优先级更新余额 记录
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateAllCrpRechargeList", name = "多信用使用", paramStr = "crpUrechargelistDomain", description = "多信用使用")
	List<CrpChannelsend>updateAllCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	
	
	/**
	 * 信用使用 按照优先级更新余额 记录 ---预付款流水退回
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListToMakeRefund", name = "多信用退单", paramStr = "crpUrechargelistDomain", description = "多信用退单")
	String updateCrpRechargeListToMakeRefund(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	/***
	 * 获取最新未过期的授信
	 * **/
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStar", name = "获取有效信用申请", paramStr = "userinfoCode,rechargeMode,tenantCode", description = "获取有效信用申请")
	CrpRecharge getCrpRechargeNowStar(String  userCode,String  mode,String tenantCode);
	/***停用**/
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeEnd", name = "停用", paramStr = "crpRecharge", description = "停用")
	public List<CrpChannelsend> updateCrpRechargeEnd(CrpRecharge crpRecharge);
	/**
	 * Star, End and their ToTime forms each take a single CrpRecharge, return a CrpChannelsend
	 * list and declare no ApiException; the operation that runs is chosen by the code alone.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeStar", name = "启用", paramStr = "crpRecharge", description = "启用")
	public List<CrpChannelsend> updateCrpRechargeStar(CrpRecharge crpRecharge);
	
	/**
	 * ToTime form of updateCrpRechargeEnd, with an identical signature and its own code.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeEndToTime", name = "停用", paramStr = "crpRecharge", description = "停用")
	public List<CrpChannelsend> updateCrpRechargeEndToTime(CrpRecharge crpRecharge);
	/**
	 * ToTime form of updateCrpRechargeStar, with an identical signature and its own code.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeStarToTime", name = "启用", paramStr = "crpRecharge", description = "启用")
	public List<CrpChannelsend> updateCrpRechargeStarToTime(CrpRecharge crpRecharge);
	/***计算订单可以使用金额**/
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarByOrder", name = "计算订单可以使用效信用", paramStr = "userinfoCode,rechargeMode,orderMoney,tenantCode", description = "计算订单可以使用效信用")
	BigDecimal getCrpRechargeNowStarByOrder(String  userCode,String  mode,BigDecimal money,String tenantCode);
	/**授信规则更新额度**/
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeBlance", name = "授信规则更新额度", paramStr = "crpRechargeDomain", description = "授信规则更新额度")
	public List<CrpChannelsend> updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain) throws ApiException;
	/**查询授信**/
	@ApiMethod(code = "crp.crpRecharge.queryCrpRechargePage", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public List<CrpRecharge> queryBmoneyCrp(Map<String, Object> map);
	/**
	 * Shares its annotation name and map input with queryBmoneyCrp, but is published under its own
	 * code and returns a String.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateBmoneyCrpTobeReturn", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public String updateBmoneyCrpTobeReturn(Map<String, Object> map);
	
	/**
	 * This is the only method here that takes a CpRechargeDomain rather than a CrpRechargeDomain;
	 * it returns a String and declares no ApiException.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateBmoneyToRepayment", name = "dms充值还款", paramStr = "cpRechargeDomain", description = "dms充值还款")
	public String updateBmoneyToRepayment(CpRechargeDomain cpRechargeDomain);
	
	
	/**计算订单可以使用效信用**/
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarByOrderAll", name = "计算订单可以使用所有信用（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,orderMoney,tenantCode", description = "计算订单可以使用所有信用（普通和项目）")
	BigDecimal getCrpRechargeNowStarByOrderAll(String userCode, String rechargeMode, String partnerCode, BigDecimal orderMoney, String tenantCode);

	/**获取有效类型信用申请**/
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarAll", name = "获取有效所有类型信用申请（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,tenantCode", description = "获取有效所有类型信用申请（普通和项目）")
	CrpRecharge getCrpRechargeNowStarAll(String userCode, String mode, String partnerCode, String tenantCode);
	
	/**
	 * List form of getCrpRechargeNowStarAll with an added flag argument. Its paramStr calls the
	 * first two arguments userinfoCode and rechargeMode, while the Java parameters are userCode
	 * and mode, in the same order.
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarAllNew", name = "获取有效所有类型信用申请（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,tenantCode,flag", description = "获取有效所有类型信用申请（普通和项目）")
	List<CrpRecharge> getCrpRechargeNowStarAllNew(String userCode, String mode, String partnerCode, String tenantCode,String flag);
	
	/**
	 * 信用使用 按照优先级更新余额 记录
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListByContract", name = "无授信规则扣除", paramStr = "crpUrechargelistDomain", description = "无授信规则扣除")
	String updateCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	
	/**
	 * 小团体授信账户或普通授信账户信用使用 按照优先级更新授信余额记录
	 * @param crpUrechargelistDomain
	 */
	@ApiMethod(code = "crp.crpRecharge.updateGroupCrpRechargeListByContract", name = "无授信规则扣除(小团体授信账户或普通授信账户)", paramStr = "crpUrechargelistDomain", description = "无授信规则扣除(小团体授信账户或普通授信账户)")
	String updateGroupCrpRechargeListByContract(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;

	/**
	 * B2B form of auditCrpRecharge with the same map input and list result, published under the
	 * crp.send prefix like the basic methods.
	 */
	@ApiMethod(code = "crp.send.auditCrpRechargeB2B", name = "用户信用额度审核-B2B", paramStr = "map", description = "用户信用额度审核")
	List<CrpChannelsend> auditCrpRechargeB2B(Map<String, Object> map)  throws ApiException ;
	
	/**
	 * B2B form of updateCrpRechargeListByContract, with the same CrpUrechargelistDomain input and
	 * String result.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListByContractB2B", name = "授信扣除-B2B", paramStr = "crpUrechargelistDomain", description = "授信扣除-B2B")
	public String updateCrpRechargeListByContractB2B(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;



	/**
	 * 查询待还款数量
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.crpRecharge.queryCrpRechargeCount", name = "查询待还款数量", paramStr = "map", description = "查询待还款数量")
	public Integer queryCrpRechargeCount(Map<String, Object>map);

}
