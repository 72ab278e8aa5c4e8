/*
 * Handles pushed after-sales messages. As a BaseProcessService it keys each queued message by id
 * plus type, and doStart sends the message to one of four EsOrderRefundService methods chosen by
 * its JdMessageType. SendOrderRefundPutThread enqueues messages through this service, and
 * SendOrderRefundPollThread drains them, sending failures to the error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;

/**
 * 售后消息推送过来DEMO
 */

public class SendOrderRefundService extends BaseProcessService<JdResponseMessageContentDomain> {

	private EsOrderRefundService esOrderRefundService;
	public SendOrderRefundService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService = esOrderRefundService;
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
	 * Checks four message types in an else-if chain, so at most one EsOrderRefundService method
	 * runs per message. Any other type does nothing. The message must be non-null, because getType
	 * is called on it directly.
	 */
	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain){
		//订单售后original
		if (JdMessageType.updateRefundState.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.updateRefundState(jdResponseMessageContentDomain);
		}
		//订单售后接口方式2
		else if (JdMessageType.refundSuccessForOrder.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.refundSuccessForOrder(jdResponseMessageContentDomain);
		}
		//订单售后接口方式2
		else if (JdMessageType.refundSuccessForApply.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.refundSuccessForApply(jdResponseMessageContentDomain);
		}
		//订单售后接口方式2
		else if (JdMessageType.updateRefundApplyState.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.updateRefundApplyState(jdResponseMessageContentDomain);
		}
	}



}
