/*
 * Declares the service-bus contract for pushing order-side documents out and reading their status
 * back, registered as ztOrderheadService. Contract domains feed the order and invoice saves,
 * refund domains feed return orders, and send-goods domains feed the shipment push. Status calls
 * take bill codes and return either a nested map or a message String. Every method except
 * dealDisContractNode declares ApiException, and most of them return a String.
 */
package com.talvibex.laser.service.adapter.fuji.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

@ApiService(id = "ztOrderheadService", name = "富基订单", description = "富基订单")
public interface ZtOrderheadService extends BaseService {

	@ApiMethod(code = "fuji.ztOrder.saveZtOrder", name = "富基订单新增", paramStr = "ocContractDomain", description = "富基订单新增")
	public String saveZtOrder(OcContractDomain ocContractDomain) throws ApiException ;
	
	/**
	 * The bill list arrives as one String, and the result maps String keys to per-key field maps.
	 */
	@ApiMethod(code = "fuji.ztOrder.queryOrderIsFlag", name = "查询订单是否已经在富基已记账", paramStr = "orderBillList", description = "查询订单是否已经在富基已记账")
	public  Map<String, Map<String, Object>>  queryOrderIsFlag(String orderBillList)throws ApiException;
	
	@ApiMethod(code = "fuji.ztOrder.queryOrderIsMsg", name = "查询订单是否已经在富基已记账错误信息", paramStr = "contractBillcode", description = "查询订单是否已经在富基已记账错误信息")
	public String queryOrderIsMsg(String contractBillcode)throws ApiException;
	
	@ApiMethod(code = "fuji.ztOrder.sendReturnOrder", name = "富基退货单", paramStr = "ocRefundDomain", description = "富基退货单")
	public String sendReturnOrder(OcRefundDomain ocRefundDomain) throws ApiException ;
	
	@ApiMethod(code = "fuji.ztOrder.saveOrderInvoice", name = "富基开票新增", paramStr = "ocContractDomain", description = "富基开票新增")
	public String saveOrderInvoice(OcContractDomain ocContractDomain) throws ApiException ;
	
	/**
	 * dealRefund also takes a url that sendRefund does not; otherwise both are keyed by
	 * contractNbillcode, channelCode and tenantCode.
	 */
	@ApiMethod(code = "fuji.ztOrder.dealRefund", name = "处理退货", paramStr = "contractNbillcode,url,channelCode,tenantCode", description = "拉取退货")
	public String dealRefund(String contractNbillcode, String url, String channelCode, String tenantCode)throws ApiException;
	
	@ApiMethod(code = "fuji.ztOrder.sendRefund", name = "处理退货推送", paramStr = "contractNbillcode,channelCode,tenantCode", description = "脚本")
	public String sendRefund(String contractNbillcode, String channelCode, String tenantCode)throws ApiException;
	
	/**
	 * Takes plain bill code, flow node code and data state Strings and declares no checked
	 * exception.
	 */
	@ApiMethod(code = "fuji.ztOrder.dealDisContractNode", name = "处理订单", paramStr = "contractBillcode,cflowNodeCode,dataState", description = "处理订单")
	public String dealDisContractNode(String contractBillcode, String cflowNodeCode, String dataState);
	
	@ApiMethod(code = "fuji.ztOrder.sendSgSendGoodsToFuji", name = "发货单完成推送", paramStr = "sgSendgoodsReDomain", description = "发货单完成推送")
	public String sendSgSendGoodsToFuji(SgSendgoodsReDomain sgSendgoodsReDomain) throws ApiException;
	
	/**
	 * Unlike the other methods, it returns a List of Strings rather than a single String.
	 */
	@ApiMethod(code = "fuji.ztOrder.dealContract", name = "处理未推送订单商品，造伪订单推送", paramStr = "map", description = "处理未推送订单商品，造伪订单推送")
	public List<String> dealContract(Map<String, Object> mapParam) throws ApiException; 
}
