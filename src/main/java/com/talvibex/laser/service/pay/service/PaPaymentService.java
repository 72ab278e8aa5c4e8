/*
 * Declares the payment-order service, with each method bound by @ApiMethod to an API code and
 * named parameters. Besides create, read, update, delete and paged query, three methods link
 * orders to a trade engine. savePyamentToPte creates an order and then a trade.
 * updatePyamentToPteBack receives the trade's state callback. savePyamentToPteBack turns a paid
 * order into a refund order.
 */
package com.talvibex.laser.service.pay.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pay.domain.PaPaymentDomain;
import com.talvibex.laser.service.pay.model.PaPayment;
import com.talvibex.laser.service.pay.model.PtradeBackBean;

import java.util.Map;

/**
 * 支付订单
 */
@ApiService(id = "paPaymentService", name = "支付订单", description = "支付订单服务")
public interface PaPaymentService extends BaseService {
	
	/**
	 * Validates and inserts a new order, then returns its payment code, which is generated when
	 * the domain object carries none.
	 */
	@ApiMethod(code = "pa.payment.savePayment", name = "支付订单新增", paramStr = "paPaymentDomain", description = "")
	String savePayment(PaPaymentDomain paPaymentDomain) throws ApiException ;
	
	/**
	 * 只更新状态
	 * @param paymentId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "pa.payment.updatePaymentState", name = "支付订单状态更新", paramStr = "paymentId,dataState,oldDataState", description = "")
	void updatePaymentState(Integer paymentId ,Integer dataState,Integer oldDataState) throws ApiException ;
	

	/**
	 * Requires a stored order with the domain's paymentId, copies the domain onto it, then updates
	 * it.
	 */
	@ApiMethod(code = "pa.payment.updatePayment", name = "支付订单修改", paramStr = "paPaymentDomain", description = "")
	void updatePayment(PaPaymentDomain paPaymentDomain) throws ApiException ;
	

	@ApiMethod(code = "pa.payment.getPayment", name = "根据ID获取支付订单", paramStr = "paymentId", description = "")
	PaPayment getPayment(Integer paymentId);
	

	@ApiMethod(code = "pa.payment.deletePayment", name = "根据ID删除支付订单", paramStr = "paymentId", description = "")
	void deletePayment(Integer paymentId) throws ApiException ;
	

	/**
	 * The same map drives both the page query and the record count; the total comes back in the
	 * result's PageTools.
	 */
	@ApiMethod(code = "pa.payment.queryPaymentPage", name = "支付订单分页查询", paramStr = "map", description = "支付订单分页查询")
	QueryResult<PaPayment> queryPaymentPage(Map<String, Object> map);
	

	/**
	 * Callers pass paymentCode and tenantCode, and the refund path also passes dataState to
	 * restrict the match.
	 */
	@ApiMethod(code = "pa.payment.getPaymentByCode", name = "根据code获取支付订单", paramStr = "map", description = "根据code获取支付订单")
	PaPayment getPaymentByCode(Map<String, Object> map);
	

	/**
	 * Fails unless exactly one row is removed.
	 */
	@ApiMethod(code = "pa.payment.delPaymentByCode", name = "根据code删除支付订单", paramStr = "map", description = "根据code删除支付订单")
	void delPaymentByCode(Map<String, Object> map);
	

	/**
	 * Saves the order, then asks pte.ptrade.savePtrade to create a trade whose notify code is
	 * pa.payment.updatePyamentToPteBack, and returns the engine's reply.
	 */
	@ApiMethod(code = "pa.payment.savePyamentToPte", name = "支付订单新增", paramStr = "paPaymentDomain", description = "")
	String savePyamentToPte(PaPaymentDomain paPaymentDomain) ;
	
	/**
	 * Target of that notify code: maps the reported state onto the order, and for a refund order
	 * also onto the original payment.
	 */
	@ApiMethod(code = "pa.payment.updatePyamentToPteBack", name = "支付订单回调", paramStr = "map", description = "")
	boolean updatePyamentToPteBack(Map<String, Object> map) ;

	/**
	 * Creates a refund order from a payment in DATA_STATE_2, then forwards the bean to the trade
	 * engine.
	 */
	@ApiMethod(code = "pa.payment.savePyamentToPteBack", name = "支付退款", paramStr = "ptradeBackBean", description = "")
	void savePyamentToPteBack(PtradeBackBean ptradeBackBean) ;


}
