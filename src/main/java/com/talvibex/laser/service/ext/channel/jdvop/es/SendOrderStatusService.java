/*
 * Handles pushed order-status messages. Through BaseProcessService it keys queued messages by id
 * plus type, and doStart passes each message to the EsOrderRefundService method for delivery,
 * order completion, sub-order or address change, according to its JdMessageType.
 * SendOrderStatusPutThread enqueues messages through it, and SendOrderStatusPollThread consumes
 * them.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;

/**
 * 消息推送过来，订单状态
 */

public class SendOrderStatusService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsOrderRefundService esOrderRefundService;

	public  SendOrderStatusService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService =esOrderRefundService;
	}


	@Override
	protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (null == jdResponseMessageContentDomain) {
			return "";
		}
		return jdResponseMessageContentDomain.getId().toString()+jdResponseMessageContentDomain.getType();
	}
	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		return true;
	}

	protected void updateEnd() {

	}
	/**
	 * Uses four independent ifs rather than an else-if chain, so every check is made for each
	 * message. A type that matches none of them is ignored without a log. The message must be
	 * non-null, because getType is called on it directly.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain){


		//发货UNI
		if (JdMessageType.deliveryOrderSuccess.getType() == jdResponseMessageContentDomain.getType()){
			esOrderRefundService.deliveryOrderMessage(jdResponseMessageContentDomain);
		}


		if (JdMessageType.orderFinish.getType() == jdResponseMessageContentDomain.getType()){
			esOrderRefundService.orderFinishByJdMessage(jdResponseMessageContentDomain);

		}
		//发货OVO
		if (JdMessageType.suborder.getType() == jdResponseMessageContentDomain.getType()){
			esOrderRefundService.subOrderByJdMessage(jdResponseMessageContentDomain);

		}
		//修改地址
		if (JdMessageType.address.getType() == jdResponseMessageContentDomain.getType()){
			esOrderRefundService.address(jdResponseMessageContentDomain);

		}
	}











}
