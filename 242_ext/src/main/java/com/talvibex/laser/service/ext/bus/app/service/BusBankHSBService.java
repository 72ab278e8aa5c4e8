package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBConfirmGoodsDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.QueryOrderHSBDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.QueryOrderHSBRefundDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.RefundOrderDomain;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * 功能：发送接口
 *
 */
@ApiService(id = "busBankHSB",  name = "建行惠市宝发送接口",
		description = "建行惠市宝发送接口")
public interface BusBankHSBService {
    /**
     * 生成支付订单接口
     */
	@ApiMethod(code = "sany.bank.gatherPlaceorder", name = "生成支付订单接口", paramStr = "orderHSBDomain", description = "")
    String gatherPlaceorder(OrderHSBDomain orderHSBDomain);

	/**
	 * 支付结果通知接口
	 */
	@ApiMethod(code = "sany.bank.payOrderNotify", name = "支付结果通知接口", paramStr = "request", description = "")
	String payOrderNotify(HttpServletRequest request) throws IOException;

	/**
	 * 查询支付结果接口
	 */
	@ApiMethod(code = "sany.bank.gatherEnquireOrder", name = "查询支付结果接口", paramStr = "queryOrderHSBDomain", description = "")
	String gatherEnquireOrder(QueryOrderHSBDomain queryOrderHSBDomain);

	/**
	 * 退款接口
	 */
	@ApiMethod(code = "sany.bank.refundOrder", name = "订单退款接口", paramStr = "orderHSBRefundDomain", description = "")
	String refundOrder(RefundOrderDomain orderHSBRefundDomain);

	/**
	 * 退款结果通知
	 */
	@ApiMethod(code = "sany.bank.refundOrderNotify", name = "退款结果通知接口", paramStr = "request", description = "")
	String refundOrderNotify(HttpServletRequest request);

	/**
	 * 退款查询
	 */
	@ApiMethod(code = "sany.bank.enquireRefundOrder", name = "查询退款结果接口", paramStr = "queryOrderHSBRefundDomain", description = "")
	String enquireRefundOrder(QueryOrderHSBRefundDomain queryOrderHSBRefundDomain);

	/**
	 * 确认收货接口
	 */
	@ApiMethod(code = "sany.bank.mergeNoticeArrival", name = "确认收货接口", paramStr = "orderHSBConfirmGoodsDomain", description = "")
	String mergeNoticeArrival(OrderHSBConfirmGoodsDomain orderHSBConfirmGoodsDomain);


}
