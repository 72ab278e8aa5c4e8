/*
 * Declares the order-execution calls published on the service bus under the id busOrder; every
 * method code starts with "mh.busOrder.". Orders, refunds, shipments and shipment logistics each
 * have a save call that takes its own domain object and returns a String. The contract and refund
 * domains are also reused by the create, cancel and confirm calls that send to the ESB. Each
 * paramStr names the method's parameters in the same order as the Java signature, so getFreight
 * and getNewStockById expect the goods list, area, member code and tenant code in that order. Only
 * those two goods-list methods declare ApiException, and getNewStockById returns a list of goods
 * rather than a String.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.wh.WhGoodsBean;

import java.util.List;

/**
 * 订单执行
 */
 @ApiService(id="busOrder", name="订单执行", description="")
public  interface BusOrderService {

	
	/**
	 * 用户订单
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain);
	
	/**
	 * After-sales save call; it uses the same OcRefundReDomain type as sendSaveBusRefundToEsb and
	 * sendSaveBusRefundConfirmToEsb.
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Shipment save call; the logistics details of a shipment go through sendSaveBusSendgoodsLog,
	 * which takes a separate log domain.
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);

	/**
	 * @param sgSendgoodsLogDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
	public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);



	/**
	 * 新建
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainToEsb(OcContractReDomain ocContractDomain);

	/**
	 * 取消了
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
	public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

	/**
	 * 已完成
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendContractDomainConfirmToEsb", name="销售出库确认", paramStr= "ocContractDomain", description = "")
	public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);


	/**
	 * @param ocRefundDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);

	/**
	 * 已完成退货
	 * @param ocRefundDomain
	 */
	@ApiMethod(code = "mh.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
	public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain);

	/**
	 * 获取运费
	 * @param whGoodsBeanList
	 * @param tenantCode
	 * @param memberCode
	 * @param areaStr
	 */
	@ApiMethod(code = "mh.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费")
	public String getFreight(List<WhGoodsBean> whGoodsBeanList, String areaStr , String memberCode, String tenantCode)throws ApiException;
	/**
	 * 查询是否有货
	 * @param whGoodsBeanList
	 * @param tenantCode
	 * @param memberCode
	 * @param areaStr
	 */
	@ApiMethod(code = "mh.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货")
	public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String areaStr , String memberCode, String tenantCode)throws ApiException;

}
