/*
 * Declares the methods that the ApiService annotation registers with the service bus, each under
 * the code given in its ApiMethod annotation. Three take only a tenant code, one takes a
 * CrpRechargeDomain and one takes an untyped map.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpRechargeDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id = "crpRechargeBaseService", name = "用户信用", description = "用户信用")
public interface CrpRechargeBaseService extends BaseService {
	/**
	 * paramStr declares the argument as crpRechargeDomain, although the Java parameter is named
	 * sku.
	 */
	@ApiMethod(code = "crp.rechargeBase.saveRechargeBase", name = "授信申请信息流水", paramStr = "crpRechargeDomain", description = "授信申请信息流水")
	public String saveRechargeBase(CrpRechargeDomain sku) throws ApiException ;
	
	/**
	 * The map has no fixed keys in this contract, so callers and implementation must agree on
	 * them.
	 */
	@ApiMethod(code = "crp.rechargeBase.updateSendUrechargeBase", name = "余额充值自动还款", paramStr = "map", description = "余额充值自动还款")
	public String updateSendUrechargeBase(Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "crp.rechargeBase.loadSendUrechargeBase", name = "处理已到期", paramStr = "tenantCode", description = "处理已到期")
	public String loadSendUrechargeBase(String tenantCode) throws ApiException;
	
	@ApiMethod(code = "crp.rechargeBase.loadSendUrechargeBaseToTime", name = "新处理到期", paramStr = "tenantCode", description = "新处理到期")
	public String loadSendUrechargeBaseToTime(String tenantCode) throws ApiException; 
	
	/**
	 * Unlike the other methods, this one returns nothing.
	 */
	@ApiMethod(code = "crp.rechargeBase.loadrechargeBaseToReturn", name = "定时还款", paramStr = "tenantCode", description = "定时还款")
	public void loadrechargeBaseToReturn(String tenantCode) throws ApiException; 
	
	
}
