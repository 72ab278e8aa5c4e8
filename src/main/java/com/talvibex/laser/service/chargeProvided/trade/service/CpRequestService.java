/*
 * Declares the charge and withdrawal operations published under service id cpRequestService; every
 * method is registered by its ApiMethod code, names the parameter it binds in paramStr, and
 * reports failure as ApiException.
 */
package com.talvibex.laser.service.chargeProvided.trade.service;

import com.talvibex.laser.service.chargeProvided.trade.domain.RequestObject;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id = "cpRequestService", name = "充提服务", description = "充提服务")
public interface CpRequestService extends BaseService {
    @ApiMethod(code = "cp.trade.sendRecharge", name = "网银充值api", paramStr = "requestObject", description = "")
    String sendRecharge(RequestObject requestObject) throws ApiException;
    /**
     * Registered under code cp.trade.sendRechargeResult rather than a code matching the method
     * name, and shares its display name with sendRecharge; it is the only entry with a non-empty
     * description.
     */
    @ApiMethod(code = "cp.trade.sendRechargeResult", name = "网银充值api", paramStr = "requestObject", description = "对外")
    String sendRechargeForm(RequestObject requestObject) throws ApiException;
    @ApiMethod(code = "cp.trade.sendWithdraw", name = "网银提现api", paramStr = "requestObject", description = "")
    String sendWithdraw(RequestObject requestObject) throws ApiException;

    @ApiMethod(code = "cp.trade.saveRechargeUnline", name = "线下充值申请", paramStr = "requestObject", description = "")
    String saveRechargeUnline(RequestObject requestObject) throws ApiException;
    /**
     * Unlike the other methods, this one binds a raw map instead of a RequestObject and returns
     * nothing.
     */
    @ApiMethod(code = "cp.trade.updateRechargeUnline", name = "线下充值确认", paramStr = "map", description = "")
    void updateRechargeUnline(Map<String, Object> map) throws ApiException;
}
