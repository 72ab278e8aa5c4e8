/*
 * Receives order, refund and send-goods pushes through BusOrderService without forwarding anything
 * to a remote service. Ten of the eleven handlers ignore their argument, and the only state in use
 * is the log tag and the static logger.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.app.service.BusOrderService;
import com.talvibex.laser.service.ext.bus.app.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * 订单服务
 */
public class BusOrderServiceImpl extends OrderBaseService implements
		BusOrderService {
	/**
	 * Prefixed to the log message so entries from this class can be told apart.
	 */
	private String SYS_CODE = "app.BusOrderServiceImpl";
	/**
	 * Static and shared by all instances; in this class it is only used for the order push log.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(BusOrderServiceImpl.class);

	/**
	 * Order push handlers; only the order push gives a result, the rest return null.
	 */
	@Override
	public String sendSaveBusOrder(OcContractReDomain ocContractDomain) {
		 // Logs the whole order as JSON at error level and reports "success" without sending
		 // anything onward, so a null order also yields "success".
		 logger.error( SYS_CODE+"接收到订单推送请求",JSON.toJSONString(ocContractDomain));
		 return "success";
	}

	@Override
	public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain) {
		// Refund pushes get null back, which a caller comparing against "success" cannot mistake
		// for success.
		return null;
	}

	@Override
	public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain) {
		return null;
	}

	@Override
	public String sendSaveBusSendgoodsLog(
			SgSendgoodsLogReDomain sgSendgoodsLogDomain) {
		return null;
	}

	/**
	 * Takes the same order domain as sendSaveBusOrder but neither logs nor answers "success".
	 */
	@Override
	public String sendSaveOrderSendgoods(OcContractReDomain ocContractDomain) {
		return null;
	}

	@Override
	public String sendSaveOrderSendgoodsLog(OcContractReDomain ocContractDomain) {
		return null;
	}

	/**
	 * Cancelling an order is not logged here, unlike the order push.
	 */
	@Override
	public String sendSaveOrderCannel(OcContractReDomain ocContractDomain) {
		return null;
	}

	@Override
	public String sendSaveBusRefundApplyOk(OcRefundReDomain ocRefundDomain) {
		return null;
	}

	@Override
	public String sendSaveBusRefundApplyCannel(OcRefundReDomain ocRefundDomain) {
		return null;
	}

	@Override
	public String sendSaveBusRefundGoods(OcRefundReDomain ocRefundDomain) {
		return null;
	}

	@Override
	public String sendSaveBusRefundNoGoods(OcRefundReDomain ocRefundDomain) {
		return null;
	}


}
