/*
 * Declares a remote service contract of five user-credit operations, each published under a string
 * code through the ApiService and ApiMethod annotations, so callers reach them by code rather than
 * by Java reference. For every method, paramStr gives one label per Java parameter, in the same
 * order as the parameters. Each operation declares ApiException, so failures come back to the
 * caller through that checked exception.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.math.BigDecimal;
import java.util.Map;

@ApiService(id = "crpUrechargeBaseService", name = "用户信用", description = "用户信用")
public interface CrpUrechargeBaseService extends BaseService {
	/**
	 * @Title: CrpUrechargeBaseService: saveUrechargelistBase
	 * @Description: 用户信用流水
	 * @param param
	 * @return String
	 */
	@ApiMethod(code = "crp.UrechargeBase.saveUrechargelistBase", name = "用户信用流水", paramStr = "map", description = "用户信用流水")
	public String saveUrechargelistBase(Map<String, Object> param) throws ApiException;
	/**
	 * Has the same four parameters, in the same order, as updateSmoneyByCode in
	 * CrpUrechargeService, but declares no return value.
	 */
	@ApiMethod(code = "crp.UrechargeBase.updateUrechargelistSmoneyBase", name = "调整用户余额", paramStr = "tenantCode,rechargeSmoney,urechargelistCode,memo", description = "调整用户余额")
	public void updateUrechargelistSmoneyBase(String tenantCode,BigDecimal rechargeSmoney,String urechargelistCode,String memo) throws ApiException;
	/**
	 * Has the same display name and the same CrpUrecharge argument as updateCrpUrechargemonery in
	 * CrpUrechargeService, but returns nothing.
	 */
	@ApiMethod(code = "crp.UrechargeBase.saveSendUrechargeBase", name = "余额还款", paramStr = "crpUrecharge", description = "余额还款")
	public void saveSendUrechargeBase(CrpUrecharge crpUrecharge) throws ApiException;
	
	
	/**
	 * Shares its name and description with sendSaveUrechargelistBaseToMake, so the two can be told
	 * apart only by their exact code strings, which begin with "crp.urechargeBase" where the
	 * earlier codes in this interface begin with "crp.UrechargeBase".
	 */
	@ApiMethod(code = "crp.urechargeBase.sendSaveUrechargelistBase", name = "用户信用变更", paramStr = "crpUrechargelistDomain", description = "新增、使用、回退、调整")
	public String sendSaveUrechargelistBase(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;

	@ApiMethod(code = "crp.urechargeBase.sendSaveUrechargelistBaseToMake", name = "用户信用变更", paramStr = "crpUrechargelistDomain", description = "新增、使用、回退、调整")
	public String sendSaveUrechargelistBaseToMake(CrpUrechargelistDomain crpUrechargelistDomain)throws ApiException;
}
