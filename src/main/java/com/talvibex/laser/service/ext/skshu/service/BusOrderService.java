/*
 * Declares the order, after-sales, shipment, account and OA operations published as the busOrder
 * ApiService, each bound by its ApiMethod code under skshu.busOrder and returning a String. Most
 * take an OcContractReDomain; queries take an untyped Map, so their keys are fixed only by
 * whatever implementation serves the code. The interface holds no state and imposes no call order;
 * several methods share an input type and differ only by code, so choosing the method chooses the
 * operation.
 */
package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

import java.util.List;
import java.util.Map;

/**
 * 订单执行
 */
@ApiService(id = "busOrder", name = "订单执行", description = "")
public interface BusOrderService {
	/**
	 * Each method is published under the code in its annotation; paramStr names the parameters the
	 * call is bound to, so it must stay in step with the Java parameters.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain);

	/**
	 * Submits a user after-sales record under its own code; the ESB refund push further down is a
	 * separate operation on the same input type.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);

	/**
	 * Submits a user shipment, taking the Re variant of the send-goods domain.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);

	/**
	 * Submits the logistics details of a user shipment as a send-goods log record.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);

	/**
	 * Creates a sales outbound record from the contract; the next two methods take the same input
	 * and differ only in code.
	 */
	@ApiMethod(code = "skshu.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain);

	/**
	 * Order cancellation sent to the ESB; distinct from sendCreateBusOrderCancel, which has its
	 * own code.
	 */
	@ApiMethod(code = "skshu.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

	/**
	 * Confirms a sales outbound; the code alone separates it from creation and cancellation.
	 */
	@ApiMethod(code = "skshu.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);

	/**
	 * paramStr is "ocRefundDomain" while the Java parameter is named obj; binding follows
	 * paramStr.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundToEsb(OcRefundReDomain obj);

	/**
	 * Sends the order to the credit-line interface named in the annotation, under a code separate
	 * from sendSaveBusOrder.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusOrderQianjinding", name = "订单仟金顶接口", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrderQianjinding(OcContractReDomain ocContractDomain);

	/**
	 * Pays an order from the user's account.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusOrderPayment", name = "订单账户支付接口", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrderPayment(OcContractReDomain ocContractDomain);

	/**
	 * The published code is sendCreateBusOrderPayment, not the method name sendCreateBusOrder.
	 */
	@ApiMethod(code = "skshu.busOrder.sendCreateBusOrderPayment", name = "创建订单接口", paramStr = "ocContractDomain", description = "")
	public String sendCreateBusOrder(OcContractReDomain ocContractDomain);

	/**
	 * Creates an OA record for an international business-division order.
	 */
	@ApiMethod(code = "skshu.busOrder.syncInternationalOrdersToOA", name = "创建国际事业部oa", paramStr = "ocContractDomain", description = "")
	public String syncInternationalOrdersToOA(OcContractReDomain ocContractDomain);

	/**
	 * The published code is createBusOrderPayment, not the method name createBusOrder; the name
	 * describes national-subsidy orders.
	 */
	@ApiMethod(code = "skshu.busOrder.createBusOrderPayment", name = "创建国补订单接口", paramStr = "ocContractDomain", description = "")
	public String createBusOrder(OcContractReDomain ocContractDomain);

	/**
	 * Queries the user's order account; the Map's expected keys are not declared in the signature.
	 */
	@ApiMethod(code = "skshu.busOrder.sendQueryBusOrderAccount", name = "用户订单账户查询", paramStr = "map", description = "")
	public String sendQueryBusOrderAccount(Map<String, Object> map);

	/**
	 * Returns the credit payment ratio and rebate ratio used when an order is paid.
	 */
	@ApiMethod(code = "skshu.busOrder.sendOrderPayPercent", name = "订单付款时授信支付比例，返利比例", paramStr = "map", description = "")
	public String sendOrderPayPercent(Map<String, Object> map);

	/**
	 * Updates the user's count of orders allowed without a markup, taking the whole contract as
	 * input.
	 */
	@ApiMethod(code = "skshu.busOrder.updateAccountNoMarkUp", name = "更新用户免加价次数", paramStr = "ocContractDomain", description = "")
	public String updateAccountNoMarkUp(OcContractReDomain ocContractDomain);

	/**
	 * Queries the user's business-division account with an untyped Map, like the account query
	 * above.
	 */
	@ApiMethod(code = "skshu.busOrder.sendQueryBusOrderDepartmentAccount", name = "用户事业部账户查询", paramStr = "map", description = "")
	public String sendQueryBusOrderDepartmentAccount(Map<String, Object> map);

	/**
	 * Runs the customer-info check named in the annotation on a Map of inputs, returning its
	 * answer as a String.
	 */
	@ApiMethod(code = "skshu.busOrder.sendQueryCustInfoAction", name = "判断浦发", paramStr = "map", description = "")
	public String sendQueryCustInfoAction(Map<String, Object> map);

	/**
	 * Queries the user's credit line for the same interface as sendSaveBusOrderQianjinding.
	 */
	@ApiMethod(code = "skshu.busOrder.sendQueryBusOrderQianjindingLine", name = "用户仟金顶额度查询", paramStr = "map", description = "")
	public String sendQueryBusOrderQianjindingLine(Map<String, Object> map);

	/**
	 * Same line query narrowed by product code, which can only arrive inside the Map.
	 */
	@ApiMethod(code = "skshu.busOrder.sendQueryBusOrderQianjindingProductCodeLine", name = "用户仟产品金顶额度查询", paramStr = "map", description = "")
	public String sendQueryBusOrderQianjindingProductCodeLine(Map<String, Object> map);

	/**
	 * Cancels an order under its own code, separate from sendContractDomainEndToEsb.
	 */
	@ApiMethod(code = "skshu.busOrder.sendCreateBusOrderCancel", name = "取消订单接口", paramStr = "ocContractDomain", description = "")
	public String sendCreateBusOrderCancel(OcContractReDomain ocContractDomain);

	/**
	 * Pushes split goods lines to OA; it takes the plain SgSendgoodsDomain, not the Re variant.
	 */
	@ApiMethod(code = "skshu.busOrder.sendCreateSgGoodsCancel", name = "商品行拆分推送oa", paramStr = "sgSendgoodsDomain", description = "")
	public String sendCreateSgGoodsCancel(SgSendgoodsDomain sgSendgoodsDomain);

	/**
	 * Pushes the credit-line payment of an order to OA.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusOrderStatus", name = "千金顶支付推送OA", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrderStatus(OcContractReDomain ocContractDomain);

	/**
	 * Pushes an order cancellation to OA.
	 */
	@ApiMethod(code = "skshu.busOrder.sendSaveBusOrderReturn", name = "取消订单推送OA", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrderReturn(OcContractReDomain ocContractDomain);

	/**
	 * Sends a WeCom message for the listed contracts; the call binds two parameters, messageList
	 * and day.
	 */
	@ApiMethod(code = "skshu.busOrder.sendMessageWechat", name = "企业微信发送消息", paramStr = "messageList,day", description = "")
	public String sendMessageWechat(List<OcContractReDomain> messageList, String day);

	/**
	 * Updates goods-line data from a response map for the given tenant.
	 */
	@ApiMethod(code = "skshu.busOrder.updateSgGoods", name = "商品行数据修改", paramStr = "resStream,tenantCode", description = "")
	public String updateSgGoods(Map<String, Object> resStream, String tenantCode);
}
