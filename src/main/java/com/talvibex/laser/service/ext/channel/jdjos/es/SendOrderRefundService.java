/*
 * Processor for refund-related messages, which arrive via putQueue from SendOrderRefundPutThread
 * and are taken by SendOrderRefundPollThread, which calls doStart. doStart compares the message
 * type with four JdMessageType values and forwards the message to the matching
 * EsOrderRefundService method. Any other type does nothing. getKey and checkErrorEx override
 * BaseProcessService hooks.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;

/**
 * 发送消息服务类
 *
 */
public class SendOrderRefundService extends BaseProcessService<JdResponseMessageContentDomain> {
	private EsOrderRefundService esOrderRefundService;

	/**
	 * 消息发送服务类
	 *
	 * @param esOrderRefundService
	 */
	public SendOrderRefundService(EsOrderRefundService esOrderRefundService) {
		this.esOrderRefundService = esOrderRefundService;
	}

	@Override
	protected String getKey(JdResponseMessageContentDomain t) {
		if (null == t) {
			return "";
		}
		// Key joins the id text and the type with no separator, e.g. id 7 and type 2 give "72". A
		// null id throws.
		return t.getId().toString() + t.getType();
	}

	@Override
	protected boolean checkErrorEx(JdResponseMessageContentDomain t) {
		// Every message passes this check, whatever its fields hold.
		return true;
	}

	protected void updateEnd() {

	}

	public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		// At most one branch runs per message, and an exception from the called method propagates
		// to the poll thread, which sends the message to the error queue.
		if (JdMessageType.updateRefundState.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.updateRefundState(jdResponseMessageContentDomain);
		} else if (JdMessageType.refundSuccessForOrder.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.refundSuccessForOrder(jdResponseMessageContentDomain);
		} else if (JdMessageType.refundSuccessForApply.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.refundSuccessForApply(jdResponseMessageContentDomain);
		} else if (JdMessageType.updateRefundApplyState.getType() == jdResponseMessageContentDomain.getType()) {
			esOrderRefundService.updateRefundApplyState(jdResponseMessageContentDomain);
		}

	}
}
