package com.talvibex.laser.service.ext.channel.ccbhsbpay.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * The bank's (HSB) timed jobs that ccbhsbpay's BusBankHSBServiceImpl implements: the enterprise account's
 * payment result query, the refund result query and the timed refund (the order's refund request as JSON).
 * Its id is the app bridge's (busBankHSB): as a channel's service it goes by "ccbhsbpay.busBankHSB"; its
 * codes are the id's and the methods' names.
 */
@ApiService(id = "busBankHSB", name = "建行惠市宝发送接口", description = "建行惠市宝发送接口")
public interface BusBankHSBService {

	@ApiMethod(code = "ccbhsbpay.busBankHSB.gatherEnquireOrder", name = "企业账户支付结果查询", paramStr = "", description = "")
	void gatherEnquireOrder();

	@ApiMethod(code = "ccbhsbpay.busBankHSB.enquireRefundOrder", name = "退款结果查询", paramStr = "", description = "")
	void enquireRefundOrder();

	@ApiMethod(code = "ccbhsbpay.busBankHSB.reFundContract", name = "定时退款", paramStr = "json", description = "")
	void reFundContract(String json);

}
