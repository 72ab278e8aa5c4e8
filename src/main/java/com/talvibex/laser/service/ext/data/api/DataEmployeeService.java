/*
 * Declares a remotely exposed service contract of six methods, labelled in their annotations as
 * user sync, login, order creation returning a payment page, refund application, payment-result
 * push and order-status receipt. Every method returns String. Five methods take tenantCode as
 * their last argument. Three of them take a loosely typed Map<String, Object> named resStream.
 * PayOrderStateCallback takes only an OcContractDomain and has no separate tenant argument.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.AuthenticationInfoDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;

import java.util.List;
import java.util.Map;

/**
 * The id is also the middle segment of every method code below, in the form
 * data.dataEmployeeService.<method>. Each code's last segment equals the Java method name,
 * including the capitalised PayOrderStateCallback and PayOrderState. The paramStr of each method
 * repeats its parameter names in declaration order, so renaming or reordering a parameter calls
 * for the same edit to paramStr.
 */
@ApiService(id = "dataEmployeeService", name = "携程用户同步", description = "")
public interface DataEmployeeService {

    /**
     * 入口编号：data.dataEmployeeService.saveAuthentication
     * 同步用户到携程
     */
    @ApiMethod(code = "data.dataEmployeeService.saveAuthentication", name = "同步用户到携程", paramStr = "authenticationInfoDomains,tenantCode", description = "同步用户到携程")
    String saveAuthentication(List<AuthenticationInfoDomain> authenticationInfoDomains, String tenantCode);

    /**
     * 入口编号：data.dataEmployeeService.login
     * 登录携程
     */
    @ApiMethod(code = "data.dataEmployeeService.login", name = "登录携程", paramStr = "userinfoCode,tenantCode", description = "登录携程")
    String login(String userinfoCode,String tenantCode);

    /**
     * 入口编号：data.dataEmployeeService.saveXcContract
     * 创建订单返回支付页
     */
    @ApiMethod(code = "data.dataEmployeeService.saveXcContract", name = "创建订单返回支付页", paramStr = "resStream,tenantCode", description = "创建订单返回支付页")
    String saveXcContract(Map<String, Object> resStream,String tenantCode);
    /**
     * 入口编号：data.dataEmployeeService.saveXcRefund
     * 申请退款
     */
    @ApiMethod(code = "data.dataEmployeeService.saveXcRefund", name = "申请退款", paramStr = "resStream,tenantCode", description = "申请退款")
    String saveXcRefund(Map<String, Object> resStream,String tenantCode);
    /**
     * 入口编号：data.dataEmployeeService.PayOrderStateCallback
     * 推送支付结果通知
     */
    @ApiMethod(code = "data.dataEmployeeService.PayOrderStateCallback", name = "推送支付结果通知", paramStr = "ocContractDomain", description = "推送支付结果通知")
    String PayOrderStateCallback(OcContractDomain ocContractDomain);

    /**
     * 入口编号：data.dataEmployeeService.PayOrderState
     * 订单状态接收
     */
    @ApiMethod(code = "data.dataEmployeeService.PayOrderState", name = "订单状态接收", paramStr = "resStream,tenantCode", description = "订单状态接收")
    String PayOrderState(Map<String, Object> resStream, String tenantCode);
}
