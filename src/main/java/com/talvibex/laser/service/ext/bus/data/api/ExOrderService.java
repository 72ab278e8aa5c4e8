/*
 * Declares the order-execution operations published under service id exOrder, with every method
 * bound by @ApiMethod to a busdata.exOrder code and a paramStr that names its parameters in
 * declaration order. Push operations take a contract, refund, shipping or log domain object, a
 * status code plus an open map, or a raw stream map with a tenant code, and return a String. Pull
 * operations return a paged SupQueryResult filtered by a start and end time, page index and size,
 * and tenant code. The interface holds no state, so any ordering between calls rests with its
 * implementations.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * @desc   供应商供应工作接口地址
 *
 */

@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {
	
	
    
	/**
	 * Takes a whole contract domain object rather than separate fields, so paramStr holds a single
	 * name.
	 */
	@ApiMethod(code = "busdata.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
	String sendSaveExOrder(OcContractDomain ocContractDomain);
	
	/**
	 * childFlag is a primitive boolean and cannot be null, while pageIndex, pageSize and
	 * orderStatus are boxed Integers that a caller may pass as null; paramStr keeps the same nine
	 * names in the same order as the signature.
	 */
	@ApiMethod(code = "busdata.exOrder.queryContractsChange", name = "拉取发货单", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取正常已付款的订单信息")
	public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode,String dwStartTime,String dwEndTime,Integer pageIndex,Integer pageSize,Integer orderStatus,String contractBillcode,String tenantCode);
	

 	/**
 	 * Pushes one package record for a shipment, and the result comes back as a String, not a typed
 	 * object.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendSaveExSgSendgoodsPackage", name = "发货信息新增", paramStr = "sendgoodsPackageDomain", description = "发货信息新增")
	String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain);
 	
 	/**
 	 * Pages through refunds between dwStartTime and dwEndTime; unlike the contract pull it
 	 * declares ApiException and filters by a refundGoodsType string instead of a numeric status.
 	 */
 	@ApiMethod(code = "busdata.exOrder.queryExRefund", name="拉取售后单" , paramStr = "dwStartTime,dwEndTime,pageIndex,pageSize,refundGoodsType,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取售后单")
 	SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime,String dwEndTime,Integer pageIndex,Integer pageSize,String refundGoodsType,String contractBillcode,String tenantCode)throws ApiException;
	
 	/**
 	 * Updates a shipping order found by sendgoodsCode with express name, express code, package
 	 * bill number and sendgoodsGetdate, all passed as Strings, so any date format is left to the
 	 * implementation.
 	 */
 	@ApiMethod(code = "busdata.exOrder.updateExSendgoods", name="更新发货单" , paramStr = "sendgoodsCode,expressName,expressCode,packageBillno,sendgoodsGetdate", description = "更新发货单")
 	String updateExSendgoods(String sendgoodsCode,String expressName,String expressCode ,String packageBillno,String sendgoodsGetdate);
 	
 	/**
 	 * Pairs with sendRefundState: both take a business code, channel, tenant, a type string and an
 	 * open map, in the same order.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendContractState", name="订单状态同步" , paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "订单状态同步")
 	String sendContractState(String contractNbillcode,String channelCode,String tenantCode,String type,Map<String, Object> map);
 	
 	/**
 	 * Keys in the map are not fixed by the signature, so caller and implementation must agree on
 	 * them.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendRefundState", name="售后状态同步" , paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "售后状态同步")
 	String sendRefundState(String refundNcode,String channelCode,String tenantCode,String type,Map<String, Object> map);
 	
	/**
	 * Takes the refund as a String rather than a domain object, unlike the other save methods
	 * here.
	 */
	@ApiMethod(code = "busdata.exOrder.sendSaveExRefund", name="用户售后新增" , paramStr = "ocRefundDomain",description = "")
 	String sendSaveExRefund(String ocRefundDomain);
	
 	/**
 	 * Pushes a new shipping order as a domain object; deliveryNum takes the same type for the
 	 * outbound return.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendSaveExSendgoods", name="用户发货单新增" , paramStr = "sgSendgoodsDomain",description = "")
 	String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);
 	
 	/**
 	 * Carries a logistics or status log entry for a shipping order.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendSaveExSendgoodsLog", name="用户发货物流（状态）信息" , paramStr = "sgSendgoodsLogDomain",description = "")
 	String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);
 	
 	
 	/**
 	 * This and the next three query methods take only an untyped map and return a String rather
 	 * than a paged result.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendQueryExRefund", name="用户售后查询" , paramStr = "map",description = "")
 	String sendQueryExRefund(Map<String, Object> map);
 	
 	@ApiMethod(code = "busdata.exOrder.sendQueryExOcContract", name="用户订单查询" , paramStr = "map",description = "")
 	String sendQueryExOcContract(Map<String, Object> map);
 	
 	@ApiMethod(code = "busdata.exOrder.sendQueryExSgSendgoods", name="用户发货单查询" , paramStr = "map",description = "")
 	String sendQueryExSgSendgoods(Map<String, Object> map);
 	
 	@ApiMethod(code = "busdata.exOrder.sendQueryExpress", name="用户物流公司查询" , paramStr = "map",description = "")
 	String sendQueryExpress(Map<String, Object> map);
 	
 	/**
 	 * Reached through the code sendContractStateForEsb, which differs from the Java method name,
 	 * so callers must use the annotation code; it takes a raw stream map and a tenant code.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendContractStateForEsb", name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveBusOrderToEsb(Map<String, Object> resStream, String tenantCode);
 	
 	/**
 	 * Same raw map plus tenant code shape as the outbound confirmation above, here for sales
 	 * return receipt.
 	 */
 	@ApiMethod(code = "busdata.exOrder.sendRefundStateForEsb", name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
	public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode);
 	/**
 	 * 物流签收确认
 	 * @param sendGoodsCode
 	 * @return
 	 * @throws ApiException
 	 */
 	@ApiMethod(code = "busdata.exOrder.reviewLogisticsSigning", name = "物流签收确认", paramStr = "sendGoodsCode", description = "物流签收确认")
    String reviewLogisticsSigning(String sendGoodsCode) throws ApiException;
 	
    /**
     * The name attribute is empty; only the description identifies this as the outbound delivery
     * return.
     */
    @ApiMethod(code = "busdata.exOrder.deliveryNum", name = "", paramStr = "sgSendgoodsDomain", description = "发货出库回传")
    String deliveryNum (SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * U9订单初始化
     * @param erpDataStateStr,pageSize,starDateStr,endDateStr,contractBillcodeStr,tenantCode
     * @return
     */
    @ApiMethod(code = "busdata.exOrder.sendLoadU9Order", name="订单初始化" , paramStr = "erpDataStateStr,pageSize,starDateStr,endDateStr,contractBillcodeStr,tenantCode", description = "订单初始化")
    String sendLoadU9Order(String erpDataStateStr,int pageSize,String starDateStr,String endDateStr,String contractBillcodeStr,String tenantCode);

    
    /**
	 * 发货单初始化
	 * @param memberCode,channelCode,pageSize,starDateStr,endDateStr,contractBillcodeStr,sendgoodsCodeStr,tenantCode
	 * @return
	 */
	@ApiMethod(code = "busdata.exOrder.sendLoadU9Sendgoods", name="发货单初始化" , paramStr = "memberCode,channelCode,pageSize,starDateStr,endDateStr,contractBillcodeStr,sendgoodsCodeStr,tenantCode", description = "发货单初始化")
	String sendLoadU9Sendgoods(String memberCode,String channelCode,int pageSize,String starDateStr,String endDateStr,String contractBillcodeStr,String sendgoodsCodeStr,String tenantCode);
	
	
    /**
	 * 退单初始化
	 * @param erpDataStateStr,page,starDateStr,endDateStr,fundCodeStr,tenantCode
	 * @return
	 */
	@ApiMethod(code = "busdata.exOrder.sendLoadU9RefundCode", name="退单初始化" , paramStr = "erpDataStateStr,page,starDateStr,endDateStr,fundCodeStr,tenantCode", description = "退单初始化")
	String sendLoadU9RefundCode(String erpDataStateStr, String page, String starDateStr,String endDateStr,String fundCodeStr,String tenantCode);

	

	
}
