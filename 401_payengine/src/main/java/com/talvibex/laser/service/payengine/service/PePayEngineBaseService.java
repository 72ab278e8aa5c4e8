/*
 * Declares the payment engine operations exposed on the service bus. Each one turns a reorder
 * callback or a payment domain into clearing-info records, either moving a payment forward or
 * rolling it back. Every method returns the list of PeProtClearinfo it produced and can throw
 * ApiException.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;

import java.util.List;

/**
 * 支付引擎
 */
@ApiService(id = "pePayEngineBaseService", name = "支付引擎服务", description = "支付引擎服务")
public interface PePayEngineBaseService {

    /**
     * Registered as pe.paymentBaseEngine.savePaymentNext and described as handling an asynchronous
     * callback notification, which is why it takes a PeReorderDomain rather than a
     * PePaymentDomain.
     */
    @ApiMethod(code = "pe.paymentBaseEngine.savePaymentNext", name = "支付信息新增", paramStr = "peReorderDomain", description = "异步回调通知信息")
    List<PeProtClearinfo> savePaymentNext(PeReorderDomain peReorderDomain) throws ApiException;

    /**
     * The annotation marks this as an asynchronous API for which dynamic route switching is not
     * allowed; savePaymentDomainBack carries the same marking.
     */
    @ApiMethod(code = "pe.paymentBaseEngine.savePaymentDomainNext", name = "支付信息新增", paramStr = "pePaymentDomain", description = "异步API，不允许动态路由切换")
    List<PeProtClearinfo> savePaymentDomainNext(PePaymentDomain pePaymentDomain) throws ApiException;

    /**
     * Rollback counterpart of savePaymentDomainNext, with the same input type and result type but
     * registered under the back code.
     */
    @ApiMethod(code = "pe.paymentBaseEngine.savePaymentDomainBack", name = "支付信息回退", paramStr = "pePaymentDomain", description = "异步API，不允许动态路由切换")
    List<PeProtClearinfo> savePaymentDomainBack(PePaymentDomain pePaymentDomain) throws ApiException;
}
