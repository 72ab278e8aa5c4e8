/*
 * Declares the order-side operations exposed through the ESB annotations. Each is routed by a
 * "yz.busOrder." method code, and its paramStr lists the argument names in signature order. The
 * implementation splits them into three paths. REST-facade calls handle orders, refunds,
 * deliveries, freight and stock state. GET requests to a configured gateway handle retail orders
 * and goods stock. JSON payloads posted to tenant-configured ESB endpoints handle stock-out
 * creation, cancellation, return-to-stock and the two confirmations. Most operations return a
 * status string; getNewStockById returns the stock list instead.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

import java.util.List;

/**
 * The bridge's orders, refunds, deliveries, freight and stock, and the POS's retail orders, with the
 * outside system (304_yz's extservice.impl.BusOrderServiceImpl).
 */
@ApiService(id = "busOrder", name = "订单执行", description = "")
public interface BusOrderService {

	/**
	 * In the implementation the order is relayed through an internal invoke. Only a null order
	 * gives "error"; any other order returns "success", whatever the remote reply says.
	 */
	@ApiMethod(code = "yz.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	String sendSaveBusOrder(OcContractReDomain ocContractDomain);

	/**
	 * Returns the fee as text. It returns "error" when the goods list, area or tenant is missing
	 * or no response arrives, and the remote message when the call fails.
	 */
	@ApiMethod(code = "yz.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "")
	String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException;

	/**
	 * Every failure here gives null, from bad arguments to a failed call, so callers cannot tell
	 * these cases apart.
	 */
	@ApiMethod(code = "yz.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "")
	List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode)
			throws ApiException;

	/**
	 * The paramStr order matches the signature, including the capitalised PageIndex, which picks
	 * the page of the cached result.
	 */
	@ApiMethod(code = "yz.busOrder.getRetailOrderList", name = "获取订单列表", paramStr = "access_token,biz_Content,PageIndex", description = "")
	String getRetailOrderList(String access_token, String biz_Content, String PageIndex);

	@ApiMethod(code = "yz.busOrder.cancelRetailOrder", name = "取消零售订单", paramStr = "ocContractDomain", description = "")
	String cancelRetailOrder(OcContractReDomain ocContractDomain);

	@ApiMethod(code = "yz.busOrder.insertRetailOrder", name = "零售订单导入", paramStr = "ocContractDomain", description = "")
	String insertRetailOrder(OcContractReDomain ocContractDomain);

	@ApiMethod(code = "yz.busOrder.UpdateOrderState", name = "零售订单修改", paramStr = "ocContractDomain", description = "")
	String UpdateOrderState(OcContractReDomain ocContractDomain);

	@ApiMethod(code = "yz.busOrder.getGoodsStock", name = "获取商品库存", paramStr = "access_token,biz_Content", description = "")
	String getGoodsStock(String access_token, String biz_Content);

	@ApiMethod(code = "yz.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);

	@ApiMethod(code = "yz.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
	String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);

	@ApiMethod(code = "yz.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
	String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);

	/**
	 * This method and the four below return only "success" or "error". A remote failure message is
	 * not passed back to the caller.
	 */
	@ApiMethod(code = "yz.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);

	@ApiMethod(code = "yz.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain);

	@ApiMethod(code = "yz.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
	String sendContractDomainToEsb(OcContractReDomain ocContractDomain);

	@ApiMethod(code = "yz.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
	String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

	@ApiMethod(code = "yz.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
	String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);
}
