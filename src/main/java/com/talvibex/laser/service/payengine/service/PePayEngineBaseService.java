/*
 * Declares the payment engine operations published through the ESB annotations. Each method takes
 * a payment domain object, a reorder domain object, or a payment sequence number with a tenant
 * code, and returns a list of PeProtClearinfo records. Every method declares ApiException for
 * failures.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PeReorderDomain;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;

import java.util.List;

@ApiService(id="pePayEngineBaseService", name="支付引擎服务", description="支付引擎服务")
public interface PePayEngineBaseService {
	@ApiMethod(code = "pe.paymentBaseEngine.savePaymentNext", name = "支付信息新增", paramStr = "peReorderDomain", description = "异步回调通知信息")
	public List<PeProtClearinfo> savePaymentNext(PeReorderDomain peReorderDomain) throws ApiException;

	@ApiMethod(code = "pe.paymentBaseEngine.savePaymentDomainNext", name = "支付信息新增", paramStr = "pePaymentDomain", description = "异步API，不允许动态路由切换")
	public List<PeProtClearinfo> savePaymentDomainNext(PePaymentDomain pePaymentDomain) throws ApiException;

	/**
	 * This overload shares its API code with the domain-object version above but identifies the
	 * payment by sequence number and tenant code instead. Only their paramStr values tell the two
	 * apart.
	 */
	@ApiMethod(code = "pe.paymentBaseEngine.savePaymentDomainNext", name = "支付信息新增", paramStr = "paymentSeqno,tenantCode", description = "异步API，不允许动态路由切换")
	public List<PeProtClearinfo> savePaymentDomainNext(String paymentSeqno, String tenantCode) throws ApiException;

	@ApiMethod(code = "pe.paymentBaseEngine.savePaymentDomainBack", name = "支付信息回退", paramStr = "pePaymentDomain", description = "异步API，不允许动态路由切换")
	public List<PeProtClearinfo> savePaymentDomainBack(PePaymentDomain pePaymentDomain) throws ApiException;
}
