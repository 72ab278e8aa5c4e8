/*
 * Declares the order-fulfilment message contract that the ESB exposes under cmc.disOms. It covers
 * message processing, shipping-note creation, cancellation push, status sync and refund-inbound
 * handling, each scoped by memberCode and tenantCode and returning a String.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

/**
 * Registers the interface under the id disJdOmsMessageService for ESB lookup.
 */
@ApiService(id = "disJdOmsMessageService", name = "京东oms消息处理", description = "京东oms消息处理")
public interface DisJdOmsMessageService {
	/**
	 * The published code is jdOmsMessageProcess while the Java method is jdVopMessageProcess; type
	 * is passed as a plain String.
	 */
	@ApiMethod(code="cmc.disOms.jdOmsMessageProcess", name="京东oms消息处理", paramStr="type,memberCode,tenantCode", description="京东oms消息处理")
	String jdVopMessageProcess(String type, String memberCode, String tenantCode) ;

	/**
	 * Creates a shipping note from an SgSendgoodsReDomain.
	 */
	@ApiMethod(code="cmc.disOms.saveSendGoods", name="发货单新增", paramStr="sgSendgoodsReDomain,memberCode,tenantCode", description="")
	String saveSendGoods(SgSendgoodsReDomain sgSendgoodsReDomain,String memberCode,String tenantCode);

	/**
	 * Keyed only by the contractBillcode string; the display name reads as pushing an order
	 * cancellation.
	 */
	@ApiMethod(code="cmc.disOms.saveOmsTofundCode", name="订单取消推送oms", paramStr="contractBillcode,memberCode,tenantCode", description="订单取消推送oms")
	String saveOmsTofundCode(String contractBillcode,String memberCode,String tenantCode);

	/**
	 * Shipping-note status sync that takes only scope arguments.
	 */
	@ApiMethod(code="cmc.disOms.synchronizationJDSendGoodState", name="jd发货单状态同步", paramStr="memberCode,tenantCode", description="jd发货单状态同步")
	String synchronizationJDSendGoodState(String memberCode,String tenantCode);

	/**
	 * Creates a refund inbound order from an OcRefundDomain.
	 */
	@ApiMethod(code="cmc.disOms.saveRefundOmsOrder", name="新建退货入库单", paramStr="ocRefundDomain, memberCode, tenantCode", description="新建退货入库单")
	String saveRefundOmsOrder(OcRefundDomain ocRefundDomain, String memberCode,String tenantCode);

	/**
	 * Writes refund inbound state back, taking scope arguments only.
	 */
	@ApiMethod(code="cmc.disOms.queryOcRefundUpdateState", name="退货入库回写", paramStr="memberCode, tenantCode", description="退货入库回写")
	String queryOcRefundUpdateState(String memberCode, String tenantCode);
}
