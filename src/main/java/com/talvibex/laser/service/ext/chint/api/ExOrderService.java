/*
 * Declares the order-execution operations published on the service bus under id exOrder. They
 * create and query contracts, refunds and send-goods notes, synchronise states, and look up
 * logistics. Each @ApiMethod code is the published name of its operation. Every paramStr names the
 * method's parameters in the order they are declared, so it must change together with the
 * signature. Most operations answer with a String; loadSaveOrder returns nothing, and it and
 * sendSaveOrder declare throws Exception.
 */
package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;

import java.util.Map;

/**
 * 订单执行 (chint). Written from its implementation 306_chint ExOrderServiceImpl (no part holds it),
 * after 318_skshu's ExOrderService of the same methods; codes zt.exOrder.*.
 */
@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {

	/**
	 * Takes a whole contract domain object. The refund, send-goods and send-goods-log creators
	 * below follow the same shape: one domain object in, a String out.
	 */
	@ApiMethod(code = "zt.exOrder.sendSaveExOrder", name = "用户订单新增", paramStr = "ocContractDomain", description = "")
	String sendSaveExOrder(OcContractDomain ocContractDomain);

	/**
	 * A state push keyed by the contract's nbillcode together with channel and tenant codes. type
	 * and map travel alongside, and their content is not fixed here.
	 */
	@ApiMethod(code = "zt.exOrder.sendContractState", name = "订单状态同步", paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "")
	String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map);

	@ApiMethod(code = "zt.exOrder.sendRefundState", name = "售后状态同步", paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "")
	String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map);

	@ApiMethod(code = "zt.exOrder.sendSaveExRefund", name = "用户售后新增", paramStr = "ocRefundDomain", description = "")
	String sendSaveExRefund(OcRefundDomain ocRefundDomain);

	@ApiMethod(code = "zt.exOrder.sendSaveExSendgoods", name = "用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
	String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

	@ApiMethod(code = "zt.exOrder.sendSaveExSendgoodsLog", name = "用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain", description = "")
	String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);

	/**
	 * The four queries take only a loose map of criteria; this interface does not fix which keys
	 * they read.
	 */
	@ApiMethod(code = "zt.exOrder.sendQueryExOcContract", name = "用户订单查询", paramStr = "map", description = "")
	String sendQueryExOcContract(Map<String, Object> map);

	@ApiMethod(code = "zt.exOrder.sendQueryExRefund", name = "用户售后查询", paramStr = "map", description = "")
	String sendQueryExRefund(Map<String, Object> map);

	@ApiMethod(code = "zt.exOrder.sendQueryExSgSendgoods", name = "用户发货单查询", paramStr = "map", description = "")
	String sendQueryExSgSendgoods(Map<String, Object> map);

	@ApiMethod(code = "zt.exOrder.sendQueryExpress", name = "用户物流公司查询", paramStr = "map", description = "")
	String sendQueryExpress(Map<String, Object> map);

	/**
	 * The published code sendContractStateForEsb differs from the Java name sendSaveBusOrderToEsb,
	 * so a search by one will not find the other.
	 */
	@ApiMethod(code = "zt.exOrder.sendContractStateForEsb", name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
	String sendSaveBusOrderToEsb(Map<String, Object> resStream, String tenantCode);

	@ApiMethod(code = "zt.exOrder.sendRefundStateForEsb", name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
	String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode);

	/**
	 * Confirmation and cancellation both key on contractBillcode and tenantCode and take the
	 * target dataState. Only confirmation carries an approvalOpinion.
	 */
	@ApiMethod(code = "zt.exOrder.sendContractByState", name = "同步用户订单确认", paramStr = "contractBillcode,tenantCode,dataState,approvalOpinion", description = "")
	String sendContractByState(String contractBillcode, String tenantCode, String dataState, String approvalOpinion);

	@ApiMethod(code = "zt.exOrder.sendContractByCancelState", name = "同步用户订单取消", paramStr = "contractBillcode,tenantCode,dataState", description = "")
	String sendContractByCancelState(String contractBillcode, String tenantCode, String dataState);

	/**
	 * The only void operation. It reports failure by throwing, not through a returned String.
	 */
	@ApiMethod(code = "zt.exOrder.loadSaveOrder", name = "加载订单", paramStr = "dataState,contractType", description = "")
	void loadSaveOrder(String dataState, String contractType) throws Exception;

	/**
	 * Like loadSaveOrder, it may throw a checked Exception that callers must handle. The other
	 * resStream/tenantCode methods declare none.
	 */
	@ApiMethod(code = "zt.exOrder.sendSaveOrder", name = "同步订单信息", paramStr = "resStream,tenantCode", description = "")
	String sendSaveOrder(Map<String, Object> resStream, String tenantCode) throws Exception;

	@ApiMethod(code = "zt.exOrder.sendSaveSendgoods", name = "同步发货单", paramStr = "resStream,tenantCode", description = "")
	String sendSaveSendgoods(Map<String, Object> resStream, String tenantCode);

	/**
	 * Takes only the send-goods code and tenant; no target state is passed in.
	 */
	@ApiMethod(code = "zt.exOrder.sendUpdateSendgoodsState", name = "更新发货单状态", paramStr = "sendgoodsCode,tenantCode", description = "")
	String sendUpdateSendgoodsState(String sendgoodsCode, String tenantCode);

	/**
	 * The contract is named by contractBillcode. The second bill code argument comes last, both in
	 * the signature and in paramStr.
	 */
	@ApiMethod(code = "zt.exOrder.sendUpdateContractByContractProperty", name = "更新订单属性", paramStr = "contractBillcode,tenantCode,contractProperty,contractNbbillcode", description = "")
	String sendUpdateContractByContractProperty(String contractBillcode, String tenantCode, String contractProperty, String contractNbbillcode);
}
