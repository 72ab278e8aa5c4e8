/*
 * Declares eleven ESB operations for pushing order events, each taking one domain object and
 * returning a String. They cover placing and cancelling an order, shipping and shipment logistics
 * in split and non-split form, and an after-sale request with its approval, rejection and
 * goods-received or not-received outcomes.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

/**
 * Four methods take OcContractReDomain: the order, non-split shipping, its logistics and cancel.
 * Five take OcRefundReDomain. The split-shipping pair takes SgSendgoodsReDomain and
 * SgSendgoodsLogReDomain. Every code is app.busOrder. followed by the method name, and every
 * paramStr is the exact parameter name, so renaming a method or parameter in Java leaves the
 * annotation out of step unless both are edited. All descriptions are empty.
 */
@ApiService(id="busOrder",name="订单执行",description="")
public interface BusOrderService {
	/**
	 * 用户订单
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain);
	
	/**
	 * 用户售后
	 * @param ocRefundDomain
	 * @return
	 */
	
	@ApiMethod(code = "app.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 用户发货(拆单)
	 * @param sgSendgoodsDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusSendgoods", name = "用户发货(拆单)", paramStr = "sgSendgoodsDomain", description = "")
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);
	
	/**
	 * 用户发货物流信息(拆单)
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息(拆单)", paramStr = "sgSendgoodsLogDomain", description = "")
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);
	
	/**
	 * 用户发货(不拆单)
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveOrderSendgoods", name = "用户发货(不拆单)", paramStr = "ocContractDomain", description = "")
	public String sendSaveOrderSendgoods(OcContractReDomain ocContractDomain);
	
	/**
	 * 用户发货物流信息(不拆单)
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveOrderSendgoodsLog", name = "用户发货物流信息(不拆单)", paramStr = "ocContractDomain", description = "")
	public String sendSaveOrderSendgoodsLog(OcContractReDomain ocContractDomain);
	/**
	 * 订单取消
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveOrderCannel", name = "订单取消", paramStr = "ocContractDomain", description = "")
	public String sendSaveOrderCannel(OcContractReDomain ocContractDomain);
	
	/**
	 * 售后申请通过
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusRefundApplyOk", name = "用户售后审核通过", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundApplyOk(OcRefundReDomain ocRefundDomain);
	/**
	 * 售后申请拒绝
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusRefundApplyCannel", name = "用户售后审核拒绝", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundApplyCannel(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 售后本人收货
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusRefundGoods", name = "用户售后收到货", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundGoods(OcRefundReDomain ocRefundDomain);
	/**
	 * 售后本人未收货
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "app.busOrder.sendSaveBusRefundNoGoods", name = "用户售后未收到货", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundNoGoods(OcRefundReDomain ocRefundDomain);
	
}
