/*
 * Declares the order-side endpoints of the exOrder service through ApiService and ApiMethod
 * annotations. They cover saving orders, shipments, packages, logistics logs and refunds, pulling
 * shipment and refund records, syncing order and refund status, and querying by map. Each method's
 * ApiMethod code is its external name, and its paramStr lists the external parameter names in the
 * same order as the Java parameters. Every method returns a String except queryContractsChange and
 * queryExRefund, which return a SupQueryResult and take a time range and page arguments.
 */
package com.talvibex.laser.service.ext.channel.yz.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * The service id exOrder is the middle segment of every method code below, each written as
 * yz.exOrder followed by a name.
 */
@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {

	/**
	 * Saves a whole order passed as one domain object, and the paramStr key ocContractDomain
	 * equals the Java parameter name.
	 */
	@ApiMethod(code = "yz.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
	public String sendSaveExOrder(OcContractDomain ocContractDomain);

	/**
	 * paramStr lists nine names in the same order as the parameters, and childFlag comes first.
	 * Any reordering must be made in both places.
	 */
	@ApiMethod(code = "yz.exOrder.queryContractsChange", name = "拉取发货单", 
	paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取正常已付款的订单信息")
	public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(
            boolean childFlag,
            String brandChannelCode,
			String dwStartTime,
			String dwEndTime,
			Integer pageIndex,
			Integer pageSize,
			Integer orderStatus,
			String contractBillcode,
			String tenantCode
	);

	/**
	 * The paramStr key is sendgoodsPackageDomain, without the sg prefix of the Java parameter
	 * name, so search for the shorter form when matching requests to this method.
	 */
	@ApiMethod(code = "yz.exOrder.sendSaveExSgSendgoodsPackage", name = "发货信息新增", paramStr = "sendgoodsPackageDomain", description = "发货信息新增")
	public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain);

	/**
	 * This declares ApiException, while most methods in this interface do not, so callers of the
	 * others get no checked failure.
	 */
	@ApiMethod(code = "yz.exOrder.queryExRefund", name = "拉取售后单",
			paramStr = "dwStartTime,dwEndTime,pageIndex,pageSize,refundGoodsType,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取售后单")
	public SupQueryResult<OcRefundReDomain> queryExRefund(
			String dwStartTime,
			String dwEndTime,
			Integer pageIndex,
			Integer pageSize,
			String refundGoodsType,
			String contractBillcode,
			String tenantCode
	)throws ApiException;

	/**
	 * Updates one shipment by its code with courier name, courier code, package bill number and
	 * get date, all passed as strings in paramStr order; the date is plain text, so this signature
	 * fixes no format for it.
	 */
	@ApiMethod(code = "yz.exOrder.updateExSendgoods", name = "更新发货单",
			paramStr = "sendgoodsCode,expressName,expressCode,packageBillno,sendgoodsGetdate", description = "更新发货单")
	public String updateExSendgoods(
			String sendgoodsCode,
			String expressName,
			String expressCode,
			String packageBillno,
			String sendgoodsGetdate);

	/**
	 * type and map are passed through by name as listed in paramStr, and the ordering matters.
	 */
	@ApiMethod(code = "yz.exOrder.sendContractState", name = "订单状态同步",
			paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "订单状态同步")
	public String sendContractState(String contractNbillcode,String channelCode,String tenantCode,String type, Map<String, Object> map);

	/**
	 * Mirrors sendContractState with a refund code in place of the contract bill code, and keeps
	 * the same five-slot order of code, channel, tenant, type and map.
	 */
	@ApiMethod(code = "yz.exOrder.sendRefundState", name = "售后状态同步",
			paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "售后状态同步")
	public String sendRefundState(String refundNcode,String channelCode,String tenantCode,String type, Map<String, Object> map);

	/**
	 * Like the two user saves after it, this takes one domain object whose paramStr key matches
	 * the Java parameter name and returns a String.
	 */
	@ApiMethod(code = "yz.exOrder.sendSaveExRefund", name = "用户售后新增", paramStr = "ocRefundDomain", description = "")
	public String sendSaveExRefund(OcRefundDomain ocRefundDomain);

	@ApiMethod(code = "yz.exOrder.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
	public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

	@ApiMethod(code = "yz.exOrder.sendSaveExSendgoodsLog", name = "用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain", description = "")
	public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);

	/**
	 * The four user queries that follow each take one free-form map under the key map and return a
	 * String rather than the typed SupQueryResult of the two pull methods.
	 */
	@ApiMethod(code = "yz.exOrder.sendQueryExRefund", name = "用户售后查询", paramStr = "map", description = "")
	public String sendQueryExRefund(Map<String, Object> map);

	@ApiMethod(code = "yz.exOrder.sendQueryExOcContract", name = "用户订单查询", paramStr = "map", description = "")
	public String sendQueryExOcContract(Map<String, Object> map);

	@ApiMethod(code = "yz.exOrder.sendQueryExSgSendgoods", name = "用户发货单查询", paramStr = "map", description = "")
	public String sendQueryExSgSendgoods(Map<String, Object> map);

	@ApiMethod(code = "yz.exOrder.sendQueryExpress", name = "用户物流公司查询", paramStr = "map", description = "")
	public String sendQueryExpress(Map<String, Object> map);

	/**
	 * The code says sendContractStateForEsb but the Java method is sendSaveBusOrderToEsb, so
	 * search by the code string when tracing calls.
	 */
	@ApiMethod(code = "yz.exOrder.sendContractStateForEsb", name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveBusOrderToEsb(Map<String, Object> resStream, String tenantCode);

	/**
	 * Pairs with sendSaveBusOrderToEsb and takes the same resStream map and tenantCode, but here
	 * the Java method name matches the end of its code.
	 */
	@ApiMethod(code = "yz.exOrder.sendRefundStateForEsb", name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
	public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode);

    /**
     * The parameter name BIZ_CONTENT is upper case because paramStr carries that exact key.
     */
    @ApiMethod(code = "yz.exOrder.sendSaveBusOrder", name = "有赞到中台订单", paramStr = "BIZ_CONTENT,tenantCode", description = "")
	public String sendSaveBusOrder(String BIZ_CONTENT, String tenantCode);

	/**
	 * The code ends in sendCancelOrder while the Java method is sendCancelBusOrder; it takes the
	 * same BIZ_CONTENT text and tenantCode pair as sendSaveBusOrder.
	 */
	@ApiMethod(code = "yz.exOrder.sendCancelOrder", name = "有赞-取消订单", paramStr = "BIZ_CONTENT,tenantCode", description = "")
	public String sendCancelBusOrder(String BIZ_CONTENT, String tenantCode);
}
