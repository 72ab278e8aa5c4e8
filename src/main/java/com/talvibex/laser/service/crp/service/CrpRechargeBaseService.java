/*
 * Declares the user credit service as a BaseService extension. Its @ApiMethod entries cover saving
 * a credit application record, automatic repayment from a balance top-up, and two per-tenant
 * expiry handlers, each returning a String.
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

    @ApiMethod(code = "crp.rechargeBase.saveRechargeBase", name = "授信申请信息流水", paramStr = "crpRechargeDomain", description = "授信申请信息流水")
    public String saveRechargeBase(CrpRechargeDomain crpRechargeDomain) throws ApiException;

    @ApiMethod(code = "crp.rechargeBase.updateSendUrechargeBase", name = "余额充值自动还款", paramStr = "map", description = "余额充值自动还款")
	public String updateSendUrechargeBase(Map<String, Object> paramMap)throws ApiException;

    /**
     * Both expiry handlers take only a tenantCode, so each call is scoped to one tenant. Their
     * codes, loadSendUrechargeBase and loadSendUrechargeBaseToTime, tell them apart.
     */
    @ApiMethod(code = "crp.rechargeBase.loadSendUrechargeBase", name = "处理已到期", paramStr = "tenantCode", description = "处理已到期")
    public String loadSendUrechargeBase(String tenantCode) throws ApiException;
    @ApiMethod(code = "crp.rechargeBase.loadSendUrechargeBaseToTime", name = "新处理到期", paramStr = "tenantCode", description = "新处理到期")
    public String loadSendUrechargeBaseToTime(String tenantCode) throws ApiException;

}
