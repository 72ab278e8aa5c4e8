/*
 * Declares the remote contract for credit-quota application records (CrpRecharge), published as
 * one service whose operations are each labelled by the code string in their @ApiMethod
 * annotation. The operations create, update, change the state of, audit, fetch, delete and page
 * these records. They also draw on records for orders, repay from balance, start and stop records,
 * and work out how much credit an order may use. Many writing operations return a List of
 * CrpChannelsend and declare ApiException, while reads return a CrpRecharge, a QueryResult, a
 * List, an Integer or a BigDecimal. Single records are addressed either by the integer rechargeId
 * or by the pair tenantCode and rechargeCode.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpRechargeReDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.domain.OcRefundDomain;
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
 * The id crpRechargeService names the whole service, and each operation below carries its own code
 * that does not follow the Java method name. For example, queryCrpPage is labelled
 * crp.send.queryCrpRechargePage, while crp.crpRecharge.queryCrpRechargePage sits on
 * queryBmoneyCrp, which returns a plain List instead of a QueryResult. Codes use three prefixes,
 * crp.send, crp.crpRecharge and crp.crpUrecharge, and the same suffix can appear under two
 * prefixes. When tracing callers, search for the full code string as well as the Java name.
 */
@ApiService(id="crpRechargeService",name="用户信用申请额度流水",description="用户信用申请额度流水")
public interface CrpRechargeService extends BaseService{
	/**
	 * 用户信用申请额度流水新增
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.send.saveCrpRecharge", name = "用户信用申请额度流水新增", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水新增")
	public List<CrpChannelsend> saveCrpRecharge(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 用户信用申请额度流水批量新增
	 * @param crpRechargeDomainList
	 *  
	 */
	@ApiMethod(code = "crp.send.saveCrpRechargeBatch", name = "用户信用申请额度流水批量新增", paramStr = "crpRechargeDomainList", description = "用户信用申请额度流水批量新增")
	public List<CrpChannelsend> saveCrpRechargeBatch(List<CrpRechargeDomain> crpRechargeDomainList)  throws ApiException;
	/**
	 * 用户信用申请额度流水状态更新ID
	 * @param rechargeId ,dataState,oldDataState
	 * 
	 */
	@ApiMethod(code = "crp.send.updateCrpRechargeState", name = "用户信用申请额度流水状态更新ID", paramStr = "rechargeId,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新ID")
	public List<CrpChannelsend>  updateCrpRechargeState(Integer rechargeId,Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException;
	/**
	 * 用户信用申请额度流水状态更新CODE
	 * @param tenantCode,rechargeCode,dataState,oldDataState
	 *  
	 */
	@ApiMethod(code = "crp.send.updateCrpRechargeStateByCode", name = "用户信用申请额度流水状态更新CODE", paramStr = "tenantCode,rechargeCode,dataState,oldDataState,map", description = "用户信用申请额度流水状态更新CODE")
	public List<CrpChannelsend> updateCrpRechargeStateByCode(String tenantCode, String rechargeCode, Integer dataState,Integer oldDataState, Map<String, Object> map)  throws ApiException;
	
	/**
	 * 用户信用申请额度流水修改
	 * @param crpRechargeDomain
	 *
	 */
	@ApiMethod(code = "crp.send.updateCrpRecharge", name = "用户信用申请额度流水修改", paramStr = "crpRechargeDomain", description = "用户信用申请额度流水修改")
	public List<CrpChannelsend>  updateCrpRecharge(CrpRechargeDomain crpRechargeDomain)  throws ApiException;

	
	/**
	 * 用户信用额度审核
	 * @param map
	 * 
	 */
	@ApiMethod(code = "crp.send.auditCrpRecharge", name = "用户信用额度审核", paramStr = "map", description = "用户信用额度审核")
	public List<CrpChannelsend>  auditCrpRecharge(Map<String, Object> map)  throws ApiException;
	
	/**
	 * 根据ID获取用户信用申请额度流水
	 * @param rechargeId
	 * 
	 */
	@ApiMethod(code = "crp.send.getCrpRecharge", name = "根据ID获取用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID获取用户信用申请额度流水")
	public CrpRecharge  getCrpRecharge(Integer rechargeId);

	/**
	 * 根据ID删除用户信用申请额度流水
	 * @param rechargeId
	 * 
	 */
	@ApiMethod(code = "crp.send.deleteCrpRecharge", name = "根据ID删除用户信用申请额度流水", paramStr = "rechargeId", description = "根据ID删除用户信用申请额度流水")
	public List<CrpChannelsend>   deleteCrpRecharge(Integer rechargeId)  throws ApiException;

	/**
	 * 用户信用申请额度流水分页查询
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.send.queryCrpRechargePage", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public QueryResult<CrpRecharge> queryCrpPage(Map<String, Object> map);

	/**
	 * 用户信用申请额度流水查询
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.send.queryCrpRechargePageList", name = "用户信用申请额度流水查询", paramStr = "map", description = "用户信用申请额度流水查询")
	public QueryResult<CrpRechargeReDomain> queryCrpRechargePageList(Map<String, Object> map);
	
	/**
	 * 根据code获取用户信用申请额度流水
	 * @param tenantCode,rechargeCode
	 * 
	 */
	@ApiMethod(code = "crp.send.getCrpRechargeByCode", name = "根据code获取用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code获取用户信用申请额度流水")
	public CrpRecharge  getCrpByCode(String tenantCode, String rechargeCode)  throws ApiException;
	
	/**
	 * 根据code删除用户信用申请额度流水
	 * @param tenantCode,rechargeCode
	 * 
	 */
	@ApiMethod(code = "crp.send.deleteCrpRechargeByCode", name = "根据code删除用户信用申请额度流水", paramStr = "tenantCode,rechargeCode", description = "根据code删除用户信用申请额度流水")
	public List<CrpChannelsend>  deleteCrpByCode(String tenantCode, String rechargeCode)  throws ApiException;
	
	
	/**
	 * 订单使用额度流水
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeDeail", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	public List<CrpChannelsend>  updateCrpRechargeDeail(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	
	/**
	 * 订单使用额度流水
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpVd", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	public String  updateCrpVd(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 订单预付款授信或余额
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeOuntByOrder", name = "订单预付款授信或余额", paramStr = "crpRechargeDomain", description = "订单预付款授信或余额")
	public String updateCrpRechargeOuntByOrder(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 用户信用申请额度流水修改
	 * @param crpRechargeReDomain
	 *
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeAndList", name = "用户信用申请额度流水修改", paramStr = "crpRechargeReDomain", description = "用户信用申请额度流水修改")
	public void  updateCrpRechargeAndList(CrpRechargeReDomain crpRechargeReDomain)  throws ApiException;
	
	/**
	 * 规则到期定时更新欠款
	 * @param tenantCode
	 *
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeArrears", name = "规则到期定时更新欠款", paramStr = "tenantCode", description = "updateCrpRechargeArrears")
	public void  updateCrpRechargeArrears(String tenantCode)  throws ApiException;
	
	
	/**
	 * 订单预付款授信或余额
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeByOrder", name = "订单预付款授信或余额", paramStr = "crpRechargeDomain", description = "订单预付款授信或余额")
	public Map<String,Object> updateCrpRechargeByOrder(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 订单使用额度流水
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeDeailStr", name = "订单使用额度流水", paramStr = "crpRechargeDomain", description = "订单使用额度流水")
	public List<CrpChannelsend>  updateCrpRechargeDeailStr(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 余额还款
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByCp", name = "余额还款", paramStr = "crpRechargeDomain", description = "余额还款")
	public List<CrpChannelsend> updateCrpUrechargeByCp(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 余额还款
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByOut", name = "释还", paramStr = "crpRechargeDomain", description = "余额还款")
	public List<CrpChannelsend>  updateCrpUrechargeByOut(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	/**
	 * 余额自动还款
	 * @param crpRecharge
	 * 
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomatic", name = "余额自动还款", paramStr = "crpRecharge,map", description = "余额自动还款")
	public List<CrpChannelsend> updateCrpUrechargeByAutomatic(CrpRecharge crpRecharge,Map<String, Object> map)  throws ApiException;
	/**
	 * 余额自动还款
	 * @param crpRechargeList
	 * 
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomaticVd", name = "余额自动还款", paramStr = "crpRechargeList,map", description = "余额自动还款")
	public String updateCrpUrechargeByAutomaticVd(List<CrpRecharge> crpRechargeList,Map<String, Object> map)  throws ApiException;
	/**
	 * 退单余额自动还款
	 * @param crpRechargeList
	 * 
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomaticVdDms", name = "退单余额自动还款", paramStr = "crpRechargeList,map", description = "退单余额自动还款")
	public String updateCrpUrechargeByAutomaticVdDms(List<CrpRecharge> crpRechargeList,Map<String, Object> map)  throws ApiException;
	/**
	 * 信用使用
	 * @param crpUrechargelistDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeList", name = "信用使用", paramStr = "crpUrechargelistDomain", description = "信用使用")
	public List<CrpChannelsend>  updateCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain)  throws ApiException;
	
	/**
	 * 信用使用
	 * @param crpUrechargelistDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListToMake", name = "信用使用", paramStr = "crpUrechargelistDomain", description = "信用使用")
	public List<CrpChannelsend>  updateCrpRechargeListToMake(CrpUrechargelistDomain crpUrechargelistDomain)  throws ApiException;
	
	
	/**
	 * 多信用使用
	 * @param crpUrechargelistDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateAllCrpRechargeList", name = "多信用使用", paramStr = "crpUrechargelistDomain", description = "多信用使用")
	public List<CrpChannelsend> updateAllCrpRechargeList(CrpUrechargelistDomain crpUrechargelistDomain)  throws ApiException;
	
	

	/**
	 * 多信用退单
	 * @param crpUrechargelistDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeListToMakeRefund", name = "多信用退单", paramStr = "crpUrechargelistDomain", description = "多信用退单")
	public String updateCrpRechargeListToMakeRefund(CrpUrechargelistDomain crpUrechargelistDomain)  throws ApiException;
	
	
	/**
	 * 获取有效信用申请
	 * @param crepayspaceCode,supplierCode,tenantCode
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStar", name = "获取有效信用申请", paramStr = "userinfoCode,rechargeMode,tenantCode", description = "获取有效信用申请")
	public CrpRecharge getCrpRechargeNowStar(String crepayspaceCode,String supplierCode,String tenantCode);
	/**
	 * 停用
	 * @param crpRecharge
	 * 		
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeEnd", name = "停用", paramStr = "crpRecharge", description = "停用")
	public List<CrpChannelsend> updateCrpRechargeEnd(CrpRecharge crpRecharge);
	
	/**
	 * 启用
	 * @param crpRecharge
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeStar", name = "启用", paramStr = "crpRecharge", description = "启用")
	public List<CrpChannelsend> updateCrpRechargeStar(CrpRecharge crpRecharge);
	/**
	 * 停用
	 * @param crpRecharge
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeEndToTime", name = "停用", paramStr = "crpRecharge", description = "停用")
	public List<CrpChannelsend> updateCrpRechargeEndToTime(CrpRecharge crpRecharge);
	
	/**
	 * 启用
	 * @param crpRecharge
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeStarToTime", name = "启用", paramStr = "crpRecharge", description = "启用")
	public List<CrpChannelsend> updateCrpRechargeStarToTime(CrpRecharge crpRecharge);
	
	
	/**
	 * 计算订单可以使用效信用
	 * @param crepayspaceCode,cuserinfoCode,rechargeMone,cpartnerCode
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarByOrder", name = "计算订单可以使用效信用", paramStr = "userinfoCode,rechargeMode,orderMoney,tenantCode", description = "计算订单可以使用效信用")
	public BigDecimal getCrpRechargeNowStarByOrder(String crepayspaceCode, String cuserinfoCode, BigDecimal rechargeMone,String cpartnerCode);
	/**
	 * 授信规则更新额度
	 * @param crpRechargeDomain
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.updateCrpRechargeBlance", name = "授信规则更新额度", paramStr = "crpRechargeDomain", description = "授信规则更新额度")
	public List<CrpChannelsend>  updateCrpRechargeBlance(CrpRechargeDomain crpRechargeDomain)  throws ApiException;
	
	/**
	 * 用户信用申请额度流水分页查询
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.crpRecharge.queryCrpRechargePage", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public List<CrpRecharge> queryBmoneyCrp(Map<String, Object> map);
	/**
	 * 用户信用申请额度流水分页查询
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.crpRecharge.queryCrpRechargePages", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public QueryResult<CrpRecharge>queryCrpRechargePages(Map<String, Object>map);
	
	/**
	 * 查询待还款数量
	 * @param map
	 *  
	 */
	@ApiMethod(code = "crp.crpRecharge.queryCrpRechargeCount", name = "查询待还款数量", paramStr = "map", description = "查询待还款数量")
	public Integer queryCrpRechargeCount(Map<String, Object>map);
	
	/**
	 * This annotation reuses the name and description of the paged query, so only the code string
	 * and the Java signature set this operation apart. It takes a loose parameter map and returns
	 * a String rather than a QueryResult or a List. Unlike most writing operations in this
	 * interface, it declares no ApiException. Its code differs from the next operation's only by
	 * the leading word send, which makes the two easy to confuse when matching a caller's code to
	 * a method.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateBmoneyCrpTobeReturn", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public String updateBmoneyCrpTobeReturn(Map<String, Object>map);
	
	/**
	 * This method has the same parameter map and String result as updateBmoneyCrpTobeReturn, and
	 * its annotation repeats the same name and description. The code string
	 * crp.crpRecharge.sendUpdateBmoneyCrpTobeReturn is therefore the only thing that selects this
	 * operation over the other one. No throws clause is declared here, in line with the
	 * neighbouring map-based operations.
	 */
	@ApiMethod(code = "crp.crpRecharge.sendUpdateBmoneyCrpTobeReturn", name = "用户信用申请额度流水分页查询", paramStr = "map", description = "用户信用申请额度流水分页查询")
	public String sendUpdateBmoneyCrpTobeReturn(Map<String, Object>map);
	
	/**
	 * This is the only operation here that takes a CpRechargeDomain, which is a different imported
	 * type from CrpRechargeDomain despite the one-letter difference in their names. The two are
	 * not interchangeable in this signature. The result is a String, and no throws clause is
	 * declared, unlike the CrpRechargeDomain-based update operations above.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateBmoneyToRepayment", name = "dms充值还款", paramStr = "cpRechargeDomain", description = "dms充值还款")
	public String updateBmoneyToRepayment(CpRechargeDomain cpRechargeDomain);
	
	/**
	 * This operation takes an OcRefundDomain, which is the only use of that import in the
	 * interface. Its description string is the same as the one on updateBmoneyToRepayment above,
	 * so the name field and the code string are what distinguish the refund path from the recharge
	 * path. Like its neighbour, it returns a String and declares no throws clause.
	 */
	@ApiMethod(code = "crp.crpRecharge.updateBmoneyToBackRepayment", name = "dms退单还款", paramStr = "ocRefundDomain", description = "dms充值还款")
	public String updateBmoneyToBackRepayment(OcRefundDomain ocRefundDomain);
	
	/**
	 * 计算订单可以使用所有信用（普通和项目）
	 * @param crepayspaceCode,supplierCode,projectCode,orderMoney,tenantCode
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarByOrderAll", name = "计算订单可以使用所有信用（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,orderMoney,tenantCode", description = "计算订单可以使用所有信用（普通和项目）")
	public BigDecimal getCrpRechargeNowStarByOrderAll( String crepayspaceCode, String supplierCode, String projectCode, BigDecimal orderMoney, String tenantCode);
	
	
	
	/**
	 * 获取有效所有类型信用申请（普通和项目）
	 * @param crepayspaceCode,supplierCode,projectCode,tenantCode
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarAll", name = "获取有效所有类型信用申请（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,tenantCode", description = "获取有效所有类型信用申请（普通和项目）")
	public CrpRecharge getCrpRechargeNowStarAll(String crepayspaceCode,String supplierCode,String projectCode,String tenantCode);
	
	
	/**
	 * 获取有效所有类型信用申请（普通和项目）
	 * @param crepayspaceCode,supplierCode,projectCode,tenantCode,storageCode
	 * 
	 */
	@ApiMethod(code = "crp.crpRecharge.getCrpRechargeNowStarAllNew", name = "获取有效所有类型信用申请（普通和项目）", paramStr = "userinfoCode,rechargeMode,partnerCode,tenantCode,flag", description = "获取有效所有类型信用申请（普通和项目）")
	public List<CrpRecharge> getCrpRechargeNowStarAllNew(String crepayspaceCode, String supplierCode, String projectCode, String tenantCode, String storageCode);
	
	
	/**
	 * This method takes a single CrpRecharge under the parameter name recharge, and the paramStr
	 * matches that name. By contrast, updateCrpUrechargeByAutomaticVd and
	 * updateCrpUrechargeByAutomaticVdDms take a List of CrpRecharge plus a map. It shares its name
	 * and description with the operation that follows, so the code string is what tells them
	 * apart. The result is a String, and ApiException is declared.
	 */
	@ApiMethod(code = "crp.crpUrecharge.sendCrechargeByAutomaticVdNew", name = "新余额自动还款", paramStr = "recharge", description = "新余额自动还款")
	public String sendCrechargeByAutomaticVdNew(CrpRecharge recharge)  throws ApiException;
	
	/**
	 * This method has the same parameters as updateCrpUrechargeByAutomatic, a CrpRecharge and a
	 * map. It returns a String instead of a List of CrpChannelsend. A caller that switches from
	 * the older operation to this one must change how it handles the result, even though the
	 * argument shape stays the same.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByAutomaticNew", name = "新余额自动还款", paramStr = "crpRecharge,map", description = "新余额自动还款")
	public  String updateCrpUrechargeByAutomaticNew(CrpRecharge crpRecharge,Map<String, Object> map)  throws ApiException;
	
	
	/**
	 * This is the only operation in the interface that returns a boolean. Its annotation names it
	 * as the callback for a successful balance payment. All of its input arrives in one loose
	 * parameter map, so the expected keys are fixed by the implementation and not by this
	 * signature. It declares ApiException.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeCallbackNew", name = "余额支付成功回调", paramStr = "map", description = "余额支付成功回调")
	public boolean  updateCrpUrechargeCallbackNew(Map<String, Object> map)  throws ApiException;
}
