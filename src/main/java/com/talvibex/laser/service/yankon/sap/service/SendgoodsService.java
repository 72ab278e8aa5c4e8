/*
 * Declares the outbound and shipment operations. They take a list of SgSendgoodsDomain, a single
 * SgSendgoodsDomain, a shipment code, or contract and refund domains from the sendgoods.domain
 * package. Results come back either as a plain String or as the pms.model HtmlJsonReBean. Only
 * addSendgoods narrows its checked exception to IOException; the others declare Exception.
 */
package com.talvibex.laser.service.yankon.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

import java.io.IOException;
import java.util.List;

/**
 * 发货单接口
 *
 */
@ApiService(id = "sendgoodsService", name = "SAP出库单接口", description = "SAP出库单接口")
public interface SendgoodsService {

	/**
	 * addSendgoods and OrderStockDecide share the paramStr sendgoodsList but differ in result
	 * type, String versus HtmlJsonReBean.
	 */
	@ApiMethod(code = "yankon.sap.addSendgoods", name = "增加出库单", paramStr = "sendgoodsList", description = "增加出库单")
	String addSendgoods(List<SgSendgoodsDomain> sendgoodsList) throws IOException;

	@ApiMethod(code = "yankon.sap.OrderStockDecide", name = "发货单库存判断", paramStr = "sendgoodsList", description = "发货单库存判断")
	HtmlJsonReBean OrderStockDecide(List<SgSendgoodsDomain> sendgoodsList) throws Exception;

	/**
	 * Its name label flags this request as expired, while OrderSendApplyStr below carries the same
	 * description under a String-returning signature that takes an SgSendgoodsDomain instead.
	 */
	@ApiMethod(code = "yankon.sap.OrderSendApply", name = "发货申请单(已过期)", paramStr = "ocContractDomain", description = "发货申请单")
	HtmlJsonReBean OrderSendApply(OcContractDomain ocContractDomain) throws Exception;

	@ApiMethod(code = "yankon.sap.OrderSendApplyStr", name = "发货申请单", paramStr = "sgSendgoodsDomain", description = "发货申请单")
	String OrderSendApplyStr(SgSendgoodsDomain sgSendgoodsDomain) throws Exception;

	@ApiMethod(code = "yankon.sap.orderSendQuery", name = "发货订单查询", paramStr = "sendgoodsCode", description = "发货订单查询")
	HtmlJsonReBean orderSendQuery(String sendgoodsCode) throws Exception;

	/**
	 * The batch request takes one SgSendgoodsDomain, not a list, exactly like OrderSendApplyStr.
	 */
	@ApiMethod(code = "yankon.sap.OrderSendApplyBatch", name = "发货申请单批量请求", paramStr = "sgSendgoodsDomain", description = "发货申请单批量请求")
	String OrderSendApplyBatch(SgSendgoodsDomain sgSendgoodsDomain) throws Exception;

	@ApiMethod(code = "yankon.sap.orderUpdateBySend", name = "发货单修改", paramStr = "ocRefundDomain", description = "发货单修改")
	String orderUpdateBySend(OcRefundDomain ocRefundDomain) throws Exception;
}
