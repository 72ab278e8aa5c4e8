/*
 * Declares the user credit-quota service, whose operations are published under codes beginning
 * with "crp.send." or "crp.crpUrecharge.". A quota record is found in one of two ways: by its
 * integer urechargeId, or by tenantCode together with a code string such as urechargeCode or
 * userInfoCode. Many of the write operations return a List of CrpChannelsend rather than the
 * changed record, while lookups return a single CrpUrecharge or a QueryResult page. Several
 * operations take an untyped Map, whose keys the caller and the implementation must agree on
 * because this contract does not fix them.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id = "crpUrechargeService", name = "用户信用额度", description = "用户信用额度")
public interface CrpUrechargeService extends BaseService{

	
	/**
	 * Returns the CrpChannelsend entries from the save rather than the stored CrpUrecharge, so a
	 * caller that needs the record must look it up afterwards by id or by code.
	 */
	@ApiMethod(code = "crp.send.saveCrpUrecharge", name = "用户信用额度新增", paramStr = "crpUrechargeDomain", description = "用户信用额度新增")
	public List<CrpChannelsend> saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;
	
	/**
	 * Accepts the whole list in one call and returns a single combined CrpChannelsend list, so the
	 * signature alone gives no way to match each output entry to its input element.
	 */
	@ApiMethod(code = "crp.send.saveCrpUrechargeBatch", name = "用户信用额度批量新增", paramStr = "crpUrechargeDomainList", description = "用户信用额度批量新增")
	public List<CrpChannelsend> saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList) throws ApiException;

	/**
	 * Takes the target dataState, an oldDataState and a free-form map;
	 * updateCrpUrechargeStateByCode takes the same arguments but finds the record by tenantCode
	 * and urechargeCode instead of by id.
	 */
	@ApiMethod(code = "crp.send.updateCrpUrechargeState", name = "用户信用额度状态更新ID", paramStr = "urechargeId,dataState,oldDataState,map", description = "用户信用额度状态更新ID")
	public List<CrpChannelsend> updateCrpUrechargeState(Integer urechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	
	@ApiMethod(code = "crp.send.updateAvailableQuota", name = "变更用户可用信用额度", paramStr = "crpUrechargeDomain", description = "变更用户可用信用额度")
	public List<CrpChannelsend> updateAvailableQuota(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;
	/**
	 * Unlike updateAvailableQuota, takes the CrpUrecharge model rather than the domain object,
	 * plus an extra map.
	 */
	@ApiMethod(code = "crp.send.changeAvailableQuota", name = "订单下用户额度变更", paramStr = "crpUrecharge,map", description = "订单下用户额度变更")
	public List<CrpChannelsend> changeAvailableQuota(CrpUrecharge crpUrecharge,Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "crp.send.updateCrpUrechargeStateByCode", name = "用户信用额度状态更新CODE", paramStr = "tenantCode,urechargeCode,dataState,oldDataState,map", description = "用户信用额度状态更新CODE")
	public List<CrpChannelsend> updateCrpUrechargeStateByCode(String tenantCode, String urechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Has the same display name as updateCrpUrechargeByPriKey and the same argument type, so the
	 * two differ only in code and method name.
	 */
	@ApiMethod(code = "crp.send.updateCrpUrecharge", name = "用户信用额度修改", paramStr = "crpUrechargeDomain", description = "用户信用额度修改")
	public List<CrpChannelsend> updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;

	@ApiMethod(code = "crp.send.updateCrpUrechargeByPriKey", name = "用户信用额度修改", paramStr = "crpUrechargeDomain", description = "用户信用额度修改")
	public List<CrpChannelsend> updateCrpUrechargeByPriKey(CrpUrechargeDomain crpUrechargeDomain) throws ApiException;

	/**
	 * Declares no ApiException, whereas the code-based lookup getCrpUrechargeByCode does.
	 */
	@ApiMethod(code = "crp.send.getCrpUrecharge", name = "根据ID获取用户信用额度", paramStr = "urechargeId", description = "根据ID获取用户信用额度")
	public CrpUrecharge getCrpUrecharge(Integer urechargeId);

	@ApiMethod(code = "crp.send.deleteCrpUrecharge", name = "根据ID删除用户信用额度", paramStr = "urechargeId", description = "根据ID删除用户信用额度")
	public List<CrpChannelsend> deleteCrpUrecharge(Integer urechargeId) throws ApiException;

	/**
	 * Returns pages of CrpUrecharge models, while queryCrpURechargePageList returns
	 * CrpUrechargeReDomain objects; both take only a map, so the paging and filter keys come from
	 * the caller.
	 */
	@ApiMethod(code = "crp.send.queryCrpUrechargePage", name = "用户信用额度分页查询", paramStr = "map", description = "用户信用额度分页查询")
	public QueryResult<CrpUrecharge> queryCrpUrechargePage(Map<String, Object> paramMap);
	/**
	 * 
	 * @Title: CrpUrechargeService: queryCrpURechargePageList
	 * @Description: 用户信用额度分页查询集合
	 * @param paramMap
	 * @return QueryResult<CrpUrechargeReDomain>
	 */
	@ApiMethod(code = "crp.send.queryCrpURechargePageList", name = "用户信用额度分页查询集合", paramStr = "map", description = "用户信用额度分页查询集合")
	public QueryResult<CrpUrechargeReDomain> queryCrpURechargePageList(Map<String, Object> paramMap);

	@ApiMethod(code = "crp.send.getCrpUrechargeByCode", name = "根据code获取用户信用额度", paramStr = "tenantCode,urechargeCode", description = "根据code获取用户信用额度")
	public CrpUrecharge getCrpUrechargeByCode(String tenantCode, String urechargeCode) throws ApiException;
	
	/**
	 * Finds a user's record within a tenant, narrowed by rechargeMode; selectCByUserInfoCode
	 * narrows instead by fchannelPmodeCode and rechargeType.
	 */
	@ApiMethod(code = "crp.send.selectByUserInfoCode", name = "根据用户code获取用户信用额度", paramStr = "tenantCode,userInfoCode,rechargeMode", description = "根据用户code获取用户信用额度")
	public CrpUrecharge selectByUserInfoCode(String tenantCode, String userInfoCode,String rechargeMode) throws ApiException;
	
	@ApiMethod(code = "crp.send.selectCByUserInfoCode", name = "根据渠道和授信方式获取用户信用额度", paramStr = "tenantCode,userInfoCode,fchannelPmodeCode,rechargeType", description = "根据渠道和授信方式获取用户信用额度")
	public CrpUrecharge selectCByUserInfoCode(String tenantCode, String userInfoCode, String fchannelPmodeCode, String rechargeType)
			throws ApiException;

	@ApiMethod(code = "crp.send.deleteCrpUrechargeByCode", name = "根据code删除用户信用额度", paramStr = "tenantCode,urechargeCode", description = "根据code删除用户信用额度")
	public List<CrpChannelsend> deleteCrpUrechargeByCode(String tenantCode, String urechargeCode) throws ApiException;
	
	/**
	 * Takes the goods amount plus the user's tenant and code, and returns an untyped map whose
	 * keys this signature does not fix.
	 */
	@ApiMethod(code = "crp.crpUrecharge.deductibleCrp", name = "用户积分抵扣计算", paramStr = "goodsPmoney,tenantCode,userinfoCode", description = "用户积分抵扣计算")
	public Map<String, Object> deductibleCrp(BigDecimal goodsPmoney,String tenantCode,String userinfoCode) throws ApiException;
	
	/**
	 * Declares neither a return value nor ApiException, so the caller gets no result back from
	 * this call.
	 */
	@ApiMethod(code = "crp.send.sendupdateCreditRepaymentMoneyCrp", name = "信用还款", paramStr = "map", description = "信用还款")
	public void sendupdateCreditRepaymentMoneyCrp(Map<String, Object> map);
	
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeDeail", name = "用户额度更新", paramStr = "urecharge", description = "用户额度更新")
	public List<CrpChannelsend> updateCrpUrechargeDeail(CrpUrecharge crpUrecharge) throws ApiException ;
	
	 
	 /**
	  * Has the same parameters as updateUrechargelistSmoneyBase in CrpUrechargeBaseService, but
	  * returns CrpChannelsend entries instead of nothing.
	  */
	 @ApiMethod(code = "crp.send.updateSmoneyByCode", name = "调整用户余额", paramStr = "tenantCode,rechargeSmoney,urechargelistCode,memo", description = "调整用户余额")
	public List<CrpChannelsend> updateSmoneyByCode(String tenantCode,BigDecimal rechargeSmoney,String urechargelistCode,String memo)throws ApiException ;
	 
	 /**
	  * Takes no arguments, which matches its empty paramStr, and returns nothing.
	  */
	 @ApiMethod(code = "crp.crpUrecharge.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	 public void autoSend();
	 
	 /**
	  * Has the same display name as saveSendUrechargeBase in the base service and takes the same
	  * CrpUrecharge argument, but returns CrpChannelsend entries.
	  */
	 @ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargemonery", name = "余额还款", paramStr = "crpUrecharge", description = "余额还款")
	public List<CrpChannelsend> updateCrpUrechargemonery(CrpUrecharge crpUrecharge)throws ApiException ;

	/**
	 * Returns a single CrpUrecharge for a map of criteria and declares no exception.
	 */
	@ApiMethod(code = "crp.crpUrecharge.queryCrpURechargeMoney", name = "查询信用额度金额", paramStr = "map", description = "查询信用额度金额")
	public CrpUrecharge queryCrpURechargeMoney(Map<String, Object> map);
	
	/**
	 * Takes only a map and returns a String; what goes into the map and what the string holds are
	 * left to the implementation.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargemoneryByCode", name = "充值优先扣除欠款", paramStr = "map", description = "充值优先扣除欠款")
	public String updateCrpUrechargemoneryByCode(Map<String, Object> map);
	
	/**
	 * 退款额度返还
	 * @Title: CrpUrechargeService: updateRefundmoneryByCode
	 * @Description: 退款额度返还
	 * @param crpUrechargelistDomain
	 * @return String
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateRefundmoneryByCode", name = "退款额度返还", paramStr = "crpUrechargelistDomain", description = "退款额度返还")
	public String updateRefundmoneryByCode(CrpUrechargelistDomain crpUrechargelistDomain );

	/**
	 * Takes a free-form map together with a separate BigDecimal amount, aMoney;
	 * updateCrpUrechargesToOrder takes the map alone and returns a String instead of
	 * CrpChannelsend entries.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrecharges", name = "用户额度更新", paramStr = "map,aMoney", description = "用户额度更新")
	public List<CrpChannelsend> updateCrpUrecharges(Map<String, Object> map,BigDecimal aMoney) throws ApiException ;
	
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargesToOrder", name = "用户额度更新", paramStr = "map", description = "用户额度更新")
	public String updateCrpUrechargesToOrder(Map<String, Object> map) throws ApiException ;
	/**
	 * 
	 * @Title: CrpUrechargeService: updateCrpUrechargeAndList
	 * @Description: 用户信用申请额度流水修改
	 * @param crpUrechargeReDomain
	 * @return void
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeAndList", name = "用户信用申请额度流水修改", paramStr = "crpUrechargeReDomain", description = "用户信用申请额度流水修改")
	public void updateCrpUrechargeAndList(CrpUrechargeReDomain crpUrechargeReDomain ) throws ApiException ;
	
	/**
	 * 订单使用额度流水
	 * @Title: CrpUrechargeService: updateCrpURechargeStr
	 * @Description: 订单使用额度流水
	 * @param crpUrechargelistDomain
	 * @return String
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpURechargeStr", name = "订单使用额度流水", paramStr = "crpUrechargelistDomain", description = "订单使用额度流水")
	public String updateCrpURechargeStr(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException ;

	/**
	 * Takes a single parameter map, declares no return value and reports failures only through
	 * ApiException.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateUlmoneyByCode", name = "更新使用额度", paramStr = "map", description = "更新使用额度")
	void updateUlmoneyByCode(Map<String,Object> param)throws ApiException ;
	
	/**
	 * Builds the credit account from a UmUserinfoDomain of the user package, not from a credit
	 * domain object, and returns a String.
	 */
	@ApiMethod(code = "crp.send.saveCrpUrechargeByUserinfo", name = "用户信用账号创建", paramStr = "umUserinfo", description = "用户信用额度新增")
	public String saveCrpUrechargeByUserinfo(UmUserinfoDomain umUserinfoDomain) throws ApiException;

	@ApiMethod(code = "crp.crpUrecharge.updateUlmoneyByCode", name = "更新剩余额度", paramStr = "map", description = "更新剩余额度")
	void updateUrechargeBlanceByCode(Map<String, Object> param) throws ApiException;
	
	/**
	 * 
	 * @Title: CrpUrechargeService: saveUrechargeBlance
	 * @Description: 用户信用额度变化
	 * @param crpUrechargelistDomain
	 * @return void
	 */
	@ApiMethod(code = "crp.crpUrecharge.saveUrechargeBlance", name = "用户信用额度变化", paramStr = "crpUrechargelistDomain", description = "用户信用额度变化")
	public void saveUrechargeBlance(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;

	/**
	 * Like the three methods after it, takes a CrpUrechargelistDomain and returns a String; the
	 * four share this description and are told apart only by code and method name.
	 */
	@ApiMethod(code = "crp.crpUrecharge.updateCrpUrechargeByContract", name = "用户信用额度变化", paramStr = "crpUrechargelistDomain", description = "用户信用额度变化")
	public String updateCrpUrechargeByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException;
	
	@ApiMethod(code = "crp.crpUrecharge.saveOrUpdateCrpUrechargeToTime", name = "用户信用额度变化", paramStr = "crpUrechargelistDomain", description = "用户信用额度变化")
	public String saveOrUpdateCrpUrechargeToTime(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	
	@ApiMethod(code = "crp.crpUrecharge.saveOrUpdateCrpUrecharge", name = "用户信用额度变化", paramStr = "crpUrechargelistDomain", description = "用户信用额度变化")
	public String saveOrUpdateCrpUrecharge(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
	
	/**
	 * Is the one method of the four whose display name carries a B2B suffix; its parameter and
	 * return types are the same as those of saveOrUpdateCrpUrecharge.
	 */
	@ApiMethod(code = "crp.crpUrecharge.saveOrUpdateCrpUrechargeB2B", name = "用户信用额度变化-B2B", paramStr = "crpUrechargelistDomain", description = "用户信用额度变化")
	public String saveOrUpdateCrpUrechargeB2B(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
}
