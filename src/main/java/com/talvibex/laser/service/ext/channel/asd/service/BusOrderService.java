/*
 * Declares the order-side operations that the esb layer registers under the busOrder service id.
 * They cover saving orders, after-sale refunds, shipments and shipment logistics, and pushing
 * order creation, cancellation, confirmation and refund receipts onward. They also cover freight
 * and stock queries, mid-platform retail order import, cancel and state update, goods stock
 * lookup, and pulling order records by date range. Each method is tagged with an ApiMethod code
 * and a comma-separated paramStr. Every method returns a String except getNewStockById, which
 * returns a list of WhGoodsBean. Only getFreight and getNewStockById declare ApiException.
 */
package com.talvibex.laser.service.ext.channel.asd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;

import java.util.List;

/**
 * ApiMethod codes here do not share one prefix. The four retail methods use asd.RetailExtOrder,
 * getGoodsStock uses asd.busRsGoods, and the rest use asd.busOrder, so look a method up by its
 * full code rather than by the service id. Payload types are shared across methods.
 * OcContractReDomain feeds sendSaveBusOrder and the three contract ToEsb pushes. OcRefundReDomain
 * feeds the refund save and both refund ToEsb pushes. SgSendgoodsReDomain feeds the shipment save
 * and the three retail order methods. A change to one of these domain classes therefore reaches
 * every method using it. Query dates in sendQueryContract are passed as Strings, so their format
 * is left to the implementation, while fSourceType alone is an Integer.
 */
@ApiService(id = "busOrder", name = "订单执行", description = "")
public interface BusOrderService {

	/**
	 * 保存订单
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	String sendSaveBusOrder(OcContractReDomain ocContractDomain);
	
	/**
	 * 保存用户售后订单
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);
	
	
	/**
	 * 保存发货单
	 * @param sgSendgoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
	String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);
	
	
	/**
	 * 保存用户发货物流信息
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
	String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);
	
	/**
	 * 保存订单--->推送esb
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
	String sendContractDomainToEsb(OcContractReDomain ocContractDomain);
	
	
	/**
	 * 取消订单--->推送esb
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
	String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);
	
	/**
	 * 确认订单--->推送esb
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
	String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);
	
	
	/**
	 * 退货入库单--->推送esb
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 退货入库单--->确认推送esb
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
	String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 获取运费
	 * @param whGoodsBeanList
	 * @param areaStr
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "asd.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费")
	String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr, String memberCode, String tenantCode) throws ApiException;
	
	
	/**
	 * 查询是否有货
	 * @param whGoodsBeanList
	 * @param fAddressID
	 * @param fMemberCode
	 * @param fTenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "asd.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货")
	List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String fAddressID, String fMemberCode, String fTenantCode)throws ApiException;
	
	
	/**
	 * 查询中台订单
	 * @param access_token
	 * @param goods
	 * @param PageIndex
	 * @return
	 */
	@ApiMethod(code = "asd.RetailExtOrder.getRetailOrderList", name = "获取订单列表", paramStr = "access_token,biz_Content,PageIndex", description = "")
	String getRetailOrderList(String access_token, String goods, String PageIndex);
	
	
	
	/**
	 * 中台订单取消
	 * @param sgSendgoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.RetailExtOrder.sendCancelRetailOrder", name = "中台到pos取消在线订单", paramStr = "sgSendgoodsDomain", description = "")
	String sendCancelRetailOrder(SgSendgoodsReDomain sgSendgoodsDomain);
	
	
	/**
	 * 保存订单
	 * @param sgSendgoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.RetailExtOrder.sendSaveRetailOrder", name = "中台到pos订单导入", paramStr = "sgSendgoodsDomain", description = "")
	String sendSaveRetailOrder(SgSendgoodsReDomain sgSendgoodsDomain);
	/**
	 * 更新订单状态
	 * @param sgSendgoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.RetailExtOrder.sendUpdateOrderState", name = "中台到pos订单修改", paramStr = "sgSendgoodsDomain", description = "")
	String sendUpdateOrderState(SgSendgoodsReDomain sgSendgoodsDomain);
	
	
	/**
	 * 获取商品库存
	 * @param access_token
	 * @param goods
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.getGoodsStock", name = "获取商品库存", paramStr = "access_token,biz_Content", description = "")
	String getGoodsStock(String access_token, String goods);


	/**
	 * 拉取订单记录
	 * @param tenantCode
	 * @param fOrderState
	 * @param fSourceType
	 * @param fQryStartDate
	 * @param fQryEndDate
	 * @return
	 */
	@ApiMethod(code = "asd.busOrder.sendQueryContract", name = "拉取订单记录", paramStr = "tenantCode,fOrderState,fSourceType,start,end", description = "")
	String sendQueryContract(String tenantCode, String fOrderState, Integer fSourceType, String fQryStartDate, String fQryEndDate);
}
