/*
 * Declares the exOrder group of order-execution endpoints that move orders, shipments, after-sales
 * refunds and their statuses between the platform and outside systems. Each method is bound
 * through an ApiMethod code of the form busdata.exOrder.<name>, and its paramStr lists the
 * argument names in declaration order. Push and update operations take a domain object, plain
 * strings or a loose map and return a String. The two pull operations return paged SupQueryResult
 * lists filtered by a time window, a page and a tenant.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {
	
	/**
	 * Pushes a newly created order, carried whole in an OcContractDomain, and reports the outcome
	 * as a String.
	 */
	@ApiMethod(code = "busdata.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
	String sendSaveExOrder(OcContractDomain ocContractDomain);

	/**
	 * Per its description, third parties pull normal paid orders through this endpoint, either by
	 * hand or on a schedule. dwStartTime and dwEndTime bound the window as strings, pageIndex and
	 * pageSize page the result, and orderStatus and contractBillcode narrow it within tenantCode.
	 */
	@ApiMethod(code = "busdata.exOrder.queryContractsChange", name = "拉取发货单", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取正常已付款的订单信息")
	SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag,String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize,Integer orderStatus, String contractBillcode,String tenantCode);

	@ApiMethod(code = "busdata.exOrder.sendSaveExSgSendgoodsPackage", name = "发货信息新增", paramStr = "sendgoodsPackageDomain", description = "发货信息新增")
	String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain);

	/**
	 * Pulls after-sales records using the same string time window and paging as
	 * queryContractsChange, filtered by refundGoodsType and contractBillcode. Unlike that method,
	 * it declares ApiException.
	 */
	@ApiMethod(code = "busdata.exOrder.queryExRefund", name = "拉取售后单", paramStr = "dwStartTime,dwEndTime,pageIndex,pageSize,refundGoodsType,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取售后单")
    SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime,String dwEndTime, Integer pageIndex, Integer pageSize,String refundGoodsType,String contractBillcode,String tenantCode) throws ApiException;

    /**
     * Records carrier details on an existing shipment identified by sendgoodsCode; the carrier
     * name and code, the package number and the get date all arrive as plain strings.
     */
    @ApiMethod(code = "busdata.exOrder.updateExSendgoods", name = "更新发货单", paramStr = "sendgoodsCode,expressName,expressCode,packageBillno,sendgoodsGetdate", description = "更新发货单")
    String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno,String sendgoodsGetdate);

    /**
     * Pushes an order status change keyed by contractNbillcode, channelCode and tenantCode, with a
     * type string and an open map of extra values passed alongside.
     */
    @ApiMethod(code = "busdata.exOrder.sendContractState", name = "订单状态同步", paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "订单状态同步")
	String sendContractState(String contractNbillcode,String channelCode,String tenantCode,String type,Map<String, Object> map);

    /**
     * Mirrors sendContractState for after-sales records, keyed by refundNcode instead of an order
     * bill code.
     */
    @ApiMethod(code = "busdata.exOrder.sendRefundState", name = "售后状态同步", paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "售后状态同步")
	String sendRefundState(String refundNcode,String channelCode,String tenantCode,String type,Map<String, Object> map);

	@ApiMethod(code = "busdata.exOrder.sendSaveExRefund", name = "用户售后新增", paramStr = "ocRefundDomain", description = "")
	String sendSaveExRefund(OcRefundDomain ocRefundDomain);

	@ApiMethod(code = "busdata.exOrder.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
	String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

	@ApiMethod(code = "busdata.exOrder.sendSaveExSendgoodsLog", name = "用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain", description = "")
	String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);

	/**
	 * This query and the three after it take an Object-valued map and return a String rather than
	 * a typed domain or a SupQueryResult.
	 */
	@ApiMethod(code = "busdata.exOrder.sendQueryExRefund", name = "用户售后查询", paramStr = "map", description = "")
	String sendQueryExRefund(Map<String, Object> map);

	@ApiMethod(code = "busdata.exOrder.sendQueryExOcContract", name = "用户订单查询", paramStr = "map", description = "")
	String  sendQueryExOcContract(Map<String, Object> map);

	@ApiMethod(code = "busdata.exOrder.sendQueryExSgSendgoods", name = "用户发货单查询", paramStr = "map", description = "")
	String  sendQueryExSgSendgoods(Map<String, Object> map);

	@ApiMethod(code = "busdata.exOrder.sendQueryExpress", name = "用户物流公司查询", paramStr = "map", description = "")
	String  sendQueryExpress(Map<String, Object> map);

	/**
	 * The ApiMethod code ends in sendContractStateForEsb rather than the Java method name, so a
	 * caller that addresses it by code must use that name. It takes the sales-outbound
	 * confirmation as a raw map in resStream, together with tenantCode.
	 */
	@ApiMethod(code = "busdata.exOrder.sendContractStateForEsb", name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
	String sendSaveBusOrderToEsb(Map<String, Object> resStream,String tenantCode);
	
	/**
	 * Takes the sales-return inbound confirmation as a raw resStream map plus tenantCode, like
	 * sendSaveBusOrderToEsb, but here the code matches the Java method name.
	 */
	@ApiMethod(code = "busdata.exOrder.sendRefundStateForEsb", name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
	String sendRefundStateForEsb(Map<String, Object> resStream,String tenantCode);


    /**
     * Per its name and description, it syncs a shipment after the WMS has shipped it. It takes the
     * same SgSendgoodsDomain as sendSaveExSendgoods but is bound under its own code.
     */
    @ApiMethod(code = "busdata.exOrder.sendSaveWmsSendgoods", name = "wms发货后同步发货单", paramStr = "sgSendgoodsDomain", description = "wms发货后同步发货单")
    String sendSaveWmsSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

}
