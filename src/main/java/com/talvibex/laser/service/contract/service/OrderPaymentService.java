/*
 * Declares the order payment API: requesting a payment, receiving the payment callback, and
 * looking up a payment flow by its number. Unlike the other services shown, it does not extend
 * BaseService, and each of its four methods declares plain Exception.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.BizPaymentFlow;
import com.talvibex.laser.service.contract.requery.PayCallbackRequery;
import com.talvibex.laser.service.contract.requery.PayOrderRequery;
import com.talvibex.laser.service.contract.response.PayOrderResponse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "orderPaymentService", name = "订单支付服务", description = "订单支付服务")
public interface OrderPaymentService {
	
	/**
	 * Returns a String, while pay takes the same PayOrderRequery and returns a structured
	 * PayOrderResponse.
	 */
	@ApiMethod(code = "oc.payment.orderPayment", name = "请求支付，获取支付二维码", paramStr = "payOrderRequery", description = "请求支付，获取支付二维码")
	public String orderPayment(PayOrderRequery payOrderRequery) throws Exception;

    @ApiMethod(code = "oc.payment.pay", name = "请求支付", paramStr = "payOrderRequery", description = "请求支付")
    PayOrderResponse pay(PayOrderRequery payOrderRequery) throws Exception;

    /**
     * Returns the BizPaymentFlow record that the callback concerns.
     */
    @ApiMethod(code = "oc.payment.payCallback", name = "支付回调", paramStr = "payCallbackRequery", description = "支付回调")
    BizPaymentFlow payCallback(PayCallbackRequery payCallbackRequery) throws Exception;

    /**
     * Looks up a flow by its String number rather than a numeric ID.
     */
    @ApiMethod(code = "oc.payment.getPaymentFlowByNo", name = "查询支付详情", paramStr = "flowNo", description = "查询支付详情")
    BizPaymentFlow getPaymentFlowByNo(String flowNo) throws Exception;


}
