/*
 * Declares the payment entry points. sendPayment starts from a PePaymentDomain and returns a
 * String, while the next and back steps address an existing payment by paymentSeqno and
 * tenantCode. sendFlowNext handles a reorder callback. Two load entries are described as loading
 * from the database, and the second of them takes a len argument.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;

/**
 * 支付引擎
 */
@ApiService(id = "pePayEngineService", name = "支付引擎服务", description = "支付引擎服务")
public interface PePayEngineService {

    /**
     * Described as an asynchronous callback notification; it is the only entry here that takes a
     * full PePaymentDomain.
     */
    @ApiMethod(code = "pe.paymentEngine.sendPayment", name = "支付信息新增", paramStr = "pePaymentDomain", description = "异步回调通知信息")
    String sendPayment(PePaymentDomain pePaymentDomain) throws ApiException;

    /**
     * Returns a boolean result for the advance step. Like the back and flow entries, it is marked
     * as an asynchronous API where dynamic route switching is not allowed.
     */
    @ApiMethod(code = "pe.paymentEngine.sendPaymentNext", name = "支付信息新增", paramStr = "paymentSeqno,tenantCode", description = "异步API，不允许动态路由切换")
    boolean sendPaymentNext(String paymentSeqno,String tenantCode) throws ApiException;

    /**
     * Rollback counterpart of sendPaymentNext, keyed by the same paymentSeqno and tenantCode pair,
     * but it returns nothing.
     */
    @ApiMethod(code = "pe.paymentEngine.sendPaymentBack", name = "支付信息回退", paramStr = "paymentSeqno,tenantCode", description = "异步API，不允许动态路由切换")
    void sendPaymentBack(String paymentSeqno,String tenantCode) throws ApiException;

    @ApiMethod(code = "pe.paymentEngine.sendFlowNext", name = "回调", paramStr = "peReorderDomain", description = "异步API，不允许动态路由切换")
    String sendFlowNext(PeReorderDomain peReorderDomain);

    @ApiMethod(code = "pe.paymentEngine.loadPaymentProcess", name = "加载db", paramStr = "", description = "")
    void loadPaymentProcess();

    /**
     * Shares the load-from-db description with loadPaymentProcess and adds an int len parameter.
     */
    @ApiMethod(code = "pe.paymentEngine.loadPaymentProcessafer", name = "加载db", paramStr = "len", description = "")
    void loadPaymentProcessafer(int len);
}
